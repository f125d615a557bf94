package com.seltatix.apps.stock.views.dashboard

import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView

/**
 * Caps the ScrollView at 250dp only when the message is taller.
 */
class MessageHeightLimiter(private val messageView: TextView, private val scrollView: ScrollView) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Remove the listener once it's executed
        messageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Maximum height of the message area: 250dp
        val msgLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, scrollView.resources.displayMetrics).toInt()
        // Example: at density 2.0 the limit is 500 pixels.
        if (messageView.height > msgLimit) {
            val lp = scrollView.layoutParams
            lp.height = msgLimit
            // Apply new parameters to the ScrollView
            scrollView.layoutParams = lp
        }
    }
}
