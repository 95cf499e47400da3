/*
 * Shows shift target containers in a multi-select table viewer whose rows come from
 * ShiftTempraryContentProvider and whose labels come from ShiftTableLabelProvider. The constructor
 * builds the table, wires the Ctrl-key copy handler and the providers, then creates the columns.
 * Clicking a header asks the shared ShiftViewerSorter to sort by that column's model index,
 * refreshes the viewer, and moves the asc/desc icon to that header. The root group is only stored
 * here; callers set the viewer input themselves.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableLabelProvider;
import com.evratia.client.plan.shift.ui.viewer.ShiftTempraryContentProvider;
import com.evratia.client.plan.shift.ui.viewer.ShiftViewerSorter;
import com.evratia.client.plan.tool.util.TableCopyUtil;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ShiftListTemporaryComposite extends Composite {
	/**
	 * Held for callers through getRoot; nothing in this class reads it, and setRoot does not
	 * change the viewer input.
	 */
	private GroupModel root;
	private TableViewer viewer;
	private Table table;

	public ShiftListTemporaryComposite(Composite parent, int style) {
		super(parent, style);
		setBackground(SWTResourceManager.getColor(255, 128, 64));

		setLayout(new FillLayout());

		viewer = new TableViewer(this, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		table = viewer.getTable();
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Fires when the Ctrl key itself goes down, not on a Ctrl+letter combination, and
				// copies the selected rows under a one-line header.
				if (e.keyCode == SWT.CTRL) {
					String head = "";
					// Some header texts are cut before TableCopyUtil.getString gets the target
					// width: "PrePosition".substring(0,9) gives "PrePositi" for width 10,
					// "Operator" gives "Ope" and "S.Part" gives "S.P". Shortening a header in
					// initializeTableViewer below its substring length makes substring throw
					// StringIndexOutOfBoundsException.
					head += TableCopyUtil.getString(table.getColumn(0).getText().substring(0,9),10);
					head += TableCopyUtil.getString(table.getColumn(1).getText(),13);				
					head += TableCopyUtil.getString(table.getColumn(2).getText(),6);
					head += TableCopyUtil.getString(table.getColumn(3).getText(),6);
					head += TableCopyUtil.getString(table.getColumn(4).getText(),6);		
					head += TableCopyUtil.getString(table.getColumn(5).getText().substring(0,3),6);					
					head += TableCopyUtil.getString(table.getColumn(6).getText(),5);
					head += TableCopyUtil.getString(table.getColumn(7).getText(),6);
					head += TableCopyUtil.getString(table.getColumn(8).getText(),6);	
					head += TableCopyUtil.getString(table.getColumn(9).getText(),3);
					head += TableCopyUtil.getString("",2);
					head += TableCopyUtil.getString(table.getColumn(11).getText().substring(0,3),4);				
					head += TableCopyUtil.getString(table.getColumn(9).getText(),6);
					head += TableCopyUtil.getString(table.getColumn(10).getText(),6);
					head += TableCopyUtil.getString(table.getColumn(11).getText(),6);
					head += "\r\n";
					// TableCopyUtil receives the finished header, the viewer's current selection
					// and the SHIFT_LIST mode.
					TableCopyUtil.doListCopy(head,(IStructuredSelection) viewer.getSelection(),TableCopyUtil.SHIFT_LIST);
				}
			}
		});

		// The sorter must be a ShiftViewerSorter because addSorter casts viewer.getSorter() to it
		// on every header click.
		viewer.setContentProvider(new ShiftTempraryContentProvider());
		viewer.setLabelProvider(new ShiftTableLabelProvider());
		viewer.setSorter(new ShiftViewerSorter());
		initializeTableViewer();

	}
	
	/**
	 * Creates the twelve columns in display order and registers each with the model index the
	 * sorter uses. The first nine use indices 0 to 8, while S.Rsn, S.Acc and S.Part map to 12, 13
	 * and 14, so table position and sort index differ for the last three.
	 */
	private void initializeTableViewer() {

		TableColumn column = new TableColumn(table, SWT.CENTER);
		column.setText("PrePosition");
		column.setWidth(90);

		addSorter(column, 0);
		// Only the first column starts with an icon, the ascending one, before any header is
		// clicked.
		column.setImage(ResourceImages.getImage("asc.ico"));

		column = new TableColumn(table, SWT.CENTER);
		column.setText("Container No");
		column.setWidth(120);

		addSorter(column, 1);


		column = new TableColumn(table, SWT.CENTER);
		column.setText("POL");
		column.setWidth(70);

		addSorter(column, 2);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("POD");
		column.setWidth(70);

		addSorter(column, 3);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("SzTp");
		column.setWidth(56);

		addSorter(column, 4);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("Operator");
		column.setWidth(60);

		addSorter(column, 5);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("Cargo");
		column.setWidth(50);

		addSorter(column, 6);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("IMDG");
		column.setWidth(50);

		addSorter(column, 7);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("Unno");
		column.setWidth(50);

		addSorter(column, 8);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Rsn");
		column.setWidth(50);

		addSorter(column, 12);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Acc");
		column.setWidth(50);

		addSorter(column, 13);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Part");
		column.setWidth(50);

		addSorter(column, 14);
	}
	
	/**
	 * The listener captures the given index, so it must be the index ShiftViewerSorter expects
	 * rather than the column's table position.
	 */
	private void addSorter(final TableColumn tcolumn, final int column) {

		tcolumn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {

				ShiftViewerSorter sorter = (ShiftViewerSorter) viewer.getSorter();

				// The direction is read after doSort, so the icon shows the state left by this
				// click. Clearing all icons before setting one leaves the icon only on the clicked
				// header.
				sorter.doSort(column);
				viewer.refresh();
				initailizeColumnIcon();

				int sortDirection = sorter.getDirection();

				// Direction 0 gets the ascending icon; any other value gets the descending one.
				if (sortDirection == 0) {
					tcolumn.setImage(ResourceImages.getImage("asc.ico"));
				} else {
					tcolumn.setImage(ResourceImages.getImage("desc.ico"));
				}

			}
		});
	}
	/**
	 * Removes the image from every column, including the first column's initial icon.
	 */
	private void initailizeColumnIcon() {

		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}

	public GroupModel getRoot() {
		return root;
	}

	public void setRoot(GroupModel root) {
		this.root = root;
	}
	public TableViewer getViewer() {
		return viewer;
	}
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	/**
	 * Adds nothing to Composite's dispose; SWT disposes the child table together with this
	 * composite.
	 */
	@Override
	public void dispose() {
		super.dispose();

	}

}
