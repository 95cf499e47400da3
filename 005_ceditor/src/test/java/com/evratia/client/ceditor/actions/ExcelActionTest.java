package com.evratia.client.ceditor.actions;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.common.Activator;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.LinkedHashMap;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A failed export of the bay plan reaches the caller, which then shows the error instead of the
 * saved message. The actions take
 * their icons from the common plug-in, started here as the framework starts it. Needs a display
 * (xvfb-run).
 */
class ExcelActionTest {

	private static Display display;

	@BeforeAll
	static void commonPlugin() throws Exception {
		display = new Display();
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> m.getName().equals("getSymbolicName") ? Activator.PLUGIN_ID : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, m, a) -> m.getName().equals("getBundle") ? bundle : null);
		new Activator().start(context);
	}

	@AfterAll
	static void close() {
		display.dispose();
	}

	@Test
	void exportIntoMissingFolderFails(@TempDir Path dir) {
		BayplanDoc doc = new BayplanDoc(dir.toString(), "TRY01.xml");
		doc.setCntrs(new LinkedHashMap());
		ExcelExportAction export = new ExcelExportAction(null);
		String missing = dir.resolve("missing").toString();

		assertThrows(RuntimeException.class, () -> export.convertBayPlanDocToCSV(doc, missing + "/TRY01.csv"));
		assertThrows(RuntimeException.class, () -> export.convertBayPlanDocToTXT(doc, missing + "/TRY01.txt"));
	}
}
