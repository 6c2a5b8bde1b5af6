package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The way to the backup server named in Preferences.
 */
class ServerConnection {

	/**
	 * The server's base URL, to which ResultFetcher adds its requests.
	 */
	static final URL getConnection() throws MalformedURLException {
		return new URL("http://" + Preferences.getServerAddress() + "/");
	}
}
