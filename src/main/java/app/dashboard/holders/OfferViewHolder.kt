/*
 * Renders one loyalty offer card with its exclusivity badge, title, description, image and expiry,
 * plus two click targets. The factory inflates the layout and passes in the two lambdas. bindOffer
 * then sets every view it touches and calls the matching lambda with the bound offer on a tap.
 */
package app.dashboard.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RewardItemBinding
import app.delivery2.isAppExclusive
import app.delivery2.isDineInExclusive
import app.loyalty.AppLoyaltyOffer
import app.order3.AppHelper
import app.order3.DateFormatter
import com.redrobin.appstore.R
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.DrabeLioApplication

class OfferViewHolder(
        private val binding: RewardItemBinding,
        private val onViewDetailsClick: (AppLoyaltyOffer) -> Unit,
        private val onStartOrderClick: (AppLoyaltyOffer) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    private var currentOffer: AppLoyaltyOffer? = null

    fun bindOffer(offer: AppLoyaltyOffer) {
        currentOffer = offer

        // App-exclusive takes precedence: an offer flagged both ways shows only the app-exclusive
        // badge. An offer with neither flag hides the badge with GONE, so it takes no space.
        if (offer.metaData.isAppExclusive()) {
            binding.appExclusiveImage.visibility = View.VISIBLE
            binding.appExclusiveImage.setImageResource(R.drawable.app_exclusive_reward)
        } else {
            if (offer.metaData.isDineInExclusive()) {
                binding.appExclusiveImage.visibility = View.VISIBLE
                binding.appExclusiveImage.setImageResource(R.drawable.dine_in_exclusive_reward)
            } else {
                binding.appExclusiveImage.visibility = View.GONE
            }
        }

        binding.rewardTitle.text = offer.title
        binding.rewardDescription.text = offer.shortDescription
        val imageURL = offer.previewImageUrl

        //Only load the image when a network connection is available.
        if (AppHelper.isNetworkAvailable(binding.root.context) && imageURL != null && imageURL.isNotEmpty()) {

            // This runs only when the network is up and the URL is non-null and non-empty;
            // otherwise the default image is set directly. The placeholder shows while loading,
            // and a failed load also ends on the default image.
            Picasso.with(DrabeLioApplication.appContext).load(offer.previewImageUrl)
                    .error(R.drawable.default_image_burger_rewards)
                    .placeholder(R.drawable.img_loading_place_holder)
                    .into(binding.rewardImageIcon)

        } else {
            binding.rewardImageIcon.setImageResource(R.drawable.default_image_burger_rewards) //set the default image
        }

        // The button starts an order, while a tap anywhere else on the card opens the offer's
        // details.
        binding.rewardDetailsButton.setOnClickListener { onStartOrderClick(offer) }
        binding.mainContainer.setOnClickListener { onViewDetailsClick(offer) }
        binding.mainContainer.contentDescription = offer.title

        // Cleared first so a recycled card shows no expiry when expirationTime is null or
        // formatDate returns null.
        binding.expiryDate.text = ""
        offer.expirationTime?.let {
            DateFormatter.formatDate(it, "MM/dd/yyyy")?.let {
                // The date, formatted as MM/dd/yyyy, is passed as the format argument of the
                // string resource.
                binding.expiryDate.text = binding.root.context.getString(R.string.dine_in_exclusive_expiration, it)
            }
        }
    }

    companion object Factory {

        @JvmStatic
        fun create(parent: ViewGroup, onViewDetailsClick: (AppLoyaltyOffer) -> Unit,
                   onStartOrderClick: (AppLoyaltyOffer) -> Unit) : OfferViewHolder {
            val binding = RewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return OfferViewHolder(binding, onViewDetailsClick, onStartOrderClick)
        }
    }

}
