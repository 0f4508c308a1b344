/*
 * Holds settings for how scanned codes are collected, with a separate code count for each
 * collection method; every field is public and setDefault sets them together.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Collection {
    public enum Method {
        ACCUMULATE,
        READ_AT_ONCE,
        SINGLE,
    }

    public Method method;
    public int codeCountAccumulate;
    public int codeCountReadAtOnce;
    public int codeCountAccumulateAtOnce;
    public int searchTimeout;
    public boolean outputEveryTime;
    public boolean rejectSameCode;
    public boolean codeCountLimitation;
    public int redundancyTimeout;

    public void setDefault() {
        // With SINGLE as the default method, the counts of 1, 1 and 50 are still stored, though
        // nothing in this class reads them.
        this.method = Method.SINGLE;
        this.codeCountAccumulate = 1;
        this.codeCountReadAtOnce = 1;
        this.codeCountAccumulateAtOnce = 50;
        this.searchTimeout = 200;
        this.outputEveryTime = false;
        this.rejectSameCode = true;
        this.codeCountLimitation = false;
        this.redundancyTimeout = 2000;
    }

}
