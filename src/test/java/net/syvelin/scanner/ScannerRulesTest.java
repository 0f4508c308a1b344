package net.syvelin.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rscja.deviceapi.entity.BarcodeEntity;

import net.syvelin.scanner.core.models.Manufacturer;
import net.syvelin.scanner.core.models.Symbology;
import net.syvelin.scanner.vendors.chainway.ChainwayScanResult;
import net.syvelin.scanner.vendors.chainway.Symbologies.ChainwaySymbologyMapper;
import net.syvelin.scanner.vendors.fendelin.Symbologies.FendelinSymbologyMapper;
import net.syvelin.scanner.vendors.urovo.Symbologies.UrovoSymbologyMapper;

import org.junit.Test;

public class ScannerRulesTest {

    @Test
    public void manufacturerIsMatchedByNameIgnoringCase() {
        assertEquals(Manufacturer.Type.UROVO, Manufacturer.of("UROVO").getType());
        assertEquals(Manufacturer.Type.CHAINWAY, Manufacturer.of("Chainway").getType());
        assertEquals(Manufacturer.Type.FENDELIN, Manufacturer.of("fendelin inc.").getType());
        assertEquals(Manufacturer.Type.HONEYWELL, Manufacturer.of("Honeywell").getType());
        assertEquals(Manufacturer.Type.UNKNOWN, Manufacturer.of("robolectric").getType());
    }

    @Test
    public void chainwayResultCodes() {
        ChainwayScanResult ok = chainway(1, "ABC");
        assertTrue(ok.isSuccess());
        assertEquals(Symbology.QRCODE, ok.getType());
        assertFalse(chainway(1, "").isSuccess());
        assertTrue(chainway(0, null).isCancelled());
        assertTrue(chainway(-1, null).isCancelled());
        ChainwayScanResult failed = chainway(-2, null);
        assertFalse(failed.isSuccess() || failed.isCancelled());
        assertEquals("decode failed", failed.getFailureReason());
    }

    @Test
    public void unknownVendorCodesMapToUnknown() {
        assertEquals(Symbology.EAN13, UrovoSymbologyMapper.fromCode(11));
        assertEquals(Symbology.UNKNOWN, UrovoSymbologyMapper.fromCode(2));
        assertEquals(Symbology.UNKNOWN, UrovoSymbologyMapper.fromCode(99));
        assertEquals(Symbology.UNKNOWN, ChainwaySymbologyMapper.fromCode(8));
        assertEquals(Symbology.OCR, ChainwaySymbologyMapper.fromCode(20011));
        assertEquals(Symbology.CODE128, FendelinSymbologyMapper.fromCodeType("Code 128"));
        assertEquals(Symbology.UNKNOWN, FendelinSymbologyMapper.fromCodeType("FOO"));
        assertFalse(FendelinSymbologyMapper.isKnownCodeType(null));
    }

    private static ChainwayScanResult chainway(int resultCode, String data) {
        BarcodeEntity entity = new BarcodeEntity();
        entity.setResultCode(resultCode);
        entity.setBarcodeData(data);
        entity.setBarcodeSymbology(25);
        return ChainwayScanResult.fromBarcodeEntity(entity);
    }
}
