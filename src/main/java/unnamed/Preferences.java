package unnamed;

import java.util.Properties;

/**
 * The client's settings: the backup server's address (host:port), the user id and the token,
 * as the start reads them from its settings file.
 */
class Preferences {
	private static Properties settings = new Properties();

	static final void load(Properties loaded) {
		settings = loaded;
	}

	static final String getServerAddress() {
		return settings.getProperty("server.address");
	}

	static final String getUserId() {
		return settings.getProperty("user.id");
	}

	static final String getAuthToken() {
		return settings.getProperty("auth.token");
	}
}
