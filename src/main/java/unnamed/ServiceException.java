package unnamed;

/**
 * The backup server refused a request, as it does a token it does not accept.
 */
class ServiceException extends Exception {

	ServiceException(String message) {
		super(message);
	}
}
