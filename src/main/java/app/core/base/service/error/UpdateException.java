package app.core.base.service.error;

/**
 * An agenda update that can't start.
 */
public class UpdateException extends Exception {

	public UpdateException(Throwable cause) {
		super(cause);
	}
}
