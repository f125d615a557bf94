/*
 * TextView extensions that fill a format string resource with link texts and make those texts
 * clickable. Each link text is resolved, substituted into the full text, found by its first
 * occurrence, and then covered with spans. There are also helpers for a primary call-to-action
 * style and for parsing a birthday string.
 */
package app.account2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import res.ColorRes
import res.DrawableRes
import app.res.TextStyles
import app.text.SpanFactory
import com.seltatix.toolkit.views.EmptyStateView
import org.joda.time.LocalDate

/**
 * Set a specific link with custom text format
 * @param linkTextRes The string resource ID for the link text
 * @param textRes The string resource ID for the full text format, which takes the link text as its argument
 * @param isUnderlineText whether to underline the link
 * @param onLinkClicked callback when link is clicked
 */
fun TextView.setLinkText(
    linkTextRes: Int,
    textRes: Int,
    isUnderlineText: Boolean,
    onLinkClicked: () -> Unit,
) {

    val linkText = context.getString(linkTextRes)
    val fullText = context.getString(textRes, linkText)

    val spannableText = SpannableString(fullText)
    // The span covers the first place the link text appears in the formatted string.
    val linkStart = fullText.indexOf(linkText)
    val linkEnd = linkStart + linkText.length



    // Set text appearance span
    val colorSpan = TextAppearanceSpan(context, TextStyles.linkTextAppearance)
    // The appearance span and the clickable span below share the same range.
    spannableText.setSpan(colorSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Custom clickable span
    val linkColorTextStyle = SpanFactory.createStyledLinkSpan(
        resources,
        isUnderlineText,
        !isUnderlineText,
        { onLinkClicked.invoke() }
    )

    spannableText.setSpan(linkColorTextStyle, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = spannableText
    // Without LinkMovementMethod, the clickable spans would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setColoredLinks(
    textRes: Int,
    linkColor: Int,
    vararg linkPairs: Pair<Int, () -> Unit>,
) {
    // The link strings are resolved first so they fill the format arguments in order. For example,
    // "Accept %1$s and %2$s" with two pairs takes both texts.
    val linkTexts = linkPairs.map { context.getString(it.first) }.toTypedArray()
    val fullText = context.getString(textRes, *linkTexts)
    val spannableText = SpannableString(fullText)

    linkPairs.forEachIndexed { index, (_, onClick) ->
        val linkText = linkTexts[index]
        // If two link texts are identical, both spans land on the first occurrence.
        val linkStart = fullText.indexOf(linkText)
        val linkEnd = linkStart + linkText.length

        val clickableLink = SpanFactory.createLinkSpan(
            resources,
            true,
            linkColor, // Custom color
            { onClick.invoke() }
        )

        spannableText.setSpan(clickableLink, linkStart, linkEnd, 0)
    }

    this.text = spannableText
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Follows the same resolve, format, locate and span steps as setColoredLinks, with each pair's
 * callback fired on tap.
 */
fun TextView.setDefaultLinks(
    textRes: Int,
    vararg linkPairs: Pair<Int, () -> Unit>,
) {
    val linkTexts = linkPairs.map { context.getString(it.first) }.toTypedArray()
    val fullText = context.getString(textRes, *linkTexts)


    val spannableText = SpannableString(fullText)

    linkPairs.forEachIndexed { index, (_, onClick) ->
        val linkText = linkTexts[index]
        val linkStart = fullText.indexOf(linkText)
        val linkEnd = linkStart + linkText.length

        // Link color is left at its default
        val clickableLink = SpanFactory.createLinkSpan(
            resources,
            true
        ) { onClick.invoke() }

        spannableText.setSpan(clickableLink, linkStart, linkEnd, 0)
    }

    this.text = spannableText
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Builds the call-to-action style from a string, a background drawable and a text color, then
 * applies it as the view's primary style.
 */
fun setPrimaryCta(context: Context, view: EmptyStateView, textResId: Int, onClick: () -> Unit) {

    val text = context.getString(textResId)
    val selectorBackgroundDrawable = ContextCompat.getDrawable(context, DrawableRes.ctaBackground)
    val customColor = ContextCompat.getColor(context, ColorRes.ctaTextColor)

    val customPrimay = EmptyStateView.CtaStyleData(
        text,
        selectorBackgroundDrawable,
        customColor,
        onClick
    )

    view.setPrimaryStyleCta(customPrimay)
}

/**
 * An empty string returns defaultValue. Any other value goes to Joda's ISO parser, for example
 * "2000-05-31", and malformed input throws IllegalArgumentException.
 */
fun parseBirthdayOrDefault(
    defaultValue: LocalDate,
    selectedBirthday: String,
): LocalDate = if (!TextUtils.isEmpty(selectedBirthday)) LocalDate.parse(selectedBirthday) else defaultValue
