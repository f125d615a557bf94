/*
 * Wraps the configured user-agent string in a User-Agent header; the value is read from config on
 * each request.
 */
package app.galberia.api

import app.galberia.config.GalberiaConfig

internal class UserAgentHeaderProvider(private val galberiaConfig: GalberiaConfig) {

  fun userAgentHeader(): Header {
    return Header(USER_AGENT_HEADER_KEY, galberiaConfig.userAgentInfo.userAgent)
  }

  private companion object {
    private const val USER_AGENT_HEADER_KEY = "User-Agent"
  }
}
