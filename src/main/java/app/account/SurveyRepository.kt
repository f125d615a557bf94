package app.account

/**
 * The survey repository that AppModule provides and LegacyAppComponent's AppRepositories holds; no
 * caller reads anything from it.
 */
interface SurveyRepository
