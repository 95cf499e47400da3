/*
 * Builds the restriction and option editor for one sMdlVerId and port. It has four editable Nebula
 * grids (bay, position, bay range per POD, working max tier per POD) and a block of option
 * controls. setInput must run first: it stores sMdlVerId and sPort, clears the grids, fills them
 * from ModelManagerServer and then fills the option controls. Cells are edited through temporary
 * in-place Text or Combo editors, and rows are added or removed with toolbar buttons. The save
 * button reads every grid row back, stops if any cell is blank, sends clear requests for every
 * group, then sends one create request per row plus the options.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.common.Activator;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayListDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayPodListDomain;
import com.evratia.server.opti.domain.ModelRestrictionOptionListDomain;
import com.evratia.server.opti.domain.ModelRestrictionPsnListDomain;
import com.evratia.server.opti.domain.ModelRestrictionTierPodListDomain;
import com.evratia.server.opti.domain.ModelTargetListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * SWT composite that owns the four grid viewers and the option controls. Its instance state (map,
 * sPort, the controls) and the static sMdlVerId link setInput, the load helpers, the cell editors
 * and SaveOption.
 */
public class PlanningOptionComposite extends Composite {
	/**
	 * Shared by every instance; only SaveOption's error path writes to it.
	 */
	private static Logger log = Logger.getLogger(PlanningOptionComposite.class);

	/**
	 * Created on the display of the calling thread, so the composite must be constructed on the UI
	 * thread. The dispose listener registered in the constructor releases it.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * One-digit field beside the "Working Max tier in POL" checkbox; SaveOption sends its text as
	 * wrkMaxTr and loadDB_operation fills it from getWrkMaxTr.
	 */
	private Text text_WorkMax = null;
	/**
	 * Has no verify listener or text limit, so SaveOption sends whatever text it holds as
	 * maxTrInHld.
	 */
	private Text text_max20 = null;
	private Button ckbtn_WorkingMaxTier = null;
	/**
	 * Editable combo with the items IMO, Panama and Suez. loadDB_operation fills it through
	 * comboValue, and SaveOption sends only the first character of its trimmed text.
	 */
	private Combo combo_visApp = null;
	/**
	 * Bay restriction grid with four columns: POD, Bay, Side, Deck. Its rows are read back by
	 * index in SaveOption, so column order here and there must match.
	 */
	private GridTableViewer gridTableViewer_rstr_bay = null;
	/**
	 * Position restriction grid with two columns: POD and Position.
	 */
	private GridTableViewer gridTableViewer_rstr_psn = null;
	/**
	 * Bay range per POD grid with three columns: From, To, POD.
	 */
	private GridTableViewer gridTableViewer_rstr_bay_pod = null;
	/**
	 * Working max tier per POD grid with two columns: Tier and POD.
	 */
	private GridTableViewer gridTableViewer_rstr_tr_pod = null;
	/**
	 * Set by the add buttons of the bay-per-POD and tier-per-POD grids, so it holds whichever row
	 * was added last by either of them. The other two add buttons use a local variable instead.
	 */
	private GridItem addItem = null;
	/**
	 * Request parameters shared by the four load helpers, loadDB_operation and SaveOption. Only
	 * SaveOption clears it, so keys it writes stay in the map for later load requests.
	 * SelectPortCode builds its own map instead.
	 */
	private HashMap<String, Object> map = new HashMap<String, Object>();
	/**
	 * Captured once at construction and used as the parent window for error messages from the load
	 * helpers and SaveOption.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * One renderer instance is shared by the headers of every column in all four grids.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	/**
	 * One renderer instance is shared by the cells of every column in all four grids.
	 */
	private CellRenderer cellRenderer = new CellRenderer();
	private CreateModelView modelView = null;
	/**
	 * Static, so the value stored by the latest setInput call on any instance is what every
	 * instance sends. The static SelectPortCode reads it too.
	 */
	private static  String sMdlVerId="";
	/**
	 * Port code from the last setInput; sent as plnPolCd by every load and by SaveOption.
	 */
	private String sPort = "";

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 * @param createModelView
	 */
	public PlanningOptionComposite(Composite parent, int style, CreateModelView createModelView) {
		super(parent, style);
		// Ties the toolkit's lifetime to this composite, so the toolkit is released when the
		// composite is disposed.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		// Nine columns filled left to right. The many text-less Labels below only occupy cells so
		// the following widgets land in the intended columns; adding or removing one shifts every
		// later widget.
		GridLayout gridLayout = new GridLayout(9, false);
		this.setLayout(gridLayout);
		modelView = createModelView;

		// Title
		Label lblNewLabel_1 = new Label(this, SWT.NONE);
		// The title image spans three columns and two rows, so the rows below it start further
		// right.
		lblNewLabel_1.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 3, 2));
		lblNewLabel_1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_Working_restrictiion.png"));
		lblNewLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		lblNewLabel_1.setForeground(ResourceManager.getColor(0, 0, 0));
		lblNewLabel_1.setAlignment(SWT.CENTER);

		ToolBar toolBar_Save = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar_Save.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 5, 1));
		toolkit.adapt(toolBar_Save);
		toolkit.paintBordersFor(toolBar_Save);

		ToolItem Item_save = new ToolItem(toolBar_Save, SWT.NONE);
		// Saving runs synchronously on the UI thread and makes several server calls in sequence.
		Item_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SaveOption();
			}
		});
		Item_save.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/BT_save.png"));

		new Label(this, SWT.NONE);

		new Label(this, SWT.NONE);
		this.setEnabled(true);

		ToolBar toolBar_rstr_bay = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar_rstr_bay.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(toolBar_rstr_bay);
		toolkit.paintBordersFor(toolBar_rstr_bay);

		ToolItem Item_bay_add = new ToolItem(toolBar_rstr_bay, SWT.NONE);
		// Adds an empty row straight to the Grid rather than to the viewer's input. SaveOption
		// reads Grid items, so such rows are saved like loaded ones.
		Item_bay_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				GridItem addItem = new GridItem(gridTableViewer_rstr_bay.getGrid(), SWT.NONE);
				addItem.setText(0, ""); // Add POD Default
				// The combo icon marks cells edited through a dropdown; the combo's selection
				// listener removes it once a non-blank value is picked.
				addItem.setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));

				// Bay
				addItem.setText(1, "");

				// Side
				addItem.setText(2, "");
				addItem.setImage(2, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));

				// Deck
				addItem.setText(3, "");
				addItem.setImage(3, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
			}
		});
		Item_bay_add.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		ToolItem Item_bay_del = new ToolItem(toolBar_rstr_bay, SWT.NONE);
		Item_bay_del.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removes only the row at the grid's selection index; -1 means nothing is
				// selected, and then nothing happens. The row is removed from the grid only; the
				// server copy changes on the next save.
				int nSelItem = gridTableViewer_rstr_bay.getGrid().getSelectionIndex();
				if (nSelItem != -1)
					gridTableViewer_rstr_bay.getGrid().getItem(nSelItem).dispose();
			}
		});
		Item_bay_del.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		Label lblNewLabel_2 = new Label(this, SWT.NONE);
		toolkit.adapt(lblNewLabel_2, true, true);
		new Label(this, SWT.NONE);

		ToolBar toolBar_rstr_psn = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar_rstr_psn.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(toolBar_rstr_psn);
		toolkit.paintBordersFor(toolBar_rstr_psn);

		ToolItem toolItem_add = new ToolItem(toolBar_rstr_psn, SWT.NONE);
		// Same as the bay add button: an empty two-column row on the position grid, with the combo
		// icon on the POD cell.
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				GridItem addItem = new GridItem(gridTableViewer_rstr_psn.getGrid(), SWT.NONE);

				// POD
				addItem.setText(0, "");
				addItem.setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));

				// Position
				addItem.setText(1, "");
			}
		});
		toolItem_add.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		ToolItem toolItem_del = new ToolItem(toolBar_rstr_psn, SWT.NONE);
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removes the selected position row, or does nothing when the selection index is
				// -1.
				int nSelItem = gridTableViewer_rstr_psn.getGrid().getSelectionIndex();
				if (nSelItem != -1)
					gridTableViewer_rstr_psn.getGrid().getItem(nSelItem).dispose();
			}
		});
		toolItem_del.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		Label label_1 = new Label(this, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(label_1, true, true);

		// Bay restriction grid. Cell selection lets a click target a single cell, which the mouse
		// listener below turns into an in-place editor.
		gridTableViewer_rstr_bay = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL);
		Grid grid_rstr_bay = gridTableViewer_rstr_bay.getGrid();
		grid_rstr_bay.setCellSelectionEnabled(true);
		grid_rstr_bay.setLineColor(ResourceManager.getColor(200, 200, 200));
		// Shared editor anchor for this grid. Each click creates a new control and attaches it to
		// the clicked cell; grabHorizontal makes the control fill the cell's width.
		final GridEditor editor = new GridEditor(grid_rstr_bay);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		grid_rstr_bay.addMouseListener(new MouseAdapter() {
			// Hit-tests the release point against each visible cell and opens an editor for the
			// cell it falls in. Only one editor is opened per click.
			public void mouseUp(MouseEvent e) {
				Rectangle clientArea = gridTableViewer_rstr_bay.getGrid().getClientArea();
				Point pt = new Point(e.x, e.y);
				// Scanning starts at the first visible row, because rows scrolled out above cannot
				// contain the point.
				int index = gridTableViewer_rstr_bay.getGrid().getTopIndex();
				while (index < gridTableViewer_rstr_bay.getGrid().getItemCount()) {
					boolean visible = false;
					final GridItem item = gridTableViewer_rstr_bay.getGrid().getItem(index);
					// Each column's bounds are checked, so the column index decides which editor
					// to build.
					for (int i = 0; i < gridTableViewer_rstr_bay.getGrid().getColumnCount(); i++) {
						Rectangle rect = item.getBounds(i);
						if (rect.contains(pt)) {
							final int column = i;
							if (column == 0) {
								// POD cell editor: an editable combo, so a port not in the list
								// can also be typed.
								final Combo combo_port = new Combo(gridTableViewer_rstr_bay.getGrid(), SWT.CENTER);
								// The port list is fetched from the server each time this editor
								// opens. It depends on the static sMdlVerId set by setInput.
								combo_port.setItems(SelectPortCode());
								combo_port.addSelectionListener(new SelectionListener() {
									// UX POINT - Input Check
									@Override
									public void widgetSelected(SelectionEvent e) {
										// Fires on user picks from the list, not on typing. A
										// non-blank pick turns the cell grey and drops the combo
										// icon; a blank pick restores the icon.
										if (combo_port.getText().trim().length() != 0) {
											item.setImage(column, null);
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setImage(column, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
											item.setBackground(column, null);
										}
									}

									@Override
									public void widgetDefaultSelected(SelectionEvent e) {
									}
								});
								// One handler covers both ways the editor can close: focus loss
								// commits the text, and keyboard traversal either commits or
								// cancels.
								Listener comboListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											// Focus loss always writes the combo text into the
											// cell, even if nothing was chosen, then destroys the
											// editor.
											item.setText(column, combo_port.getText());
											combo_port.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											// Return commits and then falls into the Escape case
											// to dispose; Escape alone disposes without writing,
											// so the cell keeps its previous text.
											case SWT.TRAVERSE_RETURN:
												item.setText(column, combo_port.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												combo_port.dispose();
												// Stops the traversal so Return or Escape is not
												// also passed on to the surrounding window.
												e.doit = false;
											}
											break;
										}
									}
								};
								combo_port.addListener(SWT.FocusOut, comboListener);
								combo_port.addListener(SWT.Traverse, comboListener);
								editor.setEditor(combo_port, item, i);
								// select(0) makes the first port the fallback when the cell is
								// blank; setText then puts the cell's current value into the
								// editable text field.
								combo_port.select(0);
								combo_port.setText(item.getText(i));
								// Opens the dropdown right away and takes focus, so a later click
								// elsewhere raises FocusOut and commits.
								combo_port.setListVisible(true);
								combo_port.setFocus();
								// Ends the handler once an editor is open, so no other cell is
								// examined.
								return;
							} else if (column == 1) {

								// Bay cell editor: a plain text field limited to two characters,
								// so values run from 0 to 99.
								final Text text_bay = new Text(gridTableViewer_rstr_bay.getGrid(), SWT.CENTER);
								text_bay.setTextLimit(2);
								text_bay.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										// Each insertion must consist of digits only. Deletions
										// carry empty text and always pass; a paste of "1a" is
										// rejected as a whole, while "12" is accepted.
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										// Re-evaluated after each key so the cell is grey while
										// the editor holds text and clears again when it is
										// emptied.
										if (text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											// Focus loss writes the typed digits into the cell; an
											// empty field writes an empty string.
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_bay, item, i);
								// setText also goes through the digit-only verify listener, so
								// only an all-digit cell value is copied into the editor.
								text_bay.setText(item.getText(i));
								// Selecting all means the first keystroke replaces the old value
								// instead of appending to it.
								text_bay.selectAll();
								text_bay.setFocus();
								return;
							} else if (column == 2) {

								// Side cell editor: read-only, so only these four items can be
								// chosen. SaveOption keeps the first letter of the item, e.g.
								// "Stb'd" becomes "S", and the Side label provider maps it back.
								final Combo combo_hatchCover = new Combo(gridTableViewer_rstr_bay.getGrid(), SWT.CENTER | SWT.READ_ONLY);
								combo_hatchCover.setItems(new String[] { "All", "Port", "Stb'd", "Center" });
								combo_hatchCover.addSelectionListener(new SelectionListener() {
									@Override
									public void widgetSelected(SelectionEvent e) {
										if (combo_hatchCover.getText().trim().length() != 0) {
											item.setImage(column, null);
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setImage(column, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
											item.setBackground(column, null);
										}
									}

									@Override
									public void widgetDefaultSelected(SelectionEvent e) {
									}
								});
								Listener comboListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, combo_hatchCover.getText());
											combo_hatchCover.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, combo_hatchCover.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												combo_hatchCover.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								combo_hatchCover.addListener(SWT.FocusOut, comboListener);
								combo_hatchCover.addListener(SWT.Traverse, comboListener);
								editor.setEditor(combo_hatchCover, item, i);
								// On a read-only combo, setText only moves the selection when the
								// text equals an item. A blank cell therefore opens on "All"
								// through select(0), and focus loss would commit that value.
								combo_hatchCover.select(0);
								combo_hatchCover.setText(item.getText(i));
								combo_hatchCover.setListVisible(true);
								combo_hatchCover.setFocus();
								return;
							} else if (column == 3) {

								// Deck cell editor, read-only with three items. The first letters
								// D, H and B are what SaveOption sends and what the Deck label
								// provider expects.
								final Combo combo_deckPosition = new Combo(gridTableViewer_rstr_bay.getGrid(), SWT.CENTER | SWT.READ_ONLY);
								combo_deckPosition.setItems(new String[] { "Deck", "Hold", "Both" });
								combo_deckPosition.addSelectionListener(new SelectionListener() {
									@Override
									public void widgetSelected(SelectionEvent e) {
										if (combo_deckPosition.getText().trim().length() != 0) {
											item.setImage(column, null);
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setImage(column, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
											item.setBackground(column, null);
										}
									}

									@Override
									public void widgetDefaultSelected(SelectionEvent e) {
									}
								});
								Listener comboListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, combo_deckPosition.getText());
											combo_deckPosition.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, combo_deckPosition.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												combo_deckPosition.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								combo_deckPosition.addListener(SWT.FocusOut, comboListener);
								combo_deckPosition.addListener(SWT.Traverse, comboListener);
								editor.setEditor(combo_deckPosition, item, i);
								combo_deckPosition.select(0);
								combo_deckPosition.setText(item.getText(i));
								combo_deckPosition.setListVisible(true);
								combo_deckPosition.setFocus();
								return;
							}
						}
						// Tracks whether any cell of this row overlaps the visible area. The first
						// row that does not is below the viewport, so the scan ends there.
						if (!visible && rect.intersects(clientArea)) {
							visible = true;
						}
					}
					// Every later row is also out of view, so the click hit no row and no editor
					// opens.
					if (!visible)
						return;
					index++;
				}
			}
		});

		grid_rstr_bay.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		// The bay grid spans five layout columns and two rows, beside the position grid.
		GridData gd_grid_rstr_bay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 2);
		gd_grid_rstr_bay.widthHint = 421;
		gd_grid_rstr_bay.heightHint = 120;
		grid_rstr_bay.setLayoutData(gd_grid_rstr_bay);
		grid_rstr_bay.setHeaderVisible(true);
		grid_rstr_bay.setCellSelectionEnabled(true);
		grid_rstr_bay.setItemHeight(20);
		toolkit.paintBordersFor(grid_rstr_bay);

		// POD
		GridViewerColumn gridViewerColumn_WorkRes = new GridViewerColumn(gridTableViewer_rstr_bay, SWT.CENTER);
		GridColumn gridColumn_rstr_bay_pod = gridViewerColumn_WorkRes.getColumn();
		gridColumn_rstr_bay_pod.setAlignment(SWT.CENTER);
		gridColumn_rstr_bay_pod.setWidth(100);
		gridColumn_rstr_bay_pod.setText("POD");
		gridColumn_rstr_bay_pod.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_bay_pod.setCellRenderer(cellRenderer);
		// Fixed widths keep the four 100-pixel columns inside the grid's width hint.
		gridColumn_rstr_bay_pod.setResizeable(false);
		// POD cells get a bold 9-point Arial font.
		gridViewerColumn_WorkRes.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Font getFont(Object element) {
				return ResourceManager.getFont("Arial", 9, SWT.BOLD);
			}

			@Override
			public String getText(Object element) {
				// The cast assumes the viewer's input holds ModelRestrictionBayListDomain
				// elements, which setInput supplies through loadDB_RSTR_BAY.
				return ((ModelRestrictionBayListDomain) element).getPlnPodCd();
			}
		});

		// Bay
		GridViewerColumn gridViewerColumn_WorkRes_1 = new GridViewerColumn(gridTableViewer_rstr_bay, SWT.CENTER);
		GridColumn gridColumn_rstr_bay_bay = gridViewerColumn_WorkRes_1.getColumn();
		gridColumn_rstr_bay_bay.setAlignment(SWT.CENTER);
		gridColumn_rstr_bay_bay.setWidth(100);
		gridColumn_rstr_bay_bay.setText("Bay");
		gridColumn_rstr_bay_bay.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_bay_bay.setCellRenderer(cellRenderer);
		gridColumn_rstr_bay_bay.setResizeable(false);
		gridViewerColumn_WorkRes_1.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((ModelRestrictionBayListDomain) element).getBayCd();
			}
		});

		// Side
		GridViewerColumn gridViewerColumn_WorkRes_2 = new GridViewerColumn(gridTableViewer_rstr_bay, SWT.CENTER);
		GridColumn gridColumn_rstr_bay_side = gridViewerColumn_WorkRes_2.getColumn();
		gridColumn_rstr_bay_side.setAlignment(SWT.CENTER);
		gridColumn_rstr_bay_side.setWidth(100);
		gridColumn_rstr_bay_side.setText("Side");
		gridColumn_rstr_bay_side.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_bay_side.setCellRenderer(cellRenderer);
		gridColumn_rstr_bay_side.setResizeable(false);
		gridViewerColumn_WorkRes_2.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Converts the stored one-letter code into the combo item text: "A" to All, "P" to
				// Port, "S" to Stb'd, "C" to Center. Any other value is shown unchanged. This is
				// the reverse of the first-letter conversion in SaveOption.
				String htchCvrNm = ((ModelRestrictionBayListDomain) element).getHtchCvrCd();

				if ("A".equals(htchCvrNm)) {
					htchCvrNm = "All";
				}
				if ("P".equals(htchCvrNm)) {
					htchCvrNm = "Port";
				}
				if ("S".equals(htchCvrNm)) {
					htchCvrNm = "Stb'd";
				}
				if ("C".equals(htchCvrNm)) {
					htchCvrNm = "Center";
				}

				return htchCvrNm;
			}
		});

		// Deck
		GridViewerColumn gridViewerColumn_WorkRes_3 = new GridViewerColumn(gridTableViewer_rstr_bay, SWT.CENTER);
		GridColumn gridColumn_rstr_bay_deck = gridViewerColumn_WorkRes_3.getColumn();
		gridColumn_rstr_bay_deck.setAlignment(SWT.CENTER);
		gridColumn_rstr_bay_deck.setWidth(100);
		gridColumn_rstr_bay_deck.setText("Deck");
		gridColumn_rstr_bay_deck.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_bay_deck.setCellRenderer(cellRenderer);
		gridColumn_rstr_bay_deck.setResizeable(false);
		gridViewerColumn_WorkRes_3.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Same idea for deck position: "B" becomes Both, "D" Deck, "H" Hold; anything else
				// is shown as stored.
				String DeckNm = ((ModelRestrictionBayListDomain) element).getDeckPstionCd();

				if ("B".equals(DeckNm)) {
					DeckNm = "Both";
				}
				if ("D".equals(DeckNm)) {
					DeckNm = "Deck";
				}
				if ("H".equals(DeckNm)) {
					DeckNm = "Hold";
				}

				return DeckNm;

			}
		});
		// ArrayContentProvider turns the ArrayList from the load into rows; a null input from a
		// failed load gives an empty grid.
		gridTableViewer_rstr_bay.setContentProvider(new ArrayContentProvider());

		// ===============================================================
		// Position Restriction
		gridTableViewer_rstr_psn = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL);

		Grid grid_rstr_psn = gridTableViewer_rstr_psn.getGrid();
		grid_rstr_psn.setCellSelectionEnabled(true);
		final GridEditor editor1 = new GridEditor(grid_rstr_psn);
		editor1.horizontalAlignment = SWT.LEFT;
		editor1.grabHorizontal = true;
		grid_rstr_psn.addMouseListener(new MouseAdapter() {
			// Same hit-test as the bay grid: scan visible rows from the top, open an editor for
			// the clicked cell, and stop at the first row wholly out of view.
			public void mouseUp(MouseEvent e) {
				Rectangle clientArea = gridTableViewer_rstr_psn.getGrid().getClientArea();
				Point pt = new Point(e.x, e.y);
				int index = gridTableViewer_rstr_psn.getGrid().getTopIndex();
				while (index < gridTableViewer_rstr_psn.getGrid().getItemCount()) {
					boolean visible = false;
					final GridItem item = gridTableViewer_rstr_psn.getGrid().getItem(index);
					for (int i = 0; i < gridTableViewer_rstr_psn.getGrid().getColumnCount(); i++) {
						Rectangle rect = item.getBounds(i);
						if (rect.contains(pt)) {
							final int column = i;
							if (column == 0) {

								// POD editor for positions: editable combo with the current port
								// list, built the same way as the bay POD editor.
								final Combo combo_port = new Combo(gridTableViewer_rstr_psn.getGrid(), SWT.NONE);
								combo_port.setItems(SelectPortCode());
								combo_port.addSelectionListener(new SelectionListener() {
									// UX POINT - Input Check
									@Override
									public void widgetSelected(SelectionEvent e) {
										if (combo_port.getText().trim().length() != 0) {
											item.setImage(column, null);
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setImage(column, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
											item.setBackground(column, null);
										}
									}

									@Override
									public void widgetDefaultSelected(SelectionEvent e) {
									}
								});
								Listener comboListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, combo_port.getText());
											combo_port.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, combo_port.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												combo_port.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								combo_port.addListener(SWT.FocusOut, comboListener);
								combo_port.addListener(SWT.Traverse, comboListener);
								editor1.setEditor(combo_port, item, i);
								combo_port.select(0);
								combo_port.setText(item.getText(i));
								combo_port.setListVisible(true);
								combo_port.setFocus();
								return;
							} else if (column == 1) {

								// Position editor, digits only with a four-character limit, so
								// values from 0 to 9999 can be typed.
								final Text text_bay = new Text(gridTableViewer_rstr_psn.getGrid(), SWT.NONE);
								text_bay.setTextLimit(4);
								text_bay.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if (text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor1.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();
								return;
							}
						}
						if (!visible && rect.intersects(clientArea)) {
							visible = true;
						}
					}
					if (!visible)
						return;
					index++;
				}
			}
		});

		grid_rstr_psn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		// Spans three layout columns and two rows, so together with the bay grid's five it fills
		// the nine-column row after the leading cell.
		GridData gd_grid_rstr_psn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 2);
		gd_grid_rstr_psn.widthHint = 219;
		gd_grid_rstr_psn.heightHint = 120;
		grid_rstr_psn.setLayoutData(gd_grid_rstr_psn);
		grid_rstr_psn.setHeaderVisible(true);
		grid_rstr_psn.setItemHeight(20);
		grid_rstr_psn.setLineColor(ResourceManager.getColor(200, 200, 200));
		toolkit.paintBordersFor(grid_rstr_psn);

		// Unlike the bay grid, these columns stay resizable.
		GridViewerColumn gridViewerColumn_Psn_0 = new GridViewerColumn(gridTableViewer_rstr_psn, SWT.NONE);
		GridColumn gridColumn_rstr_psn_pod = gridViewerColumn_Psn_0.getColumn();
		gridColumn_rstr_psn_pod.setAlignment(SWT.CENTER);
		gridColumn_rstr_psn_pod.setWidth(100);
		gridColumn_rstr_psn_pod.setText("POD");
		gridColumn_rstr_psn_pod.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_psn_pod.setCellRenderer(cellRenderer);
		gridViewerColumn_Psn_0.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((ModelRestrictionPsnListDomain) element).getPlnPodCd();
			}
		});

		GridViewerColumn gridViewerColumn_Psn_1 = new GridViewerColumn(gridTableViewer_rstr_psn, SWT.NONE);
		GridColumn gridColumn_rstr_psn_no = gridViewerColumn_Psn_1.getColumn();
		gridColumn_rstr_psn_no.setAlignment(SWT.CENTER);
		gridColumn_rstr_psn_no.setWidth(100);
		gridColumn_rstr_psn_no.setText("Position");
		gridColumn_rstr_psn_no.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_psn_no.setCellRenderer(cellRenderer);
		gridViewerColumn_Psn_1.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Cells show getPsnNo as text; SaveOption sends the edited text back as psnNo.
				return ((ModelRestrictionPsnListDomain) element).getPsnNo();
			}
		});

		gridTableViewer_rstr_psn.setContentProvider(new ArrayContentProvider());

		// =================================================================================//

		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);

		// A separator across all nine columns divides the restriction grids above from the
		// operation options below.
		Label label = new Label(this, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label = new GridData(SWT.FILL, SWT.CENTER, true, false, 9, 1);
		gd_label.widthHint = 645;
		label.setLayoutData(gd_label);
		toolkit.adapt(label, true, true);

		// Title
		Label lblNewLabel = new Label(this, SWT.NONE);
		lblNewLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_Operation.png"));
		lblNewLabel.setForeground(ResourceManager.getColor(0, 0, 0));
		lblNewLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		lblNewLabel.setAlignment(SWT.CENTER);
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 8, 1));

		new Label(this, SWT.NONE);

		// Its state is sent as "Y" or "N" via isflagValue and restored via flagTurn.
		ckbtn_WorkingMaxTier = new Button(this, SWT.CHECK);
		ckbtn_WorkingMaxTier.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		ckbtn_WorkingMaxTier.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toolkit.adapt(ckbtn_WorkingMaxTier, true, true);
		ckbtn_WorkingMaxTier.setText("Working Max tier in POL");

		text_WorkMax = new Text(this, SWT.BORDER | SWT.CENTER);
		// One character plus the digit-only verify listener limits this value to 0 through 9.
		text_WorkMax.setTextLimit(1);
		text_WorkMax.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});

		GridData gd_text_WorkMax = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_WorkMax.widthHint = 60;
		text_WorkMax.setLayoutData(gd_text_WorkMax);
		toolkit.adapt(text_WorkMax, true, true);

		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);

		Label lblNewLabel_3 = new Label(this, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/dot.png"));
		toolkit.adapt(lblNewLabel_3, true, true);

		Label lblvisibilityApplyI = new Label(this, SWT.NONE);
		toolkit.adapt(lblvisibilityApplyI, true, true);
		lblvisibilityApplyI.setText("Visibility Apply( I / P / S )");

		combo_visApp = new Combo(this, SWT.NONE);

		GridData gd_combo_visApp = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_visApp.widthHint = 60;
		combo_visApp.setLayoutData(gd_combo_visApp);
		// Fixed items, but the combo is not read-only, so typed text is also accepted and only its
		// first character is saved.
		combo_visApp.setItems(new String[] { "IMO", "Panama", "Suez" });
		toolkit.adapt(combo_visApp);
		toolkit.paintBordersFor(combo_visApp);

		Label label_3 = new Label(this, SWT.NONE);
		label_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/dot.png"));
		toolkit.adapt(label_3, true, true);

		Label lblmaxTier = new Label(this, SWT.NONE);
		lblmaxTier.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblmaxTier.setText("Max 20' Tier in Hold ( 0 ~ 10 )");
		toolkit.adapt(lblmaxTier, true, true);

		// Plain text field with a border; unlike text_WorkMax it accepts any characters.
		text_max20 = new Text(this, SWT.BORDER | SWT.CENTER);

		GridData gd_text_max20 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_max20.widthHint = 30;
		text_max20.setLayoutData(gd_text_max20);
		toolkit.adapt(text_max20, true, true);

		new Label(this, SWT.NONE);

		new Label(this, SWT.NONE);

		Label label_2 = new Label(this, SWT.NONE);
		label_2.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/dot.png"));
		toolkit.adapt(label_2, true, true);

		Label lblbayRestrictionFor = new Label(this, SWT.NONE);
		lblbayRestrictionFor.setBackground(ResourceManager.getColor(100, 149, 237));
		lblbayRestrictionFor.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lblbayRestrictionFor.setText("Bay Restriction for POD");
		toolkit.adapt(lblbayRestrictionFor, false, false);

		ToolBar toolBar_rstr_bay_pod = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar_rstr_bay_pod.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(toolBar_rstr_bay_pod);
		toolkit.paintBordersFor(toolBar_rstr_bay_pod);

		ToolItem toolItem_bay_pod_add = new ToolItem(toolBar_rstr_bay_pod, SWT.NONE);
		// Adds an empty From/To/POD row to the bay-per-POD grid and keeps it in the addItem field.
		toolItem_bay_pod_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addItem = new GridItem(gridTableViewer_rstr_bay_pod.getGrid(), SWT.NONE);

				// From Default
				addItem.setText(0, "");
				// To Default
				addItem.setText(1, "");
				// POD Default
				addItem.setText(2, "");
				addItem.setImage(2, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
			}
		});
		toolItem_bay_pod_add.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		ToolItem toolItem_bay_pod_del = new ToolItem(toolBar_rstr_bay_pod, SWT.NONE);
		toolItem_bay_pod_del.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removes the selected bay-per-POD row when one is selected.
				int nSelItem = gridTableViewer_rstr_bay_pod.getGrid().getSelectionIndex();
				if (nSelItem != -1) {
					gridTableViewer_rstr_bay_pod.getGrid().getItem(nSelItem).dispose();
				}
			}
		});
		toolItem_bay_pod_del.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		Label label_4 = new Label(this, SWT.NONE);
		label_4.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/dot.png"));
		toolkit.adapt(label_4, true, true);

		Label lblworkingMaxTier = new Label(this, SWT.NONE);
		lblworkingMaxTier.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblworkingMaxTier.setText("Working Max Tier for POD");
		toolkit.adapt(lblworkingMaxTier, true, true);

		ToolBar toolBar_tr_pod = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar_tr_pod.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(toolBar_tr_pod);
		toolkit.paintBordersFor(toolBar_tr_pod);

		ToolItem toolItem_rstr_tr_pod_add = new ToolItem(toolBar_tr_pod, SWT.NONE);
		// Adds an empty Tier/POD row to the tier-per-POD grid, also stored in addItem.
		toolItem_rstr_tr_pod_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addItem = new GridItem(gridTableViewer_rstr_tr_pod.getGrid(), SWT.NONE);
				// Tier Default
				addItem.setText(0, "");
				// POD Default
				addItem.setText(1, "");
				addItem.setImage(1, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
			}
		});
		toolItem_rstr_tr_pod_add.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		ToolItem toolItem_rstr_tr_pod_del = new ToolItem(toolBar_tr_pod, SWT.NONE);
		toolItem_rstr_tr_pod_del.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removes the selected tier-per-POD row when one is selected.
				int nSelItem = gridTableViewer_rstr_tr_pod.getGrid().getSelectionIndex();
				if (nSelItem != -1)
					gridTableViewer_rstr_tr_pod.getGrid().getItem(nSelItem).dispose();
			}
		});
		toolItem_rstr_tr_pod_del.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);

		// ===================================================================================//
		// Bay Restriction for POD
		gridTableViewer_rstr_bay_pod = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL);

		Grid grid_rstr_bay_pod = gridTableViewer_rstr_bay_pod.getGrid();
		grid_rstr_bay_pod.setCellSelectionEnabled(true);
		grid_rstr_bay_pod.setLineColor(ResourceManager.getColor(200, 200, 200));
		grid_rstr_bay_pod.setItemHeight(20);
		final GridEditor editor2 = new GridEditor(grid_rstr_bay_pod);
		editor2.horizontalAlignment = SWT.LEFT;
		editor2.grabHorizontal = true;
		grid_rstr_bay_pod.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				Rectangle clientArea = gridTableViewer_rstr_bay_pod.getGrid().getClientArea();
				Point pt = new Point(e.x, e.y);
				int index = gridTableViewer_rstr_bay_pod.getGrid().getTopIndex();
				while (index < gridTableViewer_rstr_bay_pod.getGrid().getItemCount()) {
					boolean visible = false;
					final GridItem item = gridTableViewer_rstr_bay_pod.getGrid().getItem(index);
					for (int i = 0; i < gridTableViewer_rstr_bay_pod.getGrid().getColumnCount(); i++) {
						Rectangle rect = item.getBounds(i);
						if (rect.contains(pt)) {
							final int column = i;
							if (column == 0) {

								// From bay editor: two digits, same rules as the Bay column of the
								// first grid.
								final Text text_bay = new Text(gridTableViewer_rstr_bay_pod.getGrid(), SWT.NONE);
								text_bay.setTextLimit(2);
								text_bay.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if (text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor2.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();
								return;
							} else if (column == 1) {

								// To bay editor, identical to the From editor apart from the
								// column it writes to.
								final Text text_bay = new Text(gridTableViewer_rstr_bay_pod.getGrid(), SWT.NONE);
								text_bay.setTextLimit(2);
								text_bay.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if (text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor2.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();
								return;
							} else if (column == 2) {

								// POD editor in the third column, an editable combo over the port
								// list.
								final Combo combo_port = new Combo(gridTableViewer_rstr_bay_pod.getGrid(), SWT.NONE);
								combo_port.setItems(SelectPortCode());
								combo_port.addSelectionListener(new SelectionListener() {
									// UX POINT - Input Check
									@Override
									public void widgetSelected(SelectionEvent e) {
										if (combo_port.getText().trim().length() != 0) {
											item.setImage(column, null);
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setImage(column, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
											item.setBackground(column, null);
										}
									}

									@Override
									public void widgetDefaultSelected(SelectionEvent e) {
									}
								});
								Listener comboListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, combo_port.getText());
											combo_port.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, combo_port.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												combo_port.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								combo_port.addListener(SWT.FocusOut, comboListener);
								combo_port.addListener(SWT.Traverse, comboListener);
								editor2.setEditor(combo_port, item, i);
								combo_port.select(0);
								combo_port.setText(item.getText(i));
								combo_port.setListVisible(true);
								combo_port.setFocus();
								return;
							}
						}
						if (!visible && rect.intersects(clientArea)) {
							visible = true;
						}
					}
					if (!visible)
						return;
					index++;
				}
			}
		});
		// Spans two layout columns with a 100-pixel height hint, lower than the two grids above.
		GridData gd_grid_rstr_bay_pod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_grid_rstr_bay_pod.widthHint = 262;
		gd_grid_rstr_bay_pod.heightHint = 100;
		grid_rstr_bay_pod.setLayoutData(gd_grid_rstr_bay_pod);
		grid_rstr_bay_pod.setHeaderVisible(true);
		toolkit.paintBordersFor(grid_rstr_bay_pod);

		// Bay_From
		GridViewerColumn gridViewerColumn_BayRe_0 = new GridViewerColumn(gridTableViewer_rstr_bay_pod, SWT.CENTER);
		GridColumn gridColumn_rstr_bay_podfrom = gridViewerColumn_BayRe_0.getColumn();
		gridColumn_rstr_bay_podfrom.setAlignment(SWT.CENTER);
		gridColumn_rstr_bay_podfrom.setWidth(70);
		gridColumn_rstr_bay_podfrom.setText("From");
		gridColumn_rstr_bay_podfrom.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_bay_podfrom.setCellRenderer(cellRenderer);
		gridViewerColumn_BayRe_0.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Shows getFmBayCd; SaveOption sends the edited value as fmBayCd, and the To
				// column maps to toBayCd the same way.
				return ((ModelRestrictionBayPodListDomain) element).getFmBayCd();
			}
		});

		// Bay_To
		GridViewerColumn gridViewerColumn_BayRe_1 = new GridViewerColumn(gridTableViewer_rstr_bay_pod, SWT.CENTER);
		GridColumn gridColumn_rstr_bay_pod_to = gridViewerColumn_BayRe_1.getColumn();
		gridColumn_rstr_bay_pod_to.setAlignment(SWT.CENTER);
		gridColumn_rstr_bay_pod_to.setWidth(70);
		gridColumn_rstr_bay_pod_to.setText("To");
		gridColumn_rstr_bay_pod_to.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_bay_pod_to.setCellRenderer(cellRenderer);
		gridViewerColumn_BayRe_1.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((ModelRestrictionBayPodListDomain) element).getToBayCd();
			}
		});

		// POD
		GridViewerColumn gridViewerColumn_BayRe_2 = new GridViewerColumn(gridTableViewer_rstr_bay_pod, SWT.CENTER);
		GridColumn gridColumn_rstr_bay_pod_pod = gridViewerColumn_BayRe_2.getColumn();
		gridColumn_rstr_bay_pod_pod.setAlignment(SWT.CENTER);
		gridColumn_rstr_bay_pod_pod.setWidth(100);
		gridColumn_rstr_bay_pod_pod.setText("POD");
		gridColumn_rstr_bay_pod_pod.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_bay_pod_pod.setCellRenderer(cellRenderer);
		gridViewerColumn_BayRe_2.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((ModelRestrictionBayPodListDomain) element).getPlnPodCd();
			}
		});

		gridTableViewer_rstr_bay_pod.setContentProvider(new ArrayContentProvider());

		new Label(this, SWT.NONE);

		// =========================================================================================//
		// Working Max Tier for POD
		gridTableViewer_rstr_tr_pod = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL);

		Grid grid_rstr_tr_pod = gridTableViewer_rstr_tr_pod.getGrid();
		grid_rstr_tr_pod.setItemHeight(20);
		grid_rstr_tr_pod.setLineColor(ResourceManager.getColor(200, 200, 200));
		final GridEditor editor3 = new GridEditor(grid_rstr_tr_pod);
		editor3.horizontalAlignment = SWT.LEFT;
		editor3.grabHorizontal = true;
		grid_rstr_tr_pod.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				Rectangle clientArea = gridTableViewer_rstr_tr_pod.getGrid().getClientArea();
				Point pt = new Point(e.x, e.y);
				// Same visible-row scan as the other grids, dispatching to editor3.
				int index = gridTableViewer_rstr_tr_pod.getGrid().getTopIndex();
				while (index < gridTableViewer_rstr_tr_pod.getGrid().getItemCount()) {
					boolean visible = false;
					final GridItem item = gridTableViewer_rstr_tr_pod.getGrid().getItem(index);
					for (int i = 0; i < gridTableViewer_rstr_tr_pod.getGrid().getColumnCount(); i++) {
						Rectangle rect = item.getBounds(i);
						if (rect.contains(pt)) {
							final int column = i;
							if (column == 0) {

								// Tier editor: one digit, so 0 to 9, the same range as
								// text_WorkMax.
								final Text text_bay = new Text(gridTableViewer_rstr_tr_pod.getGrid(), SWT.NONE);
								text_bay.setTextLimit(1);
								text_bay.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										e.doit = e.text.matches("[\\d]*");
									}
								});
								text_bay.addKeyListener(new KeyAdapter() {
									@Override
									public void keyReleased(KeyEvent e) {
										if (text_bay.getText().trim().length() != 0) {
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setBackground(column, null);
										}
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text_bay.getText());
											text_bay.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text_bay.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text_bay.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								text_bay.addListener(SWT.FocusOut, textListener);
								text_bay.addListener(SWT.Traverse, textListener);
								editor3.setEditor(text_bay, item, i);
								text_bay.setText(item.getText(i));
								text_bay.selectAll();
								text_bay.setFocus();
								return;
							} else if (column == 1) {

								// POD editor for the tier grid, the same editable port combo as in
								// the other grids.
								final Combo combo_port = new Combo(gridTableViewer_rstr_tr_pod.getGrid(), SWT.NONE);
								combo_port.setItems(SelectPortCode());
								combo_port.addSelectionListener(new SelectionListener() {
									// UX POINT - Input Check
									@Override
									public void widgetSelected(SelectionEvent e) {
										if (combo_port.getText().trim().length() != 0) {
											item.setImage(column, null);
											item.setBackground(column, ResourceManager.getColor(200, 200, 200));
										} else {
											item.setImage(column, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/combo_box_90x18.png"));
											item.setBackground(column, null);
										}
									}

									@Override
									public void widgetDefaultSelected(SelectionEvent e) {
									}
								});
								Listener comboListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, combo_port.getText());
											combo_port.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, combo_port.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												combo_port.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								combo_port.addListener(SWT.FocusOut, comboListener);
								combo_port.addListener(SWT.Traverse, comboListener);
								editor3.setEditor(combo_port, item, i);
								combo_port.select(0);
								combo_port.setText(item.getText(i));
								combo_port.setListVisible(true);
								combo_port.setFocus();
								return;
							}
						}
						if (!visible && rect.intersects(clientArea)) {
							visible = true;
						}
					}
					if (!visible)
						return;
					index++;
				}
			}
		});
		GridData gd_grid_rstr_tr_pod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_grid_rstr_tr_pod.widthHint = 222;
		gd_grid_rstr_tr_pod.heightHint = 100;
		grid_rstr_tr_pod.setLayoutData(gd_grid_rstr_tr_pod);
		grid_rstr_tr_pod.setHeaderVisible(true);
		toolkit.paintBordersFor(grid_rstr_tr_pod);

		// Tier
		GridViewerColumn gridViewerColumn_WorkMax_0 = new GridViewerColumn(gridTableViewer_rstr_tr_pod, SWT.CENTER);
		GridColumn gridColumn_rstr_tr_pod_Tier = gridViewerColumn_WorkMax_0.getColumn();
		gridColumn_rstr_tr_pod_Tier.setAlignment(SWT.CENTER);
		gridColumn_rstr_tr_pod_Tier.setWidth(100);
		gridColumn_rstr_tr_pod_Tier.setText("Tier");
		gridColumn_rstr_tr_pod_Tier.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_tr_pod_Tier.setCellRenderer(cellRenderer);
		gridViewerColumn_WorkMax_0.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Shows getWrkMaxTr; SaveOption sends this column's text under the same wrkMaxTr
				// key used by the option block.
				return ((ModelRestrictionTierPodListDomain) element).getWrkMaxTr();
			}
		});
		// POD
		GridViewerColumn gridViewerColumn_WorkMax_1 = new GridViewerColumn(gridTableViewer_rstr_tr_pod, SWT.CENTER);
		GridColumn gridColumn_rstr_tr_pod_POD = gridViewerColumn_WorkMax_1.getColumn();
		gridColumn_rstr_tr_pod_POD.setAlignment(SWT.CENTER);
		gridColumn_rstr_tr_pod_POD.setWidth(100);
		gridColumn_rstr_tr_pod_POD.setText("POD");
		gridColumn_rstr_tr_pod_POD.setHeaderRenderer(headerRenderer);
		gridColumn_rstr_tr_pod_POD.setCellRenderer(cellRenderer);
		gridViewerColumn_WorkMax_1.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((ModelRestrictionTierPodListDomain) element).getPlnPodCd();
			}
		});

		gridTableViewer_rstr_tr_pod.setContentProvider(new ArrayContentProvider());

		new Label(this, SWT.NONE);

	}

	/**
	 * Maps a stored code to the combo item: "I" to IMO, "P" to Panama, and any other value,
	 * including "S" and "", to Suez. The argument must be non-null because it is trimmed.
	 */
	private String comboValue(String s) {
		if ("I".equals(s.trim()))
			return "IMO";
		else if ("P".equals(s.trim()))
			return "Panama";
		else
			return "Suez";
	}

	/**
	 * Inverse of comboValue: IMO to "I", Panama to "P", and anything else to "S".
	 */
	private String recomboValue(String s) {
		if ("IMO".equals(s.trim()))
			return "I";
		else if ("Panama".equals(s.trim()))
			return "P";
		else
			return "S";
	}

	/**
	 * Entry point for loading a target; it must run before editing or saving, because it sets the
	 * static sMdlVerId and sPort that every request uses.
	 */
	public void setInput(ModelTargetListDomain modelTargetListDomain) {
		sMdlVerId = modelTargetListDomain.getMdlVerId();
		sPort = modelTargetListDomain.getPortCd();

		// removeAll drops every row, including rows added by the toolbar that have no element
		// behind them, before the new input is set.
		gridTableViewer_rstr_bay.getGrid().removeAll();
		gridTableViewer_rstr_psn.getGrid().removeAll();
		gridTableViewer_rstr_bay_pod.getGrid().removeAll();
		gridTableViewer_rstr_tr_pod.getGrid().removeAll();

		// Loads pass an empty dvnCd. Each helper returns null after showing an error, which leaves
		// that grid empty.
		gridTableViewer_rstr_bay.setInput(loadDB_RSTR_BAY("", sMdlVerId, sPort));
		gridTableViewer_rstr_psn.setInput(loadDB_RSTR_BAY_PSN("", sMdlVerId, sPort));
		gridTableViewer_rstr_bay_pod.setInput(loadDB_RSTR_BAY_POD("", sMdlVerId, sPort));
		gridTableViewer_rstr_tr_pod.setInput(loadDB_RSTR_BAY_POD_TIER("", sMdlVerId, sPort));

		// Runs after the grid loads and shares the same map, overwriting the same three keys.
		loadDB_operation("", sMdlVerId, sPort);
	}

	/**
	 * Puts dvnCd, mdlVerId and plnPolCd into the shared map and asks the server for bay
	 * restrictions. Any exception is shown in a message box and null is returned.
	 */
	private ArrayList<ModelRestrictionBayListDomain> loadDB_RSTR_BAY(String dvnCd, String sMdlVerId, String sPort) {
		ArrayList<ModelRestrictionBayListDomain> model = null;
		try {
			map.put("dvnCd", dvnCd);
			map.put("mdlVerId", sMdlVerId);
			map.put("plnPolCd", sPort);
			model = ModelManagerServer.getInstance().ModelRestrictionBay(map);
		} catch (Exception e) {
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
			return null;
		}
		return model;
	}

	/**
	 * Same request pattern as loadDB_RSTR_BAY, for position restrictions.
	 */
	private ArrayList<ModelRestrictionPsnListDomain> loadDB_RSTR_BAY_PSN(String dvnCd, String sMdlVerId, String sPort) {

		ArrayList<ModelRestrictionPsnListDomain> model = null;
		try {
			map.put("dvnCd", dvnCd);
			map.put("mdlVerId", sMdlVerId);
			map.put("plnPolCd", sPort);
			model = ModelManagerServer.getInstance().ModelRestrictionPsn(map);
		} catch (Exception e) {
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
			return null;
		}
		return model;
	}

	/**
	 * Same request pattern, for bay ranges per POD.
	 */
	private ArrayList<ModelRestrictionBayPodListDomain> loadDB_RSTR_BAY_POD(String dvnCd, String sMdlVerId, String sPort) {

		ArrayList<ModelRestrictionBayPodListDomain> model = null;
		try {
			map.put("dvnCd", dvnCd);
			map.put("mdlVerId", sMdlVerId);
			map.put("plnPolCd", sPort);
			model = ModelManagerServer.getInstance().ModelRestrictionBayPod(map);
		} catch (Exception e) {
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
			return null;
		}
		return model;
	}

	/**
	 * Same request pattern, for working max tier per POD.
	 */
	private ArrayList<ModelRestrictionTierPodListDomain> loadDB_RSTR_BAY_POD_TIER(String dvnCd, String sMdlVerId, String sPort) {

		ArrayList<ModelRestrictionTierPodListDomain> model = null;
		try {
			map.put("dvnCd", dvnCd);
			map.put("mdlVerId", sMdlVerId);
			map.put("plnPolCd", sPort);
			model = ModelManagerServer.getInstance().ModelRestrictionTierPod(map);
		} catch (Exception e) {
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
			return null;
		}
		return model;
	}

	/**
	 * Fills the option controls from the server's option rows.
	 */
	private void loadDB_operation(String dvnCd, String sMdlVerId, String sPort) {

		map.put("dvnCd", dvnCd);
		map.put("mdlVerId", sMdlVerId);
		map.put("plnPolCd", sPort);
		// The server call comes before the try, so only failures while reading the rows, such as a
		// null list or a null field, are caught and shown here.
		ArrayList<ModelRestrictionOptionListDomain> model = ModelManagerServer.getInstance().ModelRestrictionOption((map));
		try {
			Iterator<ModelRestrictionOptionListDomain> it = model.iterator();
			ModelRestrictionOptionListDomain returnVo = new ModelRestrictionOptionListDomain();
			// Each row overwrites the controls, so with several rows the last one wins. With none,
			// the controls stay cleared.
			ckbtn_WorkingMaxTier.setSelection(false);
			text_WorkMax.setText("");
			combo_visApp.setText("");
			text_max20.setText("");
			while (it.hasNext()) {

				returnVo = it.next();
				// flagTurn treats anything except "N" as checked, so "Y" and "" both select the
				// box.
				ckbtn_WorkingMaxTier.setSelection(flagTurn(returnVo.getWrkMaxTrUseFlg()));
				text_WorkMax.setText(returnVo.getWrkMaxTr());
				// comboValue turns the stored visibility code back into one of the combo's three
				// items.
				combo_visApp.setText(comboValue(returnVo.getVisRstrCd()));
				text_max20.setText(returnVo.getMaxTrInHld());

			}
		} catch (Exception e) {
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
			return;
		}
	}

	/**
	 * Converts the checkbox state to the flag SaveOption sends: false gives "N", true gives "Y".
	 */
	private String isflagValue(boolean flag) {
		if (!flag)
			return "N";
		else
			return "Y";
	}

	/**
	 * Trims before comparing, so " N" also counts as false; every other non-null value gives true.
	 */
	private boolean flagTurn(String s) {
		if ("N".equals(s.trim()))
			return false;
		else
			return true;
	}

	/**
	 * Search port codes for the combo.
	 */
	private static String[] SelectPortCode() {
		// Static, so it reads only the static sMdlVerId. It builds a local map with dvnCd "F"
		// rather than touching the shared field map.
		String[] aCombo = null;
		ArrayList<PortCodeListDomain> codeListDomains = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("dvnCd", "F");
			map.put("mdlVerId", sMdlVerId);

			codeListDomains = ModelManagerServer.getInstance().SelectPortCodeList(map);
			// The array is sized from the returned list and filled in the server's order, one port
			// code per entry.
			aCombo = new String[codeListDomains.size()];
			int index = 0;
			for (PortCodeListDomain portCodeListDomain : codeListDomains) {
				aCombo[index] = portCodeListDomain.getPortCd();
				index++;
			}
		} catch (Exception e) {
			// On any failure an error is shown and null is returned instead of a list.
			MessageHandler.openMessage(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), e.getMessage(), "ERROR");
			return null;
		}
		return aCombo;
	}

	/**
	 * Deletes the stored restriction options and saves the current ones.
	 */
	private void SaveOption() {
		try {

			// Rows are read from the Grid items, not the viewer input, so toolbar-added rows and
			// committed cell edits are both included.
			GridItem[] GridItem_rstr_bay = gridTableViewer_rstr_bay.getGrid().getItems();
			GridItem[] GridItem_rstr_psn = gridTableViewer_rstr_psn.getGrid().getItems();
			GridItem[] GridItem_rstr_bay_pod = gridTableViewer_rstr_bay_pod.getGrid().getItems();
			GridItem[] GridItem_rstr_tr_pod = gridTableViewer_rstr_tr_pod.getGrid().getItems();

			// UX POINT - Blank Check
			// A blank cell ends the whole save. isEmptyCheck warns the user, and every grid row is
			// checked before anything is deleted, so no row or group is sent.
			for (GridItem item : GridItem_rstr_bay)
				if (!isEmptyCheck(item, 4))
					return;
			// Two columns are checked here, and three and two in the next loops, matching each
			// grid's column count.
			for (GridItem item : GridItem_rstr_psn)
				if (!isEmptyCheck(item, 2))
					return;
			for (GridItem item : GridItem_rstr_bay_pod)
				if (!isEmptyCheck(item, 3))
					return;
			for (GridItem item : GridItem_rstr_tr_pod)
				if (!isEmptyCheck(item, 2))
					return;

			// Delete All
			map.clear();
			// The same map with dvnCd "D" and blank codes goes to the option call and all four
			// restriction calls, in the order below.
			map.put("dvnCd", "D");
			map.put("mdlVerId", sMdlVerId);
			map.put("plnPolCd", sPort);
			map.put("plnPodCd", "");
			map.put("bayCd", "");
			map.put("htchCvrCd", "");
			map.put("deckPstionCd", "");

			// Clear
			ModelManagerServer.getInstance().ModelRestrictionOption(map);
			ModelManagerServer.getInstance().ModelRestrictionBay(map);
			// Clear
			ModelManagerServer.getInstance().ModelRestrictionPsn(map);
			// Clear
			ModelManagerServer.getInstance().ModelRestrictionBayPod(map);
			// Clear
			ModelManagerServer.getInstance().ModelRestrictionTierPod(map);

			// Switches to dvnCd "C" and adds the user. The remaining keys from the delete map stay
			// and are overwritten row by row, so a key a later call does not set still holds the
			// last value written.
			map.put("dvnCd", "C");
			map.put("sysUser", Activator.getUSER());

			// Bay Restriction
			for (int x = 0; x < GridItem_rstr_bay.length; x++) {
				// Each cell's grey edit marker is cleared before the row is sent, so a failing
				// server call still leaves the rows it reached unmarked.
				map.put("plnPodCd", GridItem_rstr_bay[x].getText(0));
				GridItem_rstr_bay[x].setBackground(0, null);
				map.put("bayCd", GridItem_rstr_bay[x].getText(1));
				GridItem_rstr_bay[x].setBackground(1, null);
				// Keeps only the first letter, e.g. "Center" becomes "C". This is safe from an
				// empty string because isEmptyCheck has already rejected blank cells.
				map.put("htchCvrCd", GridItem_rstr_bay[x].getText(2).trim().substring(0, 1));
				GridItem_rstr_bay[x].setBackground(2, null);
				map.put("deckPstionCd", GridItem_rstr_bay[x].getText(3).trim().substring(0, 1));
				GridItem_rstr_bay[x].setBackground(3, null);

				ModelManagerServer.getInstance().ModelRestrictionBay(map);
			}

			// Working Max Tier in POL, Max 20' Tier in Hold(0~10)
			map.put("wrkMaxTrUseFlg", isflagValue(ckbtn_WorkingMaxTier.getSelection()));
			map.put("wrkMaxTr", text_WorkMax.getText());
			map.put("maxTrInHld", text_max20.getText());
			// With a blank combo no visRstrCd key is added, since the map was cleared above.
			// Otherwise, for example, "Panama" is sent as "P".
			if (combo_visApp.getText().trim().length() != 0) {
				map.put("visRstrCd", combo_visApp.getText().trim().substring(0, 1));
			}
			ModelManagerServer.getInstance().ModelRestrictionOption(map);

			// Position rows reuse plnPodCd and add psnNo, one server call per row.
			for (int x = 0; x < GridItem_rstr_psn.length; x++) {
				map.put("plnPodCd", GridItem_rstr_psn[x].getText(0));
				GridItem_rstr_psn[x].setBackground(0, null);
				map.put("psnNo", GridItem_rstr_psn[x].getText(1));
				GridItem_rstr_psn[x].setBackground(1, null);

				ModelManagerServer.getInstance().ModelRestrictionPsn(map);
			}

			// Bay Restriction for POD
			for (int x = 0; x < GridItem_rstr_bay_pod.length; x++) {
				// fmBayCd, toBayCd and plnPodCd are written for each bay range row before its
				// call.
				map.put("fmBayCd", GridItem_rstr_bay_pod[x].getText(0));
				GridItem_rstr_bay_pod[x].setBackground(0, null);
				map.put("toBayCd", GridItem_rstr_bay_pod[x].getText(1));
				GridItem_rstr_bay_pod[x].setBackground(1, null);
				map.put("plnPodCd", GridItem_rstr_bay_pod[x].getText(2));
				GridItem_rstr_bay_pod[x].setBackground(2, null);
				ModelManagerServer.getInstance().ModelRestrictionBayPod(map);
			}

			// Working Max Tier for POD
			for (int x = 0; x < GridItem_rstr_tr_pod.length; x++) {
				// This overwrites the wrkMaxTr value from the option block; the option request has
				// already been sent, so that value is unaffected.
				map.put("wrkMaxTr", GridItem_rstr_tr_pod[x].getText(0));
				GridItem_rstr_tr_pod[x].setBackground(0, null);
				map.put("plnPodCd", GridItem_rstr_tr_pod[x].getText(1));
				GridItem_rstr_tr_pod[x].setBackground(1, null);

				ModelManagerServer.getInstance().ModelRestrictionTierPod(map);
			}

		} catch (Exception e) {
			// Save failures are logged and shown as an error message, like the load paths.
			log.error(e);
			// The rows sent before the failure stay sent, and later groups are not sent.
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
		}
	}

	/**
	 * Checks the first nCnt cells of a row after trimming. On the first blank one it warns the
	 * user and returns false; otherwise it returns true.
	 */
	private boolean isEmptyCheck(final GridItem gridItem, final int nCnt) {
		for (int i = 0; i < nCnt; i++) {
			if (gridItem.getText(i).trim().length() == 0) {
				// Only one warning appears per save attempt, because the caller returns as soon as
				// this yields false.
				MessageHandler.openMessage(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Please check the typed value.", "WARN");
				return false;
			}
		}
		return true;
	}

}
