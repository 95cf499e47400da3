/*
 * Lets the user pick a from-port and a to-port call out of one schedule list for the vessel in
 * SelectVvd.rdrSked, then turns the matching IPC reefer records into a text remark. Each table's
 * selection listener copies the picked row into its own VslSchedule through setVslSchedule: sked
 * for the from-port, sked2 for the to-port. On OK, if both have a vessel code, the records for
 * that range are stored in TrdrModels.rdrRfIPC and grouped by SWTImageCanvasRDR.getIPCcntr. They
 * are then formatted into TrdrModels.rdrRemark, and ReflectReportEvent.refrectRdr is fired.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.trdr.obj.RdrSumModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class IPCReeferDialog extends Dialog {

	/**
	 * Server facade used both to load the schedule list and to fetch the IPC reefer records for
	 * the chosen range.
	 */
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	/**
	 * sked holds the from-port row and sked2 the to-port row. Both start as empty objects, and OK
	 * queries only once each has a non-empty vessel code, which setVslSchedule sets from column 0
	 * of a picked row.
	 */
	private VslSchedule sked = new VslSchedule();
	private VslSchedule sked2 = new VslSchedule();

	// -------- Common Model
	private Table table2;
	private Table table;

	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public IPCReeferDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		// Two columns let each caption label sit beside its selection label, while each table
		// spans both columns.
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		Label firstPortLabel = new Label(container, SWT.NONE);
		firstPortLabel.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		firstPortLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		firstPortLabel.setText("1. From Port");

		final Label label = new Label(container, SWT.BORDER);
		label.setBackground(ResourceManager.getColor(255, 255, 255));
		label.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		final TableViewer tableViewer = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		table = tableViewer.getTable();
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				TableItem item = table.getItem(table.getSelectionIndex());
				// Echoes the picked row as its five cells joined by slashes, so the user sees the
				// current from-port choice.
				String str = item.getText(0)+"/"+item.getText(1)+"/"+item.getText(2)+"/"+item.getText(3)+"/"+item.getText(4);
				label.setText(str);

				setVslSchedule(sked,item);
				// Only the from-port schedule takes the code of the report's current schedule; the
				// to-port listener copies no code.
				sked.setCode(SelectVvd.rdrSked.getCode());
			}
		});
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		tableViewer.setContentProvider(new ReportContentProvider());
		tableViewer.setLabelProvider(new SkedLabelProvider());
		setTableColumn(table);

		Label lastPortLabel = new Label(container, SWT.NONE);
		lastPortLabel.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		lastPortLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		lastPortLabel.setText("2. To Port");

		final Label label2 = new Label(container, SWT.BORDER);
		label2.setBackground(ResourceManager.getColor(255, 255, 255));
		label2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER));
		label2.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));

		final TableViewer tableViewer2 = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		table2 = tableViewer2.getTable();
		table2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				TableItem item = table2.getItem(table2.getSelectionIndex());
				String str = item.getText(0)+"/"+item.getText(1)+"/"+item.getText(2)+"/"+item.getText(3)+"/"+item.getText(4);
				label2.setText(str);

				setVslSchedule(sked2,item);
			}
		});
		table2.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		table2.setLinesVisible(true);
		table2.setHeaderVisible(true);
		table2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		// One list from the server feeds both tables, so the from-port and to-port choices come
		// from the same calls.
		ArrayList list = (ArrayList) helper.getIPCschedule(SelectVvd.rdrSked);

		tableViewer2.setContentProvider(new ReportContentProvider());
		tableViewer2.setLabelProvider(new SkedLabelProvider());

		setTableColumn(table2);

		// Input is set only after both tables have their columns, so each row is rendered with all
		// five cells.
		tableViewer.setInput(list);
		tableViewer2.setInput(list);

		return container;
	}

	/**
	 * Copies the five cells of a row back into a schedule, in the column order of
	 * SkedLabelProvider. The indicator is parsed back from the text String.valueOf wrote, so a
	 * reordered column or a non-numeric cell throws NumberFormatException.
	 */
	private void setVslSchedule(VslSchedule sk, TableItem item) {
		sk.setVslCode(item.getText(0));
		sk.setVoyNo(item.getText(1));
		sk.setDirection(item.getText(2));
		sk.setPort(item.getText(3));
		sk.setIndicator(Integer.parseInt(item.getText(4)));
	}

	/**
	 * Defines the five columns in the order that SkedLabelProvider and setVslSchedule index them;
	 * after packing to header width, the PORT column at index 3 is fixed at 65 pixels.
	 */
	private void setTableColumn(Table tb) {
		TableColumn tc = new TableColumn(tb, SWT.CENTER);
		tc.setText("Vessel");

		tc = new TableColumn(tb, SWT.CENTER);
		tc.setText("Voyage");

		tc = new TableColumn(tb, SWT.CENTER);
		tc.setText("Dir.");

		tc = new TableColumn(tb, SWT.CENTER);
		tc.setText("PORT");

		tc = new TableColumn(tb, SWT.CENTER);
		tc.setText("Ind.");

		int n = tb.getColumnCount();
		for(int i = 0; i < n; ++i) {
			tb.getColumn(i).pack();
		}

		tb.getColumn(3).setWidth(65);
	}

	// table provider class
	class SkedLabelProvider implements ITableLabelProvider, ITableColorProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Columns 0 to 4 map to vessel code, voyage, direction, port and indicator; any other
		 * element type or column index returns null.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if(element instanceof VslSchedule) {
				VslSchedule sked = (VslSchedule) element;

				switch(columnIndex) {
				case 0: {
					return sked.getVslCode();
				}
				case 1: {
					return sked.getVoyNo();
				}
				case 2: {
					return sked.getDirection();
				}
				case 3: {
					return sked.getPort();
				}
				case 4: {
					return String.valueOf(sked.getIndicator());
				}
				default: {
					break;
				}
				}
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		/**
		 * Only the port cell at index 3 is coloured, by CodeDataHelper keyed on the port code;
		 * other cells return null and keep the table default.
		 */
		public Color getBackground(Object element, int columnIndex) {
			if(element instanceof VslSchedule) {
				VslSchedule head = (VslSchedule) element;
				switch(columnIndex) {
				case 3: {
					return CodeDataHelper.getPodBackColor(head.getPort());
				}
				default: {
					break;
				}
				}
			}
			return null;
		}

		public Color getForeground(Object element, int columnIndex) {
			if(element instanceof VslSchedule) {
				VslSchedule head = (VslSchedule) element;
				switch(columnIndex) {
				case 3: {
					return CodeDataHelper.getPodForeColor(head.getPort());
				}
				default: {
					break;
				}
				}
			}
			return null;
		}
	}

	/**
	 * Create contents of the button bar
	 * @param parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog
	 */
	protected Point getInitialSize() {
		return new Point(350, 400);
	}

	/**
	 * Configure the shell
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Reset IPC Reefer");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// OK always closes the dialog, whether or not a query ran or found anything.
		if (buttonId == IDialogConstants.OK_ID) {
			// build the IPC reefer remark from the selected port range
			if(sked != null && sked2 != null && !StringUtils.isEmpty(sked.getVslCode()) && !StringUtils.isEmpty(sked2.getVslCode())) {
				// rdrRfIPC is replaced by the records for the from-to range before any formatting,
				// even when the result is empty.
				TrdrModels.rdrRfIPC = (ArrayList) helper.getRdrIPC(sked, sked2);

				String remark = "";
				if(TrdrModels.rdrRfIPC.size() > 0) {
					remark = "1) IPC RF"+"\r\n";

					// Groups the records by key; each value is a CodeModels holding RdrSumModels
					// rows. Keys come out in Hashtable order, so the group order in the remark is
					// not fixed.
					Hashtable ht = SWTImageCanvasRDR.getIPCcntr(TrdrModels.rdrRfIPC);
					Iterator keys = ht.keySet().iterator();
					String key;
					CodeModels model;
					RdrSumModels sum;
					while(keys.hasNext()) {
						key = (String)keys.next();
						model = ((CodeModels)ht.get(key));
						// The first row of a group follows its key on the same line; later rows
						// are indented by seven spaces instead.
						remark = remark + "   " + key+" ";

						for(int i = 0; i < model.getSize(); i ++) {
							sum = (RdrSumModels)model.getArrayList().get(i);
							if(i > 0) {
								remark = remark + "       ";
							}
							remark = remark + sum.pol + "-" + sum.pod;

							// Each count is appended only when positive, with its own prefix. For
							// example, a row P1-D1 with t20 = 2, t4h = 1 and the others 0 yields
							// "P1-D1 R2X2 R5X1".
							if(sum.t20 > 0) {
								remark = remark + " R2X" + String.valueOf(sum.t20);
							}
							if(sum.t40 > 0) {
								remark = remark + " R4X" + String.valueOf(sum.t40);
							}
							if(sum.t4h > 0) {
								remark = remark + " R5X" + String.valueOf(sum.t4h);
							}
							if(sum.t45 > 0) {
								remark = remark + " R7X" + String.valueOf(sum.t45);
							}
							remark = remark + "\r\n";
						}
					}
					// The remark and the refresh event are set only when at least one record was
					// found; an empty result keeps the previous remark.
					TrdrModels.rdrRemark = remark;
					ReflectReportEvent.refrectRdr();
				}
			}
			close();
		}

		else if (buttonId == IDialogConstants.CANCEL_ID) {
			close();
		}

		else {
			super.buttonPressed(buttonId);
		}
	}
}
