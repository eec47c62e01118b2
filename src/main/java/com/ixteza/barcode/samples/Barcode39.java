package com.ixteza.barcode.samples;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import org.apache.commons.codec.binary.Base64;
import org.krysalis.barcode4j.impl.code39.Code39Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.krysalis.barcode4j.tools.UnitConv;

/**
 * A class to generate barcodes using Code39. The client doesn't have
 * to know anything about the barcode library. It just calls the
 * generateBarcode methods to get the base64 encoded string of the
 * barcode.
 *
 */
public class Barcode39 {

    /**
     * Generates the base64 encoded barcode string using barcode4j
     *
     * <p>
     * wideFactor indicates the ratio of the wide bars (and spaces) of code 39
     * to the thin bars (and spaces). It will typically be between 2.0 and 3.0 inclusive.
     * </p>
     *
     * @param code the ASCII text to be barcoded
     * @param wideFactor the wide factor
     * @return base64 encoded barcode string
     * @throws Exception if any error
     */
    public static String generateBarcode(String code, int wideFactor) throws Exception {
        Code39Bean bean = new Code39Bean();
        int dpi = 150;
        // One module, the thinnest bar, is one pixel at the dpi used below: 25.4 / 150 ≈ 0.169 mm.
        bean.setModuleWidth(UnitConv.in2mm(1.0f / dpi));
        // Only whole ratios such as 2 or 3 can be passed, since the parameter is an int.
        bean.setWideFactor(wideFactor);
        // Without a quiet zone the image has no margin around the bars.
        bean.doQuietZone(false);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //Set up the canvas provider for monochrome PNG output
        BitmapCanvasProvider canvas = new BitmapCanvasProvider(
            out, "image/x-png", dpi, BufferedImage.TYPE_BYTE_BINARY, false, 0);

        //Generate the barcode
        bean.generateBarcode(canvas, code);

        //Signal end of generation
        canvas.finish();
        out.close();

        // The data URI prefix lets the result go straight into an image source.
        return "data:image/png;base64," + new String(Base64.encodeBase64(out.toByteArray()));
    }
}
