/*
 * Gson wrapper holding the messages list, empty when the key is absent.
 */
package galberia

import com.google.gson.annotations.SerializedName

class MessagesResponse(
    @SerializedName("messages") var messages: List<GalberiaMessage> = listOf()
)
