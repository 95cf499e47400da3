/*
 * Toolbar contribution with three combos: one for the stack display option, one for the cell
 * status mode and one for a line division count from 1 to 5. Each combo's selection handler reads
 * the combo text, converts it to an index and passes it to the single IWholeBayControlListener set
 * by addBayControllListener. When no listener is set, selections do nothing. The status combo also
 * stores its value globally in PlanOption and resets container visibility before it notifies the
 * listener. The constructor's three starting values choose the items selected when the control is
 * built.
 */
package com.evratia.client.plan.vessel.wholebay.ui.action;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.vessel.wholebay.ui.IWholeBayControlListener;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DisplayOptionAction extends ControlContribution {
	private IWholeBayControlListener listener; // Listener for Action
	private Combo dispCombo;
	private Combo dispCombo2;
	private Combo celldispCombo;
	private Combo lineCombo;
	/**
	 * Items of the line combo; the item "n" sits at index n - 1.
	 */
	private String[] strLine = { "1", "2", "3", "4", "5" };
	private int iLine;
	/**
	 * Index of the stack display item selected when the combo is built.
	 */
	private int dispCell;
	private int displiCell;

	public DisplayOptionAction(int dispCell, int displiCell, int iLine) {
		super("Display Option");
		this.dispCell = dispCell;
		this.displiCell = displiCell;
		this.iLine = iLine;
	}

	@Override
	protected Control createControl(Composite parent) {
		// No layout is set on this composite, so every label and combo is placed by its own
		// setBounds call.
		Composite composite = new Composite(parent, SWT.NONE);

		// CellDisplay option
		CLabel label = new CLabel(composite, SWT.NONE);
		label.setImage(ResourceImages.getImage("cell.ico"));
		label.setBounds(3, 3, 22, 17);
		dispCombo = new Combo(composite, SWT.NONE);
		dispCombo.setFont(SharedColors.SYSTEM_FONT_9);
		dispCombo.setBounds(27, 0, 80, 20);
		dispCombo.setItems(DisplayConst.STACK_DISP);
		dispCombo.addSelectionListener(new displayOptionListener());

		// Cell Status Display option
		CLabel label3 = new CLabel(composite, SWT.NONE);
		label3.setImage(ResourceImages.getImage("cellmode.ico"));
		label3.setBounds(113, 3, 22, 17);

		celldispCombo = new Combo(composite, SWT.NONE);
		celldispCombo.setBounds(113 + 22, 0, 80, 20);
		celldispCombo.setFont(SharedColors.SYSTEM_FONT_9);
		celldispCombo.setItems(DisplayConst.STR_STATUS);
		celldispCombo.addSelectionListener(new cellStatusOptionListener());

		// Line Division Combo
		CLabel lineLabel = new CLabel(composite, SWT.NONE);
		lineLabel.setFont(SharedColors.SYSTEM_FONT_12_B);
		lineLabel.setBounds(225, 0, 13, 17);
		lineLabel.setText("/");

		lineCombo = new Combo(composite, SWT.NONE);
		lineCombo.setBounds(239, 0, 37, 20);
		lineCombo.setFont(SharedColors.SYSTEM_FONT_10);
		lineCombo.setItems(strLine);
		lineCombo.addSelectionListener(new lineDivisionListener());

		dispCombo.select(dispCell);
		celldispCombo.select(displiCell);
		// The line value counts from one while combo indices count from zero. An iLine of 0 gives
		// index -1, which SWT's Combo.select ignores, so nothing is selected.
		lineCombo.select(iLine - 1);
		return composite;
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * Holds one listener only; a later call replaces the earlier one.
	 */
	public void addBayControllListener(IWholeBayControlListener listener) {
		this.listener = listener;
	}

	public void removeBayControllListener() {
		listener = null;
	}

	class displayOptionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
			// Set information for display option
			if (listener != null) {
				String text = dispCombo.getText();
				// DisplayConst turns the shown text back into its constant index before the index
				// reaches the listener.
				int idx = DisplayConst.getStackConstIndex(text);
				listener.changeDisplayOption(idx);
				// Clears only the highlighted text in the combo's edit field; the chosen text
				// stays.
				dispCombo.clearSelection();
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}

	class displayLIOptionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
			// Set information for display option
			if (listener != null) {
				String text = dispCombo2.getText();
				int idx = DisplayConst.getLIConstIndex(text);
				listener.changeDisplayLIOption(idx);
				dispCombo2.clearSelection();
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}

	class cellStatusOptionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
			// Set information for display option
			if (listener != null) {
				String str = celldispCombo.getText();
				int idx = DisplayConst.getStatusConstIndex(str);
				// Acts only when the chosen status differs from the one stored in PlanOption,
				// which is shared beyond this toolbar.
				if (PlanOption.getIStatus() != idx) {
					PlanOption.setIStatus(idx);
					// Visibility is reset after the new status is stored and before the listener
					// repaints.
					SetSlotAction.resetContainerVisible(); // Status 변경에 따라 컨테이너 표시 여부를 다시 설정
					listener.changeCellDisplayMode();
					celldispCombo.clearSelection();
				}
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	};

	class lineDivisionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
			// Set information for display option
			if (listener != null) {
				String str = lineCombo.getText();
				// The items come from strLine, so the text parses to a number from 1 to 5.
				listener.changeLineSeparator(Integer.parseInt(str));
				lineCombo.clearSelection();
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}

}
