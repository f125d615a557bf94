/*
 * Contract for reading and setting whether onboarding has been completed.
 */
package com.seltatix.apps.stock.views.onboarding

interface OnBoardingRepository {
    fun isCompleted(): Boolean
    fun markCompleted()
}
