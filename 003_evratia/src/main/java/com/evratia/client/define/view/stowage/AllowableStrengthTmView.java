/*
 * Shows and edits the allowable torsion limits of the vessel's check frames in a scrollable
 * editor. The editor has a Ton/Ton-m versus kN radio choice stored on the shared TableBasis, and a
 * 15-column grid bound to the check frame list from DataManager. Add, delete, clear and import all
 * change that list or its frames and then call getData, which reloads the list, renumbers the
 * frames and resets the grid input. Excel and CSV imports give rows of five cells, which
 * CheckImportedList applies only if the header and every data row pass. The view registers as a
 * DataManager listener when created and removes itself in dispose.
 */
package com.evratia.client.define.view.stowage;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.CheckFrame;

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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IViewPart;

public class AllowableStrengthTmView extends AbstractView {
	public static final String ID = "com.evratia.client.define.view.stowage.AllowableStrengthTmView"; //$NON-NLS-1$
	public static final String TITLE = "Allowable Strength Torsion"; //$NON-NLS-1$	
	
	private Button btnKnY,btnKnN;
	private ProfileTableComposite table;
	/**
	 * Header titles of the 15 grid columns; CheckImportedList matches import headers against
	 * entries 1 and 10 to 13, so changing these titles changes what an import file must contain.
	 */
	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;
	/**
	 * Check frames shown in the grid; getData replaces it with the vessel's current list before
	 * each refresh.
	 */
	private ArrayList list;
	private ToolBar toolBarAllow;
	private SetupRadioButton btnKN;
	private Composite childComp;
	
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		
		// Horizontal and vertical scroll bars
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		// A click on the empty scroll area moves focus to the inner composite, the same target
		// setFocus uses.
		parentComp.addMouseListener(new MouseListener() {				
			public void mouseUp(MouseEvent e) {}				
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}	
			public void mouseDoubleClick(MouseEvent e) {}
		});
		
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		// Fills columnWidth before it is summed, so the setup row spans the grid: 50 + 80 + 4 ×
		// 120 = 610, giving widths {200, 410}.
		getColumnProperties();
		int totalWidth = 0;
		for(int i=0;i<columnWidth.length;i++){
			totalWidth += columnWidth[i];			
		}
		
		int[] widths = new int[] {200, totalWidth-200};
		// Only one label and one RADIO type are passed, so element 0 of the returned controls is
		// the radio row.
		btnKN = (SetupRadioButton)createSetupTable(childComp, 
				new String[] {"Use Ton / Ton-m unit for Allowable"}, 
				widths, 
				new EDIT_TYPE[] {EDIT_TYPE.RADIO})[0];
		
		setSetupbutton();
		
		//spacing
		new Label(childComp, SWT.NONE);
		
		createAllowableStrengthTmTable(childComp);
		createCenterButton(childComp);
		DataManager.setDataManagerListener(this);		
		this.setSelectionListner(parent);
		
		// Packing before setContent gives the content a real size, which the ScrolledComposite
		// uses to decide its scroll range.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	public void ChangeToMinus(){
		// Both sign methods pass the grid itself to ChangeSign; the boolean picks the sign.
		ChangeSign(table, false);
	}
	
	public void ChangeToPlus(){
		ChangeSign(table, true);
	}

	private void setSetupbutton(){
		// The radio starts from the stored flag, and every later selection writes the new state
		// back to the shared TableBasis.
		boolean bl = TableBasis.getInstance().isUseTonMeterUnitInAllowTM();
		btnKN.setYes(bl);		
		btnKN.setNoBtnText("No (Use KN unit)");
		
		btnKN.setRadioListner(new SelectionListener() {			
			public void widgetSelected(SelectionEvent e) {				
				if(btnKN.isYes()) {				
					TableBasis.getInstance().setUseTonMeterUnitInAllowTM(true);
				} else {
					TableBasis.getInstance().setUseTonMeterUnitInAllowTM(false);
				}
			}			
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
	}
	
	private void createAllowableStrengthTmTable(Composite parent){			
		// Resets the column arrays so setTableColumn below gets the 15 titles, widths and styles.
		getColumnProperties();
		Composite tmComp = new Composite(parent, SWT.NONE);
		tmComp.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		table = new ProfileTableComposite(tmComp, SWT.NONE, true);
		table.GetTableViewer().setView(this);
		table.GetTableViewer().setCantAddRow(false);
		
		table.setTableColumn(this.columnProperties, this.columnWidth, this.columnStyle);
		
		// Only the column array set on the grid above is used for its layout; this 14-entry array
		// only replaces the field afterwards.
		int[] widths = new int[14];
		widths[9] = 120;
		widths[10] = 120;
		widths[11] = 120;
		widths[12] = 120;
		this.columnWidth = widths;
		
		// Input verification patterns per column
		String[] temp = new String[this.columnProperties.length];
		temp[0] = ""; //$NON-NLS-1$
		temp[1] = ""; //$NON-NLS-1$
		temp[2] = ""; //$NON-NLS-1$
		temp[3] = ""; //$NON-NLS-1$
		temp[4] = ""; //$NON-NLS-1$
		temp[5] = ""; //$NON-NLS-1$
		temp[6] = ""; //$NON-NLS-1$
		temp[7] = ""; //$NON-NLS-1$
		temp[8] = ""; //$NON-NLS-1$
		temp[9] = ""; //$NON-NLS-1$
		temp[10] = "[\\d.]*"; //$NON-NLS-1$
		temp[11] = "[\\d.-]*"; //$NON-NLS-1$
		temp[12] = "[\\d.]*"; //$NON-NLS-1$
		temp[13] = "[\\d.-]*"; //$NON-NLS-1$
		temp[14] = ""; //$NON-NLS-1$
		table.GetTableViewer().setVerifyStrings(temp);

		list = DataManager.getMyVessel().getCheckFrameList();	
		table.setContentProvider( new ArrayContentProvider() );
		table.setLabelProvider( new ProfileLabelProvider() );		
		table.setInput( list );
	}	
	
	@Override
	public void addTableItemAction() {
		// The new frame is added to the view's list and getData then renumbers every frame by
		// position.
		list.add(new CheckFrame(DataManager.getMyVessel().getVesselCode()));
		getData();
	}

	
	@Override
	public void delTableItemAction() {
		// ROW DELETE BUTTON PREESED
		ArrayList<CheckFrame> arr = new ArrayList<CheckFrame>(0);
		 // The last grid column holds the delete mark; rows whose text there is exactly "Y" are
		 // collected through their data objects.
		 for( int i=0; i<table.getGrid().getItemCount(); i++ ){
			//If DEL is checked, it is put into ArrayList that will be deleted.
			if( table.getGrid().getItem( i ).getText(table.getGrid().getColumnCount()-1).equals( "Y" ) )
				arr.add( (CheckFrame)table.getGrid().getItem( i ).getData() );
		}
		delTableItemAction(arr);
	}
	
	public void delTableItemAction(ArrayList deleteList){
		//List delete.
		list.removeAll(deleteList);
		getData();
	}	
	
	@Override
	public void dispose() {
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}
	
	private void getData() {
		list = DataManager.getMyVessel().getCheckFrameList();

		// Each frame's vessel code field is overwritten with its 1-based position, so after a
		// delete the rows read 1, 2, 3… again.
		for ( int i = 0; i < list.size(); i++ ) {
			// 순번
			((CheckFrame)list.get(i)).setVesselCode( String.valueOf(i+1));
		}
		
		table.setInput( list );
	}	
	
	private void getColumnProperties() {
		// Grid Column properties
		this.columnProperties = new String[] { "No.", "Frame No", "Hog SF Sea", "Sag SF Sea", "Hog SF Port", "Sag SF Port", "Hog BM Sea", "Sag BM Sea", "Hog BM Port", "Sag BM Port", "Hog TM Sea", "Sag TM Sea", "Hog TM Port", "Sag TM Port", "" };

		int[] widths = new int[15];
		widths[0] = 50;
		widths[1] = 80;
		widths[10] = 120;
		widths[11] = 120;
		widths[12] = 120;
		widths[13] = 120;		
		this.columnWidth = widths;		
		this.columnStyle = new int[] { SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };
	}		
	
	@Override
	public void printAction() {
	}	
	
	@Override
	public void clearAction() {
		// Runs only when the base ClearAction returns true for this title.
		if(super.ClearAction(TITLE)) {
			// Besides emptying the separate torsion list, each check frame keeps its other values
			// and gets its four torsion limits set to zero.
			DataManager.getMyVessel().getCheckFrameTmList().clear();
			// The table, the vessel file and the stability check read the torsion limits from the
			// check frames, so these are cleared there too.
			for ( int i = 0; i < DataManager.getMyVessel().getCheckFrameList().size(); i++ ) {
				CheckFrame frame = DataManager.getMyVessel().getCheckFrameList().get(i);
				frame.setTmSeaPos(0);
				frame.setTmSeaNeg(0);
				frame.setTmHbrPos(0);
				frame.setTmHbrNeg(0);
			}
			getData();
		}
	}
	
	@Override 
	public void excelImportAction() {
		ArrayList<String[]> list = null; 
		
		try {			
			// A read error shows an error dialog and leaves list null, so the empty-file warning
			// below follows it.
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}
		
		if(list == null) {
			MessageDialog.openWarning(table.getGrid().getShell(), "File Open Error", "The file is empty.");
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
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}

		if(list == null) {
			MessageDialog.openWarning(table.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {			
			CheckImportedList(list, false);			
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

	@Override
	public void closeAction() {		
		getSite().getPage().hideView((IViewPart) getSite().getPart());				
	}

	@Override
	public void selectHatch(int iHatch) {		
	}

	@Override
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}
	
	@Override
	public boolean logicCheckAction() {
		return false;
	}
	
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		
		ArrayList<CheckFrame> allowableList = new ArrayList<CheckFrame>();
		
		boolean bFlag = true;
		
		// An empty import fails without adding a line number, so the failure dialog then lists no
		// lines.
		if( list.size() < 1 )
			bFlag = false;
		
		// Column붙이기가 틀리면 다음처럼 나옵니다. list.get(0).length==> 0번째 열에 대한 원소의 갯수가 다름.
		if(bFlag) //Header Check.
		{
			if(list.get(0).length != 5){
				bFlag = false;
				columnCountErrorList.add(1);
			}
			else if( !(columnProperties[1].trim()).equals( list.get(0)[0] ) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
			else if( !(columnProperties[10].trim()).equals( list.get(0)[1] ) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
			else if( !(columnProperties[11].trim()).equals( list.get(0)[2] ) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
			else if( !(columnProperties[12].trim()).equals( list.get(0)[3] ) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
			else if( !(columnProperties[13].trim()).equals( list.get(0)[4] ) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
		}
		
		if(bFlag) {
			// The loop goes on after a bad row, so one failure dialog can report every bad line.
			for( int i=1; i<list.size(); i++ ) {
				String[] temp = list.get(i);
				
				if(temp.length != 5) {
					bFlag = false;
					columnCountErrorList.add(i+1);
				}
				else {
					// Frame numbers may hold spaces, digits, dots and minus signs; Hog limits take
					// only digits and dots, while Sag limits may also hold a minus sign, matching
					// the grid's own cell patterns.
					if( !table.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*") ||
						!table.GetTableViewer().isValidCheck(list.get(i)[1], "[\\d.]*") ||
						!table.GetTableViewer().isValidCheck(list.get(i)[2], "[\\d.-]*") ||
						!table.GetTableViewer().isValidCheck(list.get(i)[3], "[\\d.]*") ||
						!table.GetTableViewer().isValidCheck(list.get(i)[4], "[\\d.-]*")
						) {
						bFlag = false;
						InvalidDataList.add(i+1);
					}
					else {
						CheckFrame tempallow = new CheckFrame(DataManager.getMyVessel().getVesselCode());

						// Commas are stripped before parsing, so "1,250.5" is read as 1250.5; null
						// input becomes 0 through NullChecker.
						tempallow.setFrameNo(							list.get(i)[0]);								
						tempallow.setTmSeaPos(	NullChecker.fixNullStringToZeroFloat(removeComma(list.get(i)[1])));	
						tempallow.setTmSeaNeg(	NullChecker.fixNullStringToZeroFloat(removeComma(list.get(i)[2])));	
						tempallow.setTmHbrPos(	NullChecker.fixNullStringToZeroFloat(removeComma(list.get(i)[3])));	
						tempallow.setTmHbrNeg(	NullChecker.fixNullStringToZeroFloat(removeComma(list.get(i)[4])));	
						
						allowableList.add(tempallow);
					}
				}
			}
		}
			
		// Nothing is stored unless every row passed, so a failed import leaves the vessel's data
		// unchanged.
		if(bFlag) {			
			DataManager.getMyVessel().setCheckFrameTmList(allowableList);
			// Each row's limits go to the check frame with the same frame number, which the table
			// shows and the vessel file keeps.
			for ( int i = 0; i < allowableList.size(); i++ ) {
				// Each imported row updates only the first check frame whose frame number is
				// exactly equal; rows matching no frame are kept only in the torsion list.
				for ( int j = 0; j < DataManager.getMyVessel().getCheckFrameList().size(); j++ ) {
					CheckFrame frame = DataManager.getMyVessel().getCheckFrameList().get(j);
					if ( allowableList.get(i).getFrameNo().equals(frame.getFrameNo()) ) {
						frame.setTmSeaPos(allowableList.get(i).getTmSeaPos());
						frame.setTmSeaNeg(allowableList.get(i).getTmSeaNeg());
						frame.setTmHbrPos(allowableList.get(i).getTmHbrPos());
						frame.setTmHbrNeg(allowableList.get(i).getTmHbrNeg());
						break;
					}
				}
			}
			// Reload after copying, so the grid shows the updated frames.
			getData();
			
			String messageText = ""; //$NON-NLS-1$
			
			if(isExcel) {
				messageText = "Excel ";
			} else {
				messageText = "CSV ";
			}
			
			MessageDialog.openInformation(table.getShell(), "Importing succeeded", messageText + "Importing succeeded.");
		} else {
			String messageText = "Importing Failed.";
			
			if(columnCountErrorList.size() > 0) {
				String tempText = ""; //$NON-NLS-1$
				
				for(int i=0;i<columnCountErrorList.size();i++) {
					tempText = tempText + ", " + columnCountErrorList.get(i); //$NON-NLS-1$
				}
				
				tempText = StringUtils.substringAfter(tempText, ","); //$NON-NLS-1$
				messageText = messageText + "\r\n\r\n Column Count Error Line : " + tempText;
			}
			
			if(InvalidDataList.size() > 0) {
				String tempText = ""; //$NON-NLS-1$
				
				for(int i=0;i<InvalidDataList.size();i++) {
					tempText = tempText + ", " + InvalidDataList.get(i); //$NON-NLS-1$
				}
				
				tempText = StringUtils.substringAfter(tempText, ","); //$NON-NLS-1$
				messageText = messageText + "\r\n\r\n Invalid Data Line : " + tempText;
			}
			
			// This extra note is added only when both column count errors and invalid data errors
			// were found.
			if(InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
				messageText = messageText + "\r\n\r\n Data Lenth is too short.";
			}
			
			MessageDialog.openError(table.getShell(), "Importing failed.", messageText);			
		}
	}
	
	private String removeComma(String text){
		// Removes every comma; a null text gives null, which the import then turns into zero.
		return StringUtils.remove(text, ","); //$NON-NLS-1$
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
		// The error model gives a 1-based row number as text; it is trimmed and turned into a
		// 0-based grid row, so "3" focuses row 2.
		int row = (Integer.valueOf(model.getRowNumber().trim()).intValue()) - 1;
		
		SetCellFocus(table, row);
	}
}
