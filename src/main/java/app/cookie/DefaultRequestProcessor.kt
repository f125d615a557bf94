/*
 * Decides whether a request or URL should be intercepted or retried, and builds the header map and
 * HttpCookie lists sent with requests. Header and cookie values come from the PxState session (its
 * policy, app id and stored cookies), from values read through DoctorPrefs and PXSessionsManager,
 * and from the device info passed in. createCookies and createMobileDataCookies both go through
 * createCookie, so their cookies get the same domain and path rules. buildHeaders passes its
 * result through mergeMaps, and uses xorBase64 only for some collector states. The class keeps no
 * state of its own; each call works from its arguments and the shared stores it reads.
 */
package app.cookie

import android.os.Build
import app.client.ClientInfo
import app.constants.HeaderNames
import app.constants.HeaderValues
import app.constants.UrlConstants
import app.density.Cookie
import app.density.SessionCookies
import app.encoding.Base64Encoder
import app.pinning.CollectorStateType
import app.response.EnumHelper
import app.response.ParsedResponse
import app.storage.DoctorPrefs
import app.storage.LogLevel
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
import com.evreren.mobile_sdk.session.PXSessionsManager
import java.net.HttpCookie
import java.net.URL
import org.json.JSONObject
import session.AppInfo
import session2.PxState

class DefaultRequestProcessor : RequestProcessor {

    /**
     * Returns the parsed response only when the JSON parses and has non-null content; malformed
     * JSON, or any exception thrown while building ParsedResponse, gives null just as missing
     * content does.
     */
    override fun parseResponse(response: String): ParsedResponse? {
        try {
            val parsedResponse = ParsedResponse(JSONObject(response))
            if (parsedResponse.content != null) {
                return parsedResponse
            }
        } catch (e: Exception) {
            // do nothing
        }

        return null
    }

    override fun buildHeaders(
        session: PxState,
        tokenHeader: String?,
        deviceInfo: ClientInfo?,
        collectorCommunicationStateType: CollectorStateType,
        pxUUID: String
    ): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers[HeaderNames.get(7)] = HeaderValues.get(7)

        // Optional values are added only when present, so a null device info or app info just
        // leaves those keys out.
        deviceInfo?.appInfo?.appVersion?.let {
            headers[HeaderNames.get(8)] = it
        }
        headers[HeaderNames.get(6)] = EvreRen.sdkVersion()
        // Reads the value stored for the session's app id; nothing is added when none has been
        // stored.
        DoctorPrefs.read(LogLevel.VID, session.appId)?.let {
            headers[HeaderNames.get(9)] = it
        }
        headers[HeaderNames.get(10)] = PXSessionsManager.g
        deviceInfo?.appInfo?.deviceFingerprint?.let {
            headers[HeaderNames.get(11)] = it
        }
        deviceInfo?.appInfo?.bundleId?.let {
            headers[HeaderNames.get(12)] = it
        }

        // Only FAILED and COLLECTOR_ENFORCED add this header, each XOR-encoding pxUUID with a
        // different key; every other state sends no such header.
        when (collectorCommunicationStateType) {
            CollectorStateType.FAILED -> headers[HeaderNames.get(13)] =
                xorBase64(pxUUID, HeaderValues.get(4))
            CollectorStateType.COLLECTOR_ENFORCED -> headers[HeaderNames.get(13)] =
                xorBase64(pxUUID, HeaderValues.get(5))
            else -> Unit
        }

        // The header under HeaderNames.get(4) takes the first available of: the session's primary
        // cookie value, a non-empty tokenHeader, or the fixed HeaderValues.get(3). An empty
        // tokenHeader counts as absent.
        val sessionHeader = session.session?.primaryCookie()?.toCookieValue()
        // Because of mergeMaps, if headers already held the same key, the two values would be
        // joined rather than one replacing the other.
        return mergeMaps(
            headers,
            when {
                sessionHeader != null -> hashMapOf(HeaderNames.get(4) to sessionHeader)
                tokenHeader != null && tokenHeader.isNotEmpty() -> hashMapOf(HeaderNames.get(4) to tokenHeader)
                else -> hashMapOf(HeaderNames.get(4) to HeaderValues.get(3))
            }
        )
    }

    override fun createCookies(
        url: String,
        session: PxState,
        deviceInfo: AppInfo
    ): ArrayList<HttpCookie> {
        val cookies = ArrayList<HttpCookie>()
        // Each entry's ordinal picks a list of cookie names and a list of values of matching
        // position: 0 the value stored under LogLevel.VID, 1 one cookie per session cookie, 2 and
        // 3 fixed values.
        EnumHelper.values(4)
            .forEach {
                val cookiesList = session.session?.cookies ?: arrayListOf()
                // An ordinal outside 0..3 throws NoWhenBranchMatchedException and aborts the whole
                // call.
                val keys = when (EnumHelper.ordinal(it)) {
                    0 -> arrayListOf("_pxvid")
                    1 -> cookiesList.map { c ->
                        c.name
                    }
                    2 -> arrayListOf("_pxwvm")
                    3 -> arrayListOf("_pxhd")
                    else -> throw NoWhenBranchMatchedException()
                }
                val values = when (EnumHelper.ordinal(it)) {
                    0 -> DoctorPrefs.read(
                        LogLevel.VID,
                        session.appId
                    )?.let { vid -> arrayListOf(vid) } ?: arrayListOf()

                    1 -> cookiesList.map { c ->
                        c.token
                    }
                    2 -> arrayListOf("1")
                    3 -> arrayListOf("")
                    else -> throw NoWhenBranchMatchedException()
                }
                // Cookies are added only when the lists match in length; for example, ordinal 0
                // with nothing stored gives 1 key and 0 values, so no _pxvid cookie is made.
                if (keys.size == values.size) {
                    keys.indices.forEach { i ->
                        cookies.add(
                            createCookie(
                                url,
                                keys[i],
                                values[i]
                            )
                        )
                    }
                }
            }

        return cookies
    }

    override fun createMobileDataCookies(url: String, session: PxState, deviceInfo: AppInfo): ArrayList<HttpCookie> {
        val cookies = ArrayList<HttpCookie>()
        // The value is the Base64 JSON from encodeDeviceFingerprint, scoped to the url's host by
        // createCookie.
        cookies.add(createCookie(url, "_px_mobile_data", encodeDeviceFingerprint(session, deviceInfo)))
        return cookies
    }

    /**
     * Retries only when all three hold: the policy asks for intercept-and-retry, the original
     * response counts as a solved-challenge error, and the doctor check is off.
     */
    override fun shouldRetryRequest(session: PxState, originalRequestResponse: String): Boolean {
        return session.policy.urlRequestInterceptionType == PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST
                && EvreRen.isChallengeSolvedError(originalRequestResponse) && !session.policy.doctorCheckEnabled
    }

    override fun shouldInterceptRequest(session: PxState): Boolean {
        // The when has no else, so a new interception type will not compile until it is handled
        // here; every type except NONE intercepts.
        return when (session.policy.urlRequestInterceptionType) {
            PXPolicyUrlRequestInterceptionType.NONE -> false
            PXPolicyUrlRequestInterceptionType.INTERCEPT_WITH_DELAYED_RESPONSE -> true
            PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST -> true
            PXPolicyUrlRequestInterceptionType.INTERCEPT -> true
        }
    }

    override fun shouldInterceptUrl(url: URL, session: PxState, source: RequestSource): Boolean {
        // Hosts containing "evreren.net" are never intercepted, whatever the policy.
        if (url.host.contains("evreren.net")) return false
        // Only native requests are dropped under a NONE policy; other sources still fall through
        // to the domain check.
        if (source == RequestSource.NATIVE &&
            session.policy.urlRequestInterceptionType == PXPolicyUrlRequestInterceptionType.NONE
        ) {
            return false
        }
        return session.policy.domains(session.appId).let { domains ->
            when {
                // An empty domain list intercepts every host.
                domains.isEmpty() -> true
                else -> {
                    domains.any {
                        // A host matches when the domain is a suffix of it: host api.example.com
                        // against domain example.com has common suffix example.com, which equals
                        // the domain.
                        url.host.commonSuffixWith(it) == it
                    }
                }
            }
        }
    }

    override fun encodeDeviceFingerprint(session: PxState, deviceInfo: AppInfo): String {
        val json = JSONObject()
        // putOpt skips a null fingerprint, so the result then encodes an empty object.
        json.putOpt("mobile_device_fp", deviceInfo.deviceFingerprint)
        // API 26 and later use java.util.Base64; older versions use android.util.Base64 with
        // NO_WRAP, so both paths give one unwrapped line.
        val x = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.util.Base64.getEncoder().encodeToString(json.toString().toByteArray())
        } else {
            String(
                android.util.Base64.encode(
                    json.toString().toByteArray(),
                    android.util.Base64.NO_WRAP
                )
            )
        }
        return x
    }

    /**
     * XORs the UTF-8 bytes of text with the key bytes repeated in a cycle, then Base64-encodes the
     * result, which has as many bytes as text. For a 5-byte text and a 2-byte key, key bytes
     * 0,1,0,1,0 are used. An empty key makes the modulo throw ArithmeticException.
     */
    fun xorBase64(text: String, key: String): String {
        val textBytes = text.toByteArray()
        val keyBytes = key.toByteArray()
        val bytes = ByteArray(textBytes.size)
        bytes.indices.forEach {
            bytes[it] = (textBytes[it].toInt().xor(keyBytes[it % keyBytes.size].toInt())).toByte()
        }
        return Base64Encoder.encode(bytes)
    }

    fun createCookie(url: String, key: String, value: String): HttpCookie {
        // The cookie domain is the url's host with each occurrence of UrlConstants.get(1) followed
        // by get(2) collapsed to get(2); URL throws MalformedURLException for a url it cannot
        // parse.
        val host = URL(url).host.replace(UrlConstants.get(1) + UrlConstants.get(2), UrlConstants.get(2))
        return HttpCookie(key, value).apply {
            // Version 0 with path / makes the cookie apply to every path on the host.
            version = 0
            path = "/"
            domain = host
        }
    }

    // Joins the values of both maps per key, skipping missing ones
    fun mergeMaps(
        left: HashMap<String, String>,
        right: HashMap<String, String>
    ): HashMap<String, String> {
        // Keys keep left-then-right order in the returned LinkedHashMap. The set drops duplicates,
        // so equal values appear once: left a=1 and right a=2 gives "1, 2", while a=1 in both
        // gives "1".
        val keys = left.keys + right.keys
        return keys.associateBy({ it }, { key ->
            setOf(left[key], right[key]).filterNotNull().joinToString()
        }).toMap(LinkedHashMap())
    }
}
