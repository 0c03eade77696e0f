/*
 * Round-trips a folder and a file list with Chinese names through ZipCompress.zip and unzip, zips
 * under a GBK default charset in a child JVM, and checks how a damaged archive and an entry
 * pointing outside the target folder are handled.
 */
package cn.com.garnelix.common.utils.file.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cn.com.security.ss.exception.WEException;

public class ZipCompressTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Creates the parent folders, then writes the text as UTF-8.
	 */
	private File file(File dir, String name, String text) throws Exception {
		File f = new File(dir, name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	private String read(File dir, String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
	}

	@Test
	public void foldersAndFilesWithChineseNamesGoThereAndBack() throws Exception {
		File src = tmp.newFolder("资料");
		file(src, "说明.txt", "你好");
		file(src, "子目录/数据.csv", "1,2");
		File zip = new File(tmp.getRoot(), "资料.zip");
		// Entry names are relative to the folder itself, so the files unpack directly under out,
		// without a 资料 folder.
		ZipCompress.zip(src, zip.getPath());
		File out = tmp.newFolder("out");
		ZipCompress.unzip(zip, out.getPath());
		assertEquals("你好", read(out, "说明.txt"));
		assertEquals("1,2", read(out, "子目录/数据.csv"));

		File list = new File(tmp.getRoot(), "list.zip");
		// Files given as an array are stored by bare name, so 数据.csv comes out at the top level
		// without 子目录.
		ZipCompress.zip(new File[] { new File(src, "说明.txt"), new File(src, "子目录/数据.csv") }, list.getPath());
		File out2 = tmp.newFolder("out2");
		ZipCompress.unzip(list, out2.getPath());
		assertEquals("你好", read(out2, "说明.txt"));
		assertEquals("1,2", read(out2, "数据.csv"));
	}

	/** zips args[0] into args[1]: run by the test below in a JVM whose default charset is GBK */
	public static void main(String[] args) throws Exception {
		ZipCompress.zip(new File(args[0]), args[1]);
	}

	@Test
	public void chineseZipNameUnderAnotherDefaultCharset() throws Exception {
		File src = file(tmp.getRoot(), "说明.txt", "你好");
		File zip = new File(tmp.getRoot(), "资料.zip");
		// The child JVM runs main with GBK as its default charset; inheritIO passes its output
		// through, and exit code 0 means zip finished without an exception.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=GBK", "-cp",
				System.getProperty("java.class.path"), getClass().getName(), src.getPath(), zip.getPath()).inheritIO().start();
		assertEquals(0, p.waitFor());
		assertTrue(zip.exists());
	}

	@Test(expected = WEException.class)
	public void corruptArchiveIsReported() throws Exception {
		// Content that is not a zip archive ends in WEException.
		ZipCompress.unzip(file(tmp.getRoot(), "bad.zip", "not a zip"), tmp.newFolder("bad").getPath());
	}

	@Test
	public void entryLeavingTheTargetIsSkipped() throws Exception {
		File zip = new File(tmp.getRoot(), "evil.zip");
		// Written with org.apache.tools.zip so that the archive holds an entry named
		// "../evil.txt", one level above any target folder.
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
		zos.putNextEntry(new ZipEntry("../evil.txt"));
		zos.write('x');
		zos.putNextEntry(new ZipEntry("good.txt"));
		zos.write('y');
		zos.close();
		File out = tmp.newFolder("target");
		ZipCompress.unzip(zip, out.getPath());
		// The "../" entry is not written beside the target folder, while good.txt is still
		// extracted.
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
		assertEquals("y", read(out, "good.txt"));
	}
}
