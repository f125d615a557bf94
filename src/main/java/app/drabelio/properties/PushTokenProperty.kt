package app.drabelio.properties

import app.userprops.UserProperty

/**
 * The device's push token as a user property, sent with profile updates.
 */
class PushTokenProperty(value: String) : UserProperty<String>(value)
