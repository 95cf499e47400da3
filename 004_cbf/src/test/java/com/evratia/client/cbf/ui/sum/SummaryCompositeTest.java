/*
 * Builds the controller's volume model from two records with one POD and size, and creates the
 * summary on a real shell. It then moves one record to the other operator the way the cell
 * modifier does and reads the total row.
 */
package com.evratia.client.cbf.ui.sum;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.server.cbf.model.Cbf;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The volume summary of the CBF editor (CreateCBF's volume tab) as the volume table's cell
 * modifier updates it.
 */
class SummaryCompositeTest {

	private static Cbf volume(String opr, int qty) {
		Cbf cbf = new Cbf();
		cbf.setPod("KRPUS");
		cbf.setOperator(opr);
		cbf.setSztp("22G1");
		cbf.setHeight("2");
		cbf.setWgtgroup("M");
		cbf.setCargo(CntrProperty.CARGO_NORMAL);
		cbf.setIqty(qty);
		return cbf;
	}

	@Test
	void changingARecordsOperatorMovesItsQuantityInTheTotalRow() {
		Shell shell = new Shell(Display.getDefault());
		try {
			new CbfController();
			Cbf moved = volume("HJS", 3);
			// Records of 3 and 1 under two operators. After the move the second operator holds 3 +
			// 1 = 4 and the first holds 0.
			CbfController.inadditionVolumnModel(moved);
			CbfController.inadditionVolumnModel(volume("KMT", 1));
			CbfController.getHelper().buildHeader();

			SummaryComposite summary = new SummaryComposite(shell, SWT.NONE, 0);
			// CellModifier.modify updates the summary first and then sets the new operator.
			summary.updateOprItem(moved, "HJS", "KMT");
			moved.setOperator("KMT");

			// Index 1 of the viewer input is the total row.
			SummaryModel total = ((SummaryModel[]) summary.getGviewer().getInput())[1];
			assertEquals(0, total.getSumChild("HJS").qty_opr);
			assertEquals(0, total.getSumChild("HJS").qty_20);
			assertEquals(4, total.getSumChild("KMT").qty_opr);
			assertEquals(4, total.getSumChild("KMT").qty_20);
			assertEquals(4, total.qty_opr);
		} finally {
			// Runs even when an assertion fails, so the shell is never left open.
			shell.dispose();
		}
	}
}
