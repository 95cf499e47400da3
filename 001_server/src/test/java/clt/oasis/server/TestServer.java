package clt.oasis.server;

import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.springframework.remoting.caucho.HessianProxyFactoryBean;

/**
 * One server for all test classes of a run: ServerMain on a free port over the MariaDB database of
 * bin/setup-db (srv.db.url when given), reached as the client reaches it, through Hessian proxies of
 * the client's interfaces at http://localhost:port/<bean name>.
 */
public final class TestServer {

	private static Server server;

	private TestServer() {
	}

	public static synchronized <T> T proxy(Class<T> type, String bean) throws Exception {
		if (server == null) server = ServerMain.start(0, Files.createTempDirectory("file_sync").toString());
		HessianProxyFactoryBean proxy = new HessianProxyFactoryBean();
		proxy.setServiceUrl("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/" + bean);
		proxy.setServiceInterface(type);
		proxy.afterPropertiesSet();
		return type.cast(proxy.getObject());
	}
}
