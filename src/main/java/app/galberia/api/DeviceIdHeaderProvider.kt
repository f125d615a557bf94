/*
 * Wraps the configured device id in a header; the value is read from config on each call.
 */
package app.galberia.api

import app.galberia.config.GalberiaConfig

internal class DeviceIdHeaderProvider(private val galberiaConfig: GalberiaConfig) {

  fun deviceIdHeader(): Header {
    return Header(DEVICE_ID_HEADER_KEY, galberiaConfig.deviceId)
  }

  private companion object {
    private const val DEVICE_ID_HEADER_KEY = "galberia-app-device-id"
  }
}
