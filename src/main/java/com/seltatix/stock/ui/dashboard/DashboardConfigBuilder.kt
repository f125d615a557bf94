/*
 * Gathers dashboard settings in mutable fields and turns them into an immutable DashboardConfig.
 * Callers either chain calls and finish with build(), or use the dashboardConfig function, which
 * runs a lambda on a fresh builder and then builds it. The constructor defaults mirror
 * DashboardConfig's, so an untouched builder produces the same defaults.
 */
package com.seltatix.stock.ui.dashboard

import com.seltatix.stock.ui.dashboard.DashboardConfig.NavIconConfig
import com.seltatix.stock.ui.dashboard.DashboardConfig.NavIconType
import com.seltatix.stock.ui.dashboard.DashboardConfig.StatusBarStyle
import com.seltatix.stock.ui.dashboard.DashboardConfig.TitleConfig

class DashboardConfigBuilder(
    private var titleConfig: TitleConfig = TitleConfig.TitleConfigEmpty,
    private var navIconConfig: NavIconConfig = NavIconConfig(),
    private var hasToolbar: Boolean = true,
    private var hasBottomBar: Boolean = true,
    private var hasCartIcon: Boolean = false,
    private var hasCloseButton: Boolean = false,
    private var hasClickableLogo: Boolean = false,
    private var onLogoClicked: () -> Unit = {},
    private var statusBarConfig: StatusBarStyle = StatusBarStyle.Light
) {

    // Fields are passed by position, so their order must match DashboardConfig's constructor. Each
    // call makes a new config from the current fields, so the builder can be changed and built
    // again.
    fun build(): DashboardConfig = DashboardConfig(
        titleConfig,
        navIconConfig,
        hasToolbar,
        hasBottomBar,
        hasCartIcon,
        hasCloseButton,
        hasClickableLogo,
        onLogoClicked,
        statusBarConfig
    )

    // These setters return Unit and cannot be chained, unlike the with* methods below, which use
    // apply to return this builder.
    fun setHasBottomBar(v: Boolean) { this.hasBottomBar = v }
    fun setHasCartIcon(v: Boolean) { this.hasCartIcon = v }
    fun setHasClickableLogo(v: Boolean) { this.hasClickableLogo = v }
    fun setHasCloseButton(v: Boolean) { this.hasCloseButton = v }
    fun setOnLogoClicked(v: () -> Unit = {}) { this.onLogoClicked = v }

    fun withDarkStatusBar() = apply {
        this.statusBarConfig = StatusBarStyle.Dark
    }

    fun withEmptyTitle() = apply {
        this.titleConfig = TitleConfig.TitleConfigEmpty
    }

    // This replaces the whole nav icon config, so returnHome goes back to its default of true and
    // any earlier icon choice is lost; the drawer variant behaves the same way.
    fun withBackNavIcon(
        contentDescription: String = ""
    ) = apply {
        this.navIconConfig = NavIconConfig(navIconType = NavIconType.BACK, contentDescription = contentDescription)
    }

    fun withCloseNavIcon(
        contentDescription: String,
        returnHome: Boolean
    ) = apply {
        this.navIconConfig = NavIconConfig(navIconType = NavIconType.CLOSE, contentDescription = contentDescription, returnHome = returnHome)
    }

    fun withDrawerNavIcon(
        contentDescription: String = ""
    ) = apply {
        this.navIconConfig = NavIconConfig(navIconType = NavIconType.DRAWER, contentDescription = contentDescription)
    }

    fun withTitle(
        title: String
    ) = apply {
        // subTitle takes its empty default, so this clears any subtitle set earlier.
        this.titleConfig = TitleConfig.Text(title = title)
    }

    fun withTitleAndSubTitle(
        title: String,
        subTitle: String
    ) = apply {
        this.titleConfig = TitleConfig.Text(title = title, subTitle = subTitle)
    }
}

// Kotlin builder syntax
inline fun dashboardConfig(init: DashboardConfigBuilder.() -> Unit): DashboardConfig {
    val dashboardConfigBuilder =
        DashboardConfigBuilder()
    // init runs with the builder as receiver, so its methods are called unqualified, and build()
    // runs only afterwards, so the last assignment inside init wins.
    init(dashboardConfigBuilder)
    return dashboardConfigBuilder.build()
}
