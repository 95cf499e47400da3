/*
 * Shows per-operator container counts and weights for the vessel, voyage and port held in
 * SelectVvd, as one SWT table under an Inbound tab and an Outbound tab. Each tab switch first
 * rebuilds every table column with getColumnWidth, then sets the viewer input to a CodeModels
 * built by changeInSumModel from TrdrModels.tdrInSum or by changeOutSumModel from
 * ReportContentProvider.tdrOutSum. The radio buttons in each tab write a direction and kind into
 * static TrdrOption fields and then rebuild the same input. Both converters walk TrdrSummary rows,
 * merge consecutive rows into one row per group, bucket quantities and weights by type and size
 * code under TrdrOption.getSizeOpt1(), and append blank and total rows. The opt value read at
 * construction decides which columns getColumnWidth hides.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.TrdrOption;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.trdr.domain.TrdrSummary;

import java.util.ArrayList;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TdrSumView extends AbstractParentView{

	public static final String ID = "com.evratia.client.report.trdr.ui.tdr.TdrSumView";

	public static final String HEAD = "TDR Summary";
	/**
	 * Read once from the choicePreference setting. Only 2 and 3 change the layout, each hiding a
	 * fixed set of columns; any other number leaves all 33 columns visible. A later change to the
	 * preference takes effect only in a newly constructed view.
	 */
	private int opt;
	private Label vvdLabel;
	/**
	 * Label between the tabs and the table that serves as a grouped header; getColumnWidth
	 * rewrites its text on every rebuild, so it must exist before the first getColumnWidth call.
	 */
	private Label headLabel;
	private Button inSumButton;
	private Button inTransButton;
	private Button outMainButton;
	private Button outInterButton;
	private TabFolder tabFolder;
	/**
	 * One viewer serves both tabs; switching tabs or radios replaces its input instead of showing
	 * a second table.
	 */
	private TableViewer tv ;
	/**
	 * The viewer's table; getColumnWidth disposes and recreates all of its columns each time it
	 * runs.
	 */
	private Table table;
	
	public TdrSumView() {
		// Integer.parseInt throws NumberFormatException when the stored string is not a whole
		// number, an empty string included, so the view cannot be built with such a value.
		opt = Integer.parseInt(Activator.getDefault().getPreferences().getString("choicePreference"));
	}
	
	public void createPartControl(Composite parent) {
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		
		// Composed once from the static SelectVvd fields; nothing in this class updates vvdLabel
		// later, so it shows the values current when the view opened.
		String title = "VVD : "+SelectVvd.vsl+SelectVvd.voy+"  /  PORT : "+SelectVvd.port;
		vvdLabel = new Label(container, SWT.NONE);
		vvdLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		vvdLabel.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		vvdLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		vvdLabel.setText(title);
		
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		tabFolder.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));

		TabItem one = new TabItem(tabFolder, SWT.NONE);
		one.setText("Inbound");
		one.setToolTipText("Inbound Summary");
		// getTabOneControl and getTabTwoControl register listeners that use tv, which is still
		// null at this point; this works because those listeners only run on user clicks, after tv
		// is assigned below.
		one.setControl(getTabOneControl());
		
		TabItem two = new TabItem(tabFolder, SWT.NONE);
		two.setText("Outbound");
		two.setToolTipText("Outbound Summary");
		two.setControl(getTabTwoControl());
		
		tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Columns are rebuilt before the input changes, because getColumnWidth calls
				// table.removeAll and the viewer then fills the fresh columns from the new input.
				getColumnWidth(tabFolder.getSelectionIndex());
				// Index 1 is the Outbound tab, added second; every other index, 0 included, loads
				// the inbound data.
				if(tabFolder.getSelectionIndex() ==1)
					tv.setInput(changeOutSumModel(ReportContentProvider.tdrOutSum));
				else
					tv.setInput(changeInSumModel(TrdrModels.tdrInSum));
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}});
		
		// headLabel is created here, before the table, so it sits directly above the columns whose
		// groups its text names.
		headLabel = new Label(container, SWT.NONE);
		headLabel.setForeground(ResourceManager.getColor(255, 255, 255));
		headLabel.setBackground(ResourceManager.getColor(128, 128, 128));
		headLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		headLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = tv.getTable();
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
			
		// Builds the first column set for the selected tab; it needs both headLabel and table to
		// exist, and it runs before setInput so the first rows land in the complete 33-column
		// layout.
		getColumnWidth(tabFolder.getSelectionIndex());
		
		table.setHeaderVisible(true);
		table.setLinesVisible(true);		
		
		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider());
		
		// Starts on inbound data to match the Inbound tab, which is added first, and its
		// preselected discharge radio.
		tv.setInput(changeInSumModel(TrdrModels.tdrInSum));
		
		createActions();
		initializeToolBar();
		initializeMenu();
		setSelectionListner(parent);
	}
		
		/**
		 * Builds the Outbound tab body: two radio buttons in a three-column grid, with the
		 * main-cargo option preselected. Each writes sumDir "outsum" and its own sumKind into
		 * TrdrOption, then rebuilds the outbound model. Radios in one SWT composite act as a
		 * group, and SWT also notifies the radio that loses selection, so one click can run both
		 * listeners.
		 */
		private Control getTabTwoControl() {
			Composite composite = new Composite(tabFolder, SWT.BORDER);
			composite.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 3;
			composite.setLayout(gridLayout);
			outMainButton = new Button(composite, SWT.RADIO);
			// setSelection does not fire a selection event, so TrdrOption is not written while the
			// tab is built.
			outMainButton.setSelection(true);
			outMainButton.addSelectionListener(new SelectionListener(){

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					
				}

				@Override
				public void widgetSelected(SelectionEvent e) {
					// These are static fields, so the choice is shared through TrdrOption rather
					// than kept in this view.
					TrdrOption.sumDir = "outsum";
					TrdrOption.sumKind = "byMain";
					
					// Rebuilds from the same tdrOutSum list; changeOutSumModel itself reads only
					// TrdrOption.getSizeOpt1(), not sumDir or sumKind.
					tv.setInput(changeOutSumModel(ReportContentProvider.tdrOutSum));
					
				}});
			outMainButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
			outMainButton.setText("Outbound Main Cargo Summary");

			outInterButton = new Button(composite, SWT.RADIO);
			outInterButton.addSelectionListener(new SelectionListener(){

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					
				}

				@Override
				public void widgetSelected(SelectionEvent e) {
					TrdrOption.sumDir = "outsum";
					TrdrOption.sumKind = "byInter";
					tv.setInput(changeOutSumModel(ReportContentProvider.tdrOutSum));
					
				}});
			outInterButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
			outInterButton.setText("Outbound Inter Port Cargo Summary");
			return composite;
	}
	
	/**
	 * Builds the Inbound tab body with the same pattern as the Outbound one: two radios in a
	 * two-column grid that write sumDir "insum" and a sumKind into TrdrOption and then rebuild the
	 * inbound model, with the discharge option preselected and drawn on a tinted background.
	 */
	private Control getTabOneControl() {
		Composite composite = new Composite(tabFolder, SWT.BORDER);
		composite.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		inSumButton = new Button(composite, SWT.RADIO);
		inSumButton.setBackground(ResourceManager.getColor(167, 185, 210));
		inSumButton.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				TrdrOption.sumDir ="insum";
				TrdrOption.sumKind = "byMain";
				tv.setInput(changeInSumModel(TrdrModels.tdrInSum));
				
			}});
		inSumButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		// Programmatic selection again sends no event, so the initial input comes from
		// createPartControl, not from this listener.
		inSumButton.setSelection(true);
		inSumButton.setText("Inbound Discharge Summary");

		inTransButton = new Button(composite, SWT.RADIO);
		inTransButton.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				
				TrdrOption.sumDir ="insum";
				TrdrOption.sumKind = "byInter";
				tv.setInput(changeInSumModel(TrdrModels.tdrInSum));
				
			}});
		inTransButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		inTransButton.setText("Inbound Transhipment Summary");
		return composite;

	}
	
	/**
	 * Merges TrdrSummary rows into one TdrSumModels row per operator, then adds a blank
	 * TdrSumModels and a TTL row with the grand totals. Only consecutive rows with equal getOper()
	 * strings are merged, so the list must be ordered by operator or one operator yields several
	 * rows. Every element is cast to TrdrSummary. A null list returns an empty CodeModels, and so
	 * does an empty list.
	 */
	public CodeModels changeInSumModel(ArrayList md){
		
		CodeModels ms = new CodeModels();
		TrdrSummary ts = new TrdrSummary();
		TdrSumModels tm = new TdrSumModels();
		
		if(md == null) return ms;
		
		// oper1 is the current row's operator and oper2 the previous one; while oper2 is empty
		// there is no earlier group, which keeps the first row from flushing an empty model.
		String oper1 = "";
		String oper2 = "";
		// Grand-total accumulators, one for each TdrSumModels field, each fed once per finished
		// operator row.
		int f20 = 0;
		int f40 = 0;
		int f4h = 0;
		int f45 = 0;
		int f2h = 0;
		int fdw = 0;
		int fdx = 0;
		int e20 = 0;
		int e40 = 0;
		int e4h = 0;
		int e45 = 0;
		int e2h = 0;
		int edw = 0;
		int edx = 0;
		int r20 = 0;
		int r40 = 0;
		int r4h = 0;
		int r45 = 0;
		int r2h = 0;
		int rdw = 0;
		int rdx = 0;
		int t20 = 0;
		int t40 = 0;
		int t4h = 0;
		int t45 = 0;
		int t2h = 0;
		int tdw = 0;
		int tdx = 0;
		float w20 = 0;
		float w40 = 0;
		float w4h = 0;
		float w45 = 0;
		float w2h = 0;
		float wdw = 0;
		float wdx = 0;
			
		for(int i = 0 ; i < md.size() ; i++ ){
			
			ts = (TrdrSummary) md.get(i);
			oper1 = ts.getOper().toString();
			
			// An operator change closes the previous group: its fields go into the grand totals,
			// the row is added, and a fresh model begins. With operators A, A, B this runs once,
			// at the third row; the B row is closed after the loop.
			if(!oper1.equals(oper2) && !"".equals(oper2)){
				
				f20 += tm.f20;
				f40 += tm.f40;
				f4h += tm.f4h;
				f45 += tm.f45;
				f2h += tm.f2h;
				fdw += tm.fdw;
				fdx += tm.fdx;
				e20 += tm.e20;
				e40 += tm.e40;
				e4h += tm.e4h;
				e45 += tm.e45;
				e2h += tm.e2h;
				edw += tm.edw;
				edx += tm.edx;
				r20 += tm.r20;
				r40 += tm.r40;
				r4h += tm.r4h;
				r45 += tm.r45;
				r2h += tm.r2h;
				rdw += tm.rdw;
				rdx += tm.rdx;
				t20 += tm.t20;
				t40 += tm.t40;
				t4h += tm.t4h;
				t45 += tm.t45;
				t2h += tm.t2h;
				tdw += tm.tdw;
				tdx += tm.tdx;
				w20 += tm.w20;
				w40 += tm.w40;
				w4h += tm.w4h;
				w45 += tm.w45;
				w2h += tm.w2h;
				wdw += tm.wdw;
				wdx += tm.wdx;
				
				ms.addChild(tm);
				tm = new TdrSumModels();
			}
				// Assigned on every row; rows of one group share the operator, so the value stays
				// the same.
				tm.oper = ts.getOper();
				
				// Size mode 0 has two buckets: code "2" goes to the 20 fields and any other code,
				// unknown ones included, to the 40 fields. The per-type cell is assigned, while
				// the t and w cells add. For example, rows (A, F, "2", qty 3, wgt 10.5) and (A, E,
				// "2", qty 1, wgt 2.0) give f20 3, e20 1, t20 4, w20 12.5. A type other than F, E
				// or R adds nothing.
				if(TrdrOption.getSizeOpt1() == 0 ){
					
					if("F".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.f20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else{
							tm.f40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}else if("E".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.e20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else{
							tm.e40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}else if("R".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.r20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else{
							tm.r40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}
				}else if(TrdrOption.getSizeOpt1() == 1){
					if("F".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.f20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("L".equals(ts.getSize())) {
							tm.f45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();						
						}else{
							tm.f40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}else if("E".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.e20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("L".equals(ts.getSize())) {
							tm.e45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();						
						}else{
							tm.e40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}else if("R".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.r20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("L".equals(ts.getSize())) {
							tm.r45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();						
						}else{
							tm.r40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}
				}else{
					
					// Every other mode matches seven exact size codes; a row whose code matches
					// none of them is counted nowhere, in neither quantity nor weight.
					if("F".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.f20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("4".equals(ts.getSize())){
							tm.f40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}else if("H".equals(ts.getSize())){
							tm.f4h = ts.getQty();
							tm.t4h += ts.getQty();
							tm.w4h += ts.getWgt();
						}else if("3".equals(ts.getSize())){
							tm.f2h = ts.getQty();
							tm.t2h += ts.getQty();
							tm.w2h += ts.getWgt();
						}else if("L".equals(ts.getSize())){
							tm.f45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();
						}else if("W".equals(ts.getSize())){
							tm.fdw = ts.getQty();
							tm.tdw += ts.getQty();
							tm.wdw += ts.getWgt();
						}else if("X".equals(ts.getSize())){
							tm.fdx = ts.getQty();
							tm.tdx += ts.getQty();
							tm.wdx += ts.getWgt();
						}
					}else if("E".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.e20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("4".equals(ts.getSize())){
							tm.e40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}else if("H".equals(ts.getSize())){
							tm.e4h = ts.getQty();
							tm.t4h += ts.getQty();
							tm.w4h += ts.getWgt();
						}else if("3".equals(ts.getSize())){
							tm.e2h = ts.getQty();
							tm.t2h += ts.getQty();
							tm.w2h += ts.getWgt();
						}else if("L".equals(ts.getSize())){
							tm.e45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();
						}else if("W".equals(ts.getSize())){
							tm.edw = ts.getQty();
							tm.tdw += ts.getQty();
							tm.wdw += ts.getWgt();
						}else if("X".equals(ts.getSize())){
							tm.edx = ts.getQty();
							tm.tdx += ts.getQty();
							tm.wdx += ts.getWgt();
						}
					}else if("R".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.r20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("4".equals(ts.getSize())){
							tm.r40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}else if("H".equals(ts.getSize())){
							tm.r4h = ts.getQty();
							tm.t4h += ts.getQty();
							tm.w4h += ts.getWgt();
						}else if("3".equals(ts.getSize())){
							tm.r2h = ts.getQty();
							tm.t2h += ts.getQty();
							tm.w2h += ts.getWgt();
						}else if("L".equals(ts.getSize())){
							tm.r45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();
						}else if("W".equals(ts.getSize())){
							tm.rdw = ts.getQty();
							tm.tdw += ts.getQty();
							tm.wdw += ts.getWgt();
						}else if("X".equals(ts.getSize())){
							tm.rdx = ts.getQty();
							tm.tdx += ts.getQty();
							tm.wdx += ts.getWgt();
						}
					}
				}
				
			// Recorded after bucketing so that the next row compares against this row's operator.
			oper2 = ts.getOper().toString();
				
		} //for loop end
		
		// oper2 holds the last row's operator, so this is false for an empty list and also when
		// that operator prints as an empty string. The last group is flushed here because the loop
		// flushes only when the operator changes.
		if(!"".equals(oper2)){
			
			f20 += tm.f20;
			f40 += tm.f40;
			f4h += tm.f4h;
			f45 += tm.f45;
			f2h += tm.f2h;
			fdw += tm.fdw;
			fdx += tm.fdx;
			e20 += tm.e20;
			e40 += tm.e40;
			e4h += tm.e4h;
			e45 += tm.e45;
			e2h += tm.e2h;
			edw += tm.edw;
			edx += tm.edx;
			r20 += tm.r20;
			r40 += tm.r40;
			r4h += tm.r4h;
			r45 += tm.r45;
			r2h += tm.r2h;
			rdw += tm.rdw;
			rdx += tm.rdx;
			t20 += tm.t20;
			t40 += tm.t40;
			t4h += tm.t4h;
			t45 += tm.t45;
			t2h += tm.t2h;
			tdw += tm.tdw;
			tdx += tm.tdx;
			w20 += tm.w20;
			w40 += tm.w40;
			w4h += tm.w4h;
			w45 += tm.w45;
			w2h += tm.w2h;
			wdw += tm.wdw;
			wdx += tm.wdx;
			
			// The last operator row is followed by an empty TdrSumModels that shows as a blank
			// line, and then by the TTL row carrying the grand totals.
			ms.addChild(tm);
			tm = new TdrSumModels();
			ms.addChild(tm);
			tm = new TdrSumModels();
			tm.oper = "TTL";
			tm.f20 = f20;
			tm.f40 = f40;
			tm.f4h = f4h;
			tm.f45 = f45;
			tm.f2h = f2h;
			tm.fdw = fdw;
			tm.fdx = fdx;
			tm.e20 = e20;
			tm.e40 = e40;
			tm.e4h = e4h;
			tm.e45 = e45;
			tm.e2h = e2h;
			tm.edw = edw;
			tm.edx = edx;
			tm.r20 = r20;
			tm.r40 = r40;
			tm.r4h = r4h;
			tm.r45 = r45;
			tm.r2h = r2h;
			tm.rdw = rdw;
			tm.rdx = rdx;
			tm.t20 = t20;
			tm.t40 = t40;
			tm.t4h = t4h;
			tm.t45 = t45;
			tm.t2h = t2h;
			tm.tdw = tdw;
			tm.tdx = tdx;
			tm.w20 = w20;
			tm.w40 = w40;
			tm.w4h = w4h;
			tm.w45 = w45;
			tm.w2h = w2h;
			tm.wdw = wdw;
			tm.wdx = wdx;
			
			ms.addChild(tm);
		}
		
		return ms;
	}
	
	/**
	 * Builds the outbound tree with two grouping levels: one row per operator and POD, then after
	 * each operator a TTL subtotal row with an empty POD and a blank row, and after the last
	 * operator a TOTAL row. Only consecutive rows are compared, so the list must be ordered by
	 * operator and, within each operator, by POD. Unlike the inbound converter it has no W or X
	 * buckets.
	 */
	public CodeModels changeOutSumModel(ArrayList md){
		
		CodeModels ms = new CodeModels();
		TrdrSummary ts = new TrdrSummary();
		TdrSumModels tm = new TdrSumModels();
		
		if(md == null) return ms;
		
		// Keys of the previous row, empty until the first row is read; a POD change is only
		// checked when the operator has not changed.
		String oper1 = "";
		String oper2 = "";
		String pod1 = "";
		String pod2 = "";
		
		// Per-operator subtotals, cleared after each TTL row; the accumulators without the p
		// prefix hold the grand totals and take in each subtotal once.
		int pf20 = 0;
		int pf40 = 0;
		int pf4h = 0;
		int pf45 = 0;
		int pf2h = 0;
		int pe20 = 0;
		int pe40 = 0;
		int pe4h = 0;
		int pe45 = 0;
		int pe2h = 0;
		int pr20 = 0;
		int pr40 = 0;
		int pr4h = 0;
		int pr45 = 0;
		int pr2h = 0;
		int pt20 = 0;
		int pt40 = 0;
		int pt4h = 0;
		int pt45 = 0;
		int pt2h = 0;
		float pw20 = 0;
		float pw40 = 0;
		float pw4h = 0;
		float pw45 = 0;
		float pw2h = 0;
		
		int f20 = 0;
		int f40 = 0;
		int f4h = 0;
		int f45 = 0;
		int f2h = 0;
		int e20 = 0;
		int e40 = 0;
		int e4h = 0;
		int e45 = 0;
		int e2h = 0;
		int r20 = 0;
		int r40 = 0;
		int r4h = 0;
		int r45 = 0;
		int r2h = 0;
		int t20 = 0;
		int t40 = 0;
		int t4h = 0;
		int t45 = 0;
		int t2h = 0;
		float w20 = 0;
		float w40 = 0;
		float w4h = 0;
		float w45 = 0;
		float w2h = 0;
				
		for(int i = 0 ; i < md.size() ; i++ ){
			
			ts = (TrdrSummary) md.get(i);
			oper1 = ts.getOper().toString();
			pod1 = ts.getPod().toString();
			
			// On an operator change the pending POD row is added and folded into the subtotal,
			// then the TTL and blank rows are written and the subtotal moves into the grand totals
			// and is zeroed. In exact mode, rows (A,P1,F,"2",2), (A,P2,E,"4",1), (B,P1,R,"2",5)
			// yield A/P1, A/P2, TTL (f20 2, e40 1, t20 2, t40 1), blank, B/P1, TTL, blank, TOTAL
			// (t20 7, t40 1).
			if(!oper1.equals(oper2) && !"".equals(oper2)){
				ms.addChild(tm);
				
				pf20 += tm.f20;
				pf40 += tm.f40;
				pf4h += tm.f4h;
				pf45 += tm.f45;
				pf2h += tm.f2h;
				pe20 += tm.e20;
				pe40 += tm.e40;
				pe4h += tm.e4h;
				pe45 += tm.e45;
				pe2h += tm.e2h;
				pr20 += tm.r20;
				pr40 += tm.r40;
				pr4h += tm.r4h;
				pr45 += tm.r45;
				pr2h += tm.r2h;
				pt20 += tm.t20;
				pt40 += tm.t40;
				pt4h += tm.t4h;
				pt45 += tm.t45;
				pt2h += tm.t2h;
				pw20 += tm.w20;
				pw40 += tm.w40;
				pw4h += tm.w4h;
				pw45 += tm.w45;
				pw2h += tm.w2h;
				
				tm = new TdrSumModels();
				tm.oper = "TTL";
				tm.pod = "";
				tm.f20 = pf20;
				tm.f40 = pf40;
				tm.f4h = pf4h;
				tm.f45 = pf45;
				tm.f2h = pf2h;
				tm.e20 = pe20;
				tm.e40 = pe40;
				tm.e4h = pe4h;
				tm.e45 = pe45;
				tm.e2h = pe2h;
				tm.r20 = pr20;
				tm.r40 = pr40;
				tm.r4h = pr4h;
				tm.r45 = pr45;
				tm.r2h = pr2h;
				tm.t20 = pt20;
				tm.t40 = pt40;
				tm.t4h = pt4h;
				tm.t45 = pt45;
				tm.t2h = pt2h;
				tm.w20 = pw20;
				tm.w40 = pw40;
				tm.w4h = pw4h;
				tm.w45 = pw45;
				tm.w2h = pw2h;
				ms.addChild(tm);
				tm = new TdrSumModels();
				ms.addChild(tm);
				tm = new TdrSumModels();
			
				f20 += pf20;
				f40 += pf40;
				f4h += pf4h;
				f45 += pf45;
				f2h += pf2h;
				e20 += pe20;
				e40 += pe40;
				e4h += pe4h;
				e45 += pe45;
				e2h += pe2h;
				r20 += pr20;
				r40 += pr40;
				r4h += pr4h;
				r45 += pr45;
				r2h += pr2h;
				t20 += pt20;
				t40 += pt40;
				t4h += pt4h;
				t45 += pt45;
				t2h += pt2h;
				w20 += pw20;
				w40 += pw40;
				w4h += pw4h;
				w45 += pw45;
				w2h += pw2h;
				
				pf20 = 0;
				pf40 = 0;
				pf4h = 0;
				pf45 = 0;
				pf2h = 0;
				pe20 = 0;
				pe40 = 0;
				pe4h = 0;
				pe45 = 0;
				pe2h = 0;
				pr20 = 0;
				pr40 = 0;
				pr4h = 0;
				pr45 = 0;
				pr2h = 0;
				pt20 = 0;
				pt40 = 0;
				pt4h = 0;
				pt45 = 0;
				pt2h = 0;
				pw20 = 0;
				pw40 = 0;
				pw4h = 0;
				pw45 = 0;
				pw2h = 0;
				
			}else if(!pod1.equals(pod2) && !"".equals(pod2)){
				// Same operator with a new POD: the finished POD row is added and folded into the
				// subtotal only, with no total row written.
				ms.addChild(tm);
				
				pf20 += tm.f20;
				pf40 += tm.f40;
				pf4h += tm.f4h;
				pf45 += tm.f45;
				pf2h += tm.f2h;
				pe20 += tm.e20;
				pe40 += tm.e40;
				pe4h += tm.e4h;
				pe45 += tm.e45;
				pe2h += tm.e2h;
				pr20 += tm.r20;
				pr40 += tm.r40;
				pr4h += tm.r4h;
				pr45 += tm.r45;
				pr2h += tm.r2h;
				pt20 += tm.t20;
				pt40 += tm.t40;
				pt4h += tm.t4h;
				pt45 += tm.t45;
				pt2h += tm.t2h;
				pw20 += tm.w20;
				pw40 += tm.w40;
				pw4h += tm.w4h;
				pw45 += tm.w45;
				pw2h += tm.w2h;
				
				tm = new TdrSumModels();
			}
				// Set on every row so that a fresh model started by either flush takes the new
				// keys.
				tm.oper = ts.getOper();
				tm.pod = ts.getPod();

				// Modes 0 and 1 use the same bucket rules as changeInSumModel.
				if(TrdrOption.getSizeOpt1() == 0){
					
					if("F".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.f20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else{
							tm.f40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}else if("E".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.e20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else{
							tm.e40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}else if("R".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.r20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else{
							tm.r40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}
				}else if(TrdrOption.getSizeOpt1() == 1){
					if("F".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.f20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("L".equals(ts.getSize())) {
							tm.f45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();						
						}else{
							tm.f40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}else if("E".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.e20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("L".equals(ts.getSize())) {
							tm.e45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();						
						}else{
							tm.e40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();		
						}
					}else if("R".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.r20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("L".equals(ts.getSize())) {
							tm.r45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();						
						}else{
							tm.r40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}
					}				
					
				}else{
					
					// The exact mode matches only five codes here; rows with W, X or any other
					// code add no quantity and no weight.
					if("F".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.f20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("4".equals(ts.getSize())){
							tm.f40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}else if("H".equals(ts.getSize())){
							tm.f4h = ts.getQty();
							tm.t4h += ts.getQty();
							tm.w4h += ts.getWgt();
						}else if("3".equals(ts.getSize())){
							tm.f2h = ts.getQty();
							tm.t2h += ts.getQty();
							tm.w2h += ts.getWgt();
						}else if("L".equals(ts.getSize())){
							tm.f45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();
						}
					}else if("E".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.e20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("4".equals(ts.getSize())){
							tm.e40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}else if("H".equals(ts.getSize())){
							tm.e4h = ts.getQty();
							tm.t4h += ts.getQty();
							tm.w4h += ts.getWgt();
						}else if("3".equals(ts.getSize())){
							tm.e2h = ts.getQty();
							tm.t2h += ts.getQty();
							tm.w2h += ts.getWgt();
						}else if("L".equals(ts.getSize())){
							tm.e45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();
						}
						
					}else if("R".equals(ts.getType())){
						if("2".equals(ts.getSize())){
							tm.r20 = ts.getQty();
							tm.t20 += ts.getQty();
							tm.w20 += ts.getWgt();
						}else if("4".equals(ts.getSize())){
							tm.r40 = ts.getQty();
							tm.t40 += ts.getQty();
							tm.w40 += ts.getWgt();
						}else if("H".equals(ts.getSize())){
							tm.r4h = ts.getQty();
							tm.t4h += ts.getQty();
							tm.w4h += ts.getWgt();
						}else if("3".equals(ts.getSize())){
							tm.r2h = ts.getQty();
							tm.t2h += ts.getQty();
							tm.w2h += ts.getWgt();
						}else if("L".equals(ts.getSize())){
							tm.r45 = ts.getQty();
							tm.t45 += ts.getQty();
							tm.w45 += ts.getWgt();
						}	
					}
				}
				
			// Both keys are recorded after bucketing so that the next row is compared against this
			// one.
			oper2 = ts.getOper().toString();
			pod2 = ts.getPod().toString();
				
		}//for loop end
		
		// Closes the last POD row and the last operator's TTL row, then adds a blank row and the
		// TOTAL row built from the grand totals.
		if(!"".equals(oper2)){			
			
			ms.addChild(tm);
			
			pf20 += tm.f20;
			pf40 += tm.f40;
			pf4h += tm.f4h;
			pf45 += tm.f45;
			pf2h += tm.f2h;
			pe20 += tm.e20;
			pe40 += tm.e40;
			pe4h += tm.e4h;
			pe45 += tm.e45;
			pe2h += tm.e2h;
			pr20 += tm.r20;
			pr40 += tm.r40;
			pr4h += tm.r4h;
			pr45 += tm.r45;
			pr2h += tm.r2h;
			pt20 += tm.t20;
			pt40 += tm.t40;
			pt4h += tm.t4h;
			pt45 += tm.t45;
			pt2h += tm.t2h;
			pw20 += tm.w20;
			pw40 += tm.w40;
			pw4h += tm.w4h;
			pw45 += tm.w45;
			pw2h += tm.w2h;
			
			tm = new TdrSumModels();
			tm.oper = "TTL";
			tm.pod = "";
			tm.f20 = pf20;
			tm.f40 = pf40;
			tm.f4h = pf4h;
			tm.f45 = pf45;
			tm.f2h = pf2h;
			tm.e20 = pe20;
			tm.e40 = pe40;
			tm.e4h = pe4h;
			tm.e45 = pe45;
			tm.e2h = pe2h;
			tm.r20 = pr20;
			tm.r40 = pr40;
			tm.r4h = pr4h;
			tm.r45 = pr45;
			tm.r2h = pr2h;
			tm.t20 = pt20;
			tm.t40 = pt40;
			tm.t4h = pt4h;
			tm.t45 = pt45;
			tm.t2h = pt2h;
			tm.w20 = pw20;
			tm.w40 = pw40;
			tm.w4h = pw4h;
			tm.w45 = pw45;
			tm.w2h = pw2h;
			ms.addChild(tm);
			tm = new TdrSumModels();
			
			f20 += pf20;
			f40 += pf40;
			f4h += pf4h;
			f45 += pf45;
			f2h += pf2h;
			e20 += pe20;
			e40 += pe40;
			e4h += pe4h;
			e45 += pe45;
			e2h += pe2h;
			r20 += pr20;
			r40 += pr40;
			r4h += pr4h;
			r45 += pr45;
			r2h += pr2h;
			t20 += pt20;
			t40 += pt40;
			t4h += pt4h;
			t45 += pt45;
			t2h += pt2h;
			w20 += pw20;
			w40 += pw40;
			w4h += pw4h;
			w45 += pw45;
			w2h += pw2h;
			
			tm = new TdrSumModels();
			ms.addChild(tm);
			tm = new TdrSumModels();
			tm.oper = "TOTAL";
			tm.pod = "";
			tm.f20 = f20;
			tm.f40 = f40;
			tm.f4h = f4h;
			tm.f45 = f45;
			tm.f2h = f2h;
			tm.e20 = e20;
			tm.e40 = e40;
			tm.e4h = e4h;
			tm.e45 = e45;
			tm.e2h = e2h;
			tm.r20 = r20;
			tm.r40 = r40;
			tm.r4h = r4h;
			tm.r45 = r45;
			tm.r2h = r2h;
			tm.t20 = t20;
			tm.t40 = t40;
			tm.t4h = t4h;
			tm.t45 = t45;
			tm.t2h = t2h;
			tm.w20 = w20;
			tm.w40 = w40;
			tm.w4h = w4h;
			tm.w45 = w45;
			tm.w2h = w2h;
			ms.addChild(tm);
		}
		return ms;
	}
	private void createActions() {
	}	
	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}
	/**
	 * The table exists only after createPartControl has run.
	 */
	public void setFocus() {
		// Set the focus
		table.setFocus();
	}
	/**
	 * Rebuilds the table for the given tab: it clears the rows, disposes every column, creates the
	 * fixed set of 33, sets each width and the header text, and then hides a set chosen by opt by
	 * giving those columns zero width.
	 */
	public void getColumnWidth(int tab){
		
		TrdrOption.getSizeOpt1();
		// Rows go first; each caller in this class sets the viewer input right after this method
		// returns, which refills the table.
		table.removeAll();
		int coulumnCount = table.getColumnCount();
		// Always disposes index 0, because the remaining columns shift left after each disposal;
		// the count is taken before the loop so it runs once per original column.
		for(int i =0 ; i < coulumnCount ; i++)
		table.getColumn(0).dispose();
		
		// Creation order fixes the indices used below: 0 OPR, 1 POD, groups of six at 2–7, 8–13
		// and 14–19, an untitled column at 20, and groups of six at 21–26 and 27–32.
		TableColumn tc = new TableColumn(table,SWT.CENTER);
		tc.setText("OPR");
			
		tc = new TableColumn(table,SWT.CENTER);
		tc.setText("POD");
			
		//full
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("20");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("2H");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40H");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("45");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("53");
			
		//empty
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("20");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("2H");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40H");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("45");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("53");
			
		//reffer
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("20");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("2H");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40");
		
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40H");
		
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("45");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("53");
		
		//total
		tc = new TableColumn(table,SWT.RIGHT);
		
		// The column created just above has no text; it is index 20, which both width loops set to
		// 5 pixels as a narrow gap before this group.
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("20");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("2H");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40");
		
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40H");
		
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("45");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("53");
		
		//weight
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("20");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("2H");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40");
		
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("40H");
		
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("45");
			
		tc = new TableColumn(table,SWT.RIGHT);
		tc.setText("53");
		
		int n ; 
		
			if(tab == 1){ // outbound tab
				// Only the spaces in this string place the group names, so they line up with the
				// columns just as far as the widths set below and the Arial 10 font allow.
				headLabel.setText("                              |                          FULL                         |                         EMPTY                        |                       REFFER                       |                          TOTAL QTY                         |                    WEIGHT                  ");
				
				n = table.getColumnCount();
			
				for(int i = 0 ; i < n ; i++){
					table.getColumn(i).pack();
					// Widths by index: 0 and 1 get 60, index 20 gets 5, every index from 26 up
					// gets 70 and the rest 40.
					if(i < 2){ 
						table.getColumn(i).setWidth(60);
					}else if(i == 20 ){
						table.getColumn(i).setWidth(5);
						}else if(i > 25){
						table.getColumn(i).setWidth(70);
					}else{
						table.getColumn(i).setWidth(40);
					}
				}
				
				// The zero widths set here run after the loop and override it. The index lists
				// assume the 33-column order above, so adding or moving a column changes which
				// ones disappear. opt 3 hides the opt 2 set plus 6, 11, 16, 22 and 26.
				if(opt == 2 ){
					// The header text is replaced with narrower padding to match the reduced
					// layout.
					headLabel.setText("               |    FULL      |    EMPTY     |    REFFER     |  TOTAL QTY   |          WEIGHT            |");
				
					table.getColumn(3).setWidth(0);
					table.getColumn(5).setWidth(0);
					table.getColumn(8).setWidth(0);
					table.getColumn(10).setWidth(0);
					table.getColumn(13).setWidth(0);
					table.getColumn(15).setWidth(0);
					table.getColumn(19).setWidth(0);
					table.getColumn(21).setWidth(0);
					table.getColumn(24).setWidth(0);
					table.getColumn(27).setWidth(0);
				
				}else if(opt == 3){
					headLabel.setText("               |   FULL  |  EMPTY  |  REFFER  |  TOTAL  |     WEIGHT      |");
				
					table.getColumn(3).setWidth(0);
					table.getColumn(5).setWidth(0);
					table.getColumn(6).setWidth(0);
					table.getColumn(8).setWidth(0);
					table.getColumn(10).setWidth(0);
					table.getColumn(11).setWidth(0);
					table.getColumn(13).setWidth(0);
					table.getColumn(15).setWidth(0);
					table.getColumn(16).setWidth(0);
					table.getColumn(19).setWidth(0);
					table.getColumn(21).setWidth(0);
					table.getColumn(22).setWidth(0);
					table.getColumn(24).setWidth(0);
					table.getColumn(26).setWidth(0);
					table.getColumn(27).setWidth(0);
				
				}
				
			}else{ // inbound tab, POD column hidden
				headLabel.setText("               |                          FULL                         |                         EMPTY                        |                       REFFER                       |                          TOTAL QTY                         |                    WEIGHT                  ");
				n = table.getColumnCount();
				for(int i = 0 ; i < n ; i++){
					
					table.getColumn(i).pack();
					// Only index 0 is 60 wide here; index 1 gets width zero, so the POD column,
					// which changeInSumModel never fills, stays out of view.
					if(i < 1) {
						table.getColumn(i).setWidth(60);
					}else if(i == 1){
						table.getColumn(i).setWidth(0);
					}else if(i == 20 ){
						table.getColumn(i).setWidth(5);
						}else if(i > 25){
						table.getColumn(i).setWidth(70);
						}else{
						table.getColumn(i).setWidth(40);
					}
				}
				
				// Same zero-width index sets as the outbound branch, with the header text
				// re-padded because the POD column is hidden.
				if(opt == 2 ){
					headLabel.setText("       |     FULL     |     EMPTY    |     REFFER    |  TOTAL QTY   |           WEIGHT         |");
			
					table.getColumn(3).setWidth(0);
					table.getColumn(5).setWidth(0);
					table.getColumn(8).setWidth(0);
					table.getColumn(10).setWidth(0);
					table.getColumn(13).setWidth(0);
					table.getColumn(15).setWidth(0);
					table.getColumn(19).setWidth(0);
					table.getColumn(21).setWidth(0);
					table.getColumn(24).setWidth(0);
					table.getColumn(27).setWidth(0);
				}else if(opt == 3){
					headLabel.setText("       |   FULL  |  EMPTY  |  REFFER  |  TOTAL  |     WEIGHT      |");
			
					table.getColumn(3).setWidth(0);
					table.getColumn(5).setWidth(0);
					table.getColumn(6).setWidth(0);
					table.getColumn(8).setWidth(0);
					table.getColumn(10).setWidth(0);
					table.getColumn(11).setWidth(0);
					table.getColumn(13).setWidth(0);
					table.getColumn(15).setWidth(0);
					table.getColumn(16).setWidth(0);
					table.getColumn(19).setWidth(0);
					table.getColumn(21).setWidth(0);
					table.getColumn(22).setWidth(0);
					table.getColumn(24).setWidth(0);
					table.getColumn(26).setWidth(0);
					table.getColumn(27).setWidth(0);
					}
				}
	}
}
