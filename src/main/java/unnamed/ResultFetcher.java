package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Asks the backup server for one page of records over HTTP.
 */
class ResultFetcher {

	/**
	 * Adds a RecordItem to children for each record of the page that starts at startAt (at most
	 * get records) and returns the count of all the records under parentId ("" is the top of the
	 * source). The answer holds that count on its first line, then a line per record: "D" for a
	 * folder or "F" for a file, a tab, and the record's path from the top of the source.
	 */
	static final int fetch(URL connection, List children, String parentId, String userId, String authToken,
			int startAt, int get, String recordTypes) throws IOException, DataException, ServiceException {
		URL url = new URL(connection, "records?parent=" + encode(parentId) + "&user=" + encode(userId)
				+ "&start=" + startAt + "&get=" + get + "&types=" + encode(recordTypes));
		HttpURLConnection http = (HttpURLConnection) url.openConnection();
		http.setRequestProperty("Authorization", "Bearer " + authToken);
		if (http.getResponseCode() != HttpURLConnection.HTTP_OK)
			throw new ServiceException(http.getResponseCode() + " " + http.getResponseMessage());
		BufferedReader in = new BufferedReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8));
		try {
			String line = in.readLine();
			int total;
			try {
				total = Integer.parseInt(line);
			} catch (NumberFormatException e) {
				throw new DataException("No record count: " + line);
			}
			while ((line = in.readLine()) != null) {
				if (line.indexOf('\t') != 1 || "DF".indexOf(line.charAt(0)) < 0)
					throw new DataException("No record: " + line);
				children.add(new RecordItem(line.substring(2), line.charAt(0) == 'F'));
			}
			return total;
		} finally {
			in.close();
		}
	}

	private static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}
}
