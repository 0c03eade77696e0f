/*
 * Reads the last lines of a GBK log file with TailLogFileFromEndUtils.getLogContent and checks the
 * separator handling and the blank-encoding error.
 */
package cn.com.garnelix.common.utils.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cn.com.security.ss.exception.WEException;

public class TailLogFileFromEndUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void lastLinesAreJoinedBySeparator() throws Exception {
		File log = tmp.newFile("app.log");
		Files.write(log.toPath(), "一行\n二行\n三行\n四行\n".getBytes("GBK"));
		// The last two of four lines come back oldest first, each followed by the separator.
		assertEquals("三行<br>四行<br>", TailLogFileFromEndUtils.getLogContent(log.getPath(), "GBK", 2, "<br>"));
		// Asking for more lines than the file holds returns all four.
		assertEquals("一行\n二行\n三行\n四行\n", TailLogFileFromEndUtils.getLogContent(log.getPath(), "GBK", 10, "\n"));
		try {
			// A blank encoding ends in WEException.
			TailLogFileFromEndUtils.getLogContent(log.getPath(), " ", 2, "\n");
			fail("a blank encoding must be refused");
		} catch (WEException e) {
			// expected
		}
	}
}
