package com.seltatix.nomnomsdk.auth

import app.userprops.UserProperty

/**
 * Holds an ApiClient, not a string, and starts as null.
 */
class UnknownUserProperty protected constructor() : UserProperty<ApiClient>(null)
