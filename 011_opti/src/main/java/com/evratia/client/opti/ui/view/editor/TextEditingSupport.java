package com.evratia.client.opti.ui.view.editor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Text cell editing support for one grid column; accepts up to 8 digit, dash or dot characters.
 */

public class TextEditingSupport extends EditingSupport {
	private final GridTableViewer viewer;
	private TextCellEditor cellEditor = null;
	private int nColumn = 0;

	public TextEditingSupport(GridTableViewer v, int nNum) 
	{
		super(v); 
		this.viewer = v;
		this.nColumn = nNum;
	}

	/**
	 * Builds the editor when editing first starts and keeps it in cellEditor, which setValue
	 * later reads.
	 */
	protected CellEditor getCellEditor(Object element) 
	{
		if (cellEditor != null) return cellEditor;
		cellEditor = new TextCellEditor(viewer.getGrid(), SWT.RIGHT);
		cellEditor.setStyle(SWT.NONE);
		Text Text_edit = (Text) cellEditor.getControl(); 
		Text_edit.setTextLimit(8);
		Text_edit.addVerifyListener(new VerifyListener() {
			// Runs once per insertion with only the inserted text; a deletion arrives as empty
			// text, which matches the pattern and is allowed.
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d-'.''-']*");
			}
		});

		return cellEditor;
	}

	protected boolean canEdit(Object element) 
	{
		return true;
	}

	protected Object getValue(Object element) 
	{
		// Reads the grid row that shows element.
		GridItem gridItem = findItem(element); 
		return gridItem == null ? "" : gridItem.getText(this.nColumn);
	}

	protected void setValue(Object element, Object value) 
	{
		// value is ignored; the text comes from the editor made by the last getCellEditor call.
		GridItem gridItem = findItem(element);
		if (gridItem == null) return;
		String sImsi = cellEditor.getValue().toString();
		gridItem.setText(this.nColumn, sImsi);
	}

	private GridItem findItem(Object element)
	{
		for (GridItem item : viewer.getGrid().getItems()) {
			if (element != null && element.equals(item.getData())) return item;
		}
		return null;
	}
}
