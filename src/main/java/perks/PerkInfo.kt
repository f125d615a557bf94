package perks

/**
 * One bottomless-perks tile on the home tab: its title, its description (may hold bold tags) and
 * the name of its icon drawable.
 */
data class PerkInfo(val title: String, val description: String, val icon: String)
