package app.order4

/**
 * The order-cancel presenter as AndroidOrderCancelView holds it; OrderCancelPresenter implements it.
 */
interface OrderSummaryFormatter
