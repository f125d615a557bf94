/*
 * Text helpers that style the first <b>…</b> pair in a string with a font resource, title-case
 * words, and strip spaces, hyphens and parentheses from phone numbers.
 */
package app.ui4

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

object TextFormatter {
    fun styleBoldTags(text: String, context: Context, boldFontResId: Int): CharSequence {
        val startOfBold = text.indexOf("<b>")
        val endOfBold = text.indexOf("</b>")

        // If either tag is missing or the closing tag comes first, the original text is returned
        // unchanged, tags included.
        if (startOfBold == -1 || endOfBold == -1 || endOfBold <= startOfBold) return text

        // Every tag is removed, but only the first pair is styled. For example, "a<b>bc</b>" gives
        // "abc" with a span from 1 to 3.
        val cleaned = text.replace("<b>", "").replace("</b>", "")
        val spannable = SpannableString(cleaned)
        // When getFont yields null, the cleaned text is returned without a span.
        ResourcesCompat.getFont(context, boldFontResId)?.let { typeface ->
            // The end index shifts back by the length of the removed "<b>" tag
            applyBoldSpan(spannable, typeface, startOfBold, endOfBold - 3)
        }
        return spannable
    }

    private fun applyBoldSpan(spannableString: SpannableString, typeface: Typeface, start: Int, end: Int) {
        // Below API level P no span is set, so the text appears unstyled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(TypefaceSpans.createTypefaceSpan(typeface), start, end, 0)
        }
    }

    /**
     * Each piece is lowercased before its first character is title-cased: "hELLO wORLD" becomes
     * "Hello World".
     */
    fun String.capitalizeWords(delimiter: String = " "): String =
        split(delimiter).joinToString(delimiter) { it.lowercase(Locale.ROOT).replaceFirstChar(Char::titlecaseChar) }

    /**
     * For example, "(12) 34-56" becomes "123456".
     */
    fun stripPhoneFormatting(input: String): String = input.replace("[\\s\\-()]".toRegex(), "")
}
