/*
 * Builds an SWT view for editing the vessel's lashing settings in three grids: rigid rod values,
 * allowable forces and wind speed. createPartControl first reads the classification code into
 * Regi, because every init method, GetItemText and SetDefaultData branch on it. Each init method
 * adds rows and places StyledText editors in cells through getGridEditor. createActions then
 * resets the shared Lashing object Ls to the defaults for that classification and copies its
 * values into the editors. The Apply label parses the editors back into Ls and reruns the lashing
 * calculations; the Default label resets Ls and the editors before recalculating.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.lashing.Lashing;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class CSMConfig extends AbstractParentView {

	/**
	 * Selects which control getGridEditor creates and links to a cell; only TEXT is requested in
	 * this class.
	 */
	public static enum EDIT_TYPE {
		TEXT, COMBO, RADIO
	}

	/**
	 * Subtracted twice from the column width in getGridEditor, so a 70-pixel column gives a
	 * minimum editor width of 50.
	 */
	private final int TEXT_OFFSET = 10;
	/**
	 * Minimum editor height in pixels, applied to every grid editor.
	 */
	protected final int TEXT_HEIGHT = 18;

	// editor fields of the grids
	private StyledText txtValue_21;
	/**
	 * Created only when Regi is "KR" or empty, so it stays null for other classifications;
	 * SetDefaultData and GetItemText touch it only in that same branch.
	 */
	private StyledText txtValue_18;
	private StyledText txtValue_16;
	private StyledText txtValue_14;
	private StyledText txtValue_12;
	private StyledText txtValue_10;
	/**
	 * txtValue_8 through txtValue_16 sit in the allowable force grid, txtValue through txtValue_7
	 * in the rigid rod grid and txtValue_21 in the wind grid.
	 */
	private StyledText txtValue_8;
	private StyledText txtValue_7;
	private StyledText txtValue_6;
	private StyledText txtValue_5;
	private StyledText txtValue_4;
	private StyledText txtValue_3;
	private StyledText txtValue_2;
	private StyledText txtValue_1;
	private StyledText txtValue;
	
	/**
	 * Assigned once by the matching init method during createPartControl.
	 */
	private ProfileGridTableViewer rigidGrid;
	private ProfileGridTableViewer allowableGrid;
	private ProfileGridTableViewer twistLockGrid;  

	/**
	 * Taken from the vessel when the view object is built; every read and write of lashing values
	 * in this class goes through this object.
	 */
	private Lashing Ls = OasisDataManager.getMyVessel().getLashingDTO();
	/**
	 * Classification code. "GL" picks the GL lashing calculation; "KR" or "" picks the alternate
	 * row layout and field mapping. A null value fails both equals checks, so it follows the
	 * non-KR layout and the general calculation.
	 */
	private String Regi;

	// *********************************;
	// *********** Properties **********;
	// *********************************;
	public static final String ID = "com.evratia.client.plan.stability.view.CSMConfig";
	public static final String HEAD = "CSM Configure";
	
	final String SAVE_SEP_ITEM = "^";
	
	// color variables

	private final Color COLOR_146_148_150 = ResourceManager.getColor(146, 148, 150);

	/**
	 * Order matters: Regi must be set before the grids are built, and the grids must exist before
	 * createActions writes into their editors.
	 */
	@Override
	public void createPartControl(Composite parent) {

		System.currentTimeMillis();
		// Read before the init methods run, since their row labels, units and extra rows depend on
		// it.
		Regi = OasisDataManager.getMyVessel().getLashingDTO().getClassification(); 

		// ****************************;
		// *********** Layout *********;
		// ****************************;

		// parent layout setting
		parent.setBackground(SharedColors.COLOR_WHITE);
		parent.setLayout(new FillLayout());		
		// Both scroll bars let the grids stay reachable when the view is smaller than their packed
		// size.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);

		// parent composite
		Composite childComp = new Composite(parentComp, SWT.NONE);		
		childComp.setLayout(new GridLayout(1, false));		
		childComp.setBackground(SharedColors.COLOR_WHITE);

		// setup rigid grid
		initRigidGrid(childComp);

		// setup allowable force grid
		initAllowableGrid(childComp);

		// setup twsitlock grid
		initTwistlockGrid(childComp);
		
		// This composite has no layout, so the two labels keep the absolute positions given by
		// setLocation and the sizes given by pack.
		Composite composite = new Composite(childComp, SWT.NONE);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite.widthHint = 354;
		composite.setLayoutData(gd_composite);
		composite.setBackground(SharedColors.COLOR_WHITE);
		
		// Plain labels act as buttons: each shows an image, has a hand cursor and reacts to
		// mouseDown.
		Label btnApply = new Label(composite, SWT.NONE);
		Label btnDefault = new Label(composite, SWT.NONE);
		
		Image applyImg = ResourceManager.getPluginImage("com.evratia.client.widget",
                "icons/plan/button/stab/etc/Apply.png");
		Image defaultImg = ResourceManager.getPluginImage("com.evratia.client.widget",
                "icons/plan/button/stab/etc/Default.png");		
		
		btnApply.setImage(applyImg);
		btnDefault.setImage(defaultImg);
		
		btnApply.setLocation(95,5);
		btnDefault.setLocation(159,5);
		
		btnApply.setCursor(new Cursor(parent.getShell().getDisplay(), SWT.CURSOR_HAND));
		btnDefault.setCursor(new Cursor(parent.getShell().getDisplay(), SWT.CURSOR_HAND));
		
		btnApply.pack();
		btnDefault.pack();
		
		btnApply.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
			    // Editor values are stored in Ls before the calculation runs, so it uses what the
			    // user typed. An empty field or text such as "1.2.3" makes Float.parseFloat throw
			    // NumberFormatException; setters already called stay applied and the calculations
			    // below are skipped.
			    SetDefaultData();
			    // Only "GL" uses the GL lashing calculation; every other code, including "KR",
			    // empty and null, uses the general one, and both paths then recompute the lashing
			    // pattern.
			    if("GL".equals(Regi)){
			        StabilityManager.getcalGLlashing();
			    }else{
			        StabilityManager.getcalLashing();
			    }
			    StabilityManager.getcalStability().calLashingpattern();
			}
		});		
		
		btnDefault.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
					// Typed values are not parsed here. Ls is reset to the classification
					// defaults, the editors are refilled from it, and the same calculations as
					// Apply run on those defaults.
					Ls.setDefaultValue(Regi);
					GetItemText();
					if("GL".equals(Regi)){
					    StabilityManager.getcalGLlashing();
	                }else{
	                    StabilityManager.getcalLashing();
	                }
					StabilityManager.getcalStability().calLashingpattern();
				
			}
		});	
		
		
		// perform default initialize controllers
		createActions();

		// initialize selection listener
		setSelectionListner(parent);

		// Packing first gives the content its preferred size, which the scrolled composite needs
		// to size its scroll range.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	/**
	 * Copies editor text into Ls. The same editors map to different properties by classification:
	 * for example, txtValue_4 sets RodLengthL1 for most codes but RodLengthL2 for "KR" or "", and
	 * txtValue_12 sets the lifting force or the tension force.
	 */
	private void SetDefaultData() {
	    
	    Ls.setRodElasticLong(Float.parseFloat(txtValue.getText()));		
		Ls.setRodElasticShort(Float.parseFloat(txtValue_1.getText()));
		Ls.setRodDiameterLong(Float.parseFloat(txtValue_2.getText()));
		Ls.setRodDiameterShort(Float.parseFloat(txtValue_3.getText()));		
		// This condition must match the ones in the init methods and GetItemText, or editors would
		// be read into the wrong properties or txtValue_18 would be read while null.
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			Ls.setRodLengthL1(Float.parseFloat(txtValue_4.getText()));
			Ls.setRodLengthS1(Float.parseFloat(txtValue_5.getText()));
			Ls.setRodLengthL2(Float.parseFloat(txtValue_6.getText()));
			Ls.setRodLengthS2(Float.parseFloat(txtValue_7.getText()));
			Ls.setAllowRackingForce(Float.parseFloat(txtValue_8.getText()));
			Ls.setAllowLashingForce(Float.parseFloat(txtValue_10.getText()));
			Ls.setAllowLiftingForce(Float.parseFloat(txtValue_12.getText()));
			Ls.setAllowCompressiveForce(Float.parseFloat(txtValue_14.getText()));
			Ls.setAllowCornerPoastLoad(Float.parseFloat(txtValue_16.getText()));
		}else{
			Ls.setRodLengthL2(Float.parseFloat(txtValue_4.getText()));
			Ls.setRodLengthS2(Float.parseFloat(txtValue_5.getText()));
			Ls.setSwlLong(Float.parseFloat(txtValue_6.getText()));
			Ls.setSwlShort(Float.parseFloat(txtValue_7.getText()));
			Ls.setAllowRackingForce(Float.parseFloat(txtValue_8.getText()));
			Ls.setAllowLashingForce(Float.parseFloat(txtValue_10.getText()));
			Ls.setAllowTensionForce(Float.parseFloat(txtValue_12.getText()));
			Ls.setAllowCompressiveForce(Float.parseFloat(txtValue_14.getText()));
			Ls.setAllowCornerPoastLoad(Float.parseFloat(txtValue_16.getText()));
			Ls.setAllowShearingForce(Float.parseFloat(txtValue_18.getText()));
		}
		// Wind speed is stored for every classification.
		Ls.setSpeedWind(Float.parseFloat(txtValue_21.getText()));
	}

	
	// **********************************;
	// *********** Actions **************;
	// **********************************;
	private void createActions() {
		// Runs on every view creation, so values held in Ls are replaced by the classification
		// defaults each time the view opens.
		Ls.setDefaultValue(Regi);
		GetItemText();
	}
	
	// fill the editor fields with the lashing values
	private void GetItemText(){
		
		// The three instances from getInstance are discarded and replaced below by fixed patterns,
		// which use the default locale's symbols.
		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getInstance();
		// "##0" shows whole numbers (12.6 becomes "13"), "##0.0" one decimal and "##0.00" two
		// decimals (2.1 becomes "2.10").
		fmt = new DecimalFormat("##0");
		fmt1 = new DecimalFormat("##0.0");
		fmt2 = new DecimalFormat("##0.00");
		
		txtValue.setText(fmt2.format(Ls.getRodElasticLong()));
		txtValue_1.setText(fmt2.format(Ls.getRodElasticShort()));
		txtValue_2.setText(fmt1.format(Ls.getRodDiameterLong()));
		txtValue_3.setText(fmt1.format(Ls.getRodDiameterShort()));
		// Mirrors the mapping in SetDefaultData, so a value shown in an editor returns to the same
		// property on Apply.
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			txtValue_4.setText(fmt1.format(Ls.getRodLengthL1()));
			txtValue_5.setText(fmt1.format(Ls.getRodLengthS1()));
			txtValue_6.setText(fmt1.format(Ls.getRodLengthL2()));
			txtValue_7.setText(fmt1.format(Ls.getRodLengthS2()));
			txtValue_12.setText(fmt2.format(Ls.getAllowLiftingForce()));
		}else{
			// For "KR" or empty, rod lengths appear without decimals while SWL uses one decimal
			// and the tension and shearing forces are shown.
			txtValue_4.setText(fmt.format(Ls.getRodLengthL2()));
			txtValue_5.setText(fmt.format(Ls.getRodLengthS2()));
			txtValue_6.setText(fmt1.format(Ls.getSwlLong()));
			txtValue_7.setText(fmt1.format(Ls.getSwlShort()));
			txtValue_12.setText(fmt2.format(Ls.getAllowTensionForce()));
			txtValue_18.setText(fmt1.format(Ls.getAllowShearingForce()));
		}
		// These four fields and the wind speed use two decimals for every classification.
		txtValue_8.setText(fmt2.format(Ls.getAllowRackingForce()));
		txtValue_10.setText(fmt2.format(Ls.getAllowLashingForce()));
		txtValue_14.setText(fmt2.format(Ls.getAllowCompressiveForce()));
		txtValue_16.setText(fmt2.format(Ls.getAllowCornerPoastLoad()));
		txtValue_21.setText(fmt2.format(Ls.getSpeedWind()));
		
	}

	@Override
	public void setFocus() {
		// Focus goes to the long elastic modulus editor in the first row of the rigid rod grid.
		txtValue.setFocus();
	}

	// **************************************************;
	// *********** Protected methods **************;
	// **************************************************;
	/**
	 * get grid editor (text, combo, radio) the parameter is target grid, grid
	 * item, specific number column and selected control type
	 * 
	 * @param grid
	 * @param item
	 * @param colIndex
	 * @param type
	 * @return
	 */
	protected Object getGridEditor(Grid grid, GridItem item, int colIndex, EDIT_TYPE type) {

		// get selected column width
		int col = (colIndex < 0) ? 0 : (grid.getColumnCount() - 1 < colIndex) ? grid.getColumnCount() - 1 : colIndex;
		// The column index above is clamped to the grid: with 4 columns, -1 becomes 0 and 5
		// becomes 3. The editor width then comes from that column, less TEXT_OFFSET on each side.
		int colWidth = grid.getColumn(col).getWidth() - TEXT_OFFSET * 2;

		// make editor field
		GridEditor editor = new GridEditor(grid);
		// Grabbing both directions makes the editor fill its cell; the minimum sizes keep it from
		// shrinking below the column-derived width and TEXT_HEIGHT.
		editor.grabHorizontal = true;
		editor.grabVertical = true;
		editor.minimumWidth = colWidth;
		editor.minimumHeight = TEXT_HEIGHT;
		editor.verticalAlignment = SWT.CENTER;

		// initialize control and link with editor
		if (type == EDIT_TYPE.TEXT) {

			StyledText txt = new StyledText(grid, SWT.BORDER);

			// The editor takes the font of the item's first column so it matches the row label.
			txt.setFont(item.getFont(0));
			txt.setForeground(SharedColors.COLOR_BLACK);

	          txt.addVerifyListener(new VerifyListener() {

	                public void verifyText(VerifyEvent e) {
	                	// Accepts inserted text made only of digits, dots and apostrophes, so
	                	// letters, spaces and minus signs are blocked. Deletions pass because the
	                	// pattern also matches the empty string.
	                	e.doit = e.text.matches("[\\d'.']*");
	                }
	            });			
			// Binds the control to the cell in the clamped column so it moves and resizes with
			// that cell.
			editor.setEditor(txt, item, col);
			return txt;

		} else if (type == EDIT_TYPE.COMBO) {

			CCombo combo = new CCombo(grid, SWT.SINGLE);
			combo.setFont(item.getFont(0));
			combo.setForeground(SharedColors.COLOR_BLACK);

			editor.setEditor(combo, item, col);

			return combo;

		} else if (type == EDIT_TYPE.RADIO) {

			SetupRadioButton radioBtn = new SetupRadioButton(grid, SWT.NONE);
			radioBtn.setFont(item.getFont(0));
			radioBtn.setForeground(SharedColors.COLOR_BLACK);

			editor.setEditor(radioBtn, item, col);

			return radioBtn;
		}

		// Reached only when type is null, because each enum constant has its own branch; callers
		// here cast the result, so a null would reach them as a null editor.
		return null;
	}

	/**
	 * Creates the rigid rod section of the UI.
	 * 
	 * @param parent
	 */
	private void initRigidGrid(Composite parent) {
		// Sets the same single-column layout that createPartControl already gave this composite.
		parent.setLayout(new GridLayout(1, false));
		rigidGrid = new ProfileGridTableViewer(parent, SWT.BORDER, false);

		// Four columns: row label, Long value, Short value and unit; the header title appears only
		// in the last column.
		int[] widths = new int[] { 100, 70, 70, 110 };
		String[] titles = new String[] { "", "", "", "Rigid Rod" };
		int[] alignments = new int[] { SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.LEFT };
		rigidGrid.setTitleWidth(widths);
		rigidGrid.setTitleColumns(titles);
		rigidGrid.setColumnsAlign(alignments);
		rigidGrid.SetPrevColspan(widths.length - 1);
		rigidGrid.getGrid().setCellSelectionEnabled(false);

		// 1st row
		GridItem item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0, "");
		item.setText(1, "Long");
		item.setText(2, "Short");
		item.setText(3, "");
		
		item.setBackground(0, SharedColors.COLOR_152_151_201);	
		item.setBackground(1, SharedColors.COLOR_152_151_201);
		item.setBackground(2, SharedColors.COLOR_152_151_201);
		item.setBackground(3, SharedColors.COLOR_152_151_201);
		item.setForeground(1, SharedColors.COLOR_WHITE);
		item.setForeground(2, SharedColors.COLOR_WHITE);		

		// 2nd row 
		GridItem item1 = new GridItem(rigidGrid.getGrid(), SWT.NONE);

		item1.setText(0, "Elastic Modulus");
		item1.setText(1, "");
		item1.setText(2, "");
		// Units follow the classification, kn/cm2 for most codes and kg/m for "KR" or empty.
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			item1.setText(3, "kn/cm2");
		}else{
			item1.setText(3, "kg/m");
		}
		item1.setBackground(0, SharedColors.COLOR_215_219_218);
		item1.setBackground(3, SharedColors.COLOR_215_219_218);
		item1.setForeground(0, SharedColors.COLOR_BLACK);	
		item1.setForeground(3, SharedColors.COLOR_BLACK);	

		// insert editor(text) field
		txtValue = (StyledText) getGridEditor(rigidGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT);
		txtValue_1 = (StyledText) getGridEditor(rigidGrid.getGrid(), item1, 2, EDIT_TYPE.TEXT);	

		GridItem item2 = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item2.setText(0, "Diameter");
		item2.setText(1, "");
		item2.setText(2, "");
		item2.setText(3, "mm");
		item2.setBackground(0, SharedColors.COLOR_215_219_218);	
		item2.setBackground(3, SharedColors.COLOR_215_219_218);	
		item2.setForeground(0, SharedColors.COLOR_BLACK);	
		item2.setForeground(3, SharedColors.COLOR_BLACK);				

		txtValue_2 = (StyledText) getGridEditor(rigidGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT);
		txtValue_3 = (StyledText) getGridEditor(rigidGrid.getGrid(), item2, 2, EDIT_TYPE.TEXT);

		GridItem item3 = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item3.setText(0, "Length");
		item3.setText(1, "");
		item3.setText(2, "");
		// For most codes this row holds the L1/S1 lengths in cm; for "KR" or empty it keeps the
		// "Length" label and uses mm.
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			item3.setText(0, "Length(L1/S1)");
			item3.setText(3, "cm");
		}else{
			item3.setText(3, "mm");
		}
		item3.setBackground(0, SharedColors.COLOR_215_219_218);	
		item3.setBackground(3, SharedColors.COLOR_215_219_218);	
		item3.setForeground(0, SharedColors.COLOR_BLACK);	
		item3.setForeground(3, SharedColors.COLOR_BLACK);		

		txtValue_4 = (StyledText) getGridEditor(rigidGrid.getGrid(), item3, 1, EDIT_TYPE.TEXT);
		txtValue_5 = (StyledText) getGridEditor(rigidGrid.getGrid(), item3, 2, EDIT_TYPE.TEXT);

		GridItem item4 = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item4.setText(0, "S.W.L");
		item4.setText(1, "");
		item4.setText(2, "");
		// The fourth row shows L2/S2 lengths for most codes and S.W.L for "KR" or empty. Its
		// editors, txtValue_6 and txtValue_7, are mapped the same way in SetDefaultData.
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			item4.setText(0, "Length(L2/S2)");
			item4.setText(3, "cm");
		}else{
			item4.setText(3, "kton");
		}
		item4.setBackground(0, SharedColors.COLOR_215_219_218);
		item4.setBackground(3, SharedColors.COLOR_215_219_218);
		item4.setForeground(0, SharedColors.COLOR_BLACK);	
		item4.setForeground(3, SharedColors.COLOR_BLACK);			

		txtValue_6 = (StyledText) getGridEditor(rigidGrid.getGrid(), item4, 1, EDIT_TYPE.TEXT);
		txtValue_7 = (StyledText) getGridEditor(rigidGrid.getGrid(), item4, 2, EDIT_TYPE.TEXT);
	}

	/**
	 * Creates the allowable force section of the UI.
	 * 
	 * @param parent
	 *            The parent composite on which the allowable force grid will be
	 *            created.
	 */
	private void initAllowableGrid(Composite parent) {
		// Three columns: force label, value editor in column 1 and unit in column 2.
		allowableGrid = new ProfileGridTableViewer(parent, SWT.BORDER, false);

		Grid grid = allowableGrid.getGrid();
		grid.setCellHeaderSelectionBackground(COLOR_146_148_150);

		int[] widths = new int[] { 170, 140, 40 };
		String[] titles = new String[] { "", "", "Allowable Force" };
		int[] alignments = new int[] { SWT.LEFT, SWT.CENTER, SWT.LEFT };
		allowableGrid.setTitleWidth(widths);
		allowableGrid.setTitleColumns(titles);
		allowableGrid.setColumnsAlign(alignments);
		allowableGrid.SetPrevColspan(widths.length - 1);
		allowableGrid.getGrid().setCellSelectionEnabled(false);		

		// 1st row
		GridItem item = new GridItem(allowableGrid.getGrid(), SWT.NONE);
		item.setText(0, "");
		item.setText(1, "Limitted Figures");
		item.setText(2, "");
		
		item.setBackground(0, SharedColors.COLOR_152_151_201);
		item.setBackground(1, SharedColors.COLOR_152_151_201);
		item.setBackground(2, SharedColors.COLOR_152_151_201);
		item.setForeground(1, SharedColors.COLOR_WHITE);

		// 2nd row 
		GridItem item1 = new GridItem(allowableGrid.getGrid(), SWT.NONE);
		item1.setText(0, "Ranking Force");
		item1.setText(1, "");
		// Every force row in this grid uses kn for most codes and kton for "KR" or empty.
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			item1.setText(2, "kn");
		}else{
			item1.setText(2, "kton");
		}
		item1.setBackground(0, SharedColors.COLOR_215_219_218);
		item1.setBackground(2, SharedColors.COLOR_215_219_218);
		item1.setForeground(0, SharedColors.COLOR_BLACK);		
		item1.setForeground(2, SharedColors.COLOR_BLACK);
		
		//for item1 - RANKING  
		txtValue_8 = (StyledText) getGridEditor(allowableGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT);
		
		GridItem item2 = new GridItem(allowableGrid.getGrid(), SWT.NONE);
		item2.setText(0, "Lashing Force");
		item2.setText(1, "");
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			item2.setText(2, "kn");
		}else{
			item2.setText(2, "kton");
		}
		
		item2.setBackground(0, SharedColors.COLOR_215_219_218);
		item2.setBackground(2, SharedColors.COLOR_215_219_218);
		item2.setForeground(0, SharedColors.COLOR_BLACK);		
		item2.setForeground(2, SharedColors.COLOR_BLACK);
		
		//for item2 - LASHINGFORCE
		txtValue_10 = (StyledText) getGridEditor(allowableGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT);
		
		GridItem item3 = new GridItem(allowableGrid.getGrid(), SWT.NONE);
		item3.setText(0, "Tension Force");
		item3.setText(1, "");
		// For most codes this row is relabelled and its editor, txtValue_12, holds the lifting
		// force; for "KR" or empty it holds the tension force.
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			item3.setText(0, "Lifting Force");
			item3.setText(2, "kn");
		}else{
			item3.setText(2, "kton");
		}
		
		item3.setBackground(0, SharedColors.COLOR_215_219_218);
		item3.setBackground(2, SharedColors.COLOR_215_219_218);
		item3.setForeground(0, SharedColors.COLOR_BLACK);	
		item3.setForeground(2, SharedColors.COLOR_BLACK);	
		
		//for item3 - TENSION FORCE
		txtValue_12 = (StyledText) getGridEditor(allowableGrid.getGrid(), item3, 1, EDIT_TYPE.TEXT);
		
		GridItem item4 = new GridItem(allowableGrid.getGrid(), SWT.NONE);
		item4.setText(0, "Compressive Force(Bottom)");
		item4.setText(1, "");
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			item4.setText(2, "kn");
		}else{
			item4.setText(2, "kton");
		}
		
		item4.setBackground(0, SharedColors.COLOR_215_219_218);
		item4.setBackground(2, SharedColors.COLOR_215_219_218);
		item4.setForeground(0, SharedColors.COLOR_BLACK);		
		item4.setForeground(2, SharedColors.COLOR_BLACK);					

		txtValue_14 = (StyledText) getGridEditor(allowableGrid.getGrid(), item4, 1, EDIT_TYPE.TEXT);
		
		GridItem item5 = new GridItem(allowableGrid.getGrid(), SWT.NONE);
		item5.setText(0, "Corner post Load");
		item5.setText(1, "");
		if(!"KR".equals(Regi) && !"".equals(Regi)){
			item5.setText(2, "kn");
		}else{
			item5.setText(2, "kton");
		}
		
		item5.setBackground(0, SharedColors.COLOR_215_219_218);
		item5.setBackground(2, SharedColors.COLOR_215_219_218);
		item5.setForeground(0, SharedColors.COLOR_BLACK);	
		item5.setForeground(2, SharedColors.COLOR_BLACK);		
		
		//for item5 - CORNER POST
		txtValue_16 = (StyledText) getGridEditor(allowableGrid.getGrid(), item5, 1, EDIT_TYPE.TEXT);
		
		// The Shear Force row and txtValue_18 exist only for "KR" or empty, the same branch in
		// which SetDefaultData and GetItemText use that field.
		if("KR".equals(Regi) || "".equals(Regi)){
			GridItem item6 = new GridItem(allowableGrid.getGrid(), SWT.NONE);
			item6.setText(0, "Shear Force");
			item6.setText(1, "");
			item6.setText(2, "");
			
			item6.setBackground(0, SharedColors.COLOR_215_219_218);
			item6.setBackground(2, SharedColors.COLOR_215_219_218);
			item6.setForeground(0, SharedColors.COLOR_BLACK);	
			item6.setForeground(2, SharedColors.COLOR_BLACK);			
			
			txtValue_18 = (StyledText) getGridEditor(allowableGrid.getGrid(), item6, 1, EDIT_TYPE.TEXT);
		}
	}

	/**
	 * Creates the Twistlock(Wind) section of the UI.
	 * 
	 * @param parent
	 *            The parent composite on which the twistlock grid will be
	 *            created.
	 */
	private void initTwistlockGrid(Composite parent) {

		// Single-row grid holding the wind speed editor, txtValue_21, which is read and written
		// for every classification.
		twistLockGrid = new ProfileGridTableViewer(parent, SWT.BORDER, false);

		Grid grid = twistLockGrid.getGrid();
		grid.setCellHeaderSelectionBackground(COLOR_146_148_150);

		int[] widths = new int[] { 110, 130, 110 };
		String[] titles = new String[] { "", "", "Wind Speed", };
		int[] alignments = new int[] { SWT.LEFT, SWT.CENTER, SWT.LEFT };
		twistLockGrid.setTitleWidth(widths);
		twistLockGrid.setTitleColumns(titles);
		twistLockGrid.setColumnsAlign(alignments);
		twistLockGrid.SetPrevColspan(widths.length - 1);
		twistLockGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item1 = new GridItem(twistLockGrid.getGrid(), SWT.NONE);
		item1.setText(0, "Wind Speed");
		item1.setText(1, "");
		item1.setText(2, "m/sec");
		
		item1.setBackground(0, SharedColors.COLOR_215_219_218);
		item1.setBackground(2, SharedColors.COLOR_215_219_218);
		item1.setForeground(0, SharedColors.COLOR_BLACK);	
		item1.setForeground(2, SharedColors.COLOR_BLACK);

		txtValue_21 = (StyledText) getGridEditor(twistLockGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT);

	}

}
