/*
 * Eclipse view for editing each bay's maximum stack weights for the current vessel, in two tables
 * (deck and hold) inside a tab folder whose tab strip is hidden. The view switches pages when one
 * of the two buttons from createSetupTableDeckHold gains focus, and btnSF's selection decides
 * which side the sign, clear and import actions work on. getColumnProperties first builds the
 * column headers from every bay's row labels. createDeckTable and createHoldTable then build grids
 * whose rows are StackWeightModel objects copied from each Bay's weight arrays. Clearing and
 * importing write into those Bay arrays held by DataManager and then rebuild the grid input from
 * them.
 */
package com.evratia.client.define.view.stowage;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.model.StackWeightModel;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;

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
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;

/**
 * StackWeight Definition Client View class
 * 
 */
public class StackWeightView extends AbstractView
{
    public static final String ID = "com.evratia.client.define.view.stowage.StackWeightView";

    /**
     * Passed to the base class for Excel and CSV export, Excel import and the clear call.
     */
    public static final String TITLE = "Stack Weight Definition";

    /**
     * Read once when the view is built and read again in changeVesselCode; supplies the bay count
     * and maximum deck and hold row counts used throughout.
     */
    private Design dVessel = DataManager.getMyVessel().getDVesselDTO();

    /**
     * Its tab height is set to 0, so the deck page (index 0) and hold page (index 1) are reached
     * only through setSelection.
     */
    private CTabFolder tabFolder;

    private ProfileTableComposite deckGrid, holdGrid;

    /**
     * Deck column headers: index 0 is "BAY", indexes 1..maxDeckRow hold slash-joined row labels,
     * and one extra last column is given width 0.
     */
    private String[] columnPropertiesDeck;

    private int[] columnWidthDeck;

    private int[] columnStyleDeck;

    /**
     * Hold column headers with the same layout as the deck ones, but each bay's row labels are
     * centred within them.
     */
    private String[] columnPropertiesHold;

    private int[] columnWidthHold;

    private int[] columnStyleHold;

    /**
     * Model list first given to the deck grid; later reloads pass new lists from
     * getStackWeightData instead of this one.
     */
    private ArrayList<StackWeightModel> deckList;

    private ArrayList<StackWeightModel> holdList;

    private Composite childComp;

    @Override
    public void createPartControl(Composite parent)
    {
        super.createPartControl(parent);
        parent.setLayout(new FillLayout());

        final ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        parentComp.setLayout(new FillLayout());
        parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

        // Clicking the scrolled background moves focus to childComp, so a click outside the tables
        // takes focus away from them.
        parentComp.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseDown(MouseEvent e)
            {
                childComp.setFocus();
            }
        });

        childComp = new Composite(parentComp, SWT.NONE);
        childComp.setLayout(new GridLayout(1, false));
        childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
        // obj holds two buttons: focusing the first shows the deck page and focusing the second
        // shows the hold page. tabFolder is assigned further down, which works because these
        // listeners read it only when a focus event fires.
        Object[] obj = createSetupTableDeckHold(childComp);
        ((Button) obj[0]).addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent e)
            {
                tabFolder.setSelection(0);
            }
        });
        ((Button) obj[1]).addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent e)
            {
                tabFolder.setSelection(1);
            }
        });

        // Empty label used as a spacer row in the one-column grid layout.
        new Label(childComp, SWT.NONE);
        tabFolder = new CTabFolder(childComp, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1));
        tabFolder.setBackground(ResourceManager.getColor(255, 255, 255));
        tabFolder.setTabHeight(0);

        // Must run before createDeckTable and createHoldTable, because setTableColumn reads the
        // column arrays it fills.
        getColumnProperties();
        CTabItem tbDeck = new CTabItem(tabFolder, SWT.NONE);
        tbDeck.setText("deck");

        final Composite compDeck = new Composite(tabFolder, SWT.NONE);
        tbDeck.setControl(compDeck);
        compDeck.setBackground(ResourceManager.getColor(255, 255, 255));
        compDeck.setLayout(new FillLayout(SWT.HORIZONTAL));

        createDeckTable(compDeck);

        CTabItem tbHold = new CTabItem(tabFolder, SWT.NONE);
        tbHold.setText("  Buoyancy Table  ");

        Composite compHold = new Composite(tabFolder, SWT.NONE);
        tbHold.setControl(compHold);
        compHold.setBackground(ResourceManager.getColor(255, 255, 255));
        compHold.setLayout(new FillLayout(SWT.HORIZONTAL));
        createHoldTable(compHold);

        // Opens on the deck page, which the first button's focus listener also selects.
        tabFolder.setSelection(0);

        createCenterButton(childComp);

        // Registered here and removed in dispose.
        DataManager.setDataManagerListener(this);

        setSelectionListner(parent);

        // childComp is packed before setContent so that its preferred size sets the area the
        // scrolled composite can scroll over.
        childComp.pack();
        parentComp.setContent(childComp);

        resetData();
    }

    @Override
    public void ChangeToPlus()
    {
        // A selected btnSF means the deck side is active; true asks ChangeSign for the plus
        // direction.
        if (btnSF.getSelection())
            ChangeSign(deckGrid, true);
        else
            ChangeSign(holdGrid, true);
    }

    @Override
    public void ChangeToMinus()
    {
        // Same side choice as ChangeToPlus, with false for the minus direction.
        if (btnSF.getSelection())
            ChangeSign(deckGrid, false);
        else
            ChangeSign(holdGrid, false);
    }

    /**
     * Method creating the Deck table.
     * @param parent
     */
    private void createDeckTable(Composite parent)
    {
        Composite deckComp = new Composite(parent, SWT.NONE);
        GridLayout gl_deckComp = new GridLayout();
        gl_deckComp.marginWidth = 0;
        gl_deckComp.horizontalSpacing = 0;
        deckComp.setLayout(gl_deckComp);
        deckComp.setBackground(ResourceColor.WHITE);

        Label lbl = new Label(deckComp, SWT.NONE);
        lbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lbl.setBackground(ResourceColor.WHITE);
        lbl.setText("(Unit : 0.1 Ton)  ");
        lbl.setSize(100, 50);

        // Columns come from getColumnProperties; the grid receives this view so that it can call
        // back into it.
        deckGrid = new ProfileTableComposite(deckComp, SWT.NONE, true);
        deckGrid.GetTableViewer().setNoEditCell(new int[] { 1 });
        deckGrid.GetTableViewer().setView(this);
        deckGrid.GetTableViewer().setCantAddRow(false);
        deckGrid.setTableColumn(columnPropertiesDeck, columnWidthDeck, columnStyleDeck);

        // Builds one verify pattern per column. With 12 columns, column 0 (BAY) and column 11
        // (zero width) get an empty string and columns 1 to 10 get the digits-only pattern
        // "[\\d]*".
        String[] temp = new String[columnPropertiesDeck.length];
        for (int i = 0; i < temp.length; i++)
        {
            temp[i] = "[\\d]*";
        }
        if (temp.length > 0)
        {
            temp[0] = "";
        }
        if (temp.length > 1)
        {
            temp[temp.length - 1] = "";
        }
        deckGrid.GetTableViewer().setVerifyStrings(temp);

        // One row per bay, in bay index order.
        deckList = getStackWeightData(true);
        deckGrid.setContentProvider(new ArrayContentProvider());
        deckGrid.setLabelProvider(new ProfileLabelProvider());
        deckGrid.setInput(deckList);
    }

    /**
     * Method creating the Hold table.
     * @param parent
     */
    private void createHoldTable(Composite parent)
    {
        Composite HoldComp = new Composite(parent, SWT.NONE);
        GridLayout gl_HoldComp = new GridLayout();
        gl_HoldComp.marginWidth = 0;
        gl_HoldComp.horizontalSpacing = 0;
        HoldComp.setLayout(gl_HoldComp);
        HoldComp.setBackground(ResourceColor.WHITE);

        Label lbl = new Label(HoldComp, SWT.NONE);
        lbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lbl.setBackground(ResourceColor.WHITE);
        lbl.setText("(Unit : 0.1 Ton)  ");
        lbl.setSize(100, 50);

        holdGrid = new ProfileTableComposite(HoldComp, SWT.NONE, true);
        holdGrid.GetTableViewer().setNoEditCell(new int[] { 1 });
        holdGrid.GetTableViewer().setView(this);
        holdGrid.GetTableViewer().setCantAddRow(false);
        holdGrid.setTableColumn(columnPropertiesHold, columnWidthHold, columnStyleHold);

        // Same pattern layout as the deck table, sized from the hold columns.
        String[] temp = new String[columnPropertiesHold.length];
        for (int i = 0; i < temp.length; i++)
        {
            temp[i] = "[\\d]*";
        }
        if (temp.length > 0)
        {
            temp[0] = "";
        }
        if (temp.length > 1)
        {
            temp[temp.length - 1] = "";
        }
        holdGrid.GetTableViewer().setVerifyStrings(temp);

        // The hold rows come from BayNumber_Hold, which may trim each bay's array to the hold row
        // range.
        holdList = getStackWeightData(false);

        holdGrid.setContentProvider(new ArrayContentProvider());
        holdGrid.setLabelProvider(new ProfileLabelProvider());
        holdGrid.setInput(holdList);
    }

    @Override
    public void dispose()
    {
        // Undoes the listener registration made in createPartControl before the base class
        // disposes the view.
        DataManager.removeDataManagerListener(this);

        super.dispose();
    }

    /**
     * Determining column item for Deck and Hold 1 ) Check Maximum Row 2) Display
     * Column properties
     */
    private void getColumnProperties()
    {
        int maxRowDeck, maxRowHold;
        maxRowDeck = dVessel.getMaxDeckRow();
        maxRowHold = dVessel.getMaxHoldRow();

        // The +2 adds the BAY column at the front and the zero-width column at the end; with 10
        // deck rows each deck array has 12 entries.
        columnPropertiesDeck = new String[maxRowDeck + 2];
        columnWidthDeck = new int[maxRowDeck + 2];
        columnStyleDeck = new int[maxRowDeck + 2];

        columnPropertiesHold = new String[maxRowHold + 2];
        columnWidthHold = new int[maxRowHold + 2];
        columnStyleHold = new int[maxRowHold + 2];

        for (int i = 0; i < columnWidthDeck.length; i++)
        {
            columnWidthDeck[i] = 50;
            columnPropertiesDeck[i] = "";
        }
        columnPropertiesDeck[0] = "BAY";
        for (int i = 0; i < columnStyleDeck.length; i++)
        {
            columnStyleDeck[i] = SWT.CENTER;
        }
        // the last column width is 0
        columnWidthDeck[columnWidthDeck.length - 1] = 0;

        for (int i = 0; i < columnWidthHold.length; i++)
        {
            columnWidthHold[i] = 50;
            columnPropertiesHold[i] = "";
        }
        columnPropertiesHold[0] = "BAY";
        for (int i = 0; i < columnStyleHold.length; i++)
        {
            columnStyleHold[i] = SWT.CENTER;
        }
        // the last column width is 0
        columnWidthHold[columnWidthHold.length - 1] = 0;

        // Deck part
        for (int i = 0; i < dVessel.getMaxBay(); i++)
        {
            Bay bay = DataManager.getMyVessel().getBay(i);

            if (bay == null)
                continue;

            for (int j = 0; j < bay.getDeckRows().length; j++)
            {
                if (j + 1 < columnPropertiesDeck.length
                        && !NullChecker.isNullOrEmpty(bay.getDeckRows()[j])
                        && !NullChecker.fixNullString(columnPropertiesDeck[j + 1]).contains(
                                NullChecker.fixNullString(bay.getDeckRows()[j])))
                {
                    if (!NullChecker.isNullOrEmpty(columnPropertiesDeck[j + 1]))
                    {
                        columnPropertiesDeck[j + 1] = columnPropertiesDeck[j + 1] + "/"
                                + NullChecker.fixNullString(bay.getDeckRows()[j]);
                    }
                    else
                    {
                        columnPropertiesDeck[j + 1] = NullChecker.fixNullString(bay.getDeckRows()[j]);
                    }
                }
            }
        }

        // Hold part
        for (int i = 0; i < dVessel.getMaxBay(); i++)
        {
            Bay bay = DataManager.getMyVessel().getBay(i);

            if (bay != null)
            {
                // Centres a bay's hold rows among the hold columns, rounding half up. With 6 hold
                // rows there are 8 columns: a bay with 6 labels gets gap (8-6)/2+0.5 = 1.5, cut to
                // 1, so it fills columns 1..6. A bay with 4 labels gets 2.5, cut to 2, so it fills
                // columns 2..5.
                int holdGap = (int) (((float) (columnPropertiesHold.length - bay.getHoldRows().length) / 2) + 0.5f);

                for (int j = 0; j < bay.getHoldRows().length; j++)
                {
                    // Labels that would fall past the last column are dropped, as are null or
                    // empty labels and labels the column text already contains.
                    if (j + holdGap < columnPropertiesHold.length
                            && !NullChecker.isNullOrEmpty(bay.getHoldRows()[j])
                            && !NullChecker.fixNullString(columnPropertiesHold[j + holdGap]).contains(
                                    NullChecker.fixNullString(bay.getHoldRows()[j])))
                    {
                        if (!NullChecker.isNullOrEmpty(columnPropertiesHold[j + holdGap]))
                        {
                            columnPropertiesHold[j + holdGap] = columnPropertiesHold[j + holdGap] + "/"
                                    + NullChecker.fixNullString(bay.getHoldRows()[j]);
                        }
                        else
                        {
                            columnPropertiesHold[j + holdGap] = NullChecker.fixNullString(bay.getHoldRows()[j]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creating property object.
     */
    private ArrayList<StackWeightModel> getStackWeightData(boolean isDeck)
    {
        // Builds one model per bay index from 0 to getMaxBay()-1, using the deck or hold weight
        // array of each bay.
        ArrayList<StackWeightModel> bayStackWgts = new ArrayList<StackWeightModel>();

        for (int i = 0; i < dVessel.getMaxBay(); i++)
        {
            Bay bay = DataManager.getMyVessel().getBay(i);
            if (isDeck)
                bayStackWgts.add(BayNumber_Deck(dVessel, bay.getBayNo(), bay.getMaxDeckStackWgt()));
            else
                bayStackWgts.add(BayNumber_Hold(dVessel, bay.getBayNo(), bay.getMaxHoldStackWgt()));
        }

        return bayStackWgts;
    }

    /**
     * Method creating the StackWeight object.
     * @param dVessel Design object
     * @param bayNo Current bay no
     * @param clrs array of Max Deck or Max Hold StackWeight
     * @return StackWeight Object
     */
    public static StackWeightModel BayNumber_Deck(Design dVessel, String bayNo, int[] clrs)
    {
        // Copies the weights in their stored order, then marks the model as deck.
        StackWeightModel stackWeight = new StackWeightModel(bayNo);
        for (int i = 0; i < clrs.length; i++)
        {
            stackWeight.getWeightList().add(clrs[i]);
        }
        stackWeight.setIsDeck(true);
        return stackWeight;
    }

    /**
     * Method creating the StackWeight object.
     * @param dVessel Design object
     * @param bayNo Current bay no
     * @param clrs array of Max Deck or Max Hold StackWeight
     * @return StackWeight Object
     */
    public static StackWeightModel BayNumber_Hold(Design dVessel, String bayNo, int[] clrs)
    {
        StackWeightModel stackWeight = new StackWeightModel(bayNo);

        // When there are more deck rows than hold rows, the middle part of clrs is kept. With 10
        // deck rows, 6 hold rows and 10 entries in clrs: dMaxRow is 4, the half is 2, newClrs has
        // 7 entries, and the loop copies clrs[2] to clrs[7], which is 6 values.
        int dMaxRow = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
        int dMaxRowHalf = dMaxRow / 2;
        if (dMaxRow <= 0)
        {
            for (int i = 0; i < clrs.length; i++)
            {
                stackWeight.getWeightList().add(clrs[i]);
            }
        }
        else
        {
            // Integer.parseInt throws NumberFormatException when bayNo is not a plain integer
            // string.
            int[] newClrs = new int[clrs.length - dMaxRow + 1];
            newClrs[0] = Integer.parseInt(bayNo);

            // Runs newClrs.length - 1 times, which is clrs.length - dMaxRow, starting dMaxRowHalf
            // entries in; getHoldstart uses the same offset when imported hold rows are placed.
            for (int i = dMaxRowHalf; i < newClrs.length + dMaxRowHalf - 1; i++)
            {
                stackWeight.getWeightList().add(clrs[i]);
            }
        }
        // The model stores both row counts along with its trimmed weights.
        stackWeight.setMaxDeck(dVessel.getMaxDeckRow());
        stackWeight.setMaxHold(dVessel.getMaxHoldRow());
        stackWeight.setIsDeck(false);
        return stackWeight;
    }

    /**
     * Clearing the stack weights of the selected deck or hold.
     */
    private void clearMemory()
    {
        // Zeroes the weight arrays of the active side in place, inside the Bay objects held by
        // DataManager, for every bay index.
        for (int i = 0; i < dVessel.getMaxBay(); i++)
        {
            Bay bay = DataManager.getMyVessel().getBay(i);
            if (btnSF.getSelection())
            {
                for (int j = 0; j < bay.getMaxDeckStackWgt().length; j++)
                {
                    bay.getMaxDeckStackWgt()[j] = 0;
                }
            }
            else
            {
                for (int j = 0; j < bay.getMaxHoldStackWgt().length; j++)
                {
                    bay.getMaxHoldStackWgt()[j] = 0;
                }
            }
        }

        // Rebuilds the active grid's input from the zeroed arrays so the table shows the cleared
        // values.
        if (btnSF.getSelection())
            deckGrid.setInput(getStackWeightData(true));
        else
            holdGrid.setInput(getStackWeightData(false));
    }

    /**
     * Method setting the focus of view.
     */
    @Override
    public void setFocus()
    {
        // Focus goes to childComp rather than to a table, matching the mouse-down handler.
        super.setFocus();
        childComp.setFocus();
    }

    /**
     * Method for excel saving.
     */
    @Override
    public void excelAction()
    {
        super.ExcelAction(TITLE);
    }

    /**
     * Method for CSV saving.
     */
    @Override
    public void CSVAction()
    {
        super.CSVAction(TITLE);
    }

    @Override
    public void setErrorItem(ErrorMessageModel model)
    {
        // Error items are ignored by this view.
        return;
    }

    @Override
    public void selectHatch(int iHatch)
    {
        // Hatch selection has no effect here.
        return;
    }

    @Override
    public void printAction()
    {
        // no printing...
    }

    /**
     * Reloads the view with resetData on every ordinary selection; default selection does nothing.
     */
    class StackSelectionListener implements SelectionListener
    {

        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
        }

        /**
         * Reloads the view data on selection.
         */
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            resetData();
        }
    }

	@Override
	public void changeVesselCode() {
		
		// Takes the design of the newly chosen vessel before reloading, so later bay and row
		// counts come from it.
		dVessel = DataManager.getMyVessel().getDVesselDTO();
		resetData();
		
	}
	
	@Override
	public void clearAction()
	{
		// clearMemory runs only when the base class ClearAction returns true.
		if(super.ClearAction(TITLE))
			clearMemory();
	}
    
	@Override
	public void CSVImportAction() {
		
		// Import goes ahead only when isSavedStowageSize returns false; otherwise an information
		// dialog is shown and nothing is read.
		if(!SavedTableInfo.getInstance().isSavedStowageSize()){
        ArrayList<String[]> list = null;
		
		try{			
			// On IOException an error dialog is shown and list stays null, so the "file is empty"
			// warning below follows it.
			list = super.importFromCSVFile();			
		}catch(IOException e){
			MessageDialog.openError(
					deckGrid.getGrid().getShell(),
					"File Open Error",
					"Can not Open CSV File");
		}
		
		if(list == null)
			MessageDialog.openWarning(
					deckGrid.getGrid().getShell(),
					"File Open Error",
					"The file is empty.");
		else
			CheckImportedList(list, false);
        }
        else
        {
			MessageDialog.openInformation(deckGrid.getShell(), "Information", "Can't progress Importing function before save stowagesize view.");
        }
	}

	@Override
	public void excelImportAction() {
		
		ArrayList<String[]> list = null;
		
		try{
			
			// Either exception leaves list null, so the empty-file warning is shown after the
			// error dialog.
			list = super.importFromExcelFile(TITLE);
			
		}catch(BiffException e){
			MessageDialog.openError(
					deckGrid.getGrid().getShell(),
					"File Open Error",
					"Can not Open Excel File");
		}catch(IOException e){
			MessageDialog.openError(
					deckGrid.getGrid().getShell(),
					"File Open Error",
					"Can not Open Excel File");
		}
		
		if(list == null)
			MessageDialog.openWarning(
					deckGrid.getGrid().getShell(),
					"File Open Error",
					"The file is empty.");
		else
			CheckImportedList(list, true);
	}

	@Override
	public void closeAction() {
		// Hides this view from its workbench page.
		getSite().getPage().hideView((IViewPart)getSite().getPart());
	}

	@Override
	public boolean logicCheckAction() {
		// Always reports false.
		return false;
	}

	/**
	 * Checks the row count, header rows, cell counts and digits-only cells of the active side's
	 * data. Only when every check passes does it copy the values into the Bay arrays; otherwise it
	 * lists the failing 1-based file lines in an error dialog.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel){
		
		// Each intList entry is one bay's parsed row: index 0 is the bay number and the later
		// indexes are the weights.
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		ArrayList<int[]> intList = new ArrayList<int[]>();
		
		boolean bFlag = true;
		int rowDataStart = 0;
		int maxDeckRow = DataManager.getMyVessel().getDVesselDTO().getMaxDeckRow();
		int maxHoldRow = DataManager.getMyVessel().getDVesselDTO().getMaxHoldRow();
		// With 20 bays the file must have exactly 42 rows: the deck header, 20 deck rows, the hold
		// header and 20 hold rows.
		int bayCount = DataManager.getMyVessel().getDVesselDTO().getMaxBay();

		// Check Excel data length
		if(list.size() != bayCount * 2 + 2)			// Bay Count * 2 + deck head + hold head
			bFlag = false;
		
		// Check Header String & set the data start the point
		if(bFlag){
			// Rows whose first cell equals "BAY" are counted; both sides compare against "BAY",
			// since column 0 has that header on both. Exactly two are required, and rowDataStart
			// ends at the later one, after which the hold rows begin.
			int headerCount = 0;
			for(int i = 0 ; i < list.size() ; i ++){
				if(btnSF.getSelection()){
                    if(list.get(i)[0].equals(columnPropertiesDeck[0])){
						headerCount++;
						rowDataStart = i;
					}
				}else{
                    if(list.get(i)[0].equals(columnPropertiesHold[0])){
						headerCount++;
						rowDataStart = i;
					}
				}
			}
			if(headerCount != 2)
				bFlag = false;
		}
		
		if(bFlag){

			// Check Data
			if(btnSF.getSelection())	// deck
			{
				// Deck rows are file rows 1..bayCount, and each must have exactly maxDeckRow + 1
				// cells. The line numbers reported are i + 1, so they are 1-based.
				for(int i = 1; i <= bayCount ; i ++)
				{
					if(list.get(i).length == maxDeckRow + 1)
					{
						// Empty or null cells read as "0". The digits-only check still allows
						// values above 2147483647, which Integer.valueOf rejects with
						// NumberFormatException.
						boolean bDeckFlag = true;
						int[] temp = new int[maxDeckRow + 1];
						for(int j = 0; j < list.get(i).length; j++)
						{
							// isValidCheck
                            if(!deckGrid.GetTableViewer().isValidCheck(NullChecker.fixNullOrEmpty(list.get(i)[j], "0"), "[\\d]*"))
							{
								bDeckFlag = false;
								// Added once per bad cell, so a row with two bad cells is listed
								// twice.
								InvalidDataList.add(Integer.valueOf(i + 1));
							}
							else
								temp[j] = Integer.valueOf( NullChecker.fixNullOrEmpty(list.get(i)[j], "0") );
						}
						// Once bFlag is false, later rows are not collected, but checking goes on
						// so that every bad row is reported.
						if(bFlag)
						intList.add(temp);
						bFlag = bFlag ? bDeckFlag : false;
					}
					else
					{
						bFlag = false;
						columnCountErrorList.add(Integer.valueOf(i + 1));
					}
				}
			}
			else						// hold
			{
				// Hold rows run from just after the second header to the end of the file. Each row
				// may have between maxHoldRow + 1 and maxDeckRow + 1 cells.
				for(int i = 1 + rowDataStart ; i < list.size() ; i ++)
				{
					if(list.get(i).length <= maxDeckRow + 1 && list.get(i).length >= maxHoldRow + 1)
					{
						boolean bHoldFlag = true;
						// Sized like a deck row so that hold values can be shifted into the same
						// positions BayNumber_Hold reads. Only the first maxHoldRow + 1 cells are
						// read; any extra cells are ignored.
						int temp[] = new int[maxDeckRow + 1];
						for(int j = 0; j < temp.length; j++)
						{
							temp[j] = 0;
						}
			
						// validate the hold values and shift them to the hold start
						for(int j = 0; j <= maxHoldRow; j++)
						{
							// Cell 0 (bay number) stays at index 0; cell j goes to j +
							// getHoldstart().
							if(!holdGrid.GetTableViewer().isValidCheck(NullChecker.fixNullOrEmpty(list.get(i)[j], "0"), "[\\d]*"))
							{
								bHoldFlag = false;
								InvalidDataList.add(Integer.valueOf(i + 1));												
							}
							else if(j == 0)
								temp[j] = Integer.valueOf( NullChecker.fixNullOrEmpty(list.get(i)[j], "0") );
							else
								temp[j + getHoldstart()] = Integer.valueOf( NullChecker.fixNullOrEmpty(list.get(i)[j], "0") );
						}
						
						if(bFlag)
							intList.add(temp);
						bFlag = bFlag ? bHoldFlag : false;
					}
					else
					{
						bFlag = false;
						columnCountErrorList.add(Integer.valueOf(i + 1));
					}
				}
			}
		}
		
		if(bFlag)
		{
			// data store
			for(int i = 0 ; i < bayCount ; i ++)
			{
				// Runs only after every row has passed. Columns 1 and up of each parsed row go to
				// array index j - 1, so the bay number column is not stored.
				if(btnSF.getSelection())
				{
					for(int j = 1 ; j < DataManager.getMyVessel().getBay(i).getMaxDeckStackWgt().length + 1 ; j++)
					{
						DataManager.getMyVessel().getBay(i).getMaxDeckStackWgt()[j - 1] = intList.get(i)[j];
					}
				} 
				else
				{
					for(int j = 1 ; j < DataManager.getMyVessel().getBay(i).getMaxHoldStackWgt().length + 1 ; j++)
					{
						DataManager.getMyVessel().getBay(i).getMaxHoldStackWgt()[j - 1] = intList.get(i)[j];
					}
				}
			}
			// Rebuilds the active grid from the updated Bay arrays, in the same way as
			// clearMemory.
			if(btnSF.getSelection())
				deckGrid.setInput(getStackWeightData(true));
			else
				holdGrid.setInput(getStackWeightData(false));			
			
			String messageText = "";
			if(isExcel)
				messageText = "Excel ";
			else
				messageText = "CSV ";
			
			MessageDialog.openInformation(
					deckGrid.getShell(),
					"Importing succeeded",
					messageText + "Importing succeeded.");
		}
		else
		{
			// print Error
			String messageText = "Importing Failed.";
			if(columnCountErrorList.size() > 0)
			{
				String tempText = "";
				for(int i = 0 ; i < columnCountErrorList.size() ; i++)
				{
					tempText += ", " + String.valueOf(columnCountErrorList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText += "\r\n\r\n Column Count Error Line : " + tempText;
			}
			if(InvalidDataList.size() > 0)
			{
				String tempText = "";
				for(int i = 0 ; i < InvalidDataList.size() ; i++)
				{
					tempText += ", " + String.valueOf(InvalidDataList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText += "\r\n\r\n Invalid Data Line : " + tempText;
			}
			// This extra line is added only when both column-count and invalid-data errors were
			// found.
			if(InvalidDataList.size() > 0 && columnCountErrorList.size() > 0)
			{
				messageText += "\r\n\r\n Data Lenth is too short.";
			}
			MessageDialog.openError(
					deckGrid.getShell(),
					"Importing failed.",
					messageText);
		}
	}
	
	/**
	 * Gives the column offset where imported hold values start inside a row sized for deck rows,
	 * matching how BayNumber_Hold trims the stored array. With 10 deck rows and 6 hold rows the
	 * difference is 4, so hold value 1 lands at index 1 + 2 = 3. When hold rows are not fewer than
	 * deck rows, 0 is returned.
	 */
	public int getHoldstart()
	{
		int dMaxRow = DataManager.getMyVessel().getDVesselDTO().getMaxDeckRow() - DataManager.getMyVessel().getDVesselDTO().getMaxHoldRow();
		int dMaxRowHalf = dMaxRow / 2;
		
		if(dMaxRow <= 0)
		{
			return 0;
		}
		else
		{
			return dMaxRowHalf;
		}
	}
}
