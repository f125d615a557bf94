package app.talletra

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.redrobin.appstore.R

/**
 * The two-choice overlay of a burger temperature row: its "NO PINK" and "SOME PINK" buttons carry
 * the names of the first two nested choices. A tap selects that button and reports its option key
 * ("NO PINK" or "SOME PINK") to the listener. Sibling of SegmentSelectorView.
 */
class PinkOptionsOverlay(
    private val container: FrameLayout,
    leftLabel: String,
    rightLabel: String
) {
    private val leftButton: TextView? = container.findViewById(R.id.noPinkButton)
    private val rightButton: TextView? = container.findViewById(R.id.somePinkButton)
    private var optionListener: ((String) -> Unit)? = null

    init {
        leftButton?.text = leftLabel
        rightButton?.text = rightLabel
        leftButton?.setOnClickListener { select(NO_PINK, true) }
        rightButton?.setOnClickListener { select(SOME_PINK, true) }
    }

    fun show() {
        container.visibility = View.VISIBLE
    }

    fun hide() {
        container.visibility = View.GONE
    }

    fun setOptionListener(listener: (String) -> Unit) {
        optionListener = listener
    }

    /** Marks the option's button selected; with triggerListener the listener hears of it. */
    fun select(option: String, triggerListener: Boolean) {
        leftButton?.isSelected = option == NO_PINK
        rightButton?.isSelected = option == SOME_PINK
        if (triggerListener) optionListener?.invoke(option)
    }

    private companion object {
        const val NO_PINK = "NO PINK"
        const val SOME_PINK = "SOME PINK"
    }
}
