/*
 * Holds the views of a shadowed layout: four LinearLayouts, three icons, a RelativeLayout and a
 * ShadowView. Every reference is final and set once by the constructor. The class declares no
 * static inflate method, so instances come only through a subclass that passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.ShadowView;

public abstract class ShadowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final LinearLayout layoutMiddle;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final LinearLayout layoutExtra;
    @NonNull
    public final RelativeLayout shadowContainer;
    @NonNull
    public final ShadowView shadowView;

    /**
     * The arguments are stored without checks, and _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ShadowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutTop, LinearLayout layoutMiddle, LinearLayout layoutBottom,
        ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout layoutExtra,
        RelativeLayout shadowContainer, ShadowView shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.layoutExtra = layoutExtra;
        this.shadowContainer = shadowContainer;
        this.shadowView = shadowView;
    }
}
