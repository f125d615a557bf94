package app.galberia.checkin

import galberia.GalberiaCheckinResponse

/**
 * Represents the result of Galberia [CheckinService.checkIn] operation.
 *
 * Use this class to access your user`s checkin parameters.
 */
data class GalberiaCheckinResult internal constructor(
    internal val checkinId: Long,
    private val raw: GalberiaCheckinResponse
)
