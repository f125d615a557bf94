/*
 * Receives one step up or down from a row; no quantity is passed.
 */
package app.order.summary

interface SummaryListener {
    fun onIncrease()
    fun onDecrease()
}
