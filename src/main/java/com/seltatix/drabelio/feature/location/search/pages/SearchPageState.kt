/*
 * Four singleton page states, Serializable so a state can be written out and restored.
 */
package com.seltatix.drabelio.feature.location.search.pages

import java.io.Serializable

sealed class SearchPageState : Serializable {
    object Loading : SearchPageState()
    object Empty : SearchPageState()
    object Failed : SearchPageState()
    object Done : SearchPageState()
}
