package ui

import galberia.Message2

interface MessageRepository {

    /**
     * Marks every given message read in one batched call.
     */
    suspend fun markMessagesRead(messages: Array<Message2>)


    suspend fun getMessages(): List<Message2>

    suspend fun markMessageRead(message: Message2)


}
