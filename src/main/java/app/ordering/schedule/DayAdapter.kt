/*
 * Shows a list of calendar days in a spinner, using the same single-line row for the closed view
 * and the drop-down. Each day is formatted with a shared pattern. The day that matches the store
 * date passed in gets a "today" prefix string.
 */
package app.ordering.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.redrobin.appstore.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

class DayAdapter(
    context: Context,
    resource: Int,
    dates: MutableList<LocalDate>,
    private val storeDate: Date
) : ArrayAdapter<LocalDate>(context, resource, dates) {

    /**
     * Inflates a new row on every call and ignores any recycled view. If getItem returns null for
     * the position, the row keeps whatever text the layout defines.
     */
    private fun inflateItem(position: Int, parent: ViewGroup): View {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = li.inflate(R.layout.drabelio_spinner_item, parent, false)
        val textView = root.findViewById<TextView>(android.R.id.text1)
        // storeDate is reduced to a calendar day in the device's default zone, so only the date
        // part decides whether the "today" prefix applies.
        getItem(position)?.let { date ->
            val dayString = formatter.format(date)
            // The store's current day gets a "today" prefix
            val string = if (date == storeDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()) {
                context.getString(R.string.date_with_today_prefix, dayString)
            } else {
                dayString
            }
            textView.text = string
        }
        return root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = inflateItem(position, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = inflateItem(position, parent)

    companion object {
        // Prints the full weekday name, the full month name and the day of month without zero
        // padding, in the default locale.
        private val formatter = DateTimeFormatter.ofPattern("EEEE, MMMM d")
    }
}
