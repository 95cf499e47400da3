package com.evratia.client.define.view.general;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.DefineTestSupport;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The deadweight view's "Use AP as standard position" radio and table built on a shell as the view
 * builds them.
 */
class DeadWeightViewTest {

	private Shell shell;
	private boolean basis;

	/** The define plug-in's shared colours, which every table uses, made as on their first use. */
	@BeforeAll
	static void plugin() throws Exception {
		DefineTestSupport.setClientAndColors();
	}

	@BeforeEach
	void openShell() {
		shell = new Shell(Display.getDefault());
		basis = TableBasis.getInstance().isUseMidShipInDeadweight();
		DataManager.setMyVessel(new Vessel("D1"));
	}

	@AfterEach
	void closeShell() {
		TableBasis.getInstance().setUseMidShipInDeadweight(basis);
		shell.dispose();
	}

	/** Yes (AP) stores the AP basis and No the midship basis. */
	@Test
	void apChoiceStoresTheApBasis() throws Exception {
		TableBasis.getInstance().setUseMidShipInDeadweight(true);
		SetupRadioButton radio = new SetupRadioButton(shell, SWT.NONE);
		build(radio);

		choose(radio.getYesBtn(), radio.getNoBtn());
		assertEquals(false, TableBasis.getInstance().isUseMidShipInDeadweight());
		choose(radio.getNoBtn(), radio.getYesBtn());
		assertEquals(true, TableBasis.getInstance().isUseMidShipInDeadweight());
	}

	/** A stored AP basis opens the view with the AP radio chosen and the AP column titles. */
	@Test
	void storedApBasisOpensWithApTitles() throws Exception {
		TableBasis.getInstance().setUseMidShipInDeadweight(false);
		SetupRadioButton radio = new SetupRadioButton(shell, SWT.NONE);
		DeadWeightView view = build(radio);

		assertEquals(true, radio.isYes());
		Field table = DeadWeightView.class.getDeclaredField("table");
		table.setAccessible(true);
		String[] titles = ((ProfileTableComposite) table.get(view)).getTitles();
		assertEquals(DeadWeightView.LCG_FROM_AP + ", " + DeadWeightView.DIST_FROM_AP + ", " + DeadWeightView.DIST_FROM_AP1,
				titles[2] + ", " + titles[3] + ", " + titles[4]);
	}

	private DeadWeightView build(SetupRadioButton radio) throws Exception {
		DeadWeightView view = new DeadWeightView();
		Method setup = DeadWeightView.class.getDeclaredMethod("setupButtonSetting", Object[].class);
		setup.setAccessible(true);
		setup.invoke(view, (Object) new Object[] { radio });
		Method table = DeadWeightView.class.getDeclaredMethod("createDeadWeightTable", Composite.class);
		table.setAccessible(true);
		table.invoke(view, shell);
		return view;
	}

	private void choose(Button chosen, Button other) {
		chosen.setSelection(true);
		other.setSelection(false);
		chosen.notifyListeners(SWT.Selection, null);
	}
}
