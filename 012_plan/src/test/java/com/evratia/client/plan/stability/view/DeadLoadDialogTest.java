/*
 * Checks that applying the dead-load dialog spreads the dead-load constant over the vessel's whole
 * LBP. A vessel with LBP 200 is placed straight into the data manager's static field by
 * reflection, and fresh stability data is set. A DeadLoadObject is then injected into the dialog's
 * private field before applyDeadLoad runs. The client, vessel and stability data are all in place
 * before apply, and the first entry of the vessel's dead-weight list is checked afterwards.
 */
package com.evratia.client.plan.stability.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.evratia.client.plan.PlanTestSupport;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.DeadLoadObject;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.WeightDistribute;

class DeadLoadDialogTest {

	/** Apply on a vessel of LBP 200 puts the dead-load constant from -100 aft to 100 forward. */
	@Test
	void applyPutsTheConstantOverTheWholeLbp() throws Exception {
		// the plan data manager's server stand-ins ask the core plug-in's client for its mode
		PlanTestSupport.setClient();
		Vessel vessel = new Vessel("TST");
		vessel.getPVesselDTO().setLbp(200f);
		// The field is static, so set takes null as its target; the assertions then read the list
		// of this same vessel instance.
		Field f = OasisDataManager.class.getDeclaredField("myVessel");
		f.setAccessible(true);
		f.set(null, vessel);
		StabilityManager.SetStabilityData(new Stability());

		Shell shell = new Shell();
		try {
			DeadLoadDialog dialog = new DeadLoadDialog(shell);
			Field object = DeadLoadDialog.class.getDeclaredField("deadloadObject");
			object.setAccessible(true);
			object.set(dialog, new DeadLoadObject(5f, 6f, 5.5f, 5.5f));
			dialog.applyDeadLoad();
		} finally {
			// Disposing in finally frees the shell's native resources even when apply throws.
			shell.dispose();
		}

		WeightDistribute constant = vessel.getDeadWgtList().get(0);
		assertEquals("Dead-Load", constant.getItem());
		// Half the LBP lies on each side: 200 / 2 = 100, so the aft end is -100 and the forward
		// end is 100.
		assertEquals(-100f, constant.getAftDist());
		assertEquals(100f, constant.getFwdDist());
	}
}
