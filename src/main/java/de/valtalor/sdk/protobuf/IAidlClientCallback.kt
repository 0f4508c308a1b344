package de.valtalor.sdk.protobuf

import android.os.RemoteException

/**
 * Interface for notifying about service state changes
 */
internal interface IAidlClientCallback {

    /**
     * Callback to be invoked on service connection
     */
    @Throws(RemoteException::class)
    fun notifyOnServiceConnected()

    /**
     * Callback to be invoked on service disconnection
     */
    fun notifyOnServiceDisconnected()

}
