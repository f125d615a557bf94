/*
 * Feeds a spinner of product categories in which position 0 is an extra "all categories" row and
 * positions 1..n map to categories[position - 1]. setCategories and setSelectedPosition replace
 * state and redraw through notifyDataSetChanged. getView builds the collapsed label, and
 * getDropDownView builds each dropdown row with an accessibility description and selection
 * styling. Both inflate a new view on every call and ignore convertView.
 */
package app.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import app.ui3.AccessibilityUtils
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

class CategorySpinnerAdapter(private val context: Context) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var categories: List<ProductCategory> = listOf()
    /**
     * Counts adapter positions, including the leading "all" row, so the default 0 highlights the
     * all-categories entry.
     */
    private var selectedPosition: Int = 0

    fun setSelectedPosition(value: Int) {
        selectedPosition = value
        notifyDataSetChanged()
    }

    fun setCategories(categories: List<ProductCategory>) {
        this.categories = categories
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // The extra slot is for the leading all-categories row; with 3 categories the spinner has
        // 4 rows.
        return categories.size + 1
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.spinner_menu_categories_dropdown, null)
        val textView = view.findViewById<TextView>(R.id.title)
        val mainContainerLayout = view.findViewById<LinearLayout>(R.id.mainContainer)

        var accessibilityDescription = context.getString(R.string.category_spinner_expanded)
        textView.text = this.getCategoryName(position)

        // Position 0 keeps the generic expanded description; only real category rows get a
        // description that names the category.
        if (position > 0 && position <= categories.size) {
            accessibilityDescription =
                context.getString(R.string.category_spinner_collapsed_for_particular_category, categories[position - 1].name)
        }
        AccessibilityUtils.setDescription(mainContainerLayout, accessibilityDescription)

        val textViewColor = androidx.core.content.ContextCompat.getColor(context, R.color.grey_4)
        // Compares adapter positions, so category index i is highlighted when selectedPosition is
        // i + 1.
        if (position == selectedPosition
        ) {
            textView.isSelected = true
            textView.setTextColor(context.getColor(R.color.red_dark))
        } else {
            textView.isSelected = false
            textView.setTextAppearance(R.style.P1)
            textView.setTextColor(textViewColor)
        }
        return view
    }

    override fun getItem(i: Int): Any {
        return Any()
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflater.inflate(R.layout.spinner_menu_categories_selected, null)
        val textView = view.findViewById<TextView>(R.id.title)
        textView.text = this.getCategoryName(position)
        return view
    }

    private fun getCategoryName(position: Int): String {
        // Shifts by one to skip the "all" row, so position 2 reads categories[1]; the !! throws if
        // that category's name is null.
        return if (position == 0) context.getString(R.string.allCategories) else categories[position - 1].name!!
    }
}
