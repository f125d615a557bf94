/*
 * Controls an overlay of three circle images that act as a left, whole or right choice. Each tap
 * goes to selectOption, which redraws all three images so only the chosen one looks selected and
 * then may notify the selection listener. show and hide toggle the overlay and report each change
 * to a visibility listener.
 */
package app.talletra

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.redrobin.appstore.R

class SegmentSelectorView(
    private val overlayView: View
) {
    private val context: Context = overlayView.context
    private val leftCircle: ImageView = overlayView.findViewById(R.id.leftCircle)
    private val wholeCircle: ImageView = overlayView.findViewById(R.id.wholeCircle)
    private val rightCircle: ImageView = overlayView.findViewById(R.id.rightCircle)
    /**
     * Both listeners are null until set, and calls skip them while they are null.
     */
    private var selectionListener: ((String) -> Unit)? = null
    private var visibilityListener: ((Boolean) -> Unit)? = null
    /**
     * Visibility is tracked in this flag rather than read from the view, so show and hide act only
     * when the flag changes.
     */
    private var visible = false
    /**
     * Starts as "WHOLE", but the images are updated only once selectOption runs.
     */
    private var selectedOption: String = "WHOLE"

    init {
        leftCircle.setOnClickListener {  onLeftClicked(it) }
        wholeCircle.setOnClickListener {  onWholeClicked(it) }
        rightCircle.setOnClickListener {  onRightClicked(it) }
    }

    private fun onLeftClicked(view: View?) {
        selectOption("LEFT")
    }
    private fun onWholeClicked(view: View?) {
        selectOption("WHOLE")
    }
    private fun onRightClicked(view: View?) {
        selectOption("RIGHT")
    }

    fun hide() {
        if (visible) {
            overlayView.visibility = View.GONE
            visible = false
            visibilityListener?.invoke(false)
        }
    }

    fun setSelectionListener(listener: (String) -> Unit) {
        this.selectionListener = listener
    }

    /**
     * Passing triggerListener as false lets a caller update the images without a callback.
     */
    fun selectOption(option: String, triggerListener: Boolean = true) {
        selectedOption = option
        // Any other string is still stored and still passed to the listener, but it leaves the
        // images unchanged.
        when (option) {
            "LEFT" -> {
                leftCircle.setImageResource(R.drawable.circle_left_selected)
                wholeCircle.setImageResource(R.drawable.circle_whole_unselected)
                rightCircle.setImageResource(R.drawable.circle_right_unselected)
            }
            "WHOLE" -> {
                leftCircle.setImageResource(R.drawable.circle_left_unselected)
                wholeCircle.setImageResource(R.drawable.circle_whole_selected)
                rightCircle.setImageResource(R.drawable.circle_right_unselected)
            }
            "RIGHT" -> {
                leftCircle.setImageResource(R.drawable.circle_left_unselected)
                wholeCircle.setImageResource(R.drawable.circle_whole_unselected)
                rightCircle.setImageResource(R.drawable.circle_right_selected)
            }
        }

        if (triggerListener) {
            selectionListener?.invoke(option)
        }
    }

    fun show() {
        // Repeated calls do nothing, so the visibility listener fires once per change.
        if (!visible) {
            overlayView.visibility = View.VISIBLE
            visible = true
            visibilityListener?.invoke(true)
        }
    }
}
