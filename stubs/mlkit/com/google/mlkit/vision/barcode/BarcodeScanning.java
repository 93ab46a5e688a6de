// Stand-in for ML Kit's BarcodeScanning.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {}

    public static BarcodeScanner getClient() { return new BarcodeScanner(); }
}
