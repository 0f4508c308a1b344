package com.fendelin.autoid.sdk.scan.scanparams.dataformat;

/**
 * Trimming of the decoded data before it is output.
 */
public class Trim {
    /**
     * Trim mode. Sent as its ordinal.
     */
    public enum TrimMode {
        /** No trimming */
        DISABLE,
        /** Keep length characters from startPosition */
        EXTRACT,
        /** Remove length characters from startPosition */
        REMOVE
    }

    /** Trim mode */
    public TrimMode trimMode;
    /** First character position */
    public int startPosition;
    /** Number of characters */
    public int length;
}
