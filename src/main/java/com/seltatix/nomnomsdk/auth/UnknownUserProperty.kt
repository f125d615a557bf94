package com.seltatix.nomnomsdk.auth

import app.userprops.UserProperty
import com.seltatix.olosdk.Services.ApiClient

/**
 * User property holding a nullable ApiClient, starting as null.
 */
class UnknownUserProperty protected constructor() : UserProperty<ApiClient?>(null)
