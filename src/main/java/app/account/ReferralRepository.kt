package app.account

/**
 * The referral repository that AppModule provides and LegacyAppComponent's AppRepositories holds; no
 * caller reads anything from it.
 */
interface ReferralRepository
