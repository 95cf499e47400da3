/*
 * Presents the current vessel's Particular record, read from
 * DataManager.getMyVessel().getPVesselDTO(), as a scrollable form of grid tables with text and
 * combo editors, and writes edits back into that same shared instance. AddListeners wraps each
 * text field in a StyledTexts entry, and the order of styledTextlist drives focus movement, import
 * row mapping and clearing. Single values reach the model through SetValue on Enter, Tab or a
 * click into another field, and whole groups through the set* methods on save. The get* methods
 * copy the model back into every field. Saving first validates the three required fields, then
 * saves to the open file or runs save-as.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.action.SaveAsVesselAction;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.grid.ProfileGridTableViewer;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.stability.Particular;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;

/**
 * Each caption constant below is used twice: as the caption in its grid row and, for registered
 * text fields, as the name an imported row must carry in its first cell. Changing a caption
 * therefore changes which import files are accepted.
 */
public class ParticularView extends AbstractView {

	/** Draft mark information */
	private final static String AFTER_MARK = "After Mark";

	private final static String MID_MARK = "Mid Mark";

	private final static String FORWARD_MARK = "Forward Mark";

	private final static String DRAFT_MARK_INFORMATION = "Draft Mark Information";

	/** Tonnage information */
	private final static String NET_TONNAGE = "Net Tonnage";

	private final static String GROSS_TONNAGE = "Gross Tonnage";

	private final static String PANAMA_VISIBILITY = "Panama Visibility";

	private final static String SUEZ_VISIBILITY = "SUEZ Visibility";

	private final static String IMO_VISIBILITY = "IMO Visibility";

	private final static String F_P_F_E = "Fore Peak - Fore End";

	private final static String AIR_DRAFT_DISTANCE = "Air Draft Distance from A.P";

	private final static String VIEW_POINT_HEIGHT = "View Point Height above B.L";

	private final static String VIEW_POINT_DISTANCE = "View Point Distance from A.P";

	private final static String ANTENNA_HEIGHT = "Antenna Height";

	/** Load line table information */
	private final static String WINTER_SW = "Winter SW";

	private final static String WINTER_FW = "Winter FW";

	private final static String SUMMER_SW = "Summer SW";

	private final static String SUMMER_FW = "Summer FW";

	private final static String TROPICAL_SW = "Tropical SW";

	private final static String TROPICAL_FW = "Tropical FW";

	private final static String VCG = "VCG";

	private final static String LCG_FROM_MID_SHIP = "LCG(From MidShip)";

	private final static String LIGHT_WEIGHT = "Light Weight";

	private final static String DEADWEIGHT = "Deadweight";

	private final static String DISPLACEMENT = "Displacement";

	private final static String HORIZONTAL_DISTANCE_FROM_AP_TO_PROPELLER_BLADE_TIP = "Horizontal distance from AP to propeller blade tip";

	private final static String VERTICAL_DISTANCE_FROM_KEEL_TO_SHAFT_CENTER = "Vertical distance from keel to shaft center";

	private final static String PROPELLER_DIAMETER = "Propeller Diameter";

	/** Principal dimensions */
	private final static String DEPTH = "Depth";

	private final static String BREADTH = "Breadth";

	private final static String LBP = "LBP";

	private final static String LOA = "LOA";

	/** General information */
	private final static String KEEL_DEPTH = "Keel Depth";

	private final static String CLASSIFICATION2 = "Classification2";

	private final static String CLASSIFICATION = "Classification";

	private final static String SERVICE_SPEED = "Service Speed";

	private final static String SHIP_BUILDER = "Ship Builder";

	/**
	 * The import name registered for txtLlyodsNo in AddListeners is "Llyods No." with a trailing
	 * period, so import rows must use that spelling rather than this caption.
	 */
	private final static String HULL_NO = "Llyods No";

	private final static String OPERATOR = "Operator";

	private final static String CAPACITY = "Capacity";

	private final static String SHIP_S_SPACE = "Ship's space";

	private final static String NATIONALITY = "Nationality";

	/**
	 * The trailing " *" matches the "( * : essential item )" note above the general table and is
	 * part of the import name. isRequire decides requiredness by widget identity, not by this
	 * marker.
	 */
	private final static String CALL_SIGN = "Call Sign *";
	
	private final static String CB = "Block Coefficient";
	
	private final static String VESSEL_REMARK = "Vessel Remark";

	private final static String VESSEL_NAME = "Vessel Name *";

	private final static String VESSEL_LOCAL_NAME = "Local Name";

	private final static String VESSEL_CODE = "Vessel Code *";

	/**
	 * Identifier of this view. TITLE is passed to the Excel export and import helpers in
	 * AbstractView.
	 */
	public static final String ID = "com.evratia.client.define.view.general.ParticularView";

	public static final String TITLE = "Vessel Particular";
	
	/**
	 * Every StyledText field declared here is registered in styledTextlist by AddListeners, 45 in
	 * all. That registration gives each field input filtering, commit on Enter or Tab, and a place
	 * in the import order.
	 */
	private StyledText txtVesselCode;
	private StyledText txtVesselName;
	private StyledText txtVesselLocalName;
	private StyledText txtCallSign;
	private StyledText txtNationality;
	private StyledText txtOperator;
	/**
	 * Read-only combo whose selection index indexes ProfileConstant.SHIP_TYPE, so its items must
	 * stay in that array's order; AddShipType fills them that way.
	 */
	private CCombo cboShipType;
	/**
	 * These three names caption the combo rows. They are also the only first-cell names
	 * CheckImportedList accepts that do not belong to a registered text field.
	 */
	private final String comboName = "Ship Type";
	private final String classificationName = "Classification";
	private final String classificationName2 = "Classification2";
	/**
	 * Both classification combos are filled from ProfileConstant.CLASS_ID, and a selection index
	 * maps back into that same array.
	 */
	private CCombo cboClassification;
	private CCombo cboClassification2;
	private StyledText txtShipClass;
	
	private StyledText txtLoa;
	private StyledText txtLbp;
	private StyledText txtBreadth;
	private StyledText txtDepth;
	
	private StyledText txtCapacity;
	private StyledText txtLlyodsNo;
	private StyledText txtShipBuilder;
	private StyledText txtServiceSpeed;
	
	private StyledText txtFwdMark;
	private StyledText txtMidMark;
	private StyledText txtAftMark;
	
	private StyledText txtGrossTonnage;
	private StyledText txtNetTonnage;
	
	private StyledText txtTropicalFw;
	private StyledText txtTropicalSw;
	private StyledText txtSummerFw;
	private StyledText txtSummerSw;
	private StyledText txtWinterFw;
	private StyledText txtWinterSw;
	
	private StyledText txtAntennaHeight;
	private StyledText txtVpDist;
	private StyledText txtVpHeight;
	private StyledText txtAirDraft;
	private StyledText txtImoVisibility;
	private StyledText txtFpFe;
	private StyledText txtSuezVisibility;
	private StyledText txtPanamaVisibility;
	
	private StyledText txtLightWeight;
	private StyledText txtLcg;
	private StyledText txtVcg;
	private StyledText txtDisplacement;
	private StyledText txtDeadWeight;
	
	private StyledText txtDiameter;
	private StyledText txtVerticalDistance;
	private StyledText txtHorizontalDistance;
	private StyledText txtKeelDepth;
	private StyledText txtCB;
	private StyledText txtVesselRemark;
	
	/**
	 * One grid viewer per section. The shell of generalGrid also parents the warning and
	 * information dialogs this view opens.
	 */
	private ProfileGridTableViewer generalGrid;
	private ProfileGridTableViewer dimensionGrid;
	private ProfileGridTableViewer draftMarkGrid;
	private ProfileGridTableViewer tonnageGrid;
	private ProfileGridTableViewer visibilityGrid;
	private ProfileGridTableViewer loadLineGrid;
	private ProfileGridTableViewer lightweightGrid;
	private ProfileGridTableViewer capacityGrid;
	private ProfileGridTableViewer propellerGrid;
	
	/**
	 * Input patterns. The verify listener in AddListeners matches each inserted piece of text
	 * against the whole pattern. isValidCheck picks its parse rule by comparing the pattern string
	 * with these fields, so a field's pattern must be one of these exact strings for numeric
	 * checking to apply.
	 */
	private final String numFloat = "[\\d.-]*";
	/**
	 * Example: typing "-" into a field with this pattern is refused because "-" is outside [\d.],
	 * while pasting "12.5" is accepted. "1.2.3" also passes the filter, since it holds only digits
	 * and dots, and is rejected later by parsing.
	 */
	private final String numFloatPosi = "[\\d.]*";
	private final String numAlpha = "[\\w\\s-_,]*";
	private final String numInt = "[\\d-]*";
	private final String numIntPosi = "[\\d]*";
	
	/**
	 * The registered field that most recently lost focus. A mouse press in any registered field
	 * commits it through SetValue and then resets this to null.
	 */
	private StyledTexts lastText;
	private ArrayList list;
	/**
	 * Registered fields in a fixed order. nextFocus, the combo Tab handlers (indexes 5 and 10),
	 * CheckImportedList and clearMemory all depend on this order.
	 */
	private ArrayList<StyledTexts> styledTextlist = new ArrayList<StyledTexts>(); 
	/**
	 * Set by setGeneral when the model already had a non-empty vessel code that differs from the
	 * field. saveAction reads it to offer a file rename and clears it only after the user
	 * confirms.
	 */
	private boolean isChangedVesselCode;
	/**
	 * Content of the scrolled area. Focusing it takes focus away from the current field, which
	 * fires that field's focus-lost listeners.
	 */
	private Composite childComp;
	
	public ParticularView() {
	}
	
	/**
	 * Builds the form in a three-column grid. The general table spans the first row; principal
	 * dimensions, draft marks and tonnage fill the second; visibility, load line and a stacked
	 * lightweight-over-capacity column fill the third. The propeller table spans the fourth row,
	 * followed by an empty label and the center button. All editors must exist before AddListeners
	 * runs, since it wraps every field.
	 */
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		parent.setLayout(new FillLayout());
		
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);		
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		// A click on the scroll background moves focus to the content, so the field being edited
		// loses focus and its focus-lost handlers push values into the model.
		parentComp.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}
		});

		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		parent.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));		
		// Zero horizontal spacing, together with the negative indents several tables get below,
		// sets neighbouring tables edge to edge.
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 5;
		layout.marginLeft = 5;
		layout.marginTop = 0;
		layout.marginWidth = 0;
		childComp.setLayout(layout);
		
		Composite general = createGeneralTable(childComp);
		GridData generalData = new GridData();
		generalData.horizontalSpan = 3;
		generalData.verticalSpan = 1;
		general.setLayoutData(generalData);
		
		createDimensionTable(childComp);

		createDraftMarkTable(childComp);

		createTonnageTable(childComp);

		createVisibilityTable(childComp);
		
		Composite loadLine = createLoadLineTable(childComp);
		GridData loadLineData = new GridData();
		// Shifts the load line table one pixel left, onto the edge of the visibility table before
		// it.
		loadLineData.horizontalIndent = -1;
		loadLine.setLayoutData(loadLineData);
	
		// A one-column holder stacks the lightweight and capacity tables in the third cell of the
		// row, beside load line.
		Composite comp = new Composite(childComp , SWT.NONE);
		GridData gd_comp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_comp.horizontalIndent = -1;

		comp.setLayoutData(gd_comp);
		GridLayout layout2 = new GridLayout(1, false);
		layout2.marginHeight = 0;
		layout2.horizontalSpacing = 0;
		layout2.verticalSpacing = 0;
		layout2.marginLeft = 0;
		layout2.marginTop = 0;
		layout2.marginWidth = 0;
		comp.setLayout(layout2);
		
		createLightweightTable(comp);

		createCapacityTable(comp);

		Composite propeller = createPropellerTable(childComp);
		GridData propellerData = new GridData();
		propellerData.horizontalSpan = 3;
		propellerData.verticalSpan = 1;
		propeller.setLayoutData(propellerData);

		new Label(childComp, SWT.NONE);

		createCenterButton(childComp);
		
		// Only a vessel that already has a code gets that code written into the field and its
		// values shown before listeners are attached. getParticularItem runs again below for every
		// vessel.
		if(!NullChecker.isNullOrEmpty(DataManager.getMyVessel().getVesselCode())){
			txtVesselCode.setText(DataManager.getMyVessel().getVesselCode());
			getParticularItem();
		}

		// Registers this view with DataManager; dispose removes the registration.
		DataManager.setDataManagerListener(this);
		setSelectionListner(parent);
		// Must follow all create* calls. The StyledTexts constructor adds a listener to its field,
		// which would still be null if its table had not been built.
		AddListeners();
		
		// Packing first gives the content its preferred size, which the scrolled composite uses
		// when it is set as content.
		childComp.pack();
		parentComp.setContent(childComp);
		// Fills every field from the model once the listeners are in place.
		getParticularItem();
	}

	/**
	 * Builds the three-row propeller table. Its values are read and written with the general group
	 * (getGeneral and setGeneral), not with dimensions.
	 */
	private Composite createPropellerTable(Composite parent) {

		Composite propellerComp = new Composite(parent, SWT.NONE);
		propellerComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		propellerGrid = new ProfileGridTableViewer(propellerComp, SWT.BORDER, false);

		// Two columns: the caption column and the editor column titled "Propeller Information".
		// SetPrevColspan receives the number of columns before the titled one, here 1.
		int[] widths = { 411, 471 };

		String titles[] = { "", "Propeller Information" };

		int[] alignments = { SWT.LEFT, SWT.LEFT };

		propellerGrid.setTitleWidth(widths);
		propellerGrid.setTitleColumns(titles);
		propellerGrid.setColumnsAlign(alignments);
		propellerGrid.SetPrevColspan(widths.length - 1);
		propellerGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(propellerGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + PROPELLER_DIAMETER);
		item.setText(1, "");
		// Editor for column 1 of this row. The trailing "m" is passed as the unit string, as
		// "Ton", "Knt" and "Teu" are for other fields.
		txtDiameter = (StyledText) getGridEditor(propellerGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, "m");

		GridItem item1 = new GridItem(propellerGrid.getGrid(), SWT.NONE);
		item1.setText(0, "   " + VERTICAL_DISTANCE_FROM_KEEL_TO_SHAFT_CENTER);
		item1.setText(1, "");
		txtVerticalDistance = (StyledText) getGridEditor(propellerGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, "m");

		GridItem item2 = new GridItem(propellerGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   " + HORIZONTAL_DISTANCE_FROM_AP_TO_PROPELLER_BLADE_TIP);
		item2.setText(1, "");
		txtHorizontalDistance = (StyledText) getGridEditor(propellerGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT, "m");

		return propellerComp;
	}

	/**
	 * Builds the capacity table with displacement and deadweight plus one blank row, stacked below
	 * lightweight in the same holder.
	 */
	private void createCapacityTable(Composite parent) {
		Composite capacityComp = new Composite(parent, SWT.NONE);
		GridData gd_capacityComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_capacityComp.horizontalIndent = -1;
		gd_capacityComp.verticalIndent = 0;
		capacityComp.setLayoutData(gd_capacityComp);
		capacityComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		capacityGrid = new ProfileGridTableViewer(capacityComp, SWT.BORDER, false);

		int[] widths = { 140, 169 };
		String titles[] = { "", "Capacity Information" };
		int[] alignments = { SWT.LEFT, SWT.LEFT };

		capacityGrid.setTitleWidth(widths);
		capacityGrid.setTitleColumns(titles);
		capacityGrid.setColumnsAlign(alignments);
		capacityGrid.SetPrevColspan(widths.length - 1);
		capacityGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(capacityGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + DISPLACEMENT);
		item.setText(1, "");
		txtDisplacement = (StyledText) getGridEditor(capacityGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, "Ton");

		GridItem item1 = new GridItem(capacityGrid.getGrid(), SWT.NONE);
		item1.setText(0, "   " + DEADWEIGHT);
		item1.setText(1, "");
		txtDeadWeight = (StyledText) getGridEditor(capacityGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, "Ton");

		// Blank third row. The stacked lightweight and capacity tables hold seven data rows under
		// two titles, against eight data rows under one title in the visibility table.
		GridItem item2 = new GridItem(capacityGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   ");
		item2.setText(1, "");
	}

	/**
	 * Builds the lightweight table: weight in tons, then LCG and VCG in metres, then a blank
	 * spanning row.
	 */
	private void createLightweightTable(Composite parent) {

		Composite lightweightComp = new Composite(parent, SWT.NONE);
		GridData gd_lightweightComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lightweightComp.horizontalIndent = -1;
		gd_lightweightComp.verticalIndent = 0;
		lightweightComp.setLayoutData(gd_lightweightComp);
		lightweightComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		lightweightGrid = new ProfileGridTableViewer(lightweightComp, SWT.BORDER, false);

		int[] widths = { 140, 169 };

		String titles[] = { "", "Lightweight Information" };

		int[] alignments = { SWT.LEFT, SWT.LEFT };

		lightweightGrid.setTitleWidth(widths);
		lightweightGrid.setTitleColumns(titles);
		lightweightGrid.setColumnsAlign(alignments);
		// Only this table sets an explicit row height, 21.
		lightweightGrid.setRowHeight(21);
		lightweightGrid.SetPrevColspan(widths.length - 1);
		lightweightGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(lightweightGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + LIGHT_WEIGHT);
		item.setText(1, "");
		txtLightWeight = (StyledText) getGridEditor(lightweightGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, "Ton");

		GridItem item1 = new GridItem(lightweightGrid.getGrid(), SWT.NONE);
		item1.setText(0, "   " + LCG_FROM_MID_SHIP);
		item1.setText(1, "");
		txtLcg = (StyledText) getGridEditor(lightweightGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, "m");

		GridItem item2 = new GridItem(lightweightGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   " + VCG);
		item2.setText(1, "");
		txtVcg = (StyledText) getGridEditor(lightweightGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT, "m");

		// Blank row whose first cell spans both columns, padding the table to four rows.
		GridItem item3 = new GridItem(lightweightGrid.getGrid(), SWT.NONE);
		item3.setText(0, "   ");
		item3.setText(1, "");
		item3.setColumnSpan(0, 2);

	}

	/**
	 * Builds the load line table and returns it so createPartControl can apply its indent. Six
	 * draft rows (FW and SW for tropical, summer and winter) plus two blank rows make eight rows,
	 * the same count as the visibility table beside it.
	 */
	private Composite createLoadLineTable(Composite parent) {

		Composite loadLineComp = new Composite(parent, SWT.NONE);
		loadLineComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		loadLineGrid = new ProfileGridTableViewer(loadLineComp, SWT.BORDER, false);

		int[] widths = { 110, 139 };
		String titles[] = { "", "Load Line" };
		int[] alignments = { SWT.LEFT, SWT.LEFT };

		loadLineGrid.setTitleWidth(widths);
		loadLineGrid.setTitleColumns(titles);
		loadLineGrid.setColumnsAlign(alignments);
		loadLineGrid.SetPrevColspan(widths.length - 1);
		loadLineGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(loadLineGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + TROPICAL_FW);
		item.setText(1, "");
		txtTropicalFw = (StyledText) getGridEditor(loadLineGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, "m");

		GridItem item1 = new GridItem(loadLineGrid.getGrid(), SWT.NONE);
		item1.setText(0, "   " + TROPICAL_SW);
		item1.setText(1, "");
		txtTropicalSw = (StyledText) getGridEditor(loadLineGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, "m");

		GridItem item2 = new GridItem(loadLineGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   " + SUMMER_FW);
		item2.setText(1, "");
		txtSummerFw = (StyledText) getGridEditor(loadLineGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT, "m");

		GridItem item3 = new GridItem(loadLineGrid.getGrid(), SWT.NONE);
		item3.setText(0, "   " + SUMMER_SW);
		item3.setText(1, "");
		txtSummerSw = (StyledText) getGridEditor(loadLineGrid.getGrid(), item3, 1, EDIT_TYPE.TEXT, "m");

		GridItem item4 = new GridItem(loadLineGrid.getGrid(), SWT.NONE);
		item4.setText(0, "   " + WINTER_FW);
		item4.setText(1, "");
		txtWinterFw = (StyledText) getGridEditor(loadLineGrid.getGrid(), item4, 1, EDIT_TYPE.TEXT, "m");

		GridItem item5 = new GridItem(loadLineGrid.getGrid(), SWT.NONE);
		item5.setText(0, "   " + WINTER_SW);
		item5.setText(1, "");
		txtWinterSw = (StyledText) getGridEditor(loadLineGrid.getGrid(), item5, 1, EDIT_TYPE.TEXT, "m");

		GridItem item6 = new GridItem(loadLineGrid.getGrid(), SWT.NONE);
		item6.setText(0, "   ");
		item6.setText(1, "");
		item6.setColumnSpan(0, 2);

		GridItem item7 = new GridItem(loadLineGrid.getGrid(), SWT.NONE);
		item7.setText(0, "   ");
		item7.setText(1, "");
		item7.setColumnSpan(0, 2);

		return loadLineComp;
	}

	/**
	 * Builds the eight-row visibility table: antenna height, view point distance and height, air
	 * draft distance, fore peak to fore end, then the IMO, Suez and Panama visibility values.
	 */
	private void createVisibilityTable(Composite parent) {

		Composite visibilityComp = new Composite(parent, SWT.NONE);
		visibilityComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		visibilityGrid = new ProfileGridTableViewer(visibilityComp, SWT.BORDER, false);

		int[] widths = { 180, 140 };
		String titles[] = { "", "Visibility Information" };
		int[] alignments = { SWT.LEFT, SWT.LEFT };

		visibilityGrid.setTitleWidth(widths);
		visibilityGrid.setTitleColumns(titles);
		visibilityGrid.setColumnsAlign(alignments);
		visibilityGrid.SetPrevColspan(widths.length - 1);
		visibilityGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(visibilityGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + ANTENNA_HEIGHT);
		item.setText(1, "");
		txtAntennaHeight = (StyledText) getGridEditor(visibilityGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, "m");

		GridItem item1 = new GridItem(visibilityGrid.getGrid(), SWT.NONE);
		item1.setText(0, "   " + VIEW_POINT_DISTANCE);
		item1.setText(1, "");
		txtVpDist = (StyledText) getGridEditor(visibilityGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, "m");

		GridItem item2 = new GridItem(visibilityGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   " + VIEW_POINT_HEIGHT);
		item2.setText(1, "");
		txtVpHeight = (StyledText) getGridEditor(visibilityGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT, "m");

		GridItem item3 = new GridItem(visibilityGrid.getGrid(), SWT.NONE);
		item3.setText(0, "   " + AIR_DRAFT_DISTANCE);
		item3.setText(1, "");
		txtAirDraft = (StyledText) getGridEditor(visibilityGrid.getGrid(), item3, 1, EDIT_TYPE.TEXT, "m");

		GridItem item4 = new GridItem(visibilityGrid.getGrid(), SWT.NONE);
		item4.setText(0, "   " + F_P_F_E);
		item4.setText(1, "");
		txtFpFe = (StyledText) getGridEditor(visibilityGrid.getGrid(), item4, 1, EDIT_TYPE.TEXT, "m");

		GridItem item5 = new GridItem(visibilityGrid.getGrid(), SWT.NONE);
		item5.setText(0, "   " + IMO_VISIBILITY);
		item5.setText(1, "");
		txtImoVisibility = (StyledText) getGridEditor(visibilityGrid.getGrid(), item5, 1, EDIT_TYPE.TEXT, "m");

		GridItem item6 = new GridItem(visibilityGrid.getGrid(), SWT.NONE);
		item6.setText(0, "   " + SUEZ_VISIBILITY);
		item6.setText(1, "");
		txtSuezVisibility = (StyledText) getGridEditor(visibilityGrid.getGrid(), item6, 1, EDIT_TYPE.TEXT, "m");

		GridItem item7 = new GridItem(visibilityGrid.getGrid(), SWT.NONE);
		item7.setText(0, "   " + PANAMA_VISIBILITY);
		item7.setText(1, "");
		txtPanamaVisibility = (StyledText) getGridEditor(visibilityGrid.getGrid(), item7, 1, EDIT_TYPE.TEXT, "m");
	}

	/**
	 * Builds the tonnage table: gross and net tonnage plus two blank spanning rows. That makes
	 * four rows, like the dimension and draft mark tables in the same grid row.
	 */
	private void createTonnageTable(Composite parent) {

		Composite tonnageComp = new Composite(parent, SWT.NONE);
		GridData gd_tonnageComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Shifted two pixels left, one more than the draft mark table.
		gd_tonnageComp.horizontalIndent = -2;
		tonnageComp.setLayoutData(gd_tonnageComp);
		tonnageComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		tonnageGrid = new ProfileGridTableViewer(tonnageComp, SWT.BORDER, false);

		int[] widths = { 140, 169 };
		String titles[] = { "", "Tonnage Information" };
		int[] alignments = { SWT.LEFT, SWT.LEFT };

		tonnageGrid.setTitleWidth(widths);
		tonnageGrid.setTitleColumns(titles);
		tonnageGrid.setColumnsAlign(alignments);
		tonnageGrid.SetPrevColspan(widths.length - 1);
		tonnageGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(tonnageGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + GROSS_TONNAGE);
		item.setText(1, "");
		txtGrossTonnage = (StyledText) getGridEditor(tonnageGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, "Ton");

		GridItem item1 = new GridItem(tonnageGrid.getGrid(), SWT.NONE);
		item1.setText(0, "   " + NET_TONNAGE);
		item1.setText(1, "");
		txtNetTonnage = (StyledText) getGridEditor(tonnageGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, "Ton");

		GridItem item2 = new GridItem(tonnageGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   ");
		item2.setText(1, "");
		item2.setColumnSpan(0, 2);

		GridItem item3 = new GridItem(tonnageGrid.getGrid(), SWT.NONE);
		item3.setText(0, "   ");
		item3.setText(1, "");
		item3.setColumnSpan(0, 2);
	}

	/**
	 * Builds the draft mark table with forward, mid and after marks and one blank row, four rows
	 * in all.
	 */
	private void createDraftMarkTable(Composite parent) {

		Composite draftMarkComp = new Composite(parent, SWT.NONE);
		GridData gd_draftMarkComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_draftMarkComp.horizontalIndent = -1;
		draftMarkComp.setLayoutData(gd_draftMarkComp);
		draftMarkComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		draftMarkGrid = new ProfileGridTableViewer(draftMarkComp, SWT.BORDER, false);

		int[] widths = { 110, 139 };

		String titles[] = { "", "Draft Mark Information" };

		int[] alignments = { SWT.LEFT, SWT.LEFT };

		draftMarkGrid.setTitleWidth(widths);
		draftMarkGrid.setTitleColumns(titles);
		draftMarkGrid.setColumnsAlign(alignments);
		draftMarkGrid.SetPrevColspan(widths.length - 1);
		draftMarkGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(draftMarkGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + FORWARD_MARK);
		item.setText(1, "");
		txtFwdMark = (StyledText) getGridEditor(draftMarkGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, "m");

		GridItem item1 = new GridItem(draftMarkGrid.getGrid(), SWT.NONE);
		item1.setText(0, "   " + MID_MARK);
		item1.setText(1, "");
		txtMidMark = (StyledText) getGridEditor(draftMarkGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, "m");

		GridItem item2 = new GridItem(draftMarkGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   " + AFTER_MARK);
		item2.setText(1, "");
		txtAftMark = (StyledText) getGridEditor(draftMarkGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT, "m");

		GridItem item3 = new GridItem(draftMarkGrid.getGrid(), SWT.NONE);
		item3.setText(0, "   ");
		item3.setText(1, "");
		item3.setColumnSpan(0, 2);

	}

	/**
	 * Builds the four-row principal dimensions table (LOA, LBP, breadth, depth). Breadth is stored
	 * in the model as width.
	 */
	private void createDimensionTable(Composite parent) {
		Composite dimensionComp = new Composite(parent, SWT.NONE);
		dimensionComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		dimensionGrid = new ProfileGridTableViewer(dimensionComp, SWT.BORDER, false);

		int[] widths = { 180, 140 };
		String titles[] = { "", "Principal Dimensions" };
		int[] alignments = { SWT.LEFT, SWT.LEFT };

		dimensionGrid.setTitleWidth(widths);
		dimensionGrid.setTitleColumns(titles);
		dimensionGrid.setColumnsAlign(alignments);
		dimensionGrid.SetPrevColspan(widths.length - 1);
		dimensionGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(dimensionGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + LOA);
		item.setText(1, "");
		txtLoa = (StyledText) getGridEditor(dimensionGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, "m");

		GridItem item1 = new GridItem(dimensionGrid.getGrid(), SWT.NONE);
		item1.setText(0, "   " + LBP);
		item1.setText(1, "");
		txtLbp = (StyledText) getGridEditor(dimensionGrid.getGrid(), item1, 1, EDIT_TYPE.TEXT, "m");

		GridItem item2 = new GridItem(dimensionGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   " + BREADTH);
		item2.setText(1, "");
		txtBreadth = (StyledText) getGridEditor(dimensionGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT, "m");

		GridItem item3 = new GridItem(dimensionGrid.getGrid(), SWT.NONE);
		item3.setText(0, "   " + DEPTH);
		item3.setText(1, "");
		txtDepth = (StyledText) getGridEditor(dimensionGrid.getGrid(), item3, 1, EDIT_TYPE.TEXT, "m");
	}

	/**
	 * Builds the required-field note and the six-column general table. Rows alternate caption and
	 * editor cells: column 0 caption, 1 editor, 2 caption, 3 editor, 4 caption, 5 editor. In the
	 * first two rows the editor at column 3 spans three columns, and the remark row's editor spans
	 * five columns from column 1. Only the grid holder is returned, so the note composite keeps
	 * its own layout data.
	 */
	private Composite createGeneralTable(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		// The note is created before the grid, so it takes its own row above the table, aligned to
		// the end.
		comp.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 6, 1));
		comp.setSize(100, 50);
		comp.setBackground(ResourceColor.WHITE);
		Label lbl = new Label(comp, SWT.NONE);
		lbl.setBackground(ResourceColor.WHITE);
		lbl.setText("( * : essential item )  ");
		lbl.pack();

		Composite generalComp = new Composite(parent, SWT.NONE);
		generalComp.setLocation(0, 0);
		generalComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		generalGrid = new ProfileGridTableViewer(generalComp, SWT.BORDER, false);

		int[] widths = { 180, 140, 112, 140, 140, 168 };
		String titles[] = { "", "", "", "", "", "General Information" };
		int[] alignments = { SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT };

		generalGrid.setTitleWidth(widths);
		generalGrid.setTitleColumns(titles);
		generalGrid.setColumnsAlign(alignments);
		generalGrid.SetPrevColspan(widths.length - 1);
		generalGrid.getGrid().setCellSelectionEnabled(false);

		GridItem item = new GridItem(generalGrid.getGrid(), SWT.NONE);
		item.setText(0, "   " + VESSEL_CODE);
		item.setText(1, "");
		item.setText(2, "   " + VESSEL_NAME);
		// Cell 3 spans three columns so the vessel name editor covers columns 3 to 5.
		item.setColumnSpan(3, 3);
		txtVesselCode = (StyledText) getGridEditor(generalGrid.getGrid(), item, 1, EDIT_TYPE.TEXT);
		
		// Vessel codes are limited to 20 characters; AddListeners sets the same limit again.
		txtVesselCode.setTextLimit(20);
		txtVesselName = (StyledText) getGridEditor(generalGrid.getGrid(), item, 3, 3, EDIT_TYPE.TEXT);

		GridItem item2 = new GridItem(generalGrid.getGrid(), SWT.NONE);
		item2.setText(0, "   " + CALL_SIGN);
		item2.setText(1, "");
		item2.setText(2, "   " + VESSEL_LOCAL_NAME);
		item2.setColumnSpan(3, 3);

		txtCallSign = (StyledText) getGridEditor(generalGrid.getGrid(), item2, 1, EDIT_TYPE.TEXT);
		txtVesselLocalName = (StyledText) getGridEditor(generalGrid.getGrid(), item2, 3, 3, EDIT_TYPE.TEXT);

		GridItem item3 = new GridItem(generalGrid.getGrid(), SWT.NONE);
		item3.setText(0, "   " + comboName);
		item3.setText(1, "");
		item3.setText(2, "   " + NATIONALITY);
		item3.setText(3, "");
		item3.setText(4, "   " + SHIP_S_SPACE);
		item3.setText(5, "");

		// Created read-only through getGridEditorStyle, so only listed ship types can be chosen.
		cboShipType = (CCombo) getGridEditorStyle(generalGrid.getGrid(), item3, 1, EDIT_TYPE.COMBO, SWT.READ_ONLY);
		cboShipType.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Picking a type writes the matching SHIP_TYPE entry into the model at once and
				// clears any red invalid mark.
				if (cboShipType.getSelectionIndex() > -1) {
					DataManager.getMyVessel().getPVesselDTO().setShipType(ProfileConstant.SHIP_TYPE[cboShipType.getSelectionIndex()]);
					cboShipType.setBackground(ResourceManager.getColor(255, 255, 255));
				}
			}
		});

		// Fills the items and selects the first type. A vessel whose stored type matches no entry
		// therefore still shows the first entry, and setGeneral stores that first type on save.
		AddShipType();
		txtNationality = (StyledText) getGridEditor(generalGrid.getGrid(), item3, 3, EDIT_TYPE.TEXT);
		txtShipClass = (StyledText) getGridEditor(generalGrid.getGrid(), item3, 5, EDIT_TYPE.TEXT, "Teu");

		GridItem item4 = new GridItem(generalGrid.getGrid(), SWT.NONE);
		item4.setText(0, "   " + HULL_NO);
		item4.setText(1, "");
		item4.setText(2, "   " + CAPACITY);
		item4.setText(3, "");
		item4.setText(4, "   " + OPERATOR);
		item4.setText(5, "");

		txtLlyodsNo = (StyledText) getGridEditor(generalGrid.getGrid(), item4, 1, EDIT_TYPE.TEXT);
		txtCapacity = (StyledText) getGridEditor(generalGrid.getGrid(), item4, 3, EDIT_TYPE.TEXT);
		txtOperator = (StyledText) getGridEditor(generalGrid.getGrid(), item4, 5, EDIT_TYPE.TEXT, "   ");

		GridItem item5 = new GridItem(generalGrid.getGrid(), SWT.NONE);
		item5.setText(0, "   " + classificationName);
		item5.setText(1, "");
		item5.setText(2, "   " + SHIP_BUILDER);
		item5.setText(3, "");
		item5.setText(4, "   " + SERVICE_SPEED);
		item5.setText(5, "");

		cboClassification = (CCombo) getGridEditor(generalGrid.getGrid(), item5, 1, EDIT_TYPE.COMBO);
		cboClassification.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Selecting an entry writes CLASS_ID at that index into the model's classification
				// and resets the background to white.
				if (cboClassification.getSelectionIndex() > -1) {
					DataManager.getMyVessel().getPVesselDTO().setClassification(ProfileConstant.CLASS_ID[cboClassification.getSelectionIndex()]);
					cboClassification.setBackground(ResourceManager.getColor(255, 255, 255));
				}
			}
		});
		// Unlike AddShipType, AddClassification selects nothing. getGeneral later selects the
		// entry equal to the model value.
		AddClassification(cboClassification);
		txtShipBuilder = (StyledText) getGridEditor(generalGrid.getGrid(), item5, 3, EDIT_TYPE.TEXT);
		txtServiceSpeed = (StyledText) getGridEditor(generalGrid.getGrid(), item5, 5, EDIT_TYPE.TEXT, "Knt");

		GridItem item6 = new GridItem(generalGrid.getGrid(), SWT.NONE);
		item6.setText(0, "   " + CB);
		item6.setText(1, "");
		item6.setText(2, "   " + classificationName2);
		item6.setText(3, "");
		item6.setText(4, "   " + KEEL_DEPTH);
		item6.setText(5, "");

		// Uses the span overload with a span of 1, so the editor covers only column 1.
		txtCB = (StyledText) getGridEditor(generalGrid.getGrid(), item6, 1, 1, EDIT_TYPE.TEXT);
		cboClassification2 = (CCombo) getGridEditor(generalGrid.getGrid(), item6, 3, EDIT_TYPE.COMBO);
		cboClassification2.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (cboClassification2.getSelectionIndex() > -1) {
					DataManager.getMyVessel().getPVesselDTO().setClassification2(ProfileConstant.CLASS_ID[cboClassification2.getSelectionIndex()]);
					cboClassification2.setBackground(ResourceManager.getColor(255, 255, 255));
				}
			}
		});
		AddClassification(cboClassification2);
		txtKeelDepth = (StyledText) getGridEditor(generalGrid.getGrid(), item6, 5, EDIT_TYPE.TEXT, "m");

		GridItem item7 = new GridItem(generalGrid.getGrid(), SWT.NONE);
		item7.setText(0, "   " + VESSEL_REMARK);
		item7.setText(1, "");
		item7.setColumnSpan(1, 5);
		
		txtVesselRemark = (StyledText) getGridEditor(generalGrid.getGrid(), item7, 1, 5, EDIT_TYPE.TEXT);

		// Stops '+', '^' and both Enter keys from being typed into the remark. The commit handler
		// that AddListeners adds later still receives the Enter press, because setting doit only
		// cancels the key's own effect.
		txtVesselRemark.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if ("+".equals(String.valueOf(e.character)) || "^".equals(String.valueOf(e.character)) || e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					e.doit = false;
				}
			}

		});

		return generalComp;
	}

	/**
	 * Replaces the combo's items with every CLASS_ID entry in array order, which keeps selection
	 * indexes aligned with the array.
	 */
	private void AddClassification(CCombo cboClass) {
		cboClass.removeAll();
		for (int i = 0; i < ProfileConstant.CLASS_ID.length; i++) {
			cboClass.add(ProfileConstant.CLASS_ID[i]);
		}
	}

	/**
	 * Same fill as AddClassification for SHIP_TYPE, and additionally selects index 0.
	 */
	private void AddShipType() {
		cboShipType.removeAll();
		for (int i = 0; i < ProfileConstant.SHIP_TYPE.length; i++) {
			cboShipType.add(ProfileConstant.SHIP_TYPE[i]);
		}

		cboShipType.select(0);
	}

	/**
	 * Unregisters from DataManager before the part is torn down.
	 */
	public void dispose() {
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	/**
	 * viewへ表示
	 * 
	 */
	private void getParticularItem() {
		txtVesselCode.setText(txtVesselCode.getText().toUpperCase());
		// Reads the same Particular instance every other method edits, so the four get* calls show
		// the current model state, including values SetValue has just stored. Callers run this
		// after each commit so the edited field shows the stored value in its formatted form.
		Particular part = DataManager.getMyVessel().getPVesselDTO();

		getGeneral(part);
		getDimensions(part);
		getVesselWeight(part);
		getDraft(part);
	}

	/** General */
	private void getGeneral(Particular part) {
		// getGeneral fills the general table, the combos and the propeller values. Text values are
		// set directly; numbers go through the formatters: capacity df0, service speed df1, and
		// every other number here df2.
		txtVesselCode.setText(part.getVesselCode().trim());

		txtVesselName.setText(part.getVesselName());

		// Only the local name is passed through NullChecker.fixNullString before display.
		txtVesselLocalName.setText(NullChecker.fixNullString(part.getVesselLocalName()));

		txtCallSign.setText(part.getCallSign());

		txtNationality.setText(part.getNationality());

		txtCapacity.setText(df0.format(part.getMaxTeu()));

		txtShipClass.setText(part.getShipClass());

		txtOperator.setText(part.getOperator());

		txtLlyodsNo.setText(part.getLoydCode());

		txtShipBuilder.setText(part.getShipBuilder());

		txtServiceSpeed.setText(df1.format(part.getServiceSpeed()));

		// Each combo is selected by finding the model string in its constant array. When no entry
		// matches, the combo keeps its current selection.
		for (int i = 0; i < ProfileConstant.CLASS_ID.length; i++) {
			if (ProfileConstant.CLASS_ID[i].equals(part.getClassification())) {
				cboClassification.select(i);
				break;
			}
		}

		for (int i = 0; i < ProfileConstant.CLASS_ID.length; i++) {
			if (ProfileConstant.CLASS_ID[i].equals(part.getClassification2())) {
				cboClassification2.select(i);
				break;
			}
		}
		
		txtDiameter.setText(df2.format(part.getPpDiameter()));

		txtVerticalDistance.setText(df2.format(part.getPpCenterDist2Keel()));

		txtHorizontalDistance.setText(df2.format(part.getPpDist2Ap()));
		
		for (int i = 0; i < ProfileConstant.SHIP_TYPE.length; i++) {
			if (ProfileConstant.SHIP_TYPE[i].equals(part.getShipType())) {
				cboShipType.select(i);
				break;
			}
		}

		txtKeelDepth.setText(df2.format(part.getKeelDepth()));
		txtCB.setText(df2.format(part.getBlockCoefficient()));
		txtVesselRemark.setText(part.getVesselRemark());
	}
	
	/** Dimensions */
	private void getDimensions(Particular part) {

		// Besides the four principal dimensions, this group fills the visibility table values.
		txtLoa.setText(df2.format(part.getLoa()));
		
		txtLbp.setText(df2.format(part.getLbp()));
		
		txtBreadth.setText(df2.format(part.getWidth()));
		
		txtDepth.setText(df2.format(part.getDepth()));
		
		txtAntennaHeight.setText(df2.format(part.getAntennaHeight()));
		
		txtVpDist.setText(df2.format(part.getVpDistance()));
		
		txtVpHeight.setText(df2.format(part.getVpHeight()));
		
		txtAirDraft.setText(df2.format(part.getAirDraft()));
		
		txtFpFe.setText(df2.format(part.getFp2fe()));
		
		txtImoVisibility.setText(df2.format(part.getVisbilityIMO()));
		
		txtSuezVisibility.setText(df2.format(part.getVisbilitySuez()));
		
		txtPanamaVisibility.setText(df2.format(part.getVisbilityPanama()));
	}

	/**
	 * vessel Weight
	 * 
	 * @param part
	 */
	private void getVesselWeight(Particular part) {
		// Tonnage, lightweight and capacity values, all formatted with df2.
		txtGrossTonnage.setText(df2.format(part.getGrossTon()));
		txtNetTonnage.setText(df2.format(part.getNetTon()));
		txtLightWeight.setText(df2.format(part.getLightWgt()));
		txtLcg.setText(df2.format(part.getLightLcg()));
		txtVcg.setText(df2.format(part.getLightVcg()));
		txtDisplacement.setText(df2.format(part.getDisplacement()));
		txtDeadWeight.setText(df2.format(part.getDeadWeight()));
	}

	/** Draft */
	private void getDraft(Particular part) {
		// Draft marks and the load line table. FW fields map to the model's Harbor drafts and SW
		// fields to its Sea drafts.
		txtFwdMark.setText(df2.format(part.getFwdDraftMark()));
		txtMidMark.setText(df2.format(part.getMidDraftMark()));
		txtAftMark.setText(df2.format(part.getAftDraftMark()));
		txtTropicalFw.setText(df2.format(part.getTropicalDraftHarbor()));
		txtTropicalSw.setText(df2.format(part.getTropicalDraftSea()));
		txtSummerFw.setText(df2.format(part.getSummerDraftHarbor()));
		txtSummerSw.setText(df2.format(part.getSummerDraftSea()));
		txtWinterFw.setText(df2.format(part.getWinterDraftHarbor()));
		txtWinterSw.setText(df2.format(part.getWinterDraftSea()));
	}

	/**
	 * setGeneral
	 * 
	 * @param part
	 */
	private void setGeneral(Particular part) {

		// 船コードが変更された場合
		if(!"".equals(part.getVesselCode()) && !part.getVesselCode().equals(txtVesselCode.getText())) {
			// Example: a model code "ABC" with field text "ABD" sets the flag. A model code of ""
			// never sets it, and matching codes leave a flag set earlier unchanged.
			isChangedVesselCode = true;
		}
		
		// Carriage returns and line feeds are removed from the code, the names and the call sign,
		// so pasted "AB\r\nC" is stored as "ABC". The other text fields are stored as typed.
		part.setVesselCode(txtVesselCode.getText().replaceAll("\\r", "").replaceAll("\\n", ""));

		part.setVesselName(txtVesselName.getText().replaceAll("\\r", "").replaceAll("\\n", ""));

		part.setVesselLocalName(txtVesselLocalName.getText().replaceAll("\\r", "").replaceAll("\\n", ""));

		part.setCallSign(txtCallSign.getText().replaceAll("\\r", "").replaceAll("\\n", ""));

		part.setNationality(txtNationality.getText());

		// Numeric fields are converted through nvl before being stored.
		part.setMaxTeu(nvl(txtCapacity.getText()));

		// Stores the combos' displayed text. The ship type is then replaced below with the value
		// at the selection index.
		part.setShipType(cboShipType.getText());
		part.setClassification(cboClassification.getText());
		part.setClassification2(cboClassification2.getText());
		part.setShipClass(txtShipClass.getText());
		part.setOperator(txtOperator.getText());
		part.setLoydCode(txtLlyodsNo.getText());
		part.setShipBuilder(txtShipBuilder.getText());
		part.setServiceSpeed(nvl(txtServiceSpeed.getText()));
		part.setPpDiameter(nvl(txtDiameter.getText()));
		part.setPpCenterDist2Keel(nvl(txtVerticalDistance.getText()));
		part.setPpDist2Ap(nvl(txtHorizontalDistance.getText()));
		part.setClassification(cboClassification.getText());
		
		// With no selection the ship type becomes an empty string rather than the displayed text.
		if (cboShipType.getSelectionIndex() > -1) {
			part.setShipType(ProfileConstant.SHIP_TYPE[cboShipType.getSelectionIndex()]);
		} else {
			part.setShipType("");
		}

		part.setKeelDepth(nvl(txtKeelDepth.getText()));
		part.setBlockCoefficient(nvl(txtCB.getText()));
		part.setVesselRemark(txtVesselRemark.getText());
		
		
	}

	/**
	 * setDimensions
	 * 
	 * @param part
	 */
	private void setDimensions(Particular part) {
		// Copies the dimension and visibility fields into the model, mirroring getDimensions.
		part.setLoa(nvl(txtLoa.getText()));
		part.setLbp(nvl(txtLbp.getText()));
		part.setWidth(nvl(txtBreadth.getText()));
		part.setDepth(nvl(txtDepth.getText()));
		part.setAntennaHeight(nvl(txtAntennaHeight.getText()));
		part.setVpDistance(nvl(txtVpDist.getText()));
		part.setVpHeight(nvl(txtVpHeight.getText()));
		part.setAirDraft(nvl(txtAirDraft.getText()));
		part.setFp2fe(nvl(txtFpFe.getText()));
		part.setVisbilityIMO(nvl(txtImoVisibility.getText()));
		part.setVisbilitySuez(nvl(txtSuezVisibility.getText()));
		part.setVisbilityPanama(nvl(txtPanamaVisibility.getText()));
	}

	/**
	 * setVesselWeight
	 * 
	 * @param part
	 */
	private void setVesselWeight(Particular part) {
		// Copies tonnage, lightweight and capacity fields into the model, mirroring
		// getVesselWeight.
		part.setGrossTon(nvl(txtGrossTonnage.getText()));
		part.setNetTon(nvl(txtNetTonnage.getText()));
		part.setLightWgt(nvl(txtLightWeight.getText()));
		part.setLightLcg(nvl(txtLcg.getText()));
		part.setLightVcg(nvl(txtVcg.getText()));
		part.setDisplacement(nvl(txtDisplacement.getText()));

		// The deadweight is read from the field like the other weights, so text typed without
		// Enter or Tab is saved too.
		part.setDeadWeight(nvl(txtDeadWeight.getText()));

	}

	/**
	 * setDraft
	 * 
	 * @param part
	 */
	private void setDraft(Particular part) {
		// Copies draft marks and load line drafts into the model, FW to Harbor and SW to Sea.
		part.setFwdDraftMark(nvl(txtFwdMark.getText()));
		part.setMidDraftMark(nvl(txtMidMark.getText()));
		part.setAftDraftMark(nvl(txtAftMark.getText()));
		part.setTropicalDraftHarbor(nvl(txtTropicalFw.getText()));
		part.setTropicalDraftSea(nvl(txtTropicalSw.getText()));
		part.setSummerDraftHarbor(nvl(txtSummerFw.getText()));
		part.setSummerDraftSea(nvl(txtSummerSw.getText()));
		part.setWinterDraftHarbor(nvl(txtWinterFw.getText()));
		part.setWinterDraftSea(nvl(txtWinterSw.getText()));
	}

	/**
	 * After the base class handles focus, gives it to the content composite.
	 */
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}

	/**
	 * Printing does nothing in this view.
	 */
	@Override
	public void printAction() {
	}

	/**
	 * Saves in three steps. First the three required fields must be valid; then every field is
	 * copied into the shared Particular and the vessel code into DataManager; then the data is
	 * written. With a file open, it first offers to copy that file to <code>.cvp in the same
	 * folder when the vessel code changed. Without an open file it runs SaveAsVesselAction and
	 * reports success unless that action flagged an error.
	 */
	@Override
	public boolean saveAction() {

		// saveAction itself writes nothing to the model before this check, so an invalid required
		// field returns before any copying.
		if (!isValidAll()) {
			return false;
		}
		final Particular part = DataManager.getMyVessel().getPVesselDTO();

		// setGeneral must run before the code is copied to DataManager, because it reads the
		// fields into part and compares the old model code to set isChangedVesselCode.
		setGeneral(part);
		DataManager.getMyVessel().setVesselCode(part.getVesselCode());

		setDimensions(part);		
		setVesselWeight(part);
		setDraft(part);
		
		// Activator.cvpFileFullName holds the path of the open file. A null or empty value sends
		// the save to the save-as branch.
		if (Activator.cvpFileFullName != null && !Activator.cvpFileFullName.equals("")) {
			
			String vCode = txtVesselCode.getText();
			// The rename question is asked only when setGeneral saw the code change. Any answer
			// other than Confirm skips the copy but still saves to the current file, and the flag
			// stays set for the next save.
			if (isChangedVesselCode) {
				MessageDialog dialog = new MessageDialog(	getSite().getShell(),
															"Save Confirmation",
															null, Messages.ChangeVesselFileName, 
															MessageDialog.QUESTION_WITH_CANCEL, 
															new String[] { "Confirm", "Cancel" }, 0); 
				int ret = dialog.open();
				// Confirm is button index 0 in the dialog's button array.
				if (ret == 0) {
					String newFile = vCode + ".cvp";
					// 現在開いているCVPファイルのフルパス
					int idx = Activator.cvpFileFullName.lastIndexOf(File.separator);
					// Keeps the folder of the open file up to its last separator. Example:
					// C:\ships\OLD.cvp with code NEW gives C:\ships\NEW.cvp. With no separator idx
					// is -1 and the result is just NEW.cvp.
					newFile = Activator.cvpFileFullName.substring(0, idx+1) + newFile;

					// 新しいファイルとファイル名と船名が違っていた場合
					if (!Activator.cvpFileFullName.equals(newFile)) {
						// ファイルコピー
						cvpFileCopy(Activator.cvpFileFullName, newFile);
						// コピー後、ファイル編集する
						Activator.cvpFileFullName = newFile;
					}
					// Cleared on confirmation whether or not a copy was made. Equal paths mean the
					// open file already carries the new code's name.
					isChangedVesselCode = false;
				}
			}
			// すでにOPEN済みのCVP　→そのまま保存
			return super.saveAction();
			
		} else {
			
			// 新規作成扱い
			SaveAsVesselAction sav = new SaveAsVesselAction();
			sav.run();
			// ダイアログでcancelされた場合false
			return !sav.isError_status();
		}
	}

	/**
	 * Copies the whole source file to the target path with FileChannel.transferTo;
	 * FileOutputStream replaces any existing target content. A source that cannot be opened or an
	 * I/O error is only printed, and saveAction switches to the new name either way.
	 */
	private void cvpFileCopy(String cvpFileFullName, String newFile) {

		try {
			FileInputStream inputStream = new FileInputStream(cvpFileFullName);
			FileOutputStream outputStream = new FileOutputStream(newFile);
			FileChannel fcIn = inputStream.getChannel();
			FileChannel fcOut = outputStream.getChannel();
	
			try {
				long size = fcIn.size();
				fcIn.transferTo(0, size, fcOut);
	
				fcOut.close();
				fcIn.close();
				outputStream.close();
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thin wrapper over isValidCheck, used by SetValue for required fields.
	 */
	private boolean isValid(StyledTexts text) {
		boolean bValid = true;
		bValid = isValidCheck(text);
		return bValid;
	}
	
	/**
	 * Checks only the three required fields (code, name, call sign), in styledTextlist order. At
	 * the first invalid one it focuses that field, warns with its import name (for example "Vessel
	 * Name * is not valid.") and returns false. Optional numeric fields are not parsed here.
	 */
	private boolean isValidAll() {

		String temp = "";
		for (int i = 0; i < styledTextlist.size(); i++) {
			if (isRequire(styledTextlist.get(i))) {
				if (!isValidCheck(styledTextlist.get(i))) {
					temp = styledTextlist.get(i).getValueName() + " is not valid.";
					styledTextlist.get(i).getText().setFocus();
					MessageDialog.openWarning(generalGrid.getGrid().getShell(), "Warning", temp);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Reloads the code field from DataManager's vessel code and refreshes all four groups from its
	 * Particular, as getParticularItem does without the upper-casing step.
	 */
	@Override
	public void changeVesselCode() {
		
		txtVesselCode.setText(DataManager.getMyVessel().getVesselCode());
		Particular part = DataManager.getMyVessel().getPVesselDTO();

		getGeneral(part);
		getDimensions(part);
		getVesselWeight(part);
		getDraft(part);
	}

	/**
	 * Left empty; the model reset used by import is in clearMemory.
	 */
	@Override
	public void clearAction() {
	}

	/**
	 * Resets the listed model fields to empty strings or 0, refreshes the form from them, then
	 * blanks every registered text field, so the form shows empty fields rather than formatted
	 * zeros. The final loop does not touch the combos, and with empty model strings getGeneral
	 * finds no match, so the combos keep their selections.
	 */
	public void clearMemory() {

		Particular part = DataManager.getMyVessel().getPVesselDTO();
		part.setVesselCode("");
		part.setVesselName("");
		part.setVesselLocalName("");
		part.setCallSign("");
		part.setNationality("");
		part.setMaxTeu(0);
		part.setShipClass("");
		part.setOperator("");
		part.setHullNumber("");
		part.setLoydCode("");
		part.setShipBuilder("");
		part.setServiceSpeed(0);
		part.setClassification("");
		part.setClassification2("");
		part.setKeelDepth(0);
		part.setLoa(0);
		part.setLbp(0);
		part.setWidth(0);
		part.setDepth(0);
		part.setFwdDraftMark(0);
		part.setMidDraftMark(0);
		part.setAftDraftMark(0);
		part.setGrossTon(0);
		part.setNetTon(0);
		part.setAntennaHeight(0);
		part.setVpDistance(0);
		part.setVpHeight(0);
		part.setAirDraft(0);
		part.setVisbilityIMO(0);
		part.setVisbilitySuez(0);
		part.setVisbilityPanama(0);
		part.setTropicalDraftHarbor(0);
		part.setTropicalDraftSea(0);
		part.setSummerDraftHarbor(0);
		part.setSummerDraftSea(0);
		part.setWinterDraftHarbor(0);
		part.setWinterDraftSea(0);
		part.setLightWgt(0);
		part.setLightLcg(0);
		part.setLightVcg(0);
		part.setDisplacement(0);
		part.setDeadWeight(0);
		part.setPpDiameter(0);
		part.setPpCenterDist2Keel(0);
		part.setPpDist2Ap(0);
		
		getGeneral(part);
		getDimensions(part);
		getVesselWeight(part);
		getDraft(part);
		
		for (int i = 0; i < styledTextlist.size(); i++) {
			styledTextlist.get(i).getText().setText("");
		}
	}

	@Override
	public void excelAction() {
		// Delegates Excel export to AbstractView under TITLE.
		super.ExcelAction(TITLE);
	}

	@Override
	public void CSVAction() {
		// Delegates CSV export to AbstractView under TITLE.
		super.CSVAction(TITLE);
	}

	/**
	 * Reads rows from an Excel file and passes them to CheckImportedList with isExcel true. On a
	 * read error the error dialog is followed by the no-contents warning, because list stays null.
	 */
	@Override
	public void excelImportAction() {
		ArrayList<String[]> list = null;

		try {
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(generalGrid.getGrid().getShell(), Messages.Warning, Messages.CantOpenExcelFile);
		} catch (IOException e) {
			MessageDialog.openError(generalGrid.getGrid().getShell(), Messages.Warning, Messages.CantOpenExcelFile);
		}
		if (list == null) {
			MessageDialog.openWarning(generalGrid.getGrid().getShell(), Messages.Warning, Messages.NoContentsFile);
		} else {
			CheckImportedList(list, true);
		}
	}

	/**
	 * Same flow as the Excel import but with the CSV reader; isExcel false only changes the
	 * success message.
	 */
	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;

		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(generalGrid.getGrid().getShell(), Messages.Warning, Messages.CantOpenCSVFile);
		}
		if (list == null) {
			MessageDialog.openWarning(generalGrid.getGrid().getShell(), Messages.Warning, Messages.NoContentsFile);
		} else {
			CheckImportedList(list, false);
		}
	}

	/**
	 * Imports in two passes. The first pass accepts the list only if it has exactly
	 * styledTextlist.size() + 3 rows (45 + 3 = 48 with the fields AddListeners registers), every
	 * row has two cells, and every trimmed first cell is a combo row name or a registered field's
	 * name. The second pass clears the model and fills fields by position, not by name: combo rows
	 * set the model and the combo, and every other row goes to the next field in styledTextlist
	 * order.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {

		boolean bFlag = true;

		// one row per text field plus the three combo rows
		if (styledTextlist.size() + 3 != list.size()) {
			bFlag = false;
		}

		if (bFlag) {
			for (int i = 0; i < list.size(); i++) {
				// A row with any cell count other than two rejects the whole file.
				if (list.get(i).length == 2) {
					boolean isExist = false;

					for (int j = 0; j < styledTextlist.size(); j++) {
						// Combo row names are accepted without needing a matching field.
						if (list.get(i)[0].trim().equals(comboName) || list.get(i)[0].trim().equals(classificationName) || list.get(i)[0].trim().equals(classificationName2)) {
							isExist = true;
						} else if (list.get(i)[0].trim().equals(styledTextlist.get(j).valueName.trim())) {
							isExist = true;
							break;
						}
					}
					if (!isExist) {
						bFlag = false;
						break;
					}
				} else {
					bFlag = false;
					break;
				}

			}
		}

		Particular part = DataManager.getMyVessel().getPVesselDTO();

		if (bFlag) {
			// The model is cleared only here, after both checks have passed, so the import starts
			// from the cleared state.
			clearMemory();
			int a = 0;
			int b = 0;
			// b walks the rows and a walks the registered fields. The loop stops once a reaches
			// the field count, so rows after the 45th text row, including combo rows placed last,
			// are never read. Example: a file whose third row is named "LOA" still passes the
			// first pass, but its value lands in txtCallSign, the third field.
			for (int i = 0; i < list.size() && a < styledTextlist.size(); i++) {
				if (list.get(b)[0].trim().equals(comboName) || list.get(b)[0].trim().equals(classificationName2) || list.get(b)[0].trim().equals(classificationName)) {
					if (list.get(b)[0].trim().equals(comboName)) {
						// The type is stored as given in the file. The combo is selected only when
						// the value equals a SHIP_TYPE entry; otherwise the model keeps the file's
						// value while the combo shows its previous choice.
						DataManager.getMyVessel().getPVesselDTO().setShipType(list.get(b)[1].trim());

						for (int k = 0; k < ProfileConstant.SHIP_TYPE.length; k++) {
							if (ProfileConstant.SHIP_TYPE[k].equals(part.getShipType())) {
								cboShipType.select(k);
								break;
							}
						}

					} else if (list.get(b)[0].trim().equals(classificationName)) {
						DataManager.getMyVessel().getPVesselDTO().setClassification(list.get(b)[1].trim());

						for (int k = 0; k < ProfileConstant.CLASS_ID.length; k++) {
							if (ProfileConstant.CLASS_ID[k].equals(part.getClassification())) {
								cboClassification.select(k);
								break;
							}
						}

					} else {
						DataManager.getMyVessel().getPVesselDTO().setClassification2(list.get(b)[1].trim());
						for (int k = 0; k < ProfileConstant.CLASS_ID.length; k++) {
							if (ProfileConstant.CLASS_ID[k].equals(part.getClassification2())) {
								cboClassification2.select(k);
								break;
							}
						}

					}

					b++;
				} else {

					String tempValue = list.get(b)[1].trim();
					// Setting the text runs the field's verify listener, so a value with a
					// character outside the field's pattern is refused and the field stays blank.
					// For example, "-3" for LOA is refused. SetValue then stores the field's text
					// and warns about invalid required fields.
					styledTextlist.get(a).getText().setText(tempValue);
					SetValue(styledTextlist.get(a));
					a++;
					b++;
				}
			}
			if (bFlag == false) {
				MessageDialog.openWarning(generalGrid.getGrid().getShell(), Messages.Warning, Messages.InvalidImportData);
				DataManager.getMyVessel().getPVesselDTO().setVesselCode(part.getVesselCode());
				DataManager.getMyVessel().getPVesselDTO().setVesselName(part.getVesselName());
				DataManager.getMyVessel().getPVesselDTO().setVesselLocalName(part.getVesselLocalName());
				DataManager.getMyVessel().getPVesselDTO().setCallSign(part.getCallSign());
				DataManager.getMyVessel().getPVesselDTO().setNationality(part.getNationality());
				DataManager.getMyVessel().getPVesselDTO().setMaxTeu(part.getMaxTeu());
				DataManager.getMyVessel().getPVesselDTO().setShipType(part.getShipType());
				DataManager.getMyVessel().getPVesselDTO().setKeelDepth(part.getKeelDepth());
				DataManager.getMyVessel().getPVesselDTO().setShipClass(part.getShipClass());
				DataManager.getMyVessel().getPVesselDTO().setOperator(part.getOperator());
				DataManager.getMyVessel().getPVesselDTO().setHullNumber(part.getHullNumber());
				DataManager.getMyVessel().getPVesselDTO().setLoydCode(part.getLoydCode());
				DataManager.getMyVessel().getPVesselDTO().setShipBuilder(part.getShipBuilder());
				DataManager.getMyVessel().getPVesselDTO().setServiceSpeed(part.getServiceSpeed());
				DataManager.getMyVessel().getPVesselDTO().setPpDiameter(part.getPpDiameter());
				DataManager.getMyVessel().getPVesselDTO().setPpVerticalDist(part.getPpVerticalDist());
				DataManager.getMyVessel().getPVesselDTO().setPpHorizontalDist(part.getPpHorizontalDist());
				DataManager.getMyVessel().getPVesselDTO().setClassification(part.getClassification());
				DataManager.getMyVessel().getPVesselDTO().setClassification(part.getClassification2());
				DataManager.getMyVessel().getPVesselDTO().setLoa(part.getLoa());
				DataManager.getMyVessel().getPVesselDTO().setLbp(part.getLbp());
				DataManager.getMyVessel().getPVesselDTO().setWidth(part.getWidth());
				DataManager.getMyVessel().getPVesselDTO().setDepth(part.getDepth());
				DataManager.getMyVessel().getPVesselDTO().setAntennaHeight(part.getAntennaHeight());
				DataManager.getMyVessel().getPVesselDTO().setVpDistance(part.getVpDistance());
				DataManager.getMyVessel().getPVesselDTO().setVpHeight(part.getVpHeight());
				DataManager.getMyVessel().getPVesselDTO().setAirDraftDistFromAP(part.getAirDraftDistFromAP());
				DataManager.getMyVessel().getPVesselDTO().setVisbilityIMO(part.getVisbilityIMO());
				DataManager.getMyVessel().getPVesselDTO().setVisbilitySuez(part.getVisbilitySuez());
				DataManager.getMyVessel().getPVesselDTO().setVisbilityPanama(part.getVisbilityPanama());
				DataManager.getMyVessel().getPVesselDTO().setGrossTon(part.getGrossTon());
				DataManager.getMyVessel().getPVesselDTO().setNetTon(part.getNetTon());
				DataManager.getMyVessel().getPVesselDTO().setLightWgt(part.getLightWgt());
				DataManager.getMyVessel().getPVesselDTO().setLightLcg(part.getLightLcg());
				DataManager.getMyVessel().getPVesselDTO().setLightVcg(part.getLightVcg());
				DataManager.getMyVessel().getPVesselDTO().setDisplacement(part.getDisplacement());
				DataManager.getMyVessel().getPVesselDTO().setDeadWeight(part.getDeadWeight());
				DataManager.getMyVessel().getPVesselDTO().setDeadWeight(part.getDeadWeight());
				DataManager.getMyVessel().getPVesselDTO().setFwdDraftMark(part.getFwdDraftMark());
				DataManager.getMyVessel().getPVesselDTO().setMidDraftMark(part.getMidDraftMark());
				DataManager.getMyVessel().getPVesselDTO().setAftDraftMark(part.getAftDraftMark());
				DataManager.getMyVessel().getPVesselDTO().setTropicalDraftHarbor(part.getTropicalDraftHarbor());
				DataManager.getMyVessel().getPVesselDTO().setTropicalDraftSea(part.getTropicalDraftSea());
				DataManager.getMyVessel().getPVesselDTO().setSummerDraftHarbor(part.getSummerDraftHarbor());
				DataManager.getMyVessel().getPVesselDTO().setSummerDraftSea(part.getSummerDraftSea());
				DataManager.getMyVessel().getPVesselDTO().setWinterDraftHarbor(part.getWinterDraftHarbor());
				DataManager.getMyVessel().getPVesselDTO().setWinterDraftSea(part.getWinterDraftSea());
				getGeneral(DataManager.getMyVessel().getPVesselDTO());
				getDimensions(DataManager.getMyVessel().getPVesselDTO());
				getVesselWeight(DataManager.getMyVessel().getPVesselDTO());
				getDraft(DataManager.getMyVessel().getPVesselDTO());
			}
		} else {
			// A rejected file changes nothing, because the model is cleared only after both checks
			// pass.
			MessageDialog.openInformation(generalGrid.getGrid().getShell(), Messages.Warning, Messages.InvalidImportData);
		}

		// Success is reported with the file kind, for example "CSV file was imported
		// successfully.".
		if (bFlag) {
			String messageText = "";
			if (isExcel) {
				messageText = "Excel ";
			} else {
				messageText = "CSV ";
			}
			MessageDialog.openInformation(generalGrid.getGrid().getShell(), Messages.Information, messageText + "file was imported successfully.");
		}
	}

	/**
	 * Hides this view on its workbench page.
	 */
	@Override
	public void closeAction() {
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}

	/**
	 * Registers the 45 text fields with their patterns and import names, then attaches four
	 * listeners to each: commit on Enter or Tab, input filtering, tracking of the field last left,
	 * and commit on click. Index-based focus code depends on this order. Index 4 (nationality) and
	 * index 9 (ship builder) hand focus to the combos, which hand it back to index 5 (ship's
	 * space) and index 10 (service speed).
	 */
	private void AddListeners() {

		final StyledTexts temp = new StyledTexts(txtVesselCode, numAlpha, VESSEL_CODE);
		temp.getText().setTextLimit(20);
		styledTextlist.add(temp);
		// An empty pattern turns input filtering off, and isValidCheck then only requires
		// non-empty text.
		styledTextlist.add(new StyledTexts(txtVesselName, "", VESSEL_NAME)); 
		styledTextlist.add(new StyledTexts(txtCallSign, numAlpha, CALL_SIGN));
		styledTextlist.add(new StyledTexts(txtVesselLocalName, "", VESSEL_LOCAL_NAME));
		styledTextlist.add(new StyledTexts(txtNationality, numAlpha, NATIONALITY));
		// Ship's space (txtShipClass) uses the positive-integer pattern, and capacity uses the
		// positive-decimal one.
		styledTextlist.add(new StyledTexts(txtShipClass, numIntPosi, SHIP_S_SPACE));
		styledTextlist.add(new StyledTexts(txtCapacity, numFloatPosi, CAPACITY));
		styledTextlist.add(new StyledTexts(txtOperator, numAlpha, OPERATOR));
		styledTextlist.add(new StyledTexts(txtLlyodsNo, "", "Llyods No."));
		styledTextlist.add(new StyledTexts(txtShipBuilder, numAlpha, SHIP_BUILDER));
		styledTextlist.add(new StyledTexts(txtServiceSpeed, numFloatPosi, SERVICE_SPEED));
		styledTextlist.add(new StyledTexts(txtKeelDepth, numFloatPosi, KEEL_DEPTH));
		styledTextlist.add(new StyledTexts(txtCB, numFloatPosi, CB));
		styledTextlist.add(new StyledTexts(txtVesselRemark, "", VESSEL_REMARK));
		styledTextlist.add(new StyledTexts(txtLoa, numFloatPosi, LOA));
		styledTextlist.add(new StyledTexts(txtLbp, numFloatPosi, LBP));

		styledTextlist.add(new StyledTexts(txtBreadth, numFloatPosi, BREADTH));
		styledTextlist.add(new StyledTexts(txtDepth, numFloatPosi, DEPTH));
		styledTextlist.add(new StyledTexts(txtFwdMark, numFloatPosi, FORWARD_MARK));
		styledTextlist.add(new StyledTexts(txtMidMark, numFloatPosi, MID_MARK));
		styledTextlist.add(new StyledTexts(txtAftMark, numFloatPosi, AFTER_MARK));
		styledTextlist.add(new StyledTexts(txtGrossTonnage, numFloatPosi, GROSS_TONNAGE));
		styledTextlist.add(new StyledTexts(txtNetTonnage, numFloatPosi, NET_TONNAGE));

		styledTextlist.add(new StyledTexts(txtAntennaHeight, numFloatPosi, ANTENNA_HEIGHT));
		styledTextlist.add(new StyledTexts(txtVpDist, numFloatPosi, VIEW_POINT_DISTANCE));
		styledTextlist.add(new StyledTexts(txtVpHeight, numFloatPosi, VIEW_POINT_HEIGHT));
		styledTextlist.add(new StyledTexts(txtAirDraft, numFloatPosi, AIR_DRAFT_DISTANCE));
		styledTextlist.add(new StyledTexts(txtFpFe, numFloatPosi, F_P_F_E));
		styledTextlist.add(new StyledTexts(txtImoVisibility, numFloatPosi, IMO_VISIBILITY));
		styledTextlist.add(new StyledTexts(txtSuezVisibility, numFloatPosi, SUEZ_VISIBILITY));
		styledTextlist.add(new StyledTexts(txtPanamaVisibility, numFloatPosi, PANAMA_VISIBILITY));
		
		styledTextlist.add(new StyledTexts(txtTropicalFw, numFloatPosi, TROPICAL_FW));
		styledTextlist.add(new StyledTexts(txtTropicalSw, numFloatPosi, TROPICAL_SW));
		styledTextlist.add(new StyledTexts(txtSummerFw, numFloatPosi, SUMMER_FW));
		styledTextlist.add(new StyledTexts(txtSummerSw, numFloatPosi, SUMMER_SW));
		styledTextlist.add(new StyledTexts(txtWinterFw, numFloatPosi, WINTER_FW));
		styledTextlist.add(new StyledTexts(txtWinterSw, numFloatPosi, WINTER_SW));

		styledTextlist.add(new StyledTexts(txtLightWeight, numFloatPosi, LIGHT_WEIGHT));
		// LCG and VCG are the only fields whose pattern allows a minus sign.
		styledTextlist.add(new StyledTexts(txtLcg, numFloat, LCG_FROM_MID_SHIP));
		styledTextlist.add(new StyledTexts(txtVcg, numFloat, VCG));
		styledTextlist.add(new StyledTexts(txtDisplacement, numFloatPosi, DISPLACEMENT));

		styledTextlist.add(new StyledTexts(txtDeadWeight, numFloatPosi, DEADWEIGHT));
		styledTextlist.add(new StyledTexts(txtDiameter, numFloatPosi, PROPELLER_DIAMETER));
		styledTextlist.add(new StyledTexts(txtVerticalDistance, numFloatPosi, VERTICAL_DISTANCE_FROM_KEEL_TO_SHAFT_CENTER));
		styledTextlist.add(new StyledTexts(txtHorizontalDistance, numFloatPosi, HORIZONTAL_DISTANCE_FROM_AP_TO_PROPELLER_BLADE_TIP));

		for (int i = 0; i < styledTextlist.size(); i++) {
			final StyledTexts texts = styledTextlist.get(i);
			texts.getText().addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					// Enter and Tab trim the text, store it, refresh every field from the model
					// and move to the next field. After invalid required text the refresh still
					// runs and rewrites the field from the model's previous value. Example:
					// emptying the vessel name and pressing Enter shows a warning, then the old
					// name again.
					if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR || e.keyCode == SWT.TAB) {
						texts.getText().setText(texts.getText().getText().trim());
						SetValue(texts);
						texts.getText().setSelection(0);
						getParticularItem();
						nextFocus(texts);
					}
				}
			});
			texts.getText().addVerifyListener(new VerifyListener() {
				@Override
				public void verifyText(VerifyEvent e) {
					// An empty pattern accepts everything; otherwise the inserted text must match
					// the pattern as a whole. Deletions insert "", which every pattern here
					// accepts through its trailing *.
					if (texts.getTemp().equals("")) {
						e.doit = true;
					} else {

						e.doit = e.text.matches(texts.getTemp());
					}
				}
			});

			texts.getText().addFocusListener(new FocusAdapter() {

				@Override
				public void focusLost(FocusEvent e) {
					// Remembers the field being left so the next mouse press in a field can commit
					// it.
					lastText = texts;
				}
			});

			texts.getText().addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(MouseEvent e) {
					// Commits the previously left field when a field is clicked. Clicking back
					// into the same field also commits it, since it was recorded on focus loss.
					if (lastText != null) {

						lastText.getText().setText(lastText.getText().getText().trim());
						SetValue(lastText);
						getParticularItem();
						lastText = null;
					}
				}

				// Double-click selects the field's whole text.
				public void mouseDoubleClick(MouseEvent e) {
					texts.getText().setSelection(0, texts.getText().getText().length());
				}
			});
		}
		// Tab from the ship type combo goes to ship's space, index 5.
		cboShipType.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.TAB) {
					styledTextlist.get(5).getText().setFocus();
				}
			}
		});

		// Tab pressed moves focus to service speed, index 10; Tab released moves it to the second
		// classification combo.
		cboClassification.addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.TAB) {
					cboClassification2.setFocus();
				}
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.TAB) {
					styledTextlist.get(10).getText().setFocus();
				}
			}
		});
	}

	/**
	 * Required fields are found by widget identity, not by name or the " *" marker: only vessel
	 * code, vessel name and call sign are required.
	 */
	public boolean isRequire(StyledTexts text) {
		boolean result = false;
		if (txtVesselCode == text.getText() || txtVesselName == text.getText() || txtCallSign == text.getText()) {
			result = true;
		}
		return result;
	}

	/**
	 * Moves focus to the field after the given one and puts the caret at its end. The last field
	 * (index 44) wraps to the vessel code, and indexes 4 and 9 go to the ship type and
	 * classification combos instead. A field not in the list leaves focus unchanged.
	 */
	public void nextFocus(StyledTexts text) {

		for (int i = 0; i < styledTextlist.size(); i++) {
			if (text == styledTextlist.get(i)) {
				if (i == styledTextlist.size() - 1) {
					styledTextlist.get(0).getText().setFocus();

				} else if (i == 4) {
					cboShipType.setFocus();

				} else if (i == 9) {
					cboClassification.setFocus();

				} else {
					styledTextlist.get(i + 1).getText().setFocus();
					styledTextlist.get(i + 1).getText().setSelection(styledTextlist.get(i + 1).getText().getText().length(), styledTextlist.get(i + 1).getText().getText().length());
					break;
				}
				break;
			}
		}
	}

	/**
	 * Stores one field's text into the matching model property, found by widget identity. Only
	 * required fields are validated; others reach the model as typed or through nvl. Valid input
	 * resets the background to white. Invalid required input leaves the model unchanged, shows a
	 * warning and colours the field (255, 200, 200). Returns whether the value was accepted.
	 */
	public boolean SetValue(StyledTexts text) {
		Particular part = DataManager.getMyVessel().getPVesselDTO();
		boolean isValid = true;
		if (isRequire(text)) {
			isValid = isValid(text);
		}

		if (isValid) {
			if (txtVesselCode == text.getText()) {
				part.setVesselCode(text.getText().getText().trim());
				// The trimmed vessel code is written both to the Particular and to DataManager's
				// vessel.
				DataManager.getMyVessel().setVesselCode(text.getText().getText().trim());

			} else if (txtVesselName == text.getText()) {
				part.setVesselName(text.getText().getText());

			} else if (txtVesselLocalName == text.getText()) {
				part.setVesselLocalName(text.getText().getText());

			} else if (txtCallSign == text.getText()) {
				part.setCallSign(text.getText().getText());

			} else if (txtNationality == text.getText()) {
				part.setNationality(text.getText().getText());

			} else if (txtCapacity == text.getText()) {
				part.setMaxTeu(nvl(text.getText().getText()));

			} else if (txtShipClass == text.getText()) {
				part.setShipClass(text.getText().getText());

			} else if (txtOperator == text.getText()) {
				part.setOperator(text.getText().getText());

			} else if (txtLlyodsNo == text.getText()) {
				part.setLoydCode(text.getText().getText());

			} else if (txtShipBuilder == text.getText()) {
				part.setShipBuilder(text.getText().getText());

			} else if (txtServiceSpeed == text.getText()) {
				part.setServiceSpeed(nvl(text.getText().getText()));

			} else if (txtKeelDepth == text.getText()) {

				part.setKeelDepth(nvl(text.getText().getText()));

			} else if (txtCB == text.getText()) {
				part.setBlockCoefficient(nvl(text.getText().getText()));

			} else if (txtVesselRemark == text.getText()) {
				part.setVesselRemark(text.getText().getText());

			} else if (txtLoa == text.getText()) {
				part.setLoa(nvl(text.getText().getText()));

			} else if (txtLbp == text.getText()) {
				part.setLbp(nvl(text.getText().getText()));

			} else if (txtBreadth == text.getText()) {
				part.setWidth(nvl(text.getText().getText()));

			} else if (txtDepth == text.getText()) {
				part.setDepth(nvl(text.getText().getText()));

			} else if (txtFwdMark == text.getText()) {
				part.setFwdDraftMark(nvl(text.getText().getText()));

			} else if (txtMidMark == text.getText()) {
				part.setMidDraftMark(nvl(text.getText().getText()));

			} else if (txtAftMark == text.getText()) {
				part.setAftDraftMark(nvl(text.getText().getText()));

			} else if (txtGrossTonnage == text.getText()) {
				part.setGrossTon(nvl(text.getText().getText()));

			} else if (txtNetTonnage == text.getText()) {
				part.setNetTon(nvl(text.getText().getText()));

			} else if (txtAntennaHeight == text.getText()) {
				part.setAntennaHeight(nvl(text.getText().getText()));

			} else if (txtVpDist == text.getText()) {
				part.setVpDistance(nvl(text.getText().getText()));

			} else if (txtVpHeight == text.getText()) {
				part.setVpHeight(nvl(text.getText().getText()));

			} else if (txtFpFe == text.getText()) {
				part.setFp2fe(nvl(text.getText().getText()));

			} else if (txtAirDraft == text.getText()) {
				part.setAirDraft(nvl(text.getText().getText()));

			} else if (txtImoVisibility == text.getText()) {
				part.setVisbilityIMO(nvl(text.getText().getText()));

			} else if (txtSuezVisibility == text.getText()) {
				part.setVisbilitySuez(nvl(text.getText().getText()));

			} else if (txtPanamaVisibility == text.getText()) {
				part.setVisbilityPanama(nvl(text.getText().getText()));

			} else if (txtTropicalFw == text.getText()) {
				part.setTropicalDraftHarbor(nvl(text.getText().getText()));

			} else if (txtTropicalSw == text.getText()) {
				part.setTropicalDraftSea(nvl(text.getText().getText()));

			} else if (txtSummerFw == text.getText()) {
				part.setSummerDraftHarbor(nvl(text.getText().getText()));

			} else if (txtSummerSw == text.getText()) {
				part.setSummerDraftSea(nvl(text.getText().getText()));

			} else if (txtWinterFw == text.getText()) {
				part.setWinterDraftHarbor(nvl(text.getText().getText()));

			} else if (txtWinterSw == text.getText()) {
				part.setWinterDraftSea(nvl(text.getText().getText()));

			} else if (txtLightWeight == text.getText()) {
				part.setLightWgt(nvl(text.getText().getText()));

			} else if (txtLcg == text.getText()) {
				part.setLightLcg(nvl(text.getText().getText()));

			} else if (txtVcg == text.getText()) {
				part.setLightVcg(nvl(text.getText().getText()));

			} else if (txtDisplacement == text.getText()) {
				part.setDisplacement(nvl(text.getText().getText()));

			} else if (txtDeadWeight == text.getText()) {
				part.setDeadWeight(nvl(text.getText().getText()));

			} else if (txtDiameter == text.getText()) {

				part.setPpDiameter(nvl(text.getText().getText()));

			} else if (txtVerticalDistance == text.getText()) {
				part.setPpCenterDist2Keel(nvl(text.getText().getText()));

			} else if (txtHorizontalDistance == text.getText()) {
				part.setPpDist2Ap(nvl(text.getText().getText()));
			}

			text.getText().setBackground(ResourceManager.getColor(255, 255, 255));

		} else {
			MessageDialog.openWarning(generalGrid.getGrid().getShell(), Messages.Warning, Messages.InvalidInputtedData);

			text.getText().setBackground(ResourceManager.getColor(255, 200, 200));
		}

		return isValid;
	}

	/**
	 * A text field together with its input pattern and display name.
	 */
	class StyledTexts {
		/**
		 * temp holds the pattern string, compared by equality in isValidCheck; valueName is the
		 * field's import name.
		 */
		private StyledText text;
		private String temp;
		private String valueName;

		public StyledTexts(StyledText text, String temp, String valueName) {
			this.text = text;
			this.temp = temp;
			this.valueName = valueName;

			// Every registered field pushes the whole general group into the model through
			// setGeneral when it loses focus, not only its own value. This is also where
			// isChangedVesselCode gets set after a code edit.
			this.text.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					setGeneral(DataManager.getMyVessel().getPVesselDTO());
				}
			});

		}

		public StyledText getText() {
			return text;
		}

		public String getTemp() {
			return temp;
		}

		/**
		 * @return the valueName
		 */
		public String getValueName() {
			return valueName;
		}
	}

	/**
	 * Checks the field's text against its pattern type and marks it red when invalid.
	 */
	private boolean isValidCheck(StyledTexts text) {
		boolean isValid = true;
		float k = 0.0f;
		int i = 0;

		// Empty text is always invalid. Non-empty text is parsed as a float or an integer when the
		// pattern is one of the numeric pattern strings; any other pattern, such as the text and
		// empty ones, accepts all non-empty text. Example: "12.5" with numFloatPosi parses and
		// passes, while "1.2.3" throws NumberFormatException and fails.
		if (text.getText().getText().length() > 0) {
			if (text.getTemp().equals(numFloat)) {
				try {
					k = Float.parseFloat(text.getText().getText());
				} catch (NumberFormatException ex) {
					isValid = false;
				}

			} else if (text.getTemp().equals(numFloatPosi)) {
				try {
					k = Float.parseFloat(text.getText().getText());
				} catch (NumberFormatException ex) {
					isValid = false;
				}
				if (!isValid) {
					if (k < 0.0) {
						isValid = false;
					}
				}
			} else if (text.getTemp().equals(numInt)) {
				try {
					// Integer.valueOf rejects text such as "1.5" and values outside the int range.
					i = Integer.valueOf(text.getText().getText());
				} catch (NumberFormatException ex) {
					isValid = false;
				}
			} else if (text.getTemp().equals(numIntPosi)) {
				try {
					i = Integer.valueOf(text.getText().getText());
				} catch (NumberFormatException ex) {
					isValid = false;
				}
				if (!isValid) {
					if (i < 0) {
						isValid = false;
					}
				}
			}
		} else {
			isValid = false;
		}

		// Only failures are marked; SetValue resets the background to white on success.
		if (!isValid) {
			text.getText().setBackground(ResourceManager.getColor(255, 200, 200));
		}
		return isValid;
	}

	/**
	 * Delegates the logic check to the ValidationChecker instance for the current vessel.
	 */
	@Override
	public boolean logicCheckAction() {
		ValidationChecker checker = ValidationChecker.getInstance(DataManager.getMyVessel());
		return checker.isValidParticular();
	}

	/**
	 * Left empty in this view.
	 */
	@Override
	public void setErrorItem(ErrorMessageModel model) {
	}

	/**
	 * Left empty in this view.
	 */
	@Override
	public void selectHatch(int iHatch) {
	}
}
