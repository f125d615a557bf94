/*
 * Lists gender values as GenderType: male, female and UNKNOWN.
 */
package app.model

import app.drabelio.model.GenderType

enum class Gender : GenderType {
    MALE,
    FEMALE,
    UNKNOWN;
}
