/*
 * Holds typed references to the views of one layout for data binding: a subclass passes each view
 * to the protected constructor, which stores it in a public final field once ViewDataBinding has
 * recorded the binding component, root and local field count. No inflate helper is declared here,
 * so instances can only come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

abstract public class ButtonPanelBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final NRoundSidedButton button;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Nullable
    public final CourseListItemBinding actionRow;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ToolbarBinding emptyState;

    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NRoundSidedButton button
        , LinearLayout rootLayout
        , TextView titleView
        , TextView subtitleView
        , CourseListItemBinding actionRow
        , FrameLayout contentLayout
        , ToolbarBinding emptyState
        ) {
        // Java requires the super call first, so the component, root and field count are recorded
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionRow = actionRow;
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
    }
}
