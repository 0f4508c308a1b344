package net.syvelin.app.service.plugin;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

import standin.Presented;

/**
 * Test double of the fused location client (Google Play location is absent here): its current location
 * is the one presented under "location" ({latitude, longitude, accuracy, time, provider}), null if none.
 * Needs instrumentedPackages = "com.google.android.gms.location".
 */
@Implements(LocationServices.class)
public class FusedLocation {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocation.class.getClassLoader(),
            new Class<?>[] {FusedLocationProviderClient.class},
            (proxy, method, args) -> method.getName().equals("getCurrentLocation") ? Tasks.forResult(presented()) : null);
    }

    private static Location presented() {
        JSONObject json = Presented.get("location");
        if (json == null) {
            return null;
        }
        Location location = new Location(json.optString("provider", "fused"));
        location.setLatitude(json.optDouble("latitude"));
        location.setLongitude(json.optDouble("longitude"));
        location.setAccuracy((float) json.optDouble("accuracy", 0));
        location.setTime(json.optLong("time"));
        return location;
    }
}
