package com.evratia.client.cbf.ui.view;
import com.evratia.client.widget.common.message.MessageHandler;
import java.util.Hashtable;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Holds one grid per special cargo type, with a matching duplicate-check map and sBeforeItem_
 * field for each. SpecialCargoSave's Index 0 to 7 picks the grid, map and field in the order the
 * fields are declared.
 */
public class SpecialCargoComposite extends Composite {
	
	/**
	 * Looked up once when the composite is built, so the duplicate dialogs always use the window
	 * that was active at that moment.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * These stay null until assigned from outside. SpecialCargoSave dereferences the grid for the
	 * requested Index without a null check, so that grid must be set before it is called.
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
	 * Read with Integer.valueOf only when an underflow message is built. Each one must hold a
	 * decimal integer by then, because the initial empty string makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	String sBeforeItem_rf 	= "";
	String sBeforeItem_dg 	= "";
	String sBeforeItem_ak 	= "";
	String sBeforeItem_bb 	= "";
	String sBeforeItem_bn 	= "";
	String sBeforeItem_dm 	= "";
	String sBeforeItem_hg 	= "";
	String sBeforeItem_hi 	= "";	
		
	/*REEFER */
	private Hashtable<String, GridItem> Special_CargoRF = new Hashtable<String, GridItem>();
	/*DANGER */
	private Hashtable<String, GridItem> Special_CargoDG = new Hashtable<String, GridItem>();
	/*AWKWARD */
	private Hashtable<String, GridItem> Special_CargoAK = new Hashtable<String, GridItem>();
	/*BREAKBULK */
	private Hashtable<String, GridItem> Special_CargoBB = new Hashtable<String, GridItem>();
	/*BULK */
	private Hashtable<String, GridItem> Special_CargoBN = new Hashtable<String, GridItem>();
	/*DEMOUNTABLE */
	private Hashtable<String, GridItem> Special_CargoDM = new Hashtable<String, GridItem>();	
	/*HAZARDOUS */
	private Hashtable<String, GridItem> Special_CargoHG = new Hashtable<String, GridItem>();
	/*HAZARDOUS_INBOND */
	private Hashtable<String, GridItem> Special_CargoHI = new Hashtable<String, GridItem>();

		
	/**
	 * Validates currentItem in the grid chosen by Index, rejects the save when any two grid rows
	 * share a key, and for some size codes checks the result of Sum_VolumeCheck. It returns true
	 * only after the success message, and every error path returns false. Line is zero-based and
	 * is shown to the user as Line+1.
	 */
	public boolean SpecialCargoSave(GridItem currentItem ,int Line , int Index ){
				
		GridItem[] items = null;
		int x;
		String sKey = "";

		
		// These hold the Sum_VolumeCheck result for the size code being saved. A negative result
		// always rejects the row.
		int nTotal_20 = 0; 
		int nTotal_40 = 0;
		int nTotal_HC = 0; 
		int nTotal_45 = 0;
			
		// Any Index outside 0 to 7 matches no case and ends in the final return false, with no
		// message.
		switch (Index ){
			case 0 :  // reefer
 			
				// Cleared on entry, so no keys carry over from an earlier call and duplicates are
				// found only among the current grid rows.
				Special_CargoRF.clear();					
				
				items = gridTableViewer_rf.getGrid().getItems(); //items변수에 gridTableViewer_rf의 Items를 넣음

				// An empty grid skips every check and ends in the final return false, with no
				// message shown.
				if (items.length != 0){
					
					// Reefer rows need non-blank columns 0, 2 and 3 and no image in column 1.
					// Otherwise the user gets the "Create new CBF or load CBF." message.
					if (currentItem.getText(0).trim().length()!= 0 && currentItem.getImage(1) == null
							&& currentItem.getText(2).trim().length()!= 0 
							&& currentItem.getText(3).trim().length()!= 0 ){
						
						sKey = "";
						// Rows are scanned top-down and the first row with a given key goes into
						// the map. A later identical row is the one reported and offered for
						// deletion.
						for (x = 0 ; x < items.length ; x ++){
							// The key joins columns 0 to 4 with "_". Rows count as duplicates only
							// when all five texts match exactly, including surrounding spaces.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4); //sKey 변수에 items[x]String 값들을 선언해주어 중복검사를 하기위한 키값을 만들어줌

							if (Special_CargoRF.containsKey(sKey)){ //kay값이 Item에 존재하면
								
								// x+1 turns the zero-based loop index into the one-based line the
								// user sees.
								ErrorMSG(0, "Line : " + (x+1) +" - [" + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );	// 오류 메시지를 표시하고	
								// Both answers end the save with false. Only a confirmed answer
								// disposes the duplicate row.
								if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
									// This skips a row that is already disposed. The return right
									// after keeps the now-stale items array from being used again.
									if (!items[x].isDisposed()) {
										items[x].dispose();
										Special_CargoRF.remove(sKey);	
									}
									return false;
								}else{
									return false;
								}  								
							} else {
								
								Special_CargoRF.put(sKey, items[x]);	
							} 
							
						}
						// REEFER

						Special_CargoRF.clear();

						if (Special_CargoRF.containsKey(sKey)){
							
						} else {
							
							// For reefer the size code is read from column 2. Code "2" is checked
							// as 20' and "H" as H/C; any other code skips the volume check and the
							// row is still accepted.
							if ("2".equals(currentItem.getText(2))){
								// A result of -999999 gets the "can't be calculated" text with
								// columns 0 and 1. Any other negative result is reported as an
								// underflow with a remaining value.
								nTotal_20 = Sum_VolumeCheck(Line, currentItem , 0);
								if (nTotal_20 < 0){													 
									if (nTotal_20==-999999){
										ErrorMSG(0, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
									}else{
										// Remaining = input (column 4) + underflow -
										// sBeforeItem_rf. For example, input 30, underflow -5 and
										// before 10 give 15. Integer.valueOf throws if column 4 is
										// not an integer.
										ErrorMSG(0, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_rf).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_20);							
									}
									return false;
								}else{																 
									// ok
								}
							} else if ("H".equals(currentItem.getText(2))){
								nTotal_HC  = Sum_VolumeCheck(Line, currentItem,  0);
								if (nTotal_HC  < 0){													 
									if (nTotal_HC ==-999999){
										ErrorMSG(0, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(0, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_rf).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_HC );							
									}
									return false;
								}else{																 
									// ok
								}
							}
							
							// When the save succeeds, the map ends up holding only the current
							// row's key, since the scan entries were cleared above.
							Special_CargoRF.put(sKey, currentItem);	

						}
						
						// This is the only path in the reefer case that returns true.
						Message(0, "It was added successfully.");
						return true;	
						
					}else{
						
						ErrorMSG(0, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
						return false;
					}															
				}														
				 
      		// Reached only when the reefer grid is empty.
      		break; 			
			// Danger rows need non-blank columns 0 and 2 to 5 and no image in column 1.
			case 1: // danger
					
				Special_CargoDG.clear();					
				
				items = gridTableViewer_dg.getGrid().getItems();					
				if (items.length != 0){
					
					if (currentItem.getText(0).trim().length()!= 0 && currentItem.getImage(1) == null
							&& currentItem.getText(2).trim().length()!= 0 
							&& currentItem.getText(3).trim().length()!= 0 
							&& currentItem.getText(4).trim().length()!= 0 
							&& currentItem.getText(5).trim().length()!= 0 
							){
						
						sKey = "";
						for (x = 0 ; x < items.length ; x ++){
							
							// The scan key covers columns 0 to 5 and also column 8.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_" + items[x].getText(8);
							
							if (Special_CargoDG.containsKey(sKey)){
								
								ErrorMSG(1, "Line : " + (x+1) +" - [ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
								if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
									if (!items[x].isDisposed()) {
										items[x].dispose();
										Special_CargoDG.remove(sKey);	
									}
									return false;
								}else{
									return false;
								}  

							} else {
								
								Special_CargoDG.put(sKey, items[x]);	
							} 
							
						}
						// DANGER

						Special_CargoDG.clear();

						// The current row's key covers columns 0 to 5.
						sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3) + "_" + currentItem.getText(4) + "_" + currentItem.getText(5);
						if (Special_CargoDG.containsKey(sKey)){

						} else {
							// The size code is read from column 3. Codes "2", "4", "H" and "L" are
							// checked as 20', 40', H/C and 45'; any other code is accepted without
							// a volume check.
							if ("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem , 1);
								if (nTotal_20 < 0){													 
									if (nTotal_20==-999999){
										ErrorMSG(1, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
									}else{
										// For danger the input value is read from column 7, and
										// the remaining value subtracts sBeforeItem_dg.
										ErrorMSG(1, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(7)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_dg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(7) + ", " + "Underflow Value" + " : " + nTotal_20);							
									}
									return false;
								}else{																 
									// ok
								}
							}  else if ("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem,  1);
								if (nTotal_40 < 0){													 
									if (nTotal_40==-999999){
										ErrorMSG(1, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(1, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(7)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_dg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(7) + ", " + "Underflow Value" + " : " + nTotal_40 );							
									}
									return false;
								}else{																 
									// ok
								}
							}  else if ("H".equals(currentItem.getText(3))){
								nTotal_HC  = Sum_VolumeCheck(Line, currentItem,  1);
								if (nTotal_HC  < 0){													 
									if (nTotal_HC ==-999999){
										ErrorMSG(1, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(1, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(7)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_dg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(7) + ", " + "Underflow Value" + " : " + nTotal_HC );							
									}
									return false;
								}else{																 
									// ok
								}
							}  else if ("L".equals(currentItem.getText(3))){
								nTotal_45  = Sum_VolumeCheck(Line, currentItem,  1);
								if (nTotal_45  < 0){													 
									if (nTotal_45 ==-999999){
										ErrorMSG(1, "Line : " + (Line+1) +"[45']" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(1, "Line : " + (Line+1) +"[45']" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(7)).intValue() + nTotal_45 ) - Integer.valueOf(sBeforeItem_dg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(7) + ", " + "Underflow Value" + " : " + nTotal_45 );							
									}
									return false;
								}else{																 
									// ok
								}
							}
							
							Special_CargoDG.put(sKey, currentItem);	

						}
						
						Message(1, "It was added successfully.");
						// This is the only path in the danger case that returns true.
						return true;	//True를 반환함
						
					}else{
						
						ErrorMSG(1, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
						return false;
					}															
				}
				
	      		break;			
			// Awkward rows need non-blank columns 0 and 2 to 8 and no image in column 1.
			case 2:	// awkward
			
				Special_CargoAK.clear();					
				
				items = gridTableViewer_ak.getGrid().getItems();					
				if (items.length != 0){
					
					if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
							&& currentItem.getText(2) .trim().length()!= 0 
							&& currentItem.getText(3) .trim().length()!= 0 
							&& currentItem.getText(4) .trim().length()!= 0 
							&& currentItem.getText(5) .trim().length()!= 0
							&& currentItem.getText(6) .trim().length()!= 0
							&& currentItem.getText(7) .trim().length()!= 0
							&& currentItem.getText(8) .trim().length()!= 0
							){
						
						sKey = "";
						for (x = 0 ; x < items.length ; x ++){
							
							// The key covers columns 0 to 8, so every required column plus column
							// 1 must match for rows to count as duplicates.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7) + "_" + items[x].getText(8);
							
							if (Special_CargoAK.containsKey(sKey)){					
								
								ErrorMSG(2, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );

								if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
									
									if (!items[x].isDisposed()) {
										items[x].dispose();
										Special_CargoAK.remove(sKey);	
									}
									return false;
								}else{
									return false;
								}  								
							} else {
								
								Special_CargoAK.put(sKey, items[x]);	
							} 
							
						}
						// AWKWARD  

						Special_CargoAK.clear();

						sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3) + "_" + currentItem.getText(4) + "_" + currentItem.getText(5) + "_" + currentItem.getText(6) + "_" + currentItem.getText(7) + "_" + currentItem.getText(8);
						if (Special_CargoAK.containsKey(sKey)){
							
						} else {
							
							// Codes "2", "4" and "H" in column 3 are volume-checked. "L" and any
							// other code are accepted without a check.
							if ("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem , 2);
								if (nTotal_20 < 0){													 
									if (nTotal_20==-999999){
										ErrorMSG(2, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));
									}else{
										// For awkward the input value is read from column 4, and
										// the remaining value subtracts sBeforeItem_ak.
										ErrorMSG(2, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_ak).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_20);
									}
									return false;
								}else{																 
									// ok
								}
							} else if ("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 2);
								if (nTotal_40 < 0){													 
									if (nTotal_40==-999999){
										ErrorMSG(2, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(2, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_ak).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_40 );							
									}
									return false;
								}else{																 
									// ok
								}
							} else if ("H".equals(currentItem.getText(3))){
								nTotal_HC  = Sum_VolumeCheck(Line, currentItem, 2);
								if (nTotal_HC  < 0){													 
									if (nTotal_HC ==-999999){
										ErrorMSG(2, "Line : " + (Line+1) +" - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(2, "Line : " + (Line+1) +" - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_ak).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_HC );							
									}
									return false;
								}else{																 
									// ok
								}
							}
							 
							Special_CargoAK.put(sKey, currentItem);	

						}
						
						Message(2, "It was added successfully.");
						return true;	
								
					}else{
						
						ErrorMSG(2, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
						return false;
					}															
				}	 
					
				break;
			
				// Breakbulk rows need non-blank columns 0, 2, 3 and 5 to 9 and no image in column
				// 1. Column 4 is neither required nor part of the key.
				case 3: // BREAKBULK  bb
					
					Special_CargoBB.clear();	
					
					items = gridTableViewer_bb.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null 
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 								
								&& currentItem.getText(5) .trim().length()!= 0								
								&& currentItem.getText(6) .trim().length()!= 0								
								&& currentItem.getText(7) .trim().length()!= 0								
								&& currentItem.getText(8) .trim().length()!= 0
								&& currentItem.getText(9) .trim().length()!= 0
								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								// The key covers columns 0 to 3 and 5 to 9, so two rows that
								// differ only in column 4 count as duplicates.
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7)+ "_" + items[x].getText(8)+ "_" + items[x].getText(9);
								
								if (Special_CargoBB.containsKey(sKey)){
									
									ErrorMSG(3, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoBB.remove(sKey);	
										}
										return false;

									}else{
										return false;
									}  
	
								} else {
									
									Special_CargoBB.put(sKey, items[x]);	
								} 
								
							}
							// BREAKBULK

							Special_CargoBB.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3) + "_" + currentItem.getText(5) + "_" + currentItem.getText(6) + "_" + currentItem.getText(7)+ "_" + currentItem.getText(8)+ "_" + currentItem.getText(9);
							//double check								
							if (Special_CargoBB.containsKey(sKey)){
															
							} else {
								
								// Only codes "2" and "4" in column 3 are volume-checked. Any other
								// code is accepted without a check.
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 3);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(3, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For breakbulk the input value is read from column
											// 10, and the remaining value subtracts
											// sBeforeItem_bb.
											ErrorMSG(3, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(10)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_bb).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(10) + ", " + "Underflow Value" + " : " + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 3);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(3, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(3, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(10)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_bb).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(10) + ", " + "Underflow Value" + " : " + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoBB.put(sKey, currentItem);	

							}
							
							
							Message(3, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(3, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}
					
								
				break;
				
				// Bulk rows need non-blank columns 0, 2 and 3 and no image in column 1.
				case 4:	 // BULK bn

					Special_CargoBN.clear();	
					
					items = gridTableViewer_bn.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 								

								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								// The key covers columns 0 to 3 only, so rows that differ in later
								// columns still count as duplicates.
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3);
								if (Special_CargoBN.containsKey(sKey)){									
								
									ErrorMSG(4, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
									
									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoBN.remove(sKey);	
										}
										return false;
									}else{										
										return false;
									}  

								} else {
									
									Special_CargoBN.put(sKey, items[x]);	
								} 
							}
							// BULK

							Special_CargoBN.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3);
							
							if (Special_CargoBN.containsKey(sKey)){
														
							} else {
								
								// Only codes "2" and "4" in column 3 are volume-checked.
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 4);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(4, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For bulk the input value is read from column 5, and
											// the remaining value subtracts sBeforeItem_bn.
											ErrorMSG(4, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_bn).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + " : " + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 4);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(4, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(4, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_bn).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + " : " + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoBN.put(sKey, currentItem);	

							}
							
							
							Message(4, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(4, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}					

				break;
				
				// Demountable rows need non-blank columns 0, 2 and 3 and no image in column 1. The
				// key covers columns 0 to 3.
				case 5: // DEMOUNTABLE
					
					Special_CargoDM.clear();	
					
					items = gridTableViewer_dm.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 								
								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3);
								if (Special_CargoDM.containsKey(sKey)){
									
									ErrorMSG(5, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
									
									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoDM.remove(sKey);	
										}
										return false;
									}else{
										return false;
									}  
	
								} else {
									
									Special_CargoDM.put(sKey, items[x]);	
								} 
							}
							// DEMOUNTABLE

							Special_CargoDM.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3);
							//double check								
							if (Special_CargoDM.containsKey(sKey)){
																
							} else {
								
								// Codes "2", "4", "H" and "L" in column 3 are volume-checked. Any
								// other code is accepted without a check.
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 5);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(5, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For demountable the input value is read from column
											// 4, and the remaining value subtracts sBeforeItem_dm.
											ErrorMSG(5, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_dm).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 5);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(5, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(5, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_dm).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("H".equals(currentItem.getText(3))){
									nTotal_HC  = Sum_VolumeCheck(Line, currentItem, 5);
									if (nTotal_HC  < 0){													 
										if (nTotal_HC ==-999999){
											ErrorMSG(5, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(5, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_dm).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_HC );							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("L".equals(currentItem.getText(3))){
									nTotal_45  = Sum_VolumeCheck(Line, currentItem, 5);
									if (nTotal_45  < 0){													 
										if (nTotal_45 ==-999999){
											ErrorMSG(5, "Line : " + (Line+1) +" - [45'] " + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(5, "Line : " + (Line+1) +" - [45']" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_45 ) - Integer.valueOf(sBeforeItem_dm).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_45 );							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoDM.put(sKey, currentItem);	

							}
							
							
							Message(5, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(5, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}					

				break;
				
				// Hazardous rows follow the demountable rules: required columns 0, 2 and 3, key
				// columns 0 to 3, and codes 2, 4, H and L.
				case 6: // HAZARDOUS
				
					Special_CargoHG.clear();	
					
					items = gridTableViewer_hg.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 								
								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3);
								if (Special_CargoHG.containsKey(sKey)){
									
									ErrorMSG(6, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );

									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoHG.remove(sKey);	
										}
										return false;
									}else{
										return false;
									}  
	
								} else {
									
									Special_CargoHG.put(sKey, items[x]);	
								} 
							}
							// HAZARDOUS

							Special_CargoHG.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3);
							//double check
							if (Special_CargoHG.containsKey(sKey)){
																
							} else {
								
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 6);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(6, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For hazardous the input value is read from column 4,
											// and the remaining value subtracts sBeforeItem_hg.
											ErrorMSG(6, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_hg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 6);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(6, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(6, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_hg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("H".equals(currentItem.getText(3))){
									nTotal_HC  = Sum_VolumeCheck(Line, currentItem, 6);
									if (nTotal_HC  < 0){													 
										if (nTotal_HC ==-999999){
											ErrorMSG(6, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(6, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_hg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_HC );							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("L".equals(currentItem.getText(3))){
									nTotal_45  = Sum_VolumeCheck(Line, currentItem, 6);
									if (nTotal_45  < 0){													 
										if (nTotal_45 ==-999999){
											ErrorMSG(6, "Line : " + (Line+1) +" - " + "[45']" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(6, "Line : " + (Line+1) +" - " + "[45']" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_45 ) - Integer.valueOf(sBeforeItem_hg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_45 );							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoHG.put(sKey, currentItem);	

							}
							
							
							Message(6, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(6, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}					
				
				break;
				
				// Hazardous in-bond rows need non-blank columns 0, 2, 3 and 4 and no image in
				// column 1. The key covers columns 0 to 4.
				case 7: // HAZARDOUS_INBOND
					
					Special_CargoHI.clear();	
					
					items = gridTableViewer_hi.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 		
								&& currentItem.getText(4) .trim().length()!= 0 		
								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4);
								if (Special_CargoHI.containsKey(sKey)){
									
									ErrorMSG(7, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoHI.remove(sKey);	
										}
										return false;
									}else{
										return false;
									}  

								} else {
									
									Special_CargoHI.put(sKey, items[x]);	
								} 
							}
							// HAZARDOUS_INBOND

							Special_CargoHI.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3) + "_" + currentItem.getText(4);
							if (Special_CargoHI.containsKey(sKey)){
								
							} else {
								
								// Codes "2", "4", "H" and "L" in column 3 are volume-checked. Any
								// other code is accepted without a check.
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 7);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(7, "Line" + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For hazardous in-bond the input value is read from
											// column 5, and the remaining value subtracts
											// sBeforeItem_hi.
											ErrorMSG(7, "Line" + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_hi).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 7);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(7, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(7, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_hi).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("H".equals(currentItem.getText(3))){
									nTotal_HC  = Sum_VolumeCheck(Line, currentItem, 7);
									if (nTotal_HC  < 0){													 
										if (nTotal_HC ==-999999){
											ErrorMSG(7, "Line : " + (Line+1) +" - " +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(7, "Line : " + (Line+1) +" - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_hi).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + " : " + nTotal_HC );							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("L".equals(currentItem.getText(3))){
									nTotal_45  = Sum_VolumeCheck(Line, currentItem, 7);
									if (nTotal_45  < 0){													 
										if (nTotal_45 ==-999999){
											ErrorMSG(7, "Line : " + (Line+1) +" - " + "[45']" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(7, "Line : " + (Line+1) +" - " + "[45']" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_45 ) - Integer.valueOf(sBeforeItem_hi).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + " : " + nTotal_45 );							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoHI.put(sKey, currentItem);	

							}
							
							
							Message(7, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(7, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}	
					
				break;

		}
		
		// Reached when the selected grid is empty or Index is outside 0 to 7.
		return false; //false를 반환함
	}
	

 
}
