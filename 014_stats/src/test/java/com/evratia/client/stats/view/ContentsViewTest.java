/*
 * Runs the view against a real Hessian endpoint. A dynamic proxy of IStatsManager answers only
 * SelectCreateDataModel: it records the option argument and returns three empty domain objects.
 * Spring's exporter puts the proxy behind a JDK HttpServer on a free port, and the client is
 * pointed at that port through a system property. The test then sets the option map in Activator,
 * builds the view in a plain Shell, and checks the server's record and the pivot's count.
 */
package com.evratia.client.stats.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.stats.Activator;
import com.evratia.server.stats.basic.IStatsManager;
import com.evratia.server.stats.domain.CreateDataModelDomain;
import com.sun.net.httpserver.HttpServer;

import java.awt.EventQueue;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.table.TableModel;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.springframework.remoting.caucho.SimpleHessianServiceExporter;

/**
 * The statistics view asks the server's statsManagerService for the data model of the search
 * options that Activator holds, and its pivot pane counts one row per domain the server returns.
 * The server is a Hessian endpoint of the test (001_server serves no IStatsManager yet), reached
 * through opus.server.host as the client reaches it. Needs a display (xvfb-run).
 */
class ContentsViewTest {

	@Test
	void pivotsTheRowsTheServerReturnsForTheSearchOptions() throws Exception {
		final List<Object> asked = new ArrayList<Object>();
		Object service = Proxy.newProxyInstance(IStatsManager.class.getClassLoader(), new Class<?>[] { IStatsManager.class }, (p, m, a) -> {
			// Any other method fails loudly, so an unexpected client call shows up as an error
			// instead of a silent null.
			if (!m.getName().equals("SelectCreateDataModel")) throw new UnsupportedOperationException(m.getName());
			// Records the second argument, the option map; the first argument is not checked.
			asked.add(a[1]);
			ArrayList<CreateDataModelDomain> rows = new ArrayList<CreateDataModelDomain>();
			for (int i = 0; i < 3; i++) rows.add(new CreateDataModelDomain());
			return rows;
		});
		SimpleHessianServiceExporter exporter = new SimpleHessianServiceExporter();
		exporter.setService(service);
		exporter.setServiceInterface(IStatsManager.class);
		exporter.afterPropertiesSet();
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/statsManagerService", exporter);
		server.start();
		// Set before the view is created, because the view calls the server while it builds its
		// control.
		System.setProperty("opus.server.host", "localhost:" + server.getAddress().getPort());

		HashMap<String, Object> option = new HashMap<String, Object>();
		option.put("vslCd", "HJSC");
		Activator.setPivotDataModelOption(option);
		Display display = new Display();
		try {
			ContentsView view = new ContentsView();
			view.createPartControl(new Shell(display));
			// invokeAndWait returns only after the events queued before it have run, so pivot work
			// queued on the AWT thread is finished before the model is read.
			EventQueue.invokeAndWait(() -> { });
			TableModel pivot = view._pivotTablePane.getTable().getModel();

			// Exactly one call was made, and its map equals the one set in Activator.
			assertEquals(List.of(option), asked);
			assertEquals("Count", pivot.getColumnName(1));
			// Column 1 holds the pivot's count of rows, so the three domain objects give 3.0.
			assertEquals(3.0, pivot.getValueAt(0, 1));
		} finally {
			// The Display is disposed and the server stopped even when an assertion fails, since
			// SWT allows only one Display per thread.
			display.dispose();
			server.stop(0);
		}
	}
}
