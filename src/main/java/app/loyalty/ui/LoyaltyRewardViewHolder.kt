/*
 * Fills one inflated reward row with an app-exclusive badge, a title, a toggle state and an image.
 * The adapter builds holders only through create and calls bind for each position, and bind sets
 * each of these views on every call, so a recycled row keeps nothing from the reward it showed
 * before.
 */
package app.loyalty.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltyRewardBinding
import app.delivery2.isAppExclusive
import app.order3.isBasketReward
import com.redrobin.appstore.R
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.apps.stock.DrabeLioApplication

class LoyaltyRewardViewHolder private constructor(private val binding: LoyaltyRewardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): LoyaltyRewardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the row to the parent itself.
            val binding = LoyaltyRewardBinding.inflate(inflater, parent, false)
            return LoyaltyRewardViewHolder(binding)
        }
    }

    fun bind(loyaltyReward: LoyaltyReward, isSelected: Boolean) {
        // The icon and its layout are both set in each branch, so a recycled row never keeps the
        // badge of an earlier reward.
        if (loyaltyReward.metaData.isAppExclusive()) {
            binding.appExclusiveIcon.visibility = View.VISIBLE
            binding.appExclusiveLayout.visibility = View.VISIBLE
        } else {
            binding.appExclusiveIcon.visibility = View.GONE
            binding.appExclusiveLayout.visibility = View.GONE
        }

        binding.rewardTitle.text = loyaltyReward.name
        binding.toggleButton.isChecked = isSelected
        // Uses the application context, so the load is not tied to this row's context. A reward
        // with no image URL loads none and shows the placeholder.
        Picasso.with(DrabeLioApplication.appContext)
            .load(loyaltyReward.imageUrl?.ifEmpty { null })
            .placeholder(R.drawable.img_product_image_placeholder)
            .error(R.drawable.img_product_image_placeholder)
            .into(binding.rewardImageIcon)

        // Basket rewards replace the plain name with the formatted title string, filled in with
        // the available quantity, which overrides the title set above.
        if (loyaltyReward.isBasketReward()) {
            binding.rewardTitle.text = itemView.context.getString(
                R.string.loyalty_reward_title,
                loyaltyReward.quantityAvailable
            )
        }
    }
}
