/*
 * Checks the XML-configured generator, where a barcode element carries the message as an attribute
 * and the barcode type as a child element. Each test parses a string into a DOM element with root,
 * passes it to BarcodeXml and decodes the returned data URI through TestBarcodes.
 */
package com.ixteza.barcode.samples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import org.junit.jupiter.api.Test;
import org.krysalis.barcode4j.BarcodeException;
import org.w3c.dom.Element;

class BarcodeXmlTest {

    private static Element root(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement();
    }

    @Test
    void readsBackAsTheMessageInTheConfiguredType() throws Exception {
        Result result = TestBarcodes.read(BarcodeXml.generateBarcode(
                root("<barcode message=\"0123456789\"><code128/></barcode>")));
        assertEquals("0123456789", result.getText());
        assertEquals(BarcodeFormat.CODE_128, result.getBarcodeFormat());
    }

    @Test
    void nestedElementGivesItsOwnMessage() throws Exception {
        Element page = root("<page><barcode message=\"A-1\"><code128/></barcode></page>");
        // The page string has no whitespace between its tags, so the first child is the barcode
        // element and the cast holds.
        Element barcode = (Element) page.getFirstChild();
        assertEquals("A-1", TestBarcodes.read(BarcodeXml.generateBarcode(barcode)).getText());
    }

    @Test
    void configurationWithoutTypeFails() throws Exception {
        // With no type child such as code128, the generator is expected to throw BarcodeException
        // instead of returning a URI.
        assertThrows(BarcodeException.class,
                () -> BarcodeXml.generateBarcode(root("<barcode message=\"1\"/>")));
    }
}
