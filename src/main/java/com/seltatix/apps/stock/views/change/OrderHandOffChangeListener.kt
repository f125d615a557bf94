package com.seltatix.apps.stock.views.change

import java.io.Serializable

/**
 * Listens for changes to the order hand off information.
 */
interface OrderHandOffChangeListener : Serializable {
    /**
     * Implementations must be serializable, along with any state they hold.
     */
    fun onHandOffChanged()
}
