package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.scan.MultipleDecodeResult;

/** Declaration only (for import); the Java is hand-written. */
interface IScanManagerServiceStatusListener {
    void onStatusChanged(in MultipleDecodeResult mdr);
}
