/*
 * Builds an SWT Nebula grid that sums container quantities for one operator. It has one row per
 * header port from the editor helper, a final total row, and one column group per cargo type plus
 * TOTAL, each split into 20', 40', H, 45' and Summary columns. createModels fills the SummaryModel
 * rows by walking the controller's vessel or cargo record map and adding each matching record's
 * quantity to four places: the pod row's cargo cell, the pod row, the total row's cargo cell and
 * the total row. The update methods keep those four in step after a single edit by taking the old
 * amount out and putting the new one in, then refresh the viewer. All methods share root and
 * isize, so createModels must have run before any update call.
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

public class SummaryCargoComposite extends Composite {
	private GridTableViewer gviewer;
	/**
	 * Viewer input: entries 0 to isize-1 are pod rows in header-pod order, and entry isize is the
	 * total row that every change is mirrored into.
	 */
	private SummaryModel[] root;
	/**
	 * Number of pod rows, taken from the helper's header pods when the models were last built; the
	 * update loops scan only indices below it, so the total row is never matched as a pod.
	 */
	private int isize;
	private int type;//0:vessel 1:cargo
	/**
	 * Ordered cargo codes; the order sets both the column-group order and the order in which each
	 * row's cargo cells are added.
	 */
	private ArrayList cargoType;
	/**
	 * Operator shown in the first column's header; only records whose operator equals it are
	 * counted.
	 */
	String oper;

	public SummaryCargoComposite(Composite parent, int style, int type, String oper) {
		super(parent, style);
		this.setLayout(new FillLayout());
		gviewer = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gviewer.setLabelProvider(new SummaryLabelProvider());
		gviewer.setContentProvider(new SummaryContextProvider());
		gviewer.getGrid().setFont(SharedColors.SYSTEM_FONT_9);
		// The cargo types must be set, and type and oper assigned, before createModels runs,
		// because it reads all three to build the columns and filter records.
		initialCargoType();
		this.type = type;
		this.oper = oper;
		createModels();
		gviewer.setInput(root);
		gviewer.getGrid().setLinesVisible(true);
		gviewer.getGrid().setHeaderVisible(true);
	}

	private void initialCargoType() {
		cargoType = new ArrayList();
		cargoType.add("DG");
		cargoType.add("RF");
		cargoType.add("AK");
		cargoType.add("BB");
		cargoType.add("N");
	}

	/**
	 * Rebuilds the grid from the current controller data: old columns are disposed first so
	 * createModels does not add a second set beside them, then the new rows replace the viewer
	 * input.
	 */
	public void recalculateSummary() {
		GridColumn[] list = gviewer.getGrid().getColumns();
		for (int i = 0; i < list.length; i++) {
			GridColumn column = list[i];
			column.dispose();
		}
		createModels();
		gviewer.setInput(root);
	}
	
	private void createModels() {
		// Leading column holds the row label and is headed by the operator code.
		GridColumn column = new GridColumn(gviewer.getGrid(), SWT.NONE);
		column.setWidth(70);
		column.setText(oper);
		TreeMap children;
		Iterator ir;
		// Type 0 reads the vessel record root; any other value reads the cargo root.
		if (type == 0) {
			children = CbfController.getRoot_vmn().getChild();
			ir = children.keySet().iterator();
		} else {
			children = CbfController.getRoot_cgo().getChild();
			ir = children.keySet().iterator();
		}
		EditorHelper helper = CbfController.getHelper();

		for (int i = 0; i < cargoType.size(); i++) {
			setColumnGroup(cargoType.get(i).toString());
		}
		// TOTAL is added after the cargo groups, so it is always the last group.
		setColumnGroup("TOTAL");
		isize = helper.getHeaderPods().size();
		// One extra slot is reserved for the total row; with 3 header pods, root has length 4 and
		// the total row sits at index 3.
		root = new SummaryModel[isize + 1];
		for (int i = 0; i < isize; i++) {
			root[i] = new SummaryModel(helper.getHeaderPods().get(i).toString());
			for (int j = 0; j < cargoType.size(); j++) {
				String opr = cargoType.get(j).toString();
				root[i].addSumChild(opr);
			}
		}
		//create summary row
		root[isize] = new SummaryModel("ZZZZZ");
		// The total row gets the same cargo cells as the pod rows, so getSumChild on it finds the
		// cell matching any pod-row cell.
		for (int j = 0; j < cargoType.size(); j++) {
			String opr = cargoType.get(j).toString();
			root[isize].addSumChild(opr);
		}

		while (ir.hasNext()) {
			String key = ir.next().toString();
			CbfTableModel child = (CbfTableModel) children.get(key);
			Cbf cbf = child.getCbf();

			// Records from other operators are skipped entirely and add to no row, including the
			// total row.
			if (!oper.equals(cbf.getOperator())) {
				continue;
			}

			// A record is counted in the first pod row whose label equals its pod; if no row
			// matches, the record adds nothing, not even to the total row.
			for (int i = 0; i < isize; i++) {
				SummaryModel model = root[i];
				if (model.pod.equals(cbf.getPod())) {
					SummaryModel.SumChild sub = model.getSumChild(cbf.getCargo());
					//update summary 
					SummaryModel ttlmodel = root[isize];
					SummaryModel.SumChild ttlsub = ttlmodel.getSumChild(cbf.getCargo());
					//set iqty 
					String height = cbf.getHeight();
					// Height is tested as a regex against the size patterns in this order, and the
					// first match wins; anything matching none is counted as 20'. For example, an
					// RF record of height H with iqty 3 adds 3 to qty_h and to qty_opr in the pod
					// row's RF cell, the pod row, the total row's RF cell and the total row.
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
					// qty_opr is the running sum over all sizes and feeds the Summary column.
					sub.qty_opr += cbf.getIqty();
					model.qty_opr += cbf.getIqty();
					//set total iqty
					ttlsub.qty_opr += cbf.getIqty();
					ttlmodel.qty_opr += cbf.getIqty();
					// Pods are expected to be unique, so the scan stops after the first match to
					// avoid counting a record twice.
					break;
				}
			}

		}

	}

	/**
	 * Adds one toggle column group: the four size columns show only when the group is expanded,
	 * and the Summary column only when it is collapsed.
	 */
	private void setColumnGroup(String text) {
		GridColumnGroup columnGroup = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		columnGroup.setText(text);
		GridColumn column = new GridColumn(columnGroup, SWT.NONE);
		column.setText("20'");
		column.setWidth(35);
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
	 * Moves a record's quantity from the size bucket of its current height (cbf.getHeight(), which
	 * must still hold the old value) to the bucket for newHeight in the same pod and cargo cell;
	 * the totals count of the pod row is unchanged.
	 */
	public void updateSztpItem(Cbf cbf, String newHeight) {
		int iqty = cbf.getIqty();
		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(cbf.getPod())) {
				SummaryModel.SumChild sub = model.getSumChild(cbf.getCargo());
				//update summary 
				SummaryModel ttlmodel = root[isize];
				SummaryModel.SumChild ttlsub = ttlmodel.getSumChild(cbf.getCargo());
				//set iqty 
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
				//set total iqty
				ttlsub.qty_opr -= iqty;
				ttlmodel.qty_opr -= iqty;

				// The new bucket is chosen with the same first-match order as the old one, so
				// moving between two heights that fall in the same bucket leaves all counts as
				// they were.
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
				//set total iqty
				ttlsub.qty_opr += iqty;
				ttlmodel.qty_opr += iqty;
				break;
			}
		}
		// Refresh runs even when no pod row matched, in which case nothing changed.
		gviewer.refresh();
	}

	/**
	 * Subtracts from the old cell and adds to the new one in the same pod row. The total-row cell
	 * is the one of the same cargo type as the pod-row cell in each call.
	 */
	public void updateOprItem(Cbf cbf, String oldValue, String newValue) {
		// The same quantity is removed from the old cargo cell and added to the new one.
		int iqty = cbf.getIqty();
		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(cbf.getPod())) {
				SummaryModel.SumChild sub = model.getSumChild(oldValue);
				this.updateSummaryItem(cbf, model, sub, iqty, false);
				break;
			}
		}

		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(cbf.getPod())) {
				SummaryModel.SumChild sub = model.getSumChild(newValue);
				this.updateSummaryItem(cbf, model, sub, iqty, true);
				break;
			}
		}
		gviewer.refresh();
	}

	/**
	 * Moves a record's quantity from the old pod row to the new pod row, keeping its cargo cell.
	 * If only one of the two pods has a row, only that half runs, and the total row changes by
	 * that half alone.
	 */
	public void updatePodItem(Cbf cbf, String oldValue, String newValue) {
		int iqty = cbf.getIqty();
		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(oldValue)) {
				SummaryModel.SumChild sub = model.getSumChild(cbf.getCargo());
				this.updateSummaryItem(cbf, model, sub, iqty, false);
				break;
			}
		}

		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(newValue)) {
				SummaryModel.SumChild sub = model.getSumChild(cbf.getCargo());
				this.updateSummaryItem(cbf, model, sub, iqty, true);
				break;
			}
		}
		gviewer.refresh();
	}

	/**
	 * Replaces a record's old quantity with the new one by subtracting the old and adding the new,
	 * so old "5" and new "8" give a net change of +3 in every affected count. Both strings must
	 * parse as integers, or Integer.parseInt throws before anything changes.
	 */
	public void updateQty(Cbf cbf, String oldValue, String newValue) {
		int iold = Integer.parseInt(oldValue);
		int inew = Integer.parseInt(newValue);
		for (int i = 0; i < isize; i++) {
			SummaryModel model = root[i];
			if (model.pod.equals(cbf.getPod())) {
				SummaryModel.SumChild sub = model.getSumChild(cbf.getCargo());
				this.updateSummaryItem(cbf, model, sub, iold, false);
				this.updateSummaryItem(cbf, model, sub, inew, true);

				gviewer.refresh();
				break;
			}
		}
	}

	/**
	 * Applies plus or minus iqty to the given pod row, its cell, and the matching total-row cell
	 * and total row. The size bucket comes from cbf's current height, using the same regex order
	 * as createModels.
	 */
	private void updateSummaryItem(Cbf cbf, SummaryModel model, SummaryModel.SumChild sub, int iqty, boolean add) {
		//update summary 
		SummaryModel ttlmodel = root[isize];
		// The total-row cell is looked up by the sub cell's own cargo code rather than the
		// record's cargo, so callers can pass an old or new cargo cell.
		SummaryModel.SumChild ttlsub = ttlmodel.getSumChild(sub.opr);
		//set iqty 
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
		} else if (height.matches(CntrProperty.SIZE_45FT)) {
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

		// qty_opr follows the same sign as the size bucket, so the Summary column stays equal to
		// the sum of the four size columns.
		if (add) {
			sub.qty_opr += iqty;
			model.qty_opr += iqty;
			//set total iqty
			ttlsub.qty_opr += iqty;
			ttlmodel.qty_opr += iqty;
		} else {
			sub.qty_opr -= iqty;
			model.qty_opr -= iqty;
			//set total iqty
			ttlsub.qty_opr -= iqty;
			ttlmodel.qty_opr -= iqty;
		}
	}
	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Left empty so this Composite subclass can be created without SWT's subclassing check
	 * throwing an exception.
	 */
	@Override
	protected void checkSubclass() {
	}

	/**
	 * Exposes the viewer so callers can reach the grid and its input.
	 */
	public GridTableViewer getGviewer() {
		return gviewer;
	}

}
