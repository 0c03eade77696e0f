/*
 * Decompresses a .gz file into a plain file and compresses a plain file into .gz, copying through
 * 1 KB buffers. The one-argument forms derive the other path and delegate to the two-argument
 * forms. Every IOException, including one raised while closing, is rethrown as ServiceException.
 */
package cn.com.garnelix.common.utils.file.compress;

import cn.com.security.ss.exception.ServiceException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.lang.StringUtils;

/**
 * GZip 解压缩  文件解压缩
 *
 */
public class GZipUtil {
	public static void unGZFile(String srcFile) throws ServiceException {
		if (StringUtils.isBlank(srcFile))
			throw new ServiceException(" 解压缩文件异常，参数不对:srcFile=" + srcFile);
		// The cut is made at the last ".gz" anywhere in the path, so "logs/a.log.gz" gives
		// "logs/a.log" and "a.gz.bak" gives "a".
		int suffix = srcFile.lastIndexOf(".gz");
		if (suffix == -1)
			throw new ServiceException(" 解压缩文件异常，文件名不以.gz结尾:srcFile=" + srcFile);
		unGZFile(srcFile, srcFile.substring(0, suffix));
	}

	public static void unGZFile(String srcFile, String destFile) throws ServiceException {
		if (StringUtils.isBlank(srcFile) || StringUtils.isBlank(destFile)) {
			throw new ServiceException(" 解压缩文件异常，参数不对:srcFile=" + srcFile+" destFile="+destFile);
		}
		GZIPInputStream gzipInputStream = null;
		OutputStream outputStream = null;
		try {
			// The constructor reads the gzip header, so a non-gzip source fails here with an
			// IOException before the destination file is created.
			gzipInputStream = new GZIPInputStream(new FileInputStream(srcFile));
			outputStream = new FileOutputStream(destFile);
			byte[] buf = new byte[1024];
			int length;
			while ((length = gzipInputStream.read(buf)) > 0) {
				// 写文件
				outputStream.write(buf, 0, length);
			}
			outputStream.flush();
		} catch (IOException e) {
			throw new ServiceException(e);
		} finally {
			try {
				if (gzipInputStream != null)
					gzipInputStream.close();
				if (outputStream != null)
					outputStream.close();
			} catch (IOException e) {
				throw new ServiceException(e);
			}
		}
	}
	
	public static void gzFile(String srcFile) throws ServiceException{
		if (StringUtils.isBlank(srcFile))
			throw new ServiceException(" 解压缩文件异常，参数不对:srcFile=" + srcFile);
		
		// The destination is the source path plus ".gz", and FileOutputStream truncates any
		// existing file of that name.
		gzFile(srcFile, srcFile+".gz");
	}
	public static void gzFile(String srcFile,String destFile)throws ServiceException{
		if (StringUtils.isBlank(srcFile) || StringUtils.isBlank(destFile)) {
			throw new ServiceException(" 压缩文件异常，参数不对:srcFile=" + srcFile+" destFile="+destFile);
		}
		GZIPOutputStream gzipOutputstream = null;
		FileInputStream fin = null;
		try {
		      gzipOutputstream = new GZIPOutputStream(new FileOutputStream(
		        destFile));
		      fin = new FileInputStream(srcFile);
		      byte[] buf = new byte[1024];
		      int num;
		      while ((num = fin.read(buf)) > 0){
		    	 gzipOutputstream.write(buf, 0, num);
		      }

		      gzipOutputstream.flush();
		      // finish writes the remaining compressed data and the gzip trailer; close below
		      // would also do this.
		      gzipOutputstream.finish();

		} catch (IOException e) {
			throw new ServiceException(e);
		} finally {
			try {
				if (fin != null)
					fin.close();
				if (gzipOutputstream != null)
					gzipOutputstream.close();
			} catch (IOException e) {
				throw new ServiceException(e);
			}
		}
		
	}
	

}
