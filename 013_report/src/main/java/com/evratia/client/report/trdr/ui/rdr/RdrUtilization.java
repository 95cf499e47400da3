/*
 * Builds an Eclipse view that compares each operator's used slots against its allocation: a strip
 * of header totals above a Nebula Grid with one row per operator. All input comes from static
 * lists and maps in TrdrModels. changeSlotModel folds the slot rows into per-operator models,
 * adding the AK, BB, HC and 45' extras, and fills the header through displayTotal. getBsa then
 * writes those models into the grid and checks each against the operator's BsaTotal to show
 * over-used TEU or weight and a settlement state. Clicking the HC void label or using the toolbar
 * action opens VoidSlotDialog, then refreshes the label and grid, and startWarning runs a display
 * timer that blinks that label.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class RdrUtilization extends AbstractParentView {

	public static final String ID = "com.evratia.client.report.trdr.ui.rdr.RdrUtilization";
	
	public final static String HEAD = "RDR Total Utilization";
	
	// Table.
	private Grid grid;
	private Label addhc20Label;
	/**
	 * Captured in createPartControl and used as the parent of VoidSlotDialog.
	 */
	private Shell shell;

	// Blinking of the HC void label.
	private Runnable runnable = null;
	/**
	 * Compared with equals in the blink runnable to pick the next colour, so blinking alternates
	 * only between these two.
	 */
	private final Color yellow = ColorConstants.yellow;
	private final Color white = ColorConstants.white;
	/**
	 * Used for timerExec, whose runnables run on the UI thread.
	 */
	final Display display = Display.getDefault();
	private boolean bstop;
	
	/**
	 * Blink period in milliseconds, passed to timerExec on every tick.
	 */
	final int time_run = 500;
	/**
	 * SWT's timerExec treats a negative delay as cancelling the pending run of the given runnable,
	 * which is how startWarning stops the blink.
	 */
	final int time_stop = -1;
	
	public RdrUtilization() {
	}

	@Override
	public void createPartControl(Composite parent) {
		shell = parent.getShell();
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		
		// No layout is set on this composite, so every child below is placed only by its setBounds
		// call, inside the 46-pixel height hint.
		Composite ttlComposite_1 = new Composite(container, SWT.BORDER);
		GridData gd_ttlComposite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_ttlComposite_1.heightHint = 46;
		ttlComposite_1.setLayoutData(gd_ttlComposite_1);
		
		Label laneLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		laneLabel_1_1.setFont(SWTResourceManager.getFont("Arial", 12, SWT.BOLD));
		laneLabel_1_1.setBounds(5, 5, 58, 19);
		laneLabel_1_1.setText("Total     ");
		
		Label basicTeuLabel = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel.setBounds(68, 7, 32, 15);
		basicTeuLabel.setText("Full");
		
		// This and the other bordered value labels start at "0" or "0.0" and get real values only
		// from displayTotal.
		fullLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		fullLabel.setText("0");
		fullLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		fullLabel.setBackground(SWTResourceManager.getColor(255, 128, 128));
		fullLabel.setBounds(114, 6, 46, 17);
		
		Label basicTeuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1.setBounds(68, 27, 40, 15);
		basicTeuLabel_1.setText("Empty");
		
		emptyLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		emptyLabel.setText("0");
		emptyLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		emptyLabel.setBackground(SWTResourceManager.getColor(255, 128, 128));
		emptyLabel.setBounds(114, 26, 46, 17);
		
		Label basicTeuLabel_1_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_1.setBounds(529, 7, 88, 15);
		basicTeuLabel_1_1_1.setText("Full Weight");
		
		fullwgtLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		fullwgtLabel.setText("0.0");
		fullwgtLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		fullwgtLabel.setBackground(SWTResourceManager.getColor(128, 128, 255));
		fullwgtLabel.setBounds(623, 6, 80, 17);
		
		Label basicTeuLabel_1_1_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_1_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_1_1.setBounds(529, 27, 88, 15);
		basicTeuLabel_1_1_1_1.setText("Empty Weight");
		
		emptywgtLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		emptywgtLabel.setText("0.0");
		emptywgtLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		emptywgtLabel.setBackground(SWTResourceManager.getColor(128, 128, 255));
		emptywgtLabel.setBounds(623, 26, 80, 17);
		
		Label basicTeuLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1.setBounds(346, 7, 80, 15);
		basicTeuLabel_1_1.setText("Add(AK/BB)");
		
		addakLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		addakLabel.setText("0");
		addakLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		addakLabel.setBackground(SWTResourceManager.getColor(255, 128, 128));
		addakLabel.setBounds(432, 6, 46, 17);
		
		Label basicTeuLabel_1_1_2 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_2.setBounds(346, 27, 58, 15);
		basicTeuLabel_1_1_2.setText("Add(45)");
		
		add45Label = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		add45Label.setText("0");
		add45Label.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		add45Label.setBackground(SWTResourceManager.getColor(255, 128, 128));
		add45Label.setBounds(432, 26, 46, 17);
		
		Label basicTeuLabel_1_1_2_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_2_1.setBounds(194, 27, 66, 15);
		basicTeuLabel_1_1_2_1.setText("Add(40HC)");
		
		addhcLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		addhcLabel.setText("0");
		addhcLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		addhcLabel.setBackground(SWTResourceManager.getColor(255, 128, 128));
		addhcLabel.setBounds(266, 26, 46, 17);
		
		Label basicTeuLabel_1_1_2_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2_1_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_2_1_1.setBounds(759, 9, 126, 15);
		basicTeuLabel_1_1_2_1_1.setText("HC void in Hold");
		
		// Starts with no text and a light green background; the blink later switches it between
		// yellow and white.
		hcvoidLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		hcvoidLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				
				// Same steps as editAction.run. After open() returns, the label is reloaded from
				// TrdrModels.rdrHcVoid, which must be non-null because SWT's Label.setText rejects
				// null.
				new VoidSlotDialog(shell, TrdrModels.rdrBsa,false).open();
				
				hcvoidLabel.setText(TrdrModels.rdrHcVoid);
				
				// The grid is rebuilt only when slot rows exist; getBsa clears it first, so repeat
				// calls do not stack rows.
				if(TrdrModels.rdrSlot.size() > 0){
					getBsa();
				}
				
				// Non-numeric void text throws NumberFormatException here, before refrectRdr runs.
				// Passing true to startWarning cancels a running blink and sets the background to
				// white; if no blink was ever started, it does nothing.
				if(!StringUtils.isEmpty(TrdrModels.rdrHcVoid) && Integer.parseInt(TrdrModels.rdrHcVoid) > 0 ){
					startWarning(true);
				}	
				
				ReflectReportEvent.refrectRdr();
			}
		});
		hcvoidLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		hcvoidLabel.setBackground(SWTResourceManager.getColor(128, 255, 128));
		hcvoidLabel.setBounds(759, 26, 96, 17);
		
		Label teuLabel = new Label(ttlComposite_1, SWT.NONE);
		teuLabel.setBounds(166, 8, 22, 12);
		teuLabel.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel.setText("Teu");
		
		Label teuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1.setBounds(166, 28, 22, 12);
		teuLabel_1.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_1.setText("Teu");
		
		Label basicTeuLabel_1_1_2_1_2 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2_1_2.setBounds(194, 7, 66, 15);
		basicTeuLabel_1_1_2_1_2.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_2_1_2.setText("Add(20HC)");
		
		addhc20Label = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		addhc20Label.setText("0");
		addhc20Label.setBounds(266, 6, 46, 17);
		addhc20Label.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		addhc20Label.setBackground(SWTResourceManager.getColor(255, 128, 128));
		
		Label teuLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1_1.setBounds(318, 28, 22, 12);
		teuLabel_1_1.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_1_1.setText("Teu");
		
		Label teuLabel_1_2 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1_2.setBounds(318, 8, 22, 12);
		teuLabel_1_2.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_1_2.setText("Teu");
		
		Label teuLabel_1_1_1 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1_1_1.setBounds(484, 28, 22, 12);
		teuLabel_1_1_1.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_1_1_1.setText("Teu");
		
		Label teuLabel_1_1_2 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1_1_2.setBounds(484, 8, 22, 12);
		teuLabel_1_1_2.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_1_1_2.setText("Teu");
		
		Label teuLabel_1_1_2_1 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1_1_2_1.setBounds(709, 8, 22, 12);
		teuLabel_1_1_2_1.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_1_1_2_1.setText("M/T");
		
		Label teuLabel_1_1_2_2 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1_1_2_2.setBounds(709, 28, 22, 12);
		teuLabel_1_1_2_2.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_1_1_2_2.setText("M/T");
		
		grid = new Grid(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		
		grid.setLayoutData(gd_grid);
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		grid.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		// Columns get indices 0 to 14 in creation order: Operator, TEU Full/Empty, Weight
		// Full/Empty, 20HC, 40HC, 45', AK, BB, used TEU/Weight, over TEU/Weight, Settlement.
		// getBsa writes cells by these indices, so adding or moving a column means shifting its
		// setText indices.
		GridColumn column = new GridColumn(grid, SWT.RIGHT);
		column.setText("Operator");
		column.setWidth(80);
		
		GridColumnGroup columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("TEU");
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Full");
		column.setWidth(60);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Empty");
		column.setWidth(60);
		


		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Weight");
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Full");
		column.setWidth(70);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Empty");
		column.setWidth(70);
		
		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Additional Slot (Teu)");
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("20HC");
		column.setWidth(60);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("40HC");
		column.setWidth(60);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("45'");
		column.setWidth(60);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("AK");
		column.setWidth(60);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("BB");
		column.setWidth(60);
		
		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Total Used Slot");
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("TEU");
		column.setWidth(80);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Weight");
		column.setWidth(80);
		
		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Over used slot");
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("TEU");
		column.setWidth(60);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Weight");
		column.setWidth(60);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Settlement");
		column.setWidth(80);		

		// Scans every allocation; the last one with total rate "V" and a non-empty HC quantity
		// sets both the shared rdrHcVoid and the label text. With no match, both keep their
		// previous values.
		for(int i = 0; i < TrdrModels.rdrBsa.size() ; i ++){
			BsaAllocation bsa = (BsaAllocation) TrdrModels.rdrBsa.get(i);
			if("V".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getQtyHc())){
				TrdrModels.rdrHcVoid = bsa.getQtyHc();
				hcvoidLabel.setText(bsa.getQtyHc());
			}
		}
		
		// With no slot rows the grid stays empty and the header keeps its zero placeholders,
		// because displayTotal is reached only through getBsa.
		if(TrdrModels.rdrSlot.size() > 0){
			getBsa();
		}
		
		// createActions must run before initializeToolBar, which adds the editAction field to the
		// toolbar.
		createActions();
    	initializeToolBar();
    	initializeMenu();
    	setSelectionListner(parent);
	}
	
	private void getBsa() {
		// Each call appends new GridItems, so clearing first keeps one row per operator.
		grid.removeAll();
		
		// "#.0" drops the leading zero: 0.5 prints ".5", 0 prints ".0", and 12.34 rounds to
		// "12.3".
		DecimalFormat df = new DecimalFormat("#.0");
		
		// Besides returning one model per operator, this call refreshes the header labels through
		// displayTotal. The TTL model it builds goes only to the header, never into the grid.
		CodeModels models = changeSlotModel(TrdrModels.rdrSlot);
   		for(int i = 0 ; i < models.getSize() ; i++) {		 			
   			TdrSlotModels ts = (TdrSlotModels) models.getArrayList().get(i);
   			
   			GridItem gridItem = new GridItem(grid, SWT.RIGHT);
   			gridItem.setText(0, ts.oper);
   			gridItem.setText(1, String.valueOf(ts.fQty));
   			gridItem.setText(2, String.valueOf(ts.eQty));
   			gridItem.setText(3, df.format(ts.fWgt));
   			gridItem.setText(4, df.format(ts.eWgt));
   			// The 20HC cell is always "0"; the computed HC additions go to column 6.
   			gridItem.setText(5, "0");
   			gridItem.setText(6, String.valueOf(ts.hcQty));
   			gridItem.setText(7, String.valueOf(ts.h4Qty));
   			gridItem.setText(8, String.valueOf(ts.aQty));
   			gridItem.setText(9, String.valueOf(ts.bQty));
   			gridItem.setText(10, String.valueOf(ts.tQty));
   			gridItem.setText(11, df.format(ts.tWgt));
   			
   			// Operators with no matching BsaTotal leave columns 12 to 14 empty.
   			BsaTotal bsa = getUsedSlotTotal(ts.oper);
   			
   			if(bsa != null){
   				boolean byWgt = false;
   				int total = 0;
   				// getTotalTeu and getTotalWeight must hold numeric text; an empty or non-numeric
   				// value throws NumberFormatException and stops filling the grid at this row. An
   				// empty teu_wgt skips the weight comparison.
   				if(ts.tQty > Integer.parseInt(bsa.getTotalTeu())) {
   					gridItem.setText(12, String.valueOf(ts.tQty - Integer.parseInt(bsa.getTotalTeu())));
   					total = ts.tQty - Integer.parseInt(bsa.getTotalTeu());
   				} else {
   					gridItem.setText(12, "0");
   				}
   				
   				// A weight overrun is shown only when the allocation weight is positive.
   				if( Float.parseFloat(bsa.getTotalWeight()) > 0 && ts.tWgt > Float.parseFloat(bsa.getTotalWeight()) ) {
   					gridItem.setText(13, df.format(ts.tWgt - Float.parseFloat(bsa.getTotalWeight())));
   				} else {
   					gridItem.setText(13, "0.0");
   				}
   				
   				// The overrun switches to weight when the weight excess, converted to TEU through
   				// teu_wgt, exceeds the TEU excess. Example: tQty 120 against 100 is 20 TEU over;
   				// tWgt 1500 against 1200 with teu_wgt 10 gives 300/10 = 30, and 30 > 20, so total
   				// becomes 30. The TEU difference here is the raw one, so with tQty 90 against 100
   				// (-10), any positive weight excess takes this path.
   				if (!StringUtils.isEmpty(bsa.getTeu_wgt()) && Float.parseFloat(bsa.getTeu_wgt())>0 && ((ts.tWgt - Float.parseFloat(bsa.getTotalWeight())) > 0) && ((ts.tWgt-Float.parseFloat(bsa.getTotalWeight()))/Float.parseFloat(bsa.getTeu_wgt())>(ts.tQty-Integer.parseInt(bsa.getTotalTeu())))) {
   					// Math.round on a float yields an int, so 30.5 becomes 31.
   					total = Math.round((ts.tWgt-Float.parseFloat(bsa.getTotalWeight()))/Float.parseFloat(bsa.getTeu_wgt()));
   					byWgt = true;
   				}
   				
   				// The branches overwrite columns 12 and 13 set above, and only one of the two
   				// keeps a value. In the earlier example, column 12 becomes "" and column 13
   				// becomes "30", which is a TEU count, not a weight.
   				if( byWgt ){
   					gridItem.setText(12, "");
   					gridItem.setText(13, String.valueOf(total));
   					// Settlement reads "Fixed" when a positive release is recorded (the weight
   					// release on the weight path, the TEU release on the TEU path), otherwise
   					// "Used".
   					if(!StringUtils.isEmpty(bsa.getReleaseWeight()) && Float.parseFloat(bsa.getReleaseWeight()) > 0){
   						gridItem.setText(14,"Fixed");
   					} else {
   						gridItem.setText(14,"Used");
   					}
   				} else {
   					gridItem.setText(12, String.valueOf(total));
   					gridItem.setText(13, "");
   					if(!StringUtils.isEmpty(bsa.getRelease()) && Integer.parseInt(bsa.getRelease()) > 0){
   						gridItem.setText(14,"Fixed");
   					} else {
   						gridItem.setText(14,"Used");
   					}
   				}
   			}
   		}
	}
	
	/**
	 * Fills the header from the TTL model built in changeSlotModel. AK and BB are shown as one sum
	 * (3 AK plus 2 BB shows 5), the 20HC label is always reset to "0", and tQty and tWgt are not
	 * shown. "#0.0" keeps the leading zero, so 0.5 prints "0.5".
	 */
	private void displayTotal(TdrSlotModels ts){
		DecimalFormat wdf = new DecimalFormat("#0.0");
		
		fullLabel.setText(String.valueOf(ts.fQty));
		emptyLabel.setText(String.valueOf(ts.eQty));
		addakLabel.setText(String.valueOf(ts.aQty+ts.bQty));
		addhcLabel.setText(String.valueOf(ts.hcQty));
		add45Label.setText(String.valueOf(ts.h4Qty));
		
		fullwgtLabel.setText(wdf.format(ts.fWgt));
		emptywgtLabel.setText(wdf.format(ts.eWgt));
		
		addhc20Label.setText("0");
		
	}
	

	
	/**
	 * Folds slot rows into one TdrSlotModels per operator by watching for the operator to change
	 * between consecutive rows, so rows must arrive grouped by operator; an operator split into
	 * two runs yields two rows. Each operator's model is added to ms when the next operator
	 * starts, and the last one after the loop.
	 */
	private CodeModels changeSlotModel(ArrayList md){
		CodeModels ms = new CodeModels();
		
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();
	
		String oper1 = "";
		String oper2 = "";
		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int h4Qty = 0;
		int hcQty = 0;
		int tQty = 0;
		int bQty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;
		
		for(int i = 0 ; i < md.size() ; i++){
			su = (SlotUtil) md.get(i);
			
			// A null operator throws NullPointerException here.
			oper1 = su.getOper().toString();
			
			// The empty check on oper2 keeps the first row from adding the still-empty model.
			if(!oper1.equals(oper2) && !"".equals(oper2)){
				// At this point the extra slots are added to the TEU total. Example: F 80 and E 20
				// give tQty 100; with AK 3, BB 2 and RdrCaculation results of 4 for HC and 1 for
				// 45', tQty becomes 100 + 3 + 4 + 1 + 2 = 110. tWgt is not changed by the extras.
				ts.aQty = getAkSlot(oper2);
				ts.bQty = getBbSlot(oper2);
				ts.h4Qty = RdrCaculation.getAddSlot45(oper2,ts.h4Qty,TrdrModels.rdr45.size());
				ts.hcQty = RdrCaculation.getAddSlotHC(oper2,ts.hcQty,TrdrModels.rdrHc.size());
				
				ts.tQty = ts.tQty +ts.aQty + ts.hcQty +ts.h4Qty+ts.bQty;
				
				fQty += ts.fQty;
				eQty += ts.eQty;
				aQty += ts.aQty;
				bQty += ts.bQty;
				h4Qty += ts.h4Qty;
				hcQty += ts.hcQty;
				fWgt += ts.fWgt;
				eWgt += ts.eWgt;
				tQty += ts.tQty;
				tWgt += ts.tWgt;
				ms.addChild(ts);
				ts = new TdrSlotModels();
			}
			
			ts.oper = su.getOper();
			
			// Full and empty quantities and weights are assigned, not summed, so a second F row
			// for the same operator replaces fQty and fWgt. tQty, tWgt, h4Qty and hcQty add every
			// F or E row. Rows of any other type only set the operator.
			if("F".equals(su.getType())){
				ts.fQty = su.getSlotQty();
				ts.fWgt = su.getSlotWgt();
				ts.h4Qty = ts.h4Qty + su.getSlot45();
				ts.hcQty = ts.hcQty + su.getSlotHc();
				ts.tQty = ts.tQty+su.getSlotQty();
				ts.tWgt = ts.tWgt+su.getSlotWgt();
			} else if("E".equals(su.getType())){
				ts.eQty = su.getSlotQty();
				ts.eWgt = su.getSlotWgt();
				ts.h4Qty = ts.h4Qty + su.getSlot45();
				ts.hcQty = ts.hcQty + su.getSlotHc();
				ts.tQty = ts.tQty+su.getSlotQty();
				ts.tWgt = ts.tWgt+su.getSlotWgt();
			}
			
			oper2 = su.getOper().toString();
			
		}
		
		// oper2 stays empty only when md has no rows; then no model is added and displayTotal
		// receives a fresh TdrSlotModels.
		if(!"".equals(oper2)){
			ts.aQty = getAkSlot(oper2);
			ts.bQty = getBbSlot(oper2);
			ts.h4Qty = RdrCaculation.getAddSlot45(oper2,ts.h4Qty,TrdrModels.rdr45.size());
			ts.hcQty = RdrCaculation.getAddSlotHC(oper2,ts.hcQty,TrdrModels.rdrHc.size());
			
			ts.tQty = ts.tQty +ts.aQty + ts.hcQty +ts.h4Qty+ts.bQty;
			
			fQty += ts.fQty;
			eQty += ts.eQty;
			aQty += ts.aQty;
			bQty += ts.bQty;
			h4Qty += ts.h4Qty;
			hcQty += ts.hcQty;
			fWgt += ts.fWgt;
			eWgt += ts.eWgt;
			tQty += ts.tQty;
			tWgt += ts.tWgt;
			ms.addChild(ts);
			ts = new TdrSlotModels();
		
			// The grand total sums the per-operator values after the extras are added, but tWgt is
			// not copied into it.
			ts.oper = "TTL";
			ts.fQty = fQty;
			ts.eQty = eQty;
			ts.aQty = aQty;
			ts.bQty = bQty;
			ts.h4Qty = h4Qty;
			ts.hcQty = hcQty;
			ts.tQty = tQty;
			ts.fWgt = fWgt;
			ts.eWgt = eWgt;
			
		}
		displayTotal(ts);
		return ms;
	}
	
	/**
	 * Linear search of rdrBsa that returns the first allocation whose operator equals oper, or
	 * null when none matches.
	 */
	private BsaAllocation getUsedSlot(String oper){
		for(int i = 0; i < TrdrModels.rdrBsa.size() ; i ++){
			
			BsaAllocation bsa = (BsaAllocation) TrdrModels.rdrBsa.get(i);
			
			if(bsa.getOperator().equals(oper)){
				return bsa;
			}
		}
		return null;
	}
	
	/**
	 * Walks the values of rdrBsaTotal and returns the first whose operator equals oper, or null.
	 * If several share an operator, which one comes back depends on the map's iteration order.
	 */
	private BsaTotal getUsedSlotTotal(String oper){
		Iterator it = TrdrModels.rdrBsaTotal.keySet().iterator();
		while(it.hasNext()){
			String key = (String)it.next();
			BsaTotal bsa = (BsaTotal) TrdrModels.rdrBsaTotal.get(key);
			
			if(bsa.getOperator().equals(oper)){
				return bsa;
			}
		}
		return null;
	}
	
	/**
	 * Sums the slot counts of every AK entry for the operator, skipping empty slot text;
	 * non-numeric text throws NumberFormatException. Returns 0 when nothing matches.
	 */
	private int getAkSlot(String oper){
		
		int slot = 0;
		
		for(int i = 0; i < TrdrModels.rdrAk.size() ; i ++){
			
			TrdrVoid ak = (TrdrVoid) TrdrModels.rdrAk.get(i);
			if(ak.getOper().equals(oper) && !StringUtils.isEmpty(ak.getSlot())){
				slot += Integer.parseInt(ak.getSlot());
			}
		}
		return slot;
	}
	
	/**
	 * The same sum over the BB list, whose entries are TrdrVoidWork rather than TrdrVoid.
	 */
	private int getBbSlot(String oper){
		
		int slot = 0;
		
		for(int i = 0; i < TrdrModels.rdrBb.size() ; i ++){
			
			TrdrVoidWork bb = (TrdrVoidWork) TrdrModels.rdrBb.get(i);
			if(bb.getOper().equals(oper) && !StringUtils.isEmpty(bb.getSlot())){
				slot += Integer.parseInt(bb.getSlot());
			}
		}
		return slot;
	}
	

	/**
	 * Create the actions.
	 */
	private void createActions() {

		// Create the action.
		editAction = new Action("HC Void Cubic") {
			// Mirrors the HC void label's mouse-up handler step for step, so changing one means
			// checking the other.
			public void run() {
						
				new VoidSlotDialog(shell, TrdrModels.rdrBsa,false).open();
				
				hcvoidLabel.setText(TrdrModels.rdrHcVoid);
				
				if(TrdrModels.rdrSlot.size() > 0){
					getBsa();
				}
				
				if(!StringUtils.isEmpty(TrdrModels.rdrHcVoid) && Integer.parseInt(TrdrModels.rdrHcVoid) > 0 ){
					startWarning(true);
				}	
				
				ReflectReportEvent.refrectRdr();
			}
		};
		editAction.setToolTipText("Edit");
		// Assign the action the appropriate icon (for toolbar button)
		editAction.setImageDescriptor(ResourceImages.getImageDescriptor("edit.png"));
	}


	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// Needs the view site, so it can only run while the view is being created.
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		toolbarManager.add(editAction);
	
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
		
	}
	
	
	/**
	 * Action Define.
	 */
	private Action editAction;
	/**
	 * hcvoidLabel is written by the void handlers and startWarning; the count and weight labels
	 * are written by displayTotal.
	 */
	private Label hcvoidLabel;
	private Label addhcLabel;
	private Label add45Label;
	private Label addakLabel;
	private Label emptywgtLabel;
	private Label fullwgtLabel;
	private Label emptyLabel;
	private Label fullLabel;
	private Label vvdLabel;


	
	public void setFocus() {
		
	}

	/**
	 * Starts or stops the blinking of the HC void label.
	 * 
	 * @param stop false starts the blinking, true stops it
	 */
	public void startWarning(boolean stop)
	{
		// False starts a blink and true stops one; the flag ends up true while blinking and false
		// after a stop.
		bstop = stop;

		if (!bstop){
			bstop = true;
			// Each tick flips the background and reschedules itself, so blinking continues until
			// it is cancelled with time_stop. The first tick turns the green label yellow, then
			// white and yellow alternate every 500 ms.
			runnable = new Runnable() {
				public void run() {
					
					Color color = hcvoidLabel.getBackground().equals(yellow) ? white : yellow;
					
						hcvoidLabel.setBackground(color);
					
					display.timerExec(time_run, this);
				}
			};
			display.timerExec(time_run, runnable);
		}else{
			// Stopping cancels only the runnable currently held in the field and leaves the label
			// white rather than its original green.
			if (runnable != null) {
				hcvoidLabel.setBackground(white);
				
				bstop = false;
				display.timerExec(time_stop, runnable);
			}
		
		}

	}
	
}
