/*
 * Writes query results to a GBK-encoded CSV file through one buffered stream per instance. The
 * constructor fixes the path: either the given one or a random Office-<int>.csv in the temp
 * directory. init must open the stream before createHeader or write, which otherwise throw
 * DaoException, and complete flushes, closes and returns the path. Every field, header or data, is
 * followed by a comma, and every line ends with CRLF.
 */
package cn.com.garnelix.common.utils.file;

import cn.com.garnelix.common.constants.FileStatic;
import cn.com.security.ss.exception.DaoException;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.rowset.SqlRowSet;

public class CsvFileCreator
{
    Log log = LogFactory.getLog(this.getClass());

    /**
     * Initialized per instance before the constructor bodies run; nextInt can be negative, giving
     * names like Office--42.csv.
     */
    private String DEFAULT_OUT_FILE = generateRandomFileName();

    private String outFileName = null;

    private BufferedOutputStream out = null;

    public CsvFileCreator()
    {
        this(null);
    }

    public CsvFileCreator(String outFile)
    {
        // Only null selects the default path; any other string, even an empty one, is used as is.
        if (outFile == null)
        {
            this.outFileName = FileStatic.getTmpFilePath() + FileStatic.FILE_SEPARATOR
                    + this.DEFAULT_OUT_FILE;
        }
        else
        {
            this.outFileName = outFile;
        }
    }
    /**
     * Creates or truncates the file. An unwritable path or a missing directory surfaces as an
     * IOException and is wrapped in DaoException.
     */
    public void init() throws DaoException
    {
        try
        {

            this.out = new BufferedOutputStream(new FileOutputStream(this.outFileName));

        }
        catch (IOException e)
        {
            throw new DaoException("无法创建输出文件，请确认输出文件路径正确，并且具有读写权限:" + e.getMessage());
        }
        catch (Exception e)
        {
            throw new DaoException("创建文件时发生错误:" + e.getMessage());
        }
    }

    /**
     * Names are written without CSV escaping, so {id, name} becomes 'id,name,' plus CRLF.
     */
    public void createHeader(String[] headColumnNames) throws DaoException
    {
        if (this.out == null)
        {
            throw new DaoException("请先调用init()方法！");
        }
        StringBuffer sBuffer = new StringBuffer();
        for (short cellnum = 0; cellnum < headColumnNames.length; cellnum++)
        {
            sBuffer.append(headColumnNames[cellnum]);
            sBuffer.append(",");
        }
        sBuffer.append("\r\n");
        try
        {
            out.write(sBuffer.toString().getBytes("GBK"));
        }
        catch (IOException e)
        {
            throw new DaoException("创建文件头时发生错误：" + e.getMessage());
        }
    }

    /**
     * Consumes every remaining row from the row set's current position. Null becomes an empty
     * field, and java.util.Date values, java.sql dates and timestamps included, become 'yyyy-MM-dd
     * HH:mm'. All other values pass through escapeCsv, which quotes text containing commas, quotes
     * or line breaks. Example: the row (7, null, a,b) gives '7,,"a,b",' plus CRLF. Each row is
     * GBK-encoded and written on its own, then the buffer is cleared.
     */
    public void write(SqlRowSet rs) throws DaoException
    {
        StringBuffer sBuffer = new StringBuffer();
        short i = 0;

        Object data = null;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long currentRow = 0;
        byte[] bytes = null;
        if (this.out == null)
        {
            throw new DaoException("请先调用init()方法！");
        }
        try
        {
            int colCount = rs.getMetaData().getColumnCount();
            while(rs.next())
            {
                currentRow++;
                for (i = 1; i <= colCount; i++)
                {
                    data = rs.getObject(i);
                    if (data == null)
                    {
                        sBuffer.append("");
                    }
                    else if (data instanceof Date || data instanceof java.sql.Date)
                    {
                        sBuffer.append(df.format(data));
                    }
                    else
                    {
                        sBuffer.append(StringEscapeUtils.escapeCsv(data.toString()));
                    }
                    sBuffer.append(",");
                }

                sBuffer.append("\r\n");
                bytes = sBuffer.toString().getBytes("GBK");
                out.write(bytes);

                sBuffer.delete(0, sBuffer.length());
            }

        }
        catch (IOException e)
        {
            throw new DaoException("创建文件数据时发生错误：" + e.getMessage());
        }
        catch(DaoException e)
        {
        		e.printStackTrace();
            throw new DaoException("创建下载文件时发生错误：" + e.getMessage());
        }
        catch (Exception e)
        {
            throw new DaoException("创建下载文件时发生错误：" + e.getMessage());
        }
    }

    /**
     * Requires init to have run first, since flush dereferences the stream; close still runs in
     * finally even when flush throws.
     */
    public String complete()
    {
        try
        {
            flush();
        }
        finally
        {
            try
            {
                if (this.out != null)
                {
                    this.out.close();
                }
            }
            catch (IOException e)
            {
                log.error(e);
                throw new DaoException("IO错误：" + e.getMessage());
            }
        }
        return this.outFileName;
    }

    /**
     * Writes out bytes still held in the buffer; complete calls this before closing.
     */
    public void  flush() throws DaoException
    {
        try
        {
            this.out.flush();
        }
        catch (IOException e)
        {
            throw new DaoException("IO错误：" + e.getMessage());
        }
    }

    private String generateRandomFileName()
    {
        Random r = new Random();
        return "Office-" + r.nextInt() + ".csv";
    }

    /**
     * Returns at once when os.name starts with 'Window'. Elsewhere it runs the iconv command
     * string through bash -c, blocks until the process exits, and wraps any failure in
     * DaoException.
     */
    private void changeEncoding(String filePath, String fromEncoding, String toEncoding)
            throws DaoException
    {
        String[] cmd = new String[3];
        String osName = System.getProperty("os.name");
        Process process = null;
        log.debug("this os is :" + osName);
        if (osName.startsWith("Window"))
        {
            // 目前只对非windows有效
            return;
        }
        cmd[0] = "/bin/bash";
        cmd[1] = "-c";
        cmd[2] = " iconv -c -f " + fromEncoding + " -t " + toEncoding + ">";
        try
        {
            process = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            new LineNumberReader(ir);
            process.waitFor();// 等待shell命令执行完成
            process.destroy();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new DaoException(e.getMessage());
        }
    }

}
