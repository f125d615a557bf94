package app.galberia.redemption

import galberia.GalberiaRedemptionDetails

interface RedemptionService {
    /**
     * The Galberia implementation rethrows HTTP failures as whatever the error handler returns.
     */
    suspend fun redeem(redemption: Redemption): GalberiaRedemptionDetails
}
