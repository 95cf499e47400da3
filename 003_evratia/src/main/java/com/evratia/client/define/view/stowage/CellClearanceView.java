/*
 * Shows and edits the cell guide clearance of each bay of the current vessel in a grid, with one
 * row per bay holding the bay number followed by one value per hold row. Row data are int arrays
 * built from each Bay's clearance array, and the vessel's dimensions come from the design object
 * read once in the constructor. An edit is committed when the cell editor loses focus: the handler
 * writes the value, clamped to 99, into the Bay and then calls syncGridToMemory, which updates the
 * Bay, the grid text and the row array so all three agree. Excel and CSV imports go through
 * CheckImportedList, which writes nothing unless every line passes. Clearing zeroes every bay
 * before the grid input is rebuilt.
 */
package com.evratia.client.define.view.stowage;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.common.ui.TableComposite;
import com.evratia.client.define.function.DataEditor;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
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
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IViewPart;

/**
 * Grid row index equals bay index throughout: rows are built from getBay(0) to getBay(maxBay - 1)
 * in order, and syncGridToMemory and the import loop look bays up by that same index.
 */
public class CellClearanceView extends AbstractView {
	public static final String ID = "com.evratia.client.define.view.stowage.CellClearanceView";
	public static final String TITLE = "Cell guide clearance Definition";
	
	/**
	 * Design data captured once when the view is built; maxBay, maxHoldRow and maxDeckRow all come
	 * from this object, so it fixes the grid's shape.
	 */
	private Design dVessel;
	
	private TableComposite table;
	/**
	 * Header text, width and alignment per column; getColumnProperties gives all three arrays the
	 * same length, maxHoldRow + 3.
	 */
	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;
	private ProfileTableComposite cellClearanceGrid;
	/**
	 * Row list handed to the grid as input; each element is an int[] from BayNumber_CellGuide.
	 */
	private ArrayList list;
	private ToolBar toolBarCell;
	private Composite childComp;
	
	
	public CellClearanceView() {
		dVessel = DataManager.getMyVessel().getDVesselDTO();
	}
	
	@Override
	public void createPartControl(final Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		final ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		// A click on the scroll area pulls focus to the inner composite, which takes focus off an
		// open cell editor so its focus-lost handler commits the edit.
		parentComp.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		toolBarCell = new ToolBar(childComp, SWT.FLAT);
		toolBarCell.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolBarCell.setBackground(ResourceColor.WHITE);
		
		createUnitLabel(childComp, "(Unit : Cm)");
		 
		createcellClearanceGrid(childComp);
		createCenterButton(childComp);
		
		// Paired with removeDataManagerListener in dispose.
		DataManager.setDataManagerListener(this);
		
		setSelectionListner(parent);
		// Packing sizes the content before it becomes the scrolled composite's content, which
		// scrolls over that size.
		childComp.pack();
		parentComp.setContent(childComp);
		
	}
	
	@Override
	public void ChangeToPlus() {
		ChangeSign(cellClearanceGrid, true);
	}
	
	@Override
	public void ChangeToMinus() {
		ChangeSign(cellClearanceGrid, false);
	}
	
	
	/**
	 * @see - 탭 Cell guide clearance Definition -> 그리드 생성. 
	 * 
	 * @param parent 그리드 view Composite 
	 */
	private void createcellClearanceGrid(Composite parent) {

		// Must run before setTableColumn below, which reads the three column arrays this fills.
		getColumnProperties();
		
		Composite cellComp = new Composite(parent, SWT.NONE);
		cellComp.setLayout(new FillLayout(SWT.HORIZONTAL));
		///////////////////////////Table생성//////////////////////////////////////		
		cellClearanceGrid = new ProfileTableComposite(cellComp, SWT.NONE, true);
		cellClearanceGrid.setSyncView(this);
		cellClearanceGrid.GetTableViewer().setView(this);

		cellClearanceGrid.GetTableViewer().setCantAddRow(false);
		cellClearanceGrid.setTableColumn(columnProperties, columnWidth, columnStyle);
		
		// Every column except the first and the last gets the digits-only pattern.
		String[] temp = new String[columnProperties.length];
		for (int i=0; i<temp.length; i++) {
			temp[i] = "[\\d]*";
		}
		if (temp.length > 0) {
			temp[0] = "";
		}
		if (temp.length > 1) {
			temp[temp.length-1] = "";
		}
		cellClearanceGrid.GetTableViewer().setVerifyStrings(temp);
		list = getCellGuideClrData();

		cellClearanceGrid.setContentProvider(new ArrayContentProvider());
		cellClearanceGrid.setLabelProvider(new ProfileLabelProvider());

		cellClearanceGrid.setInput(list);
		
		// first column resize false
		cellClearanceGrid.getGrid().getColumn(0).setResizeable(false);
		
		cellClearanceGrid.GetTableViewer().getEditText().getControl().addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {				
				
				
				// LastEditValue holds row, column and text of the last edit; nothing is committed
				// when the row entry is "-1".
				if(!cellClearanceGrid.GetTableViewer().LastEditValue()[0].equals("-1")){
				
					// The sign of maxDeckRow - maxHoldRow decides below whether the edited column
					// is mirrored.
					int dMaxRow  = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
					int i = dMaxRow/2;
					int Tier = Integer.valueOf(cellClearanceGrid.GetTableViewer().LastEditValue()[0]);
					int col = Integer.valueOf(cellClearanceGrid.GetTableViewer().LastEditValue()[1]);
					String bayNum = cellClearanceGrid.getGrid().getItem(Tier).getText(1);
					String value = cellClearanceGrid.GetTableViewer().LastEditValue()[2];
					
					// Values of 100 and above are cut to 99 before parsing, so a clearance stored
					// here has at most two digits.
					if(NullChecker.fixNullStringToZeroDouble(value)>=100) {
						value = "99";
					}
					value = NullChecker.fixNullStringToZero(value);
				
					if(dMaxRow <=0) {
					
						// When deck rows do not exceed hold rows the column is counted from the
						// right: with 7 grid columns, column 5 becomes 2 and so writes clearance
						// index 0.
						col = cellClearanceGrid.getGrid().getColumnCount() - col;
					
					 	DataManager.getMyVessel().getBayByBayNo(bayNum).getCellGuideClr()[col-2] = Integer.valueOf(value);
				 	} else {
				 		DataManager.getMyVessel().getBayByBayNo(bayNum).getCellGuideClr()[col-2] = Integer.valueOf(value);
				 		
				 		
				 	}
	 				// The possibly mirrored column is passed on, so syncGridToMemory writes the
	 				// same clearance index and also refreshes the cell text and row array.
	 				syncGridToMemory(Tier, col, value);

				}
				
			}
			@Override
			public void focusGained(FocusEvent e) {
			}
		});

	}
	
	@Override
	public void dispose() {
		DataManager.removeDataManagerListener(this);
		
		super.dispose();
	}
	
	/**
	 * @see - 모델 데이터에서 파싱하여 그리드 데이터 생성 
	 */
	private ArrayList getCellGuideClrData() {
		// One row per bay index from 0 to maxBay - 1, in order, so grid row i is bay i.
		ArrayList bayCellClrs = new ArrayList();
		
		for (int i=0;i<dVessel.getMaxBay();i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			bayCellClrs.add(BayNumber_CellGuide(dVessel, bay.getBayNo(), bay.getCellGuideClr()));			
		}
		
		return bayCellClrs;
	}
	
	/**
	 * BAY 번호와 각 열의 CEll guide Cleareance - 필터링 
	 * 
	 * @param dVessel VESSEL FILE 담긴 BAY/정보
	 * @param bayNo   BAY 번호
	 * @param cells   BAY CELL 정보  
	 * @return
	 */
	public static int [] BayNumber_CellGuide(Design dVessel,String bayNo, int [] cells) {
		// Example: bay "03" with clearances {5, 7} gives {3, 5, 7}; parseInt throws
		// NumberFormatException when the bay number is not numeric.
		int [] newClrs = new int[cells.length+1];
		newClrs[0] = Integer.parseInt(bayNo);
			
		for(int i=0;i<cells.length;i++) {
			newClrs[i+1] = cells[i];
		}
		return newClrs;
	}
	
	/**
	 * @see - 그리드 컬럼 정보 세팅 
	 */
	private void getColumnProperties() {
		
		columnProperties = new String[dVessel.getMaxHoldRow()+3];
		columnWidth = new int[dVessel.getMaxHoldRow()+3];
		columnStyle = new int[dVessel.getMaxHoldRow()+3];
		
		int index = 0;
		
		columnProperties[index] = "BAY";
		index++;
		
		for(int i=0;i<columnWidth.length;i++)	{
			columnWidth[i] = 60;
			columnProperties[i] = "";
		}
		
		
		// The counting below always ends with index = maxHoldRow + 1, the column before the last:
		// for 4 hold rows 1 + 2 + 2 = 5, for 5 hold rows 1 + 2 + 1 + 2 = 6.
		int cntHalfRow = dVessel.getMaxHoldRow()/2;
		
		for(int i=cntHalfRow;i>0;i--) {
			index++;
		}
		
		if(dVessel.getMaxHoldRow()%2==1) {
			index++;
			cntHalfRow++;
		}
			
		for(int i=cntHalfRow;i<dVessel.getMaxHoldRow();i++) {
			index++;
		}
	
		// For 4 hold rows cntHalfRow is 2 and the argument is (4 - 1 - 2) * 2 + 1 = 3; for 5 it is
		// 3 after the odd adjustment, which also gives 3.
		columnProperties[index] = "R"+DataEditor.getBayNumber((dVessel.getMaxHoldRow()-1-cntHalfRow)*2+1)+" \u25b6";

		for(int i=0;i<columnStyle.length;i++) {
			columnStyle[i] = SWT.CENTER;
		}
		
		// The last column gets zero width and an empty header, so it takes no space on screen.
		columnProperties[columnProperties.length-1] = "";
		columnWidth[columnWidth.length-1] = 0;
		
		for (int i=0;i<dVessel.getMaxBay();i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			if(bay!=null) {
				for(int j=0;j<bay.getHoldRows().length;j++) {
					// Hold row labels from every bay are joined into column j+1 with "/". A label is
					// skipped if the header already contains it as a substring, or if j+1 falls
					// outside the column array.
					if(j+1<columnProperties.length && !NullChecker.isNullOrEmpty(bay.getHoldRows()[j]) && !NullChecker.fixNullString(columnProperties[j+1]).contains(NullChecker.fixNullString(bay.getHoldRows()[j]))) {
						if(!NullChecker.isNullOrEmpty(columnProperties[j+1])) {
							columnProperties[j+1] += "/"+NullChecker.fixNullString(bay.getHoldRows()[j]);
						} else {
							// The first label placed in a column gets the left-arrow prefix.
							columnProperties[j+1] = "\u25c0 " + NullChecker.fixNullString(bay.getHoldRows()[j]);
						}
					}
					
				}
			}
		}
	}
	
	/*///////////////////////////////(public method)///////////////////////////////////*/
	/*///////////////////////////////(public method)///////////////////////////////////*/
	/*///////////////////////////////(public method)///////////////////////////////////*/

	
	@Override
	public void setFocus() {
		super.setFocus();
		
		// Hands focus to the inner composite rather than leaving it on the view part.
		childComp.setFocus();
	}
	
	/**
	 * @see - Excel Print 
	 */
	@Override
	public void excelAction() {
		super.ExcelAction(TITLE);
	}
	/**
	 * @see - CSV 
	 */
	@Override
	public void CSVAction() {
		super.CSVAction(TITLE);
	}
	
	@Override
	public void excelImportAction() {

		ArrayList<String[]> list = null;
		try {
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(cellClearanceGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(cellClearanceGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}
		// A failed read leaves list null, so the empty-file warning is shown after the error
		// dialog.
		if(list== null) {
			MessageDialog.openWarning(cellClearanceGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
		 	CheckImportedList(list, true);	
		}
		
	}
	
	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;
		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(cellClearanceGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}
		
		if(list== null) {
			MessageDialog.openWarning(cellClearanceGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, false);
		}
	}
	
	
	@Override
	public void printAction() {
		
	}
	
	@Override
	public void changeVesselCode() {
	}
	
	@Override
	public void clearAction() {
		// Memory is cleared only when the base ClearAction returns true.
		if (super.ClearAction(TITLE)) {
			clearMemory();
		}
	}

	
	/**
	 * @see - 메모리 데이터 삭제 
	 */
	private void clearMemory() {
		for (int i=0;i<dVessel.getMaxBay();i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			
			for(int j=0;j<bay.getCellGuideClr().length;j++) {
				bay.getCellGuideClr()[j]=0;
			}
		}
		
		// Rebuilding the input from the Bays replaces the old row arrays, so the grid shows the
		// zeros.
		cellClearanceGrid.setInput(getCellGuideClrData());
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
	public void CheckImportedList(ArrayList<String []> list, boolean isExcel) {
		// A data line must hold maxHoldRow + 2 fields: the bay number, which is skipped, then
		// maxHoldRow + 1 clearances.
		int maxRow = DataManager.getMyVessel().getDVesselDTO().getMaxHoldRow()+1;
		int maxBay = DataManager.getMyVessel().getDVesselDTO().getMaxBay();
		
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		
		ArrayList<int[]> intList = new ArrayList<int[]>();
		
		boolean bFlag = true;
		
		// The first line is a header, so maxBay + 1 lines are expected; a wrong line count fails
		// with no line numbers listed.
		if(list.size() != maxBay + 1) {
				bFlag = false;
		}
		
		if(bFlag) {
			for(int i=1;i<list.size();i++) {
				if(list.get(i).length != maxRow + 1) {
						bFlag = false;
						// Line numbers are reported 1-based, so list index i is line i + 1.
						columnCountErrorList.add(i+1);
				} else {
					// After the first failure, later lines are still checked for field count but
					// no longer parsed.
					if(bFlag) {
						int [] temp = new int[maxRow];
						for(int j=0;j<temp.length;j++) {
							if(cellClearanceGrid.GetTableViewer().isValidCheck(list.get(i)[j+1], "[\\d]*"))
								temp[j] = Integer.valueOf(list.get(i)[j+1]);
							else {
								bFlag = false;
								InvalidDataList.add(i+1);
								break;
							}
						} 
						intList.add(temp);
					}	
				}
			}
		}
		
		// Nothing is written to the bays unless every line passed; intList then holds one array
		// per bay in file order.
		if(bFlag) {
			for (int i=0;i<dVessel.getMaxBay();i++) {
				Bay bay = DataManager.getMyVessel().getBay(i);
				
				for(int j=0;j<bay.getCellGuideClr().length;j++) {
					bay.getCellGuideClr()[j]= intList.get(i)[j] ;
				}
			}
			
			cellClearanceGrid.setInput(getCellGuideClrData());
			String messageText = "";
			
			if(isExcel) {
				messageText = "Excel ";
			} else {
				messageText = "CSV ";
			}
			MessageDialog.openInformation(cellClearanceGrid.getShell(), "Importing succeeded", messageText+"Importing succeeded.");
		} else {
			
			String messageText = "Importing Failed.";
			
			if(columnCountErrorList.size() > 0) {
				String tempText = "";
				for(int i=0;i<columnCountErrorList.size();i++) {
					tempText += ", "+ String.valueOf(columnCountErrorList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				
				messageText +="\r\n\r\n Column Count Error Line : "+tempText;
			}
			
			if(InvalidDataList.size() > 0) {
				String tempText = "";
				for(int i=0;i<InvalidDataList.size();i++) {
					tempText += ", "+ String.valueOf(InvalidDataList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				
				messageText +="\r\n\r\n Invalid Data Line : "+tempText;	
			}
			
			// This note is added only when both kinds of error were found.
			if(InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
				messageText +="\r\n\r\n Data Lenth is too short.";
			}
			
			MessageDialog.openError(cellClearanceGrid.getShell(), "Importing failed.", messageText);
		} 
	}
	
	@Override
	public void syncGridToMemory(int row, int col, String value) {
		super.syncGridToMemory(row, col, value);
		
		// The row index is taken as the bay index, matching the order in which getCellGuideClrData
		// builds rows.
		Bay bay = DataManager.getMyVessel().getBay(row);
				
		// 파싱하여 메모리에 적용 
		int clearance = Integer.valueOf(value);
		if (clearance > 99) {// 99까지만 넣는다
			clearance = 99;
		}
		// Grid column col maps to clearance index col - 2 and to row-array element col - 1, since
		// element 0 of each row array is the bay number.
		bay.getCellGuideClr()[col-2] = clearance;
		
		
		
		// The shown text and the row array are updated as well, so a later refresh from the input
		// shows the clamped value.
		cellClearanceGrid.getGrid().getItem(row).setText(col, String.valueOf(clearance));
		((int[]) ((List)cellClearanceGrid.GetTableViewer().getInput()).get(row))[col-1] = clearance;
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
	}

	@Override
	public void selectHatch(int iHatch) {
		
	}

}
