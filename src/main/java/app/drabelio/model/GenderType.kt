package app.drabelio.model

/**
 * The user's gender as kept in the profile (see app.model.Gender).
 */
interface GenderType
