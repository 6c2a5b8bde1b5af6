package unnamed;

/**
 * The backup server's answer could not be read.
 */
class DataException extends Exception {

	DataException(String message) {
		super(message);
	}
}
