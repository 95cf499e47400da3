/*
 * Edits the allowable shear force, bending moment and torsion limits for each frame of the current
 * vessel, together with a yes/no unit choice (ton/ton-m versus kN). The unit radio reads and
 * writes the TableBasis singleton. The table shows the vessel's CheckFrame list from DataManager.
 * getData reloads that list, renumbers its rows and sets it as table input, and add, delete,
 * clear, vessel change and whole-table import all end by calling it. Excel and CSV imports go
 * through CheckImportedList, which only updates frames that already exist. The view registers as a
 * DataManager listener when its controls are built and unregisters in dispose.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.Frame;

import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IViewPart;

public class AllowableStrengthView extends AbstractView{
	
	public static final String ID = "com.evratia.client.define.view.general.AllowableStrengthView";
	public static final String TITLE = "Allowable Strength";
	private static final String TON = "(ton)";
	private static final String TON_METER = "(ton-m)";
	private static final String KN = "(kn)";
	
	private String[]				columnProperties;
	private int[]					columnWidth;	
	private int[]					columnStyle;
	/**
	 * Holds the list returned by getCheckFrameList. Add and delete change it in place, and then
	 * getData reloads it from the vessel.
	 */
	private ArrayList				list;
	private ToolBar					toolBarAllow;
	private ProfileTableComposite	allowableGrid;
	private SetupRadioButton 		btnUnit;
	private Composite 				childComp;

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		// A click on the empty scrolled area moves focus to the inner composite, which is what
		// setFocus also targets.
		parentComp.addMouseListener(new MouseListener() {
					
					public void mouseUp(MouseEvent e) {
					}
					
					public void mouseDown(MouseEvent e) {
						childComp.setFocus();
					}
					
					public void mouseDoubleClick(MouseEvent e) {
					}
				});
		
		childComp = new Composite(parentComp, SWT.NULL);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		getColumnProperties();
		// Sums the column widths so the unit setup row spans the table below it. Only the first
		// ten widths are set (50 + 9 × 100 = 950), so k is 950 and the row widths are {200, 750}.
		int k = 0;
		
		for(int i = 0; i < columnWidth.length; i++)
		{
			k += columnWidth[i];
		}
		int[] widths = new int[] {200 ,k-200};
		btnUnit = (SetupRadioButton) createSetupTable(childComp, "Use Ton / Ton-m unit for Allowable", widths, EDIT_TYPE.RADIO);
		btnUnit.setNoBtnText("No (Use KN unit)");
		setSetupbutton();
			
		new Label(childComp, SWT.NULL);
		createAllowableTable(childComp);
		createCenterButton(childComp);
		DataManager.setDataManagerListener(this);
		setSelectionListner(parent);
		// Packing before setContent gives the scrolled composite the content size it needs to
		// compute its scroll bars.
		childComp.pack();
		parentComp.setContent(childComp);
	}
	
	private void setSetupbutton(){
		// The radio starts from the stored TableBasis value, and each later selection writes the
		// new yes/no state straight back to it.
		btnUnit.setYes(TableBasis.getInstance().isUseTonMeterUnitInAllow());
		btnUnit.setNoBtnText("No (Use KN unit)");
		btnUnit.setRadioListner(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
		    	if(btnUnit.isYes()) TableBasis.getInstance().setUseTonMeterUnitInAllow(true);
		    	else TableBasis.getInstance().setUseTonMeterUnitInAllow(false);
			}

			public void widgetDefaultSelected(SelectionEvent e) {}
		});
	}
	
	@Override
	public void ChangeToPlus() {
		ChangeSign(allowableGrid,true);
	}

	@Override
	public void ChangeToMinus() {
		ChangeSign(allowableGrid,false);
	}

	private void createAllowableTable(Composite parent) {
		getColumnProperties();
		Composite AllowableComp = new Composite(parent, SWT.NULL);
		AllowableComp.setLayout(new FillLayout(SWT.HORIZONTAL));
		allowableGrid = new ProfileTableComposite(AllowableComp, SWT.NULL, true);
		allowableGrid.GetTableViewer().setView(this);
		allowableGrid.GetTableViewer().setNoEditCell(new int[]{1});
		allowableGrid.GetTableViewer().setCantAddRow(false);
		allowableGrid.setTableColumn(columnProperties, columnWidth, columnStyle);

		// Each editable column gets an input pattern. The Frame No column also accepts spaces and
		// minus signs, odd-numbered columns accept minus signs, and even-numbered columns accept
		// only digits and dots. The array has 15 slots, so the last entry stays null.
		String[] temp = new String[columnProperties.length];
		temp[0] = "";
		temp[1] = "[ \\d.-]*";
		temp[2] = "[\\d.]*";
		temp[3] = "[\\d.-]*";
		temp[4] = "[\\d.]*";
		temp[5] = "[\\d.-]*";
		temp[6] = "[\\d.]*";
		temp[7] = "[\\d.-]*";
		temp[8] = "[\\d.]*";
		temp[9] = "[\\d.-]*";
		temp[10] = "[\\d.]*";
		temp[11] = "[\\d.-]*";
		temp[12] = "[\\d.]*";
		temp[13] = "[\\d.-]*";
		allowableGrid.GetTableViewer().setVerifyStrings(temp);
		allowableGrid.setContentProvider(new ArrayContentProvider());
		allowableGrid.setLabelProvider(new ProfileLabelProvider());
		getData();
	}

	public void delTableItemAction(ArrayList deleteList) {
		list.removeAll(deleteList);
		getData();
	}

	@Override
	public void addTableItemAction() {
		list.add(new CheckFrame(DataManager.getMyVessel().getVesselCode()));
		getData();
	}

	@Override
	public void delTableItemAction() {
		// Removes the row at the table's current selection index from the backing list.
		list.remove(allowableGrid.getSelectionIndex());
		getData();
	}

	public void dispose() {
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	private void getData() {
		// Overwrites each frame's vessel code with its 1-based position, so three frames become
		// "1", "2" and "3". This also replaces the vessel code that addTableItemAction passed to
		// the constructor.
		list = DataManager.getMyVessel().getCheckFrameList();
		for (int i = 0; i < list.size(); i++) {
			((CheckFrame) list.get(i)).setVesselCode(String.valueOf(i + 1));
		}
		allowableGrid.setInput(list);
	}

	private void getColumnProperties() {

		columnProperties = new String[] { "No.", "Frame No",
				"Hog SF Sea", "Sag SF Sea", "Hog SF Port", "Sag SF Port",
				"Hog BM Sea", "Sag BM Sea", "Hog BM Port", "Sag BM Port",
				"Hog TM Sea", "Sag TM Sea", "Hog TM Port", "Sag TM Port", ""};

		// Fifteen widths match the fifteen column names, but indexes 10 to 14 keep the default 0.
		int[] widths = new int[15];
		widths[0] = 50;
		widths[1] = 100;
		widths[2] = 100;
		widths[3] = 100;
		widths[4] = 100;
		widths[5] = 100;
		widths[6] = 100;
		widths[7] = 100;
		widths[8] = 100;
		widths[9] = 100;

		columnWidth = widths;

		columnStyle = new int[] { SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT };
	}

	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}

	@Override
	public void excelAction() {
		super.ExcelAction("Allowable Strength");
	}

	@Override
	public void CSVAction() {
		super.CSVAction("Allowable Strength");
	}
		
	/**
	 * Rebuilds the whole table from string rows. Field 0 of each row is skipped, and fields 1 to
	 * 13 fill the frame number and the twelve SF, BM and TM limits.
	 */
	public void StringArrayToList(ArrayList<String[]> stringList) {

		list.clear();
		allowableGrid.getGrid().clearAll(true);

		// If a row fails to parse, an error dialog is shown, but the rows already added stay in
		// the list and are still saved to the vessel below.
		try {
			for (int i = 0; i < stringList.size(); i++) {
				CheckFrame frame = new CheckFrame(DataManager.getMyVessel().getVesselCode());
				frame.setFrameNo(stringList.get(i)[1]);
				frame.setShrfSeaPos(Float.valueOf(stringList.get(i)[2]));
				frame.setShrfSeaNeg(Float.valueOf(stringList.get(i)[3]));
				frame.setShrfHbrPos(Float.valueOf(stringList.get(i)[4]));
				frame.setShrfHbrNeg(Float.valueOf(stringList.get(i)[5]));
				frame.setBmSeaPos(Float.valueOf(stringList.get(i)[6]));
				frame.setBmSeaNeg(Float.valueOf(stringList.get(i)[7]));
				frame.setBmHbrPos(Float.valueOf(stringList.get(i)[8]));
				frame.setBmHbrNeg(Float.valueOf(stringList.get(i)[9]));
				frame.setTmSeaPos(Float.valueOf(stringList.get(i)[10]));
				frame.setTmSeaNeg(Float.valueOf(stringList.get(i)[11]));
				frame.setTmHbrPos(Float.valueOf(stringList.get(i)[12]));
				frame.setTmHbrNeg(Float.valueOf(stringList.get(i)[13]));
				list.add(frame);
			}
		} catch (Exception e) {
			MessageDialog.openError(allowableGrid.getShell(), "Excel Import", "Importing failed.");
		}

		DataManager.getMyVessel().setCheckFrameList(list);
		getData();
	}
	
	@Override
	public void excelImportAction() {
		// This local shadows the list field.
		ArrayList<String[]> list = null;

		try {
			list = super.importFromExcelFile("Allowable Strength");
		} catch (BiffException e) {
			MessageDialog.openError(allowableGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(allowableGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}

		// The list stays null after either caught exception, so a file that cannot be opened shows
		// the error dialog and then this warning.
		if (list == null) {
			MessageDialog.openWarning(allowableGrid.getGrid().getShell(),"File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list,true);
		}
	}
	
	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;

		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(allowableGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}

		if (list == null) {
			MessageDialog.openWarning(allowableGrid.getGrid().getShell(),"File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list,false);
		}
	}


	@Override
	public void printAction() {
	}


	@Override
	public void changeVesselCode() {
		getData();
	}
	
	@Override
	public void clearAction() {
		// The check frames are replaced with an empty list only when the base ClearAction returns
		// true.
		if(super.ClearAction("Allowable Strength"))
		{
			DataManager.getMyVessel().setCheckFrameList(new ArrayList(0));
			getData();
		}	
	}
	

	@Override
	public void closeAction() {
		// Closes this view by hiding it on its own workbench page.
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}
	
	@Override
	public boolean logicCheckAction() {
		return false;
	}

	/**
	 * Row 0 is treated as a header and skipped. Importing needs at least one data row and at least
	 * one frame on the vessel. Each data row is matched against existing check frames by its first
	 * field, the frame number. Only the first match is updated, and rows with no match are passed
	 * over without a message. Rows already updated stay changed when a later row stops the import.
	 */
	public void CheckImportedList(ArrayList<String[]> list,boolean isExcel){
		String[] acString;
		int count = 0;
		
		ArrayList<CheckFrame> allowableList = DataManager.getMyVessel().getCheckFrameList();
		ArrayList<Frame> frameList = DataManager.getMyVessel().getFrameList();
		boolean isValidLength = true;
		if(list.size() >= 2 && frameList.size() >=1){
			CheckFrame tempFrame;
			for(int i=1;i<list.size();i++){		// 첫줄은 Tag 정보 Skip
				isValidLength = true;
				// A row with fewer than nine fields ends the import at that row.
				if(list.get(i).length<9){		// "Frame No",  "SF Sea", "SF Port", "BM ", "BM Port","Hog"("Sag") TM Sea", "TM Port","Hog"("Sag")
					MessageDialog.openError(allowableGrid.getShell(), "Importing Error", "Line "+i+" is not valid.");
					break;
				}
				for(int j=0;j<allowableList.size();j++){
					acString = list.get(i);
					if(allowableList.get(j).getFrameNo().equals(acString[0])){
						tempFrame = isValidString(list.get(i));
						if(tempFrame!=null){
							// Only the frame number and the eight SF and BM limits come from the
							// import. The torsion fields keep their existing values.
							allowableList.get(j).setFrameNo(tempFrame.getFrameNo());
							allowableList.get(j).setShrfSeaPos(tempFrame.getShrfSeaPos());
							allowableList.get(j).setShrfSeaNeg(tempFrame.getShrfSeaNeg());
							allowableList.get(j).setShrfHbrPos(tempFrame.getShrfHbrPos());
							allowableList.get(j).setShrfHbrNeg(tempFrame.getShrfHbrNeg());
							allowableList.get(j).setBmSeaPos(tempFrame.getBmSeaPos());
							allowableList.get(j).setBmSeaNeg(tempFrame.getBmSeaNeg());
							allowableList.get(j).setBmHbrPos(tempFrame.getBmHbrPos());
							allowableList.get(j).setBmHbrNeg(tempFrame.getBmHbrNeg());
							count++;
						}else{
							isValidLength = false;
							MessageDialog.openError(allowableGrid.getShell(), "Importing Error", "Line "+i+" is not valid.");							
						} 							
						break;					
					}
				}
				// An invalid matched row ends the outer loop as well, so no later rows are
				// processed.
				if(isValidLength == false) break; 
			}
		}else{
			if(frameList.size() < 1 )MessageDialog.openError(allowableGrid.getShell(), "Importing Error", "There is no Frame data.");
			else MessageDialog.openError(allowableGrid.getShell(), "Importing Error", "The File is empty.");
		}
		// The count includes only rows that matched a frame and passed validation.
		if(count>0){
			MessageDialog.openInformation(allowableGrid.getShell(), "Data Imported", count+"Lines are Imported.");
		}
	}
	
	/**
	 * Validates the first nine fields of an imported row and builds a CheckFrame from them. It
	 * writes back into the caller's array. A blank or null field that fails its pattern becomes
	 * "0", and any other failing field makes the method return null. For example, {"12", "",
	 * "5"...} turns the empty shear value into 0.
	 */
	private CheckFrame isValidString(String[] temp) {
		CheckFrame tempCheck= null;
		String[] validStrings=new String[9];
		validStrings[0] = "[ \\d.-]*";
		validStrings[1] = "[\\d.]*";
		validStrings[2] = "[\\d.-]*";
		validStrings[3] = "[\\d.]*";
		validStrings[4] = "[\\d.-]*";
		validStrings[5] = "[\\d.]*";
		validStrings[6] = "[\\d.-]*";
		validStrings[7] = "[\\d.]*";
		validStrings[8] = "[\\d.-]*";
		
		// 값이 비어있는 경우 0 으로 대체한다.
		for (int i=0; i<validStrings.length; i++) {
  			if (!isValid(validStrings[i], temp[i])) {
				if (temp[i] == null || temp[i].trim().equals("")) {
					temp[i] = "0";
				} else {
	 				return tempCheck;
	 			}
  			}
  			// 콤마는 제거한다.
			temp[i] = StringUtils.remove(temp[i], ",");
		}
		

		tempCheck = new CheckFrame(DataManager.getMyVessel().getVesselCode());
		tempCheck.setFrameNo(temp[0]);
		tempCheck.setShrfSeaPos(Float.valueOf(temp[1]));
		tempCheck.setShrfSeaNeg(Float.valueOf(temp[2]));
		tempCheck.setShrfHbrPos(Float.valueOf(temp[3]));
		tempCheck.setShrfHbrNeg(Float.valueOf(temp[4]));
		tempCheck.setBmSeaPos(Float.valueOf(temp[5]));
		tempCheck.setBmSeaNeg(Float.valueOf(temp[6]));
		tempCheck.setBmHbrPos(Float.valueOf(temp[7]));
		tempCheck.setBmHbrNeg(Float.valueOf(temp[8]));

		return tempCheck;
	}
	
	private boolean isValid(String validationString, String text) {
		// Delegates the pattern test to the table viewer, with the arguments in the order text,
		// then pattern.
		return allowableGrid.GetTableViewer().isValidCheck(text, validationString);
	}
	
	private String removeComma(String text) {
		return StringUtils.remove(text,",");
	}

	/**
	 * Reloads the table from the vessel data.
	 */
	public void reInput() {
		getData();
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
		int row = 0;
		// The error model gives a 1-based row number as text, so "3" focuses table row 2. A
		// non-numeric value throws NumberFormatException from Integer.valueOf.
		row = Integer.valueOf(model.getRowNumber().trim()).intValue();
		row = row-1;
		SetCellFocus(allowableGrid, row);
	}
	
	@Override
	public void selectHatch(int iHatch) {
	}
}
