/*
 * Lists perks from the list given at construction, each row with an icon, a title and a
 * description with bold-tag styling. Rows are inflated from item_bottomless_perk. Each perk's icon
 * name is resolved through a fixed map of six names to drawables, falling back to the logo.
 */
package app.perks.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui4.TextFormatter
import perks.PerkInfo
import com.redrobin.appstore.R

class PerkAdapter(private val perks: List<PerkInfo>) : RecyclerView.Adapter<PerkAdapter.PerkViewHolder>() {

    /**
     * The three views are looked up once when the holder is created, so binding a row needs no
     * further findViewById calls.
     */
    class PerkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.imageIcon)
        val titleView: TextView = view.findViewById(R.id.textTitle)
        val descView: TextView = view.findViewById(R.id.textDesc)
    }

    /**
     * Keys must equal perk.icon exactly; a name missing from the map gets ic_logo.
     */
    private val iconResources = mapOf(
        "ic_dollar_one_reward" to R.drawable.ic_dollar_one_reward,
        "ic_birthday_fun" to R.drawable.ic_birthday_fun,
        "ic_exclusive_member" to R.drawable.ic_exclusive_member,
        "ic_free_appetizer" to R.drawable.ic_free_appetizer,
        "ic_ten_dollar_note" to R.drawable.ic_ten_dollar_note,
        "ic_vip_pass" to R.drawable.ic_vip_pass
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerkViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bottomless_perk, parent, false)
        return PerkViewHolder(v)
    }

    override fun onBindViewHolder(holder: PerkViewHolder, position: Int) {
        val perk = perks[position]
        holder.titleView.text = perk.title
        // The description goes through TextFormatter.styleBoldTags with the tenso_bold font
        // resource and the row's context.
        holder.descView.text = TextFormatter.styleBoldTags(perk.description, holder.itemView.context,R.font.tenso_bold)
        // For example, "ic_vip_pass" gives R.drawable.ic_vip_pass, while a name absent from the
        // map gives ic_logo.
        val icon = iconResources[perk.icon] ?: R.drawable.ic_logo // fallback
        // A zero resource id also falls back to ic_logo.
        holder.iconView.setImageResource(
            if (icon != 0) icon else R.drawable.ic_logo
        )
    }

    override fun getItemCount(): Int = perks.size
}
