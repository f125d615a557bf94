package repositories

import app.account.ReferralRepository

/**
 * The ReferralRepository that AppModule provides.
 */
class ReferralRepositoryImpl : ReferralRepository
