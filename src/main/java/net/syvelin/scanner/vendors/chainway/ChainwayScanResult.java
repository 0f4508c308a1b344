/*
 * Wraps one Chainway decode callback payload and maps its symbology code to the shared Symbology
 * enum. It sorts the result code into success, cancellation or failure for ChainwayScanner.
 * isCancelled and isSuccess never both hold, because they test different codes. Any result that is
 * neither is treated as a failure and described by getFailureReason.
 */
package net.syvelin.scanner.vendors.chainway;

import com.rscja.deviceapi.entity.BarcodeEntity;

import net.syvelin.scanner.core.models.Symbology;
import net.syvelin.scanner.vendors.chainway.Symbologies.ChainwaySymbologyMapper;

/**
 * A scan decode outcome decoded from {@link com.rscja.deviceapi.entity.BarcodeEntity}.
 *
 * Chainway's decode result codes:
 * <ul>
 * <li>{@code 1}  — decode succeeded, data is the decoded content</li>
 * <li>{@code 0}  — decode timed out</li>
 * <li>{@code -1} — decode was cancelled</li>
 * <li>{@code -2} — decode failed</li>
 * <li>{@code -3} — a scan engine exception occurred</li>
 * </ul>
 */
public class ChainwayScanResult {

    private final int resultCode;
    private final String content;
    private final Symbology symbology;
    private final String barcodeName;

    private ChainwayScanResult(int resultCode, String content, Symbology symbology, String barcodeName) {
        this.resultCode = resultCode;
        this.content = content;
        this.symbology = symbology;
        this.barcodeName = barcodeName;
    }

    /**
     * The symbology code is translated once here through ChainwaySymbologyMapper.
     */
    public static ChainwayScanResult fromBarcodeEntity(BarcodeEntity barcodeEntity) {
        return new ChainwayScanResult(
                barcodeEntity.getResultCode(),
                barcodeEntity.getBarcodeData(),
                ChainwaySymbologyMapper.fromCode(barcodeEntity.getBarcodeSymbology()),
                barcodeEntity.getBarcodeName());
    }

    public boolean isSuccess() {
        // Code 1 alone is not enough: a read with null or empty content is not a success, e.g.
        // code 1 with "" fails here.
        return this.resultCode == 1 && !this.isEmpty();
    }

    public boolean isCancelled() {
        // Timeouts (0) are grouped with cancellations (-1), so the scanner logs them quietly
        // instead of reporting an error.
        return this.resultCode == 0
                || this.resultCode == -1;
    }

    public boolean isEmpty() {
        return this.content == null || this.content.isEmpty();
    }

    public String getContent() {
        return this.content;
    }

    public Symbology getType() {
        return this.symbology;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * @return a human-readable description of why this result is not a successful decode
     */
    public String getFailureReason() {
        // Case 1 is reached only for a code-1 read with empty content, since a non-empty one
        // counts as a success; an unlisted code such as 7 falls to the default.
        switch (this.resultCode) {
            case -3:
                return "scan engine reported an error";
            case 0:
                return "decode timed out";
            case -1:
                return "decode was cancelled";
            case -2:
                return "decode failed";
            case 1:
                return "decode succeeded but carried no barcode data";
            default:
                return "decode failed with unknown result code " + this.resultCode;
        }
    }

    @Override
    public String toString() {
        return "ChainwayScanResult{resultCode=" + this.resultCode +
                ", content='" + this.content + '\'' +
                ", symbology=" + this.symbology +
                ", barcodeName='" + this.barcodeName + '\'' +
                '}';
    }
}
