/*
 * Shows the EDI code-conversion rows for one trading partner and one category in a two-column
 * Nebula grid, with sorting, a private-code filter, add, edit, delete, search, Excel export and
 * refresh. The partner combo holds partner ids from the EDI service. The category combo shows
 * descriptions, which hashTableCateList turns into category codes. Input() sends that pair to the
 * code manager service and the result becomes the viewer input. The constructor must fill both
 * combos before initColumn and the first load, because both read the combo text. Toolbar items 1
 * (edit) and 2 (delete) are switched by index: a grid selection enables them, and a delete or a
 * re-sort disables them.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.EDICodeLabelProvider;
import com.evratia.client.code.composite.sorter.EDICodeComparator;
import com.evratia.client.code.dialog.CreateCodeForEDIDialog;
import com.evratia.client.code.dialog.search.CodeforEDI_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.Export_Excel;
import com.evratia.client.code.utility.SearchText;
import com.evratia.client.common.Activator;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.EdiConvertListDomain;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CodeForEDIComposite extends Composite {

	private static Logger log = Logger.getLogger(CodeForEDIComposite.class);

	/**
	 * Public viewer over the grid; Export_Excel and the public getters read rows from it.
	 */
	public GridTableViewer grd = null;
	/**
	 * Context menu on the grid: Search, Export to Excel and Refresh, with separators between them.
	 */
	public Menu Pop_menu;	

	/**
	 * Taken from the active workbench window when the object is built; it is the parent for
	 * message boxes and the export file dialog.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();

	private Combo combo_prnrCd;
	private Combo combo_cateCd;

	/**
	 * Maps each category description shown in the combo to the category code sent to the service.
	 * cateCdList only adds to it and never clears it.
	 */
	private HashMap<String, String> hashTableCateList = new HashMap<String, String>();

	/**
	 * Items are created in the order add, edit, delete, and other code reaches them as getItem(0),
	 * getItem(1) and getItem(2), so the creation order must not change.
	 */
	public ToolBar toolBar;

	private EDICodeComparator comparator;
	/**
	 * Holds the regex built by setSearchText; an empty string turns filtering off.
	 */
	private String searchString = "";
	private ViewerFilter filter;
	
	/**
	 * When false, the whole toolbar is disabled and double-click editing is ignored.
	 */
	private boolean isCanUpdate;
	
	/**
	 * Kept as fields so initColumn can change the header texts after the partner changes.
	 */
	private GridColumn gridColumn_privCd;
	private GridColumn gridColumn_univCd;
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer(); 
	
	/**
	 * Create the Composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public CodeForEDIComposite(Composite parent, int style, final boolean isCanUpdate) {
		super(parent, style);
		this.isCanUpdate = isCanUpdate;
		// Resets the cursor to the arrow whenever the pointer moves over the parent; the group
		// below does the same for this composite.
		parent.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);
			}
		});
		this.setBackground(SharedColors.COLOR_WHITE);

		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.spacing = 5;
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		this.setLayout(fillLayout);

		Group group = new Group(this, SWT.NONE);
		group.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				CodeForEDIComposite.this.setCursor(SharedColors.Cursor_Arrow);
			}
		});
		group.setBackground(SharedColors.COLOR_WHITE);

		// Three columns: the title and two empty labels fill the first row, so the step group and
		// the grid can each span a full row.
		group.setLayout(new GridLayout(3, false));

		Label lblTitle = new Label(group, SWT.NONE);
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Code Convert");

		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE);

		Group grpStep = new Group(group, SWT.NONE);
		grpStep.setFont(SharedColors.SYSTEM_FONT_9);
		grpStep.setBackground(SharedColors.COLOR_WHITE);
		// Five columns, in order: partner label, partner combo, category label, category combo,
		// toolbar.
		grpStep.setLayout(new GridLayout(5, false));
		grpStep.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3,
				1));

		Label lblPartner = new Label(grpStep, SWT.NONE);
		lblPartner.setForeground(ResourceManager.getColor(0, 0, 128));
		lblPartner.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblPartner.setBackground(SharedColors.COLOR_WHITE);
		lblPartner.setText("Partner");

		// Partner Code
		combo_prnrCd = new Combo(grpStep, SWT.NONE);
		combo_prnrCd.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Rejects inserted text whose byte length in the platform default charset differs
				// from its character length, so it refuses any character that encodes to more than
				// one byte. Typing "P01" gives 3 bytes for 3 characters and is accepted.
				if (e.text.getBytes().length != e.text.length())
					e.doit = false;
			}
		});
		combo_prnrCd.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// ESC and Enter close the drop-down; any other key opens it, so the list stays
				// visible while the user types.
				if (e.keyCode == SWT.ESC || e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)
					combo_prnrCd.setListVisible(false);
				else
					combo_prnrCd.setListVisible(true);

				// Enter with non-blank text retitles the columns and reloads the rows; Enter on
				// blank or whitespace-only text does nothing.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					if (combo_prnrCd.getText().trim().length() != 0) {
						initColumn();
						grd.setInput(Input());
					}
				}
			}
		});
		// A selection from the list also retitles the columns, because the second column header
		// contains the partner id.
		combo_prnrCd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				initColumn();
				grd.setInput(Input());
			}
		});
		combo_prnrCd.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_combo_prnrCd = new GridData(SWT.FILL, SWT.CENTER, false,
				true, 1, 1);
		gd_combo_prnrCd.widthHint = 100;
		combo_prnrCd.setLayoutData(gd_combo_prnrCd);
		combo_prnrCd.setTextLimit(20);
		
		Label lblCategory = new Label(grpStep, SWT.NONE);
		lblCategory.setForeground(ResourceManager.getColor(0, 0, 128));
		lblCategory.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblCategory.setBackground(SharedColors.COLOR_WHITE);
		lblCategory.setText("Category");

		// Category Code
		combo_cateCd = new Combo(grpStep, SWT.NONE);
		GridData gd_combo_cateCd = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_combo_cateCd.widthHint = 100;
		combo_cateCd.setLayoutData(gd_combo_cateCd);
		// Single-byte text is upper-cased as it is typed; any text with a multi-byte character is
		// rejected whole.
		combo_cateCd.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_cateCd.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.ESC || e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)
					combo_cateCd.setListVisible(false);
				else
					combo_cateCd.setListVisible(true);

				// Only the rows are reloaded here; column headers depend on the partner and the
				// user, not on the category.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					if (combo_cateCd.getText().trim().length() != 0) {
						grd.setInput(Input());
					}
				}
			}
		});
		combo_cateCd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				grd.setInput(Input());
			}
		});
		combo_cateCd.setFont(SharedColors.SYSTEM_FONT_9);
		combo_cateCd.select(0);
		combo_cateCd.setTextLimit(20);

		toolBar = new ToolBar(grpStep, SWT.RIGHT | SWT.FLAT);
		toolBar
				.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false,
						1, 1));
		toolBar.setBackground(SharedColors.COLOR_WHITE);

		ToolItem toolItem_add = new ToolItem(toolBar, SWT.NONE);
		toolItem_add.setImage(SharedColors.Img_add);
		// Mode 0 opens the dialog for a new value; this handler does not reload the grid
		// afterwards.
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {				
				CreateCodeForEDIDialog crtEIDCd = 
					new CreateCodeForEDIDialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 0);
				crtEIDCd.open();
			}
		});
		toolItem_add.setToolTipText("Add New Value.");

		ToolItem toolItem_edit = new ToolItem(toolBar, SWT.NONE);
		toolItem_edit.setImage(SharedColors.Img_update);
		toolItem_edit.setToolTipText("Modify the Value.");
		toolItem_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Mode 1 opens the dialog for editing. Afterwards update() reloads the rows and
				// the same row index is selected again, so a reorder after the reload selects
				// whatever row now sits at that position.
				if (grd.getGrid().getSelectionCount() != 0) {
					int nSel = grd.getGrid().getSelectionIndex();
					CreateCodeForEDIDialog crtEIDCd = 
						new CreateCodeForEDIDialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1);
					crtEIDCd.open();
					update();
					grd.getGrid().select(nSel);
				}
			}
		});

		ToolItem toolItem_del = new ToolItem(toolBar, SWT.NONE);
		toolItem_del.setImage(SharedColors.Img_del);
		toolItem_del.setToolTipText("Delete the Value.");
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The first selected row supplies the private code (column 0) and the partner code
				// (column 1). The partner id, the category code looked up from the shown
				// description, the user and the current date are added to the delete request.
				if(grd.getSelection().isEmpty()) return;
				// 삭제하시겠습니까? yes or no
				if (MessageHandler.openMessageBtnEvent(window,"Code","Do you want to delete a EDI conversion code?","CONFIRM")) {
					HashMap<String,Object> map = new HashMap<String,Object>();
					
					GridItem item = grd.getGrid().getSelection()[0];					
					
					map.put("prnrCd",combo_prnrCd.getText());
					map.put("cateCd",hashTableCateList.get(combo_cateCd.getText()));
					map.put("privCd",item.getText(0));
					map.put("univCd",item.getText(1));
					map.put("sysUser",Activator.getUSER());
					map.put("crntDt",new Date());

					CodeManagerServer.getInstance().DeleteEdiConvert(map);
					
					// After the reload no row is selected, so edit and delete are disabled again
					// until the user picks a row.
					update();
					toolBar.getItem(1).setEnabled(false);
					toolBar.getItem(2).setEnabled(false);
				}
			}
		});
		// Edit and delete start disabled; the grid selection listener enables them.
		toolItem_edit.setEnabled(false);
		toolItem_del.setEnabled(false);

		Label label = new Label(group, SWT.NONE);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE);

		grd = new GridTableViewer(group, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grd.setUseHashlookup(true);
		final Grid grid = grd.getGrid();
		// Only enables; clearing the selection does not disable the items here.
		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (grd.getGrid().getSelectionCount() != 0) {
					toolBar.getItem(1).setEnabled(true);
					toolBar.getItem(2).setEnabled(true);
				}
			}
		});
		// Double-click does the same as the edit button. It checks isCanUpdate itself, because
		// disabling the toolbar does not stop mouse events on the grid.
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// 권한이 없을 경우 return
				if(!isCanUpdate) return;
				
				if(grd.getSelection().isEmpty()) return;

				int nSel = grd.getGrid().getSelectionIndex();
				CreateCodeForEDIDialog crtEIDCd = 
					new CreateCodeForEDIDialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1);
				crtEIDCd.open();
				update();
				grd.getGrid().select(nSel);
			}
		});
		grid.setRowsResizeable(false);
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		GridViewerColumn privCd = new GridViewerColumn(grd, SWT.NONE);
		gridColumn_privCd = privCd.getColumn();
		// Toggles the sort arrow: DOWN becomes UP, and UP or NONE becomes DOWN. This column starts
		// at UP, so the first click gives DOWN. ResetSort clears both arrows first, so only one
		// header shows a direction; the comparator is then pointed at column 0 and refresh
		// re-sorts.
		gridColumn_privCd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
								
				int nSort = grd.getGrid().getColumn(0).getSort();
				if (nSort == SWT.DOWN) {
					nSort = SWT.UP;
				} else {
					nSort = SWT.DOWN;
				}
				ResetSort();
				grd.getGrid().getColumn(0).setSort(nSort);
				comparator.setColumn(0);
				grd.refresh();
			}
		});
		gridColumn_privCd.setWidth(130);
		// The private-code column starts with the UP arrow; the partner column starts with none.
		gridColumn_privCd.setSort(SWT.UP);
		gridColumn_privCd.setText("Private Code");
		gridColumn_privCd.setCellRenderer(CcellRenderer);
		gridColumn_privCd.setHeaderRenderer(headerRenderer);

		GridViewerColumn univCd = new GridViewerColumn(grd, SWT.NONE);
		gridColumn_univCd = univCd.getColumn();
		gridColumn_univCd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Same toggle for column 1, which starts with no arrow, so its first click gives
				// DOWN.
				int nSort = grd.getGrid().getColumn(1).getSort();
				if (nSort == SWT.DOWN) {
					nSort = SWT.UP;
				} else {
					nSort = SWT.DOWN;
				}
				ResetSort();
				grd.getGrid().getColumn(1).setSort(nSort);
				comparator.setColumn(1);
				grd.refresh();
			}
		});
		gridColumn_univCd.setWidth(120);
		gridColumn_univCd.setText("Partner Code");
		gridColumn_univCd.setCellRenderer(CcellRenderer);
		gridColumn_univCd.setHeaderRenderer(headerRenderer);

		Pop_menu = new Menu(grid);
		grid.setMenu(Pop_menu);

		final MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The item disables itself when chosen, so this menu can open the search dialog
				// only until something enables the item again.
				popup_item0.setEnabled(false);
				CodeforEDI_SearchDialog searchDialog = new CodeforEDI_SearchDialog(
						getShell(), SWT.DIALOG_TRIM);
				searchDialog.open();
			}
		});
		popup_item0.setImage(SharedColors.Img_search);
		popup_item0.setText("Search");

		@SuppressWarnings("unused")
        MenuItem mntmsNewItem = new MenuItem(Pop_menu, SWT.SEPARATOR);

		MenuItem popup_item1 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item1.setImage(SharedColors.Img_excel);
		popup_item1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Opens a save dialog for *.xls in the user's home directory that asks before
				// overwriting; building Export_Excel performs the export. A cancelled dialog
				// returns null and nothing happens. Any exception is logged and shown.
				try {
					FileDialog dialog = new FileDialog(window.getShell(),
							SWT.SAVE);
					String[] sFilter = { "*.xls" };
					dialog.setFilterExtensions(sFilter);
					dialog.setText("Export to Excel...");
					dialog.setFilterPath(System.getProperty("user.home"));
					dialog.setOverwrite(true);
					String sPath = dialog.open();
					if (sPath != null) {
						@SuppressWarnings("unused")
						Export_Excel ex = new Export_Excel(grd, sPath,
								"Code Convert", window);
					}
					return;
				} catch (Exception e1) {
					log.error(e1);
					MessageHandler.openMessage(window,"Code", e1.getMessage(),"ERROR");
				}
			}
		});
		popup_item1.setText("Export to Excel");

		@SuppressWarnings("unused")
        MenuItem meunItem = new MenuItem(Pop_menu, SWT.SEPARATOR);

		MenuItem popup_item2 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item2.setImage(SharedColors.Img_refresh);
		popup_item2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Reloads with the current combo values and selects the same index again; -1,
				// meaning no prior selection, is passed to select unchanged.
				int nSel = grd.getGrid().getSelectionIndex();
				grd.setInput(Input());
				grd.getGrid().select(nSel);
			}
		});
		popup_item2.setText("Refresh");

		// prnrCdList keeps the previous text, which is empty at this point, so select(0) is what
		// picks the first partner. initColumn and the first Input() must come after both combos
		// are filled.
		prnrCdList();
		combo_prnrCd.select(0);
		cateCdList();
		combo_cateCd.select(0);
		initColumn();

		// Comparator, label provider, content provider and filter are all attached before the
		// first setInput.
		comparator = new EDICodeComparator();
		grd.setComparator(comparator);

		grd.setLabelProvider(new EDICodeLabelProvider());
		grd.setContentProvider(new ArrayContentProvider());

		filter = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement,
					Object element) {
				// String.matches needs the whole private code to match, which is why setSearchText
				// wraps the text in a "contains" pattern.
				if (searchString == null || searchString.length() == 0) {
					return true;
				}
				EdiConvertListDomain p = (EdiConvertListDomain) element;
				// only the private code is matched against the search pattern
				if (p.getPrivCd().matches(searchString)) {
					return true;
				}
				return false;
			}
		};
		grd.addFilter(filter);
		grd.setInput(Input());
		
		// Only the toolbar is disabled; the context menu stays usable.
		if (!isCanUpdate) toolBar.setEnabled(false);
	}

	/**
	 * Asks the service for the operator code of the logged-in user and builds headers from it. An
	 * operator code "OP" with partner "P01" gives "OP Code" and "P01 Code", and an empty operator
	 * code leaves the first header blank. On an exception the headers stay as they were and the
	 * error is logged and shown.
	 */
	private void initColumn() {
		try {
			String id = Activator.getUSER();
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("usrId",id);
			
			String oprCd = CodeManagerServer.getInstance().selectSystemOperatorOfID(map);
			String privHeader = "".equals(oprCd) ? "" : oprCd + " Code";
			String univHeader = this.combo_prnrCd.getText() + " Code";

			this.gridColumn_privCd.setText(privHeader);
			this.gridColumn_univCd.setText(univHeader);
		} catch (Exception e) {
			MessageHandler.openMessage(this.window, "Code", "The client system error has occurred. - ["+ e.toString() + "]", "ERROR");
			log.error(e);
		}
	}

	/*
	 * Filters the grid by a "contains" pattern on the private code.
	 */
	public void setSearchText(String s) {
		// Only stores the pattern; the filter takes effect on the next refresh or setInput of grd.
		this.searchString = SearchText.containsPattern(s);
	}

	/**
	 * Returns the private and partner code of the first selected row; it needs at least one
	 * selected row, or the array access throws.
	 */
	public String[] getEDIList() {
		GridItem item = grd.getGrid().getSelection()[0];
		return new String[] { item.getText(0), item.getText(1) };
	}

	/**
	 * Sends the partner id and the category code for the shown description; if the description is
	 * not in the map, the code is null. Returns null after logging and showing the error, so the
	 * caller's setInput then gets null.
	 */
	private ArrayList<EdiConvertListDomain> Input() {
		ArrayList<EdiConvertListDomain> model = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			map.put("prnrCd",combo_prnrCd.getText());
			map.put("cateCd", hashTableCateList.get(combo_cateCd.getText()));
		
			model =	CodeManagerServer.getInstance().SelectEdiConvertList(map);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - ["+ e.toString() + "]", "ERROR");
			return null;
		}
		return model;
	}

	/**
	 * Reloads the partner ids in service order, then selects the entry equal to the old text after
	 * trimming, so " P01 " selects "P01". With no match the index stays -1 and select(-1) leaves
	 * nothing selected. Errors are logged and shown, and the combo stays as it was if the service
	 * call fails.
	 */
	private synchronized void prnrCdList() {
		try {
			String Imsi = combo_prnrCd.getText();
			int Index = -1;
			@SuppressWarnings("unchecked")
			ArrayList<TradingPartnerDTO> model = (ArrayList<TradingPartnerDTO>)EdiManagerServer.getInstance().selectAllTradingPartners();
			combo_prnrCd.removeAll();
			for (int i = 0; i < model.size(); i++) {
				combo_prnrCd.add(model.get(i).getPartnerId());
			}

			String aTempCombo[] = combo_prnrCd.getItems();

			for (int x = 0; x < aTempCombo.length; x++) {
				if (Imsi.trim().equals(aTempCombo[x])) {
					Index = x;
					break;
				}
			}

			combo_prnrCd.select(Index);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - ["+ e.toString() + "]", "ERROR");
		}
	}

	/**
	 * Loads the common system codes for the fixed class type and the current date. Each
	 * description is added to the combo and mapped to its code. If two entries share a
	 * description, both appear in the combo but the map keeps the later code.
	 */
	private synchronized void cateCdList() {
		try {
			String Imsi = combo_cateCd.getText();
			int Index = -1;
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("clssTpCd","C-007");
			map.put("crntDt",new Date());

			ArrayList<CommonSystemCodeListDomain> model = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			Iterator<CommonSystemCodeListDomain> it = model.iterator();
			CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
			
			combo_cateCd.removeAll();
			
			while (it.hasNext()) {
				returnVo = it.next();
				combo_cateCd.add(returnVo.getClssDesc());
				hashTableCateList.put(returnVo.getClssDesc(), returnVo.getClssCd());
			}

			// Selects the entry that matches the previous text after trimming, as in prnrCdList;
			// with no match nothing is selected.
			String aTempCombo[] = combo_cateCd.getItems();

			for (int x = 0; x < aTempCombo.length; x++) {
				if (Imsi.trim().equals(aTempCombo[x])) {
					Index = x;
					break;
				}
			}

			combo_cateCd.select(Index);

		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - ["+ e.toString() + "]", "ERROR");
		}
	}

	/**
	 * Overrides SWT Control.update(), so any update() call on this control reloads the rows from
	 * the service instead of flushing pending paints.
	 */
	public void update() {
		grd.setInput(Input());

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * Returns the partner id and the category code, not the description; the code is null when the
	 * shown text is not a known description.
	 */
	public String[] getComboList() {
		return new String[] { combo_prnrCd.getText(),
				hashTableCateList.get(combo_cateCd.getText()) };
	}

	/**
	 * Clears the sort arrow on both columns while grid selection is briefly turned off. It also
	 * disables edit and delete, because the re-sort may move the selected row.
	 */
	private void ResetSort() {
		grd.getGrid().setSelectionEnabled(false);
		grd.getGrid().getColumn(0).setSort(SWT.NONE);
		grd.getGrid().getColumn(1).setSort(SWT.NONE);
		grd.getGrid().setSelectionEnabled(true);
		toolBar.getItem(1).setEnabled(false);
		toolBar.getItem(2).setEnabled(false);
	}

}
