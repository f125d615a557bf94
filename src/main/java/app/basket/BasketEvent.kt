/*
 * Base for basket events; wrap() puts the event inside a Resource.
 */
package app.basket

import resource.Resource

sealed class BasketEvent {
    fun wrap(): Resource<BasketEvent> {
        return Resource(this)
    }
}
