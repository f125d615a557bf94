/*
 * Wraps an existing Window.Callback so every window callback still reaches it unchanged, while
 * touch-down events are also copied and handed to TouchSessionTracker. Each method forwards its
 * arguments to the wrapped callback and returns its result; only dispatchTouchEvent does extra
 * work first. The tracker is notified in a launched coroutine, so dispatch never waits for it.
 */
package app.session

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TouchTrackingWindowCallback(callback: Window.Callback): Window.Callback {

    /**
     * The wrapped callback decides every return value, so installing this wrapper leaves window
     * behaviour as it was.
     */
    val delegate: Window.Callback = callback

    /**
     * Key, trackball and generic motion input are forwarded untouched and are not tracked.
     */
    override fun dispatchGenericMotionEvent(p0: MotionEvent?): Boolean {
        return delegate.dispatchGenericMotionEvent(p0)
    }

    override fun dispatchKeyEvent(p0: KeyEvent?): Boolean {
        return delegate.dispatchKeyEvent(p0)
    }

    override fun dispatchKeyShortcutEvent(p0: KeyEvent?): Boolean {
        return delegate.dispatchKeyShortcutEvent(p0)
    }

    override fun dispatchPopulateAccessibilityEvent(p0: AccessibilityEvent?): Boolean {
        return delegate.dispatchPopulateAccessibilityEvent(p0)
    }

    /**
     * A null event skips tracking but is still forwarded below, since the delegate receives p0
     * whatever it is.
     */
    override fun dispatchTouchEvent(p0: MotionEvent?): Boolean {
        if (p0 != null) {
            // Only the start of a gesture is reported to the tracker
            if (p0.action == MotionEvent.ACTION_DOWN) {
                // The framework may recycle p0 once dispatch returns, so the coroutine is given
                // its own copy, made before launching.
                val event = MotionEvent.obtain(p0)
                // A new scope on the tracker's context is created for each touch-down, so this
                // call returns at once and onTouchDown runs later under that context.
                CoroutineScope(TouchSessionTracker.scopeContext).launch {
                    TouchSessionTracker.onTouchDown(event)
                }
            }
        }
        // Forwarding happens after the launch and whether or not tracking ran, so whether the
        // event is consumed is decided only by the delegate.
        return delegate.dispatchTouchEvent(p0)
    }

    override fun dispatchTrackballEvent(p0: MotionEvent?): Boolean {
        return delegate.dispatchTrackballEvent(p0)
    }

    override fun onActionModeFinished(p0: ActionMode?) {
        return delegate.onActionModeFinished(p0)
    }

    override fun onActionModeStarted(p0: ActionMode?) {
        return delegate.onActionModeStarted(p0)
    }

    override fun onAttachedToWindow() {
        return delegate.onAttachedToWindow()
    }

    override fun onContentChanged() {
        return delegate.onContentChanged()
    }

    override fun onCreatePanelMenu(p0: Int, p1: Menu): Boolean {
        return delegate.onCreatePanelMenu(p0, p1)
    }

    override fun onCreatePanelView(p0: Int): View? {
        return delegate.onCreatePanelView(p0)
    }

    override fun onDetachedFromWindow() {
        return delegate.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(p0: Int, p1: MenuItem): Boolean {
        return delegate.onMenuItemSelected(p0, p1)
    }

    override fun onMenuOpened(p0: Int, p1: Menu): Boolean {
        return delegate.onMenuOpened(p0, p1)
    }

    override fun onPanelClosed(p0: Int, p1: Menu) {
        return delegate.onPanelClosed(p0, p1)
    }

    override fun onPreparePanel(p0: Int, p1: View?, p2: Menu): Boolean {
        return delegate.onPreparePanel(p0, p1, p2)
    }

    override fun onSearchRequested(): Boolean {
        return delegate.onSearchRequested()
    }

    override fun onWindowAttributesChanged(p0: WindowManager.LayoutParams?) {
        return delegate.onWindowAttributesChanged(p0)
    }

    override fun onWindowFocusChanged(p0: Boolean) {
        return delegate.onWindowFocusChanged(p0)
    }

    override fun onWindowStartingActionMode(p0: ActionMode.Callback?): ActionMode? {
        return delegate.onWindowStartingActionMode(p0)
    }

    override fun onSearchRequested(p0: SearchEvent?): Boolean {
        return delegate.onSearchRequested(p0)
    }

    // The requested action mode type is passed on
    override fun onWindowStartingActionMode(p0: ActionMode.Callback?, p1: Int): ActionMode? {
        return delegate.onWindowStartingActionMode(p0, p1)
    }

}
