/*
 * Abstract binding base that keeps final references to two icons and thirteen text views of a
 * symptoms layout. It also holds an int position whose setter a concrete subclass implements. It
 * has no inflate helpers and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SymptomsBindingBase extends ViewDataBinding {
    /**
     * Defaults to 0 until setPosition is called, so 0 is both the first index and the value before
     * any set.
     */
    protected int position;

    // fields
    public final ImageView primaryIcon;

    public final ImageView secondaryIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView unitText;

    public final TextView startText;

    public final TextView endText;

    public final TextView hintText;

    public final TextView footerText;

    public final TextView statusText;

    public final TextView actionText;

    public final TextView lastDigitText;

    public final TextView captionText;

    public final TextView detailText;

    /**
     * Thirteen TextView parameters follow one another, so the compiler cannot catch a swapped
     * pair; the subclass must pass them in exactly this order.
     */
    protected SymptomsBindingBase(Object bindingComponent, View view, int localFieldCount,
            ImageView primaryIcon, ImageView secondaryIcon, TextView titleText, TextView subtitleText,
            TextView valueText, TextView unitText, TextView startText, TextView endText, TextView hintText,
            TextView footerText, TextView statusText, TextView actionText, TextView lastDigitText,
            TextView captionText, TextView detailText) {
        super(bindingComponent, view, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.startText = startText;
        this.endText = endText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.lastDigitText = lastDigitText;
        this.captionText = captionText;
        this.detailText = detailText;
    }

    /**
     * Implemented by the concrete binding, which decides how the stored position reaches the
     * views.
     */
    public abstract void setPosition(int position);
}
