/*
 * Cell editor for a list of CbfContainer: the cell shows the container numbers, and an icon button
 * opens CntrInputDialog to edit them as text.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.plan.xml.CbfContainer;

import java.util.ArrayList;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CntrCellEditor extends DialogCellEditor {

	public CntrCellEditor(Composite parent) {
		super(parent);
	}
	protected Object openDialogBox(Control cellEditorWindow) {
		// The dialog is parented to the active workbench window's shell.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		CntrInputDialog dialog = new CntrInputDialog(window.getShell());
		// The cell value must be an ArrayList or null; it seeds the dialog text.
		dialog.setCntrs((ArrayList)getValue());
		dialog.open();
		// On Cancel the dialog keeps the list it was given, so the same value comes back; on OK a
		// newly built list is returned.
		return dialog.getCntrs();
	}

	protected Button createButton(Composite parent) {
		Button result = new Button(parent, SWT.PUSH);
		// Icon-only button: empty text, image from the resource registry.
		result.setText("");
		result.setImage(ResourceImages.getImage("attatch.ico"));
		return result;
	}
	
	protected void updateContents(Object value) {
		String text = "";		
		if (value != null) {
			ArrayList list = (ArrayList)value;
			for(int i=0; i<list.size(); i++){
				CbfContainer bcntr = (CbfContainer)list.get(i); 
				// Every number is followed by "-": containers X1 and X2 show as "X1-X2-"; a null
				// or empty list shows nothing.
				text += bcntr.getCntrNo()+"-";
			}
		}
		getDefaultLabel().setText(text);
	}
	@Override
	protected void doSetValue(Object value) {
		super.doSetValue(value);
		
	}
	protected void doGetValue(Object value) {
		super.doGetValue();
	}
}
