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
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Grid view of the containers in one bay plan document. Column 0 selects rows, and Ctrl-click
 * keeps several rows selected.
 */
public class BayPlanView extends AbstractParentView implements IDoubleClickListener, ISelectionChangedListener, ColumnMoveListener, EditorKeyListener {

	private static Logger log = Logger.getLogger(BayPlanView.class);

	/**
	 * The ID of the view.
	 */
	public final static String ID = "com.evratia.client.ceditor.ui.view.BayPlanView";

	/**
	 * The title of the view.
	 */
	public final static String HEAD = "Bay Plan";

	private boolean isContentChanged = false;

	private TreeListTableViewer viewer;

	private BayplanDoc bayplanDoc;
	private VslSchedule vsl;

	private String fileName;
	private String filePath;

	private boolean isFile = true;

	private IAction fixAction = null;

	private IAction GroupboxAction = null;
	private IAction addAction = null;
	private IAction delAction = null;
	private IAction FilterAction = null;
	private IAction PgUpAction = null;
	private IAction PgDnAction = null;

	private Action SelectdSaveAs = null;

	/**
	 * Taken once, when the view object is built.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	private TreeListCell beforeCell = null;

	private IStatusLineManager statusLine = null;

	private String sStatusTxt = "";

	private Image imgError = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/errorstate.gif");
	private Image imgFile = null;

	private TreeListView table = null;

	private List<VContainer> oRedConBox = new ArrayList<VContainer>();
	private boolean isSaveCheck = true;
	private boolean isFilter = false;

	private int nFindCount = 0;

	private boolean isCTRL = false;
	private boolean isDupCheckd = false;

	private List<Integer> oFocusRow = new ArrayList<Integer>();

	private int nDupCount = 0;

	private Action exportExcelAction;

	@Override
	public void createPartControl(Composite parent) {
		// TABLE CREATE
		viewer = new TreeListTableViewer(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		// Hash lookup maps elements to rows, so the elements need stable equals and hashCode.
		viewer.setUseHashlookup(true);
		table = viewer.getTable();
		table.setTreeMode(false);
		table.setShowColumnHeader(true);
		table.setSelectionType(SelectionType.Cell);
		// Column 0 stays fixed while scrolling. It is the column that selects a whole row when
		// clicked.
		table.setFixedColumnCount(1);
		table.setShowGroupbox(false);
		table.setAllowEdit(true);
		table.setAlternateBackcolor(true);
		table.setRenderer(new VistaTreeListRenderer());
		// F2 opens the cell editor as well as the default keys.
		table.addEditorOpenKeyCode(SWT.F2);

		// Key Down Event
		table.addEditorKeyListener(this);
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
			@Override
			public void widgetDisposed(DisposeEvent e) {
				try {
					// Asks whether to save before the table goes away. Errors are only logged, so
					// disposal goes on.
					if (isSaveCheckd()) {
						if (MessageHandler.openMessageBtnEvent(window, Messages.CEDITOR_HEAD + " -  Save Bayplan",
								"[ " + getPartName() + " ] - " + Messages.CHANGES_SAVE, "CONFIRM")) {
							SaveTempAction saveTempAction = new SaveTempAction(window);

							// Passes true only when the document already has a file path.
							if (bayplanDoc.getFilePath() == null) {
								saveTempAction.run(false, bayplanDoc);
							} else {
								saveTempAction.run(true, bayplanDoc);
							}
						}

					}
					// Cleared after the prompt whether or not the user chose to save.
					isSaveCheck = false;
				} catch (Exception eLog) {
					log.error(eLog);
				}
			}
		});

		table.setRowHeight(23);
		table.setFont(SharedColors.SYSTEM_FONT_8);

		// Selection Event
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Only a plain Ctrl press counts, because the mask must equal SWT.CTRL. Ctrl
					// with Shift or Alt does not.
					if (e.stateMask == SWT.CTRL) {
						isCTRL = true;
					} else {
						isCTRL = false;
					}

					displayContentDescription();

					// Group export is offered only while at least one column is in the group box.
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

					TreeListElementCollection selection = table.getSelectedElements();

					for (TreeListCell element : selection.getCells()) {
						if (element.getParentColumn() == null) {
							return;
						}

						// a click on the first column selects the whole row
						if (element.getParentColumn().getIndex() == 0) {
							// The first cell is cleared before the loop so that every cell of the
							// row ends up selected.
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
					int nSelectd = -1;
					int nCurrentRow = 0;
					Point pt = new Point(e.x, e.y);
					Rectangle rect = null;
					ArrayList<TreeListRow> listRows = table.getRows().getAll();

					if (table.getVScroll().isVisible()) {
						// Converts the scroll offset into the index of the top visible row,
						// assuming every row is as tall as the first (23 px, set above). For
						// example, an offset of 230 gives row 10. An empty table makes get(0)
						// throw, and the catch below logs it.
						nCurrentRow = table.getVScroll().getSelection() / listRows.get(0).getHeight();
					}

					for (int x = nCurrentRow; x < listRows.size(); x++) {
						rect = listRows.get(x).getBounds();

						// A row without bounds ends the handler and leaves the selection as the
						// table set it.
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

					// A Ctrl-click on a row that is already remembered clears that whole row. When
					// no row was hit, nSelectd stays -1.
					if (isCTRL && oFocusRow.contains(nSelectd)) {
						// The cast makes List.remove(Object) remove the row number itself, not the
						// element at that position.
						oFocusRow.remove((Integer) nSelectd);

						for (int y = 0; y < listRows.get(nSelectd).getCells().size(); y++) {
							listRows.get(nSelectd).getCell(y).setSelected(false);
						}
					}

					for (TreeListCell element : selection.getCells()) {
						if (element.getParentColumn() == null) {
							return;
						}

						for (int x = 0; x < selection.size(); x++) {
							if (!oFocusRow.contains(selection.get(x).getSelectionIndex())) {
								oFocusRow.add(selection.get(x).getSelectionIndex());
							}
						}

						// Without Ctrl the remembered rows are dropped, so only the table's own
						// selection stays.
						if (!isCTRL) {
							oFocusRow.clear();
						}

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
				// In SWT a negative count means the wheel turned down. Each notch moves one row.
				if (event.count < 0) {
					System.out.println("Down");
					if (table.getVScroll().isVisible()) {
						int nCurrentRow = table.getVScroll().getSelection() / rowItems.get(0).getHeight(); // 현재 top row
						int nViewTotalRow = 1; // 한번에 이동할 row 개수

						int nNextRow = nCurrentRow + nViewTotalRow;
						// Keeps the target inside the table, so the last row is used at the end.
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
						// Keeps the target at or above row 0 at the top.
						if (nNextRow < 0) {
							table.scrollIntoView(rowItems.get(0));
						} else {
							table.scrollIntoView(rowItems.get(nNextRow));
						}
					}
				}
			}
		});

		setEditorListener();

		setColumes();

		// SET TABLE CONTENT
		viewer.setContentProvider(CntrTable.getContentProvider());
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
		// The menu is emptied each time it opens, so the listener must add its items again every
		// time.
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
		// Registering the menu lets other plug-ins add entries to it.
		getSite().registerContextMenu(menuMgr, viewer);

		makeActions();
		contributeToActionBars();

		setSelectionListner(parent);
	}

	/**
	 * Builds one grid column per entry in CntrColumns, in that order.
	 */
	private void setColumes() {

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

			// Column 0 cannot be moved, edited or resized, so it stays the fixed first column.
			if (x == 0) {
				colName.setAllowReorder(false);
				colName.setAllowEdit(false);
				colName.setAllowResize(false);
			} else {
				colName.setAllowReorder(true);
				colName.setAllowEdit(true);
				colName.setAllowResize(true);
			}

			// Any alignment other than LEFT or CENTER, including -1, is shown right-aligned.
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
	 * Shows a new document and sets the part name and the status line from its file name.
	 */
	public void setBayplanDoc(final BayplanDoc bayPlanDoc) {
		// syncExec runs the update on the UI thread and blocks the caller until it finishes, so
		// this can be called from any thread.
		table.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				bayplanDoc = bayPlanDoc;

				LinkedHashMap<String, VContainer> cntrs = bayPlanDoc.getCntrs();

				vsl = bayplanDoc.getVslSchedule();
				fileName = bayPlanDoc.getFileName();
				filePath = bayPlanDoc.getFilePath();

				setPartName(fileName);

				// This must come before setInput, which labels the new rows.
				VCntrTableLabelProvider.setnCount(1);
				// TABLE INPUT PROC
				viewer.setInput(cntrs);

				displayContentDescription();

				// Without a file name the status line is not touched and keeps its earlier text.
				if (bayPlanDoc.getFileName() == null) {
					return;
				}

				statusLine = ((IViewSite) getSite()).getActionBars().getStatusLineManager();

				// The check ignores case and looks at the ending only, without a dot. Any name
				// that matches none of the endings is shown as a database source.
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
}
