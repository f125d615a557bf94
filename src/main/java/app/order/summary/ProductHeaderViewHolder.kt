/*
 * Shows one Product at the top of a list: its name, cost, calories, a description with its
 * available hours, an image, a back arrow and a "show more" control. bind() sets margins, then
 * calls bindPricing and bindDescription, wires the two click listeners and starts the image load.
 * The description is first drawn with its layout's line limit. A check posted to the view's queue
 * then decides whether "show more" is needed. Tapping "show more" lifts the limit and hides the
 * control.
 */
package app.order.summary

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PdpPageHeaderBinding
import app.order3.ProductUtils
import app.order3.ViewLayoutHelper
import app.ui3.ViewUtils
import app.ui4.TextViewUtils
import com.redrobin.appstore.R
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication

/**
 * onBackPressed is the only link back to the owner, and it runs on each tap of the back arrow.
 */
class ProductHeaderViewHolder(
    private val binding: PdpPageHeaderBinding,
    private val onBackPressed: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }
    private val productName = binding.productName
    private val productNameContainer = binding.productNameContainer
    private val productCost = binding.productCost
    private val productCalories = binding.productCalories
    private val productDescription = binding.productDescription
    private val textDivider = binding.textDivider
    private val showMoreContainer = binding.showMoreContainer
    private val backArrowButton = binding.backArrow
    /**
     * Read from the binding on each access instead of being cached in a field like the other
     * views.
     */
    private val productImage: ImageView
        get() = binding.productImage
    private var fullDescription: String? = null

    fun bind(data: Product?) {
        // A null product changes nothing, so the views keep whatever an earlier bind put there.
        data?.apply {
            val adaptiveMargin = ViewLayoutHelper.getAdaptiveMargin(context)
            ViewLayoutHelper.setMargins(productNameContainer, adaptiveMargin, adaptiveMargin)
            ViewLayoutHelper.setMargins(productDescription, adaptiveMargin, adaptiveMargin)
            ViewLayoutHelper.setMargins(productCost, adaptiveMargin, null)
            ViewLayoutHelper.setMargins(showMoreContainer, adaptiveMargin, null)

            // The qualifier is needed because inside apply the bare name productName resolves to
            // the Product's property, not to the view.
            this@ProductHeaderViewHolder.productName.text = data.productName
            bindPricing(data)

            bindDescription(data)
            setupShowMoreClick()
            setupBackClick()

            // The same placeholder drawable is shown while loading and when the load fails.
            Picasso.with(DrabeLioApplication.appContext).load(ProductUtils.productImageUrl(this))
                .placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
                .into(productImage)
        }
    }

    private fun bindPricing(product: Product) {
        productCost.text = ProductUtils.formatCost(product, context)
        // The case is chosen by which strings are present. A base of "250" with no max gives the
        // single-value text, and "250" with "480" gives the range text. An empty base gives no
        // text even when a max is set.
        val caloriesText = when {
            product.baseCalories.isNullOrEmpty() -> ""
            product.maxCalories.isNullOrEmpty() -> context.getString(
                R.string.pdp_product_calories_text,
                product.baseCalories
            )
            else -> context.getString(
                R.string.pdp_product_calories_range_text,
                product.baseCalories, product.maxCalories
            )
        }

        ViewUtils.setVisible(productCalories, caloriesText.isNotEmpty())
        // The divider only shows when both sides are shown: a calories text and a cost above zero.
        ViewUtils.setVisible(textDivider, caloriesText.isNotEmpty() && product.cost > 0)
        ViewUtils.setVisible(productCost, product.cost > 0.0)
        productCalories.text = caloriesText
    }

    private fun bindDescription(product: Product) {
        var descriptionText = product.description
        val startHour = product.startHour
        // Hours from 0 to 24 count as all day and add nothing. For hours from 6 to 11, the two
        // formatted hours are passed to the productAvailability format string.
        if (startHour > 0 || product.endHour < 24) {
            val availabilityText = context.getString(R.string.productAvailability).let { format ->
                String.format(format, formatHour(startHour), formatHour(product.endHour))
            }
            // The availability line goes on its own line below any existing description.
            descriptionText = if (!descriptionText.isNullOrEmpty()) {
                "$descriptionText\n$availabilityText"
            } else {
                availabilityText
            }
        }

        fullDescription = descriptionText
        if (!descriptionText.isNullOrEmpty()) {
            TextViewUtils.show(productDescription)
            productDescription.text = descriptionText
            // The check is deferred because the TextView has no layout to inspect until it is
            // measured.
            scheduleEllipsisCheck()
        } else {
            // With no text, the "show more" control is hidden too, since there is nothing to
            // expand.
            TextViewUtils.hide(productDescription)
            TextViewUtils.hide(showMoreContainer)
        }
    }

    /**
     * 12 maps to noon, and 0 or 24 map to midnight. Other hours below 12 get the am suffix, and
     * the rest use hour % 12 with pm, so 15 becomes "3" plus the pm string.
     */
    private fun formatHour(hour: Int): String {
        return when (hour) {
            12 -> context.getString(R.string.hourNoon)
            0, 24 -> context.getString(R.string.hourMidnight)
            else -> {
                if (hour < 12) "$hour"+itemView.context.getString(R.string.am) else "${hour % 12}"+itemView.context.getString(R.string.pm)
            }
        }
    }

    private fun setupBackClick() {
        // Each bind sets the listener again, and this replaces the one from the previous bind.
        backArrowButton.setOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun setupShowMoreClick() {
        showMoreContainer.setOnClickListener(::onShowMoreClick)
    }

    private fun onShowMoreClick(view: View) {
        expandDescription()
    }

    private fun expandDescription() {
        // Int.MAX_VALUE lines with no ellipsize shows the whole text. The control is then hidden
        // for good, because nothing shows it again until the next description check.
        productDescription.maxLines = Int.MAX_VALUE
        productDescription.ellipsize = null
        TextViewUtils.hide(showMoreContainer)
    }

    private fun scheduleEllipsisCheck() {
        // post runs the check after the pending layout pass, when ellipsis counts are known.
        productDescription.post { updateShowMoreVisibility() }
    }

    // The "show more" control is only shown while the description is ellipsized.
    private fun updateShowMoreVisibility() {
        val layout = productDescription.layout
        // No layout yet means ellipsis can't be measured, so the control stays hidden.
        if (layout == null) {
            TextViewUtils.hide(showMoreContainer)
            return
        }
        // A line counts as cut when its ellipsis count is above zero, and a single such line is
        // enough.
        val hasEllipsis = (0 until layout.lineCount).any { lineIndex ->
            layout.getEllipsisCount(lineIndex) > 0
        }
        if (hasEllipsis) {
            TextViewUtils.show(showMoreContainer)
        } else {
            TextViewUtils.hide(showMoreContainer)
        }
    }
}
