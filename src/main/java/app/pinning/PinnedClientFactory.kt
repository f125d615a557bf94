package app.pinning

import en.g_2
import en.z_2

class PinnedClientFactory {
    /**
     * Each call builds a new client with its own pinner and retry setup.
     */
    fun createClient(): cl.a_2 {
        val pinningModuleBuilder = z_2.a_2()

        val certificatePinner = g_2.a_2()
            .a("*.collector.example", "sha256/V5L96iSCz0XLFgvKi7YVo6M4SIkOP9zSkDjZ0EoU6b8=")
            .b()

        pinningModuleBuilder.f(certificatePinner)

        return cl.c_2.a(gl.a_2, HttpClientConfigurer(pinningModuleBuilder.d()))
    }
}
