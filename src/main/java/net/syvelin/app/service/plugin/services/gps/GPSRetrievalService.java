package net.syvelin.app.service.plugin.services.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

/**
 * Permission is checked at runtime in getLocation, so the lint warning is suppressed for the whole
 * class.
 */
@SuppressWarnings("MissingPermission")
public class GPSRetrievalService {
    private final FusedLocationProviderClient fusedLocationProviderClient;
    private final Context context;
    private CancellationTokenSource cancellationTokenSource;

    public GPSRetrievalService(Context context) {
        this.context = context;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        cancellationTokenSource = new CancellationTokenSource();
    }

    public void getLocation(Consumer<Location> onReceived, Consumer<Throwable> onError) {
        // With neither fine nor coarse permission, null is reported as a normal result and onError
        // is not called.
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            onReceived.accept(null);
            return;
        }

        final Task<Location> task = fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.getToken());
        task.addOnSuccessListener(onReceived::accept);
        // Cancellation also reports null, so callers must treat null as no location rather than as
        // an error.
        task.addOnCanceledListener(() -> onReceived.accept(null));
        task.addOnFailureListener(onError::accept);
    }

    @SuppressWarnings("unused")
    public void cancelOutstandingRequests() {
        cancellationTokenSource.cancel();
        cancellationTokenSource = new CancellationTokenSource();
    }
}
