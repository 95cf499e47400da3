package com.evratia.client.cbf.ui.view;

import com.evratia.client.common.Activator;
import java.util.ArrayList;
import java.util.Hashtable;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Composite holding one grid per special cargo type. The type index runs from 0 (reefer) to 7
 * (handling instruction), and SpecialCargoSave and ErrorMSG both use that same numbering.
 */
public class SpecialCargoComposite extends Composite {

	public GridTableViewer gridTableViewer_rf = null; // reefer
	public GridTableViewer gridTableViewer_dg = null; // dangerous
	public GridTableViewer gridTableViewer_ak = null; // awkward
	public GridTableViewer gridTableViewer_bb = null; // break bulk
	public GridTableViewer gridTableViewer_bn = null; // bundle
	public GridTableViewer gridTableViewer_dm = null; // damage
	public GridTableViewer gridTableViewer_hg = null; // hanger
	public GridTableViewer gridTableViewer_hi = null; // handling instruction
	
	/**
	 * One table per cargo type maps a row's composite key to its grid item. A table is rebuilt on
	 * each save of its type and is used to find duplicated rows.
	 */
	private Hashtable<String, GridItem> Special_CargoRF = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoDG = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoAK = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoBB = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoBN = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoDM = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoHG = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoHI = new Hashtable<String, GridItem>();

	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;
	
	/*
	 * Validates the rows of the cargo grid selected by Index, collects them by
	 * key and applies them; returns false on an incomplete or duplicated row.
	 */
	public boolean SpecialCargoSave(int Index) { 
		GridItem[] items = null;
		int nPod = -1;
		int nOpr = -1;
		
		// The POD and operator lists are fetched when absent or empty and then reused on later
		// calls.
		if (aPod == null || aPod.size() == 0) {
			aPod = getPod();
		}
		if (aOperator == null || aOperator.size() == 0) {
			aOperator = getOperator();
		}

		switch (Index) {
			case 0: { // reefer
				// The table is emptied before it is refilled, so keys from an earlier save are not
				// reported as duplicates.
				Special_CargoRF.clear();
				items = gridTableViewer_rf.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							// A blank operator cell never matches on the first lookup, so it is
							// retried as "X". For example, a cell holding "  " trims to length 0
							// and is looked up as "X". A non-blank cell is retried unchanged.
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						// indexOf gives -1 when the text is not in the lookup list. Either lookup
						// failing sends the row to this branch instead of the key and duplicate
						// checks.
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							// The reefer key joins columns 0 to 4 with "_". Cells "A", "B", "C",
							// "D", "E" give "A_B_C_D_E". Rows that agree on all five columns count
							// as duplicates.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4);
							// A row is incomplete when any required column is blank or column 1
							// carries an image. Reefer requires columns 0 and 2.
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								if (Special_CargoRF.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoRF.put(sKey, items[x]);
								}
							}
						}
					}
					// SpecialCargoApply runs only after every row has passed, so a single
					// incomplete or duplicated row means none of this type's rows are applied.
					return SpecialCargoApply(Special_CargoRF, Index);
				}
				// An empty grid skips validation and apply, leaving this type's table empty, and
				// the method returns true.
				break;
			}
			case 1: { // dangerous
				Special_CargoDG.clear();
				items = gridTableViewer_dg.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							// The dangerous key uses columns 0 to 5 and column 8. Rows that differ
							// only in columns 6 or 7 count as duplicates.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_" + items[x].getText(8);
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								if (Special_CargoDG.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoDG.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoDG, Index);
				}
				break;
			}
			case 2: { // awkward
				Special_CargoAK.clear();
				items = gridTableViewer_ak.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
								||	items[x].getText(4).trim().length() == 0
								||	items[x].getText(5).trim().length() == 0
								||	items[x].getText(6).trim().length() == 0
								||	items[x].getText(7).trim().length() == 0
								||	items[x].getText(8).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								// The awkward key adds column 11 to columns 0 to 8. Column 11 is
								// not required to be filled.
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7) + "_" + items[x].getText(8) + "_" + items[x].getText(11);
								if (Special_CargoAK.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoAK.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoAK, Index);
				}
				break;
			}
			case 3: { // break bulk
				Special_CargoBB.clear();
				items = gridTableViewer_bb.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							// Break bulk skips column 4 in both the required check and the key
							// (line 203).
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
								||	items[x].getText(5).trim().length() == 0
								||	items[x].getText(6).trim().length() == 0
								||	items[x].getText(7).trim().length() == 0
								||	items[x].getText(8).trim().length() == 0
								||	items[x].getText(9).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3) + "_" + items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7) + "_" + items[x].getText(8) + "_" + items[x].getText(9);
								if (Special_CargoBB.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoBB.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoBB, Index);
				}
				break;
			}
			case 4: { // bundle
				Special_CargoBN.clear();
				items = gridTableViewer_bn.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								// Bundle, damage and hanger rows share one shape: columns 0, 2 and
								// 3 are required, and the key is columns 0 to 3.
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3);
								if (Special_CargoBN.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
								}
								else {
									Special_CargoBN.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoBN, Index);
				}
				break;
			}
			case 5: { // damage
				Special_CargoDM.clear();
				items = gridTableViewer_dm.getGrid().getItems();
				if (items.length != 0) {
					// aKey plays the same role as sKey in the other cases.
					String aKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							if (		items[x].getText(0).trim().length() == 0
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								aKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3);
								if (Special_CargoDM.containsKey(aKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoDM.put(aKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoDM, Index);
				}
				break;
			}
			case 6: { // hanger
				Special_CargoHG.clear();
				items = gridTableViewer_hg.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							if (items[x].getText(0).trim().length() == 0
								|| items[x].getImage(1) != null
								|| items[x].getText(2).trim().length() == 0
								|| items[x].getText(3).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3);
								if (Special_CargoHG.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoHG.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoHG, Index);
				}
				break;
			}
			case 7: { // handling instruction
				Special_CargoHI.clear();
				items = gridTableViewer_hi.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							// Handling instruction is the only type that does not reject an image
							// in column 1. It requires columns 0, 2, 3 and 4.
							if (		items[x].getText(0).trim().length() == 0
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
								||	items[x].getText(4).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4);
								if (Special_CargoHI.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoHI.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoHI, Index);
				}
				break;
			}
		}

		// Also reached for an Index outside 0 to 7, which validates nothing and reports success.
		return true;
	}
	
	// Clears the status line, then shows the message with the icon of the cargo type.
	final void ErrorMSG (int type, String msg) {
		String PlugIn = "com.evratia.client.widget";
		Image image = null;
	
		// The status line manager is looked up by the active workbench window's string form, so
		// messages go to the window in front.
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();

		// The status line is reset to empty with no image before the new message and icon are set.
		Activator.getStatusLineManager(statusKey).setErrorMessage((Image) null, "");	

		switch(type) {
			case 0 : // reefer
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_reefer.png");
				break;
			case 1 : // dangerous
				// Icon paths are resolved inside the plugin named in PlugIn, and each case matches
				// a cargo type index used in SpecialCargoSave.
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_dangerous.png");
				break;
			case 2 : // awkward
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_awkward.png");
				break;
			case 3 : // break bulk
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_BreakBulk.png");
				break;
			case 4 : // bundle
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_bundle.png");
				break;
			case 5 : // damage
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_damage.png");
				break;
			case 6 : // hanger
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_hanger.png");
				break;
			case 7 : // handling instruction
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Handling_Instruction.png");
				break;
			// An unknown type still shows the message, but with no icon.
			default : 
				image = null;
				break;
		}
		
		Activator.getStatusLineManager(statusKey).setErrorMessage((Image) image, msg);
	}

}
