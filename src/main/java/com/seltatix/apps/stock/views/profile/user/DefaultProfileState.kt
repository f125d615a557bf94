/*
 * Declares a data-less singleton UiEvent for the default profile state.
 */
package com.seltatix.apps.stock.views.profile.user

object DefaultProfileState : UiEvent()
