package com.evratia.client.plan.preference.page;

import static com.evratia.client.plan.PlanTestSupport.button;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.lang.reflect.Field;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The column names dialog on a plain shell: OK with the E/W field emptied shows the warning (closed
 * here at once), then the window is closed without a button.
 */
class ColumnsNameDialogTest {

	@Test
	void closedAfterARejectedOkIsNoOk() throws Exception {
		Display display = Display.getDefault();
		Shell parent = new Shell(display);
		try {
			ColumnsNameDialog dialog = new ColumnsNameDialog(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			dialog.setsTotalColumns("VSL,VOY,E/W,PORT,C/I,LANE,TYPE,USE,ETA,ETD,WHARF");
			display.asyncExec(() -> {
				Text eastWest = (Text) field(dialog, "text_e_w");
				eastWest.setText("");
				Shell shell = dialog.shell;
				// The warning opens over the dialog; it is closed as soon as it shows.
				display.timerExec(500, () -> {
					for (Shell s : display.getShells()) {
						if (s != shell && s != parent && s.getParent() == shell) s.close();
					}
				});
				button(shell, "OK").notifyListeners(SWT.Selection, null);
				shell.close();
			});
			assertNotEquals(SWT.OK, dialog.open());
			assertEquals("", dialog.getsTotalColumns());
		} finally {
			parent.dispose();
		}
	}

	private static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
