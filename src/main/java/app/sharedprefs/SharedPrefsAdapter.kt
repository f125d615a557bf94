/*
 * Lists shared-preference entries for viewing and editing, all in a single section with one row
 * per entry and no footers. The row kind comes from the entry's original value text. Exactly
 * "true" or "false" gives a boolean row, digits only give a numeric row, and anything else gives a
 * string row. getItemViewType returns layout ids, createItemViewHolder turns each id into the
 * matching holder, and bindSectionItem passes the whole list and the item index to that holder.
 */
package app.sharedprefs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowSharedPrefsNumBinding
import app.databinding.RowSharedPrefsStringBinding
import app.databinding.SharedPrefsBoolBinding
import app.sharedprefs.holders.SharedPrefsBoolViewHolder
import app.sharedprefs.holders.SharedPrefsNumViewHolder
import app.sharedprefs.holders.SharedPrefsStringViewHolder
import com.redrobin.appstore.R
import sections.SectionPosition
import sections.SectionedAdapter

class SharedPrefsAdapter(private val entries: ArrayList<SharedPrefsRepository.SharedPrefEntry>,
                         private val context: Context) : SectionedAdapter() {

  override fun computeSectionCount(): Int {
    return 1
  }

  /**
   * The one section holds every entry.
   */
  override fun getSectionItemCount(section: Int): Int {
    return entries.size
  }

  /**
   * Values are compared to these texts exactly, so "True" or "TRUE" falls through to the other
   * checks.
   */
  private val trueValue = "true"
  private val falseValue = "false"

  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Any view type except the two layout ids below gets a string row.
    return when (viewType) {
      R.layout.row_shared_prefs_bool -> SharedPrefsBoolViewHolder(
          SharedPrefsBoolBinding.inflate(layoutInflater, parent, false))
      R.layout.row_shared_prefs_num -> SharedPrefsNumViewHolder(
          RowSharedPrefsNumBinding.inflate(layoutInflater, parent, false))
      else -> SharedPrefsStringViewHolder(RowSharedPrefsStringBinding.inflate(layoutInflater, parent, false))
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Looks up the entry by the position passed in, using the same rule as getItemType for boolean
    // values.
    return if (entries[position].originalValue == trueValue || entries[position].originalValue == falseValue) {
      R.layout.row_shared_prefs_bool
    } else {
      // "42" gives a numeric row. "-5" and "3.5" give string rows, since '-' and '.' are not
      // digits.
      if (TextUtils.isDigitsOnly(entries[position].originalValue)) R.layout.row_shared_prefs_num else R.layout.row_shared_prefs_string
    }
  }

  override fun bindSectionFooter(viewHolder: RecyclerView.ViewHolder, section: Int) {
  }

  override fun getItemType(indexPath: SectionPosition): Int {
    // This is a separate scheme from getItemViewType: 1 for boolean values, 0 for numbers and
    // strings alike.
    return when (entries[indexPath.itemPosition].originalValue == trueValue || entries[indexPath.itemPosition].originalValue == falseValue) {
      true -> 1
      else -> 0
    }
  }

  override fun bindSectionItem(viewHolder: RecyclerView.ViewHolder, indexPath: SectionPosition) {
    // Each holder gets the full list plus the index, so it can read and update its own entry.
    // Other holder types are left unbound.
    when (viewHolder) {
      is SharedPrefsBoolViewHolder -> {
        viewHolder.bind(entries, indexPath.itemPosition, context)
      }
      is SharedPrefsNumViewHolder -> {
        viewHolder.bind(entries, indexPath.itemPosition, context)
      }
      is SharedPrefsStringViewHolder -> {
        viewHolder.bind(entries, indexPath.itemPosition, context)
      }
    }
  }

  override fun getSectionFooterCount(section: Int): Int {
    // No section has a footer, so the empty bindSectionFooter is never needed.
    return NO_FOOTERS
  }

}
