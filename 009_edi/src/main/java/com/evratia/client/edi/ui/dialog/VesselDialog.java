/*
 * Lets the user pick one vessel from a given list shown in a one-column table. On OK it stores the
 * chosen VesselCodeListDomain in the static EDIConstants.vslCode for callers to read after the
 * dialog closes. The nested label provider shows each vessel's getVslCd value.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.ui.provider.PlanTableContentProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class VesselDialog extends Dialog {

	/**
	 * The raw list's elements must be VesselCodeListDomain, because the label provider and
	 * buttonPressed cast them. A table row index is used directly as an index into this list, so
	 * rows must appear in list order.
	 */
	private ArrayList vessels;
	private Table table;
	
	public VesselDialog(Shell parentShell, ArrayList vessels) {

		super(parentShell);
		
		this.vessels = vessels;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		
		
		Composite container = (Composite) super.createDialogArea(parent);
		
		TableViewer tableViewer = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		table = tableViewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setFont(ResourceManager.getFont("Courier New", 10, SWT.NONE) );
		tableViewer.setContentProvider(new PlanTableContentProvider());
		tableViewer.setLabelProvider(new VesselTableLabelProvider());
		tableViewer.setInput(vessels);
        
		return container;
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
	
	@Override
	protected Point getInitialSize() {

		return new Point(150, 280);
	}
	
	@Override
	protected void configureShell(Shell newShell) {

		super.configureShell(newShell);
		newShell.setText("Vessel");
	}
	
	@Override
	protected void buttonPressed(int buttonId) {

		if (buttonId ==IDialogConstants.OK_ID) {
			
			// A row must be selected. With none, getSelectionIndex returns -1 and the dialog
			// stays open.
			int index = table.getSelectionIndex();
			if (index < 0) {
				return;
			}
			// Only a confirmed row writes the static field; closing any other way leaves
			// EDIConstants.vslCode as it was.
			EDIConstants.vslCode = (VesselCodeListDomain) vessels.get(index);
			
			this.close();
			
		} else {
			
			super.buttonPressed(buttonId);
		}
	}
	
	
	
	class VesselTableLabelProvider extends TableLabelProvider {

		public String getColumnText(Object element, int columnIndex) {

			VesselCodeListDomain code = (VesselCodeListDomain) element;
			
			switch (columnIndex) {

			
			// Only column 0 has text; any other column index gets an empty string.
			case 0: return code.getVslCd();

			default: return "";
			}
		}
	}
}
