package app.ui

import channel.ChannelMode
import channel.EventChannel

class ServiceHolder {

    companion object {
        /**
         * The app's one event channel; callers create it on first use, or getInstance() does.
         */
        @JvmField
        var instance: EventChannel? = null

        @JvmStatic
        fun getInstance(): EventChannel = instance ?: ServiceHolder().BaseServiceBinder().also { instance = it }

        @JvmStatic
        fun instance(): EventChannel = getInstance()

        val bus: EventChannel get() = getInstance()
    }

    /**
     * Being inner, each binder holds a reference to its enclosing holder.
     */
    inner class BaseServiceBinder : EventChannel(ChannelMode.DEFAULT)
}
