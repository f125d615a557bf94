/*
 * Device fields that UserAgent formats; os defaults to Android.
 */
package app.galberia.config

data class DeviceInfo(
    val os: String = "Android",
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val screenDensity: String,
)
