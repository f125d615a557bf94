/*
 * Sealed base for UI events; asEvent wraps the event itself in a Resource.
 */
package com.seltatix.apps.stock.views.profile.user

import resource.Resource

sealed class UiEvent {

    fun asEvent(): Resource<UiEvent> {
        return Resource(this)
    }
}
