/*
 * Lets one grid column be edited through a read-only combo of vessel codes, which are fetched from
 * DataHelper.getAllVessel each time editing starts. getCellEditor rebuilds the item array and the
 * editor on every edit. setValue then reads the chosen index back from that editor and writes the
 * code, colors and image directly into the selected grid row, not into the model element.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.opti.Activator;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
* 
* Combo box cell editing support that lets a grid column pick a vessel code.
*/
public class ComboBoxVesselEditingSupport extends EditingSupport
{
	private final GridTableViewer viewer;
	private ArrayList<VesselCodeListDomain> domains_CodeList = null;
	private HashMap<String, Object> map = null;
	private ComboBoxCellEditor cellEditor = null;
	/**
	 * The active window is captured when the instance is created and is used only as the parent of
	 * error messages.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private String[] aItems = null;
	private int nColumn = 0;

	public ComboBoxVesselEditingSupport(GridTableViewer v, int nNum) 
	{
		super(v); 
		this.viewer = v;
		this.nColumn = nNum;
	}

	protected CellEditor getCellEditor(Object element) 
	{
		try
		{
			// A new editor is built on every edit, so the list reflects the current vessel data.
			// setComboItem reports its own failures and returns, leaving aItems as it was, which
			// is null if the first load fails.
			setComboItem();
			cellEditor = new ComboBoxCellEditor(viewer.getGrid(), aItems, SWT.READ_ONLY);
		}
		catch (Exception e)
		{
			MessageHandler.openMessage(window, e.getLocalizedMessage(), "ERROR");
			return null;
		}
		return cellEditor;
	}

	protected boolean canEdit(Object element) 
	{
		return true;
	}

	protected Object getValue(Object element) 
	{
		// getValue always returns 0, so the combo opens on the first entry, "Null".
		return 0;
	}

	protected void setValue(Object element, Object value) 
	{
		// The method writes to the first selected grid item and ignores element.
		GridItem gridItem = viewer.getGrid().getSelection()[0];
		// The combo value is an index into aItems. For example, index 3 gives the third vessel
		// code. Index 0 holds "Null", which is not blank, so choosing it takes this first branch
		// just like a real code.
		String vesselCode = aItems[Integer.valueOf(cellEditor.getValue().toString())].trim();
		if(vesselCode.length() != 0) {
			gridItem.setImage(nColumn, null);
			// The foreground is always set on column 1, whatever nColumn is.
			gridItem.setForeground(1, SWTResourceManager.getColor(SWT.COLOR_RED));
			gridItem.setBackground(nColumn, SWTResourceManager.getColor(SWT.COLOR_RED));
			gridItem.setText(nColumn, aItems[Integer.valueOf(cellEditor.getValue().toString())]);
		} else {
			// A blank code restores the combo image and clears the colors and the text.
			gridItem.setImage(nColumn, Activator.getImageDescriptor("icons/combo_box_120x18.png").createImage());	
			gridItem.setForeground(1, null);
			gridItem.setBackground(nColumn, null);
			gridItem.setText(nColumn, "");
		}
	}
	
	protected void setComboItem() 
	{
		try {
			domains_CodeList = DataHelper.getAllVessel();

			int nTotal = domains_CodeList.size();
			// The array has one extra slot: position 0 holds "Null", and vessel j goes to position
			// j+1.
			aItems = new String[nTotal + 1];
			aItems[0] = "Null";
			for (int j=0; j < nTotal; j++) {
				VesselCodeListDomain domain = domains_CodeList.get(j);
				aItems[j+1] = domain.getVslCd();
			}
		} catch (Exception e) {
			MessageHandler.openMessage(window, e.getLocalizedMessage(), "ERROR");
			return;
		}
		
	}
}
