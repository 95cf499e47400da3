/*
 * Builds a grid that totals record quantities per POD row and per operator, split by height class
 * (20', 40', H, 45') with a per-operator sum, plus a TOTAL column group and a final total row.
 * createModels reads every record under the controller root chosen by type, builds the columns,
 * and fills the root array that the viewer shows through SummaryContextProvider and
 * SummaryLabelProvider. The update methods adjust those counters in place: they take a quantity
 * out of its old cell and add it to the new one in both the POD row and the total row, then
 * refresh the viewer. recalculateSummary discards the columns and counters and rebuilds them.
 */
package com.evratia.client.cbf.ui.sum;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.util.EditorHelper;
import com.evratia.client.cbf.view.CbfTableModel;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.server.cbf.model.Cbf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class SummaryComposite extends Composite {
	private GridTableViewer gviewer;

	/**
	 * One row per header POD in header order, followed by the total row at index isize; the viewer
	 * shows this array, so replacing it needs another setInput.
	 */
	private SummaryModel root[];
	/**
	 * Number of POD rows, which is also the index of the total row in root.
	 */
	private int isize;
	
	/**
	 * 0 reads records from the vmn root; any other value reads from the cgo root.
	 */
	private int type;

	public SummaryComposite(Composite parent, int style, int type) {
		super(parent, style);

		this.setLayout(new FillLayout());

		gviewer = new GridTableViewer(this, SWT.BORDER
				| SWT.V_SCROLL | SWT.H_SCROLL);

		gviewer.setLabelProvider(new SummaryLabelProvider());
		gviewer.setContentProvider(new SummaryContextProvider());

		gviewer.getGrid().setFont(SharedColors.SYSTEM_FONT_9);

		this.type = type;
		

		// Columns and rows must exist before setInput so that the label provider can map each
		// column index to an operator and a height.
		createModels();

		gviewer.setInput(root);
		
		gviewer.getGrid().setLinesVisible(true);
		gviewer.getGrid().setHeaderVisible(true);
	}

	public void recalculateSummary() {
		GridColumn[] list = gviewer.getGrid().getColumns();

		// Every existing column is disposed first so that createModels does not append a second
		// set beside the old one.
		for (int i = 0; i < list.length; i++) {
			GridColumn column = list[i];
			column.dispose();
		}

		createModels();

		// Needed because createModels replaces root with a new array.
		gviewer.setInput(root);
	}

	private void createModels() {
		GridColumn column = new GridColumn(gviewer.getGrid(), SWT.NONE);
		column.setWidth(70);
		column.setText("POD");

		TreeMap children;
		Iterator iterator;
		if(type == 0){
			children = CbfController.getRoot_vmn().getChild();
			iterator = children.keySet().iterator();
		}else{
			children = CbfController.getRoot_cgo().getChild();
			iterator = children.keySet().iterator();
		}
		
		EditorHelper helper = CbfController.getHelper();

		// Each header operator becomes one five-column group, in the same order as the SumChild
		// entries added below, which is what lets the label provider find a cell by (column - 1) /
		// 5.
		ArrayList oprs = helper.getHeaderOprs();
		for (int i = 0; i < oprs.size(); i++) {
			setColumnGroup(oprs.get(i).toString());
		}

		// The TOTAL group comes after every operator group, so its column indexes fall past the
		// end of oprs and the label provider reads the row-level counters for it.
		setColumnGroup("TOTAL");

		isize = helper.getHeaderPods().size();
		// One extra slot holds the total row.
		root = new SummaryModel[isize + 1];

		for (int i = 0; i < isize; i++) {
			root[i] = new SummaryModel(helper.getHeaderPods().get(i).toString());

			for (int j = 0; j < helper.getHeaderOprs().size(); j++) {
				String opr = helper.getHeaderOprs().get(j).toString();
				root[i].addSumChild(opr);
			}
		}

		// The total row uses the same key as SummaryModel.TOTAL, which the label provider checks
		// to print TOTAL and to apply its styling.
		root[isize] = new SummaryModel("ZZZZZ");

		for (int j = 0; j < helper.getHeaderOprs().size(); j++) {
			String opr = helper.getHeaderOprs().get(j).toString();
			root[isize].addSumChild(opr);
		}

		// Each record is added to the operator cell and the row counters of the POD row that
		// matches its pod, and the same amounts go to the total row; records whose pod is not a
		// header POD are not counted anywhere.
		while (iterator.hasNext()) {
			String key = iterator.next().toString();

			CbfTableModel child = (CbfTableModel) children.get(key);

			Cbf cbf = child.getCbf();

			for (int i = 0; i < isize; i++) {
				SummaryModel model = root[i];
				if (model.pod.equals(cbf.getPod())) {
					// The record's operator must be one of the header operators, because
					// getSumChild returns null otherwise and the updates below dereference the
					// result.
					SummaryModel.SumChild sub = model.getSumChild(cbf
							.getOperator());

					SummaryModel ttlmodel = root[isize];
					SummaryModel.SumChild ttlsub = ttlmodel.getSumChild(cbf
							.getOperator());

					String height = cbf.getHeight();

					// Patterns are tried in the order 40, high, 45; a height that matches several
					// goes to the first, and any height that matches none is counted as 20'.
					if (height.matches(CntrProperty.SIZE_40)) {
						sub.qty_40 += cbf.getIqty();
						model.qty_40 += cbf.getIqty();
						ttlsub.qty_40 += cbf.getIqty();
						ttlmodel.qty_40 += cbf.getIqty();
					} else if (height.matches(CntrProperty.SIZE_HIGH)) {
						sub.qty_h += cbf.getIqty();
						model.qty_h += cbf.getIqty();
						ttlsub.qty_h += cbf.getIqty();
						ttlmodel.qty_h += cbf.getIqty();
					} else if (height.matches(CntrProperty.SIZE_45FT)) {
						sub.qty_45 += cbf.getIqty();
						model.qty_45 += cbf.getIqty();
						ttlsub.qty_45 += cbf.getIqty();
						ttlmodel.qty_45 += cbf.getIqty();
					} else {
						sub.qty_20 += cbf.getIqty();
						model.qty_20 += cbf.getIqty();
						ttlsub.qty_20 += cbf.getIqty();
						ttlmodel.qty_20 += cbf.getIqty();
					}

					// qty_opr sums all height classes, so records of 2 in 40' and 3 in H give
					// qty_opr 5.
					sub.qty_opr += cbf.getIqty();
					model.qty_opr += cbf.getIqty();
					ttlsub.qty_opr += cbf.getIqty();
					ttlmodel.qty_opr += cbf.getIqty();

					// Only the first POD row with an equal pod is updated.
					break;
				}
			}
		}
	}

	private void setColumnGroup(String text) {
		GridColumnGroup columnGroup = new GridColumnGroup(gviewer.getGrid(),
				SWT.TOGGLE);
		columnGroup.setText(text);

		// The order 20', 40', H, 45', Summary must match kind indexes 0 to 4 in
		// SummaryLabelProvider.
		GridColumn column = new GridColumn(columnGroup, SWT.NONE);
		column.setText("20'");
		column.setWidth(35);
		// In a SWT.TOGGLE group, Nebula Grid shows summary columns when the group is collapsed and
		// detail columns when it is expanded, so the four height columns appear only when expanded
		// and Summary only when collapsed.
		column.setSummary(false);

		column = new GridColumn(columnGroup, SWT.NONE);
		column.setText("40'");
		column.setWidth(35);
		column.setSummary(false);

		column = new GridColumn(columnGroup, SWT.NONE);
		column.setText("H");
		column.setWidth(35);
		column.setSummary(false);
		
		column = new GridColumn(columnGroup, SWT.NONE);
		column.setText("45'");
		column.setWidth(35);
		column.setSummary(false);

		column = new GridColumn(columnGroup, SWT.NONE);
		column.setText("Summary");
		column.setWidth(80);
		column.setDetail(false);
		column.setSummary(true);
	}

	/**
	 * Reads the old height from cbf, so it must be called before cbf holds newHeight. With iqty 4,
	 * old 40' and new 20', qty_40 drops by 4 and qty_20 gains 4 in the operator cell, the POD row
	 * and the total row, while qty_opr is reduced and then restored.
	 */
	public void updateSztpItem(Cbf cbf, String newHeight) {
		int iqty = cbf.getIqty();

		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(cbf.getPod())) {
				SummaryModel.SumChild sub = model
						.getSumChild(cbf.getOperator());

				SummaryModel ttlmodel = root[isize];
				SummaryModel.SumChild ttlsub = ttlmodel.getSumChild(cbf
						.getOperator());

				String height = cbf.getHeight();

				if (height.matches(CntrProperty.SIZE_40)) {
					sub.qty_40 -= iqty;
					model.qty_40 -= iqty;
					ttlsub.qty_40 -= iqty;
					ttlmodel.qty_40 -= iqty;
				} else if (height.matches(CntrProperty.SIZE_HIGH)) {
					sub.qty_h -= iqty;
					model.qty_h -= iqty;
					ttlsub.qty_h -= iqty;
					ttlmodel.qty_h -= iqty;
				} else if (height.matches(CntrProperty.SIZE_45FT)) {
					sub.qty_45 -= iqty;
					model.qty_45 -= iqty;
					ttlsub.qty_45 -= iqty;
					ttlmodel.qty_45 -= iqty;
				} else {
					sub.qty_20 -= iqty;
					model.qty_20 -= iqty;
					ttlsub.qty_20 -= iqty;
					ttlmodel.qty_20 -= iqty;
				}

				sub.qty_opr -= iqty;
				model.qty_opr -= iqty;
				ttlsub.qty_opr -= iqty;
				ttlmodel.qty_opr -= iqty;

				if (newHeight.matches(CntrProperty.SIZE_40)) {
					sub.qty_40 += iqty;
					model.qty_40 += iqty;
					ttlsub.qty_40 += iqty;
					ttlmodel.qty_40 += iqty;
				} else if (newHeight.matches(CntrProperty.SIZE_HIGH)) {
					sub.qty_h += iqty;
					model.qty_h += iqty;
					ttlsub.qty_h += iqty;
					ttlmodel.qty_h += iqty;
				} else if (newHeight.matches(CntrProperty.SIZE_45FT)) {
					sub.qty_45 += iqty;
					model.qty_45 += iqty;
					ttlsub.qty_45 += iqty;
					ttlmodel.qty_45 += iqty;
				} else {
					sub.qty_20 += iqty;
					model.qty_20 += iqty;
					ttlsub.qty_20 += iqty;
					ttlmodel.qty_20 += iqty;
				}

				sub.qty_opr += iqty;
				model.qty_opr += iqty;
				ttlsub.qty_opr += iqty;
				ttlmodel.qty_opr += iqty;

				break;
			}
		}

		gviewer.refresh();
	}

	/**
	 * Moves the quantity from the oldValue operator cell to the newValue one within the record's
	 * POD row and within the total row.
	 */
	public void updateOprItem(Cbf cbf, String oldValue, String newValue) {
		int iqty = cbf.getIqty();

		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(cbf.getPod())) {
				SummaryModel.SumChild sub = model.getSumChild(oldValue);

				// updateSummaryItem also subtracts and later adds iqty on the total row's cell for
				// cbf's operator and on the total row's counters, so those changes cancel, and
				// shiftTotalOpr alone moves the quantity between the total row's old and new
				// operator cells.
				updateSummaryItem(cbf, model, sub, iqty, false);
				shiftTotalOpr(cbf, root[isize].getSumChild(oldValue),
						root[isize].getSumChild(newValue), iqty);

				break;
			}
		}

		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(cbf.getPod())) {
				SummaryModel.SumChild sub = model.getSumChild(newValue);

				updateSummaryItem(cbf, model, sub, iqty, true);

				break;
			}
		}

		gviewer.refresh();
	}

	/**
	 * Takes the quantity out of the oldValue POD row and adds it to the newValue row, using cbf's
	 * operator and height for the cell; the total row is reduced and then increased by the same
	 * amount, so it is unchanged. If one POD is not a header POD, only the other half is applied.
	 */
	public void updatePodItem(Cbf cbf, String oldValue, String newValue) {
		int iqty = cbf.getIqty();

		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(oldValue)) {
				SummaryModel.SumChild sub = model.getSumChild(cbf
						.getOperator());

				updateSummaryItem(cbf, model, sub, iqty, false);

				break;
			}
		}

		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(newValue)) {
				SummaryModel.SumChild sub = model.getSumChild(cbf
						.getOperator());

				updateSummaryItem(cbf, model, sub, iqty, true);

				break;
			}
		}

		gviewer.refresh();
	}

	public void updateQty(Cbf cbf, String oldValue, String newValue) {
		// A non-numeric value throws NumberFormatException before any counter changes.
		int iold = Integer.parseInt(oldValue);
		int inew = Integer.parseInt(newValue);

		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(cbf.getPod())) {
				SummaryModel.SumChild sub = model.getSumChild(cbf
						.getOperator());

				// Subtracting the old quantity and adding the new one leaves a net change of inew
				// - iold; going from 3 to 5 adds 2 to the cell, the row and the total row. The
				// refresh happens only if the pod is found.
				updateSummaryItem(cbf, model, sub, iold, false);
				updateSummaryItem(cbf, model, sub, inew, true);

				gviewer.refresh();
				break;
			}
		}
	}

	/**
	 * Adds or subtracts iqty in one height bucket and in qty_opr at four places: the given
	 * operator cell, its row, the total row's cell for cbf's current operator, and the total row.
	 * The height comes from cbf, so the record must still hold the height to adjust.
	 */
	private void updateSummaryItem(Cbf cbf, SummaryModel model,
			SummaryModel.SumChild sub, int iqty, boolean add) {
		SummaryModel ttlmodel = root[isize];
		SummaryModel.SumChild ttlsub = ttlmodel.getSumChild(cbf
				.getOperator());

		String height = cbf.getHeight();

		if (height.matches(CntrProperty.SIZE_40)) {
			if (add) {
				sub.qty_40 += iqty;
				model.qty_40 += iqty;
				ttlsub.qty_40 += iqty;
				ttlmodel.qty_40 += iqty;
			} else {
				sub.qty_40 -= iqty;
				model.qty_40 -= iqty;
				ttlsub.qty_40 -= iqty;
				ttlmodel.qty_40 -= iqty;
			}
		} else if (height.matches(CntrProperty.SIZE_HIGH)) {
			if (add) {
				sub.qty_h += iqty;
				model.qty_h += iqty;
				ttlsub.qty_h += iqty;
				ttlmodel.qty_h += iqty;
			} else {
				sub.qty_h -= iqty;
				model.qty_h -= iqty;
				ttlsub.qty_h -= iqty;
				ttlmodel.qty_h -= iqty;
			}
		}else if (height.matches(CntrProperty.SIZE_45FT)) {
			if (add) {
				sub.qty_45 += iqty;
				model.qty_45 += iqty;
				ttlsub.qty_45 += iqty;
				ttlmodel.qty_45 += iqty;
			} else {
				sub.qty_45 -= iqty;
				model.qty_45 -= iqty;
				ttlsub.qty_45 -= iqty;
				ttlmodel.qty_45 -= iqty;
			}
		} else {
			if (add) {
				sub.qty_20 += iqty;
				model.qty_20 += iqty;
				ttlsub.qty_20 += iqty;
				ttlmodel.qty_20 += iqty;
			} else {
				sub.qty_20 -= iqty;
				model.qty_20 -= iqty;
				ttlsub.qty_20 -= iqty;
				ttlmodel.qty_20 -= iqty;
			}
		}

		if (add) {
			sub.qty_opr += iqty;
			model.qty_opr += iqty;
			ttlsub.qty_opr += iqty;
			ttlmodel.qty_opr += iqty;
		} else {
			sub.qty_opr -= iqty;
			model.qty_opr -= iqty;
			ttlsub.qty_opr -= iqty;
			ttlmodel.qty_opr -= iqty;
		}
	}

	/**
	 * Moves iqty between two operator cells of the total row only; the row-level counters stay the
	 * same because the row total does not change. Both cells must exist.
	 */
	private void shiftTotalOpr(Cbf cbf, SummaryModel.SumChild from,
			SummaryModel.SumChild to, int iqty) {
		String height = cbf.getHeight();

		if (height.matches(CntrProperty.SIZE_40)) {
			from.qty_40 -= iqty;
			to.qty_40 += iqty;
		} else if (height.matches(CntrProperty.SIZE_HIGH)) {
			from.qty_h -= iqty;
			to.qty_h += iqty;
		} else if (height.matches(CntrProperty.SIZE_45FT)) {
			from.qty_45 -= iqty;
			to.qty_45 += iqty;
		} else {
			from.qty_20 -= iqty;
			to.qty_20 += iqty;
		}

		from.qty_opr -= iqty;
		to.qty_opr += iqty;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	protected void checkSubclass() {
	}

	public GridTableViewer getGviewer() {
		return gviewer;
	}
}
