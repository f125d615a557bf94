/*
 * Defines the three CacheMode values used here as enum constants.
 */
package app.model

import app.drabelio.model.CacheMode

enum class CachePolicy : CacheMode {
    ORIGINAL,
    CACHE,
    CACHE_PREFERRED
}
