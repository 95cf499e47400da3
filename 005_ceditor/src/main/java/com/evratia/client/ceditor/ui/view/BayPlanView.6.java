package com.evratia.client.ceditor.ui.view;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListElementCollection;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class BayPlanView extends AbstractParentView implements IDoubleClickListener, ISelectionChangedListener,
		ColumnMoveListener, EditorKeyListener {

	private TreeListTableViewer viewer;

	private IAction addAction = null;
	private IAction delAction = null;
	private IAction FilterAction = null;

	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();

	private TreeListView table = null;

	private boolean isFilter = false;

	private List<Integer> oFocusRow = new ArrayList<Integer>();


	// Builds tab-separated text of the selected rows, one line per row, for copying.
	private String getSelectionString4Transfer() {
		String selectionString = "";

		int nIndex = -1;
		TreeListRow selRow = null;
		TreeListElementCollection selection = this.table.getSelectedElements();

		ArrayList<Integer> aSelList = new ArrayList<Integer>();

		try {

			// With no focused rows the current cell selection drives the copy; otherwise every
			// cell of each focused row is copied, regardless of which cells are selected.
			if (this.oFocusRow.size() == 0) {
				for (Iterator<TreeListCell> it = selection.getCells().iterator(); it
						.hasNext();) {

					TreeListCell element = it.next();

					if (element.getParentColumn() == null) {
						continue;
					} else {

						// The first row opens the text with no leading line separator. Each later,
						// not yet seen row index starts a new line.
						if (nIndex == -1) {
							nIndex = element.getSelectionIndex();
							selRow = this.table.getRows().get(nIndex);
							aSelList.add(nIndex);

							// Column 0 is copied as a status code rather than its text:
							// STATUS_STACK when it shows the bullet image, STATUS_LI otherwise.
							// The code is written only if that cell is selected.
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

						// Column 0 text is skipped because its status code stands in for it. Every
						// value keeps a trailing tab, so a row of cells 1 and 2 gives "b1\tb2\t".
						if (element.getParentColumn().getIndex() != 0) {
							selectionString += element.getText() + '\t';
						}
					}
				}
			} else {
				// Sorts the focused row list in place, so rows are copied top to bottom.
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
			// Any failure while reading rows or cells shows a warning and copies nothing.
			MessageDialog.openWarning(this.window.getShell(),
					Messages.CEDITOR_HEAD, Messages.NOT_COPY);
			return "";
		}
	}

	public TreeListTableViewer getViewer() {
		return this.viewer;
	}

	public void setFilters(ViewerFilter[] filters) {

		BayPlanView.this.tempDupKey();

		VCntrTableLabelProvider.setnCount(1);

		// Commits an open cell edit before the visible rows change.
		if (this.table.isInEditMode()) {
			this.table.applyEdit();
		}

		// A null array clears all filters. While a filter is active, adding is disabled, but
		// deleting stays enabled.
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

			// The guard keeps get(0) off an empty row list when the filter matches nothing.
			if (this.table.getRows().size() > 0)
				this.table.scrollIntoView(this.table.getRows().get(0));
		}

		displayContentDescription();
	}

}
