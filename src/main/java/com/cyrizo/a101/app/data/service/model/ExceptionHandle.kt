package com.cyrizo.a101.app.data.service.model

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ExceptionHandle {

    companion object {
        enum class ERROR {
            /**
             * The connection was refused by the peer or connection timed out.
             */
            CONNECT_ERROR,

            /**
             * Indicates that IP address of a host could not be determined.
             */
            UNKNOWN,

            /**
             * Signals that a timeout has occurred on a socket read or accept.
             */
            SOCKET_TIMEOUT
        }

        /**
         * Shared mutable state in the companion object; the last classified error persists across
         * calls.
         */
        var error: ERROR = ERROR.CONNECT_ERROR

        /**
         * Throwables other than the three listed, including null, leave error unchanged and return
         * the previous result, initially CONNECT_ERROR.
         */
        fun handleException(e: Throwable?): ERROR {
            when (e) {
                is SocketTimeoutException -> error = ERROR.SOCKET_TIMEOUT
                is ConnectException -> error = ERROR.CONNECT_ERROR
                is UnknownHostException -> error = ERROR.UNKNOWN
            }
            return error
        }
    }
}
