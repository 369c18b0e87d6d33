package app.common;

import android.widget.EditText;

public class EditTextUtils {

    /**
     * Sets the text and puts the cursor after its last character, so typing continues at the end.
     */
    public static void setTextAndMoveCursor(EditText editText, CharSequence text) {
        editText.setText(text);
        // The length is read back from the view, so the cursor matches the text the view actually
        // holds.
        editText.setSelection(editText.getText().length());
    }
}
