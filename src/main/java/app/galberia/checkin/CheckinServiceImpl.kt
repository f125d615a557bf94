/*
 * Submits a check-in by mapping each Checkin subtype to its own request type and API call, then
 * wraps the response as a GalberiaCheckinResult. Every request gets businessId from the config's
 * clientId, a null terminal, and location fields copied from locationInfo, all left null when
 * there is no locationInfo. HTTP failures are swapped for the error handler's exception.
 */
package app.galberia.checkin

import app.galberia.api.GalberiaApi
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler
import app.galberia.request.BarCodeRequest
import app.galberia.request.CheckinQrRequest
import app.galberia.request.CheckinReceiptRequest
import galberia.GalberiaCheckinResponse
import retrofit2.HttpException

internal class CheckinServiceImpl(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: GalberiaConfig,
    private val galberiaErrorHandler: GalberiaErrorHandler
) : CheckinService {
    /**
     * Only HttpException is translated through galberiaErrorHandler; any other failure from the API
     * call propagates to the caller unchanged.
     */
    override suspend fun checkIn(galberiaCheckin: Checkin): GalberiaCheckinResult = try {
        // The when is an expression over the sealed Checkin, so it must be exhaustive and a new
        // subclass will not compile until it gets a branch here.
        val response = when (galberiaCheckin) {
            is GalberiaBarCodeCheckin -> {
                galberiaApi.createBarcodeCheckin(galberiaCheckin.toBarCodeRequest())
            }
            is GalberiaQrCodeCheckin -> {
                galberiaApi.createQrCodeCheckin(galberiaCheckin.toQrCodeRequest())
            }
            is ReceiptImageCheckin -> {
                galberiaApi.uploadReceiptCheckin(galberiaCheckin.toReceiptRequest())
            }
        }
        response.toResult()
    } catch (e: HttpException) {
        // The mapped exception replaces the HttpException, so callers see the handler's error type
        // instead of the raw HTTP error.
        throw galberiaErrorHandler.toException(e)
    }

    /**
     * The barcode is sent as given, and isManualInput stays null when the caller left it unset.
     */
    private fun GalberiaBarCodeCheckin.toBarCodeRequest(): BarCodeRequest {
        return BarCodeRequest(
            barcode = barCode,
            businessId = galberiaConfig.clientId,
            isManualInput = isManualInput,
            terminal = null,
            latitude = locationInfo?.latitude,
            longitude = locationInfo?.longitude,
            headingAccuracy = locationInfo?.headingAccuracy
        )
    }

    /**
     * The decoded QR text, not an image, is what goes into qrCode.
     */
    private fun GalberiaQrCodeCheckin.toQrCodeRequest(): CheckinQrRequest {
        return CheckinQrRequest(
            qrCode = qrCodeDecoded,
            businessId = galberiaConfig.clientId,
            isManualInput = isManualInput,
            terminal = null,
            latitude = locationInfo?.latitude,
            longitude = locationInfo?.longitude,
            headingAccuracy = locationInfo?.headingAccuracy
        )
    }

    /**
     * Receipt requests carry no isManualInput, unlike the barcode and QR requests.
     */
    private fun ReceiptImageCheckin.toReceiptRequest(): CheckinReceiptRequest {
        return CheckinReceiptRequest(
            receiptImage = receiptUrl,
            businessId = galberiaConfig.clientId,
            terminal = null,
            latitude = locationInfo?.latitude,
            longitude = locationInfo?.longitude,
            headingAccuracy = locationInfo?.headingAccuracy
        )
    }

    /**
     * The result keeps the response's checkinId plus the whole raw response.
     */
    private fun GalberiaCheckinResponse.toResult(): GalberiaCheckinResult {
        return GalberiaCheckinResult(checkinId, this)
    }
}
