/*
 * Shows loyalty rewards in a RecyclerView and marks those matched in a separate applied list as
 * selected. updateRewards replaces both lists and redraws every row, and each bound row forwards
 * clicks to the listener that the supplied function returns.
 */
package app.loyalty.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward

class LoyaltyRewardAdapter(
    private val getListener: () -> ((LoyaltyReward) -> Unit)
) : RecyclerView.Adapter<LoyaltyRewardViewHolder>() {

    private var rewards: List<LoyaltyReward> = emptyList()
    private var appliedRewards: List<LoyaltyReward> = emptyList()

    override fun onBindViewHolder(holder: LoyaltyRewardViewHolder, position: Int) {
        val reward = rewards[position]
        // A reward counts as selected when some applied reward has the same reference, compared by
        // value rather than by object identity.
        val isSelected = appliedRewards.find { it.reference == reward.reference } != null
        holder.bind(reward, isSelected)
        holder.itemView.setOnClickListener {
            onRewardClicked(reward)
        }
    }

    private fun onRewardClicked(loyaltyReward: LoyaltyReward) {
        // The listener is looked up on each click, not when the row is bound.
        getListener.invoke().invoke(loyaltyReward)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyRewardViewHolder {
        return LoyaltyRewardViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRewards(rewards: List<LoyaltyReward>, appliedRewards: List<LoyaltyReward>) {
        this.rewards = rewards
        this.appliedRewards = appliedRewards
        notifyDataSetChanged()
    }
}
