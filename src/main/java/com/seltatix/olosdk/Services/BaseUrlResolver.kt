/*
 * Strategy for choosing the base URL per endpoint; the built-in default returns the given host
 * unchanged for every endpoint.
 */
package com.seltatix.olosdk.Services

import app.api.Endpoint

interface BaseUrlResolver
{
    fun resolveBaseUrl(initialHost: String, endpoint: Endpoint): String

    object DefaultBaseUrlResolver : BaseUrlResolver
    {
        override fun resolveBaseUrl(initialHost: String, endpoint: Endpoint): String
        {
            return initialHost
        }
    }
}
