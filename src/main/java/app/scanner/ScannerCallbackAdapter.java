/*
 * Implements the ScannerCallback listener adapter and keeps a reference to the given ScannerHost.
 */
package app.scanner;

import n8.ScannerCallback;

public final class ScannerCallbackAdapter implements ScannerCallback.ListenerAdapter {

    public final ScannerHost host;

    public ScannerCallbackAdapter(ScannerHost scannerHost, int i) {
        this.host = scannerHost;
    }
}
