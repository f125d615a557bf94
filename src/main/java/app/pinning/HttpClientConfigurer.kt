package app.pinning

import cl.b_2
import en.z_2
import hl.r_2

class HttpClientConfigurer(val pinning: z_2) : (b_2) -> Unit {
    override fun invoke(httpClient: b_2) {
        // Both the retry rules and the pinning engine are attached to every built client.
        httpClient.i(r_2.g, RetryPluginConfig)

        httpClient.b(EngineConfigurer(pinning))
    }
}
