package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.args.WorldPayIds
import com.google.gson.Gson
import okhttp3.ResponseBody

object WorldPayIdsParser : (ResponseBody) -> WorldPayIds {
    override fun invoke(it: ResponseBody): WorldPayIds {
        // Gson fills the WorldPayIds fields from the response body's JSON.
        return Gson().fromJson(it.string(), WorldPayIds::class.java)
    }
}
