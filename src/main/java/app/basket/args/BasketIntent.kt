package app.basket.args

/**
 * Something the guest does to the basket's lines; handled by BasketViewModel.onBasketChange.
 */
interface BasketIntent
