/*
 * Suspending contract that submits one check-in and returns its result.
 */
package app.galberia.checkin

interface CheckinService {
    suspend fun checkIn(galberiaCheckin: Checkin): GalberiaCheckinResult
}
