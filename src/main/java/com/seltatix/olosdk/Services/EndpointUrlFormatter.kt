/*
 * Joins a host and an already formatted endpoint path into a full URL; the default implementation
 * concatenates the two, ignoring the endpoint and the extra arguments.
 */
package com.seltatix.olosdk.Services

import app.api.Endpoint

interface EndpointUrlFormatter
{
    object DefaultEndpointUrlFormatter : EndpointUrlFormatter
    {
        override fun formatUrl(initialHost: String, endpoint: Endpoint, endpointFormatted: String, vararg objects: Any): String
        {
            return initialHost + endpointFormatted
        }
    }
    fun formatUrl(initialHost: String, endpoint: Endpoint, endpointFormatted: String, vararg objects: Any): String
}
