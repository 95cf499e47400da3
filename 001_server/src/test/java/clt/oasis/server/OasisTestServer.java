package clt.oasis.server;

import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.springframework.remoting.caucho.HessianProxyFactoryBean;

/**
 * One server for the test classes that call the services as the client does: started once on a
 * free port over the database of bin/setup-db (srv.db.url), stopped when the test JVM ends.
 */
public class OasisTestServer {

	private static Server server;

	/** The Hessian proxy of the service exported under bean name, seen through the client's interface. */
	public static synchronized <T> T service(String bean, Class<T> serviceInterface) throws Exception {
		if (server == null) {
			server = ServerMain.start(0, Files.createTempDirectory("file_sync").toString());
		}
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HessianProxyFactoryBean proxy = new HessianProxyFactoryBean();
		proxy.setServiceUrl("http://localhost:" + port + "/" + bean);
		proxy.setServiceInterface(serviceInterface);
		proxy.afterPropertiesSet();
		return serviceInterface.cast(proxy.getObject());
	}
}
