/*
 * Builds an Eclipse view for editing a vessel's lightweight distribution as a grid of
 * WeightDistribute rows, taken from the list that DataManager's current vessel holds. Three radio
 * settings, stored in TableBasis, choose the headings of the LCG column and the two position
 * columns. A toolbar adds rows or deletes rows marked "Y" in the last column. createPartControl
 * must fill columnProperties before the radio setup rewrites its headings and before the grid is
 * built. Each edit ends in getData, which fetches the list again, numbers the rows and rebinds the
 * grid. Excel and CSV imports are checked row by row and replace the vessel's list only when every
 * row passes.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.function.DataEditor;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.WeightDistribute;

import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;

public class LightWeightView extends AbstractView {
	
	public final static String ID = "com.evratia.client.define.view.general.LightWeightView";
	
	/**
	 * Passed to the export, import and clear helpers of AbstractView.
	 */
	public final static String TITLE 	= "Lightweight Distribution";
	
	/**
	 * These heading strings are written into columnProperties at index 2 (LCG) and at indexes 3
	 * and 4 (start and end position), following the radio settings.
	 */
	public final static String LCG_FROM_MIDSHIP = "LCG from Mid(m)";
	public final static String LCG_FROM_AP = "LCG from AP(m)";
	
	public final static String DIST_FROM_MIDSHIP = "Start Position from Mid(m)";
	public final static String DIST_FROM_MIDSHIP1 = "End Position from Mid(m)";
	
	public final static String DIST_FROM_AP = "Start Position from AP(m)";
	public final static String DIST_FROM_AP1 = "End Position from AP(m)";
	
	public final static String FRAME_START = "Start Frame No.";
	public final static String FRAME_END = "End Frame No.";
	
	/**
	 * Filled by setupButtonSetting from the array that createSetupTable returns, in label order.
	 */
	private SetupRadioButton btnUseFrameNo;
	
	private SetupRadioButton btnApStandard;
	private SetupRadioButton btnApStandardLCG;
	
	private ProfileTableComposite 	lgtwgtGrid;
	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;
	/**
	 * Add and delete change this list and then call getData, which fetches the list from the
	 * vessel again and rebinds the grid.
	 */
	private ArrayList lgtwgtList;
	private ToolBar toolBarLgtwgt;
	private Composite childComp;	
	
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
			
		parent.setLayout(new FillLayout());
		
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL|SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		// A click on the scrolled area outside the controls moves focus to the inner composite.
		parentComp.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}
		});
		
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1,false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		// Must run before the widths are summed and before setupButtonSetting, because both read
		// or overwrite these arrays.
		getColumnProperties();
		
		
		// With the default widths the sum is 50+100+120+160+160 = 590, because the last four
		// columns have width 0.
		int totalWidth = 0;
		for(int i=0;i<columnWidth.length;i++)
		{
			totalWidth = totalWidth + columnWidth [i];
		}
		
		// The setup table spans the grid width: 200 for the label column and the rest for the
		// value, so 590 gives {200, 390}.
		int[] widths = {200,totalWidth-200};
		Object[] buttons = createSetupTable(childComp, new String[] {"Use Frame No. to display position", "Use AP as standard position", "Use AP as standard LCG"},
				widths, new EDIT_TYPE[] {AbstractView.EDIT_TYPE.RADIO, AbstractView.EDIT_TYPE.RADIO, AbstractView.EDIT_TYPE.RADIO});
		setupButtonSetting(buttons);
		
		new Label(childComp, SWT.NONE);
		
		toolBarLgtwgt = new ToolBar(childComp, SWT.FLAT);
		toolBarLgtwgt.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolBarLgtwgt.setBackground(ResourceColor.WHITE);
		ToolItem addItemLgtwgt = new ToolItem(toolBarLgtwgt, SWT.NONE);
		addItemLgtwgt.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				addTableItemAction();	
			}
		});
		addItemLgtwgt.setImage(ICF.getImage("common/add.png"));
		ToolItem delItemLgtwgt = new ToolItem(toolBarLgtwgt, SWT.NONE);
		delItemLgtwgt.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				// delete the rows whose last (check) column is marked "Y"
				ArrayList<WeightDistribute> arr = new ArrayList<WeightDistribute> (0);
				// A row counts as marked only when the text in the last grid column is exactly
				// "Y". The matching row objects are collected and removed by equality in
				// delTableItemAction(ArrayList).
				for(int i=0; i<lgtwgtGrid.getGrid().getItemCount(); i++)
				{
					if(lgtwgtGrid.getGrid().getItem(i).getText(lgtwgtGrid.getGrid().getColumnCount()-1).equals("Y"))
					{
						arr.add((WeightDistribute) lgtwgtGrid.getGrid().getItem(i).getData());
					}
				}
				delTableItemAction(arr);
			}
		});
		delItemLgtwgt.setImage(ICF.getImage("common/del.png"));
		
		
		// The grid is built after setupButtonSetting, so it starts with the headings chosen from
		// the saved settings.
		createLightWeightTable(childComp);
		createCenterButton(childComp);	   		
		
		// Registers for DataManager callbacks such as changeVesselCode. dispose removes the
		// registration.
		DataManager.setDataManagerListener(this);
		setSelectionListner(parent);
		
		// The child is packed to its preferred size before it is set as content, and that size is
		// what the scrolled composite scrolls over.
		childComp.pack();
		parentComp.setContent(childComp);
		lgtwgtGrid.GetTableViewer().getGrid().setToolTipText("");
	}

	private void setupButtonSetting(Object[] buttons) {
		this.btnUseFrameNo = (SetupRadioButton) buttons[0];
		this.btnApStandard = (SetupRadioButton) buttons[1];
		this.btnApStandardLCG = (SetupRadioButton) buttons[2];	
		
		// Frame numbers take priority: when this is on, columns 3 and 4 show frame numbers
		// whatever the AP setting is.
		this.btnUseFrameNo.setYes(TableBasis.getInstance().isUseFrameNoInLightweight());
		
		if (this.btnUseFrameNo.isYes() == true) {
			columnProperties[3] = FRAME_START;
			columnProperties[4] = FRAME_END;
		} else {
			// btnApStandard is not loaded from TableBasis until further below, so the headings are
			// chosen again once it is.
			if (this.btnApStandard.isYes() == true) {
				columnProperties[3] = DIST_FROM_AP;			
				columnProperties[4] = DIST_FROM_AP1;
			} else {
				columnProperties[3] = DIST_FROM_MIDSHIP;			
				columnProperties[4] = DIST_FROM_MIDSHIP1;
			}
		}
		
		// Turning frame numbers off restores the AP or midship position headings and stores the
		// midship flag that matches the AP radio. Turning them on changes only the position
		// headings.
		this.btnUseFrameNo.setRadioListner(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnUseFrameNo.isYes() == true) {
					columnProperties[3] = FRAME_START;
					columnProperties[4] = FRAME_END;
					TableBasis.getInstance().setUseFrameNoInLightweight(true);
				} else {
					TableBasis.getInstance().setUseFrameNoInLightweight(false);
					
					if (btnApStandard.isYes() == true) {
						columnProperties[3] = DIST_FROM_AP;
						columnProperties[4] = DIST_FROM_AP1;
						TableBasis.getInstance().setUseMidShipInLgtwgt(false);
					} else {
						columnProperties[3] = DIST_FROM_MIDSHIP;
						columnProperties[4] = DIST_FROM_MIDSHIP1;
						TableBasis.getInstance().setUseMidShipInLgtwgt(true);
					}
				}
				
				lgtwgtGrid.setTitles(columnProperties);
				lgtwgtGrid.getGrid().redraw();				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}			
		});
		
		// TableBasis stores true for midship, so the AP radio shows the opposite of the stored
		// flag.
		this.btnApStandard.setYes(!TableBasis.getInstance().isUseMidShipInLgtwgt()); // true : MidShip
		// Nothing to do while frame numbers are on, because the frame headings set above stay in
		// place.
		if (this.btnUseFrameNo.isYes() == true) {			
		} else {
			if (this.btnApStandard.isYes() == true) {
				columnProperties[3] = DIST_FROM_AP;			
				columnProperties[4] = DIST_FROM_AP1;
			} else {
				columnProperties[3] = DIST_FROM_MIDSHIP;			
				columnProperties[4] = DIST_FROM_MIDSHIP1;
			}
		}
		
		// While frame numbers are shown, choosing this radio changes neither the headings nor the
		// stored midship flag.
		this.btnApStandard.setRadioListner(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnUseFrameNo.isYes() == false) {
					if (btnApStandard.isYes() == true) {
						columnProperties[3] = DIST_FROM_AP;
						columnProperties[4] = DIST_FROM_AP1;
						TableBasis.getInstance().setUseMidShipInLgtwgt(false);
					} else {
						columnProperties[3] = DIST_FROM_MIDSHIP;
						columnProperties[4] = DIST_FROM_MIDSHIP1;
						TableBasis.getInstance().setUseMidShipInLgtwgt(true);
					}
					
					lgtwgtGrid.setTitles(columnProperties);
					lgtwgtGrid.getGrid().redraw();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}			
		});
		
		// Same inverted flag as for positions: stored true means LCG is measured from midship.
		this.btnApStandardLCG.setYes(!TableBasis.getInstance().isUseMidShipInLgtwgtLCG()); // true : MidShip
		
		if (this.btnApStandardLCG.isYes() == true) {
			columnProperties[2] = LCG_FROM_AP;
		} else {
			columnProperties[2] = LCG_FROM_MIDSHIP;
		}
				
		// The LCG heading does not depend on the frame setting, so this listener always updates
		// column 2 and the stored flag.
		this.btnApStandardLCG.setRadioListner(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnApStandardLCG.isYes() == true) {
					columnProperties[2] = LCG_FROM_AP;
					TableBasis.getInstance().setUseMidShipInLgtwgtLCG(false);
				} else {
					columnProperties[2] = LCG_FROM_MIDSHIP;
					TableBasis.getInstance().setUseMidShipInLgtwgtLCG(true);
				}
				
				lgtwgtGrid.setTitles(columnProperties);
				lgtwgtGrid.getGrid().redraw();				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}			
		});
	}

	private void createLightWeightTable(Composite parent) {
		
		Composite lightComp = new Composite(parent, SWT.NONE);
		lightComp.setLayout(new FillLayout(SWT.HORIZONTAL));	
		this.lgtwgtGrid = new ProfileTableComposite(lightComp, SWT.NONE, true);
		this.lgtwgtGrid.GetTableViewer().setView(this);
		// Column index 1 is passed to setNoEditCell.
		this.lgtwgtGrid.GetTableViewer().setNoEditCell(new int[]{1});
		this.lgtwgtGrid.setTableColumn(this.columnProperties, this.columnWidth, this.columnStyle);
		// Columns 1 to 4 are checked as decimal numbers through doubleContext. Columns 0 and 5 get
		// empty strings, and indexes 6 to 8 are left null.
		String[] temp = new String[this.columnProperties.length];
		temp[0]="";
		temp[1]=this.lgtwgtGrid.GetTableViewer().doubleContext;
		temp[2]=this.lgtwgtGrid.GetTableViewer().doubleContext;
		temp[3]=this.lgtwgtGrid.GetTableViewer().doubleContext;
		temp[4]=this.lgtwgtGrid.GetTableViewer().doubleContext;
		temp[5]="";
		this.lgtwgtGrid.GetTableViewer().setVerifyStrings(temp);
		this.lgtwgtGrid.setContentProvider(new ArrayContentProvider());		
		this.lgtwgtGrid.setLabelProvider(new ProfileLabelProvider());	
		// Loads and binds the data before column 0 is fixed against resizing.
		getData();
		this.lgtwgtGrid.getGrid().getColumn(0).setResizeable(false);
	}
	
	@Override
	public void dispose() {		
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}
	
	/**
	 * Each row's vessel code is overwritten with its 1-based position, so three rows get "1", "2"
	 * and "3". Adds and deletes renumber the rows because they end here.
	 */
	private void getData(){	
		this.lgtwgtList = DataManager.getMyVessel().getLgtWgtList();
		for(int i = 0; i < this.lgtwgtList.size(); i++) {
			((WeightDistribute)this.lgtwgtList.get(i)).setVesselCode(String.valueOf(i+1));
		}
		this.lgtwgtGrid.setInput(this.lgtwgtList);
	}	
	
	/**
	 * Nine columns. The VCG, TCG, FSM and last unnamed columns start at width 0. Entries 2 to 4
	 * are placeholders that setupButtonSetting replaces.
	 */
	private void getColumnProperties() {
		this.columnProperties = new String[] {"No.", "Weight(ton)", "LCG from AP(m)", "Start Position from AP(m)","End Position from AP(m)",
				"VCG(m)","TCG(m)","FSM(ton/m)",""
		};
		
		this.columnWidth = new int[] {50, 100, 120, 160, 160, 0, 0, 0, 0};
		
		this.columnStyle = new int[] {SWT.LEFT,SWT.RIGHT,SWT.CENTER,SWT.CENTER,SWT.CENTER,SWT.RIGHT,SWT.RIGHT,SWT.RIGHT,SWT.CENTER};
	}

	@Override
	public void ChangeToPlus() {
		// Passes the grid to ChangeSign with true. ChangeToMinus passes false.
		ChangeSign(this.lgtwgtGrid, true);
	}

	@Override
	public void ChangeToMinus() {
		ChangeSign(this.lgtwgtGrid, false);
	}

	@Override
	public void setFocus() {
		super.setFocus();
		this.childComp.setFocus();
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
	 * If reading throws, the error dialog is shown and list stays null, so the "file is empty"
	 * warning follows as well.
	 */
	@Override
	public void excelImportAction() {
		ArrayList<String[]> list = null;
		try {			
			list = super.importFromExcelFile(TITLE);
		} catch(BiffException e){
			MessageDialog.openError(this.lgtwgtGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch(IOException e){
			MessageDialog.openError(this.lgtwgtGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}		

		if(list == null){
			MessageDialog.openWarning(this.lgtwgtGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		}else{			
			// true marks the source as Excel for the success message.
			CheckImportedList(list, true);
		}
	}

	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;
		try {			
			list = super.importFromCSVFile();
		} catch(IOException e){
			MessageDialog.openError(this.lgtwgtGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}
		
		if(list == null){
			MessageDialog.openWarning(this.lgtwgtGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		}else{
			CheckImportedList(list, false);
		}
	}

	/**
	 * Each array is read from index 2 to index 5 as weight, LCG, forward and aft distance. Arrays
	 * shorter than six entries throw ArrayIndexOutOfBoundsException, and text that is not a number
	 * throws NumberFormatException. New rows keep the vessel's code because getData is not called
	 * here.
	 */
	public void StringArrayToList(ArrayList<String[]> stringList) {
		this.lgtwgtList.clear();
		this.lgtwgtGrid.getGrid().clearAll(true);
		for(int i=0; i<stringList.size(); i++) {
			WeightDistribute weight = new WeightDistribute(DataManager.getMyVessel().getVesselCode());
			weight.setWeight(Float.valueOf(stringList.get(i)[2]));
			weight.setLcg(Float.valueOf(stringList.get(i)[3]));
			weight.setFwdDist(Float.valueOf(stringList.get(i)[4]));
			weight.setAftDist(Float.valueOf(stringList.get(i)[5]));
			this.lgtwgtList.add(weight);
		}
		this.lgtwgtGrid.setInput(this.lgtwgtList);
	}
	
	@Override
	public void printAction() {
		
	}

	@Override
	public void changeVesselCode() {
		getData();		
	}

	@Override
	public void addTableItemAction() {
		// The new row is appended, and getData then gives it the next row number.
		this.lgtwgtList.add(new WeightDistribute(DataManager.getMyVessel().getVesselCode()));
		getData();
		initCellFocus(this.lgtwgtGrid);				
	}

	@Override
	public void delTableItemAction() {
		// Rows are removed by their selection indexes in the grid.
		DataEditor.removeItems(this.lgtwgtList, this.lgtwgtGrid.getSelectionIndexes());
		getData();	
	}

	/**
	 * removeAll matches rows through WeightDistribute's equals.
	 */
	public void delTableItemAction(ArrayList deleteList)
	{
		this.lgtwgtList.removeAll(deleteList);
		getData();	
	}
	
	@Override
	public void clearAction() {
		// The vessel's list is replaced only when ClearAction returns true. getData then binds the
		// new empty list.
		if(super.ClearAction(TITLE)) {
			DataManager.getMyVessel().setLgtWgtList(new ArrayList<WeightDistribute>(0));
			getData();
		}
	}

	@Override
	public void closeAction() {
		getSite().getPage().hideView((IViewPart) getSite().getPart());		
	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	/**
	 * Entry 0 is skipped as a header. Every later entry must have exactly four fields, read in the
	 * order weight, LCG, aft distance, forward distance, and each field must pass the
	 * doubleContext check. Line numbers in the messages are index + 1.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();

		boolean bFlag = true;

		ArrayList<WeightDistribute> lightList = new ArrayList<WeightDistribute>();
		
		// An empty list fails with a bare "Importing Failed." message.
		if(list.size() < 1){
			bFlag = false;
		}
		
		if(bFlag == false && list.size() > 1 && list.get(1).length < 4){
			bFlag = false;
		}
		
		if(bFlag == true){
			for(int i = 1; i < list.size(); i++){
				String[] temp = list.get(i);
				
				if(temp.length != 4){
					bFlag = false;					
					columnCountErrorList.add(i + 1);
				}else{					
					if(this.lgtwgtGrid.GetTableViewer().isValidCheck(list.get(i)[0], this.lgtwgtGrid.GetTableViewer().doubleContext) && this.lgtwgtGrid.GetTableViewer().isValidCheck(list.get(i)[1], this.lgtwgtGrid.GetTableViewer().doubleContext) 
							&& this.lgtwgtGrid.GetTableViewer().isValidCheck(list.get(i)[2], this.lgtwgtGrid.GetTableViewer().doubleContext) && this.lgtwgtGrid.GetTableViewer().isValidCheck(list.get(i)[3], this.lgtwgtGrid.GetTableViewer().doubleContext)){
						WeightDistribute tempLight = new WeightDistribute(DataManager.getMyVessel().getVesselCode());
						tempLight.setWeight(NullChecker.fixNullStringToZeroFloat(list.get(i)[0]));
						tempLight.setLcg(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
						tempLight.setAftDist(NullChecker.fixNullStringToZeroFloat(list.get(i)[2]));
						tempLight.setFwdDist(NullChecker.fixNullStringToZeroFloat(list.get(i)[3]));
						lightList.add(tempLight);
					}else{
						bFlag = false;
						InvalidDataList.add(i + 1);
					}
				}				
			}	
		}
		
		if(bFlag == true){
			DataManager.getMyVessel().setLgtWgtList(lightList);
			getData();

			String messageText = "";
			
			if(isExcel == true){
				messageText = "Excel ";
			}else{
				messageText = "CSV ";
			}
				
			
			MessageDialog.openInformation(this.lgtwgtGrid.getShell(), "Importing succeeded"
					, messageText + "Importing succeeded.");
		}else{
			String messageText = "Importing Failed.";
			
			if(columnCountErrorList.size() > 0){
				String tempText = "";
				
				for(int i = 0; i < columnCountErrorList.size(); i++){
					tempText = tempText + ", " + String.valueOf(columnCountErrorList.get(i));
					
				}
				
				// Strips the leading comma but keeps the space after it, so ", 3, 5" becomes " 3,
				// 5".
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText = messageText + "\r\n\r\n Column Count Error Line : " + tempText;
			}
			
			if(InvalidDataList.size() > 0){
				String tempText = "";
				
				for(int i = 0; i < InvalidDataList.size(); i++){
					tempText = tempText + ", " + String.valueOf(InvalidDataList.get(i));
				}
				
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText = messageText + "\r\n\r\n Invalid Data Line : " + tempText;
			}
			
			// The extra line is added only when both kinds of error occurred.
			if(InvalidDataList.size() > 0 && columnCountErrorList.size() > 0){
				messageText = messageText + "\r\n\r\n Data Lenth is too short.";
			}
			
			MessageDialog.openError(this.lgtwgtGrid.getShell(), "Importing failed."
					, messageText);
			
		}		
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
		// The model holds a 1-based row number as text. It is trimmed and turned into a 0-based
		// index, and text that is not a number throws NumberFormatException.
		int row = Integer.valueOf(model.getRowNumber().trim()) - 1;
		SetCellFocus(this.lgtwgtGrid, row);		
	}
	
	@Override
	public void selectHatch(int iHatch) {
		
	}

}
