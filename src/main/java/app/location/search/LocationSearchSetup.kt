/*
 * Pairs a search page state with a schedule-required flag, and is Java-serializable.
 */
package app.location.search

import com.seltatix.drabelio.feature.location.search.pages.SearchPageState
import java.io.Serializable

data class LocationSearchSetup(val screen: SearchPageState, val requiresSchedule: Boolean) :
    Serializable
