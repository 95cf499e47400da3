/*
 * Runs CSMConfigView's import and vessel-change paths on grids made by the view's own private
 * factory methods on a test shell, set into its private fields by reflection. A timer started with
 * each shell closes every other open shell every 50 ms. This lets the message box an import ends
 * with close without blocking the test. One test round-trips rod lengths through ExcelSaveAll's
 * CSM export. The other swaps ClientContextHelper's stability and general DAOs for proxies that
 * find nothing, then loads a vessel through ProfileFdbBuffer.
 */
package com.evratia.client.define.view.lashing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.DefineTestSupport;
import com.evratia.client.define.action.ExcelSaveAll;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.function.vesselopen.ProfileFdbBuffer;
import com.evratia.client.define.server.ClientContextHelper;
import com.evratia.client.define.server.general.dao.IGeneralDAO;
import com.evratia.client.define.server.stability.dao.IStabilityDAO;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.Lashing;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The CSM configuration's import, the view's grids built on a shell as the view builds them; the
 * message the import ends with is closed.
 */
class CSMConfigViewTest {

	/**
	 * The shell the grids are built on; the timer closes every shell except this one.
	 */
	private Shell shell;

	/** The define plug-in's shared colours, which every grid uses, made as on their first use. */
	@BeforeAll
	static void plugin() throws Exception {
		DefineTestSupport.setClientAndColors();
	}

	@BeforeEach
	void openShell() {
		shell = new Shell(Display.getDefault());
		// timerExec callbacks run during event dispatch, including the nested loop of a modal
		// message box, so the box is closed from inside its own loop. The callback schedules
		// itself again each time.
		shell.getDisplay().timerExec(50, new Runnable() {
			public void run() {
				// Once closeShell has disposed the shell, the timer stops scheduling itself, so it
				// does not run on into the next test.
				if (shell.isDisposed())
					return;
				for (Shell s : shell.getDisplay().getShells()) {
					if (s != shell)
						s.close();
				}
				shell.getDisplay().timerExec(50, this);
			}
		});
	}

	@AfterEach
	void closeShell() {
		shell.dispose();
	}

	/** The rod lengths of the exported file come back to the lengths they were exported from. */
	@Test
	void exportedRodLengthsImportIntoTheSameLengths() throws Exception {
		// Registered as the current vessel, so its lashing object is the one exported below and
		// checked after the import.
		Vessel vessel = new Vessel("C1");
		DataManager.setMyVessel(vessel);
		Lashing lashing = vessel.getLashingDTO();
		lashing.setClassification("KR");
		lashing.setRodLengthS1(11);
		lashing.setRodLengthS2(22);
		lashing.setRodLengthL1(33);
		lashing.setRodLengthL2(44);
		Method export = ExcelSaveAll.class.getDeclaredMethod("makeCSMArray");
		export.setAccessible(true);
		ArrayList<String[]> file = (ArrayList<String[]>) export.invoke(new ExcelSaveAll());
		// Two of the four lengths are zeroed after the export. The expected "11.0 22.0 33.0 44.0"
		// then holds only if the import writes 22 and 33 back from the file.
		lashing.setRodLengthS2(0);
		lashing.setRodLengthL1(0);

		CSMConfigView view = new CSMConfigView();
		SetupRadioButton radio = new SetupRadioButton(shell, SWT.NONE);
		// The classification radio's Yes label is set to the same KR as the lashing's
		// classification.
		radio.setYesBtnText("KR");
		set(view, "btnClass", radio);
		set(view, "gridRigidRod", grid(view, "createRigidRod"));
		set(view, "gridOthers", grid(view, "createOthers"));
		view.CheckImportedList(file, false);

		assertEquals("11.0 22.0 33.0 44.0", lashing.getRodLengthS1() + " " + lashing.getRodLengthS2() + " "
				+ lashing.getRodLengthL1() + " " + lashing.getRodLengthL2());
	}

	/** A vessel read from the profile database, which holds no lashing config for it, shows zero rod values. */
	@Test
	void vesselWithNoStoredLashingShowsInTheView() throws Exception {
		ClientContextHelper helper = ClientContextHelper.getInstance();
		// These replace the helper singleton's DAO fields and stay in place after the test.
		setField(ClientContextHelper.class, helper, "stabilityManager", noRows(IStabilityDAO.class));
		setField(ClientContextHelper.class, helper, "generalManager", noRows(IGeneralDAO.class));
		// Vessel C2 is built while every DAO query returns null, so it carries no stored lashing
		// values.
		DataManager.setMyVessel(ProfileFdbBuffer.getInstance().build("C2"));

		CSMConfigView view = new CSMConfigView();
		set(view, "btnClass", new SetupRadioButton(shell, SWT.NONE));
		set(view, "gridRigidRod", grid(view, "createRigidRod"));
		set(view, "gridOthers", grid(view, "createOthers"));
		view.changeVesselCode();

		Field length = CSMConfigView.class.getDeclaredField("txtLengthShort");
		length.setAccessible(true);
		// Zero rod values are shown with two decimals, so the short rod length reads "0.00".
		assertEquals("0.00", ((StyledText) length.get(view)).getText());
	}

	/** A DAO whose every query finds no row. */
	private static Object noRows(Class<?> dao) {
		// Every method of the interface returns null. A method declared with a primitive return
		// type would throw a NullPointerException from the proxy instead.
		return Proxy.newProxyInstance(dao.getClassLoader(), new Class<?>[] { dao }, (proxy, method, args) -> null);
	}

	private static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	/**
	 * Invokes the named private grid factory with the test shell as parent and returns what it
	 * builds, for the caller to set into the view's field.
	 */
	private Object grid(CSMConfigView view, String method) throws Exception {
		Method m = CSMConfigView.class.getDeclaredMethod(method, Composite.class);
		m.setAccessible(true);
		return m.invoke(view, shell);
	}

	private static void set(CSMConfigView view, String name, Object value) throws Exception {
		Field f = CSMConfigView.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(view, value);
	}
}
