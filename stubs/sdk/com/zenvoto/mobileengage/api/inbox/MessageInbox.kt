// Stand-in for the marketing SDK's message inbox (not a public package): holds the messages its push handler delivers.
package com.zenvoto.mobileengage.api.inbox

import android.os.Handler
import android.os.Looper
import com.zenvoto.mobileengage.api.action.ActionModel

data class Message(
    val id: String,
    val title: String?,
    val body: String?,
    val receivedAt: Long,
    val tags: List<String>?,
    val actions: List<ActionModel>?,
    val imageUrl: String? = null
)

class InboxResult(val messages: List<Message>)

/** Either a result or the error that stopped it. */
class Try<T>(val result: T?, val errorCause: Throwable?)

class MessageInbox {
    private val messages = mutableListOf<Message>()

    /** Answers on the main thread with the messages held, newest first. */
    fun fetchMessages(resultListener: (Try<InboxResult>) -> Unit) {
        val result = InboxResult(synchronized(messages) { messages.sortedByDescending { it.receivedAt } })
        Handler(Looper.getMainLooper()).post { resultListener(Try(result, null)) }
    }

    fun addTag(tag: String, messageId: String) = synchronized(messages) {
        messages.replaceAll { if (it.id == messageId && tag !in it.tags.orEmpty()) it.copy(tags = it.tags.orEmpty() + tag) else it }
    }

    /** A message delivered again under the same id replaces the earlier one. */
    fun add(message: Message) = synchronized(messages) {
        messages.removeAll { it.id == message.id }
        messages.add(message)
    }

    fun clear() = synchronized(messages) { messages.clear() }
}
