/*
 * Validates and accepts one edited row in one of eight special-cargo grids, picked by an index
 * from 0 to 7 in the order rf, dg, ak, bb, bn, dm, hg, hi. For the chosen grid, SpecialCargoSave
 * checks that the row's required cells are filled. It then walks every grid row, joining selected
 * cell texts with underscores into a key, and stops at the first key seen twice, offering to
 * dispose that repeated row. With no repeat, a per-type total from Sum_VolumeCheck must not be
 * negative before a success message is shown and true returned. Each grid has its own Hashtable,
 * cleared and refilled within a call as a scratch set of keys, and its own sBeforeItem text read
 * when an underflow message is built.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.widget.common.message.MessageHandler;
import java.util.Hashtable;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the eight grid viewers as public fields for callers to assign. The constructor only passes
 * parent and style on to Composite and builds no widgets, so the viewers must be set before
 * SpecialCargoSave is called.
 */
public class SpecialCargoComposite extends Composite {

	/**
	 * Captured once, when the composite is created, from whatever workbench window is active at
	 * that moment. It is the parent passed to the duplicate-row confirmation dialog. PlatformUI
	 * gives null here when there is no active window, as on a non-UI thread.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	/**
	 * Viewers for the eight grids, all starting null. SpecialCargoSave reads index 0 from rf, 1
	 * from dg, 2 from ak, 3 from bb, 4 from bn, 5 from dm, 6 from hg and 7 from hi. Calling it for
	 * a grid whose field is still null throws NullPointerException at getGrid().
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
	 * One key table per grid, keyed by underscore-joined cell texts. Each case clears its table on
	 * entry and again after the duplicate scan, so after a successful call the table holds a
	 * single entry mapped to currentItem, and nothing is carried into the next call.
	 */
	private Hashtable<String, GridItem> Special_CargoRF = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoDG = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoAK = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoBB = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoBN = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoDM = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoHG = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoHI = new Hashtable<String, GridItem>();

	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}


		/**
		 * Returns true only when the row passes the required-cell check, the grid has no repeated
		 * key, and Sum_VolumeCheck gives a non-negative total for a type code the grid checks.
		 * Line is the row's zero-based position: it is shown as Line+1 in messages and passed on
		 * to Sum_VolumeCheck. Index picks the grid and is also the first argument to ErrorMSG and
		 * Message.
		 */
		public boolean SpecialCargoSave( GridItem currentItem, int Line, int Index )
		{
			 GridItem[] items = null;

			 // Every case runs the same steps: clear the table, load the rows, validate
			 // currentItem, scan for repeats, clear again, check the total, store the key, report
			 // success. The cases differ in which cells are required, which cells form the key,
			 // which cell holds the type code, which codes are checked and which cell holds the
			 // input value.
			 switch( Index ){
			 	//RF
				case 0:
					// Cleared first so that keys left over from an earlier call cannot be mistaken
					// for repeats in this scan.
					Special_CargoRF.clear();
					// getItems returns every row of the grid as an array. When it is empty, the
					// case skips everything and falls to break, and the method returns false
					// without showing any message.
					items = gridTableViewer_rf.getGrid().getItems();

					if(  items.length != 0 ){
						String sKey = "";
						int nTotal_20 = 0;
						int nTotal_HC = 0;

						// RF requires non-blank text in cells 0, 2 and 3 and no image in cell 1.
						// Because of trim, a cell holding only spaces counts as blank.
						if( currentItem.getText(0).trim().length() == 0 || currentItem.getImage(1) != null ||
								currentItem.getText(2).trim().length() == 0 || currentItem.getText(3).trim().length() == 0 ){
							// The line shown is 1-based: a Line argument of 4 prints as "Line :
							// 5".
							ErrorMSG( 0, String.format("Line : %s", Line+1) + " - " + "Create new CBF or load CBF." );
							return false;
						}

			            // RF keys join cells 0 to 4 with underscores, so a row reading A, B, 2, X,
			            // 10 gives A_B_2_X_10. The first row with a given key is stored, and any
			            // later row with the same key is the one reported and offered for
			            // deletion.
			            for(int x = 0 ; x < items.length ; x++) {
			            	sKey = items[x].getText(0) + "_" +
			            	   	   items[x].getText(1) + "_" +
			                       items[x].getText(2) + "_" +
			                       items[x].getText(3) + "_" +
			                       items[x].getText(4);
			            	// Reject duplicated rows, optionally deleting the duplicate
			            	if(Special_CargoRF.containsKey(sKey)){
			            		// x+1 is the 1-based position of the later copy. For example, rows
			            		// at indexes 1 and 3 that share a key report "Line : 4".
			            		ErrorMSG( 0, String.format("Line : %s", x+1) + " - [" + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
			                    // Only a true result from the dialog disposes the row. Whatever
			                    // the answer, the call returns false, so each call handles just
			                    // the first repeat found, and the user must save again to reach
			                    // the next one.
			                    if(MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")) {
			                        if(!items[x].isDisposed()){
			                            items[x].dispose();
			                            Special_CargoRF.remove( sKey ) ;
			                        }
			                    }
			                    return false;
			            	}
			            	// A repeated key never reaches this put, because the branch above has
			            	// already returned.
			            	Special_CargoRF.put(sKey, items[x]);
			            }

						// The table is emptied again, so the containsKey test just below always
						// passes. The table ends holding only the entry added after the total
						// check.
						Special_CargoRF.clear();
						// In this case sKey is not rebuilt from currentItem, so it still holds the
						// key of the grid's last row. That key is the one stored on success.
						if( !Special_CargoRF.containsKey(sKey) ){
						 	// RF reads the type code from cell 2 and checks only codes 2 and H.
						 	// Any other code skips the total check and goes straight to success.
						 	if("2".equals(currentItem.getText(2))){
								// Sum_VolumeCheck receives the line, the row and grid index 0. A
								// negative result stops the save, and -999999 is matched on its
								// own, giving a shorter message.
								nTotal_20 = Sum_VolumeCheck(Line, currentItem, 0);
								if(nTotal_20 < 0){
									if(nTotal_20 == -999999){
										// This message names cells 0 and 1 of the row instead of
										// giving figures.
										ErrorMSG( 0, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// Remaining is cell 4's input plus the negative total
										// minus sBeforeItem_rf, each text parsed with
										// Integer.valueOf. Input 30, total -5 and a before value
										// of 20 print Remaining : 5 and Underflow Value : -5. Text
										// that is not a whole number makes Integer.valueOf throw
										// NumberFormatException.
										ErrorMSG( 0, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_20 - Integer.valueOf( sBeforeItem_rf ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_20)));
									}
									return false;
								}
							}else if("H".equals(currentItem.getText(2))){
								// Code H runs the same check as code 2, labelled H/C. Its messages
								// lack the " - " that follows the line number in the 20' messages.
								nTotal_HC = Sum_VolumeCheck(Line, currentItem, 0);
								if(nTotal_HC < 0){
									if(nTotal_HC == -999999){
										ErrorMSG( 0, String.format("Line : %s", Line+1) + "[" + "H/C" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 0, String.format("Line : %s", Line+1) + "[" + "H/C" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_HC - Integer.valueOf( sBeforeItem_rf ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_HC)));
									}
									return false;
								}
							}

							// Reached when the total is non-negative or when the row's type code
							// is not one this grid checks.
							Special_CargoRF.put(sKey, currentItem);
						}

			            // Both Message and ErrorMSG get the grid index as their first argument,
			            // here 0.
			            Message( 0, "It was added successfully." );
			            return true;

					}
					// Reached only when the RF grid has no rows. The break leads to the final
					// return false.
					break;
				//DG
				case 1:
					Special_CargoDG.clear();
					// The DG grid is read from gridTableViewer_dg.
					items = gridTableViewer_dg.getGrid().getItems();

					if(  items.length != 0 ){
						String sKey = "";
						int nTotal_20 = 0;
						int nTotal_40 = 0;
						int nTotal_HC = 0;
						int nTotal_45 = 0;

						// DG requires non-blank text in cells 0, 2, 3, 4 and 5 and no image in
						// cell 1.
						if( currentItem.getText(0).trim().length() == 0 || currentItem.getImage(1) != null ||
								currentItem.getText(2).trim().length() == 0 || currentItem.getText(3).trim().length() == 0 ||
								currentItem.getText(4).trim().length() == 0 || currentItem.getText(5).trim().length() == 0 ){
							ErrorMSG( 1, String.format("Line : %s", Line+1) + " - " + "Create new CBF or load CBF." );
							return false;
						}

			            for(int x = 0 ; x < items.length ; x++) {
			            	// DG row keys join cells 0 to 5 and cell 8, skipping 6 and 7. Rows
			            	// equal in those seven cells count as repeats even when cells 6 or 7
			            	// differ.
			            	sKey = items[x].getText(0) + "_" +
			            	   	   items[x].getText(1) + "_" +
			                       items[x].getText(2) + "_" +
			                       items[x].getText(3) + "_" +
			                       items[x].getText(4) + "_" +
			                       items[x].getText(5) + "_" +
			                       items[x].getText(8);
			            	if(Special_CargoDG.containsKey(sKey)){
			            		// This message puts a space inside the opening bracket, unlike
			            		// RF's.
			            		ErrorMSG( 1, String.format("Line : %s", x+1) + " - [ " + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
			                    if(MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")) {
			                        if(!items[x].isDisposed()){
			                            items[x].dispose();
			                            Special_CargoDG.remove( sKey ) ;
			                        }
			                    }
			                    return false;
			            	}
			            	Special_CargoDG.put(sKey, items[x]);
			            }

						Special_CargoDG.clear();
						// The current row's key uses cells 0 to 5 only, without cell 8, so its
						// shape differs from the row keys built in the scan. Unlike RF, it is
						// rebuilt here from currentItem.
						sKey = currentItem.getText(0) + "_" +
				            	currentItem.getText(1) + "_" +
				                currentItem.getText(2) + "_" +
				                currentItem.getText(3) + "_" +
				                currentItem.getText(4) + "_" +
				                currentItem.getText(5);
						if( !Special_CargoDG.containsKey(sKey) ){
						 	// DG reads the type code from cell 3 and checks all four codes, 2, 4,
						 	// H and L, each calling Sum_VolumeCheck with index 1.
						 	if("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem, 1);
								if(nTotal_20 < 0){
									if(nTotal_20 == -999999){
										ErrorMSG( 1, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// For DG the input value is cell 7 and the before value is
										// sBeforeItem_dg. Input 12, total -3 and before 10 print
										// Remaining : -1.
										ErrorMSG( 1, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(7) ) + nTotal_20 - Integer.valueOf( sBeforeItem_dg ))  + ", " +
												"Input Value" + " : " + currentItem.getText(7) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_20)));
									}
									return false;
								}
							}else if("4".equals(currentItem.getText(3))){
								// Code 4 is labelled 40' in its messages.
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 1);
								if(nTotal_40 < 0){
									if(nTotal_40 == -999999){
										ErrorMSG( 1, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 1, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(7) ) + nTotal_40 - Integer.valueOf( sBeforeItem_dg ))  + ", " +
												"Input Value" + " : " + currentItem.getText(7) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_40)));
									}
									return false;
								}
							}else if("H".equals(currentItem.getText(3))){
								nTotal_HC = Sum_VolumeCheck(Line, currentItem, 1);
								if(nTotal_HC < 0){
									if(nTotal_HC == -999999){
										ErrorMSG( 1, String.format("Line : %s", Line+1) + "[" + "H/C" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 1, String.format("Line : %s", Line+1) + "[" + "H/C" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(7) ) + nTotal_HC - Integer.valueOf( sBeforeItem_dg ))  + ", " +
												"Input Value" + " : " + currentItem.getText(7) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_HC)));
									}
									return false;
								}
							}else if("L".equals(currentItem.getText(3))){
								// Code L is labelled 45'. Its messages, like those for H, leave
								// out the " - " after the line number.
								nTotal_45 = Sum_VolumeCheck(Line, currentItem, 1);
								if(nTotal_45 < 0){
									if(nTotal_45 == -999999){
										ErrorMSG( 1, String.format("Line : %s", Line+1) + "[" + "45'" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 1, String.format("Line : %s", Line+1) + "[" + "45'" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(7) ) + nTotal_45 - Integer.valueOf( sBeforeItem_dg ))  + ", " +
												"Input Value" + " : " + currentItem.getText(7) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_45)));
									}
									return false;
								}
							}
							// Stores the current row under its own key, which is the only entry
							// left in the table after this call.
							Special_CargoDG.put(sKey, currentItem);
						}

			            Message( 1, "It was added successfully." );
			            return true;

					}
					// Reached only for an empty DG grid.
					break;
				//AK
				 case 2:
					Special_CargoAK.clear();
					items = gridTableViewer_ak.getGrid().getItems();

					if(  items.length != 0 ){
							String sKey = "";
							int nTotal_20 = 0;
							int nTotal_40 = 0;
							int nTotal_HC = 0;

							// AK requires every cell from 0 to 8 except cell 1 to be non-blank,
							// and cell 1 must have no image.
							if( currentItem.getText(0).trim().length() == 0 || currentItem.getImage(1) != null ||
									currentItem.getText(2).trim().length() == 0 || currentItem.getText(3).trim().length() == 0 ||
									currentItem.getText(4).trim().length() == 0 || currentItem.getText(5).trim().length() == 0 ||
									currentItem.getText(6).trim().length() == 0 || currentItem.getText(7).trim().length() == 0 ||
									currentItem.getText(8).trim().length() == 0 ){
								ErrorMSG( 2, String.format("Line : %s", Line+1) + " - " + "Create new CBF or load CBF." );
								return false;
							}

				            for(int x = 0 ; x < items.length ; x++) {
				            	// AK builds both the row keys and the current row's key from cells
				            	// 0 to 8, so the two kinds of key have the same shape.
				            	sKey = items[x].getText(0) + "_" +
				            	   	   items[x].getText(1) + "_" +
				                       items[x].getText(2) + "_" +
				                       items[x].getText(3) + "_" +
				                       items[x].getText(4) + "_" +
				                       items[x].getText(5) + "_" +
				                       items[x].getText(6) + "_" +
				                       items[x].getText(7) + "_" +
				                       items[x].getText(8);
				            	if(Special_CargoAK.containsKey(sKey)){
				            		// The reported line is the later row's position within the AK
				            		// grid, not the Line argument.
				            		ErrorMSG( 2, String.format("Line : %s", x+1) + " - " + "[ " + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
				                    if(MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")) {
				                        if(!items[x].isDisposed()){
				                            items[x].dispose();
				                            Special_CargoAK.remove( sKey ) ;
				                        }
				                    }
				                    return false;
				            	}
				            	Special_CargoAK.put(sKey, items[x]);
				            }

						Special_CargoAK.clear();
						sKey = currentItem.getText(0) + "_" +
				            	currentItem.getText(1) + "_" +
				                currentItem.getText(2) + "_" +
				                currentItem.getText(3) + "_" +
				                currentItem.getText(4) + "_" +
				                currentItem.getText(5) + "_" +
				                currentItem.getText(6) + "_" +
				                currentItem.getText(7) + "_" +
				                currentItem.getText(8);
						if( !Special_CargoAK.containsKey(sKey) ){
						 	// AK checks codes 2, 4 and H from cell 3. L is not checked here, so an
						 	// L row goes straight to success.
						 	if("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem, 2);
								if(nTotal_20 < 0){
									if(nTotal_20 == -999999){
										ErrorMSG( 2, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// AK takes its input value from cell 4 and its before
										// value from sBeforeItem_ak.
										ErrorMSG( 2, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_20 - Integer.valueOf( sBeforeItem_ak ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_20)));
									}
									return false;
								}
							}else if("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 2);
								if(nTotal_40 < 0){
									if(nTotal_40 == -999999){
										ErrorMSG( 2, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 2, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_40 - Integer.valueOf( sBeforeItem_ak ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_40)));
									}
									return false;
								}
							}else if("H".equals(currentItem.getText(3))){
								// AK's H/C messages keep the " - " separator after the line
								// number, as HI's do.
								nTotal_HC = Sum_VolumeCheck(Line, currentItem, 2);
								if(nTotal_HC < 0){
									if(nTotal_HC == -999999){
										ErrorMSG( 2, String.format("Line : %s", Line+1) + " - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 2, String.format("Line : %s", Line+1) + " - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_HC - Integer.valueOf( sBeforeItem_ak ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_HC)));
									}
									return false;
								}
							}
							// Stores the nine-cell key mapped to currentItem.
							Special_CargoAK.put(sKey, currentItem);
						}

			            Message( 2, "It was added successfully." );
			            return true;

					}
					break;
				//BB
				case 3:
					// BB starts by clearing its own table, Special_CargoBB.
					Special_CargoBB.clear();
					items = gridTableViewer_bb.getGrid().getItems();

					if(  items.length != 0 ){
						String sKey = "";
						int nTotal_20 = 0;
						int nTotal_40 = 0;

						// BB requires non-blank text in cells 0, 2, 3 and 5 to 9. Cell 4 is
						// neither required nor part of the key.
						if( currentItem.getText(0).trim().length() == 0 || currentItem.getImage(1) != null ||
								currentItem.getText(2).trim().length() == 0 || currentItem.getText(3).trim().length() == 0 ||
								currentItem.getText(5).trim().length() == 0 || currentItem.getText(6).trim().length() == 0 ||
								currentItem.getText(7).trim().length() == 0 || currentItem.getText(8).trim().length() == 0 ||
								currentItem.getText(9).trim().length() == 0 ){
							ErrorMSG( 3, String.format("Line : %s", Line+1) + " - " + "Create new CBF or load CBF." );
							return false;
						}

			            for(int x = 0 ; x < items.length ; x++) {
			            	// BB keys join cells 0 to 3 and 5 to 9, so two rows that differ only
			            	// in cell 4 count as repeats.
			            	sKey = items[x].getText(0) + "_" +
			            	   	   items[x].getText(1) + "_" +
			                       items[x].getText(2) + "_" +
			                       items[x].getText(3) + "_" +
			                       items[x].getText(5) + "_" +
			                       items[x].getText(6) + "_" +
			                       items[x].getText(7) + "_" +
			                       items[x].getText(8) + "_" +
			                       items[x].getText(9);
			            	if(Special_CargoBB.containsKey(sKey)){
			            		ErrorMSG( 3, String.format("Line : %s", x+1) + " - " + "[ " + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
			                    if(MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")) {
			                        if(!items[x].isDisposed()){
			                            items[x].dispose();
			                            Special_CargoBB.remove( sKey ) ;
			                        }
			                    }
			                    return false;
			            	}
			            	Special_CargoBB.put(sKey, items[x]);
			            }

						Special_CargoBB.clear();
						// Built from the same nine cells as the row keys in the scan.
						sKey = currentItem.getText(0) + "_" +
				            	currentItem.getText(1) + "_" +
				                currentItem.getText(2) + "_" +
				                currentItem.getText(3) + "_" +
				                currentItem.getText(5) + "_" +
				                currentItem.getText(6) + "_" +
				                currentItem.getText(7) + "_" +
				                currentItem.getText(8) + "_" +
				                currentItem.getText(9);
						if( !Special_CargoBB.containsKey(sKey) ){
						 	// BB checks only codes 2 and 4 from cell 3. H and L rows skip the
						 	// total check.
						 	if("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem, 3);
								if(nTotal_20 < 0){
									if(nTotal_20 == -999999){
										ErrorMSG( 3, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// BB takes its input value from cell 10, which is not
										// among the required cells above, and its before value
										// from sBeforeItem_bb. Input 8, total -2 and before 8
										// print Remaining : -2.
										ErrorMSG( 3, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(10) ) + nTotal_20 - Integer.valueOf( sBeforeItem_bb ))  + ", " +
												"Input Value" + " : " + currentItem.getText(10) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_20)));
									}
									return false;
								}
							}else if("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 3);
								if(nTotal_40 < 0){
									if(nTotal_40 == -999999){
										ErrorMSG( 3, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 3, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(10) ) + nTotal_40 - Integer.valueOf( sBeforeItem_bb ))  + ", " +
												"Input Value" + " : " + currentItem.getText(10) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_40)));
									}
									return false;
								}
							}
							// Reached after a passing total or for a code BB does not check.
							Special_CargoBB.put(sKey, currentItem);
						}

			            Message( 3, "It was added successfully." );
			            return true;

					}
					// Reached only for an empty BB grid.
					break;
				//BN
				case 4:
					Special_CargoBN.clear();
					items = gridTableViewer_bn.getGrid().getItems();

					if(  items.length != 0 ){
						String sKey = "";
						int nTotal_20 = 0;
						int nTotal_40 = 0;

						// BN requires only cells 0, 2 and 3, plus no image in cell 1.
						if( currentItem.getText(0).trim().length() == 0 || currentItem.getImage(1) != null ||
								currentItem.getText(2).trim().length() == 0 || currentItem.getText(3).trim().length() == 0 ){
							ErrorMSG( 4, String.format("Line : %s", Line+1) + " - " + "Create new CBF or load CBF." );
							return false;
						}

			            for(int x = 0 ; x < items.length ; x++) {
			            	// BN keys are just cells 0 to 3, so rows equal in those four cells
			            	// count as repeats whatever the other cells hold.
			            	sKey = items[x].getText(0) + "_" +
			            	   	   items[x].getText(1) + "_" +
			                       items[x].getText(2) + "_" +
			                       items[x].getText(3);
			            	if(Special_CargoBN.containsKey(sKey)){
			            		ErrorMSG( 4, String.format("Line : %s", x+1) + " - " + "[ " + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
			                    if(MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")) {
			                        if(!items[x].isDisposed()){
			                            items[x].dispose();
			                            Special_CargoBN.remove( sKey ) ;
			                        }
			                    }
			                    return false;
			            	}
			            	Special_CargoBN.put(sKey, items[x]);
			            }

						Special_CargoBN.clear();
						sKey = currentItem.getText(0) + "_" +
				            	currentItem.getText(1) + "_" +
				                currentItem.getText(2) + "_" +
				                currentItem.getText(3);
						if( !Special_CargoBN.containsKey(sKey) ){
						 	// BN checks codes 2 and 4 from cell 3, calling Sum_VolumeCheck with
						 	// index 4.
						 	if("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem, 4);
								if(nTotal_20 < 0){
									if(nTotal_20 == -999999){
										ErrorMSG( 4, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// BN's input value comes from cell 5, again outside the
										// required cells, with sBeforeItem_bn as the before value.
										ErrorMSG( 4, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(5) ) + nTotal_20 - Integer.valueOf( sBeforeItem_bn ))  + ", " +
												"Input Value" + " : " + currentItem.getText(5) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_20)));
									}
									return false;
								}
							}else if("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 4);
								if(nTotal_40 < 0){
									if(nTotal_40 == -999999){
										ErrorMSG( 4, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 4, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(5) ) + nTotal_40 - Integer.valueOf( sBeforeItem_bn ))  + ", " +
												"Input Value" + " : " + currentItem.getText(5) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_40)));
									}
									return false;
								}
							}
							// Stores the four-cell key mapped to currentItem.
							Special_CargoBN.put(sKey, currentItem);
						}

			            Message( 4, "It was added successfully." );
			            return true;

					}
					// Reached only for an empty BN grid.
					break;
				//DM
				case 5:
					Special_CargoDM.clear();
					items = gridTableViewer_dm.getGrid().getItems();

					if(  items.length != 0 ){
						String sKey = "";
						int nTotal_20 = 0;
						int nTotal_40 = 0;
						int nTotal_HC = 0;
						int nTotal_45 = 0;

						// DM requires the same cells as BN: 0, 2 and 3, plus no image in cell 1.
						if( currentItem.getText(0).trim().length() == 0 || currentItem.getImage(1) != null ||
								currentItem.getText(2).trim().length() == 0 || currentItem.getText(3).trim().length() == 0 ){
							ErrorMSG( 5, String.format("Line : %s", Line+1) + " - " + "Create new CBF or load CBF." );
							return false;
						}

			            // DM keys use cells 0 to 3, both in the scan and for the current row.
			            for(int x = 0 ; x < items.length ; x++) {
			            	sKey = items[x].getText(0) + "_" +
			            	   	   items[x].getText(1) + "_" +
			                       items[x].getText(2) + "_" +
			                       items[x].getText(3);
			            	if(Special_CargoDM.containsKey(sKey)){
			            		ErrorMSG( 5, String.format("Line : %s", x+1) + " - " + "[ " + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
			                    if(MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")) {
			                        if(!items[x].isDisposed()){
			                            items[x].dispose();
			                            Special_CargoDM.remove( sKey ) ;
			                        }
			                    }
			                    return false;
			            	}
			            	Special_CargoDM.put(sKey, items[x]);
			            }

			          Special_CargoDM.clear();
			          sKey = currentItem.getText(0) + "_" +
                          	   currentItem.getText(1) + "_" +
                             currentItem.getText(2) + "_" +
                             currentItem.getText(3);
			          if( !Special_CargoDM.containsKey(sKey) ){
						 	// DM checks all four codes from cell 3 with index 5. Each code has its
						 	// own nTotal variable, but only one is assigned in any call.
						 	if("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem, 5);
								if(nTotal_20 < 0){
									if(nTotal_20 == -999999){
										ErrorMSG( 5, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// The input value is cell 4 and the before value is
										// sBeforeItem_dm. Input 4, total -1 and before 0 print
										// Remaining : 3.
										ErrorMSG( 5, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_20 - Integer.valueOf( sBeforeItem_dm ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_20)));
									}
									return false;
								}
							}else if("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 5);
								if(nTotal_40 < 0){
									if(nTotal_40 == -999999){
										ErrorMSG( 5, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 5, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_40 - Integer.valueOf( sBeforeItem_dm ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_40)));
									}
									return false;
								}
							}else if("H".equals(currentItem.getText(3))){
								nTotal_HC = Sum_VolumeCheck(Line, currentItem, 5);
								if(nTotal_HC < 0){
									if(nTotal_HC == -999999){
										ErrorMSG( 5, String.format("Line : %s", Line+1) + "[" + "H/C" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 5, String.format("Line : %s", Line+1) + "[" + "H/C" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_HC - Integer.valueOf( sBeforeItem_dm ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_HC)));
									}
									return false;
								}
							}else if("L".equals(currentItem.getText(3))){
								nTotal_45 = Sum_VolumeCheck(Line, currentItem, 5);
								if(nTotal_45 < 0){
									if(nTotal_45 == -999999){
										// This -999999 message has a space after [45'], which the
										// other 45' message does not.
										ErrorMSG( 5, String.format("Line : %s", Line+1) + " - " + "[45'] " + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 5, String.format("Line : %s", Line+1) + " - " + "[45']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_45 - Integer.valueOf( sBeforeItem_dm ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_45)));
									}
									return false;
								}
							}
							// Stores the four-cell key mapped to currentItem.
							Special_CargoDM.put(sKey, currentItem);
						}

			            Message( 5, "It was added successfully." );
			            return true;

					}
					break;
				//HG
				case 6:
					// HG follows DM step for step: the same required cells, the same four-cell
					// key, the same four codes and the input from cell 4. Only the viewer, the
					// table, index 6 and sBeforeItem_hg differ.
					Special_CargoHG.clear();
					items = gridTableViewer_hg.getGrid().getItems();

					if(  items.length != 0 ){
						String sKey = "";
						int nTotal_20 = 0;
						int nTotal_40 = 0;
						int nTotal_HC = 0;
						int nTotal_45 = 0;

						if( currentItem.getText(0).trim().length() == 0 || currentItem.getImage(1) != null ||
								currentItem.getText(2).trim().length() == 0 || currentItem.getText(3).trim().length() == 0 ){
							ErrorMSG( 6, String.format("Line : %s", Line+1) + " - " + "Create new CBF or load CBF." );
							return false;
						}

			            for(int x = 0 ; x < items.length ; x++) {
			            	sKey = items[x].getText(0) + "_" +
			            	   	   items[x].getText(1) + "_" +
			                       items[x].getText(2) + "_" +
			                       items[x].getText(3);
			            	if(Special_CargoHG.containsKey(sKey)){
			            		ErrorMSG( 6, String.format("Line : %s", x+1) + " - " + "[ " + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
			                    if(MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")) {
			                        if(!items[x].isDisposed()){
			                            items[x].dispose();
			                            Special_CargoHG.remove( sKey ) ;
			                        }
			                    }
			                    return false;
			            	}
			            	Special_CargoHG.put(sKey, items[x]);
			            }

						Special_CargoHG.clear();
						sKey = currentItem.getText(0) + "_" +
				            	currentItem.getText(1) + "_" +
				                currentItem.getText(2) + "_" +
				                currentItem.getText(3);
						if( !Special_CargoHG.containsKey(sKey) ){
						 	if("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem, 6);
								if(nTotal_20 < 0){
									if(nTotal_20 == -999999){
										ErrorMSG( 6, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// Remaining here subtracts sBeforeItem_hg. Input 6, total
										// -6 and before 6 print Remaining : -6.
										ErrorMSG( 6, String.format("Line : %s", Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_20 - Integer.valueOf( sBeforeItem_hg ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_20)));
									}
									return false;
								}
							}else if("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 6);
								if(nTotal_40 < 0){
									if(nTotal_40 == -999999){
										ErrorMSG( 6, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 6, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_40 - Integer.valueOf( sBeforeItem_hg ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_40)));
									}
									return false;
								}
							}else if("H".equals(currentItem.getText(3))){
								nTotal_HC = Sum_VolumeCheck(Line, currentItem, 6);
								if(nTotal_HC < 0){
									if(nTotal_HC == -999999){
										ErrorMSG( 6, String.format("Line : %s", Line+1) + "[" + "H/C" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 6, String.format("Line : %s", Line+1) + "[" + "H/C" + "]" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_HC - Integer.valueOf( sBeforeItem_hg ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_HC)));
									}
									return false;
								}
							}else if("L".equals(currentItem.getText(3))){
								nTotal_45 = Sum_VolumeCheck(Line, currentItem, 6);
								if(nTotal_45 < 0){
									if(nTotal_45 == -999999){
										ErrorMSG( 6, String.format("Line : %s", Line+1) + " - " + "[45']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										ErrorMSG( 6, String.format("Line : %s", Line+1) + " - " + "[45']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" + " : " +  String.format("%s", Integer.valueOf( currentItem.getText(4) ) + nTotal_45 - Integer.valueOf( sBeforeItem_hg ))  + ", " +
												"Input Value" + " : " + currentItem.getText(4) + ", " +
												("Underflow Value" + " : " + String.format("%s", nTotal_45)));
									}
									return false;
								}
							}
							// Stores the four-cell key mapped to currentItem.
							Special_CargoHG.put(sKey, currentItem);
						}

			            Message( 6, "It was added successfully." );
			            return true;

					}
					// Reached only for an empty HG grid.
					break;
				//HI
				case 7:
					Special_CargoHI.clear();
					items = gridTableViewer_hi.getGrid().getItems();

					if(  items.length != 0 ){
						String sKey = "";
						int nTotal_20 = 0;
						int nTotal_40 = 0;
						int nTotal_HC = 0;
						int nTotal_45 = 0;

						// HI requires non-blank text in cells 0, 2, 3 and 4 and no image in cell
						// 1.
						if( currentItem.getText(0).trim().length() == 0 || currentItem.getImage(1) != null ||
								currentItem.getText(2).trim().length() == 0 || currentItem.getText(3).trim().length() == 0 ||
								currentItem.getText(4).trim().length() == 0 ){
							ErrorMSG( 7, String.format("Line : %s", Line+1) + " - " + "Create new CBF or load CBF." );
							return false;
						}

			            for(int x = 0 ; x < items.length ; x++) {
			            	// HI keys join cells 0 to 4, both in the scan and for the current row.
			            	sKey = items[x].getText(0) + "_" +
			            	   	   items[x].getText(1) + "_" +
			                       items[x].getText(2) + "_" +
			                       items[x].getText(3) + "_" +
			                       items[x].getText(4);
			            	if(Special_CargoHI.containsKey(sKey)){
			            		ErrorMSG( 7, String.format("Line : %s", x+1) + " - " + "[ " + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
			                    if(MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")) {
			                        if(!items[x].isDisposed()){
			                            items[x].dispose();
			                            Special_CargoHI.remove( sKey ) ;
			                        }
			                    }
			                    return false;
			            	}
			            	Special_CargoHI.put(sKey, items[x]);
			            }

						Special_CargoHI.clear();
						sKey = currentItem.getText(0) + "_" +
			            	   currentItem.getText(1) + "_" +
			                   currentItem.getText(2) + "_" +
			                   currentItem.getText(3) + "_" +
			                   currentItem.getText(4);
						if( !Special_CargoHI.containsKey(sKey) ){
							// HI checks all four codes from cell 3 with index 7. Its input value
							// comes from cell 5, which is not a required cell.
							if("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem, 7);
								if(nTotal_20 < 0){
									if(nTotal_20 == -999999){
										// The 20' messages here use "Line" + (Line+1) with no " :
										// ", so a Line argument of 2 prints as Line3.
										ErrorMSG( 7, "Line" + (Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// The parentheses make the sum numeric before it is
										// appended; without them, the numbers would be joined as
										// text. Remaining and Underflow Value are appended with no
										// separator, so a total of -4 prints as Underflow Value-4.
										ErrorMSG( 7, "Line" + (Line+1) + " - " + "[20']" + "It can't be calculated. Please check inpputed value." + " " +
												"ex>" + "Remaining" +  (Integer.valueOf( currentItem.getText(5) ) + nTotal_20 - Integer.valueOf( sBeforeItem_hi ))  + ", " +
												"Input Value" + " : " + currentItem.getText(5) + ", " +
												("Underflow Value" +  nTotal_20 ));
									}
									return false;
								}
							}else if("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 7);
								if(nTotal_40 < 0){
									if(nTotal_40 == -999999){
										ErrorMSG( 7, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// The 40' message keeps the "Line : " prefix but still
										// appends Remaining and Underflow Value without " : ".
										ErrorMSG( 7, String.format("Line : %s", Line+1) + " - " + "[40']" + "It can't be calculated. Please check inpputed value." + " " + "ex>"
												+ "Remaining" +  (Integer.valueOf( currentItem.getText(5) ) + nTotal_40 - Integer.valueOf( sBeforeItem_hi ))  + ", " +
												"Input Value" + " : " + currentItem.getText(5) + ", " + ("Underflow Value" +  nTotal_40 ));
									}
									return false;
								}
							}else if("H".equals(currentItem.getText(3))){
								nTotal_HC = Sum_VolumeCheck(Line, currentItem, 7);
								if(nTotal_HC < 0){
									if(nTotal_HC == -999999){
										ErrorMSG( 7, String.format("Line : %s", Line+1) + " - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// The H/C message prints Underflow Value with " : " but
										// Remaining without it.
										ErrorMSG( 7, String.format("Line : %s", Line+1) + " - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " " + "ex>"
												+ "Remaining" +  (Integer.valueOf( currentItem.getText(5) ) + nTotal_HC - Integer.valueOf( sBeforeItem_hi ))  + ", " +
												"Input Value" + " : " + currentItem.getText(5) + ", " + ("Underflow Value" + " : " + nTotal_HC ));
									}
									return false;
								}
							}else if("L".equals(currentItem.getText(3))){
								nTotal_45 = Sum_VolumeCheck(Line, currentItem, 7);
								if(nTotal_45 < 0){
									if(nTotal_45 == -999999){
										ErrorMSG( 7, String.format("Line : %s", Line+1) + " - " + "[45']" + "It can't be calculated. Please check inpputed value." + " " +
												currentItem.getText(0) + "/" + currentItem.getText(1));
									}else{
										// This 45' message is the only one in HI that puts " : "
										// after both Remaining and Underflow Value.
										ErrorMSG( 7, String.format("Line : %s", Line+1) + " - " + "[45']" + "It can't be calculated. Please check inpputed value." + " " + "ex>"
												+ "Remaining" + " : " +  (Integer.valueOf( currentItem.getText(5) ) + nTotal_45 - Integer.valueOf( sBeforeItem_hi ))  + ", " +
												"Input Value" + " : " + currentItem.getText(5) + ", " + ("Underflow Value" + " : " + nTotal_45 ));
									}
									return false;
								}
							}

							// Stores the five-cell key mapped to currentItem.
							Special_CargoHI.put(sKey, currentItem);
						}

			            // Success is reported with grid index 7.
			            Message( 7, "It was added successfully." );
			            return true;

					}
					// Reached only for an empty HI grid.
					break;
			 }
		// Reached for an empty grid or for an index outside 0 to 7. No message is shown in either
		// case.
		return false;
		}//end of SpecialCargoSave method...

	/**
	 * Before values, one per grid, subtracted when the underflow messages compute Remaining. Each
	 * case parses its own value with Integer.valueOf while building that message.
	 */
	private String sBeforeItem_rf = "";
	private String sBeforeItem_dg = "";
	private String sBeforeItem_ak = "";
	private String sBeforeItem_bb = "";
	private String sBeforeItem_bn = "";
	private String sBeforeItem_dm = "";
	private String sBeforeItem_hg = "";
	private String sBeforeItem_hi = "";
}
