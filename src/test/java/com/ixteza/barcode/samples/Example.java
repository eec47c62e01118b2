package com.ixteza.barcode.samples;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Calls both generators and prints the data URIs they return.
 * <p/>
 * Arguments: the text for Code 39, its wide factor, and an XML configuration file.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        System.out.println(Barcode39.generateBarcode(args[0], Integer.parseInt(args[1])));

        File config = new File(args[2]);
        System.out.println(BarcodeXml.generateBarcode(DocumentBuilderFactory.newInstance()
                .newDocumentBuilder().parse(config).getDocumentElement()));
    }
}
