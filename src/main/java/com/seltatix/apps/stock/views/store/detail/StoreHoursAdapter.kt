/*
 * Shows each DaySchedule as a collapsible card whose body lists one row per weekday with its
 * formatted opening hours. addSchedules appends data and rebinds everything, and onBindViewHolder
 * rebuilds a card's rows and installs its title click handler. Clicks drive an accordion: the
 * adapter remembers the last opened holder in selectedHolder, collapses it when another card
 * opens, and toggles it when its own title is clicked again. Each holder's isExpanded flag is
 * turned into the arrow icon, row visibility and background by showHideContainer.
 */
package com.seltatix.apps.stock.views.store.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.drabelio.android.common.views.DrabeLioTextView
import app.databinding.StoreHoursItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StoreHoursAdapter(
    private val context: Context,
) : RecyclerView.Adapter<StoreHoursAdapter.StoreHoursViewHolder>() {
    inner class StoreHoursViewHolder(
        private val binding: StoreHoursItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val titleButton: ConstraintLayout = binding.storeHoursTitleButton
        val titleText: TextView = binding.storeHoursTitleText
        private val arrowImage: ImageView = binding.storeHoursArrowImage
        val hoursContainer: LinearLayout = binding.storeHoursLinearLayout
        private val hoursLayout: LinearLayout = binding.storeHoursContainer
        /**
         * Starts true without touching the views, so the layout's defaults show until the first
         * expand, collapse or toggle call.
         */
        private var isExpanded: Boolean = true

        fun setTitleClickListener(listener: View.OnClickListener) {
            this.titleButton.setOnClickListener(listener)
        }

        fun collapse() {
            isExpanded = false
            showHideContainer()
        }

        fun expand() {
            isExpanded = true
            showHideContainer()
        }

        /**
         * Called only when the clicked holder is already the selected one, so repeated clicks go
         * open, closed, open.
         */
        fun toggle() {
            isExpanded = !isExpanded
            showHideContainer()
        }

        private fun showHideContainer() {
            if (isExpanded) {
                arrowImage.setImageResource(R.drawable.ic_minus_red)
                hoursContainer.visibility = View.VISIBLE
                hoursLayout.setBackgroundResource(R.drawable.work_hours_background_selected)
            } else {
                arrowImage.setImageResource(R.drawable.ic_plus_red)
                hoursContainer.visibility = View.GONE
                hoursLayout.setBackgroundResource(R.drawable.bg_white_with_corners_and_stroke_unselected)
            }
        }
    }

    /**
     * Only grows: addSchedules appends, so calling it twice shows both batches, duplicates
     * included.
     */
    private val schedules: MutableList<DaySchedule> = ArrayList<DaySchedule>()

    @SuppressLint("NotifyDataSetChanged")
    fun addSchedules(schedules: List<DaySchedule>) {
        this.schedules.addAll(schedules)
        notifyDataSetChanged()
    }

    /**
     * Tracks the open card by holder instance, not adapter position, so a recycled holder keeps
     * its selected status when bound to another schedule.
     */
    private var selectedHolder: StoreHoursViewHolder? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StoreHoursViewHolder {
        val layout = StoreHoursItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreHoursViewHolder(layout)
    }

    override fun getItemCount(): Int = schedules.size

    override fun onBindViewHolder(
        holder: StoreHoursViewHolder,
        position: Int,
    ) {
        val inflater = LayoutInflater.from(context)

        val title: String = schedules[position].title
        val schedule: List<Pair<Int, StartEndTime>> = schedules[position].schedule

        holder.titleText.text = title
        // Holders are reused, so rows from an earlier bind must be cleared or they would pile up
        // under the new title.
        holder.hoursContainer.removeAllViews()
        for (day in schedule) {
            // The pattern gives an unpadded hour plus AM/PM, lowercased next: a 9:05 morning time
            // becomes 9:05am, 17:30 becomes 5:30pm.
            val formatter = SimpleDateFormat("h:mma", Locale.US)
            val startTime = formatter.format(day.second.startTime).lowercase(Locale.US)
            val endTime = formatter.format(day.second.endTime).lowercase(Locale.US)

            val hoursLayout = inflater.inflate(R.layout.store_hour_layout, holder.hoursContainer, false)

            val dayOfWeekText: TextView = hoursLayout.findViewById<DrabeLioTextView>(R.id.day_of_week_txt)
            val hoursText: TextView = hoursLayout.findViewById<DrabeLioTextView>(R.id.hours_txt)

            val dayString =
                when (day.first) {
                    Calendar.SUNDAY -> context.getString(R.string.sunday)
                    Calendar.MONDAY -> context.getString(R.string.monday)
                    Calendar.TUESDAY -> context.getString(R.string.tuesday)
                    Calendar.WEDNESDAY -> context.getString(R.string.wednesday)
                    Calendar.THURSDAY -> context.getString(R.string.thursday)
                    Calendar.FRIDAY -> context.getString(R.string.friday)
                    Calendar.SATURDAY -> context.getString(R.string.saturday)
                    else -> ""
                }

            dayOfWeekText.text = dayString
            // The two formatted times fill the placeholders of store_detail_store_hours, start
            // first.
            hoursText.text = context.getString(R.string.store_detail_store_hours, startTime, endTime)

            holder.hoursContainer.addView(hoursLayout)
        }

        // Re-installed on each bind, replacing the previous listener and capturing this holder.
        holder.setTitleClickListener { v: View? ->
            if (holder == selectedHolder) {
                holder.toggle()
            } else {
                // Opening a different card collapses the previous one, if any, before expanding
                // this one and recording it as selected.
                selectedHolder?.collapse()
                holder.expand()
                selectedHolder = holder
            }
        }
    }
}
