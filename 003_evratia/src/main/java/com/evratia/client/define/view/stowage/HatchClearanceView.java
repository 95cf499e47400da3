/*
 * Shows and edits the hatch cover clearance of each bay of the current vessel design in a table
 * with one row per bay: the bay number first, then one clearance per row position. Column headers
 * come from the bays' hold row labels, and columns outside the hold width get zero width. A cell
 * edit is written back through syncGridToMemory when the editor loses focus. Clearing and
 * Excel/CSV import overwrite the Bay arrays and then rebuild the table input from them. The view
 * registers with DataManager when its controls are created and unregisters on dispose.
 */
package com.evratia.client.define.view.stowage;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IViewPart;

public class HatchClearanceView extends AbstractView {

	public static final String ID = "com.evratia.client.define.view.stowage.HatchClearanceView";
	public static final String TITLE = "Hatch Cover Clearance";
	/**
	 * Design read once in the constructor; it sizes the columns and bounds every per-bay loop in
	 * this view.
	 */
	private Design dVessel;

	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;

	private ProfileTableComposite hatchGrid;
	/**
	 * Table input from getHatchCoverClrData: one int[] per bay, with the bay number in slot 0.
	 */
	private ArrayList list;

	private ToolBar toolBarHatch;
	private Composite childComp;


	public HatchClearanceView() {
		this.dVessel = DataManager.getMyVessel().getDVesselDTO();
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());

		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));


		toolBarHatch = new ToolBar(childComp, SWT.FLAT);
		toolBarHatch.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 2));
		toolBarHatch.setBackground(ResourceColor.WHITE);

		createUnitLabel(childComp, "(Unit : Cm)");
		
		createHatchClearanceTable(childComp);
		createCenterButton(childComp);

		DataManager.setDataManagerListener(this);

		setSelectionListner(parent);
		// Packing before setContent gives childComp its preferred size, which the
		// ScrolledComposite uses as its scrollable area.
		childComp.pack();
		parentComp.setContent(childComp);
	}


	private void createHatchClearanceTable(Composite parent) {
		// Must run first, because it fills columnProperties, columnWidth and columnStyle, which
		// setTableColumn and the verify-string array below read.
		getColumnProperties();

		Composite hatchComp = new Composite(parent, SWT.NONE);
		hatchComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		hatchGrid = new ProfileTableComposite(hatchComp, SWT.NONE, true);
		hatchGrid.setSyncView(this);
		hatchGrid.GetTableViewer().setView(this);

		list = getHatchCoverClrData();
		hatchGrid.GetTableViewer().setNoEditCell(new int[] {1});
		hatchGrid.GetTableViewer().setCantAddRow(false);
		hatchGrid.setTableColumn(columnProperties, columnWidth, columnStyle);


		// Every cell accepts digits only, except the bay column and, when there are at least two
		// columns, the hidden last column, which get an empty pattern.
		String[] temp = new String[columnProperties.length];
		for (int i=0; i<columnProperties.length; i++) {
			temp[i] = "[\\d]*";
		}

		if (temp.length > 0)
			temp[0] = "";
		if (temp.length > 1)
			temp[temp.length-1] = "";
		hatchGrid.GetTableViewer().setVerifyStrings(temp);

		hatchGrid.setContentProvider(new ArrayContentProvider());
		hatchGrid.setLabelProvider(new ProfileLabelProvider());
		hatchGrid.setInput(list, 14);

		hatchGrid.GetTableViewer().getEditText().getControl().addFocusListener(new FocusAdapter() {

			public void focusLost(FocusEvent e) {
				// A first element of "-1" means there is nothing to sync; otherwise elements 0, 1
				// and 2 are the row, column and text passed to syncGridToMemory.
				if (!hatchGrid.GetTableViewer().LastEditValue()[0].equals("-1")) {
					int Tier = Integer.valueOf(hatchGrid.GetTableViewer().LastEditValue()[0]);
					int col = Integer.valueOf(hatchGrid.GetTableViewer().LastEditValue()[1]);
					hatchGrid.getGrid().getItem(Tier).getText(1);
					String value = hatchGrid.GetTableViewer().LastEditValue()[2];

					syncGridToMemory(Tier, col, value);
				}
			}
		});
	}


	@Override
	public void ChangeToPlus() {
		ChangeSign(hatchGrid, true);
	}

	@Override
	public void ChangeToMinus() {
		ChangeSign(hatchGrid, false);
	}

	@Override
	public void dispose() {
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}


	// Builds the column headers from the hold rows and hides the columns outside the hold width
	private void getColumnProperties() {
		// One bay-number column, maxDeckRow row columns and one trailing column.
		this.columnProperties = new String[dVessel.getMaxDeckRow()+2];
		this.columnWidth = new int[dVessel.getMaxDeckRow()+2];
		this.columnStyle = new int[dVessel.getMaxDeckRow()+2];

		for (int i=0; i<columnStyle.length; i++) {
			columnStyle[i] = SWT.CENTER;
			columnProperties[i] = "";
		}

		int index = 0;

		columnProperties[index] = "BAY";

		int leftGap, rightGap;

		rightGap = 0;
		leftGap = 0;
		// The spare deck width is split into hidden columns on each side. Example: maxDeckRow 12
		// and maxHoldRow 10 (even) give rightGap (int)(1 + 0.5) = 1 and leftGap 1. With maxHoldRow
		// 9 (odd), leftGap is 3/2 = 1 and rightGap is 2.
		if  (dVessel.getMaxHoldRow() %2 == 0) {
			rightGap = (int)((dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow())/2f + 0.5f);
			leftGap = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow() - rightGap;
		} else {
			leftGap = (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow())/2;
			rightGap = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow() - leftGap;

		}

		// With 14 columns, leftGap 1 and rightGap 1, column 1 and columns 12 to 13 get width 0,
		// leaving columns 2 to 11 (ten hold rows) visible. The last column always falls in the
		// right-hand range.
		for (int i=index; i<columnWidth.length; i++) {
			if (i == 0)
				columnWidth[i] = 50;
			else if (i<=leftGap )
				columnWidth[i] = 0; 
			else if (i>=columnWidth.length-rightGap-1)
				columnWidth[i] = 0;
			else 
				columnWidth[i] = 50;
		}

		index++;

		// Each bay's hold row label j goes into header j+1. A label not already contained in the
		// header is appended after "/", so bays labelled "01" and "03" at the same position give
		// "01/03".
		for (int i=0; i<dVessel.getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			if (bay != null) {
				for(int j=0; j< bay.getHoldRows().length; j++) {

					if( (j+1 < columnProperties.length) && (!NullChecker.isNullOrEmpty(bay.getHoldRows()[j]))  
							&& !NullChecker.fixNullString(columnProperties[j+1]).contains(NullChecker.fixNullString(bay.getHoldRows()[j]))){
						if (!NullChecker.isNullOrEmpty(columnProperties[j+1]))
							columnProperties[j+1] += "/" + NullChecker.fixNullString(bay.getHoldRows()[j]);
						else 
							columnProperties[j+1] = NullChecker.fixNullString(bay.getHoldRows()[j]);
					}
				}
			}
		}

		columnWidth[columnWidth.length-1] = 0;
	}

	// Hatch Cover Clearance Clear
	private void clearMemory() {
		// Zeroes each bay's clearance array in place, then rebuilds the table input so the grid
		// shows the zeros.
		for (int i=0; i<dVessel.getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);

			for (int j=0; j<bay.getHatchCoverClr().length; j++) {
				bay.getHatchCoverClr()[j] = 0;
			}
		}

		hatchGrid.setInput(getHatchCoverClrData(), 14);
	}


	private ArrayList getHatchCoverClrData() {
		ArrayList bayHatchClrs = new ArrayList();

		// Rows follow bay index order 0 to maxBay-1, which is also the row index syncGridToMemory
		// uses to find the Bay.
		for (int i=0; i<dVessel.getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			bayHatchClrs.add(convertBayNumberHold(dVessel, bay.getBayNo(), bay.getHatchCoverClr()));
		}

		return bayHatchClrs;
	}


	/**
	 * Shifts the clearances one slot right behind the parsed bay number: bay "03" with {10, 20}
	 * gives {3, 10, 20}. A bay number that is not an integer makes parseInt throw
	 * NumberFormatException.
	 */
	private int[] convertBayNumberHold(Design dVessel, String bayNo, int[] clrs) {
		int[] newClrs = new int[clrs.length+1];

		newClrs[0] = Integer.parseInt(bayNo);

		for (int i=0; i<clrs.length; i++) {
			newClrs[i+1] = clrs[i];
		}

		return newClrs;
	}


	@Override
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}


	@Override
	public void printAction() {
	}


	@Override
	public void excelAction() {
		super.ExcelAction("Hatch Cover Clearance");
	}


	@Override
	public void CSVAction() {
		super.CSVAction("Hatch Cover Clearance");
	}


	@Override
	public void excelImportAction() {

		// When reading throws, list stays null, so the error dialog is followed by the "empty"
		// warning.
		ArrayList<String[]> list = null;
		try {
			list = super.importFromExcelFile("Hatch Cover Clearance");
		} catch (BiffException e) {
			MessageDialog.openError(hatchGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(hatchGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}

		if (list == null)
			MessageDialog.openWarning(hatchGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		else {

			CheckImportedList(list, true);			
		}
	}


	@Override
	public void CSVImportAction() {

		// CSV import runs only while isSavedStowageSize() is false; otherwise only an information
		// dialog is shown.
		if (!SavedTableInfo.getInstance().isSavedStowageSize()) {
			ArrayList<String[]> list = null;
			try {
				list = super.importFromCSVFile();
			} catch (IOException e) {
				MessageDialog.openError(hatchGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
			}

			if (list == null)
				MessageDialog.openWarning(hatchGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
			else {

				CheckImportedList(list, false);		
			}
		}
		else
			MessageDialog.openInformation(hatchGrid.getShell(), "Information", "Can't progress Importing function before save stowagesize view.");

	}


	@Override
	public void changeVesselCode() {
	}


	@Override
	public void clearAction() {
		// Memory is cleared only when the superclass ClearAction returns true.
		if (super.ClearAction("Hatch Cover Clearance")) {
			clearMemory();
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


	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {

		int maxRow = DataManager.getMyVessel().getDVesselDTO().getMaxRow();
		int maxBay = DataManager.getMyVessel().getDVesselDTO().getMaxBay();
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		ArrayList<int[]> intList = new ArrayList<int[]>();

		// bFlag turns false on the first failed check, and nothing is written to the bays unless
		// it stays true.
		boolean bFlag = true;

		//Row Count Error Check
		if (list.size() != maxBay+1) {				
			bFlag = false;
		}

		//Column Count Error Check
		if (bFlag) {
			// Row 0 is never read, so the list must hold one extra row per bay plus that first
			// row. Each later row needs maxRow+1 cells, and a mismatch records its 1-based line
			// number i+1. After any failure, later rows are still counted for cell errors but
			// their values are no longer parsed.
			for (int i=1; i<list.size(); i++) {

				if (list.get(i).length != maxRow+1) {		
					bFlag = false;
					columnCountErrorList.add(i+1);
				}

				else {
					if (bFlag) {	// Column Count Error Check
						int[] temp = new int[maxRow];

						for (int j=0; j<temp.length; j++) {		// Invalid Data Check

							// Cells 1 to maxRow are parsed, and cell 0 is skipped. The first cell
							// that fails the digit check records line i+1 and ends that row.
							if (hatchGrid.GetTableViewer().isValidCheck(list.get(i)[j+1], "[\\d]*")) {
								temp[j] = Integer.valueOf(list.get(i)[j+1]);
							} else {
								bFlag = false;
								InvalidDataList.add(i+1);
								break;
							}
						}

						// Entries are added only while every check has passed, so on success entry
						// i holds the values of list row i+1, which go to bay i.
						intList.add(temp);
					}
				}
			}

		}


		if (bFlag) {

			for (int i=0; i<dVessel.getMaxBay(); i++) {
				Bay bay = DataManager.getMyVessel().getBay(i);

				for (int j=0; j<bay.getHatchCoverClr().length; j++) {
					// Only as many values as the bay's own array holds are copied; extra parsed
					// values are ignored.
					bay.getHatchCoverClr()[j] = intList.get(i)[j];
				}
			}
			hatchGrid.setInput(getHatchCoverClrData(), 14);
			String messageText = "";

			if (isExcel) 
				messageText = "Excel ";
			else 
				messageText = "CSV ";

			MessageDialog.openInformation(hatchGrid.getShell(), "Importing succeeded", messageText+"Importing succeeded.");

		} else {
			String messageText = "Importing Failed.";

			if (columnCountErrorList.size() > 0) {
				String tempText="";
				for (int i=0; i<columnCountErrorList.size(); i++) {
					tempText += ", " + String.valueOf(columnCountErrorList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");

				messageText += "\r\n\r\n Column Count Error Line : "+tempText;
			}

			if (InvalidDataList.size() > 0) {
				String tempText="";
				for (int i=0; i<InvalidDataList.size(); i++) {
					tempText += ", " + String.valueOf(InvalidDataList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");

				messageText += "\r\n\r\n Invalid Data Line : "+tempText;
			}

			// This note is added only when both kinds of error were found.
			if (InvalidDataList.size() > 0 && columnCountErrorList.size() > 0)
				messageText += "\r\n\r\n Data Length is too short."; 

			MessageDialog.openError(hatchGrid.getShell(), "Importing failed.", messageText);
		}
	}


	@Override
	public void setErrorItem(ErrorMessageModel model) {
	}


	@Override
	public void syncGridToMemory(int row, int col, String value) {
		super.syncGridToMemory(row, col, value);

		Bay bay = DataManager.getMyVessel().getBay(row);

		// Values above 999 are stored as 999, both in the Bay and in the grid.
		int clearance = Integer.valueOf(NullChecker.fixNullStringToZero(value));

		if (clearance > 999)
			clearance = 999;

		// The table row slot col-1 matches the bay slot col-2 because convertBayNumberHold shifts
		// the clearances one place right. The grid text and the input array are both updated so
		// the table and the Bay data show the same clamped value.
		bay.getHatchCoverClr()[col-2] = clearance;
		hatchGrid.getGrid().getItem(row).setText(col, String.valueOf(clearance));
		((int[])((List)hatchGrid.GetTableViewer().getInput()).get(row))[col-1] = clearance;
	}




	@Override
	public void selectHatch(int iHatch) {
	}
}
