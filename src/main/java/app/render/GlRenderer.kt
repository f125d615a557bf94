/*
 * Renderer implementation that records the latest view size and the delegate obtained through s().
 * A() calls onRelease, which does nothing, and then clears the tracked views list.
 */
package app.render

import android.view.View
import db.b_2
import db.c_2
import java.util.ArrayList

class GlRenderer : Renderer {
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var delegate: b_2? = null
    private val views: MutableList<View> = ArrayList()

    override fun A() {
        onRelease()
        views.clear()
    }

    fun onRelease() {}

    override fun initialize() {
        super.initialize()
    }

    override fun onSizeChanged(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    override fun s(delegateProvider: c_2) {
        // Keeps whatever c() returns, which may be null, replacing any earlier delegate.
        delegate = delegateProvider.c()
    }
}
