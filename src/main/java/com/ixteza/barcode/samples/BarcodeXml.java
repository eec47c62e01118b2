package com.ixteza.barcode.samples;

import com.ixteza.utils.xml.XDocument;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.DefaultConfigurationBuilder;
import org.apache.commons.codec.binary.Base64;
import org.krysalis.barcode4j.BarcodeGenerator;
import org.krysalis.barcode4j.BarcodeUtil;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.w3c.dom.Node;

/**
 * Creates the barcode using xml configuration. 
 * The barcode generated is returned as a base64 encoded string.
 * <p/>
 * The configuration is taken as a DOM node and converted to a stream to be fed to the
 * barcode library. The conversion is done using the identity transform.
 */
public class BarcodeXml {


    /**
     * Generate the barcode from the configuration set by using the barcode element specified.
     * <p/>
     * <barcode message="ccccc"/>
     * <p/>
     *
     * @param barcodeElem Dom element containing the barcode xml config
     * @return Returns base64 encoded string of the barcode image
     * @throws Exception if any error
     */
    public static String generateBarcode(Node barcodeElem) throws Exception {

        //Read the data to barcode
        XDocument doc = new XDocument(barcodeElem);
        // The message is read from the same element that also serves as the library configuration.
        String msg = doc.selectString("/barcode/@message");

        //Write the Xml to a temp byte stream
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // The identity transform serialises the DOM into bytes, because the configuration builder
        // reads a stream rather than a node.
        Source s = new DOMSource(barcodeElem);
        Result transformTarget = new StreamResult(outStream);

        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.transform(s, transformTarget);

        // The serialised bytes are parsed back, so the root element becomes the configuration root
        // that chooses the barcode type.
        InputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
        DefaultConfigurationBuilder cfgBuilder = new DefaultConfigurationBuilder();
        Configuration cfg = cfgBuilder.build(inStream);

        //Use barcode library to generate the barcode.
        BarcodeGenerator gen = BarcodeUtil.getInstance().createBarcodeGenerator(cfg);

        // At 300 dpi the image has twice the pixel density of Barcode39, and the fifth argument
        // differs from Barcode39 (true here, false there).
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //Set up the canvas provider for monochrome PNG output
        BitmapCanvasProvider provider = new BitmapCanvasProvider(
                out, "image/x-png", 300, BufferedImage.TYPE_BYTE_BINARY, true, 0);
        //Generate the barcode
        gen.generateBarcode(provider, msg);

        //Signal the end of generation
        provider.finish();
        out.close();
        // The PNG bytes are still available after close.
        return "data:image/png;base64," + new String(Base64.encodeBase64(out.toByteArray()));
    }
}
