// Stand-in for the marketing SDK's entry point (com.zenvoto, not a public package): its message inbox.
package com.zenvoto

import com.zenvoto.mobileengage.api.inbox.MessageInbox

object Zenvoto {
    @JvmStatic
    val messageInbox = MessageInbox()
}
