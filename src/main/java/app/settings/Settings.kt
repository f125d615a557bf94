package app.settings

import javax.inject.Inject

/** The app settings the Application holds as an injected field; no caller reads a member of it. */
class Settings @Inject constructor()
