/*
 * Eclipse view that shows a bay plan's containers in an editable grid and keeps the document's
 * container map in step with the rows. setBayplanDoc loads the map into the viewer. Cell edits,
 * paste, delete and single replace change a row object and then register that row in the map under
 * its key: the container number when the status starts with STATUS_STACK, and bay+row+tier for the
 * others. A key that is already taken paints the row from column 1 onward red and writes an error
 * to the status line, and later steps read a red cell 2 as the mark of a row that is not in the
 * map. The static counter in VCntrTableLabelProvider is set to a row's number before each row
 * refresh and reset to 1 after bulk passes. getBayplanDoc and getMergeDoc rebuild the map from the
 * rows in table order before the document is handed out.
 */
package com.evratia.client.ceditor.ui.view;

import com.evratia.client.ceditor.actions.SaveTempAction;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.dialog.wizard.GroupboxExportWizard;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.CntrTable;
import com.evratia.client.common.util.ColumnMeta;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.TreeListElementCollection;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.columns.ColumnChooserDialog;
import com.jalvovex.grid.enums.Align;
import com.jalvovex.grid.enums.SelectionType;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;
import com.jalvovex.grid.render.VistaTreeListRenderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import com.evratia.client.ceditor.actions.ExcelExportAction;
import com.evratia.client.ceditor.actions.FindAction;
import com.evratia.client.ceditor.ui.dialog.BayplanRowInputDialog;
import com.evratia.client.ceditor.ui.dialog.ReplaceDialog;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.util.ConBox;
import com.evratia.server.StringUtils;
import com.jalvovex.grid.editors.TreeListTextEditor;
import com.jalvovex.grid.events.AfterEditEvent;
import com.jalvovex.grid.events.BeforeEditEvent;
import com.jalvovex.grid.events.ColumnEvent;
import com.jalvovex.grid.events.EditEvent;
import com.jalvovex.grid.events.TreeListEditorListener;
import java.util.Collections;
import java.util.Iterator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;

/**
 * Implements the JFace double-click and selection-changed listeners and the grid's column-move and
 * editor-key interfaces. The double-click, selection-changed and column-move callbacks below have
 * empty bodies. All grid behaviour is wired in createPartControl through listeners on the grid
 * widget itself.
 */
public class BayPlanView extends AbstractParentView implements IDoubleClickListener, ISelectionChangedListener, ColumnMoveListener, EditorKeyListener {

	private static Logger log = Logger.getLogger(BayPlanView.class);

	/**
	 * The active part of window's active page when it is a BayPlanView, else null.
	 */
	public static BayPlanView activeIn(IWorkbenchWindow window) {
		// Expects the window to have an active page. The part is matched by type alone, so any
		// open BayPlanView that is the active part is returned.
		IWorkbenchPart part = window.getActivePage().getActivePart();
		return part instanceof BayPlanView ? (BayPlanView) part : null;
	}

	/**
	 * The ID of the view.
	 */
	public final static String ID = "com.evratia.client.ceditor.ui.view.BayPlanView";

	/**
	 * The title of the view.
	 */
	public final static String HEAD = "Bay Plan";

	/**
	 * Dirty flag. setContentChanged sets it and also adds the "> " marker to the tab title, while
	 * setSaveCheckd sets it without touching the title. The dispose handler reads it through
	 * isSaveCheckd to decide whether to ask about saving.
	 */
	private boolean isContentChanged = false;

	/**
	 * JFace viewer over the grid. Its input is the container map passed to setBayplanDoc. The edit
	 * paths refresh, add and remove rows through it by their VContainer objects.
	 */
	private TreeListTableViewer viewer;

	/**
	 * Document being edited. Its getCntrs() map is what the scans clear and refill and what the
	 * edit hooks patch key by key. setBayplanDoc replaces it.
	 */
	private BayplanDoc bayplanDoc;
	/**
	 * Schedule copied from the document on load and exposed through getVsl and setVsl.
	 * displayContentDescription reads the document's schedule directly, not this field.
	 */
	private VslSchedule vsl;

	/**
	 * File name and path copied from the document on load. The name becomes the part title, and
	 * setContentChanged prefixes it while the document is dirty.
	 */
	private String fileName;
	private String filePath;

	/**
	 * Flag exposed to callers through getIsFile and setIsFile. It starts true.
	 */
	private boolean isFile = true;

	/**
	 * Toolbar actions built in makeActions and placed by contributeToActionBars.
	 * displayContentDescription, setFilters and the group-box toggle switch addAction and
	 * delAction on and off, depending on whether a filter or the group box is active.
	 */
	private IAction fixAction = null;

	private IAction GroupboxAction = null;
	private IAction addAction = null;
	private IAction delAction = null;
	private IAction FilterAction = null;
	private IAction PgUpAction = null;
	private IAction PgDnAction = null;

	/**
	 * Context-menu export action. The selection listener turns it on only while the group box has
	 * grouping columns. displayContentDescription and the group-box toggle turn it off again.
	 */
	private Action SelectdSaveAs = null;

	/**
	 * Captured when the view object is constructed. The dialogs and message boxes opened later use
	 * this window's shell.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	/**
	 * Cell 0 of the row that displayContentDescription last highlighted. It is kept so that its
	 * bold red style can be reset to the normal font and black when another row becomes active.
	 */
	private TreeListCell beforeCell = null;

	/**
	 * Set only by setBayplanDoc, and only when the document has a file name. Every status and
	 * error message written by the edit, check and replace methods goes through it.
	 */
	private IStatusLineManager statusLine = null;

	/**
	 * Base status text, for example "xml format file - [ plan.xml ].". Error messages append " - "
	 * and a message to it. The check methods restore it, together with imgFile, before they start.
	 */
	private String sStatusTxt = "";

	/**
	 * Icon shown with each duplicate-key or parse error on the status line.
	 */
	private Image imgError = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/errorstate.gif");
	/**
	 * Format icon chosen in setBayplanDoc from the file extension. It is restored with sStatusTxt
	 * whenever an error is cleared.
	 */
	private Image imgFile = null;

	/**
	 * Grid widget behind the viewer. The row indices used in this class are positions in the rows
	 * the grid currently holds. The full scans therefore drop any filters before they walk them.
	 */
	private TreeListView table = null;

	/**
	 * Containers that tempDupKey found colliding with an earlier row. FilterAction adds them to
	 * the viewer again after clearing a filter, and getoRedConBox hands out the same list.
	 */
	private List<VContainer> oRedConBox = new ArrayList<VContainer>();
	/**
	 * Cleared after the close-time save prompt has run.
	 */
	private boolean isSaveCheck = true;
	/**
	 * True while setFilters has installed filters. In that state the add action stays off, and the
	 * group-box toggle keeps it off.
	 */
	private boolean isFilter = false;

	/**
	 * Offset added to the starting row in doFind. displayContentDescription sets it to 0 and a
	 * successful find sets it to 1, so repeating a find without touching the grid starts one row
	 * past the last match.
	 */
	private int nFindCount = 0;

	/**
	 * Whether Ctrl is held. keyDown, keyUp and the selection listener set it, and mouseDown uses
	 * it to toggle whole rows in oFocusRow.
	 */
	private boolean isCTRL = false;
	/**
	 * Result flag of the duplicate scans. checkDupKey clears it before scanning and returns it;
	 * tempDupKey only ever sets it.
	 */
	private boolean isDupCheckd = false;

	/**
	 * Row indices picked with Ctrl+click. When the list is not empty, copying takes these whole
	 * rows in ascending order instead of the selected cells.
	 */
	private List<Integer> oFocusRow = new ArrayList<Integer>();

	/**
	 * Number of colliding rows counted by the scans. checkDupKey resets it and tempDupKey adds to
	 * it. getBayplanDoc shows it in the save confirmation.
	 */
	private int nDupCount = 0;

	/**
	 * First toolbar item. It runs ExcelExportAction for the captured window.
	 */
	private Action exportExcelAction;

	/**
	 * Builds the grid, its listeners, columns, viewer providers, context menu and toolbar. The
	 * order matters: makeActions must run before contributeToActionBars adds the actions, and
	 * before any selection can reach displayContentDescription, which switches addAction,
	 * delAction and SelectdSaveAs.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// TABLE CREATE
		viewer = new TreeListTableViewer(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		// Hash lookup lets the viewer find a row from its data object. viewer.update, viewer.add
		// and viewer.remove are called with VContainer objects throughout this class.
		viewer.setUseHashlookup(true);
		table = viewer.getTable();
		table.setTreeMode(false);
		table.setShowColumnHeader(true);
		// Cell selection means a selection is a set of cells. Code elsewhere therefore collects
		// the distinct row indices of the selected cells before it acts on rows.
		table.setSelectionType(SelectionType.Cell);
		// Column 0, the row-number column, stays pinned. fixAction raises this count to pin data
		// columns as well.
		table.setFixedColumnCount(1);
		table.setShowGroupbox(false);
		table.setAllowEdit(true);
		table.setAlternateBackcolor(true);
		table.setRenderer(new VistaTreeListRenderer());
		// F2 opens the cell editor, in addition to the grid's own triggers.
		table.addEditorOpenKeyCode(SWT.F2);

		// Key Down Event
		table.addEditorKeyListener(this);
		// keyDown handles copy, cut, paste, delete, find and paging. keyUp commits any open
		// editor.
		table.addListener(SWT.KeyDown, new Listener() {
			@Override
			public void handleEvent(Event e) {
				keyDown(e);
			}
		});

		// Key Up Event
		table.addListener(SWT.KeyUp, new Listener() {
			@Override
			public void handleEvent(Event e) {
				keyUp(e);
			}
		});

		// Program Close Event
		table.addDisposeListener(new DisposeListener() {
			// The handler runs when the grid is disposed, which is when the view closes.
			@Override
			public void widgetDisposed(DisposeEvent e) {
				// The prompt's dialogs run an event loop, which must not run inside the 4.x workbench's removal of the
				// part (it left the part half removed, so the file could not be opened again): it follows the close,
				// except when the workbench closes.
				Runnable prompt = new Runnable() { public void run() {
				try {
					// Asks only when the dirty flag is set. On confirmation SaveTempAction writes
					// the document: run(false, ...) when the document has no path, and run(true,
					// ...) when it has one.
					if (isSaveCheckd()) {
						if (MessageHandler.openMessageBtnEvent(window, Messages.CEDITOR_HEAD + " -  Save Bayplan",
								"[ " + getPartName() + " ] - " + Messages.CHANGES_SAVE, "CONFIRM")) {
							SaveTempAction saveTempAction = new SaveTempAction(window);

							// A null path is what displayContentDescription shows as "DataBase".
							// Such documents take the run(false, ...) save.
							if (bayplanDoc.getFilePath() == null) {
								saveTempAction.run(false, bayplanDoc);
							} else {
								saveTempAction.run(true, bayplanDoc);
							}
						}

					}
					// Cleared whether or not the user chose to save.
					isSaveCheck = false;
				} catch (Exception eLog) {
					log.error(eLog);
				}
				} };
				if (PlatformUI.getWorkbench().isClosing()) prompt.run(); else e.display.asyncExec(prompt);
			}
		});

		// Row height of 23 px. The wheel, click and page-scroll code all divide the vertical
		// scroll offset by the first row's height to find the top visible row.
		table.setRowHeight(23);
		table.setFont(SharedColors.SYSTEM_FONT_8);

		// Selection Event
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Exact match on the modifier mask: Ctrl held together with Shift or Alt
					// counts as no Ctrl.
					if (e.stateMask == SWT.CTRL) {
						isCTRL = true;
					} else {
						isCTRL = false;
					}

					// Every selection change refreshes the header and the highlight of the active
					// row. It also resets the find offset to 0.
					displayContentDescription();

					// The group export only applies while the group box has grouping columns. Any
					// other state leaves the item off.
					if (table.getGroupingColumns() != null) {
						ArrayList<TreeListColumn> columns = table.getGroupingColumns();
						if (columns.size() != 0) {
							SelectdSaveAs.setEnabled(true);
						} else {
							SelectdSaveAs.setEnabled(false);
						}
					} else {
						SelectdSaveAs.setEnabled(false);
					}

					// A cell in column 0 is turned into a whole-row selection. For example, a
					// click on row 4's number cell selects every cell of row 4.
					TreeListElementCollection selection = table.getSelectedElements();

					for (TreeListCell element : selection.getCells()) {
						// A cell without a parent column ends the handler, leaving the rest of the
						// selection unchanged.
						if (element.getParentColumn() == null) {
							return;
						}

						// a click on the first column selects the whole row
						if (element.getParentColumn().getIndex() == 0) {
							// The row is found by the cell's selection index. Cell 0 is cleared
							// first, and then every cell of that row, cell 0 included, is
							// selected.
							table.getRows().get(element.getSelectionIndex()).getCell(0).setSelected(false);

							for (int x = 0; x < element.getRow().getCells().size(); x++) {
								table.getRows().get(element.getSelectionIndex()).getCell(x).setSelected(true);
							}

						}
					}
				} catch (Exception e1) {
					// selection errors are ignored
				}
			}
		});

		// MOUSE EVENT
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				try {
					// nSelectd stays -1 when the click is below the last row.
					int nSelectd = -1;
					int nCurrentRow = 0;
					Point pt = new Point(e.x, e.y);
					Rectangle rect = null;
					ArrayList<TreeListRow> listRows = table.getRows().getAll();

					if (table.getVScroll().isVisible()) {
						// Top visible row from the scroll offset. For example, 230 px at 23 px per
						// row gives row 10, and the hit test starts there.
						nCurrentRow = table.getVScroll().getSelection() / listRows.get(0).getHeight();
					}

					// Finds the row whose bounds contain the click point. A row without bounds,
					// which the grid returns for rows not laid out, ends the handler.
					for (int x = nCurrentRow; x < listRows.size(); x++) {
						rect = listRows.get(x).getBounds();

						if (rect == null) {
							return;
						}

						if (rect.contains(pt)) {
							nSelectd = x;
							break;
						}
					}

					TreeListElementCollection selection = table.getSelectedElements();
					listRows = table.getRows().getAll();

					// Ctrl+click on a row already in oFocusRow takes the row out and clears the
					// selection of its cells, so Ctrl+click toggles rows in and out.
					if (isCTRL && oFocusRow.contains(nSelectd)) {
						oFocusRow.remove((Integer) nSelectd);

						for (int y = 0; y < listRows.get(nSelectd).getCells().size(); y++) {
							listRows.get(nSelectd).getCell(y).setSelected(false);
						}
					}

					for (TreeListCell element : selection.getCells()) {
						if (element.getParentColumn() == null) {
							return;
						}

						// Each selected cell's row is recorded once in oFocusRow.
						for (int x = 0; x < selection.size(); x++) {
							if (!oFocusRow.contains(selection.get(x).getSelectionIndex())) {
								oFocusRow.add(selection.get(x).getSelectionIndex());
							}
						}

						// Without Ctrl the list is emptied again. A plain click therefore leaves
						// no row-mode selection, and copying falls back to the selected cells.
						if (!isCTRL) {
							oFocusRow.clear();
						}

						// Selects all cells of every remembered row again, so the Ctrl-picked rows
						// stay highlighted together.
						for (int x = 0; x < oFocusRow.size(); x++) {
							for (int y = 0; y < listRows.get(x).getCells().size(); y++) {
								listRows.get(oFocusRow.get(x)).getCell(y).setSelected(true);
							}
						}
					}
				} catch (Exception eLog) {
					log.error(eLog);
				}
			}
		});

		// Scroll Event
		table.addListener(SWT.MouseWheel, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Wheel down, go downward - increase index
				// Wheel up, go upward - decrease index
				ArrayList<TreeListRow> rowItems = table.getRows().getAll();
				// A negative count means the wheel turned down. Each event moves the view by one
				// row from the current top row, clamped to the first and last rows.
				if (event.count < 0) {
					System.out.println("Down");
					if (table.getVScroll().isVisible()) {
						// Example: offset 230 px with 23 px rows gives top row 10, so a turn down
						// scrolls row 11 into view and a turn up scrolls row 9. The same handler
						// clamps a turn up from row 0 to row 0.
						int nCurrentRow = table.getVScroll().getSelection() / rowItems.get(0).getHeight(); // 현재 top row
						int nViewTotalRow = 1; // 한번에 이동할 row 개수

						int nNextRow = nCurrentRow + nViewTotalRow;
						if (nNextRow < rowItems.size() - 1) {
							table.scrollIntoView(rowItems.get(nNextRow));
						} else {
							table.scrollIntoView(rowItems.get(rowItems.size() - 1));
						}
					}
				} else if (event.count > 0) {
					System.out.println("Up");
					if (table.getVScroll().isVisible()) {
						int nCurrentRow = table.getVScroll().getSelection() / rowItems.get(0).getHeight(); // 현재 top row
						int nViewTotalRow = 1; // 한번에 이동할 row 개수

						int nNextRow = nCurrentRow - nViewTotalRow;
						if (nNextRow < 0) {
							table.scrollIntoView(rowItems.get(0));
						} else {
							table.scrollIntoView(rowItems.get(nNextRow));
						}
					}
				}
			}
		});

		// Installs the per-column input checks and the before and after edit hooks that keep the
		// container map in step with edited cells.
		setEditorListener();

		// Creates one column per CntrColumns entry. A column's index is therefore its position in
		// that list, and every switch in this class dispatches on that index.
		setColumes();

		// SET TABLE CONTENT
		viewer.setContentProvider(CntrTable.getContentProvider());
		// setnCount writes the label provider's static counter. The code below sets that counter
		// to a row's number before updating the row and back to 1 after bulk passes.
		viewer.setLabelProvider(new VCntrTableLabelProvider());

		Action actOpenColChooser = new Action("Open column-chooser") {
			public void run() {
				Display display = table.getDisplay();

				Shell shell = new Shell(display);

				Image titleImg = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/col_choose_title_img.png");
				ColumnChooserDialog dlg = new ColumnChooserDialog(shell, table, "Column-chooser", "Set the visibility of columns", titleImg);

				dlg.setInitialSize(new Point(400, 600));
				dlg.create();
				dlg.getShell().setImage(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/Column-chooser.png").createImage());
				dlg.getShell().setText("Column-chooser - Set the visibility of columns");
				dlg.open();
			}
		};
		actOpenColChooser.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/Column-chooser.png"));

		// Opens the group-box export wizard over the view's shell. It starts disabled and the
		// selection listener turns it on.
		SelectdSaveAs = new Action("Export Plan File (Group)") {
			public void run() {
				WizardDialog wizardDialog = new WizardDialog(getSite().getShell(), new GroupboxExportWizard());

				wizardDialog.create();
				wizardDialog.open();
			}
		};
		SelectdSaveAs.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/File_SaveAs_s.png"));
		SelectdSaveAs.setEnabled(false);

		MenuManager menuMgr = new MenuManager();
		// The menu is emptied each time it is shown, so the listener adds the export item again on
		// every show.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager mgr) {
				mgr.add(SelectdSaveAs);
				mgr.add(new Separator());
			}
		});

		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registering the menu with the site lets other plug-ins add contributions to it.
		getSite().registerContextMenu(menuMgr, viewer);

		// Actions are created before they are added to the toolbar, and before any selection event
		// can call displayContentDescription, which uses them.
		makeActions();
		contributeToActionBars();

		setSelectionListner(parent);
	}

	/**
	 * Creates the grid columns from the shared column metadata, in metadata order.
	 */
	private void setColumes() {

		// One grid column per ColumnMeta entry. The loop index becomes the column index.
		ColumnMeta[] ColumnsStyle = CntrColumns.getInstance().getColumns();

		ColumnMeta meta = null;
		boolean isEnable = true;
		int nAlignment = -1;
		TreeListColumn colName = null;
		String[] aColumnProperties = new String[ColumnsStyle.length];

		for (int x = 0; x < ColumnsStyle.length; x++) {
			colName = new TreeListColumn(table);

			meta = ColumnsStyle[x];

			nAlignment = meta.getAlignment();
			aColumnProperties[x] = x + "";

			// Column 0 is the fixed row-number column: it cannot be moved, edited or resized. The
			// data columns can be.
			if (x == 0) {
				colName.setAllowReorder(false);
				colName.setAllowEdit(false);
				colName.setAllowResize(false);
			} else {
				colName.setAllowReorder(true);
				colName.setAllowEdit(true);
				colName.setAllowResize(true);
			}

			// SWT.LEFT maps to Near and SWT.CENTER to Center. Any other alignment, SWT.RIGHT
			// included, maps to Far.
			if (nAlignment == SWT.LEFT) {
				colName.setAlign(Align.Near);
			} else if (nAlignment == SWT.CENTER) {
				colName.setAlign(Align.Center);
			} else {
				colName.setAlign(Align.Far);
			}

			colName.setText(meta.getText());
			colName.setWidth(meta.getWidth());
			colName.setVisible(isEnable);
		}
	}

	/**
	 * Loads a document into the view and sets the title and status line from it.
	 */
	public void setBayplanDoc(final BayplanDoc bayPlanDoc) {
		// syncExec runs the load on the UI thread and waits. A caller on another thread therefore
		// sees the view filled when this returns.
		table.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				bayplanDoc = bayPlanDoc;

				LinkedHashMap<String, VContainer> cntrs = bayPlanDoc.getCntrs();

				vsl = bayplanDoc.getVslSchedule();
				fileName = bayPlanDoc.getFileName();
				filePath = bayPlanDoc.getFilePath();

				setPartName(fileName);

				// Counter back to 1 before the viewer builds its rows from the new input.
				VCntrTableLabelProvider.setnCount(1);
				// TABLE INPUT PROC
				viewer.setInput(cntrs);

				displayContentDescription();

				// A document without a file name stops here. In that case the status line, its
				// text and imgFile stay unset.
				if (bayPlanDoc.getFileName() == null) {
					return;
				}

				statusLine = ((IViewSite) getSite()).getActionBars().getStatusLineManager();

				// Format chosen by a case-insensitive suffix test on the name: "PLAN.XML" gets the
				// xml icon and text. A name that ends in none of xml, csv, txt or asc is labelled
				// "database".
				if (bayPlanDoc.getFileName().toLowerCase().endsWith("xml")) {
					statusLine.setMessage(ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_xml.png"), "xml format file - [ " + bayPlanDoc.getFileName() + " ].");
					sStatusTxt = "xml format file - [ " + bayPlanDoc.getFileName() + " ].";
					imgFile = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_xml.png");
				} else if (bayPlanDoc.getFileName().toLowerCase().endsWith("csv")) {
					statusLine.setMessage(ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_excel.png"), "csv format file - [ " + bayPlanDoc.getFileName() + " ].");
					sStatusTxt = "csv format file - [ " + bayPlanDoc.getFileName() + " ].";
					imgFile = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_excel.png");
				} else if (bayPlanDoc.getFileName().toLowerCase().endsWith("txt")) {
					statusLine.setMessage(ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_txt.png"), "txt format file - [ " + bayPlanDoc.getFileName() + " ].");
					sStatusTxt = "txt format file - [ " + bayPlanDoc.getFileName() + " ].";
					imgFile = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_txt.png");
				} else if (bayPlanDoc.getFileName().toLowerCase().endsWith("asc")) {
					statusLine.setMessage(ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_asc.png"), "asc format file - [ " + bayPlanDoc.getFileName() + " ].");
					sStatusTxt = "asc format file - [ " + bayPlanDoc.getFileName() + " ].";
					imgFile = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_asc.png");
				} else {
					statusLine.setMessage(ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_db.png"), "database - [ " + bayPlanDoc.getFileName() + " ].");
					sStatusTxt = "database - [ " + bayPlanDoc.getFileName() + " ].";
					imgFile = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/file/file_db.png");
				}
			}
		});
	}	

	/**
	 * Prepares the document for saving. It runs the duplicate check, asks what to keep, and
	 * rebuilds the container map from the grid rows. It returns null when the user backs out.
	 */
	public BayplanDoc getBayplanDoc() {
		// The filters decide the flow. With none, the duplicate check runs and the user may stop.
		// With filters, the user chooses between the visible rows and the document as it is.
		ViewerFilter[] filters = viewer.getFilters();

		if (filters.length == 0) {
			// checkDupKey recolours every row and counts collisions. Answering no to the
			// confirmation returns null, so no document is handed back.
			if( checkDupKey() ) {
				boolean isEnd = 
					MessageHandler.openMessageBtnEvent(window, Messages.CEDITOR_HEAD+" - [Duplicate values] "+Messages.SAVE_RED, Messages.SAVE_RED_PROBLEM+" [Duplicate values : "+nDupCount+"] ", "CONFIRM");
				if( !isEnd ) return null;
			}
		}
		
		// Restores the plain file text on the status line after the check may have left an error
		// there.
		statusLine.setErrorMessage(null, null);
		statusLine.setMessage(imgFile, sStatusTxt);

		LinkedHashMap saveMap = bayplanDoc.getCntrs();

		// with a filter set, ask whether to keep only the filtered rows
		if( filters.length != 0 ) {
			// YES keeps only the rows the filter shows. NO returns the document with its map as it
			// stands, without a rebuild. CANCEL returns null.
			MessageBox mb = new MessageBox(window.getShell(), SWT.ICON_INFORMATION| SWT.YES| SWT.NO| SWT.CANCEL);
			mb.setText(Messages.CEDITOR_HEAD+" - [ Y : filter Rows ], [ N : All Rows ]");
			mb.setMessage(Messages.SCREEN_SAVE +"\r\n[ Y : filter Rows ], [ N : All Rows ]");
			int val = mb.open();
			switch (val) {
			case SWT.NO: 
				return bayplanDoc;
			default:
				if( val == SWT.CANCEL ) {
					return null;
				}
				break; 
			}
		} 
		// Rebuilds from the rows the grid holds now, in table order. On a repeated key the first
		// row wins and later rows are left out; for example, two rows at 010203 keep only the
		// upper one.
		int Total = table.getRows().size();
		TreeListRow row = null;   
		VContainer conBox = null;

		saveMap.clear();
		for(int x=0; x<Total; x++) {
			row = table.getRows().get(x);
			conBox = (VContainer)row.getData();

			// stacked containers are keyed by container number, the others by bay/row/tier
			if( conBox.getStatus().startsWith(CntrProperty.STATUS_STACK) ) {
				if( !saveMap.containsKey(conBox.getContainer_no()) ) {
					saveMap.put(conBox.getContainer_no(), conBox);
				}
			} else {
				// The location key is bay, row and tier joined as text: "01", "02" and "03" give
				// "010203".
				if( !saveMap.containsKey(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier()) ) {
					saveMap.put(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier(), conBox);
				}
			}  
		}                   

		// Counter back to 1 after the pass.
		VCntrTableLabelProvider.setnCount(1);

		return bayplanDoc;
	}

	// check duplicate keys
	private boolean checkDupKey() {
		// Both results are reset here and filled inside the runnable, which runs before dialog.run
		// returns.
		nDupCount = 0;
		isDupCheckd = false;

		// run(false, false, ...) executes the scan on the calling UI thread, which SWT requires
		// because the scan touches widgets. The progress dialog shows no cancel button.
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(null);

		try {
			dialog.run(false, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					statusLine.setErrorMessage(null, null);
					statusLine.setMessage(imgFile, sStatusTxt);

					// The document's own map is cleared and refilled. The same map object is then
					// set back on the document at the end.
					LinkedHashMap saveMap = bayplanDoc.getCntrs();
					ViewerFilter[] filters = viewer.getFilters();
					// Filters come off so that the scan covers every row, and the saved array is
					// put back afterwards.
					if( filters.length != 0 ) viewer.resetFilters();
					int Total = table.getRows().size();

					monitor.beginTask("[CNTR_No, LOC] Checkd ...", Total);
					TreeListRow row = null;   
					VContainer conBox = null;

					saveMap.clear();
					for(int x=0; x<Total; x++) {
						row = table.getRows().get(x);
						conBox = (VContainer)row.getData();

						// Stacked rows collide on container number and the others on location.
						if( conBox.getStatus().startsWith(CntrProperty.STATUS_STACK) ) {
							if( !saveMap.containsKey(conBox.getContainer_no()) ) {
								saveMap.put(conBox.getContainer_no(), conBox);

								// A row that registers gets its required cells tinted: columns 1
								// and 2 for stacked rows, column 2 only for the others. Its other
								// cells lose any earlier red.
								for(int y=1; y<row.getCells().size(); y++) {
									if( (y != 1) && (y != 2) ) row.getCell(y).setBackground(null);
									else  row.getCell(y).setBackground(SharedColors.COLOR_REQUIRED);
								}
							} else {
								// A collision paints the later row red from column 1, scrolls to
								// it and counts it. The first row with that key stays registered
								// and uncoloured.
								for(int y=1; y<row.getCells().size(); y++) {
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								table.scrollIntoView(row);
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt+" - "+Messages.SAVE_RED);

								isDupCheckd = true;
								nDupCount++;
							}
						} else {
							if( !saveMap.containsKey(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier()) ) {
								saveMap.put(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier(), conBox);
								for(int y=1; y<row.getCells().size(); y++) { 
									if(y==2) row.getCell(y).setBackground(SharedColors.COLOR_REQUIRED);
									else row.getCell(y).setBackground(null);
								}
							} else {
								for(int y=1; y<row.getCells().size(); y++) {
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								table.scrollIntoView(row);
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt+" - "+Messages.SAVE_RED);

								isDupCheckd = true;
								nDupCount++;
							}
						}

						monitor.worked(1);
						// A pause of at least 1 ms per row, so 2,000 rows add at least two seconds
						// to the scan.
						try { Thread.sleep(1); } catch (InterruptedException e) { }
						// The progress label shows the zero-based index, for example "[0/250]" on
						// the first of 250 rows.
						monitor.setTaskName("[CNTR_No, LOC] Duplicate values check...    ["+x+"/"+Total+"]");
					}
					VCntrTableLabelProvider.setnCount(1);
					// restore the filters
					viewer.setFilters(filters);
					monitor.done();

					// Hands the refilled map back to the document, so it now holds one entry per
					// distinct key.
					bayplanDoc.setCntrs(saveMap);
				}
			});
		} catch (Exception e){
			log.error(e);
		}
		return isDupCheckd;
	}

	// marks rows with duplicate keys and returns their containers
	public List<VContainer> tempDupKey() {
		// Same scan as checkDupKey, without scrolling to collisions or pausing per row. Each
		// colliding container is also appended to oRedConBox. nDupCount and isDupCheckd are not
		// reset first, so they add to earlier results.
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(null);

		try {
			dialog.run(false, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					statusLine.setErrorMessage(null, null);
					statusLine.setMessage(imgFile, sStatusTxt);

					LinkedHashMap saveMap = bayplanDoc.getCntrs();
					ViewerFilter[] filters = viewer.getFilters();
					if( filters.length != 0 ) viewer.resetFilters();
					int Total = table.getRows().size();

					monitor.beginTask("[CNTR_No, LOC] Filter settings of...", Total);
					TreeListRow row = null;   
					VContainer conBox = null;

					saveMap.clear();
					for(int x=0; x<Total; x++) {
						row = table.getRows().get(x);
						conBox = (VContainer)row.getData();

						if( conBox.getStatus().startsWith(CntrProperty.STATUS_STACK) ) {
							if( !saveMap.containsKey(conBox.getContainer_no()) ) {
								saveMap.put(conBox.getContainer_no(), conBox);
								for(int y=1; y<row.getCells().size(); y++) {
									if( (y != 1) && (y != 2) ) row.getCell(y).setBackground(null);
									else  row.getCell(y).setBackground(SharedColors.COLOR_REQUIRED);
								}
							} else {
								// The colliding container is kept so that FilterAction can add it
								// back after a filter is cleared.
								oRedConBox.add(conBox);
								for(int y=1; y<row.getCells().size(); y++) {
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt+" - "+Messages.SAVE_RED);					
								isDupCheckd = true;
								nDupCount++;
							}
						} else {
							if( !saveMap.containsKey(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier()) ) {
								saveMap.put(conBox.getBay()+""+conBox.getRow()+""+conBox.getTier(), conBox);
								for(int y=1; y<row.getCells().size(); y++) {
									if(y==2) row.getCell(y).setBackground(SharedColors.COLOR_REQUIRED);
									else row.getCell(y).setBackground(null);
								}
							} else {
								oRedConBox.add(conBox);
								for(int y=1; y<row.getCells().size(); y++) {
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt+" - "+Messages.SAVE_RED);	
								isDupCheckd = true;
								nDupCount++;
							}
						}
						monitor.worked(1);
						monitor.setTaskName("[CNTR_No, LOC] Filter settings of...    ["+x+"/"+Total+"]");
					}
					VCntrTableLabelProvider.setnCount(1);
					// restore the filters
					viewer.setFilters(filters);
					monitor.done();

					// Same map object back on the document, now holding only the first row for
					// each key.
					bayplanDoc.setCntrs(saveMap);
				}
			});
		} catch (Exception e){
			log.error(e);
		}
		// Returns the field itself, so a caller holding it also sees containers added by later
		// scans.
		return oRedConBox;
	}

	/**
	 * Rebuilds the header text, highlights the active row's number cell and sets the enabled state
	 * of the add, delete and export actions.
	 */
	public void displayContentDescription() {
		try {	
		    // Every selection change and key press comes through here. The next doFind therefore
		    // starts from the selected row again, not from one past it.
		    nFindCount = 0;
		    
			// Reads the schedule from the document, not from the vsl field.
			VslSchedule vsl = bayplanDoc.getVslSchedule();
	
			// Header: the file path, or "DataBase" when the document has none, then the number of
			// rows the grid holds, then the schedule properties.
			String description = "\tFile Path : " + (bayplanDoc.getFilePath() == null ? "DataBase" : bayplanDoc.getFilePath())
				+ ", " + '\t' + '\t';
			description += "Containers : " + table.getRows().size() + ", " + '\t' + '\t' ;
			
			if(vsl != null) {
				// schedule properties are available
				if( (vsl.getVslCode() != null) && (vsl.getPort() != null) ) {
					// Built only when the vessel code and port are set. Each missing value, or the
					// literal text "null", prints a placeholder. The direction shows only its
					// first character, so "EAST" becomes "E".
					description += 
						"Schedule Property : " + (vsl.getVslCode() == null ? "(?)[Vessel]"  : (vsl.getVslCode().equalsIgnoreCase("null") ? "(?)[Vessel]" : vsl.getVslCode())) 
						+ "-" + (vsl.getVoyNo() == null ? "(?)[Voage No]" : (vsl.getVoyNo().equalsIgnoreCase("null") ? "(?)[Voage No]" : vsl.getVoyNo())) 
						+ "-" + (vsl.getPort() == null ? "(?)[Port]" : (vsl.getPort().equalsIgnoreCase("null") ? "(?)[Port]" : vsl.getPort())) 
						+ "-" + (vsl.getDirection() == null ? "(?)[E/W/S/N]" : (vsl.getDirection().equalsIgnoreCase("null") ? "(?)[E/W/S/N]" : vsl.getDirection().substring(0, 1))) 
						+ "-" + (vsl.getStatus() == null ? "(?)[SI/FINAL]" : (vsl.getStatus().equalsIgnoreCase("null") ? "(?)[SI/FINAL]" : vsl.getStatus()))
						+ "-" + (vsl.getLane() == null ? "(?)[Lane]" : (vsl.getLane().equalsIgnoreCase("null") ? "(?)[Lane]" : vsl.getLane()));
				} else {
					// Without a vessel code or port, a fixed hint about which file types can carry
					// schedule properties is shown instead.
					description += "Schedule Property : [xml] - (Schedule Property) This file can be applied.      [cvs, txt] - This file can not be applied.";
				}
			}

			// highlight the first cell of the selected row
			if (table.getSelectedElements().size() > 0) {
				// The previously highlighted number cell goes back to the normal font and black
				// before the new one is styled.
				if(beforeCell != null) {
					beforeCell.setFont(SharedColors.SYSTEM_FONT_8);
					beforeCell.setForeground(SharedColors.COLOR_BLACK);
				}    
				
				// With no rows the method returns here, before setContentDescription and the
				// action updates below.
				if( table.getRows().size() == 0 ) return;  
				
				// Cell 0 of the active element's row is shown bold italic red to mark the current
				// row.
				beforeCell = table.getRows().get(table.getActiveElement().getSelectionIndex()).getCell(0);
				beforeCell.setFont(SharedColors.SYSTEM_FONT_9_B_I);
	            beforeCell.setForeground( SharedColors.COLOR_RED); 
			}

			setContentDescription(description);
		} catch(Exception e) {
			log.error(e);
			return;
		}
		
		// With a selection: group-box mode turns add and delete off, a filter leaves only delete
		// on, and otherwise both are on. The group export is switched off in both branches. With
		// nothing selected, only delete is switched off.
		if (table.getSelectedElements().size() > 0) {
			if (table.isShowGroupbox()) {
				addAction.setEnabled(false);
				delAction.setEnabled(false);
				SelectdSaveAs.setEnabled(false);
			} else {
				if(this.isFilter) {
					addAction.setEnabled(false);
					delAction.setEnabled(true);
				} else {
					addAction.setEnabled(true);
					delAction.setEnabled(true);										
				}
				SelectdSaveAs.setEnabled(false);
			}
		} else {
			delAction.setEnabled(false); 
		}
	}
	
	public boolean getIsFile() {
		return isFile;
	}

	public void setIsFile(boolean isFile) {
		this.isFile = isFile;
	}

	/**
	 * The title gets a "> " prefix while the document is dirty: "plan.xml" becomes "> plan.xml",
	 * and clearing the flag restores "plan.xml".
	 */
	public void setContentChanged(boolean isContentChanged) {
		this.isContentChanged = isContentChanged;

		if (this.isContentChanged) {
			setPartName("> " + fileName);
		} else {
			setPartName(fileName);
		}
	}

	public boolean isSaveCheckd() {
		return isContentChanged;
	}

	/**
	 * Sets the dirty flag without changing the title, unlike setContentChanged.
	 */
	public void setSaveCheckd(boolean isSave) {
		this.isContentChanged = isSave;
	}
	
	@Override
	public void setFocus() {
		viewer.getTable().setFocus();
	}	

	/**
	 * Interface callbacks with empty bodies. Selection and key handling live in the grid listeners
	 * set up in createPartControl.
	 */
	public void doubleClick(DoubleClickEvent event) {
	}

	public void selectionChanged(SelectionChangedEvent event) {

	}

	public void moveStart(ColumnEvent e) {

	}
	
	public void moveEnd(ColumnEvent e) {

	}	

	/**
	 * Toolbar order: Excel export, page up and down, clear filter and fixed columns, group box,
	 * then add and delete. Separators named "additions" split the groups.
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();

		bars.getToolBarManager().add(exportExcelAction);
		
		bars.getToolBarManager().add(new Separator("additions"));
		bars.getToolBarManager().add(PgUpAction);
		bars.getToolBarManager().add(PgDnAction);

		bars.getToolBarManager().add(new Separator("additions"));
		bars.getToolBarManager().add(FilterAction);
		bars.getToolBarManager().add(fixAction);

		bars.getToolBarManager().add(new Separator("additions"));
		bars.getToolBarManager().add(GroupboxAction);

		bars.getToolBarManager().add(new Separator("additions"));
		bars.getToolBarManager().add(addAction);
		bars.getToolBarManager().add(delAction);
	}

	/**
	 * Builds every toolbar action. Each action works directly on the grid and the document map,
	 * and several switch each other's enabled state.
	 */
	private void makeActions() {
		// Toolbar paging shares doPageMove with the PgUp and PgDn keys.
		PgUpAction = new Action() {
			public void run() {
				doPageMove(SWT.PAGE_UP);
			}
		};
		 PgUpAction.setText("Page Up");
		 PgUpAction.setToolTipText("Page Up");
		 PgUpAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/up.png"));
		 
		 PgDnAction = new Action() {
			public void run() {
				doPageMove(SWT.PAGE_DOWN);
			}
		};
		PgDnAction.setText("Page Down");
		PgDnAction.setToolTipText("Page Down");
		PgDnAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/down.png"));
		fixAction = new Action() {
			class LengthValidator implements IInputValidator {
				public String isValid(String newText) {
					// Accepts digit strings whose value is 1 to 10: "0" gives "Is blank.", "11"
					// gives "Is long.", and "" or "3a" give "Please enter a number.". Returning
					// null lets the dialog's OK button through.
					boolean isCheck = newText.matches("\\d+");
					if(isCheck){//是否是数字
						int len = Integer.valueOf(newText);//输入值
						if (len < 1){
							return "Is blank.";
						}else if (len > 10){
							return "Is long.";
						}else{
							return null;
						}
					}
					else{
						return "Please enter a number.";
					}
				}
			}
			public void run() {
				// Toggle. With only the number column pinned it asks how many data columns to pin;
				// otherwise it unpins back to column 0 alone.
				if (table.getFixedColumnCount() == 1){
					InputDialog inputDialog = new InputDialog(window.getShell(), 
							"Bay Plan Table",
							"Would you like to enter a FixedColumns?(1 ~ 10)", "10", new LengthValidator());
						if (inputDialog.open() == Dialog.OK) {
							String value = inputDialog.getValue();
							// The entered count excludes the number column, so entering 3 pins
							// columns 0 to 3 (a count of 4).
							table.setFixedColumnCount(Integer.valueOf(value) + 1);
							//设置图片
							this.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/16/fix.png"));  
							//去掉旧的固定列标记
							TreeListColumn Column = null;
							// Strips old "(*" markers from the leading data columns, stopping at
							// the first unmarked header, before new markers are added.
							for(int x=1;x<=10;x++){
								Column = table.getColumns().getAll().get(x);
								if (Column.getText().endsWith("(*")){
									Column.setText(Column.getText().replace("(*", ""));
								}else{
									break;
								}
							}
							//给固定的列加标记
							for(int x=1;x<table.getFixedColumnCount();x++){
								Column = table.getColumns().getAll().get(x);
								Column.setText(Column.getText() + "(*");
							}
						}
				}else{
					table.setFixedColumnCount(1);
					//去掉固定列标记
					TreeListColumn Column = null;
					// Removes the two-character "(*" suffix from each marked header, walking from
					// column 1 and stopping at the first unmarked one.
					for(int x=1;x<=10;x++){
						Column = table.getColumns().getAll().get(x);
						if (Column.getText().endsWith("(*")){
							Column.setText(Column.getText().substring(0, Column.getText().length() - 2));
						}else{
							break;
						}
					}
					// The icon shows which state the next click will toggle to.
					this.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/16/fix_add.png"));  
				}
			}
		};
		fixAction.setText("Fixed");
		fixAction.setToolTipText("Fixed");
		fixAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/16/fix_add.png"));
		
		GroupboxAction = new Action() {
			public void run() {
				// Restores plain alternating background first. Only the branch that shows the box
				// changes it again.
				table.setAlternateBackcolor(true);
				table.setBackground(null);
				// Three states. If a grouping list exists, its columns are removed and the box is
				// hidden. If the box is shown without a list, it is hidden. If the box is hidden,
				// it is shown with a sky background and add and delete turned off.
				if(table.getGroupingColumns()!= null){
					ArrayList<TreeListColumn> columns = table.getGroupingColumns(); 
					int nSize = columns.size();
					// Removing from the end keeps the indices of the remaining columns valid while
					// the list shrinks.
					for(int x=nSize - 1;x>=0;x--){
						table.removeGroupingColumn(columns.get(x));
					}
					table.setShowGroupbox(false);
					GroupboxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/GroupBox_1.png"));
					// Hiding the box restores the normal rule: under a filter only delete is on.
					if(isFilter == true){//过滤状态不能新增行
						addAction.setEnabled(false);
						delAction.setEnabled(true);
					}else{
						addAction.setEnabled(true);
						delAction.setEnabled(true);
					}
					SelectdSaveAs.setEnabled(false);
					table.setSelectionType(SelectionType.Cell);
					table.setMultiSelect(true);
				}else if(table.isShowGroupbox() == true){
					table.setShowGroupbox(false);
					GroupboxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/GroupBox_1.png"));
					if(isFilter == true){//过滤状态不能新增行
						addAction.setEnabled(false);
						delAction.setEnabled(true);
					}else{
						addAction.setEnabled(true);
						delAction.setEnabled(true);
					}
					SelectdSaveAs.setEnabled(false);
					table.setSelectionType(SelectionType.Cell);
					table.setMultiSelect(true);
				}else{
					table.setShowGroupbox(true);
					GroupboxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/GroupBox_2.png"));
					addAction.setEnabled(false);
					delAction.setEnabled(false);
					SelectdSaveAs.setEnabled(false);
					table.setSelectionType(SelectionType.Cell);
					table.setMultiSelect(true);
					table.setAlternateBackcolor(false);
					table.setBackground(SharedColors.COLOR_SKY);
				}
				
				//解除选中记录的第一列设置
				if(table.getSelectedElements().size()>0){
					// Afterwards the selection is reduced to the first selected element's row, and
					// oFocusRow is cleared.
					unGroupBoxSelectdRow(table.getSelectedElements().get(0).getSelectionIndex());
				}
			}
		};
		GroupboxAction.setText("Group Box");
		GroupboxAction.setToolTipText("Group Box");
		GroupboxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/GroupBox_1.png"));
		
		addAction = new Action() {
			public void run() {
				BayplanRowInputDialog inputDialog = null;
				inputDialog = new BayplanRowInputDialog(window.getShell());
				// The dialog supplies a row count and the status given to every new row.
				if (inputDialog.open() == Dialog.OK) {
					String value = inputDialog.getValue();
					String Status = inputDialog.getValueCombo();
					// Integer.valueOf needs the dialog's count to be a plain integer.
					int Total = Integer.valueOf(value);
					int nCount = 1;
					// Numbering continues from the last row's number cell: a last row numbered
					// "15" and a count of 3 set the counter to 15, 16 and 17 before the three
					// adds.
					if(table.getRows().size() > 0){
						//重新编号From上一条数据编号
						nCount = Integer.valueOf(table.getRows().get(table.getRows().size() -1).getCell(0).getText());
					}
					
					for(int x=0;x < Total; x++){
						// Each new row starts with its position and pre-position at 00/00/00,
						// normal cargo type, and "0" in every overhang field.
						ConBox vContainer = new ConBox();
						VCntrTableLabelProvider.setnCount(nCount++);
						vContainer.setStatus(Status);
						vContainer.setCargo_type(CntrProperty.CARGO_NORMAL);
						vContainer.setBay("00");
						vContainer.setRow("00");
						vContainer.setTier("00");
						vContainer.setPrebay("00");
						vContainer.setPrerow("00");
						vContainer.setPretier("00");
						vContainer.setPre_position("000000");
						
						vContainer.setOver_h("0");
						vContainer.setOver_f("0");
						vContainer.setOver_a("0");
						vContainer.setOver_p("0");
						vContainer.setOver_s("0");
						vContainer.setOver_sloth("0");
						vContainer.setOver_slotp("0");
						vContainer.setOver_slots("0");
						vContainer.setOver_slotf("0");
						vContainer.setOver_slota("0");
						// viewer.add appends, so the row just added is the grid's last row, which
						// the check below reads.
						viewer.add(vContainer);
						
					    //新增时看是否存在重复的箱，舱位行列
						TreeListRow row = table.getRows().get(table.getRows().size() -1);//取最后一条数据
					    // Registers each new row under its key. Adding several non-stacked rows at
					    // once registers the first under "000000" and paints every later one red,
					    // because they share that location. If a row at 000000 already exists, all
					    // new rows are painted red.
					    if(Status.equals(CntrProperty.STATUS_STACK))
					    {
							if(bayplanDoc.getCntrs().containsKey(vContainer.getContainer_no()))
							{
								
								for(int y= 1; y < row.getCells().size(); y++){
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								
								//scroll
								table.scrollIntoView(row);//滚动条移动到指定的Eelement
								statusLine.setErrorMessage(null, null);//解除之前的状态栏信息
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);	
							}
							else
							{
								bayplanDoc.getCntrs().put(vContainer.getContainer_no(), vContainer);
							}
							
					    }
					    else
					    {
							if(bayplanDoc.getCntrs().containsKey(vContainer.getBay()+vContainer.getRow()+vContainer.getTier())){
								
								for(int y= 1; y < row.getCells().size(); y++){
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								
								//scroll
								table.scrollIntoView(row);//滚动条移动到指定的Eelement
								statusLine.setErrorMessage(null, null);//解除之前的状态栏信息
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);
							}
							else
							{
								bayplanDoc.getCntrs().put(
										vContainer.getBay()
												+ vContainer.getRow()
												+ vContainer.getTier(),
										vContainer);
							}
				    }
					}
					
					// Refreshes the header and marks the document dirty on the UI thread after all
					// rows are in.
					getSite().getShell().getDisplay().syncExec(new Runnable(){
					    @Override
					    public void run() {
					    	// 新增行后需要告诉系统内容更新
					    	displayContentDescription();
					    	setContentChanged(true);	
					    }
					});
					// Scrolls to the last new row.
					table.scrollIntoView(table.getRows().get(table.getRows().size() -1));
				}
			}
		};
		addAction.setText("Add");
		addAction.setToolTipText("Add");
		addAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget", "icons/common/add_0.png"));
		
		delAction = new Action() {
			public void run() {
				
			
				try {
					
					// With nothing selected, the action disables itself and stops.
					if (table.getSelectedElements().size() == 0)
					{
						delAction.setEnabled(false);
						return;
					}
					
					// Nothing is removed unless the user confirms.
					if(MessageHandler.openMessageBtnEvent(window,Messages.CEDITOR_HEAD,Messages.DELETE_ROW,"CONFIRM")){
						ArrayList<String> keys = new ArrayList<String>();
						TreeListElementCollection selection = table.getSelectedElements();
						
						// 收集选中的行号(去重)，从后往前删除
						ArrayList<Integer> aDelRow = new ArrayList<Integer>(30);
						// Collects the distinct row indices of the selected cells. They are sorted
						// and removed from the highest down, so the indices still waiting stay
						// valid: rows 2, 5 and 5 become [2, 5], and row 5 goes first.
						for (int x = 0; x < selection.size(); x++) {
							if(!aDelRow.contains(selection.get(x).getSelectionIndex())){
								aDelRow.add(selection.get(x).getSelectionIndex());
							}
						}
						Collections.sort(aDelRow);
						TreeListRow selRow = null;
						for(int x=aDelRow.size()-1;x>=0;x--){
							selRow = table.getRows().get(aDelRow.get(x));
							
							// The key comes from ConBox.getKey, so every row removed here must
							// hold a ConBox.
							keys.add(((ConBox)selRow.getData()).getKey());
							viewer.remove(selRow.getData());
						}
						
						//同步删除
						for (int i = 0; i < keys.size(); i++) {
							// The document map is updated after all rows are gone, by the
							// collected keys.
							bayplanDoc.getCntrs().remove(keys.get(i));
						}
						
						// 删除行后需要告诉系统内容更新
				    	displayContentDescription();
				    	setContentChanged(true);
				    	// Counter back to 1 once the rows are gone.
				    	VCntrTableLabelProvider.setnCount(1);//把No.复原
					}
				} catch (Exception e) {
					log.error(e);
				}
			}
		};
		delAction.setText("Del");
		delAction.setToolTipText("Del");
		delAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget", "icons/common/del_0.png"));
		delAction.setEnabled(false);
		
		FilterAction = new Action() {
			public void run() {
				
				// setFilters(null) reruns tempDupKey, removes all filters and re-enables add and
				// delete. Each container in oRedConBox is then added to the viewer again and its
				// row painted red with an error on the status line.
				try {
						// 清除过滤器
						setFilters(null);
	
						// 增加优先显示得箱子（客户端改完的箱子）
						for (int x = 0; x < oRedConBox.size(); x++) {
							// 增加到列表中
							viewer.add(oRedConBox.get(x));
	
							// viewer.add appends, so the last row is the one just added.
							TreeListRow row = table.getRows().get(table.getRows().size() -1);//取最后一条数据
							for(int y= 1; y < row.getCells().size(); y++){
								row.getCell(y).setBackground(SharedColors.COLOR_RED);
							}
							
							statusLine.setErrorMessage(null, null);//解除之前的状态栏信息
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);	
						}
				} catch (Exception e) {
					log.error(e);
				}
			}
		};
		
		FilterAction.setText("Clear Filter");
		FilterAction.setToolTipText("Clear Filter");
		FilterAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/16/clear_filter.ico"));
		FilterAction.setDisabledImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/32/Editor_Tool_Filter_s.png"));  
		// Off until setFilters installs a filter.
		FilterAction.setEnabled(false);

		exportExcelAction = new Action() {
			public void run() {
				new ExcelExportAction(window).run();
			}
		};
		
		
		exportExcelAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget",
				"icons/cbf/file_excel_export.png"));
			// Icon-only toolbar item: the text is empty and the tooltip names it.
			exportExcelAction.setText("");
			exportExcelAction.setToolTipText("Export to Excel");
	}

	/**
	 * Dispatches the grid's keyboard shortcuts and ends every key press with a header refresh.
	 */
	public void keyDown(Event e) {

		// ctrl key
		if (e.keyCode == SWT.CTRL)
			isCTRL = true;

		// The shortcuts need exactly Ctrl in the state mask, and keyCode is compared with the
		// lowercase letter.
		if (e.stateMask == SWT.CTRL && e.keyCode == 'c') {
			editCopy();

		} else if (e.stateMask == SWT.CTRL && e.keyCode == 'x') {
			// Cut copies first and clears the cells through doDelete only when the clipboard write
			// returned true.
			if (editCopy()) {
				doDelete();
				setContentChanged(true);
			}

		} else if (e.stateMask == SWT.CTRL && e.keyCode == 'v') {
			// After a paste the whole grid is rechecked for duplicate keys and the document is
			// marked changed.
			if (editPaste()) {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(null);
				try {
					dialog.run(false, false, new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) {

							statusLine.setErrorMessage(null, null);
							statusLine.setMessage(imgFile, sStatusTxt);

							// Duplicate values check
							// If duplicated, change background color row data
							LinkedHashMap saveMap = bayplanDoc.getCntrs();

							// Display all data while checking (filters are restored afterwards)
							ViewerFilter filters[] = viewer.getFilters();
							// Under a filter the user must confirm dropping it. Declining ends the
							// runnable, which leaves the pasted values in place without a recheck.
							if (filters.length != 0) {
								boolean isEnd = MessageHandler
										.openMessageBtnEvent(window,
												Messages.CEDITOR_HEAD,
												Messages.FILTER_RESET + " "
														+ Messages.CONTINUE_NEW,
												"CONFIRM");
								if (!isEnd)
									return;
								viewer.resetFilters();
							}

							int Total = table.getRows().size();
							monitor.beginTask("[CNTR_No, LOC] Checkd ...",
									Total);

							TreeListRow row = null;
							VContainer conBox = null;
							// The map is cleared and refilled from the rows in order, so the first
							// row with a key keeps it.
							saveMap.clear();

							// row : x<0-base>, y<column-base>
							for (int x = 0; x < Total; x++) {
								row = table.getRows().get(x);
								conBox = (VContainer) row.getData();

								// Commbox
								if (conBox.getStatus().startsWith(CntrProperty.STATUS_STACK)) {
									// duplicate (ContainerNo)
									if (saveMap.containsKey(conBox
											.getContainer_no()) == false) {
										saveMap.put(conBox.getContainer_no(),
												conBox);
										for (int y = 1; y < row.getCells()
												.size(); y++) {
											// Registered stacked rows tint columns 1 and 2 as
											// required; other rows tint only column 2.
											if (y == 1 || y == 2)
												row.getCell(y).setBackground(
														SharedColors.COLOR_REQUIRED);
											else
												row.getCell(y).setBackground(
														null);
										}

									} else {
										// save_red
										for (int y = 1; y < row.getCells()
												.size(); y++) {
											// A later row with a taken key turns red from column
											// 1. Unlike checkDupKey, the scan here does not scroll
											// or count.
											row.getCell(y).setBackground(
													SharedColors.COLOR_RED);
										}
										statusLine.setErrorMessage(null, null);
										statusLine.setErrorMessage(imgError,
												sStatusTxt + " - "
														+ Messages.SAVE_RED);
									}

								} else { // Plan-Box
									// duplicate (Location)
									if (saveMap.containsKey(conBox.getBay()
											+ conBox.getRow()
											+ conBox.getTier()) == false) {
										saveMap.put(conBox.getBay()
												+ conBox.getRow()
												+ conBox.getTier(), conBox);
										for (int y = 1; y < row.getCells()
												.size(); y++) {
											if (y == 2)
												row.getCell(y).setBackground(
														SharedColors.COLOR_REQUIRED);
											else
												row.getCell(y).setBackground(
														null);
										}

									} else {
										// save_red
										for (int y = 1; y < row.getCells()
												.size(); y++) {
											row.getCell(y).setBackground(
													SharedColors.COLOR_RED);
										}
										statusLine.setErrorMessage(null, null);
										statusLine.setErrorMessage(imgError,
												sStatusTxt + " - "
														+ Messages.SAVE_RED);
									}
								}

								monitor.worked(1);
								monitor.setTaskName("[CNTR_No, LOC] Duplicate values check...    ["
										+ x + "/" + Total + "]");
							}

							// initialize line_number
							VCntrTableLabelProvider.setnCount(1);
							// restore the filters
							viewer.setFilters(filters);

							monitor.done();
							bayplanDoc.setCntrs(saveMap);
							// Marked changed whether or not any value actually differed.
							setContentChanged(true);
						}
					});
				} catch (Exception eLog) {
					log.error(eLog);
					return;
				}
			}

		} else if (e.keyCode == SWT.DEL) {
			// DEL clears the selected cells' fields. The document is marked changed only when
			// doDelete returns true.
			if (doDelete())
			{
				// mark changed
				setContentChanged(true);
			}
		}

		// ctr + F (Search & Replace)
		if (e.stateMask == SWT.CTRL && e.keyCode == 'f') {
			// Ctrl+F opens search and replace through FindAction for the captured window.
			FindAction action = new FindAction(window);
			action.run();
		}

		// Page Up
		if (e.keyCode == SWT.PAGE_UP) {
			doPageMove(SWT.PAGE_UP);

		}

		// Page Down
		if (e.keyCode == SWT.PAGE_DOWN) {
			// Page keys scroll by a screen less three rows; see doPageMove.
			doPageMove(SWT.PAGE_DOWN);
		}

		// Every key press ends with a header refresh, which also resets the find offset.
		displayContentDescription();
	}

	public void keyUp(Event e) {

		// An open cell editor is committed on every key release. The Ctrl flag is cleared when
		// Ctrl itself is released.
		if (table.isInEditMode()) {
			table.applyEdit();
		}

		// ctrl key
		if (e.keyCode == SWT.CTRL)
			isCTRL = false;
	}

	/**
	 * Clears the fields behind each selected cell and re-registers the row when its key column was
	 * cleared. Returns false, after a warning, if anything throws.
	 */
	public boolean doDelete() {
		try {
			String sContainer = "";// get to data
			String sLoc = "";// get to data

			// Each field goes back to its blank value: "" for text, "00" for position parts,
			// "000000" for pre-position, "0" for overhangs, 0.0 for weight and "N" for cargo type.
			TreeListElementCollection selection = table.getSelectedElements();
			int nIndex = -1;
			int nLine = -1;

			VContainer vContainer = null;
			TreeListRow row = null;
			TreeListCell element = null;

			// DEL key: multi cells action
			for (int nCell = 0; nCell < selection.getCells().size(); nCell++) {
				element = selection.getCells().get(nCell);
				nLine = element.getSelectionIndex();

				// Cells without a parent column are skipped.
				if (element.getParentColumn() == null)
					continue;

				nIndex = element.getParentColumn().getIndex();
				vContainer = (VContainer) table.getRows().get(nLine).getData();

				switch (nIndex) {
				case 1:
					// The old container number is kept so that its map key can be dropped below.
					sContainer = vContainer.getContainer_no();
					vContainer.setContainer_no("");
					break;
				case 2:
					// The old location key, such as "010203", is kept for the same reason. The
					// row's new location becomes "000000".
					sLoc = vContainer.getBay() + vContainer.getRow()
							+ vContainer.getTier();

					vContainer.setBay("00");
					vContainer.setRow("00");
					vContainer.setTier("00");
					break;
				case 3:
					vContainer.setOperator("");
					break;
				case 4:
					vContainer.setSztp("");
					break;
				case 5:
					vContainer.setFe("");
					break;
				case 6:
					vContainer.setCargo_type("N");
					break;
				case 7:
					vContainer.setPor("");
					break;
				case 8:
					vContainer.setPol("");
					break;
				case 9:
					vContainer.setPod("");
					break;
				case 10:
					vContainer.setPod2("");
					break;
				case 11:
					vContainer.setFpod("");
					break;
				case 12:
					vContainer.setFdest("");
					break;
				case 13:
					vContainer.setWeight(0.0F);
					break;
				case 14:
					vContainer.setWgtgroup("");
					break;
				case 15:
					vContainer.setImdg("");
					break;
				case 16:
					vContainer.setUnno("");
					break;
				case 17:
					vContainer.setDelivery("");
					break;
				case 18:
					vContainer.setTemp("");
					break;
				case 19:
					vContainer.setHi1("");
					vContainer.setHi2("");
					break;
				case 20:
					vContainer.setOver_h("0");
					break;
				case 21:
					vContainer.setOver_f("0");
					break;
				case 22:
					vContainer.setOver_a("0");
					break;
				case 23:
					vContainer.setOver_p("0");
					break;
				case 24:
					vContainer.setOver_s("0");
					break;
				case 25:
					vContainer.setOver_sloth("0");
					break;
				case 26:
					vContainer.setOver_slotp("0");
					break;
				case 27:
					vContainer.setOver_slots("0");
					break;
				case 28:
					vContainer.setOver_slotf("0");
					break;
				case 29:
					vContainer.setOver_slota("0");
					break;
				case 30:
					vContainer.setRemark("");
					break;
				case 31:
					vContainer.setRemark2("");
					break;
				case 32:
					vContainer.setCod("");
					break;
				case 33:
					vContainer.setCod_rsn("");
					break;
				case 34:
					vContainer.setPrebay("00");
					vContainer.setPrerow("00");
					vContainer.setPretier("00");
					vContainer.setPre_position("000000");
					break;
				case 35:
					vContainer.setShift_port("");
					break;
				case 36:
					vContainer.setShift_rsn("");
					break;
				case 37:
					vContainer.setShift_acct("");
					break;
				case 38:
					vContainer.setShift_resp("");
					break;
				case 39:
					vContainer.setShift_type("");
					break;
				case 40:
					vContainer.setShift_loc("");
					break;
				case 41:
					vContainer.setBl_no("");
					break;
				case 42:
					vContainer.setBook_no("");
					break;
				}

				// Set background-color

				row = table.getRows().get(nLine);

				// RED
				boolean isColorRED = false;
				// Red on cell 2 before the refresh means the row was already a duplicate. It is
				// captured before viewer.update and applied again below when the cleared column
				// was not the key column.
				if (SharedColors.COLOR_RED.equals(row.getCell(2)
						.getBackground())) {
					isColorRED = true;
				}

				// Set line_number
				VCntrTableLabelProvider.setnCount(Integer.valueOf(table
						.getRows().get(nLine).getCell(0).getText()));
				// refresh
				viewer.update(vContainer, null);

				// Only clearing the key column re-keys the row: column 1 for stacked rows and
				// column 2 for the others. The cleared value, "" or "000000", is registered unless
				// another row already holds it, in which case this row turns red.
				if (vContainer.getStatus().equals(CntrProperty.STATUS_STACK)) {
					/* CommBox */
					if (nIndex == 1) {
						// duplicate (commbox_No)
						if (bayplanDoc.getCntrs().containsKey(
								vContainer.getContainer_no())) {
							// save_red
							for (int y = 1; y < row.getCells().size(); y++) {
								row.getCell(y).setBackground(
										SharedColors.COLOR_RED);
							}
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt
									+ " - " + Messages.SAVE_RED);

						} else {
							bayplanDoc.getCntrs().put(
									vContainer.getContainer_no(), vContainer);
						}

						// RED - remove old value
						if (SharedColors.COLOR_RED.equals(row.getCell(2)
								.getBackground()) == false) {
							// The old key is removed only when the row is not red now. A row that
							// just turned red, or was red before, leaves the map as it was.
							bayplanDoc.getCntrs().remove(sContainer);
						}
					} else if (isColorRED) {
						for (int y = 1; y < row.getCells().size(); y++) {
							row.getCell(y).setBackground(
									SharedColors.COLOR_RED);
						}
					}

				} else {
					/* Plan_Box */
					if (nIndex == 2) {
						// duplicate (Location)
						if (bayplanDoc.getCntrs().containsKey(
								vContainer.getBay() + vContainer.getRow()
										+ vContainer.getTier())) {
							// save_red
							for (int y = 1; y < row.getCells().size(); y++) {
								row.getCell(y).setBackground(
										SharedColors.COLOR_RED);
							}
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt
									+ " - " + Messages.SAVE_RED);
						} else {
							// The new location "000000" is registered if free. Clearing the
							// position of two rows leaves the second one red.
							bayplanDoc.getCntrs().put(
									vContainer.getBay() + vContainer.getRow()
											+ vContainer.getTier(), vContainer);
						}

						// RED - remove old value
						if (SharedColors.COLOR_RED.equals(row.getCell(2)
								.getBackground()) == false) {
							bayplanDoc.getCntrs().remove(sLoc);
						}

					} else if (isColorRED) {
						for (int y = 1; y < row.getCells().size(); y++) {
							row.getCell(y).setBackground(
									SharedColors.COLOR_RED);
						}
					}
				}
			}

			// initialize line_number
			VCntrTableLabelProvider.setnCount(1);

		} catch (Exception e) {

			// Any failure shows a warning and returns false, so the key handler does not mark the
			// document changed.
			MessageDialog.openWarning(window.getShell(),
					Messages.CEDITOR_HEAD, Messages.NOT_DEL);
			return false;
		}

		return true;

	}

	/**
	 * Opens the replace dialog on the view's shell for the current document.
	 */
	public void runReplaceAction() {
		ReplaceDialog dialog = new ReplaceDialog(getSite().getShell(),
				bayplanDoc);
		dialog.open();
	}

	/**
	 * Puts the text built by getSelectionString4Transfer on the system clipboard. Returns false
	 * only when something throws.
	 */
	public boolean editCopy() {
		String tmp = null;
		try {
			// A clipboard is created and disposed for each copy, and only plain text is put on it.
			Clipboard cb = new Clipboard(getSite().getShell().getDisplay());
			Transfer toClip[] = new Transfer[1];
			toClip[0] = TextTransfer.getInstance();

			// Cell
			tmp = getSelectionString4Transfer();

			String data[] = new String[1];
			data[0] = tmp;
			if (data != null) {
				cb.setContents(data, toClip);
			}

			cb.dispose();

		} catch (Exception e) {
			log.error(e);
			// Errors are logged and reported as false, which stops Ctrl+X from deleting.
			return false;
		}
		return true;
	}

	/**
	 * Reads plain text from the clipboard and hands it to doPaste. Exceptions from the paste come
	 * back here and are reported as false.
	 */
	public boolean editPaste() {
		try {
			Clipboard cb = new Clipboard(getSite().getShell().getDisplay());
			// Non-text clipboard content gives null and nothing is pasted. The method still
			// returns true, so Ctrl+V goes on to the duplicate check.
			String cbData = (String) cb.getContents(TextTransfer.getInstance());
			if (cbData != null) {
				doPaste(cbData);
			}
			cb.dispose();

		} catch (Exception e) {
			log.error(e);
			return false;
		}
		return true;
	}

	/**
	 * Writes tab- and line-separated text into the grid, starting at the first selected cell, and
	 * refreshes each touched row. It does not re-key the document map; Ctrl+V runs a full rescan
	 * afterwards.
	 */
	public void doPaste(String cbData) {
		// Lines are split on CR after every LF is removed, so "a\tb\r\nc\td" gives the rows "a\tb"
		// and "c\td". Text with LF-only line ends stays a single line.
		cbData = cbData.replace(String.valueOf('\n'), "");

		String[] cntrs = cbData.split(String.valueOf('\r'));
		String[] value;

		TreeListColumn[] tableColumns = table.getColumns().getSortedColumns();
		VContainer vContainer = null;
		TreeListElementCollection selection = table.getSelectedElements();
		// Line x goes to the selected row plus x, and field y to the column y places to the right
		// of the selected column in display order.
		TreeListCell element = selection.getCells().get(0);
		int columnIndex = -1;

		for (int x = 0; x < cntrs.length; x++) {
			// Each line's fields are split on tabs.
			value = cntrs[x].split(String.valueOf('\t'));
			// 스택, 안전지대의 경우 추가된 문자열을 지운다.
			if (value[0].trim().equals(CntrProperty.STATUS_STACK) || value[0].trim().equals(CntrProperty.STATUS_LI))
				value = cntrs[x].substring(2, cntrs[x].length()).split(String.valueOf('\t'));
			for (int y = 0; y < value.length; y++) {
				// A line past the last grid row makes get() throw. With no catch in this method,
				// editPaste logs the error and returns false.
				vContainer = (VContainer) table.getRows().get(element.getSelectionIndex() + x).getData();
				
				statusLine.setErrorMessage(null, null);
				statusLine.setMessage(imgFile, sStatusTxt);
				
				// Target column: y positions to the right of the selected cell's column
				for (int z = 0; z < tableColumns.length; z++) {
					// Finds the selected column's display position and takes the column y places
					// further: a selection in the third shown column with y = 2 targets the fifth
					// shown column.
					if (tableColumns[z].getIndex() == element.getParentColumn().getIndex()) {
						columnIndex = tableColumns[z + y].getIndex();
						break;
					}
				}
				
				switch (columnIndex) {
				case 1 :	// 번호
					// Container number keeps at most 13 characters: 15 characters pasted keep the
					// first 13, trimmed.
					if (value[y].length() >= 13)	vContainer.setContainer_no(value[y].substring(0, 13).trim());
					else 							vContainer.setContainer_no(value[y].trim());
					break;
					// Position (이동)
				case 2 :
					try {
						// Short positions are flagged and padded with zeros: "0102" becomes
						// "01020000000", which gives bay 01, row 02 and tier 00.
						if (value[y].length() < 6) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							value[y] += "0000000";
						}
						// Each two-digit part must parse as an integer. Parts set before a failing
						// one stay changed: "01AB03" sets bay 01, then the catch keeps the old row
						// and tier and shows NOT_BAY_ROW_TIER.
						Integer.valueOf(value[y].substring(0, 2));
						vContainer.setBay(new StringBuilder().append(value[y].substring(0, 2).trim()).toString());
						Integer.valueOf(value[y].substring(2, 4));
						vContainer.setRow(new StringBuilder().append(value[y].substring(2, 4).trim()).toString());
						Integer.valueOf(value[y].substring(4, 6));
						vContainer.setTier(new StringBuilder().append(value[y].substring(4, 6).trim()).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
						vContainer.setBay(vContainer.getBay());
						vContainer.setRow(vContainer.getRow());
						vContainer.setTier(vContainer.getTier());
					}
					break;
				case 3 :	// 계약
					if (value[y].length() >= 5)	vContainer.setOperator(value[y].substring(0, 5).trim());
					else 						vContainer.setOperator(value[y].trim());
					break;
				case 4 :	// 규격
					String sztp = vContainer.getSztp();
					if (value[y].length() >= 4)	vContainer.setSztp(value[y].substring(0, 4).trim());
					else 						vContainer.setSztp(value[y].trim());
					// 내부코드였다가, 값이 변경되었다면
					if (!vContainer.getSztp().equals(sztp)) {
						// A changed size-type code refreshes the ISO code and the size through
						// SztpConverter. Pasting the same code leaves them alone.
						vContainer.setSztp_iso(SztpConverter.privateConversion(vContainer.getSztp(), ""));
						vContainer.setSize(SztpConverter.getHeight(vContainer.getSztp_iso()));
					}
					break;
				case 5:	// F/E
					// F/E keeps its first character only, so "FULL" becomes "F".
					if (value[y].length() >= 1)	vContainer.setFe(value[y].substring(0, 1).trim());
					else 					vContainer.setFe(value[y].trim());
					break;
				case 6:	// CARGO TYPE
					// Cargo type keeps two characters.
					if (value[y].length() >= 2)	vContainer.setCargo_type(value[y].substring(0, 2).trim());
					else 					vContainer.setCargo_type(value[y].trim());
					break;
				case 7:	// 선적
					// Port fields keep five characters, so "ABCDE1" becomes "ABCDE".
					if (value[y].length() >= 5)	vContainer.setPor(value[y].substring(0, 5).trim());
					else 					vContainer.setPor(value[y].trim());
					break;
				case 8:	// 적재
					if (value[y].length() >= 5)	vContainer.setPol(value[y].substring(0, 5).trim());
					else 					vContainer.setPol(value[y].trim());
					break;
				case 9:	// 양하
					if (value[y].length() >= 5)	vContainer.setPod(value[y].substring(0, 5).trim());
					else 					vContainer.setPod(value[y].trim());
					break;
				case 10:	// 양하2
					if (value[y].length() >= 5)	vContainer.setPod2(value[y].substring(0, 5).trim());
					else 					vContainer.setPod2(value[y].trim());
					break;
				case 11:	// 환적
					if (value[y].length() >= 5)	vContainer.setFpod(value[y].substring(0, 5).trim());
					else 					vContainer.setFpod(value[y].trim());
					break;
				case 12:	// 최종
					if (value[y].length() >= 5)	vContainer.setFdest(value[y].substring(0, 5).trim());
					else 					vContainer.setFdest(value[y].trim());
					break;
					// CARGO (이동)
				case 13:	// weight
					try {
						// Weight is cut to five characters before parsing: "12345.6" becomes
						// 12345.0. Text that will not parse keeps the old weight and shows
						// NOT_DECIMAL.
						if (value[y].length() >= 5)	vContainer.setWeight(Float.valueOf(value[y].substring(0, 5).trim()));
						else 					vContainer.setWeight(Float.valueOf(value[y].trim()));
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_DECIMAL);
						vContainer.setWeight(Float.valueOf(vContainer.getWeight()));
					}
					break;
				case 14:	// weight group
					// Weight group keeps one character; IMDG and UN number keep four each.
					if (value[y].length() >= 1)	vContainer.setWgtgroup(value[y].substring(0, 1).trim());
					else 					vContainer.setWgtgroup(value[y].trim());
					break;
				case 15:	// IMDG
					if (value[y].length() >= 4)	vContainer.setImdg(value[y].substring(0, 4).trim());
					else 					vContainer.setImdg(value[y].trim());
					break;
				case 16:	// UN no.
					if (value[y].length() >= 4)	vContainer.setUnno(value[y].substring(0, 4).trim());
					else 					vContainer.setUnno(value[y].trim());
					break;
				case 17:	// delivery
					if (value[y].length() >= 2)	vContainer.setDelivery(value[y].substring(0, 2).trim());
					else 					vContainer.setDelivery(value[y].trim());
					break;
				case 18:	// temperature
					if (value[y].length() >= 6)	vContainer.setTemp(value[y].substring(0, 6).trim());
					else 					vContainer.setTemp(value[y].trim());
					break;
				case 19:	// HI
					// HI is padded to at least four characters and split into two two-character
					// halves, each trimmed: "AB" gives hi1 "AB" and hi2 "".
					if (value[y].length() < 4) {
						value[y] += "    ";
					}
					if (value[y].length() <= 2) {
						vContainer.setHi1(value[y].trim());
					} else if (value[y].length() >= 4) {
						vContainer.setHi1(value[y].substring(0, 2).trim());
						vContainer.setHi2(value[y].substring(2, 4).trim());
					}
					break;
				case 20:	// over height
					try {
						// Overhangs must be integers of up to four characters and are stored in
						// canonical form, so "007" becomes "7". On a parse error the old value
						// stays, or "0" when there was none.
						if (value[y].length() >= 4)	vContainer.setOver_h(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_h(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_h(vContainer.getOver_h() == null ? "0" : vContainer.getOver_h());
					}
					break;
				case 21:	// over front
					try {
						if (value[y].length() >= 4)	vContainer.setOver_f(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_f(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_f(vContainer.getOver_f() == null ? "0" : vContainer.getOver_f());
					}
					break;
				case 22:	// over aft
					try {
						if (value[y].length() >= 4)	vContainer.setOver_a(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_a(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_a(vContainer.getOver_a() == null ? "0" : vContainer.getOver_a());
					}
					break;
				case 23:	// over port
					try {
						if (value[y].length() >= 4)	vContainer.setOver_p(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_p(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
					
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_p(vContainer.getOver_p() == null ? "0" : vContainer.getOver_p());
					}
					break;
				case 24:	// over starboard
					try {
						if (value[y].length() >= 4)	vContainer.setOver_s(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 4).trim())).toString());
						else 					vContainer.setOver_s(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_s(vContainer.getOver_s() == null ? "0" : vContainer.getOver_s());
					}
					break;
				case 25:	// over slot height
					try {
						// Slot overhang fields take up to two characters, with the same integer
						// rule and fallback.
						if (value[y].length() >= 2)	vContainer.setOver_sloth(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_sloth(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_sloth(vContainer.getOver_sloth() == null ? "0" : vContainer.getOver_sloth());
					}
					break;
				case 26:	// over slot port
					try {
						if (value[y].length() >= 2)	vContainer.setOver_slotp(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_slotp(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_slotp(vContainer.getOver_slotp() == null ? "0" : vContainer.getOver_slotp());
					}
					break;
				case 27:	// over slot starboard
					try {
						if (value[y].length() >= 2)	vContainer.setOver_slots(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_slots(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_slots(vContainer.getOver_slots() == null ? "0" : vContainer.getOver_slots());
					}
					break;
				case 28:	// over slot front
					try {
						if (value[y].length() >= 2)	vContainer.setOver_slotf(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_slotf(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_slotf(vContainer.getOver_slotf() == null ? "0" : vContainer.getOver_slotf());
					}
					break;
				case 29:	// over slot aft
					try {
						if (value[y].length() >= 2)	vContainer.setOver_slota(new StringBuilder().append(Integer.valueOf(value[y].substring(0, 2).trim())).toString());
						else 					vContainer.setOver_slota(new StringBuilder().append(Integer.valueOf(value[y].trim())).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
						vContainer.setOver_slota(vContainer.getOver_slota() == null ? "0" : vContainer.getOver_slota());
					}
					break;
				case 30:	// remark
					// Remarks are cut at 70 and 200 characters but not trimmed, so leading and
					// trailing spaces are kept.
					if (value[y].length() >= 70)	vContainer.setRemark(value[y].substring(0, 70));
					else 						vContainer.setRemark(value[y]);
					break;
				case 31:	// remark 2
					if (value[y].length() >= 200)	vContainer.setRemark2(value[y].substring(0, 200));
					else 						vContainer.setRemark2(value[y]);
					break;
				
					// 타항 COD (이동)
				case 32:
					// COD keeps five characters and its reason twenty.
					if (value[y].length() >= 5)	vContainer.setCod(value[y].substring(0, 5).trim());
					else 					vContainer.setCod(value[y].trim());
					break;
				case 33:
					if (value[y].length() >= 20)	vContainer.setCod_rsn(value[y].substring(0, 20).trim());
					else 						vContainer.setCod_rsn(value[y].trim());
					break;
					// 타항 Shift (이동)
				case 34:	// pre-position
					try {
						if (value[y].length() < 6) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							value[y] += "0000000";
						}
						Integer.valueOf(value[y].substring(0, 2));
						vContainer.setPrebay(new StringBuilder().append(value[y].substring(0, 2).trim()).toString());
						Integer.valueOf(value[y].substring(2, 4));
						vContainer.setPrerow(new StringBuilder().append(value[y].substring(2, 4).trim()).toString());
						Integer.valueOf(value[y].substring(4, 6));
						vContainer.setPretier(new StringBuilder().append(value[y].substring(4, 6).trim()).toString());
						
						// The pre-position is the three parts joined: 01, 02 and 03 give "010203".
						vContainer.setPre_position(new StringBuilder(String.valueOf(vContainer.getPrebay())).append(vContainer.getPrerow())
							.append(vContainer.getPretier()).toString());
					} catch (Exception err) {
						statusLine.setErrorMessage(null, null);
						statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
						vContainer.setPrebay(vContainer.getPrebay());
						vContainer.setPrerow(vContainer.getPrerow());
						vContainer.setPretier(vContainer.getPretier());
						vContainer.setPre_position(new StringBuilder(String.valueOf(vContainer.getPrebay())).append(vContainer.getPrerow())
							.append(vContainer.getPretier()).toString());
					}
					break;
				case 35:
					// Shift port keeps five characters, reason and responsible party twenty,
					// account six, and type and location one each.
					if (value[y].length() >= 5)	vContainer.setShift_port(value[y].substring(0, 5).trim());
					else 						vContainer.setShift_port(value[y].trim());
					break;
				case 36:
					if (value[y].length() >= 20)	vContainer.setShift_rsn(value[y].substring(0, 20).trim());
					else 						vContainer.setShift_rsn(value[y].trim());
					break;
				case 37:
					if (value[y].length() >= 6)	vContainer.setShift_acct(value[y].substring(0, 6).trim());
					else 						vContainer.setShift_acct(value[y].trim());
					break;
				case 38:
					if (value[y].length() >= 20)	vContainer.setShift_resp(value[y].substring(0, 20).trim());
					else 						vContainer.setShift_resp(value[y].trim());
					break;
				case 39:
					if (value[y].length() >= 1)	vContainer.setShift_type(value[y].substring(0, 1).trim());
					else 						vContainer.setShift_type(value[y].trim());
					break;
				case 40:
					if (value[y].length() >= 1)	vContainer.setShift_loc(value[y].substring(0, 1).trim());
					else 						vContainer.setShift_loc(value[y].trim());
					break;
				case 41:	// B/L no.
					// B/L and booking numbers keep sixteen characters.
					if (value[y].length() >= 16)	vContainer.setBl_no(value[y].substring(0, 16).trim());
					else 						vContainer.setBl_no(value[y].trim());
					break;
				case 42:	// booking no.
					if (value[y].length() >= 16)	vContainer.setBook_no(value[y].substring(0, 16).trim());
					else 						vContainer.setBook_no(value[y].trim());
					break;
				}
				// The counter is set to this row's number before each refresh, once per pasted
				// field.
				VCntrTableLabelProvider.setnCount(Integer.valueOf(table.getRows().get(element.getSelectionIndex() + x).getCell(0).getText()));
				viewer.update(vContainer, null);
			}
		}
		
	}


	// Builds tab-separated text of the selected rows, one line per row, for copying.
	private String getSelectionString4Transfer() {
		// Text grows row by row. A new line starts whenever a cell from a row not yet seen
		// appears, and every cell outside column 0 adds its text and a tab. For example, two rows
		// with columns 1 and 2 selected give "A\t010203\t" and "B\t020304\t" on separate lines.
		String selectionString = "";

		int nIndex = -1;
		TreeListRow selRow = null;
		TreeListElementCollection selection = this.table.getSelectedElements();

		ArrayList<Integer> aSelList = new ArrayList<Integer>();

		try {

			// Without Ctrl-picked rows the selected cells are copied; otherwise every cell of each
			// row in oFocusRow is copied.
			if (this.oFocusRow.size() == 0) {
				for (Iterator<TreeListCell> it = selection.getCells().iterator(); it
						.hasNext();) {

					TreeListCell element = it.next();

					if (element.getParentColumn() == null) {
						continue;
					} else {

						if (nIndex == -1) {
							nIndex = element.getSelectionIndex();
							selRow = this.table.getRows().get(nIndex);
							aSelList.add(nIndex);

							// A selected number cell puts a status marker first: STATUS_STACK when
							// its image is bullet.ico, and STATUS_LI otherwise. doPaste strips the
							// marker again.
							if (selRow.getCell(0).isSelected()) {
								if (ResourceImages.getImage(
										"bullet.ico").equals(
										selRow.getCell(0).getCellImage())) {

									selectionString += CntrProperty.STATUS_STACK + "\t";
								} else {

									selectionString += CntrProperty.STATUS_LI + "\t";

								}
							}

						} else if (nIndex != element.getSelectionIndex()) {
							nIndex = element.getSelectionIndex();
							selRow = this.table.getRows().get(nIndex);

							if (!aSelList.contains(nIndex)) {
								aSelList.add(nIndex);

								// The line break is the platform separator, for example CR LF on
								// Windows, which doPaste splits on CR.
								selectionString += System
										.getProperty("line.separator");

								if (selRow.getCell(0).isSelected()) {
									if (ResourceImages.getImage(
											"bullet.ico").equals(
											selRow.getCell(0).getCellImage())) {

										selectionString += CntrProperty.STATUS_STACK + "\t";
									} else {

										selectionString += CntrProperty.STATUS_LI + "\t";

									}
								}
							}

						}

						if (element.getParentColumn().getIndex() != 0) {
							selectionString += element.getText() + '\t';
						}
					}
				}
			} else {
				// Sorting the field in place makes rows come out top to bottom regardless of click
				// order.
				Collections.sort(this.oFocusRow);
				for (int x = 0; x < this.oFocusRow.size(); x++) {

					selRow = this.table.getRows().get(this.oFocusRow.get(x));

					for (Iterator<TreeListCell> it = selRow.getCells().getAll().iterator(); it
							.hasNext();) {

						TreeListCell element = it.next();

						if (element.getParentColumn() == null) {
							continue;
						} else {

							if (nIndex == -1) {
								nIndex = element.getSelectionIndex();

								aSelList.add(nIndex);
								if (selRow.getCell(0).isSelected()) {
									if (ResourceImages.getImage(
											"bullet.ico").equals(
											selRow.getCell(0).getCellImage())) {

										selectionString += CntrProperty.STATUS_STACK + "\t";
									} else {

										selectionString += CntrProperty.STATUS_LI + "\t";

									}
								}
							} else if (nIndex != element.getSelectionIndex()) {
								nIndex = element.getSelectionIndex();

								if (!aSelList.contains(nIndex)) {
									aSelList.add(nIndex);

									selectionString += System
											.getProperty("line.separator");

									if (selRow.getCell(0).isSelected()) {
										if (ResourceImages
												.getImage("bullet.ico").equals(
														selRow.getCell(0)
																.getCellImage())) {

											selectionString += CntrProperty.STATUS_STACK + "\t";
										} else {

											selectionString += CntrProperty.STATUS_LI + "\t";

										}
									}
								}

							}

							if (element.getParentColumn().getIndex() != 0) {
								selectionString += element.getText() + '\t';
							}
						}
					}
				}
			}

			return selectionString;
		} catch (Exception e) {
			// Any failure shows a warning and copies an empty string.
			MessageDialog.openWarning(this.window.getShell(),
					Messages.CEDITOR_HEAD, Messages.NOT_COPY);
			return "";
		}
	}

	public TreeListTableViewer getViewer() {
		return this.viewer;
	}

	/**
	 * Installs or removes viewer filters and switches the actions to match. A null array means no
	 * filter.
	 */
	public void setFilters(ViewerFilter[] filters) {

		// Runs the duplicate scan first, so colours and oRedConBox are current before rows are
		// hidden or shown again.
		BayPlanView.this.tempDupKey();

		VCntrTableLabelProvider.setnCount(1);

		// Commits an open edit so its value is applied before the rows change.
		if (this.table.isInEditMode()) {
			this.table.applyEdit();
		}

		// null removes filtering, turns Clear Filter off and re-enables add. An array installs the
		// filters, turns Clear Filter on and add off, and scrolls to the first remaining row.
		if (filters == null) {
			this.viewer.resetFilters();
			this.FilterAction.setEnabled(false);
			this.addAction.setEnabled(true);
			this.delAction.setEnabled(true);
			this.isFilter = false;
		} else {
			this.viewer.setFilters(filters);
			this.FilterAction.setEnabled(true);
			this.addAction.setEnabled(false);
			this.delAction.setEnabled(true);
			this.isFilter = true;

			if (this.table.getRows().size() > 0)
				this.table.scrollIntoView(this.table.getRows().get(0));
		}

		// Refreshes the header so that the row count matches the filtered grid.
		displayContentDescription();
	}
	
	// 设置每个选中列的编辑器，主要控制单元格输入字段类型
	public void setEditorListener() {
	    // Three hooks. initialize limits what can be typed in each column. beforeEdit takes the
	    // row's key out of the map. afterEdit writes the value back into the container and
	    // registers it under its possibly new key.
	    table.addTreeListEditorListener(new TreeListEditorListener() {

            // Cell text before editing, shared from beforeEdit to afterEdit. afterEdit compares
            // against it to decide on the dirty mark, and the weight column falls back to it.
            private String sbeforeEdit = "";
            
            public void initialize(EditEvent event) {
                // Editors are cast to text editors, so every editable column must open a
                // TreeListTextEditor.
                TreeListTextEditor textEditor = (TreeListTextEditor) event.editor;
                Text text = textEditor.getText();
                text.setFont(SharedColors.SYSTEM_FONT_8);
                
                int Index = event.editor.getColumn().getIndex();
                
                // The checks test each inserted fragment, not the whole text. \w allows letters,
                // digits and underscore and \d only digits; weight adds '.', IMDG '.', and
                // temperature '-'. The length limits equal the paste truncation lengths, for
                // example 13 for the container number and 6 for positions.
                switch (Index) {
                case 1: //CNTR_NO 箱号
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(13);
                    break;
                case 2: //箱坐标
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            // Positions take digits only, up to six: two each for bay, row and
                            // tier.
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(6);
                    break;
                case 3: //OPERATOR 营运商
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 4: //SZTP 箱型
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 5: //FE 空满
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(1);
                    break;
                case 6: //CARGO_TYPE 货物类型
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 7: //POR 起运港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 8: //POL 装港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 9: //POD 卸货港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 10: //POD2 卸货港2
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 11: //FPOD 最终卸货港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 12: //FDST 最终目的地
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 13: //WEIGHT 重量
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            // Each fragment is checked alone, so "1.2.3" can be typed. afterEdit
                            // then fails to parse it, warns, and restores the earlier weight.
                            e.doit = e.text.matches("[\\d.]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 14: //WGTgroup 重量阶梯
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(1);
                    break;
                case 15: //IMDG 危险品种类
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w.]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 16: //UNNO 联合国编号
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 17: //DELIVERY 便捷表
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 18: //TEMP 温度
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            // The minus sign lets temperatures such as "-18" be typed.
                            e.doit = e.text.matches("[\\w-]*");
                        } });
                    text.setTextLimit(6);
                    break;
                case 19: //HI 超高
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 20: //OVER_H 前超长
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 21: //OVER_F 后超长
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 22: //OVER_A 左超宽
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 23: //OVER_P 右超宽
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 24: //OVER_S 超宽
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 25: //OVER_SLOTH 超高位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 26: //OVER_SLOTP 右超宽位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 27: //OVER_SLOTS 超宽位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 28: //OVER_SLOTF 后超长位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 29: //OVER_SLOTA 左超宽位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 30: //REMARK 备注
                    // Remarks take any characters and are limited only in length.
                    text.setTextLimit(70);
                    break;
                case 31: //REMARK2 备注2
                    text.setTextLimit(200);
                    break;
                case 32: //COD 联检顺序
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 33: //COD_RSN 理由
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(20);
                    break;
                case 34: //PRE_POCITION 原箱位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(6);
                    break;
                case 35: //SHIFT_PORT 装港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 36: //SHIFT_RSN 移动理由
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(20);
                    break;
                case 37: //SHIFT_ACCT 移动费用
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(6);
                    break;
                case 38: //SHIFT_RESP 移动责任人
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(20);
                    break;
                case 39: //SHIFT_TYPE 移动类型
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(1);
                    break;
                case 40: //SHIFT_LOC 移动地点
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(1);
                    break;
                case 41: //BL_NO 提单号码
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(16);
                    break;
                case 42: //BOOK_NO 订舱号 
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(16);
                    break;                    
                }
            }

            // 编辑单元格之前
            public void beforeEdit(BeforeEditEvent event) {
                // The value before the edit, as text; a null cell value becomes "null".
                sbeforeEdit = event.editor.getCell().getValue() + "";

                int Index = event.editor.getRow().getSelectionIndex();
                // The container comes from the grid's active element and the row from the editor.
                VContainer conBox = (VContainer) table.getActiveElement().getData();
                
                TreeListRow row = table.getRows().get(Index);
                if(conBox.getStatus().equals(CntrProperty.STATUS_STACK)){ //如果为未装船箱   SETSTATUS.注意
                    // A row whose key is missing from the map is painted red and nothing is
                    // removed.
                    if (!bayplanDoc.getCntrs().containsKey(conBox.getContainer_no()))
                    {
                        // 添加背景为红
                        for (int y = 1; y < row.getCells().size(); y++) {
                            row.getCell(y).setBackground(SharedColors.COLOR_RED);
                        }
                        
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(imgError, sStatusTxt
                                + " - " + Messages.SAVE_RED);
                        return;
                    }
                    
                    // 如果改箱背景为红，不处理
                    if (!SharedColors.COLOR_RED.equals(row.getCell(2).getBackground()))
                    {                    
                        // A row that is not red holds its key, so the key is taken out now and
                        // afterEdit puts the row back under its new key. A red row holds nothing
                        // and removes nothing.
                        bayplanDoc.getCntrs().remove(conBox.getContainer_no());
                    }
                }else{ //如果为装船箱   SETSTATUS.注意
                    if (!bayplanDoc.getCntrs().containsKey(conBox.getBay() + conBox.getRow() + conBox.getTier()))
                    {
                        // 添加背景为红
                        for (int y = 1; y < row.getCells().size(); y++) {
                            row.getCell(y).setBackground(SharedColors.COLOR_RED);
                        }
                        
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(imgError, sStatusTxt
                                + " - " + Messages.SAVE_RED);
                        return;
                    }
                    
                    // 如果改箱背景为红，不处理
                    if (!SharedColors.COLOR_RED.equals(row.getCell(2).getBackground()))
                    {                    
                        bayplanDoc.getCntrs().remove(conBox.getBay() + conBox.getRow() + conBox.getTier());
                    }
                }
            }

            // 编辑单元格之后
            public void afterEdit(AfterEditEvent event) {
                // A cancelled edit changes neither the container nor the map here.
                if (event.isCanceled())
                    return;

                VContainer conBox = (VContainer) table.getActiveElement().getData();                
                String Value = event.editor.getCell().getValue() + "";
                
                int Index = event.editor.getColumn().getIndex();
                switch (Index) {
                    case 1: //CNTR_NO 集装箱编号
                        conBox.setContainer_no(Value); 
                        break;
                    case 2: //箱坐标 贝、排、层
                        // Short positions warn and are padded: "123" becomes "1230000000", which
                        // gives bay 12, row 30 and tier 00.
                        if (Value.length() < 6){
                            MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD, Messages.NOT_BAY_ROW_TIER);
                            Value = Value + "0000000";
                        }
                        conBox.setBay(Value.substring(0, 2));
                        conBox.setRow(Value.substring(2, 4));
                        conBox.setTier(Value.substring(4, 6));                        
                        break;
                    case 3: //OPERATOR 营运商
                        conBox.setOperator(Value); 
                        break;
                    case 4: //SZTP 箱型
                        String sztp = conBox.getSztp(); 
                        conBox.setSztp(Value);
                        
                        // A changed size-type code refreshes the ISO code and size, as in doPaste.
                        if (!conBox.getSztp().equals(sztp)) {
                            conBox.setSztp_iso(SztpConverter.privateConversion(conBox.getSztp(), ""));
                            conBox.setSize(SztpConverter.getHeight(conBox.getSztp_iso()));
                        }
                        
                        break;
                    case 5: //FE 空满
                        conBox.setFe(Value); 
                        break;
                    case 6: //CARGO_TYPE 货物类型
                        conBox.setCargo_type(Value); 
                        break;
                    case 7: //POR 起运港
                        conBox.setPor(Value);     
                        break;
                    case 8: //POL 装港   
                        conBox.setPol(Value);     
                        break;
                    case 9: //POD 卸货港
                        conBox.setPod(Value);     
                        break;
                    case 10: //POD2 卸货港2
                        conBox.setPod2(Value);    
                        break;
                    case 11: //FPOD 最终卸货港    
                        conBox.setFpod(Value);     
                        break;
                    case 12: //FDST 最终目的地
                        conBox.setFdest(Value);  
                        break;
                    case 13: //WEIGHT 重量
                        try {
                            // A weight that will not parse warns and restores the text held before
                            // editing.
                            conBox.setWeight(Float.valueOf(Value));
                        } catch (Exception e ) {
                            MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD,Messages.NOT_DECIMAL);
                            conBox.setWeight(Float.valueOf(sbeforeEdit));                            
                        }                     
                        break;
                    case 14: //WGTgroup 重量组
                        conBox.setWgtgroup(Value);     
                        break;
                    case 15: //IMDG 危险品种类
                        conBox.setImdg(Value);   
                        break;
                    case 16: //UNNO 联合国编号
                        conBox.setUnno(Value);   
                        break;
                    case 17: //DELIVERY 便捷表
                        conBox.setDelivery(Value);
                        break;
                    case 18: //TEMP 温度
                        conBox.setTemp(Value);   
                        break;
                    case 19: //HI  超高
                        // Unlike paste, the halves are not trimmed: "A" becomes "A    ", giving
                        // hi1 "A " and hi2 "  ".
                        if (Value.length() < 4){  
                            Value = Value + "    ";
                        }
                        if (Value.length() <= 2){
                            conBox.setHi1(Value); 
                        }else{
                            conBox.setHi1(Value.substring(0, 2)); 
                            conBox.setHi2(Value.substring(2, 4));
                        }
                        break;
                    case 20: //OVER_H 前超长
                        conBox.setOver_h(Value);    
                        break;
                    case 21: //OVER_F 后超长
                        conBox.setOver_f(Value);    
                        break;
                    case 22: //OVER_A 左超宽
                        conBox.setOver_a(Value);    
                        break;
                    case 23: //OVER_P 右超宽
                        conBox.setOver_p(Value);     
                        break;
                    case 24: //OVER_S 超宽
                        conBox.setOver_s(Value);     
                        break;
                    case 25: //OVER_SLOTH 超高位
                        conBox.setOver_sloth(Value);   
                        break;
                    case 26: //OVER_SLOTP 右超宽位
                        conBox.setOver_slotp(Value);  
                        break;
                    case 27: //OVER_SLOTS 超宽位
                        conBox.setOver_slots(Value);   
                        break;
                    case 28: //OVER_SLOTF 后超长位
                        conBox.setOver_slotf(Value);
                        break;
                    case 29: //OVER_SLOTA 左超宽位
                        conBox.setOver_slota(Value);
                        break;
                    case 30: //REMARK 备注
                        conBox.setRemark(Value);
                        break;
                    case 31: //REMARK2 备注2
                        conBox.setRemark2(Value);
                        break;
                    case 32: //COD 联检顺序
                        conBox.setCod(Value);
                        break;
                    case 33: //COD_RSN 理由
                        conBox.setCod_rsn(Value);
                        break;
                    case 34: //PRE_POCITION  原箱位
                        // Pre-position follows the same padding: "0102" gives 01, 02 and 00, and
                        // pre_position "010200".
                        if (Value.length() < 6){ 
                            MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD, Messages.NOT_BAY_ROW_TIER);
                            Value = Value + "0000000";
                        }
                        
                        conBox.setPrebay(Value.substring(0, 2));
                        conBox.setPrerow(Value.substring(2, 4));
                        conBox.setPretier(Value.substring(4, 6));
                        conBox.setPre_position(conBox.getPrebay() + conBox.getPrerow() + conBox.getPretier());
                        break;
                    case 35: //SHIFT_PORT 装港   
                        conBox.setShift_port(Value);
                        break;
                    case 36: //SHIFT_RSN 移动理由   
                        conBox.setShift_rsn(Value);
                        break;
                    case 37: //SHIFT_ACCT 移动费用   
                        conBox.setShift_acct(Value);
                        break;
                    case 38: //SHIFT_RESP 移动责任人   
                        conBox.setShift_resp(Value);
                        break;
                    case 39: //SHIFT_TYPE 移动类型   
                        conBox.setShift_type(Value);
                        break;
                    case 40: //SHIFT_LOC 移动地点
                        conBox.setShift_loc(Value);
                        break;
                    case 41: //BL_NO 提单号码   
                        conBox.setBl_no(Value);
                        break;
                    case 42: //BOOK_NO 订舱号
                        conBox.setBook_no(Value);
                        break;
                }
                // The counter is set to the edited row's number so the refresh keeps it.
                VCntrTableLabelProvider.setnCount(Integer.valueOf(table.getRows().get(table.getActiveElement().getSelectionIndex()).getCell(0).getText()));
                viewer.update(conBox, null);
                
                boolean isCheck = false;
                
                Index = event.editor.getRow().getSelectionIndex();
                TreeListRow row = table.getRows().get(Index);
                // Registers under the new key. A key already in the map paints the row red with an
                // error; otherwise the row is put in the map and isCheck is set.
                if(conBox.getStatus().equals(CntrProperty.STATUS_STACK)){ //如果为未装船箱   SETSTATUS.注意
                    if (bayplanDoc.getCntrs().containsKey(conBox.getContainer_no()))
                    {
                        // 添加背景为红
                        for (int y = 1; y < row.getCells().size(); y++) {
                            row.getCell(y).setBackground(SharedColors.COLOR_RED);
                        }
                        
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(imgError, sStatusTxt
                                + " - " + Messages.SAVE_RED);
                    } else {
                        // 保存到箱MAP中
                        bayplanDoc.getCntrs().put(conBox.getContainer_no(), conBox);
                        isCheck = true;
                    }
                }else{ //如果为装船箱   SETSTATUS.注意
                    if (bayplanDoc.getCntrs().containsKey(conBox.getBay() + conBox.getRow() + conBox.getTier()))
                    {
                        // 添加背景为红
                        for (int y = 1; y < row.getCells().size(); y++) {
                            row.getCell(y).setBackground(SharedColors.COLOR_RED);
                        }
                        
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(imgError, sStatusTxt
                                + " - " + Messages.SAVE_RED);
                    } else {
                        // 保存到箱MAP中
                        bayplanDoc.getCntrs().put(conBox.getBay() + conBox.getRow() + conBox.getTier(), conBox);
                        isCheck = true;
                    }
                }                
                
                // 修改是否被修改 true:修改   SETSTATUS.注意
                if (!sbeforeEdit.trim().equals(Value.trim()))
                {	                    
                    // Only a real change marks the document dirty. Whitespace-only differences do
                    // not count, so "ABC " against "ABC" leaves it clean.
                    setContentChanged(true);                                                          
                    
                    if(conBox.getStatus().equals(CntrProperty.STATUS_STACK)){ //如果为未装船箱   SETSTATUS.注意
	                    if (isCheck)
	                    {
	                        // A registered row is put again under the same key and the status
	                        // error is cleared.
	                        bayplanDoc.getCntrs().put(conBox.getContainer_no(), conBox);
	                        statusLine.setErrorMessage(null, null);
	                    }
                    } else {
                    	if (isCheck)
	                    {
	                        bayplanDoc.getCntrs().put(conBox.getBay() + conBox.getRow() + conBox.getTier(), conBox);
	                        statusLine.setErrorMessage(null, null);
	                    }
                    }
                }
            }
        });
	}

    /**
     * Fill 처리
     *
     * @param property
     * @param value
     */
    public void doFill(int property, String value) {
        // Writes one value into every selected ConBox and refreshes the viewer once. Selected
        // objects of other types are skipped. The map is not re-keyed here.
        IStructuredSelection selection = (IStructuredSelection) viewer
                .getSelection();
        Object[] obj = selection.toArray();
        boolean isChanged = false;

        for (int i = 0; i < obj.length; i++) {
            if (obj[i] instanceof ConBox) {
                ConBox cn = (ConBox) obj[i];

                switch (property) {
                    case 2: // bay/row/tier
                        // Blank values clear the three parts. Other values need at least six
                        // characters, split 2-2-2: "010203" gives 01, 02 and 03.
                        if (value.trim().length() == 0) {
                            cn.bay = "";
                            cn.row = "";
                            cn.tier = "";
                        } else {
                            cn.bay = value.substring(0, 2);
                            cn.row = value.substring(2, 4);
                            cn.tier = value.substring(4, 6);
                        }
                        break;
                    case 4: // size type
                        if (value.trim().length() == 0) {
                            cn.sztp = "";
                            cn.sztp_iso = "";
                        } else {
                            // Container type and size are filled only when the ISO conversion
                            // gives a non-empty code. The size comes from getLength here, where
                            // the other paths use getHeight.
                            cn.sztp = value;
                            cn.sztp_iso = SztpConverter.privateConversion(
                                    cn.sztp, "");

                            if (!StringUtils.isEmpty(cn.sztp_iso)) {
                                cn.cntr_type = SztpConverter.getCntrType(cn.sztp_iso);
                                cn.size = SztpConverter.getLength(cn.sztp_iso);
                            }
                        }
                        break;
                    case 20: // hi1/hi2
                        // A length of 2 fills hi1 and a length of 4 fills both halves. Other
                        // lengths change nothing, yet the row still counts as changed.
                        if (value.trim().length() == 0) {
                            cn.hi1 = "";
                            cn.hi2 = "";
                        } else if (value.trim().length() == 2) {
                            cn.hi1 = value.trim();
                        } else if (value.trim().length() == 4) {
                            cn.hi1 = value.trim().substring(0, 2);
                            cn.hi2 = value.trim().substring(2, 4);
                        }
                        break;
                    case 35: // previous bay/row/tier
                        if (value.trim().length() == 0) {
                            cn.prebay = "";
                            cn.prerow = "";
                            cn.pretier = "";
                        } else {
                            // Pre-position parts take the same 2-2-2 split as the position.
                            cn.prebay = value.substring(0, 2);
                            cn.prerow = value.substring(2, 4);
                            cn.pretier = value.substring(4, 6);
                        }
                        break;
                    default:
                        // Every other property number goes to ConBox.setProperty.
                        cn.setProperty(property, value, null);
                        break;
                }
                isChanged = true;
            }
        }
        // One refresh of the whole viewer after all rows, then the dirty mark.
        if (isChanged) {
            viewer.refresh();
            setContentChanged(true);
        }
    }


    /**
     * @param Fproperty 검색할 컬럼명
     * @param Fvalue  검색할 value값
     * @param findType
     * @param Rproperty 변경할 컬럼명
     * @param Rvalue  변경할 value값
     * @return 항상 true
     */
    public boolean doReplace(String Fproperty, String Fvalue, int findType, String Rproperty, String Rvalue) {
        // Replaces one value in the last selected row, then re-keys that row in the same way
        // afterEdit does. The result stays true.
        boolean isReplace = true;
        TreeListColumn[] treeListColumn = table.getColumns().getSortedColumns();
        int IndexColumn = -1;
        // The target column is found by header text, ignoring case. Its position in display order
        // becomes IndexColumn, which stays -1 if no header matches.
        for (int x = 0; x < treeListColumn.length; x++) {
            if (treeListColumn[x].getText().equalsIgnoreCase(Rproperty)) {
                IndexColumn = x;
                break;
            }
        }
        TreeListElementCollection selection = table.getSelectedElements();
        // The container of the last selected element is the one changed.
        VContainer vContainer = (VContainer) selection.get(selection.size() - 1).getData();

        String sbeforeEdit = "";
        // Outside group-box mode, the value before the change comes from the selected cells. In
        // group-box mode the first selected element is tried as a row first.
        if (!table.isShowGroupbox()) {
            sbeforeEdit = selection.getCells().get(IndexColumn).getValue()
                    .toString();
        } else {
            try {
                sbeforeEdit = ((TreeListRow) (Object) selection.get(0)).getCell(IndexColumn).getValue().toString();
            } catch (Exception e) {
                sbeforeEdit = selection.getCells().get(IndexColumn).getValue().toString();
            }
        }

        // Takes the row's current key out of the map unless the row is red in the target column,
        // mirroring beforeEdit.
        if (vContainer.getStatus().equals(CntrProperty.STATUS_STACK)) {
            if (bayplanDoc.getCntrs().containsKey(
                    vContainer.getContainer_no())) {
                // The cast succeeds only when the selected element is a row. Otherwise the catch
                // reads the same colour from the selected cells.
                try {
                    if (((TreeListRow) (Object) selection.get(0)).getCell(IndexColumn)
                            .getBackground() != null) {
                        if (!SharedColors.COLOR_RED.equals(((TreeListRow) (Object) selection
                                .get(0)).getCell(IndexColumn).getBackground())) {
                            bayplanDoc.getCntrs().remove(
                                    vContainer.getContainer_no());
                        }
                    } else {
                        bayplanDoc.getCntrs().remove(
                                vContainer.getContainer_no());
                    }
                } catch (Exception e) {
                    if (selection.getCells().get(IndexColumn)
                            .getBackground() != null) {
                        if (!SharedColors.COLOR_RED
                                .equals(selection.getCells()
                                        .get(IndexColumn).getBackground())) {
                            bayplanDoc.getCntrs().remove(
                                    vContainer.getContainer_no());
                        }
                    } else {
                        bayplanDoc.getCntrs().remove(
                                vContainer.getContainer_no());
                    }
                }
            }
        } else {
            if (bayplanDoc.getCntrs().containsKey(
                    "" + vContainer.getBay() + vContainer.getRow()
                            + vContainer.getTier())) {
                try {
                    if (((TreeListRow) (Object) selection.get(0)).getCell(IndexColumn)
                            .getBackground() != null) {
                        if (!((TreeListRow) (Object) selection.get(0))
                                .getCell(IndexColumn).getBackground()
                                .equals(SharedColors.COLOR_RED)) {
                            bayplanDoc.getCntrs().remove(
                                    "" + vContainer.getBay()
                                            + vContainer.getRow()
                                            + vContainer.getTier());
                        }
                    } else {
                        bayplanDoc.getCntrs().remove(
                                "" + vContainer.getBay() + vContainer.getRow()
                                        + vContainer.getTier());
                    }
                } catch (Exception e) {
                    if (selection.getCells().get(IndexColumn)
                            .getBackground() != null) {
                        if (!SharedColors.COLOR_RED
                                .equals(selection.getCells()
                                        .get(IndexColumn).getBackground())) {
                            bayplanDoc.getCntrs().remove(
                                    "" + vContainer.getBay()
                                            + vContainer.getRow()
                                            + vContainer.getTier());
                        }
                    } else {
                        bayplanDoc.getCntrs().remove(
                                "" + vContainer.getBay() + vContainer.getRow()
                                        + vContainer.getTier());
                    }
                }
            }
        }

        // The value rules match doPaste: the same truncation lengths, zero padding for positions
        // and integer parsing for overhangs, each with status-line errors.
        switch (IndexColumn) {
            case 1:
                if (Rvalue.length() >= 13) {
                    vContainer.setContainer_no(Rvalue.substring(0, 13).trim());
                } else {
                    vContainer.setContainer_no(Rvalue.trim());
                }
                break;
            case 2:
                try {
                    if (Rvalue.length() < 6) {
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                                + " - " + Messages.NOT_BAY_ROW_TIER);
                        // Short positions are padded: "12" becomes "120000000", which gives bay
                        // 12, row 00 and tier 00.
                        Rvalue = Rvalue + "0000000";
                    }
                    Integer.valueOf(Rvalue.substring(0, 2));

                    vContainer.setBay("" + Rvalue.substring(0, 2).trim());
                    Integer.valueOf(Rvalue.substring(2, 4));
                    vContainer.setRow("" + Rvalue.substring(2, 4).trim());
                    Integer.valueOf(Rvalue.substring(4, 6));
                    vContainer.setTier("" + Rvalue.substring(4, 6).trim());
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_BAY_ROW_TIER);
                    vContainer.setBay(vContainer.getBay());
                    vContainer.setRow(vContainer.getRow());
                    vContainer.setTier(vContainer.getTier());
                }
                break;
            case 3: // operator
                if (Rvalue.length() >= 5) {
                    vContainer.setOperator(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setOperator(Rvalue.trim());
                }
                break;
            case 4: {
                String sztp = vContainer.getSztp();
                if (Rvalue.length() >= 4) {
                    vContainer.setSztp(Rvalue.substring(0, 4).trim());
                } else {
                    vContainer.setSztp(Rvalue.trim());
                }

                // Size-type conversion runs only when the code changed.
                if (!vContainer.getSztp().equals(sztp)) {
                    vContainer.setSztp_iso(SztpConverter.privateConversion(vContainer.getSztp(), ""));
                    vContainer.setSize(SztpConverter.getHeight(vContainer.getSztp_iso()));
                }
            }
            break;
            case 5:
                if (Rvalue.length() >= 1) {
                    vContainer.setFe(Rvalue.substring(0, 1).trim());
                } else {
                    vContainer.setFe(Rvalue.trim());
                }
                break;
            case 6:
                if (Rvalue.length() >= 2) {
                    vContainer.setCargo_type(Rvalue.substring(0, 2).trim());
                } else {
                    vContainer.setCargo_type(Rvalue.trim());
                }
                break;
            case 7:
                if (Rvalue.length() >= 5) {
                    vContainer.setPor(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setPor(Rvalue.trim());
                }
                break;
            case 8:
                if (Rvalue.length() >= 5) {
                    vContainer.setPol(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setPol(Rvalue.trim());
                }
                break;
            case 9:
                if (Rvalue.length() >= 5) {
                    vContainer.setPod(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setPod(Rvalue.trim());
                }
                break;
            case 10:
                if (Rvalue.length() >= 5) {
                    vContainer.setPod2(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setPod2(Rvalue.trim());
                }
                break;
            case 11:
                if (Rvalue.length() >= 5) {
                    vContainer.setFpod(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setFpod(Rvalue.trim());
                }
                break;
            case 12:
                if (Rvalue.length() >= 5) {
                    vContainer.setFdest(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setFdest(Rvalue.trim());
                }
                break;
            case 13:
                try {
                    // An empty or non-numeric weight keeps the old weight and shows NOT_DECIMAL.
                    if (Rvalue.length() >= 5) {
                        vContainer.setWeight(Float.valueOf(Rvalue.substring(0, 5).trim()));
                    } else {
                        vContainer.setWeight(Float.valueOf(Rvalue.trim()));
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt + " - " + Messages.NOT_DECIMAL);
                    vContainer.setWeight(Float.valueOf(vContainer.getWeight()));
                }
                break;
            case 14:
                if (Rvalue.length() >= 1) {
                    vContainer.setWgtgroup(Rvalue.substring(0, 1).trim());
                } else {
                    vContainer.setWgtgroup(Rvalue.trim());
                }
                break;
            case 15:
                if (Rvalue.length() >= 4) {
                    vContainer.setImdg(Rvalue.substring(0, 4).trim());
                } else {
                    vContainer.setImdg(Rvalue.trim());
                }
                break;
            case 16:
                if (Rvalue.length() >= 4) {
                    vContainer.setUnno(Rvalue.substring(0, 4).trim());
                } else {
                    vContainer.setUnno(Rvalue.trim());
                }
                break;
            case 17:
                if (Rvalue.length() >= 2) {
                    vContainer.setDelivery(Rvalue.substring(0, 2).trim());
                } else {
                    vContainer.setDelivery(Rvalue.trim());
                }
                break;
            case 18:
                if (Rvalue.length() >= 6) {
                    vContainer.setTemp(Rvalue.substring(0, 6).trim());
                } else {
                    vContainer.setTemp(Rvalue.trim());
                }
                break;
            case 19:
                if (Rvalue.length() < 4) {
                    Rvalue = Rvalue + "    ";
                }

                if (Rvalue.length() <= 2) {
                    vContainer.setHi1(Rvalue.trim());
                } else if (Rvalue.length() >= 4) {
                    vContainer.setHi1(Rvalue.substring(0, 2).trim());
                    vContainer.setHi2(Rvalue.substring(2, 4).trim());
                }
                break;
            case 20:
                try {
                    if (Rvalue.length() >= 4) {
                        // Overhangs are canonicalised through Integer, so "0012" is stored as
                        // "12".
                        vContainer.setOver_h(Integer.valueOf(Rvalue.substring(
                                0, 4).trim())
                                + "");
                    } else {
                        vContainer.setOver_h(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_h((vContainer.getOver_h() == null) ? "0"
                            : vContainer.getOver_h());
                }
                break;
            case 21:
                try {
                    if (Rvalue.length() >= 4) {
                        vContainer.setOver_f(Integer.valueOf(Rvalue.substring(0, 4).trim())
                                        + "");
                    } else {
                        vContainer.setOver_f(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_f((vContainer.getOver_f() == null) ? "0"
                            : vContainer.getOver_f());
                }
                break;
            case 22:
                try {
                    if (Rvalue.length() >= 4) {
                        vContainer.setOver_a(Integer.valueOf(Rvalue.substring(0, 4).trim())
                                        + "");
                    } else {
                        vContainer.setOver_a(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_a((vContainer.getOver_a() == null) ? "0"
                            : vContainer.getOver_a());
                }
                break;
            case 23:
                try {
                    if (Rvalue.length() >= 4) {
                        vContainer.setOver_p(Integer.valueOf(Rvalue.substring(0, 4).trim())
                                        + "");
                    } else {
                        vContainer.setOver_p(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_p((vContainer.getOver_p() == null) ? "0"
                            : vContainer.getOver_p());
                }
                break;
            case 24:
                try {
                    if (Rvalue.length() >= 4) {
                        vContainer.setOver_s(Integer.valueOf(Rvalue.substring(0, 4).trim())
                                        + "");
                    } else {
                        vContainer.setOver_s(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_s((vContainer.getOver_s() == null) ? "0"
                            : vContainer.getOver_s());
                }
                break;
            case 25:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_sloth(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_sloth(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_sloth((vContainer.getOver_sloth() == null) ? "0"
                            : vContainer.getOver_sloth());
                }
                break;
            case 26:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_slotp(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_slotp(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_slotp((vContainer.getOver_slotp() == null) ? "0"
                            : vContainer.getOver_slotp());
                }
                break;
            case 27:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_slots(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_slots(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_slots((vContainer.getOver_slots() == null) ? "0"
                            : vContainer.getOver_slots());
                }
                break;
            case 28:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_slotf(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_slotf(Integer.valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_slotf((vContainer.getOver_slotf() == null) ? "0"
                            : vContainer.getOver_slotf());
                }
                break;
            case 29:
                try {
                    if (Rvalue.length() >= 2) {
                        vContainer.setOver_slota(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
                    } else {
                        vContainer.setOver_slota(Integer
                                .valueOf(Rvalue.trim()) + "");
                    }
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt + " - " + Messages.NOT_NUMBER);
                    vContainer.setOver_slota(
                            (vContainer.getOver_slota() == null) ? "0"
                                    : vContainer.getOver_slota());
                }
                break;
            case 30:
                if (Rvalue.length() >= 70) {
                    vContainer.setRemark(Rvalue.substring(0, 70));
                } else {
                    vContainer.setRemark(Rvalue);
                }
                break;
            case 31:
                if (Rvalue.length() >= 200) {
                    vContainer.setRemark2(Rvalue.substring(0, 200));
                } else {
                    vContainer.setRemark2(Rvalue);
                }
                break;
            case 32:
                if (Rvalue.length() >= 5) {
                    vContainer.setCod(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setCod(Rvalue.trim());
                }
                break;
            case 33:
                if (Rvalue.length() >= 20) {
                    vContainer.setCod_rsn(Rvalue.substring(0, 20).trim());
                } else {
                    vContainer.setCod_rsn(Rvalue.trim());
                }
                break;
            case 34:
                try {
                    if (Rvalue.length() < 6) {
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                                        + " - " + Messages.NOT_BAY_ROW_TIER);

                        Rvalue = Rvalue + "0000000";
                    }
                    Integer.valueOf(Rvalue.substring(0, 2));
                    vContainer.setPrebay(Rvalue.substring(0, 2).trim() + "");
                    Integer.valueOf(Rvalue.substring(2, 4));
                    vContainer.setPrerow(Rvalue.substring(2, 4).trim() + "");
                    Integer.valueOf(Rvalue.substring(4, 6));
                    vContainer.setPretier(Rvalue.substring(4, 6).trim() + "");
                    vContainer.setPre_position(vContainer.getPrebay()
                            + vContainer.getPrerow() + vContainer.getPretier());
                } catch (Exception e) {
                    statusLine.setErrorMessage(null, null);
                    statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                            + " - " + Messages.NOT_BAY_ROW_TIER);
                    vContainer.setPrebay(vContainer.getPrebay());
                    vContainer.setPrerow(vContainer.getPrerow());
                    vContainer.setPretier(vContainer.getPretier());
                    vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
                }
                break;
            case 35:
                if (Rvalue.length() >= 5) {
                    vContainer.setShift_port(Rvalue.substring(0, 5).trim());
                } else {
                    vContainer.setShift_port(Rvalue.trim());
                }
                break;
            case 36:
                if (Rvalue.length() >= 20) {
                    vContainer.setShift_rsn(Rvalue.substring(0, 20).trim());
                } else {
                    vContainer.setShift_rsn(Rvalue.trim());
                }
                break;
            case 37:
                if (Rvalue.length() >= 6) {
                    vContainer.setShift_acct(Rvalue.substring(0, 6).trim());
                } else {
                    vContainer.setShift_acct(Rvalue.trim());
                }
                break;
            case 38:
                if (Rvalue.length() >= 20) {
                    vContainer.setShift_resp(Rvalue.substring(0, 20).trim());
                } else {
                    vContainer.setShift_resp(Rvalue.trim());
                }
                break;
            case 39:
                if (Rvalue.length() >= 1) {
                    vContainer.setShift_type(Rvalue.substring(0, 1).trim());
                } else {
                    vContainer.setShift_type(Rvalue.trim());
                }
                break;
            case 40:
                if (Rvalue.length() >= 1) {
                    vContainer.setShift_loc(Rvalue.substring(0, 1).trim());
                } else {
                    vContainer.setShift_loc(Rvalue.trim());
                }
                break;
            case 41:
                if (Rvalue.length() >= 16) {
                    vContainer.setBl_no(Rvalue.substring(0, 16).trim());
                } else {
                    vContainer.setBl_no(Rvalue.trim());
                }
                break;
            case 42:
                if (Rvalue.length() >= 16) {
                    vContainer.setBook_no(Rvalue.substring(0, 16).trim());
                } else {
                    vContainer.setBook_no(Rvalue.trim());
                }
                break;
        }

        int Index = 0;
        try {
            // The row for the refresh and re-keying comes from the last selected element. If the
            // first element is not a row, the last selected cell's row and its number are used.
            Index = selection.get(selection.size() - 1).getSelectionIndex();
            VCntrTableLabelProvider.setnCount(Integer.valueOf(((TreeListRow) (Object) selection.get(0)).getCell(0).getValue()
                            + ""));
        } catch (Exception e) {

            ArrayList<TreeListCell> elements = selection.getCells();
            Index = elements.get(elements.size() - 1).getSelectionIndex();

            VCntrTableLabelProvider.setnCount(Integer.valueOf(table.getRows().get(Index).getCell(0).getValue()
                            + ""));
        }

        // The refresh runs with the counter set to that row's number.
        viewer.update(vContainer, null);

        boolean isCheck = false;
        // Re-keys as afterEdit does: a key already in the map turns the row red, and a free key
        // registers the row.
        TreeListRow row = table.getRows().get(Index);
        if (vContainer.getStatus().equals(CntrProperty.STATUS_STACK)) {
            if (bayplanDoc.getCntrs().containsKey(
                    vContainer.getContainer_no())) {
                for (int y = 1; y < row.getCells().size(); y++) {
                    row.getCell(y).setBackground(SharedColors.COLOR_RED);
                }
                statusLine.setErrorMessage(null, null);
                statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                        + " - " + Messages.SAVE_RED);
            } else {
                bayplanDoc.getCntrs().put(vContainer.getContainer_no(),
                        vContainer);
                isCheck = true;
            }
        } else {
            if (bayplanDoc.getCntrs().containsKey(
                    "" + vContainer.getBay() + vContainer.getRow()
                            + vContainer.getTier())) {
                for (int y = 1; y < row.getCells().size(); y++) {
                    row.getCell(y).setBackground(SharedColors.COLOR_RED);
                }
                statusLine.setErrorMessage(null, null);
                statusLine.setErrorMessage(this.imgError, this.sStatusTxt
                        + " - " + Messages.SAVE_RED);
            } else {
                bayplanDoc.getCntrs().put(
                        "" + vContainer.getBay() + vContainer.getRow()
                                + vContainer.getTier(), vContainer);
                isCheck = true;
            }
        }
        // Dirty mark and status cleanup happen only when the trimmed old and new text differ.
        if (!sbeforeEdit.trim().equals(Rvalue.trim())) {
            setContentChanged(true);

            if (vContainer.getStatus().equals(CntrProperty.STATUS_STACK)) {
                if (isCheck) {
                    bayplanDoc.getCntrs().put(vContainer.getContainer_no(),
                            vContainer);
                    statusLine.setErrorMessage(null, null);
                }
            } else {
                if (isCheck) {
                    bayplanDoc.getCntrs().put(
                            "" + vContainer.getBay() + vContainer.getRow()
                                    + vContainer.getTier(), vContainer);
                    statusLine.setErrorMessage(null, null);
                }
            }
        }
        // Focus goes back to the grid after the dialog action.
        viewer.getTable().setFocus();
        return isReplace;
    }

	// Replace All
	public boolean doReplaceAll(String Fproperty, String Fvalue, int findType, String Rproperty, String Rvalue, boolean isWhole) {
		// Scans every row. Each row whose Fproperty cell equals Fvalue, exactly when isWhole is
		// set and ignoring case otherwise, is selected and gets Rvalue in the Rproperty column.
		// Only row objects change, not map keys.
		boolean isReplace = true;
		int index = 0;
		// nTotal counts the rows the grid holds, so under a filter only the shown rows are
		// scanned.
		int nTotal = table.getRows().size(); // Search view total row count
		TreeListRow row = null;

		TreeListColumn[] tableColumns = table.getColumns().getSortedColumns();
		int FIndexColumn = -1;
		for (int x = 0; x < tableColumns.length; x++) {
			if (tableColumns[x].getText().equalsIgnoreCase(Fproperty)) {
				FIndexColumn = x;
				break;
			}
		}
		int RIndexColumn = -1;
		for (int x = 0; x < tableColumns.length; x++) {
			if (tableColumns[x].getText().equalsIgnoreCase(Rproperty)) {
				RIndexColumn = x;
				break;
			}
		}

		VContainer vContainer = null;
		String sbeforeEdit = "";

		// Clear the current cell selection
		ArrayList<TreeListCell> removeSelect = table.getSelectedElements().getCells();
		// Clears the current cell selection so that only matched rows end up selected.
		for (int x = 0; x < removeSelect.size(); x++) {
			removeSelect.get(x).setSelected(false);
		}

		for (int x = index; x < nTotal; x++) {
			row = table.getRows().get(x);
			vContainer = (VContainer) row.getData();

			if (isWhole) {
				// The comparison is on the whole cell text in both modes; isWhole only switches
				// case sensitivity.
				if (String.valueOf(row.getCell(FIndexColumn).getValue()).equals(Fvalue)) {
					for (int y = 0; y < tableColumns.length; y++) {
						row.getCell(y).setSelected(true);
					}
					// The value before the change is read per match, and the dirty check below
					// uses it.
					sbeforeEdit = row.getCell(RIndexColumn).getValue().toString();
					// the replaced column's index selects the container field
					switch (RIndexColumn) {
					case 1:
						if (Rvalue.length() >= 13) {
							vContainer.setContainer_no(Rvalue.substring(0, 13).trim());
						} else {
							vContainer.setContainer_no(Rvalue.trim());
						}
						break;
					case 2:
						try {
							if (Rvalue.length() < 6) {
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
								// Padding changes Rvalue itself, so later matches get the padded
								// text: "12" is "120000000" for every row after the first match.
								Rvalue += "0000000";
							}
							Integer.valueOf(Rvalue.substring(0, 2));
							vContainer.setBay(Rvalue.substring(0, 2).trim());
							Integer.valueOf(Rvalue.substring(2, 4));
							vContainer.setRow(Rvalue.substring(2, 4).trim());
							Integer.valueOf(Rvalue.substring(4, 6));
							vContainer.setTier(Rvalue.substring(4, 6).trim());
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							vContainer.setBay(vContainer.getBay());
							vContainer.setRow(vContainer.getRow());
							vContainer.setTier(vContainer.getTier());
							// A parse error returns false at once, and rows already replaced keep
							// their new values.
							return false;
						}
						break;
					case 3:
						if (Rvalue.length() >= 5) {
							vContainer.setOperator(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setOperator(Rvalue.trim());
						}
						break;
					case 4:
						String sztp = vContainer.getSztp();
						if (Rvalue.length() >= 4) {
							vContainer.setSztp(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setSztp(Rvalue.trim());
						}
						if (!vContainer.getSztp().equals(sztp)) {
							vContainer.setSztp_iso(SztpConverter.privateConversion(vContainer.getSztp(), ""));
							vContainer.setSize(SztpConverter.getHeight(vContainer.getSztp_iso()));
						}
						break;
					case 5:
						if (Rvalue.length() >= 1) {
							vContainer.setFe(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setFe(Rvalue.trim());
						}
						break;
					case 6:
						if (Rvalue.length() >= 2) {
							vContainer.setCargo_type(Rvalue.substring(0, 2).trim());
						} else {
							vContainer.setCargo_type(Rvalue.trim());
						}
						break;
					case 7:
						if (Rvalue.length() >= 5) {
							vContainer.setPor(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPor(Rvalue.trim());
						}
						break;
					case 8:
						if (Rvalue.length() >= 5) {
							vContainer.setPol(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPol(Rvalue.trim());
						}
						break;
					case 9:
						if (Rvalue.length() >= 5) {
							vContainer.setPod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPod(Rvalue.trim());
						}
						break;
					case 10:
						if (Rvalue.length() >= 5) {
							vContainer.setPod2(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPod2(Rvalue.trim());
						}
						break;
					case 11:
						if (Rvalue.length() >= 5) {
							vContainer.setFpod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setFpod(Rvalue.trim());
						}
						break;
					case 12:
						if (Rvalue.length() >= 5) {
							vContainer.setFdest(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setFdest(Rvalue.trim());
						}
						break;
					case 13:
						try {
							if (Rvalue.length() >= 5) {
								vContainer.setWeight(Float.valueOf(Rvalue.substring(0, 5).trim()));
							} else {
								vContainer.setWeight(Float.valueOf(Rvalue.trim()));
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_DECIMAL);
							vContainer.setWeight(vContainer.getWeight());
							return false;
						}
						break;
					case 14:
						if (Rvalue.length() >= 1) {
							vContainer.setWgtgroup(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setWgtgroup(Rvalue.trim());
						}
						break;
					case 15:
						if (Rvalue.length() >= 4) {
							vContainer.setImdg(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setImdg(Rvalue.trim());
						}
						break;
					case 16:
						if (Rvalue.length() >= 4) {
							vContainer.setUnno(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setUnno(Rvalue.trim());
						}
						break;
					case 17:
						if (Rvalue.length() >= 2) {
							vContainer.setDelivery(Rvalue.substring(0, 2).trim());
						} else {
							vContainer.setDelivery(Rvalue.trim());
						}
						break;
					case 18:
						if (Rvalue.length() >= 6) {
							vContainer.setTemp(Rvalue.substring(0, 6).trim());
						} else {
							vContainer.setTemp(Rvalue.trim());
						}
						break;
					case 19:
						if (Rvalue.length() < 4) {
							Rvalue += "    ";
						}
						if (Rvalue.length() <= 2) {
							vContainer.setHi1(Rvalue.trim());
						} else if (Rvalue.length() >= 4) {
							vContainer.setHi1(Rvalue.substring(0, 2).trim());
							vContainer.setHi2(Rvalue.substring(2, 4).trim());
						}
						break;
					case 20:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_h(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_h(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_h(vContainer.getOver_h() == null ? "0" : vContainer.getOver_h());
							return false;
						}
						break;
					case 21:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_f(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_f(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_f(vContainer.getOver_f() == null ? "0" : vContainer.getOver_f());
							return false;
						}
						break;
					case 22:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_a(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_a(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_a(vContainer.getOver_a() == null ? "0" : vContainer.getOver_a());
							return false;
						}
						break;
					case 23:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_p(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_p(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_p(vContainer.getOver_p() == null ? "0" : vContainer.getOver_p());
							return false;
						}
						break;
					case 24:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_s(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_s(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_s(vContainer.getOver_s() == null ? "0" : vContainer.getOver_s());
							return false;
						}
						break;
					case 25:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_sloth(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_sloth(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_sloth(vContainer.getOver_sloth() == null ? "0" : vContainer.getOver_sloth());
							return false;
						}
						break;
					case 26:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slotp(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slotp(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slotp(vContainer.getOver_slotp() == null ? "0" : vContainer.getOver_slotp());
							return false;
						}
						break;
					case 27:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slots(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slots(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slots(vContainer.getOver_slots() == null ? "0" : vContainer.getOver_slots());
							return false;
						}
						break;
					case 28:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slotf(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slotf(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slotf(vContainer.getOver_slotf() == null ? "0" : vContainer.getOver_slotf());
							return false;
						}
						break;
					case 29:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slota(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slota(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slota(vContainer.getOver_slota() == null ? "0" : vContainer.getOver_slota());
							return false;
						}
						break;
					case 30:
						if (Rvalue.length() >= 70) {
							vContainer.setRemark(Rvalue.substring(0, 70));
						} else {
							vContainer.setRemark(Rvalue);
						}
						break;
					case 31:
						if (Rvalue.length() >= 200) {
							vContainer.setRemark2(Rvalue.substring(0, 200));
						} else {
							vContainer.setRemark2(Rvalue);
						}
						break;
					case 32:
						if (Rvalue.length() >= 5) {
							vContainer.setCod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setCod(Rvalue.trim());
						}
						break;
					case 33:
						if (Rvalue.length() >= 20) {
							vContainer.setCod_rsn(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setCod_rsn(Rvalue.trim());
						}
						break;
					case 34:
						try {
							if (Rvalue.length() < 6) {
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
								Rvalue += "0000000";
							}
							Integer.valueOf(Rvalue.substring(0, 2));
							vContainer.setPrebay(Rvalue.substring(0, 2).trim());
							Integer.valueOf(Rvalue.substring(2, 4));
							vContainer.setPrerow(Rvalue.substring(2, 4).trim());
							Integer.valueOf(Rvalue.substring(4, 6));
							vContainer.setPretier(Rvalue.substring(4, 6).trim());
							vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							vContainer.setPrebay(vContainer.getPrebay());
							vContainer.setPrerow(vContainer.getPrerow());
							vContainer.setPretier(vContainer.getPretier());
							vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
							return false;
						}
						break;
					case 35:
						if (Rvalue.length() >= 5) {
							vContainer.setShift_port(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setShift_port(Rvalue.trim());
						}
						break;
					case 36:
						if (Rvalue.length() >= 20) {
							vContainer.setShift_rsn(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setShift_rsn(Rvalue.trim());
						}
						break;
					case 37:
						if (Rvalue.length() >= 6) {
							vContainer.setShift_acct(Rvalue.substring(0, 6).trim());
						} else {
							vContainer.setShift_acct(Rvalue.trim());
						}
						break;
					case 38:
						if (Rvalue.length() >= 20) {
							vContainer.setShift_resp(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setShift_resp(Rvalue.trim());
						}
						break;
					case 39:
						if (Rvalue.length() >= 1) {
							vContainer.setShift_type(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setShift_type(Rvalue.trim());
						}
						break;
					case 40:
						if (Rvalue.length() >= 1) {
							vContainer.setShift_loc(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setShift_loc(Rvalue.trim());
						}
						break;
					case 41:
						if (Rvalue.length() >= 16) {
							vContainer.setBl_no(Rvalue.substring(0, 16).trim());
						} else {
							vContainer.setBl_no(Rvalue.trim());
						}
						break;
					case 42:
						if (Rvalue.length() >= 16) {
							vContainer.setBook_no(Rvalue.substring(0, 16).trim());
						} else {
							vContainer.setBook_no(Rvalue.trim());
						}
						break;
					default:
						break;
					}
				}
			} else {
				// Same switch as above, used when the match ignores case.
				if (String.valueOf(row.getCell(FIndexColumn).getValue()).equalsIgnoreCase(Fvalue)) {
					for (int y = 0; y < tableColumns.length; y++) {
						row.getCell(y).setSelected(true);
					}
					sbeforeEdit = row.getCell(RIndexColumn).getValue().toString();
					switch (RIndexColumn) {
					case 1:
						if (Rvalue.length() >= 13) {
							vContainer.setContainer_no(Rvalue.substring(0, 13).trim());
						} else {
							vContainer.setContainer_no(Rvalue.trim());
						}
						break;
					case 2:
						try {
							if (Rvalue.length() < 6) {
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
								Rvalue += "0000000";
							}
							Integer.valueOf(Rvalue.substring(0, 2));
							vContainer.setBay(Rvalue.substring(0, 2).trim());
							Integer.valueOf(Rvalue.substring(2, 4));
							vContainer.setRow(Rvalue.substring(2, 4).trim());
							Integer.valueOf(Rvalue.substring(4, 6));
							vContainer.setTier(Rvalue.substring(4, 6).trim());
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							vContainer.setBay(vContainer.getBay());
							vContainer.setRow(vContainer.getRow());
							vContainer.setTier(vContainer.getTier());
							return false;
						}
						break;
					case 3:
						if (Rvalue.length() >= 5) {
							vContainer.setOperator(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setOperator(Rvalue.trim());
						}
						break;
					case 4:
						String sztp = vContainer.getSztp();
						if (Rvalue.length() >= 4) {
							vContainer.setSztp(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setSztp(Rvalue.trim());
						}
						if (!vContainer.getSztp().equals(sztp)) {
							vContainer.setSztp_iso(SztpConverter.privateConversion(vContainer.getSztp(), ""));
							vContainer.setSize(SztpConverter.getHeight(vContainer.getSztp_iso()));
						}
						break;
					case 5:
						if (Rvalue.length() >= 1) {
							vContainer.setFe(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setFe(Rvalue.trim());
						}
						break;
					case 6:
						if (Rvalue.length() >= 2) {
							vContainer.setCargo_type(Rvalue.substring(0, 2).trim());
						} else {
							vContainer.setCargo_type(Rvalue.trim());
						}
						break;
					case 7:
						if (Rvalue.length() >= 5) {
							vContainer.setPor(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPor(Rvalue.trim());
						}
						break;
					case 8:
						if (Rvalue.length() >= 5) {
							vContainer.setPol(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPol(Rvalue.trim());
						}
						break;
					case 9:
						if (Rvalue.length() >= 5) {
							vContainer.setPod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPod(Rvalue.trim());
						}
						break;
					case 10:
						if (Rvalue.length() >= 5) {
							vContainer.setPod2(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setPod2(Rvalue.trim());
						}
						break;
					case 11:
						if (Rvalue.length() >= 5) {
							vContainer.setFpod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setFpod(Rvalue.trim());
						}
						break;
					case 12:
						if (Rvalue.length() >= 5) {
							vContainer.setFdest(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setFdest(Rvalue.trim());
						}
						break;
					case 13:
						try {
							if (Rvalue.length() >= 5) {
								vContainer.setWeight(Float.valueOf(Rvalue.substring(0, 5).trim()));
							} else {
								vContainer.setWeight(Float.valueOf(Rvalue.trim()));
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_DECIMAL);
							vContainer.setWeight(vContainer.getWeight());
							return false;
						}
						break;
					case 14:
						if (Rvalue.length() >= 1) {
							vContainer.setWgtgroup(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setWgtgroup(Rvalue.trim());
						}
						break;
					case 15:
						if (Rvalue.length() >= 4) {
							vContainer.setImdg(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setImdg(Rvalue.trim());
						}
						break;
					case 16:
						if (Rvalue.length() >= 4) {
							vContainer.setUnno(Rvalue.substring(0, 4).trim());
						} else {
							vContainer.setUnno(Rvalue.trim());
						}
						break;
					case 17:
						if (Rvalue.length() >= 2) {
							vContainer.setDelivery(Rvalue.substring(0, 2).trim());
						} else {
							vContainer.setDelivery(Rvalue.trim());
						}
						break;
					case 18:
						if (Rvalue.length() >= 6) {
							vContainer.setTemp(Rvalue.substring(0, 6).trim());
						} else {
							vContainer.setTemp(Rvalue.trim());
						}
						break;
					case 19:
						if (Rvalue.length() < 4) {
							Rvalue += "    ";
						}
						if (Rvalue.length() <= 2) {
							vContainer.setHi1(Rvalue.trim());
						} else if (Rvalue.length() >= 4) {
							vContainer.setHi1(Rvalue.substring(0, 2).trim());
							vContainer.setHi2(Rvalue.substring(2, 4).trim());
						}
						break;
					case 20:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_h(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_h(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_h(vContainer.getOver_h() == null ? "0" : vContainer.getOver_h());
							return false;
						}
						break;
					case 21:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_f(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_f(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_f(vContainer.getOver_f() == null ? "0" : vContainer.getOver_f());
							return false;
						}
						break;
					case 22:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_a(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_a(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_a(vContainer.getOver_a() == null ? "0" : vContainer.getOver_a());
							return false;
						}
						break;
					case 23:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_p(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_p(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_p(vContainer.getOver_p() == null ? "0" : vContainer.getOver_p());
							return false;
						}
						break;
					case 24:
						try {
							if (Rvalue.length() >= 4) {
								vContainer.setOver_s(Integer.valueOf(Rvalue.substring(0, 4).trim()) + "");
							} else {
								vContainer.setOver_s(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_s(vContainer.getOver_s() == null ? "0" : vContainer.getOver_s());
							return false;
						}
						break;
					case 25:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_sloth(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_sloth(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_sloth(vContainer.getOver_sloth() == null ? "0" : vContainer.getOver_sloth());
							return false;
						}
						break;
					case 26:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slotp(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slotp(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slotp(vContainer.getOver_slotp() == null ? "0" : vContainer.getOver_slotp());
							return false;
						}
						break;
					case 27:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slots(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slots(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slots(vContainer.getOver_slots() == null ? "0" : vContainer.getOver_slots());
							return false;
						}
						break;
					case 28:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slotf(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slotf(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slotf(vContainer.getOver_slotf() == null ? "0" : vContainer.getOver_slotf());
							return false;
						}
						break;
					case 29:
						try {
							if (Rvalue.length() >= 2) {
								vContainer.setOver_slota(Integer.valueOf(Rvalue.substring(0, 2).trim()) + "");
							} else {
								vContainer.setOver_slota(Integer.valueOf(Rvalue.trim()) + "");
							}
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_NUMBER);
							vContainer.setOver_slota(vContainer.getOver_slota() == null ? "0" : vContainer.getOver_slota());
							return false;
						}
						break;
					case 30:
						if (Rvalue.length() >= 70) {
							vContainer.setRemark(Rvalue.substring(0, 70));
						} else {
							vContainer.setRemark(Rvalue);
						}
						break;
					case 31:
						if (Rvalue.length() >= 200) {
							vContainer.setRemark2(Rvalue.substring(0, 200));
						} else {
							vContainer.setRemark2(Rvalue);
						}
						break;
					case 32:
						if (Rvalue.length() >= 5) {
							vContainer.setCod(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setCod(Rvalue.trim());
						}
						break;
					case 33:
						if (Rvalue.length() >= 20) {
							vContainer.setCod_rsn(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setCod_rsn(Rvalue.trim());
						}
						break;
					case 34:
						try {
							if (Rvalue.length() < 6) {
								statusLine.setErrorMessage(null, null);
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
								Rvalue += "0000000";
							}
							Integer.valueOf(Rvalue.substring(0, 2));
							vContainer.setPrebay(Rvalue.substring(0, 2).trim());
							Integer.valueOf(Rvalue.substring(2, 4));
							vContainer.setPrerow(Rvalue.substring(2, 4).trim());
							Integer.valueOf(Rvalue.substring(4, 6));
							vContainer.setPretier(Rvalue.substring(4, 6).trim());
							vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
						} catch (Exception e) {
							statusLine.setErrorMessage(null, null);
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.NOT_BAY_ROW_TIER);
							vContainer.setPrebay(vContainer.getPrebay());
							vContainer.setPrerow(vContainer.getPrerow());
							vContainer.setPretier(vContainer.getPretier());
							vContainer.setPre_position(vContainer.getPrebay() + vContainer.getPrerow() + vContainer.getPretier());
							return false;
						}
						break;
					case 35:
						if (Rvalue.length() >= 5) {
							vContainer.setShift_port(Rvalue.substring(0, 5).trim());
						} else {
							vContainer.setShift_port(Rvalue.trim());
						}
						break;
					case 36:
						if (Rvalue.length() >= 20) {
							vContainer.setShift_rsn(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setShift_rsn(Rvalue.trim());
						}
						break;
					case 37:
						if (Rvalue.length() >= 6) {
							vContainer.setShift_acct(Rvalue.substring(0, 6).trim());
						} else {
							vContainer.setShift_acct(Rvalue.trim());
						}
						break;
					case 38:
						if (Rvalue.length() >= 20) {
							vContainer.setShift_resp(Rvalue.substring(0, 20).trim());
						} else {
							vContainer.setShift_resp(Rvalue.trim());
						}
						break;
					case 39:
						if (Rvalue.length() >= 1) {
							vContainer.setShift_type(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setShift_type(Rvalue.trim());
						}
						break;
					case 40:
						if (Rvalue.length() >= 1) {
							vContainer.setShift_loc(Rvalue.substring(0, 1).trim());
						} else {
							vContainer.setShift_loc(Rvalue.trim());
						}
						break;
					case 41:
						if (Rvalue.length() >= 16) {
							vContainer.setBl_no(Rvalue.substring(0, 16).trim());
						} else {
							vContainer.setBl_no(Rvalue.trim());
						}
						break;
					case 42:
						if (Rvalue.length() >= 16) {
							vContainer.setBook_no(Rvalue.substring(0, 16).trim());
						} else {
							vContainer.setBook_no(Rvalue.trim());
						}
						break;
					default:
						break;
					}
				}
			}
			// Runs for every row, matched or not: each row is refreshed with its own number set
			// first.
			VCntrTableLabelProvider.setnCount(Integer.valueOf(String.valueOf(row.getCell(0).getValue())));
			viewer.update(vContainer, null);
			// Dirty when the last captured before-value differs from Rvalue.
			if (!sbeforeEdit.trim().equals(Rvalue.trim())) {
				setContentChanged(true);
			}
		}
		// Ends scrolled to the last row scanned, which is the grid's last row.
		if (row != null) {
			table.scrollIntoView(row);
		}
		viewer.getTable().setFocus();
		return isReplace;
	}



	/**
 * doFind. <br>
 * 입력조건으로 조회를 한다.<br>
 *
 * @param property 조회할 컬럼명
 * @param value 조회값
 * @param findType 0 : 현재 선택 해제 후 이후부터, 1 : 현재 선택 이후부터, 2 : 처음부터 전체
 * @param isCase 대소문자 구분일 경우 true
 * @param isWhole 전체문구 포함일 경우 true
 * @return 코드가 발견된 경우 true
 */

	public boolean doFind(String property, String value, int findType, boolean isCase, boolean isWhole){

		// Finds rows whose cell in the named column equals value, selects and scrolls to them.
		// Returns true when at least one row matched.
		boolean isFound = false;
		int nTotal = table.getRows().size();
		TreeListRow row = null;
		int nPoint = -1;
		TreeListColumn[] tableColumns = table.getColumns().getSortedColumns();
		int IndexColumn = -1;
		// The column is found by header text as in doReplace, and its display position is used as
		// the cell index.
		for(int x = 0; x < tableColumns.length; x++)
		{
			if(tableColumns[x].getText().equalsIgnoreCase(property)){
				IndexColumn = x;
				break;

			}
		}
		//속성별 일치검색
		if(findType == 0){
			// Type 0 clears the selection, remembering the row of the last selected element, then
			// searches from that row plus nFindCount.
			int index = 0;
			// 현재 선택된 행 검색
			if(table.isShowGroupbox() == false)
			{
				ArrayList<TreeListCell> removeSelect = table.getSelectedElements().getCells();
				for(int x = 0; x < removeSelect.size(); x++)
				{
					index = removeSelect.get(x).getSelectionIndex();
					removeSelect.get(x).setSelected(false);
				}
			}
			else
			{
				TreeListElementCollection removeSelect = table.getSelectedElements();
				for(int x = 0; x < removeSelect.size(); x++)
				{
					index = removeSelect.get(x).getSelectionIndex();
					removeSelect.get(x).setSelected(false);
					table.getRows().get(index).setSelected(false);
				}
			}
			// 현재 행 이후부터 검색한다.
			for (int x = index + nFindCount; x < nTotal; x++) {
				// A hit on row 7 sets nFindCount to 1, so the next call starts at row 8. A key
				// press or selection change in between resets the offset to 0 and restarts at the
				// selected row.
				row = table.getRows().get(x);
				// 전체문구 포함 여부가 check된 경우
				if (isWhole) {
					if (String.valueOf(row.getCell(IndexColumn).getValue())
							.equals(value)) {
						for(int y = 0; y < tableColumns.length; y++){
							row.getCell(y).setSelected(true);
						}
						// Scrolls to the row five above the match so there is context above it: a
						// hit on row 12 scrolls row 7 into view, and a hit on row 3 scrolls to row
						// 0.
						nPoint = row.getSelectionIndex() - 5;
						if(nPoint < 0)
							table.scrollIntoView(table.getRows().get(0));
						else
							table.scrollIntoView(table.getRows().get(nPoint));

						nFindCount = 1;
						isFound = true;
						break;
					}
				} else {	// Case insensitive
					if (String.valueOf(row.getCell(IndexColumn).getValue())
							.equalsIgnoreCase(value)) {
						for(int y = 0; y < tableColumns.length; y++){
							row.getCell(y).setSelected(true);
						}

						nPoint = row.getSelectionIndex() - 5;
						if(nPoint < 0)
							table.scrollIntoView(table.getRows().get(0));
						else
							table.scrollIntoView(table.getRows().get(nPoint));

						nFindCount = 1;
						isFound = true;
						break;
					}
				}
			}
		}
		else if(findType == 1) {
			// Type 1 keeps the selection and starts after the last selected row, so earlier
			// selections stay highlighted.
			try {
				int index = 0;
				// 현재 선택된 Row Get
				if(table.isShowGroupbox() == false)
				{
					ArrayList<TreeListCell> removeSelect = table.getSelectedElements().getCells();
					for(int x = 0; x < removeSelect.size(); x++)
					{
						index = removeSelect.get(x).getSelectionIndex();
					}
				}
				else
				{
					index = table.getSelectedElements().get(table.getSelectedElements().size() - 1).getSelectionIndex();
				}

				// 현재선택 이후부터 검색한다.
				for (int x = index + nFindCount; x < nTotal; x++) {
					// Stops at the first hit, as type 0 does.
					row = table.getRows().get(x);
					// 전체문구 포함여부가 체크된 경우
					if (isWhole) {
						if (String.valueOf(row.getCell(IndexColumn).getValue())
								.equals(value)) {
							for(int y =0 ; y < tableColumns.length; y++){
								row.getCell(y).setSelected(true);
							}
							nPoint = row.getSelectionIndex() - 5;
							if(nPoint < 0)
								table.scrollIntoView(table.getRows().get(0));
							else
								table.scrollIntoView(table.getRows().get(nPoint));

							nFindCount = 1;
							isFound = true;
							break;
						}
					}
					// Case Insensitive
					else {
						if (String.valueOf(row.getCell(IndexColumn).getValue())
								.equalsIgnoreCase(value)) {
							for(int y =0 ; y < tableColumns.length; y++){
								row.getCell(y).setSelected(true);
							}
							nPoint = row.getSelectionIndex() - 5;
							if(nPoint < 0)
								table.scrollIntoView(table.getRows().get(0));
							else
								table.scrollIntoView(table.getRows().get(nPoint));

							nFindCount = 1;
							isFound = true;
							break;
						}
					}
				}
			} catch (Exception e) {
				log.error(e);
				return false;
			}
		}
		else if(findType == 2)
		{
			// Type 2 clears the selection, then selects every match from the top, scrolling to
			// each in turn and ending at the last.
			try {
				int index = 0;
				// 현재 선택을 해제한다.
				if(table.isShowGroupbox() == false)
				{
					ArrayList<TreeListCell> removeSelect = table.getSelectedElements().getCells();
					for(int x = 0; x < removeSelect.size(); x++)
					{
						removeSelect.get(x).setSelected(false);
					}
				}
				else
				{
					// In group-box mode only the first selected element is cleared.
					table.getSelectedElements().get(0).setSelected(false);
				}

				// 처음부터 일치하는 모든 행을 검색한다.
				for (int x = index; x < nTotal; x++) {
					row = table.getRows().get(x);
					// 전체문구 포함여부가 체크된 경우
					if (isWhole) {
						if (String.valueOf(row.getCell(IndexColumn).getValue())
								.equals(value)) {
							for(int y =0 ; y < tableColumns.length; y++){
								row.getCell(y).setSelected(true);
							}
							table.scrollIntoView(row);
							isFound = true;
						}
					}
					// Case Insensitive
					else {
						if (String.valueOf(row.getCell(IndexColumn).getValue())
								.equalsIgnoreCase(value)) {
							for(int y =0 ; y < tableColumns.length; y++){
								row.getCell(y).setSelected(true);
							}
							table.scrollIntoView(row);
							isFound = true;
						}
					}
				}

			} catch (Exception e) {
				log.error(e);
				return false;
			}
		}
		// Focus goes back to the grid so the highlighted matches can be acted on at once.
		viewer.getTable().setFocus();
		 return isFound;
	}

	/**
 * getVsl. <br>
 *
 * @param None
 * @return vsl
 * @throws None
 */
public VslSchedule getVsl() {
		return vsl;
	}

	/**
 * setVsl. <br>
 *
 * @param vsl VslSchedule
 * @return None
 * @throws None
 */
public void setVsl(VslSchedule vsl) {
		this.vsl = vsl;
	}

	/**
 * getMergeDoc. <br>
 * TreeListTableViewer의 Database처럼 업데이트 된 session값을 실제 전송용 연산을 수행한다.
 *
 * @param None
 * @return bayplanDoc
 * @throws None
 */
public BayplanDoc getMergeDoc(){
		//1.처리내역을 입력한다.
		statusLine.setErrorMessage(null, null);
		// Rebuilds the map from all rows in table order, without filter handling or prompts. A
		// repeated key paints the later row red and leaves it out: two rows with the same
		// container number keep only the first.
		statusLine.setMessage(imgFile, sStatusTxt);

		// 전송용 LinkedHashMap을 가져온다.(ContainerNo, VContainer)
		LinkedHashMap saveMap = bayplanDoc.getCntrs();
		// TreeListTableViewer 의 RowCount를 구한다.
		int Total = table.getRows().size();

		TreeListRow row = null;
		VContainer conBox = null;
		// Setup Map에 누적되면 안되므로 초기화를 한다.
		saveMap.clear();
		// Row positions follow the grid as it is now, so a filter limits the rows collected.
		for(int x = 0; x < Total; x++){
			row = table.getRows().get(x);
			conBox = (VContainer)row.getData();

			// 적재상태 이면...
			if(conBox.getStatus().startsWith(CntrProperty.STATUS_STACK)){
				//1.Error인 경우 적용 불가...
				if(saveMap.containsKey(conBox.getContainer_no())){
					for(int y = 1; y < row.getCells().size(); y++) {
						row.getCell(y).setBackground(SharedColors.COLOR_RED);
					}

					//Wrong 처리한다.
					statusLine.setErrorMessage(null, null);
					statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);
				}
				else
					saveMap.put(conBox.getContainer_no(), conBox);
			}
			else
			{
				//2.Error인 경우 적용 불가...
				if(saveMap.containsKey(String.valueOf(conBox.getBay()) + conBox.getRow() + conBox.getTier())){

					for(int y = 1; y < row.getCells().size(); y++) {
						row.getCell(y).setBackground(SharedColors.COLOR_RED);
					}

					//Wrong 처리한다.
					statusLine.setErrorMessage(null, null);
					statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);
				}
				else
					saveMap.put(String.valueOf(conBox.getBay()) + conBox.getRow() + conBox.getTier(), conBox);
			}
		}

		// run된 드랍, 로드 Index는 다시 초기화 한다.
		VCntrTableLabelProvider.setnCount(1);
		// The document returned is the same object, now holding the rebuilt map.
		return bayplanDoc;
	}

	/**
 * doPageMove. <br>
 * 한 화면 단위로 위/아래로 스크롤한다.
 *
 * @param pageType SWT.PAGE_UP 또는 SWT.PAGE_DOWN
 */
private void doPageMove(int pageType){
		// Scrolls by a screen less three rows of overlap, clamped at both ends. It does nothing
		// when the vertical scrollbar is hidden.
		try {
			ArrayList<TreeListRow> rowItems = table.getRows().getAll();
			int nCurrentRow = 0;
			int nViewTotalRow = 0;
			int nNextRow = 0;

			switch(pageType){
				case SWT.PAGE_UP:
					if(table.getVScroll().isVisible() == true){
						// Example: an offset of 230 px, 23 px rows and a 460 px grid give current
						// row 10 and 20 visible rows, so page up targets 10 − 20 + 3 = −7, clamped
						// to row 0.
						nCurrentRow = table.getVScroll().getSelection()/rowItems.get(0).getHeight();
						nViewTotalRow = table.getBounds().height/rowItems.get(0).getHeight();
						nNextRow = (nCurrentRow - nViewTotalRow + 3);
						if(nNextRow < 0)
							table.scrollIntoView(rowItems.get(0));
						else
							table.scrollIntoView(rowItems.get(nNextRow));
					}
					break;
				case SWT.PAGE_DOWN:
					if(table.getVScroll().isVisible() == true){
						nCurrentRow = table.getVScroll().getSelection()/rowItems.get(0).getHeight();
						nViewTotalRow = table.getBounds().height/rowItems.get(0).getHeight();
						// With the same numbers, page down targets 10 + 20 − 3 = 27, or the last
						// row when the grid is shorter.
						nNextRow = (nCurrentRow + nViewTotalRow - 3);
						if(nNextRow < (rowItems.size() - 1))
							table.scrollIntoView(rowItems.get(nNextRow));
						else
							table.scrollIntoView(rowItems.get(rowItems.size() - 1));
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			// Failures, such as an empty grid, are only logged.
			log.error(e);
		}
	}

	/**
 * unGroupBoxSelectdRow. <br>
 *
 * @param first
 * @return None
 * @throws None
 */
private void unGroupBoxSelectdRow(int first){

		// Collects the distinct selected rows, deselects them and clears oFocusRow. It then
		// selects row first alone: every cell outside group-box mode, and the row itself inside
		// it.
		ArrayList<Integer> oSelectdNum = new ArrayList<Integer>();

		TreeListElementCollection selection = table.getSelectedElements();
		for(int x = 0; x < selection.size(); x++)
		{
			if(!oSelectdNum.contains(selection.get(x).getSelectionIndex()))
				oSelectdNum.add(selection.get(x).getSelectionIndex());
		}

		// Ctrl-picked rows are dropped, so copying goes back to the cell selection.
		oFocusRow.clear();

		for(int x = 0; x < oSelectdNum.size(); x++)
		{
			for(int y = 0; y < table.getRows().get(x).getCells().size(); y++)
				table.getRows().get(oSelectdNum.get(x)).getCell(y).setSelected(false);
		}

		if(table.isShowGroupbox() == false)
		{
			for(int y = 0; y < table.getRows().get(first).getCells().size(); y++)
				table.getRows().get(first).getCell(y).setSelected(true);
		}
		else
		{
			// In group-box mode the row itself is selected rather than its cells.
			table.getRows().get(first).setSelected(true);
		}

	}

	/**
 * getoRedConBox. <br>
 *
 * @param None
 * @return oRedConBox
 * @throws None
 */
public List<VContainer> getoRedConBox() {
		// Returns the list tempDupKey fills.
		return oRedConBox;
	}
}
