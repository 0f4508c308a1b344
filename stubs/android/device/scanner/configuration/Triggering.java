// Stand-in for the Urovo platform API's trigger modes (android.device.scanner.configuration.Triggering).
package android.device.scanner.configuration;

public enum Triggering {
    HOST, CONTINUOUS, PULSE
}
