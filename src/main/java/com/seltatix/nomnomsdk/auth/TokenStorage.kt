package com.seltatix.nomnomsdk.auth

import android.content.Context
import storage.JsonStore
import app.drabelio.request.AuthToken

/**
 * Persists an AuthToken as JSON under a configurable key, with a new AuthToken as default.
 */
class TokenStorage(context: Context, key: String = "drabelio_token_storage") :
    JsonStore<AuthToken>(context, key, AuthToken::class.java, AuthToken())
