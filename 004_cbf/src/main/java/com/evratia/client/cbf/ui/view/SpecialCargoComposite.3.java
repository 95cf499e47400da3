package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.view.tabcomposite.AKLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.BBLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.BNLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.DGLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.DMLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.HGLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.HILabelProvider;
import com.evratia.client.cbf.view.tabcomposite.RFLabelProvider;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.widget.ResourceManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

// Special cargo page: the category labels on the left and the tabbed grids with their toolbars on the right.
public class SpecialCargoComposite extends Composite {

	/**
	 * The toolkit is built from Display.getCurrent(), which returns null off the UI thread, so
	 * this composite must be created on the UI thread.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

	/**
	 * These fields are read from outside this class and set to null when the composite is
	 * disposed.
	 */
	public GridTableViewer gridTableViewer_rf = null;
	public GridTableViewer gridTableViewer_dg = null;
	public GridTableViewer gridTableViewer_ak = null;
	public GridTableViewer gridTableViewer_bb = null;
	public GridTableViewer gridTableViewer_bn = null;
	public GridTableViewer gridTableViewer_dm = null;
	public GridTableViewer gridTableViewer_hg = null;
	public GridTableViewer gridTableViewer_hi = null;

	private Label label_rf = null;
	private Label label_dg = null;
	private Label label_bb = null;
	private Label label_ak = null;
	private Label label_hg = null;
	private Label label_bn = null;
	private Label label_dm = null;
	private Label label_hi = null;

	private CTabFolder tabFolder = null;

	CbfEditorView cbfView = null;

	/**
	 * One renderer of each kind is shared by every column of all eight grids.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	/**
	 * One hand cursor from ResourceManager is shared by all eight labels and is not disposed here.
	 */
	private Cursor OnMouseCurser = ResourceManager.getCursor(SWT.CURSOR_HAND);

	private ToolBar toolBar;

	/**
	 * Create the composite
	 */
	public SpecialCargoComposite(Composite parent, int style, final CbfEditorView view) {
		super(parent, style);

		// Every widget field is cleared on dispose, so outside code reading the public viewers
		// afterwards gets null and must check for it.
		this.addDisposeListener(new DisposeListener(){

			@Override
			public void widgetDisposed(DisposeEvent arg0) {
				gridTableViewer_rf = null;
				gridTableViewer_dg = null;
				gridTableViewer_ak = null;
				gridTableViewer_bb = null;
				gridTableViewer_bn = null;
				gridTableViewer_dm = null;
				gridTableViewer_hg = null;
				gridTableViewer_hi = null;

				label_rf = null;
				label_dg = null;
				label_bb = null;
				label_ak = null;
				label_hg = null;
				label_bn = null;
				label_dm = null;
				label_hi = null;

				// tabFolder lives inside this composite and goes away with it. The isDisposed
				// check keeps this from calling dispose on a folder already torn down.
				if(tabFolder!=null && (!tabFolder.isDisposed())){
					tabFolder.dispose();
				}
				tabFolder = null;

				cbfView = null;
				headerRenderer = null;
				cellRenderer = null;
			}});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		cbfView = view;



		final CTabFolder tabFolder_vs = new CTabFolder(this, SWT.TOP | SWT.BORDER);

		tabFolder_vs.setTabHeight(20);
		final Display display = Display.getCurrent();
		// Three colors with two percents: setSelectionBackground needs exactly one percent fewer
		// than colors. The title color starts at 0, the gradient color is reached at 4%, and the
		// title color again at 60%. true makes the gradient vertical.
		Color[] colors = new Color[3];
		colors[0] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
		colors[1] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		colors[2] = colors[0];

		int[] percents = new int[colors.length - 1];
		percents[0] = 4;
		percents[1] = 60;

		tabFolder_vs.setSelectionBackground(colors, percents, true);
		tabFolder_vs.setSelectionForeground(display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
		tabFolder_vs.setForeground(SharedColors.COLOR_TABFOLDER);
		// false shows every tab in the outer strip, not only the selected one.
		tabFolder_vs.setSingle(false);
		tabFolder_vs.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(tabFolder_vs);
		toolkit.paintBordersFor(tabFolder_vs);

		final CTabItem tabItem_special = new CTabItem(tabFolder_vs, SWT.NONE);
		tabItem_special.setText("Special Cargo");

		final Composite composite_special = new Composite(tabFolder_vs, SWT.NONE);
		composite_special.setBackground(SharedColors.COLOR_WHITE);
		tabItem_special.setControl(composite_special);
		toolkit.paintBordersFor(composite_special);
		// Two layout columns: the fixed label column on the left and the tab pages on the right.
		final GridLayout gl_composite_special = new GridLayout(2, false);
		gl_composite_special.verticalSpacing = 0;
		gl_composite_special.horizontalSpacing = 0;
		gl_composite_special.marginHeight = 0;
		gl_composite_special.marginWidth = 0;
		composite_special.setLayout(gl_composite_special);

		final Composite composite_left = new Composite(composite_special, SWT.NONE);
		composite_left.setFont(SharedColors.SYSTEM_FONT_9);

		final GridLayout gl_composite_left = new GridLayout(1, false);
		gl_composite_left.marginLeft = 1;
		gl_composite_left.horizontalSpacing = 0;
		gl_composite_left.verticalSpacing = 2;
		gl_composite_left.marginHeight = 13;
		gl_composite_left.marginWidth = 0;
		composite_left.setLayout(gl_composite_left);
		final GridData gd_composite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		// The label column is fixed at 83 pixels wide and fills vertically.
		gd_composite.widthHint = 83;
		composite_left.setLayoutData(gd_composite);
		toolkit.adapt(composite_left);
		toolkit.paintBordersFor(composite_left);

		label_rf = new Label(composite_left, SWT.NONE);
		label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png"));
		label_rf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_rf.setCursor(OnMouseCurser);
		// Only mouseUp acts, so a label switches pages when the button is released, not when it is
		// pressed.
		label_rf.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {

				// Index 0 is the RF page. The indexes follow the creation order of the CTabItems:
				// RF 0, DG 1, AK 2, BB 3, BN 4, DM 5, HG 6, HI 7. Adding, removing or moving a tab
				// shifts the target of every label after it.
				tabFolder.setSelection(0);

			}});

		// On hover the label shows RF2 and returns to RF1 on exit. The other labels swap between
		// their base image and the one ending in 2.
		label_rf.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {
				label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF2.png"));
			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_rf.setAlignment(SWT.CENTER);
		label_rf.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_rf, true, true);

		label_dg = new Label(composite_left, SWT.NONE);
		label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG.png"));
		label_dg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_dg.setCursor(OnMouseCurser);
		label_dg.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 1 is the DG page, the second CTabItem created.
				tabFolder.setSelection(1);
			}});
		label_dg.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {
				label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_dg.setAlignment(SWT.CENTER);
		label_dg.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_dg, true, true);

		label_ak = new Label(composite_left, SWT.NONE);
		label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK.png"));
		label_ak.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_ak.setCursor(OnMouseCurser);
		label_ak.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 2 is the AK page.
				tabFolder.setSelection(2);
			}});
		label_ak.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK.png"));
			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_ak.setAlignment(SWT.CENTER);
		label_ak.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_ak, true, true);

		label_hi = new Label(composite_left, SWT.NONE);
		label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI.png"));
		label_hi.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_hi.setCursor(OnMouseCurser);
		label_hi.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}


			@Override
			public void mouseUp(MouseEvent e) {
				// HI is fourth in the label column, but its page is created last, so it selects
				// index 7, not 3.
				tabFolder.setSelection(7);
			}});
		label_hi.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {
				label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_hi.setAlignment(SWT.CENTER);
		label_hi.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_hi, true, true);

		label_bb = new Label(composite_left, SWT.NONE);
		label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB.png"));
		label_bb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_bb.setCursor(OnMouseCurser);
		label_bb.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 3 is the BB page, although the BB label sits below HI in the label column.
				tabFolder.setSelection(3);
			}});
		label_bb.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB.png"));
			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_bb.setAlignment(SWT.CENTER);
		label_bb.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_bb, true, true);

		label_bn = new Label(composite_left, SWT.NONE);
		label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN.png"));
		label_bn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_bn.setCursor(OnMouseCurser);
		label_bn.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 4 is the BN page.
				tabFolder.setSelection(4);
			}});
		label_bn.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_bn.setAlignment(SWT.CENTER);
		label_bn.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_bn, true, true);

		label_dm = new Label(composite_left, SWT.NONE);
		label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM.png"));
		label_dm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_dm.setCursor(OnMouseCurser);
		label_dm.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 5 is the DM page.
				tabFolder.setSelection(5);
			}});
		label_dm.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_dm.setAlignment(SWT.CENTER);
		label_dm.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_dm, true, true);

		label_hg = new Label(composite_left, SWT.NONE);
		label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG.png"));
		label_hg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_hg.setCursor(OnMouseCurser);
		label_hg.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 6 is the HG page.
				tabFolder.setSelection(6);
			}});
		label_hg.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_hg.setAlignment(SWT.CENTER);
		label_hg.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_hg, true, true);
		// BB, BN, DM and HG start hidden, so their pages can only be reached by selecting them in
		// code. A hidden control still keeps its GridLayout cell unless its GridData sets exclude,
		// so the four label slots stay as blank space below HI.
		label_bb.setVisible(false);
		label_bn.setVisible(false);
		label_dm.setVisible(false);
		label_hg.setVisible(false);

		final Composite composite_right = new Composite(composite_special, SWT.NONE);
		composite_right.setLayout(new FillLayout(SWT.HORIZONTAL));
		// The right side grabs all width left over next to the 83-pixel label column.
		final GridData gd_composite_right = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		composite_right.setLayoutData(gd_composite_right);
		toolkit.adapt(composite_right);
		toolkit.paintBordersFor(composite_right);

		tabFolder = new CTabFolder(composite_right, SWT.BORDER);
		// Tab height 0 hides the tab strip, so the labels on the left are the only way the user
		// changes pages. Each label selects its page by index, and the index is the order in which
		// the CTabItems are created below.
		tabFolder.setTabHeight(0);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.adapt(tabFolder);
		toolkit.paintBordersFor(tabFolder);


		CTabItem tItem_rf = new CTabItem(tabFolder, SWT.NONE);
		tItem_rf.setText("RF");

		Composite composite = new Composite(tabFolder, SWT.NONE);
		tItem_rf.setControl(composite);
		composite.setFont(SharedColors.SYSTEM_FONT_9);
		composite.setBackground(SharedColors.COLOR_WHITE);
		toolkit.paintBordersFor(composite);

		// Five layout columns. The grid spans all five on the first row. The second row holds the
		// spacer, the toolbar and three empty labels: 1 + 1 + 3 = 5.
		final GridLayout gl_composite = new GridLayout(5, false);
		gl_composite.marginTop = 7;
		gl_composite.marginLeft = 7;
		gl_composite.marginHeight = 0;
		gl_composite.marginWidth = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 2;
		composite.setLayout(gl_composite);

		gridTableViewer_rf = new GridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Hash lookup is turned on only for the RF viewer. It finds elements through equals and
		// hashCode, so RF row objects must keep both stable while they are shown.
		gridTableViewer_rf.setUseHashlookup(true);

		final Grid grid = gridTableViewer_rf.getGrid();
		final GridEditor ge = new GridEditor(grid);
		ge.horizontalAlignment = SWT.LEFT;
		ge.grabHorizontal = true;
		grid.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				// Enter while an editor is open moves the caret to the end of its text. The cast
				// holds because the mouse handler below only ever installs a Text.
				if (e.keyCode == SWT.CR)
				{
					// With no editor, or one already closed by its own Enter handler, there is
					// nothing to move.
					if (ge.getEditor() == null || ge.getEditor().isDisposed())
						return;
					((Text)ge.getEditor()).setSelection(((Text)ge.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					// getSelectionIndex is -1 when nothing is selected, so Up does nothing then.
					// Up also stops at the first row.
					if (grid.getSelectionIndex() > 0)
					{
						int index = grid.getSelectionIndex() - 1;
						grid.setSelection(index);
						// showItem scrolls the newly selected row into view.
						grid.showItem(grid.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					// Down stops at the last row. With no selection (-1) and at least one row, -1
					// < count - 1 holds, so row 0 gets selected. With no rows, -1 < -1 fails and
					// nothing happens.
					if (grid.getSelectionIndex() < grid.getItemCount() - 1)
					{
						int index = grid.getSelectionIndex() + 1;
						grid.setSelection(index);
						grid.showItem(grid.getItem(index));
					}
				}
			}
		});
		// Cell selection mode: a click selects a single cell instead of a whole row.
		grid.setCellSelectionEnabled(true);
		// SWT.LEFT keeps the grid at its preferred width, the sum of its column widths, instead of
		// stretching it. A span of 5 leaves the full second row for the controls below.
		final GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 5, 1);
		// The preferred height is 58 pixels. Vertical fill and grab still let the grid grow with
		// the page.
		gd_grid.heightHint = 58;
		grid.setLayoutData(gd_grid);
		grid.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Dispose the active editor, so
				// it will start a new on the
				// newly selected cell
				if (ge.getEditor() != null && !ge.getEditor().isDisposed())
					ge.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				// A click outside every column, for example past the last one, leaves the earlier
				// editor closed and opens no new one.
				if (column == null)
					return;
				final int col = grid.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				// The row is looked up at x 0, so only e.y decides it. Null means there is no row
				// at that height. The earlier editor is already closed by then.
				if (item == null)
				{
					return;
				}

				// The first column is not editable
				if (grid.getColumnCount() > 0 && col == 0)
					return;

				// Create and configure the editor
				final Text textEditor = new Text(grid, SWT.SINGLE);
				final Text text = textEditor;
				// This is the cell text at the moment the editor opens, kept for the Esc branch.
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter()
				{
					@Override
					public void keyReleased(KeyEvent event)
					{
						// Close the editor if the user
						// presses "RETURN"
						if (event.character == SWT.CR)
							text.dispose();
						// Restore the old text if the
						// user presses "ESC"
						else if (event.keyCode == SWT.ESC)
						{
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter()
				{
					public void mouseUp(MouseEvent me)
					{
						// A click inside the editor drops the select-all made on opening and
						// leaves the caret at the end.
						text.setSelection(text.getCharCount());
					}
				});
				ge.grabHorizontal = true;
				// This binds the Text to the clicked cell. selectAll followed by setFocus lets
				// typing replace the whole value at once.
				ge.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setHeaderVisible(true);
		toolkit.paintBordersFor(grid);

		GridViewerColumn docGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn docGroupGridColumn = docGridViewerColumn.getColumn();
		docGroupGridColumn.setHeaderRenderer(headerRenderer);
		docGroupGridColumn.setCellRenderer(cellRenderer);
		docGroupGridColumn.setAlignment(SWT.CENTER);
		docGroupGridColumn.setResizeable(false);
		docGroupGridColumn.setWidth(70);
		docGroupGridColumn.setText("POD");

		GridViewerColumn opsRole1GridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn opsRole1GridColumn = opsRole1GridViewerColumn.getColumn();
		opsRole1GridColumn.setHeaderRenderer(headerRenderer);
		opsRole1GridColumn.setCellRenderer(cellRenderer);
		opsRole1GridColumn.setAlignment(SWT.CENTER);
		opsRole1GridColumn.setResizeable(false);
		opsRole1GridColumn.setWidth(60);
		opsRole1GridColumn.setText("OPR");

		GridViewerColumn quantityGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn quantityGridColumn = quantityGridViewerColumn.getColumn();
		quantityGridColumn.setHeaderRenderer(headerRenderer);
		quantityGridColumn.setCellRenderer(cellRenderer);
		quantityGridColumn.setAlignment(SWT.CENTER);
		quantityGridColumn.setResizeable(false);
		quantityGridColumn.setWidth(50);
		quantityGridColumn.setText("SIZE");

		GridViewerColumn cgoGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn cgoGridColumn = cgoGridViewerColumn.getColumn();
		cgoGridColumn.setHeaderRenderer(headerRenderer);
		cgoGridColumn.setCellRenderer(cellRenderer);
		cgoGridColumn.setAlignment(SWT.CENTER);
		cgoGridColumn.setResizeable(false);
		cgoGridColumn.setWidth(50);
		cgoGridColumn.setText("CGO");

		GridViewerColumn pic1GridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn pic1GridColumn = pic1GridViewerColumn.getColumn();
		pic1GridColumn.setHeaderRenderer(headerRenderer);
		pic1GridColumn.setCellRenderer(cellRenderer);
		pic1GridColumn.setResizeable(false);
		pic1GridColumn.setAlignment(SWT.CENTER);
		// Width 0 hides this column, but it keeps index 4, so the visible Set. Temp column after
		// it is index 5. Because it is not resizable, the user cannot drag it open. RF column
		// order: POD 0, OPR 1, SIZE 2, CGO 3, Set. Temp 4 and 5, Q'ty 6, Remark 7, DG 8.
		pic1GridColumn.setWidth(0);
		pic1GridColumn.setText("Set. Temp");

		GridViewerColumn pic1Gridviewcolumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn pic1StrGridColumn = pic1Gridviewcolumn.getColumn();
		pic1StrGridColumn.setHeaderRenderer(headerRenderer);
		pic1StrGridColumn.setCellRenderer(cellRenderer);
		pic1StrGridColumn.setResizeable(false);
		pic1StrGridColumn.setAlignment(SWT.CENTER);
		pic1StrGridColumn.setWidth(80);
		pic1StrGridColumn.setText("Set. Temp");


		GridViewerColumn copyGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn copyGridColumn = copyGridViewerColumn.getColumn();
		copyGridColumn.setHeaderRenderer(headerRenderer);
		copyGridColumn.setCellRenderer(cellRenderer);
		copyGridColumn.setAlignment(SWT.CENTER);
		copyGridColumn.setResizeable(false);
		copyGridColumn.setWidth(50);
		copyGridColumn.setText("Q'ty");

		GridViewerColumn optypeGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn optypeGridColumn = optypeGridViewerColumn.getColumn();
		optypeGridColumn.setHeaderRenderer(headerRenderer);
		optypeGridColumn.setCellRenderer(cellRenderer);
		optypeGridColumn.setResizeable(false);
		optypeGridColumn.setAlignment(SWT.CENTER);
		optypeGridColumn.setWidth(230);
		optypeGridColumn.setText("Remark");

		GridViewerColumn examGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn examGridColumn = examGridViewerColumn.getColumn();
		examGridColumn.setHeaderRenderer(headerRenderer);
		examGridColumn.setCellRenderer(cellRenderer);
		examGridColumn.setResizeable(false);
		examGridColumn.setAlignment(SWT.CENTER);
		// The DG column, index 8, is present but hidden by width 0 and cannot be resized open.
		examGridColumn.setWidth(0);
		examGridColumn.setText("DG");


		gridTableViewer_rf.setContentProvider(new ArrayContentProvider());
		gridTableViewer_rf.setLabelProvider(new RFLabelProvider());

		final Label space_label = new Label(composite, SWT.NONE);
		final GridData gd_space_label = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_space_label.widthHint = 180;
		space_label.setLayoutData(gd_space_label);
		toolkit.adapt(space_label, true, true);

		// Only the RF toolbar is stored in the field; the other pages keep theirs in local
		// variables.
		toolBar = new ToolBar(composite, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar);
		toolkit.paintBordersFor(toolBar);


		final ToolItem Item_add = new ToolItem(toolBar, SWT.NONE);
		Item_add.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}


			@Override
			public void widgetSelected(SelectionEvent arg0) {

			}});
		Item_add.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del = new ToolItem(toolBar, SWT.NONE);
		Item_del.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_del.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		// These three empty labels fill the rest of the second row, so it has all five cells.
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		final CTabItem tItem_dg = new CTabItem(tabFolder, SWT.NONE);
		tItem_dg.setText("DG");

		final Composite composite1 = new Composite(tabFolder, SWT.NONE);
		composite1.setFont(SharedColors.SYSTEM_FONT_9);
		composite1.setBackground(SharedColors.COLOR_WHITE);
		tItem_dg.setControl(composite1);
		toolkit.paintBordersFor(composite1);
		// Four layout columns. The grid spans all four. The second row is spacer (span 2) +
		// toolbar (1) + one empty label (1) = 4.
		final GridLayout gl_composite1 = new GridLayout(4, false);
		gl_composite1.marginTop = 7;
		gl_composite1.marginLeft = 7;
		gl_composite1.marginHeight = 0;
		gl_composite1.marginWidth = 0;
		gl_composite1.verticalSpacing = 2;
		gl_composite1.horizontalSpacing = 0;
		composite1.setLayout(gl_composite1);

		gridTableViewer_dg = new GridTableViewer(composite1, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		// Editing and arrow-key handling work the same as on the RF grid; only the grid and editor
		// variables differ.
		final Grid grid1 = gridTableViewer_dg.getGrid();
		final GridEditor ge1 = new GridEditor(grid1);
		ge1.horizontalAlignment = SWT.LEFT;
		ge1.grabHorizontal = true;
		grid1.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge1.getEditor() == null || ge1.getEditor().isDisposed())
						return;
					((Text)ge1.getEditor()).setSelection(((Text)ge1.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid1.getSelectionIndex() > 0)
					{
						int index = grid1.getSelectionIndex() - 1;
						grid1.setSelection(index);
						grid1.showItem(grid1.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid1.getSelectionIndex() < grid1.getItemCount() - 1)
					{
						int index = grid1.getSelectionIndex() + 1;
						grid1.setSelection(index);
						grid1.showItem(grid1.getItem(index));
					}
				}
			}
		});
		grid1.setCellSelectionEnabled(true);
		final GridData gd_grid1 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid1.heightHint = 58;
		grid1.setLayoutData(gd_grid1);
		grid1.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge1.getEditor() != null && !ge1.getEditor().isDisposed())
					ge1.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid1.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null)
					return;
				final int col = grid1.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid1.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null)
				{
					return;
				}

				// The first column is not editable
				if (grid1.getColumnCount() > 0 && col == 0)
					return;

				// Create and configure the editor
				final Text textEditor = new Text(grid1, SWT.SINGLE);
				final Text text = textEditor;
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter()
				{
					@Override
					public void keyReleased(KeyEvent event)
					{
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR)
							text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC)
						{
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mouseUp(MouseEvent me)
					{
						text.setSelection(text.getCharCount());
					}
				});
				ge1.grabHorizontal = true;
				ge1.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid1.setItemHeight(20);
		grid1.setFont(SharedColors.SYSTEM_FONT_9);
		grid1.setLineColor(SharedColors.COLOR_LINE);
		grid1.setHeaderVisible(true);
		toolkit.paintBordersFor(grid1);

		GridViewerColumn grv11 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv11_c = grv11.getColumn();
		grv11_c.setHeaderRenderer(headerRenderer);
		grv11_c.setCellRenderer(cellRenderer);
		grv11_c.setResizeable(false);
		grv11_c.setAlignment(SWT.CENTER);
		grv11_c.setWidth(70);
		grv11_c.setText("POD");

		GridViewerColumn grv12 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv12_c = grv12.getColumn();
		grv12_c.setHeaderRenderer(headerRenderer);
		grv12_c.setCellRenderer(cellRenderer);
		grv12_c.setAlignment(SWT.CENTER);
		grv12_c.setResizeable(false);
		grv12_c.setWidth(60);
		grv12_c.setText("OPR");

		GridViewerColumn grv13 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv13_c = grv13.getColumn();
		grv13_c.setHeaderRenderer(headerRenderer);
		grv13_c.setCellRenderer(cellRenderer);
		grv13_c.setResizeable(false);
		grv13_c.setAlignment(SWT.CENTER);
		grv13_c.setWidth(50);
		grv13_c.setText("TYPE");

		GridViewerColumn grv14 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv14_c = grv14.getColumn();
		grv14_c.setWidth(50);
		grv14_c.setHeaderRenderer(headerRenderer);
		grv14_c.setCellRenderer(cellRenderer);
		grv14_c.setResizeable(false);
		grv14_c.setAlignment(SWT.CENTER);
		grv14_c.setText("SIZE");

		GridViewerColumn grv15 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv15_c = grv15.getColumn();
		grv15_c.setHeaderRenderer(headerRenderer);
		grv15_c.setCellRenderer(cellRenderer);
		grv15_c.setResizeable(false);
		grv15_c.setAlignment(SWT.CENTER);
		grv15_c.setWidth(50);
		grv15_c.setText("Class");

		GridViewerColumn grv16 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv16_c = grv16.getColumn();
		grv16_c.setHeaderRenderer(headerRenderer);
		grv16_c.setCellRenderer(cellRenderer);
		grv16_c.setResizeable(false);
		grv16_c.setAlignment(SWT.CENTER);
		grv16_c.setWidth(50);
		grv16_c.setText("Unno");

		GridViewerColumn grv17 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv17_c = grv17.getColumn();
		grv17_c.setHeaderRenderer(headerRenderer);
		grv17_c.setCellRenderer(cellRenderer);
		grv17_c.setResizeable(false);
		grv17_c.setAlignment(SWT.CENTER);
		grv17_c.setWidth(50);
		grv17_c.setText("MP");

		GridViewerColumn grv18 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv18_c = grv18.getColumn();
		grv18_c.setHeaderRenderer(headerRenderer);
		grv18_c.setCellRenderer(cellRenderer);
		grv18_c.setResizeable(false);
		grv18_c.setAlignment(SWT.CENTER);
		grv18_c.setWidth(50);
		grv18_c.setText("Q'ty");

		GridViewerColumn grv19 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv19_c = grv19.getColumn();
		grv19_c.setHeaderRenderer(headerRenderer);
		grv19_c.setCellRenderer(cellRenderer);
		grv19_c.setResizeable(false);
		grv19_c.setAlignment(SWT.CENTER);
		grv19_c.setWidth(130);
		grv19_c.setText("Remark");

		gridTableViewer_dg.setContentProvider(new ArrayContentProvider());
		gridTableViewer_dg.setLabelProvider(new  DGLabelProvider());

		final Label space_label1 = new Label(composite1, SWT.NONE);
		// Span 2 here, against span 1 on the RF page, because this page has four layout columns
		// and a single filler label.
		final GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel.widthHint = 180;
		space_label1.setLayoutData(gd_lblNewLabel);
		toolkit.adapt(space_label1, true, true);

		// This local toolBar shadows the field of the same name, which still refers to the RF
		// toolbar.
		ToolBar toolBar = new ToolBar(composite1, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar);
		toolkit.paintBordersFor(toolBar);

		final ToolItem Item_add1 = new ToolItem(toolBar, SWT.NONE);
		Item_add1.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}


			@Override
			public void widgetSelected(SelectionEvent arg0) {


			}});
		Item_add1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del1 = new ToolItem(toolBar, SWT.NONE);
		Item_del1.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}


			@Override
			public void widgetSelected(SelectionEvent arg0) {

			}});
		Item_del1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		// This fills the last cell of the second row (2 + 1 + 1 = 4).
		new Label(composite1, SWT.NONE);

		final CTabItem tItem_ak = new CTabItem(tabFolder, SWT.NONE);
		tItem_ak.setText("AK");

		final Composite composite2 = new Composite(tabFolder, SWT.NONE);
		composite2.setFont(SharedColors.SYSTEM_FONT_9);
		composite2.setBackground(SharedColors.COLOR_WHITE);
		tItem_ak.setControl(composite2);
		toolkit.paintBordersFor(composite2);
		final GridLayout gl_composite2 = new GridLayout(4, false);
		gl_composite2.marginTop = 7;
		gl_composite2.marginLeft = 7;
		gl_composite2.marginHeight = 0;
		gl_composite2.marginWidth = 0;
		gl_composite2.verticalSpacing = 2;
		gl_composite2.horizontalSpacing = 0;
		composite2.setLayout(gl_composite2);

		gridTableViewer_ak = new GridTableViewer(composite2, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid2 = gridTableViewer_ak.getGrid();
		grid2.setCellSelectionEnabled(true);
		final GridData gd_grid2 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid2.heightHint = 58;
		grid2.setLayoutData(gd_grid2);
		grid2.setHeaderVisible(true);
		grid2.setItemHeight(20);
		grid2.setLineColor(SharedColors.COLOR_LINE);
		grid2.setFont(SharedColors.SYSTEM_FONT_9);

		// Same editor and key handling as on the RF grid. Only column 0 (POD) refuses an editor;
		// the Over Dimension columns accept one like any other.
		final GridEditor ge2 = new GridEditor(grid2);
		ge2.horizontalAlignment = SWT.LEFT;
		ge2.grabHorizontal = true;
		grid2.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge2.getEditor() == null || ge2.getEditor().isDisposed())
						return;
					((Text)ge2.getEditor()).setSelection(((Text)ge2.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid2.getSelectionIndex() > 0)
					{
						int index = grid2.getSelectionIndex() - 1;
						grid2.setSelection(index);
						grid2.showItem(grid2.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid2.getSelectionIndex() < grid2.getItemCount() - 1)
					{
						int index = grid2.getSelectionIndex() + 1;
						grid2.setSelection(index);
						grid2.showItem(grid2.getItem(index));
					}
				}
			}
		});
		grid2.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge2.getEditor() != null && !ge2.getEditor().isDisposed())
					ge2.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid2.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null)
					return;
				final int col = grid2.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid2.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null)
				{
					return;
				}

				// The first column is not editable
				if (grid2.getColumnCount() > 0 && col == 0)
					return;

				// Create and configure the editor
				final Text textEditor = new Text(grid2, SWT.SINGLE);
				final Text text = textEditor;
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter()
				{
					@Override
					public void keyReleased(KeyEvent event)
					{
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR)
							text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC)
						{
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mouseUp(MouseEvent me)
					{
						text.setSelection(text.getCharCount());
					}
				});
				ge2.grabHorizontal = true;
				ge2.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		toolkit.paintBordersFor(grid2);

		GridViewerColumn grv21 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv21_c = grv21.getColumn();
		grv21_c.setWidth(70);
		grv21_c.setText("POD");
		grv21_c.setHeaderRenderer(headerRenderer);
		grv21_c.setCellRenderer(cellRenderer);
		grv21_c.setAlignment(SWT.CENTER);
		grv21_c.setResizeable(false);

		GridViewerColumn grv22 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv22_c = grv22.getColumn();
		grv22_c.setWidth(60);
		grv22_c.setText("OPR");
		grv22_c.setHeaderRenderer(headerRenderer);
		grv22_c.setCellRenderer(cellRenderer);
		grv22_c.setAlignment(SWT.CENTER);
		grv22_c.setResizeable(false);

		GridViewerColumn grv23 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv23_c = grv23.getColumn();
		grv23_c.setWidth(50);
		grv23_c.setText("TYPE");
		grv23_c.setHeaderRenderer(headerRenderer);
		grv23_c.setCellRenderer(cellRenderer);
		grv23_c.setAlignment(SWT.CENTER);
		grv23_c.setResizeable(false);

		GridViewerColumn grv24 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv24_c = grv24.getColumn();
		grv24_c.setWidth(50);
		grv24_c.setText("SIZE");
		grv24_c.setHeaderRenderer(headerRenderer);
		grv24_c.setCellRenderer(cellRenderer);
		grv24_c.setAlignment(SWT.CENTER);
		grv24_c.setResizeable(false);

		// The group's columns are created directly on the Grid, not through GridViewerColumn. They
		// take the next indexes in creation order: POD 0 to SIZE 3, Height 4 to AFT 8, then Q'ty
		// 9, Remark 10, CGO 11 and DG 12. Any per-column lookup in the label provider has to
		// follow this order.
		GridColumnGroup group = new GridColumnGroup(grid2, SWT.NONE);
		group.setText("Over Dimension");
		group.setHeaderRenderer(groupHeaderRenderer);

		GridColumn gridColumn = new GridColumn(group, SWT.NONE);
		gridColumn.setText("Height");
		gridColumn.setWidth(50);
		gridColumn.setHeaderRenderer(headerRenderer);
		gridColumn.setCellRenderer(cellRenderer);
		gridColumn.setAlignment(SWT.CENTER);
		gridColumn.setResizeable(false);

		GridColumn gridColumn31 = new GridColumn(group, SWT.NONE);
		gridColumn31.setText("Port");
		gridColumn31.setWidth(50);
		gridColumn31.setHeaderRenderer(headerRenderer);
		gridColumn31.setCellRenderer(cellRenderer);
		gridColumn31.setAlignment(SWT.CENTER);
		gridColumn31.setResizeable(false);

		GridColumn gridColumn32 = new GridColumn(group, SWT.NONE);
		gridColumn32.setText("Stb'd");
		gridColumn32.setWidth(50);
		gridColumn32.setHeaderRenderer(headerRenderer);
		gridColumn32.setCellRenderer(cellRenderer);
		gridColumn32.setAlignment(SWT.CENTER);
		gridColumn32.setResizeable(false);

		GridColumn gridColumn33 = new GridColumn(group, SWT.NONE);
		gridColumn33.setText("Fore");
		gridColumn33.setWidth(50);
		gridColumn33.setHeaderRenderer(headerRenderer);
		gridColumn33.setCellRenderer(cellRenderer);
		gridColumn33.setAlignment(SWT.CENTER);
		gridColumn33.setResizeable(false);

		GridColumn gridColumn34 = new GridColumn(group, SWT.NONE);
		gridColumn34.setText("AFT");
		gridColumn34.setWidth(50);
		gridColumn34.setHeaderRenderer(headerRenderer);
		gridColumn34.setCellRenderer(cellRenderer);
		gridColumn34.setAlignment(SWT.CENTER);
		gridColumn34.setResizeable(false);

		GridViewerColumn grv25 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv25_c = grv25.getColumn();
		grv25_c.setWidth(50);
		grv25_c.setText("Q'ty");
		grv25_c.setHeaderRenderer(headerRenderer);
		grv25_c.setCellRenderer(cellRenderer);
		grv25_c.setAlignment(SWT.CENTER);
		grv25_c.setResizeable(false);

		GridViewerColumn grv26 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv26_c = grv26.getColumn();
		grv26_c.setWidth(100);
		grv26_c.setText("Remark");
		grv26_c.setAlignment(SWT.CENTER);
		grv26_c.setHeaderRenderer(headerRenderer);
		grv26_c.setCellRenderer(cellRenderer);
		grv26_c.setResizeable(false);

		GridViewerColumn grv27 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv27_c = grv27.getColumn();
		grv27_c.setWidth(50);
		grv27_c.setText("CGO");
		grv27_c.setAlignment(SWT.CENTER);
		grv27_c.setHeaderRenderer(headerRenderer);
		grv27_c.setCellRenderer(cellRenderer);
		grv27_c.setResizeable(false);

		GridViewerColumn grv28 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv28_c = grv28.getColumn();
		// Width 0 hides the DG column, index 12, but it stays in the column order.
		grv28_c.setWidth(0);
		grv28_c.setText("DG");
		grv28_c.setAlignment(SWT.CENTER);
		grv28_c.setHeaderRenderer(headerRenderer);
		grv28_c.setCellRenderer(cellRenderer);
		grv28_c.setResizeable(false);

		gridTableViewer_ak.setContentProvider(new ArrayContentProvider());
		gridTableViewer_ak.setLabelProvider(new  AKLabelProvider());

		final Label space_label3 = new Label(composite2, SWT.NONE);
		final GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_1.widthHint = 180;
		space_label3.setLayoutData(gd_lblNewLabel_1);
		toolkit.adapt(space_label3, true, true);

		ToolBar toolBar2 = new ToolBar(composite2, SWT.FLAT | SWT.RIGHT);
		toolBar2.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar2);
		toolkit.paintBordersFor(toolBar2);

		final ToolItem Item_add2 = new ToolItem(toolBar2, SWT.NONE);
		Item_add2.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add2.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del2 = new ToolItem(toolBar2, SWT.NONE);
		Item_del2.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del2.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite2, SWT.NONE);

		final CTabItem tItem_bb = new CTabItem(tabFolder, SWT.NONE);
		tItem_bb.setText("BB");

		final Composite composite3 = new Composite(tabFolder, SWT.NONE);
		composite3.setFont(SharedColors.SYSTEM_FONT_9);
		composite3.setBackground(SharedColors.COLOR_WHITE);
		tItem_bb.setControl(composite3);
		toolkit.paintBordersFor(composite3);
		final GridLayout gl_composite3 = new GridLayout(4, false);
		gl_composite3.marginTop = 7;
		gl_composite3.marginLeft = 7;
		gl_composite3.marginHeight = 0;
		gl_composite3.marginWidth = 0;
		gl_composite3.verticalSpacing = 2;
		gl_composite3.horizontalSpacing = 0;
		composite3.setLayout(gl_composite3);

		gridTableViewer_bb = new GridTableViewer(composite3, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid3 = gridTableViewer_bb.getGrid();
		grid3.setCellSelectionEnabled(true);
		final GridData gd_grid3 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid3.heightHint = 58;
		grid3.setLayoutData(gd_grid3);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge3 = new GridEditor(grid3);
		ge3.horizontalAlignment = SWT.LEFT;
		ge3.grabHorizontal = true;
		grid3.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge3.getEditor() == null || ge3.getEditor().isDisposed())
						return;
					((Text) ge3.getEditor()).setSelection(((Text) ge3.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid3.getSelectionIndex() > 0)
					{
						int index = grid3.getSelectionIndex() - 1;
						grid3.setSelection(index);
						grid3.showItem(grid3.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid3.getSelectionIndex() < grid3.getItemCount() - 1)
					{
						int index = grid3.getSelectionIndex() + 1;
						grid3.setSelection(index);
						grid3.showItem(grid3.getItem(index));
					}
				}
			}
		});
		grid3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge3.getEditor() != null && !ge3.getEditor().isDisposed()) ge3.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid3.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null) return;
				final int col = grid3.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid3.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid3.getColumnCount() > 0 && col == 0) return;

				// Create and configure the editor
				final Text textEditor = new Text(grid3, SWT.SINGLE);
				final Text text = (Text) textEditor;
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR) text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge3.grabHorizontal = true;
				ge3.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid3.setItemHeight(20);
		grid3.setLineColor(SharedColors.COLOR_LINE);
		grid3.setHeaderVisible(true);
		grid3.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid3);

		GridViewerColumn grv31 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv31_c = grv31.getColumn();
		grv31_c.setHeaderRenderer(headerRenderer);
		grv31_c.setCellRenderer(cellRenderer);
		grv31_c.setResizeable(false);
		grv31_c.setAlignment(SWT.CENTER);
		grv31_c.setWidth(70);
		grv31_c.setText("POD");

		GridViewerColumn grv32 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv32_c = grv32.getColumn();
		grv32_c.setHeaderRenderer(headerRenderer);
		grv32_c.setCellRenderer(cellRenderer);
		grv32_c.setAlignment(SWT.CENTER);
		grv32_c.setResizeable(false);
		grv32_c.setWidth(60);
		grv32_c.setText("OPR");

		GridViewerColumn grv33 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv33_c = grv33.getColumn();
		grv33_c.setHeaderRenderer(headerRenderer);
		grv33_c.setCellRenderer(cellRenderer);
		grv33_c.setResizeable(false);
		grv33_c.setAlignment(SWT.CENTER);
		grv33_c.setWidth(50);
		grv33_c.setText("TYPE");

		GridViewerColumn grv34 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv34_c = grv34.getColumn();
		grv34_c.setHeaderRenderer(headerRenderer);
		grv34_c.setCellRenderer(cellRenderer);
		grv34_c.setResizeable(false);
		grv34_c.setAlignment(SWT.CENTER);
		grv34_c.setWidth(50);
		grv34_c.setText("SIZE");

		GridViewerColumn grv35 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv35_c = grv35.getColumn();
		grv35_c.setAlignment(SWT.CENTER);
		grv35_c.setHeaderRenderer(headerRenderer);
		grv35_c.setCellRenderer(cellRenderer);
		grv35_c.setResizeable(false);
		grv35_c.setAlignment(SWT.CENTER);
		grv35_c.setWidth(70);
		grv35_c.setText("Used Q'ty");

		// As on the AK page, the group columns come in creation order: POD 0 to Used Q'ty 4,
		// Height 5 to AFT 9, then Q'ty 10 and Remark 11.
		GridColumnGroup group2 = new GridColumnGroup(grid3, SWT.NONE);
		group2.setHeaderRenderer(groupHeaderRenderer);
		group2.setText("Over Dimension");

		GridColumn gridColumn_41 = new GridColumn(group2, SWT.NONE);
		gridColumn_41.setText("Height");
		gridColumn_41.setHeaderRenderer(headerRenderer);
		gridColumn_41.setCellRenderer(cellRenderer);
		gridColumn_41.setResizeable(false);
		gridColumn_41.setAlignment(SWT.CENTER);
		gridColumn_41.setWidth(50);

		GridColumn gridColumn_42 = new GridColumn(group2, SWT.NONE);
		gridColumn_42.setText("Port");
		gridColumn_42.setHeaderRenderer(headerRenderer);
		gridColumn_42.setCellRenderer(cellRenderer);
		gridColumn_42.setResizeable(false);
		gridColumn_42.setAlignment(SWT.CENTER);
		gridColumn_42.setWidth(50);

		GridColumn gridColumn_43 = new GridColumn(group2, SWT.NONE);
		gridColumn_43.setText("Stb'd");
		gridColumn_43.setHeaderRenderer(headerRenderer);
		gridColumn_43.setCellRenderer(cellRenderer);
		gridColumn_43.setResizeable(false);
		gridColumn_43.setAlignment(SWT.CENTER);
		gridColumn_43.setWidth(50);

		GridColumn gridColumn_44 = new GridColumn(group2, SWT.NONE);
		gridColumn_44.setText("Fore");
		gridColumn_44.setHeaderRenderer(headerRenderer);
		gridColumn_44.setCellRenderer(cellRenderer);
		gridColumn_44.setResizeable(false);
		gridColumn_44.setAlignment(SWT.CENTER);
		gridColumn_44.setWidth(50);

		GridColumn gridColumn_bb = new GridColumn(group2, SWT.NONE);
		gridColumn_bb.setText("AFT");
		gridColumn_bb.setHeaderRenderer(headerRenderer);
		gridColumn_bb.setCellRenderer(cellRenderer);
		gridColumn_bb.setResizeable(false);
		gridColumn_bb.setAlignment(SWT.CENTER);
		gridColumn_bb.setWidth(50);

		GridViewerColumn grv36 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv36_c = grv36.getColumn();
		grv36_c.setWidth(50);
		grv36_c.setHeaderRenderer(headerRenderer);
		grv36_c.setCellRenderer(cellRenderer);
		grv36_c.setResizeable(false);
		grv36_c.setAlignment(SWT.CENTER);
		grv36_c.setText("Q'ty");

		GridViewerColumn grv37 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv37_c = grv37.getColumn();
		grv37_c.setHeaderRenderer(headerRenderer);
		grv37_c.setCellRenderer(cellRenderer);
		grv37_c.setResizeable(false);
		grv37_c.setAlignment(SWT.CENTER);
		grv37_c.setWidth(100);
		grv37_c.setText("Remark");

		gridTableViewer_bb.setContentProvider(new ArrayContentProvider());
		gridTableViewer_bb.setLabelProvider(new  BBLabelProvider());

		final Label space_label5 = new Label(composite3, SWT.NONE);
		final GridData gd_lblNewLabel_2 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_2.widthHint = 180;
		space_label5.setLayoutData(gd_lblNewLabel_2);
		toolkit.adapt(space_label5, true, true);

		ToolBar toolBar3 = new ToolBar(composite3, SWT.FLAT | SWT.RIGHT);
		// The BB toolbar starts hidden, like the BB label. It still holds its grid cell, so the
		// second row keeps its shape.
		toolBar3.setVisible(false);
		toolBar3.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar3);
		toolkit.paintBordersFor(toolBar3);

		final ToolItem Item_add3 = new ToolItem(toolBar3, SWT.NONE);
		Item_add3.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del3 = new ToolItem(toolBar3, SWT.NONE);
		Item_del3.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite3, SWT.NONE);

		final CTabItem tItem_bn = new CTabItem(tabFolder, SWT.NONE);
		tItem_bn.setText("BN");

		final Composite composite4 = new Composite(tabFolder, SWT.NONE);
		composite4.setFont(SharedColors.SYSTEM_FONT_9);
		composite4.setBackground(SharedColors.COLOR_WHITE);
		tItem_bn.setControl(composite4);
		toolkit.paintBordersFor(composite4);
		final GridLayout gl_composite4 = new GridLayout(4, false);
		gl_composite4.marginTop = 7;
		gl_composite4.marginLeft = 7;
		gl_composite4.marginHeight = 0;
		gl_composite4.marginWidth = 0;
		gl_composite4.verticalSpacing = 2;
		gl_composite4.horizontalSpacing = 0;
		composite4.setLayout(gl_composite4);

		gridTableViewer_bn = new GridTableViewer(composite4, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid4 = gridTableViewer_bn.getGrid();
		grid4.setCellSelectionEnabled(true);
		final GridData gd_grid4 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid4.heightHint = 58;
		grid4.setLayoutData(gd_grid4);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge4 = new GridEditor(grid4);
		ge4.horizontalAlignment = SWT.LEFT;
		ge4.grabHorizontal = true;
		grid4.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge4.getEditor() == null || ge4.getEditor().isDisposed())
						return;
					((Text) ge4.getEditor()).setSelection(((Text) ge4.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid4.getSelectionIndex() > 0)
					{
						int index = grid4.getSelectionIndex() - 1;
						grid4.setSelection(index);
						grid4.showItem(grid4.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid4.getSelectionIndex() < grid4.getItemCount() - 1)
					{
						int index = grid4.getSelectionIndex() + 1;
						grid4.setSelection(index);
						grid4.showItem(grid4.getItem(index));
					}
				}
			}
		});
		grid4.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge4.getEditor() != null && !ge4.getEditor().isDisposed())
					ge4.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid4.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null)
					return;
				final int col = grid4.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid4.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid4.getColumnCount() > 0 && col == 0)
					return;

				// Create and configure the editor
				final Text textEditor = new Text(grid4, SWT.SINGLE);
				final Text text = (Text) textEditor;
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR)
							text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge4.grabHorizontal = true;
				ge4.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid4.setHeaderVisible(true);
		grid4.setItemHeight(20);
		grid4.setLineColor(SharedColors.COLOR_LINE);
		grid4.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid4);

		// Columns on this page set no alignment, so their cells use the GridColumn default of
		// left.
		GridViewerColumn grv41 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv41_c = grv41.getColumn();
		grv41_c.setHeaderRenderer(headerRenderer);
		grv41_c.setCellRenderer(cellRenderer);
		grv41_c.setResizeable(false);
		grv41_c.setWidth(70);
		grv41_c.setText("POD");

		GridViewerColumn grv42 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv42_c = grv42.getColumn();
		grv42_c.setHeaderRenderer(headerRenderer);
		grv42_c.setCellRenderer(cellRenderer);
		grv42_c.setResizeable(false);
		grv42_c.setWidth(60);
		grv42_c.setText("OPR");

		GridViewerColumn grv43 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv43_c = grv43.getColumn();
		grv43_c.setHeaderRenderer(headerRenderer);
		grv43_c.setCellRenderer(cellRenderer);
		grv43_c.setResizeable(false);
		grv43_c.setWidth(50);
		grv43_c.setText("TYPE");

		GridViewerColumn grv44 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv44_c = grv44.getColumn();
		grv44_c.setHeaderRenderer(headerRenderer);
		grv44_c.setCellRenderer(cellRenderer);
		grv44_c.setResizeable(false);
		grv44_c.setWidth(50);
		grv44_c.setText("SIZE");

		GridViewerColumn grv45 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv45_c = grv45.getColumn();
		grv45_c.setWidth(70);
		grv45_c.setHeaderRenderer(headerRenderer);
		grv45_c.setCellRenderer(cellRenderer);
		grv45_c.setResizeable(false);
		grv45_c.setText("Used Q'ty");

		GridViewerColumn grv46 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv46_c = grv46.getColumn();
		grv46_c.setHeaderRenderer(headerRenderer);
		grv46_c.setCellRenderer(cellRenderer);
		grv46_c.setResizeable(false);
		grv46_c.setWidth(50);
		grv46_c.setText("Q'ty");

		GridViewerColumn grv47 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv47_c = grv47.getColumn();
		grv47_c.setHeaderRenderer(headerRenderer);
		grv47_c.setCellRenderer(cellRenderer);
		grv47_c.setResizeable(false);
		grv47_c.setWidth(150);
		grv47_c.setText("Remark");

		gridTableViewer_bn.setContentProvider(new ArrayContentProvider());
		gridTableViewer_bn.setLabelProvider(new  BNLabelProvider());

		final Label space_label7 = new Label(composite4, SWT.NONE);
		final GridData gd_lblNewLabel_3 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_3.widthHint = 180;
		space_label7.setLayoutData(gd_lblNewLabel_3);
		toolkit.adapt(space_label7, true, true);

		ToolBar toolBar4 = new ToolBar(composite4, SWT.FLAT | SWT.RIGHT);
		// The BN toolbar starts hidden, like the BN label, and keeps its cell.
		toolBar4.setVisible(false);
		toolBar4.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar4);
		toolkit.paintBordersFor(toolBar4);

		final ToolItem Item_add4 = new ToolItem(toolBar4, SWT.NONE);
		Item_add4.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add4.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del4 = new ToolItem(toolBar4, SWT.NONE);
		Item_del4.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del4.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite4, SWT.NONE);

		final CTabItem tItem_dm = new CTabItem(tabFolder, SWT.NONE);
		tItem_dm.setText("DM");

		final Composite composite5 = new Composite(tabFolder, SWT.NONE);
		composite5.setFont(SharedColors.SYSTEM_FONT_9);
		composite5.setBackground(SharedColors.COLOR_WHITE);
		tItem_dm.setControl(composite5);
		toolkit.paintBordersFor(composite5);
		final GridLayout gl_composite5 = new GridLayout(4, false);
		gl_composite5.marginTop = 7;
		gl_composite5.marginLeft = 7;
		gl_composite5.marginHeight = 0;
		gl_composite5.marginWidth = 0;
		gl_composite5.verticalSpacing = 2;
		gl_composite5.horizontalSpacing = 0;
		composite5.setLayout(gl_composite5);

		gridTableViewer_dm = new GridTableViewer(composite5, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid5 = gridTableViewer_dm.getGrid();
		grid5.setCellSelectionEnabled(true);
		final GridData gd_grid5 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid5.heightHint = 58;
		grid5.setLayoutData(gd_grid5);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge5 = new GridEditor(grid5);
		ge5.horizontalAlignment = SWT.LEFT;
		ge5.grabHorizontal = true;
		grid5.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge5.getEditor() == null || ge5.getEditor().isDisposed())
						return;
					((Text) ge5.getEditor()).setSelection(((Text) ge5.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid5.getSelectionIndex() > 0)
					{
						int index = grid5.getSelectionIndex() - 1;
						grid5.setSelection(index);
						grid5.showItem(grid5.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid5.getSelectionIndex() < grid5.getItemCount() - 1)
					{
						int index = grid5.getSelectionIndex() + 1;
						grid5.setSelection(index);
						grid5.showItem(grid5.getItem(index));
					}
				}
			}
		});
		grid5.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge5.getEditor() != null && !ge5.getEditor().isDisposed())
					ge5.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid5.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null) return;
				final int col = grid5.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid5.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid5.getColumnCount() > 0 && col == 0) return;

				// Create a new text editor and configure it
				final Text text = new Text(grid5, SWT.SINGLE);
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR) text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {

					@Override
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge5.grabHorizontal = true;
				ge5.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid5.setHeaderVisible(true);
		grid5.setLineColor(SharedColors.COLOR_LINE);
		grid5.setItemHeight(20);
		grid5.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid5);

		GridViewerColumn grv51 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv51_c = grv51.getColumn();
		grv51_c.setHeaderRenderer(headerRenderer);
		grv51_c.setCellRenderer(cellRenderer);
		grv51_c.setResizeable(false);
		grv51_c.setWidth(70);
		grv51_c.setText("POD");

		GridViewerColumn grv52 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv52_c = grv52.getColumn();
		grv52_c.setHeaderRenderer(headerRenderer);
		grv52_c.setCellRenderer(cellRenderer);
		grv52_c.setResizeable(false);
		grv52_c.setWidth(60);
		grv52_c.setText("OPR");

		GridViewerColumn grv53 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv53_c = grv53.getColumn();
		grv53_c.setHeaderRenderer(headerRenderer);
		grv53_c.setCellRenderer(cellRenderer);
		grv53_c.setResizeable(false);
		grv53_c.setWidth(50);
		grv53_c.setText("TYPE");

		GridViewerColumn grv54 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv54_c = grv54.getColumn();
		grv54_c.setHeaderRenderer(headerRenderer);
		grv54_c.setCellRenderer(cellRenderer);
		grv54_c.setResizeable(false);
		grv54_c.setWidth(50);
		grv54_c.setText("SIZE");

		GridViewerColumn grv56 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv56_c = grv56.getColumn();
		grv56_c.setHeaderRenderer(headerRenderer);
		grv56_c.setCellRenderer(cellRenderer);
		grv56_c.setResizeable(false);
		grv56_c.setWidth(50);
		grv56_c.setText("Q'ty");

		GridViewerColumn grv57 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv57_c = grv57.getColumn();
		grv57_c.setHeaderRenderer(headerRenderer);
		grv57_c.setCellRenderer(cellRenderer);
		grv57_c.setResizeable(false);
		grv57_c.setWidth(150);
		grv57_c.setText("Remark");

		gridTableViewer_dm.setContentProvider(new ArrayContentProvider());
		gridTableViewer_dm.setLabelProvider(new  DMLabelProvider());

		final Label space_label9 = new Label(composite5, SWT.NONE);
		final GridData gd_lblNewLabel_4 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_4.widthHint = 180;
		space_label9.setLayoutData(gd_lblNewLabel_4);
		toolkit.adapt(space_label9, true, true);

		ToolBar toolBar5 = new ToolBar(composite5, SWT.FLAT | SWT.RIGHT);
		// The DM toolbar starts hidden, like the DM label, and keeps its cell.
		toolBar5.setVisible(false);
		toolBar5.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar5);
		toolkit.paintBordersFor(toolBar5);

		final ToolItem Item_add5 = new ToolItem(toolBar5, SWT.NONE);
		Item_add5.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del5 = new ToolItem(toolBar5, SWT.NONE);
		Item_del5.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite5, SWT.NONE);

		final CTabItem tItem_hg = new CTabItem(tabFolder, SWT.NONE);
		tItem_hg.setText("HG");

		final Composite composite6 = new Composite(tabFolder, SWT.NONE);
		composite6.setFont(SharedColors.SYSTEM_FONT_9);
		composite6.setBackground(SharedColors.COLOR_WHITE);
		tItem_hg.setControl(composite6);
		toolkit.paintBordersFor(composite6);
		final GridLayout gl_composite6 = new GridLayout(4, false);
		gl_composite6.marginTop = 7;
		gl_composite6.marginLeft = 7;
		gl_composite6.marginHeight = 0;
		gl_composite6.marginWidth = 0;
		gl_composite6.verticalSpacing = 2;
		gl_composite6.horizontalSpacing = 0;
		composite6.setLayout(gl_composite6);

		gridTableViewer_hg = new GridTableViewer(composite6, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid6 = gridTableViewer_hg.getGrid();
		grid6.setCellSelectionEnabled(true);
		final GridData gd_grid6 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid6.heightHint = 58;
		grid6.setLayoutData(gd_grid6);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge6 = new GridEditor(grid6);
		ge6.horizontalAlignment = SWT.LEFT;
		ge6.grabHorizontal = true;
		grid6.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge6.getEditor() == null || ge6.getEditor().isDisposed())
						return;
					((Text) ge6.getEditor()).setSelection(((Text) ge6.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid6.getSelectionIndex() > 0)
					{
						int index = grid6.getSelectionIndex() - 1;
						grid6.setSelection(index);
						grid6.showItem(grid6.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid6.getSelectionIndex() < grid6.getItemCount() - 1)
					{
						int index = grid6.getSelectionIndex() + 1;
						grid6.setSelection(index);
						grid6.showItem(grid6.getItem(index));
					}
				}
			}
		});
		grid6.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge6.getEditor() != null && !ge6.getEditor().isDisposed()) ge6.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid6.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null) return;
				final int col = grid6.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid6.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid6.getColumnCount() > 0 && col == 0) return;

				// Create and configure the editor
				final Text textEditor = new Text(grid6, SWT.SINGLE);
				final Text text = (Text) textEditor;
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR) text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge6.grabHorizontal = true;
				ge6.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid6.setItemHeight(20);
		grid6.setHeaderVisible(true);
		grid6.setLineColor(SharedColors.COLOR_LINE);
		grid6.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid6);

		GridViewerColumn grv61 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv61_c = grv61.getColumn();
		grv61_c.setHeaderRenderer(headerRenderer);
		grv61_c.setCellRenderer(cellRenderer);
		grv61_c.setResizeable(false);
		grv61_c.setWidth(70);
		grv61_c.setText("POD");

		GridViewerColumn grv62 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv62_c = grv62.getColumn();
		grv62_c.setHeaderRenderer(headerRenderer);
		grv62_c.setCellRenderer(cellRenderer);
		grv62_c.setResizeable(false);
		grv62_c.setWidth(60);
		grv62_c.setText("OPR");

		GridViewerColumn grv63 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv63_c = grv63.getColumn();
		grv63_c.setHeaderRenderer(headerRenderer);
		grv63_c.setCellRenderer(cellRenderer);
		grv63_c.setResizeable(false);
		grv63_c.setWidth(50);
		grv63_c.setText("TYPE");

		GridViewerColumn grv64 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv64_c = grv64.getColumn();
		grv64_c.setHeaderRenderer(headerRenderer);
		grv64_c.setCellRenderer(cellRenderer);
		grv64_c.setResizeable(false);
		grv64_c.setWidth(50);
		grv64_c.setText("SIZE");

		GridViewerColumn grv66 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv66_c = grv66.getColumn();
		grv66_c.setHeaderRenderer(headerRenderer);
		grv66_c.setCellRenderer(cellRenderer);
		grv66_c.setResizeable(false);
		grv66_c.setWidth(50);
		grv66_c.setText("Q'ty");

		GridViewerColumn grv67 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv67_c = grv67.getColumn();
		grv67_c.setHeaderRenderer(headerRenderer);
		grv67_c.setCellRenderer(cellRenderer);
		grv67_c.setResizeable(false);
		grv67_c.setWidth(150);
		grv67_c.setText("Remark");

		gridTableViewer_hg.setContentProvider(new ArrayContentProvider());
		gridTableViewer_hg.setLabelProvider(new  HGLabelProvider());

		final Label space_label11 = new Label(composite6, SWT.NONE);
		final GridData gd_lblNewLabel_5 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_5.widthHint = 180;
		space_label11.setLayoutData(gd_lblNewLabel_5);
		toolkit.adapt(space_label11, true, true);

		ToolBar toolBar6 = new ToolBar(composite6, SWT.FLAT | SWT.RIGHT);
		// The HG toolbar starts hidden, like the HG label, and keeps its cell.
		toolBar6.setVisible(false);
		toolBar6.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar6);
		toolkit.paintBordersFor(toolBar6);

		final ToolItem Item_add6 = new ToolItem(toolBar6, SWT.NONE);
		Item_add6.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add6.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del6 = new ToolItem(toolBar6, SWT.NONE);
		Item_del6.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del6.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite6, SWT.NONE);

		final CTabItem tItem_hi = new CTabItem(tabFolder, SWT.NONE);
		tItem_hi.setText("HI");

		final Composite composite7 = new Composite(tabFolder, SWT.NONE);
		composite7.setFont(SharedColors.SYSTEM_FONT_9);
		composite7.setBackground(SharedColors.COLOR_WHITE);
		tItem_hi.setControl(composite7);
		toolkit.paintBordersFor(composite7);
		final GridLayout gl_composite7 = new GridLayout(4, false);
		gl_composite7.marginTop = 7;
		gl_composite7.marginLeft = 7;
		gl_composite7.marginHeight = 0;
		gl_composite7.marginWidth = 0;
		gl_composite7.verticalSpacing = 2;
		gl_composite7.horizontalSpacing = 0;
		composite7.setLayout(gl_composite7);

		gridTableViewer_hi = new GridTableViewer(composite7, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid7 = gridTableViewer_hi.getGrid();
		grid7.setCellSelectionEnabled(true);
		final GridData gd_grid7 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid7.heightHint = 58;
		grid7.setLayoutData(gd_grid7);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge7 = new GridEditor(grid7);
		ge7.horizontalAlignment = SWT.LEFT;
		ge7.grabHorizontal = true;
		grid7.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge7.getEditor() == null || ge7.getEditor().isDisposed())
						return;
					((Text) ge7.getEditor()).setSelection(((Text) ge7.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid7.getSelectionIndex() > 0)
					{
						int index = grid7.getSelectionIndex() - 1;
						grid7.setSelection(index);
						grid7.showItem(grid7.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid7.getSelectionIndex() < grid7.getItemCount() - 1)
					{
						int index = grid7.getSelectionIndex() + 1;
						grid7.setSelection(index);
						grid7.showItem(grid7.getItem(index));
					}
				}
			}
		});
		grid7.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge7.getEditor() != null && !ge7.getEditor().isDisposed()) ge7.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid7.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null) return;
				final int col = grid7.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid7.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid7.getColumnCount() > 0 && col == 0) return;

				// Create and configure the editor
				final Text textEditor = new Text(grid7, SWT.SINGLE);
				final Text text = (Text) textEditor;
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR) text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge7.grabHorizontal = true;
				ge7.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid7.setHeaderVisible(true);
		grid7.setItemHeight(20);
		grid7.setLineColor(SharedColors.COLOR_LINE);
		grid7.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid7);

		GridViewerColumn grv71 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv71_c = grv71.getColumn();
		grv71_c.setHeaderRenderer(headerRenderer);
		grv71_c.setCellRenderer(cellRenderer);
		grv71_c.setResizeable(false);
		grv71_c.setWidth(70);
		grv71_c.setText("POD");

		GridViewerColumn grv72 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv72_c = grv72.getColumn();
		grv72_c.setHeaderRenderer(headerRenderer);
		grv72_c.setCellRenderer(cellRenderer);
		grv72_c.setResizeable(false);
		grv72_c.setWidth(60);
		grv72_c.setText("OPR");

		GridViewerColumn grv73 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv73_c = grv73.getColumn();
		grv73_c.setHeaderRenderer(headerRenderer);
		grv73_c.setCellRenderer(cellRenderer);
		grv73_c.setResizeable(false);
		grv73_c.setWidth(50);
		grv73_c.setText("TYPE");

		GridViewerColumn grv74 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv74_c = grv74.getColumn();
		grv74_c.setHeaderRenderer(headerRenderer);
		grv74_c.setCellRenderer(cellRenderer);
		grv74_c.setResizeable(false);
		grv74_c.setWidth(50);
		grv74_c.setText("SIZE");

		GridViewerColumn grv75 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv75_c = grv75.getColumn();
		grv75_c.setHeaderRenderer(headerRenderer);
		grv75_c.setCellRenderer(cellRenderer);
		grv75_c.setResizeable(false);
		grv75_c.setWidth(50);
		grv75_c.setText("Code");

		GridViewerColumn grv76 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv76_c = grv76.getColumn();
		grv76_c.setHeaderRenderer(headerRenderer);
		grv76_c.setCellRenderer(cellRenderer);
		grv76_c.setResizeable(false);
		grv76_c.setWidth(50);
		grv76_c.setText("Q'ty");

		GridViewerColumn grv77 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv77_c = grv77.getColumn();
		grv77_c.setHeaderRenderer(headerRenderer);
		grv77_c.setCellRenderer(cellRenderer);
		grv77_c.setResizeable(false);
		grv77_c.setWidth(150);
		grv77_c.setText("Remark");

		gridTableViewer_hi.setContentProvider(new ArrayContentProvider());
		gridTableViewer_hi.setLabelProvider(new HILabelProvider());

		final Label space_label13 = new Label(composite7, SWT.NONE);
		final GridData gd_lblNewLabel_6 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_6.widthHint = 180;
		space_label13.setLayoutData(gd_lblNewLabel_6);
		toolkit.adapt(space_label13, true, true);

		ToolBar toolBar7 = new ToolBar(composite7, SWT.FLAT | SWT.RIGHT);
		toolBar7.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar7);
		toolkit.paintBordersFor(toolBar7);

		final ToolItem Item_add7 = new ToolItem(toolBar7, SWT.NONE);
		Item_add7.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add7.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del7 = new ToolItem(toolBar7, SWT.NONE);
		Item_del7.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del7.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite7, SWT.NONE);

		// CTabFolder shows no page until an item is selected, so both folders are set to their
		// first item here.
		tabFolder.setSelection(tItem_rf);
		tabFolder_vs.setSelection(tabItem_special);
	}
}
