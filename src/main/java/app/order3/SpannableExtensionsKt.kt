/*
 * Styles the first case-insensitive occurrence of "Customization" in a SpannableString with the
 * red_dark color, an 11-unit size and a bold face. It changes the receiver and returns it for
 * chaining, and text without the word is returned unchanged.
 */
package app.order3

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.redrobin.appstore.R

const val customizationTextRegex = "Customization"

fun SpannableString.highlightCustomization(context: Context): SpannableString {
    if (this.contains(customizationTextRegex, ignoreCase = true)) {
        val startRegexTitle = indexOf(customizationTextRegex, ignoreCase = true)
        if (startRegexTitle >= 0) {
            // The span end is exclusive: in "Add Customization" the match starts at 4 and ends at
            // 17, covering just the word.
            val endSequenceTitle =
                startRegexTitle + 13 //13 is length of Customization word to be bold.

            // getFont can return null, and then only the color and size spans are applied.
            val typeface: Typeface? =
                ResourcesCompat.getFont(context, R.font.tenso_bold)

            //set red_dark color for Customization
            val red_dark = context.getColor(R.color.red_dark)
            this.setSpan(ForegroundColorSpan(red_dark), startRegexTitle, endSequenceTitle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            //set font size to 11sp.
            this.setSpan(AbsoluteSizeSpan(11, true), startRegexTitle, endSequenceTitle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            //Set font type face.
            typeface?.let {
                // TypefaceSpan(Typeface) exists only from API 28, so older devices fall back to a
                // plain bold style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.setSpan(TypefaceSpan(typeface), startRegexTitle, endSequenceTitle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    this.setSpan(StyleSpan(Typeface.BOLD), startRegexTitle, endSequenceTitle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
    return this
}
