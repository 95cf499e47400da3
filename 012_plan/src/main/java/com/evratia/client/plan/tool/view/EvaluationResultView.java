/*
 * Builds a scrollable two-column evaluation report for the current plan. The left grid lists
 * mandatory criteria with a value, a bound and a pass/fail icon. The right grid lists preference
 * figures, including ballast, block balance and crane workload. createPartControl first has the
 * EvaluatorUtil singleton evaluate the plan and caches its basis and compare items. It then fills
 * both grids from those items and further singleton queries, and finally pads the shorter grid
 * with blank rows. The cached items must be set before either grid is filled, because the fill
 * methods dereference them.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.view.ProfileGridTableViewer;
import com.evratia.client.plan.tool.obj.EvaluationValueItem;
import com.evratia.client.plan.tool.util.EvaluatorUtil;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.PlanEvaluationItemDomain;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class EvaluationResultView extends AbstractParentView{
	final public static String ID = "ccom.clt.client.plan.tool.view.EvaluationResultView";
	final public static String HEAD = "Plan Evaluation Result";
	
	/**
	 * Left-hand grid: fourteen rows, one per mandatory criterion, with four columns (item, result,
	 * bound, icon).
	 */
	private ProfileGridTableViewer mandatoryGrid;
	/**
	 * Right-hand two-column grid whose row count depends on the size of the block balance list and
	 * the crane workload array.
	 */
	private ProfileGridTableViewer preferGrid;
	
	/**
	 * Supplies the allowed bounds shown in the mandatory grid's Bound column.
	 */
	private EvaluationValueItem basisItem;
	/**
	 * Supplies the evaluated plan values shown in the Result columns of both grids.
	 */
	private PlanEvaluationItemDomain compareItem;

	/**
	 * Shared two-decimal formatter for measured values; for example 3.14159 becomes "3.14" and 2
	 * becomes "2.00".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		
		// The scrolled composite lets the side-by-side grids be scrolled when the view is smaller
		// than their combined size.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);
		
		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(SharedColors.COLOR_WHITE);
		
		parent.setBackground(SharedColors.COLOR_WHITE);
		// Two columns, so the two child composites created below sit side by side in creation
		// order: mandatory grid first, preference grid second.
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing= 0;
		layout.marginLeft = 5;
		layout.marginTop = 0;
		layout.marginWidth = 0;
		
		// Must run before the grid fills below, because setMandatoryItem and setPreferItem read
		// basisItem and compareItem and would otherwise dereference null.
		initializeObject();
		childComp.setLayout(layout);
		
		Composite composite = new Composite(childComp, SWT.NONE);
		composite.setLayout(new FillLayout(SWT.HORIZONTAL));
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		composite.setLayoutData(gd_composite);
		
		initMandatoryGrid(composite);
		
		Composite composite1 = new Composite(childComp, SWT.NONE);
		composite1.setLayout(new FillLayout(SWT.HORIZONTAL));
		GridData gd_composite1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		composite1.setLayoutData(gd_composite1);
		
		initPreferGrid(composite1);
		
		// This runs after both grids are filled, so the mandatory item count it reads is final.
		insertEmptyRow(mandatoryGrid);

		setSelectionListner(parent);
		
		// A ScrolledComposite does not size its content by itself, so the child is packed to its
		// preferred size first; otherwise the content has no size and nothing shows.
		childComp.pack();
		parentComp.setContent(childComp);
	}
	
	private void initializeObject() {
		// The evaluation is triggered before the items are fetched, so the fetched items come from
		// this run.
		EvaluatorUtil.getInstance().evaluateCurrentPlan(OasisDataManager.getIndicator());
		
		basisItem = EvaluatorUtil.getInstance().getBasisItem();
		compareItem = EvaluatorUtil.getInstance().getCompareItem();
	}

	private void initPreferGrid(Composite composite) {
		preferGrid = new ProfileGridTableViewer(composite, SWT.BORDER, false);
		
		// Widths, titles and alignments are index-aligned: entry n of each array describes column
		// n.
		int[] widths = { 160, 200 };
		String[] titles = { "Item", "Result" };
		int[] alignments = { SWT.LEFT, SWT.CENTER };
		
		preferGrid.setTitleWidth(widths);
		preferGrid.setTitleColumns(titles);
		preferGrid.setColumnsAlign(alignments);
		
		preferGrid.getGrid().setCellSelectionEnabled(false);
		setPreferItem(preferGrid);
	}

	private void initMandatoryGrid(Composite composite) {
		mandatoryGrid = new ProfileGridTableViewer(composite, SWT.BORDER, false);
		
		// The fourth, narrow, untitled column holds only the pass/fail icon set by
		// displayPassFailIcon.
		int[] widths = { 160, 120, 160, 22 };
		String[] titles = { "Item", "Result", "Bound", "" };
		int[] alignments = { SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.CENTER };
		
		mandatoryGrid.setTitleWidth(widths);
		mandatoryGrid.setTitleColumns(titles);
		mandatoryGrid.setColumnsAlign(alignments);
		
		mandatoryGrid.getGrid().setCellSelectionEnabled(false);
		setMandatoryItem(mandatoryGrid);
	}

	/**
	 * Adds four fixed rows, then a block balance section and a crane workload section. The
	 * resulting count, 4 + (balance entries + 1) + (cranes + 1), is recomputed on its own in
	 * insertEmptyRow, so any row added or removed here must be mirrored there.
	 */
	private void setPreferItem(ProfileGridTableViewer grid) {
		// Cancel CBF
		GridItem item = new GridItem(grid.getGrid(), SWT.NONE);
		item.setText(0, "Cancel CBF");
		item.setText(1, new StringBuilder(String.valueOf(compareItem.getCancelCBFCount())).toString());
		
		// ballast
		GridItem item1 = new GridItem(grid.getGrid(), SWT.NONE);
		item1.setText(0, "Ballast");
		item1.setText(1, df.format(compareItem.getBallast()));
		
		// awk dummy void
		GridItem item2 = new GridItem(grid.getGrid(), SWT.NONE);
		item2.setText(0, "Awkard Void");
		item2.setText(1, new StringBuilder("Total : ").append(compareItem.getVoidSpaceCountAWKDummy()).toString());
		
		// hicubic
		GridItem item3 = new GridItem(grid.getGrid(), SWT.NONE);
		item3.setText(0, "Hicubic Void");
		item3.setText(1, new StringBuilder(String.valueOf(compareItem.getVoidSpaceCountHicubic())).toString());
	    
	    // block balance: header row, then one row per entry
	    ArrayList<EvaluatorUtil.BallanceInfo> list = EvaluatorUtil.getInstance().getBallanceInfo();
	    
	    // Index 0 writes the header, and index i ≥ 1 shows list entry i - 1. So a list of 3
	    // entries yields 4 rows, and an empty list yields just the header.
	    for(int i = 0; i < list.size()+1; i++) {
	    	if(i == 0) {
	        	GridItem itemBallance = new GridItem(grid.getGrid(), SWT.NONE);
	        	itemBallance.setText(0, "Block Ballace");
	        	itemBallance.setText(1, "POD / Starboard / Port");
	        }else {
	        	GridItem itemBallance = new GridItem(grid.getGrid(), SWT.NONE);
	        	itemBallance.setText(0, "");
	        	
	        	EvaluatorUtil.BallanceInfo info = list.get(i - 1);
	        	itemBallance.setText(1, new StringBuilder(String.valueOf(info.getPod()))
	        			.append(" / ")
	        			.append(info.getCntOfStbd())
	        			.append(" / ")
	        			.append(info.getCntOfPort()).toString());
	        }
	    }
	    
	    //crane workload
	    int[] craneLoad = EvaluatorUtil.getInstance().getCraneWorkLoad();
	    
	    // min starts at a large sentinel that only positive loads can lower, so if no crane has a
	    // positive load the min row shows 100000.
	    int min = 100000;
	    int sum = 0;
	    int gcCnt = 0;
	    int max = 0;
	    
	    // max and min ignore cranes with no positive load, but sum adds every entry; gcCnt counts
	    // only the positive ones.
	    for(int i = 0; i < craneLoad.length; i++) {
	    	if(craneLoad[i] > max)
	    		max = craneLoad[i];
	    	
	    	if(craneLoad[i] > 0 && craneLoad[i] < min)
	    		min = craneLoad[i];
	    	
    		sum += craneLoad[i];
	    	
	    	if(craneLoad[i] > 0)
	    		gcCnt++;
	    }
	    
	    // Prevents a division by zero in the average when no crane has a positive load; the sum is
	    // then divided by 5 instead.
	    if(gcCnt == 0)
	    	gcCnt = 5;
	    
	    // Example: loads {30, 0, 50} give min 30, max 50, sum 80, gcCnt 2 and avg 40 (integer
	    // division). The rows are the header, "min: 30" with "GC 1 / 30", "max: 50" with an empty
	    // result, and "avg: 40" with "GC 3 / 50".
	    for(int i = 0; i < craneLoad.length + 1; i++) {
	    	if(i == 0) {
	    		GridItem itemLoad = new GridItem(grid.getGrid(), SWT.NONE);
	    		itemLoad.setText(0, "Crane Workload");
	    		itemLoad.setText(1, "GC / Qty");
	    	}else {
	    		GridItem itemLoad = new GridItem(grid.getGrid(), SWT.NONE);
	    		
	    		// The summary labels go into the first three crane rows, so with fewer than three
	    		// cranes the later labels (avg, or max and avg) never appear.
	    		if(i == 1)
	    			itemLoad.setText(0, new StringBuilder("min: ").append(min).toString());
	    		else if(i == 2)
	    			itemLoad.setText(0, new StringBuilder("max: ").append(max).toString());
	    		else if(i == 3)
	    			itemLoad.setText(0, new StringBuilder("avg: ").append(sum / gcCnt).toString());
	    		else
	    			itemLoad.setText(0, "");
	    		
	    		int qty = craneLoad[i- 1];
	    		
	    		// The GC number is the 1-based loop index, matching array position i - 1; cranes
	    		// with zero or negative load get no result text.
	    		if(qty > 0)
	    			itemLoad.setText(1, new StringBuilder("GC ").append(i).append(" / ").append(qty).toString());
	    	}
	    }
		
	}

	/**
	 * Adds exactly fourteen rows. Each has the measured value in column 1, the bound from
	 * basisItem in column 2 and an icon in column 3. The icon's verdict comes from the matching
	 * EvaluatorUtil isPass method, not from comparing the values shown here.
	 */
	private void setMandatoryItem(ProfileGridTableViewer grid) {
		// Trim
		GridItem item = new GridItem(grid.getGrid(), SWT.NONE);
		// Positive trim is labelled F, and zero or negative trim is labelled A. Only the magnitude
		// is shown, so -1.234 displays as "A 1.23" and 0.5 as "F 0.50".
		String trimDirection = "A ";
		if(compareItem.getTrim() > 0)
			trimDirection = "F ";
		
		item.setText(0, "Trim");
		item.setText(1, new StringBuilder(String.valueOf(trimDirection)).append(df.format(Math.abs(compareItem.getTrim()))).toString());
		item.setText(2, new StringBuilder("A ")
				.append(basisItem.getBasisAftTrim())
				.append("m ~ ")
				.append("F ")
				.append(basisItem.getBasisfwdTrim())
				.append("m").toString());
		item.setText(3, "");
		displayPassFailIcon(item, EvaluatorUtil.getInstance().isPassTrim());
		
		// heeling
		GridItem item1 = new GridItem(grid.getGrid(), SWT.NONE);
		item1.setText(0, "Heeling");
		item1.setText(1, compareItem.getHeeling());
		item1.setText(2, basisItem.getBasisHeeling());
		item1.setText(3, "");
		displayPassFailIcon(item1, EvaluatorUtil.getInstance().isPassHeeling());
		
		// GM
		GridItem item2 = new GridItem(grid.getGrid(), SWT.NONE);
		item2.setText(0, "GM");
		item2.setText(1, df.format(compareItem.getGm()));
		item2.setText(2, new StringBuilder("Min ").append(basisItem.getBasisMinGM())
				.append("m ~ ")
				.append("Max ").append(basisItem.getBasisMaxGM())
				.append("m").toString());
		item2.setText(3, "");
		displayPassFailIcon(item2, EvaluatorUtil.getInstance().isPassGM());
		
		// Shear Force
		GridItem item3 = new GridItem(grid.getGrid(), SWT.NONE);
		item3.setText(0, "ShearForce");
		item3.setText(1, df.format(compareItem.getCriticalShearforce()));
		item3.setText(2, new StringBuilder(String.valueOf(basisItem.getBasisSF())).append("%").toString());
		item3.setText(3, "");
		displayPassFailIcon(item3, EvaluatorUtil.getInstance().isPassSF());
		
		// bending moment
		GridItem item4 = new GridItem(grid.getGrid(), SWT.NONE);
		item4.setText(0, "BendingMoment");
		item4.setText(1, df.format(compareItem.getCriticalBendingMoment()));
		item4.setText(2, new StringBuilder(String.valueOf(basisItem.getBasisBM())).append("%").toString());
		item4.setText(3, "");
		displayPassFailIcon(item4, EvaluatorUtil.getInstance().isPassBM());

		// torsion moment
		GridItem item5 = new GridItem(grid.getGrid(), SWT.NONE);
		item5.setText(0, "TorsionMoment");
		item5.setText(1, df.format(compareItem.getMaxTorsionMoment()));
		item5.setText(2, new StringBuilder(String.valueOf(basisItem.getBasisTM())).append("%").toString());
		item5.setText(3, "");
		displayPassFailIcon(item5, EvaluatorUtil.getInstance().isPassTM());

		// stack weight
		GridItem item6 = new GridItem(grid.getGrid(), SWT.NONE);
		item6.setText(0, "Stackweight");
		item6.setText(1, new StringBuilder(String.valueOf(compareItem.getInvalidStackWeightCount())).toString());
		item6.setText(2, basisItem.getBasisStackWeight());
		item6.setText(3, "");
		displayPassFailIcon(item6, EvaluatorUtil.getInstance().isPassStackWeight());
		
		// DG
		GridItem item7 = new GridItem(grid.getGrid(), SWT.NONE);
		item7.setText(0, "Invalid DG");
		item7.setText(1, new StringBuilder(String.valueOf(compareItem.getInvalidDGCargoCount())).toString());
		item7.setText(2, basisItem.getBasisInvalidDG());
		item7.setText(3, "");
		displayPassFailIcon(item7, EvaluatorUtil.getInstance().isPassDG());
		
		// Rehandling Count
		GridItem item8 = new GridItem(grid.getGrid(), SWT.NONE);
		item8.setText(0, "Rehandling Count");
		item8.setText(1, new StringBuilder(String.valueOf(compareItem.getRehandlingCount())).toString());
		item8.setText(2, basisItem.getBasisRehandlingCount());
		item8.setText(3, "");
		displayPassFailIcon(item8, EvaluatorUtil.getInstance().isPassRehandling());
		
		// Over Stowage
		GridItem item9 = new GridItem(grid.getGrid(), SWT.NONE);
		item9.setText(0, "Over Stowage");
		item9.setText(1, new StringBuilder(String.valueOf(compareItem.getOverStowageCount())).toString());
		item9.setText(2, basisItem.getBasisOverStowage());
		item9.setText(3, "");
		displayPassFailIcon(item9, EvaluatorUtil.getInstance().isPassOverStowage());
		
		// Void Count
		GridItem item10 = new GridItem(grid.getGrid(), SWT.NONE);
		item10.setText(0, "Void Space");
		item10.setText(1, new StringBuilder(String.valueOf(compareItem.getVoidSpaceCount())).toString());
		item10.setText(2, basisItem.getBasisVoidSpace());
		item10.setText(3, "");
		displayPassFailIcon(item10, EvaluatorUtil.getInstance().isPassVoidSpace());
		
		// Visibility
		GridItem item11 = new GridItem(grid.getGrid(), SWT.NONE);
		item11.setText(0, "Visibility");
		item11.setText(1, df.format(compareItem.getVisibility()));
		item11.setText(2, basisItem.getBasisVisibility());
		item11.setText(3, "");
		displayPassFailIcon(item11, EvaluatorUtil.getInstance().isPassVisibility());
		
		// Mixed POD in Block
		GridItem item12 = new GridItem(grid.getGrid(), SWT.NONE);
		item12.setText(0, "Mixed POD in Block");
		item12.setText(1, new StringBuilder(" Block : ").append(compareItem.getMixedPodBlockCount()).toString());
		item12.setText(2, new StringBuilder("POD : ")
				.append(basisItem.getBasisMixedPod())
				.append(", Block : ")
				.append(basisItem.getBasisMixedPodBlock()).toString());
		item12.setText(3, "");
		displayPassFailIcon(item12, EvaluatorUtil.getInstance().isPassMixPod());
		
		// Hatchcover Movement
		GridItem item13 = new GridItem(grid.getGrid(), SWT.NONE);
		item13.setText(0, "Hatchcover Movement");
		item13.setText(1, new StringBuilder(String.valueOf(compareItem.getHatchCoverMovement())).toString());
		item13.setText(2, basisItem.getBasisHCMove());
		item13.setText(3, "");
		displayPassFailIcon(item13, EvaluatorUtil.getInstance().isPassHatchcoverMove());
	}

	// pads the shorter of the two grids with blank rows so both have the same row count
	private void insertEmptyRow(ProfileGridTableViewer grid) {
		// These re-query EvaluatorUtil, so the padding matches only if the balance list and crane
		// array still have the sizes they had when setPreferItem built its rows.
		int blockBalanceCount = getBlockBallanceCount();
		int craneWorkLoadCount = getCraneWorkLoadCount();
		
		// 4 counts the fixed rows, and each section count includes its header. Example: 3 balance
		// entries and 6 cranes give 4 + 4 + 7 = 15 prefer rows, so one blank row is added to the
		// 14-row mandatory grid.
		int totalPreferRow = 4 + blockBalanceCount + craneWorkLoadCount;
		
		// The argument is read only for its row count; the padding loops write to the
		// mandatoryGrid and preferGrid fields directly.
		int totalMandatoryRow = grid.getGrid().getItemCount();
		
		if(totalMandatoryRow - totalPreferRow < 0) {
			for(int i = 0; i < totalPreferRow - totalMandatoryRow; i++) {
				GridItem item = new GridItem(mandatoryGrid.getGrid(), SWT.NONE);
				
				item.setText(0, "");
				item.setText(1, "");
				item.setText(2, "");
				item.setText(3, "");
			}
		}else {
			// When both counts are equal, this loop runs zero times and nothing is added.
			for(int i = 0; i < totalMandatoryRow - totalPreferRow; i++) {
				GridItem item = new GridItem(preferGrid.getGrid(), SWT.NONE);
				
				item.setText(0, "");
				item.setText(1, "");
				item.setText(2, "");
				item.setText(3, "");
			}			
		}
	}

	private int getCraneWorkLoadCount() {
		// Plus one for the Crane Workload header row.
		return EvaluatorUtil.getInstance().getCraneWorkLoad().length + 1;
	}

	private int getBlockBallanceCount() {
		
		// Plus one for the Block Ballace header row.
		return EvaluatorUtil.getInstance().getBallanceInfo().size() +1;
	}

	/**
	 * Column 3 gets the green image for a pass and the red one for a fail; both are loaded from
	 * the com.evratia.client.widget plugin.
	 */
	private void displayPassFailIcon(GridItem item, boolean value) {
		if(value)
			item.setImage(3, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/green.png"));
		else
			item.setImage(3, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/red.png"));
	}

}
