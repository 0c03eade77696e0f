package cn.com.security.ss.exception;

/**
 * 业务处理异常 <br>
 * stubs/: stand-in for the exception of the larger application that this library comes from,
 * with only the constructors that the library calls.
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServiceException(Throwable cause) {
		super(cause);
	}
}
