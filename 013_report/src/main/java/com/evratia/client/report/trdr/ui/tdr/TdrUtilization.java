/*
 * Shows per-operator slot usage for the vessel and voyage picked in SelectVvd, as a row of summary
 * labels above a grid with one row per operator. createPartControl builds the widgets and, when
 * TrdrModels.tdrSlot has entries, calls getBsa. getBsa has changeSlotModel fold the slot rows into
 * per-operator models, writes one grid row per model, and checks each operator's used TEU and
 * weight against its BsaTotal to fill the over-used columns. changeSlotModel also sends the
 * all-operator totals to the summary labels through displayTotal. All data comes from static
 * collections on TrdrModels, which the void slot dialog opened from the HC void label also uses,
 * and startWarning blinks that label with Display timers.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.trdr.ui.rdr.VoidSlotDialog;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.draw2d.ColorConstants;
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

/**
 * Eclipse view part; ID is the id the view is registered and opened under, and HEAD its caption
 * text.
 */
public class TdrUtilization extends AbstractParentView {
	public static final String ID = "com.evratia.client.report.trdr.ui.tdr.TdrUtilization";
	public static final String HEAD = "TDR Total Utilization";
	private Label addhc20Label;
	private Shell shell;

	/**
	 * Blink state used by startWarning: true while a blink is scheduled, reset to false when it is
	 * cancelled.
	 */
	private boolean bstop; 
	/**
	 * The self-rescheduling blink task, kept so that a later startWarning call can cancel it by
	 * handing the same instance back to timerExec.
	 */
	private Runnable runnable =null; 
	private final Color yellow = ColorConstants.yellow; 
	private final Color white = ColorConstants.white;
	final Display display = Display.getDefault(); 
	/**
	 * Blink interval in milliseconds between colour toggles.
	 */
	final int time_run = 500; 
	/**
	 * A negative delay makes Display.timerExec cancel a pending run of the runnable instead of
	 * scheduling it.
	 */
	final int time_stop = -1; 

	/**
	 * Fifteen columns: 0 operator, 1-2 full/empty TEU, 3-4 full/empty weight, 5-9 additional
	 * 20'H/C, 40'H/C, 45', AK and BB, 10-11 total used TEU and weight, 12-14 over-used TEU, weight
	 * and settlement; getBsa writes cells by these indexes.
	 */
	private Grid grid;
	private Label hcvoidLabel;
	private Label addhcLabel;
	private Label add45Label;
	private Label addakLabel;
	private Label emptywgtLabel;
	private Label fullwgtLabel;
	private Label emptyLabel;
	private Label fullLabel;
	private Label vvdLabel;
	
	@Override
	public void createPartControl(Composite parent) {
		// Kept as the parent shell for the VoidSlotDialog opened from the HC void label.
		this.shell = parent.getShell();
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		
		// Vessel and voyage are joined with no separator between them.
		String title = "VVD : " + SelectVvd.vsl + SelectVvd.voy;
		vvdLabel = new Label(container, SWT.BORDER);
		vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		vvdLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		vvdLabel.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		vvdLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		vvdLabel.setText(title);
		
		// Children of this composite have no layout and are placed with setBounds in two rows at y
		// 6-7 and 27-28, each about 17 px high, so the 46 px height hint must fit both rows.
		Composite ttlComposite_1 = new Composite(container, SWT.BORDER);
		ttlComposite_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_ttlComposite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_ttlComposite_1.heightHint = 46;
		ttlComposite_1.setLayoutData(gd_ttlComposite_1);
		
		Label laneLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		laneLabel_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		laneLabel_1_1.setFont(ResourceManager.getFont("Arial", 12, SWT.BOLD));
		laneLabel_1_1.setBounds(5, 5, 57, 19);
		laneLabel_1_1.setText("Total     ");
		
		Label basicTeuLabel = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel.setBounds(68, 7, 21, 16);
		basicTeuLabel.setText("Full");
		
		fullLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		fullLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		fullLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		fullLabel.setBounds(114, 6, 46, 17);
		
		Label basicTeuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1.setBounds(68, 28, 38, 16);
		basicTeuLabel_1.setText("Empty");
		
		emptyLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		emptyLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		emptyLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		emptyLabel.setBounds(114, 27, 46, 17);
		
		Label basicTeuLabel_1_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1_1.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_1.setBounds(534, 7, 66, 16);
		basicTeuLabel_1_1_1.setText("Full Weight");
		
		fullwgtLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		fullwgtLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		fullwgtLabel.setBackground(ResourceManager.getColor(128, 128, 255));
		fullwgtLabel.setBounds(628, 6, 81, 17);
		
		Label basicTeuLabel_1_1_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1_1_1.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_1_1.setBounds(534, 28, 83, 16);
		basicTeuLabel_1_1_1_1.setText("Empty Weight");
		
		emptywgtLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		emptywgtLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		emptywgtLabel.setBackground(ResourceManager.getColor(128, 128, 255));
		emptywgtLabel.setBounds(628, 27, 81, 17);
		
		Label basicTeuLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		basicTeuLabel_1_1.setBounds(342, 28, 63, 15);
		basicTeuLabel_1_1.setText("Add(AK/BB)");
		
		addakLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		addakLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		addakLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		addakLabel.setBounds(426, 27, 46, 17);
		
		Label basicTeuLabel_1_1_2 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1_2.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		basicTeuLabel_1_1_2.setBounds(342, 7, 43, 15);
		basicTeuLabel_1_1_2.setText("Add(45)");
		
		add45Label = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		add45Label.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		add45Label.setBackground(ResourceManager.getColor(255, 128, 128));
		add45Label.setBounds(426, 6, 46, 17);
		
		Label basicTeuLabel_1_1_2_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1_2_1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		basicTeuLabel_1_1_2_1.setBounds(194, 28, 61, 15);
		basicTeuLabel_1_1_2_1.setText("Add(40HC)");
		
		addhcLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		addhcLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		addhcLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		addhcLabel.setBounds(262, 27, 46, 17);
		
		Label basicTeuLabel_1_1_2_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1_2_1_1.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		basicTeuLabel_1_1_2_1_1.setBounds(774, 7, 88, 16);
		basicTeuLabel_1_1_2_1_1.setText("HC void in Hold");
		
		// HC void count label; clicking it opens the void slot dialog, and it is the label that
		// startWarning blinks.
		hcvoidLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		
		// On mouse-up, in this order: edit voids in the dialog, show the resulting count, rebuild
		// the grid and totals from the shared models, adjust the warning, then fire the report
		// event.
		hcvoidLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent arg0) {
				VoidSlotDialog vsd = new VoidSlotDialog(shell, TrdrModels.tdrBsa ,true);
				vsd.open();
				// Shows whatever the shared model holds after the dialog, including an empty or
				// null value.
				hcvoidLabel.setText(TrdrModels.tdrHcVoid);
				if(TrdrModels.tdrSlot.size() > 0){
					getBsa();
				}
				if(!StringUtils.isEmpty(TrdrModels.tdrHcVoid)){
					// Integer.parseInt throws NumberFormatException if the stored count is not a
					// plain integer, which would stop this handler before the grid refresh event
					// fires.
					if(Integer.parseInt(TrdrModels.tdrHcVoid) > 0){
						// With true, startWarning sets bstop to true and takes its else branch,
						// which turns the label white and cancels any blink already scheduled.
						startWarning(true);
					}
				}
				// Fires on every mouse-up, whether or not the dialog changed anything.
				ReflectReportEvent.refrectTdr();
				
			}
		});
		hcvoidLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		hcvoidLabel.setBackground(ResourceManager.getColor(128, 255, 128));
		hcvoidLabel.setBounds(774, 27, 96, 17);
		
		Label basicTeuLabel_1_1_2_1_2 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2_1_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1_2_1_2.setBounds(194, 7, 61, 15);
		basicTeuLabel_1_1_2_1_2.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		basicTeuLabel_1_1_2_1_2.setText("Add(20HC)");
		
		addhc20Label = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		addhc20Label.setBounds(262, 6, 46, 17);
		addhc20Label.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		addhc20Label.setBackground(ResourceManager.getColor(255, 128, 128));
		
		Label teuLabel = new Label(ttlComposite_1, SWT.NONE);
		teuLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel.setText("Teu");
		teuLabel.setBounds(166, 8, 22, 12);
		
		Label teuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_1.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_1.setBounds(166, 29, 22, 12);
		teuLabel_1.setText("Teu");
		
		Label teuLabel_2 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_2.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_2.setBounds(314, 8, 22, 12);
		teuLabel_2.setText("Teu");
		
		Label teuLabel_3 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_3.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_3.setBounds(314, 29, 22, 12);
		teuLabel_3.setText("Teu");
		
		Label teuLabel_4 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_4.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_4.setBounds(478, 8, 22, 12);
		teuLabel_4.setText("Teu");
		
		Label teuLabel_5 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_5.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_5.setBounds(478, 29, 22, 12);
		teuLabel_5.setText("Teu");
		
		Label teuLabel_6 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_6.setBounds(715, 8, 22, 12);
		teuLabel_6.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_6.setText("M/T");
		
		Label teuLabel_6_1 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_6_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_6_1.setBounds(715, 29, 22, 12);
		teuLabel_6_1.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		teuLabel_6_1.setText("M/T");
		
		// Column groups only add header cells, so the flat column indexes still run 0 to 14 in
		// creation order.
		grid = new Grid(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		grid.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		GridColumn column = new GridColumn(grid, SWT.RIGHT);
		column.setText("Operator");
		column.setWidth(80);
		
		GridColumnGroup columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("TEU");
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Full");
		column.setWidth(80);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Empty");
		column.setWidth(80);


		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Weight");
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Full");
		column.setWidth(80);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Empty");
		column.setWidth(80);


		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Additional Slot (Teu)");
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("20'H/C");
		column.setWidth(80);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("40'H/C");
		column.setWidth(80);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("45'");
		column.setWidth(80);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("AK");
		column.setWidth(80);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("BB");
		column.setWidth(80);


		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Total Used Slot");
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("TEU");
		column.setWidth(100);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Weight");
		column.setWidth(100);
		
		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Over used slot");
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("TEU");
		column.setWidth(100);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Weight");
		column.setWidth(100);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Settlement");
		column.setWidth(100);

		// With no slot rows the grid and the summary labels stay empty until data arrives and
		// getBsa runs.
		if(TrdrModels.tdrSlot.size() > 0){
			getBsa();
		}

		createActions();
		initializeToolBar();
		initializeMenu();

		// Hooks the selection handling of AbstractParentView once all widgets exist.
		setSelectionListner(parent);
	}

	/**
	 * Rebuilds the grid from scratch: removes all rows, aggregates TrdrModels.tdrSlot per
	 * operator, and writes one row per operator. The total row built by changeSlotModel goes to
	 * the summary labels only, not to the grid.
	 */
	private void getBsa() {
		
		grid.removeAll();
		// Pattern "#.0" keeps one decimal and has no required integer digit, so 12.34 prints as
		// "12.3" and 0.5 as ".5".
		DecimalFormat df=new DecimalFormat("#.0");
		
		CodeModels models = changeSlotModel(TrdrModels.tdrSlot);
		for(int i=0; i< models.getSize(); i++){
			TdrSlotModels ts = (TdrSlotModels) models.getArrayList().get(i);
			GridItem gridItem = new GridItem(grid, SWT.RIGHT);
			gridItem.setText(0,ts.oper);
			gridItem.setText(1,String.valueOf(ts.fQty));
			gridItem.setText(2,String.valueOf(ts.eQty));
			gridItem.setText(3,df.format((ts.fWgt)));
			gridItem.setText(4,df.format((ts.eWgt)));
			// The 20'H/C additional column is always written as 0 here, matching the "0" that
			// displayTotal puts in addhc20Label.
			gridItem.setText(5,"0");
			gridItem.setText(6,String.valueOf(ts.hcQty));
			gridItem.setText(7,String.valueOf(ts.h4Qty));
			gridItem.setText(8,String.valueOf(ts.aQty));
			gridItem.setText(9,String.valueOf(ts.bQty));
			gridItem.setText(10, String.valueOf(ts.tQty));
			gridItem.setText(11,df.format((ts.tWgt)));
			
			// With no BsaTotal for the operator, columns 12 to 14 stay blank for that row.
			BsaTotal bsa = getUsedSlotTotal(ts.oper);
			int total = 0;
			boolean byWgt = false;
			if(bsa != null){
				// The BSA totals are strings and must parse as numbers; a null or non-numeric
				// value throws NumberFormatException and ends the whole refresh.
				if(ts.tQty > Integer.parseInt(bsa.getTotalTeu())){
					gridItem.setText(12, String.valueOf(ts.tQty - Integer.parseInt(bsa.getTotalTeu())));
					total = ts.tQty - Integer.parseInt(bsa.getTotalTeu());
				} else {
					gridItem.setText(12, "0");
				}
				// A BSA weight of zero or less disables the weight overrun check.
				if(Float.parseFloat(bsa.getTotalWeight()) > 0 && ts.tWgt > Float.parseFloat(bsa.getTotalWeight())){
					gridItem.setText(13, df.format((ts.tWgt - Float.parseFloat(bsa.getTotalWeight()))));
				} else {
					gridItem.setText(13, "0.0");
				}
				// teu_wgt converts excess weight into a TEU figure; when it is empty or zero, the
				// TEU overrun decides the row.
				if(!StringUtils.isEmpty(bsa.getTeu_wgt()) && Float.parseFloat(bsa.getTeu_wgt()) > 0){
					if(ts.tWgt - Float.parseFloat(bsa.getTotalWeight()) > 0){
						// Switches to weight when excess weight divided by teu_wgt beats excess
						// TEU, for example 120 TEU used on a 100 TEU BSA gives 20, and 2600 weight
						// on 2000 with teu_wgt 14 gives 600 / 14 = 42.86, so total becomes 43.
						if((ts.tWgt - Float.parseFloat(bsa.getTotalWeight()))/Float.parseFloat(bsa.getTeu_wgt()) > ts.tQty - Integer.parseInt(bsa.getTotalTeu())){
							total = Math.round((ts.tWgt - Float.parseFloat(bsa.getTotalWeight()))/Float.parseFloat(bsa.getTeu_wgt()));
							byWgt = true;
						} 
					} 
				} 
				// The branches below write columns 12 and 13 again, so each row ends with total in
				// exactly one of them and the other blank.
				if(byWgt){
					gridItem.setText(12, "");
					gridItem.setText(13,String.valueOf(total));
					// A positive release weight marks a weight-based overrun "Fixed"; otherwise it
					// is "Used".
					if(!StringUtils.isEmpty(bsa.getReleaseWeight()) && Float.parseFloat(bsa.getReleaseWeight()) > 0){
						gridItem.setText(14, "Fixed");
					}else {
						gridItem.setText(14, "Used");
					}
				} else {
					gridItem.setText(12, String.valueOf(total));
					gridItem.setText(13, "");
					
					
					// A TEU overrun is "Fixed" only when a positive release exists and usage
					// exceeds release plus BSA, for example 120 used, release 10 and BSA 100
					// leaves 10 > 0 and gives "Fixed". The BSA value must also parse as an
					// integer.
					if(!StringUtils.isEmpty(bsa.getRelease()) && Integer.parseInt(bsa.getRelease()) > 0){
						if(ts.tQty - Integer.parseInt(bsa.getRelease()) - Integer.parseInt(bsa.getBsa()) > 0){
							gridItem.setText(14, "Fixed");
						} else {
							gridItem.setText(14, "Used");	
						}
					} else {
						gridItem.setText(14, "Used");
					}
				}
				
			}
		}
	}

	/**
	 * Scans the tdrBsaTotal map for the first value whose operator equals oper, in the map's key
	 * order, and returns null when none matches.
	 */
	private BsaTotal getUsedSlotTotal(String oper) {
		for (Iterator iterator = TrdrModels.tdrBsaTotal.keySet().iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			BsaTotal bsa = (BsaTotal) TrdrModels.tdrBsaTotal.get(key);
			if(bsa.getOperator().equals(oper)){
				return bsa;
			}
		}
		return null;
	}

	/**
	 * Fills the summary labels from a model, normally the "TTL" total from changeSlotModel. AK and
	 * BB are shown together as one figure.
	 */
	private void displayTotal(TdrSlotModels ts){
		DecimalFormat df=new DecimalFormat("#.0");
		fullLabel.setText(String.valueOf(ts.fQty));
		emptyLabel.setText(String.valueOf(ts.eQty));
		addakLabel.setText(String.valueOf(ts.aQty + ts.bQty));
		addhcLabel.setText(String.valueOf(ts.hcQty));
		add45Label.setText(String.valueOf(ts.h4Qty));
		// Weights are cut to whole numbers before formatting, so 1234.7 shows as "1234.0".
		fullwgtLabel.setText(df.format((int)ts.fWgt));
		emptywgtLabel.setText(df.format((int)ts.eWgt));
		addhc20Label.setText("0");
	}
	
	/**
	 * Folds slot rows into one TdrSlotModels per operator, closing a group when the operator
	 * changes, so rows of one operator must be next to each other; an operator that appears again
	 * later gets a second entry. Running sums across all operators feed a final "TTL" model that
	 * only goes to displayTotal.
	 */
	private CodeModels changeSlotModel(ArrayList slotList){
    	CodeModels result = new CodeModels();
    	SlotUtil slotUtil = new SlotUtil();
    	TdrSlotModels ts = new TdrSlotModels();
    	// An empty oper2 means no previous row yet, so the first row does not close an empty
    	// group.
    	String oper1 = "", oper2 = "";
    	int fQty = 0, eQty = 0, aQty = 0, h4Qty = 0, hcQty = 0, tQty = 0, bQty = 0;
		float fWgt = 0, eWgt = 0, tWgt = 0;
    	
		for(int i=0; i< slotList.size(); i++){
			slotUtil = (SlotUtil)slotList.get(i);
			oper1 = slotUtil.getOper().toString();
			
			// Operator changed: finish the previous operator's model before this row starts the
			// new one.
			if(!oper1.equals(oper2) && !"".equals(oper2)){
				ts.aQty = getAkSlot(oper2);
				ts.bQty = getBbSlot(oper2);
				// TdrCaculation receives the accumulated 45' and HC counts with the sizes of tdr45
				// and tdrHc, and its result replaces them.
				ts.h4Qty = TdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.tdr45.size());
				ts.hcQty = TdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.tdrHc.size());
				// Total TEU is the full and empty slot quantity plus all additional AK, HC, 45'
				// and BB slots.
				ts.tQty = ts.tQty + ts.aQty + ts.hcQty + ts.h4Qty + ts.bQty;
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
				
				// The model is added only once it is complete, and a fresh instance is created so
				// later rows cannot change it.
				result.addChild(ts);
				ts = new TdrSlotModels();
			}
			
			// Overwritten on every row, so the model takes the operator of its latest row.
			ts.oper = slotUtil.getOper();
			if("F".equals(slotUtil.getType())){
				// Full quantity and weight are assigned, not added, so a second "F" row for the
				// same operator replaces them while tQty and tWgt still add both rows. Rows of any
				// type other than "F" or "E" add nothing.
				ts.fQty = slotUtil.getSlotQty();
				ts.fWgt = slotUtil.getSlotWgt();
				
				ts.h4Qty += slotUtil.getSlot45();
				ts.hcQty += slotUtil.getSlotHc();
				ts.tQty += slotUtil.getSlotQty();
				ts.tWgt += slotUtil.getSlotWgt();
			} else if ("E".equals(slotUtil.getType())){
				ts.eQty = slotUtil.getSlotQty();
				ts.eWgt = slotUtil.getSlotWgt();
				
				ts.h4Qty += slotUtil.getSlot45();
				ts.hcQty += slotUtil.getSlotHc();
				ts.tQty += slotUtil.getSlotQty();
				ts.tWgt += slotUtil.getSlotWgt();
			}
			// Remembered for the boundary check on the next row.
			oper2 = slotUtil.getOper().toString(); 
		}
		
		// Closes the last group, which the loop never closes because no later operator change
		// follows it.
		if(!"".equals(oper2)){
			ts.aQty = getAkSlot(oper2);
			ts.bQty = getBbSlot(oper2);
			ts.h4Qty = TdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.tdr45.size());
			ts.hcQty = TdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.tdrHc.size());
			ts.tQty = ts.tQty + ts.aQty + ts.hcQty + ts.h4Qty + ts.bQty;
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
			result.addChild(ts);
			
			// The "TTL" model sets no tWgt, and displayTotal does not show one.
			ts = new TdrSlotModels();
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
		// With an empty slot list, displayTotal gets the blank model created at the start.
		displayTotal(ts);
		
		return result;
	}

	/**
	 * Returns the first BsaAllocation in tdrBsa whose operator equals oper, or null when none
	 * does.
	 */
	private BsaAllocation getUsedSlot(String oper) {
		for(int i=0; i< TrdrModels.tdrBsa.size(); i++){
			BsaAllocation bsa = (BsaAllocation)TrdrModels.tdrBsa.get(i);
			if(bsa.getOperator().equals(oper)){
				return bsa;
			}
		}
		return null;
	}
	
	/**
	 * Sums the numeric slot values of all AK void entries for the operator; entries with an empty
	 * slot are skipped, and a non-numeric one throws NumberFormatException.
	 */
	private int getAkSlot(String oper) {
		int slot =0;
		for(int i=0; i< TrdrModels.tdrAk.size(); i++){
			TrdrVoid ak = (TrdrVoid)TrdrModels.tdrAk.get(i);
			if(ak.getOper().equals(oper) && !StringUtils.isEmpty(ak.getSlot())){
				slot += Integer.parseInt(ak.getSlot());
			}
		}
		return slot;
	}
	/**
	 * Same sum as getAkSlot, but over the BB work entries in tdrBb.
	 */
	private int getBbSlot(String oper) {
		int slot =0;
		for(int i=0; i< TrdrModels.tdrBb.size(); i++){
			TrdrVoidWork bb = (TrdrVoidWork)TrdrModels.tdrBb.get(i);
			if(bb.getOper().equals(oper) && !StringUtils.isEmpty(bb.getSlot())){
				slot += Integer.parseInt(bb.getSlot());
			}
		}
		return slot;
	}

	private void createActions() {
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	@Override
	public void setFocus() {
	}
	
	/**
	 * With false, starts a blink that swaps the HC void label between yellow and white every
	 * time_run ms. With true, or when bstop is already set, cancels an existing blink and leaves
	 * the label white. All calls must run on the UI thread.
	 */
	public void startWarning(boolean stop) {
		bstop = stop;
  		
  		if(!bstop){
  			bstop=true; 
  			   
  			runnable = new Runnable() { 
  			   
  				@Override
  				public void run() { 
  					Color color = white;
  					// The first tick turns the label yellow, because its initial green background
  					// does not equal yellow.
  					if(hcvoidLabel.getBackground().equals(yellow)){ 
  						color = white; 
  					} else { 
  						color = yellow; 
  					} 
  					hcvoidLabel.setBackground(color); 
  					// Schedules itself again, so the blink continues until timerExec is called
  					// with time_stop on this same runnable.
  					display.timerExec(time_run, this); 
  				} 
  			}; 
  			display.timerExec(time_run, runnable); 
  		}else{ 
  			if(null != runnable){ 
  				hcvoidLabel.setBackground(white); 
  				bstop=false; 
  				// A negative delay cancels the pending tick, which stops the blink.
  				display.timerExec(time_stop, runnable); 
  			} 
  		}
	}
}
