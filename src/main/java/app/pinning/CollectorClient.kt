/*
 * Builds and sends collector requests through one HTTP client that each instance creates once and
 * reuses. The token request gathers activity, device, app, usage, fingerprint, challenge and
 * account fields into one flat JSON object. It tags that object with an event type, wraps it in a
 * one-element array, Base64-encodes it and posts it as a key=value string, then parses the reply
 * into a SessionResponse. The event report instead puts a small URL-encoded JSON object into the
 * query of a GET and ignores the reply. Both paths go through sendRequest, which only picks the
 * method and copies the headers.
 */
package app.pinning

import android.os.Build
import app.constants.CollectorStrings
import app.constants.HeaderNames
import app.constants.HeaderValues
import app.constants.Separators
import app.constants.StoragePaths
import app.constants.Tags
import app.constants.UrlSuffixes
import app.density.SessionResponse
import app.device.DeviceData
import app.net.ErrorKeys
import app.net.ErrorReporter
import session.AppInfo
import app.utils.sdkVersionLabel
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenErrorCode
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Base64
import kotlin.text.Charsets

class CollectorClient : ModifierRequiredException {

    /**
     * Built once per instance by PinnedClientFactory and shared by every sendRequest call, so all
     * requests from one CollectorClient use the same client configuration.
     */
    private val httpClient = PinnedClientFactory().createClient()

    override suspend fun requestToken(activityContext: ActivityContext, bundle: FingerprintBundle?, accountDefenderMetadata: OrderState?): SessionResponse {
        // The host part comes from StoragePaths.host with the session's app id, so each app id
        // gets its own subdomain. The path ends with UrlSuffixes entry 1, while reportEvent uses
        // entry 2.
        val url = "https://" + StoragePaths.host("collector-%@.", activityContext.session.appId) + "sdk-vendor.example/api/v1/collector" + UrlSuffixes.get(1)
        val body = JSONObject()
        val rd = JSONObject()
        // Maps the reason's enum position onto string entries 29 to 39, one per ordinal; for
        // example, ordinal 3 yields entry 32. An ordinal above 10 throws
        // NoWhenBranchMatchedException, so a new reason needs a new branch here.
        val activity = when (activityContext.activityReason.ordinal) {
            0 -> CollectorStrings.get(29)
            1 -> CollectorStrings.get(30)
            2 -> CollectorStrings.get(31)
            3 -> CollectorStrings.get(32)
            4 -> CollectorStrings.get(33)
            5 -> CollectorStrings.get(34)
            6 -> CollectorStrings.get(35)
            7 -> CollectorStrings.get(36)
            8 -> CollectorStrings.get(37)
            9 -> CollectorStrings.get(38)
            10 -> CollectorStrings.get(39)
            else -> throw NoWhenBranchMatchedException()
        }
        rd.putOpt("PX330", activity)


        // With no bundle this whole block is skipped, so the payload then holds only the activity
        // field, the account fields and the event type.
        bundle?.let {
            // Device info
            val deviceInfoParams = JSONObject()
            // Device fields are written only when the bundle has a config with device info;
            // otherwise deviceInfoParams stays empty and the copy into rd adds nothing.
            val ai = bundle.config?.deviceInfo
            if (ai != null) {
                deviceInfoParams.putOpt("PX1214", ai.px1214)
                deviceInfoParams.put("PX91", ai.px91)
                deviceInfoParams.put("PX92", ai.px92)
                deviceInfoParams.put("PX21215", ai.px21215)
                deviceInfoParams.put("PX316", ai.px316)
                deviceInfoParams.putOpt("PX318", ai.px318.toString())
                deviceInfoParams.putOpt("PX319", ai.px319)
                deviceInfoParams.putOpt("PX320", ai.px320)
                deviceInfoParams.putOpt("PX339", ai.px339)
                deviceInfoParams.put("PX321", ai.px321)
                // Converts the millisecond timestamp to seconds before sending.
                deviceInfoParams.put("PX323", (ai.timestampMillis / 1000))
                deviceInfoParams.put("PX322", CollectorStrings.get(14))
                deviceInfoParams.put("PX337", ai.px337)
                deviceInfoParams.put("PX336", ai.px336)
                deviceInfoParams.put("PX335", ai.px335)
                deviceInfoParams.put("PX334", ai.px334)
                deviceInfoParams.put("PX333", ai.px333)
                deviceInfoParams.put("PX331", ai.px331)
                deviceInfoParams.put("PX332", ai.px332)
                // Flags are sent as string entry 1 or entry 2, not as JSON booleans. The same pair
                // is used for PX442, PX21221 and the enabled flag in reportEvent.
                deviceInfoParams.putOpt("PX421", if (ai.px421Enabled) CollectorStrings.get(1) else CollectorStrings.get(2))
                deviceInfoParams.putOpt("PX442", if (ai.px442Enabled) CollectorStrings.get(1) else CollectorStrings.get(2))

                val gt = mutableListOf<String>()
                // Each item is turned into a string and the list is serialized to JSON text, so
                // PX21218 holds a string containing an array, not a nested array; PX21217 is built
                // the same way.
                ai.px21218Items.asSequence().forEach {
                    gt.add(it.toString())
                }
                deviceInfoParams.putOpt("PX21218", JSONArray(gt).toString())

                val bioEnumerator = mutableListOf<String>()
                ai.px21217Items.asSequence().forEach {
                    bioEnumerator.add(it.toString())
                }
                deviceInfoParams.putOpt("PX21217", JSONArray(bioEnumerator).toString())
                deviceInfoParams.putOpt("PX21221", CollectorStrings.get(1))

                val ati = ai.px317Type
                // Ordinal 0 sends entry 12 and ordinal 1 sends entry 13. A null type falls through
                // the outer elvis to entry 10, and any further ordinal throws.
                ati?.let {
                    val index = it.ordinal
                    when (index) {
                        0 -> {
                            var result = deviceInfoParams.putOpt("PX317", CollectorStrings.get(12))
                            result ?: deviceInfoParams.putOpt("PX317", CollectorStrings.get(10))
                        }
                        1 -> {
                            var result = deviceInfoParams.putOpt("PX317", CollectorStrings.get(13))
                            result ?: deviceInfoParams.putOpt("PX317", CollectorStrings.get(10))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } ?: deviceInfoParams.putOpt("PX317", CollectorStrings.get(10))

                deviceInfoParams.putOpt("PX344", ai.px344 ?: CollectorStrings.get(27))
                val defaultRoute = mutableListOf<String>()
                // An empty value is replaced by entry 27, so PX347 is always a one-element array
                // serialized to text; for example, "" gives a list holding only entry 27.
                if (ai.px347.length == 0) {
                    defaultRoute.add(CollectorStrings.get(27))
                } else {
                    defaultRoute.add(ai.px347)
                }
                deviceInfoParams.putOpt("PX347", JSONArray(defaultRoute).toString())
                val reachability = ai.networkType
                reachability?.let {
                    // Buckets the numeric network type into string entries: 7 gives entry 61, 13
                    // gives entry 63 and 16 falls to entry 60. A null type also ends at entry 60
                    // through the outer elvis.
                    val result: String = when (it.toInt()) {
                        20 -> CollectorStrings.get(64)
                        1, 2, 4, 7, 11 -> CollectorStrings.get(61)
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> CollectorStrings.get(62)
                        13 -> CollectorStrings.get(63)
                        else -> CollectorStrings.get(60)
                    }
                    deviceInfoParams.putOpt("PX343", result)  ?: deviceInfoParams.putOpt("PX343", CollectorStrings.get(60))
                } ?: deviceInfoParams.putOpt("PX343", CollectorStrings.get(60))

                val ga = ai.details
                ga?.let {
                    deviceInfoParams.put("PX415", it.px415)
                    val st = it.px413Code
                    // Codes 1 to 7 map in order to entries 51 to 57, and any other code, including
                    // 0, sends entry 50. The two chains below follow the same pattern with
                    // defaults entry 46 and entry 41; for px416Code, code 3 is not listed and
                    // gives entry 46.
                    var result = if (st == 1)
                        CollectorStrings.get(51)
                    else if (st == 2)
                        CollectorStrings.get(52)
                    else if (st == 3)
                        CollectorStrings.get(53)
                    else if (st == 4)
                        CollectorStrings.get(54)
                    else if (st == 5)
                        CollectorStrings.get(55)
                    else if (st == 6)
                        CollectorStrings.get(56)
                    else if (st == 7)
                        CollectorStrings.get(57)
                    else
                        CollectorStrings.get(50)

                    deviceInfoParams.putOpt("PX413", result)

                    val et = it.px416Code
                    result = if (et == 1)
                        CollectorStrings.get(47)
                    else if (et == 2)
                        CollectorStrings.get(48)
                    else if (et == 4)
                        CollectorStrings.get(49)
                    else
                        CollectorStrings.get(46)

                    deviceInfoParams.putOpt("PX416", result)

                    val ar = it.px414Code
                    result = if (ar == 2)
                        CollectorStrings.get(42)
                    else if (ar == 3)
                        CollectorStrings.get(43)
                    else if (ar == 4)
                        CollectorStrings.get(44)
                    else if (ar == 5)
                        CollectorStrings.get(45)
                    else
                        CollectorStrings.get(41)

                    deviceInfoParams.putOpt("PX414", result)

                    // PX419 is added only when the value is present.
                    it.px419?.let {
                        deviceInfoParams.putOpt("PX419", it)
                    }

                    // Rescales stored integers: 25 tenths become 2.5, and 1500 millis become 1.5.
                    deviceInfoParams.put("PX418", (it.px418Tenths.toFloat() / 10))
                    deviceInfoParams.put("PX420", (it.px420Millis.toFloat() / 1000))
                }
            }
            // Each group is staged in its own JSONObject and its keys are then copied into rd, so
            // the server sees one flat object. A later group with an equal key would overwrite the
            // earlier value.
            deviceInfoParams.keys().forEach {
                rd.putOpt(it as String, deviceInfoParams.get(it))
            }

            // App info
            val appInfoParams = JSONObject()
            val d = bundle.config?.appInfo
            d?.let {
                appInfoParams.putOpt("PX340", "v" + it.sdkVersion)
                appInfoParams.putOpt("PX342", it.px342)
                // The value is wrapped in literal double quotes before it is stored, so the JSON
                // text carries the quotes escaped inside the string.
                appInfoParams.putOpt("PX341", "\"" + it.px341 + "\"")
                appInfoParams.putOpt("PX348", it.px348)
                appInfoParams.put("PX1159", it.px1159)
            }
            appInfoParams.keys().forEach {
                rd.putOpt(it as String, appInfoParams.get(it))
            }

            // Usage info
            val usageInfo = JSONObject()
            val usage = bundle.config?.usageInfo
            usage?.let {
                usageInfo.put("PX345", it.first)
                usageInfo.put("PX351", it.second)
            }
            usageInfo.keys().forEach {
                rd.putOpt(it as String, usageInfo.get(it))
            }

            // Fingerprints
            val i = bundle.fingerprint
            val fingerprintParams = JSONObject()
            fingerprintParams.putOpt("PX326", i.uniqueId)
            fingerprintParams.putOpt("PX327", i.prefix)
            fingerprintParams.putOpt("PX328", i.deviceHash)
            fingerprintParams.keys().forEach {
                rd.putOpt(it as String, fingerprintParams.get(it))
            }

            // Challenge
            val t = bundle.transport
            val rc = bundle.retryCount
            val challengeParams = JSONObject()
            // PX259 needs only a transport, while PX256 also needs that transport's payload. PX257
            // depends only on the retry count and is sent as the decimal text of its Int value.
            if (t != null) {
                challengeParams.put("PX259", t.expiry)
            }
            if (t != null && t.payload != null) {
                challengeParams.putOpt("PX256", t.payload)
            }
            if (rc != null) {
                challengeParams.putOpt("PX257", rc.toInt().toString())
            }
            challengeParams.keys().forEach {
                rd.putOpt(it as String, challengeParams.get(it))
            }

        }

        // Account defender
        val o = accountDefenderMetadata

        val accountDefenderParams = JSONObject()
        // PX1163 and PX1186 are sent only when there is a user id; a missing detail is sent as
        // entry 2.
        o?.let {
            val uid = it.userId
            uid?.let {
                accountDefenderParams.putOpt("PX1163", uid)
                accountDefenderParams.putOpt("PX1186", o.userIdDetail ?: CollectorStrings.get(2))
            }

        }

        // PX1208 and PX21219 are always present; without metadata they hold the texts "[]" and
        // "{}".
        val actionList = (o?.actions?.let {
            JSONArray(it)
        } ?: JSONArray(mutableListOf<String>())).toString()
        accountDefenderParams.putOpt("PX1208", actionList)
        val sortedMap = o?.attributes?.let {
            val actions = JSONObject()
            it.forEach {
                actions.put(it.key, it.value)
            }
            actions.toString()
        } ?: JSONObject().toString()
        accountDefenderParams.putOpt("PX21219", sortedMap)

        accountDefenderParams.keys().forEach {
            rd.putOpt(it as String, accountDefenderParams.get(it))
        }

        // Event type
        val et = o?.let {
            if (it.userId != null) {
                "PX1204"
            } else null
        } ?: if (activityContext.session.storedData == null) {
            bundle.let {
                val ctx = bundle?.transport
                if (ctx == null) {
                    "PX315"
                } else {
                    "PX329"
                }
            }
        } else {
            val result: String
            if (activityContext.activityReason.isEnforced()) {
                result = when (activityContext.activityReason.ordinal) {
                    5 -> "PX21223"
                    else -> "PX21222"
                }
            } else {
                result = "PX325"
            }
            result
        }
        body.putOpt(CollectorStrings.get(15), et)
        body.putOpt(CollectorStrings.get(16), rd)
        // The single event is wrapped in a JSON array string before it is encoded.
        val events = "[" + body.toString() + "]"
        // java.util.Base64 exists only from API 26, so older devices use android.util.Base64;
        // NO_WRAP keeps the output on one line, matching the output of the java encoder.
        val dataBase64 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(events.toByteArray(charset = Charsets.UTF_8))
        } else {
            android.util.Base64.encode(events.toByteArray(charset = Charsets.UTF_8), android.util.Base64.NO_WRAP).toString(charset = Charsets.UTF_8)
        }
        val queryParams = JSONObject()
        queryParams.putOpt(CollectorStrings.get(6), dataBase64)
        queryParams.putOpt(CollectorStrings.get(3), activityContext.pxUUID)
        queryParams.putOpt(CollectorStrings.get(9), activityContext.session.appId)
        queryParams.putOpt(CollectorStrings.get(4), "mobile")
        queryParams.putOpt(CollectorStrings.get(5), "22")

        // putOpt returns the JSONObject itself, so the let result is null only when the context
        // has no referrer; only then is the referrer from stored session data used.
        if (activityContext.referrer?.let {
                return@let queryParams.putOpt(CollectorStrings.get(7), it)
            } == null) {
            // fallback
            activityContext.session.storedData?.let {
                val referrer = it.referrer
                referrer?.let {
                    queryParams.putOpt(CollectorStrings.get(7), it)
                }
            }
        }

        activityContext.origin?.let {
            queryParams.putOpt(CollectorStrings.get(8), it)
        }

        // Before a custom parameter key is added, the substring "custom_param" in it is replaced
        // by entry 19. A key that ends up equal to an existing key overwrites that key's value.
        activityContext.session.customParams.forEach {
            queryParams.putOpt(it.key.replace("custom_param", CollectorStrings.get(19)), it.value)
        }
        // Joins the parameters as key=value pairs with Separators entry 2 between them, and no
        // separator before the first pair.
        val builder = StringBuilder()
        queryParams.keys().forEach {
            if (builder.isNotEmpty()) {
                builder.append(Separators.get(2))
            }
            builder.append(it)
            builder.append("=")
            builder.append(queryParams.get(it))
        }
        val headers = HashMap<String, String>()
        val uaHeader = HashMap<String, String>()
        // The version label is staged in its own map under header entry 3 and then copied, and
        // header entry 1 is set to value entry 2. reportEvent sends the same version header but
        // not the second one.
        uaHeader.put(HeaderNames.get(3), EvreRen.sdkVersionLabel())
        headers.putAll(uaHeader)
        headers[HeaderNames.get(1)] = HeaderValues.get(2)

        // sendRequest returns Any, so the result is cast back to HttpResponse before its body is
        // read as a string.
        return (sendRequest(url, HttpMethodDetails.POST, headers, builder.toString()) as HttpResponse)
                .body<String>()
                .let {
                    try {
                        // A body that is not a JSON object, or that SessionResponse rejects, lands
                        // in the catch block.
                        return@let SessionResponse(JSONObject(it))
                    } catch (e: Exception) {
                        // The raw response and the exception message are reported first. Then a
                        // generic exception carrying the internal-error message is thrown, so
                        // callers see only that message.
                        val map = HashMap<String, String>()
                        map.put(ErrorKeys.get(1), "failed to decode token. response = $it")
                        map.put(ErrorKeys.get(2), e.message ?: "<unknown exception>")
                        ErrorReporter.report(map)
                        throw Exception(EvreRenErrorCode.INTERNAL_ERROR.message())
                    }
                }
    }

    /**
     * Returns the ktor HttpResponse typed as Any and leaves reading it to the caller. A GET
     * ignores body, and a POST throws NullPointerException when body is null.
     */
    suspend fun sendRequest(url: String, method: HttpMethodDetails, requestHeaders: HashMap<String, String>, body: Any?): Any {
        return when (method) {
            HttpMethodDetails.GET -> {
                httpClient.get(url) {
                    headers {
                        // Each map entry becomes one appended header value.
                        requestHeaders.forEach { (key, value) -> append(key, value) }
                    }
                }
            }
            HttpMethodDetails.POST -> {
                httpClient.post(url) {
                    setBody(body!!)
                    headers {
                        requestHeaders.forEach { (key, value) -> append(key, value) }
                    }
                }
            }
        }
    }

    /**
     * Sends a small status report as a GET whose query carries the URL-encoded JSON; the response
     * is not read and nothing is returned.
     */
    suspend fun reportEvent(appId: String, eventType: String, enabled: Boolean, appInfo: AppInfo, deviceData: DeviceData) {
        val body = JSONObject()
        body.putOpt(CollectorStrings.get(58), eventType)
        body.putOpt(CollectorStrings.get(59), if (enabled) CollectorStrings.get(1) else CollectorStrings.get(2))
        body.putOpt(CollectorStrings.get(4), EvreRen.sdkVersionLabel())
        body.putOpt(CollectorStrings.get(9), appId)
        body.putOpt(CollectorStrings.get(24), deviceData.sdkVersion)
        body.putOpt(CollectorStrings.get(26), appInfo.px320)
        body.putOpt(CollectorStrings.get(21), appInfo.reportTag)
        body.putOpt(CollectorStrings.get(23), CollectorStrings.get(14))
        // The charset name comes from Tags entry 1; URLEncoder throws UnsupportedEncodingException
        // if that name is not a supported encoding.
        val encodedBody = URLEncoder.encode(body.toString(), Tags.get(1))
        // After path entry 2 come Separators entry 1, parameter entry 17 fixed at 0, Separators
        // entry 2, and parameter entry 18 holding the encoded JSON.
        val url =  "https://" + StoragePaths.host("collector-%@.", appId) + "sdk-vendor.example/api/v1/collector" + UrlSuffixes.get(2) + Separators.get(1) + CollectorStrings.get(17) + "=0" + Separators.get(2) + CollectorStrings.get(18) + "=" + encodedBody
        val headers = HashMap<String, String>()
        val uaHeader = HashMap<String, String>()
        uaHeader.put(HeaderNames.get(3), EvreRen.sdkVersionLabel())
        headers.putAll(uaHeader)
        // The returned response is discarded, and any exception from the client propagates to the
        // caller.
        sendRequest(url, HttpMethodDetails.GET, headers, null)
        return
    }
}
