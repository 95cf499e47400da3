/*
 * Checks which showView overload ShowViewAction calls, using proxies: the window returns the
 * recording page for getActivePage, the page logs each showView call and returns an empty view
 * proxy, and every other method returns null.
 */
package com.evratia.client.opti.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.jupiter.api.Test;

/**
 * The plan view opens once per run under a new secondary id; the history view (single instance)
 * opens by its id alone.
 */
class ShowViewActionTest {

	private final List<String> shown = new ArrayList<String>();

	private IWorkbenchWindow window() {
		IViewPart view = (IViewPart) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IViewPart.class }, (p, m, a) -> null);
		IWorkbenchPage page = (IWorkbenchPage) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorkbenchPage.class }, (p, m, a) -> {
					if (m.getName().equals("showView")) {
						// The one-argument form is logged as the id alone, the three-argument form
						// as the id, secondary id and mode joined by colons.
						shown.add(a.length == 1 ? (String) a[0] : a[0] + ":" + a[1] + ":" + a[2]);
						return view;
					}
					return null;
				});
		return (IWorkbenchWindow) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorkbenchWindow.class }, (p, m, a) -> m.getName().equals("getActivePage") ? page : null);
	}

	@Test
	void multiInstanceViewsGetFreshSecondaryIdsSingleOnesNone() {
		IWorkbenchWindow window = window();
		// The last argument true marks the plan view as multi-instance; two runs of the same
		// action must give secondary ids 0 and then 1.
		ShowViewAction plan = new ShowViewAction(window, "Plan", "com.evratia.client.opti.view.CreateModelView", true);
		plan.run();
		plan.run();
		new ShowViewAction(window, "History View", "com.evratia.client.opti.view.HistoryView", false).run();

		assertEquals(List.of("com.evratia.client.opti.view.CreateModelView:0:" + IWorkbenchPage.VIEW_ACTIVATE,
				"com.evratia.client.opti.view.CreateModelView:1:" + IWorkbenchPage.VIEW_ACTIVATE,
				"com.evratia.client.opti.view.HistoryView"), shown);
	}
}
