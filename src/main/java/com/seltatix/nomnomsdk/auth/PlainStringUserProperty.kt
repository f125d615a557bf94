package com.seltatix.nomnomsdk.auth

import app.userprops.UserProperty

/**
 * Nullable string user property whose value starts as null.
 */
class PlainStringUserProperty protected constructor() : UserProperty<String?>(null)
