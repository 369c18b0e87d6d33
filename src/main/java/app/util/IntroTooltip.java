/*
 * show works out the card width and the radius of the clear circle, then builds a card of an up
 * arrow, the message and a down arrow and measures it. It hands the card, both arrows, the target
 * and a circle shape to CardOverlayView, which then shows itself on the activity. Sizes come from
 * the builder's SizeProviders when they are set, and otherwise from the screen and the target
 * view. The dismiss listener is tied to the overlay leaving the window.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormezo.menstrualcycletfapp.ui.graph.CardOverlayView;

import app.common.DisplayUtils;
import shape.CircleShape;
import target.ViewTarget;

/**
 * The one-time intro hint: a scrim with a clear circle around the target view and a card with
 * the message above or below it, pointing at the target. A touch anywhere closes it.
 */
public class IntroTooltip {

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * A size in pixels, read when the hint is shown.
     */
    public interface SizeProvider {
        float getSize();
    }

    private final Builder builder;

    private IntroTooltip(Builder builder) {
        this.builder = builder;
    }

    /**
     * A target must be set on the builder before show, because its view is read here directly.
     */
    public void show(Activity activity) {
        Context context = builder.context;
        View targetView = builder.target.getView();
        // Without a provider, the width is the screen width less 32dp, capped at 280dp. For
        // example, 1080px at density 3 gives min(1080 - 96, 840) = 840px.
        int cardWidth = builder.popupWidth != null
                ? (int) builder.popupWidth.getSize()
                : Math.min(context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(context, 32),
                DisplayUtils.dpToPx(context, 280));
        // Without a provider, the radius is half the target's larger side plus 8dp. A 96x80px
        // target at density 2 gives 48 + 16 = 64px; before layout the view's size is 0, leaving
        // just the 8dp.
        float radius = builder.onMeasure != null
                ? builder.onMeasure.getSize() / 2f
                : Math.max(targetView.getWidth(), targetView.getHeight()) / 2f + DisplayUtils.dpToPx(context, 8);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        TextView arrowUp = createArrow(context, "\u25B2");
        TextView arrowDown = createArrow(context, "\u25BC");
        TextView message = new TextView(context);
        int padding = DisplayUtils.dpToPx(context, 12);
        message.setPadding(padding, padding, padding, padding);
        message.setTextColor(Color.DKGRAY);
        message.setText(builder.text);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.dpToPx(context, 8));
        message.setBackground(background);
        // The two arrows sit around the message inside the card, and the overlay also receives
        // them through cardViews.
        card.addView(arrowUp, new LinearLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(message, new LinearLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(arrowDown, new LinearLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring with the exact card width and an unspecified height gives the card's full
        // height before it is attached. The overlay needs that height as cardHeight.
        card.measure(View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        CardOverlayView overlay = new CardOverlayView.Builder(context)
                .anchorProvider(builder.target)
                .shadowProvider(new CircleShape(radius))
                .cardViews(card, arrowUp, arrowDown)
                .cardWidth(cardWidth)
                .cardHeight(card.getMeasuredHeight())
                .build();
        if (builder.onDismissListener != null) {
            // The listener runs when the overlay is detached from the window; attaching does
            // nothing.
            overlay.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    builder.onDismissListener.onDismiss();
                }
            });
        }
        overlay.show(activity);
    }

    /**
     * Each arrow is a white, horizontally centred text glyph, the same width as the message box.
     */
    private static TextView createArrow(Context context, String glyph) {
        TextView arrow = new TextView(context);
        arrow.setGravity(Gravity.CENTER_HORIZONTAL);
        arrow.setTextColor(Color.WHITE);
        arrow.setText(glyph);
        return arrow;
    }

    public static class Builder {
        /**
         * Fields stay null until their setters are called. show checks the dismiss listener and
         * both size providers for null, so those are optional.
         */
        private final Context context;
        private ViewTarget target;
        private CharSequence text;
        private OnDismissListener onDismissListener;
        private SizeProvider popupWidth;
        private SizeProvider onMeasure;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTarget(ViewTarget target) {
            this.target = target;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * The card's width; without it the card is up to 280dp wide.
         */
        public Builder setPopupWidth(SizeProvider popupWidth) {
            this.popupWidth = popupWidth;
            return this;
        }

        /**
         * The diameter of the clear circle; without it the circle just encloses the target view.
         */
        public Builder setOnMeasure(SizeProvider onMeasure) {
            this.onMeasure = onMeasure;
            return this;
        }

        public IntroTooltip build() {
            return new IntroTooltip(this);
        }
    }
}
