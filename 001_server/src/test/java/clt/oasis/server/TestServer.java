/*
 * Starts the server lazily on the first proxy or jdbc call and keeps it in a static field for the
 * rest of the JVM, so every test class shares one instance and one temporary file-sync folder.
 */
package clt.oasis.server;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.sql.DataSource;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.remoting.caucho.HessianProxyFactoryBean;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * One server for all test classes of a run: ServerMain on a free port over the MariaDB database of
 * bin/setup-db (srv.db.url when given), reached as the client reaches it, through Hessian proxies of
 * the client's interfaces at http://localhost:port/<bean name> (with overloadEnabled where the
 * interface overloads a method, as the client's proxies of ICodeManager and ITrdrManager), and its
 * data source for the rows a test prepares or removes.
 */
public final class TestServer {

	private static Server server;

	private TestServer() {
	}

	private static synchronized Server server() throws Exception {
		// Port 0 lets the operating system pick a free port, and synchronized stops two first
		// callers from starting two servers.
		if (server == null) server = ServerMain.start(0, Files.createTempDirectory("file_sync").toString());
		return server;
	}

	public static <T> T proxy(Class<T> type, String bean) throws Exception {
		HessianProxyFactoryBean proxy = new HessianProxyFactoryBean();
		// Port 0 gives no fixed number, so the actual port is read from the first connector after
		// start.
		proxy.setServiceUrl("http://localhost:" + ((ServerConnector) server().getConnectors()[0]).getLocalPort() + "/" + bean);
		proxy.setServiceInterface(type);
		Set<String> names = new HashSet<String>();
		for (Method method : type.getMethods()) {
			// Any repeated method name means an overload, and a single repeat enables overloading
			// for the whole proxy.
			if (!names.add(method.getName())) proxy.setOverloadEnabled(true);
		}
		// afterPropertiesSet builds the proxy from the settings above, so it must come after all
		// of them.
		proxy.afterPropertiesSet();
		return type.cast(proxy.getObject());
	}

	public static JdbcTemplate jdbc() throws Exception {
		// Finds the DataSource bean in the web application context attached to the server's
		// servlet handler.
		return new JdbcTemplate(WebApplicationContextUtils.getWebApplicationContext(((ServletContextHandler) server().getHandler())
				.getServletContext()).getBean(DataSource.class));
	}
}
