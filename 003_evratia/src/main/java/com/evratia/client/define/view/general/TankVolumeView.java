/*
 * Builds a scrolling view with a midship-basis radio button and a tab folder, each tab holding one
 * editable ProfileTableComposite of TankVolume rows taken from DataManager's vessel. getGroupData
 * fills a table by picking tanks through isInGroup. resetData, clearAction and the import rebuild
 * tables through it after they change the tanks' volume lists. Imported rows are all checked
 * before any tank is touched. setErrorItem maps a tank and row from a validation message to a tab
 * and grid row, using the same numbering that getGroupData applies.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;

/**
 * Volume tables of the tanks: one tab per tank kind (ballast, fresh water, fuel, diesel,
 * lubricating oil, miscellaneous, other), each listing level, volume, LCG, VCG, TCG and FSM of the
 * tanks of that kind. The kind is the hundreds part of the tank number, as in the export.
 */
public class TankVolumeView extends AbstractView {

	public static final String ID = "com.evratia.client.define.view.general.TankVolumeView";
	public static final String TITLE = "Tank Volume";

	/**
	 * These are the two titles of column 7; setLcgTitle picks one from the TableBasis flag.
	 */
	public static final String LCG_MID = "LCG from Mid(m)";
	public static final String LCG_AP = "LCG from AP(m)";

	/** Tank kinds of each tab; the two ballast kinds share the first tab. */
	private static final int[][] GROUP_KINDS = { { ProfileConstant.TANK_KIND_ID[0], ProfileConstant.TANK_KIND_ID[1] },
			{ ProfileConstant.TANK_KIND_ID[2] }, { ProfileConstant.TANK_KIND_ID[3] }, { ProfileConstant.TANK_KIND_ID[4] },
			{ ProfileConstant.TANK_KIND_ID[5] }, { ProfileConstant.TANK_KIND_ID[6] }, { ProfileConstant.TANK_KIND_ID[7] } };

	/**
	 * Pattern for the numeric columns: any run of spaces, digits, dots and minus signs, including
	 * an empty one. The import checks its cells with the same pattern.
	 */
	private static final String NUMBER = "[ \\d.-]*";

	private CTabFolder tabFolder;
	/**
	 * There is one table per tab, indexed like GROUP_KINDS. The entries stay null until
	 * createPartControl builds them, and resetData relies on all of them being built.
	 */
	private ProfileTableComposite[] grids = new ProfileTableComposite[GROUP_KINDS.length];
	/**
	 * Filled by getColumnProperties. setLcgTitle rewrites index 7, and every table takes its
	 * titles from this one array.
	 */
	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;
	private SetupRadioButton btnMidShip;
	private Composite childComp;

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());

		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		parentComp.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// A click on the scroll area outside the content moves focus back to the content
				// composite.
				childComp.setFocus();
			}
		});
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		// This must run before the tab loop, because createVolumeTable reads the column arrays it
		// fills.
		getColumnProperties();

		Object[] setupItems = createSetupTable(childComp, new String[] { "Use MidShip as LCG basis" },
				new int[] { 200, 150 }, new EDIT_TYPE[] { EDIT_TYPE.RADIO });
		btnMidShip = (SetupRadioButton) setupItems[0];
		// The radio starts from the flag stored in the TableBasis singleton.
		btnMidShip.setYes(TableBasis.getInstance().isUseMidShipInVolume());
		btnMidShip.setRadioListner(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The choice is kept in the TableBasis singleton; only the LCG title changes here.
				TableBasis.getInstance().setUseMidShipInVolume(btnMidShip.isYes());
				setLcgTitle();
			}
		});

		new Label(childComp, SWT.NONE);

		tabFolder = new CTabFolder(childComp, SWT.BORDER);
		tabFolder.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		tabFolder.setBackground(ResourceColor.WHITE);
		for (int g = 0; g < GROUP_KINDS.length; g++) {
			CTabItem item = new CTabItem(tabFolder, SWT.NULL);
			// The title is the name of the group's last kind, read at index kind-1; for the shared
			// ballast tab, this is the second ballast kind's name.
			item.setText("  " + ProfileConstant.TANK_KIND_NAME[GROUP_KINDS[g][GROUP_KINDS[g].length - 1] - 1] + "  ");
			Composite comp = new Composite(tabFolder, SWT.NONE);
			comp.setBackground(ResourceColor.WHITE);
			comp.setLayout(new FillLayout(SWT.HORIZONTAL));
			item.setControl(comp);
			grids[g] = createVolumeTable(comp, g);
		}
		tabFolder.setSelection(0);
		// This is called after every table exists, so each tab's LCG title matches the stored
		// basis.
		setLcgTitle();

		createCenterButton(childComp);

		// Registers the view for DataManager callbacks; dispose removes the registration.
		DataManager.setDataManagerListener(this);
		setSelectionListner(parent);

		// The content is packed to its preferred size before it is attached, because the
		// ScrolledComposite scrolls by that size.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	private ProfileTableComposite createVolumeTable(Composite parent, int group) {
		ProfileTableComposite table = new ProfileTableComposite(parent, SWT.NONE, true);
		table.GetTableViewer().setView(this);
		// No., vessel, kind, tank ID and tank name come from the tank arrangement.
		table.GetTableViewer().setNoEditCell(new int[] { 1, 2, 3, 4, 5 });
		table.GetTableViewer().setCantAddRow(false);
		table.setTableColumn(columnProperties, columnWidth, columnStyle);
		String[] verify = new String[columnProperties.length];
		for (int i = 0; i < verify.length; i++) {
			// Only columns 5 to 10, level through FSM, get the numeric pattern; every other column
			// gets an empty string.
			verify[i] = (i >= 5 && i <= 10) ? NUMBER : "";
		}
		table.GetTableViewer().setVerifyStrings(verify);
		table.setContentProvider(new ArrayContentProvider());
		table.setLabelProvider(new ProfileLabelProvider());
		// getGroupData also renumbers the rows' idx, so each table counts from 1.
		table.setInput(getGroupData(group));
		return table;
	}

	/**
	 * Columns in the order of ProfileLabelProvider's tank volume columns; the vessel code and the
	 * tank kind are kept but not shown, and the last column holds the delete marks.
	 */
	private void getColumnProperties() {
		columnProperties = new String[] { "No.", "", "", "Tank ID", "Tank Name", "Level(m)", "Volume(\u33a5)", LCG_MID,
				"VCG(m)", "TCG(m)", "FSM(ton/m)", "" };
		columnWidth = new int[] { 50, 0, 0, 70, 150, 80, 90, 110, 80, 80, 90, 0 };
		columnStyle = new int[] { SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.CENTER };
	}

	private void setLcgTitle() {
		// Only the header text changes here; the LCG values in the rows are left as they are.
		columnProperties[7] = TableBasis.getInstance().isUseMidShipInVolume() ? LCG_MID : LCG_AP;
		for (ProfileTableComposite grid : grids) {
			if (grid != null) {
				grid.setTitles(columnProperties);
				// The redraw makes the new title appear at once, without waiting for another
				// paint.
				grid.getGrid().redraw();
			}
		}
	}

	/** The volume rows of the tanks of one tab, numbered from 1 in tank order. */
	private ArrayList<TankVolume> getGroupData(int group) {
		ArrayList<TankVolume> list = new ArrayList<TankVolume>();
		// Tanks are visited in the vessel's tank list order, and setErrorItem repeats that order
		// when it counts rows.
		for (TankInfo tankInfo : DataManager.getMyVessel().getTankList()) {
			if (!isInGroup(tankInfo, group)) {
				continue;
			}
			for (int j = 0; j < tankInfo.getTankVolume().size(); j++) {
				TankVolume volume = (TankVolume) tankInfo.getTankVolume().get(j);
				// Rows are numbered across tanks: if the first matching tank has 3 rows and the
				// next has 2, the second tank's rows get idx 4 and 5. This writes into the tank's
				// own TankVolume objects.
				volume.setIdx(list.size() + 1);
				list.add(volume);
			}
		}
		return list;
	}

	private boolean isInGroup(TankInfo tankInfo, int group) {
		for (int kind : GROUP_KINDS[group]) {
			// Integer division keeps the hundreds: tank number 305 gives 3, so the tank joins the
			// tab whose kinds include 3. A number below 100 gives 0.
			if (tankInfo.getTkNo() / 100 == kind) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void resetData() {
		for (int g = 0; g < grids.length; g++) {
			// Every tab gets a freshly built list, including tabs whose tanks did not change.
			grids[g].setInput(getGroupData(g));
		}
	}

	@Override
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}

	@Override
	public void dispose() {
		// Undoes the setDataManagerListener call made in createPartControl.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}

	@Override
	public void excelAction() {
		// Exports under TITLE, the same name the Excel import passes.
		super.ExcelAction(TITLE);
	}

	@Override
	public void CSVAction() {
		super.CSVAction(TITLE);
	}

	@Override
	public void excelImportAction() {
		ArrayList<String[]> list = null;
		try {
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(childComp.getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(childComp.getShell(), "File Open Error", "Can not Open Excel File");
		}
		// A read failure also leaves list null, so the empty-file warning follows the error
		// dialog.
		if (list == null) {
			MessageDialog.openWarning(childComp.getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, true);
		}
	}

	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;
		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(childComp.getShell(), "File Open Error", "Can not Open CSV File");
		}
		if (list == null) {
			MessageDialog.openWarning(childComp.getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, false);
		}
	}

	/**
	 * Rows as the export writes them after its header: tank ID, tank name, level, volume, LCG,
	 * VCG, TCG, FSM. Each named tank must exist in the tank arrangement; its volume table is
	 * replaced by the imported rows only when every row is valid.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> invalidDataList = new ArrayList<Integer>();
		Map<TankInfo, ArrayList<TankVolume>> imported = new LinkedHashMap<TankInfo, ArrayList<TankVolume>>();
		// An empty list fails at once. A list with only the header row passes, replaces nothing
		// and still reports success.
		boolean bFlag = list.size() > 0;

		for (int i = 1; i < list.size(); i++) {
			String[] row = list.get(i);
			// A row must have exactly eight cells. A short or long row is logged, and checking
			// goes on with the next row.
			if (row.length != 8) {
				bFlag = false;
				columnCountErrorList.add(i + 1);
				continue;
			}
			// The tank is found by the number in cell 0. Cell 1, the name, is never read; the name
			// is taken from the tank instead.
			TankInfo tankInfo = findTank(row[0]);
			boolean valid = tankInfo != null;
			// Cells 2 to 7 are checked against NUMBER, with an empty or null cell counting as 0.
			// The loop stops at the first bad cell, so each bad line is listed once.
			for (int j = 2; valid && j < 8; j++) {
				valid = grids[0].GetTableViewer().isValidCheck(NullChecker.fixNullOrEmpty(row[j], "0"), NUMBER);
			}
			if (!valid) {
				bFlag = false;
				invalidDataList.add(i + 1);
				continue;
			}
			// Each valid row becomes a new TankVolume for the current vessel; the tank's existing
			// rows are not touched yet.
			TankVolume volume = new TankVolume(DataManager.getMyVessel().getVesselCode());
			volume.setTkNo(String.valueOf(tankInfo.getTkNo()));
			volume.setTkName(tankInfo.getTkName());
			volume.setLevel(NullChecker.fixNullStringToZeroFloat(row[2]));
			volume.setVolumn(NullChecker.fixNullStringToZeroFloat(row[3]));
			volume.setTLCG(NullChecker.fixNullStringToZeroFloat(row[4]));
			volume.setTVCG(NullChecker.fixNullStringToZeroFloat(row[5]));
			volume.setTTCG(NullChecker.fixNullStringToZeroFloat(row[6]));
			volume.setTFSM(NullChecker.fixNullStringToZeroFloat(row[7]));
			// One tank's rows are gathered in file order and need not be adjacent in the file. The
			// LinkedHashMap keeps tanks in the order they first appear.
			if (!imported.containsKey(tankInfo)) {
				imported.put(tankInfo, new ArrayList<TankVolume>());
			}
			imported.get(tankInfo).add(volume);
		}

		// Tanks change only when every row passed. A tank absent from the file keeps its table,
		// while a listed tank loses every row the file does not contain.
		if (bFlag) {
			for (Map.Entry<TankInfo, ArrayList<TankVolume>> entry : imported.entrySet()) {
				entry.getKey().setTankVolume(entry.getValue());
			}
			// All tabs are rebuilt, because the imported tanks may be of any kind.
			resetData();
			MessageDialog.openInformation(childComp.getShell(), "Importing succeeded",
					(isExcel ? "Excel " : "CSV ") + "Importing succeeded.");
		} else {
			String messageText = "Importing Failed.";
			if (columnCountErrorList.size() > 0) {
				String tempText = "";
				for (int i = 0; i < columnCountErrorList.size(); i++) {
					tempText += ", " + String.valueOf(columnCountErrorList.get(i));
				}
				messageText += "\r\n\r\n Column Count Error Line : " + StringUtils.substringAfter(tempText, ",");
			}
			if (invalidDataList.size() > 0) {
				String tempText = "";
				for (int i = 0; i < invalidDataList.size(); i++) {
					tempText += ", " + String.valueOf(invalidDataList.get(i));
				}
				messageText += "\r\n\r\n Invalid Data Line : " + StringUtils.substringAfter(tempText, ",");
			}
			MessageDialog.openError(childComp.getShell(), "Importing failed.", messageText);
		}
	}

	private TankInfo findTank(String tankId) {
		// The ID is null-guarded and trimmed before it becomes an int, so " 305 " matches tank
		// number 305.
		int no = NullChecker.fixNullStringToZeroInt(NullChecker.fixNullString(tankId).trim());
		for (TankInfo tankInfo : DataManager.getMyVessel().getTankList()) {
			// The first tank with that number wins; null is returned when no tank matches.
			if (tankInfo.getTkNo() == no) {
				return tankInfo;
			}
		}
		return null;
	}

	/** Empties the volume tables of the tanks of the tab shown. */
	@Override
	public void clearAction() {
		if (super.ClearAction(TITLE)) {
			// Only the tanks of the shown tab are cleared, and only that tab's table is reloaded.
			int group = tabFolder.getSelectionIndex();
			for (TankInfo tankInfo : DataManager.getMyVessel().getTankList()) {
				if (isInGroup(tankInfo, group)) {
					// The tank's own volume list is emptied in place.
					tankInfo.getTankVolume().clear();
				}
			}
			grids[group].setInput(getGroupData(group));
		}
	}

	@Override
	public void closeAction() {
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}

	@Override
	public void printAction() {
	}

	@Override
	public void changeVesselCode() {
		// A vessel change reloads every tab from the vessel that DataManager now holds.
		resetData();
	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	/**
	 * The validation names the tank as "name : ID number" and the row within that tank's table;
	 * the tab of the tank's kind is shown and the row is selected there.
	 */
	@Override
	public void setErrorItem(ErrorMessageModel model) {
		// A remark ending in "ID 305" yields "305". When no tank matches, the current selection is
		// left as it is.
		TankInfo tankInfo = findTank(StringUtils.substringAfterLast(model.getRemark(), "ID "));
		if (tankInfo == null) {
			return;
		}
		for (int g = 0; g < GROUP_KINDS.length; g++) {
			if (!isInGroup(tankInfo, g)) {
				continue;
			}
			// Integer.valueOf throws NumberFormatException when the row text is not a number.
			int row = Integer.valueOf(model.getRowNumber().trim());
			// Adds the row counts of earlier tanks in the same tab, matching getGroupData's
			// numbering: row 2 of a tank that follows one 4-row tank in its tab becomes row 6.
			for (TankInfo other : DataManager.getMyVessel().getTankList()) {
				if (other == tankInfo) {
					break;
				}
				if (isInGroup(other, g)) {
					row += other.getTankVolume().size();
				}
			}
			tabFolder.setSelection(g);
			SetCellFocus(grids[g], row);
			return;
		}
	}

	@Override
	public void selectHatch(int iHatch) {
	}
}
