/*
 * Checks Dom4jSaxReader reading XML by XPath, from a string with a named encoding or from a file.
 * readNodeText returns the texts of all matches in document order, and getItemText returns the
 * first text or null. The three-argument form returns the texts of the named children of each
 * match, and readNodeAttribute returns attribute values. Malformed XML ends in ServiceException.
 */
package cn.com.garnelix.common.utils.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cn.com.security.ss.exception.ServiceException;

public class Dom4jSaxReaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<orders><order id=\"1\"><item>笔</item><item>纸</item></order><order id=\"2\"><item>墨</item></order></orders>";

	@Test
	public void textsAndAttributesAreReadByXPath() throws Exception {
		assertEquals(Arrays.asList("笔", "纸", "墨"), Dom4jSaxReader.readNodeText("UTF-8", XML, "//item"));
		assertEquals("笔", Dom4jSaxReader.getItemText("UTF-8", XML, "//order/item"));
		assertEquals(null, Dom4jSaxReader.getItemText("UTF-8", XML, "//none"));

		// TemporaryFolder removes the file after the test; the bytes are written as UTF-8 to match
		// the encoding declared in the XML header.
		File file = tmp.newFile("orders.xml");
		Files.write(file.toPath(), XML.getBytes("UTF-8"));
		assertEquals(Arrays.asList("笔", "纸", "墨"), Dom4jSaxReader.readNodeText(file, "//item"));
		// Only order 2 matches, so only its single item comes back, not the two items of order 1.
		assertEquals(Arrays.asList("墨"), Dom4jSaxReader.readNodeText(file, "//order[@id='2']", "item"));
		assertEquals(Arrays.asList("1", "2"), Dom4jSaxReader.readNodeAttribute(file, "//order/@id"));

		try {
			Dom4jSaxReader.readNodeText("UTF-8", "<orders><order>", "//order");
			fail("bad XML must end in ServiceException");
		} catch (ServiceException e) {
			// expected
		}
	}
}
