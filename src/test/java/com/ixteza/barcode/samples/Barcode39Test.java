/*
 * Checks the Code 39 generator end to end: its data URI is decoded through TestBarcodes, the text
 * and format must come back, and a larger second argument must give a wider image.
 */
package com.ixteza.barcode.samples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import org.junit.jupiter.api.Test;

class Barcode39Test {

    @Test
    void readsBackAsTheText() throws Exception {
        Result result = TestBarcodes.read(Barcode39.generateBarcode("HELLO-39", 3));
        assertEquals("HELLO-39", result.getText());
        assertEquals(BarcodeFormat.CODE_39, result.getBarcodeFormat());
    }

    @Test
    void widerFactorGivesWiderImage() throws Exception {
        // The text is the same in both calls, so only the factor differs between the two images.
        int wide3 = TestBarcodes.image(Barcode39.generateBarcode("A1", 3)).getWidth();
        int wide2 = TestBarcodes.image(Barcode39.generateBarcode("A1", 2)).getWidth();
        assertTrue(wide3 > wide2, wide3 + " <= " + wide2);
    }
}
