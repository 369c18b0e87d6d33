/*
 * Supplies a value for an animated property. getValueAt packs the frame data into one shared
 * KeyframeValues and hands it to getValue, which subclasses may override. The base version returns
 * the value given at construction, or null.
 */
package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class ValueCallback {

    /**
     * One instance reused by every getValueAt call, so its contents are valid only during that
     * call.
     */
    private final KeyframeValues frameInfo = new KeyframeValues();

    protected Object value = null;

    private BaseKeyframeAnimation<?, ?> keyframe;

    public ValueCallback() { }

    public ValueCallback(Object value) {
        this.value = value;
    }

    /**
     * Fills the frame info and returns the value computed for it.
     */
    public final Object getValueAt(float startFrame, float endFrame, Object startValue, Object endValue,
                             float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(frameInfo.setValues(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress));
    }

    /**
     * Returns the current value; the frame info is unused here.
     */
    public Object getValue(KeyframeValues frameInfo) {
        return value;
    }

    public final void setKeyframe(BaseKeyframeAnimation<?, ?> keyframe) {
        this.keyframe = keyframe;
    }
}
