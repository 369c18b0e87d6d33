package rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;

/**
 * The text of a view as a stream: its current text on subscribe, then the text after every
 * change. Subscribe on the main thread; disposing removes the watcher.
 */
public class TextChangeObservable {

    public static Observable<CharSequence> textChanges(TextView view) {
        return Observable.create(emitter -> {
            MainThreadDisposable.verifyMainThread();
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    view.removeTextChangedListener(watcher);
                }
            });
            emitter.onNext(view.getText());
        });
    }
}
