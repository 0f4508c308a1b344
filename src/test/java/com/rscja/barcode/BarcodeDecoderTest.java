package com.rscja.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rscja.deviceapi.entity.BarcodeEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.Presented;

@RunWith(RobolectricTestRunner.class)
public class BarcodeDecoderTest {
    private final BarcodeDecoder decoder = BarcodeFactory.getInstance().getBarcodeDecoder();
    private final List<BarcodeEntity> results = new ArrayList<>();

    @After
    public void close() {
        decoder.close();
        Presented.clear();
    }

    private BarcodeEntity scan(String presented) throws Exception {
        Presented.set(new JSONObject(presented));
        assertTrue(decoder.startScan());
        shadowOf(Looper.getMainLooper()).idle();
        return results.isEmpty() ? null : results.remove(0);
    }

    @Test
    public void deliversEachDecodeOutcomeWithItsResultCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        decoder.setDecodeCallback(results::add);
        assertTrue(decoder.open(app));
        assertTrue(decoder.isOpen());

        BarcodeEntity ok = scan("{chainway:{content:'4006381333931',code:7,name:'EAN-13'}}");
        assertEquals(1, ok.getResultCode());
        assertEquals("4006381333931", ok.getBarcodeData());
        assertEquals(7, ok.getBarcodeSymbology());
        assertEquals("EAN-13", ok.getBarcodeName());
        assertArrayEquals("4006381333931".getBytes(), ok.getBarcodeBytesData());

        assertNull(scan("{chainway:{result:-1}}"));          // cancelled: no callback
        assertEquals(-2, scan("{chainway:{result:-2}}").getResultCode());
        assertEquals(-3, scan("{chainway:{result:-3}}").getResultCode());
        BarcodeEntity timeout = scan("{chainway:null}");     // nothing in front of the scanner
        assertEquals(0, timeout.getResultCode());
        assertNull(timeout.getBarcodeData());

        // the scan app's older result form: data only, success without a symbology
        app.sendBroadcast(new Intent("com.scanner.broadcast").putExtra("data", "ABC").putExtra("SCAN_STATE", "ok"));
        shadowOf(Looper.getMainLooper()).idle();
        BarcodeEntity old = results.remove(0);
        assertEquals(1, old.getResultCode());
        assertEquals("ABC", old.getBarcodeData());
        assertEquals(-1, old.getBarcodeSymbology());

        decoder.close();
        assertFalse(decoder.isOpen());
    }
}
