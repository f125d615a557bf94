/*
 * Requests WorldPay ids through the extensions repository using WorldPayIdsParser; any failure or
 * null result falls back to WorldPayIds.empty().
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.args.WorldPayIds

internal class WorldPayIdsRequest(private val viewModel: BasketViewModel) {
    suspend operator fun invoke(): WorldPayIds {
        return runCatching {
            viewModel.getExtensionsRepository().generateWorldPayIds(WorldPayIdsParser)
        }.getOrNull() ?: WorldPayIds.empty()
    }
}
