package rewards

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.holders.OfferViewHolder
import app.loyalty.AppLoyaltyOffer

/**
 * The user's loyalty offers, one OfferViewHolder each; a tap on the card opens the details, the
 * button starts an order.
 */
class RewardsAdapter(
    private val onViewDetailsClick: (AppLoyaltyOffer) -> Unit,
    private val onStartOrderClick: (AppLoyaltyOffer) -> Unit
) : RecyclerView.Adapter<OfferViewHolder>() {

    private var offers: List<AppLoyaltyOffer> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitOffers(offers: List<AppLoyaltyOffer>) {
        this.offers = offers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder.create(parent, onViewDetailsClick, onStartOrderClick)

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bindOffer(offers[position])
    }

    override fun getItemCount(): Int = offers.size
}
