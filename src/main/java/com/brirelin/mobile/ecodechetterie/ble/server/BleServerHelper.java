package com.brirelin.mobile.ecodechetterie.ble.server;

import android.bluetooth.BluetoothGattServer;

/**
 * GATT server through which a BLE badge is read; the badge screen stops it when it closes.
 */
public class BleServerHelper {

    private BluetoothGattServer gattServer;

    public BleServerHelper(BluetoothGattServer gattServer) {
        this.gattServer = gattServer;
    }

    public void onDestroy() {
        if (gattServer != null) {
            gattServer.close();
            gattServer = null;
        }
    }
}
