/*
 * Wraps a DOM Element to offer lookups and text reading over parsed XML, and writes the element
 * back out as a string. The parsing constructors turn off the external entity features where the
 * parser allows it, then keep the document's root element. Lookups either search all descendants
 * by tag or scan the direct children, and both filter nodes through toElementIfMatches on an
 * optional tag, attribute and attribute value. toXmlString serializes recursively through
 * writeElement, with optional indentation.
 */
package unnamed;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class XmlElement {
    /**
     * Stays null if the parser factory throws ParserConfigurationException, which the stream
     * constructor catches without rethrowing. The other methods read it through getElement.
     */
    public Element element;

    public XmlElement(Element element) {
        this.element = element;
    }

    public XmlElement(String xmlDataString) throws SAXException {
        // The string is encoded with the platform default charset before parsing.
        this(xmlDataString.getBytes());
    }

    public XmlElement(byte[] xmlDataBytes) throws SAXException {
        this(new ByteArrayInputStream(xmlDataBytes));
    }

    public XmlElement(InputStream xmlInputStream) throws SAXException {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            // The features are set one after the other. If the first is unsupported, the second is
            // never tried, and parsing goes ahead either way.
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // the parser does not support these features
        }
        DocumentBuilder docBuilder;
        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
            // Malformed XML throws a SAXException straight out of the constructor, and IO errors
            // are wrapped in one.
            Document doc = docBuilder.parse(xmlInputStream);
            this.element = doc.getDocumentElement();
        } catch (ParserConfigurationException e) {
        } catch (IOException e) {
            throw new SAXException(e);
        }
    }

    public Element getElement() {
        return element;
    }

    public List<XmlElement> getDescendants(String name, String attribute, String attributeValue) {
        // Searches the whole subtree in document order, and per DOM "*" matches every element. No
        // tag filter is passed on because this search already matched the name.
        NodeList childNodes = getElement().getElementsByTagName(name);
        return filterNodes(childNodes, null, attribute, attributeValue);
    }

    /**
     * Returns the first match in document order, or null when nothing matches.
     */
    public XmlElement getDescendant(String name, String attribute, String attributeValue) {
        List<XmlElement> childNodes
                = getDescendants(name, attribute, attributeValue);
        if (childNodes.size() == 0) {
            return null;
        } else {
            return childNodes.get(0);
        }
    }

    public XmlElement getDescendant(String name) {
        // Unlike the three-argument form, this wraps only the first match instead of filtering the
        // whole list.
        NodeList childNodes = getElement().getElementsByTagName(name);
        if (childNodes != null && childNodes.getLength() > 0) {
            return new XmlElement((Element) childNodes.item(0));
        } else {
            return null;
        }
    }

    public List<XmlElement> getDescendants(String name) {
        return getDescendants(name, null, null);
    }

    public List<XmlElement> getChildren(String name, String attribute, String attributeValue) {
        // Only direct children are examined, and the filter drops text, comment and other
        // non-element nodes.
        NodeList childNodes = getElement().getChildNodes();
        return filterNodes(childNodes, name, attribute, attributeValue);
    }

    public List<XmlElement> getChildren(String name) {
        return getChildren(name, null, null);
    }

    public XmlElement getChild(String name, String attribute, String attributeValue) {
        List<XmlElement> childNodes
                = getChildren(name, attribute, attributeValue);
        if (childNodes.size() == 0) {
            return null;
        } else {
            return childNodes.get(0);
        }
    }

    public XmlElement getChild(String name) {
        return getChild(name, null, null);
    }

    /**
     * Keeps node order. An empty NodeList gives an empty list, never null.
     */
    public static List<XmlElement> filterNodes(NodeList domElements, String type, String attribute, String attributeValue) {
        List<XmlElement> elements = new ArrayList<XmlElement>();
        for (int i = 0; i < domElements.getLength(); i++) {
            Node node = domElements.item(i);
            XmlElement element = toElementIfMatches(node,
                    type, attribute, attributeValue);
            if (element != null) {
                elements.add(element);
            }
        }
        return elements;
    }

    /**
     * Checks run in order: element node, tag name, attribute present, attribute value, and a null
     * argument skips its check. Example: type "item", attribute "id", value "3" matches <item
     * id="3"> but not <item id="4"> or <item>.
     */
    public static XmlElement toElementIfMatches(Node node, String type, String attribute, String attributeValue) {
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            return null;
        }
        Element element = (Element) node;

        if (type != null && !type.equals(element.getTagName())) {
            return null;
        }

        if (attribute != null && !element.hasAttribute(attribute)) {
            return null;
        }

        // When the attribute is given but the value is null, any element that has the attribute
        // matches.
        if (attributeValue == null || attributeValue.equals(element.getAttribute(attribute))) {
            return new XmlElement(element);
        }
        return null;
    }

    public String getAttribute(String name) {
        // Per DOM, a missing attribute gives an empty string, not null.
        return getElement().getAttribute(name);
    }

    /**
     * A single child is returned as its raw value, untrimmed, which per DOM is null for an element
     * child. Otherwise text and CDATA children are joined, text is trimmed, and nested elements
     * add nothing. Example: <p> a <b>x</b> c </p> gives "ac". No children gives "".
     */
    public String getText() {
        NodeList childNodes = getElement().getChildNodes();
        if (childNodes.getLength() == 1) {
            Node firstChild = childNodes.item(0);
            return firstChild.getNodeValue();
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < childNodes.getLength(); ++i) {
                Node child = childNodes.item(i);
                sb.append(getNodeText(child));
            }
            return sb.toString();
        }
    }

    public String getChildText(String name) {
        // Null here means there is no such child, while an empty string means a child with no
        // text.
        XmlElement child = getChild(name);
        if (child == null) {
            return null;
        }
        return child.getText();
    }

    @Override
    public String toString() {
        // With zero indentation no line breaks are added between elements.
        return toXmlString(0);
    }

    public String toXmlString(int indentSpaces) {
        return serialize(getElement(), indentSpaces);
    }

    /**
     * Any serializer error is printed and returned as null, not thrown. The indent stays null when
     * indentSpaces is 0 or less, which turns indenting off. Example: 2 gives an indent of two
     * spaces, so a grandchild's tag starts a new line after four spaces.
     */
    private String serialize(Element rootElement, int indentSpaces) {
        try {
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            serializer.startDocument("utf-8", null);
            String indent = null;
            if (indentSpaces > 0) {
                char[] indentChars = new char[indentSpaces];
                Arrays.fill(indentChars, ' ');
                indent = new String(indentChars);
            }
            writeElement(rootElement, serializer, 0, indent);
            serializer.endDocument();
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes a newline, then the indent string once per level; does nothing when indent is null.
     */
    private void writeIndent(XmlSerializer serializer, int indentLevel, String indent)
            throws Exception {
        if (indent != null) {
            serializer.text("\n");
            for (int i = 0; i < indentLevel; i++) {
                serializer.text(indent);
            }
        }
    }

    /**
     * CDATA is kept as it is and text is trimmed. Every other node type, or a null value, gives an
     * empty string.
     */
    private String getNodeText(Node node) {
        short nodeType = node.getNodeType();
        String string = null;
        switch (nodeType) {
            case Node.CDATA_SECTION_NODE:
                string = node.getNodeValue();
                break;
            case Node.TEXT_NODE:
                string = node.getNodeValue();
                if (string != null) {
                    string = string.trim();
                }
                break;
        }

        if (string == null) {
            string = "";
        }

        return string;
    }

    private void writeElement(Element element, XmlSerializer serializer, int indentLevel, String indent)
            throws Exception {
        String tagName = element.getTagName();
        // The indent goes before each start tag, so when indenting, every element, including the
        // root, starts on a new line. Tags and attributes are written with an empty namespace.
        this.writeIndent(serializer, indentLevel, indent);
        serializer.startTag("", tagName);
        if (element.hasAttributes()) {
            NamedNodeMap attributes = element.getAttributes();
            for (int i = 0; i < attributes.getLength(); ++i) {
                Attr attribute = (Attr) attributes.item(i);
                String name = attribute.getName();
                String value = attribute.getValue();
                serializer.attribute("", name, value);
            }
        }
        if (element.hasChildNodes()) {
            NodeList children = element.getChildNodes();
            int childElementCount = 0;
            for (int i = 0; i < children.getLength(); ++i) {
                Node child = children.item(i);
                // Comments, processing instructions and other node types are left out of the
                // output.
                switch (child.getNodeType()) {
                    case Node.CDATA_SECTION_NODE:
                        serializer.cdsect(getNodeText(child));
                        break;
                    case Node.ELEMENT_NODE:
                        writeElement((Element) child, serializer, indentLevel + 1, indent);
                        childElementCount++;
                        break;
                    case Node.TEXT_NODE:
                        serializer.text(getNodeText(child));
                        break;
                    default:
                        break;
                }
            }
            // Only elements with child elements get their closing tag on its own indented line, so
            // an element with just text stays on one line, as in <a>text</a>.
            if (childElementCount > 0) {
                this.writeIndent(serializer, indentLevel, indent);
            }
        }
        serializer.endTag("", tagName);
    }
}
