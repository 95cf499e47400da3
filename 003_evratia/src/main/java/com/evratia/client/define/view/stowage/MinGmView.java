/*
 * Shows and edits the current vessel's minimum GM list, held by DataManager, in a grid table. Two
 * setup radio buttons decide whether column 1 is titled Displacement or Draft and column 2 Min GM
 * or Max KG, and they store that choice in the TableBasis singleton. createPartControl fills the
 * column arrays first, lets the radios overwrite two titles, then builds the table, and getData
 * rebinds the table to the list after every change. Excel and CSV imports both go through
 * CheckImportedList, which replaces the list only when the header and every row pass. The view
 * registers as a DataManager listener and unregisters in dispose.
 */
package com.evratia.client.define.view.stowage;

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
import com.evratia.opus.cvp.model.stability.MinGm;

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
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;

/**
 * Most actions are overrides of AbstractView hooks and end by calling getData, so the grid always
 * shows the list object DataManager currently holds.
 */
public class MinGmView extends AbstractView {

	
	public static final String ID = "com.evratia.client.define.view.stowage.MinGmView";
	
	/**
	 * These four titles are also what an imported file's header must match, because
	 * CheckImportedList compares the header against columnProperties.
	 */
	public static final String USE_MIN_GM = "Min GM(m)";
	public static final String USE_MAX_KG = "Max KG(m)";
	public static final String USE_DISP = "Displacement(t)";
	public static final String USE_DRAFT = "Draft(m)";
	
	public static final String TITLE = "Minimum GM";
	

	
	/**
	 * Content of the scrolled composite; it takes focus on a mouse click in the scroll area and in
	 * setFocus.
	 */
	private Composite childComp;
	
	//gets
	private String[] columnProperties;
	/**
	 * Column pixel widths; their sum also sizes the setup radio table so it lines up with the
	 * grid.
	 */
	private int[] columnWidth;
	private int[] columnStyle;
	
	//UI
	private ProfileTableComposite table;

	private ArrayList<MinGm> list;
	private ToolBar toolBarMinGM;
	
	/**
	 * Both are filled in setSetupGrid, so they are null until createPartControl has called it.
	 */
	private SetupRadioButton btnGm;
	private SetupRadioButton btnDisp;
	
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		parent.setLayout(new FillLayout());
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL |SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		parentComp.addMouseListener(new MouseAdapter() {
			
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}
		});

		childComp = new Composite(parentComp, SWT.NONE);
		
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		//사용할 테이블의 컬럼 속성을 가져온다. (컬럼의 명칭,크기,스타일)
		this.getColumnProperties();
		//컬럼의 크기
		int totalWidth = 0;
		for(int i = 0; i < columnWidth.length; i++)
		{
			totalWidth += columnWidth[i];
		}
		// With widths {50,150,150,0} the total is 350, so the setup table gets columns of 130 and
		// 220 pixels.
		int use[] = {130,totalWidth - 130};
		Object[] setupControls = createSetupTable(childComp,
				new String[]{ "Use Displacement", "Use Minimum GM" },
				use,
				new AbstractView.EDIT_TYPE[]{EDIT_TYPE.RADIO, EDIT_TYPE.RADIO});
		// setSetupGrid relies on this order: index 0 is the displacement radio and index 1 the GM
		// radio.
		Object[] objs = new Object[]{setupControls[0], setupControls[1]};
		this.setSetupGrid(objs);

		// button composite
		Composite centerComp = new Composite(childComp, SWT.NONE);
		centerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));
		centerComp.setBackground(ResourceColor.WHITE);

		GridLayout gl_centerComp = new GridLayout(3, false);
		gl_centerComp.verticalSpacing = 0;
		gl_centerComp.marginHeight = 0;
		centerComp.setLayout(gl_centerComp);
		toolBarMinGM = new ToolBar(centerComp, SWT.FLAT);
		toolBarMinGM.setLayoutData(new GridData(SWT.RIGHT, SWT.BOTTOM,
				true, false, 1, 2));
		toolBarMinGM.setBackground(ResourceColor.WHITE);

		ToolItem addItemMinGM = new ToolItem(toolBarMinGM, SWT.NONE);
		addItemMinGM.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				addTableItemAction();
			}
		});

		addItemMinGM.setImage(ICF.getImage("common/add.png"));

		ToolItem delItemMinGM = new ToolItem(toolBarMinGM, SWT.NONE);
		delItemMinGM.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Rows whose hidden last column reads "Y" are removed from the list, then getData
				// rebinds the grid to the shortened list.
				delItem();
				getData();
			}
		});

		delItemMinGM.setImage(ICF.getImage("common/del.png"));

		//라디오 버튼 텍스트 설정
		String[] strOption = new String[2];
		strOption[0] = "Min GM";
		strOption[1] = "Max KG";
		
		btnGm.setText(strOption,10);

		//table 생성
		createMinGmTable(childComp);


		createCenterButton(childComp);

		// Paired with removeDataManagerListener in dispose so the listener does not outlive the
		// view.
		DataManager.setDataManagerListener(this);
		
		this.getData();

		this.setSelectionListner(parent);
		
		// Packing first gives childComp its computed size before the scrolled composite takes it
		// as content.
		childComp.pack();
		parentComp.setContent(childComp);
	}
	
	@Override
	public void ChangeToPlus() {
		ChangeSign(table, true);
	}

	@Override
	public void ChangeToMinus() {
		ChangeSign(table, false);
		
	}
	
	
	//라디오버튼 설정
	private void setSetupGrid(Object[] objs){
		
		//두개의 기본라디오 버튼
		btnDisp = (SetupRadioButton)objs[0];
		
		//라디오버튼의 값을 모델로 부터 설정
		btnDisp.setYes(TableBasis.getInstance().isUseDispInMinGM());
		//라디오 버튼의 값에 따라 컬럼 명칭 설정
		if(btnDisp.isYes())
			columnProperties[1] = USE_DISP;
		else
			columnProperties[1] = USE_DRAFT;
		
		// Only the header text and the TableBasis flag change; the stored MinGm values are left as
		// they are.
		btnDisp.setRadioListner(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnDisp.isYes()) {
					TableBasis.getInstance().setUseDispInMinGM(true);
					columnProperties[1] = USE_DISP;
				} else {
					TableBasis.getInstance().setUseDispInMinGM(false);
					columnProperties[1] = USE_DRAFT;
				}
				table.setTitles(columnProperties);
				table.getGrid().redraw();
			}
		});
		btnGm = (SetupRadioButton)objs[1];
		
		// The GM radio follows the same pattern as the displacement radio, driving title index 2
		// and its own TableBasis flag.
		btnGm.setYes(TableBasis.getInstance().isUseGmInMinGM());
		if(btnGm.isYes()) {
			columnProperties[2] = USE_MIN_GM;
		} else {
			columnProperties[2] = USE_MAX_KG;
		}	
		btnGm.setRadioListner(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnGm.isYes()) {
					TableBasis.getInstance().setUseGmInMinGM(true);
					columnProperties[2] = USE_MIN_GM;
				} else {
					TableBasis.getInstance().setUseGmInMinGM(false);
					columnProperties[2] = USE_MAX_KG;
				}
				table.setTitles(columnProperties);
				table.getGrid().redraw();
			}
		});
	}
	
	private void createMinGmTable(Composite parent) {
		// Guard so the table can still be built if this is reached without the column arrays
		// having been filled.
		if (columnProperties == null) this.getColumnProperties();
		
		Composite minGmComp = new Composite(parent, SWT.NONE);
		minGmComp.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		table = new ProfileTableComposite(minGmComp, SWT.NONE, true);
		table.GetTableViewer().setView(this);
		table.GetTableViewer().setNoEditCell(new int[]{1});
		
		//컬럼 설정
		table.setTableColumn(columnProperties, columnWidth, columnStyle);
		
		//Edit cell 데이터 확인용 정규표현식
		String[] temp = new String[columnProperties.length];
		// Edit-time patterns per column: the name allows word characters, hyphen, underscore and
		// comma; the two numeric columns allow digits, spaces, dots and minus; the last column
		// gets an empty pattern.
		temp[0] = "[\\w-_,]*";
		temp[1] = "[ \\d.-]*";
		temp[2] = "[ \\d.-]*";
		temp[3] = "";
		table.GetTableViewer().setVerifyStrings(temp);
		
		table.setContentProvider(new ArrayContentProvider());
		table.setLabelProvider(new ProfileLabelProvider());

	}
	
	private void IsInclude(Point currentP){
		
	}
	
	@Override
	public void addTableItemAction() {
		// The new row's name is the grid row count plus one as text, e.g. 3 rows gives "4"; its
		// idx is the list size plus one.
		int size = table.getGrid().getItemCount()+1;
		String str = String.valueOf(size);

		MinGm temp = new MinGm(str);
		temp.setIdx(DataManager.getMyVessel().getMinGmList().size()+1);
		temp.setDraft(0);
		temp.setGm(0);
		DataManager.getMyVessel().getMinGmList().add(temp);

		this.getData();
		
		// Called after getData so that the new row already exists in the grid when focus is set.
		initCellFocus(table);
		
	}

	@Override
	public void delTableItemAction() {
		DataEditor.removeItems(DataManager.getMyVessel().getMinGmList(), table.getSelectionIndexes()); 
		this.getData();
	}
	
	@Override
	public void resetData() {
		this.getData();
	}
	
	/**
	 * The grid is not refreshed inside the loop, so row indexes stay stable while list entries are
	 * removed by the MinGm object bound to each row; the caller rebinds afterwards.
	 */
	public void delItem(){
		//현재 테이블에 있는 Item 개수만큼 접근한다.
		for (int i = 0; i < table.getGrid().getItemCount(); i++) {
			//Item 이 가진 컬럼 개수의 마지막 요소(컬럼의 text field)를 가져와서 
			//"Y" 인지 비교한다. 그것은 데이터 Delete Check 이기 때문이다.
			if(table.getGrid().getItem(i).getText(table.getGrid().getColumnCount()-1).equals("Y"))
			{
				//Grid 에 있는 Item 의 데이터값(bundling으로 붙여놓은 MinGm)을 넘겨서 삭제한다.
				DataManager.getMyVessel().getMinGmList().remove(table.getGrid().getItem(i).getData());				
			}
		}
	}
	
	
	
	@Override
	public void dispose() {
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}
	
	/**
	 * Passes the live list itself, so edits made through the grid act on the DataManager list
	 * directly.
	 */
	private void getData() {
		//MinGmList 를 인자로 설정하고 표시한다.
		table.setInput(DataManager.getMyVessel().getMinGmList());
	}
	
	/**
	 * The fourth column has width 0 and an empty title; it holds the delete flag that delItem
	 * reads.
	 */
	@SuppressWarnings("static-access")
	private void getColumnProperties() {
		//String array 각각의 값이 Grid Table Composite Title 의 컬럼의 명칭
		columnProperties = new String[]{"No.",USE_DISP,USE_MIN_GM,""};
		//Grid Table Title Composite 컬럼의 길이 설정.
		columnWidth = new int[]{50,150,150,0};
		//Grid  Table Title Composite 컬럼의 정렬 설절.
		columnStyle = new int[]{SWT.CENTER,SWT.CENTER,SWT.RIGHT,SWT.LEFT};
	}
		
	@SuppressWarnings("static-access")
	@Override
	public void setFocus() {
		super.setFocus();
		// Sends focus to the inner composite rather than leaving it on the part's parent.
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

	@Override
	public void excelImportAction() {
		ArrayList<String[]> list = null;
		
		try {
			// If the read throws, list stays null, so the error dialog is followed by the
			// empty-file warning as well.
			list = super.importFromExcelFile(TITLE);
		} catch(BiffException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}
		
		if(list == null){
			MessageDialog.openWarning(table.getGrid().getShell(),"File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, true);
		}
	}

	@Override
	public void CSVImportAction() {
		
		ArrayList<String[]> list = null;
		
		try {
			// Same flow as the Excel import, with false passed on so the success message names
			// CSV.
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}
		
		if(list == null){
			MessageDialog.openWarning(table.getGrid().getShell(),"File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, false);
		}
		
	}

	@Override
	public void printAction() {

	}

	@Override
	public void changeVesselCode() {
		this.getData();		
	}

	@SuppressWarnings("static-access")
	@Override
	public void clearAction() {

		// The list is emptied and the grid rebound only when super.ClearAction returns true.
		if(super.ClearAction(TITLE))
		{
			DataManager.getMyVessel().getMinGmList().clear();
			this.getData();
		}

	}

	@Override
	public void closeAction() {
		// Hides this view's own part on the active page.
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	/**
	 * Row 0 is the header and must have exactly 4 fields: the two column titles, then two blank
	 * ones. Data rows start at index 1 and are reported as i+1, the 1-based file line.
	 */
	@SuppressWarnings("static-access")
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {

		
		// Both error lists hold 1-based file line numbers; gmList gathers parsed rows and is used
		// only if no error was found.
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		ArrayList<MinGm> gmList = new ArrayList<MinGm>();

		boolean bFlag = true;
		int columnCount = 4;
		// An empty file fails with both error lists empty, so the failure dialog names no lines.
		if (list.size() < 1) bFlag = false;

		if ( bFlag )
		{
			if ( list.get(0).length != columnCount )
			{
				bFlag = false;
				columnCountErrorList.add(1);
			}
			else if ( !list.get(0)[0].trim().equals(columnProperties[1]) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
			else if ( !list.get(0)[1].trim().equals(columnProperties[2]) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
			else if ( !list.get(0)[2].trim().equals(columnProperties[3]) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
			else if ( !list.get(0)[3].trim().equals(columnProperties[3]) )
			{
				bFlag = false;
				InvalidDataList.add(1);
			}
			
		}

		if ( bFlag )
		{
			// The loop keeps running after a bad row so that every failing line is gathered for
			// the message.
			for(int i = 1; i < list.size(); i++)
			{
				String[] temp = list.get(i);
				if ( temp.length != columnCount )
				{
					bFlag = false;
					columnCountErrorList.add(i+1);
				}
				else if (
						!table.GetTableViewer().isValidCheck(list.get(i)[0], "[ \\d.-]*") ||
						!table.GetTableViewer().isValidCheck(list.get(i)[1], "[\\d.]*") ||
						!table.GetTableViewer().isValidCheck(list.get(i)[2], "[\\d.]*") ||
						!table.GetTableViewer().isValidCheck(list.get(i)[3], "[ \\d.-]*") )
				{
					bFlag = false;
					InvalidDataList.add(i+1);
				}
				else
				{
					// Each new MinGm takes the vessel code as its name; draft comes from field 0
					// and GM from field 1, while fields 2 and 3 are only checked against their
					// patterns.
					MinGm tempGm = new MinGm(DataManager.getMyVessel().getVesselCode());
					tempGm.setDraft(NullChecker.fixNullStringToZeroFloat(list.get(i)[0]));
					tempGm.setGm(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
					gmList.add(tempGm);
				}
			}
		}

		if ( bFlag )
		{
			// The list is replaced as a whole, so one bad row leaves the existing list untouched.
			DataManager.getMyVessel().setMinGmList(gmList);
			this.getData();

			String messageText = "";

			if(isExcel)
			{
				messageText = "Excel ";
			}
			else
			{
				messageText = "CSV ";
			}

			MessageDialog.openInformation(table.getShell(),
					"Importing succeeded", messageText+ "Importing succeeded.");
		}
		else
		{
			String messageText = "Importing Failed.";

			if ( columnCountErrorList.size() > 0 )
			{
				String tempText = "";
				for(int i = 0; i < columnCountErrorList.size(); i++)
				{
					tempText += ", "+ columnCountErrorList.get(i);
				}

				// Cutting at the first comma drops the leading separator: errors 1 and 4 build ",
				// 1, 4", which becomes " 1, 4".
				tempText = StringUtils.substringAfter(tempText, ",");

				messageText += "\r\n\r\n Column Count Error Line : "+ tempText;
			}

			if ( InvalidDataList.size() > 0 )
			{
				String tempText = "";
				for(int i = 0; i < InvalidDataList.size(); i++)
				{
					tempText += ", "+ InvalidDataList.get(i);
				}

				tempText = StringUtils.substringAfter(tempText, ",");

				messageText += "\r\n\r\n Invalid Data Line : "+ tempText;
			}
			// This extra note is added only when both column-count and invalid-data errors
			// occurred.
			if(InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) messageText += "\r\n\r\n Data Lenth is too short.";
			String messageTitle = "Importing failed.";
			MessageDialog.openError(table.getShell(),
					messageTitle,messageText);
		}

	}

	@SuppressWarnings("static-access")
	@Override
	public void setErrorItem(ErrorMessageModel model) {
	}

	@Override
	public void selectHatch(int iHatch) {
		
		
	}
	
}
