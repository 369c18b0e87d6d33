/*
 * Mutable holder for one frame's interpolation inputs, reused by ValueCallback. setValues
 * overwrites every field and returns the same instance, so the call can be passed straight into
 * another method.
 */
package app.animation.keyframe;

public class KeyframeValues {
    private float frameStart;
    private float frameEnd;
    private Object startValue;
    private Object endValue;
    private float linearProgress;

    private float cubicProgress;

    private float progress;

    public KeyframeValues setValues(float frameStart, float frameEnd, Object startValue, Object endValue, float linearProgress, float cubicProgress, float progress) {
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.startValue = startValue;
        this.endValue = endValue;
        this.linearProgress = linearProgress;
        this.cubicProgress = cubicProgress;
        this.progress = progress;
        return this;
    }
}
