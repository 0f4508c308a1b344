package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;

/**
 * Formatting of the decoded data: trimming, hex conversion, AIM id, prefix/suffix and character
 * set.
 */
public class DataFormat {
    /**
     * Character set of the output data. Sent as its ordinal.
     */
    public enum Encoding {
        UTF_8,
        SHIFT_JIS,
        ISO_8859_1
    }

    /** Trimming */
    public final Trim trim;
    /** Output the data as hex */
    public boolean hexConversion;
    /** Prefix the AIM id */
    public boolean prefixAimId;
    /** Prefix */
    public String prefix;
    /** Suffix */
    public String suffix;
    /** Character set */
    public Encoding characterSetEncoding;

    public DataFormat() {
        trim = new Trim();
    }
}
