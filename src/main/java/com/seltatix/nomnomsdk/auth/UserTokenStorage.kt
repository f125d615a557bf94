package com.seltatix.nomnomsdk.auth

import android.content.Context
import com.google.gson.GsonBuilder
import storage.JsonStore

/**
 * Keeps the signed-in DrabeLio user; a blank DrabeLioUser() stands in when none is stored.
 */
class UserTokenStorage(context: Context, key: String = "drabelio_user_storage") :
    JsonStore<DrabeLioUser>(
        context, key, DrabeLioUser::class.java, DrabeLioUser(),
        GsonBuilder().registerTypeAdapter(LocalDateJsonAdapter.type, LocalDateJsonAdapter()).create()
    )
