package app.loyalty

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import galberia.GalberiaAccountHistoryItem.EventType2

// DEV NOTE: This bind to the gson, so the names are important!
data class AppLoyaltyHistoryItem(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("date")
        val date: DateTime? = null,

        @SerializedName("eventType")
        val eventType: EventType2 = EventType2.Unknown,

        @SerializedName("eventValue")
        val eventValue: String = "",

        @SerializedName("expiration_time")
        val expirationTime: DateTime? = null,

        @SerializedName("description")
        val description: String = ""
)
