package com.seltatix.apps.stock.views.profile.user

/**
 * The code sent to phoneNumber was approved.
 */
class VerifiedState(val phoneNumber: String) : DialogState()
