/*
 * Spinner that hides its first item-selected event from any listener that is set, by wrapping each
 * listener in one that counts selections. The count belongs to the view, so replacing the listener
 * never resets it.
 */
package com.seltatix.app.common.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class AppSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private var selectionCount = 0
    private var userItemSelectedListener: AdapterView.OnItemSelectedListener? = null

    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {

        userItemSelectedListener = listener
        // The first onItemSelected call is not forwarded to the listener.
        super.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Example: selections at positions 0 and then 2 reach the listener only as
                // position 2.
                if (selectionCount > 0) {
                    userItemSelectedListener?.onItemSelected(parent, view, position, id)
                }
                selectionCount++
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // onNothingSelected does not advance the count, so it is forwarded only after at
                // least one selection.
                if (selectionCount > 0) {
                    userItemSelectedListener?.onNothingSelected(parent)
                }
            }
        })
    }
}
