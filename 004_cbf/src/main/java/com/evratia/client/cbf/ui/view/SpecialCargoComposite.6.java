package com.evratia.client.cbf.ui.view;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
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
	
	public GridTableViewer gridTableViewer_rf = null;
	public GridTableViewer gridTableViewer_dg = null;
	public GridTableViewer gridTableViewer_ak = null;
	public GridTableViewer gridTableViewer_bb = null;
	public GridTableViewer gridTableViewer_bn = null;
	public GridTableViewer gridTableViewer_dm = null;
	public GridTableViewer gridTableViewer_hg = null;
	public GridTableViewer gridTableViewer_hi = null;
	
	CbfEditorView cbfView = null;
	
	private ArrayList<CbfReeferListDomain> cbfReeferList;
	private ArrayList<CbfDgListDomain> cbfDgList;
	
	/**
	 * Returns true as soon as any UN number in the remark is found in the "db" IMDG set; a null or
	 * empty remark is never dangerous cargo.
	 */
	private boolean isDgCargo(String rmk) {
		if(NullChecker.isNullOrEmpty(rmk)) {
			return false;
		}
		
		// A remark containing "/" is split on "/" only, and the comma rules below are not tried.
		if(rmk.indexOf("/") >= 0) {
			String[] unnos = rmk.split("/");
			for(int i = 0; i < unnos.length; i++) {
				
				ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(unnos[i], "");
				if(imdgItem != null) {
					return true;
				}
			}
			
			return false;
		}
		
		// Without "/", each comma-separated part is tried, then the whole remark as one code.
		String[] unnos = rmk.split(",");
		for(int i = 0; i < unnos.length; i++) {
			
			ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(unnos[i], "");
			if(imdgItem != null) {
				return true;
			}
		}

		ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(rmk, "");
		if(imdgItem != null) {
			return true;
		}
		
		return false;
	}
	
	
	
	/**
	 * Scales the weight of the first list row that has the same POD, operator, size and handling
	 * code to this row's quantity. For example, a list row of 30 over 3 boxes with qty 2 gives
	 * "20.0". With no match, or a null list, the weight stays as it is.
	 */
	private void setWeightFromList(ArrayList<CbfNormalListDomain> list, CbfNormalListDomain domain) {
		if(list == null ) return;
		
		// A null handling code is stored as "" so it can be compared and matches list rows that
		// hold "".
		if(domain.getHndlInstrCd() == null )
			domain.setHndlInstrCd("");
		
		for(int i = 0; i < list.size(); ++i) {
			if(!domain.getPodCd().equals(list.get(i).getPodCd())) continue;
			if(!domain.getOprCd().equals(list.get(i).getOprCd())) continue;
			if(!domain.getCntrSzCd().equals(list.get(i).getCntrSzCd())) continue;
			if(!domain.getHndlInstrCd().equals(list.get(i).getHndlInstrCd())) continue;
			
			// Weight and quantity must be numeric strings, or valueOf throws.
			float wgt = Float.valueOf(list.get(i).getCntrWgt());
			wgt = checkZeroWeight(domain.getCntrSzCd(), domain.getFullMtyCd(), wgt);
			
			int originalQty = Integer.valueOf(list.get(i).getCntrQty());
			
			// With a list quantity of 0, the whole list weight counts as the weight of one box.
			if(originalQty != 0) {
				wgt /= originalQty;
			}
			
			int qty = Integer.valueOf(domain.getCntrQty());
			
			// Float concatenation stores the weight as text such as "20.0".
			domain.setCntrWgt(wgt*qty + "");

			break;
		}
	}

	/**
	 * Weights above 0 pass through. Zero or negative weights get a default: size "2" gives 10 full
	 * or 2 empty, and any other size gives 20 full or 4 empty.
	 */
	private float checkZeroWeight (String cntrSzCd, String fullMtyCd, float wgt ) {
		if( wgt > 0  )	return wgt;
	
		if( "2".equals(cntrSzCd)){
			if( "F".equals(fullMtyCd)){
				return 10f;
			}else{
				return 2f;
			}			
		}else{
			if( "F".equals(fullMtyCd)){
				return 20f;
			}else{
				return 4f;
			}
		}
	}

	
	/**
	 * Like the normal-cargo overload, but rows must also match type and all five over-dimension
	 * values. They always count as full.
	 */
	private void setWeightFromList(ArrayList<CbfAwkListDomain> list, CbfAwkListDomain aWKdomain) {
		if(list == null ) return;
		
		for(int i = 0; i < list.size(); ++i) {
			if(!aWKdomain.getPodCd().equals(list.get(i).getPodCd())) continue;
			if(!aWKdomain.getOprCd().equals(list.get(i).getOprCd())) continue;
			if(!aWKdomain.getCntrSzCd().equals(list.get(i).getCntrSzCd())) continue;
			if(!aWKdomain.getCntrTpCd().equals(list.get(i).getCntrTpCd())) continue;
			
			if(!aWKdomain.getOvrAftLen().equals(list.get(i).getOvrAftLen())) continue;
			if(!aWKdomain.getOvrFrLen().equals(list.get(i).getOvrFrLen())) continue;
			if(!aWKdomain.getOvrHgt().equals(list.get(i).getOvrHgt())) continue;
			if(!aWKdomain.getOvrPortLen().equals(list.get(i).getOvrPortLen())) continue;
			if(!aWKdomain.getOvrStbdLen().equals(list.get(i).getOvrStbdLen())) continue;
			
			float wgt = Float.valueOf(list.get(i).getCntrWgt());
			
			// Passing "F" means a missing weight defaults to 10 or 20, never to the empty values.
			wgt = checkZeroWeight(aWKdomain.getCntrSzCd(), "F", wgt);
			
			int originalQty = Integer.valueOf(list.get(i).getCntrQty());
			
			if(originalQty != 0) {
				wgt /= originalQty;
			}
			
			int qty = Integer.valueOf(aWKdomain.getCntrQty());
			
			aWKdomain.setCntrWgt(wgt*qty + "");

			break;
		}
	}
	
	/**
	 * Matches against cbfDgList on type, UN number, MP flag and IMDG class as well, and counts the
	 * cargo as full.
	 */
	private void setWeightFromList(CbfDgListDomain dGdomain) {
		if(cbfDgList == null ) return;
		
		for(int i = 0; i < cbfDgList.size(); ++i) {
			if(!dGdomain.getPodCd().equals(cbfDgList.get(i).getPodCd())) continue;
			if(!dGdomain.getOprCd().equals(cbfDgList.get(i).getOprCd())) continue;
			if(!dGdomain.getCntrSzCd().equals(cbfDgList.get(i).getCntrSzCd())) continue;
			if(!dGdomain.getCntrTpCd().equals(cbfDgList.get(i).getCntrTpCd())) continue;
			
			if(!dGdomain.getUnNo().equals(cbfDgList.get(i).getUnNo())) continue;
			if(!dGdomain.getMpFlg().equals(cbfDgList.get(i).getMpFlg())) continue;
			if(!dGdomain.getImdgNo().equals(cbfDgList.get(i).getImdgNo())) continue;
			
			float wgt = Float.valueOf(cbfDgList.get(i).getCntrWgt());
			
			wgt = checkZeroWeight(dGdomain.getCntrSzCd(), "F", wgt);
			
			int originalQty = Integer.valueOf(cbfDgList.get(i).getCntrQty());
			
			if(originalQty != 0) {
				wgt /= originalQty;
			}
			
			int qty = Integer.valueOf(dGdomain.getCntrQty());
			
			dGdomain.setCntrWgt(wgt*qty + "");

			break;
		}
	}
	
	/**
	 * Matches against cbfReeferList on temperature as well, and counts the cargo as full.
	 */
	private void setWeightFromList(CbfReeferListDomain rFdomain) {
		if(cbfReeferList == null ) return;
		for(int i = 0; i < cbfReeferList.size(); ++i) {
			if(!rFdomain.getPodCd().equals(cbfReeferList.get(i).getPodCd())) continue;
			if(!rFdomain.getOprCd().equals(cbfReeferList.get(i).getOprCd())) continue;
			if(!rFdomain.getCntrSzCd().equals(cbfReeferList.get(i).getCntrSzCd())) continue;
			if(!rFdomain.getTempVal().equals(cbfReeferList.get(i).getTempVal())) continue;
			
			float wgt = Float.valueOf(cbfReeferList.get(i).getCntrWgt());
			
			wgt = checkZeroWeight(rFdomain.getCntrSzCd(), "F", wgt);
			
			int originalQty = Integer.valueOf(cbfReeferList.get(i).getCntrQty());
			
			if(originalQty != 0) {
				wgt /= originalQty;
			}
			
			int qty = Integer.valueOf(rFdomain.getCntrQty());
			
			rFdomain.setCntrWgt(wgt*qty + "");

			break;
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

	/** Load grid data for the given special cargo type. */
	public void SpecialCargoSelect(int key) {
		// Every grid query gets the same parameters. The lane code is taken from index 2 of the
		// schedule.
		HashMap<String, Object> map = new HashMap<String,Object>();
		map.put("bkgFcastNo", cbfView.getBkgFcastNo());
		map.put("laneCd", cbfView.getSchedule()[2]);
		map.put("sysUser", Activator.getUSER());
		map.put("dvnCd", "");
		
		try {
			// Keys 0 to 7 pick reefer, DG, awkward, BB, BN, DM, HG and HI. Any other key does
			// nothing.
			switch (key) {
			case 0:
				// The grid is cleared before the query, so it stays empty when the query throws.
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
			default:
				break;
			}
		} catch (Exception e) {
			log.error(e);
		}
	}

	/** Set the grid viewer focus to the last row and enable the save button. */
	private void setGridViewerFocus(GridTableViewer viewer) {
		viewer.getGrid().setFocus();
		viewer.getGrid().setTopIndex(viewer.getGrid().getItemCount()-1);
		viewer.getGrid().setSelection(viewer.getGrid().getItemCount()-1);

		isBtnSave(true);
	}

	/** Clear the text of columns nStart to nEnd in every row, then collapse the root items. */
	private void SpecialCargoReset(GridTreeViewer cbfMainGrid, int nStart, int nEnd) {
		int nCnt = cbfMainGrid.getGrid().getItemCount();
		GridItem item = null;

		cbfMainGrid.expandAll();

		for ( int x = 0; x < nCnt; x ++){
			item = cbfMainGrid.getGrid().getItem(x);

			// nEnd is inclusive.
			for (int y = nStart; y <= nEnd; y ++) {
				item.setText(y, "");
			}
		}

		 GridItem[] rootItem = cbfMainGrid.getGrid().getRootItems();

		 for(int x=0; x<rootItem.length; x++){
		 	cbfMainGrid.collapseToLevel(rootItem[x].getData(), 1);
		 }
	 }
}
