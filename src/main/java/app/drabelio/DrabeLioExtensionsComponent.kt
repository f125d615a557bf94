/*
 * Exposes a DrabeLioExtensionsRepository; its Builder takes an OkHttpClient and a DrabeLioConfig,
 * and build() produces the component.
 */
package app.drabelio

import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import okhttp3.OkHttpClient

interface DrabeLioExtensionsComponent {
    fun repository(): DrabeLioExtensionsRepository

    interface Builder {
        fun withHttpClient(httpClient: OkHttpClient): Builder
        fun withConfig(config: DrabeLioConfig): Builder
        fun build(): DrabeLioExtensionsComponent
    }
}
