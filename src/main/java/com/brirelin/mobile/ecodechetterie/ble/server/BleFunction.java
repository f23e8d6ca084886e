package com.brirelin.mobile.ecodechetterie.ble.server;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

/**
 * What the BLE badge reading needs from the tablet: Bluetooth LE, and location turned on.
 */
public class BleFunction {

    public static boolean isBleSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean getStatusGps(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
