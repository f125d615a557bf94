package app.di2

import app.drabelio.DrabeLioConfig
import app.drabelio.DrabeLioExtensionsComponent
import app.drabelio.DrabeLioExtensionsComponentBuilder
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class ExtensionsModule {
    /**
     * "/" is appended to drabeLioHost so relative paths resolve under it; a host already ending in
     * "/" gets an empty path segment.
     */
    fun provideExtensionsComponent(drabeLioHost: String, client: OkHttpClient): DrabeLioExtensionsComponent = DrabeLioExtensionsComponentBuilder.builder()
        .withHttpClient(client)
        .withConfig(DrabeLioConfig("$drabeLioHost/".toHttpUrl()))
        .build()

    fun provideExtensionsRepository(drabeLioComponent: DrabeLioExtensionsComponent): DrabeLioExtensionsRepository = drabeLioComponent.repository()
}
