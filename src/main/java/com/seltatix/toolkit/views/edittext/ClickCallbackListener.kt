/*
 * Wraps a no-argument callback as a click listener that ignores the view.
 */
package com.seltatix.toolkit.views.edittext

import android.view.View

internal class ClickCallbackListener(private val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback()
    }
}
