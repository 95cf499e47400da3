/*
 * Shows the option codes in one tabbed grid per group and reloads a group after each add or edit.
 * createPartControl builds one viewer per entry of GROUPS, and the tab index, the viewers index
 * and the GROUPS index are the same number throughout. So the selected tab picks both the group
 * sent to the dialog and the viewer that is reloaded. Each viewer has its own comparator, which a
 * header click sets to that column before a refresh. Both dialogs are opened modal, so the reload
 * after open runs once the dialog has closed.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.dialog.OptOptionDialog;
import com.evratia.server.opti.domain.OptionCodeListDomain;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The optimization option codes of each group (Option, Parameter, Factor): a header click sorts by
 * that column (OptionCodeComparator), "Add" registers a new code of the shown group and a double
 * click edits one (OptOptionDialog).
 */
public class OptionCodeView extends AbstractParentView {

	private static Logger log = Logger.getLogger(OptionCodeView.class);

	/**
	 * The first letter of each name is the group code sent to the server by load, so the names
	 * must keep distinct first letters.
	 */
	private static final String[] GROUPS = { "Option", "Parameter", "Factor" };

	/**
	 * Header order must match the case numbers of OptionCodeLabelProvider; the Description column
	 * is made 250 pixels wide and the rest 100.
	 */
	private static final String[] COLUMNS = { "Code", "Description", "Column", "Default", "Value Type",
			"Range From", "Range To", "Create User" };

	private CTabFolder tabFolder;

	/**
	 * Filled in createPartControl before each group's first load, since load reads viewers[group].
	 */
	private GridTableViewer[] viewers = new GridTableViewer[GROUPS.length];

	@Override
	public void createPartControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		Button btnAdd = new Button(composite, SWT.NONE);
		btnAdd.setText("Add");
		btnAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The selected tab index is used as the group; tab 0 is selected at creation, so
				// an index is there before the first click.
				int group = tabFolder.getSelectionIndex();
				new OptOptionDialog(getSite().getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, GROUPS[group]).open();
				load(group);
			}
		});

		tabFolder = new CTabFolder(composite, SWT.BORDER);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		for (int i = 0; i < GROUPS.length; i++) {
			CTabItem item = new CTabItem(tabFolder, SWT.NONE);
			item.setText(GROUPS[i]);
			viewers[i] = createViewer(tabFolder, i);
			item.setControl(viewers[i].getGrid());
			// Each group is read as soon as its viewer exists, one server call per tab.
			load(i);
		}
		tabFolder.setSelection(0);
		setSelectionListner(composite);
	}

	private GridTableViewer createViewer(Composite parent, final int group) {
		final GridTableViewer viewer = new GridTableViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		viewer.getGrid().setHeaderVisible(true);
		final OptionCodeComparator comparator = new OptionCodeComparator();
		for (int i = 0; i < COLUMNS.length; i++) {
			// Copied into a final local so that each header listener keeps its own column number.
			final int index = i;
			GridColumn column = new GridColumn(viewer.getGrid(), SWT.CENTER);
			column.setText(COLUMNS[i]);
			column.setWidth(i == 1 ? 250 : 100);
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					comparator.setColumn(index);
					// The refresh sorts the rows again with the column the comparator now holds.
					viewer.refresh();
				}
			});
		}
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new OptionCodeLabelProvider());
		viewer.setComparator(comparator);
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// Only the first selected element is edited, and the dialog gets this viewer's own
				// group, not that of whichever tab is selected.
				Object element = ((IStructuredSelection) event.getSelection()).getFirstElement();
				if (element != null) {
					new OptOptionDialog(getSite().getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, GROUPS[group], 1,
							(OptionCodeListDomain) element).open();
					load(group);
				}
			}
		});
		return viewer;
	}

	/** Reads the codes of one group (its first letter: O, P, F) from the server. */
	private void load(int group) {
		try {
			// A failed read is only logged, and the viewer keeps its old rows.
			viewers[group].setInput(ModelManagerServer.getInstance().selectOptionCodeList(GROUPS[group].substring(0, 1)));
		} catch (Exception e) {
			log.error(e);
		}
	}

	private static class OptionCodeLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// Elements must be OptionCodeListDomain; a column index past 7 gives an empty cell.
			OptionCodeListDomain code = (OptionCodeListDomain) element;
			switch (columnIndex) {
			case 0: return code.getOptCd();
			case 1: return code.getOptDesc();
			case 2: return code.getOptCol();
			case 3: return code.getOptDefault();
			case 4: return code.getOptTp();
			case 5: return code.getOptRanFm();
			case 6: return code.getOptRanTo();
			case 7: return code.getCreUser();
			default: return "";
			}
		}
	}
}
