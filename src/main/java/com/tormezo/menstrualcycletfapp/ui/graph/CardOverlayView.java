/*
 * Shows a dimmed full-window overlay with a transparent circle cut around an anchor point and a
 * card view placed beside it, then fades it out and removes it on touch. Builder sets the shape,
 * anchor, scrim colour and card views. show waits for the decor view to lay out, then
 * MeasureCallback and PositionCallback fill in anchorPoint and touchRadius. Only after that does
 * attachTo add the overlay and position the card. onDraw, layoutCard and isTouchInside all read
 * anchorPoint, so they depend on that order.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import shape.CircleShape;
import shape.Shape;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;

import com.tormezo.paula.R;

import target.PointTarget;
import target.Target;

import utils.LayoutUtils;
import utils.ViewUtils;

public class CardOverlayView extends FrameLayout {

    /**
     * Used by attachTo as the starting translationY of the card slide-in, in pixels for 16dp.
     */
    private final long animationDuration = ViewUtils.dpToPx(this, 16);
    /**
     * Set directly by Builder.build; the callbacks copy its radius into touchRadius.
     */
    Shape sizeProvider;
    /**
     * Set directly by Builder.build; the callbacks call getPoint on it to fill anchorPoint.
     */
    Target anchorProvider;
    private final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Null until MeasureCallback or PositionCallback sets it, which happens before attachTo runs.
     */
    PointF anchorPoint;

    /**
     * Set when the fade-out starts and cleared when it ends, so a dismiss call made while the fade
     * is running starts nothing new.
     */
    private boolean dismissing = false;

    private View cardView;

    private View arrowUpView;

    private View arrowDownView;

    private int cardWidth;

    private int cardHeight;

    /**
     * Radius of the cleared circle, and half the side of the square that isTouchInside checks;
     * stays -1 until a callback copies it from sizeProvider.
     */
    float touchRadius = -1.0f;

    private boolean dismissOnTouch = true;

    /**
     * When true, onDraw skips the cleared circle, so the scrim covers the whole view.
     */
    private boolean highlightHidden =false;

    public CardOverlayView(Context context) {
        super(context);

        initView();
        initPaints();
    }

    /**
     * The decor view is both the view waited on and the parent the overlay is later added to, so
     * the overlay spans the whole window.
     */
    public void show(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        showWhenLaidOut(activity, viewGroup, viewGroup);
    }

    private void showWhenLaidOut(Activity activity, ViewGroup viewGroup, View view) {
        LayoutUtils.waitForLayout(view, new MeasureCallback(this, activity, viewGroup));
    }

    public void attachTo(ViewGroup viewGroup) {
        // This is how we prevent duplication
        if (ViewUtils.findChildOfType(viewGroup, CardOverlayView.class) == null) {
            //view aint there, we can add it
            viewGroup.addView(this);
            // Serves as the start delay of both the slide and the fade, and also as the fade
            // duration, in milliseconds.
            long animationStart = 200L;
            // Empty container for the card; the card is added to it only after it has been laid
            // out.
            FrameLayout frameLayout = new FrameLayout(getContext());
            LayoutUtils.waitForLayout(frameLayout, new LayoutUtils.OnReadyListener() {
                @Override
                public void onReady() {
                    // Positions the card using anchorPoint and this overlay's width and height,
                    // which are read when the container becomes ready.
                    CardOverlayView.this.layoutCard(frameLayout);

                    ObjectAnimator animator =
                            ObjectAnimator.ofFloat(this, "translationY", animationDuration, 0);
                    animator.setStartDelay(animationStart);
                    animator.setDuration(200L);
                    animator.start();
                }
            });
            addView(frameLayout);
            // Fades the overlay in from the alpha of 0 that initView set.
            animate().setStartDelay(animationStart).setDuration(animationStart).alpha(1.0f);
        }
    }

    /**
     * Centres the card on the anchor's x, keeps it inside the overlay with an 8dp margin, and
     * shifts the arrows by the amount the card moved. For example, with a 1080px-wide overlay, a
     * 600px card, 24px padding and anchor x 1000, the card starts at 700. Because 700+600+24
     * exceeds 1080, the card moves to 456 and the arrows get x 700-456=244.
     */
    private void layoutCard(ViewGroup container) {
        container.addView(cardView);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        float padding = DisplayUtils.dpToPx(getContext(), 8);
        float cardTranslationX = anchorPoint.x - cardWidth / 2.0f;
        float arrowTranslationX = 0.0f;

        if (cardTranslationX + cardWidth + padding > getWidth()) {
            arrowTranslationX = cardTranslationX;
            cardTranslationX = getWidth() - cardWidth - padding;
            arrowTranslationX -= cardTranslationX;
        } else if (cardTranslationX < padding) {
            arrowTranslationX = cardTranslationX - padding;
            cardTranslationX = padding;
        }

        float cardTranslationY;
        // The comparison uses integer division. Anchors in the upper half get the card 4dp below
        // them with the up arrow showing. Anchors lower down get the card cardHeight plus 18dp
        // above them with the down arrow showing.
        if (anchorPoint.y <= getHeight() / 2) {
            cardTranslationY = anchorPoint.y + DisplayUtils.dpToPx(getContext(), 4);
            if (arrowUpView != null) arrowUpView.setVisibility(VISIBLE);
            if (arrowDownView != null) arrowDownView.setVisibility(GONE);
        } else {
            cardTranslationY = anchorPoint.y - cardHeight - DisplayUtils.dpToPx(getContext(), 18);
            if (arrowDownView != null) arrowDownView.setVisibility(VISIBLE);
            if (arrowUpView != null) arrowUpView.setVisibility(GONE);
        }

        container.setX(cardTranslationX);
        container.setY(cardTranslationY);

        // Both arrows get the same x offset; only the one left VISIBLE above shows it.
        arrowUpView.setX(arrowTranslationX);
        arrowUpView.invalidate();

        arrowDownView.setX(arrowTranslationX);
        arrowDownView.invalidate();
    }

    private void setCardView(View cardView) {
        this.cardView = cardView;
    }

    private void initPaints() {
        scrimPaint.setStyle(Paint.Style.FILL);
        // CLEAR makes the circle drawn with this paint erase the scrim beneath it instead of
        // painting over it.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private void initView() {
        // Starts invisible; attachTo fades it in and dismiss fades it back out.
        this.setAlpha(0.0f);
        this.setWillNotDraw(false); // this effectively enables onDraw
        // A software layer gives the view its own bitmap, so the CLEAR circle in onDraw erases to
        // transparency.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The scrim is painted first so that the circle drawn after it can cut a hole through it.
        canvas.drawPaint(scrimPaint);
        if(!highlightHidden){
            canvas.drawCircle(anchorPoint.x, anchorPoint.y, touchRadius, clearPaint);
        }

    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    /**
     * Any touch dismisses the overlay when dismissOnTouch is set. The event is consumed only
     * outside the anchor area, so a touch on the highlighted spot stays unconsumed and can reach
     * views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch) {
            dismiss();
        }

        return !isTouchInside(event);
    }

    /**
     * Fades to alpha 0 and, when the fade ends, removes the overlay from its parent.
     */
    public void dismiss() {
        if (!dismissing) {
            animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    dismissing = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissing = false;
                    removeFromParent();
                }
            }).alpha(0.0f);
        }
    }

    /**
     * Tests a square of side 2*touchRadius centred on anchorPoint. With anchor (100,100) and
     * radius 50, the point (140,140) counts as inside. While touchRadius is still -1, no point
     * passes.
     */
    private boolean isTouchInside(MotionEvent event) {
        return Math.abs(event.getX() - anchorPoint.x) <= touchRadius
                && Math.abs(event.getY() - anchorPoint.y) <= touchRadius;
    }

    private void removeFromParent(){
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
    public void setCardArrowUpView(View cardArrowUpView) {
        this.arrowUpView = cardArrowUpView;
    }

    public void setCardArrowDownView(View cardArrowDownView) {
        this.arrowDownView = cardArrowDownView;
    }

    public interface AnimationCallback {
    }

    public interface AnimationListener {
    }

    /**
     * Collects overlay settings. Defaults are a CircleShape of radius 128, a PointTarget at (0,0),
     * dismissal on touch and the transparent_bg_hint colour.
     */
    public static class Builder {
        private Context context;
        /**
         * Holds a colour resource id, which build resolves to an actual colour for the scrim.
         */
        private int backgroundColor = R.color.transparent_bg_hint;

        private Shape shadowProvider = new CircleShape(128.0f);

        private View cardView;
        private View arrowUpView;
        private View arrowDownView;
        private int cardWidth;
        private int cardHeight;
        private boolean dismissOnTouch = true;
        private Target anchorProvider = new PointTarget(new PointF(0, 0));

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Card views and card sizes are copied only when a card view was given; otherwise the
         * overlay keeps no card or arrows.
         */
        public CardOverlayView build() {
            CardOverlayView overlayView = new CardOverlayView(context);
            overlayView.sizeProvider = shadowProvider;
            overlayView.anchorProvider = anchorProvider;
            overlayView.setDismissOnTouch(dismissOnTouch);
            overlayView.scrimPaint.setColor(ContextCompat.getColor(context, backgroundColor));
            if (cardView != null) {
                overlayView.setCardView(cardView);
                overlayView.setCardArrowUpView(arrowUpView);
                overlayView.setCardArrowDownView(arrowDownView);
                overlayView.cardWidth = cardWidth;
                overlayView.cardHeight = cardHeight;

            }

            return overlayView;
        }

        /**
         * Sizes are in pixels; layoutCard uses them to centre and clamp the card and to place it
         * above the anchor.
         */
        public Builder cardHeight(@Dimension int cardHeight) {
            this.cardHeight = cardHeight;
            return this;
        }

        public Builder cardWidth(@Dimension int cardWidth) {
            this.cardWidth = cardWidth;
            return this;
        }

        public Builder cardViews(View cardContainer, View arrowUp, View arrowDown) {
            this.cardView = cardContainer;
            this.arrowUpView = arrowUp;
            this.arrowDownView = arrowDown;
            return this;
        }

        public Builder anchorProvider(Target anchorProvider) {
            this.anchorProvider = anchorProvider;
            return this;
        }

        public Builder shadowProvider(Shape sizeProvider) {
            this.shadowProvider = sizeProvider;
            return this;
        }
    }
}
