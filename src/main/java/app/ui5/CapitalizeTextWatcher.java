/*
 * Upper-cases the first character of an EditText's text as the user types, then restores the
 * cursor. beforeTextChanged records where the edit began and onTextChanged works out the cursor
 * target. afterTextChanged rewrites the text only when capitalizing actually changes it.
 */
package app.ui5;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CapitalizeTextWatcher implements TextWatcher {
    int cursorPosition = 0;
    int previousLength = 0;
    boolean ignoreChange = false;
    int changeStart = 0;
    EditText editText;

    public CapitalizeTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Null and empty input come back unchanged; otherwise only the first character is upper-cased,
     * e.g. "abc" becomes "Abc".
     */
    private String capitalize(String str) {
        if (str == null || str.length() <= 0) {
            return str;
        }
        String capitalized = str.substring(0, 1).toUpperCase();
        if (str.length() > 1) {
            capitalized += str.substring(1, str.length());
        }
        return capitalized;
    }

    @Override
    public void afterTextChanged(Editable s) {

        String newText = editText.getText().toString();
        newText = capitalize(newText);

        if (!newText.equals(editText.getText().toString())) {
            // the next onTextChanged comes from this setText and must not move the cursor
            ignoreChange = true;
            editText.setText(newText);
            editText.setSelection(cursorPosition);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        changeStart = start;
        previousLength = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreChange) {
            ignoreChange = false;
            return;
        }
        // An edit recorded at index 1 but reported at index 0 puts the cursor at the start.
        // Otherwise the cursor goes just past the inserted text, e.g. 2 characters typed at index
        // 3 give 5.
        if (changeStart == 1 && start == 0) {
            cursorPosition = start;
        } else {
            cursorPosition = start + count;
        }
    }
}
