/*
 * Shows and edits four wind-pressure lookup tables of the current vessel, one per tab. Each tab is
 * a two-value-column ProfileTableComposite fed from a list that DataManager.getMyVessel() returns.
 * createDialogArea builds every tab through createTable, which first calls getColumnProperties to
 * fill the shared column fields and then builds that tab's toolbar and table. showData then loads
 * all four lists. Adding and deleting, from the toolbars or the ITableUpdatable methods, act on
 * currentTabIndex, change the list returned by getDataList and reload it through showData. In
 * every switch, tab index 0 to 3 selects the BD, CB, AK and TS data in that order.
 */
package com.evratia.client.define.view.stowage.dialog;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.view.ITableUpdatable;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.opus.cvp.model.stability.WindOtherParent;
import com.evratia.opus.cvp.model.stability.WindPressAK;
import com.evratia.opus.cvp.model.stability.WindPressBD;
import com.evratia.opus.cvp.model.stability.WindPressCB;
import com.evratia.opus.cvp.model.stability.WindPressTS;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class WindPressDialog extends Dialog implements ITableUpdatable {
	
	private ProfileTableComposite bdTable;
	private ProfileTableComposite cbTable;
	private ProfileTableComposite akTable;
	private ProfileTableComposite tsTable;
	
	/**
	 * Column headers, widths and alignments for the table being built. getColumnProperties
	 * overwrites them before each createTable, so after construction they hold the TS tab's
	 * values.
	 */
	private String[] columnProperties;
	private int[] columnWidth; 
	private int[] columnStyle;
	
	/**
	 * Index of the selected tab, kept in step by the tab folder's selection listener. It starts at
	 * 0, which matches the initial setSelection(0), since a programmatic selection fires no event.
	 */
	protected int currentTabIndex;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	protected WindPressDialog(Shell parentShell) {
		super(parentShell);
	}
	
	/**
	 * With a null parent the JFace dialog opens in its own top-level shell.
	 */
	public WindPressDialog() {
		this(null);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		final CTabFolder tabFolder = new CTabFolder(container, SWT.BORDER);
		tabFolder.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tabFolder.setTabHeight(25);
		tabFolder.setSelectionBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		
		final CTabItem tbtmBd = new CTabItem(tabFolder, SWT.NONE);
		// SWT shows && as a single ampersand; a lone & would be taken as a mnemonic marker.
		tbtmBd.setText("B/D && X1");
		createBDTable(tabFolder, tbtmBd);
		
		final CTabItem tbtmCb = new CTabItem(tabFolder, SWT.NONE);
		tbtmCb.setText("CB && X2");
		createCBTable(tabFolder, tbtmCb);
		
		final CTabItem tbtmAklb = new CTabItem(tabFolder, SWT.NONE);
		tbtmAklb.setText("AK*100/LB && K");
		createAKTable(tabFolder, tbtmAklb);
		
		final CTabItem tbtmTS = new CTabItem(tabFolder, SWT.NONE);
		tbtmTS.setText("T && S");
		createTSTable(tabFolder, tbtmTS);
				
		tabFolder.setSelection(0);
		tabFolder.addSelectionListener(new SelectionListener() {
			
			public void widgetSelected(SelectionEvent e) {
				currentTabIndex = tabFolder.getSelectionIndex(); 
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// All four tables are filled up front, so switching tabs needs no reload.
		showData(0);
		showData(1);
		showData(2);
		showData(3);
		
		return container;
	}
	
	private void createTSTable(CTabFolder tabFolder, CTabItem tbtmTS) {
		ScrolledComposite compTS = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tbtmTS.setControl(compTS);
		compTS.setExpandHorizontal(true);
		compTS.setExpandVertical(true);
		
		Composite composite3 = new Composite(compTS, SWT.NONE);
		composite3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite3.setLayout(new GridLayout(1, false));
		compTS.setContent(composite3);
		compTS.setMinSize(composite3.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		createTable(composite3, 3);
	}
	
	private void createAKTable(CTabFolder tabFolder, CTabItem tbtmAklb) {
		ScrolledComposite compAK = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tbtmAklb.setControl(compAK);
		compAK.setExpandHorizontal(true);
		compAK.setExpandVertical(true);
		
		Composite composite2 = new Composite(compAK, SWT.NONE);
		composite2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite2.setLayout(new GridLayout(1, false));
		compAK.setContent(composite2);
		compAK.setMinSize(composite2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		createTable(composite2, 2);
	}
	
	private void createCBTable(CTabFolder tabFolder, CTabItem tbtmCb) {
		ScrolledComposite compCB = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tbtmCb.setControl(compCB);
		compCB.setExpandHorizontal(true);
		compCB.setExpandVertical(true);
		
		Composite composite1 = new Composite(compCB, SWT.NONE);
		composite1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite1.setLayout(new GridLayout(1, false));
		compCB.setContent(composite1);
		compCB.setMinSize(composite1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		createTable(composite1, 1);
	}

	private void createBDTable(CTabFolder tabFolder, CTabItem tbtmBd) {
		ScrolledComposite compBD = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Expanding in both directions lets the inner composite fill the tab when the tab is
		// larger than the minimum size set below.
		compBD.setExpandHorizontal(true);
		tbtmBd.setControl(compBD);
		compBD.setExpandVertical(true);
		
		Composite composite = new Composite(compBD, SWT.NONE);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite.setLayout(new GridLayout(1, false));
		compBD.setContent(composite);
		compBD.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// Index 0 makes createTable build bdTable with the B/D and X1 headers.
		createTable(composite, 0);
	}
	
	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(362, 500);
	}
	
	/**
	 * Builds the add/delete toolbar and the table for one tab. getColumnProperties must run first,
	 * because setTableColumn reads the column fields it sets, and so does setTableEnv through
	 * columnProperties.length.
	 */
	private void createTable(Composite comp, int tabIndex) {
		
		getColumnProperties(tabIndex);
		
		ToolBar toolBarWind = new ToolBar(comp, SWT.FLAT);
		toolBarWind.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolBarWind.setBackground(ResourceColor.WHITE);
		
		ToolItem addItemWindPress = new ToolItem(toolBarWind, SWT.NONE);
		addItemWindPress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// Uses currentTabIndex rather than tabIndex. Only the selected tab's toolbar is
				// visible, so the two agree when the button is clicked.
				addTableItemAction(currentTabIndex);
				
			}
		});
		addItemWindPress.setImage(ICF.getImage("common/add.png"));

		ToolItem delItemWindPress = new ToolItem(toolBarWind, SWT.NONE);
		delItemWindPress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				delItem(currentTabIndex);
				
				showData(currentTabIndex);
				
			}

		});
		delItemWindPress.setImage(ICF.getImage("common/del.png"));
		
		switch (tabIndex) {
		case 0:
			
			bdTable = new ProfileTableComposite(comp, SWT.NONE, true);
			bdTable.GetTableViewer().setNoEditCell(new int[0]);
			bdTable.setTableColumn(columnProperties, columnWidth, columnStyle);
			setTableEnv(bdTable);
			
			break;
			
		case 1:
			cbTable = new ProfileTableComposite(comp, SWT.NONE, true);
			cbTable.GetTableViewer().setNoEditCell(new int[0]);
			cbTable.setTableColumn(columnProperties, columnWidth, columnStyle);
			setTableEnv(cbTable);
			
			break;

		case 2:
			
			akTable = new ProfileTableComposite(comp, SWT.NONE, true);
			akTable.GetTableViewer().setNoEditCell(new int[0]);
			akTable.setTableColumn(columnProperties, columnWidth, columnStyle);
			setTableEnv(akTable);
			
			break;
			
		case 3:
			
			tsTable = new ProfileTableComposite(comp, SWT.NONE, true);
			tsTable.GetTableViewer().setNoEditCell(new int[0]);
			tsTable.setTableColumn(columnProperties, columnWidth, columnStyle);
			setTableEnv(tsTable);
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * Rebinds the tab's table to its model list. With ArrayContentProvider, each list element
	 * becomes one row, in list order.
	 */
	protected void showData(int tabIndex) {
		
		ProfileTableComposite table = getCurrentTable(tabIndex);
		
		ArrayList list = getDataList(tabIndex);
		
		table.setInput(list);
	}

	/**
	 * Removes every row whose last grid column reads "Y". This relies on grid row i being list
	 * element i, which holds because showData builds the rows in list order.
	 */
	protected void delItem(int tabIndex) {
		
		ProfileTableComposite table = getCurrentTable(tabIndex);
		
		if(table == null) {
			return;
		}
		
		ArrayList list = getDataList(tabIndex);
		
		int size = table.getGrid().getItemCount();
		// Index of the last column, e.g. 2 when the grid has the three columns set by
		// getColumnProperties.
		int colCount = table.getGrid().getColumnCount() - 1;
		
		// rows marked "Y" in the last column are removed
		for(int i = size-1; i >= 0; i--) {			

			if(table.getGrid().getItem(i).getText(colCount).equals("Y")) {
				list.remove(i);
			}
		}
		
		showData(tabIndex);
	}
	
	/**
	 * Creates the tab's model object, appends it to the list and reloads the table. Returns
	 * without any change when the index has no table or no item type.
	 */
	protected void addTableItemAction(int tabIndex) {
		
		ProfileTableComposite table = getCurrentTable(tabIndex);
		
		if(table == null) {
			return;
		}
		
		table.getGrid().getItemCount();
		
		WindOtherParent item = getNewItem(tabIndex);
		
		if(item == null) {
			return;
		}
		
		addItem(tabIndex, item);
		
		showData(tabIndex);
		
	}
	
	/**
	 * A null list, which comes from an index outside 0 to 3, is ignored.
	 */
	private void addItem(int tabIndex, WindOtherParent item) {
	
		ArrayList list = getDataList(tabIndex);
		
		if(list != null) {
			list.add(item);
		}
		
	}
	
	/**
	 * Maps the tab index to the vessel's matching list. Add and delete change this list in place,
	 * and showData fetches it again to display the result.
	 */
	private ArrayList getDataList(int tabIndex) {
		
		switch (tabIndex) {
		case 0:
			return DataManager.getMyVessel().getWindPressBD();
		case 1:
			return DataManager.getMyVessel().getWindPressCB();
		case 2:
			return DataManager.getMyVessel().getWindPressAK();
		case 3:
			return DataManager.getMyVessel().getWindPressTS();
		default:
			return null;
		}
		
	}
	
	/**
	 * Each tab gets its own WindOtherParent subtype, so this index order must match getDataList.
	 */
	private WindOtherParent getNewItem(int tabIndex) {
		
		switch (tabIndex) {
		case 0:			
			return new WindPressBD();			
		case 1:			
			return new WindPressCB();
		case 2:			
			return new WindPressAK();
		case 3:			
			return new WindPressTS();
		default:
			return null;
		}
		
	}
	
	/**
	 * Returns null before createDialogArea has built the tables, or for an index outside 0 to 3.
	 * delItem and addTableItemAction check for that null.
	 */
	private ProfileTableComposite getCurrentTable(int tabIndex) {
	
		ProfileTableComposite table = null;
		
		switch (tabIndex) {
		
		case 0:			
			table = bdTable;			
			break;
			
		case 1:			
			table = cbTable;		
			break;

		case 2:
			
			table = akTable;
			
			break;
			
		case 3:
			
			table = tsTable;
			
			break;
		default:			
			break;
		}
		
		return table;
	}
	
	/**
	 * Input checks and providers applied to each of the four tables.
	 */
	private void setTableEnv(ProfileTableComposite table) {
		
		// numeric input patterns for the two value columns
		String[] temp = new String[columnProperties.length];
		// Each value column accepts only spaces, digits, dots and minus signs, e.g. "-1.25" or an
		// empty cell. The third entry stays null.
		temp[0] = "[ \\d.-]*";
		temp[1] = "[ \\d.-]*";
		// Passes this dialog, which implements ITableUpdatable, to the viewer.
		table.GetTableViewer().setView(this);
		table.GetTableViewer().setVerifyStrings(temp);		

		// set Content Provider
		table.setContentProvider(new ArrayContentProvider());
		
		// set Label Provider
		table.setLabelProvider(new ProfileLabelProvider());
		
	}
	
	/**
	 * All tabs share the widths and alignments; only the headers differ. The third column has an
	 * empty header and zero width. An index outside 0 to 3 leaves the previous headers in place.
	 */
	private void getColumnProperties(int index) {
		
		columnWidth = new int[]{140, 140, 0};
		
		columnStyle = new int[]{SWT.RIGHT, SWT.RIGHT, SWT.LEFT};
		
		switch (index) {
		case 0:
			columnProperties = new String[]{"B/D", "X1", ""};
			break;
			
		case 1:
			columnProperties = new String[]{"Cb", "X2", ""};
			break;
			
		case 2:
			columnProperties = new String[]{"AK*100/LB", "K", ""};
			break;
			
		case 3:
			columnProperties = new String[]{"T", "s", ""};
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, as the default button. JFace's Dialog closes on it with
		// the OK return code.
		Button button = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
	}
	
	@Override
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			// Title shown on the dialog's shell.
			newShell.setText("Set Basic Data for Whether Criteria");
		}
	
	@Override
	public void delTableItemAction() {
		
		// Runs the same removal as the toolbar delete button on the selected tab; delItem reloads
		// the table itself.
		delItem(currentTabIndex);
		
	}

	@Override
	public void addTableItemAction() {
		
		// Runs the same add path as the toolbar add button on the selected tab.
		addTableItemAction(currentTabIndex);
		
	}
	
}
