package app.text

import android.content.res.Resources
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable link spans for the link-text helpers (app.account2.TextLinkUtils): the link runs
 * onClick when tapped and is drawn underlined or not, bold or not, in the given colour or the
 * view's link colour.
 */
object SpanFactory {
    fun createLinkSpan(resources: Resources, isUnderlineText: Boolean, onClick: () -> Unit): ClickableSpan =
        LinkSpan(isUnderlineText, false, null, onClick)

    fun createLinkSpan(resources: Resources, isUnderlineText: Boolean, linkColor: Int, onClick: () -> Unit): ClickableSpan =
        LinkSpan(isUnderlineText, false, linkColor, onClick)

    fun createStyledLinkSpan(resources: Resources, isUnderlineText: Boolean, isBold: Boolean, onClick: () -> Unit): ClickableSpan =
        LinkSpan(isUnderlineText, isBold, null, onClick)

    private class LinkSpan(
        private val isUnderlineText: Boolean,
        private val isBold: Boolean,
        private val linkColor: Int?,
        private val onClick: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = isUnderlineText
            ds.isFakeBoldText = isBold
            linkColor?.let { ds.color = it }
        }
    }
}
