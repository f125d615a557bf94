package app.drabelio.model

/**
 * A property of the user's profile (name, email, favourite store, ...); app.userprops.UserProperty
 * carries its value.
 */
interface UserProperty
