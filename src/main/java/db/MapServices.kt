/*
 * Declares what the map obtains from its services: modules built from a context and config, an SDK
 * identifier string, telemetry and geofencing consent.
 */
package db

import android.content.Context
import com.mapbox.maps.geofencing.MapGeofencingConsent
import com.mapbox.maps.module.MapTelemetry
import modules.Module
import modules.ModuleConfig

/**
 * Services available to the map.
 */
interface MapServices {
    fun createModules(context: Context, config: ModuleConfig): List<Module>
    fun getSdkIdentifier(context: Context): String
    fun getTelemetry(): MapTelemetry
    fun getGeofencingConsent(): MapGeofencingConsent
}
