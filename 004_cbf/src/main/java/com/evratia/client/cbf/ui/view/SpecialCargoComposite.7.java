/*
 * Shows special-cargo bookings in eight grid table viewers, one per cargo category, and keeps
 * their contents in step with the server. SpecialCargoSelect loads one category's rows using the
 * booking forecast number, lane code and current user, while ClearAll empties every grid. The
 * three setWeightFromList overloads copy a container weight from a matching reference entry and
 * rescale it to the target entry's quantity. SpecialCargoReset blanks a column range across a
 * separate tree grid.
 */
package com.evratia.client.cbf.ui.view;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;

public class SpecialCargoComposite extends Composite {
	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
	/**
	 * Viewers indexed by SpecialCargoSelect keys 0 to 7 in declaration order; all start null, so
	 * they must be assigned before ClearAll or SpecialCargoSelect dereferences them.
	 */
	public GridTableViewer gridTableViewer_rf = null, gridTableViewer_dg = null,
			gridTableViewer_ak = null,
			gridTableViewer_bb = null,
			gridTableViewer_bn = null,
			gridTableViewer_dm = null,
			gridTableViewer_hg = null,
			gridTableViewer_hi = null;
	private CbfEditorView cbfView = null;
	/**
	 * Reference rows for the reefer overload of setWeightFromList; while null, that overload does
	 * nothing.
	 */
	private ArrayList<CbfReeferListDomain> cbfReeferList;
	/**
	 * Reference rows for the dangerous-goods overload; while null, that overload does nothing.
	 */
	private ArrayList<CbfDgListDomain> cbfDgList;

	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}

	// Sets the weight from the first matching entry, scaled from per-unit weight to the domain's quantity
	private void setWeightFromList(ArrayList<CbfAwkListDomain> list, CbfAwkListDomain aWKdomain) {
		// A null list leaves the domain's weight unchanged.
		if (list == null)
			return;

		int i;
		for (i = 0; i < list.size(); i++) {
			// Only the first entry matching on every one of these codes and over-dimension lengths
			// is used, because of the break; the domain's getters must not return null or equals
			// throws.
			if (aWKdomain.getPodCd().equals(list.get(i).getPodCd())
					&& aWKdomain.getOprCd().equals(list.get(i).getOprCd()) && aWKdomain.getCntrSzCd().equals(list.get(i).getCntrSzCd())
					&& aWKdomain.getCntrTpCd().equals(list.get(i).getCntrTpCd()) && aWKdomain.getOvrAftLen().equals(list.get(i).getOvrAftLen())
					&& aWKdomain.getOvrFrLen().equals(list.get(i).getOvrFrLen()) && aWKdomain.getOvrHgt().equals(list.get(i).getOvrHgt())
					&& aWKdomain.getOvrPortLen().equals(list.get(i).getOvrPortLen())
					&& aWKdomain.getOvrStbdLen().equals(list.get(i).getOvrStbdLen())) {
				// Float.valueOf and Integer.valueOf throw NumberFormatException on non-numeric
				// strings, and nothing here catches it.
				float wgt = Float.valueOf(list.get(i).getCntrWgt());
				// The weight passes through checkZeroWeight with the domain's size code and "F"
				// before scaling.
				wgt = checkZeroWeight(aWKdomain.getCntrSzCd(), "F", wgt);

				int originalQty = Integer.valueOf(list.get(i).getCntrQty());
				// With an original quantity of 0 the weight is not divided, so the full list
				// weight is multiplied by the new quantity.
				if (originalQty != 0)
					wgt = wgt / originalQty;

				int qty = Integer.valueOf(aWKdomain.getCntrQty());
				// Example: list weight "1000" with quantity "4" gives 250 per unit; a domain
				// quantity of "3" stores "750.0".
				aWKdomain.setCntrWgt(new StringBuilder(String.valueOf(wgt * qty)).toString());
				break;
			}
		}
	}

	private void setWeightFromList(CbfDgListDomain dGdomain) {
		if (cbfDgList == null)
			return;

		int i;
		for (i = 0; i < cbfDgList.size(); i++) {
			// Matches on port, operator, size, type, UN number, MP flag and IMDG number; scaling
			// then follows the same per-unit steps as the awkward-cargo overload.
			if (dGdomain.getPodCd().equals(cbfDgList.get(i).getPodCd())
					&& dGdomain.getOprCd().equals(cbfDgList.get(i).getOprCd()) && dGdomain.getCntrSzCd().equals(cbfDgList.get(i).getCntrSzCd())
					&& dGdomain.getCntrTpCd().equals(cbfDgList.get(i).getCntrTpCd()) && dGdomain.getUnNo().equals(cbfDgList.get(i).getUnNo())
					&& dGdomain.getMpFlg().equals(cbfDgList.get(i).getMpFlg()) && dGdomain.getImdgNo().equals(cbfDgList.get(i).getImdgNo())) {
				float wgt = Float.valueOf(cbfDgList.get(i).getCntrWgt());
				wgt = checkZeroWeight(dGdomain.getCntrSzCd(), "F", wgt);

				int originalQty = Integer.valueOf(cbfDgList.get(i).getCntrQty());
				if (originalQty != 0)
					wgt = wgt / originalQty;

				int qty = Integer.valueOf(dGdomain.getCntrQty());
				dGdomain.setCntrWgt(new StringBuilder(String.valueOf(wgt * qty)).toString());
				break;
			}
		}

	}

	private void setWeightFromList(CbfReeferListDomain rFdomain) {
		if (cbfReeferList == null)
			return;

		int i;
		for (i = 0; i < cbfReeferList.size(); i++) {
			// Reefer matching uses port, operator, size and temperature only, so container type
			// does not affect the match.
			if (rFdomain.getPodCd().equals(cbfReeferList.get(i).getPodCd())
					&& rFdomain.getOprCd().equals(cbfReeferList.get(i).getOprCd()) && rFdomain.getCntrSzCd().equals(cbfReeferList.get(i).getCntrSzCd())
					&& rFdomain.getTempVal().equals(cbfReeferList.get(i).getTempVal())) {
				float wgt = Float.valueOf(cbfReeferList.get(i).getCntrWgt());
				wgt = checkZeroWeight(rFdomain.getCntrSzCd(), "F", wgt);

				int originalQty = Integer.valueOf(cbfReeferList.get(i).getCntrQty());
				if (originalQty != 0)
					wgt = wgt / originalQty;

				int qty = Integer.valueOf(rFdomain.getCntrQty());
				rFdomain.setCntrWgt(new StringBuilder(String.valueOf(wgt * qty)).toString());
				break;
			}
		}
	}

	public void ClearAll() {
		gridTableViewer_rf.getGrid().removeAll();
		gridTableViewer_dg.getGrid().removeAll();
		gridTableViewer_ak.getGrid().removeAll();
		gridTableViewer_bb.getGrid().removeAll();
		gridTableViewer_bn.getGrid().removeAll();
		gridTableViewer_dm.getGrid().removeAll();
		gridTableViewer_hg.getGrid().removeAll();
		gridTableViewer_hi.getGrid().removeAll();
	}

	/**
	 * A key outside 0 to 7 builds the map but loads nothing.
	 */
	public void SpecialCargoSelect(int key) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("bkgFcastNo", cbfView.getBkgFcastNo());
		// The third element of the schedule array is sent as the lane code.
		map.put("laneCd", cbfView.getSchedule()[2]);
		map.put("sysUser", Activator.getUSER());
		map.put("dvnCd", "");
		
		try {
			switch (key) {
			case 0:
				// Each case clears its grid before the server call, so a failed call leaves that
				// grid empty.
				gridTableViewer_rf.getGrid().removeAll();
				gridTableViewer_rf.setInput(CbfManagerServer.getInstance().CbfReefer(map));
				break;
			case 1:
				gridTableViewer_dg.getGrid().removeAll();
				gridTableViewer_dg.setInput(CbfManagerServer.getInstance().CbfDg(map));
				break;
			case 2:
				gridTableViewer_ak.getGrid().removeAll();
				gridTableViewer_ak.setInput(CbfManagerServer.getInstance().CbfAwk(map));
				break;
			case 3:
				gridTableViewer_bb.getGrid().removeAll();
				gridTableViewer_bb.setInput(CbfManagerServer.getInstance().CbfBb(map));
				break;
			case 4:
				gridTableViewer_bn.getGrid().removeAll();
				gridTableViewer_bn.setInput(CbfManagerServer.getInstance().CbfBn(map));
				break;
			case 5:
				gridTableViewer_dm.getGrid().removeAll();
				gridTableViewer_dm.setInput(CbfManagerServer.getInstance().CbfDm(map));
				break;
			case 6:
				gridTableViewer_hg.getGrid().removeAll();
				gridTableViewer_hg.setInput(CbfManagerServer.getInstance().CbfHg(map));
				break;
			case 7:
				gridTableViewer_hi.getGrid().removeAll();
				gridTableViewer_hi.setInput(CbfManagerServer.getInstance().CbfHi(map));
				break;
			}
		} catch (Exception e) {
			// Any server or viewer exception is only logged and never reaches the caller.
			log.error(e);
		}
	}

	private void setGridViewerFocus(GridTableViewer viewer) {
		viewer.getGrid().setFocus();
		// Scrolls to and selects the last row, then calls isBtnSave(true).
		viewer.getGrid().setTopIndex(viewer.getGrid().getItemCount() - 1);
		viewer.getGrid().setSelection(viewer.getGrid().getItemCount() - 1);
		isBtnSave(true);
	}

	private void SpecialCargoReset(GridTreeViewer cbfMainGrid, int nStart, int nEnd) {
		int nCnt = cbfMainGrid.getGrid().getItemCount();
		GridItem item = null;

		// Rows are expanded before the blanking loop and roots are collapsed back to level 1
		// afterwards.
		cbfMainGrid.expandAll();

		for (int x = 0; x < nCnt; x++) {
			item = cbfMainGrid.getGrid().getItem(x);
			// Columns nStart through nEnd, both inclusive, are set to an empty string.
			for (int y = nStart; y <= nEnd; y++)
				item.setText(y, "");
		}

		GridItem rootItem[] = cbfMainGrid.getGrid().getRootItems();
		for (int x = 0; x < rootItem.length; x++)
			cbfMainGrid.collapseToLevel(rootItem[x].getData(), 1);
	}

}
