package app.drabelio

import okhttp3.OkHttpClient

/**
 * Builds the extensions component from DrabeLioModule, once both the HTTP client and the config
 * are set; the component keeps one repository.
 */
class DrabeLioExtensionsComponentBuilder private constructor() : DrabeLioExtensionsComponent.Builder {
    private var httpClient: OkHttpClient? = null
    private var config: DrabeLioConfig? = null

    override fun withHttpClient(httpClient: OkHttpClient): DrabeLioExtensionsComponent.Builder =
        apply { this.httpClient = httpClient }

    override fun withConfig(config: DrabeLioConfig): DrabeLioExtensionsComponent.Builder = apply { this.config = config }

    override fun build(): DrabeLioExtensionsComponent {
        val module = DrabeLioModule()
        val repository = module.createRepository(
            module.createApi(checkNotNull(config) { "config not set" }, checkNotNull(httpClient) { "httpClient not set" })
        )
        return object : DrabeLioExtensionsComponent {
            override fun repository() = repository
        }
    }

    companion object {
        @JvmStatic
        fun builder(): DrabeLioExtensionsComponent.Builder = DrabeLioExtensionsComponentBuilder()
    }
}
