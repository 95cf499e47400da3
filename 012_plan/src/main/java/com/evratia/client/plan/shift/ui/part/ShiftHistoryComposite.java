/*
 * Lists every container on the current vessel whose shift type is not blank, and lets the user
 * copy, sort, annotate or clear those shifts. The constructor builds the table viewer, adds
 * seventeen columns that are each wired to the shared sorter, fills the rows by scanning the
 * vessel, and then attaches a two-item context menu. The field list is both the viewer's input and
 * the collection the remove action edits, so a refresh shows any change made to it. Removing a
 * shift clears fields on the container objects themselves, not on copies.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableLabelProvider;
import com.evratia.client.plan.shift.ui.viewer.ShiftViewerSorter;
import com.evratia.client.plan.tool.util.TableCopyUtil;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShiftHistoryComposite extends Composite {

	/**
	 * Containers currently shown; the content provider reads it again on every refresh, so
	 * removing an element here drops its row at the next viewer.refresh().
	 */
	private ArrayList list ;
	private TableViewer viewer;
	public Table table;

	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public ShiftHistoryComposite(Composite parent, int style) {
		super(parent, style);
		setBackground(ResourceManager.getColor(255, 128, 64));
		setLayout(new FillLayout());
		
		// MULTI selection lets the copy, reason and remove actions work on several rows at once.
		viewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL);
		table = viewer.getTable();
		table.setFont(SharedColors.SYSTEM_FONT_8);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Ctrl copies the selected rows together with a fixed-width header line
		table.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Pressing Ctrl on its own starts the copy.
				if(e.keyCode == SWT.CTRL) {
					// Each column title is padded to a fixed width. PrePosition is cut to its
					// first 9 characters ("PrePositi"), Operator to "Ope" and S.type to "S.t".
					// Column 10 is replaced by an empty field of width 2. S.Port and ToLocation
					// are left out of the header. Giving column 0 a title shorter than 9
					// characters, or column 5 or 11 one shorter than 3, makes substring throw
					// StringIndexOutOfBoundsException.
					String head = TableCopyUtil.getString(table.getColumn(0).getText().substring(0, 9), 10) + 
								  TableCopyUtil.getString(table.getColumn(1).getText(), 13) +
								  TableCopyUtil.getString(table.getColumn(2).getText(), 6) +
								  TableCopyUtil.getString(table.getColumn(3).getText(), 6) +
								  TableCopyUtil.getString(table.getColumn(4).getText(), 6) +
								  TableCopyUtil.getString(table.getColumn(5).getText().substring(0,3), 6) +
								  TableCopyUtil.getString(table.getColumn(6).getText(), 5) +
								  TableCopyUtil.getString(table.getColumn(7).getText(), 6) +
								  TableCopyUtil.getString(table.getColumn(8).getText(), 6) +
								  TableCopyUtil.getString(table.getColumn(9).getText(), 3) +
								  TableCopyUtil.getString("", 2) +
								  TableCopyUtil.getString(table.getColumn(11).getText().substring(0, 3), 4) +
								  TableCopyUtil.getString(table.getColumn(12).getText(), 6) +
								  TableCopyUtil.getString(table.getColumn(13).getText(), 6) +
								  TableCopyUtil.getString(table.getColumn(14).getText(), 6) + "\r\n";
					
					// The rows come from the viewer selection, so only the selected containers are
					// copied beneath the header.
					TableCopyUtil.doListCopy(head, (IStructuredSelection)viewer.getSelection(), TableCopyUtil.SHIFT_LIST);
				}
			}
		});	
		
		viewer.setContentProvider(new TableContentProvider());
		viewer.setLabelProvider(new ShiftTableLabelProvider());
		viewer.setSorter(new ShiftViewerSorter());
		
		// Columns are created before the data load so the first fill is drawn across all of them.
		initializeTableViewer();
		getContainersbyOption();
		
		attatchPlanListeners();
		
	}

	/**
	 * Returns the live list, not a copy, and the reference goes stale once getContainersbyOption
	 * replaces the field.
	 */
	public ArrayList getList(){
		return list;
	}
	
	/**
	 * Builds the right-click menu: Shifting Reason, then a separator, then Remove Shifting.
	 */
	private void attatchPlanListeners() {

		Menu menu = new Menu(table);
		table.setMenu(menu);
		
		MenuItem reasonMenuItem = new MenuItem(menu, SWT.NONE);
		reasonMenuItem.addSelectionListener(new shiftingReasionListener());
		reasonMenuItem.setImage(ResourceImages.getImage("comments_add.png"));
		reasonMenuItem.setText(" Shifting Reason");
		
		new MenuItem(menu, SWT.SEPARATOR);
		
		MenuItem removeMenuItem = new MenuItem(menu, SWT.NONE);
		removeMenuItem.addSelectionListener(new shiftingRemoveListener());
		removeMenuItem.setImage(ResourceImages.getImage("remove_li.ico"));
		removeMenuItem.setText(" Remove Shifting");

	}

	private void initializeTableViewer() {
		TableColumn column;
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("PrePosition");
		column.setWidth(90);
		addSorter(column, 0);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Container No");
		column.setWidth(120);
		addSorter(column, 1);
		// Sets only the initial arrow icon on Container No; it does not itself change the sort.
		column.setImage(ResourceImages.getImage("asc.ico"));
		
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
		column.setText("Wgt");
		column.setWidth(50);
		addSorter(column, 9);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("WG");
		column.setWidth(30);
		addSorter(column, 10);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.type");
		column.setWidth(50);
		addSorter(column, 11);
		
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
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Port");
		column.setWidth(50);
		addSorter(column, 15);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("ToLocation");
		column.setWidth(90);
		addSorter(column, 16);
	}

	/**
	 * On a header click the shared sorter is told to sort by this column index, and the viewer
	 * refreshes. All header icons are then cleared so that only the clicked column shows an arrow:
	 * direction 0 gives asc.ico, and any other value gives desc.ico.
	 */
	private void addSorter(final TableColumn tcolumn, final int column) {
		tcolumn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				ShiftViewerSorter sorter = (ShiftViewerSorter) viewer.getSorter();

				sorter.doSort(column);

				viewer.refresh();

				initailizeColumnIcon();
				
				if (sorter.getDirection() == 0) {
					tcolumn.setImage(ResourceImages.getImage("asc.ico"));
				} else {
					tcolumn.setImage(ResourceImages.getImage("desc.ico"));
				}
			}
		});
	}

	private void initailizeColumnIcon() {
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}
	
	/**
	 * Rebuilds list from scratch on every call. Bays run from 0 to maxBay-1, rows ascend, and
	 * tiers descend from the end tier, so the list is built in bay, row, then top-down tier order;
	 * the sorter decides the order shown. A null shift_type on a placed container would throw at
	 * the trim call.
	 */
	public void getContainersbyOption() {

		list = new ArrayList();

		Vessel myVessel = OasisDataManager.getMyVessel();
		VContainer ocntr = null;
		PlanSlot oslot;

		for (int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
			Bay bay = myVessel.getBay(ibay);
			for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
				for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {

					// Only grid entries above zero are treated as slots to look up; every other
					// row/tier pair is skipped.
					if (bay.getCells()[irow][itier] > 0) {

						Cell cell = bay.getSlot(irow, itier);
						oslot = OasisDataManager.getOslot(cell);

						ocntr = oslot.getContainer();

						// Empty slots are skipped, and a shift type made only of spaces counts as
						// blank, so that container is not listed.
						if (ocntr != null && ocntr.shift_type.trim().length() > 0) { 
							

							list.add(ocntr);

						}
					}
				}
			}
		}

		// Handing the new list to the viewer replaces any earlier input.
		viewer.setInput(list);

	}
	
	/**
	 * Any input other than an ArrayList, null included, yields an empty table.
	 */
	class TableContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof ArrayList) {

				return ((ArrayList) inputElement).toArray();

			} else {

				return new Object[0];
			}
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
	
	/**
	 * Collects the selected containers, opens ShiftReasonDialog on them, and refreshes after open
	 * returns so that edited values appear in the rows.
	 */
	class shiftingReasionListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {

			if (table.getSelectionCount() > 0) {

				ArrayList selectList = new ArrayList();

				for (int i = 0; i < table.getSelectionCount(); i++) {

					// Indices are taken from the table, so each entry is the container bound to
					// that visible row after sorting.
					selectList.add(table.getItem(table.getSelectionIndices()[i]).getData());

				}

				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

				ShiftReasonDialog dialog = new ShiftReasonDialog(window.getShell(), selectList, true);
				
				dialog.open();

				viewer.refresh();
			}
		}
	}

	/**
	 * Drops the selected rows from the history and wipes each container's shift data.
	 */
	class shiftingRemoveListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {

			if (table.getSelectionCount() > 0) {
				
				Object obj;
				VContainer cntr;
				
				// Walks the selection indices from last to first. The table itself is not changed
				// until the refresh at the end, so every index stays valid throughout the loop.
				for (int i = table.getSelectionCount(); i > 0; i--) {

					obj = table.getItem(table.getSelectionIndices()[i - 1]).getData();

					cntr = (VContainer) obj;
					
					// ArrayList.remove(Object) uses equals and removes only the first match.
					list.remove(cntr);

					// Clearing shift_type along with the other shift and previous-position fields
					// means a later rescan no longer picks this container up.
					cntr.shift_acct = "";
					cntr.shift_loc = "";
					cntr.shift_port = "";
					
					cntr.prebay = "";
					cntr.prerow = "";
					cntr.pretier = "";
					
					cntr.pre_position = "";
					cntr.shift_resp = "";
					cntr.shift_rsn = "";

					cntr.shift_type = "";
					

				}

				// The row count label is updated before the refresh removes the rows from the
				// table.
				ShiftHistoryViewer.setLabel(list.size());
				viewer.refresh();

			}
		}
	}
}
