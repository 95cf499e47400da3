/*
 * Builds an Eclipse view that shows container summary tables for the vessel, voyage and port held
 * in static fields of SelectVvd. It has an inbound tab and an outbound tab that share one table.
 * Each tab holds a pair of radio buttons. Choosing a tab or a button passes one of the TrdrModels
 * lists through changeInSumModel or changeOutSumModel, which fold consecutive TrdrSummary records
 * into TdrSumModels rows with subtotal and total rows, and sets the result as the viewer input.
 * getColumnWidth rebuilds the table's columns and the text header above them for the chosen tab
 * and for the column option read from preferences when the view is constructed. The listeners
 * share the table, header label and button fields, so createPartControl must finish before any of
 * them fire.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.TrdrOption;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.trdr.domain.TrdrSummary;

import java.util.ArrayList;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TdrSumView extends AbstractParentView {
	public static final String ID = "com.evratia.client.report.trdr.ui.tdr.TdrSumView";  //$NON-NLS-1$
	public static final String HEAD = "TDR Summary";
	
	/**
	 * Column option, read once when the view object is created by parsing the choicePreference
	 * preference as an integer. A value that is not an integer makes construction throw
	 * NumberFormatException. getColumnWidth hides extra columns for 2 and 3, and any other value
	 * keeps them all, so a changed preference only shows in views created afterwards.
	 */
	private int opt = Integer.parseInt(Activator.getDefault().getPreferences().getString("choicePreference"));

	/**
	 * Widgets are kept as fields because the tab and radio listeners and getColumnWidth reach them
	 * after createPartControl returns.
	 */
	private Label vvdLabel;
	private Label headLabel;
	private Button inSumButton;
	private Button inTransButton;
	private Button outMainButton;
	private Button outInterButton;
	private TabFolder tabFolder;

	/**
	 * Single viewer whose input every tab switch and radio button replaces. getColumnWidth
	 * disposes and recreates its columns.
	 */
	private TableViewer tv;
	private Table table;

	/**
	 * Create contents of the view part.
	 * 
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {

		// Plain one-column grid, so the VVD label, tab folder, header label and table stack top to
		// bottom in creation order.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());

		// Heading built from static SelectVvd fields, which are read only here, so later changes
		// to them do not update the label.
		String title = "VVD : " + SelectVvd.vsl + SelectVvd.voy + "  /  PORT : " + SelectVvd.port;
		vvdLabel = new Label(container, SWT.NONE);
		vvdLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		vvdLabel.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		vvdLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE)); //$NON-NLS-1$
		vvdLabel.setText(title);

		// tabFolder must be assigned before getTabOneControl and getTabTwoControl run, because
		// both create their composites as children of this field.
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		tabFolder.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE)); //$NON-NLS-1$

		// Tab index 0 is inbound and index 1 is outbound; the selection listener and
		// getColumnWidth both depend on this order.
		TabItem tbtmInbound = new TabItem(tabFolder, SWT.NONE);
		tbtmInbound.setText("Inbound");
		tbtmInbound.setToolTipText("Inbound Summary");
		tbtmInbound.setControl(getTabOneControl());

		TabItem tbtmOutbound = new TabItem(tabFolder, SWT.NONE);
		tbtmOutbound.setText("Outbound");
		tbtmOutbound.setToolTipText("Outbound Summary");
		tbtmOutbound.setControl(getTabTwoControl());

		// On every tab switch, the tab's first radio button is selected and highlighted again, the
		// columns are rebuilt for that tab, and the table is refilled from that button's list.
		// This keeps the shown rows in line with the highlighted button.
		tabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (tabFolder.getSelectionIndex() == 0) {
					inSumButton.setBackground(ResourceManager.getColor(167, 185, 210));
					// Passing null restores the default background, so only the selected button
					// keeps the highlight colour.
					inTransButton.setBackground(null);
					inSumButton.setSelection(true);
					inTransButton.setSelection(false);
					// Columns are rebuilt before setInput because getColumnWidth also removes
					// every table item.
					getColumnWidth(tabFolder.getSelectionIndex());
					tv.setInput(changeInSumModel(TrdrModels.tdrInSum));

				} else if (tabFolder.getSelectionIndex() == 1) {
					outMainButton.setBackground(ResourceManager.getColor(167, 185, 210));
					outInterButton.setBackground(null);
					outMainButton.setSelection(true);
					outInterButton.setSelection(false);
					getColumnWidth(tabFolder.getSelectionIndex());
					// The outbound tab always reopens on the main cargo list, whichever button was
					// chosen last time.
					tv.setInput(changeOutSumModel(TrdrModels.tdrOutMainSum));

				}
			}
		});

		// headLabel must exist before the first getColumnWidth call, which writes the column group
		// header text into it.
		headLabel = new Label(container, SWT.NONE);
		headLabel.setForeground(ResourceManager.getColor(255, 255, 255));
		headLabel.setBackground(ResourceManager.getColor(128, 128, 128));
		headLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE)); //$NON-NLS-1$
		headLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = tv.getTable();
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE)); //$NON-NLS-1$
		// First column build, done only once both table and headLabel are assigned, for the
		// folder's current tab index.
		getColumnWidth(tabFolder.getSelectionIndex());
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Providers are set before the first setInput so the viewer can turn the CodeModels
		// children into rows.
		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider());

		// Initial rows come from the inbound discharge list, which matches inSumButton being left
		// selected by getTabOneControl.
		tv.setInput(changeInSumModel(TrdrModels.tdrInSum));
		createActions();
		initializeToolBar();
		initializeMenu();
		setSelectionListner(parent);
	}

	// Tab Two's Child
	private Control getTabTwoControl() {
		// Builds the outbound tab's radio pair. Each listener moves the highlight colour to its
		// own button and refills the table through changeOutSumModel. It does not rebuild the
		// columns, which keep the outbound layout set on the tab switch.
		Composite composite = new Composite(tabFolder, SWT.BORDER);
		composite.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL)); //$NON-NLS-1$
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		// Starts selected, matching the list that the tab switch loads first for this tab.
		outMainButton = new Button(composite, SWT.RADIO);
		outMainButton.setSelection(true);
		outMainButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				outMainButton.setBackground(ResourceManager.getColor(167, 185, 210));
				outInterButton.setBackground(null);
				tv.setInput(changeOutSumModel(TrdrModels.tdrOutMainSum));
			}
		});
		outMainButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL)); //$NON-NLS-1$
		outMainButton.setText("Outbound Main Cargo Summary");

		outInterButton = new Button(composite, SWT.RADIO);
		outInterButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				outMainButton.setBackground(null);
				outInterButton.setBackground(ResourceManager.getColor(167, 185, 210));
				tv.setInput(changeOutSumModel(TrdrModels.tdrOutIntSum));
			}
		});
		outInterButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL)); //$NON-NLS-1$
		outInterButton.setText("Outbound Inter Port Cargo Summary");

		return composite;

	}

	// Tab One's Child
	private Control getTabOneControl() {
		// Builds the inbound tab's radio pair. Its listeners refill the table through
		// changeInSumModel from the discharge or transhipment list, again without touching the
		// columns.
		Composite composite = new Composite(tabFolder, SWT.BORDER);
		composite.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL)); //$NON-NLS-1$
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);

		inSumButton = new Button(composite, SWT.RADIO);
		// Starts highlighted and selected, matching the initial input set at the end of
		// createPartControl.
		inSumButton.setBackground(ResourceManager.getColor(167, 185, 210));
		inSumButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inSumButton.setBackground(ResourceManager.getColor(167, 185, 210));
				inTransButton.setBackground(null);
				tv.setInput(changeInSumModel(TrdrModels.tdrInSum));
			}
		});
		inSumButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL)); //$NON-NLS-1$
		inSumButton.setSelection(true);
		inSumButton.setText("Inbound Discharge Summary");

		inTransButton = new Button(composite, SWT.RADIO);
		inTransButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inSumButton.setBackground(null);
				inTransButton.setBackground(ResourceManager.getColor(167, 185, 210));
				tv.setInput(changeInSumModel(TrdrModels.tdrInTrans));
			}
		});
		inTransButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL)); //$NON-NLS-1$
		inTransButton.setText("Inbound Transhipment Summary");

		return composite;
	}

	/**
	 * Turns a list of TrdrSummary records into table rows: one row per run of consecutive records
	 * with the same operator, then a blank row and a TTL row of column sums. Input is expected
	 * grouped by operator, because an operator that reappears after another one starts a new row.
	 * Null returns an empty CodeModels, and an empty list also yields no rows because oper2 stays
	 * empty.
	 */
	public CodeModels changeInSumModel(ArrayList md) {
		CodeModels ms = new CodeModels();
		TrdrSummary ts = new TrdrSummary();
		TdrSumModels tm = new TdrSumModels();

		if (md == null) {
			return ms;
		}

		String oper1 = "";
		String oper2 = "";
		// Grand totals over all operator rows. Each operator's TdrSumModels is added in only when
		// that operator's run closes.
		int f20 = 0, f40 = 0, f4h = 0, f45 = 0, f2h = 0, fdw = 0, fdx = 0;
		int e20 = 0, e40 = 0, e4h = 0, e45 = 0, e2h = 0, edw = 0, edx = 0;
		int r20 = 0, r40 = 0, r4h = 0, r45 = 0, r2h = 0, rdw = 0, rdx = 0;
		int t20 = 0, t40 = 0, t4h = 0, t45 = 0, t2h = 0, tdw = 0, tdx = 0;
		float w20 = 0, w40 = 0, w4h = 0, w45 = 0, w2h = 0, wdw = 0, wdx = 0;
		for (int i = 0; i < md.size(); i++) {
			ts = (TrdrSummary) md.get(i);
			oper1 = ts.getOper().toString();
			// An operator change closes the previous run: its row is added to the grand totals and
			// to the result, and a fresh row starts. The empty check skips this on the first
			// record, when no run is open yet.
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				f20 = f20 + tm.f20;
				f40 = f40 + tm.f40;
				f4h = f4h + tm.f4h;
				f45 = f45 + tm.f45;
				f2h = f2h + tm.f2h;
				fdw = fdw + tm.fdw;
				fdx = fdx + tm.fdx;
				e20 = e20 + tm.e20;
				e40 = e40 + tm.e40;
				e4h = e4h + tm.e4h;
				e45 = e45 + tm.e45;
				e2h = e2h + tm.e2h;
				edw = edw + tm.edw;
				edx = edx + tm.edx;
				r20 = r20 + tm.r20;
				r40 = r40 + tm.r40;
				r4h = r4h + tm.r4h;
				r45 = r45 + tm.r45;
				r2h = r2h + tm.r2h;
				rdw = rdw + tm.rdw;
				rdx = rdx + tm.rdx;
				t20 = t20 + tm.t20;
				t40 = t40 + tm.t40;
				t4h = t4h + tm.t4h;
				t45 = t45 + tm.t45;
				t2h = t2h + tm.t2h;
				tdw = tdw + tm.tdw;
				tdx = tdx + tm.tdx;
				w20 = w20 + tm.w20;
				w40 = w40 + tm.w40;
				w4h = w4h + tm.w4h;
				w45 = w45 + tm.w45;
				w2h = w2h + tm.w2h;
				wdw = wdw + tm.wdw;
				wdx = wdx + tm.wdx;

				ms.addChild(tm);
				tm = new TdrSumModels();
			}
			// Each record writes its operator into the open row, so a closed row carries its run's
			// operator.
			tm.oper = ts.getOper();
			// The size option is read again for each record. Option 0 folds sizes into two
			// buckets: code 2 goes to the 20 fields and any other code to the 40 fields. For types
			// F, E and R, the type's own cell takes the record's quantity, while the t fields add
			// the quantity and the w fields add the weight. A record of any other type adds
			// nothing.
			if (TrdrOption.getSizeOpt1() == 0) {
				if ("F".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.f20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else {
						tm.f40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				} else if ("E".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.e20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else {
						tm.e40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				} else if ("R".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.r20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else {
						tm.r40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				}
			} else if (TrdrOption.getSizeOpt1() == 1) {
				if ("F".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.f20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.f45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else {
						tm.f40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				} else if ("E".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.e20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.e45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else {
						tm.e40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				} else if ("R".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.r20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.r45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else {
						tm.r40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				}
			} else {
				if ("F".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.f20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("4".equals(ts.getSize())) {
						tm.f40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					} else if ("H".equals(ts.getSize())) {
						tm.f4h = ts.getQty();
						tm.t4h = tm.t4h + ts.getQty();
						tm.w4h = tm.w4h + ts.getWgt();
					} else if ("3".equals(ts.getSize())) {
						tm.f2h = ts.getQty();
						tm.t2h = tm.t2h + ts.getQty();
						tm.w2h = tm.w2h + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.f45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else if ("W".equals(ts.getSize())) {
						tm.fdw = ts.getQty();
						tm.tdw = tm.tdw + ts.getQty();
						tm.wdw = tm.wdw + ts.getWgt();
					} else if ("X".equals(ts.getSize())) {
						tm.fdx = ts.getQty();
						tm.tdx = tm.tdx + ts.getQty();
						tm.wdx = tm.wdx + ts.getWgt();
					}
				} else if ("E".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.e20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("4".equals(ts.getSize())) {
						tm.e40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					} else if ("H".equals(ts.getSize())) {
						tm.e4h = ts.getQty();
						tm.t4h = tm.t4h + ts.getQty();
						tm.w4h = tm.w4h + ts.getWgt();
					} else if ("3".equals(ts.getSize())) {
						tm.e2h = ts.getQty();
						tm.t2h = tm.t2h + ts.getQty();
						tm.w2h = tm.w2h + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.e45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else if ("W".equals(ts.getSize())) {
						tm.edw = ts.getQty();
						tm.tdw = tm.tdw + ts.getQty();
						tm.wdw = tm.wdw + ts.getWgt();
					} else if ("X".equals(ts.getSize())) {
						tm.edx = ts.getQty();
						tm.tdx = tm.tdx + ts.getQty();
						tm.wdx = tm.wdx + ts.getWgt();
					}
				} else if ("R".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.r20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("4".equals(ts.getSize())) {
						tm.r40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					} else if ("H".equals(ts.getSize())) {
						tm.r4h = ts.getQty();
						tm.t4h = tm.t4h + ts.getQty();
						tm.w4h = tm.w4h + ts.getWgt();
					} else if ("3".equals(ts.getSize())) {
						tm.r2h = ts.getQty();
						tm.t2h = tm.t2h + ts.getQty();
						tm.w2h = tm.w2h + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.r45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else if ("W".equals(ts.getSize())) {
						tm.rdw = ts.getQty();
						tm.tdw = tm.tdw + ts.getQty();
						tm.wdw = tm.wdw + ts.getWgt();
					} else if ("X".equals(ts.getSize())) {
						tm.rdx = ts.getQty();
						tm.tdx = tm.tdx + ts.getQty();
						tm.wdx = tm.wdx + ts.getWgt();
					}
				}
			}
			// Remembered for the operator-change test on the next record.
			oper2 = ts.getOper().toString();
		}
		// After the loop the last run is still open, so it is closed here and a blank row and the
		// TTL row follow. Example with size option 0: records (A, F, 2, qty 3, wgt 10), (A, E, 4,
		// qty 2, wgt 5) and (B, F, 2, qty 1, wgt 4) give row A with f20 3, e40 2, t20 3, t40 2,
		// w20 10, w40 5. Row B gets f20 1, t20 1, w20 4. A blank row follows, then TTL with f20 4,
		// e40 2, t20 4, t40 2, w20 14, w40 5.
		if (!"".equals(oper2)) {
			f20 = f20 + tm.f20;
			f40 = f40 + tm.f40;
			f4h = f4h + tm.f4h;
			f45 = f45 + tm.f45;
			f2h = f2h + tm.f2h;
			fdw = fdw + tm.fdw;
			fdx = fdx + tm.fdx;
			e20 = e20 + tm.e20;
			e40 = e40 + tm.e40;
			e4h = e4h + tm.e4h;
			e45 = e45 + tm.e45;
			e2h = e2h + tm.e2h;
			edw = edw + tm.edw;
			edx = edx + tm.edx;
			r20 = r20 + tm.r20;
			r40 = r40 + tm.r40;
			r4h = r4h + tm.r4h;
			r45 = r45 + tm.r45;
			r2h = r2h + tm.r2h;
			rdw = rdw + tm.rdw;
			rdx = rdx + tm.rdx;
			t20 = t20 + tm.t20;
			t40 = t40 + tm.t40;
			t4h = t4h + tm.t4h;
			t45 = t45 + tm.t45;
			t2h = t2h + tm.t2h;
			tdw = tdw + tm.tdw;
			tdx = tdx + tm.tdx;
			w20 = w20 + tm.w20;
			w40 = w40 + tm.w40;
			w4h = w4h + tm.w4h;
			w45 = w45 + tm.w45;
			w2h = w2h + tm.w2h;
			wdw = wdw + tm.wdw;
			wdx = wdx + tm.wdx;

			ms.addChild(tm);
			tm = new TdrSumModels();

			// A default TdrSumModels added as the separator row between the operator rows and the
			// TTL row.
			ms.addChild(tm);
			tm = new TdrSumModels();
			tm.oper = "TTL";
			tm.f20 = f20;
			tm.f40 = f40;
			tm.f4h = f4h;
			tm.f45 = f45;
			tm.f2h = f2h;
			tm.fdw = fdw;
			tm.fdx = fdx;
			tm.e20 = e20;
			tm.e40 = e40;
			tm.e4h = e4h;
			tm.e45 = e45;
			tm.e2h = e2h;
			tm.edw = edw;
			tm.edx = edx;
			tm.r20 = r20;
			tm.r40 = r40;
			tm.r4h = r4h;
			tm.r45 = r45;
			tm.r2h = r2h;
			tm.rdw = rdw;
			tm.rdx = rdx;
			tm.t20 = t20;
			tm.t40 = t40;
			tm.t4h = t4h;
			tm.t45 = t45;
			tm.t2h = t2h;
			tm.tdw = tdw;
			tm.tdx = tdx;
			tm.w20 = w20;
			tm.w40 = w40;
			tm.w4h = w4h;
			tm.w45 = w45;
			tm.w2h = w2h;
			tm.wdw = wdw;
			tm.wdx = wdx;
			ms.addChild(tm);
		}
		return ms;
	}

	/**
	 * Like changeInSumModel, but groups on operator and then on port of discharge. It makes one
	 * row per consecutive run of the same operator and POD, a TTL row after each operator with
	 * that operator's subtotal, a blank row after each TTL, and a final TOTAL row. It keeps no dw
	 * or dx fields. Null input returns an empty CodeModels, and an empty list yields no rows.
	 */
	public CodeModels changeOutSumModel(ArrayList md) {
		CodeModels ms = new CodeModels();
		TrdrSummary ts = new TrdrSummary();
		TdrSumModels tm = new TdrSumModels();

		if (md == null) {
			return ms;
		}

		String oper1 = "";
		String oper2 = "";
		String pod1 = "";
		String pod2 = "";
		// Subtotals for the current operator, fed as each POD row closes and reset to zero once
		// the operator's TTL row is written.
		int pf20 = 0, pf40 = 0, pf4h = 0, pf45 = 0, pf2h = 0;
		int pe20 = 0, pe40 = 0, pe4h = 0, pe45 = 0, pe2h = 0;
		int pr20 = 0, pr40 = 0, pr4h = 0, pr45 = 0, pr2h = 0;
		int pt20 = 0, pt40 = 0, pt4h = 0, pt45 = 0, pt2h = 0;
		float pw20 = 0, pw40 = 0, pw4h = 0, pw45 = 0, pw2h = 0;
		// Grand totals, fed only from the operator subtotals when each operator closes.
		int f20 = 0, f40 = 0, f4h = 0, f45 = 0, f2h = 0;
		int e20 = 0, e40 = 0, e4h = 0, e45 = 0, e2h = 0;
		int r20 = 0, r40 = 0, r4h = 0, r45 = 0, r2h = 0;
		int t20 = 0, t40 = 0, t4h = 0, t45 = 0, t2h = 0;
		float w20 = 0, w40 = 0, w4h = 0, w45 = 0, w2h = 0;

		for (int i = 0; i < md.size(); i++) {
			ts = (TrdrSummary) md.get(i);
			oper1 = ts.getOper().toString();
			pod1 = ts.getPod().toString();
			// An operator change closes both the open POD row and the operator. The row is added
			// and folded into the subtotals, then the TTL row and a blank row follow, and the
			// subtotals move into the grand totals and reset. This branch is tested first, so a
			// POD change that comes with an operator change is handled here and not by the POD
			// branch.
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				ms.addChild(tm);

				pf20 = pf20 + tm.f20;
				pf40 = pf40 + tm.f40;
				pf4h = pf4h + tm.f4h;
				pf45 = pf45 + tm.f45;
				pf2h = pf2h + tm.f2h;
				pe20 = pe20 + tm.e20;
				pe40 = pe40 + tm.e40;
				pe4h = pe4h + tm.e4h;
				pe45 = pe45 + tm.e45;
				pe2h = pe2h + tm.e2h;
				pr20 = pr20 + tm.r20;
				pr40 = pr40 + tm.r40;
				pr4h = pr4h + tm.r4h;
				pr45 = pr45 + tm.r45;
				pr2h = pr2h + tm.r2h;
				pt20 = pt20 + tm.t20;
				pt40 = pt40 + tm.t40;
				pt4h = pt4h + tm.t4h;
				pt45 = pt45 + tm.t45;
				pt2h = pt2h + tm.t2h;
				pw20 = pw20 + tm.w20;
				pw40 = pw40 + tm.w40;
				pw4h = pw4h + tm.w4h;
				pw45 = pw45 + tm.w45;
				pw2h = pw2h + tm.w2h;

				// The TTL row takes an empty POD so it does not repeat the last port.
				tm = new TdrSumModels();
				tm.oper = "TTL";
				tm.pod = "";
				tm.f20 = pf20;
				tm.f40 = pf40;
				tm.f4h = pf4h;
				tm.f45 = pf45;
				tm.f2h = pf2h;
				tm.e20 = pe20;
				tm.e40 = pe40;
				tm.e4h = pe4h;
				tm.e45 = pe45;
				tm.e2h = pe2h;
				tm.r20 = pr20;
				tm.r40 = pr40;
				tm.r4h = pr4h;
				tm.r45 = pr45;
				tm.r2h = pr2h;
				tm.t20 = pt20;
				tm.t40 = pt40;
				tm.t4h = pt4h;
				tm.t45 = pt45;
				tm.t2h = pt2h;
				tm.w20 = pw20;
				tm.w40 = pw40;
				tm.w4h = pw4h;
				tm.w45 = pw45;
				tm.w2h = pw2h;
				ms.addChild(tm);

				// Blank separator row after each operator's TTL row; the next line then opens a
				// fresh row for the incoming record.
				tm = new TdrSumModels();
				ms.addChild(tm);
				tm = new TdrSumModels();

				f20 = f20 + pf20;
				f40 = f40 + pf40;
				f4h = f4h + pf4h;
				f45 = f45 + pf45;
				f2h = f2h + pf2h;
				e20 = e20 + pe20;
				e40 = e40 + pe40;
				e4h = e4h + pe4h;
				e45 = e45 + pe45;
				e2h = e2h + pe2h;
				r20 = r20 + pr20;
				r40 = r40 + pr40;
				r4h = r4h + pr4h;
				r45 = r45 + pr45;
				r2h = r2h + pr2h;
				t20 = t20 + pt20;
				t40 = t40 + pt40;
				t4h = t4h + pt4h;
				t45 = t45 + pt45;
				t2h = t2h + pt2h;
				w20 = w20 + pw20;
				w40 = w40 + pw40;
				w4h = w4h + pw4h;
				w45 = w45 + pw45;
				w2h = w2h + pw2h;

				pf20 = 0;
				pf40 = 0;
				pf4h = 0;
				pf45 = 0;
				pf2h = 0;
				pe20 = 0;
				pe40 = 0;
				pe4h = 0;
				pe45 = 0;
				pe2h = 0;
				pr20 = 0;
				pr40 = 0;
				pr4h = 0;
				pr45 = 0;
				pr2h = 0;
				pt20 = 0;
				pt40 = 0;
				pt4h = 0;
				pt45 = 0;
				pt2h = 0;
				pw20 = 0;
				pw40 = 0;
				pw4h = 0;
				pw45 = 0;
				pw2h = 0;

			} else if (!pod1.equals(pod2) && !"".equals(pod2)) {
				ms.addChild(tm);

				pf20 = pf20 + tm.f20;
				pf40 = pf40 + tm.f40;
				pf4h = pf4h + tm.f4h;
				pf45 = pf45 + tm.f45;
				pf2h = pf2h + tm.f2h;
				pe20 = pe20 + tm.e20;
				pe40 = pe40 + tm.e40;
				pe4h = pe4h + tm.e4h;
				pe45 = pe45 + tm.e45;
				pe2h = pe2h + tm.e2h;
				pr20 = pr20 + tm.r20;
				pr40 = pr40 + tm.r40;
				pr4h = pr4h + tm.r4h;
				pr45 = pr45 + tm.r45;
				pr2h = pr2h + tm.r2h;
				pt20 = pt20 + tm.t20;
				pt40 = pt40 + tm.t40;
				pt4h = pt4h + tm.t4h;
				pt45 = pt45 + tm.t45;
				pt2h = pt2h + tm.t2h;
				pw20 = pw20 + tm.w20;
				pw40 = pw40 + tm.w40;
				pw4h = pw4h + tm.w4h;
				pw45 = pw45 + tm.w45;
				pw2h = pw2h + tm.w2h;

				tm = new TdrSumModels();
			}
			// The open row takes this record's operator and POD, so all records in one run share
			// them.
			tm.oper = ts.getOper();
			tm.pod = ts.getPod();
			// Size bucketing for options 0 and 1 matches changeInSumModel.
			if (TrdrOption.getSizeOpt1() == 0) {
				if ("F".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.f20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else {
						tm.f40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				} else if ("E".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.e20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else {
						tm.e40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				} else if ("R".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.r20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else {
						tm.r40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				}
			} else if (TrdrOption.getSizeOpt1() == 1) {
				if ("F".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.f20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.f45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else {
						tm.f40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				} else if ("E".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.e20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.e45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else {
						tm.e40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				} else if ("R".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.r20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.r45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					} else {
						tm.r40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					}
				}
			} else {
				if ("F".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.f20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("4".equals(ts.getSize())) {
						tm.f40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					} else if ("H".equals(ts.getSize())) {
						tm.f4h = ts.getQty();
						tm.t4h = tm.t4h + ts.getQty();
						tm.w4h = tm.w4h + ts.getWgt();
					} else if ("3".equals(ts.getSize())) {
						tm.f2h = ts.getQty();
						tm.t2h = tm.t2h + ts.getQty();
						tm.w2h = tm.w2h + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.f45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					}
				} else if ("E".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.e20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("4".equals(ts.getSize())) {
						tm.e40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					} else if ("H".equals(ts.getSize())) {
						tm.e4h = ts.getQty();
						tm.t4h = tm.t4h + ts.getQty();
						tm.w4h = tm.w4h + ts.getWgt();
					} else if ("3".equals(ts.getSize())) {
						tm.e2h = ts.getQty();
						tm.t2h = tm.t2h + ts.getQty();
						tm.w2h = tm.w2h + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.e45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					}
				} else if ("R".equals(ts.getType())) {
					if ("2".equals(ts.getSize())) {
						tm.r20 = ts.getQty();
						tm.t20 = tm.t20 + ts.getQty();
						tm.w20 = tm.w20 + ts.getWgt();
					} else if ("4".equals(ts.getSize())) {
						tm.r40 = ts.getQty();
						tm.t40 = tm.t40 + ts.getQty();
						tm.w40 = tm.w40 + ts.getWgt();
					} else if ("H".equals(ts.getSize())) {
						tm.r4h = ts.getQty();
						tm.t4h = tm.t4h + ts.getQty();
						tm.w4h = tm.w4h + ts.getWgt();
					} else if ("3".equals(ts.getSize())) {
						tm.r2h = ts.getQty();
						tm.t2h = tm.t2h + ts.getQty();
						tm.w2h = tm.w2h + ts.getWgt();
					} else if ("L".equals(ts.getSize())) {
						tm.r45 = ts.getQty();
						tm.t45 = tm.t45 + ts.getQty();
						tm.w45 = tm.w45 + ts.getWgt();
					}
				}
			}

			// Both keys are remembered for the change tests on the next record.
			oper2 = ts.getOper().toString();
			pod2 = ts.getPod().toString();
		}
		// Closes the last POD row and its operator as the operator-change branch does, then adds a
		// blank row and the TOTAL row. Example with size option 0: records (A, P1, F, 2, qty 2),
		// (A, P2, F, 2, qty 1) and (B, P1, E, 2, qty 4) produce A/P1 with f20 2 and A/P2 with f20
		// 1. Then come TTL with f20 3, t20 3, a blank row, and B/P1 with e20 4. Then TTL with e20
		// 4, t20 4, a blank row, and TOTAL with f20 3, e20 4, t20 7.
		if (!"".equals(oper2)) {
			ms.addChild(tm);

			pf20 = pf20 + tm.f20;
			pf40 = pf40 + tm.f40;
			pf4h = pf4h + tm.f4h;
			pf45 = pf45 + tm.f45;
			pf2h = pf2h + tm.f2h;
			pe20 = pe20 + tm.e20;
			pe40 = pe40 + tm.e40;
			pe4h = pe4h + tm.e4h;
			pe45 = pe45 + tm.e45;
			pe2h = pe2h + tm.e2h;
			pr20 = pr20 + tm.r20;
			pr40 = pr40 + tm.r40;
			pr4h = pr4h + tm.r4h;
			pr45 = pr45 + tm.r45;
			pr2h = pr2h + tm.r2h;
			pt20 = pt20 + tm.t20;
			pt40 = pt40 + tm.t40;
			pt4h = pt4h + tm.t4h;
			pt45 = pt45 + tm.t45;
			pt2h = pt2h + tm.t2h;
			pw20 = pw20 + tm.w20;
			pw40 = pw40 + tm.w40;
			pw4h = pw4h + tm.w4h;
			pw45 = pw45 + tm.w45;
			pw2h = pw2h + tm.w2h;

			tm = new TdrSumModels();
			tm.oper = "TTL";
			tm.pod = "";
			tm.f20 = pf20;
			tm.f40 = pf40;
			tm.f4h = pf4h;
			tm.f45 = pf45;
			tm.f2h = pf2h;
			tm.e20 = pe20;
			tm.e40 = pe40;
			tm.e4h = pe4h;
			tm.e45 = pe45;
			tm.e2h = pe2h;
			tm.r20 = pr20;
			tm.r40 = pr40;
			tm.r4h = pr4h;
			tm.r45 = pr45;
			tm.r2h = pr2h;
			tm.t20 = pt20;
			tm.t40 = pt40;
			tm.t4h = pt4h;
			tm.t45 = pt45;
			tm.t2h = pt2h;
			tm.w20 = pw20;
			tm.w40 = pw40;
			tm.w4h = pw4h;
			tm.w45 = pw45;
			tm.w2h = pw2h;
			ms.addChild(tm);

			tm = new TdrSumModels();

			f20 = f20 + pf20;
			f40 = f40 + pf40;
			f4h = f4h + pf4h;
			f45 = f45 + pf45;
			f2h = f2h + pf2h;
			e20 = e20 + pe20;
			e40 = e40 + pe40;
			e4h = e4h + pe4h;
			e45 = e45 + pe45;
			e2h = e2h + pe2h;
			r20 = r20 + pr20;
			r40 = r40 + pr40;
			r4h = r4h + pr4h;
			r45 = r45 + pr45;
			r2h = r2h + pr2h;
			t20 = t20 + pt20;
			t40 = t40 + pt40;
			t4h = t4h + pt4h;
			t45 = t45 + pt45;
			t2h = t2h + pt2h;
			w20 = w20 + pw20;
			w40 = w40 + pw40;
			w4h = w4h + pw4h;
			w45 = w45 + pw45;
			w2h = w2h + pw2h;

			// Blank separator row before the TOTAL row.
			tm = new TdrSumModels();
			ms.addChild(tm);
			tm = new TdrSumModels();
			tm.oper = "TOTAL";
			tm.pod = "";
			tm.f20 = f20;
			tm.f40 = f40;
			tm.f4h = f4h;
			tm.f45 = f45;
			tm.f2h = f2h;
			tm.e20 = e20;
			tm.e40 = e40;
			tm.e4h = e4h;
			tm.e45 = e45;
			tm.e2h = e2h;
			tm.r20 = r20;
			tm.r40 = r40;
			tm.r4h = r4h;
			tm.r45 = r45;
			tm.r2h = r2h;
			tm.t20 = t20;
			tm.t40 = t40;
			tm.t4h = t4h;
			tm.t45 = t45;
			tm.t2h = t2h;
			tm.w20 = w20;
			tm.w40 = w40;
			tm.w4h = w4h;
			tm.w45 = w45;
			tm.w2h = w2h;
			ms.addChild(tm);
		}
		return ms;
	}

	private void createActions() {
	}

	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	@Override
	public void setFocus() {
		// Uses the table created in createPartControl, which the workbench runs before it gives
		// the part focus.
		table.setFocus();

	}

	/**
	 * Rebuilds every column and the header text for a tab. Value 1 gives the outbound layout with
	 * a visible POD column, and any other value gives the inbound layout with POD hidden. It
	 * removes all items, so callers set the input again afterwards. Hidden columns get width 0
	 * rather than being removed, so every layout keeps the same 33 columns at the same indices.
	 */
	public void getColumnWidth(int tab) {
		TrdrOption.getSizeOpt1();
		
		
		table.removeAll();
		// The count is taken once and index 0 is disposed on each pass, because disposing a column
		// shifts the rest down. Disposing getColumn(i) would run past the end halfway through.
		int coulumnCount = table.getColumnCount();
		for (int i = 0; i < coulumnCount; i++) {
			table.getColumn(0).dispose();
		}
		TableColumn tc;

		// Layout: 0 is OPR and 1 is POD. Five groups of six size columns (20, 2H, 40, 40H, 45, 53)
		// sit at indices 2-7, 8-13, 14-19, 21-26 and 27-32. An untitled column at index 20
		// separates the third and fourth groups. The header text names five groups: FULL, EMPTY,
		// REFFER, TOTAL QTY and WEIGHT.
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("OPR");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("POD");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("2H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("53");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("2H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("53");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("2H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("53");
		// Index 20, created without a title and given width 5 below.
		tc = new TableColumn(table, SWT.RIGHT);
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("2H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("53");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("2H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("53");

		// Outbound widths: OPR and POD get 60, index 20 gets 5, indices 26 to 32 get 70, and the
		// rest get 40. For example, column 27, the first of the fifth group, is 70 wide while
		// column 25 is 40.
		if (tab == 1) {
			// The header is plain text whose spaces and bars are spaced to sit over the column
			// groups, so its spacing must change along with the widths set below.
			headLabel.setText("                              |                          FULL                         |                         EMPTY                        |                       REFFER                       |                          TOTAL QTY                         |                    WEIGHT                  ");
			int n = table.getColumnCount();
			for (int i = 0; i < n; i++) {
				table.getColumn(i).pack();
				if (i < 2) {
					table.getColumn(i).setWidth(60);
				} else if (i == 20) {
					table.getColumn(i).setWidth(5);
				} else if (i > 25) {
					table.getColumn(i).setWidth(70);
				} else {
					table.getColumn(i).setWidth(40);
				}

			}
			// Options 2 and 3 shorten the header text and give chosen columns width 0, which hides
			// them while keeping them in the table. Option 3 hides option 2's ten indices plus 6,
			// 11, 16, 22 and 26. Other values leave every column at the widths above.
			if(opt == 2){	
				headLabel.setText("               |    FULL      |    EMPTY     |    REFFER     |  TOTAL QTY   |          WEIGHT            |");
				table.getColumn(3).setWidth(0);
				table.getColumn(5).setWidth(0);
				table.getColumn(8).setWidth(0);
				table.getColumn(10).setWidth(0);
				table.getColumn(13).setWidth(0);
				table.getColumn(15).setWidth(0);
				table.getColumn(19).setWidth(0);
				table.getColumn(21).setWidth(0);
				table.getColumn(24).setWidth(0);
				table.getColumn(27).setWidth(0);
			}else if(opt == 3){
				headLabel.setText("               |   FULL  |  EMPTY  |  REFFER  |  TOTAL  |     WEIGHT      |");
				table.getColumn(3).setWidth(0);
				table.getColumn(5).setWidth(0);
				table.getColumn(6).setWidth(0);
				table.getColumn(8).setWidth(0);
				table.getColumn(10).setWidth(0);
				table.getColumn(11).setWidth(0);
				table.getColumn(13).setWidth(0);
				table.getColumn(15).setWidth(0);
				table.getColumn(16).setWidth(0);
				table.getColumn(19).setWidth(0);
				table.getColumn(21).setWidth(0);
				table.getColumn(22).setWidth(0);
				table.getColumn(24).setWidth(0);
				table.getColumn(26).setWidth(0);
				table.getColumn(27).setWidth(0);
			}
		} else {
			headLabel.setText("               |                          FULL                         |                         EMPTY                        |                       REFFER                       |                          TOTAL QTY                         |                    WEIGHT                  ");
			int n = table.getColumnCount();
			for (int i = 0; i < n; i++) {
				table.getColumn(i).pack();
				if (i < 1) {
					table.getColumn(i).setWidth(60);
				} else if (i == 1) {
					table.getColumn(i).setWidth(0);
				} else if (i == 20) {
					table.getColumn(i).setWidth(5);
				} else if (i > 25) {
					table.getColumn(i).setWidth(70);
				} else {
					table.getColumn(i).setWidth(40);
				}
			}
			
			// Same hidden-column sets as the outbound branch, with header text spaced for the
			// missing POD column.
			if(opt == 2){
				headLabel.setText("       |     FULL     |     EMPTY    |     REFFER    |  TOTAL QTY   |           WEIGHT         |");
				table.getColumn(3).setWidth(0);
				table.getColumn(5).setWidth(0);
				table.getColumn(8).setWidth(0);
				table.getColumn(10).setWidth(0);
				table.getColumn(13).setWidth(0);
				table.getColumn(15).setWidth(0);
				table.getColumn(19).setWidth(0);
				table.getColumn(21).setWidth(0);
				table.getColumn(24).setWidth(0);
				table.getColumn(27).setWidth(0);
			}else if(opt == 3){
				headLabel.setText("       |   FULL  |  EMPTY  |  REFFER  |  TOTAL  |     WEIGHT      |");
				table.getColumn(3).setWidth(0);
				table.getColumn(5).setWidth(0);
				table.getColumn(6).setWidth(0);
				table.getColumn(8).setWidth(0);
				table.getColumn(10).setWidth(0);
				table.getColumn(11).setWidth(0);
				table.getColumn(13).setWidth(0);
				table.getColumn(15).setWidth(0);
				table.getColumn(16).setWidth(0);
				table.getColumn(19).setWidth(0);
				table.getColumn(21).setWidth(0);
				table.getColumn(22).setWidth(0);
				table.getColumn(24).setWidth(0);
				table.getColumn(26).setWidth(0);
				table.getColumn(27).setWidth(0);
			}
		}
	}
	
}
