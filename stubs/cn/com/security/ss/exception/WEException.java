package cn.com.security.ss.exception;

/**
 * 工具处理异常 <br>
 * stubs/: stand-in for the exception of the larger application that this library comes from,
 * with only the constructor that the library calls.
 */
public class WEException extends Exception {

	private static final long serialVersionUID = 1L;

	public WEException(String message) {
		super(message);
	}
}
