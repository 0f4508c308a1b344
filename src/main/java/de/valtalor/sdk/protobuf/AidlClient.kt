package de.valtalor.sdk.protobuf

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.DeadObjectException
import android.os.IBinder
import android.os.RemoteException
import de.valtalor.aidlconnect.v1.IAidlConnectClient
import de.valtalor.aidlconnect.v1.IAidlConnectServer
import de.valtalor.aidlconnect.v1.proto.ApiObjects
import de.valtalor.aidlconnect.v1.sdk.aidl.interfaces.IExecuteCommandHandler
import de.valtalor.sdk.utils.Logger

/**
 * The implementation of [IAidlClient] which is used for communication between application and the core application
 */
internal class AidlClient : IAidlClient {

    companion object {
        private const val PACKAGE_NAME_COMPANION = "de.valtalor.connect"
        private const val COMPANION_CLASS_NAME = "de.valtalor.core.sdk.SdkService"
    }

    /**
     * Set only by ensureConnectionToService and cleared on explicit disconnect; when null, an
     * unexpected disconnect does not trigger a rebind.
     */
    private var contextToReconnect: Context? = null

    /**
     * The [IExecuteCommandHandler] to be used when executing commands from the companion application
     */
    override lateinit var executeCommandHandler: IExecuteCommandHandler

    private var serviceInterface: IAidlConnectServer? = null

    /**
     * Incoming calls from the server arrive on a binder thread; executeCommandHandler must be
     * assigned before the first call or access throws UninitializedPropertyAccessException.
     */
    private val serviceCallback = object : IAidlConnectClient.Stub() {
        override fun executeClientCommand(bytes: ByteArray): ByteArray {
            Logger.d(bytes)
            val requestBuilder = ApiObjects.Request.parseFrom(bytes)
            return executeCommandHandler.handleCommand(requestBuilder).toByteArray()
        }
    }

    private var isBound: Boolean = false

    private var boundContext: Context? = null

    private fun reconnect() {
        if (!isBound) {
            contextToReconnect?.let {
                setup(it)
            }
        }
    }

    /**
     * A no-op while bound, so repeated calls never stack bindings for the same ServiceConnection.
     */
    private fun setup(context: Context) {
        if (isBound) {
            return
        }
        val intent = Intent()
        intent.component = ComponentName(PACKAGE_NAME_COMPANION, COMPANION_CLASS_NAME)
        // isBound reflects only whether bindService accepted the request; the server interface
        // arrives later in onServiceConnected, so callServer can still return null while this is
        // true.
        isBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        boundContext = context
    }

    @Throws(RemoteException::class)
    private fun notifyServiceConnected() {
        // Iterates over a copy taken under the set's lock, like register and unregister.
        synchronized(serverStateCallbacks) { serverStateCallbacks.toList() }.forEach { it.notifyOnServiceConnected() }
    }

    private fun notifyServiceDisconnected() {
        synchronized(serverStateCallbacks) { serverStateCallbacks.toList() }.forEach { it.notifyOnServiceDisconnected() }
    }

    /**
     * Try to connect to the companion application. Will not do anything if the client service is already bound
     *
     * @param context The context to use for setting up the connection
     *
     * @return true if the connection is set up, false if the client is already bound.
     */
    override fun connectToCompanionApp(context: Context): Boolean {
        if (!isBound) {
            setup(context)
            // Returns true once setup was attempted, even if bindService refused the binding;
            // check isConnectedToCompanionApp for the outcome.
            return true
        }
        return false
    }

    /**
     * This method binds to the service again in case the connection was lost
     *
     * @param context The context to use for setting up the connection
     *
     * @return true if the connection is set up, false if the client is already bound.
     */
    override fun ensureConnectionToService(context: Context): Boolean {
        contextToReconnect = context
        return connectToCompanionApp(context)
    }

    /**
     * Get whether or not the [IAidlClient] is bound to the companion application
     *
     * @return true if the service is bound to the companion service
     */
    override fun isConnectedToCompanionApp(): Boolean {
        return isBound
    }

    /**
     * Make a call to the service (server side) of the application
     *
     * @param requestContent The request to send to the service
     *
     * @return The response from the serverService, or null if there is no service connection or no response.
     */
    @Throws(RemoteException::class)
    override fun callServer(requestContent: ApiObjects.Request): ApiObjects.Response? {
        val response = serviceInterface?.executeServerCommand(requestContent.toByteArray())
        if (response != null) {
            return ApiObjects.Response.parseFrom(response)
        }
        return null
    }

    /**
     * Disconnect from the service (server side) of the application
     */
    @Throws(RemoteException::class)
    override fun disconnectFromCompanionApp(context: Context): Boolean {
        contextToReconnect = null
        if (isBound) {
            // Unregister the callback before unbinding, while the server interface is still
            // usable; after unbind no further calls reach the server.
            serviceInterface?.unregisterCallback(serviceCallback)
            context.unbindService(serviceConnection)
            isBound = false
            boundContext = null
            return true
        }
        return false
    }

    private val serverStateCallbacks: MutableSet<IAidlClientCallback> = mutableSetOf()

    /**
     * Register a callback to be invoked when the corresponding service state changes
     */
    override fun registerServerStateCallback(callback: IAidlClientCallback) {
        // Sets already ignore duplicates, so the contains check does not change the result.
        synchronized(serverStateCallbacks) {
            if (!serverStateCallbacks.contains(callback)) {
                serverStateCallbacks += callback
            }
        }
    }

    /**
     * Unregister a callback for service state changes.
     */
    override fun unregisterServerStateCallback(callback: IAidlClientCallback) {
        synchronized(serverStateCallbacks) {
            serverStateCallbacks -= callback
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Logger.d()
            // The interface is stored before registering, so callServer can be used from the
            // connected notifications.
            this@AidlClient.serviceInterface = IAidlConnectServer.Stub.asInterface(service)
            try {
                with(this@AidlClient) {
                    serviceInterface?.let {
                        it.registerCallback(serviceCallback)
                        // Listeners hear about the connection only after the callback is
                        // registered, so commands from the server can already be handled.
                        notifyServiceConnected()
                    }
                }
            } catch (e: DeadObjectException) {
                // The remote server has crashed.
                Logger.i("Remote server died.")
            } catch (e: RemoteException) {
                // The service has instantly disappeared, all service interaction requires a working remote.
                Logger.e("Service setup failed!", e)
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            Logger.d("Service disconnected")
            this@AidlClient.serviceInterface = null
            this@AidlClient.boundContext?.unbindService(this)
            this@AidlClient.boundContext = null
            this@AidlClient.isBound = false
            this@AidlClient.notifyServiceDisconnected()
            // Rebinds only if ensureConnectionToService stored a context; a plain
            // connectToCompanionApp caller stays disconnected.
            reconnect()
        }

        // Unlike onServiceDisconnected, no reconnect is attempted here, so a dead binding stays
        // down until a caller connects again.
        override fun onBindingDied(name: ComponentName) {
            Logger.d("OnBinding Died")
            this@AidlClient.serviceInterface = null
            this@AidlClient.boundContext?.unbindService(this)
            this@AidlClient.boundContext = null
            this@AidlClient.isBound = false
            this@AidlClient.notifyServiceDisconnected()
        }
    }
}
