package de.valtalor.aidlconnect.v1;

/** The SDK's side of the companion binder: the companion pushes an ApiObjects.Request, gets a Response. */
interface IAidlConnectClient {
    byte[] executeClientCommand(in byte[] bytes);
}
