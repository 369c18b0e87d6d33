/*
 * Holds one animation segment: a start and end value, the frame range they span, and one shared
 * interpolator, a separate X/Y pair, or none. Frames are turned into progress within the
 * composition (0 at its start frame, 1 after its duration) on first request and then cached. The
 * start and end values are also cached once unboxed to int or float. Callers use containsProgress
 * to pick the segment for a given progress, then interpolate inside it with the cached numbers. A
 * keyframe built from a single value has no composition, so it reports progress 0 to 1 and is
 * static.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final float startFrame;
    private final com.airbnb.lottie.LottieComposition composition;

    public final Object startValue;
    public Object endValue;

    /**
     * Sentinel meaning the float has not been unboxed yet; getStartValueFloat and getEndValueFloat
     * compare against it before casting.
     */
    private float startValueFloat = -3.9876458E06F;
    private float endValueFloat = -3.9876458E06F;
    /**
     * Sentinel meaning the int has not been unboxed yet; the int getters compare against it before
     * casting.
     */
    private int startValueInt = 784923401;
    private int endValueInt = 784923401;

    public Float endFrame;
    public final Interpolator interpolator;
    public final Interpolator interpolatorX;
    public final Interpolator interpolatorY;

    /**
     * Float.MIN_VALUE marks progress not yet computed; the first getter call fills it and later
     * calls return the stored number.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Single-interpolator form; the X and Y interpolators stay null.
     */
    public Keyframe(final com.airbnb.lottie.LottieComposition composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split form: the shared interpolator stays null and each axis gets its own.
     */
    public Keyframe(final com.airbnb.lottie.LottieComposition composition, Object startValue, Object endValue,
                    Interpolator interpolatorX, Interpolator interpolatorY, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(final com.airbnb.lottie.LottieComposition composition, Object startValue, Object endValue,
                       Interpolator interpolator, Interpolator interpolatorX, Interpolator interpolatorY,
                       float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe with no composition, so progress is fixed at 0 to 1 and isStatic returns
     * true.
     */
    public Keyframe(Object value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        interpolatorX = null;
        interpolatorY = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: with a composition starting at frame 0 and lasting 60 frames, startFrame 30
            // gives 30 / 60 = 0.5.
            startProgress = (startFrame - composition.getStartFrame())
                    / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame marks a keyframe that runs to progress 1.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Continuing the example, endFrame 45 gives 15 / 60 = 0.25, added to 0.5 for 0.75.
                // Once stored, later changes to the public endFrame are not reflected.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames
                        / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Whether this keyframe has no interpolator at all.
     */
    public boolean isStatic() {
        return interpolator == null && interpolatorX == null && interpolatorY == null;
    }

    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            // Unboxing throws ClassCastException if the value is not an Integer and
            // NullPointerException if it is null.
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            // Cached after the first read, so a later assignment to the public endValue is not
            // seen here.
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3.9876458E06F) {
            // Same casting rules as the int getters, but the value must be a Float.
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3.9876458E06F) {
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }

    /**
     * Whether this keyframe contains the given progress.
     */
    public boolean containsProgress(float progress) {
        // Half-open range: with start 0.5 and end 0.75, progress 0.75 falls outside, so the
        // following keyframe claims it. A constant keyframe covers 0 up to, but not including, 1.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        // Prints only the shared interpolator; the X and Y interpolators are left out.
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
