/*
 * Shows a vessel's hydrostatic summary as three side-by-side two-column grids: the weights that
 * make up the displacement, the drafts with trim, heel and air draft, and the static stability
 * figures. createPartControl builds the grids, fetches the vessel and stability data, registers
 * the view as a Stability listener and fills in the values. GetItemText reads its figures either
 * from StabilityOld or from Stability's static fields, depending on OasisDataManager.isOldLogic().
 * It formats them and writes each one into column 1 of a row chosen by index, so the row order in
 * the init methods and the indexes in GetItemText must stay in step. The stability and tank
 * callbacks rerun the same fill, and dispose unregisters the listener.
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

public class DisSummary extends AbstractParentView implements IStabilityListener { 
			
	public enum EDIT_TYPE	{
		TEXT, 
		COMBO, 
		RADIO
	}
	
	protected final int TEXT_HEIGHT = 18;	
	public static final String ID = "com.evratia.client.plan.stability.view.DisSummary"; //$NON-NLS-1$
	public static final String HEAD = "Hydrostatic Particular"; //$NON-NLS-1$
	
	private Vessel myVessel;
	private Stability myStability;
	
	/**
	 * Each grid is built by its init method with rows in a fixed order; GetItemText addresses
	 * those rows only by index.
	 */
	private ProfileGridTableViewer displaceGrid;
	private ProfileGridTableViewer draftGrid;
	private ProfileGridTableViewer staticGrid;
	
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	
	SashForm sashForm;
	
	/**
	 * Row text colours, named by their RGB components; the first is used for Displ., Trim and GoM,
	 * the second for Cargo, Tank, Heeling, Air draft, GM and GGo.
	 */
	private Color COLOR_235_33_36 = ResourceManager.getColor(235, 33, 36);
	private Color COLOR_57_84_163 = ResourceManager.getColor(57, 84, 163);
	
	@Override
	public void createPartControl(Composite parent) {
		
		parent.setLayout(new FillLayout());
		// The three grids sit inside a scrolled composite, so the window can shrink below their
		// combined size and still show them through scroll bars.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);
		
		final Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(SharedColors.COLOR_WHITE);
		
		parent.setBackground(SharedColors.COLOR_WHITE);
		
		// Three columns, one per grid, place the grids side by side in a single row with no
		// spacing between them and a 5-pixel left margin.
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginLeft = 5;
		layout.marginTop = 0;
		layout.marginWidth = 0;
		childComp.setLayout(layout);
		
		Composite composite = new Composite (childComp, SWT.NONE);
		composite.setLayout(new FillLayout(SWT.HORIZONTAL));
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		composite.setLayoutData(gd_composite);
		initDisplaceGrid(composite);
		 
		Composite composite1 = new Composite (childComp, SWT.NONE);
		composite1.setLayout(new FillLayout(SWT.HORIZONTAL));
		GridData gd_composite1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		composite1.setLayoutData(gd_composite1);
		initdraftGrid(composite1);
		
		Composite composite2 = new Composite (childComp, SWT.NONE);
		composite2.setLayout(new FillLayout(SWT.HORIZONTAL));
		// Unlike the first two, the static stability composite fills its cell in both directions.
		GridData gd_composite2 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		composite2.setLayoutData(gd_composite2);
		initstaticGrid(composite2);
		
		// The vessel must be read before createActions runs, because the fill it triggers calls
		// convertToMidbase, which reads myVessel.
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();
		
		// Must come after all three init methods, since GetItemText writes into rows that they
		// create.
		createActions();
		setSelectionListner(parent);
		
		// Packing first gives childComp its preferred size, which the scrolled composite then uses
		// as the scrollable content area.
		childComp.pack();
		parentComp.setContent(childComp);
		
	}
	
	/**
	 * Refreshes every value cell from the current stability results. Each figure is formatted with
	 * the locale's decimal symbols, and its text gets a trailing space.
	 */
	public void GetItemText() {
		float displacement;
		float weightOfLightShip;
		float weightOfCargoHold;
		float weightOfCargoDeck;
		float tankWeights;
		float weightOfWBT;
		float weightOfDOT;
		float weightOfFWT;
		float weightOfETC;
		float weightOfLOT;
		float weightOfFOT;
		float weightOfConstant;
		float draftFP;
		float draftMid;
		float draftAP;
		float draftEQ;
		float trims;
		float heelingAngle;
		String heelingDirection;
		float airDraft;
		float MTC;
		float TPC;
		float LCB;
		float LCF;
		float LCG;
		float KMT;
		float KG;
		float GM;
		float GGo;
		
	    DecimalFormat fmt = (DecimalFormat)NumberFormat.getInstance();
	    DecimalFormat fmt1 = (DecimalFormat)NumberFormat.getInstance();
	    // Patterns with a fixed number of decimals: 12345.678 becomes "12345.7" with fmt1 and
	    // "12345.68" with fmt, using DecimalFormat's default half-even rounding.
	    fmt = new DecimalFormat("######0.00");		
	    fmt1 = new DecimalFormat("######0.0");
	    
		// Old logic takes its figures from StabilityOld; otherwise they come from the static
		// fields of Stability.
		if (OasisDataManager.isOldLogic()) {
			displacement = StabilityOld.dz;
			weightOfLightShip = StabilityOld.lsw;
			weightOfCargoHold = StabilityOld.cwh;		
			weightOfCargoDeck = StabilityOld.cwd;
			tankWeights = StabilityOld.tkvol;
			weightOfWBT = StabilityOld.dsbw;
			weightOfDOT = StabilityOld.dsoil;
			weightOfFWT = StabilityOld.dsfw;
			weightOfETC = StabilityOld.dsot;
			// The old data has no lubricating oil or fuel oil fields, so those rows show 0.0 in
			// that mode.
			weightOfLOT = 0f;
			weightOfFOT = 0f;
			weightOfConstant = StabilityOld.cow;
			draftFP = StabilityOld.df;
			draftMid = StabilityOld.dm;
			draftAP = StabilityOld.da;
			draftEQ = StabilityOld.dq;
			trims = StabilityOld.trims;
			heelingAngle = StabilityOld.heangle;
			heelingDirection = StabilityOld.ha;
			airDraft = StabilityOld.airdf;
			MTC = StabilityOld.mt;
			TPC = StabilityOld.tpc;
			LCB = StabilityOld.lb;
			LCF = StabilityOld.lf;
			LCG = StabilityOld.lg;
			KMT = StabilityOld.km;
			KG = StabilityOld.kg;
			GM = StabilityOld.gm;
			GGo = StabilityOld.ff;
		} else {
			displacement = Stability.displacement;
			weightOfLightShip = Stability.weightOfLightShip;
			weightOfCargoHold = Stability.weightOfCargoHold;		
			weightOfCargoDeck = Stability.weightOfCargoDeck;
			tankWeights = Stability.tankWeights;
			weightOfWBT = Stability.weightOfWBT;
			weightOfDOT = Stability.weightOfDOT;
			weightOfLOT = Stability.weightOfLOT;
			weightOfFOT = Stability.weightOfFOT;
			weightOfFWT = Stability.weightOfFWT;
			weightOfETC = Stability.weightOfETC;
			weightOfConstant = Stability.weightOfConstant;
			draftFP = Stability.draftFP;
			draftMid = Stability.draftMid;
			draftAP = Stability.draftAP;
			draftEQ = Stability.draftEQ;
			trims = Stability.trims;
			heelingAngle = Stability.heelingAngle;
			heelingDirection = Stability.heelingDirection;
			airDraft = Stability.airDraft;
			MTC = Stability.MTC;
			TPC = Stability.TPC;
			LCB = Stability.LCB;
			LCF = Stability.LCF;
			LCG = Stability.LCG;
			KMT = Stability.KMT;
			KG = Stability.KG;
			GM = Stability.GM;
			GGo = Stability.GGo;
		}
		
		// Displacement rows use one decimal. Index 0 is Displ. and index 12 is Constant, matching
		// the 13 makeGridItem calls in initDisplaceGrid.
		displaceGrid.getGrid().getItem(0).setText(1, fmt1.format(displacement)+" ");		
		displaceGrid.getGrid().getItem(1).setText(1, fmt1.format(weightOfLightShip)+" ");
		// The Cargo row is the sum of hold and deck weights, for example 3000.0 + 1250.5 gives
		// "4250.5 ", while rows 3 and 4 show deck and hold separately.
		displaceGrid.getGrid().getItem(2).setText(1, fmt1.format(weightOfCargoHold+weightOfCargoDeck)+" ");
		displaceGrid.getGrid().getItem(3).setText(1, fmt1.format(weightOfCargoDeck)+" ");
		displaceGrid.getGrid().getItem(4).setText(1, fmt1.format(weightOfCargoHold)+" ");
		displaceGrid.getGrid().getItem(5).setText(1, fmt1.format(tankWeights)+" ");
		displaceGrid.getGrid().getItem(6).setText(1, fmt1.format(weightOfWBT)+" ");
		displaceGrid.getGrid().getItem(7).setText(1, fmt1.format(weightOfFOT)+" ");
		displaceGrid.getGrid().getItem(8).setText(1, fmt1.format(weightOfDOT)+" ");
		displaceGrid.getGrid().getItem(9).setText(1, fmt1.format(weightOfLOT)+" ");
		displaceGrid.getGrid().getItem(10).setText(1,fmt1.format(weightOfFWT)+" ");
		displaceGrid.getGrid().getItem(11).setText(1,fmt1.format(weightOfETC)+" ");
		displaceGrid.getGrid().getItem(12).setText(1,fmt1.format(weightOfConstant)+" ");
		
		// Draft rows use two decimals and fill only indexes 0 to 6; the blank rows after them are
		// never written.
		draftGrid.getGrid().getItem(0).setText(1, fmt.format(draftFP)+" ");		
		draftGrid.getGrid().getItem(1).setText(1, fmt.format(draftMid)+" ");
		draftGrid.getGrid().getItem(2).setText(1, fmt.format(draftAP)+" ");
		draftGrid.getGrid().getItem(3).setText(1, fmt.format(draftEQ)+" ");
		draftGrid.getGrid().getItem(4).setText(1, fmt.format(trims)+" ");
		// The heeling direction string is appended directly after the angle, for example 1.5
		// followed by the direction text.
		draftGrid.getGrid().getItem(5).setText(1, fmt.format(heelingAngle)+heelingDirection+" ");
		draftGrid.getGrid().getItem(6).setText(1, fmt.format(airDraft)+" ");
		
		staticGrid.getGrid().getItem(0).setText(1, fmt.format(MTC)+" ");
		staticGrid.getGrid().getItem(1).setText(1, fmt.format(TPC)+" ");
		
		// LCB, LCF and LCG may be shifted to a midship origin, depending on the vessel's table
		// basis flag.
		float value;
		
		value = convertToMidbase(
				myVessel.getTableBasis().isUseMidShipInHydro(),	LCB);
		staticGrid.getGrid().getItem(2).setText(1, fmt.format(value)+" ");
		
		value = convertToMidbase(
				myVessel.getTableBasis().isUseMidShipInHydro(),	LCF);
		staticGrid.getGrid().getItem(3).setText(1, fmt.format(value)+" ");
		
		value = convertToMidbase(
				myVessel.getTableBasis().isUseMidShipInHydro(),	LCG);
		staticGrid.getGrid().getItem(4).setText(1, fmt.format(value)+" ");
		
		staticGrid.getGrid().getItem(5).setText(1, fmt.format(KMT)+" ");
		staticGrid.getGrid().getItem(6).setText(1, fmt.format(KG)+" ");
		staticGrid.getGrid().getItem(7).setText(1, fmt.format(GM)+" ");
		staticGrid.getGrid().getItem(8).setText(1, fmt.format(GGo)+" ");
		// GoM is derived as GM minus GGo, for example GM 1.50 and GGo 0.20 give "1.30 ".
		staticGrid.getGrid().getItem(9).setText(1, fmt.format(GM-GGo)+" ");
		
		FillDynamicData();
	}
	
	private void FillDynamicData(){
		DecimalFormat fmt = (DecimalFormat)NumberFormat.getInstance();
	    DecimalFormat fmt1 = (DecimalFormat)NumberFormat.getInstance();
	    fmt = new DecimalFormat("######0.00");		
	    fmt1 = new DecimalFormat("######0.000");
	}
	
	private void initialData() {		
		
		// Registers this view with the static Stability listener list so that result changes call
		// changeStabilityResult or changeTankResult.
		Stability.addStabilityListener(this);
	}
	
	private void createActions() {
		
		initialData();
		GetItemText();		
	}

	@Override
	public void setFocus() {
	}
	
	@Override
	public void dispose() {
		// Removes the registration made in initialData, so the static listener list no longer
		// holds this view.
		Stability.removeStabilityListener(this);
	}

	@Override
	public void changeStabilityResult() {
		
		// Both callbacks rebuild every value from the current data.
		GetItemText();
	}

	@Override
	public void changeTankResult() {
		
		GetItemText();
	}	
	
	private void initDisplaceGrid(Composite composite) {
		this.displaceGrid = new ProfileGridTableViewer(composite,
				SWT.BORDER, false);		
		
		// Two columns of 80 pixels: labels centred in column 0, values right-aligned in column 1.
		int[] widthArray = new int[] {80, 80};
		String[] titleArray = new String[] {"", "Displacement(KT)"};
		int[] alignArray = new int[] {SWT.CENTER, SWT.RIGHT};
		
		displaceGrid.setTitleWidth(widthArray);
		displaceGrid.setTitleColumns(titleArray);
		displaceGrid.setColumnsAlign(alignArray);
		// widthArray.length-1 evaluates to 1 for these two columns.
		displaceGrid.SetPrevColspan(widthArray.length-1);
		// Selecting cells is turned off, so the grid only displays values.
		displaceGrid.getGrid().setCellSelectionEnabled(false);
		
		// makeGridItem appends, so this call order sets the row indexes that GetItemText writes
		// to: Displ. is 0 and Constant is 12.
		makeGridItem(this.COLOR_235_33_36, "Displ.", "#####.0", displaceGrid); //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Lightship", "#####.0", displaceGrid); //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(this.COLOR_57_84_163, "Cargo", "#####.0", displaceGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Deck", "#####.0", displaceGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Hold", "#####.0", displaceGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(this.COLOR_57_84_163, "Tank", "#####.0", displaceGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Ballast", "#####.0", displaceGrid); //$NON-NLS-1$ //$NON-NLS-2$
		// The second argument is only the initial value text; GetItemText replaces column 1 of
		// this row with its own fmt1 formatting.
		makeGridItem(SharedColors.COLOR_BLACK, "Fuel Oil", "0.00", displaceGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Diesel Oil", "0.00", displaceGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Lubricating Oil", "0.00", displaceGrid);    //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Fresh Water", "#####.0", displaceGrid);    //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Others", "0.00", displaceGrid);    //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Constant", "#####.0", displaceGrid);    //$NON-NLS-1$ //$NON-NLS-2$
		
	}
	
	private void initdraftGrid(Composite composite) {
		this.draftGrid = new ProfileGridTableViewer(composite,
				SWT.BORDER, false);		
		
		int[] widthArray = new int[] {80, 80};
		String[] titleArray = new String[] {"", "Draft / Trim (M)"};
		int[] alignArray = new int[] {SWT.CENTER, SWT.RIGHT};
		
		draftGrid.setTitleWidth(widthArray);
		draftGrid.setTitleColumns(titleArray);
		draftGrid.setColumnsAlign(alignArray);
		draftGrid.SetPrevColspan(widthArray.length-1);
		draftGrid.getGrid().setCellSelectionEnabled(false);
		
		makeGridItem(SharedColors.COLOR_BLACK, "Fore", "#####.0", draftGrid); //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Mean", "#####.0", draftGrid); //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Aft", "#####.0", draftGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "Equivalent", "#####.0", draftGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(this.COLOR_235_33_36, "Trim", "#####.0", draftGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(this.COLOR_57_84_163, "Heeling", "#####.0", draftGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(this.COLOR_57_84_163, "Air draft", "#####.0", draftGrid); //$NON-NLS-1$ //$NON-NLS-2$
		// These six empty rows bring the draft grid to 13 rows, the same count as the displacement
		// grid.
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);    //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);    //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);    //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "", "", draftGrid);    //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	private void initstaticGrid(Composite composite) {
		this.staticGrid = new ProfileGridTableViewer(composite,
				SWT.BORDER, false);		
		
		int[] widthArray = new int[] {80, 80};
		String[] titleArray = new String[] {"", "Static Stability"};
		int[] alignArray = new int[] {SWT.CENTER, SWT.RIGHT};
		
		staticGrid.setTitleWidth(widthArray);
		staticGrid.setTitleColumns(titleArray);
		staticGrid.setColumnsAlign(alignArray);
		staticGrid.SetPrevColspan(widthArray.length-1);
		staticGrid.getGrid().setCellSelectionEnabled(false);
		
		// Ten rows, indexes 0 to 9, in the order GetItemText fills them: MTC first and GoM last.
		makeGridItem(SharedColors.COLOR_BLACK, "MTC(t-m)", "#####.0", staticGrid); //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "TPC(kt)", "#####.0", staticGrid); //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "LCB(m)", "#####.0", staticGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "LCF(m)", "#####.0", staticGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "LCG(m)", "#####.0", staticGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "KMT", "#####.0", staticGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(SharedColors.COLOR_BLACK, "KG", "#####.0", staticGrid); //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(this.COLOR_57_84_163, "GM", "#####.0", staticGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(this.COLOR_57_84_163, "GGo", "#####.0", staticGrid);     //$NON-NLS-1$ //$NON-NLS-2$
		makeGridItem(this.COLOR_235_33_36, "GoM", "#####.0", staticGrid);    //$NON-NLS-1$ //$NON-NLS-2$		
		
	}
	
	private void makeGridItem(
			Color color, 
			String sname, 
			String sValue, 
			ProfileGridTableViewer grid) {
		
		// Constructing a GridItem on the grid adds it as the grid's last row, which is why call
		// order decides the row index.
		GridItem item = new GridItem(grid.getGrid(), SWT.NONE);		
		item.setText(0, sname);
		item.setText(1, sValue);
		
		// The same colour is applied to both the label and the value cell of the row.
		item.setForeground(0, color);
		item.setForeground(1, color);
	}

	/**
	 * Returns the position unchanged unless midship basis is requested.
	 */
	private float convertToMidbase(boolean isUseMidShip, float position) {
		float result = position;

		// With the midship basis, the position is measured from half the getLbp length: with a
		// length of 200.0, an LCB of 103.5 becomes 3.5 and an LCB of 95.0 becomes -5.0.
		if (isUseMidShip) {
			result = position - myVessel.getPVesselDTO().getLbp() / 2.0f;
		}
		
		return result;
	}
}
