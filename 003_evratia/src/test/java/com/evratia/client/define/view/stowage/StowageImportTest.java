package com.evratia.client.define.view.stowage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evratia.client.define.DefineTestSupport;
import com.evratia.client.define.action.ExcelSaveAll;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Excel/CSV imports of three stowage tables, each view's table built on a shell as its view builds
 * it; the message an import ends with is answered with OK.
 */
class StowageImportTest {

	private Shell shell;
	private final List<String> messages = new ArrayList<String>();

	/**
	 * The define plug-in, whose shared colours every table uses, reads the core client's version;
	 * its colour registry is made here as on its first use.
	 */
	@BeforeAll
	static void plugin() throws Exception {
		DefineTestSupport.setClientAndColors();
	}

	@BeforeEach
	void openShell() {
		shell = new Shell(Display.getDefault());
		shell.getDisplay().timerExec(50, new Runnable() {
			public void run() {
				if (shell.isDisposed())
					return;
				for (Shell s : shell.getDisplay().getShells()) {
					if (s != shell) {
						messages.add(s.getText());
						s.close();
					}
				}
				shell.getDisplay().timerExec(50, this);
			}
		});
	}

	@AfterEach
	void closeShell() {
		shell.dispose();
	}

	/** The torsion file the view exports comes back into the check frames the table shows. */
	@Test
	void exportedTorsionFileImportsIntoTheCheckFrames() throws Exception {
		Vessel vessel = new Vessel("T1");
		DataManager.setMyVessel(vessel);
		CheckFrame frame = new CheckFrame("T1");
		frame.setFrameNo("10");
		frame.setShrfSeaPos(500);
		frame.setTmSeaPos(1200);
		frame.setTmSeaNeg(-300);
		frame.setTmHbrPos(900);
		frame.setTmHbrNeg(-200);
		vessel.getCheckFrameList().add(frame);
		Method export = ExcelSaveAll.class.getDeclaredMethod("makeAllowableTMArray");
		export.setAccessible(true);
		ArrayList<String[]> file = (ArrayList<String[]>) export.invoke(new ExcelSaveAll());
		frame.setTmSeaPos(0);
		frame.setTmSeaNeg(0);
		frame.setTmHbrPos(0);
		frame.setTmHbrNeg(0);

		AllowableStrengthTmView view = new AllowableStrengthTmView();
		build(view, "createAllowableStrengthTmTable");
		view.CheckImportedList(file, true);

		assertEquals("[Importing succeeded]", messages.toString());
		assertEquals("[1200.0, -300.0, 900.0, -200.0, 500.0]", Arrays.toString(new float[] {
				frame.getTmSeaPos(), frame.getTmSeaNeg(), frame.getTmHbrPos(), frame.getTmHbrNeg(), frame.getShrfSeaPos() }));
		assertSame(vessel.getCheckFrameList(), ((ProfileTableComposite) field(view, "table")).GetTableViewer().getInput());
	}

	/** A letter in a hatch cover clearance fails the import and leaves the stored clearances. */
	@Test
	void hatchClearanceWithALetterIsRefused() throws Exception {
		Vessel vessel = new Vessel("T2");
		Design d = vessel.getDVesselDTO();
		d.setMaxBay(1);
		d.setMaxRow(2);
		d.setMaxDeckRow(2);
		d.setMaxHoldRow(2);
		Bay bay = new Bay("T2");
		bay.setBayNo("01");
		bay.setHoldRows(new String[] { "02", "01" });
		bay.setHatchCoverClr(new int[] { 5, 6 });
		vessel.getBayList().add(bay);
		DataManager.setMyVessel(vessel);

		HatchClearanceView view = new HatchClearanceView();
		build(view, "createHatchClearanceTable");
		ArrayList<String[]> file = new ArrayList<String[]>();
		file.add(new String[] { "BAY", "R02", "R01" });
		file.add(new String[] { "01", "7", "x" });
		view.CheckImportedList(file, false);
		assertEquals("[5, 6]", Arrays.toString(bay.getHatchCoverClr()));
		file.set(1, new String[] { "01", "7", "8" });
		view.CheckImportedList(file, false);

		assertEquals("[Importing failed., Importing succeeded]", messages.toString());
		assertEquals("[7, 8]", Arrays.toString(bay.getHatchCoverClr()));
	}

	/** A Min GM file headed by the two column titles and two blank fields imports its draft and GM. */
	@Test
	void minGmFileImportsItsRows() throws Exception {
		Vessel vessel = new Vessel("T3");
		DataManager.setMyVessel(vessel);

		MinGmView view = new MinGmView();
		build(view, "createMinGmTable");
		ArrayList<String[]> file = new ArrayList<String[]>();
		file.add(new String[] { MinGmView.USE_DISP, MinGmView.USE_MIN_GM, "", "" });
		file.add(new String[] { "1000", "1.5", "0", "0" });
		view.CheckImportedList(file, false);

		assertEquals("[Importing succeeded]", messages.toString());
		assertEquals("1000.0 1.5", vessel.getMinGmList().get(0).getDraft() + " " + vessel.getMinGmList().get(0).getGm());
	}

	private void build(Object view, String tableMethod) throws Exception {
		Method m = view.getClass().getDeclaredMethod(tableMethod, Composite.class);
		m.setAccessible(true);
		m.invoke(view, shell);
	}

	private static Object field(Object view, String name) throws Exception {
		Field f = view.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(view);
	}
}
