/*
 * Lays out a grid editor with one row per POD and four size columns per operator. The constructor
 * loads codes from DataHelper. buildHeader then checks every POD and operator used by the volume
 * and cargo model trees of CbfController, adding unknown ones, and rebuildHeader turns the checked
 * items into the header lists and grid bounds. getColRowIdx maps a Cbf line to a cell through
 * those header lists, and setTargetValue applies a value change to that cell and its totals. After
 * pods, oprs or their checks change, rebuildHeader must run again, or the indices and bounds go
 * stale.
 */
package com.evratia.client.cbf.util;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.view.CbfTableModel;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.server.cbf.model.Cbf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.TableItem;

/**
 * Helper that builds the POD / operator / size header layout of the editor table.
 */
public class EditorHelper {
	/**
	 * Size-type codes as returned by DataHelper; in this class they are only read back through
	 * getSztps.
	 */
	private ArrayList sztps;

	/**
	 * EditorItem entries for every known POD; an entry's checked flag decides whether it becomes a
	 * header row.
	 */
	private ArrayList pods;

	private ArrayList oprs;

	/**
	 * Texts of the checked PODs in pods order; an entry's position is the row index that
	 * getColRowIdx returns.
	 */
	private ArrayList headerPods = new ArrayList();

	private ArrayList headerOprs = new ArrayList();

	/**
	 * Four columns per header operator; also the first of the four per-size total columns that
	 * getColRowIdx addresses.
	 */
	private int iMaxCol;

	private int iMaxRow;

	public String[] sizes = { "D2", "D4", "D5", "D7" };

	/**
	 * Loads the POD, operator and size-type codes and builds the header.
	 */
	public EditorHelper() {
		// getGeneralCodes must run first, because buildHeader walks the pods and oprs lists it
		// creates.
		getGeneralCodes();
		buildHeader();
	}

	
	
	public ArrayList getSztps() {
		return sztps;
	}

	/**
	 * Replacing a list does not touch the header; call rebuildHeader afterwards so the header
	 * lists and bounds follow.
	 */
	public void setPods(ArrayList pods) {
		this.pods = pods;
	}

	public void setOprs(ArrayList oprs) {
		this.oprs = oprs;
	}
	
	public ArrayList getPods() {
		return pods;
	}

	public ArrayList getOprs() {
		return oprs;
	}

	public ArrayList getHeaderPods() {
		return headerPods;
	}

	public ArrayList getHeaderOprs() {
		return headerOprs;
	}

	public String[] getStrPods() {
		String[] str = new String[headerPods.size()];
		for (int i = 0; i < str.length; i++) {
			str[i] = headerPods.get(i).toString();
		}
		return str;
	}

	public String[] getStrOprs() {
		String[] str = new String[headerOprs.size()];
		for (int i = 0; i < str.length; i++) {
			str[i] = headerOprs.get(i).toString();
		}
		return str;
	}

	public int getIMaxCol() {
		return iMaxCol;
	}

	public int getIMaxRow() {
		return iMaxRow;
	}

	public Rectangle getRectanglePodLabel() {
		// Top-left corner cell, 80 wide and 40 high: the height of the operator row and the size
		// row together.
		return new Rectangle(0, 0, CbfConst.P_WIDTH, CbfConst.C_WIDTH);
	}

	/**
	 * idx counts single size columns, not operators, so idx 4 gives x = 80 + 160 = 240, where the
	 * second operator's 160-wide group begins.
	 */
	public Rectangle getRectangleOprLabel(int idx) {
		return new Rectangle(CbfConst.P_WIDTH + CbfConst.C_WIDTH * idx, 0,
				CbfConst.C_WIDTH * 4, CbfConst.C_HEIGHT);
	}

	/**
	 * Second header row: idx and isize are both added as column counts, so idx 4 and isize 2 give
	 * x = 80 + 240 = 320 for a 40x20 cell at y 20.
	 */
	public Rectangle getRectangleSizebyOpr(int idx, int isize) {
		return new Rectangle(CbfConst.P_WIDTH + CbfConst.C_WIDTH * isize
				+ CbfConst.C_WIDTH * idx, CbfConst.C_HEIGHT, CbfConst.C_WIDTH,
				CbfConst.C_HEIGHT);
	}

	/**
	 * POD row idx starts below the 40-high corner, so row 0 sits at y 40, level with the table top
	 * set in getRectangleTable.
	 */
	public Rectangle getRectanglePodLabel(int idx) {
		return new Rectangle(0, getRectanglePodLabel().height
				+ idx * CbfConst.C_HEIGHT, CbfConst.P_WIDTH,
				CbfConst.C_HEIGHT);
	}

	/**
	 * Width is col times CntrProperty.LENGTH_ALL.length cells of 40, and height is row rows of 20;
	 * each gets 10 added.
	 */
	public Rectangle getRectangleTable(int col, int row) {
		return new Rectangle(CbfConst.P_WIDTH, CbfConst.C_HEIGHT * 2, col
				* CntrProperty.LENGTH_ALL.length * CbfConst.C_WIDTH + 10,
				CbfConst.C_HEIGHT * row + 10);
	}

	/**
	 * Replaces pods and oprs with fresh lists whose items all start unchecked, which drops earlier
	 * checks; a null code array leaves its list empty.
	 */
	public void getGeneralCodes() {
		sztps = DataHelper.getSztps();

		String strs[] = DataHelper.getStrPods();
		pods = new ArrayList();
		if (strs != null) {
			for (int i = 0; i < strs.length; i++) {
				pods.add(new EditorItem(strs[i], false));
			}
		}

		strs = DataHelper.getStrOprs();
		oprs = new ArrayList();
		if (strs != null) {
			for (int i = 0; i < strs.length; i++) {
				oprs.add(new EditorItem(strs[i], false));
			}
		}

	}

	/**
	 * Marks every POD and operator used by the volume and cargo models as
	 * checked, adds missing ones, and rebuilds the table header.
	 */
	public void buildHeader() {
		// Children of the volume model root; each value is cast to CbfTableModel.
		TreeMap vmnmap = CbfController.getRoot_vmn().getChild();

		String pkey;
		CbfTableModel model;
		Iterator vmnitr = vmnmap.keySet().iterator();
		while (vmnitr.hasNext()) {
			pkey = vmnitr.next().toString();
			model = (CbfTableModel) vmnmap.get(pkey);

			// No break: every item whose text equals the POD is checked, and a POD with no item is
			// added already checked so it reaches the header.
			boolean bfind = false;
			String str_lookingfor = model.getCbf().getPod();
			for (int i = 0; i < this.pods.size(); i++) {
				EditorItem item = (EditorItem) this.pods.get(i);
				if (item.getText().equals(str_lookingfor)) {
					item.setChecked(true);
					bfind = true;
				}
			}
			if (!bfind) {
				this.pods.add(new EditorItem(str_lookingfor, true));
			}
			// The operator is matched against oprs in the same way.
			bfind = false;
			str_lookingfor = model.getCbf().getOperator();
			for (int i = 0; i < this.oprs.size(); i++) {
				EditorItem item = (EditorItem) this.oprs.get(i);
				if (item.getText().equals(str_lookingfor)) {
					item.setChecked(true);
					bfind = true;
				}
			}
			if (!bfind) {
				this.oprs.add(new EditorItem(str_lookingfor, true));
			}

		}

		// The cargo model tree goes through the same matching, so a code used by either tree ends
		// up checked.
		TreeMap cgomap = CbfController.getRoot_cgo().getChild();
		Iterator cgoitr = cgomap.keySet().iterator();
		while (cgoitr.hasNext()) {
			pkey = cgoitr.next().toString();
			model = (CbfTableModel) cgomap.get(pkey);
			boolean bfind = false;
			String str_lookingfor = model.getCbf().getPod();
			for (int i = 0; i < this.pods.size(); i++) {
				EditorItem item = (EditorItem) this.pods.get(i);
				if (item.getText().equals(str_lookingfor)) {
					item.setChecked(true);
					bfind = true;
				}
			}
			if (!bfind) {
				this.pods.add(new EditorItem(str_lookingfor, true));
			}
			bfind = false;
			str_lookingfor = model.getCbf().getOperator();
			for (int i = 0; i < this.oprs.size(); i++) {
				EditorItem item = (EditorItem) this.oprs.get(i);
				if (item.getText().equals(str_lookingfor)) {
					item.setChecked(true);
					bfind = true;
				}
			}
			if (!bfind) {
				this.oprs.add(new EditorItem(str_lookingfor, true));
			}

		}

		rebuildHeader();
		iMaxCol = headerOprs.size() * 4;
		iMaxRow = headerPods.size();
	}

	/**
	 * Rebuilds the header lists from the checked PODs and operators.
	 */
	public void rebuildHeader() {
		// Fresh lists rather than clear(), so lists handed out earlier by getHeaderPods or
		// getHeaderOprs keep their old contents.
		headerPods = new ArrayList();
		for (int i = 0; i < pods.size(); i++) {
			EditorItem item = (EditorItem) pods.get(i);
			if (item.isChecked()) {
				headerPods.add(item.getText());
			}
		}

		headerOprs = new ArrayList();
		for (int i = 0; i < oprs.size(); i++) {
			EditorItem item = (EditorItem) oprs.get(i);
			if (item.isChecked()) {
				headerOprs.add(item.getText());
			}
		}

		// Example: three checked operators and five checked PODs give 12 columns and 5 rows.
		iMaxCol = headerOprs.size() * 4;
		iMaxRow = headerPods.size();
	}

	/**
	 * Returns the column, row and per-size total column of the given CBF line
	 * from its POD, operator and size, or null if it is not in the header.
	 *
	 * @param cbf
	 * @param type
	 * @return
	 */
	public int[] getColRowIdx(Cbf cbf, String type) {
		int[] icolrow = null;

		// An empty POD or operator cannot map to a cell, so null is returned before any lookup.
		if ("".equals(cbf.getPod()) || "".equals(cbf.getOperator())) {
			return icolrow = null;
		}

		icolrow = new int[3];
		String pod = cbf.getPod();
		String opr = cbf.getOperator();
		String height = cbf.getHeight();

		// Size offset within the operator's four columns: 0 when the height matches none of the
		// three patterns, otherwise 1, 2 or 3 for the first full regex match, tested in this
		// order.
		int ilen = 0;
		if (height.matches(CntrProperty.SIZE_40)) {
			ilen = 1;
		}

		else if (height.matches(CntrProperty.SIZE_HIGH)) {
			ilen = 2;
		}

		else if (height.matches(CntrProperty.SIZE_45FT)) {
			ilen = 3;
		}

		// Example: an operator at header index 2 with a height matching SIZE_HIGH gives column
		// 2*4+2 = 10; with three operators the total column is 12 + 10%4 = 14.
		icolrow[0] = headerOprs.indexOf(opr) * 4 + ilen;
		icolrow[1] = headerPods.indexOf(pod);
		icolrow[2] = getIMaxCol() + icolrow[0] % 4;

		// An unknown operator makes indexOf return -1, so the column becomes -4 plus the offset,
		// always negative; an unknown POD gives row -1. Either case yields null.
		if (icolrow[0] < 0 || icolrow[1] < 0) {
			return icolrow = null;
		}

		return icolrow;
	}

	/**
	 * Applies the changed value to the table cell, its total column and the
	 * total row.
	 *
	 * @param item
	 * @param rowItem
	 * @param iIdx
	 * @param ioldValue
	 * @param inewValue
	 */
	public void setTargetValue(TableItem item, TableItem rowItem, int[] iIdx,
			int ioldValue, int inewValue) {
		// The change is inewValue minus ioldValue. It is added to the cell and its per-size total
		// in item, and to the same two columns of rowItem; empty text counts as 0, and non-numeric
		// text throws NumberFormatException.
		int ivalue = 0;

		if (item.getText(iIdx[0]).length() > 0) {
			ivalue = Integer.parseInt(item.getText(iIdx[0]));
		}
		// Example: cell text 5, old 2 and new 7 give 5 + 7 - 2 = 10.
		ivalue += inewValue;
		ivalue -= ioldValue;
		item.setText(iIdx[0], Integer.toString(ivalue));

		int icmnVaule = 0;
		if (item.getText(iIdx[2]).length() > 0) {
			icmnVaule = Integer.parseInt(item.getText(iIdx[2]));
		}
		icmnVaule += inewValue;
		icmnVaule -= ioldValue;
		item.setText(iIdx[2], Integer.toString(icmnVaule));

		String strTotal = rowItem.getText(iIdx[2]);
		int itotalValue = ("".equals(strTotal)) ? 0 : Integer.parseInt(strTotal);
		itotalValue += inewValue;
		itotalValue -= ioldValue;
		rowItem.setText(iIdx[2], Integer.toString(itotalValue));

		strTotal = rowItem.getText(iIdx[0]);
		int irowValue = ("".equals(strTotal)) ? 0 : Integer.parseInt(strTotal);
		irowValue += inewValue;
		irowValue -= ioldValue;
		rowItem.setText(iIdx[0], Integer.toString(irowValue));
	}
}
