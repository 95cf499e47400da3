/*
 * Checks that checkUnder45Feet returns true when its warning about a 45ft container above the
 * checked cell is answered Yes. The cell and bay go into ValidateAction's static fields. The upper
 * cell's PlanSlot, holding the 45ft box, goes into OasisDataManager's oslots.
 */
package com.evratia.client.plan.common.function;

import static com.evratia.client.plan.PlanTestSupport.button;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.PlanTestSupport;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.lang.reflect.Field;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * A bay of one row and two tiers with a 45ft container in the upper tier; the warning that asks
 * about it is answered Yes as soon as it shows.
 */
class ValidateActionTest {

	@Test
	void acceptedWarningOn45FeetAbovePasses() throws Exception {
		PlanTestSupport.setClient();

		Cell cell = new Cell(0, 0, 0);
		Cell upper = new Cell(0, 0, 1);
		Bay bay = new Bay("TST");
		bay.setSlots(new Cell[][] { { cell, upper } });
		bay.setEndTier(1);
		VContainer box = new VContainer();
		box.size = CntrProperty.SIZE_45FT;
		PlanSlot slot = new PlanSlot(upper);
		slot.setContainer(box);
		// Only the upper cell has a slot, so it is the only occupied one.
		Hashtable oslots = new Hashtable();
		oslots.put(upper, slot);
		setStatic(OasisDataManager.class, "oslots", oslots);
		setStatic(ValidateAction.class, "cell", cell);
		setStatic(ValidateAction.class, "bay", bay);

		Display display = Display.getDefault();
		// The timer runs 500 ms later, while checkUnder45Feet's warning keeps the event loop
		// turning. It presses Yes in every open shell that has such a button.
		display.timerExec(500, () -> {
			for (Shell shell : display.getShells()) {
				Button yes = button(shell, "Yes");
				if (yes != null) yes.notifyListeners(SWT.Selection, null);
			}
		});
		assertTrue(ValidateAction.checkUnder45Feet());
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
