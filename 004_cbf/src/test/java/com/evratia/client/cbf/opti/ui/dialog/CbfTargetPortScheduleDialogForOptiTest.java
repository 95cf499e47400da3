package com.evratia.client.cbf.opti.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The Next/OK button of the optimizer's target port dialog. The dialog needs a running workbench
 * to be built, so the button is pressed on one made without its constructor.
 */
class CbfTargetPortScheduleDialogForOptiTest {

	private static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	@Test
	void okOnThePortPageClosesTheDialogWithOk() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			f.setAccessible(true);
			Object unsafe = f.get(null);
			CbfTargetPortScheduleDialogForOpti dialog = (CbfTargetPortScheduleDialogForOpti) unsafe.getClass()
					.getMethod("allocateInstance", Class.class).invoke(unsafe, CbfTargetPortScheduleDialogForOpti.class);
			set(CbfTargetPortScheduleDialogForOpti.class, dialog, "currentTab", 1);
			set(CbfTargetPortScheduleDialogForOpti.class, dialog, "button_ok", new Button(shell, SWT.PUSH));
			set(Window.class, dialog, "returnCode", Window.CANCEL);

			dialog.buttonPressed(IDialogConstants.OK_ID);

			assertEquals(Window.OK, dialog.getReturnCode());
		} finally {
			shell.dispose();
		}
	}
}
