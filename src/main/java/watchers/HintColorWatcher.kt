package watchers

import android.text.Editable
import android.text.TextWatcher
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout

/**
 * Recolours the given layout's hint after each edit of the field this watcher is added to.
 */
class HintColorWatcher(private val inputLayout: ToolkitTextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        inputLayout.updateHintColor()
    }
}
