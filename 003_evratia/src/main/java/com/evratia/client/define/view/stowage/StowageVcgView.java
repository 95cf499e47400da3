/*
 * Shows, edits and imports the vertical centre of gravity (VCG) of each bay's deck and hold tiers
 * for the vessel held by DataManager. createPartControl builds the column layout first, then two
 * grids on hidden-header tabs: tab 0 for deck tiers and tab 1 for hold tiers. Each grid row is a
 * StowageVCGModel built from one Bay, with its tier values in reverse list order. Clearing and
 * importing write values back into the Bay tier objects and then reload the affected grid. Whether
 * those two actions touch deck or hold data depends on btnSF's selection, not on the selected tab.
 */
package com.evratia.client.define.view.stowage;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.model.StowageVCGModel;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;

public class StowageVcgView extends AbstractView {

	public static final String ID = "com.evratia.client.define.view.stowage.StowageVcgView"; //$NON-NLS-1$
	public static final String TITLE = "Stowage VCG";
	
	/**
	 * Read once when the view object is built, so later column sizing and clearing use the vessel
	 * design that was current at that moment.
	 */
	private Design dVessel = DataManager.getMyVessel().getDVesselDTO();
	/**
	 * Pads tier numbers to two digits, so tier 2 becomes "02" in a column name.
	 */
	private TDecimalFormat dfTier = new TDecimalFormat("00");

	private CTabFolder tabFolder;
	
	private ProfileTableComposite deckGrid;
	private ProfileTableComposite holdGrid;
	/**
	 * The deck and hold column arrays are filled by getColumnProperties and must exist before
	 * createDeckTable or createHoldTable runs.
	 */
	private String[] columnPropertiesDeck;
	private int[] columnWidthDeck;
	private int[] columnStyleDeck;
	private String[] columnPropertiesHold;
	private int[] columnWidthHold;
	private int[] columnStyleHold;	
	/**
	 * Hold the model lists first given to each grid; clearing and importing later pass the grids
	 * fresh lists instead.
	 */
	private ArrayList deckList;
	private ArrayList holdList;
	private Composite childComp;

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		
		// Scrolls childComp, which is packed to its full size at the end of this method so both
		// scroll bars can reach every column.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		parentComp.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) { }
			// Clicking empty scroll area moves focus back to childComp, which setFocus also
			// targets.
			public void mouseDown(MouseEvent e) { childComp.setFocus(); }
			public void mouseDoubleClick(MouseEvent e) { }			
		});
		
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		// The first two returned objects are buttons; when either gains focus, the tab for deck
		// (0) or hold (1) is selected.
		Object[] obj = createSetupTableDeckHold(childComp);
		
		((Button)obj[0]).addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {}
			// tabFolder is assigned further down, but these listeners only read it when focus
			// arrives after construction.
			public void focusGained(FocusEvent e) { tabFolder.setSelection(0); }
		});

		((Button)obj[1]).addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {}
			public void focusGained(FocusEvent e) { tabFolder.setSelection(1); }
		});
		
		// Empty label used as a spacer row in the one-column grid layout.
		new Label(childComp, SWT.NONE);

		tabFolder = new CTabFolder(childComp, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1));
		tabFolder.setBackground(ResourceManager.getColor(255, 255, 255));
		// A tab height of zero hides the tab headers, so tabs are switched only in code, such as
		// by the focus listeners above or by setErrorItem.
		tabFolder.setTabHeight(0);
		
		// Must precede both table builders, because they size the grids and their verify strings
		// from the arrays built here.
		getColumnProperties();
	
		CTabItem tbDeck = new CTabItem(tabFolder, SWT.NULL);
		tbDeck.setText("deck");
		Composite compDeck = new Composite(tabFolder, SWT.NONE);
		tbDeck.setControl(compDeck);
		compDeck.setBackground(ResourceManager.getColor(255, 255, 255));
		compDeck.setLayout(new FillLayout(SWT.HORIZONTAL));
		createDeckTable(compDeck);
		
		
		CTabItem tbHold = new CTabItem(tabFolder, SWT.NULL);
		tbHold.setText("  Buoyancy Table  ");
		Composite compHold = new Composite(tabFolder, SWT.NONE);
		tbHold.setControl(compHold);
		compHold.setBackground(ResourceManager.getColor(255, 255, 255));
		compHold.setLayout(new FillLayout(SWT.HORIZONTAL));
		createHoldTable(compHold);
		
		tabFolder.setSelection(0);
		
		createCenterButton(childComp);
		
		// Registers this view for DataManager notifications; dispose removes it again.
		DataManager.setDataManagerListener(this);
		
		setSelectionListner(parent);
		
		childComp.pack();		
		parentComp.setContent(childComp);

	}

	private void createDeckTable(Composite parent) {
		
		Composite deckComp = new Composite(parent, SWT.NONE);
		GridLayout gl_deckComp = new GridLayout();
		gl_deckComp.marginWidth = 0;
		gl_deckComp.horizontalSpacing = 0;
		deckComp.setLayout(gl_deckComp);
		deckComp.setBackground(ResourceColor.WHITE);

		Label lbl = new Label(deckComp, SWT.NONE);
		lbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lbl.setBackground(ResourceColor.WHITE);
		lbl.setText("(Unit : Cm)  ");
		lbl.setSize(100, 50);
		
		deckGrid = new ProfileTableComposite(deckComp, SWT.NONE, true);
		// Cell index 1 is marked read-only.
		deckGrid.GetTableViewer().setNoEditCell(new int[] { 1 });			
		deckGrid.GetTableViewer().setView(this);
		deckGrid.GetTableViewer().setCantAddRow(false);
		deckGrid.setTableColumn(columnPropertiesDeck, columnWidthDeck, columnStyleDeck);

		// One verify pattern per column: digits only, except the first and last columns, which get
		// an empty pattern. For example, 7 columns give "", digits ×5, "".
		String[] temp = new String[columnPropertiesDeck.length];
		for (int i = 0; i < temp.length; i++) {
			temp[i] = "[\\d]*";
		}
		// The length guards keep a one-column table from writing the same slot twice and a
		// zero-length table from failing.
		if (temp.length > 0) {
			temp[0] = "";	
		}
		if (temp.length > 1) {
			temp[temp.length - 1] = "";	
		}
		deckGrid.GetTableViewer().setVerifyStrings(temp);	

		// One row per bay, with deck tier VCGs in the order set by addVCGData.
		deckList = getStowageVCGData(true);
		deckGrid.setContentProvider(new ArrayContentProvider());
		deckGrid.setLabelProvider(new ProfileLabelProvider());
		deckGrid.setInput(deckList);
	}
	
	private void createHoldTable(Composite parent) {
		
		// Mirrors createDeckTable, using the hold column arrays and hold tier data.
		Composite HoldComp = new Composite(parent, SWT.NONE);
		GridLayout gl_HoldComp = new GridLayout();
		gl_HoldComp.marginWidth = 0;
		gl_HoldComp.horizontalSpacing = 0;
		HoldComp.setLayout(gl_HoldComp);
		HoldComp.setBackground(ResourceColor.WHITE);

		Label lbl = new Label(HoldComp, SWT.NONE);
		lbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lbl.setBackground(ResourceColor.WHITE);
		lbl.setText("(Unit : Cm)  ");
		lbl.setSize(100, 50);
		
		holdGrid = new ProfileTableComposite(HoldComp, SWT.NONE, true);
		holdGrid.GetTableViewer().setNoEditCell(new int[] { 1 });			
		holdGrid.GetTableViewer().setView(this);
		holdGrid.GetTableViewer().setCantAddRow(false);
		holdGrid.setTableColumn(columnPropertiesHold, columnWidthHold, columnStyleHold);

		String[] temp = new String[columnPropertiesHold.length];
		for (int i = 0; i < temp.length; i++) {
			temp[i] = "[\\d]*";
		}
		if (temp.length > 0) {
			temp[0] = "";	
		}
		if (temp.length > 1) {
			temp[temp.length - 1] = "";	
		}
		holdGrid.GetTableViewer().setVerifyStrings(temp);	

		// One row per bay, with hold tier VCGs in the order set by addVCGData.
		holdList = getStowageVCGData(false);
		holdGrid.setContentProvider(new ArrayContentProvider());
		holdGrid.setLabelProvider(new ProfileLabelProvider());
		holdGrid.setInput(holdList);
	}

	/**
	 * 증가 버튼
	 */
	@Override
	public void ChangeToPlus() {
		// Acts on the grid of the visible tab: index 0 is deck, and any other index is hold.
		if (tabFolder.getSelectionIndex() == 0)
			ChangeSign(deckGrid, true);
		else
			ChangeSign(holdGrid, true);
	}

	/**
	 * 감소 버튼
	 */
	@Override
	public void ChangeToMinus() {
		// Same tab choice as ChangeToPlus, passing false to ChangeSign.
		if (tabFolder.getSelectionIndex() == 0)
			ChangeSign(deckGrid, false);
		else
			ChangeSign(holdGrid, false);
	}
	
	/**
	 * Table을 dispose한다.
	 * @see com.evratia.client.define.view.AbstractView#dispose()
	 */
	@Override
	public void dispose() {
		// Removes the listener added in createPartControl before the parent disposes the widgets.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}	
	
	/**
	 * VCG 데이터 만들기
	 */
	private ArrayList getStowageVCGData(boolean isDeck) {
		
		// One model per bay index from 0 up to the design's maximum bay count, so a count of zero
		// yields an empty list.
		ArrayList<StowageVCGModel> bayVCGData = new ArrayList();

		for (int i = 0; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			bayVCGData.add(addVCGData(bay, isDeck));
		}
		
		return bayVCGData;
	}
	
	private StowageVCGModel addVCGData(Bay bay, boolean isDeck) {
		// Builds a grid row: the bay number plus tier VCG strings read from the end of the tier
		// list back to the start.
		StowageVCGModel vcgModel = new StowageVCGModel(bay.getBayNo());
		
		if (isDeck) {
			// Reverse copy: tiers [a, b, c] become a VCG list [c, b, a]. CheckImportedList undoes
			// this when it writes imported values back.
			for (int i = bay.getDeckTierList().size(); i > 0; i--) { 
				vcgModel.getVCGList().add(bay.getDeckTierList().get(i-1).getVcg());
			}
		} else {
			for (int i = bay.getHoldTierList().size(); i > 0; i--) { 
				vcgModel.getVCGList().add(bay.getHoldTierList().get(i-1).getVcg());
			}
		}
		
		// Records which section the model came from alongside its values.
		vcgModel.setIsDeck(isDeck);

		return vcgModel;
	}
	
	private void getColumnProperties() {
		// Each table gets two more columns than its tier count: "BAY" first, tier columns next,
		// and a final column of zero width.
		int maxDeckTier = dVessel.getMaxDeckTier();
		int maxHoldTier = dVessel.getMaxHoldTier();
		// Base tier numbers for naming. Deck column i is named T(80+2i) and hold column i is named
		// T(0+2i).
		int deckStartTier = 80;
		int holdStartTier = 0;

		columnPropertiesDeck = new String[maxDeckTier + 2];
		columnWidthDeck = new int[maxDeckTier + 2];
		columnStyleDeck = new int[maxDeckTier + 2];

		columnPropertiesHold = new String[maxHoldTier + 2];
		columnWidthHold = new int[maxHoldTier + 2];
		columnStyleHold = new int[maxHoldTier + 2];

		// Worked case: maxDeckTier 3 gives 5 columns, named BAY, T82, T84, T86, T88, each 50 wide
		// and centred. The last column, T88, is then set to width 0.
		for (int i = 0; i < columnWidthDeck.length; i++) {
			columnWidthDeck[i] = 50;
			if (i != 0) {
				columnPropertiesDeck[i] = "T" + dfTier.format(deckStartTier + i * 2);
			}
			columnStyleDeck[i] = SWT.CENTER;
		}
		columnPropertiesDeck[0] = "BAY";
		// Hides the extra trailing column by giving it zero width. This matches the empty verify
		// pattern set for that column.
		columnWidthDeck[columnPropertiesDeck.length - 1] = 0;

		for (int i = 0; i < columnWidthHold.length; i++) {
			columnWidthHold[i] = 50;
			if (i != 0) {
				// Hold naming with maxHoldTier 3 gives BAY, T02, T04, T06, T08, with T08 hidden.
				columnPropertiesHold[i] = "T" + dfTier.format(holdStartTier + i * 2);
			}
			columnStyleHold[i] = SWT.CENTER;
		}
		columnPropertiesHold[0] = "BAY";
		columnWidthHold[columnPropertiesHold.length - 1] = 0;
	}
	
	@Override
	public void setFocus() {
		super.setFocus();
		// Sends focus to the content composite after the parent's focus handling.
		childComp.setFocus();
	}

	
	@Override
	public void selectHatch(int iHatch){}
	
	/**
	 * excel export를 수행한다.
	 *  
	 * @see com.evratia.client.define.view.AbstractView#excelAction()
	 */
	@Override
	public void excelAction() {
		// Delegates the export to the parent class under the sheet or file title "Stowage VCG";
		// CSVAction does the same for CSV.
		super.ExcelAction("Stowage VCG");
	}
	
	/**
	 * csv export를 수행한다.
	 * 
	 * @see com.evratia.client.define.view.AbstractView#CSVAction()
	 */
	@Override
	public void CSVAction() {
		super.CSVAction("Stowage VCG");
	}
	
	/**
	 * excel import를 수행한다.
	 * 
	 * @see com.evratia.client.define.view.AbstractView#excelImportAction()
	 */
	@Override
	public void excelImportAction() {
		// Import is refused until the stowage size view has been saved, as recorded by
		// SavedTableInfo.
		if (!SavedTableInfo.getInstance().isSavedStowageSize()) {
			MessageDialog.openInformation(deckGrid.getShell() ,"Information", "Can't progress Importing function before save stowagesize view.");
			return;
		}
		
		ArrayList<String[]> list = null;
		try {
			// A read error shows an error dialog and leaves list null. The "file is empty" warning
			// below then follows as well.
			list = super.importFromExcelFile("Stowage VCG");
		} catch (BiffException e) {
			MessageDialog.openError(deckGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(deckGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}
		
		if (list == null) {
			MessageDialog.openWarning(deckGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			// The true flag only changes the wording of the success message.
			CheckImportedList(list, true);
		}
	}
	
	/**
	 * csv import를 수행한다
	 * 
	 * @see com.evratia.client.define.view.AbstractView#CSVImportAction()
	 */
	@Override
	public void CSVImportAction() {
		if (!SavedTableInfo.getInstance().isSavedStowageSize()) {
			MessageDialog.openInformation(deckGrid.getShell() ,"Information", "Can't progress Importing function before save stowagesize view.");
			return;
		}
		
		ArrayList<String[]> list = null;
		try {
			// Same flow as the Excel import, with no sheet title and only IOException handled.
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(deckGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}
		
		if (list == null) {
			MessageDialog.openWarning(deckGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, false);
		}
		
	}
	
	@Override
	public void printAction() {

	}
	
	@Override
	public void changeVesselCode() {
		// Change Vessel Code 버튼을 클릭하면 데이터가 reset 된다.
		resetData();
	}
	
	@Override
	public void clearAction() {
		// The parent's ClearAction result decides whether stored values are actually reset.
		if (super.ClearAction("Stowage VCG")) {
			clearMemory();
		}
	}
	
	private void clearMemory() {
		// For every bay, sets each deck tier VCG to "0" when btnSF is selected, otherwise each
		// hold tier VCG. Only the matching grid is then reloaded.
		for (int i = 0; i < dVessel.getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			
			if (btnSF.getSelection()) {
				for (int j = 0; j < bay.getDeckTierList().size(); j++) {
					bay.getDeckTierList().get(j).setVcg("0");
				}
			} else {
				for (int j = 0; j < bay.getHoldTierList().size(); j++) {
					bay.getHoldTierList().get(j).setVcg("0");
				}
			}
		}
		
		if (btnSF.getSelection()) {
			deckGrid.setInput(getStowageVCGData(true));	
		} else {
			holdGrid.setInput(getStowageVCGData(false));
		}
	}
	
	@Override
	public void closeAction() {
		// Closes the view by hiding its own part on the workbench page.
		this.getSite().getPage().hideView((IViewPart)this.getSite().getPart());
	}
	
	@Override
	public boolean logicCheckAction() {
		// Always reports false; this view does no logic check.
		return false;
	}

	/**
	 * Import 한 데이터를 체크한다.
	 * excel, csv 데이터를 체크한다.
	 * 
	 * @param list
	 * @param isExcel - excel, csv 구별
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		// Line numbers collected here are 1-based, since each error stores row index i+1.
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		ArrayList<int[]> intList = new ArrayList<int[]>();
		boolean bFlag = true;

		int maxDeckTier = DataManager.getMyVessel().getDVesselDTO().getMaxDeckTier();
		int maxHoldTier = DataManager.getMyVessel().getDVesselDTO().getMaxHoldTier();
		
		int bayCount = DataManager.getMyVessel().getDVesselDTO().getMaxBay();
		
		// Ends up as the index of the last row whose first cell matches the header text.
		int rowDataStart = 0;

		//Count, row Count 체크  
		if (list.size() != bayCount*2 + 2)
			bFlag = false;
		
		// BAY header row check
		if (bFlag) {
			int headerCount = 0;
			// Counts rows whose first cell equals "BAY". Exactly two are required, and btnSF
			// decides which column array supplies that text.
			for(int i=0; i<list.size(); i++) {
				if (btnSF.getSelection()) {
					if (list.get(i)[0].equals(columnPropertiesDeck[0])) {
						headerCount++;
						rowDataStart = i;
					}
				} else {
					if (list.get(i)[0].equals(columnPropertiesHold[0])) {
						headerCount++;
						rowDataStart = i;
					}
				}
			}
			
			if (headerCount != 2) bFlag = false;
		}
		
		if (bFlag) {
		// Data Check
			if (btnSF.getSelection()) {
				for (int i=1; i<=bayCount; i++) {
					// Every row must have one more cell than the larger of the deck and hold tier
					// counts. Only the first maxDeckTier+1 cells are parsed.
					int k = maxDeckTier >= maxHoldTier ? maxDeckTier : maxHoldTier;
					if (list.get(i).length == k+1) {
						int[] temp = new int[maxDeckTier + 1];
						
						for (int j = 0; j<maxDeckTier + 1; j++) {
							// Blank cells count as "0". Each non-digit cell adds its line number
							// again, so one line can appear more than once in the error list.
							if (!deckGrid.GetTableViewer().isValidCheck(
									NullChecker.fixNullOrEmpty(list.get(i)[j], "0")
									, "[\\d]*")) {
								bFlag = false;
								InvalidDataList.add(i+1);
							} else {
								temp[j] = Integer.valueOf(NullChecker.fixNullOrEmpty(list.get(i)[j], "0"));
							}
						}						
						// Once any row fails, later rows are still checked for errors but are no
						// longer collected.
						if (bFlag)
							intList.add(temp);
					} else {
						bFlag = false;
						columnCountErrorList.add(i+1);
					}
				}
			} else {
				// Hold rows are read from the row after the last "BAY" header to the end of the
				// list.
				for (int i=rowDataStart+1; i<list.size(); i++) {
					int k = maxDeckTier >= maxHoldTier ? maxDeckTier : maxHoldTier;
					if (list.get(i).length == k+1) {
						int[] temp = new int[maxHoldTier + 1];
						for (int j = 0; j<temp.length; j++)
							temp[j] = 0;
						
						for (int j = 0; j<maxHoldTier + 1; j++) {
							if (!holdGrid.GetTableViewer().isValidCheck(
									NullChecker.fixNullOrEmpty(list.get(i)[j], "0")
									, "[\\d]*")) {
								bFlag = false;
								InvalidDataList.add(i+1);
							} else {
								temp[j] = Integer.valueOf(NullChecker.fixNullOrEmpty(list.get(i)[j], "0"));
							}
						}
						if (bFlag)
						intList.add(temp);
					} else {
						bFlag = false;
						columnCountErrorList.add(i+1);
					}
				}
			}
		}
			
		if (bFlag) {
			// setting data
			for (int i=0; i<bayCount; i++) {
				if (btnSF.getSelection()) {
					for (int j=0; j<DataManager.getMyVessel().getDVesselDTO().getMaxDeckTier(); j++) {
						// Tier j takes the value at position length-(j+1). With maxDeckTier 3 and
						// row [bay, v1, v2, v3], tier 0 gets v3, tier 1 gets v2 and tier 2 gets
						// v1. Cell 0 is never written, which mirrors the reversal in addVCGData.
						DataManager.getMyVessel().getBay(i).getDeckTierList().get(j).setVcg(String.valueOf(intList.get(i)[intList.get(i).length - (j+1)]));
					}
				} else {
					for (int j=0; j<DataManager.getMyVessel().getDVesselDTO().getMaxHoldTier(); j++) {
						// Same reversed mapping for hold tiers, using the row built from the hold
						// section.
						DataManager.getMyVessel().getBay(i).getHoldTierList().get(j).setVcg(String.valueOf(intList.get(i)[intList.get(i).length - (j+1)]));
					}
				}
			}
			
			// setting grid
			if (btnSF.getSelection()) {
				// The grid gets a freshly built list, so it shows the values just written to the
				// Bay objects.
				deckGrid.setInput(getStowageVCGData(true));	
			} else {
				holdGrid.setInput(getStowageVCGData(false));
			}
			
			String messageText = "";
			if (isExcel) {
				messageText = "Excel ";
			} else {
				messageText = "CSV ";
			}
			
			MessageDialog.openInformation(deckGrid.getShell() ,"Importing succeeded" , messageText + "Importing succeeded.");
		} else {
		// Error Message 출력
			String messageText = "Importing Failed.";
			
			if (columnCountErrorList.size() > 0) {
				String tempText = "";
				// Builds ", 3, 5", then keeps the text after the first comma, giving " 3, 5".
				for (int i=0; i<columnCountErrorList.size(); i++) {
					tempText += ", " + String.valueOf(columnCountErrorList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText += "\r\n\r\n Column Count Error Line : " + tempText;	
			}
			
			if (InvalidDataList.size() > 0) {
				String tempText = "";
				for (int i=0; i<InvalidDataList.size(); i++) {
					tempText += ", " + String.valueOf(InvalidDataList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText += "\r\n\r\n Invalid Data Line : " + tempText;	
			}
			
			// The extra note is added only when both column-count and invalid-data errors were
			// found.
			if (InvalidDataList.size() > 0 && columnCountErrorList.size() > 0)
				messageText += "\r\n\r\n Data Lenth is too short.";
			
			MessageDialog.openError(deckGrid.getShell() ,"Importing failed.", messageText);
		}
	}
	
	@Override
	public void setErrorItem(ErrorMessageModel model) {
		int itemNum = 0;
		// The remark is parsed as the bay number, and the row number as a column position counted
		// from the right.
		int modelbay = Integer.parseInt(model.getRemark().trim());
		int col = Integer.parseInt(model.getRowNumber().trim());
		ProfileTableComposite pcmp = null;
		// The deck error is recognised by its exact message text. Any other message selects the
		// hold grid, its radio button and tab 1.
		if (model.getErrorMessage().trim().equals("Some bay's deck vcg value has exceed the vessel's depth.")) {
			// Converts from a right-hand position. With 8 grid columns and a row number of 2, col
			// becomes 6, and after the decrement below it is 5.
			col = deckGrid.getGrid().getColumnCount() - col;
			btnSF.setSelection(true);
			btnBM.setSelection(false);
			pcmp = deckGrid;
			tabFolder.setSelection(0);
		} else {
			col = holdGrid.getGrid().getColumnCount() - col;
			btnBM.setSelection(true);
			btnSF.setSelection(false);
			pcmp = holdGrid;
			tabFolder.setSelection(1);
		}

		for (int i = 0 ; i < pcmp.getGrid().getItemCount(); i++) {
			// Grid column 1 holds the bay number. If no row matches, itemNum stays 0 and the first
			// row is used.
			int bay = Integer.valueOf(pcmp.getGrid().getItem(i).getText(1));
			if (bay == modelbay) {
				itemNum = i;
				break;
			}
		}

		--col;
		pcmp.getGrid().setCellSelection(new Point(col, itemNum));
		pcmp.getGrid().setFocusItem(pcmp.getGrid().getItem(itemNum));
		pcmp.getGrid().setFocusColumn(pcmp.getGrid().getColumn(col));
		pcmp.getGrid().select(itemNum);

		int index = pcmp.getGrid().getIndexOfItem(pcmp.getGrid().getItem(itemNum));
		
		// Scrolls so the selected row sits five rows below the top when possible. For example,
		// index 7 sets the top row to 2, and index 3 sets it to 0.
		if (index > 5) {
			pcmp.getGrid().setTopIndex(index - 5);
		} else {
			pcmp.getGrid().setTopIndex(0);
		}
	}
}
