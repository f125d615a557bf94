package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.args.WorldPayIds
import com.google.gson.Gson
import en.e0_2

object WorldPayIdsParser : (e0_2) -> WorldPayIds {
    override fun invoke(it: e0_2): WorldPayIds {
        // Gson fills the WorldPayIds fields from the JSON returned by l().
        return Gson().fromJson(it.l(), WorldPayIds::class.java)
    }
}
