package com.ixteza.utils.xml;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * An XML document that values are read from with XPath.
 * <p/>
 * The node it is made from is copied into a document of its own as the root element, so an
 * absolute path starts at that node, also where it sits inside a larger document.
 */
public class XDocument {

    private final Document document;

    /**
     * Creates the document with a copy of the given node as its root.
     *
     * @param root the element to read from
     * @throws ParserConfigurationException if no document can be created
     */
    public XDocument(Node root) throws ParserConfigurationException {
        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        document.appendChild(document.importNode(root, true));
    }

    /**
     * Gives the string value of the XPath expression, empty where nothing matches.
     *
     * @param xpath the expression to evaluate
     * @return the string value
     * @throws XPathExpressionException if the expression is invalid
     */
    public String selectString(String xpath) throws XPathExpressionException {
        return XPathFactory.newInstance().newXPath().evaluate(xpath, document);
    }
}
