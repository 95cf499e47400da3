/*
 * Presents the current vessel's deadweight distribution as an editable grid of weight, LCG, start
 * and end position, VCG, TCG and FSM rows. A radio button chooses whether positions are measured
 * from AP or from midship. createPartControl must run first: it builds the column arrays, the
 * radio row, the add and delete toolbar and the table, then registers the view with DataManager,
 * which dispose undoes. Adds, deletions, vessel changes and imports end in getData, which rereads
 * the vessel's list, renumbers it and feeds it to the table. Imports are checked row by row in
 * CheckImportedList and replace the vessel's list only when every row passes, while the shared
 * TableBasis flag decides the titles of columns 2 to 4.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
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
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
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

/**
 * Deadweight Distribution View
 */
public class DeadWeightView extends AbstractView {
	
	public final static String ID = "com.evratia.client.define.view.general.DeadWeightView"; //$NON-NLS-1$
	public final static String TITLE = "Deadweight Distribution"; //$NON-NLS-1$

	/* Object */
	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;
	/**
	 * Rows shown in the table; getData reassigns it to the list returned by the current vessel's
	 * getDeadWgtList, and the add and delete actions change it before calling getData.
	 */
	private ArrayList constantlist;
	private ProfileTableComposite table;

	/* Control */
	private ToolBar toolBarDeadWgt;
	/**
	 * Yes means positions are measured from AP; its first state is the inverse of the TableBasis
	 * midship flag.
	 */
	private SetupRadioButton btnApStandard;
	
	/**
	 * These title pairs are swapped into columns 2, 3 and 4 by getColumnProperties and the radio
	 * listener, so each must stay aligned with those column indexes.
	 */
	public final static String LCG_FROM_MIDSHIP = "LCG from Mid(m)";
	public final static String LCG_FROM_AP = "LCG from AP(m)";
	
	public final static String DIST_FROM_MIDSHIP = "Start Position from Mid(m)";
	public final static String DIST_FROM_MIDSHIP1 = "End Position from Mid(m)";
	
	public final static String DIST_FROM_AP = "Start Position from AP(m)";
	public final static String DIST_FROM_AP1 = "End Position from AP(m)";

	/**
	 * Content of the scrolled area; it takes focus from mouse presses on the scroller and from
	 * setFocus.
	 */
	private Composite childComp;
	
	/**
	 * Create Part Control for setting data.
	 */
	@Override
	public void createPartControl(Composite arg0) {
		super.createPartControl(arg0);

		arg0.setLayout(new FillLayout());

		ScrolledComposite parentComp = new ScrolledComposite(arg0, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		// A mouse press on the scrolled background moves keyboard focus to the content composite.
		parentComp.addMouseListener(new MouseListener() {			
			@Override
			public void mouseUp(MouseEvent e) {	}
			
			@Override
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) { }
		});
		
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false ));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		// Columns must exist before the width sum below; the eight set widths sum to 890, so the
		// setup row gets widths 200 and 690 and spans the table.
		getColumnProperties();

		int totalWidth = 0;
		for(int i=0; i< columnWidth.length; i++){
			totalWidth = totalWidth + columnWidth[i];
		}
		
		int[] widths = new int[]{200, totalWidth - 200};
		
		// One setup row with a radio editor; the returned array holds that radio at index 0, which
		// setupButtonSetting casts and stores.
		Object[] setupControls =  super.createSetupTable(childComp, new String[]{"Use AP as standard position"}, widths, new EDIT_TYPE[] { EDIT_TYPE.RADIO } );
		
		setupButtonSetting(setupControls);
		
		// An empty label serves as a spacer in the one-column grid layout.
		new Label(childComp,SWT.NONE);
		
		toolBarDeadWgt = new ToolBar(childComp, SWT.FLAT);
		toolBarDeadWgt.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolBarDeadWgt.setBackground(ResourceColor.WHITE);
		
		final ToolItem addItemDeadWgt = new ToolItem(toolBarDeadWgt, SWT.NONE);
		addItemDeadWgt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addTableItemAction();
			}
		});
		addItemDeadWgt.setImage(ICF.getImage("common/add.png")); //$NON-NLS-1$
		
		final ToolItem delItemDeadWgt = new ToolItem(toolBarDeadWgt, SWT.NONE);
		delItemDeadWgt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Rows are collected by their bound data objects so delTableItemAction can drop
				// them from the list with removeAll.
				ArrayList<WeightDistribute> arr = new ArrayList<WeightDistribute>(0);
				// rows marked "Y" in the last column are deleted
				for (int i =0; i<table.getGrid().getItemCount(); i++ )
					if (table.getGrid().getItem(i).getText(table.getGrid().getColumnCount()-1).equals("Y"))
						arr.add((WeightDistribute) table.getGrid().getItem(i).getData());
				delTableItemAction(arr);	
			}
		});
		delItemDeadWgt.setImage(ICF.getImage("common/del.png")); //$NON-NLS-1$
	
		// The table is created here, after the radio listener is attached, but before the user can
		// toggle the radio, which needs table to be set.
		createDeadWeightTable(childComp);
		
		createCenterButton(childComp);

		// Paired with removeDataManagerListener in dispose.
		DataManager.setDataManagerListener(this);
		
		super.setSelectionListner(arg0);
		// Packing before setContent gives the scroller the content's preferred size, which decides
		// when scrollbars appear.
		childComp.pack();
		parentComp.setContent(childComp);		

	}
	
	
	
	private void setupButtonSetting(Object[] setupControls) {
		btnApStandard = (SetupRadioButton) setupControls[0];
		
		// Yes is the AP basis, so the stored midship flag is inverted: midship true shows No.
		btnApStandard.setYes(!TableBasis.getInstance().isUseMidShipInDeadweight());

		
		btnApStandard.setRadioListner(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// Only the titles and the stored flag change; existing row values are not
				// converted between the AP and midship references.
				if(btnApStandard.isYes())
				{
					columnProperties[2] = LCG_FROM_AP;
					columnProperties[3] = DIST_FROM_AP;
					columnProperties[4] = DIST_FROM_AP1;
					
					TableBasis.getInstance().setUseMidShipInDeadweight(false);
				}
				else
				{
					columnProperties[2] = LCG_FROM_MIDSHIP;
					columnProperties[3] = DIST_FROM_MIDSHIP;
					columnProperties[4] = DIST_FROM_MIDSHIP1;
					
					TableBasis.getInstance().setUseMidShipInDeadweight(true);
				}
				
				table.setTitles(columnProperties);
				
				table.getGrid().redraw();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
	}


	private void createDeadWeightTable(Composite parent) {
		// This rebuilds the column arrays, so columns 2 to 4 start with the stored basis's titles.
		getColumnProperties();
		
		Composite deadWgtComp = new Composite(parent, SWT.NONE);
		deadWgtComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		table = new ProfileTableComposite(deadWgtComp, SWT.NONE, true);
		table.GetTableViewer().setView(this);
		table.GetTableViewer().setNoEditCell(new int[]{1});
		table.setTableColumn(columnProperties, columnWidth, columnStyle);

		// One input pattern per column: the spaced patterns accept blanks, digits, dots and minus
		// signs, while columns 5 and 7 accept only digits and dots, so VCG and FSM cannot be typed
		// negative.
		String[] temp = new String[columnProperties.length];

		temp[0] = ""; //$NON-NLS-1$
		temp[1] = "[ \\d.-]*"; //$NON-NLS-1$
		temp[2] = "[ \\d.-]*"; //$NON-NLS-1$
		temp[3] = "[ \\d.-]*"; //$NON-NLS-1$
		temp[4] = "[ \\d.-]*"; //$NON-NLS-1$
		temp[5] = "[\\d.]*"; //$NON-NLS-1$
		temp[6] = "[ \\d.-]*"; //$NON-NLS-1$
		temp[7] = "[\\d.]*"; //$NON-NLS-1$
		temp[8] = ""; //$NON-NLS-1$
		table.GetTableViewer().setVerifyStrings(temp);

		table.setContentProvider(new ArrayContentProvider());
		table.setLabelProvider(new ProfileLabelProvider());

		getData();
	}

	/**
	 * Rebuilds the rows from string arrays whose fields 2 to 8 hold weight, LCG, forward distance,
	 * aft distance, VCG, TCG and FSM; fields 0 and 1 are ignored. Float.valueOf throws
	 * NumberFormatException on a non-numeric field, which stops the loop after the list was
	 * already cleared. Unlike getData, it does not renumber the rows.
	 */
	public void StringArrayToList(ArrayList<String[]> stringList) {

		// 새로 넣기 위해 clear.
		constantlist.clear();
		// grid clear
		table.getGrid().clearAll(true);
		
		for (int i = 0; i < stringList.size(); i++) {
			
			// 기존 데이터 얻을 필요없이, 새로운 에 VesselCode만 붙여서 저장한다. Weight~Index가 마지막 FSM 부분
			WeightDistribute weight = new WeightDistribute(DataManager.getMyVessel().getVesselCode());
			weight.setWeight(Float.valueOf(stringList.get(i)[2]));
			weight.setLcg(Float.valueOf(stringList.get(i)[3]));
			weight.setFwdDist(Float.valueOf(stringList.get(i)[4]));
			weight.setAftDist(Float.valueOf(stringList.get(i)[5]));
			weight.setVcg(Float.valueOf(stringList.get(i)[6]));
			weight.setTcg(Float.valueOf(stringList.get(i)[7]));
			weight.setFsm(Float.valueOf(stringList.get(i)[8]));
			
			constantlist.add(weight);
			
		}
		table.setInput(constantlist);
	}


	/**
	 * Both sign actions pass the grid to ChangeSign, with true for plus and false for minus.
	 */
	@Override
	public void ChangeToPlus() 
	{
		ChangeSign(table, true);
	}
	
	@Override
	public void ChangeToMinus()
	{
		ChangeSign(table, false);
	}

	/**
	 * delTableItemAction
	 * @param deleteList
	 */
	public void delTableItemAction(ArrayList deleteList) {

		// removeAll matches with equals, so rows are removed by the WeightDistribute objects the
		// delete button read from each grid item's data; getData then renumbers the remaining
		// rows.
		constantlist.removeAll(deleteList);

		getData();
	}

	/**
	 * addTableItemAction
	 */
	@Override
	public void addTableItemAction() {
		// A new row starts with an empty item name and spans the whole LBP.
		WeightDistribute deadWeight = new WeightDistribute(DataManager.getMyVessel().getVesselCode());

		deadWeight.setItem("");
		
		boolean isMid = TableBasis.getInstance().isUseMidShipInDeadweight();
		float lbp = DataManager.getMyVessel().getPVesselDTO().getLbp();
		
		// Example with an LBP of 200: the midship basis gives aft -100 and forward 100, and the AP
		// basis gives aft 0 and forward 200.
		if(isMid )
		{
			deadWeight.setAftDist(lbp / 2 * -1 );
			deadWeight.setFwdDist(lbp / 2 );
		}
		else
		{
			deadWeight.setAftDist(0);
			deadWeight.setFwdDist(lbp);
		}

		// The row is added to the current list, then getData reloads and renumbers it before
		// initCellFocus is applied to the table.
		constantlist.add(deadWeight);

		getData();

		initCellFocus(table);
	}

	/**
	 * delTableItemAction
	 */
	@Override
	public void delTableItemAction() {
		// Removes by position, which relies on the table rows being in the same order as the list
		// that getData set as input.
		constantlist.remove(table.getSelectionIndex());
		getData();
	}

	@Override
	public void dispose() {
		// Unregistering before super.dispose pairs with the registration made in
		// createPartControl.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}
	

	/**
	 * Reloads the list from the current vessel and, before setting it as table input, overwrites
	 * each row's vessel code with its 1-based position, so the third row gets "3".
	 */
	private void getData() {
		constantlist =  DataManager.getMyVessel().getDeadWgtList();
		for(int i=0;i<constantlist.size();i++)
		{
			// the vessel code field carries the row number
			((WeightDistribute)constantlist.get(i)).setVesselCode(String.valueOf(i+1));
		}
		
		
		table.setInput(constantlist);
	}
	
	/**
	 * Reloads into the given table without renumbering vessel codes.
	 */
	private void getData(ProfileTableComposite tableComp) {
		constantlist =  DataManager.getMyVessel().getDeadWgtList();

		tableComp.setInput(constantlist);
	}

	/**
	 * Builds the nine titles, widths and alignments; titles 2 to 4 follow the stored midship flag,
	 * so a rebuild matches whatever the radio last stored.
	 */
	private void getColumnProperties() {

		boolean midShip = TableBasis.getInstance().isUseMidShipInDeadweight();
		columnProperties = new String[]{
				"No.",
				"Weight(ton)",
				midShip ? LCG_FROM_MIDSHIP : LCG_FROM_AP,
				midShip ? DIST_FROM_MIDSHIP : DIST_FROM_AP,
				midShip ? DIST_FROM_MIDSHIP1 : DIST_FROM_AP1,
				"VCG(m)",
				"TCG(m)",
				"FSM(ton/m)",
				""
		};

		// Only eight of the nine widths are set; index 8 keeps Java's default 0, so the trailing
		// marker column gets no width.
		int[] widthValues = new int[9];
		widthValues[0] = 50;
		widthValues[1] = 100;
		widthValues[2] = 120;
		widthValues[3] = 160;
		widthValues[4] = 160;
		widthValues[5] = 100;
		widthValues[6] = 100;
		widthValues[7] = 100;
		columnWidth = widthValues;

		columnStyle = new int[]{
				SWT.LEFT,
				SWT.RIGHT,
				SWT.RIGHT,
				SWT.RIGHT,
				SWT.RIGHT,
				SWT.RIGHT,
				SWT.RIGHT,
				SWT.RIGHT,
				SWT.RIGHT
		};
	}

	@Override
	public void setFocus() {
		super.setFocus();
		// After the base class handles focus, it is passed on to the content composite.
		childComp.setFocus();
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
		// An open failure shows an error and leaves list null, so the empty-file warning below is
		// shown after it.
		ArrayList<String[]> list = null;
		try {
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(table.getGrid().getShell(),
					"File Open Error", "Can not Open Excel File"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException e) {
			MessageDialog.openError(table.getGrid().getShell(),
					"File Open Error", "Can not Open Excel File"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (list == null) {
			MessageDialog.openWarning(table.getGrid().getShell(),
					"File Open Error", "The file is empty.");
		} else {
			// true marks Excel, so the success message names that format.
			CheckImportedList(list, true);
		}
	}

	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;
		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(table.getGrid().getShell(),
					"File Open Error", "Can not Open CSV File");
		}
		if (list == null) {
			MessageDialog.openWarning(table.getGrid().getShell(),
					"File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, false);
		}
	}
	

	@Override
	public void printAction() {
	}

	@Override
	public void changeVesselCode() {
		// Reloads the rows of whichever vessel DataManager now returns.
		getData(); 
	}

	@Override
	public void clearAction() {
		// Clears only when ClearAction returns true; the table then shows the emptied list without
		// a getData reload.
		if (super.ClearAction(TITLE)) 
		{
			constantlist.clear();
			table.setInput(constantlist);
		}
	}

	@Override
	public void closeAction() 
	{
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}

	@Override
	public boolean logicCheckAction() {
		// No logic check is performed; false is returned unconditionally.
		return false;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		// The two integer lists collect 1-based file line numbers of rows with a wrong field count
		// and of rows that fail the patterns. Rows are stored only if every row passes.
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		ArrayList<WeightDistribute> deadweightList = new ArrayList<WeightDistribute>();
		boolean isValid = true;
		// An empty list fails at once, while a header-only list passes with zero rows and replaces
		// the vessel's list with an empty one.
		if (list.size() < 1)
			isValid = false;

		if (!isValid) {
			if (list.size() > 1 && list.get(1).length < 7)
				isValid = false;
		}
		if (isValid) {

			// the first line is the header
			for (int i = 1; i < list.size(); i++) {
				String[] temp = list.get(i);
				if (temp.length != 7) {
					isValid = false;
					columnCountErrorList.add(i + 1);
				} else {
					// These are the same patterns as the grid editors: fields 4 and 6, VCG and
					// FSM, reject minus signs.
					if (!table.GetTableViewer().isValidCheck(list.get(i)[0],
							"[ \\d.-]*") //$NON-NLS-1$
							|| !table.GetTableViewer()
									.isValidCheck(
											list.get(i)[1],
											"[ \\d.-]*") //$NON-NLS-1$
							|| !table.GetTableViewer()
									.isValidCheck(
											list.get(i)[2],
											"[ \\d.-]*") //$NON-NLS-1$
							|| !table.GetTableViewer()
									.isValidCheck(
											list.get(i)[3],
											"[ \\d.-]*") //$NON-NLS-1$
							|| !table.GetTableViewer()
									.isValidCheck(
											list.get(i)[4],
											"[\\d.]*") //$NON-NLS-1$
							|| !table.GetTableViewer()
									.isValidCheck(
											list.get(i)[5],
											"[ \\d.-]*") //$NON-NLS-1$
							|| !table.GetTableViewer()
									.isValidCheck(
											list.get(i)[6],
											"[\\d.]*")) { //$NON-NLS-1$
						isValid = false;
						InvalidDataList.add(i + 1);
					} else {
						WeightDistribute tempdeadweight = new WeightDistribute(DataManager.getMyVessel().getVesselCode());
						tempdeadweight.setWeight(NullChecker.fixNullStringToZeroFloat(list.get(i)[0]));
						tempdeadweight.setLcg(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
						tempdeadweight.setFwdDist(NullChecker.fixNullStringToZeroFloat(list.get(i)[2]));
						tempdeadweight.setAftDist(NullChecker.fixNullStringToZeroFloat(list.get(i)[3]));
						tempdeadweight.setVcg(NullChecker.fixNullStringToZeroFloat(list.get(i)[4]));
						tempdeadweight.setTcg(NullChecker.fixNullStringToZeroFloat(list.get(i)[5]));
						tempdeadweight.setFsm(NullChecker.fixNullStringToZeroFloat(list.get(i)[6]));

						tempdeadweight.setItem("");
						deadweightList.add(tempdeadweight);
					}
				}
			}
		}

		if (isValid) {
			// The imported rows replace the vessel's list as a whole rather than being appended;
			// getData then renumbers them.
			DataManager.getMyVessel().setDeadWgtList(deadweightList);
			getData();

			String messageText = ""; //$NON-NLS-1$
			if (isExcel)
				messageText = "Excel "; //$NON-NLS-1$
			else
				messageText = "CSV "; //$NON-NLS-1$

			MessageDialog.openInformation(table.getShell(),
					"Importing succeeded", messageText //$NON-NLS-1$
							+ "Importing succeeded."); //$NON-NLS-1$
		} else {

			String messageText = "Importing Failed."; //$NON-NLS-1$

			if (columnCountErrorList.size() > 0) {
				String tempText = ""; //$NON-NLS-1$
				for (int i = 0; i < columnCountErrorList.size(); i++) {
					tempText = tempText + ", " + columnCountErrorList.get(i); //$NON-NLS-1$
				}
				// Each number is prefixed with ", ", and substringAfter drops the first comma, so
				// ", 3, 5" becomes " 3, 5".
				tempText = StringUtils.substringAfter(tempText, ","); //$NON-NLS-1$
				messageText = messageText
						+ "\r\n\r\n Column Count Error Line : " + tempText; //$NON-NLS-1$
			}
			if (InvalidDataList.size() > 0) {
				String tempText = ""; //$NON-NLS-1$
				for (int i = 0; i < InvalidDataList.size(); i++) {
					tempText = tempText + ", " + InvalidDataList.get(i); //$NON-NLS-1$
				}
				tempText = StringUtils.substringAfter(tempText, ","); //$NON-NLS-1$
				messageText = messageText + "\r\n\r\n Invalid Data Line : " //$NON-NLS-1$
						+ tempText;
			}

			// The length note is added only when both wrong-count lines and invalid-data lines
			// were found.
			if (InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
				messageText = messageText + "\r\n\r\n Data Lenth is too short."; //$NON-NLS-1$
			}

			MessageDialog.openError(table.getShell(), "Importing failed.", //$NON-NLS-1$
					messageText);
		}
	}
	
	@Override
	public void setErrorItem(ErrorMessageModel model) {
		// Row numbers arrive as 1-based text, trimmed and shifted to a 0-based index, so " 3"
		// gives row 2; non-numeric text throws NumberFormatException.
		int row = Integer.valueOf(model.getRowNumber().trim()) - 1;
		super.SetCellFocus(table, row);
	}
	
	@Override
	public void selectHatch(int iHatch) {
	}

}
