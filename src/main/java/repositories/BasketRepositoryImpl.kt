package repositories

import app.account.BasketRepository

/**
 * The BasketRepository that AppModule provides.
 */
class BasketRepositoryImpl : BasketRepository
