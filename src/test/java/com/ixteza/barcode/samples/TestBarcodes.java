/*
 * Test helper that reverses what the generators return: image checks the PNG data URI prefix,
 * Base64-decodes the rest and reads it with ImageIO. read then sets that image on a white frame
 * and decodes it with zxing, giving the text and format the tests compare.
 */
package com.ixteza.barcode.samples;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Turns the data URIs of the generators back into images and reads them with zxing.
 */
final class TestBarcodes {

    private static final String PREFIX = "data:image/png;base64,";

    static BufferedImage image(String dataUri) throws Exception {
        assertTrue(dataUri.startsWith(PREFIX), dataUri);
        byte[] png = Base64.getDecoder().decode(dataUri.substring(PREFIX.length()));
        return ImageIO.read(new ByteArrayInputStream(png));
    }

    static Result read(String dataUri) throws Exception {
        BufferedImage bars = image(dataUri);
        // Barcode39 draws no quiet zone, so the bars are set on a white margin first.
        BufferedImage framed = new BufferedImage(
                bars.getWidth() + 40, bars.getHeight() + 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = framed.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, framed.getWidth(), framed.getHeight());
        // Drawing at 20,20 on a canvas 40 pixels wider and taller leaves a 20-pixel white border
        // on every side; for a 300x80 image the frame is 340x120.
        g.drawImage(bars, 20, 20, null);
        g.dispose();
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(framed)));
        // TRY_HARDER asks zxing to search more thoroughly; decode throws when no barcode is found,
        // which fails the test.
        return new MultiFormatReader().decode(bitmap, Map.of(DecodeHintType.TRY_HARDER, true));
    }
}
