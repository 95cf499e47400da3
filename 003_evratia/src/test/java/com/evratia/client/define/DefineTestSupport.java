package com.evratia.client.define;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.OasisClient;

import java.lang.reflect.Field;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.widgets.Display;

/** What the define plug-in's tests share: the core plug-in's client and this plug-in's colours, without a workbench. */
public final class DefineTestSupport {

	private DefineTestSupport() {
	}

	/** The core plug-in's client, on a blank preference store. */
	public static void setClient() throws Exception {
		Field client = CorePlugin.class.getDeclaredField("client");
		client.setAccessible(true);
		client.set(null, new OasisClient(new PreferenceStore()));
	}

	/** The client, and the define plug-in's shared colours, which every table uses, made as on their first use. */
	public static void setClientAndColors() throws Exception {
		setClient();
		Field colors = Activator.class.getDeclaredField("colorReg");
		colors.setAccessible(true);
		colors.set(null, new ColorRegistry(Display.getDefault(), true));
	}
}
