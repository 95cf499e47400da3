package com.evratia.client.plan;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.OasisClient;

import java.lang.reflect.Field;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** What the plan's tests share: the core plug-in's client without a workbench, and a button found by its label. */
public final class PlanTestSupport {

	private PlanTestSupport() {
	}

	/** The plan data manager asks the core plug-in's client for its mode; it gets one on a blank preference store. */
	public static void setClient() throws Exception {
		Field client = CorePlugin.class.getDeclaredField("client");
		client.setAccessible(true);
		client.set(null, new OasisClient(new PreferenceStore()));
	}

	/** The first button under composite whose label, without its mnemonic, is label, or null. */
	public static Button button(Composite composite, String label) {
		for (Control child : composite.getChildren()) {
			if (child instanceof Button && ((Button) child).getText().replace("&", "").equals(label)) {
				return (Button) child;
			}
			if (child instanceof Composite) {
				Button found = button((Composite) child, label);
				if (found != null) return found;
			}
		}
		return null;
	}
}
