/*
 * Shows the LCG of each bay of the current vessel as a table with one deck row and one hold row
 * per bay, and keeps it in step with the Bay objects held by DataManager. createPartControl builds
 * the scrollable layout and the table, and registers the view as a DataManager listener that
 * dispose removes again. getStowageLcgData rebuilds the rows from the bay list on creation, clear
 * and import. Cell edits flow back through syncGridToMemory and the edit box's focus listener. CSV
 * and Excel imports are allowed only once stowage size has been saved, and CheckImportedList
 * applies nothing unless the whole file passes its checks.
 */
package com.evratia.client.define.view.stowage;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.define.view.obj.LcgModel;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IViewPart;

/**
 * 
 * @description Stowage LCG View
 */
public class StowageLcgView extends AbstractView {
	
	public static final String ID = "com.evratia.client.define.view.stowage.StowageLcgView";//$NON-NLS-1$

	/**
	 * Passed to the inherited clear, export and import helpers.
	 */
	public static final String TITLE = "Stowage LCG"; //$NON-NLS-1$
		
	private ProfileTableComposite lcgGrid;
	
	/**
	 * Filled by getColumnProperties for the table, then replaced in createLCGTable with the
	 * mid-ship headings that CheckImportedList compares against an imported header.
	 */
	private String[] columnProperties;
	
	/**
	 * The fourth width is 0, so the fourth column is not visible.
	 */
	private int[] columnWidth;
	
	private int[] columnStyle;
	
	private ToolBar toolBarLCG;
	
	/**
	 * Holds only the rows given to the grid at creation; later reloads pass fresh lists straight
	 * to the grid.
	 */
	private ArrayList list;
	
	/**
	 * Receives focus on a mouse down in the scroll area and in setFocus.
	 */
	private Composite childComp;
	
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		
		ScrolledComposite parentComp = new ScrolledComposite(parent,  SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		parentComp.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {}
			public void mouseDown(MouseEvent e) { childComp.setFocus(); }
			public void mouseDoubleClick(MouseEvent e) {}
		});
		
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		// Leaves an empty first row in the one-column grid above the unit label.
		new Label(childComp, SWT.NONE);
		createUnitLabel(childComp, "(Unit : m)"); //$NON-NLS-1$
		
		createLCGTable(childComp);
		createCenterButton(childComp);
		
		// This registration must be undone in dispose.
		DataManager.setDataManagerListener(this);
		setSelectionListner(parent);
		
		// Packing before setContent gives the scrolled composite the child's preferred size to
		// scroll over.
		childComp.pack();
		parentComp.setContent(childComp);
	}
	
	/**
	 * Change to plus
	 */
	@Override
	public void ChangeToPlus()
	{
		ChangeSign(lcgGrid, true);
	}
	
	/**
	 * Change to minus
	 */
	@Override
	public void ChangeToMinus()
	{
		ChangeSign(lcgGrid, false);
	}
	
	/**
	 * Create Composite for LCG.
	 * @param parent <code>Composite</code> 
	 */
	private void createLCGTable(Composite parent)
	{	
		// Must run before setTableColumn, because it fills the three arrays that call reads.
		getColumnProperties();
		Composite lcgComp = new Composite(parent, SWT.NONE);
		lcgComp.setLayout(new FillLayout(SWT.HORIZONTAL));
		lcgGrid = new ProfileTableComposite(lcgComp,SWT.NONE, true, true);
		lcgGrid.setSyncView(this);
		// Grid columns 1 and 2 hold the bay number and the D/H type, as syncGridToMemory reads
		// them, so only the LCG cell is editable.
		lcgGrid.GetTableViewer().setNoEditCell(new int[] {1,2});
		lcgGrid.GetTableViewer().setView(this);
		lcgGrid.GetTableViewer().setCantAddRow(false);
		lcgGrid.setTableColumn(columnProperties, columnWidth, columnStyle);
					
		// cell별 입력 검증 패턴을 정해준다.
		// The import header check reads these headings, and the export always writes the mid-ship
		// heading, whatever the table basis.
		columnProperties = new String[] {"Bay No", "Deck / Hold", "LCG from Mid(m)",""}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String[] temp = new String[columnProperties.length];
		temp[0] = ""; //$NON-NLS-1$
		temp[1] = ""; //$NON-NLS-1$
		// Allows spaces, digits, points and minus signs, so a value such as -12.5 passes; the
		// other columns get empty patterns.
		temp[2] = "[ \\d.-]*"; //$NON-NLS-1$
		temp[3] = ""; //$NON-NLS-1$
		lcgGrid.GetTableViewer().setVerifyStrings(temp);
			
		// lcg data를 넣어준다.
		list = getStowageLcgData();
		lcgGrid.setContentProvider(new ArrayContentProvider());
		lcgGrid.setLabelProvider(new ProfileLabelProvider());
		lcgGrid.setInput(list);
		
		// Locks the width of the first grid column.
		lcgGrid.getGrid().getColumn(0).setResizeable(false);
		
		lcgGrid.GetTableViewer().getEditText().getControl().addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				// k is the row of the last edit, or -1 when there is none.
				int k = Integer.valueOf(lcgGrid.GetTableViewer().LastEditValue()[0]);
				// A model's idx is twice its bay index, plus 1 for hold, so idx/2 finds the bay;
				// idx 7 is the hold row of bay index 3. Rows past the end of the bay list are
				// skipped.
				if(k != -1 && ((LcgModel)lcgGrid.getGrid().getItem(k).getData()).getIdx()/2 < DataManager.getMyVessel().getBayList().size()) {
					// A type cell of "D" writes the deck value and anything else writes the hold
					// value, in both cases the model's float formatted with df2.
					if(lcgGrid.getGrid().getItem(k).getText(2).equals("D")) { //$NON-NLS-1$
						DataManager.getMyVessel().getBayList().get(((LcgModel)lcgGrid.getGrid().getItem(k).getData()).getIdx()/2).setLcgDeck(df2.format(((LcgModel)lcgGrid.getGrid().getItem(k).getData()).getLcg()));
					}
					else {
						DataManager.getMyVessel().getBayList().get(((LcgModel)lcgGrid.getGrid().getItem(k).getData()).getIdx()/2).setLcgHold(df2.format(((LcgModel)lcgGrid.getGrid().getItem(k).getData()).getLcg()));
					}
				}
			}
			@Override
			public void focusGained(FocusEvent e) {}
		});
	}
	
	/**
	 * LCG 데이터를 지운다.
	 */
	@Override
	public void clearAction() {
		// Memory is cleared only when the inherited ClearAction returns true.
		if(super.ClearAction(TITLE)) clearMemory();
	}
	
	/**
	 * LCG Data를 memory에서 없애주는 부분
	 */
	private void clearMemory() {
		// Every one of the first maxBay bays gets "0" for deck and hold, so the bay list must hold
		// at least maxBay entries or get(i) throws IndexOutOfBoundsException.
		for(int i = 0 ; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay();i++) {
			Bay bay = DataManager.getMyVessel().getBayList().get(i);
			bay.setLcgDeck("0"); //$NON-NLS-1$
			bay.setLcgHold("0"); //$NON-NLS-1$
		}
		// Reloads the grid from the reset bays so it shows the zeros.
		lcgGrid.setInput(getStowageLcgData());
	}

	/**
	 * Get LCG Data from Memory
	 */
	private ArrayList getStowageLcgData() {
		
		ArrayList lcgData = new ArrayList();
		LcgModel lcgModel;
		
		// Builds 2 × maxBay rows in deck-then-hold order; bay index 3 yields idx 6 (D) and idx 7
		// (H), the numbering the focus listener divides by two.
		for(int i = 0 ; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay();i++) {
			Bay bay = DataManager.getMyVessel().getBayList().get(i);
			
			lcgModel = new LcgModel(DataManager.getMyVessel().getVesselCode());
			lcgModel.setIdx(i*2);
			lcgModel.setBayNo(bay.getBayNo());
			lcgModel.setType("D"); //$NON-NLS-1$
			// The bay keeps LCG as a string, which NullChecker turns into the float the model
			// holds.
			lcgModel.setLcg(NullChecker.fixNullStringToZeroFloat(bay.getLcgDeck()));
			lcgData.add(lcgModel);
								
			lcgModel = new LcgModel(DataManager.getMyVessel().getVesselCode());
			lcgModel.setIdx(i*2 + 1);
			lcgModel.setBayNo(bay.getBayNo());
			lcgModel.setType("H"); //$NON-NLS-1$
			lcgModel.setLcg(NullChecker.fixNullStringToZeroFloat(bay.getLcgHold()));
			lcgData.add(lcgModel);
		}
		return lcgData;
	}

	private void getColumnProperties()
	{
		// Only the third heading depends on the TableBasis mid-ship setting.
		if(TableBasis.getInstance().isUseMidShipInStowageLCG()){
			columnProperties = new String[] {"Bay No", "Deck / Hold", "LCG from Mid(m)",""}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			}else{
			columnProperties = new String[] {"Bay No", "Deck / Hold", "LCG from AP(m)",""}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			}
		columnWidth = new int[]{80,120,100,0};
		columnStyle = new int[]{SWT.CENTER,SWT.CENTER,SWT.RIGHT,SWT.RIGHT};		
	}
	
	@Override
	public void dispose() {
		// Undoes the registration made in createPartControl before the part is disposed.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}


	@Override
	public void excelAction() {
		super.ExcelAction(TITLE);
	}

	@Override
	public void printAction() {
	}

	@Override
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}

	@Override
	public void changeVesselCode() {
	
	}
	@Override
	public void CSVAction() {
		super.CSVAction(TITLE);
	}
	

	@Override
	public void CSVImportAction() {
		// Imports are refused until stowage size has been saved.
		if(SavedTableInfo.getInstance().isSavedStowageSize()) {
			ArrayList<String[]> list = null;
			try {
				list = super.importFromCSVFile();
			} catch (IOException e) {
				// After this error list is still null, so the empty-file warning below is also
				// shown.
				MessageDialog.openError(lcgGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
			}
			if(list == null) {
				MessageDialog.openWarning(lcgGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
			}
			else {
				CheckImportedList(list, false);
			}
		}
		else {
			MessageDialog.openInformation(lcgGrid.getShell(), "Information", "Can't progress Importing function before save stowagesize view.");
		}
	}

	@Override
	public void excelImportAction() {
		if(SavedTableInfo.getInstance().isSavedStowageSize()) {
			ArrayList<String[]> list = null;
			try {
				// Both BiffException and IOException give the same error, and since list stays
				// null the empty-file warning follows as well.
				list = super.importFromExcelFile(TITLE);
			} catch (BiffException e) {
				MessageDialog.openError(lcgGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
			} catch (IOException e) {
				MessageDialog.openError(lcgGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
			}
			if(list == null) {
				MessageDialog.openWarning(lcgGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
			}
			else {
				CheckImportedList(list, true);
			}
		}
		else {
			MessageDialog.openInformation(lcgGrid.getShell(), "Information", "Can't progress Importing function before save stowagesize view.");
		}
	}
	
	@Override
	public void closeAction() {
		// Hides this view part on its workbench page.
		getSite().getPage().hideView((IViewPart) getSite().getPart());
		
	}
	
	/** logicCheck버튼을 누르면 호출된다. 이 화면은 체크를 하지 않는다.
	 * @return boolean	항상 false */
	@Override
	public boolean logicCheckAction() {
		return false;
	}
	/**
	 * 가져온 행들을 검증하고, 모두 정상이면 bay의 LCG 값에 반영한다.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		int maxBay = DataManager.getMyVessel().getDVesselDTO().getMaxBay();
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();;
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();;
		ArrayList<LcgModel> lcgmodelList = new ArrayList<LcgModel>();;
		boolean bFlag = true;
		// The file must have a header plus exactly two rows per bay; maxBay 10 needs 21 lines. A
		// wrong count records no line numbers, so the message is just "Importing Failed.".
		if(list.size() != maxBay*2 + 1)
		{
			bFlag = false;
		}
		if(bFlag) {
			if(list.get(0).length != 3) {
				bFlag = false;
				columnCountErrorList.add(1);
			}
			else {
				if(!columnProperties[0].trim().equals((list.get(0)[0]))) {
					bFlag = false;
					InvalidDataList.add(1);
				}
				else if(!columnProperties[1].trim().equals(list.get(0)[1])) {
					bFlag = false;
					InvalidDataList.add(1);
				}
				else if(!columnProperties[2].trim().equals(list.get(0)[2])) {
					bFlag = false;
					InvalidDataList.add(1);
				}
			}
		}
		if(bFlag) {
			for(int i=1 ; i<list.size() ; i++) {
				String [] temp = list.get(i);
				if(temp.length != 3)
				{
					bFlag = false;
					columnCountErrorList.add(i+1);
				}
				else {
					// The bay number must match a digits pattern, the trimmed type must be D or H,
					// and the LCG must match the same pattern as a grid edit.
					if((lcgGrid.GetTableViewer()).isValidCheck(list.get(i)[0], "[\\d]*") && //$NON-NLS-1$
						(list.get(i)[1].trim().equals("D") || list.get(i)[1].trim().equals("H")) && //$NON-NLS-1$ //$NON-NLS-2$
						lcgGrid.GetTableViewer().isValidCheck(list.get(i)[2], "[ \\d.-]*")) //$NON-NLS-1$
					{
						LcgModel tempLcgList = new LcgModel(DataManager.getMyVessel().getVesselCode());
						tempLcgList.setBayNo(list.get(i)[0]);
						tempLcgList.setType(list.get(i)[1].trim());
						tempLcgList.setLcg(NullChecker.fixNullStringToZeroFloat(list.get(i)[2]));
						lcgmodelList.add(tempLcgList);
					}
					else
					{
						bFlag = false;
						InvalidDataList.add(i+1);
					}
				}
			}
		}
		// No bay is changed unless every check passed.
		if(bFlag) {
			for(int i = 0 ; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay();i++) {
				Bay bay = DataManager.getMyVessel().getBayList().get(i);
				for(int j = 0 ; j < lcgmodelList.size(); j++) {
					// Bay numbers are compared as integers, so "02" matches "2". Rows with an
					// empty bay number are skipped, rows for bays not on the vessel are ignored,
					// and when several rows share a bay and type the last one wins.
					if(lcgmodelList.get(j).getBayNo().length() > 0 && Integer.valueOf(lcgmodelList.get(j).getBayNo()).equals(Integer.valueOf(bay.getBayNo()))) {
						
						if(lcgmodelList.get(j).getType().equals("D")) {
							DataManager.getMyVessel().getBayList().get(i).setLcgDeck(df2.format(lcgmodelList.get(j).getLcg()));
						}
						else if(lcgmodelList.get(j).getType().equals("H"))
						{
							DataManager.getMyVessel().getBayList().get(i).setLcgHold(df2.format(lcgmodelList.get(j).getLcg()));
							
						}
						
					}
				}
			}
			// Rebuilds the grid from the bays so it shows the imported values as formatted by df2.
			lcgGrid.setInput(getStowageLcgData());
			String messageText = ""; //$NON-NLS-1$
			if(isExcel) messageText = "Excel "; //$NON-NLS-1$
			else messageText = "CSV "; //$NON-NLS-1$
			MessageDialog.openInformation(lcgGrid.getShell(), "Importing succeeded", messageText + "Importing succeeded."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			String messageText = "Importing Failed."; //$NON-NLS-1$
			if(columnCountErrorList.size() > 0) {
				String tempText = ""; //$NON-NLS-1$
				for(int i=0 ; i<columnCountErrorList.size() ; i++) {
					tempText = tempText + ", " + String.valueOf(columnCountErrorList.get(i)); //$NON-NLS-1$
				}
				tempText = StringUtils.substringAfter(tempText, ","); //$NON-NLS-1$
				messageText = messageText + "\r\n\r\n Column Count Error Line : " + tempText; //$NON-NLS-1$
			}
			if(InvalidDataList.size() > 0) {
				String tempText = ""; //$NON-NLS-1$
				for(int i=0 ; i<InvalidDataList.size() ; i++) {
					tempText = tempText + ", " + String.valueOf(InvalidDataList.get(i)); //$NON-NLS-1$
				}
				tempText = StringUtils.substringAfter(tempText, ","); //$NON-NLS-1$
				messageText = messageText + "\r\n\r\n Invalid Data Line : " + tempText; //$NON-NLS-1$
			}
			// This extra note is added only when both kinds of error occurred.
			if(InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
				messageText = messageText + "\r\n\r\n Data Lenth is too short."; //$NON-NLS-1$
			}
			MessageDialog.openError(lcgGrid.getShell(), "Importing failed.", messageText); //$NON-NLS-1$
		}
	}
	/** 서버에서 데이터 체크시 문제된 Item을 Focus 해준다.
	 * 
	 * @param model */
	@Override
	public void setErrorItem(ErrorMessageModel model) {
		// The row number arrives as 1-based text; "5" focuses grid row 4.
		int row = Integer.valueOf(model.getRowNumber().trim()) - 1;
		super.SetCellFocus(lcgGrid, row);
	}

	@Override
	public void selectHatch(int iHatch) {
		
	}

	@Override
	public void syncGridToMemory(int row, int col, String value) {
		// The base class handles the cell first, then the matching bay is updated.
		super.syncGridToMemory(row, col, value);
		String bayNo = lcgGrid.getGrid().getItem(row).getText(1).trim();
		String type = lcgGrid.getGrid().getItem(row).getText(2).trim();
		String lcg = value.trim();
		for(int i = 0 ; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay();i++) {
			Bay bay = DataManager.getMyVessel().getBayList().get(i);
			// The bay is matched by exact string comparison of the trimmed grid text, unlike the
			// integer comparison used on import. Every match gets the trimmed value without df2
			// formatting, and any type other than D goes to hold.
			if(bay.getBayNo().equals(bayNo)) {
				if(type.equals("D")) { //$NON-NLS-1$
					bay.setLcgDeck(lcg);
				}
				else {
					bay.setLcgHold(lcg);
				}
			}
		}
	}
}
