package app.account

/**
 * The basket repository that AppModule provides and LegacyAppComponent's AppRepositories holds; no
 * caller reads anything from it.
 */
interface BasketRepository
