/*
 * Holds one flag, default true; JvmOverloads adds a no-argument Java constructor.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class UpdateSelectedModifierOptions @JvmOverloads constructor(
    val isRemoveNestedSelectionFlagOn: Boolean = true
)
