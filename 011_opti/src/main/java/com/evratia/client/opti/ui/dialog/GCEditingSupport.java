/*
 * Gives text-box editing for four whole-number columns of a grid of ModelPortInfoDomain rows, with
 * the column chosen by the number given to the constructor. One TextCellEditor is made per
 * instance and reused for each edit. getValue turns the row's number into text for that editor,
 * and setValue parses the entered text back, stores it only when it differs and then refreshes
 * that row.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.server.opti.domain.ModelPortInfoDomain;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

public class GCEditingSupport extends EditingSupport {

	private final GridTableViewer viewer;
	private final CellEditor editor;
	// Selects the edited column: 1 = count, 2 = interval, 3 = max tier, 4 = max row
	private int nNum = 0;

	public GCEditingSupport(GridTableViewer viewer, int nNum) {
		super(viewer);
		this.viewer = viewer;
		this.editor = new TextCellEditor(viewer.getGrid(), SWT.CENTER);
		this.nNum = nNum;

	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		((Text) editor.getControl()).addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d.-]*");
			}
		});
		return editor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	@Override
	protected Object getValue(Object element) {

		// With nNum outside 1 to 4, including 0, no column matches and the editor receives null.
		switch (nNum) {
		case 1:
			return String
					.valueOf(((ModelPortInfoDomain) element).getGcCount());
		case 2:
			return String.valueOf(((ModelPortInfoDomain) element)
					.getGcInterval());
		case 3:
			return String
					.valueOf(((ModelPortInfoDomain) element).getGcMaxTier());
		case 4:
			return String
					.valueOf(((ModelPortInfoDomain) element).getGcMaxRow());
		}

		return null;
	}

	@Override
	protected void setValue(Object element, Object value) {

		ModelPortInfoDomain domain = (ModelPortInfoDomain) element;
		// Parsing runs before the column switch, so every column needs whole-number text. Empty
		// text or text holding '.' is not a number, and the cell keeps its value.
		int cnt;
		try {
			cnt = Integer.valueOf((String) value);
		} catch (NumberFormatException e) {
			return;
		}
		// A negative entry such as "-3" parses and is stored as -3, since nothing here limits the
		// range.
		switch (nNum) {
		case 1:
			if (domain.getGcCount() != cnt) {
				domain.setGcCount(cnt);
				viewer.update(domain, null);
			}
			break;
		case 2:
			if (domain.getGcInterval() != cnt) {
				domain.setGcInterval(cnt);
				viewer.update(domain, null);
			}
			break;
		case 3:
			if (domain.getGcMaxTier() != cnt) {
				domain.setGcMaxTier(cnt);
				viewer.update(domain, null);
			}
			break;
		case 4:
			if (domain.getGcMaxRow() != cnt) {
				domain.setGcMaxRow(cnt);
				viewer.update(domain, null);
			}
			break;
		}

	}

}
