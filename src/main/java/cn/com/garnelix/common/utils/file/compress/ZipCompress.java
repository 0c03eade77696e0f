/*
 * Packs a file, a directory tree or an array of files into a zip archive, and extracts an archive
 * into an existing directory, using the org.apache.tools.zip classes. The path-taking zip methods
 * open the archive, delegate to the stream-taking overloads and close it. Those overloads add
 * entries and copy the bytes through writeFile. The zip and unzip methods rethrow failures as
 * WEException carrying only the original message. unzip creates folders from each file's path and
 * writes only the file entries that resolve inside the destination.
 */
package cn.com.garnelix.common.utils.file.compress;

import cn.com.security.ss.exception.WEException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;

import org.apache.log4j.Logger;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

/**
 * 文件解压缩(支持中文)
 *
 */
public class ZipCompress {
	private static Logger log = Logger.getLogger(ZipCompress.class);

	/**
	 * 打包文件夹到ZIP文件
	 *
	 * @param inputFile 待打包文件的路径
	 * @param zipFileName 打包文件的路径
	 * @throws WEException
	 */
	public static void zip(File inputFile, String zipFileName) throws WEException {
		try {
			FileOutputStream fos = new FileOutputStream(zipFileName);
			ZipOutputStream zos = new ZipOutputStream(fos);
			try {
				zip(zos, inputFile, "");
			} finally {
				// The archive stream is closed even when zipping fails, and closing also writes
				// the archive's central directory.
				zos.close();
			}
		} catch (Exception e) {
			throw new WEException(e.getMessage());
		}
	}

	/**
	 * 打包多个文件到ZIP文件
	 *
	 * @param inputFiles 待打包文件
	 * @param zipFileName 打包文件的路径
	 * @throws WEException
	 */
	public static void zip(File[] inputFiles, String zipFileName) throws WEException {
		try {
			FileOutputStream fos = new FileOutputStream(zipFileName);
			ZipOutputStream zos = new ZipOutputStream(fos);
			try {
				zip(zos, inputFiles);
			} finally {
				zos.close();
			}
		} catch (Exception e) {
			throw new WEException(e.getMessage());
		}
	}

	/**
	 * 输出文件
	 *
	 * @param zos 文件输出流
	 * @param files 待打包文件
	 * @throws WEException
	 */
	public static void zip(ZipOutputStream zos, File[] files) throws WEException {
		try {
			for (int i = 0; i < files.length; i++) {
				// Each file is stored flat under its bare name, so its path is dropped. Each
				// element is opened with FileInputStream, so a directory in the array ends in
				// WEException.
				zos.putNextEntry(new ZipEntry(files[i].getName()));
				writeFile(zos, files[i]);
			}
		} catch (Exception e) {
			throw new WEException(e.getMessage());
		}
	}

	/**
	 * 递归输出文件
	 *
	 * @param zos 文件输出流
	 * @param file 待打包文件
	 * @param base 条目在压缩包中的路径
	 * @throws WEException
	 */
	public static void zip(ZipOutputStream zos, File file, String base) throws WEException {
		try {
			if (file.isDirectory()) {
				// 目录下的文件或目录列表
				File[] fl = file.listFiles();
				// For a directory holding a.txt and sub/b.txt, the root call (base "") adds no
				// entry of its own and produces "a.txt", "sub/" and "sub/b.txt". Each nested
				// directory gets an entry ending in "/".
				if (base.length() > 0) {// 根目录不单独成条目
					zos.putNextEntry(new ZipEntry(base + "/"));
				}
				base = base.length() == 0 ? "" : base + "/";
				for (int i = 0; i < fl.length; i++) {
					zip(zos, fl[i], base + fl[i].getName());
				}
			} else {
				// When a single file is zipped at the root, its own name becomes the entry name.
				if (base == "") {
					base = file.getName();
				}
				zos.putNextEntry(new ZipEntry(base));
				writeFile(zos, file);
			}
		} catch (Exception e) {
			throw new WEException(e.getMessage());
		}
	}

	/**
	 * 使用org.apache.tools.zip完全支持中文zip文件快速解压缩(<b>推荐使用</b>)
	 *
	 * @param inputFileHandler 待解压文件
	 * @param destDirPath 解压路径
	 * @throws WEException
	 */
	@SuppressWarnings("unchecked")
	public static void unzip(File inputFileHandler, String destDirPath) throws WEException {
		File outFile = new File(destDirPath);
		// The destination directory must already exist; this method does not create it.
		if (!outFile.exists()) {
			throw new WEException("zip展开路径[" + destDirPath + "]不存在.[The zip dest path is not exist.]");
		}
		ZipFile zipFile = null;
		try {
			String destDirCanonical = outFile.getCanonicalPath();
			zipFile = new ZipFile(inputFileHandler);
			Enumeration en = zipFile.getEntries();
			ZipEntry zipEntry = null;
			// 设定读取缓冲大小
			int bufferSize = 1024;
			while (en.hasMoreElements()) {
				zipEntry = (ZipEntry) en.nextElement();
				System.out.println("正在处理条目：" + zipEntry.getName());
				if (zipEntry.isDirectory()) {
					// 目录条目不单独处理
				} else {
					File _destFile = new File(outFile.getPath() + "/" + zipEntry.getName());
					// 跳过解压到目标目录之外的条目
					if (!_destFile.getCanonicalPath().startsWith(destDirCanonical + File.separator)) {
						continue;
					}
					System.out.println("正在解压文件：" + zipEntry.getName());
					// Directory entries are skipped above, so folders are created here from each
					// file's parent path.
					File parentDir = _destFile.getParentFile();
					if (parentDir != null) {
						parentDir.mkdirs();
					}
					_destFile.createNewFile();
					BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(zipEntry), bufferSize);
					BufferedOutputStream out = null;
					try {
						out = new BufferedOutputStream(new FileOutputStream(_destFile), bufferSize);
						byte[] bufferData = new byte[bufferSize];
						int readCnt = 0;
						while ((readCnt = bis.read(bufferData, 0, bufferSize)) != -1) {
							out.write(bufferData, 0, readCnt);
						}
					} finally {
						bis.close();
						if (out != null) {
							out.close();
						}
					}
					System.out.println(zipEntry.getName()+"解压完毕！");
					
				}
			}
			System.out.println("解压完毕！");
		} catch (Exception e) {
			System.out.println(e);
			// Only the message survives; the exception itself is printed to standard output first.
			throw new WEException(e.getMessage());
		} finally {
			ZipFile.closeQuietly(zipFile);
		}
	}

	/**
	 * 写文件
	 *
	 * @param zos 文件输出流
	 * @param file 待打包文件
	 * @throws IOException
	 */
	public static void writeFile(ZipOutputStream zos, File file) throws IOException {
		int len;
		FileInputStream fis = new FileInputStream(file);
		try {
			// Copies one byte per read and write call.
			while ((len = fis.read()) != -1) {
				zos.write(len);
			}
		} finally {
			fis.close();
		}
	}

	public static void main(String args[]) throws WEException {
		unzip(new File("d:/测试.zip"), "d:/测试");
	}

}
