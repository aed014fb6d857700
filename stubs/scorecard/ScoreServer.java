// Stand-in for the game's global scorecard server, which can't be had: a plain JDK HTTP server
// on this machine that keeps the scores posted to it in memory. A POST of three lines (name,
// score, country) stores one entry and answers its rank; a GET answers every entry, best first,
// one a line. Start: java -cp target/classes scorecard.ScoreServer <port>
package scorecard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps posted scores in one in-memory list, best first, on loopback only; the synchronized
 * handler serialises requests.
 */
public final class ScoreServer {

	// Entries {name, score, country}, best first
	private final List<String[]> entries = new ArrayList<>();

	public static void main(final String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(final int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new ScoreServer()::answer);
		server.start();
		return server;
	}

	private synchronized void answer(final HttpExchange exchange) throws IOException {
		StringBuilder answer = new StringBuilder();
		if ("POST".equals(exchange.getRequestMethod())) {
			BufferedReader in = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
			String[] entry = {in.readLine(), in.readLine(), in.readLine()};
			int score = Integer.parseInt(entry[1]);
			int rank = 1;
			// Equal scores rank after older ones: posting 50 to {70, 50} walks past both, giving
			// rank 3.
			while (rank <= entries.size() && Integer.parseInt(entries.get(rank - 1)[1]) >= score) {
				rank++;
			}
			entries.add(rank - 1, entry);
			answer.append("Your rank: ").append(rank);
		} else {
			for (int i = 0; i < entries.size(); i++) {
				String[] entry = entries.get(i);
				answer.append(i + 1).append(". ").append(entry[0]).append(' ').append(entry[1]).append(' ').append(entry[2]).append('\n');
			}
		}
		byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
