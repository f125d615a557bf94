/*
 * Stateless singleton state; the phone dialog answers it by opening the too-many-requests screen.
 */
package com.seltatix.apps.stock.views.profile.user

object ProceedState : DialogState()
