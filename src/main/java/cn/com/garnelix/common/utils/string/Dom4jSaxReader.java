/*
 * Reads XML from a string or file with dom4j, selects nodes by an XPath expression and collects
 * their text or attribute values into a list of strings. Every reader comes from newSaxReader,
 * which turns off external entities and external DTD loading before parsing. Parse errors are
 * printed and rethrown as ServiceException; an XPath with no match gives an empty list.
 */
package cn.com.garnelix.common.utils.string;

import cn.com.security.ss.exception.ServiceException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 使用Dom4j 读取和解析XML文档 <br>
 * 
 */
public class Dom4jSaxReader {
	/**
	 * Returns only the first match of readNodeText, or null when nothing matches, e.g. //NAME over
	 * two NAME elements yields the first one's text.
	 */
	public static String getItemText(String encoder,String inputXml, String parentPath) {
		List<String> retList = readNodeText(encoder,inputXml,parentPath);
		if (retList == null || retList.size()==0) {
			return null;
		}
		return retList.get(0);
	}

	/**
	 * 创建不加载外部实体的SAXReader <br>
	 */
	private static SAXReader newSaxReader() {
		SAXReader saxReader = new SAXReader();
		try {
			// If the parser rejects a feature, the error is printed and the reader is still
			// returned with the features set before it.
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return saxReader;
	}

	public static List<String> readNodeText(String encoder,String inputXml, String parentPath) {
		List<String> retList = new ArrayList<String>();
		SAXReader saxReader = newSaxReader();
		Document document;
		try {
			// The string is encoded with the named charset before parsing, so it should agree with
			// any encoding declared in the XML; an unknown charset name ends up as
			// ServiceException.
			ByteArrayInputStream xmlBas=new ByteArrayInputStream(inputXml.getBytes(encoder));
			document = saxReader.read(xmlBas);
			List list = document.selectNodes(parentPath);
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				// The cast requires the XPath to select elements; getText gives the element's own
				// text, not that of nested elements.
				Element element = (Element) iter.next();
				retList.add(element.getText());
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
		return retList;
	}

	/**
	 * 从文档中取元素节点中内容 <br>
	 * 
	 * @param inputXml
	 *            xml文档 <br>
	 * @param parentPath
	 *            节点的xpath路径 如 //OPT_PCTXT <br>
	 * @param childNodeName
	 *            子节点标签
	 * @return 如舔无父节点，返回null 如有分节点，且其中有多个相关节点， 则会返回所有的满足条件的节点
	 */
	public static List<String> readNodeText(File inputXml, String parentPath,
			String childNodeName) {
		List<String> retList = new ArrayList<String>();
		SAXReader saxReader = newSaxReader();
		Document document;
		try {
			document = saxReader.read(inputXml);
			List list = document.selectNodes(parentPath);
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				Element element = (Element) iter.next();
				// Collects the text of each direct child named childNodeName under every selected
				// parent, e.g. //ORDER with child ITEM gathers all ITEM texts across all ORDER
				// elements in document order.
				Iterator iterator = element.elementIterator(childNodeName);
				while (iterator.hasNext()) {
					final Element titleElement = (Element) iterator.next();
					retList.add(titleElement.getText());
				}
			}
		} catch (DocumentException e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
		return retList;
	}

	/**
	 * 从文档中取元素节点中内容 <br>
	 * 
	 * @param inputXml
	 *            xml文档 <br>
	 * @param parentPath
	 *            节点的xpath路径 如 //OPT_PCTXT <br>
	 * @return List 列表 <br>
	 */
	public static List<String> readNodeText(File inputXml, String parentPath) {
		List<String> retList = new ArrayList<String>();
		SAXReader saxReader = newSaxReader();
		Document document;
		try {
			document = saxReader.read(inputXml);
			List list = document.selectNodes(parentPath);
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				Element element = (Element) iter.next();
				retList.add(element.getText());
			}
		} catch (DocumentException e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
		return retList;
	}

	/**
	 * 从文档中元素属性值 <br>
	 * 
	 * @param inputXml
	 *            xml文档 <br>
	 * @param parentPath
	 *            节点的xpath路径 如 //OPT_PCTXT <br>
	 * @return List 列表 <br>
	 */
	public static List<String> readNodeAttribute(File inputXml,
			String parentPath) {
		List<String> retList = new ArrayList<String>();
		SAXReader saxReader = newSaxReader();
		Document document;
		try {
			document = saxReader.read(inputXml);
			List list = document.selectNodes(parentPath);
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				// The XPath must select attributes, such as //ITEM/@id, since each result is cast
				// to Attribute.
				Attribute attribute = (Attribute) iter.next();
				retList.add(attribute.getValue());
			}
		} catch (DocumentException e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
		return retList;
	}

	public static void main(String[] args) {
	}

}
