/*
 * Posts the quantities from one cargo type's table rows into the main CBF tree grid, then rebuilds
 * the grid's total rows. SpecialCargoApply resolves each row's POD and operator text to positions
 * in aPod and aOperator. It finds the matching POD root row and the operator child row below it by
 * flat index, and adds the row's quantity to that type's column on the operator row. The POD row
 * moves by the same amount. After the per-type pass, the last root row is refilled with the column
 * sums of all POD rows, and its child rows get per-operator sums. Each root row's expanded state
 * is then restored. Problems are reported through MessageHandler warnings, a row selection in the
 * type's viewer and a false return.
 */
package com.evratia.client.cbf.ui.view;
import com.evratia.client.widget.common.message.MessageHandler;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Holds one viewer per special cargo type and the logic that applies their rows to the main CBF
 * grid. The constructor only hands parent and style to Composite, so this class creates no child
 * widgets of its own.
 */
public class SpecialCargoComposite extends Composite{
	/**
	 * Shared by all instances. Every case's catch block except the break bulk one logs the
	 * exception through it before showing its warning.
	 */
	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
	/**
	 * Captured once, when the composite is built, from whatever workbench window is active at that
	 * moment. It is the parent of every warning SpecialCargoApply opens. The apply method looks up
	 * the active window again to find the CBF view, so the two can differ if another window has
	 * become active since.
	 */
	private  IWorkbenchWindow window =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * Viewers for the eight cargo types, in the order of the Index values 0 to 7 used by
	 * SpecialCargoApply. They start null. Each is used only on its own case's warning and failure
	 * paths, to select a row, so it must be assigned before that case can report a problem without
	 * throwing.
	 */
	public GridTableViewer gridTableViewer_rf = null;
	public GridTableViewer gridTableViewer_dg = null;
	public GridTableViewer gridTableViewer_ak = null;
	public GridTableViewer gridTableViewer_bb = null;
	public GridTableViewer gridTableViewer_bn = null;
	public GridTableViewer gridTableViewer_dm = null;
	public GridTableViewer gridTableViewer_hg = null;
	public GridTableViewer gridTableViewer_hi = null;
	
	/**
	 * Reefer rows that the dangerous case passes back to the reefer case after its own pass. It
	 * starts as an empty table here, and an empty table makes that nested call return true at
	 * once.
	 */
	private Hashtable<String, GridItem> Special_CargoRF  	 = new Hashtable<String, GridItem>();
	/**
	 * Reloaded from getPod() at the start of every call. A POD's position in this list is used
	 * directly as the position of its root row in the main grid, so both must share one order.
	 */
	private ArrayList<String> aPod  = null;
	/**
	 * Reloaded from getOperator() on every call. Position k is taken to be the child row k+1
	 * places below each POD root row and below the total row. The list's size also bounds the
	 * per-operator total loop.
	 */
	private ArrayList<String> aOperator = null;
	
	/**
	 * Only forwards to Composite. The viewers are assigned later, so the viewer for a cargo type
	 * must be set before SpecialCargoApply runs that type and hits a warning.
	 */
	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Adds the quantities of the given special cargo rows (Index selects the cargo type:
	 * reefer, dangerous, awkward, break bulk, bundle, damage, hanger, H/I) to the CBF grid
	 * and recomputes the POD, operator and grand totals.
	 */
	private boolean SpecialCargoApply(Hashtable<String, GridItem> hashtable, int Index) {
		// Each case walks the given table's keys with this enumeration. Hashtable gives no fixed
		// order, so rows are applied in an order unrelated to how the table was filled.
		Enumeration<String> em;
		int currentIndex  	= 0;
		// rootIndex carries the operator position of the row being applied and feeds the flat
		// index of its operator row.
		int rootIndex		= 0;

		// Both lists are refreshed before the empty check, so even a call with no rows updates
		// aPod and aOperator.
		aPod = getPod();
		aOperator = getOperator();
		
		// Column numbers in the main CBF grid for each cargo type. Start and End bound the range
		// passed to SpecialCargoReset. For reefer, dangerous and awkward, End is the subtotal
		// column: Start plus 3, 6 and 9. The five single-column types use one column for both
		// ends. Together the ranges cover columns 14 to 39 with no gaps.
		final int RF_Start = 14;	final int RF_End = 17; //Reefer_2DRY, Reefer_4DRY, Reefer_HDRY, REEFER sub Total
		final int DG_Start = 18;	final int DG_End = 24; //2DRY, 4DRY, HDRY, LDRY, 2TNK, 4TNK, DG Sub Total
		final int AK_Start = 25;	final int AK_End = 34; // 2OPN. 4OPN , HOPN , 4 S, 2FLT , 4FLT , HFLT , 2AWK , 4AWK , SUB Total
		final int BB_Start = 35;	final int BB_End = 35;
		final int BN_Start = 36;	final int BN_End = 36;
		final int DM_Start = 37;	final int DM_End = 37;
		final int HG_Start = 38;	final int HG_End = 38;
		final int HI_Start = 39;	final int HI_End = 39;
				
	  	// An empty table returns success before the main grid is looked up, so no cargo column and
	  	// no total row is touched.
	  	if(hashtable.size() == 0)	return true;
	  	
		// The main grid comes from the CbfEditorView open in the active page, found by its view
		// id. This lookup runs before any per-row try block, so an exception here reaches the
		// caller rather than the 'Create new CBF' warning.
		CbfEditorView view = (CbfEditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
		// The code addresses this tree grid as POD root rows in aPod order followed by one total
		// row. Each of those root rows has operator child rows in aOperator order directly below
		// it.
		GridTreeViewer cbfMainGrid = view.composite_cbf.gridTableViewer_cbf;		
	  	
	  	// Number of rows applied so far in this call. A value of 0 marks the first resolvable row,
	  	// which triggers the reset of the type's columns. Its value is also the row index selected
	  	// in the type's viewer when a warning is shown.
	  	int nCnt   		= 0;
	  	int nPod 	 	= 0;	
	  	// IndexOpr is the flat grid index of the operator row to update, counting every row the
	  	// grid currently holds.
	  	int nOpr 	 	= 0;	int IndexOpr = 0;	
		GridItem cbf_PodItem;
		GridItem cbf_OprItem;	
		GridItem currentItem	= null;
		
	  	
	    // Index picks the cargo type, 0 to 7, in the order of the viewer fields. Any other value
	    // matches no case, and only the grand totals below are recomputed.
	    switch(Index){
	    case 0: //RF-------------------------------------------------------------
	    	// Working values for the reefer pass. beforeRF is the operator cell before the row is
	    	// added, and the nTotal values hold the POD cells for sizes 2, 4 and H.
	    	int beforeRF  = 0; int nTotal_R2 = 0; int nTotal_R4 = 0; int nTotal_R5 = 0;
				    	
	    	em = hashtable.keys();
	        while(em.hasMoreElements())
	        {
	        	currentItem	= (GridItem) hashtable.get(em.nextElement());
        		try{	        		
        		    // Column 0 of a cargo row holds its POD and column 1 its operator. Both are
        		    // matched exactly, spaces included, against the refreshed lists.
        		    nPod = aPod.indexOf(currentItem.getText(0));
        		    nOpr = aOperator.indexOf(currentItem.getText(1));
    		    
        		    //History Case : when '' 
        		    if(nOpr == -1)
        		    	nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText( 1)));        		      
        		    
        		    // If the exact operator lookup fails, a blank operator is retried as X and any
        		    // other text is looked up again unchanged. A row whose POD or operator still
        		    // has no position is skipped with a warning and is not counted. The viewer
        		    // then selects the row at the number of rows applied so far.
        		    if(nPod == -1 || nOpr == -1){
        		       	MessageHandler.openMessage(window, "CBF - Reefer", "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"]"+ "POD/OPR does not exist.", "WARN");
						gridTableViewer_rf.getGrid().setSelection(nCnt);
        		       	continue;
        		    }
        		    
					// The reset for reefer columns 14 to 17 happens just before the first
					// resolvable row is added, not at the top of the call. If every row is
					// skipped, it never runs and the totals below are rebuilt from the grid as it
					// stands.
					if(nCnt == 0){
						SpecialCargoReset(cbfMainGrid, RF_Start, RF_End);
						currentIndex = nPod;
						rootIndex = nOpr;
					}
					
					// These assignments repeat those in the first-row branch, so each row, first
					// or not, uses its own positions.
					currentIndex = nPod;
					rootIndex = nOpr;
					// getRootItem takes the POD position as a root row index, which is why aPod
					// must follow the grid's root order.
					cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);					
					// Expanding the POD row one level makes the tree viewer build its operator
					// child rows. They must exist before they are addressed by flat index on the
					// next line.
					cbfMainGrid.expandToLevel((Object)cbf_PodItem.getData(), 1);						
					// The operator row is found by counting down from its POD row. With the POD
					// row at flat index 10 and the operator at position 2 in aOperator, IndexOpr
					// is 10 + 2 + 1 = 13. This relies on each POD row having one child per
					// operator, in list order, directly below it.
					IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (rootIndex+1);
					cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);
					
					// Column 2 of a reefer row is its size: 2, 4 and H go to columns 14, 15 and
					// 16. Any other size adds nothing to the reefer columns, but the subtotal and
					// the DG step below still run for the row.
					if("2".equals(currentItem.getText(2).trim())){
						//if OPRTitem Reefer 2 Count += Current Reefer 2 Count 
						beforeRF = (cbf_OprItem.getText(RF_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start)));
						nTotal_R2 = (cbf_PodItem.getText(RF_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(RF_Start)));
						
						// Column 6 of the reefer row is the quantity added. A sum of 0 is written
						// as an empty cell, the same blank that parsing reads as 0.
						int nTamp = beforeRF + (currentItem.getText(6).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(6)));
						cbf_OprItem.setText(RF_Start, nTamp == 0 ? "" : nTamp+"");

					    // The POD cell moves by the change in the operator cell instead of being
					    // summed from scratch. With the operator cell at 3, the POD cell at 10 and
					    // a quantity of 2, the operator becomes 5 and the POD 10 - 3 + 5 = 12. The
					    // POD cell therefore grows by exactly each quantity added under it.
					    nTotal_R2 = nTotal_R2 - beforeRF + (cbf_OprItem.getText(RF_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start)));
						cbf_PodItem.setText((RF_Start), nTotal_R2 == 0 ? "":nTotal_R2+"");						
						
					} else if("4".equals(currentItem.getText(2).trim())){
						
						// Size 4 uses the same before-and-after update on column 15.
						beforeRF = (cbf_OprItem.getText(RF_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start+1)));
						nTotal_R4 = (cbf_PodItem.getText(RF_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(RF_Start+1)));
						
						int nTamp = beforeRF + (currentItem.getText(6).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(6)));
						cbf_OprItem.setText(RF_Start+1, nTamp == 0 ? "" : nTamp+"");

					    nTotal_R4 = nTotal_R4 - beforeRF + (cbf_OprItem.getText(RF_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start+1)));
						cbf_PodItem.setText((RF_Start+1), nTotal_R4 == 0 ? "":nTotal_R4+"");
						
					} else if("H".equals(currentItem.getText(2).trim())){
						
						// Size H uses the same update on column 16.
						beforeRF = (cbf_OprItem.getText(RF_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start+2)));
						nTotal_R5 = (cbf_PodItem.getText(RF_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(RF_Start+2)));
						
						int nTamp = beforeRF + (currentItem.getText(6).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(6)));
						cbf_OprItem.setText(RF_Start+2, nTamp == 0 ? "" : nTamp+"");

					    nTotal_R5 = nTotal_R5 - beforeRF + (cbf_OprItem.getText(RF_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start+2)));
						cbf_PodItem.setText((RF_Start+2), nTotal_R5 == 0 ? "":nTotal_R5+"");						
					}
					
					//REEFER Sub Total
					int nTamp = (cbf_OprItem.getText(RF_Start+0).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start+0)))	    					
			    			+ (cbf_OprItem.getText(RF_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start+1)))
			    			+ (cbf_OprItem.getText(RF_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(RF_Start+2)));
					// Column 17 is rebuilt from the three size columns of the operator row, so it
					// reflects every row applied to this operator, not only the current one. For
					// example, cells 5, blank and 2 give 7.
					cbf_OprItem.setText((RF_Start+3), nTamp == 0 ? "":nTamp+"");
					
					nTamp = (cbf_PodItem.getText(RF_Start+0).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(RF_Start+0)))	    					
	    					+ (cbf_PodItem.getText(RF_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(RF_Start+1)))
	    					+ (cbf_PodItem.getText(RF_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(RF_Start+2)));
					// The POD subtotal in column 17 is rebuilt the same way, from the POD row's
					// own size columns 14 to 16.
					cbf_PodItem.setText((RF_Start+3), nTamp == 0 ? "":nTamp+"");
        		    
        		    
        		    
        		    //DG---------------------------------------------------------------------------------
					int nTotal_D2 = 0; int nTotal_D4 = 0; int nTotal_D5 = 0;int nTotal_D7 = 0; int beforeDG = 0;

					// Reefer rows with "Y" in column 8 (DG) also add their column 6 quantity to the DG
					// size columns: 2, 4, H and L map to DG_Start+0 to +3. Size "L" is handled
					// here but not in the reefer columns above. Only these four DG cells are
					// written. The DG subtotal at DG_End is computed only in case 1.
					if("Y".equals(currentItem.getText(8).trim())){
						
						// Each DG size uses the same before-and-after update as the reefer
						// columns. Columns 18 to 21 lie outside the range passed to
						// SpecialCargoReset in this case, so these additions land on whatever the
						// DG columns already hold.
						if("2".equals(currentItem.getText(2).trim())){
							beforeDG = (cbf_OprItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start)));
							nTotal_D2 = (cbf_PodItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start)));
							
							int nTmp = beforeDG + (currentItem.getText(6).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(6)));
							cbf_OprItem.setText(DG_Start, nTmp == 0 ? "" : nTmp+"");

						    nTotal_D2 = nTotal_D2 - beforeDG + (cbf_OprItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start)));
							cbf_PodItem.setText((DG_Start), nTotal_D2 == 0 ? "":nTotal_D2+"");							
							
						} else if("4".equals(currentItem.getText(2).trim())){

							beforeDG = (cbf_OprItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+1)));
							nTotal_D4 = (cbf_PodItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+1)));
							
							int nTmp = beforeDG + (currentItem.getText(6).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(6)));
							cbf_OprItem.setText(DG_Start+1, nTmp == 0 ? "" : nTmp+"");

						    nTotal_D4 = nTotal_D4 - beforeDG + (cbf_OprItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+1)));
							cbf_PodItem.setText((DG_Start+1), nTotal_D4 == 0 ? "":nTotal_D4+"");

						} else if("H".equals(currentItem.getText(2).trim())){

							beforeDG = (cbf_OprItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+2)));
							nTotal_D5 = (cbf_PodItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+2)));
							
							int nTmp = beforeDG + (currentItem.getText(6).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(6)));
							cbf_OprItem.setText(DG_Start+2, nTmp == 0 ? "" : nTmp+"");

						    nTotal_D5 = nTotal_D5 - beforeDG + (cbf_OprItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+2)));
							cbf_PodItem.setText((DG_Start+2), nTotal_D5 == 0 ? "":nTotal_D5+"");
							
						} else if("L".equals(currentItem.getText(2).trim())){

							// Size L goes to column 21, the fourth DG size column. Reefer rows of
							// size L reach the grid only through this DG step.
							beforeDG = (cbf_OprItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+3)));
							nTotal_D7 = (cbf_PodItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+3)));
							
							int nTmp = beforeDG + (currentItem.getText(6).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(6)));
							cbf_OprItem.setText(DG_Start+3, nTmp == 0 ? "" : nTmp+"");

						    nTotal_D7 = nTotal_D7 - beforeDG + (cbf_OprItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+3)));
							cbf_PodItem.setText((DG_Start+3), nTotal_D7 == 0 ? "":nTotal_D7+"");
						}												
					} 
					
					// The count rises only after both the reefer and DG writes for the row
					// succeed. A row that throws partway has already changed some cells when the
					// call returns false.
					nCnt++;
					
				}catch(Exception e){
					// Any exception in a row ends the whole call, including a non-numeric cell or
					// a missing grid row. Later rows are not applied, the total rows below are not
					// rebuilt, and the reefer viewer selects the row at the current count.
					log.error(e);
					MessageHandler.openMessage(window, "CBF - Reefer", "Create new CBF or load CBF.", "WARN");						
					gridTableViewer_rf.getGrid().setSelection(nCnt);
					return false;
				}
	           
	        }
			break;
	    case 1:
	    	//DG---------------------------------------------------------------------------
			int nTotal_D2 = 0; int nTotal_D4 = 0; int nTotal_D5 = 0;int nTotal_D7 = 0; 
			int nTotal_T2 = 0; int nTotal_T4 = 0; int beforeDG = 0;
			
	    	em = hashtable.keys();
	        while(em.hasMoreElements())
	        {
	        	String skey = em.nextElement();
	    		currentItem	= (GridItem) hashtable.get(skey);	        			
	        	try{        		
	        		// Dangerous rows take POD and operator from columns 0 and 1, with the same
	        		// blank-operator retry as reefer rows.
	        		nPod = aPod.indexOf(currentItem.getText(0));
	        		nOpr = aOperator.indexOf(currentItem.getText(1));	        		
	        		
	        		//History Case : when '' 
        		    if(nOpr == -1)
        		    	nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText( 1)));
        		    
	        		// An unresolved row is skipped with a warning, and the dangerous viewer
	        		// selects index nCnt.
	        		if((nPod == -1)||(nOpr == -1)){		        			
	        			MessageHandler.openMessage(window, "CBF - Dangerous", "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"]"+ "POD/OPR does not exist.", "WARN");					
	        			gridTableViewer_dg.getGrid().setSelection(nCnt);
	    				continue;
	        		}
	        		
					if(nCnt == 0){
						// Columns 18 to 24, subtotal included, go to SpecialCargoReset before the
						// first resolvable dangerous row.
						SpecialCargoReset(cbfMainGrid, DG_Start, DG_End);
						currentIndex = nPod;
						rootIndex = nOpr;
					}
					
					currentIndex = nPod;
					rootIndex = nOpr;
					
					cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);					
					cbfMainGrid.expandToLevel((Object)cbf_PodItem.getData(), 1);						
					IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (rootIndex+1);
					cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);
										
					// Column 2 is the DG type, column 3 the size, and the quantity comes from
					// column 7. Type N with sizes 2, 4, H and L fills columns 18 to 21. Any other
					// type or size adds nothing, but the subtotal below is still rebuilt.
					if("N".equals(currentItem.getText(2).trim())){						
						
						if("2".equals(currentItem.getText(3).trim())){
							beforeDG = (cbf_OprItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start)));
							nTotal_D2 = (cbf_PodItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start)));
							
							int nTamp = beforeDG + (currentItem.getText(7).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(7)));
							cbf_OprItem.setText(DG_Start, nTamp == 0 ? "" : nTamp+"");

						    nTotal_D2 = nTotal_D2 - beforeDG + (cbf_OprItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start)));
							cbf_PodItem.setText((DG_Start), nTotal_D2 == 0 ? "":nTotal_D2+"");
							
						} else if("4".equals(currentItem.getText(3).trim())){
							
							beforeDG = (cbf_OprItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+1)));
							nTotal_D4 = (cbf_PodItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+1)));
							
							int nTmp = beforeDG + (currentItem.getText(7).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(7)));
							cbf_OprItem.setText(DG_Start+1, nTmp == 0 ? "" : nTmp+"");

						    nTotal_D4 = nTotal_D4 - beforeDG + (cbf_OprItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+1)));
							cbf_PodItem.setText((DG_Start+1), nTotal_D4 == 0 ? "":nTotal_D4+"");
							
						} else if("H".equals(currentItem.getText(3).trim())){
							
							beforeDG = (cbf_OprItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+2)));
							nTotal_D5 = (cbf_PodItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+2)));
							
							int nTmp = beforeDG + (currentItem.getText(7).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(7)));
							cbf_OprItem.setText(DG_Start+2, nTmp == 0 ? "" : nTmp+"");

						    nTotal_D5 = nTotal_D5 - beforeDG + (cbf_OprItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+2)));
							cbf_PodItem.setText((DG_Start+2), nTotal_D5 == 0 ? "":nTotal_D5+"");
							
						} else if("L".equals(currentItem.getText(3).trim())){
							
							beforeDG = (cbf_OprItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+3)));
							nTotal_D7 = (cbf_PodItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+3)));
							
							int nTmp = beforeDG + (currentItem.getText(7).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(7)));
							cbf_OprItem.setText(DG_Start+3, nTmp == 0 ? "" : nTmp+"");

						    nTotal_D7 = nTotal_D7 - beforeDG + (cbf_OprItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+3)));
							cbf_PodItem.setText((DG_Start+3), nTotal_D7 == 0 ? "":nTotal_D7+"");
						}

					} else if("T".equals(currentItem.getText(2).trim())){						
						
						// Type T with sizes 2 and 4 fills columns 22 and 23. Its POD cells move by
						// the same operator difference as every other column.
						if("2".equals(currentItem.getText(3).trim())){
							beforeDG = (cbf_OprItem.getText(DG_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+4)));
							nTotal_T2 = (cbf_PodItem.getText(DG_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+4)));
							
							int nTmp = beforeDG + (currentItem.getText(7).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(7)));
							cbf_OprItem.setText(DG_Start+4, nTmp == 0 ? "" : nTmp+"");

						    nTotal_T2 = nTotal_T2 - beforeDG + (cbf_OprItem.getText(DG_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+4)));
							cbf_PodItem.setText(DG_Start+4, nTotal_T2 == 0 ? "":nTotal_T2 +"");
							
						} else if("4".equals(currentItem.getText(3).trim())){
							
							beforeDG = (cbf_OprItem.getText(DG_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+5)));
							nTotal_T4 = (cbf_PodItem.getText(DG_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+5)));
							
							int nTmp = beforeDG + (currentItem.getText(7).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(7)));
							cbf_OprItem.setText(DG_Start+5, nTmp == 0 ? "" : nTmp+"");

						    nTotal_T4 = nTotal_T4 - beforeDG + (cbf_OprItem.getText(DG_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+5)));
							cbf_PodItem.setText((DG_Start+5), nTotal_T4 == 0 ? "":nTotal_T4+"");
							
						} else if("H".equals(currentItem.getText(3).trim())){

    	    				// Type T with size H is rejected. The row's size cell is rewritten to
    	    				// 4 and the call returns false at once, leaving nCnt and the total
    	    				// rows as they were, while earlier rows keep their additions. T with
    	    				// size L or any other size adds nothing and raises no warning.
    	    				MessageHandler.openMessage(window, "CBF", "'T' value in type can't be selected with 'H' value in size.", "WARN");
    	    				currentItem.setText(3, "4");  
    	    				return false;
							
						} 
					} 
					
					//DG Sub Total
					int nTamp = (cbf_OprItem.getText(DG_Start+0).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+0)))	    					
			    			+ (cbf_OprItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+1)))
			    			+ (cbf_OprItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+2)))
			    			+ (cbf_OprItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+3)))
			    			+ (cbf_OprItem.getText(DG_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+4)))
			    			+ (cbf_OprItem.getText(DG_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+5)));

					// Column 24 gets the operator row's sum of the six size columns 18 to 23. The
					// reefer and awkward DG steps write columns 18 to 21 without touching column
					// 24, so this is the only place in the class that subtotal is rebuilt.
					cbf_OprItem.setText((DG_Start+6), nTamp == 0 ? "":nTamp+"");
					
					nTamp = (cbf_PodItem.getText(DG_Start+0).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+0)))	    					
	    					+ (cbf_PodItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+1)))
	    					+ (cbf_PodItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+2)))
			    			+ (cbf_PodItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+3)))
			    			+ (cbf_PodItem.getText(DG_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+4)))
			    			+ (cbf_PodItem.getText(DG_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+5)));

					// The POD row's column 24 is summed from its own columns 18 to 23. For
					// example, cells 4, blank, 1, blank, 2 and blank give 7.
					cbf_PodItem.setText((DG_Start+6), nTamp == 0 ? "":nTamp+"");

					// Counted only after the row's cells and both subtotals are written.
					nCnt++;
					
				}catch(Exception e){
					log.error(e);
					// A failing row ends the call with false, after the dangerous viewer selects
					// the row at the current count. The nested reefer call and the total rows are
					// skipped.
					MessageHandler.openMessage(window, "CBF - Dangerous", "Create new CBF or load CBF.", "WARN");							
	    			gridTableViewer_dg.getGrid().setSelection(nCnt);    	    		
	    			return false;
				}
	        }
	        
			// Once the dangerous rows are in, the reefer rows in Special_CargoRF are applied again
			// through case 0. That resets columns 14 to 17 and adds reefer DG quantities to
			// columns 18 to 21 on top of the dangerous figures. Its boolean result is ignored.
			// When it gets past its empty check, it also rebuilds the total rows before this call
			// rebuilds them again.
			SpecialCargoApply(Special_CargoRF, 0);
			
			
	    	//-----------------------------------------------------------------------------			
		break;
			
	   case 2: //AK-------------------------------------------------------------
    	// One POD value per awkward column, in the order of columns 25 to 33: O at sizes 2, 4 and
    	// H; S at 4; F at 2, 4 and H; A at 2 and 4.
    	int nTotal_O2 = 0;int nTotal_O4 = 0;int nTotal_O5 = 0;int nTotal_S4 = 0;int nTotal_F2 = 0;int nTotal_F4 = 0; int nTotal_FH = 0;			
    	int nTotal_A2 = 0;int nTotal_A4 = 0;
		
    	int beforeAK = 0;

	  	em = hashtable.keys();
        while(em.hasMoreElements())
        {
        	currentItem	= (GridItem) hashtable.get(em.nextElement());
        	try{
        		
        		// Awkward rows also read POD and operator from columns 0 and 1 and retry a blank
        		// operator as X.
        		nPod = aPod.indexOf(currentItem.getText(0));
        		nOpr = aOperator.indexOf(currentItem.getText(1));
        		
        		//History Case : when '' 
        		if(nOpr == -1)
        			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText( 1)));

        		if(nPod == -1 || nOpr == -1){
	        		MessageHandler.openMessage(window, "CBF - Awkward", "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"]"+ "POD/OPR does not exist.", "WARN");	    				
					gridTableViewer_ak.getGrid().setSelection(nCnt); 
					continue;
	        	}
        		
				if(nCnt == 0){
					// Columns 25 to 34 go to SpecialCargoReset before the first resolvable awkward
					// row.
					SpecialCargoReset(cbfMainGrid, AK_Start, AK_End);
					currentIndex = nPod;
					rootIndex = nOpr;
				}
				
				currentIndex = nPod;
				rootIndex = nOpr;
				
				cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);					
				cbfMainGrid.expandToLevel((Object)cbf_PodItem.getData(), 1);						
				IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (rootIndex+1);
				cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);
    		    // Column 2 is the awkward type, column 3 the size, and the quantity comes from
    		    // column 9. Type O with sizes 2, 4 and H fills columns 25, 26 and 27.
    		    if("O".equals(currentItem.getText(2).trim())){
    		    	
    		    	if("2".equals(currentItem.getText(3).trim())){
    		    		beforeAK = (cbf_OprItem.getText(AK_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start)));
    					nTotal_O2 = (cbf_PodItem.getText(AK_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start)));
    					
    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
    					cbf_OprItem.setText(AK_Start, nTamp == 0 ? "" : nTamp+"");

    					nTotal_O2 = nTotal_O2 - beforeAK + (cbf_OprItem.getText(AK_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start)));
    					cbf_PodItem.setText((AK_Start), nTotal_O2 == 0 ? "":nTotal_O2+"");    					
    				} else if("4".equals(currentItem.getText(3).trim())){

    					beforeAK = (cbf_OprItem.getText(AK_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+1)));
    					nTotal_O4 = (cbf_PodItem.getText(AK_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+1)));
    					
    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
    					cbf_OprItem.setText(AK_Start+1, nTamp == 0 ? "" : nTamp+"");

    					nTotal_O4 = nTotal_O4 - beforeAK + (cbf_OprItem.getText(AK_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+1)));
    					cbf_PodItem.setText((AK_Start+1), nTotal_O4 == 0 ? "":nTotal_O4+"");    					

    				} else if("H".equals(currentItem.getText(3).trim())){

    					beforeAK = (cbf_OprItem.getText(AK_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+2)));
    					nTotal_O5 = (cbf_PodItem.getText(AK_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+2)));
    					
    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
    					cbf_OprItem.setText(AK_Start+2, nTamp == 0 ? "" : nTamp+"");

    					nTotal_O5 = nTotal_O5 - beforeAK + (cbf_OprItem.getText(AK_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+2)));
    					cbf_PodItem.setText((AK_Start+2), nTotal_O5 == 0 ? "":nTotal_O5+"");
    				}
        		    
        		} else if("S".equals(currentItem.getText(2).trim())){

        			// Type S accepts only size 4, which goes to column 28. Other sizes add
        			// nothing.
        			if("4".equals(currentItem.getText(3).trim())){

	    					beforeAK = (cbf_OprItem.getText(AK_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+3)));
	    					nTotal_S4 = (cbf_PodItem.getText(AK_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+3)));
	    					
	    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
	    					cbf_OprItem.setText(AK_Start+3, nTamp == 0 ? "" : nTamp+"");

	    					nTotal_S4 = nTotal_S4 - beforeAK + (cbf_OprItem.getText(AK_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+3)));
	    					cbf_PodItem.setText((AK_Start+3), nTotal_S4 == 0 ? "":nTotal_S4+"");
        			}
        		} else if("F".equals(currentItem.getText(2).trim())){

        			// Type F with sizes 2, 4 and H fills columns 29, 30 and 31.
        			if("2".equals(currentItem.getText(3).trim())){

	    					beforeAK = (cbf_OprItem.getText(AK_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+4)));
	    					nTotal_F2 = (cbf_PodItem.getText(AK_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+4)));
	    					
	    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
	    					cbf_OprItem.setText(AK_Start+4, nTamp == 0 ? "" : nTamp+"");

	    					nTotal_F2 = nTotal_F2 - beforeAK + (cbf_OprItem.getText(AK_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+4)));
	    					cbf_PodItem.setText((AK_Start+4), nTotal_F2 == 0 ? "":nTotal_F2+"");	    					   					
	    					
	    					
	    					
        			} else if("4".equals(currentItem.getText(3).trim())){

	    					beforeAK = (cbf_OprItem.getText(AK_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+5)));
	    					nTotal_F4 = (cbf_PodItem.getText(AK_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+5)));
	    					
	    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
	    					cbf_OprItem.setText(AK_Start+5, nTamp == 0 ? "" : nTamp+"");

	    					nTotal_F4 = nTotal_F4 - beforeAK + (cbf_OprItem.getText(AK_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+5)));
	    					cbf_PodItem.setText((AK_Start+5), nTotal_F4 == 0 ? "":nTotal_F4+"");
	        			
        			} else if("H".equals(currentItem.getText(3).trim())){

	    					beforeAK = (cbf_OprItem.getText(AK_Start+6).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+6)));
	    					nTotal_FH = (cbf_PodItem.getText(AK_Start+6).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+6)));
	    					
	    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
	    					cbf_OprItem.setText(AK_Start+6, nTamp == 0 ? "" : nTamp+"");

	    					nTotal_FH = nTotal_FH - beforeAK + (cbf_OprItem.getText(AK_Start+6).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+6)));
	    					cbf_PodItem.setText((AK_Start+6), nTotal_FH == 0 ? "":nTotal_FH+"");
        			} 
    					
        		} else if("A".equals(currentItem.getText(2).trim())){    

    				// Type A with sizes 2 and 4 fills columns 32 and 33. A with H, or any unlisted
    				// type, adds nothing.
    				if("2".equals(currentItem.getText(3).trim())){

	    					beforeAK = (cbf_OprItem.getText(AK_Start+7).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+7)));
	    					nTotal_A2 = (cbf_PodItem.getText(AK_Start+7).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+7)));
	    					
	    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
	    					cbf_OprItem.setText(AK_Start+7, nTamp == 0 ? "" : nTamp+"");

	    					nTotal_A2 = nTotal_A2 - beforeAK + (cbf_OprItem.getText(AK_Start+7).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+7)));
	    					cbf_PodItem.setText((AK_Start+7), nTotal_A2 == 0 ? "":nTotal_A2+"");
    					
    					
    					
    				} else if("4".equals(currentItem.getText(3).trim())){

	    					beforeAK = (cbf_OprItem.getText(AK_Start+8).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+8)));
	    					nTotal_A4 = (cbf_PodItem.getText(AK_Start+8).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+8)));
	    					
	    					int nTamp = beforeAK + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
	    					cbf_OprItem.setText(AK_Start+8, nTamp == 0 ? "" : nTamp+"");

	    					nTotal_A4 = nTotal_A4 - beforeAK + (cbf_OprItem.getText(AK_Start+8).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+8)));
	    					cbf_PodItem.setText((AK_Start+8), nTotal_A4 == 0 ? "":nTotal_A4+"");
    				} 
        		}
				
				//AWKs Sub Total
				int nTamp = (cbf_OprItem.getText(AK_Start+0).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+0)))	    					
		    			+ (cbf_OprItem.getText(AK_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+1)))
		    			+ (cbf_OprItem.getText(AK_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+2)))
		    			+ (cbf_OprItem.getText(AK_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+3)))
		    			+ (cbf_OprItem.getText(AK_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+4)))
		    			+ (cbf_OprItem.getText(AK_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+5)))
		    			+ (cbf_OprItem.getText(AK_Start+6).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+6)))
		    			+ (cbf_OprItem.getText(AK_Start+7).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+7)))
		    			+ (cbf_OprItem.getText(AK_Start+8).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(AK_Start+8)));

				// Column 34 is the operator row's sum of columns 25 to 33. For example, 2 in
				// column 25 and 3 in column 30 give 5.
				cbf_OprItem.setText((AK_Start+9), nTamp == 0 ? "":nTamp+"");
				
				nTamp = (cbf_PodItem.getText(AK_Start+0).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+0)))	    					
    					+ (cbf_PodItem.getText(AK_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+1)))
    					+ (cbf_PodItem.getText(AK_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+2)))
    					+ (cbf_PodItem.getText(AK_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+3)))
    					+ (cbf_PodItem.getText(AK_Start+4).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+4)))
		    			+ (cbf_PodItem.getText(AK_Start+5).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+5)))
		    			+ (cbf_PodItem.getText(AK_Start+6).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+6)))
		    			+ (cbf_PodItem.getText(AK_Start+7).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+7)))
		    			+ (cbf_PodItem.getText(AK_Start+8).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(AK_Start+8)));

		    				
    			
				// The POD row's column 34 is summed the same way from its own columns 25 to 33.
				cbf_PodItem.setText((AK_Start+9), nTamp == 0 ? "":nTamp+"");
				
				// Unlike the reefer case, the count rises before the DG step. A failure in that
				// step therefore selects the next index in the awkward viewer.
				nCnt++;
        		
				
				//DG Specifiy--------------------------------------------------------------				
				int nTotal_D2_DG = 0; int nTotal_D4_DG = 0; int nTotal_D5_DG = 0;int nTotal_D7_DG = 0; 
				int beforeDGQty = 0;
				
				// Awkward rows with Y in column 12 also add their column 9 quantity to DG columns
				// 18 to 21, chosen by the size in column 3 whatever the awkward type. An S row of
				// size 4 thus lands in column 19. Column 24 is not rebuilt here.
				if("Y".equals(currentItem.getText(12).trim())){
					if("2".equals(currentItem.getText(3).trim())){

						beforeDGQty = (cbf_OprItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start)));
						nTotal_D2_DG = (cbf_PodItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start)));
						
						int nTmp = beforeDGQty + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
						cbf_OprItem.setText(DG_Start, nTmp == 0 ? "" : nTmp+"");
	
					    nTotal_D2_DG = nTotal_D2_DG - beforeDGQty + (cbf_OprItem.getText(DG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start)));
						cbf_PodItem.setText((DG_Start), nTotal_D2_DG == 0 ? "":nTotal_D2_DG+"");

					} else if("4".equals(currentItem.getText(3).trim())){
											
						beforeDGQty = (cbf_OprItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+1)));
						nTotal_D4_DG = (cbf_PodItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+1)));
						
						int nTmp = beforeDGQty + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
						cbf_OprItem.setText(DG_Start+1, nTmp == 0 ? "" : nTmp+"");

					    nTotal_D4_DG = nTotal_D4_DG - beforeDGQty + (cbf_OprItem.getText(DG_Start+1).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+1)));
						cbf_PodItem.setText((DG_Start+1), nTotal_D4_DG == 0 ? "":nTotal_D4_DG+"");

					} else if("H".equals(currentItem.getText(3).trim())){

						beforeDGQty = (cbf_OprItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+2)));
						nTotal_D5_DG = (cbf_PodItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+2)));
						
						int nTmp = beforeDGQty + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
						cbf_OprItem.setText(DG_Start+2, nTmp == 0 ? "" : nTmp+"");

					    nTotal_D5_DG = nTotal_D5_DG - beforeDGQty + (cbf_OprItem.getText(DG_Start+2).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+2)));
						cbf_PodItem.setText((DG_Start+2), nTotal_D5_DG == 0 ? "":nTotal_D5_DG+"");

					} else if("L".equals(currentItem.getText(3).trim())){

						beforeDGQty = (cbf_OprItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+3)));
						nTotal_D7_DG = (cbf_PodItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DG_Start+3)));
						
						int nTmp = beforeDGQty + (currentItem.getText(9).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(9)));
						cbf_OprItem.setText(DG_Start+3, nTmp == 0 ? "" : nTmp+"");

					    nTotal_D7_DG = nTotal_D7_DG - beforeDGQty + (cbf_OprItem.getText(DG_Start+3).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DG_Start+3)));
						cbf_PodItem.setText((DG_Start+3), nTotal_D7_DG == 0 ? "":nTotal_D7_DG+"");
					}
	   		    } 				
				
    			}catch(Exception e){
    				log.error(e);
    				// Any exception ends the call with false, and the awkward viewer selects the
    				// row at the current count. Later rows and the total rows are skipped.
    				MessageHandler.openMessage(window, "CBF - Awkward", "Create new CBF or load CBF.", "WARN");					
					gridTableViewer_ak.getGrid().setSelection(nCnt);					
					return false;
    			}
        }
    	
    	//-----------------------------------------------------------------------------
    	
		break;

		
		// Break bulk has one column, 35, with no size split or subtotal. Its quantity comes from
		// row column 10.
		case 3: //BB-------------------------------------------------------------
	    	int nTotal_BB = 0; 
	    	int beforeBB = 0;
	    	
	    	em = hashtable.keys();
	        while(em.hasMoreElements())
	        {
	    		currentItem	= (GridItem) hashtable.get(em.nextElement());   	    		
	    		try{	        		
	        		nPod = aPod.indexOf(currentItem.getText(0));
	        		nOpr = aOperator.indexOf(currentItem.getText(1));
        		    
        		    //History Case : when '' 
        		    if(nOpr == -1)
        		    	nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText( 1)));        		      
        		    
        		    if(nPod == -1 || nOpr == -1){
        		       	MessageHandler.openMessage(window, "CBF - Break bulk", "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"]"+ "POD/OPR does not exist.", "WARN");
						gridTableViewer_bb.getGrid().setSelection(nCnt);
        		       	continue;
        		    }
        		    
					if(nCnt == 0){
						// Only column 35 goes to SpecialCargoReset for this type.
						SpecialCargoReset(cbfMainGrid, BB_Start, BB_End);
						currentIndex = nPod;
						rootIndex = nOpr;
					}
					
					currentIndex = nPod;
					rootIndex = nOpr;
					cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);					
					cbfMainGrid.expandToLevel((Object)cbf_PodItem.getData(), 1);						
					IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (rootIndex+1);
					cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);
						
					// Same before-and-after update as the sized types. With the operator cell
					// blank, the POD cell at 6 and a quantity of 4, the operator becomes 4 and the
					// POD 6 - 0 + 4 = 10.
					beforeBB = (cbf_OprItem.getText(BB_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(BB_Start)));
					nTotal_BB = (cbf_PodItem.getText(BB_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(BB_Start)));
					
					int nTamp = beforeBB + (currentItem.getText(10).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(10)));
					// The sum is boxed and turned straight back into text, so the cell gets its
					// plain decimal form.
					cbf_OprItem.setText(BB_Start, nTamp == 0 ? "" : Integer.valueOf(nTamp)+"");

					nTotal_BB = nTotal_BB - beforeBB + (cbf_OprItem.getText(BB_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(BB_Start)));
					cbf_PodItem.setText((BB_Start), nTotal_BB == 0 ? "":Integer.valueOf(nTotal_BB)+"");
					nCnt++;

	    			}catch(Exception e){
	    				// This catch shows the warning and returns false without logging the
	    				// exception, unlike the other cases.
	    				MessageHandler.openMessage(window, "CBF - Break bulk", "Create new CBF or load CBF.", "WARN");						
		    			gridTableViewer_bb.getGrid().setSelection(nCnt);
	    				return false;
	    			}

	        }
	    	
			break;
			
		// Bundle writes column 36, taking its quantity from row column 5, with the same
		// single-column update as break bulk.
		case 4: //BN -------------------------------------------------------------
	    	int nTotal_BN = 0; 
	    	int beforeBN = 0;
	    	
	    	em = hashtable.keys();
	        while(em.hasMoreElements())
	        {
	    		currentItem	= (GridItem) hashtable.get(em.nextElement());
	        	try{
	        		
	        		nPod = aPod.indexOf(currentItem.getText(0));
	        		nOpr = aOperator.indexOf(currentItem.getText(1));
	        		
        		    //History Case : when '' 
	        		if(nOpr == -1)
	        			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText( 1)));
	        		
	        		if(nPod == -1 || nOpr == -1){
		        		MessageHandler.openMessage(window, "CBF - Bundle", "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"]"+ "POD/OPR does not exist.", "WARN");	    				
						gridTableViewer_bn.getGrid().setSelection(nCnt); 
						continue;
		        	}
	    					
					if(nCnt == 0){
						SpecialCargoReset(cbfMainGrid, BN_Start, BN_End);
						currentIndex = nPod;
						rootIndex = nOpr;
					}
					
					currentIndex = nPod;
					rootIndex = nOpr;
					
					cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);					
					cbfMainGrid.expandToLevel((Object)cbf_PodItem.getData(), 1);						
					IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (rootIndex+1);
					cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);
										
					beforeBN = (cbf_OprItem.getText(BN_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(BN_Start)));
					nTotal_BN = (cbf_PodItem.getText(BN_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(BN_Start)));
					
					// For example, an operator cell of 1 and a quantity of 2 write 3, and the POD
					// cell rises by 2.
					int nTmp = beforeBN + (currentItem.getText(5).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(5)));
					cbf_OprItem.setText(BN_Start, nTmp == 0 ? "" : Integer.valueOf(nTmp)+"");

					nTotal_BN = nTotal_BN - beforeBN + (cbf_OprItem.getText(BN_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(BN_Start)));
					cbf_PodItem.setText((BN_Start), nTotal_BN == 0 ? "":Integer.valueOf(nTotal_BN)+"");
					
					nCnt++;
					
	    			}catch(Exception e){
	    				log.error(e);
	    				MessageHandler.openMessage(window, "CBF - Bundle", "Create new CBF or load CBF.", "WARN");						
		    			gridTableViewer_bn.getGrid().setSelection(nCnt);
	    				return false;
	    			}

	        }
	    	
			break;		

		// Damage writes column 37 and takes its quantity from row column 4.
		case 5: //DM -------------------------------------------------------------
	    	int nTotal_DM = 0; 
	    	int beforeDM = 0;
	    	
	    	em = hashtable.keys();
	        while(em.hasMoreElements())
	        {
	    		currentItem	= (GridItem) hashtable.get(em.nextElement());
	        	try{	        		
	        		nPod = aPod.indexOf(currentItem.getText(0));
	        		nOpr = aOperator.indexOf(currentItem.getText(1));		        
	        		    
	        		// A blank operator is retried as X here too, before the POD and operator
	        		// check.
	        		if(nOpr == -1)
	        			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText( 1)));
	        		
	        		if(nPod == -1 || nOpr == -1){
	        			MessageHandler.openMessage(window, "CBF - Damage", "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"]"+ "POD/OPR does not exist.", "WARN");
						gridTableViewer_dm.getGrid().setSelection(nCnt);		        			
		    			continue;
	        		}
	    					
					if(nCnt == 0){
						SpecialCargoReset(cbfMainGrid, DM_Start, DM_End);
						currentIndex = nPod;
						rootIndex = nOpr;
					}
					
					currentIndex = nPod;
					rootIndex = nOpr;
					
					cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);					
					cbfMainGrid.expandToLevel((Object)cbf_PodItem.getData(), 1);						
					IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (rootIndex+1);
					cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);
															
					beforeDM = (cbf_OprItem.getText(DM_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DM_Start)));
					nTotal_DM = (cbf_PodItem.getText(DM_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(DM_Start)));
					
					// Quantity from row column 4, added to the operator cell. A result of 0 leaves
					// the cell blank.
					int nTamp = beforeDM + (currentItem.getText(4).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(4)));
					cbf_OprItem.setText(DM_Start, nTamp == 0 ? "" : Integer.valueOf(nTamp)+"");

					nTotal_DM = nTotal_DM - beforeDM + (cbf_OprItem.getText(DM_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(DM_Start)));
					cbf_PodItem.setText((DM_Start), nTotal_DM == 0 ? "":Integer.valueOf(nTotal_DM)+"");
																
					nCnt++;

	    			}catch(Exception e){
	    				log.error(e);
	    				MessageHandler.openMessage(window, "CBF - Damage", "Create new CBF or load CBF.", "WARN");						
		    			gridTableViewer_dm.getGrid().setSelection(nCnt);		    			
	    				return false;
	    			}

	        }
	    	
			break;	
			
		// Hanger writes column 38 and, like damage, reads its quantity from row column 4.
		case 6: //Hanger-------------------------------------------------------------
	    	int nTotal_HG = 0; 
	    	int beforeHG = 0;
	    	
	    	em = hashtable.keys();
	        while(em.hasMoreElements())
	        {
	    		currentItem	= (GridItem) hashtable.get(em.nextElement());    	    		
	        	try{
	        		nPod = aPod.indexOf(currentItem.getText(0));
	        		nOpr = aOperator.indexOf(currentItem.getText(1));		        
	        		    
	        		if(nOpr == -1)
	        			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText( 1)));
	        		
	        		if(nPod == -1 || nOpr == -1){
	        			MessageHandler.openMessage(window, "CBF - Hanger", "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"]"+ "POD/OPR does not exist.", "WARN");
						gridTableViewer_hg.getGrid().setSelection(nCnt);		        			
		    			continue;
	        		}
	    					
					if(nCnt == 0){
						// Only column 38 goes to SpecialCargoReset before the first resolvable
						// hanger row.
						SpecialCargoReset(cbfMainGrid, HG_Start, HG_End);
						currentIndex = nPod;
						rootIndex = nOpr;
					}
					
					currentIndex = nPod;
					rootIndex = nOpr;
					
					cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);					
					cbfMainGrid.expandToLevel((Object)cbf_PodItem.getData(), 1);						
					IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (rootIndex+1);
					cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);
										
					beforeHG = (cbf_OprItem.getText(HG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(HG_Start)));
					nTotal_HG = (cbf_PodItem.getText(HG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(HG_Start)));
					
					int nTamp = beforeHG + (currentItem.getText(4).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(4)));
					cbf_OprItem.setText(HG_Start, nTamp == 0 ? "" : Integer.valueOf(nTamp)+"");

					nTotal_HG = nTotal_HG - beforeHG + (cbf_OprItem.getText(HG_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(HG_Start)));
					cbf_PodItem.setText((HG_Start), nTotal_HG == 0 ? "":Integer.valueOf(nTotal_HG)+"");
					nCnt++;

	    			}catch(Exception e){
	    				log.error(e);
	    				MessageHandler.openMessage(window, "CBF - Hanger", "Create new CBF or load CBF.", "WARN");						
		    			gridTableViewer_hg.getGrid().setSelection(nCnt);		    			
	    				return false;
	    			}

	        }
	    	
			break;	
			
		// For H/I, the quantity comes from row column 5. Its column, 39, is the last of the 1 to 39
		// range used for the grand totals.
		case 7: //HI-------------------------------------------------------------
	    	int nTotal_HI = 0; 
	    	int beforeHI = 0;
	    	
	    	em = hashtable.keys();
	        while(em.hasMoreElements())
	        {
	    		currentItem	= (GridItem) hashtable.get(em.nextElement());	    	    		
	        	try{	        		
	        		nPod = aPod.indexOf(currentItem.getText(0));
	        		nOpr = aOperator.indexOf(currentItem.getText(1));	        
	        		    
	        		//History Case : when '' 
	        		if(nOpr == -1)
	        			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText( 1)));
	        		
	        		if(nPod == -1 || nOpr == -1){
		        		MessageHandler.openMessage(window, "CBF - H/I", "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"]"+ "POD/OPR does not exist.", "WARN");						
						gridTableViewer_hi.getGrid().setSelection(nCnt);
		    			continue;
	        		}
	    					
					if(nCnt == 0){
						// Only column 39 goes to SpecialCargoReset before the first resolvable H/I
						// row.
						SpecialCargoReset(cbfMainGrid, HI_Start, HI_End);
						currentIndex = nPod;
						rootIndex = nOpr;
					}
					
					currentIndex = nPod;
					rootIndex = nOpr;
					
					cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);					
					cbfMainGrid.expandToLevel((Object)cbf_PodItem.getData(), 1);						
					IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (rootIndex+1);
					cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);
										
					beforeHI = (cbf_OprItem.getText(HI_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(HI_Start)));
					nTotal_HI = (cbf_PodItem.getText(HI_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_PodItem.getText(HI_Start)));
					
					int nTamp = beforeHI + (currentItem.getText(5).trim().length() == 0 ? 0 : Integer.valueOf(currentItem.getText(5)));
					cbf_OprItem.setText(HI_Start, nTamp == 0 ? "" : Integer.valueOf(nTamp)+"");

					// The same before-and-after rule keeps the POD cell in column 39 moving by
					// exactly the quantity added to the operator.
					nTotal_HI = nTotal_HI - beforeHI + (cbf_OprItem.getText(HI_Start).trim().length() == 0 ? 0 : Integer.valueOf(cbf_OprItem.getText(HI_Start)));
					cbf_PodItem.setText((HI_Start), nTotal_HI == 0 ? "":Integer.valueOf(nTotal_HI)+"");
					nCnt++;

	    			}catch(Exception e){
	    				log.error(e);
	    				MessageHandler.openMessage(window, "CBF - H/I", "Create new CBF or load CBF.", "WARN");						
		    			gridTableViewer_hi.getGrid().setSelection(nCnt);
	    				return false;
	    			}

	        }
	    	
			break;			
	    }          
					
		// Root rows are the PODs followed by the total row. nSumCnt is the index of that last root
		// row, which receives the sums, and it also counts the POD rows.
		GridItem[] rootItem = cbfMainGrid.getGrid().getRootItems();
		GridItem childItem = null;
		int nSumCnt = rootItem.length - 1;
		int nRootIndex = 0;

		// The capacity is only a hint. The loop below fills 39 entries, and entry z-1 holds column
		// z.
		ArrayList<Integer> aSum = new ArrayList<Integer>(37);
		// One flag per root row, POD rows first and the total row last. It records whether each
		// row was expanded before the loops below expand every POD row. The capacity is only a
		// hint.
		ArrayList<Boolean> aState = new ArrayList<Boolean>(10);
		
							
		// Only columns 1 to 39 are cleared and totalled, here and in every loop below. HI_Start is
		// column 39, the last in this range.
		for (int x=1; x<=HI_End; x++) {
			//Total Item All Reset
			rootItem[nSumCnt].setText(x, "");
			// Since x starts at 1, add(x-1, 0) appends in order and leaves one zero per summed
			// column.
			aSum.add(x-1, 0);
		}
		
		// New value of one total cell while the POD rows are folded in one at a time.
		int TotalSum = 0;
		// Each POD root row is added into the cleared total row column by column. Afterwards each
		// total cell holds that column's sum over all POD rows. For example, POD cells of 12 and 5
		// in column 14 leave 17. Column 0 is never summed.
		for(int x=0; x < nSumCnt; x++){			
			
			for (int y=1; y<=HI_End; y++) {
				
				// Blank cells read as 0 on both sides. A non-numeric cell throws here, where no
				// try block catches it.
				TotalSum	= Integer.valueOf((rootItem[nSumCnt].getText(y).trim().length() == 0 ? "0" : rootItem[nSumCnt].getText(y)))
					+ Integer.valueOf((rootItem[x].getText(y).trim().length() == 0 ? "0" : rootItem[x].getText(y)));
						
				// A total of 0 is written blank, like the per-type cells.
				rootItem[nSumCnt].setText(y, (TotalSum == 0 ? "":TotalSum+""));				
			}
						  	
			//Before Expand State
			aState.add(x, cbfMainGrid.getExpandedState(rootItem[x].getData()));      	    			
		}		
		
		//Total Expand State
		aState.add(nSumCnt, cbfMainGrid.getExpandedState(rootItem[nSumCnt].getData()));
		
		//Per-operator totals under the Total row
		for(int x=0; x < aOperator.size(); x++){			
			//Initialize All Data for Calculate
			for (int y=1; y<=HI_End; y++) {		             		
				// aSum is reused for every operator, so it is zeroed before that operator's rows
				// are summed.
				aSum.set(y-1, 0);
			}
			
			//Operator Total Calculate
			for(int y=0; y < nSumCnt; y++){

				// Each POD row is expanded again so its operator rows exist. The child at offset
				// x+1 is operator x, as in the per-row step.
				cbfMainGrid.expandToLevel((Object)rootItem[y].getData(), 1);
				nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(rootItem[y]);
				childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x+1));
				
				for (int z=1; z<=HI_End; z++) {
					// aSum entry z-1 gathers column z of operator x across all POD rows. For
					// example, operator rows showing 5 and 2 in column 14 under two PODs give 7.
					aSum.set(z-1, (aSum.get(z-1) + Integer.valueOf(childItem.getText(z).trim().length() == 0 ? "0" : childItem.getText(z))));					
				}
										
			}
			
			// The per-operator sums go to the total row's own children, with operator x at offset
			// x+1 below it.
			nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(rootItem[nSumCnt]);			
			// The item count check skips the write when the grid has no row at that offset. An
			// operator without a matching row under the total row is left unwritten.
			if(cbfMainGrid.getGrid().getItemCount() > (nRootIndex + (x+1))){
				childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x+1));
				for (int z=1; z<=HI_End; z++) {					
					childItem.setText(z, (aSum.get(z-1) == 0 ? "":aSum.get(z-1)+""));
				}					
			}	
		}
		
		//Re-View Expand State
		for(int x=0; x < rootItem.length; x++){
			// Puts each root row back into the expanded or collapsed state saved before the totals
			// were computed, undoing the expansions made while locating operator rows.
			if(aState.get(x))  cbfMainGrid.expandToLevel((Object)rootItem[x].getData(), 1);
			else 			   cbfMainGrid.collapseToLevel((Object)rootItem[x].getData(), 1);
		}
	  	// Success is returned only after the per-type pass and both total passes finish. Every
	  	// early return inside the cases returns false.
	  	return true;
	}
	
}
