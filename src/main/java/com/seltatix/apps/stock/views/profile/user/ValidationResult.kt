/*
 * Merges another field's ValidationResult into an accumulated one via combine, keeping
 * UserProperty as the type so results of different property types can be chained.
 */
package com.seltatix.apps.stock.views.profile.user

import app.drabelio.model.UserProperty
import app.auth.method.ValidationResult

fun <T : UserProperty> ValidationResult<UserProperty>.combineWith(validationResult: ValidationResult<T>): ValidationResult<UserProperty> {
	return combine(validationResult)
}
