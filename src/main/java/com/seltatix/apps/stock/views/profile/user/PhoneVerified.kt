package com.seltatix.apps.stock.views.profile.user

/**
 * A code was sent by SMS to phoneNumber; PhoneValidationDialog opens code entry for it.
 */
class PhoneVerified(val phoneNumber: String) : DialogState()
