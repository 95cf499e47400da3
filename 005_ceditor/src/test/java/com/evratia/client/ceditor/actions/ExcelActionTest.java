/*
 * Exercises ExcelExportAction and ExcelImportAction on a two-container BayplanDoc. The document is
 * written as both TXT and CSV, each file is imported again, and the containers are compared;
 * exporting into a folder that does not exist must throw. Before the tests, a Display is made and
 * the common plug-in's Activator is started with proxy Bundle and BundleContext objects. The
 * display is disposed after all tests.
 */
package com.evratia.client.ceditor.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.common.Activator;
import com.evratia.client.common.util.ConBox;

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
 * The bay plan's Export writes CSV and TXT files that its Import reads back, and a failed export
 * reaches the caller, which then shows the error instead of the saved message. The actions take
 * their icons from the common plug-in, started here as the framework starts it. Needs a display
 * (xvfb-run).
 */
class ExcelActionTest {

	private static Display display;

	@BeforeAll
	static void commonPlugin() throws Exception {
		display = new Display();
		// The proxy Bundle answers getSymbolicName with the common plug-in id, and the proxy
		// context's getBundle returns that Bundle. Every other call on either proxy returns null.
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

	/**
	 * Builds an on-board container at row 02, tier 82 with pod CNSHA; only the number, bay and the
	 * two hi fields vary.
	 */
	private static ConBox cntr(String no, String bay, String hi1, String hi2) {
		ConBox c = new ConBox();
		c.status = "O";
		c.container_no = no;
		c.bay = bay;
		c.row = "02";
		c.tier = "82";
		c.pod = "CNSHA";
		c.hi1 = hi1;
		c.hi2 = hi2;
		return c;
	}

	@Test
	void exportedBayPlanImportsBack(@TempDir Path dir) {
		BayplanDoc doc = new BayplanDoc(dir.toString(), "TRY01.xml");
		LinkedHashMap cntrs = new LinkedHashMap();
		// Keys are bay, row and tier run together: bay 01, row 02 and tier 82 give "010282",
		// matching the fields cntr sets.
		cntrs.put("010282", cntr("TCLU1234567", "01", "96", ""));
		cntrs.put("030282", cntr("MSKU7654321", "03", "86", "1"));
		doc.setCntrs(cntrs);
		ExcelExportAction export = new ExcelExportAction(null);
		ExcelImportAction imp = new ExcelImportAction();

		export.convertBayPlanDocToTXT(doc, dir.resolve("TRY01.txt").toString());
		export.convertBayPlanDocToCSV(doc, dir.resolve("TRY01.csv").toString());
		BayplanDoc txt = imp.ImportTXTToBayPlanDoc(dir.toString(), "TRY01.txt");
		BayplanDoc csv = imp.ImportCSVToBayPlanDoc(dir.toString(), "TRY01.csv");

		for (BayplanDoc back : new BayplanDoc[] { txt, csv }) {
			assertEquals(2, back.getCntrs().size());
			ConBox a = (ConBox) back.getCntrs().get("010282");
			ConBox b = (ConBox) back.getCntrs().get("030282");
			// One string checks both containers. Container a's empty hi2 adds nothing, so a reads
			// "TCLU1234567 96", while b's hi1 and hi2 are separated by a space and read "86 1".
			assertEquals("TCLU1234567 96 MSKU7654321 86 1", a.container_no + " " + a.hi1 + a.hi2 + " " + b.container_no + " " + b.hi1 + " " + b.hi2);
		}
	}

	@Test
	void exportIntoMissingFolderFails(@TempDir Path dir) {
		BayplanDoc doc = new BayplanDoc(dir.toString(), "TRY01.xml");
		doc.setCntrs(new LinkedHashMap());
		ExcelExportAction export = new ExcelExportAction(null);
		String missing = dir.resolve("missing").toString();

		// Each export must raise a RuntimeException rather than only log it, so that the caller
		// can show the error.
		assertThrows(RuntimeException.class, () -> export.convertBayPlanDocToCSV(doc, missing + "/TRY01.csv"));
		assertThrows(RuntimeException.class, () -> export.convertBayPlanDocToTXT(doc, missing + "/TRY01.txt"));
	}
}
