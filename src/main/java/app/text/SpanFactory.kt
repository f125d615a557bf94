package app.text

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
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

    /** A span that runs onClick when tapped; the caller styles the text itself. */
    fun clickableSpan(onClick: () -> Unit): ClickableSpan = LinkSpan(false, false, null, onClick)

    /** A link inside a text: where linkText occurs, tapping runs onClick. */
    data class ClickableSpanInfo(val linkText: String, val onClick: () -> Unit, val isUnderlineText: Boolean)

    /**
     * The text with each given link made clickable where its link text first occurs; a link text
     * that does not occur adds nothing.
     */
    fun buildClickableText(
        context: Context,
        resources: Resources,
        text: String,
        vararg links: ClickableSpanInfo
    ): SpannableString {
        val spannable = SpannableString(text)
        for (link in links) {
            val start = text.indexOf(link.linkText)
            if (start < 0) continue
            spannable.setSpan(
                createLinkSpan(resources, link.isUnderlineText, link.onClick),
                start,
                start + link.linkText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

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
