package com.evratia.client.opti.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The dialog shows the vessel, port and direction of the VVD it is opened with, as saveVVD writes it. */
class SetVvdDialogTest {

	@Test
	void vvdWithoutDirectionOpensWithAnEmptyDirection() {
		Display display = Display.getDefault();
		Shell parent = new Shell(display);
		try {
			final SetVvdDialog dialog = new SetVvdDialog(parent, SWT.DIALOG_TRIM, "planner-TRY1-KRPUS-");
			final String[] shown = new String[1];
			display.asyncExec(() -> {
				shown[0] = dialog.saveVVD();
				dialog.shell.close();
			});
			dialog.open();
			assertEquals("-TRY1-KRPUS-", shown[0].substring(shown[0].indexOf('-')));
		} finally {
			parent.dispose();
		}
	}
}
