/*
 * Supplies drop-down cell editing for one of three text columns of a grid of ModelPortInfoDomain
 * rows, with the column fixed by the number passed to the constructor. The JFace viewer asks
 * getCellEditor for a read-only combo filled with that column's fixed choices and reads the row's
 * current text through getValue. It then hands the picked string to setValue, which writes it to
 * the row and refreshes that row in the viewer.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.server.opti.domain.ModelPortInfoDomain;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;

public class ComboBoxGcEditingSupport extends EditingSupport {

	private final GridTableViewer viewer;
	private ComboBoxViewerCellEditor comboEditor = null;
	private String[] lhTpItems = new String[] { "W", "S", "N", "A" };
	private String[] asideItems = new String[] { "PORT", "STBD" };
	private String[] twinFlag = new String[] { "Y", "N" };
	// Selects the edited column: 0 = GC LH type, 1 = alongside side, 2 = twin flag
	private int nNum = 0;

	/**
	 * nNum is expected to be 0, 1 or 2; with any other value the combo gets no choices and
	 * getValue returns null.
	 */
	public ComboBoxGcEditingSupport(GridTableViewer viewer, int nNum) {
		super(viewer);
		this.viewer = viewer;
		this.nNum = nNum;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		// A new editor is built on every edit, so the choice list always matches nNum; the one it
		// replaces is disposed. READ_ONLY limits the value to the listed items.
		if (comboEditor != null)
			comboEditor.dispose();
		comboEditor = new ComboBoxViewerCellEditor(viewer.getGrid(),
				SWT.READ_ONLY);
		comboEditor.setLabelProvider(new LabelProvider());
		comboEditor.setContenProvider(new ArrayContentProvider());
		switch (nNum) {
		case 0:
			comboEditor.setInput(lhTpItems);
			break;
		case 1:
			comboEditor.setInput(asideItems);
			break;
		case 2:
			comboEditor.setInput(twinFlag);
			break;
		}

		return comboEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	@Override
	protected Object getValue(Object element) {

		switch (nNum) {
		case 0:
			return ((ModelPortInfoDomain) element).getGcLHTp();
		case 1:
			return ((ModelPortInfoDomain) element).getAlsdCd();
		case 2:
			return ((ModelPortInfoDomain) element).getTwin();
		}

		return null;
	}

	@Override
	protected void setValue(Object element, Object value) {
		// 해당 Grid Row에 표출된 Element
		ModelPortInfoDomain domain = (ModelPortInfoDomain) element;

		// The stored value is trimmed before comparing, so a stored "W " matches a picked "W" and
		// nothing is written. A null stored value always takes the pick, and only a real change
		// refreshes the row.
		switch (nNum) {
		case 0:
			if (domain.getGcLHTp() == null || !domain.getGcLHTp().trim().equals(value)) {
				domain.setGcLHTp((String) value);
				viewer.update(domain, null);
			}
			break;
		case 1:
			if (domain.getAlsdCd() == null || !domain.getAlsdCd().trim().equals(value)) {
				domain.setAlsdCd((String) value);
				viewer.update(domain, null);
			}
			break;
		case 2:
			if (domain.getTwin() == null || !domain.getTwin().trim().equals(value)) {
				domain.setTwin((String) value);
				viewer.update(domain, null);
			}
			break;
		}

	}
}
