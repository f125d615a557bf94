/*
 * A stateless singleton implementing ErrorDescription, with no members of its own.
 */
package com.seltatix.apps.stock.views.profile.user

import app.auth.method.ErrorDescription

object SilentRetryCallback: ErrorDescription
