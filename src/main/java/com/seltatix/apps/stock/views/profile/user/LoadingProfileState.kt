/*
 * A data-less singleton DialogState; every use shares one instance.
 */
package com.seltatix.apps.stock.views.profile.user

object LoadingProfileState : DialogState()
