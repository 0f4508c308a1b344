package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * GS1-128 composite settings.
 */
public class CompositeGs1_128 {
    /**
     * Composite components decoded with GS1-128. Sent as its ordinal.
     */
    public enum DecodeType {
        /** CC-A and CC-B */
        CC_A_B,
        /** CC-C */
        CC_C,
        /** All of them */
        CC_A_B_C
    }

    /** Composite components decoded */
    public DecodeType type;
}
