/*
 * Basket section that shows loyalty rewards in a horizontal list with pager controls.
 * updateRewards shows or hides the section and passes both the available and applied rewards to
 * the adapter. Reward taps go through the adapter to the listener property.
 */
package com.seltatix.apps.stock.views.order.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import app.databinding.BasketLoyaltyRewardsBinding
import app.ui3.setVisible
import app.loyalty.ui.LoyaltyRewardAdapter

class BasketLoyaltyRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = BasketLoyaltyRewardsBinding.inflate(LayoutInflater.from(context), this)

    var listener: (LoyaltyReward) -> Unit = {}

    /**
     * The lambda reads listener whenever the adapter runs it, so assigning listener after
     * construction still takes effect.
     */
    private val rewardAdapter = LoyaltyRewardAdapter { listener }

    init {
        orientation = VERTICAL
        binding.rewardsRecycler.adapter = rewardAdapter
        binding.rewardsRecycler.layoutManager = LinearLayoutManager(context)
        (binding.rewardsRecycler.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        // Links the pager controls to the recycler so they track its scrolling.
        binding.viewPagerControls.attachRecyclerView(binding.rewardsRecycler)
    }

    fun updateRewards(
        rewards: List<LoyaltyReward>,
        appliedRewards: List<LoyaltyReward>,
        rewardsVisible: Boolean
    ) {
        setVisible(this, rewardsVisible, true)
        // Passes the applied rewards separately, so the adapter can show which rewards are already
        // used.
        rewardAdapter.updateRewards(rewards, appliedRewards)
    }
}
