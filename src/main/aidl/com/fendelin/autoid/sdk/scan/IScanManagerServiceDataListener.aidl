package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.scan.DecodeResult;

/** Declaration only (for import); the Java is hand-written. */
interface IScanManagerServiceDataListener {
    void onDataReceived(in DecodeResult dr);
}
