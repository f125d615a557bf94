/*
 * Declares suspending operations that fetch messages and mark either a batch of messages or a
 * single message as read.
 */
package ui

import galberia.GalberiaMessage

interface MessageRepository {

    suspend fun markMessagesRead(messages: Array<GalberiaMessage>)


    suspend fun getMessages(): List<GalberiaMessage>

    suspend fun markMessageRead(message: GalberiaMessage)


}
