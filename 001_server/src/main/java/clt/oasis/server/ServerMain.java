/*
 * Builds one servlet context at the root path that holds two Spring contexts: the listener loads
 * server-context.xml as the parent, and the remoting DispatcherServlet loads server-remoting.xml
 * as its child, so exported beans can refer to the services. start returns a running server, and
 * main then blocks in join.
 */
package clt.oasis.server;

import java.io.File;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Starts the server in Jetty: the services of config/server-context.xml, exported over Hessian at
 * http://host:port/bean name by config/server-remoting.xml, and the files of the sync folder at
 * /file_sync/. Settings (system properties): srv.port (2100), srv.file_sync (folder file_sync under
 * the working directory), and the database settings read by server-context.xml.
 */
public class ServerMain {

	private static final String CONFIG = "classpath:clt/oasis/server/config/";

	public static Server start(int port, String fileSyncDir) throws Exception {
		File files = new File(fileSyncDir);
		// mkdirs also creates missing parent folders, and its result is not checked, so an
		// existing folder is fine.
		files.mkdirs();

		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/");
		context.setInitParameter("contextConfigLocation", CONFIG + "server-context.xml");
		context.addEventListener(new ContextLoaderListener());

		ServletHolder remoting = new ServletHolder("remoting", DispatcherServlet.class);
		remoting.setInitParameter("contextConfigLocation", CONFIG + "server-remoting.xml");
		// Loads the dispatcher and its remoting context at startup rather than on the first
		// request.
		remoting.setInitOrder(1);
		context.addServlet(remoting, "/");

		ServletHolder fileSync = new ServletHolder("file_sync", DefaultServlet.class);
		fileSync.setInitParameter("resourceBase", files.getAbsolutePath());
		// With pathInfoOnly set, /file_sync/a.txt is looked up as a.txt inside the folder, not as
		// file_sync/a.txt.
		fileSync.setInitParameter("pathInfoOnly", "true");
		fileSync.setInitParameter("dirAllowed", "false");
		context.addServlet(fileSync, "/file_sync/*");

		Server server = new Server(port);
		server.setHandler(context);
		server.setStopAtShutdown(true);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(Integer.getInteger("srv.port", 2100), System.getProperty("srv.file_sync", "file_sync"));
		server.join();
	}
}
