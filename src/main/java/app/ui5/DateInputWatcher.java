/*
 * Shapes an EditText's input into a two-digit month, a slash, then the rest, rewriting the text
 * after each edit. beforeTextChanged records the length so afterTextChanged can tell deleting from
 * typing, and onTextChanged clears any error. afterTextChanged applies the first matching rewrite
 * rule, then moves the cursor to the end unless the user is deleting.
 */
package app.ui5;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DateInputWatcher implements TextWatcher {
    private EditText editText;
    private int previousLength;
    public DateInputWatcher(EditText editText) {
        this.editText = editText;
    }
    private boolean isValidMonthDigit(char ch){
        // True for non-digits and for 0 or 1, the only digits a two-digit month can start with.
        return !Character.isDigit(ch) || Integer.parseInt(String.valueOf(ch)) <= 1;
    }
    private boolean containsDigit(String str){
        return str.matches(".*\\d.*");
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.setError(null);
    }

    // Formats the input as MM/YY while typing
    @Override
    public void afterTextChanged(Editable s) {
        int length = editText.getText().length();
        boolean deleting = previousLength > length;
        if(deleting && s.toString().startsWith("/")) return;
        // Worked cases: a lone non-digit becomes "01/", a lone 5 becomes "05/", "3/" becomes
        // "03/", typing "12" gives "12/", and "123" becomes "12/3".
        if(s.length() == 1 && !containsDigit(String.valueOf(s.charAt(0)))){
            this.editText.setText("01/");
        }else if(s.length() == 1 && !isValidMonthDigit(s.charAt(0))){
            this.editText.setText("0" + String.valueOf(s.charAt(0)) + "/");
        }else if(s.length() == 2 && String.valueOf(s.charAt(s.length()-1)).equals("/")){
            this.editText.setText("0" + s);
        }else if(!deleting && s.length() == 2 && !String.valueOf(s.charAt(s.length()-1)).equals("/")){
            this.editText.setText(this.editText.getText().toString() + "/");
        }else if(s.length() == 3 && !String.valueOf(s.charAt(s.length()-1)).equals("/") && !deleting){
            s.insert(2, "/");
            this.editText.setText(String.valueOf(s));
        }else if(s.length() > 3 && !isValidMonthDigit(s.charAt(0))){
            this.editText.setText("0" + s);
        }
        if(!deleting) {
            this.editText.setSelection(this.editText.getText().toString().length());
        }
    }
}
