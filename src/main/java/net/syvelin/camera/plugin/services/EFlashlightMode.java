/*
 * Flash modes returned by CameraAdapter's toggle, which cycles Auto, On, Off.
 */
package net.syvelin.camera.plugin.services;

public enum EFlashlightMode {
    Auto,
    On,
    Off
}
