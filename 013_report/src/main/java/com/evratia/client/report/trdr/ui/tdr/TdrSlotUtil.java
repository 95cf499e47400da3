/*
 * Builds an Eclipse view that shows slot figures per operator for the vessel, voyage and port held
 * in SelectVvd's static fields. A tab folder holds two pairs of radio buttons, and each pair picks
 * one of the TrdrModels lists. Each selection handler converts its list with changeSlotModel or
 * changeSlotModel2 into a CodeModels of TdrSlotModels rows and passes it to the one TableViewer
 * that both tabs share. Both converters merge consecutive rows of one operator into a single table
 * row, then append a blank row and a TTL row of totals. The viewer is created after the handlers
 * that use it, so those handlers rely on createPartControl having finished before any selection
 * event arrives.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrSummary;

import java.util.ArrayList;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * TDR Slot Util view.
 */
public class TdrSlotUtil extends ViewPart {
    /**
     * Shows the selected vessel, voyage and port; its text is set once, when the part is created.
     */
    private Label vvdLabel;
    
    /**
     * Radio buttons come in pairs; the handlers mark the chosen button of a pair with a pink
     * background and clear it from its partner.
     */
    private Button outInterButton;
    private Button outMainButton;
    private Button inInterButton;
    private Button inMainButton;	
    
    /**
     * One viewer serves both tabs; each selection handler replaces its input instead of keeping a
     * separate table.
     */
    private TableViewer tv;
    private Table table;
    
    public static final String ID = "clt.oasis.trdr.app.view.TdrSlotUtil";

	/**
	 * Create contents of the view part.
	 */
	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout_1 = new GridLayout();
		container.setLayout(gridLayout_1);
		
        // Vessel and voyage codes are joined without a separator, so vsl "ABCD" and voy "012E"
        // give "VVD : ABCD012E".
        String title = "VVD : "+SelectVvd.vsl+SelectVvd.voy
			+"  /  PORT : "+SelectVvd.port;
        
        vvdLabel = new Label(container, SWT.NONE);
        vvdLabel.setForeground(SWTResourceManager.getColor(128, 0, 0));
        vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        vvdLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));

        vvdLabel.setText(title);

        final TabFolder tabFolder = new TabFolder(container, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        tabFolder.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
        
		{
			final TabItem one = new TabItem(tabFolder, SWT.NONE);
			one.setToolTipText("Inbound Summary");
			one.setText("at Port");
			{
				final Composite composite = new Composite(tabFolder, SWT.BORDER);
				composite.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
				GridLayout gridLayout_3 = new GridLayout();
				gridLayout_3.numColumns = 2;
				composite.setLayout(gridLayout_3);
				one.setControl(composite);
				{
					inMainButton = new Button(composite, SWT.RADIO);
					inMainButton.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							inMainButton.setBackground(SWTResourceManager.getColor(255, 128, 255));
							inInterButton.setBackground(null);

							// Main trade cargo on the first tab loads TrdrModels.tdrOutMainSlot,
							// the same list the table shows when the view opens.
							tv.setInput(changeSlotModel2(TrdrModels.tdrOutMainSlot));
						}
					});
					// The button is preselected and highlighted so the starting state matches the
					// input set at the end of createPartControl.
					inMainButton.setSelection(true);
					inMainButton.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
					inMainButton.setBackground(SWTResourceManager.getColor(255, 128, 255));
					inMainButton.setText("Main Trade Cargo");
				}
				{
					inInterButton = new Button(composite, SWT.RADIO);
					inInterButton.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							inMainButton.setBackground(null);
							inInterButton.setBackground(SWTResourceManager.getColor(255, 128, 255));

							// Unlike the other handlers, this one goes through changeSlotModel, so
							// tdrOutIntSlot must hold SlotUtil objects; a TrdrSummary element
							// would fail the cast there.
							tv.setInput(changeSlotModel(TrdrModels.tdrOutIntSlot));
						}
					});
					inInterButton.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
					inInterButton.setText("Inter Port Cargo");
				}
			}
		}
		{
			final TabItem two = new TabItem(tabFolder, SWT.NONE);
			two.setToolTipText("Outbound Summary");
			two.setText("at Departure");
				// switching tabs resets the selection to the main trade cargo of that tab
				tabFolder.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(final SelectionEvent event) {
						// Index 0 reloads tdrOutMainSlot and index 1 reloads tdrOutMainSt. The
						// radio state is set in code because SWT's setSelection does not fire the
						// buttons' own listeners, so the table input has to be replaced here as
						// well.
						if (tabFolder.getSelectionIndex() == 0) {
							inMainButton.setBackground(SWTResourceManager.getColor(255, 128, 255));
							inInterButton.setBackground(null);
							inMainButton.setSelection(true);
							inInterButton.setSelection(false);

							tv.setInput(changeSlotModel2(TrdrModels.tdrOutMainSlot));
						} else if (tabFolder.getSelectionIndex() == 1) {
							outMainButton.setBackground(SWTResourceManager.getColor(255, 128, 255));
							outInterButton.setBackground(null);
							outMainButton.setSelection(true);
							outInterButton.setSelection(false);

							tv.setInput(changeSlotModel2(TrdrModels.tdrOutMainSt));
						}
					}
				});
				final Composite composite_1 = new Composite(tabFolder, SWT.BORDER);
				composite_1.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
				GridLayout gridLayout_4 = new GridLayout();
				
				// The second tab uses the same layout as the first: two columns, so its two radio
				// buttons sit side by side.
				gridLayout_4.numColumns = 2;
				composite_1.setLayout(gridLayout_4);
				two.setControl(composite_1);
				{
					outMainButton = new Button(composite_1, SWT.RADIO);
					outMainButton.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							outMainButton.setBackground(SWTResourceManager.getColor(255, 128, 255));
							outInterButton.setBackground(null);

							tv.setInput(changeSlotModel2(TrdrModels.tdrOutMainSt));
						}
					});
					outMainButton.setSelection(true);
					outMainButton.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
					outMainButton.setText("Main Trade Cargo");
				}
				{
					outInterButton = new Button(composite_1, SWT.RADIO);
					outInterButton.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							outMainButton.setBackground(null);
							outInterButton.setBackground(SWTResourceManager.getColor(255, 128, 255));

							tv.setInput(changeSlotModel2(TrdrModels.tdrOutIntSt));
						}
					});
					outInterButton.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
					outInterButton.setText("Inter Port Cargo");
				}
		}
		
		tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = tv.getTable();
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(gd_table);
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL));
		
		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(50);
		tc.setText("OPR");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(72);
		tc.setText("Full Qty");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(80);
		tc.setText("Empty Qty");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(70);
		tc.setText("Add Qty");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(80);
		tc.setText("Total Qty");
		
		// narrow separator column
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setWidth(5);
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setWidth(83);
		tc.setText("Full (KT)");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setWidth(87);
		tc.setText("Empty (KT)");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setWidth(90);
		tc.setText("TTL (KT)");
		
		int n = table.getColumnCount();
		// Calling pack and then a fixed width of 120 replaces every width set above; only column
		// 5, the separator, is narrowed again to 5 afterwards.
		for(int i=0; i<n; i++) {
			table.getColumn(i).pack();
			table.getColumn(i).setWidth(120);
		}
		table.getColumn(5).setWidth(5);
		
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider());
		// The initial input matches the preselected main-trade button on the first tab.
		tv.setInput(changeSlotModel2(TrdrModels.tdrOutMainSlot));

		createActions();
		initializeToolBar();
		initializeMenu();
	}
	
	/**
	 * Groups slot rows by operator, then appends an empty row and a "TTL" row with the totals.
	 */
	private CodeModels changeSlotModel(ArrayList md) {
		CodeModels ms = new CodeModels();
	    SlotUtil su = new SlotUtil();
	    TdrSlotModels ts = new TdrSlotModels();
	    // oper2 holds the previous row's operator. The empty string means no row has been seen
	    // yet, so the first row never flushes an empty group.
	    String oper1="",oper2="";
	    
	    int fQty = 0; int eQty = 0; int aQty = 0; int tQty=0;
	    float fWgt = 0; float eWgt = 0; float tWgt=0;

	    for (int i=0; i<md.size(); i++) 
	    {
	        su = (SlotUtil)md.get(i);
	        oper1 = su.getOper().toString();
	        // Rows must arrive grouped by operator. A group is flushed only when the operator
	        // changes, so an operator that reappears after a different one produces a second table
	        // row.
	        if (!oper1.equals(oper2) && !"".equals(oper2)) 
	        {
	        	fQty += ts.fQty;
	        	eQty += ts.eQty;
	        	aQty += ts.aQty;
	        	fWgt += ts.fWgt;
	        	eWgt += ts.eWgt;
	        	tQty += ts.tQty;
	        	tWgt += ts.tWgt;
	        	ms.addChild(ts);
	        	ts = new TdrSlotModels();
	        }
	        ts.oper = su.getOper();
            // Example: an F row with slot qty 10, add 2 and wgt 3.5, then an E row with qty 4, add
            // 1 and wgt 0.8 for the same operator, give fQty 10, eQty 4, aQty 3, tQty 17 and tWgt
            // 4.3. fQty and eQty are assigned, not added, while aQty, tQty and tWgt accumulate. A
            // type other than F or E adds no figures but still sets oper.
            if ("F".equals(su.getType())) {
                ts.fQty = su.getSlotQty();
                ts.fWgt = su.getSlotWgt();
                ts.aQty += su.getAddSlot();
                ts.tQty += su.getSlotQty()+su.getAddSlot();
                ts.tWgt += su.getSlotWgt();
            } else if ("E".equals(su.getType())) {
                ts.eQty = su.getSlotQty();
                ts.eWgt = su.getSlotWgt();
                ts.aQty += su.getAddSlot();
                ts.tQty += su.getSlotQty()+su.getAddSlot();
                ts.tWgt += su.getSlotWgt();
            }
            oper2 = su.getOper().toString();	        
	    }
	    // After the loop the last group is still open, and flushing it here is what includes the
	    // final operator. An empty list leaves oper2 empty, so the result has no rows at all, not
	    // even TTL.
	    if (!"".equals(oper2)) 
	    {
	    	fQty += ts.fQty;
	    	eQty += ts.eQty;
	    	aQty += ts.aQty;
	    	fWgt += ts.fWgt;
	    	eWgt += ts.eWgt;
	    	tQty += ts.tQty;
	    	tWgt += ts.tWgt;
	    	ms.addChild(ts);
	    	ts = new TdrSlotModels();

	    	// The empty TdrSlotModels added here is a blank spacer row between the operator rows
	    	// and the TTL row.
	    	ts = new TdrSlotModels();
	    	ms.addChild(ts);
	
	    	ts = new TdrSlotModels();
	    	// The TTL row carries the sums of every flushed group, including the last one added
	    	// just above.
	    	ts.oper = "TTL";
	    	ts.fQty = fQty;
	    	ts.eQty = eQty;
	    	ts.aQty = aQty;
	    	ts.tQty = tQty;
	    	ts.fWgt = fWgt;
	    	ts.eWgt = eWgt;
	    	ts.tWgt = tWgt;
	    	ms.addChild(ts);
	    }
		return ms;

	}
	
	
	/**
	 * Groups summary rows by operator, then appends an empty row and a "TTL" row with the totals.
	 */
	private CodeModels changeSlotModel2(ArrayList md) {
		CodeModels ms = new CodeModels();
	    TrdrSummary su = new TrdrSummary();
	    TdrSlotModels ts = new TdrSlotModels();
	    String oper1="", oper2="";
	    
	    int fQty = 0; int eQty = 0; int aQty = 0; int tQty=0;
	    float fWgt = 0; float eWgt = 0; float tWgt=0;

	    for (int i=0; i<md.size(); i++) {
	        su = (TrdrSummary)md.get(i);
	        // The operator is read through toString, so a null operator throws
	        // NullPointerException.
	        oper1 = su.getOper().toString();
	        if (!oper1.equals(oper2) && !"".equals(oper2)) {
	        	fQty += ts.fQty;
	        	eQty += ts.eQty;
	        	aQty += ts.aQty;
	        	fWgt += ts.fWgt;
	        	eWgt += ts.eWgt;
	        	tQty += ts.tQty;
	        	tWgt += ts.tWgt;

	        	ms.addChild(ts);
	        	ts = new TdrSlotModels();
	        }

            // Grouping works as in changeSlotModel, but it uses the TrdrSummary qty and weight.
            // Summary rows carry no add-slot value, so aQty stays 0 on every row, TTL included.
            ts.oper = su.getOper();
            // Example: A/F qty 10 wgt 2.5, A/E qty 3 wgt 0.5 and B/F qty 4 wgt 1.0 give row A
            // (fQty 10, eQty 3, tQty 13, tWgt 3.0), row B (fQty 4, tQty 4, tWgt 1.0), a blank row,
            // and TTL (fQty 14, eQty 3, tQty 17, tWgt 4.0).
            if ("F".equals(su.getType())) {
    	        ts.fQty = su.getQty();
    	        ts.fWgt = su.getWgt();
    	        ts.tQty += su.getQty();
    	        ts.tWgt += su.getWgt();
            } else if ("E".equals(su.getType())) {
    	        ts.eQty = su.getQty();
    	        ts.eWgt = su.getWgt();
    	        ts.tQty += su.getQty();
    	        ts.tWgt += su.getWgt();
            }
            oper2 = su.getOper().toString();	        
	    }
	    // As in changeSlotModel, this flushes the still-open last group. An empty input returns an
	    // empty CodeModels with no spacer or TTL row.
	    if (!"".equals(oper2)) {
	    	fQty += ts.fQty;
	    	eQty += ts.eQty;
	    	aQty += ts.aQty;
	    	fWgt += ts.fWgt;
	    	eWgt += ts.eWgt;
	    	tQty += ts.tQty;
	    	tWgt += ts.tWgt;

	    	ms.addChild(ts);
		    ts = new TdrSlotModels();

		    ts = new TdrSlotModels();
		    ms.addChild(ts);

		    ts = new TdrSlotModels();
		    ts.oper = "TTL";
		    ts.fQty = fQty;
		    ts.eQty = eQty;
		    ts.aQty = aQty;
		    ts.tQty = tQty;
		    ts.fWgt = fWgt;
		    ts.eWgt = eWgt;
		    ts.tWgt = tWgt;
	    	ms.addChild(ts);
	    }

		return ms;

	}
	private void createActions() {
	}
	
	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		IMenuManager menuManager = getViewSite().getActionBars()
				.getMenuManager();
	}

	@Override
	public void setFocus() {
		// table is assigned in createPartControl, which the workbench calls before it gives the
		// part focus.
		table.setFocus();
	}

}
