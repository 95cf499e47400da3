/*
 * Puts the grid tree viewer's current selection on the system clipboard as plain text, adding one
 * CRLF line break for each selected element in selection order.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

public class ShiftListUtil {
	public static void doListCopy(GridTreeViewer gviewer){
		IStructuredSelection selection = (IStructuredSelection) gviewer.getSelection();
		Object[] obj = selection.toArray();
		String text = "";
		for ( int i=0; i< obj.length; i++) {
			if (obj[i] instanceof ShiftTableModel) {
				((ShiftTableModel) obj[i]).getContainer();
			}
			// Every selected element adds a CRLF whether or not it is a ShiftTableModel, so three
			// selected rows give three line breaks.
			text += "\r\n";
		}		
		// Each call creates a new Clipboard on the default display, and the text replaces the
		// clipboard's contents.
		Clipboard cb = new Clipboard(Display.getDefault());
		TextTransfer textTransfer = TextTransfer.getInstance();
		cb.setContents(new Object[]{text}, new Transfer[]{textTransfer});			
	}	
}
