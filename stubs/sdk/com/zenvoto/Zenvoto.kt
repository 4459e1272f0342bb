// Stand-in for the marketing SDK's entry point (com.zenvoto, not a public package): its message inbox
// and the contact the customer is known by.
package com.zenvoto

import com.zenvoto.mobileengage.api.inbox.MessageInbox

object Zenvoto {
    @JvmStatic
    val messageInbox = MessageInbox()

    /** The contact field and value the signed-in customer is known by; the stand-in keeps them. */
    @JvmStatic
    var contact: Pair<Int, String>? = null

    @JvmStatic
    fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: Any?) {
        contact = contactFieldId to contactFieldValue
    }
}
