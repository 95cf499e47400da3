/*
 * Subtracts each row of a special-cargo grid from the matching POD/operator row of a volume tree
 * grid. One pass writes every result, and the other refuses negative results and warns. Each cargo
 * row is matched by its first two cells against the POD and operator lists: the POD is found as a
 * root row and the operator as a child row counted after it, and a size cell picks which volume
 * column changes. Both passes edit the volume cells in place, row by row, and stop at the first
 * row they cannot apply, leaving earlier rows already changed. The class also keeps cargo lists
 * supplied from outside, an IMDG class lookup and a pass-through update of base information.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import java.util.ArrayList;
import java.util.HashMap;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Composite that adds no child widgets of its own in the shown code; its work is done by the
 * public check methods, which need cbfView and its volume viewer to be reachable when called.
 */
public class SpecialCargoComposite extends Composite {

    /**
     * Active workbench window, taken once when the instance is created; every warning dialog in
     * this class is opened on it.
     */
    private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    
    private CbfEditorView cbfView = null;
    
    /**
     * Refilled from getPod() on every row, and a POD's position in it is used as the root-row
     * index of the volume tree, so its order must match that tree.
     */
    private ArrayList<String> aPod = null;
    
    /**
     * Refilled from getOperator() on every row, and an operator's position in it is used as the
     * offset of its child row under the POD.
     */
    private ArrayList<String> aOperator = null;
    
    private ToolBar toolBar;
    
    /**
     * The cargo lists below are only assigned through their setters, which keep the caller's list
     * reference rather than a copy.
     */
    private ArrayList<CbfReeferListDomain> cbfReeferList;
    
    private ArrayList<CbfDgListDomain> cbfDgList;
    
    private ArrayList<CbfAwkListDomain> cbfAwkList;
    
    private ArrayList<CbfAwkListDomain> cbfBbList;
    
    private ArrayList<CbfNormalListDomain> cbfBnList;
    
    private ArrayList<CbfNormalListDomain> cbfDmList;
    
    private ArrayList<CbfNormalListDomain> cbfHgList;
    
    private ArrayList<CbfNormalListDomain> cbfHiList;
    
    /**
     * Passes parent and style straight to the SWT Composite and creates nothing else.
     */
    public SpecialCargoComposite(Composite parent, int style) {
        super(parent, style);
    }
	
    /**
     * <p>MethodName : ComprehensiveMinusCheck()</p>
     * <p>Description: Special Cargo Table의 각 행을 Check Type별로 <br>
     * 종합볼륨에 반영한다.</p>
     * 
     * @param viewer 종합볼륨에 반영할 Special Cargo Table Viewer
     * @param Type SpecialCargoView Table의 Check Type 정보
     */
	public void ComprehensiveMinusCheck(GridTableViewer viewer, int Type){

		// Rows are taken in the grid's current display order; an empty grid leaves the volume
		// untouched.
		GridItem[] items = viewer.getGrid().getItems();
		
		for(int x =0; x < items.length; x++){

			// A false result means the row's POD or operator was not found; the loop stops there,
			// and rows already processed keep their subtracted values.
			if(!Comprehensive_MinusVolumeCheck(x, items[x], Type)) {
				break;
			}
		} //for x
	}
	
    /**
     * <p>MethodName : Comprehensive_MinusVolumeCheck()</p>
     * <p>Description: Special Cargo Table의 한 행을 Check Type별로
     * 종합볼륨의 해당 POD/Operator 행에 반영한다.</p>
     * 
     * @param point Special Cargo Table에서의 행 Index
     * @param currentItem 종합볼륨에 반영할 Special Cargo Table의 행
     * @param Type SpecialCargoView Table의 Check Type 정보
     * @return POD 또는 Operator를 종합볼륨에서 찾지 못하면 false
     */
	private boolean  Comprehensive_MinusVolumeCheck(int point, GridItem currentItem, int Type){
		// Stays 0 when the size cell matches no branch of the chosen type, so such a row changes
		// nothing and still counts as applied.
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		
		String sSize = "";
		int Total = 0;
		GridItem PodItem = null;
		GridItem OprItem = null;
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		aPod = getPod();
		aOperator = getOperator();
		
		// Matching uses the raw cell text with no trimming, so a POD cell with stray spaces is not
		// found and ends the pass.
		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));

		if(nOpr == -1) { //Operator가 비어 있으면 "X"로 다시 찾는다
			// When the operator cell is not blank, this repeats the same search and the index
			// stays -1, so only blank operators fall back to "X".
			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length() == 0?"X":currentItem.getText(1)));
		}

		// Returning before touching the tree leaves the volume unchanged for this row, and the
		// caller then stops.
		if(nPod == -1 || nOpr == -1) {
		    return false;
		}
		
		// Example: if the POD's root row sits at flat index 4 and the operator is at list position
		// 2, the operator row read is flat item 4 + 2 + 1 = 7; this relies on the POD's child rows
		// following it directly, in operator-list order.
		PodItem = volumeViewer.getGrid().getRootItem(nPod);
		// The POD row is expanded one level before its flat index is used, so its operator rows
		// are shown under it when the offset is counted.
		volumeViewer.expandToLevel(PodItem.getData(), 1);
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem)+(nOpr+1);
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);

		// Type picks the quantity column of the cargo row: 0 uses 6; 5 and 6 use 4; 1 uses 7; 2
		// uses 9; 3 uses 10; 4 and 7 use 5. Size "2", "4", "H" and "L" write volume columns 3, 6, 9
		// and 12.
		// Only type 0 reads the size from column 2.
		switch(Type){
			case 0:
				sSize = currentItem.getText(2).trim();
				if("2".equals(sSize)){
					// Integer.valueOf throws NumberFormatException on a blank or non-numeric cell
					// in either grid; it is not caught here and ends the whole pass.
					Total = Integer.valueOf(OprItem.getText(3));
					// No lower bound is kept in this pass: a volume of 4 minus a cargo quantity of
					// 6 writes -2 into the cell.
					returnTotal = Total-(Integer.valueOf(currentItem.getText(6)));
					OprItem.setText(3, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(6)));
					OprItem.setText(9, returnTotal+"");
				}
				// Type 0 has no branch for sizes "4" or "L", so such rows pass without any change.
				break;
				
			case 1:				
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(7)));
					OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(7)));			
					OprItem.setText(6, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(7)));			
					OprItem.setText(9, returnTotal+"");
				}
				break;
			// Types 2, 3 and 4 only handle sizes "2" and "4"; "H" and "L" rows pass without
			// change.
			case 2:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(9)));
					OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(9)));			
					OprItem.setText(6, returnTotal+"");
				}
				break;
			case 3:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(10)));
					OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(10)));			
					OprItem.setText(6, returnTotal+"");
				}
				break;
			case 4:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));		
					OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					OprItem.setText(6, returnTotal+"");
				}
				break;
			// Types 5, 6 and 7 are the only ones that handle all four sizes, including "L" in
			// volume column 12.
			case 5:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					OprItem.setText(6, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					OprItem.setText(9, returnTotal+"");
				}else if("L".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(12));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					OprItem.setText(12, returnTotal+"");
				}
				break;
			case 6:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					OprItem.setText(6, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					OprItem.setText(9, returnTotal+"");
				}else if("L".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(12));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					OprItem.setText(12, returnTotal+"");
				}
				break;
			case 7:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					OprItem.setText(6, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					OprItem.setText(9, returnTotal+"");
				}else if("L".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(12));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					OprItem.setText(12, returnTotal+"");
				}
				break;
		}				
		return true;		
	}
	
    /**
     * <p>MethodName : ComprehensiveCheck()</p>
     * <p>Description: Special Cargo Table의 각 행을 Check Type별로 종합볼륨에 반영하고,
     * 결과가 Minus이면 오류 Message를 출력한 뒤 중단한다.</p>
     * 
     * @param viewer 종합볼륨에 반영할 Special Cargo Table Viewer
     * @param Type SpecialCargoView Table의 Check Type 정보
     */
	public void ComprehensiveCheck(GridTableViewer viewer, int Type){

		// Same row walk as ComprehensiveMinusCheck, but the per-row step also refuses results
		// below zero.
		GridItem[] items = viewer.getGrid().getItems();
		
		for(int x =0; x < items.length; x++){

			// Stops at the first row whose POD or operator is missing or whose result would go
			// negative; rows before it stay subtracted, and nothing is rolled back.
			if(!Comprehensive_VolumeCheck(x,items[x], Type)) {
			    break;
			}
		} //for x
		
	}
	
    /**
     * <p>MethodName : Comprehensive_VolumeCheck()</p>
     * <p>Description: Special Cargo Table의 한 행을 Check Type별로 종합볼륨의
     * 해당 POD/Operator 행에 반영한다. 결과가 Minus이면 반영하지 않는다.</p>
     * 
     * @param point Special Cargo Table에서의 행 Index
     * @param currentItem 종합볼륨에 반영할 Special Cargo Table의 행
     * @param Type SpecialCargoView Table의 Check Type 정보
     * @return POD 또는 Operator를 찾지 못하거나 결과가 Minus이면 false
     */
	private boolean  Comprehensive_VolumeCheck(int point, GridItem currentItem, int Type){
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		
		String sSize = "";
		int Total = 0;
		GridItem PodItem = null;
		GridItem OprItem = null;
		
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		aPod = getPod();
		aOperator = getOperator();
		
		// POD and operator lookup, the "X" fallback and the child-row indexing below are the same
		// as in Comprehensive_MinusVolumeCheck, so a change to one should be matched in the other.
		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));

		if(nOpr == -1) { //Operator가 비어 있으면 "X"로 다시 찾는다
			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length() == 0?"X":currentItem.getText(1)));
		}
		if(nPod == -1 || nOpr == -1) {
		    return false;
		}
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod);
		volumeViewer.expandToLevel(PodItem.getData(), 1);
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem)+(nOpr+1);
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);
		
		switch(Type){
			case 0:
				sSize = currentItem.getText(2).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(6)));
					
					// The cell is only written when the result is zero or more: 5 minus 5 writes
					// 0, while 5 minus 6 leaves 5 in place and carries -1 on to the check after
					// the switch.
					if(returnTotal>=0)
						OprItem.setText(3, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(6)));
					
					if(returnTotal>=0)
						OprItem.setText(9, returnTotal+"");
				}
				break;
				
			case 1:				
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(7)));
					
					if(returnTotal>=0)
						OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(7)));			
					
					if(returnTotal>=0)
						OprItem.setText(6, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(7)));			
					
					if(returnTotal>=0)
						OprItem.setText(9, returnTotal+"");
				}
				break;
			case 2:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(9)));
					
					if(returnTotal>=0)
						OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(9)));			
					
					if(returnTotal>=0)
						OprItem.setText(6, returnTotal+"");
				}
				break;
			case 3:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(10)));
					
					if(returnTotal>=0)
						OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(10)));			
					
					if(returnTotal>=0)
						OprItem.setText(6, returnTotal+"");
				}
				break;
			case 4:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));		
					
					if(returnTotal >=0)
						OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					
					if(returnTotal>=0)
						OprItem.setText(6, returnTotal+"");
				}
				break;
			case 5:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					
					if(returnTotal>=0)
						OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					
					if(returnTotal>=0)
						OprItem.setText(6, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					
					if(returnTotal>=0)
						OprItem.setText(9, returnTotal+"");
				}else if("L".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(12));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					
					if(returnTotal>=0)
						OprItem.setText(12, returnTotal+"");
				}
				break;
			case 6:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					
					if(returnTotal>=0)
						OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					
					if(returnTotal>=0)
						OprItem.setText(6, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					
					if(returnTotal>=0)
						OprItem.setText(9, returnTotal+"");
				}else if("L".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(12));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(4)));
					
					if(returnTotal>=0)
						OprItem.setText(12, returnTotal+"");
				}
				break;
			case 7:
				sSize = currentItem.getText(3).trim();
				if("2".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(3));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					
					if(returnTotal>=0)
						OprItem.setText(3, returnTotal+"");
				}else if("4".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(6));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					
					if(returnTotal>=0)
						OprItem.setText(6, returnTotal+"");
				}else if("H".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(9));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					
					if(returnTotal>=0)
						OprItem.setText(9, returnTotal+"");
				}else if("L".equals(sSize)){
					Total = Integer.valueOf(OprItem.getText(12));
					returnTotal = Total-(Integer.valueOf(currentItem.getText(5)));
					
					if(returnTotal>=0)
						OprItem.setText(12, returnTotal+"");
				}
				break;
		}

		// Only the branch that ran sets returnTotal, so this tests that row's single subtraction;
		// a size that matched no branch leaves 0 and passes.
		if(returnTotal < 0){ //차감 결과 값이 Minus인 경우 Message 출력
			// Code 10 and a detail naming POD, operator, size and the negative result are passed
			// to ErrorMSG before the dialog is shown.
			ErrorMSG(10
					, "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"/"+sSize+"] "+"Calculation result is incorrect."+" [ "+returnTotal+" ] - "+"File/Database error has occurred during reading data.");
			// The warning dialog is opened on the workbench window captured at construction, with
			// the negative value in its title and the POD/operator/size in its text.
			MessageHandler.openMessage(window
					, "["+returnTotal+"] "+"Calculation result is incorrect."
					, " ["+currentItem.getText(0)+"/"+currentItem.getText(1)+"/"+sSize+"] "+"File/Database error has occurred during reading data.", "WARN");
			// The false result makes ComprehensiveCheck stop, so no rows after this one are
			// applied.
			return false;
		}else{
			return true;
		}
	}
	  
    /**
     * <p>MethodName : ImdgNumber()</p>
     * <p>Description: IMO Class 를 Return한다. 찾지 못하면 type이 "T"일 때 "-", 그 외에는 ""를 Return한다.</p>
     * 
     * @param UNNO   UN No.
     * @param type   Selected Tab
     * @return       IMO Class 정보
     */
	private String ImdgNumber(String UNNO, String type) {
		try {
			// Looks up the UN number in the "db" IMDG set with an empty second argument and reads
			// the class number from the item found.
			ImdgItem imdgItem  = ImdgSetFactory.getImdgSet("db").getImdgItem(UNNO, "");
			
			if (imdgItem == null) {
				// A missing item gives "-" for tab "T" and an empty string for any other tab,
				// including a null type.
				if("T".equals(type)) return "-";
				else return "";
				
			}
			return imdgItem.getClassNo();
		} catch (Exception e) {
			// Any exception from the lookup opens a warning dialog and then falls through to
			// return an empty string, whatever the tab.
			MessageHandler.openMessage(window, "CBF", "System can't find the valid class for IMDG.", "WARN");
		}
		
		return "";
	}
	
	/**
	 * <p>MethodName : updateCbfBaseInformation()</p>
	 * <p>Description: Booking별 CBF Base Information을 Update 한다.</p>
	 * 
	 * @param map Update할 CBF Base Information
	 */
	private void updateCbfBaseInformation(HashMap<String, Object> map) {
		// Hands the map unchanged to the CbfManagerServer singleton; no result is read, and the
		// map's keys are not checked here.
		CbfManagerServer.getInstance().updateCbfBaseInfo(map);
	}
	
	/**
	 * @return Returns the toolBar.
	 */
	public ToolBar getToolBar() {
		// Returns the toolBar field as it stands; nothing in this class assigns it.
		return toolBar;
	}

	/**
	 * @param cbfReeferList The cbfReeferList to set.
	 */
	public void setCbfReeferList(ArrayList<CbfReeferListDomain> cbfReeferList) {
		// Keeps the given list reference, so later changes the caller makes to that list are seen
		// through this field.
		this.cbfReeferList = cbfReeferList;
	}
	
	/**
	 * @param cbfDgList The cbfDgList to set.
	 */
	public void setCbfDgList(ArrayList<CbfDgListDomain> cbfDgList) {
		this.cbfDgList = cbfDgList;
	}
	
	/**
	 * @param cbfAwkList The cbfAwkList to set.
	 */
	public void setCbfAwkList(ArrayList<CbfAwkListDomain> cbfAwkList) {
		this.cbfAwkList = cbfAwkList;
	}

	/**
	 * @param cbfBbList The cbfBbList to set.
	 */
	public void setCbfBbList(ArrayList<CbfAwkListDomain> cbfBbList) {
		// Break-bulk rows are stored with the same domain type as the awkward list.
		this.cbfBbList = cbfBbList;
	}

	/**
	 * @param cbfBnList The cbfBnList to set.
	 */
	public void setCbfBnList(ArrayList<CbfNormalListDomain> cbfBnList) {
		// The BN, DM, HG and HI lists all share the normal-cargo domain type and are stored the
		// same way.
		this.cbfBnList = cbfBnList;
	}
	
	/**
	 * @param cbfDmList The cbfDmList to set.
	 */
	public void setCbfDmList(ArrayList<CbfNormalListDomain> cbfDmList) {
		this.cbfDmList = cbfDmList;
	}
	
	/**
	 * @param cbfHgList The cbfHgList to set.
	 */
	public void setCbfHgList(ArrayList<CbfNormalListDomain> cbfHgList) {
		this.cbfHgList = cbfHgList;
	}
	
	/**
	 * @param cbfHiList The cbfHiList to set.
	 */
	public void setCbfHiList(ArrayList<CbfNormalListDomain> cbfHiList) {
		this.cbfHiList = cbfHiList;
	}
	
}
