/*
 * Drives the dialog's button handling on an instance allocated without its constructor. The
 * private fields each handler uses are set by reflection, on widgets made on a test shell. One
 * test presses OK on the port page and expects the return code to become OK. The other builds the
 * button bar into Dialog's buttons map, puts the dialog on the port page as processNextStep would
 * leave it, and fires Back. It then expects the schedule tab selected, Back hidden and the OK
 * button labelled "Next".
 */
package com.evratia.client.cbf.opti.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.evratia.client.cbf.CbfTestSupport;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The Next/OK button of the optimizer's target port dialog. The dialog needs a running workbench
 * to be built, so the button is pressed on one made without its constructor.
 */
class CbfTargetPortScheduleDialogForOptiTest {

	/**
	 * The declaring class is passed because fields such as returnCode and buttons belong to Window
	 * and Dialog, and getDeclaredField on the subclass does not find them.
	 */
	private static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	@Test
	void okOnThePortPageClosesTheDialogWithOk() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			CbfTargetPortScheduleDialogForOpti dialog = CbfTestSupport.allocate(CbfTargetPortScheduleDialogForOpti.class);
			set(CbfTargetPortScheduleDialogForOpti.class, dialog, "currentTab", 1);
			set(CbfTargetPortScheduleDialogForOpti.class, dialog, "button_ok", new Button(shell, SWT.PUSH));
			set(Window.class, dialog, "returnCode", Window.CANCEL);

			dialog.buttonPressed(IDialogConstants.OK_ID);

			assertEquals(Window.OK, dialog.getReturnCode());
		} finally {
			shell.dispose();
		}
	}

	@Test
	void prevOnThePortPageReturnsToTheSchedulePageWithNextAndNoPrev() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			CbfTargetPortScheduleDialogForOpti dialog = CbfTestSupport.allocate(CbfTargetPortScheduleDialogForOpti.class);
			HashMap<Integer, Button> buttons = new HashMap<Integer, Button>();
			set(Dialog.class, dialog, "buttons", buttons);
			CTabFolder folder = new CTabFolder(shell, SWT.NONE);
			new CTabItem(folder, SWT.NONE);
			// Two tabs, so both selection index 1 and the return to index 0 exist.
			new CTabItem(folder, SWT.NONE);
			set(CbfTargetPortScheduleDialogForOpti.class, dialog, "folder", folder);
			Composite bar = new Composite(shell, SWT.NONE);
			// Dialog.createButton adds one to the parent's GridLayout column count for each
			// button, so the bar must have a GridLayout; it starts at 0 columns.
			bar.setLayout(new GridLayout(0, true));
			dialog.createButtonsForButtonBar(bar);
			// createButtonsForButtonBar has to make both a BACK_ID and an OK_ID button, or these
			// lookups return null and the test fails.
			Button prev = buttons.get(IDialogConstants.BACK_ID);
			Button ok = buttons.get(IDialogConstants.OK_ID);
			// the port page as processNextStep leaves it
			set(CbfTargetPortScheduleDialogForOpti.class, dialog, "currentTab", 1);
			folder.setSelection(1);
			prev.setVisible(true);
			ok.setText("OK");

			prev.notifyListeners(SWT.Selection, new Event());

			assertEquals(0, folder.getSelectionIndex());
			assertFalse(prev.getVisible());
			assertEquals("Next", ok.getText());
		} finally {
			shell.dispose();
		}
	}
}
