/*
 * Builds a fixed, ordered list of six perk entries, each pairing a localized title and description
 * from string resources with an icon name given as a plain string.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import com.redrobin.appstore.R
import perks.PerkInfo

object BottomlessPerks
{
    // Strings are read through the given context on every call, so the list follows that context's
    // locale; icon names reach PerkInfo as raw strings, unchecked at compile time.
    fun getBottomlessPerks(context:Context) = listOf(
     PerkInfo(context.getString(R.string.bottomless_perks_earn_points_title), context.getString(R.string.bottomless_perks_earn_points_description),"ic_dollar_one_reward"),
     PerkInfo(context.getString(R.string.bottomless_perks_reward_title),context.getString(R.string.bottomless_perks_reward_description),"ic_ten_dollar_note"),
     PerkInfo(context.getString(R.string.bottomless_perks_birthday_title),context.getString(R.string.bottomless_perks_birthday_fun_description),"ic_birthday_fun"),
     PerkInfo(context.getString(R.string.bottomless_perks_appetizer_title),context.getString(R.string.bottomless_perks_appetizer_description),"ic_free_appetizer"),
     PerkInfo(context.getString(R.string.bottomless_perks_exclusive_title),context.getString(R.string.bottomless_perks_exclusive_description),"ic_exclusive_member"),
     PerkInfo(context.getString(R.string.bottomless_perks_access_title),context.getString(R.string.bottomless_perks_access_description),"ic_vip_pass"))
}
