/*
 * Shows a loaded condition's weights, drafts and static stability figures as three side-by-side,
 * two-column grids in a scrollable view. createPartControl builds one grid per layout column, and
 * the init methods fill each grid with labelled placeholder rows through makeGridItem. It then
 * reads the vessel and stability data from StabilityManager, registers the view as a stability
 * listener and fills in the values. GetItemText reads its numbers from StabilityOld or Stability
 * static fields, depending on OasisDataManager.isOldLogic(), and writes them into the value column
 * of fixed row indexes. The row order in the init methods and the indexes in GetItemText must
 * therefore stay in step. Each stability or tank change runs GetItemText again, and dispose
 * unregisters the listener.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Listens for stability and tank result changes so all three grids can be refreshed; registration
 * happens in createActions and removal in dispose.
 */
public class DisSummary extends AbstractParentView implements IStabilityListener {

	protected final int TEXT_HEIGHT = 18;

	public static final String ID = "com.evratia.client.plan.stability.view.DisSummary"; //$NON-NLS-1$

	public static final String HEAD = "Hydrostatic Particular"; //$NON-NLS-1$

	/**
	 * Read in GetItemText for the hydrostatic table basis and for the LBP used in the midship
	 * shift, so it must be set before the first refresh.
	 */
	private Vessel myVessel;
	private Stability myStability;

	/**
	 * Holds 13 rows, indexes 0 to 12, in the order built by initDisplaceGrid; GetItemText writes
	 * to them by that index.
	 */
	private ProfileGridTableViewer displaceGrid;
	private ProfileGridTableViewer draftGrid;
	private ProfileGridTableViewer staticGrid;

	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	SashForm sashForm;

	/**
	 * Row highlight colours: the red one marks the headline rows Displ., Trim and GoM, and the
	 * blue one marks group rows such as Cargo, Tank, Heeling, GM and GGo.
	 */
	private Color COLOR_235_33_36 = ResourceManager.getColor(235, 33, 36);
	private Color COLOR_57_84_163 = ResourceManager.getColor(57, 84, 163);

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());


		// Lets the user scroll when the three grids are wider or taller than the view; the content
		// is attached only at the end, after packing.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);

		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(SharedColors.COLOR_WHITE);

		parent.setBackground(SharedColors.COLOR_WHITE);

		// Uses one column per grid, so the three grids sit in a single row with no spacing between
		// them and a 5-pixel left margin.
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginLeft = 5;
		layout.marginTop = 0;
		layout.marginWidth = 0;

		childComp.setLayout(layout);

		Composite composite = new Composite(childComp, SWT.NONE);
		FillLayout fl_composite = new FillLayout(SWT.HORIZONTAL);
		fl_composite.spacing = 0;
		composite.setLayout(fl_composite);
		// The first two grids keep their preferred size and are centred vertically in their cells.
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		composite.setLayoutData(gd_composite);

		initDisplaceGrid(composite);

		Composite composite1 = new Composite(childComp, SWT.NONE);
		FillLayout fl_composite1 = new FillLayout(SWT.HORIZONTAL);
		fl_composite1.spacing = 0;
		composite1.setLayout(fl_composite1);
		GridData gd_composite1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		composite1.setLayoutData(gd_composite1);

		initdraftGrid(composite1);

		Composite composite2 = new Composite(childComp, SWT.NONE);
		FillLayout fl_composite2 = new FillLayout(SWT.HORIZONTAL);
		fl_composite2.spacing = 0;
		composite2.setLayout(fl_composite2);
		// The static stability grid fills its cell instead of keeping its preferred size.
		GridData gd_composite2 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		composite2.setLayoutData(gd_composite2);

		initstaticGrid(composite2);

		// Must run before createActions, because its first GetItemText call dereferences myVessel
		// when converting LCB, LCF and LCG.
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();

		createActions();

		setSelectionListner(parent);

		// Packing gives childComp its preferred size, which the ScrolledComposite then uses as the
		// scrollable area.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	/**
	 * Collects the current figures into locals from one of two static sources, formats them, and
	 * overwrites column 1 of each grid row, then calls FillDynamicData. Runs on creation and on
	 * each listener callback.
	 */
	public void GetItemText()
	{
		DecimalFormat fmt;
		DecimalFormat fmt1;
		fmt = (DecimalFormat) NumberFormat.getInstance();
		fmt1 = (DecimalFormat) NumberFormat.getInstance();
		// Only these pattern-built formats are used: fmt gives two decimals and fmt1 gives one, so
		// 12345.678 shows as 12345.68 and 12345.7.
		fmt = new DecimalFormat("######0.00");
		fmt1 = new DecimalFormat("######0.0");


		float displacement, weightOfLightShip, weightOfCargoHold, weightOfCargoDeck, tankWeights, weightOfWBT, weightOfDOT, weightOfFWT, weightOfETC, weightOfLOT, weightOfFOT, weightOfConstant;

		float draftFP, draftMid, draftAP, draftEQ, trims, heelingAngle;
		String heelingDirection;
		float airDraft, MTC, TPC, LCB, LCF, LCG, KMT, KG, GM, GGo;

		// The old-logic source has no separate lubricating oil or fuel oil weights, so in that
		// mode those two rows show 0.0.
		if (OasisDataManager.isOldLogic()) {
			displacement = StabilityOld.dz; // Displ.
			weightOfLightShip = StabilityOld.lsw; // Lightship
			weightOfCargoHold = StabilityOld.cwh; // Hold
			weightOfCargoDeck = StabilityOld.cwd; // Deck
			tankWeights = StabilityOld.tkvol; // Tank
			weightOfWBT = StabilityOld.dsbw; // Ballast
			weightOfDOT = StabilityOld.dsoil; // Diesel Oil
			weightOfFWT = StabilityOld.dsfw; // Fresh Water
			weightOfETC = StabilityOld.dsot; // Others
			weightOfLOT = 0; // Lubricating Oil
			weightOfFOT = 0; // Fuel Oil
			weightOfConstant = StabilityOld.cow; // Constant

			draftFP = StabilityOld.df; // Fore
			draftMid = StabilityOld.dm; // Mean
			draftAP = StabilityOld.da; // Aft
			draftEQ = StabilityOld.dq; // Equivalent
			trims = StabilityOld.trims; // Trim
			heelingAngle = StabilityOld.heangle; // Heeling
			heelingDirection = StabilityOld.ha; // Heeling direction
			airDraft = StabilityOld.airdf; // Air draft

			MTC = StabilityOld.mt; // MTC
			TPC = StabilityOld.tpc; // TPC
			LCB = StabilityOld.lb; // LCB
			LCF = StabilityOld.lf; // LCF
			LCG = StabilityOld.lg; // LCG
			KMT = StabilityOld.km; // KMT
			KG = StabilityOld.kg; // KG
			GM = StabilityOld.gm; // GM
			GGo = StabilityOld.ff; // GGo
		} else {
			displacement = Stability.displacement; // Displ.
			weightOfLightShip = Stability.weightOfLightShip; // Lightship
			weightOfCargoHold = Stability.weightOfCargoHold; // Hold
			weightOfCargoDeck = Stability.weightOfCargoDeck; // Deck
			tankWeights = Stability.tankWeights; // Tank
			weightOfWBT = Stability.weightOfWBT; // Ballast

			weightOfDOT = Stability.weightOfDOT; // Diesel Oil
			weightOfLOT = Stability.weightOfLOT; // Lubricating Oil
			weightOfFOT = Stability.weightOfFOT; // Fuel Oil

			weightOfFWT = Stability.weightOfFWT; // Fresh Water
			weightOfETC = Stability.weightOfETC; // Others
			weightOfConstant = Stability.weightOfConstant; // Constant

			draftFP = Stability.draftFP; // Fore
			draftMid = Stability.draftMid; // Mean
			draftAP = Stability.draftAP; // Aft
			draftEQ = Stability.draftEQ; // Equivalent
			trims = Stability.trims; // Trim
			heelingAngle = Stability.heelingAngle; // Heeling
			heelingDirection = Stability.heelingDirection; // Heeling direction
			airDraft = Stability.airDraft; // Air draft

			MTC = Stability.MTC; // MTC
			TPC = Stability.TPC; // TPC
			LCB = Stability.LCB; // LCB
			LCF = Stability.LCF; // LCF
			LCG = Stability.LCG; // LCG
			KMT = Stability.KMT; // KMT
			KG = Stability.KG; // KG
			GM = Stability.GM; // GM
			GGo = Stability.GGo; // GGo
		}

		// Column 1 is the value column. The trailing space pads the right-aligned text, and each
		// index must match the row's position in initDisplaceGrid.
		displaceGrid.getGrid().getItem(0).setText(1, fmt1.format(displacement) + " ");
		displaceGrid.getGrid().getItem(1).setText(1, fmt1.format(weightOfLightShip) + " ");
		// The Cargo row shows hold plus deck; for example, hold 1200.0 and deck 350.5 display as
		// 1550.5. The Deck and Hold rows that follow show the two parts separately.
		displaceGrid.getGrid().getItem(2).setText(1, fmt1.format(weightOfCargoHold + weightOfCargoDeck) + " ");
		displaceGrid.getGrid().getItem(3).setText(1, fmt1.format(weightOfCargoDeck) + " ");
		displaceGrid.getGrid().getItem(4).setText(1, fmt1.format(weightOfCargoHold) + " ");
		displaceGrid.getGrid().getItem(5).setText(1, fmt1.format(tankWeights) + " ");
		displaceGrid.getGrid().getItem(6).setText(1, fmt1.format(weightOfWBT) + " "); // Ballast
		displaceGrid.getGrid().getItem(7).setText(1, fmt1.format(weightOfFOT) + " "); // Fuel Oil
		displaceGrid.getGrid().getItem(8).setText(1, fmt1.format(weightOfDOT) + " "); // Diesel Oil
		displaceGrid.getGrid().getItem(9).setText(1, fmt1.format(weightOfLOT) + " "); // Lubricating Oil
		displaceGrid.getGrid().getItem(10).setText(1, fmt1.format(weightOfFWT) + " "); // Fresh Water
		displaceGrid.getGrid().getItem(11).setText(1, fmt1.format(weightOfETC) + " "); // Others
		displaceGrid.getGrid().getItem(12).setText(1, fmt1.format(weightOfConstant) + " ");

		// Drafts
		draftGrid.getGrid().getItem(0).setText(1, fmt.format(draftFP) + " ");
		draftGrid.getGrid().getItem(1).setText(1, fmt.format(draftMid) + " ");
		draftGrid.getGrid().getItem(2).setText(1, fmt.format(draftAP) + " ");
		draftGrid.getGrid().getItem(3).setText(1, fmt.format(draftEQ) + " ");
		draftGrid.getGrid().getItem(4).setText(1, fmt.format(trims) + " ");
		// The heel direction text is appended straight after the angle, with no separator.
		draftGrid.getGrid().getItem(5).setText(1, fmt.format(heelingAngle) + heelingDirection + " ");
		draftGrid.getGrid().getItem(6).setText(1, fmt.format(airDraft) + " ");

		// Static Stability
		staticGrid.getGrid().getItem(0).setText(1, fmt.format(MTC) + " ");
		staticGrid.getGrid().getItem(1).setText(1, fmt.format(TPC) + " ");

		// LCB, LCF and LCG are shifted to a midship base only when the vessel's table basis asks
		// for midship in hydrostatics; otherwise they are shown unchanged.
		float value = convertToMidbase(this.myVessel.getTableBasis().isUseMidShipInHydro(), LCB);
		staticGrid.getGrid().getItem(2).setText(1, fmt.format(value) + " ");

		value = convertToMidbase(this.myVessel.getTableBasis().isUseMidShipInHydro(), LCF);
		staticGrid.getGrid().getItem(3).setText(1, fmt.format(value) + " ");

		value = convertToMidbase(this.myVessel.getTableBasis().isUseMidShipInHydro(), LCG);
		staticGrid.getGrid().getItem(4).setText(1, fmt.format(value) + " ");

		staticGrid.getGrid().getItem(5).setText(1, fmt.format(KMT) + " ");
		staticGrid.getGrid().getItem(6).setText(1, fmt.format(KG) + " ");
		staticGrid.getGrid().getItem(7).setText(1, fmt.format(GM) + " ");
		staticGrid.getGrid().getItem(8).setText(1, fmt.format(GGo) + " ");
		// GoM is derived here rather than read: GM 1.85 and GGo 0.20 display as 1.65.
		staticGrid.getGrid().getItem(9).setText(1, fmt.format(GM - GGo) + " "); // GoM
		FillDynamicData();
	}

	private void FillDynamicData() {
		DecimalFormat fmt;
		DecimalFormat fmt1;
		fmt = (DecimalFormat) NumberFormat.getInstance();
		fmt1 = (DecimalFormat) NumberFormat.getInstance();
		fmt = new DecimalFormat("######0.00");
		fmt1 = new DecimalFormat("######0.000");
	}

	private void initialData() {
		// Adds this view to Stability's listeners so that later results reach
		// changeStabilityResult and changeTankResult.
		Stability.addStabilityListener(this);
	}

	private void createActions() {
		// Registers first and then fills the grids once, so the view shows current figures right
		// away and then follows later changes.
		initialData();
		GetItemText();
	} 

	@Override
	public void setFocus() { 
	}

	@Override
	public void dispose() {
		// Removes the registration made in initialData, so later result changes no longer reach
		// this view's disposed grids.
		Stability.removeStabilityListener(this);
	}

	@Override
	public void changeStabilityResult() {
		// A new stability result rewrites every value in the three grids, not just the changed
		// ones.
		GetItemText();
	}

	@Override
	public void changeTankResult() {
		// Tank changes refresh the whole summary as well, since tank weights feed the
		// displacement, draft and stability rows.
		GetItemText();
	}

	/**
	 * Builds a two-column grid, 80 pixels per column, with a blank label header, right-aligned
	 * values and cell selection disabled. Its 13 rows are added in the order GetItemText indexes
	 * them.
	 */
	private void initDisplaceGrid(Composite composite) {
		displaceGrid = new ProfileGridTableViewer(composite, SWT.BORDER, false);

		int[] width = new int[] { 80, 80 };
		String[] head = new String[] { "", "Displacement(KT)" };
		int[] align = new int[] { SWT.CENTER, SWT.RIGHT };

		displaceGrid.setTitleWidth(width);
		displaceGrid.setTitleColumns(head);
		displaceGrid.setColumnsAlign(align);
		// Passes width.length - 1, which is 1 for these two columns.
		displaceGrid.SetPrevColspan(width.length - 1);
		displaceGrid.getGrid().setCellSelectionEnabled(false);

		// The third argument is only placeholder text in the value column until GetItemText
		// overwrites it.
		makeGridItem(COLOR_235_33_36, "Displ.", "#####.0", displaceGrid); // Displacement 

		makeGridItem(SharedColors.COLOR_BLACK, "Lightship", "#####.0", displaceGrid); // Lightship

		makeGridItem(COLOR_57_84_163, "Cargo", "#####.0", displaceGrid); // Cargo
		makeGridItem(SharedColors.COLOR_BLACK, "Deck", "#####.0", displaceGrid); // Deck
		makeGridItem(SharedColors.COLOR_BLACK, "Hold", "#####.0", displaceGrid); // Hold

		makeGridItem(COLOR_57_84_163, "Tank", "#####.0", displaceGrid); // Tank
		makeGridItem(SharedColors.COLOR_BLACK, "Ballast", "#####.0", displaceGrid); // Ballast
		makeGridItem(SharedColors.COLOR_BLACK, "Fuel Oil", "0.00", displaceGrid); // Fuel Oil
		makeGridItem(SharedColors.COLOR_BLACK, "Diesel Oil", "0.00", displaceGrid); // Diesel Oil
		makeGridItem(SharedColors.COLOR_BLACK, "Lubricating Oil", "0.00", displaceGrid); // Lubricating Oil
		makeGridItem(SharedColors.COLOR_BLACK, "Fresh Water", "#####.0", displaceGrid); // Fresh Water
		makeGridItem(SharedColors.COLOR_BLACK, "Others", "0.00", displaceGrid); // Others

		makeGridItem(SharedColors.COLOR_BLACK, "Constant", "#####.0", displaceGrid); // Constant

	}

	/**
	 * Has 13 rows: 7 labelled rows at indexes 0 to 6, which GetItemText fills, followed by 6 blank
	 * rows.
	 */
	private void initdraftGrid(Composite composite) {
		draftGrid = new ProfileGridTableViewer(composite, SWT.BORDER, false);

		int[] width = new int[] { 80, 80 };
		String[] head = new String[] { "", "Draft / Trim (M)" };
		int[] align = new int[] { SWT.CENTER, SWT.RIGHT };

		draftGrid.setTitleWidth(width);
		draftGrid.setTitleColumns(head);
		draftGrid.setColumnsAlign(align);
		draftGrid.SetPrevColspan(width.length - 1);
		draftGrid.getGrid().setCellSelectionEnabled(false);

		makeGridItem(SharedColors.COLOR_BLACK, "Fore", "#####.0", draftGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "Mean", "#####.0", draftGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "Aft", "#####.0", draftGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "Equivalent", "#####.0", draftGrid);
		makeGridItem(COLOR_235_33_36, "Trim", "#####.0", draftGrid);
		makeGridItem(COLOR_57_84_163, "Heeling", "#####.0", draftGrid);
		makeGridItem(COLOR_57_84_163, "Air draft", "#####.0", draftGrid);
		// These blank rows carry no label and no value and are never updated.
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);
	}

	/**
	 * Has 10 rows at indexes 0 to 9. GoM is last, matching the index 9 that GetItemText uses for
	 * GM minus GGo.
	 */
	private void initstaticGrid(Composite composite) {
		staticGrid = new ProfileGridTableViewer(composite, SWT.BORDER, false);

		int[] width = new int[] { 80, 80 };
		String[] head = new String[] { "", "Static Stability" };
		int[] align = new int[] { SWT.CENTER, SWT.RIGHT };

		staticGrid.setTitleWidth(width);
		staticGrid.setTitleColumns(head);
		staticGrid.setColumnsAlign(align);
		staticGrid.SetPrevColspan(width.length - 1);
		staticGrid.getGrid().setCellSelectionEnabled(false);

		makeGridItem(SharedColors.COLOR_BLACK, "MTC(t-m)", "#####.0", staticGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "TPC(kt)", "#####.0", staticGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "LCB(m)", "#####.0", staticGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "LCF(m)", "#####.0", staticGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "LCG(m)", "#####.0", staticGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "KMT", "#####.0", staticGrid);
		makeGridItem(SharedColors.COLOR_BLACK, "KG", "#####.0", staticGrid);
		makeGridItem(COLOR_57_84_163, "GM", "#####.0", staticGrid);
		makeGridItem(COLOR_57_84_163, "GGo", "#####.0", staticGrid);
		makeGridItem(COLOR_235_33_36, "GoM", "#####.0", staticGrid);
	}

	/**
	 * Appends a row to the end of the grid, so the order of calls decides each row's index. The
	 * label goes in column 0, the initial text in column 1, and both cells get the same colour.
	 */
	private void makeGridItem(Color color, String sname, String sValue, ProfileGridTableViewer grid) {
		GridItem item;

		item = new GridItem(grid.getGrid(), SWT.NONE);
		item.setText(0, sname);
		item.setText(1, sValue);
		item.setForeground(0, color);
		item.setForeground(1, color);		
	}


	// Shifts a longitudinal position to a midship base (half LBP) when requested.
	private float convertToMidbase(boolean isUseMidShip, float position) {
		float result = position;
		if (isUseMidShip) {
			// Subtracts half the LBP from the vessel's DTO, so positions forward of that point
			// become positive and those aft become negative; with LBP 180.0, a position of 92.4
			// becomes 2.4.
			result = position - myVessel.getPVesselDTO().getLbp() / 2.0F;
		}
		return result;
	}
}
