/*
 * Keeps an EditText's card number grouped in blocks of four separated by single spaces.
 * beforeTextChanged captures the cursor and the length. afterTextChanged strips whitespace,
 * regroups the digits, and rewrites the text and cursor only when the grouping changed.
 */
package app.ui5;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardNumberWatcher implements TextWatcher {
    int cursorPosition=0;
    int previousLength=0;
    boolean deleting = false;

    EditText editText;

    public CardNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    // Regroups the digits in blocks of four and keeps the cursor next to the edited digit
    @Override
    public void afterTextChanged(Editable s) {
        String str = editText.getText().toString();
        String newString = SeparatorUtils.insertEvery(Validators.removeWhitespace(str),  " ", 4);
        // A deletion is detected when the regrouped text is shorter than the text before the edit.
        deleting = previousLength > newString.length();
        if (!str.equals(newString)) {
            editText.setText(newString);
            if (cursorPosition == newString.length() - 1){
                editText.setSelection(editText.getText().length());
            } else {
                if (cursorPosition < newString.length()){
                    // While typing, an old cursor at a multiple of 5 moves one further, e.g. 5
                    // becomes 6; otherwise the cursor stays where it was.
                    if ((cursorPosition % 5) == 0 && deleting == false)
                        editText.setSelection(cursorPosition+1);
                    else
                        editText.setSelection(cursorPosition);
                } else {
                    editText.setSelection(cursorPosition-1);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        cursorPosition = editText.getSelectionEnd();
        previousLength = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
