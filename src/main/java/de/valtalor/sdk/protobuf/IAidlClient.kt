package de.valtalor.sdk.protobuf

import android.content.Context
import android.os.RemoteException
import de.valtalor.aidlconnect.v1.proto.ApiObjects
import de.valtalor.aidlconnect.v1.sdk.aidl.interfaces.IExecuteCommandHandler

/**
 * Binding contract between the SDK and the companion application's service, covering lifecycle,
 * calls to the server and state listeners.
 */
internal interface IAidlClient {

    /**
     * Try to connect to the companion application. Will not do anything if the client service is already bound
     *
     * @param context The context to use for setting up the connection
     *
     * @return true if the connection is set up, false if the client is already bound.
     */
    fun connectToCompanionApp(context: Context): Boolean

    /**
     * This method binds to the service again in case the connection was lost
     *
     * @param context The context to use for setting up the connection
     *
     * @return true if the connection is set up, false if the client is already bound.
     */
    fun ensureConnectionToService(context: Context): Boolean

    /**
     * Get whether or not the [IAidlClient] is bound to the companion application
     *
     * @return true if the service is bound to the companion service
     */
    fun isConnectedToCompanionApp(): Boolean

    /**
     * Make a call to the service (server side) of the application
     *
     * @param requestContent The request to send to the service
     *
     * @return The response from the serverService, or null if there is no service connection or no response.
     */
    @Throws(RemoteException::class)
    fun callServer(requestContent: ApiObjects.Request): ApiObjects.Response?

    /**
     * Disconnect from the service (server side) of the application
     */
    @Throws(RemoteException::class)
    fun disconnectFromCompanionApp(context: Context): Boolean

    /**
     * Register a callback to be invoked when the corresponding service state changes
     */
    fun registerServerStateCallback(callback: IAidlClientCallback)

    /**
     * Unregister a callback for service state changes.
     */
    fun unregisterServerStateCallback(callback: IAidlClientCallback)

    /**
     * The [IExecuteCommandHandler] to be used when executing commands from the companion application
     */
    var executeCommandHandler: IExecuteCommandHandler

}
