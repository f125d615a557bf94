/*
 * Makes the first occurrence of a substring in a TextView clickable without underlining it.
 * bindLinkSpan finds the substring, attaches a LinkClickSpan that forwards clicks to the listener,
 * and makes sure the view uses LinkMovementMethod, which is what delivers taps to
 * ClickableSpan.onClick.
 */
package app.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkClickSpan(
    private val listener: () -> Unit
) : ClickableSpan() {

    /**
     * Always false, so updateDrawState keeps the link colour set by super but removes the
     * underline.
     */
    private val isUnderlined: Boolean = false

    override fun onClick(view: View) {
        listener.invoke()
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = isUnderlined
    }

    companion object {
        fun bindLinkSpan(
            view: TextView,
            clickableText: String,
            listener: () -> Unit
        ) {
            val textCurrent = view.text
            val clickableSpan = LinkClickSpan(listener)
            // Only the first match is linked. For example, text "Read terms and terms" with
            // clickableText "terms" gets a span over indices 5 to 10.
            val startIndexOfLink = textCurrent.toString().indexOf(clickableText)
            val endIndexOfLink = startIndexOfLink + clickableText.length

            // A missing substring leaves the view unchanged, including its movement method.
            if (startIndexOfLink == -1) return
            // Spannable text is edited in place; otherwise a spannable copy is created and set
            // back on the view.
            if (textCurrent is Spannable) {
                textCurrent.setSpan(
                    clickableSpan,
                    startIndexOfLink,
                    endIndexOfLink,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val spanableText = SpannableString.valueOf(textCurrent)
                spanableText.setSpan(
                    clickableSpan,
                    startIndexOfLink,
                    endIndexOfLink,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = spanableText
            }

            if (view.movementMethod !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
