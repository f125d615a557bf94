/*
 * Describes the dashboard chrome a screen asks for: its title, navigation icon, which bars and
 * buttons are shown, the logo click handler and the status bar style. Every field has a default,
 * and @JvmOverloads lets Java callers leave out trailing arguments.
 */
package com.seltatix.stock.ui.dashboard

/**
 * As a data class, equality includes onLogoClicked, so two configs that differ only in their
 * lambda instances compare unequal.
 */
data class DashboardConfig @JvmOverloads constructor(
    val titleConfig: TitleConfig = TitleConfig.TitleConfigEmpty,
    val navIconConfig: NavIconConfig = NavIconConfig(),
    val hasToolbar: Boolean = true,
    val hasBottomBar: Boolean = true,
    val hasCartIcon: Boolean = false,
    val hasCloseButton: Boolean = false,
    val hasClickableLogo: Boolean = false,
    val onLogoClicked: () -> Unit = {},
    val statusBarConfig: StatusBarStyle = StatusBarStyle.Light
) {

    enum class StatusBarStyle {
        Light,
        Dark
    }

    enum class NavIconType {
        DRAWER,
        BACK,
        CLOSE
    }

    // returnHome defaults to true, and only the builder's close-icon method sets it explicitly.
    data class NavIconConfig(
        val navIconType: NavIconType = NavIconType.DRAWER,
        val contentDescription: String = "",
        val returnHome: Boolean = true
    )

    sealed class TitleConfig {
        object TitleConfigEmpty : TitleConfig()
        data class Text(
            val title: String,
            val subTitle: String = ""
        ) : TitleConfig()
    }
}
