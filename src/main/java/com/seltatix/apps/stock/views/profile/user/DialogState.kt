/*
 * Sealed root of dialog states; ProceedState is one of its subtypes.
 */
package com.seltatix.apps.stock.views.profile.user

sealed class DialogState
