/*
 * Compresses a file with GZipUtil, deletes it, restores it from the ".gz" file beside it and
 * compares the text; then checks the argument checks of the two-argument form.
 */
package cn.com.garnelix.common.utils.file.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cn.com.security.ss.exception.ServiceException;

public class GZipUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void fileIsCompressedAndRestored() throws Exception {
		File src = tmp.newFile("data.txt");
		byte[] data = "压缩测试 gzip 12345 ".getBytes("UTF-8");
		Files.write(src.toPath(), data);
		// Writes the archive to the source path plus ".gz".
		GZipUtil.gzFile(src.getPath());
		// Removing the source makes sure the text read below comes from decompression.
		src.delete();
		GZipUtil.unGZFile(src.getPath() + ".gz");
		assertEquals(new String(data, "UTF-8"), new String(Files.readAllBytes(src.toPath()), "UTF-8"));

		// A blank source path or a null second argument ends in ServiceException.
		for (String[] args : new String[][] { { " ", "x" }, { "x", null } }) {
			try {
				GZipUtil.gzFile(args[0], args[1]);
				fail("blank arguments must be refused");
			} catch (ServiceException e) {
				// expected
			}
		}
	}
}
