/*
 * Opens the site compare dialog against two profile services that are dynamic proxies over fixed
 * profile lists, then reads what its two tables show. The client, a preference store holding the
 * profile TOS URL, and a workspace location are set first. The proxies go into the dialog's
 * private site fields after the constructor and before create(), so the built dialog works on
 * them. Pressing "Different Version" means selecting the button and firing its Selection event by
 * hand, and codes joins the first-column text of each site's table for one assertion.
 */
package com.evratia.client.define.view.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.Activator;
import com.evratia.client.define.DefineTestSupport;
import com.evratia.tos.dto.shiputility.control.ShipUtilityCommonControl;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The site compare dialog as the Synchronize action opens it, on two sites whose profile services
 * hold the profiles the tests give.
 */
class CompareVersionDialogTest {

	/** Different Version on the Vessel Code compare shows, on each site, the vessel whose version differs. */
	@Test
	void differentVersionShowsTheVesselsWhoseVersionsDiffer(@TempDir File workspace) throws Exception {
		DefineTestSupport.setClient();
		PreferenceStore preferences = new PreferenceStore();
		preferences.setValue("profile.tos.url", "localhost:2180");
		// An Activator whose getPreferenceStore answers with the store above, so code that asks
		// the plug-in for its preferences finds the TOS URL set there.
		new Activator() {
			@Override
			public IPreferenceStore getPreferenceStore() {
				return preferences;
			}
		};
		// The workspace location points at the JUnit temporary folder; the finally block clears it
		// again so later tests in the same JVM do not inherit it.
		System.setProperty("osgi.instance.area", workspace.toURI().toString());

		Shell shell = new Shell(Display.getDefault());
		try {
			CompareVersionDialog dialog = new CompareVersionDialog(shell);
			set(dialog, "shipServiceSite1", site(profile("A", "2"), profile("B", "1")));
			set(dialog, "shipServiceSite2", site(profile("A", "3"), profile("B", "1")));
			dialog.create();
			Button button = find(dialog.getShell(), "Different Version");
			// In SWT, setSelection alone fires no listener, so the Selection event is sent
			// explicitly to run the dialog's filter.
			button.setSelection(true);
			button.notifyListeners(SWT.Selection, null);

			// Vessel A is minor version 2 on site 1 and 3 on site 2, while B is 1 on both, so only
			// A differs and each table shows "A".
			assertEquals("A / A", codes(dialog, "tvSite1") + " / " + codes(dialog, "tvSite2"));
		} finally {
			shell.dispose();
			System.clearProperty("osgi.instance.area");
		}
	}

	/**
	 * The manager version is fixed at "1", so the minor version is the only part of a profile's
	 * version the test varies.
	 */
	private static VspCvpDomain profile(String vessel, String minorVer) {
		VspCvpDomain profile = new VspCvpDomain();
		profile.setVessel(vessel);
		profile.setManagerVer("1");
		profile.setMinorVer(minorVer);
		return profile;
	}

	/** A site's profile service holding the given profiles. */
	private static ShipUtilityCommonControl site(VspCvpDomain... profiles) {
		List<VspCvpDomain> list = Arrays.asList(profiles);
		// The handler answers selectVesselProfileList with the whole list. Any other call returns
		// the first profile whose vessel equals the first argument, or null if none matches.
		return (ShipUtilityCommonControl) Proxy.newProxyInstance(ShipUtilityCommonControl.class.getClassLoader(),
				new Class<?>[] { ShipUtilityCommonControl.class }, (proxy, method, args) -> {
					if (method.getName().equals("selectVesselProfileList"))
						return list;
					return list.stream().filter(p -> p.getVessel().equals(args[0])).findFirst().orElse(null);
				});
	}

	/**
	 * Reads the dialog's private viewer field by name and joins column 0 of every row with single
	 * spaces. An empty table gives "".
	 */
	private static String codes(CompareVersionDialog dialog, String viewer) throws Exception {
		Field field = CompareVersionDialog.class.getDeclaredField(viewer);
		field.setAccessible(true);
		StringBuilder codes = new StringBuilder();
		for (TableItem item : ((org.eclipse.jface.viewers.TableViewer) field.get(dialog)).getTable().getItems())
			codes.append(codes.length() > 0 ? " " : "").append(item.getText(0));
		return codes.toString();
	}

	/**
	 * Depth-first search through nested composites for the first Button with exactly this text.
	 * Returns null when none matches, and the caller's setSelection then fails with a
	 * NullPointerException.
	 */
	private static Button find(Composite parent, String text) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button && text.equals(((Button) child).getText()))
				return (Button) child;
			if (child instanceof Composite && find((Composite) child, text) != null)
				return find((Composite) child, text);
		}
		return null;
	}

	private static void set(CompareVersionDialog target, String name, Object value) throws Exception {
		Field f = CompareVersionDialog.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}
}
