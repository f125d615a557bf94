/*
 * Implements MessageRepository over GalberiaApi, and every call sends the client id from
 * GalberiaConfig. Each operation catches Retrofit's HttpException and rethrows whatever
 * GalberiaErrorHandler returns for it, so callers see the handler's error rather than the raw HTTP
 * failure; other exceptions pass through unchanged.
 */
package ui

import app.galberia.api.GalberiaApi
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler
import api.model.MessageReadershipRequest
import galberia.GalberiaMessage
import retrofit2.HttpException

class GalberiaMessageRepository(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: GalberiaConfig,
    private val galberiaErrorHandler: GalberiaErrorHandler
):MessageRepository {


    override suspend fun markMessagesRead(messages: Array<GalberiaMessage>) {
        try {

            // joinToString with no arguments separates ids with ", ", so ids 12 and 34 become "12,
            // 34"; an empty array yields an empty string, and the request is still sent.
            val messageIdList = messages
                .map { it.messageId }
                .joinToString ( )

            galberiaApi.markMessagesRead(
                clientId = galberiaConfig.clientId,
                request = MessageReadershipRequest(messageIdList)
            )



        } catch (ex: HttpException) {
            throw galberiaErrorHandler.handle(ex)
        }
    }

    /**
     * Returns only the messages list from the API response.
     */
    override suspend fun getMessages(): List<GalberiaMessage> {
        return try {
            galberiaApi.getMessages(
               clientId = galberiaConfig.clientId
            ).messages
        } catch (e: HttpException) {
           throw galberiaErrorHandler.handle(e)
        }
    }

    override suspend fun markMessageRead(message: GalberiaMessage) {
        try {
            galberiaApi.deleteMessageReadership(
                messageId = message.messageId,
                clientId = galberiaConfig.clientId
            )
        } catch (e: HttpException) {
            throw galberiaErrorHandler.handle(e)
        }    }


}
