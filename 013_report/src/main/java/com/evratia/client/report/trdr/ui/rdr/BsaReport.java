/*
 * Shows a read-only table of per-operator slot and weight totals for the vessel schedule held in
 * SelectVvd.rdrSked. createPartControl builds a header label and an eleven-column table, then
 * feeds it from getData. getData folds the used TEU and weight in TrdrModels.rdrUsedBsa into the
 * shared TrdrModels.rdrBsaTotal table, which is keyed by operator. getDataList then flattens that
 * table into the list the content provider reads. Both static models and rdrSked must be filled
 * before the view is created.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.report.provider.BsaLabelProvider;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.BsaTotal;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

public class BsaReport extends ViewPart {

	// -------- Common Model
	private Label vvdLabel;
	private TableViewer tv;
	private Table table;

	// -------- define
	public static final String ID = "clt.oasis.client.report.trdr.ui.bsa.BsaReport"; //$NON-NLS-1$

	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());

		// Read from a static, so a schedule must already be selected; if it is null, the first
		// getter below fails.
		VslSchedule sked = SelectVvd.rdrSked;

		String title = "VVD : "+sked.getVslCode() + sked.getVoyNo() + sked.getDirection()+
		"  /  PORT : "+sked.getPort()+"  /  Lane : "+sked.getLane();

		vvdLabel = new Label(container, SWT.BORDER);
		vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		vvdLabel.setForeground(SWTResourceManager.getColor(128, 0, 0));
		vvdLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		vvdLabel.setText(title);

		tv = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		table = tv.getTable();
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Operator");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("BSA SloT");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("Release");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("Swap SloT");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("Total Slot");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("BSA Weight");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("Release");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("Swap Wgt");


		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("Total Wgt");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("Used Slot");

		tc = new TableColumn(table, SWT.RIGHT );
		tc.setText("Used Weight");

		// Packing happens before any input is set, so each column is sized to its header text
		// rather than to the data.
		int n = table.getColumnCount();
		for(int i = 0; i < n; ++i) {
			table.getColumn(i).pack();
		}
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new BsaLabelProvider());
		// getData writes the used totals into TrdrModels.rdrBsaTotal itself, so opening the view
		// changes that shared table for its other readers.
		tv.setInput(getDataList(getData()));

		createActions();
		initializeToolBar();
		initializeMenu();
	}

	/**
	 * Copies every value of the operator table into a list; Hashtable iteration order is
	 * unspecified, so the rows come out in no fixed operator order.
	 */
	private ArrayList getDataList(Hashtable ht) {
		ArrayList al = new ArrayList();
		Iterator keys = ht.keySet().iterator();
		String key;
		while(keys.hasNext()) {
			key = (String)keys.next();
			al.add( (BsaTotal)ht.get(key) );
		}
		return al;
	}

	private Hashtable getData() {

		// Not a copy, so every put below updates the shared static table.
		Hashtable result = TrdrModels.rdrBsaTotal;

		BsaTotal bsa = new BsaTotal();
		BsaTotal bsa2 = new BsaTotal();
		String oper1 = "";
		String oper2 = "";

		int uTeu = 0;
		float uWeight = 0;
		// Sums runs of adjacent entries with the same operator. When the operator changes, the
		// finished run's sums are stored on that operator's existing row, or on a new row if it
		// has none. Example: operators A, A, B with used TEU 2, 3, 4 store 5 on A when B is
		// reached and 4 on B after the loop. If one operator appears in two separate runs, the
		// later run's sums replace the earlier ones.
		for(int i = 0; i < TrdrModels.rdrUsedBsa.size(); i ++) {
			bsa2 = ((BsaTotal)TrdrModels.rdrUsedBsa.get(i));
			oper1 = bsa2.getOperator();
			// oper2 is empty only before the first entry, so nothing is stored on the first pass.
			if(!oper1.equals(oper2) && !"".equals(oper2)) {
				bsa = new BsaTotal();
				if(result.get(oper2) != null) {
					bsa = (BsaTotal)result.get(oper2);
				} else {
					bsa.setOperator(oper2);
				}
				bsa.setUsedTeu(String.valueOf(uTeu));
				bsa.setUsedWeight(String.valueOf(uWeight));
				result.put(oper2, bsa);

				uTeu = 0;
				uWeight = 0f;
			}

			// A used value that is not a number makes the parse throw and stops the view from
			// being built.
			uTeu = uTeu + Integer.parseInt(bsa2.getUsedTeu());
			uWeight = uWeight + Float.parseFloat(bsa2.getUsedWeight());

			oper2 = bsa2.getOperator();
		}

		// totals of the last operator group
		if(TrdrModels.rdrUsedBsa.size() > 0) {
			// The loop stores a run only when the next operator starts, so the last run is stored
			// here; oper2 then equals the last entry's operator.
			bsa = new BsaTotal();
			bsa2 = ((BsaTotal)TrdrModels.rdrUsedBsa.get(TrdrModels.rdrUsedBsa.size()-1));
			if(result.get(bsa2.getOperator()) != null) {
				bsa = (BsaTotal)result.get(bsa2.getOperator());
			} else {
				bsa.setOperator(oper2);
			}
			bsa.setUsedTeu(String.valueOf(uTeu));
			bsa.setUsedWeight(String.valueOf(uWeight));
			result.put(oper2, bsa);
		}

		return result;
	}

	private String addFloatValue(String value1, String value2) {
		Float v1 = Float.parseFloat(value1);
		Float v2 = Float.parseFloat(value2);
		return String.valueOf(v1.floatValue() + v2.floatValue());
	}

	/**
	 * Create the actions
	 */
	private void createActions() {
		// Create the actions
	}

	/**
	 * Initialize the toolbar
	 */
	private void initializeToolBar() {
		@SuppressWarnings("unused")
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu
	 */
	private void initializeMenu() {
		@SuppressWarnings("unused")
		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
	}

	@Override
	public void setFocus() {
		// Set the focus
		table.setFocus();
	}

}
