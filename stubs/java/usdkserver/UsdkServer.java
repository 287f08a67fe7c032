package usdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's USDK server, which checks the login tokens that the plug-in hands it. It
 * listens on loopback at server_url of usdk_config.json and is started in-process by the tests and
 * the example. A form with a non-empty token gets respCode 0, a unique key assigned once per openId
 * and a fresh USDK token; an empty or missing token gets respCode 1.
 */
public class UsdkServer {
	private final Map<String, String> uniqueKeys = new ConcurrentHashMap<>();
	private final AtomicInteger nextKey = new AtomicInteger(100001);
	private HttpServer server;

	public void start() throws IOException, JSONException {
		String config;
		try (InputStream in = UsdkServer.class.getResourceAsStream("/usdk_config.json")) {
			config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		URI url = URI.create(new JSONObject(config).getString("server_url"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), url.getPort()), 0);
		server.createContext(url.getPath(), this::verify);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void verify(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		JSONObject answer = new JSONObject();
		try {
			String token = form.get("token");
			if (token == null || token.isEmpty()) {
				answer.put("respCode", 1);
				answer.put("respMsg", "token is empty");
			} else {
				answer.put("respCode", 0);
				answer.put("respMsg", "ok");
				answer.put("uSdkUniqueKey", uniqueKeys.computeIfAbsent(form.get("openId"), id -> "U" + nextKey.getAndIncrement()));
				answer.put("uSdkToken", UUID.randomUUID().toString());
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
