/*
 * Checks that choosing Shifting Return for a shifted container and answering No to the overweight
 * question leaves the container on the shift list. The common plug-in is started with proxy OSGi
 * objects. A one-cell bay whose deck stack allows no weight is set as OasisDataManager's vessel. A
 * 10 t container is then added to the shift root and selected before the list is built.
 */
package com.evratia.client.plan.shift.ui.part;

import static com.evratia.client.plan.PlanTestSupport.button;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.common.Activator;
import com.evratia.client.plan.PlanTestSupport;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The shift list on a plain shell with one shifted 10 t container whose free from-slot (a deck
 * stack with no weight left) asks about the overweight; the question is answered No.
 */
class ShiftListCompositeTest {

	@Test
	void refusedOverweightReturnStaysOnTheList() throws Exception {
		PlanTestSupport.setClient();
		// the common plug-in, whose image registry the list's icons come from (none are found)
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> m.getName().equals("getSymbolicName") ? Activator.PLUGIN_ID : null);
		// Starting the activator with a proxy context whose getBundle returns the proxy bundle
		// sets the common plug-in up without a framework. Every other call on either proxy returns
		// null.
		new Activator().start((BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, m, a) -> m.getName().equals("getBundle") ? bundle : null));

		Cell cell = new Cell(0, 0, 0);
		Bay bay = new Bay("TST");
		bay.setBayIdx(0);
		bay.setSlots(new Cell[][] { { cell } });
		bay.setMaxHoldTier(1);
		// With a maximum deck stack weight of 0 and a loaded weight of 0, the 10 t container
		// returning to this slot brings up the overweight question.
		bay.setMaxDeckStackWgt(new int[] { 0 });
		bay.setLoadedDeckWgt(new int[] { 0 });
		Vessel vessel = new Vessel("TST");
		vessel.getBayList().add(bay);
		Field myVessel = OasisDataManager.class.getDeclaredField("myVessel");
		myVessel.setAccessible(true);
		myVessel.set(null, vessel);

		VContainer box = new VContainer();
		box.weight = 10f;
		ShiftTableModel model = new ShiftTableModel();
		model.setOasisSlot(new PlanSlot(cell));
		model.setContainer(box);
		// The model is added to the shift root and then selected, so the menu action below works
		// on it.
		OasisShiftData.setRoot(null);
		OasisShiftData.getRoot().addChild(model);
		OasisShiftData.initActionChildren();
		OasisShiftData.addSelectedChild(model);

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ShiftListComposite list = new ShiftListComposite(shell, SWT.NONE);
		display.timerExec(500, () -> {
			for (Shell s : display.getShells()) {
				Button no = button(s, "No");
				if (no != null) no.notifyListeners(SWT.Selection, null);
			}
		});
		// the list's first menu item, Shifting Return
		list.table.getMenu().getItem(0).notifyListeners(SWT.Selection, new Event());
		// One child left means the refused return did not take the container off the list.
		assertEquals(1, OasisShiftData.getRoot().getSize());
		shell.dispose();
	}
}
