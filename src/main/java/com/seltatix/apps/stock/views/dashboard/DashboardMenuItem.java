/*
 * Fixed set of dashboard menu entries. Declaration order sets each constant's ordinal, so
 * reordering changes ordinal() values.
 */
package com.seltatix.apps.stock.views.dashboard;

public enum DashboardMenuItem {
    Settings,
    Facebook,
    Twitter,
    Instagram,
    EditProfile,
    Inbox,
    ManagePayments,
    ManageAddresses,
    CloseMenu,
    LogIn,
    SignOut,
    SignUp,
    Offers,
    Rewards,
    RecentOrders,
    FavoriteOrders,
    AccountHistory,
    Faq,
    TermsAndConditions,
    HelpAndSupport,
    WebSite,
    GiftCards,
    WhatsNew

}
