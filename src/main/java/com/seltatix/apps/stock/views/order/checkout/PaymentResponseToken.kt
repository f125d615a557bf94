/*
 * Gson type token that captures BasketNotTrustedError as the target type for deserialization.
 */
package com.seltatix.apps.stock.views.order.checkout

import com.google.gson.reflect.TypeToken
import app.order3.BasketNotTrustedError

class PaymentResponseToken internal constructor() : TypeToken<BasketNotTrustedError>()
