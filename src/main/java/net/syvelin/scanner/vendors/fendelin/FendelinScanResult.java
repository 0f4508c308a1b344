/*
 * Wraps one Fendelin DecodeResult in a value object that reads the SDK getters once and keeps the
 * status, the data, the raw code type and the symbology mapped from that type. The scanner uses
 * isCancelled, isSuccess and getFailureReason to choose between dropping, rejecting or delivering
 * a decode. It uses hasUnmappedCodeType to decide whether to warn.
 */
package net.syvelin.scanner.vendors.fendelin;

import com.fendelin.autoid.sdk.scan.DecodeResult;

import net.syvelin.scanner.core.models.Symbology;
import net.syvelin.scanner.vendors.fendelin.Symbologies.FendelinSymbologyMapper;

/**
 * Immutable snapshot of one Fendelin decode, with the content, the result status and the raw code
 * type captured when it was built.
 */
public class FendelinScanResult {

    private final DecodeResult.Result result;
    private final String content;
    private final Symbology symbology;
    private final String rawCodeType;

    private FendelinScanResult(DecodeResult.Result result,
                              String content,
                              Symbology symbology,
                              String rawCodeType) {
        this.result = result;
        this.content = content;
        this.symbology = symbology;
        this.rawCodeType = rawCodeType;
    }

    /**
     * The code type is read once and used both for mapping and as the raw value, so the two cannot
     * disagree. decodeResult must not be null, since its getters are called directly.
     */
    public static FendelinScanResult fromDecodeResult(DecodeResult decodeResult) {
        String codeType = decodeResult.getCodeType();
        return new FendelinScanResult(
                decodeResult.getResult(),
                decodeResult.getData(),
                FendelinSymbologyMapper.fromCodeType(codeType),
                codeType
        );
    }

    // only a successful (or temporarily successful) decode that carries data counts as a scan
    public boolean isSuccess() {
        // For example a SUCCESS result with empty content is not a success, and getFailureReason
        // then names the missing data.
        return (result == DecodeResult.Result.SUCCESS
                || result == DecodeResult.Result.SUCCESS_TEMPORARY)
                && !isEmpty();
    }

    public boolean isCancelled() {
        return result == DecodeResult.Result.CANCELED;
    }

    public boolean isEmpty() {
        return content == null || content.isEmpty();
    }

    public String getContent() {
        return content;
    }

    public Symbology getType() {
        return symbology;
    }

    /**
     * A null or empty raw type is not counted as unmapped, so only a non-blank type that the
     * mapper does not know triggers the scanner's warning.
     */
    public boolean hasUnmappedCodeType() {
        return rawCodeType != null
                && !rawCodeType.isEmpty()
                && !FendelinSymbologyMapper.isKnownCodeType(rawCodeType);
    }

    public String getRawCodeType() {
        return rawCodeType;
    }

    public DecodeResult.Result getResult() {
        return result;
    }

    // describes why this result was not delivered as a scan
    public String getFailureReason() {
        // Checked before the switch because switching on a null enum throws NullPointerException.
        if (result == null) {
            return "decode carried no result";
        }
        switch (result) {
            case TIMEOUT:
                return "decode timed out";
            case CANCELED:
                return "decode was cancelled";
            case FAILED:
                return "decode failed";
            case ALERT:
                return "decode was rejected by the engine's alert condition";
            case OCR_MULTI_DATES:
            case OCR_MULTI_DATES_ALERT:
                return "OCR read multiple dates and needs the operator to pick one";
            case UPDATE_COLLECTION_DATA:
                return "engine updated its collected codes without reporting a new one";
            case SUCCESS:
            case SUCCESS_TEMPORARY:
                return "decode succeeded but carried no barcode data";
            // Catches any other enum constant and names it in the message.
            default:
                return "decode failed with unknown result " + result;
        }
    }

    @Override
    public String toString() {
        // Includes the decoded content verbatim; the scanner logs this string for every delivered
        // scan.
        return "FendelinScanResult{"
                + "result=" + result
                + ", content='" + content + '\''
                + ", symbology=" + symbology
                + ", rawCodeType='" + rawCodeType + '\''
                + '}';
    }
}
