/*
 * Shows and hides views, optionally with an alpha fade, and offers small unit and window helpers.
 * An animated call stores SHOWN_TAG or HIDDEN_TAG under AnimatorTagKey.KEY while it runs, and
 * clears it when the fade ends normally, so a non-null tag means a fade is pending. Each new call
 * first cancels the running fade. ViewAnimatorAdapter's cancelled flag then makes the superseded
 * listener return without touching visibility, the tag or its callback.
 */
package app.ui3

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import app.ui5.DimensionUtils
import logging.Logger

object ViewUtils {

    private const val SHORT_DELAY_MS = 4000L
    private const val LONG_DELAY_MS = 7000L

    /**
     * Identity markers: this object only checks whether a tag is present, never which of the two
     * it is.
     */
    private val SHOWN_TAG = Any()
    private val HIDDEN_TAG = Any()

    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View, visible: Boolean, animate: Boolean = false, endAction: () -> Unit = {}) {
        if (visible) {
            show(view, animate, endAction)
        } else if (!visible) {
            hide(view, animate, endAction)
        }
    }

    /**
     * Truncates toward zero, so 3dp at density 1.5 gives 4.5, returned as 4; a null context yields
     * 0.
     */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        return if (context != null) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
        } else 0
    }

    /**
     * Sets pan mode, then lets DimensionUtils adjust the window; any throwable is logged and not
     * rethrown.
     */
    @JvmStatic
    fun configureSoftInput(activity: Activity) {
        try {
            val window = activity.window
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                DimensionUtils.adjustWindow(activity)
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    /**
     * Without animation, cancels any fade and runs action at once. With animation, returns without
     * calling action only when the view is GONE and idle; a pending tag means a fade-in may be
     * running, so it still fades out.
     */
    @JvmStatic
    @JvmOverloads
    fun hide(view: View, animate: Boolean, action: () -> Unit) {
        if (!animate) {
            view.animate().cancel()
            view.visibility = View.GONE
            action.invoke()
        } else if (view.visibility == View.GONE && view.getTag(AnimatorTagKey.KEY) == null) {
            // Already hidden
            return
        } else {
            view.setTag(AnimatorTagKey.KEY, HIDDEN_TAG);

            view.animate().cancel();

            view.animate().alpha(0f)
                    .setListener(object : ViewAnimatorAdapter() {

                        override fun onAnimationEnd(animation: Animator) {
                            // A cancel is followed by onAnimationEnd, so this skip keeps a
                            // superseded fade from setting GONE or running its action.
                            if (isCancelled) return

                            super.onAnimationEnd(animation)

                            view.visibility = View.GONE
                            view.setTag(AnimatorTagKey.KEY, null)

                            action()
                        }

                    }).start()
        }
    }

    /**
     * The idle check also requires alpha 1, so a part-faded view is animated back to full. For
     * example, a GONE view at alpha 0.4 is set to 0, made VISIBLE when the fade starts, then
     * brought to 1.
     */
    @JvmStatic
    @JvmOverloads
    fun show(view: View, animate: Boolean, endAction: () -> Unit) {
        if (!animate) {
            view.animate().cancel()
            view.visibility = View.VISIBLE
            endAction.invoke()
        } else if (view.visibility == View.VISIBLE && view.alpha == 1f && view.getTag(AnimatorTagKey.KEY) == null) {
            // Already shown
            return
        } else {
            view.setTag(AnimatorTagKey.KEY, SHOWN_TAG);

            view.animate().cancel();
            if (view.visibility != View.VISIBLE) view.alpha = 0f

            view.animate().alpha(1f)
                    .setListener(object : ViewAnimatorAdapter() {

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)

                            if (view.visibility != View.VISIBLE) {
                                // reset
                                view.alpha = 0f
                                view.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (isCancelled) return

                            super.onAnimationEnd(animation)

                            view.visibility = View.VISIBLE
                            view.setTag(AnimatorTagKey.KEY, null)

                            endAction()
                        }

                    }).start()
        }
    }

    /**
     * The flag resets on start, so subclasses that override onAnimationStart must call super.
     */
    abstract class ViewAnimatorAdapter : Animator.AnimatorListener {
        private var cancelled = false

        val isCancelled: Boolean
            get() = cancelled

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationRepeat(animation: Animator) { }
    }

}

/** Shows or hides [view] (see [ViewUtils.setVisible]). */
fun setVisible(view: View, visible: Boolean, animate: Boolean = false) = ViewUtils.setVisible(view, visible, animate)

/**
 * Always immediate with no end action; showOrHide below does the same.
 */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.showOrHide(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** A branch that deliberately does nothing. */
fun runNoOp() {}
