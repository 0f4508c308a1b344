package de.valtalor.aidlconnect.v1;

import de.valtalor.aidlconnect.v1.IAidlConnectClient;

/** The companion's binder: takes an ApiObjects.Request, returns a Response; pushes go to the registered client. */
interface IAidlConnectServer {
    byte[] executeServerCommand(in byte[] bytes);
    void registerCallback(IAidlConnectClient callback);
    void unregisterCallback(IAidlConnectClient callback);
}
