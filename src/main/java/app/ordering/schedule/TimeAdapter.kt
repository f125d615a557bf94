package app.ordering.schedule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import java.text.DateFormat
import java.util.Date

/** Spinner adapter that shows each time of the chosen day in the device's short time format. */
class TimeAdapter(
    context: Context?,
    resource: Int,
    times: MutableList<Date>
) : ArrayAdapter<Date>(context!!, resource, android.R.id.text1, times) {

    private val formatter = DateFormat.getTimeInstance(DateFormat.SHORT)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        format(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        format(super.getDropDownView(position, convertView, parent), position)

    private fun format(view: View, position: Int): View {
        getItem(position)?.let { view.findViewById<TextView>(android.R.id.text1).text = formatter.format(it) }
        return view
    }
}
