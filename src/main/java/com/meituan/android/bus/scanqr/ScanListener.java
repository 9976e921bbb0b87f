/*
 * Receives text decoded by ScanQR. Returning false keeps the scan screen open.
 */
package com.meituan.android.bus.scanqr;

/**
 * Receives the text of a scanned code. Returns true when it has taken the text.
 */
public interface ScanListener {
    boolean onScanSuccess(String url);
}
