/*
 * Stand-in for the backup server, which cannot be had here. It serves, on loopback HTTP, the
 * files and folders under a folder it is given, for the one token it is given, in the form
 * ResultFetcher reads; any other token is refused.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * A loopback HTTP server that lists the records under a folder, a page at a time, sorted by name.
 */
class BackupServerStub implements HttpHandler {
	private Path folder;
	private String token;
	private HttpServer server;

	/**
	 * Starts serving folder on the loopback port given (0 takes a free one).
	 */
	BackupServerStub(Path folder, String token, int port) throws IOException {
		this.folder = folder.toAbsolutePath().normalize();
		this.token = token;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/records", this);
		server.start();
	}

	final int getPort() {
		return server.getAddress().getPort();
	}

	final void stop() {
		server.stop(0);
	}

	/**
	 * Answers records?parent=&start=&get= with the count of the records under parent, then a page
	 * of them; a wrong token gets 401, a parent that is no folder under the served one 404.
	 */
	public final void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] parts = pair.split("=", 2);
			query.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
		}
		if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			answer(exchange, 401, "Token refused\n");
			return;
		}
		Path dir = folder.resolve(query.get("parent")).normalize();
		if (!dir.startsWith(folder) || !Files.isDirectory(dir)) {
			answer(exchange, 404, "No such folder\n");
			return;
		}
		List<Path> records;
		try (Stream<Path> list = Files.list(dir)) {
			records = list.sorted().collect(Collectors.toList());
		}
		int start = Integer.parseInt(query.get("start"));
		int end = Math.min(records.size(), start + Integer.parseInt(query.get("get")));
		StringBuilder text = new StringBuilder().append(records.size()).append('\n');
		for (int i = start; i < end; i++) {
			Path record = records.get(i);
			text.append(Files.isDirectory(record) ? 'D' : 'F').append('\t')
					.append(folder.relativize(record).toString().replace(File.separatorChar, '/')).append('\n');
		}
		answer(exchange, 200, text.toString());
	}

	private static void answer(HttpExchange exchange, int code, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * Runs the server by hand: BackupServerStub folder token port.
	 */
	public static void main(String[] args) throws IOException {
		BackupServerStub stub = new BackupServerStub(Paths.get(args[0]), args[1], Integer.parseInt(args[2]));
		System.out.println("Serving " + stub.folder + " on " + InetAddress.getLoopbackAddress().getHostAddress() + ":"
				+ stub.getPort());
	}
}
