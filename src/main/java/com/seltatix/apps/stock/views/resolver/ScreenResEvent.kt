/*
 * Value holding the two flags that decide which start screen is shown.
 */
package com.seltatix.apps.stock.views.resolver

data class ScreenResEvent(
    val isOnBoardingComplete: Boolean,
    val isUpToDate: Boolean,
)
