/*
 * Checks and collects the rows of eight special-cargo grids, one per cargo kind chosen by an index
 * from 0 to 7, before handing each set on to be applied. SpecialCargoSave reads the chosen grid's
 * rows and matches the first two columns against cached port and operator lists. It rejects rows
 * with blank required cells and repeated rows, and stores each accepted row in that kind's table
 * under a key built from its cells. Problems are shown on the workbench status line by ErrorMSG,
 * with an icon for the same index; Message shows a normal message the same way. Outside code must
 * set the grid viewers before a save runs.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.common.Activator;
import com.evratia.client.widget.ResourceManager;
import java.util.ArrayList;
import java.util.Hashtable;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class SpecialCargoComposite extends Composite {
	/**
	 * Public and null until assigned from outside. SpecialCargoSave calls getGrid() on the viewer
	 * for the requested index with no null check, so each viewer in use must be set first. Index 0
	 * reads this viewer, and the order continues down to index 7 for gridTableViewer_hi.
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
	 * Per-kind tables of accepted rows, keyed by joined cell text and holding the GridItem objects
	 * themselves. Each table is cleared at the start of its save, so after a failed save it holds
	 * only the rows accepted before the failing line.
	 */
	private Hashtable<String, GridItem> Special_CargoRF = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoDG = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoAK = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoBB = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoBN = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoDM = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoHG = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoHI = new Hashtable<String, GridItem>();

	/**
	 * Cached lists filled on the first save. Each is fetched again whenever it is still null or
	 * empty, so an empty result is retried on every save.
	 */
	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;

	/**
	 * Creates no child widgets and assigns none of the grid viewers.
	 */
	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Returns false at the first refused or duplicated row; otherwise it returns the result of
	 * SpecialCargoApply for the filled table. Returns true without applying when the chosen grid
	 * has no rows or Index is outside 0 to 7.
	 */
	public boolean SpecialCargoSave(int Index) {
		GridItem[] items = null;
		int nPod = -1;
		int nOpr = -1;

		// Loaded before the switch because every case matches rows against these lists with
		// indexOf.
		if (aPod == null || aPod.size() == 0) {
			aPod = getPod();
		}

		if (aOperator == null || aOperator.size() == 0) {
			aOperator = getOperator();
		}

		switch (Index) {
			case 0:
				Special_CargoRF.clear();
				// Rows are walked in grid order, so x + 1 in each message is the row's 1-based
				// position.
				items = gridTableViewer_rf.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";

					for (int x = 0; x < items.length; x++) {

						// indexOf compares with equals, so the cell text must match a list entry
						// exactly, including case and any surrounding spaces.
						nPod = aPod.indexOf(items[x].getText(0));

						nOpr = (aOperator.indexOf(items[x].getText(1)));
						// A blank operator cell is looked up as "X" instead. For example, a cell
						// of "  " fails the first lookup and then matches if "X" is in the list.
						// The key below still uses the cell's own text, not "X".
						if (nOpr == -1) {
							nOpr = (aOperator.indexOf(items[x].getText(1).trim().length() == 0 ? "X"
									: items[x].getText(1)));
						}
						// Rows whose port or operator is not found are reported but not stored,
						// and they do not stop the loop. The save can therefore still go on to
						// apply the rows that passed.
						if (nPod != -1 && nOpr != -1) {
							// Example: cells "P1", "OP", "20", "A", "B" give the key
							// "P1_OP_20_A_B". Two rows equal in these five columns count as
							// duplicates even if other columns differ.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_"
									+ items[x].getText(3) + "_" + items[x].getText(4);

							// A row is refused when column 0 or 2 is blank or column 1 carries an
							// image. For indexes 0 and 1 the key is built before this check; cases
							// 2 to 7 check first.
							if (items[x].getText(0).trim().length() == 0 || items[x].getImage(1) != null
									|| items[x].getText(2).trim().length() == 0) {
								ErrorMSG(0, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							} else if (Special_CargoRF.containsKey(sKey)) {
								ErrorMSG(0, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
							}
							Special_CargoRF.put(sKey, items[x]);
						} else {
							ErrorMSG(0, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1)
									+ "]" + "POD/OPR does not exist.");
						}
					}

					// Reached only when no row returned false; the filled table and its index are
					// passed on together.
					return SpecialCargoApply(Special_CargoRF, 0);
				}
				// An empty grid falls through to the final return true, leaving this table
				// cleared.
				break;
			case 1:
				Special_CargoDG.clear();

				items = gridTableViewer_dg.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0; x < items.length; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = (aOperator.indexOf(items[x].getText(1)));
						if (nOpr == -1) {
							nOpr = (aOperator.indexOf(items[x].getText(1).trim().length() == 0 ? "X"
									: items[x].getText(1)));
						}
						if (nPod != -1 && nOpr != -1) {
							// This key adds columns 5 and 8 but skips 6 and 7, so rows that differ
							// only in columns 6 or 7 are treated as duplicates.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_"
									+ items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_"
									+ items[x].getText(8);

							// Column 3 must also be filled for index 1.
							if (items[x].getText(0).trim().length() == 0 || items[x].getImage(1) != null
									|| items[x].getText(2).trim().length() == 0
									|| items[x].getText(3).trim().length() == 0) {
								ErrorMSG(1, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							} else if (Special_CargoDG.containsKey(sKey)) {
								ErrorMSG(1, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
							}
							Special_CargoDG.put(sKey, items[x]);
						} else {
							ErrorMSG(1, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1)
									+ "]" + "POD/OPR does not exist.");
						}
					}

					return SpecialCargoApply(Special_CargoDG, 1);
				}
				break;
			case 2:
				Special_CargoAK.clear();
				items = gridTableViewer_ak.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0; x < items.length; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = (aOperator.indexOf(items[x].getText(1)));
						if (nOpr == -1) {
							nOpr = (aOperator.indexOf(items[x].getText(1).trim().length() == 0 ? "X"
									: items[x].getText(1)));
						}
						if (nPod != -1 && nOpr != -1) {
							// For index 2, columns 2 to 8 must all be non-blank, and this is
							// checked before the key is built.
							if (items[x].getText(0).trim().length() == 0 || items[x].getImage(1) != null
									|| items[x].getText(2).trim().length() == 0
									|| items[x].getText(3).trim().length() == 0
									|| items[x].getText(4).trim().length() == 0
									|| items[x].getText(5).trim().length() == 0
									|| items[x].getText(6).trim().length() == 0
									|| items[x].getText(7).trim().length() == 0
									|| items[x].getText(8).trim().length() == 0) {
								ErrorMSG(2, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							// Column 11 joins the key but is not required, so a row with column 11
							// empty gives a key ending in an underscore.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_"
									+ items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_"
									+ items[x].getText(6) + "_" + items[x].getText(7) + "_" + items[x].getText(8) + "_"
									+ items[x].getText(11);

							if (Special_CargoAK.containsKey(sKey)) {
								ErrorMSG(2, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
							}

							Special_CargoAK.put(sKey, items[x]);
						} else {
							ErrorMSG(2, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1)
									+ "]" + "POD/OPR does not exist.");
						}
					}

					return SpecialCargoApply(Special_CargoAK, 2);
				}
				break;
			case 3:
				Special_CargoBB.clear();

				items = gridTableViewer_bb.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0; x < items.length; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = (aOperator.indexOf(items[x].getText(1)));
						if (nOpr == -1) {
							nOpr = (aOperator.indexOf(items[x].getText(1).trim().length() == 0 ? "X"
									: items[x].getText(1)));
						}
						if (nPod != -1 && nOpr != -1) {
							// Column 4 is neither required nor part of the key for index 3;
							// columns 5 to 9 are both.
							if (items[x].getText(0).trim().length() == 0 || items[x].getImage(1) != null
									|| items[x].getText(2).trim().length() == 0
									|| items[x].getText(3).trim().length() == 0
									|| items[x].getText(5).trim().length() == 0
									|| items[x].getText(6).trim().length() == 0
									|| items[x].getText(7).trim().length() == 0
									|| items[x].getText(8).trim().length() == 0
									|| items[x].getText(9).trim().length() == 0) {
								ErrorMSG(3, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_"
									+ items[x].getText(3) + "_" +
									items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7) + "_"
									+ items[x].getText(8) + "_" + items[x].getText(9);

							if (Special_CargoBB.containsKey(sKey)) {
								ErrorMSG(3, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
							}
							Special_CargoBB.put(sKey, items[x]);
						} else {
							ErrorMSG(3, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1)
									+ "]" + "POD/OPR does not exist.");
						}
					}

					return SpecialCargoApply(Special_CargoBB, 3);
				}
				break;
			case 4:
				Special_CargoBN.clear();

				items = gridTableViewer_bn.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0; x < items.length; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = (aOperator.indexOf(items[x].getText(1)));
						if (nOpr == -1) {
							nOpr = (aOperator.indexOf(items[x].getText(1).trim().length() == 0 ? "X"
									: items[x].getText(1)));
						}
						if (nPod != -1 && nOpr != -1) {
							// Index 4 requires columns 0, 2 and 3 and keys on columns 0 to 3;
							// indexes 5 and 6 follow the same rule.
							if (items[x].getText(0).trim().length() == 0 || items[x].getImage(1) != null
									|| items[x].getText(2).trim().length() == 0
									|| items[x].getText(3).trim().length() == 0) {
								ErrorMSG(4, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_"
									+ items[x].getText(3);

							if (Special_CargoBN.containsKey(sKey)) {
								ErrorMSG(4, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
							}
							Special_CargoBN.put(sKey, items[x]);
						} else {
							ErrorMSG(4, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1)
									+ "]" + "POD/OPR does not exist.");
						}
					}

					return SpecialCargoApply(Special_CargoBN, 4);
				}
				break;
			case 5:
				Special_CargoDM.clear();

				items = gridTableViewer_dm.getGrid().getItems();
				if (items.length != 0) {
					String aKey = "";
					for (int x = 0; x < items.length; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = (aOperator.indexOf(items[x].getText(1)));
						if (nOpr == -1) {
							nOpr = (aOperator.indexOf(items[x].getText(1).trim().length() == 0 ? "X"
									: items[x].getText(1)));
						}
						if (nPod != -1 && nOpr != -1) {
							if (items[x].getText(0).trim().length() == 0 || items[x].getImage(1) != null
									|| items[x].getText(2).trim().length() == 0
									|| items[x].getText(3).trim().length() == 0) {
								ErrorMSG(5, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							aKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_"
									+ items[x].getText(3);

							if (Special_CargoDM.containsKey(aKey)) {
								ErrorMSG(5, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
							}
							Special_CargoDM.put(aKey, items[x]);
						} else {
							ErrorMSG(5, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1)
									+ "]" + "POD/OPR does not exist.");
						}
					}
					return SpecialCargoApply(Special_CargoDM, 5);
				}
				break;
			case 6:
				Special_CargoHG.clear();

				items = gridTableViewer_hg.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";

					for (int x = 0; x < items.length; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = (aOperator.indexOf(items[x].getText(1)));
						if (nOpr == -1) {
							nOpr = (aOperator.indexOf(items[x].getText(1).trim().length() == 0 ? "X"
									: items[x].getText(1)));
						}
						if (nPod != -1 && nOpr != -1) {
							if (items[x].getText(0).trim().length() == 0 || items[x].getImage(1) != null
									|| items[x].getText(2).trim().length() == 0
									|| items[x].getText(3).trim().length() == 0) {
								ErrorMSG(6, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_"
									+ items[x].getText(3);

							if (Special_CargoHG.containsKey(sKey)) {
								ErrorMSG(6, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
							}
							Special_CargoHG.put(sKey, items[x]);
						} else {
							ErrorMSG(6, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1)
									+ "]" + "POD/OPR does not exist.");
						}
					}

					return SpecialCargoApply(Special_CargoHG, 6);
				}
				break;
			case 7:
				Special_CargoHI.clear();

				items = gridTableViewer_hi.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";

					for (int x = 0; x < items.length; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = (aOperator.indexOf(items[x].getText(1)));
						if (nOpr == -1) {
							nOpr = (aOperator.indexOf(items[x].getText(1).trim().length() == 0 ? "X"
									: items[x].getText(1)));
						}
						if (nPod != -1 && nOpr != -1) {
							// Unlike the other kinds, index 7 does not refuse a row with an image
							// in column 1. Column 4 is both required and part of the key.
							if (items[x].getText(0).trim().length() == 0 || items[x].getText(2).trim().length() == 0
									|| items[x].getText(3).trim().length() == 0
									|| items[x].getText(4).trim().length() == 0) {
								ErrorMSG(7, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_"
									+ items[x].getText(3) + "_" + items[x].getText(4);
							if (Special_CargoHI.containsKey(sKey)) {
								ErrorMSG(7, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
							}
							Special_CargoHI.put(sKey, items[x]);
						} else {
							ErrorMSG(7, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1)
									+ "]" + "POD/OPR does not exist.");
						}
					}

					return SpecialCargoApply(Special_CargoHI, 7);
				}
				break;
			default:
				break;
		}
		// Reached for an empty grid or an index with no matching case.
		return true;
	}

	/**
	 * Shows msg as a status-line error with the icon for the cargo index used by SpecialCargoSave.
	 * An index outside 0 to 7 shows the text with no icon.
	 */
	private void ErrorMSG(int type, String msg) {
		String PlugIn = "com.evratia.client.widget";
		Image image = null;
		// The status line manager is looked up by the text form of the active workbench window.
		// That window is used without a null check, so this must run on the UI thread while a
		// window is active.
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		// Clears earlier error text, with no icon, before the new icon and message are set.
		Activator.getStatusLineManager(statusKey).setErrorMessage(image, "");

		// Icon order follows the grid order in SpecialCargoSave: 0 for gridTableViewer_rf through
		// 7 for gridTableViewer_hi.
		switch (type) {
			case 0:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_reefer.png");
				break;
			case 1:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_dangerous.png");
				break;
			case 2:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_awkward.png");
				break;
			case 3:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_BreakBulk.png");
				break;
			case 4:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_bundle.png");
				break;
			case 5:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_damage.png");
				break;
			case 6:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_hanger.png");
				break;
			case 7:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Handling_Instruction.png");
				break;
			default:
				image = null;
		}
		// ICON + MSG Display
		Activator.getStatusLineManager(statusKey).setErrorMessage(image, msg);
	}

	/**
	 * Uses the same icon choice and status-line lookup as ErrorMSG, but shows msg through
	 * setMessage instead of as an error.
	 */
	private void Message(int type, String msg) {
		String PlugIn = "com.evratia.client.widget";
		Image image = null;
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		// Error text left by an earlier ErrorMSG call is cleared before the normal message is set.
		Activator.getStatusLineManager(statusKey).setErrorMessage(image, "");

		switch (type) {
			case 0:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_reefer.png");
				break;
			case 1:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_dangerous.png");
				break;
			case 2:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_awkward.png");
				break;
			case 3:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_BreakBulk.png");
				break;
			case 4:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_bundle.png");
				break;
			case 5:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_damage.png");
				break;
			case 6:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_hanger.png");
				break;
			case 7:
				image = ResourceManager.getPluginImage(PlugIn, "icons/opti/Handling_Instruction.png");
				break;
			default:
				image = null;
		}
		// ICON + MSG Display
		Activator.getStatusLineManager(statusKey).setMessage(image, msg);
	}

}
