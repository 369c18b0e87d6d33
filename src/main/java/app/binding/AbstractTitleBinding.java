/*
 * Abstract binding for a layout with a single string variable, title; it keeps the mapped frame
 * view and leaves setTitle to a concrete class such as TitleImageBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {

    public final FrameLayout frame;

    protected String title;

    protected AbstractTitleBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }

    public abstract void setTitle(String title);
}
