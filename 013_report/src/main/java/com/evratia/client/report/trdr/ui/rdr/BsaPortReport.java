/*
 * Shows a view with a header naming the vessel, voyage, direction, port and lane of the static
 * SelectVvd.rdrSked, and a table bound to TrdrModels.rdrBsaPort through BsaLabelProvider.
 * SelectVvd.rdrSked must be set before createPartControl runs, as its fields are read with no null
 * check. getBsaPort and getBsa compare each port booking with the per-operator totals in
 * TrdrModels.rdrBsaTotal. They build rows that hold only the amount by which a booking exceeds
 * those totals.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.provider.BsaLabelProvider;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.BsaPort;
import com.evratia.server.trdr.domain.BsaTotal;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class BsaPortReport extends AbstractParentView {
    public static final String ID = "com.evratia.client.report.trdr.ui.rdr.BsaPortReport";
	public static final String HEAD = "RDR IPC Overused Slot";
	private Label vvdLabel;
	private Table table;
	private TableViewer tv;
		
	/**
	 * Create contents of the view part.
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
        GridLayout gridLayout;
        Composite container = new Composite(parent, SWT.NONE);
        gridLayout = new GridLayout();
        container.setLayout(gridLayout);

		VslSchedule sked = SelectVvd.rdrSked;

		// The header joins vessel code, voyage number and direction with no separator to form the
		// VVD text.
		String title = "VVD : "+sked.getVslCode()+sked.getVoyNo()+sked.getDirection()+
		"  /  "+"PORT : "+sked.getPort()+"  /  "+"Lane : "+sked.getLane();

        vvdLabel = new Label(container, SWT.BORDER);
        vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        vvdLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
        vvdLabel.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
        vvdLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		vvdLabel.setText(title);
		
        tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
        table = tv.getTable();
		table.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(GridData.FILL,GridData.FILL, true, true));

        TableColumn tc = new TableColumn(table, SWT.CENTER);
        tc.setText("Operator");

        tc = new TableColumn(table, SWT.CENTER);
        tc.setText("From Port");
        
        tc = new TableColumn(table, SWT.CENTER);
        tc.setText("To Port");
        
        tc = new TableColumn(table, SWT.RIGHT);
        tc.setText("TEU");
        
        tc = new TableColumn(table, SWT.RIGHT);
        tc.setText("Weight");
        
        tc = new TableColumn(table, SWT.RIGHT);
        tc.setText("Settlement");
        
        
        // Each column is packed and then forced to 100 pixels wide, so the packed width does not
        // last.
        int n = table.getColumnCount();
        for (int i = 0; i < n; i++) {
            table.getColumn(i).pack();
            table.getColumn(i).setWidth(100);
        }

        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        tv.setContentProvider(new ReportContentProvider());
        tv.setLabelProvider(new BsaLabelProvider());
        // The viewer shows the rdrBsaPort list as it stands when the view is created; nothing here
        // refreshes it later.
        tv.setInput(TrdrModels.rdrBsaPort);
        
        // Create the actions
		createActions();
		
		// Initialize the toolbar
		initializeToolBar();
		
		// Initialize the menu
		initializeMenu();
		
		setSelectionListner(parent);
	}
	
	@SuppressWarnings("unchecked")
	private ArrayList getBsaPort() {
		ArrayList bsaPort = new ArrayList();
		BsaPort bp = new BsaPort();
		for(int i = 0; i < TrdrModels.rdrBsaPort.size(); i++) {
			bp = (BsaPort)TrdrModels.rdrBsaPort.get(i);
			BsaPort result = new BsaPort();
			result = getBsa(bp);
			if(result != null)
				bsaPort.add(result);
		}
		return bsaPort;
	}
	
	@SuppressWarnings("unchecked")
	private BsaPort getBsa(BsaPort bp) {
		BsaPort result = null;
		BsaTotal bsa = new BsaTotal();
		boolean found = false;
		
		// Finds the operator's totals by comparing each key with equals; if no key matches, found
		// stays false and the not-found branch runs.
		for(Iterator keys = TrdrModels.rdrBsaTotal.keySet().iterator(); keys.hasNext(); ) {
			String key = (String)keys.next();
			if(key.equals(bp.getOperator())) {
				bsa = (BsaTotal)TrdrModels.rdrBsaTotal.get(key);
				found = true;
				break;
			}
		}
		
		// No totals for this operator: the whole booking counts as overused
		if(!found) {
			result = new BsaPort();
			result.setOperator(bp.getOperator());
			result.setPol(bp.getPol());
			result.setPod(bp.getPod());
			result.setSlot(bp.getSlot());
			result.setWeight(bp.getWeight());
			return result;
		}
		
		// A booking counts as overused when its TEU exceeds the total TEU or its weight exceeds
		// the total weight; a blank total or a null booking value skips that side, and non-numeric
		// strings throw NumberFormatException.
		if((!StringUtils.isEmpty(bsa.getTotalTeu()) && bp.getSlot() != null && Integer.parseInt(bsa.getTotalTeu()) < Integer.parseInt(bp.getSlot()))
			|| (!StringUtils.isEmpty(bsa.getTotalWeight()) && bp.getWeight() != null && Float.parseFloat(bsa.getTotalWeight()) < Float.parseFloat(bp.getWeight()))) {
			result = new BsaPort();
			result.setOperator(bp.getOperator());
			result.setPol(bp.getPol());
			result.setPod(bp.getPod());
			// Only the exceeding amounts are set: a total of 100 TEU against a slot of 130 gives
			// slot 30, and a total weight of 50.5 against 60 gives 9.5; a side that does not
			// exceed stays unset.
			if((!StringUtils.isEmpty(bsa.getTotalTeu()) && bp.getSlot() != null && Integer.parseInt(bsa.getTotalTeu()) < Integer.parseInt(bp.getSlot())))
				result.setSlot(String.valueOf(Integer.parseInt(bp.getSlot()) - Integer.parseInt(bsa.getTotalTeu())));
			if((!StringUtils.isEmpty(bsa.getTotalWeight()) && bp.getWeight() != null && Float.parseFloat(bsa.getTotalWeight()) < Float.parseFloat(bp.getWeight())))
				result.setWeight(String.valueOf(Float.parseFloat(bp.getWeight()) - Float.parseFloat(bsa.getTotalWeight())));
		}
		
		// Null means the booking is within its totals, and getBsaPort drops it.
		return result;
	}
	
	/**
	 * Create the actions.
	 */
	private void createActions() {
	}


	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		@SuppressWarnings("unused")
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		@SuppressWarnings("unused")
		IMenuManager menuManager = getViewSite().getActionBars()
				.getMenuManager();
	}

	/**
	 * Passing the focus request to the table.
	 */
	@Override
	public void setFocus() {
		table.setFocus();
	}
}
