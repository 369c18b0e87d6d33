/*
 * Holds the views of a rate-the-app dialog: an icon, title and subtitle TextViews, and five marker
 * ImageViews inside a LinearLayout container. A concrete subclass supplies them through the
 * protected constructor. No inflate helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRateAppBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView iconView;
    public final ImageView markerFive;
    public final ImageView markerFour;
    public final ImageView markerOne;
    public final ImageView markerThree;
    public final ImageView markerTwo;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The five markers are taken one to five, between the container and the subtitle. Since all
     * markers share one type, a swapped pair compiles but puts each view in the other's field.
     */
    protected DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView2, TextView titleText2, LinearLayout container2, ImageView markerOne2, ImageView markerTwo2, ImageView markerThree2, ImageView markerFour2, ImageView markerFive2, TextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView2;
        this.titleText = titleText2;
        this.container = container2;
        this.markerOne = markerOne2;
        this.markerTwo = markerTwo2;
        this.markerThree = markerThree2;
        this.markerFour = markerFour2;
        this.markerFive = markerFive2;
        this.subtitleText = subtitleText2;
    }
}
