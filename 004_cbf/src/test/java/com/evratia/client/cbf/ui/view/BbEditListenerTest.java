/*
 * Drives the breakbulk grid's OD port, OD stbd, Fore and AFT edit listeners on a
 * SpecialCargoComposite subclass that is allocated without its constructor and counts
 * SpecialCargoSave calls instead of saving. probe fills in the composite fields the listeners read
 * and gives the grid enough columns. For a blank quantity and for "2.5", each listener gets a
 * FocusOut from a Text holding a new value. The test then checks that each cell holds the text and
 * that every edit reached the save.
 */
package com.evratia.client.cbf.ui.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.cbf.CbfTestSupport;

import java.util.Hashtable;

import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The OD port, OD stbd, Fore and AFT cell editors of the breakbulk grid (columns 6 to 9; the
 * quantity is column 10). The composite needs a running workbench to be built, so the editors work on one made
 * without its constructor that records the row saves.
 */
class BbEditListenerTest {

	/**
	 * The constructor exists only to satisfy SpecialCargoComposite and never runs, because
	 * instances come from CbfTestSupport.allocate. saves therefore starts at the JVM default of 0.
	 */
	static class SaveProbe extends SpecialCargoComposite {
		int saves;

		SaveProbe() {
			super(null, SWT.NONE, null);
		}

		@Override
		public boolean SpecialCargoSave(GridItem currentItem, int Line, int Index) {
			saves++;
			// Each save is counted, and the listeners always get false back.
			return false;
		}
	}

	private static SaveProbe probe(Shell shell) throws Exception {
		SaveProbe probe = CbfTestSupport.allocate(SaveProbe.class);
		// The previous-item text, the previous-quantity map and the grid viewer are the composite
		// fields the listeners use. Without a constructor they would be null.
		probe.sBeforeItem_bb = "";
		probe.BeforeQTY_BB = new Hashtable<Integer, Integer>();
		probe.gridTableViewer_bb = new GridTableViewer(shell, SWT.NONE);
		// Twelve columns, so that the cell indexes 6 to 10 used below exist on every row.
		for (int x = 0; x < 12; x++)
			new GridColumn(probe.gridTableViewer_bb.getGrid(), SWT.NONE);
		return probe;
	}

	@Test
	void anOdForeOrAftEditOfARowWithABlankOrDecimalQuantityIsSaved() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			SaveProbe composite = probe(shell);
			for (String qty : new String[] { "", "2.5" }) {
				GridItem item = new GridItem(composite.gridTableViewer_bb.getGrid(), SWT.NONE);
				// Column 10 holds the quantity; each pass tries one of the two quantity forms,
				// blank or decimal.
				item.setText(10, qty);
				Text port = new Text(shell, SWT.SINGLE);
				port.setText("0.3");
				Text stbd = new Text(shell, SWT.SINGLE);
				stbd.setText("0.4");
				Text fore = new Text(shell, SWT.SINGLE);
				fore.setText("1.5");
				Text aft = new Text(shell, SWT.SINGLE);
				aft.setText("0.5");
				Event focusOut = new Event();
				// Only the event type is set; the listeners get no widget or other data in the
				// event.
				focusOut.type = SWT.FocusOut;
				new OdPortEditListener(composite, item, 6, port).handleEvent(focusOut);
				new OdStbdEditListener(composite, item, 7, stbd).handleEvent(focusOut);
				new ForeEditListener(composite, item, 8, fore).handleEvent(focusOut);
				new AftEditListener(composite, item, 9, aft).handleEvent(focusOut);
				assertEquals("0.3", item.getText(6));
				assertEquals("0.4", item.getText(7));
				assertEquals("1.5", item.getText(8));
				assertEquals("0.5", item.getText(9));
			}
			// Two rows times four listeners gives 8, one save per edit.
			assertEquals(8, composite.saves);
		} finally {
			shell.dispose();
		}
	}
}
