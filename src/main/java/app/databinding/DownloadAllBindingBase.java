/*
 * Abstract base holding public final references to the download-all layout's views and the binding
 * of its included toolbar. DownloadAllBinding fills them from its mapped array in this
 * constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadAllBindingBase extends ViewDataBinding {
    // fields
    public final LinearLayout actionDownloadAll;

    public final LinearLayout contentLayout;

    public final LinearLayout cycleListLayout;

    public final ImageView iconDownloadAll;

    public final ProgressBar progressBar;

    /**
     * A binding rather than a View: the toolbar's own views are reached through it, and the
     * subclass runs its pending bindings.
     */
    public final ToolbarBinding toolbar;

    protected DownloadAllBindingBase(Object bindingComponent, View view, int localFieldCount,
            LinearLayout actionDownloadAll, LinearLayout contentLayout, LinearLayout cycleListLayout,
            ImageView iconDownloadAll, ProgressBar progressBar, ToolbarBinding toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.actionDownloadAll = actionDownloadAll;
        this.contentLayout = contentLayout;
        this.cycleListLayout = cycleListLayout;
        this.iconDownloadAll = iconDownloadAll;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
