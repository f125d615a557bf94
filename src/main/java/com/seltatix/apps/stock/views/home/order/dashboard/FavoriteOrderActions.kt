package com.seltatix.apps.stock.views.home.order.dashboard

/**
 * Click actions of an order card. Recent-order cards implement the on...Clicked actions, which the
 * card's buttons reach through reorderRequested, modifyOrder, onReorder and questionsAboutOrder;
 * favorite-order cards implement the on...Click actions. An action a card does not handle does
 * nothing.
 */
interface FavoriteOrderActions {
    fun onCallStoreClicked() {}
    fun onStoreMapClicked() {}
    fun onFavoriteClicked() {}
    fun onOrderClicked() {}
    fun onStartReorderClicked() {}
    fun onReorderClicked() {}
    fun onConfirmationClicked() {}

    /** "Order again" button. */
    fun reorderRequested() = onReorderClicked()
    /** "Modify" button of an editable advance order. */
    fun modifyOrder() = onConfirmationClicked()
    /** Favorite icon. */
    fun onReorder() = onFavoriteClicked()
    /** The store phone link under "questions about your order". */
    fun questionsAboutOrder() = onCallStoreClicked()
    fun onOrderCardClick() = onOrderClicked()
    fun onActionButtonClick() = onStartReorderClicked()

    fun onStoreClick() {}
    fun onStoreMapClick() {}
    fun onDetailsClick() {}
    fun onReorderClick() {}
    fun onFavoriteDismiss() {}
    fun onShareClick() {}
    fun onRemoveClick() {}
}
