/*
 * Renders one loyalty history row with a title built from the event type, the formatted date, the
 * description, the reward value and an optional month header. The adapter decides whether the
 * header shows. The two date formats sit in the companion and are shared by every holder.
 */
package com.seltatix.apps.stock.views.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R
import app.databinding.ItemHistoryBinding
import app.loyalty.AppLoyaltyHistoryItem
import galberia.GalberiaAccountHistoryItem
import java.text.SimpleDateFormat

class HistoryViewHolder(private val binding: ItemHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var history: AppLoyaltyHistoryItem? = null

    fun bind(history: AppLoyaltyHistoryItem, isNewMonth: Boolean) {
        this.history = history

        // Check-in events get a localized label, and other types fall back to the enum constant's
        // name. The title is that label, a space and the activity string.
        val eventName = if (history.eventType == GalberiaAccountHistoryItem.EventType2.Checking) {
            binding.root.resources.getString(R.string.reward_history_check_in)
        } else {
            history.eventType.name
        }
        val title = eventName + " " + binding.root.resources.getString(R.string.reward_history_activity)

        binding.historyTitle.text = title
        // A null date shows as empty text rather than failing.
        binding.historyDate.text = history.date?.let { dayFormat.format(it.toDate()) }.orEmpty()
        binding.description.text = history.description
        binding.historyReward.text = history.eventValue
        // Holders are recycled, so the header is hidden explicitly in the other branch. Without
        // that, a row reused from a header row would keep a stale month header.
        if (isNewMonth) {
            binding.historyMonthContainer.visibility = View.VISIBLE
            binding.historyMonth.text = history.date?.let { monthFormat.format(it.toDate()) }.orEmpty()
        } else {
            binding.historyMonthContainer.visibility = View.GONE
        }
    }

    companion object {
        @SuppressLint("SimpleDateFormat")
        private val monthFormat = SimpleDateFormat("MMMM yyyy")

        /**
         * This pattern adds a two-digit day between the month name and the year.
         */
        @SuppressLint("SimpleDateFormat")
        private val dayFormat = SimpleDateFormat("MMMM dd, yyyy")

        @JvmStatic
        fun create(parent: ViewGroup): HistoryViewHolder {
            return HistoryViewHolder(
                binding = ItemHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
