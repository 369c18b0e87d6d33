/*
 * A Handler subclass that adds no behaviour and offers three constructors that pass straight
 * through to Handler's.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler() {
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
