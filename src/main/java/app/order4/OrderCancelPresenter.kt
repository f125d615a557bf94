/*
 * Presenter bound to an OrderCancelView that declares no members of its own.
 */
package app.order4

import app.base.BasePresenter

class OrderCancelPresenter : BasePresenter<OrderCancelView>(), OrderSummaryFormatter {

}
