package app.ui

import channel.ChannelMode
import channel.EventChannel

class ServiceHolder {

    companion object {
        /**
         * Must be assigned before first read, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseServiceBinder
    }

    /**
     * Being inner, each binder holds a reference to its enclosing holder.
     */
    inner class BaseServiceBinder : EventChannel(ChannelMode.DEFAULT)
}
