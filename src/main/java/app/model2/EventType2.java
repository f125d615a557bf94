/*
 * Event names, each paired with a string in val that, as declared here, spells exactly the
 * constant's own name, so val and name() agree for every constant. Nothing else is attached to a
 * constant, so code that needs the event as text can read val directly.
 */
package app.model2;

public enum EventType2 {
    UserAuthenticated("UserAuthenticated"),
    Deeplink("Deeplink"),
    StoresUpdated("StoresUpdated"),

    CardsUpdated("CardsUpdated"),
    NewsItemsUpdated("NewsItemsUpdated"),
    RewardsUpdated("RewardsUpdated"),
    AccountStatusUpdated("AccountStatusUpdated"),
    OrdersUpdated("OrdersUpdated"),
    OrderCancelled("OrderCancelled"),

    BasketCreated("BasketCreated"),
    BasketDeleted("BasketDeleted"),
    BasketUpdated("BasketUpdated"),

    BasketStoreChanged("BasketStoreChanged"),
    BasketSubmitted("BasketSubmitted"),
    MetaDataUpdated("MetaDataUpdated"),
    PromotionsUpdated("PromotionsUpdated"),

    AuthFailure("AuthFailure"),

    DataDownloaded("DataDownloaded"),

    AccountHistoryUpdated("AccountHistoryUpdated"),

    LoyaltyRedemptionUpdated("LoyaltyRedemptionUpdated"),

    BasketClosed("BasketClosed"),
    RichMessagesUpdated("RichMessagesUpdated"),

    StoreCardInvitesUpdated("StoreCardInvitesUpdated"),
    PendingGiftCardStopped("PendingGiftCardStopped"),
    BirthdayClubMembersUpdated("BirthdayClubMembersUpdated"),
    UserOffersUpdated("UserOffersUpdated"),

    UserUnAuthenticatedDownloadStopped("UserUnAuthenticatedDownloadStopped"),
    MenuDownloaded("MenuDownloaded"),
    BasketContinueOrder("BasketContinueOrder"),
    CreditCardUpdated("CreditCardUpdated"),
    RewardReadStatusUpdated("RewardReadStatusUpdated"),
    NewsReadStatusUpdated("NewsReadStatusUpdated"),
    ModifierMaxSelectsExceeded("ModifierMaxSelectsExceeded");

    /**
     * Set once per constant by the constructor; it is public and not final, so code elsewhere can
     * read it without calling name() and can also reassign it.
     */
    public String val;

    EventType2(String s) {
        this.val = s;
    }
}
