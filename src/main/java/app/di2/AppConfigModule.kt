package app.di2

import android.content.Context
import com.redrobin.appstore.R
import app.order3.ApiKeys
import app.order3.Environment2
import app.order3.XorCipher
import com.seltatix.apps.stock.DrabeLioApplication

class AppConfigModule {
    fun getDrabeLioApiUrl(context: Context): String {
        return context.getString(R.string.drabelioApiUrl)
    }

    fun getAppStoreLink(context: Context): String {
        return context.getString(R.string.appstore_page_link)
    }

    /**
     * This returns ApiKeys.appClientId, unlike getDrabeLioApiUrl, which reads a string resource.
     */
    fun getClientId(apiConfiguration: ApiKeys): String {
        return apiConfiguration.appClientId
    }

    fun createApiConfiguration(
        obfuscator: XorCipher,
    ): ApiKeys {
        // The environment is fixed to Environment2.PROD; no parameter selects another.
        return ApiKeys(
            environment = Environment2.PROD,
            obfuscator = obfuscator,
        )
    }

    fun createObfuscator(): XorCipher {
        // The cipher is built from DrabeLioApplication's fully qualified class name, so renaming
        // or moving that class changes its input.
        return XorCipher(DrabeLioApplication::class.qualifiedName)
    }
}
