/*
 * Gson-mapped update settings; any key missing from the JSON keeps its default, so both prompts
 * start disabled.
 */
package app.update

import com.google.gson.annotations.SerializedName

data class AppUpdateConfig(

    @SerializedName("android_latest_store_version")
    val androidLatestStoreVersion: String = "0.0.0",

    @SerializedName("force_update")
    val forceUpdate: UpdatePrompt = UpdatePrompt(),

    @SerializedName("update")
    val update: UpdatePrompt = UpdatePrompt()
)
