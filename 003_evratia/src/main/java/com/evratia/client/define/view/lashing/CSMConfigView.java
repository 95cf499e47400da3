/*
 * Edits the lashing settings of the current vessel: a KR/GL classification radio, eight rigid-rod
 * values in one grid and a wind speed in a second grid, all held in the Lashing object from
 * DataManager.getMyVessel(). createPartControl builds the widgets, loads the model into the text
 * fields and then registers every editor in textList, whose order drives both validation and Tab
 * movement. Values reach the model one field at a time when Enter is pressed, or all together in
 * saveAction once every field passes isValidCheck. The radio writes the classification as soon as
 * it changes and swaps the unit labels. Excel and CSV imports are checked row by row against the
 * grid labels before their values are written to the model and shown again.
 */
package com.evratia.client.define.view.lashing;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.grid.ProfileGridTableViewer;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.lashing.Lashing;

import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;

public class CSMConfigView extends AbstractView {
	
	/**
	 * Identifier the workbench uses for this view; it equals the fully qualified class name.
	 */
	public static final String ID = "com.evratia.client.define.view.lashing.CSMConfigView";
	/**
	 * Passed as the view title to the inherited clear, Excel and CSV export, and Excel import
	 * helpers.
	 */
	public static final String TITLE = "CSM Configuration"; 
	
	/**
	 * Unit texts for the editor labels: changeClassfication picks Kg/m and mm for KR and KN/㎠ and
	 * ㎝ otherwise, while the wind speed label keeps ㎧.
	 */
	public static final String UNIT_KG = "Kg/m";
	public static final String UNIT_KC = "KN/㎠";
	public static final String UNIT_MM = "mm";
	public static final String UNIT_KH = "㎞/h";
	public static final String UNIT_MS = "㎧";
	public static final String UNIT_KT = "kt";
	public static final String UNIT_KN = "KN";
	/**
	 * Row tags shown in column 1 of the rigid-rod grid; they become part of the keys built by
	 * MakeArray and are compared against column 1 of imported rows.
	 */
	public static final String UNIT_ST1 =  "Short1";
	public static final String UNIT_ST2 =  "Short2";
	public static final String UNIT_LG1 =  "Long1";
	public static final String UNIT_LG2 =  "Long2";
	public static final String UNIT_CM =  "㎝";
	

	/**
	 * Unit labels returned beside each rod editor by getGridEditorobj; all eight are rewritten by
	 * changeClassfication, the wind speed label is not.
	 */
	private Label lblElasticShortU;
	private Label lblElasticLongU;
	
	private Label lblDiameterShortU;
	private Label lblDiameterLongU;
	
	private Label lblLengthShortU;
	private Label lblLengthShortU2;
	private Label lblLengthLongU;
	private Label lblLengthLongU2;
	
	private Label lblWindSpeed;
	
	/**
	 * Editors for the eight rigid-rod values, filled from the model by getRigidRod and read back
	 * by setRigidRod and SetValue.
	 */
	private StyledText txtElasticShort;
	private StyledText txtElasticLong;
	private StyledText txtDiameterShort;
	private StyledText txtDiameterLong;
	private StyledText txtLengthShort;
	private StyledText txtLengthShort2;
	private StyledText txtLengthLong;
	private StyledText txtLengthLong2;
	
	/**
	 * Only editor in the second grid; last entry of textList, so Tab wraps from here to the first
	 * rod field.
	 */
	private StyledText txtWindSpeed;
	
	/**
	 * Kept so dialogs can find a shell and so MakeArray and CheckImportedList can read row labels
	 * and tags from the grid items.
	 */
	private ProfileGridTableViewer  gridRigidRod;
	private ProfileGridTableViewer  gridOthers;
	
	/**
	 * Scratch holder for getGridEditorobj results, overwritten for every editor row; index 0 is
	 * read as the StyledText and index 1 as its unit Label.
	 */
	private Object[] obj;

	/**
	 * Rows read by ArrayToGrid, each cast to String[] with the key at index 0 and the value at
	 * index 1.
	 */
	private ArrayList list;
	
	/**
	 * Yes side stands for KR and no side for GL; saveAction takes the classification from its
	 * state.
	 */
	private SetupRadioButton btnClass;
	/**
	 * Filled by SetTextList after the grids exist; its order is the Tab order and the order in
	 * which isValidAll checks fields.
	 */
	private ArrayList<StyledTexts> textList;
	
	// for validate texts
	private final String numFloat   = "[\\d.-]*"; 
	/**
	 * Each pattern is a repeated character class, so it matches a whole string made only of those
	 * characters, the empty string included; the verify listener applies it to each piece of
	 * inserted text.
	 */
	private final String numFloatPosi   = "[\\d.]*";
	private final String numAlpha   = "[\\w-_,]*";
	private final String numInt ="[\\d-]*";
	private final String numIntPosi ="[\\d]*";
	/**
	 * Content of the scrolled composite and the place focus is sent when empty space is clicked.
	 */
	private Composite childComp;

	/**
	 * Builds the scrolled page, the classification radio and both grids, then loads data. The
	 * order matters: the grids must exist before their editors are filled, textList must capture
	 * editor references that are already set, and listeners can only be added once textList
	 * exists.
	 */
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		parent.setLayout(new FillLayout());
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL|SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		// A press on the empty scrolled area moves focus to childComp, taking it away from any
		// text field.
		parentComp.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) { }
			
			@Override
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) { }
		});
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));// for Layoutdata
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		int[] widths = {200, 350};
		// With EDIT_TYPE.RADIO the inherited factory returns a SetupRadioButton, hence the cast.
		btnClass = (SetupRadioButton) createSetupTable(childComp, "Classification for Lashing", widths, EDIT_TYPE.RADIO);
		
		// Only the exact string "KR" selects the yes side; any other stored value, including null,
		// shows GL.
		btnClass.setYes("KR".equals(DataManager.getMyVessel().getLashingDTO().getClassification()));
		btnClass.setYesBtnText("KR");
		btnClass.setNoBtnText("GL");
		// Writes the classification to the model at once instead of waiting for save, and swaps
		// the unit labels to match.
		btnClass.setRadioListner(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnClass.isYes()) { 
					changeClassfication("KR");
					DataManager.getMyVessel().getLashingDTO().setClassification("KR");
				}else {
					changeClassfication("GL");
					DataManager.getMyVessel().getLashingDTO().setClassification("GL");
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) { }
		});
		
		parent.setBackground(ResourceColor.WHITE);
		Composite composite = new Composite(childComp, SWT.NONE);
		composite.setBackground(ResourceColor.WHITE);
		// Three columns with no horizontal spacing; the two grids take the first two cells side by
		// side.
		GridLayout layout = new GridLayout(3,false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing  = 7;	//Contents 간 거리
		layout.marginLeft = 5;
		layout.marginTop = 0;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		
		// Both grids must exist before getLahingConfigData and showStoredClassification, which
		// write into their editors and unit labels.
		gridRigidRod = createRigidRod(composite);
		gridOthers 	 = createOthers(composite);
		getLahingConfigData();
		showStoredClassification();
		
		createCenterButton(childComp);
		
		// Registers this view for DataManager callbacks; dispose removes the registration.
		DataManager.setDataManagerListener(this);
		setSelectionListner(parent);
		// SetTextList stores the editor references, so it must run after the grids are built, and
		// addListeners walks textList, so it must run after SetTextList.
		SetTextList();
		addListeners();
		// Packing gives childComp its preferred size before it becomes the scrolled content, so
		// the scrollbars reflect the full page.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	/**
	 * Parses the field's text according to its pattern, and empty text is always invalid. Text
	 * that passes the keystroke filter can still fail here: "1.2.3" or a lone "-" throws
	 * NumberFormatException in Float.parseFloat. An invalid field is tinted pink, while a valid
	 * one keeps whatever background it had, since only SetValue resets it to white.
	 */
	private boolean isValidCheck(StyledTexts text){
		boolean isValid = true;
		float floatValue = 0;
		int intValue = 0;
		
			if(text.getText().getText().length()>0){
				if(text.getTemp().equals(numFloat)){
					try {
						floatValue = Float.parseFloat(text.getText().getText());
					} catch (NumberFormatException e) {
						isValid = false;
					}
				}else if(text.getTemp().equals(numFloatPosi)){
					try {
						floatValue = Float.parseFloat(text.getText().getText());
					} catch (NumberFormatException e) {
						isValid = false;
					}
					if(isValid == false){
						if(floatValue < 0){
							isValid = false;
						}
					}
				}else if(text.getTemp().equals(numInt)){
					try {
						intValue = Integer.valueOf(text.getText().getText());
					} catch (NumberFormatException e) {
						isValid = false;
					}
				}else if(text.getTemp().equals(numIntPosi)){
					try {
						intValue = Integer.valueOf(text.getText().getText());
					} catch (NumberFormatException e) {
						isValid = false;
					}
					if(isValid == false){
						if(intValue<0){
							isValid =false;
						}
					}
				}
			}else{
				isValid = false;
			}
		
		if(isValid == false){
			text.getText().setBackground(ResourceManager.getColor(255, 200, 200));
		}

		return isValid;
	}
	
	/**
	 * Checks every field without stopping at the first failure, so all bad fields are tinted at
	 * once; returns false if any one fails.
	 */
	private boolean isValidAll(){
		boolean result = true;
		ArrayList<String> msgList = new ArrayList();
		String temp = "";
		for(int i = 0; i < textList.size(); i++){
			if(isValidCheck(textList.get(i)) == false){
				temp = temp+", "+textList.get(i).getValueName()+" "+textList.get(i).getValueName1();
				result = false;
			}
		}
		
		String[] tempArray = temp.split(",");
			
		for(int i = 0 ; i <tempArray.length ; i++){
			temp = temp+tempArray[i];
			if(i%5==0) temp = temp+"\r\n";	
		}
		temp = StringUtils.substringAfter(temp, ",");
		temp = "Can't progress save fuction.\r\n\r\n"+temp+" are not valid.";

		return result;
	}
	
	private boolean IsValid(StyledTexts text){
		boolean isValid = true;
		isValid = isValidCheck(text);

		return isValid;
	}
	
	/**
	 * Commits a single field. After validation it finds the model setter by comparing the editor
	 * reference with == against each field, so only that one value changes. On success the tint is
	 * cleared to white; on failure a warning opens and the field stays pink.
	 */
	private void SetValue(StyledTexts styledTexts) {
		Lashing	lashing = DataManager.getMyVessel().getLashingDTO();
		
	
		boolean isValid = IsValid(styledTexts);
		if(isValid){
			if(txtElasticShort == styledTexts.getText()) lashing.setRodElasticShort(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			else if(txtElasticLong == styledTexts.getText()) lashing.setRodElasticLong(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			else if(txtDiameterShort == styledTexts.getText()) lashing.setRodDiameterShort(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			else if(txtDiameterLong == styledTexts.getText()) lashing.setRodDiameterLong(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			else if(txtLengthShort == styledTexts.getText()) lashing.setRodLengthS1(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			else if(txtLengthLong == styledTexts.getText()) lashing.setRodLengthL1(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			else if(txtLengthShort2 == styledTexts.getText()) lashing.setRodLengthS2(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			else if(txtLengthLong2 == styledTexts.getText()) lashing.setRodLengthL2(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			else if(txtWindSpeed == styledTexts.getText()) lashing.setSpeedWind(NullChecker.fixNullStringToZeroFloat(styledTexts.getText().getText()));
			styledTexts.getText().setBackground(ResourceManager.getColor(255, 255, 255));
			
		}else{
			MessageDialog.openWarning(gridRigidRod.getGrid().getShell(), "Data invalid", "Input data is not valid.");
			styledTexts.getText().setBackground(ResourceManager.getColor(255, 200, 200));
 		}
	}
	
	/**
	 * Gives each editor in textList a key listener for commit and Tab movement and a verify
	 * listener that filters typed or pasted text by its pattern.
	 */
	public void addListeners() {
		for(int i = 0; i < textList.size(); i++){
			final StyledTexts tempText = textList.get(i);
			tempText.getText().addKeyListener(new KeyListener() {
				
				@Override
				public void keyReleased(KeyEvent e) {
				}
				
				@Override
				public void keyPressed(KeyEvent e) {
					// Either Enter key commits only this one field into the Lashing model through
					// SetValue.
					if(e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR){
						SetValue(tempText);
					}else if(e.keyCode == SWT.TAB){
						// Tab moves focus to the next entry in textList and wraps from the last
						// (index 8, wind speed) back to index 0, elastic short.
						for(int i = 0; i <textList.size(); i++){
							if(textList.get(i).getText()==tempText.getText()){
	 							if(i==textList.size()-1)
	 								textList.get(0).getText().setFocus();
	 							else 
	 								textList.get(i+1).getText().setFocus();
								break;
							}
						}
						// Reloads every field from the model, so text typed but not committed with
						// Enter is replaced by the stored value.
						getLahingConfigData();
					}
				}
			});
			tempText.getText().addVerifyListener(new VerifyListener() {
				
				@Override
				public void verifyText(VerifyEvent e) {
					// e.text holds only the inserted text, not the whole field: a deletion inserts
					// "" and is allowed, typing "a" is refused, and pasting "12.5" is accepted.
					e.doit = e.text.matches(tempText.getTemp());
				}
			});
		}
	}
	
	/**
	 * All nine fields use numFloat; valueName and valueName1 hold the row label and tag, for
	 * example "Length(F)" and "Short2".
	 */
	private void SetTextList(){
		textList = new ArrayList<StyledTexts>();
		textList.add(new StyledTexts(numFloat, txtElasticShort, "Elastic Modulus(F)", UNIT_ST1));
		textList.add(new StyledTexts(numFloat, txtElasticLong, "Elastic Modulus(F)", UNIT_LG1));
		textList.add(new StyledTexts(numFloat, txtDiameterShort, "Diameter(F)", UNIT_ST1));
		textList.add(new StyledTexts(numFloat, txtDiameterLong, "Diameter(F)", UNIT_LG1));		
		textList.add(new StyledTexts(numFloat, txtLengthShort, "Length(F)", UNIT_ST1));
		textList.add(new StyledTexts(numFloat, txtLengthShort2, "Length(F)", UNIT_ST2));
		textList.add(new StyledTexts(numFloat, txtLengthLong, "Length(F)", UNIT_LG1));
		textList.add(new StyledTexts(numFloat, txtLengthLong2, "Length(F)", UNIT_LG2));
		textList.add(new StyledTexts(numFloat, txtWindSpeed, "Wind Speed(F)", ""));
		
		
	}
	
	/**
	 * Builds a two-column grid with one editable row, wind speed, whose editor sits in column 1,
	 * followed by seven rows without editors. CheckImportedList reads column 1 of item 0, and
	 * MakeArray reads column 0 of items 0 to 2.
	 */
	private ProfileGridTableViewer createOthers(Composite parent) {
		
		Composite otherComp = new Composite(parent, SWT.NONE);
		GridData gd_otherComp = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gd_otherComp.horizontalIndent = -1;
		otherComp.setLayoutData(gd_otherComp);
		otherComp.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		ProfileGridTableViewer otherGrid = new ProfileGridTableViewer(otherComp, SWT.BORDER, false);
		
		int[] widths = { 120, 130 };
		String[] titles = { "", "Allowable Force"};
		int[] alignments = { SWT.LEFT,  SWT.LEFT};
		otherGrid.setTitleWidth(widths);
		otherGrid.setTitleColumns(titles);
		otherGrid.setColumnsAlign(alignments);
		otherGrid.SetPrevColspan(widths.length-1);
		
		GridItem item = new GridItem(otherGrid.getGrid(), SWT.NONE);
		item.setText(0, "Wind Speed(F)");
		
		
		item.setText(1, "");
		// The editor goes in column 1 with ㎧ as its unit label; the column 1 text stays "", which
		// is what the import check compares against.
		obj = getGridEditorobj(otherGrid.getGrid(), item, 1, EDIT_TYPE.TEXT, UNIT_MS, false);
		txtWindSpeed = (StyledText) obj[0];
		lblWindSpeed = (Label) obj[1];

		
		item = new GridItem(otherGrid.getGrid(), SWT.NONE);
		
		item = new GridItem(otherGrid.getGrid(), SWT.NONE);
		
		item = new GridItem(otherGrid.getGrid(), SWT.NONE);
		item.setColumnSpan(0, 2);
		
		item = new GridItem(otherGrid.getGrid(), SWT.NONE);
		item.setColumnSpan(0, 2);
		
		item = new GridItem(otherGrid.getGrid(), SWT.NONE);
		item.setColumnSpan(0, 2);
		
		item = new GridItem(otherGrid.getGrid(), SWT.NONE);
		item.setText(0, "");
		item.setText(1, "");
		
		item = new GridItem(otherGrid.getGrid(), SWT.NONE);
		item.setText(0, "");
		item.setText(1, "");
		
		otherGrid.getGrid().setCellSelectionEnabled(false);
		
		return otherGrid;
	}
		

	/**
	 * Builds the three-column rod grid of row label, tag and editor. Its rows in order are elastic
	 * Short1/Long1, diameter Short1/Long1 and length Short1/Short2/Long1/Long2. Only the first row
	 * of each group (items 0, 2 and 4) carries a label, so MakeArray and CheckImportedList read
	 * labels from those items.
	 */
	private ProfileGridTableViewer createRigidRod(Composite parent) {

		Composite rigidComp = new Composite(parent, SWT.NONE);
		GridData gd_rigidComp = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gd_rigidComp.horizontalIndent = -1;
		rigidComp.setLayoutData(gd_rigidComp);
		rigidComp.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		ProfileGridTableViewer rigidGrid = new ProfileGridTableViewer(rigidComp, SWT.BORDER, false);
		
		int[] widths = { 120, 80, 140 };
		String[] titles = { "", "", "Rigid Rod" };
		int[] alignments = { SWT.LEFT, SWT.CENTER, SWT.LEFT };
		rigidGrid.setTitleWidth(widths);
		rigidGrid.setTitleColumns(titles);
		rigidGrid.setColumnsAlign(alignments);
		rigidGrid.SetPrevColspan(widths.length-1);
		
		GridItem item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0, "Elastic Modulus(F)");
		item.setText(1, UNIT_ST1);
		item.setText(2, "");
		// Starts with the KR unit; showStoredClassification replaces it after loading when the
		// model holds GL.
		obj = getGridEditorobj(rigidGrid.getGrid(), item, 2, EDIT_TYPE.TEXT, UNIT_KG, false);
		txtElasticShort = (StyledText) obj[0];
		lblElasticShortU = (Label) obj[1];
		
		
		item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0, "");
		item.setText(1, UNIT_LG1);
		item.setText(2, "");
		obj = getGridEditorobj(rigidGrid.getGrid(), item, 2, EDIT_TYPE.TEXT, UNIT_KG, false);
		txtElasticLong = (StyledText) obj[0];
		lblElasticLongU = (Label) obj[1];
		
		
		item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0, "Diameter(F)");
		item.setText(1, UNIT_ST1);
		item.setText(2,"");
		obj = getGridEditorobj(rigidGrid.getGrid(), item, 2, EDIT_TYPE.TEXT, UNIT_MM, false);
		txtDiameterShort = (StyledText) obj[0];
		lblDiameterShortU = (Label) obj[1];
		
		
		item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0,"");
		item.setText(1,  UNIT_LG1);
		item.setText(2, "");
		obj = getGridEditorobj(rigidGrid.getGrid(), item, 2, EDIT_TYPE.TEXT, UNIT_MM, false);
		txtDiameterLong = (StyledText) obj[0];
		lblDiameterLongU = (Label) obj[1];
		
		
		item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0, "Length(F)");
		item.setText(1,  UNIT_ST1);
		item.setText(2, "");
		obj = getGridEditorobj(rigidGrid.getGrid(), item, 2, EDIT_TYPE.TEXT, UNIT_MM, false);
		txtLengthShort = (StyledText) obj[0];
		lblLengthShortU = (Label) obj[1];
		
		item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0,"");
		item.setText(1,  UNIT_ST2);
		item.setText(2, "");
		obj = getGridEditorobj(rigidGrid.getGrid(), item, 2, EDIT_TYPE.TEXT, UNIT_MM, false);
		txtLengthShort2 = (StyledText) obj[0];
		lblLengthShortU2 = (Label) obj[1];
		
		item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0, "");
		item.setText(1,  UNIT_LG1);
		item.setText(2, "");
		obj = getGridEditorobj(rigidGrid.getGrid(), item, 2, EDIT_TYPE.TEXT, UNIT_MM, false);
		txtLengthLong = (StyledText) obj[0];
		lblLengthLongU = (Label) obj[1];
		
		item = new GridItem(rigidGrid.getGrid(), SWT.NONE);
		item.setText(0,"");
		item.setText(1,  UNIT_LG2);
		item.setText(2,"");
		obj = getGridEditorobj(rigidGrid.getGrid(), item, 2, EDIT_TYPE.TEXT, UNIT_MM, false);
		txtLengthLong2 = (StyledText) obj[0];
		lblLengthLongU2 = (Label) obj[1];
		
		rigidGrid.getGrid().setCellSelectionEnabled(false);
		
		return  rigidGrid;
	}
	
	/**
	 * Removes the listener registered in createPartControl before the widgets are disposed.
	 */
	@Override
	public void dispose() {
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	/**
	 * Any value other than "KR" gets the GL units. Only the unit labels change; the numbers in the
	 * fields are not converted.
	 */
	private void changeClassfication(String classfication) {
		if("KR".equals(classfication)) {
			setElasticUnit(UNIT_KG);
			setDiameterUnit(UNIT_MM);
		}else {
			setElasticUnit(UNIT_KC);
			setDiameterUnit(UNIT_CM);
		}
	}
	
	private void setElasticUnit(String unit) {
		lblElasticShortU.setText(unit);
		lblElasticLongU.setText(unit);
	}
	
	/**
	 * The length labels share the diameter unit, so this sets six labels.
	 */
	private void setDiameterUnit(String unit) {
		lblDiameterShortU.setText(unit);
		lblDiameterLongU.setText(unit);
		lblLengthShortU.setText(unit);
		lblLengthShortU2.setText(unit);
		lblLengthLongU.setText(unit);
		lblLengthLongU2.setText(unit);
	}
	
	/**
	 * Copies the model into all nine editors using the inherited df2 format.
	 */
	private void getLahingConfigData() {
		Lashing	lashing = DataManager.getMyVessel().getLashingDTO();
		
		// A model with no classification is first given its default values, so the fields show
		// defaults rather than blanks.
		if(lashing == null || NullChecker.isNullOrEmpty(lashing.getClassification())) {
			lashing.setDefaultValue(lashing.getClassification());
		}
		
		getRigidRod(lashing);		
		getOthers(lashing);
	}
	
	/**
	 * Writes one value into all nine model fields and then shows them again; the classification is
	 * left as it is. clearAction passes 0.
	 */
	private void setData(Float setValue){
		Lashing	lashing = DataManager.getMyVessel().getLashingDTO();
		
		lashing.setRodElasticShort(setValue);
		lashing.setRodElasticLong(setValue);
		lashing.setRodDiameterShort(setValue);
		lashing.setRodDiameterLong(setValue);
		lashing.setRodLengthS1(setValue);
		lashing.setRodLengthL1(setValue);
		lashing.setRodLengthS2(setValue);
		lashing.setRodLengthL2(setValue);
		
		lashing.setSpeedWind(setValue);
		getLahingConfigData();
	}
	
	private void getRigidRod(Lashing lashing) {
		this.txtElasticShort.setText(df2.format(lashing.getRodElasticShort()));
		this.txtElasticLong.setText(df2.format(lashing.getRodElasticLong()));
		this.txtDiameterShort.setText(df2.format(lashing.getRodDiameterShort()));
		this.txtDiameterLong.setText(df2.format(lashing.getRodDiameterLong()));
		this.txtLengthShort.setText(df2.format(lashing.getRodLengthS1()));
		this.txtLengthLong.setText(df2.format(lashing.getRodLengthL1()));
		this.txtLengthShort2.setText(df2.format(lashing.getRodLengthS2()));
		this.txtLengthLong2.setText(df2.format(lashing.getRodLengthL2()));
	}

	private void getOthers(Lashing lashing) {
		this.txtWindSpeed.setText(df2.format(lashing.getSpeedWind()));
		
	}

	/**
	 * Copies each editor's text back to the model through the inherited nvl; saveAction calls this
	 * only after isValidAll has passed.
	 */
	private void setRigidRod(Lashing lashing) {
		
			lashing.setRodElasticShort(nvl(this.txtElasticShort.getText()));
			lashing.setRodElasticLong(nvl(this.txtElasticLong.getText()));
			lashing.setRodDiameterShort(nvl(this.txtDiameterShort.getText()));
			lashing.setRodDiameterLong(nvl(this.txtDiameterLong.getText()));
			lashing.setRodLengthS1(nvl(this.txtLengthShort.getText()));
			lashing.setRodLengthL1(nvl(this.txtLengthLong.getText()));
			lashing.setRodLengthS2(nvl(this.txtLengthShort2.getText()));
			lashing.setRodLengthL2(nvl(this.txtLengthLong2.getText()));
		
	}
	
	private void setOthers(Lashing lashing) {
	
		lashing.setSpeedWind(nvl(this.txtWindSpeed.getText()));
	}
	
	@Override
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}

	@Override
	public void printAction() {
		
	}
	
	/**
	 * Validation runs first, so nothing reaches the model while any field is invalid; then the
	 * classification is taken from the radio, then the values, and finally the inherited save
	 * runs.
	 */
	@Override
	public boolean saveAction() {
		if(isValidAll()==false) return false;
		Lashing	lashing = DataManager.getMyVessel().getLashingDTO();
		
		if(btnClass.isYes()) {
			lashing.setClassification("KR");
		}else {
			lashing.setClassification("GL");
		}
		
		setRigidRod(lashing);		
		setOthers(lashing);
		
		return super.saveAction();
	}

	@Override
	public boolean logicCheckAction() {
		
		return false;
	}

	@Override
	public void changeVesselCode() {
		getLahingConfigData();
		showStoredClassification();
	}

	/**
	 * Sets the radio to the model's stored classification ("KR" selects KR, anything else GL)
	 * and shows that classification.
	 */
	private void showStoredClassification() {
		btnClass.setYes("KR".equals(DataManager.getMyVessel().getLashingDTO().getClassification()));
		changeClassfication(btnClass.isYes() ? "KR" : "GL");
	}
	
	
	@Override
	public void clearAction() {
		// Values are zeroed only when the inherited ClearAction returns true.
		if(super.ClearAction(TITLE))
		this.setData(0F);
		
	}

	/**
	 * Builds a 17-row key/value table from the current fields. Each key joins a group label and a
	 * tag with "_": row 1 is "Elastic Modulus(F)_Long1", because item 1 has no label and the label
	 * of item 0 is reused. Rows 12 to 14 take column 0 of the second grid. Values occupy rows 0 to
	 * 7 and 15, and any cell not assigned stays null.
	 */
	public String[][] MakeArray(){
		String[][] array = new String[17][2];
		array[0][0] = gridRigidRod.getGrid().getItem(0).getText(0)+"_"+gridRigidRod.getGrid().getItem(0).getText(1);
		array[1][0] = gridRigidRod.getGrid().getItem(0).getText(0)+"_"+gridRigidRod.getGrid().getItem(1).getText(1);
		array[2][0] = gridRigidRod.getGrid().getItem(2).getText(0)+"_"+gridRigidRod.getGrid().getItem(2).getText(1);
		array[3][0] = gridRigidRod.getGrid().getItem(2).getText(0)+"_"+gridRigidRod.getGrid().getItem(3).getText(1);
		array[4][0] = gridRigidRod.getGrid().getItem(4).getText(0)+"_"+gridRigidRod.getGrid().getItem(4).getText(1);
		array[5][0] = gridRigidRod.getGrid().getItem(4).getText(0)+"_"+gridRigidRod.getGrid().getItem(5).getText(1);
		array[12][0] = gridOthers.getGrid().getItem(0).getText(0);
		array[13][0] = gridOthers.getGrid().getItem(1).getText(0);
		array[14][0] = gridOthers.getGrid().getItem(2).getText(0);

		array[0][1] = txtElasticShort.getText();
		array[1][1] = txtElasticLong.getText();
		array[2][1] = txtDiameterShort.getText();
		array[3][1] = txtDiameterLong.getText();
		array[4][1] = txtLengthShort.getText();
		array[5][1] = txtLengthShort2.getText();
		array[6][1] = txtLengthLong.getText();
		array[7][1] = txtLengthLong2.getText();
		array[15][1] = txtWindSpeed.getText();

		return array;
	}
	/**
	 * Empties the editors only; the model keeps its values.
	 */
	public void clearText(){
		txtElasticShort.setText("");
		txtElasticLong.setText("");
		txtDiameterShort.setText("");
		txtDiameterLong.setText("");
		txtLengthShort.setText("");
		txtLengthLong.setText("");
		txtLengthShort2.setText("");
		txtLengthLong2.setText("");
		txtWindSpeed.setText("");
	}
	
	/**
	 * Reads the same row indices that MakeArray writes and updates only the display, not the
	 * model.
	 */
	public void setText(String[][] array){
		txtElasticShort.setText(array[0][1]);
		txtElasticLong.setText(array[1][1]);
		txtDiameterShort.setText(array[2][1]);
		txtDiameterLong.setText(array[3][1]);
		txtLengthShort.setText(array[4][1]);
		txtLengthShort2.setText(array[5][1]);
		txtLengthLong.setText(array[6][1]);
		txtLengthLong2.setText(array[7][1]);
		txtWindSpeed.setText(array[15][1]);
	}
	
	
	
	/**
	 * The imported list must have as many rows as MakeArray produces (17). A row whose key equals
	 * the imported key takes the imported value; any other row gets "" and makes the import count
	 * as partial. Values go only to the text fields.
	 */
	public void ArrayToGrid(String extension) {
		String[][] array = this.MakeArray();
		boolean allValid = true;
		
		String title = "Import " + extension;
		
		if( array.length == list.size() ){

			for(int i = 0; i < array.length; i++ ) {
				array[i][1] = "";
				if( array[i][0].equals(((String[])list.get(i))[0]) ) {
					array[i][1] = ((String[])list.get(i))[1];
				} else {
					allValid = false;
				}
			}
			
			this.setText(array);

			if( allValid ) {	
				MessageDialog.openInformation(gridRigidRod.getGrid().getShell(), title, "File was imported successfully!");
			} else {
				MessageDialog.openError(gridRigidRod.getGrid().getShell(), title, "Some data is not vaild.\nOnly valid datas were Imported.");
			}
		} else {
			MessageDialog.openError(gridRigidRod.getGrid().getShell(), title, "Imported file is not valid.");
		}
	}
	
	@Override
	public void excelAction() {
		super.ExcelAction(TITLE);
	}
	
	@Override
	public void CSVAction() {
		super.CSVAction(TITLE);
		
	}
	
	/**
	 * A failed read leaves list null, so the empty-file warning follows the error dialog. A
	 * successful read goes to CheckImportedList with isExcel true, which changes only the wording
	 * of the success message.
	 */
	@Override
	public void excelImportAction() {
		
		ArrayList<String[]> list = null;
		try {
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(gridRigidRod.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(gridRigidRod.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}
		if(list == null){
			MessageDialog.openWarning(gridRigidRod.getGrid().getShell(), "File Open Error", "The file is empty.");
		}else{
			CheckImportedList(list, true);
		}
	}
	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;
		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(gridRigidRod.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}
		if(list==null){
			MessageDialog.openWarning(gridRigidRod.getGrid().getShell(), "File Open Error", "The file is empty.");
		}else{
			CheckImportedList(list, false);
		}
	}

	@Override
	public void closeAction() {
		  getSite().getPage().hideView((IViewPart)this.getSite().getPart());
	}
	
	/**
	 * Pairs an editor with the pattern that filters its input (temp) and with its row label and
	 * tag (valueName, valueName1).
	 */
	class StyledTexts{
		private String temp;
		private StyledText text;
		private String valueName;
		private String valueName1;
		
		public StyledTexts(String temp, StyledText text, String valueName, String valueName1) {
			super();
			this.temp = temp;
			this.text = text;
			this.valueName = valueName;
			this.valueName1 = valueName1;
		}
		
		public String getTemp() {
			return temp;
		}
		public String getValueName() {
			return valueName;
		}
		public String getValueName1() {
			return valueName1;
		}
		public StyledText getText() {
			return text;
		}
		
	}
	/**
	 * Expects exactly 10 rows. Row 0 is the classification header with its value in column 2. Rows
	 * 1 to 9 hold the nine values in grid order, with the label in column 0, the tag in column 1
	 * and the value in column 2. Any failure shows the collected line numbers and leaves the model
	 * untouched.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel){

		ArrayList<Integer> errorLine = new ArrayList();
		boolean bFlag = true;
		if(list.size()!=10){
			bFlag = false;
		}
		if(bFlag == true){
			// The else-if chain stops at the first mismatch, so this stage reports at most one
			// line. Labels are compared only on rows 1, 3 and 5, which match the labelled grid
			// items 0, 2 and 4.
			if(!gridRigidRod.getGrid().getItem(0).getText(0).equals(list.get(1)[0])){
				bFlag = false;
				errorLine.add(2);				
			}else if(!gridRigidRod.getGrid().getItem(2).getText(0).equals(list.get(3)[0])){
				bFlag = false;
				errorLine.add(4);
			}else if(!gridRigidRod.getGrid().getItem(4).getText(0).equals(list.get(5)[0])){
				bFlag = false;
				errorLine.add(6);
			}else if(!gridRigidRod.getGrid().getItem(0).getText(1).equals(list.get(1)[1])){
				bFlag = false;
				errorLine.add(2);
			}else if(!gridRigidRod.getGrid().getItem(1).getText(1).equals(list.get(2)[1])){
				bFlag = false;
				errorLine.add(3);
			}else if(!gridRigidRod.getGrid().getItem(2).getText(1).equals(list.get(3)[1])){
				bFlag = false;
				errorLine.add(4);
			}else if(!gridRigidRod.getGrid().getItem(3).getText(1).equals(list.get(4)[1])){
				bFlag = false;
				errorLine.add(5);
			}else if(!gridRigidRod.getGrid().getItem(4).getText(1).equals(list.get(5)[1])){
				bFlag = false;
				errorLine.add(6);
			}else if(!gridRigidRod.getGrid().getItem(5).getText(1).equals(list.get(6)[1])){
				bFlag = false;
				errorLine.add(7);
			}else if(!gridRigidRod.getGrid().getItem(6).getText(1).equals(list.get(7)[1])){
				bFlag = false;
				errorLine.add(8);
			}else if(!gridRigidRod.getGrid().getItem(7).getText(1).equals(list.get(8)[1])){
				bFlag = false;
				errorLine.add(9);
			}else if(!gridOthers.getGrid().getItem(0).getText(1).equals(list.get(9)[1])){
				bFlag = false;
				errorLine.add(10);
			}else if(!"Classification for Lashing".equals(list.get(0)[0])){
				bFlag = false;
				errorLine.add(1);
			}
		}
		if(bFlag == true) {
			// Every value row must have exactly four columns and a column 2 value accepted by the
			// grid's check against its numFloatPosi pattern; all failing rows are collected.
			for (int i = 1; i < list.size(); i++) {
				if(!(list.get(i).length==4) || !gridOthers.isValidCheck(list.get(i)[2], gridOthers.numFloatPosi)){
					bFlag = false;
					errorLine.add(i);
				}
			}
		}		
		
		if(bFlag == false){
			String tempTxt = "";
			for(int i = 0; i < errorLine.size(); i++){
				tempTxt = tempTxt+", "+errorLine.get(i);
			}
			tempTxt = StringUtils.substringAfter(tempTxt, ",");
			MessageDialog.openError(gridOthers.getGrid().getShell(), "Importing failed", "file included invalid data.\r\n\r\n Error Lines : "+tempTxt);
		}else{
			
			Lashing lashing = DataManager.getMyVessel().getLashingDTO();
			// A value equal to the radio's yes text selects KR, and anything else selects GL. This
			// branch updates the radio and the labels but does not call setClassification on the
			// model.
			if(btnClass.getYesText().equals(list.get(0)[2])) {
				btnClass.setYes(true);
				changeClassfication("KR");
			}else {
				btnClass.setYes(false);
				changeClassfication("GL");
			}
			lashing.setRodElasticShort(NullChecker.fixNullStringToZeroFloat(list.get(1)[2]));
			lashing.setRodElasticLong(NullChecker.fixNullStringToZeroFloat(list.get(2)[2]));
			lashing.setRodDiameterShort(NullChecker.fixNullStringToZeroFloat(list.get(3)[2]));
			lashing.setRodDiameterLong(NullChecker.fixNullStringToZeroFloat(list.get(4)[2]));
			lashing.setRodLengthS1(NullChecker.fixNullStringToZeroFloat(list.get(5)[2]));
			// Rows 6 and 7 hold Short2 and Long1 in grid order, so S2 comes from row 6 and L1 from
			// row 7.
			lashing.setRodLengthL1(NullChecker.fixNullStringToZeroFloat(list.get(7)[2]));
			lashing.setRodLengthS2(NullChecker.fixNullStringToZeroFloat(list.get(6)[2]));
			lashing.setRodLengthL2(NullChecker.fixNullStringToZeroFloat(list.get(8)[2]));
			lashing.setSpeedWind(NullChecker.fixNullStringToZeroFloat(list.get(9)[2]));
			// Shows the stored values again, formatted by df2, so the display matches what the
			// model now holds.
			getLahingConfigData();
			String messageText = "";
			if(isExcel){
				messageText = "Excel ";
			}else{
				messageText = "CSV ";
			}
			MessageDialog.openInformation(gridOthers.getGrid().getShell(), "Importing succeed", messageText+"file Importing is succeeded.");
		}
	}
	@Override
	public void setErrorItem(ErrorMessageModel errorMsgModel) {
		
	}

	@Override
	public void selectHatch(int iHatchNumber) {
		
	}

}
