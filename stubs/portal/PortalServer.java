/*
 * Stand-in for the council's web portal, which can't be reached from here: a small HTTPS server on
 * 127.0.0.1:443 that answers by request path with the files under a folder (site/ beside this file)
 * and 404 for any other path. Its certificate (portal.p12) is a self-signed one for portal.example;
 * the JVM that runs the app reaches it through the hosts file beside it and that certificate as its
 * trust store. It runs in a JVM of its own, as the portal would: the JDK's TLS server fails in a JVM
 * where Robolectric has installed Conscrypt.
 */
package portal;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PortalServer {
	public static final Path SITE = Paths.get("stubs/portal/site");

	private PortalServer() {
	}

	/** Starts the stand-in in a JVM of its own, serving the files under site, once it listens. */
	public static Process launch(Path site) throws IOException {
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		Process server = new ProcessBuilder(java, "-cp", "target/test-classes", PortalServer.class.getName(), site.toString())
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		return server;
	}

	public static void main(String[] args) throws Exception {
		final Path site = Paths.get(args[0]);
		char[] password = "portal-stand-in".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Paths.get("stubs/portal/portal.p12"))) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange -> {
			Path file = site.resolve(exchange.getRequestURI().getPath().substring(1));
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("portal stand-in serving " + site);
	}
}
