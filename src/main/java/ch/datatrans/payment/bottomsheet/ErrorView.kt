package ch.datatrans.payment.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import app.text.bindText

import app.text.ErrorMessage

import app.account2.IdRes
import res.LayoutIds
import resources.StringIds
/**
 * A simple container of views used to display an error to the user with the possibility to take an action subsequently
 * to the error.
 *
 * Use method [showError] to configure the texts and the button, and to display the view with an animation.
 */
internal class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val messageView: TextView
    private val actionButton: Button

    init {
        // Inflating with this as root attaches the layout's children here, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).let { inflater ->
            inflater.inflate(LayoutIds.error_view, this)
        }
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        titleView = findViewById(IdRes.title)
        messageView = findViewById(IdRes.message)
        actionButton = findViewById(IdRes.button)
    }

    private fun sendTitleAccessibilityEvent() {
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun invokeButtonAction(buttonAction: () -> Unit, view: View) {
        buttonAction.invoke()
    }

    fun showError(
        titleRes: Int,
        message: ErrorMessage,
        retry: Boolean,
        buttonAction: () -> Unit
    ) {
        // The event is posted so it is sent after the current UI work, once the new title is in
        // place.
        with(titleView) {
            setText(titleRes)
            // Forces TalkBack to read the title.
            post { sendTitleAccessibilityEvent() }
        }

        messageView.bindText(message)

        actionButton.apply {
            // retry only changes the caption; buttonAction runs on click in both cases.
            val captionRes = if (retry) StringIds.retry else StringIds.close
            setText(captionRes)
            setOnClickListener { view -> invokeButtonAction(buttonAction, view) }
        }

        // Resetting alpha first makes every call replay the fade-in, even when the view is already
        // shown.
        alpha = 0f
        animate().alpha(1f)
    }

}
