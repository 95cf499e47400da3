/*
 * Drives EngineRunJob.run directly against a local socket that acts as the engine and a local HTTP
 * server that exports a proxy of IModelManager over Hessian. The engine thread records the request
 * line, waits 200 ms, resets the shared step counter and advances it every 300 ms. The proxy
 * answers each EngineStepInfomation call with that counter out of 7 and stay flag S, and any other
 * method with null. The system properties point the client and the job at the two ports and are
 * cleared afterwards.
 */
package com.evratia.client.opti.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.springframework.remoting.caucho.SimpleHessianServiceExporter;

import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.opti.basic.IModelManager;
import com.evratia.server.opti.domain.EngineStepInfomationDomain;
import com.sun.net.httpserver.HttpServer;

/**
 * The run job follows the engine's steps to the end of the run it asked for. The version ran before (its seven
 * steps are done, as after a pattern view's Step Run); the engine clears them a moment after it took the request,
 * then does a step every 300 ms. The model service answers EngineStepInfomation over Hessian from those steps.
 */
class EngineRunJobTest {

	/**
	 * Starts at 7, so a read before the engine clears it looks like the finished earlier run;
	 * volatile because the engine thread writes it and the HTTP server's thread reads it.
	 */
	private volatile int done = 7;
	private volatile String request;
	private volatile boolean cleared;

	@Test
	void followsTheRequestedRunToItsLastStep() throws Exception {
		ServerSocket engine = new ServerSocket(0);
		Thread engineThread = new Thread(() -> {
			try (Socket s = engine.accept()) {
				// Only the first line is read, which is the whole request the job sends before
				// closing its socket.
				request = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8")).readLine();
				Thread.sleep(200);
				done = 0;
				cleared = true;
				// Timeline: done becomes 1 about 500 ms after the request and 7 at about 2300 ms,
				// so the job's reads at about 1 and 2 seconds see about 2 and then 6 or 7, and it
				// stops by its third read at the latest.
				for (; done < 7; done++) {
					Thread.sleep(300);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		engineThread.start();

		SimpleHessianServiceExporter exporter = new SimpleHessianServiceExporter();
		exporter.setServiceInterface(IModelManager.class);
		exporter.setService(Proxy.newProxyInstance(IModelManager.class.getClassLoader(), new Class<?>[] { IModelManager.class },
				(proxy, method, args) -> method.getName().equals("EngineStepInfomation") ? steps() : null));
		exporter.afterPropertiesSet();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/modelManagerService", exporter);
		server.start();
		System.setProperty("opus.server.host", "127.0.0.1:" + server.getAddress().getPort());
		System.setProperty("opti.server.host", "127.0.0.1:" + engine.getLocalPort());
		try {
			ContextFactory.getReConnection();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("mdlVerId", "R000000001");
			// The controls and the bar dialog are all null, so setProgress and closeBar do nothing
			// during the run.
			IStatus status = new EngineRunJob("run", null, null, null, null, map).run(new NullProgressMonitor());

			assertEquals(IStatus.OK, status.getSeverity());
			assertEquals("R000000001,I,Y,", request);
			// cleared shows that the engine reset the counter, and done == 7 that the job did not
			// stop on the 7 left from the earlier run.
			assertTrue(cleared && done == 7, "the job ended with the last step of the run it asked for");
		} finally {
			server.stop(0);
			engine.close();
			System.clearProperty("opus.server.host");
			System.clearProperty("opti.server.host");
		}
	}

	/**
	 * Builds a new record for each call from the counter's value at that moment; its fields are
	 * set by reflection on their declared names.
	 */
	private ArrayList<EngineStepInfomationDomain> steps() throws Exception {
		EngineStepInfomationDomain domain = new EngineStepInfomationDomain();
		set(domain, "maxOrdSeq", "7");
		set(domain, "currentSeq", String.valueOf(done));
		set(domain, "stayFlg", "S");
		ArrayList<EngineStepInfomationDomain> list = new ArrayList<EngineStepInfomationDomain>();
		list.add(domain);
		return list;
	}

	private static void set(Object o, String name, String value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}
}
