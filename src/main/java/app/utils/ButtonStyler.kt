package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ButtonStyler {

    /**
     * Applies the pressed text color and background on ACTION_DOWN and the normal ones on
     * ACTION_UP / ACTION_CANCEL. Any other action leaves the button unchanged.
     */
    fun applyTouchStyle(
        button: Button,
        event: MotionEvent,
        context: Context,
        @ColorRes normalTextColor: Int?,
        @ColorRes pressedTextColor: Int?,
        normalBackground: Bitmap?,
        pressedBackground: Bitmap?
    ) {
        // 0 means the text color is left as it is
        var textColorRes = 0
        // Any action other than down, up or cancel (a move, say) gives no bitmap and leaves
        // textColorRes at 0, so the button is not touched.
        val backgroundBitmap = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A null color keeps textColorRes at 0, so the current text color stays.
                pressedTextColor?.let { textColorRes = it }
                pressedBackground
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                normalTextColor?.let { textColorRes = it }
                normalBackground
            }
            else -> null
        }

        // Only update what was chosen for this action
        if (textColorRes != 0) {
            val colorInt = ContextCompat.getColor(context, textColorRes)
            button.setTextColor(colorInt)
        }
        // A new BitmapDrawable is built on each event; a null bitmap keeps the current background.
        backgroundBitmap?.let { bmp ->
            button.background = BitmapDrawable(context.resources, bmp)
        }
    }
}
