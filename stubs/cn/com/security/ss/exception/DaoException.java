package cn.com.security.ss.exception;

/**
 * 数据访问异常 <br>
 * stubs/: stand-in for the exception of the larger application that this library comes from,
 * with only the constructor that the library calls.
 */
public class DaoException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DaoException(String message) {
		super(message);
	}
}
