/*
 * Feeds delivery modes to a spinner. It starts empty, and setDeliveryModes replaces its whole
 * contents. The closed spinner and its dropdown both get rows from one helper, which inflates a
 * fixed item layout and sets its text1 to the mode's display string.
 */
package app.basket.args

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.order3.toDisplayString
import com.redrobin.appstore.R
import com.seltatix.drabelio.core.api.DeliveryMode

class DeliveryModeAdapter(
    private val _context: Context,
    layoutId: Int
) : ArrayAdapter<DeliveryMode>(_context, layoutId, arrayListOf<DeliveryMode>()) {

    /**
     * Inflates a new view on each call, whatever convertView holds.
     */
    private fun createView(pos: Int, parent: ViewGroup): View {
        val view = LayoutInflater.from(_context).inflate(R.layout.drabelio_spinner_item, parent, false)
        // If there is no item at pos, the text keeps the layout's default.
        getItem(pos)?.let {
            view.findViewById<TextView>(android.R.id.text1).text =
                it.toDisplayString(_context.resources)
        }
        return view
    }

    /**
     * Clearing first means the new list replaces the old modes instead of being appended to them.
     */
    fun setDeliveryModes(supportedModes: List<DeliveryMode>) {
        clear()
        addAll(supportedModes)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        createView(position, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        createView(position, parent)
}
