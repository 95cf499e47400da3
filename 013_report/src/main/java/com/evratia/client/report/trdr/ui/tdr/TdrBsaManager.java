/*
 * Builds an SWT view that lists, per operator, the BSA-plus-swap TEU and weight, any slot release
 * and the resulting total, with grand totals shown in a header strip. createPartControl lays out
 * the header labels and a nine-column Nebula Grid, then calls getData, which reads the shared
 * static collections in TrdrModels. getData first has changeSlotModel turn the TrdrModels.tdrSlot
 * rows into one slot model per operator plus a closing "TTL" row, folding in extra slots from
 * getAkSlot, getBbSlot and TdrCaculation. Each BsaTotal is then matched to its operator's model by
 * getModel, checked against that model's slot and weight capacity, and written as one grid row.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class TdrBsaManager extends AbstractParentView {

	public static final String ID = "com.evratia.client.report.trdr.ui.tdr.TdrBsaManager";
	public static final String HEAD = "TDR BSA Manager";
	/**
	 * Shows the summed weight of every grid row; it is written only at the end of getData.
	 */
	private Label weightLabel;

	/**
	 * Shows the summed TEU of every grid row; it is written only at the end of getData.
	 */
	private Label teuLabel;
	/**
	 * Its column order fixes the indices getData writes to: 0 operator, 1-2 BSA plus swap, 3-4
	 * release, 5-6 total, 7 BSA type, 8 weight per TEU.
	 */
	private Grid grid;

	public TdrBsaManager() {
	}

	/**
	 * Create contents of the view part.
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		
		// The header strip has no layout, so its children are placed by absolute setBounds pixels,
		// and the 32-pixel height hint keeps it one fixed row while the grid below takes the
		// remaining space.
		Composite ttlComposite_1 = new Composite(container, SWT.BORDER);
		ttlComposite_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_ttlComposite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_ttlComposite_1.heightHint = 32;
		ttlComposite_1.setLayoutData(gd_ttlComposite_1);
		
		Label laneLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		laneLabel_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		laneLabel_1_1.setFont(ResourceManager.getFont("Arial", 12, SWT.BOLD));
		laneLabel_1_1.setBounds(5, 5, 58, 19);
		laneLabel_1_1.setText("Total     ");
		
		Label basicTeuLabel = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		basicTeuLabel.setBounds(68, 7, 23, 16);
		basicTeuLabel.setText("Slot");
		
		teuLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		teuLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		teuLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		teuLabel.setBounds(106, 6, 46, 17);
		// Placeholder text, replaced by the grand TEU total when getData finishes.
		teuLabel.setText("Label");
		
		Label basicTeuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		basicTeuLabel_1.setBounds(219, 7, 41, 16);
		basicTeuLabel_1.setText("Weight");
		
		weightLabel = new Label(ttlComposite_1, SWT.RIGHT | SWT.BORDER);
		weightLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		weightLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		weightLabel.setBounds(271, 6, 100, 17);
		// Placeholder text, replaced by the grand weight total when getData finishes.
		weightLabel.setText("Label");
		
		Label teuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_1.setBounds(158, 8, 17, 14);
		teuLabel_1.setFont(ResourceManager.getFont("Arial", 8, SWT.NONE));
		teuLabel_1.setText("Teu");
		
		Label teuLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		teuLabel_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		teuLabel_1_1.setBounds(377, 8, 17, 14);
		teuLabel_1_1.setFont(ResourceManager.getFont("Arial", 8, SWT.NONE));
		teuLabel_1_1.setText("M/T");
		
		grid = new Grid(container, SWT.BORDER);
		grid.setLayoutData(new GridData(GridData.FILL_BOTH));
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		grid.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		
		GridColumn column;
		
		column = new GridColumn(grid, SWT.RIGHT);
		column.setText("Operator");
		column.setWidth(80);
		
		GridColumnGroup columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("BSA+Slot Swap");
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("TEU");
		column.setWidth(80);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Weight");
		column.setWidth(80);
		
		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Slot Release");
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("TEU");
		column.setWidth(80);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Weight");
		column.setWidth(80);
		
		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Total BSA");
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("TEU");
		column.setWidth(80);
		
		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Weight");
		column.setWidth(80);
		
		column = new GridColumn(grid, SWT.RIGHT);
		column.setText("BSA Type");
		column.setWidth(80);
		
		column = new GridColumn(grid, SWT.RIGHT);
		column.setText("Wgt Per TEU");
		column.setWidth(100);
		
		// getData writes into grid, teuLabel and weightLabel, so it must run after all three are
		// created.
		getData();
		
		createActions();
		
		initializeToolBar();
		
		initializeMenu();
		
		setSelectionListner(parent);
	}
	
	private void getData() {
		// "#.0" gives exactly one decimal digit and an optional integer part, so 1234.56 prints as
		// "1234.6" and 0 prints as ".0".
		DecimalFormat df = new DecimalFormat("#.0"); 
		CodeModels models = changeSlotModel(TrdrModels.tdrSlot);
		
		int total = 0;
		float weight = 0;
		
		// One grid row is added per map entry, in whatever order the key set yields.
		for (Iterator keys = TrdrModels.tdrBsaTotal.keySet().iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			BsaTotal bsa = (BsaTotal) TrdrModels.tdrBsaTotal.get(key);
			
			// Never null: an operator without a slot model gets a new blank model.
			TdrSlotModels model = getModel(bsa.getOperator(), models);
			
			int ttl = 0;
			float wgt = 0;
			
			GridItem gridItem = new GridItem(grid, SWT.RIGHT);
			// Starting values are BSA plus swap, counting a missing value as zero; the total TEU
			// and total weight checks below replace them when those fields are set.
			ttl = Integer.parseInt(StringUtils.nvl(bsa.getBsa(),"0"))+Integer.parseInt(StringUtils.nvl(bsa.getSwap(),"0"));
			wgt = Float.parseFloat(StringUtils.nvl(bsa.getBsaWeight(),"0"))+Float.parseFloat(StringUtils.nvl(bsa.getSwapWeight(),"0"));
			gridItem.setText(0, bsa.getOperator());
			// Column 1 shows the total TEU exactly as given, even when empty; column 2 is filled
			// only when a total weight exists.
			gridItem.setText(1, bsa.getTotalTeu());
			
			if(!StringUtils.isEmpty(bsa.getTotalWeight()))gridItem.setText(2, df.format(Float.parseFloat(bsa.getTotalWeight())));
					
			if(!StringUtils.isEmpty(bsa.getTotalTeu())) ttl = Integer.parseInt(bsa.getTotalTeu());
			if(!StringUtils.isEmpty(bsa.getTotalWeight())) wgt = Float.parseFloat(bsa.getTotalWeight());
			
			boolean byWgt = false;
			boolean byType = false;
			
			// Remaining TEU capacity for this operator: slot model total minus what the BSA
			// already uses, for example 100 - 60 = 40.
			int wgtTotal = model.tQty-ttl;
			
			// remaining slots limited by weight when weight runs out before TEU
			float teuWgt = StringUtils.isEmpty(bsa.getTeu_wgt()) ? 0 : Float.parseFloat(bsa.getTeu_wgt());
			// The weight-based count replaces the TEU count only when it is larger: with 1000 -
			// 400 = 600 weight left at 10 per TEU, 60 > 40, so wgtTotal becomes 60. A zero teuWgt
			// makes the float division yield infinity or NaN instead of throwing, and the teuWgt >
			// 0 test then rejects it.
			if(bsa!= null && (model.tWgt-wgt)/teuWgt > (model.tQty-ttl) && teuWgt>0){
				wgtTotal = Math.round((model.tWgt-wgt)/teuWgt);
				byWgt = true;
			}
			
			// Each row is marked "Used" unless a positive release below changes it to "Fixed".
			gridItem.setText(7, "Used");
			
			// When no capacity is left, release data is ignored: columns 3 and 4 are not written
			// and the release is not added to the row totals.
			if(wgtTotal>0){
			
				if(!StringUtils.isEmpty(bsa.getRelease()) && Integer.parseInt(bsa.getRelease()) >= wgtTotal) {
					 wgtTotal = Integer.parseInt(bsa.getRelease());
					 byType = true;
				}
				
				// A positive release is added to the row total, so 60 used plus 20 released shows
				// 80 in column 5.
				if(!StringUtils.isEmpty(bsa.getRelease()) && Integer.parseInt(bsa.getRelease())  > 0) {
					gridItem.setText(3, bsa.getRelease());
					ttl += Integer.parseInt(bsa.getRelease());
					gridItem.setText(7, "Fixed");
				} else {
					gridItem.setText(3, "");
				}
	
				// Release weight is added whenever present, even when the release TEU is empty or
				// zero.
				if(!StringUtils.isEmpty(bsa.getReleaseWeight())){
					gridItem.setText(4, bsa.getReleaseWeight());
					wgt += Float.parseFloat(bsa.getReleaseWeight());
				} else {
					gridItem.setText(4,"");
				}
			}
			
			gridItem.setText(5,String.valueOf(ttl));
			gridItem.setText(6,df.format(wgt));
			
			gridItem.setText(8,bsa.getTeu_wgt());
		
			total += ttl;
			weight += wgt;
			
		}
		
		teuLabel.setText(String.valueOf(total));
		weightLabel.setText(df.format(weight));
		
	}

	/**
	 * Linear search returning the first model with this operator code; since changeSlotModel
	 * appends a row named "TTL", an operator with that code would match the totals row.
	 */
	private TdrSlotModels getModel(String oper, CodeModels models) {
	
		TdrSlotModels model = new TdrSlotModels();
		
		for(int i=0;i<models.getSize();i++){
			TdrSlotModels ts = (TdrSlotModels) models.getArrayList().get(i);
			if(ts.oper.equals(oper)) {
				return ts;
			}
		}
		
		return model;
	}

	/**
	 * Expects rows of one operator to be adjacent: a model is closed each time the operator
	 * changes, so an operator split across non-adjacent rows yields two models and getModel finds
	 * only the first. Empty input returns an empty list with no TTL row.
	 */
	private CodeModels changeSlotModel(ArrayList md){
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		
		TdrSlotModels ts = new TdrSlotModels();
	
		// oper2 holds the previous row's operator; while it is empty no row has been read, so
		// nothing is closed on the first pass.
		String oper1 = "";
		String oper2 = "";
		
		// Running grand totals across all operators, copied into the final "TTL" row.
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
		
		
		for(int i=0;i<md.size();i++){
			su = (SlotUtil) md.get(i);
			
			oper1 = su.getOper().toString();
			
			// operator changed: close out the previous operator's row
			if(!oper1.equals(oper2) && !"".equals(oper2)){
				// Extra slot counts from the tdrAk and tdrBb lists are looked up by operator only
				// when that operator's rows are complete.
				ts.aQty = getAkSlot(oper2);
				ts.bQty = getBbSlot(oper2);
								
				// TdrCaculation adjusts the accumulated 45 and HC counts; these and the two
				// looked-up counts are then added onto tQty, while tWgt keeps only the F and E
				// weights.
				ts.h4Qty = TdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.tdr45.size());
				ts.hcQty = TdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.tdrHc.size());
				
				ts.tQty = ts.tQty+ts.aQty+ts.hcQty+ts.h4Qty+ts.bQty;
				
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
			
			// F and E rows set their quantity and weight by assignment, so a second row of the
			// same type replaces the earlier value while tQty and tWgt still add both; rows of any
			// other type only set the operator. F 10 then E 5 gives tQty 15 before extras.
			if("F".equals(su.getType())){
				ts.fQty = su.getSlotQty();
				ts.fWgt = su.getSlotWgt();
				
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
				
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			} else if ("E".equals(su.getType())){
				ts.eQty = su.getSlotQty();
				ts.eWgt = su.getSlotWgt();
				
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
				
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			}
			
			oper2 = su.getOper().toString();
		}
		// Repeats the close-out for the last operator, which the loop never reaches, then appends
		// the TTL row.
		if(!"".equals(oper2)){
			ts.aQty = getAkSlot(oper2);
			ts.bQty = getBbSlot(oper2);
			
			ts.h4Qty = TdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.tdr45.size());
			ts.hcQty = TdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.tdrHc.size());
			
			ts.tQty += ts.aQty+ts.hcQty+ts.h4Qty+ts.bQty;
			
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
			
			ts.oper = "TTL";
			
			ts.fQty = fQty;
			ts.eQty = eQty;
			
			ts.aQty = aQty;
			ts.bQty = bQty;
			ts.h4Qty = h4Qty;
			ts.hcQty = hcQty;
			
			// Includes every operator's extra slots, because each per-operator tQty already had
			// them added before being summed.
			ts.tQty = tQty;
		
			ts.fWgt = fWgt;
			ts.eWgt = eWgt;
			ts.tWgt = tWgt;
			
			ms.addChild(ts);
		}
		return ms;
	}
	
	/**
	 * Sums the slot field of every tdrAk entry for this operator, skipping empty slots; a
	 * non-numeric slot throws NumberFormatException.
	 */
	private int getAkSlot(String oper) {
		
		int slot=0;
		
		for(int i=0;i<TrdrModels.tdrAk.size();i++){
			TrdrVoid ak = (TrdrVoid) TrdrModels.tdrAk.get(i);
			if(ak.getOper().equals(oper)){
				if(!StringUtils.isEmpty(ak.getSlot())) slot +=Integer.parseInt((ak.getSlot()));
			}
		}
		
		return slot;
	}

	/**
	 * Same sum as getAkSlot, over the tdrBb list.
	 */
	private int getBbSlot(String oper){
		
		int slot=0;
		
		for(int i=0;i<TrdrModels.tdrBb.size();i++){
			TrdrVoidWork bb = (TrdrVoidWork) TrdrModels.tdrBb.get(i);
			if(bb.getOper().equals(oper)){
				if(!StringUtils.isEmpty(bb.getSlot())) slot +=Integer.parseInt((bb.getSlot()));
			}
		}
		
		return slot;
	}
	/**
	 * Create the actions.
	 */
	private void createActions() {
		// Create the actions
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
		// Set the focus
	}
}
