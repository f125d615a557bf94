package app.text

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes

/** A text to show (an error or a label) that is turned into characters only once a Context is at hand. */
interface ErrorMessage {
    fun resolve(context: Context): CharSequence
}

/** A string resource, formatted with [args] when there are any. */
class ResourceTextSource(@StringRes private val resId: Int, private vararg val args: Any?) : ErrorMessage {
    override fun resolve(context: Context): CharSequence =
        if (args.isEmpty()) context.getText(resId) else context.getString(resId, *args)
}

/** A text computed when it is shown. */
class LambdaTextSource(private val provider: (Context) -> CharSequence) : ErrorMessage {
    override fun resolve(context: Context): CharSequence = provider(context)
}

fun TextView.bindText(message: ErrorMessage) {
    text = message.resolve(context)
}
