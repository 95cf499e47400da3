/*
 * Eclipse view for editing the current vessel's table of down-flooding angles, each row pairing a
 * basis value with an angle. createPartControl builds a scrolled panel holding a radio setting
 * that chooses draft or displacement as the basis, add and delete tool buttons, and the editable
 * table. getData is the hub: it fetches the vessel's list from DataManager, infers the basis from
 * the first row, and syncs the radio, the TableBasis singleton and the second column title to that
 * basis. getData also renumbers the rows, and the table is always refilled through it. CSV and
 * Excel imports validate every data row and replace the whole list only if all rows pass.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;

import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;

public class DownFloodingView extends AbstractView {
	public static final String ID = "com.evratia.client.define.view.general.DownFloodingView";
	public static final String TITLE = "DownFlooding Angle";

	public static final String DRAFT_BASE = "Draft(m)";
	public static final String DISP_BASE = "Displacement(ton)";

	ProfileTableComposite table;
	/**
	 * Column titles, widths and alignments, rebuilt by getColumnProperties; index 1 holds the
	 * basis title and is swapped between DRAFT_BASE and DISP_BASE.
	 */
	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;
	private SetupRadioButton btnDraft;
	private ToolBar toolBarDn;
	private Composite childComp;

	@Override
	public void createPartControl(Composite parent) {

		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		

		ScrolledComposite parentComp = new ScrolledComposite(parent,SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		// Clicking empty space in the scrolled area moves focus to the inner composite.
		parentComp.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}
		});
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));;

		getColumnProperties();

		int totalWidth = 0;

		for (int i = 0; i < columnWidth.length; i++) {
			totalWidth += columnWidth[i];
		}

		// With the widths set in getColumnProperties, totalWidth is 50+150+150+0 = 350, so the
		// setup row is split into 200 and 150 to span the same width as the table.
		int[] widths = { 200, totalWidth - 200 };

		Object[] setupItems = createSetupTable(childComp, new String[] { "Use Draft for basis value" }, widths,
				new EDIT_TYPE[] { EDIT_TYPE.RADIO });
		btnDraft = (SetupRadioButton) setupItems[0];
		// The radio starts from the stored TableBasis flag; getData may override it once the table
		// loads rows.
		btnDraft.setYes(TableBasis.getInstance().isUseDraftInDownFlooding());
		if (btnDraft.isYes()) {
			columnProperties[1] = DRAFT_BASE;
		} else {
			columnProperties[1] = DISP_BASE;
		}

		// Toggling the radio only retitles column 1 and updates the shared flag; existing basis
		// values are left unchanged.
		btnDraft.setRadioListner(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnDraft.isYes()) {
					columnProperties[1] = DRAFT_BASE;
					TableBasis.getInstance().setUseDraftInDownFlooding(true);
				} else {
					columnProperties[1] = DISP_BASE;
					TableBasis.getInstance().setUseDraftInDownFlooding(false);
				}
				table.setTitles(columnProperties);
				table.getGrid().redraw();
			}
		});

		new Label(childComp, SWT.NONE);
		Composite centerComp = new Composite(childComp, SWT.NONE);
		centerComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 2));
		centerComp.setBackground(ResourceColor.WHITE);
		GridLayout gl_centerComp = new GridLayout(2, false);
		gl_centerComp.verticalSpacing = 0;
		gl_centerComp.marginHeight = 0;

		centerComp.setLayout(gl_centerComp);

		toolBarDn = new ToolBar(centerComp, SWT.FLAT);
		toolBarDn.setLayoutData(new GridData(SWT.TRAIL, SWT.BOTTOM, true, false, 1, 2));
		toolBarDn.setBackground(ResourceColor.WHITE);

		ToolItem addItemDown = new ToolItem(toolBarDn, SWT.NONE);
		addItemDown.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addTableItemAction();
			}

		});
		addItemDown.setImage(ICF.getImage("common/add.png"));
		
		ToolItem delItemDown = new ToolItem(toolBarDn, SWT.NONE);
		delItemDown.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// A row is deleted when its last cell, in the zero-width fourth column, reads "Y".
				// Removal affects only the vessel list, so grid indexes stay stable until setInput
				// refreshes the table.
				for (int i = 0; i < table.getGrid().getItemCount(); i++) {
					if (table.getGrid().getItem(i).getText(table.getGrid().getColumnCount() - 1).equals("Y"))
						getData().remove(table.getGrid().getItem(i).getData());
				}

				table.setInput(getData());

			}
		});
		delItemDown.setImage(ICF.getImage("common/del.png"));
		new Label(centerComp, SWT.NONE);
		new Label(centerComp, SWT.NONE);

		// The table must be created after btnDraft is assigned, because getData, called inside
		// createDownFloodTable, reads btnDraft.
		createDownFloodTable(childComp);

		createCenterButton(childComp);
		
		DataManager.setDataManagerListener(this);
		this.setSelectionListner(parent);

		// Pack sizes the child to its preferred size before it becomes the scrolled content, so
		// the scroll bars reflect the full layout.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	@Override
	public void setFocus() {
		super.setFocus();
		childComp.setFocus();
	}

	private void createDownFloodTable(Composite parent) {
		// Resets the column arrays, so column 1 is titled DRAFT_BASE here until getData sets the
		// title that matches the data.
		getColumnProperties();

		table = new ProfileTableComposite(parent, SWT.NONE,true);
		table.GetTableViewer().setView(this);
		table.GetTableViewer().setNoEditCell(new int[] { 1 });
		table.setTableColumn(columnProperties, columnWidth, columnStyle);
		String[] temp = new String[columnProperties.length];
		// Per-column input patterns: the first column allows digits and dots; the second also
		// allows spaces and minus signs. The last entry is left null.
		temp[0] = "[\\d.]*";
		temp[1] = "[ \\d.-]*";
		temp[2] = "";
		table.GetTableViewer().setVerifyStrings(temp);
		table.setContentProvider(new ArrayContentProvider());
		table.setLabelProvider(new ProfileLabelProvider());
		table.setInput(getData());
	}

	private void getColumnProperties() {

		columnProperties = new String[] { "No.", DRAFT_BASE, "Flooding Angle", "" };

		columnWidth = new int[] { 50, 150, 150, 0 };

		columnStyle = new int[] { SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.CENTER };
	}

	/**
	 * Returns the vessel's own list rather than a copy, so callers that modify the result change
	 * the vessel data directly. This method needs btnDraft and table to exist.
	 */
	public ArrayList getData() {

		ArrayList<DownFloodingAngle> arr = DataManager.getMyVessel().getFloodAngles();
		if (arr.size() > 0) {
			// A first-row basis of 100 or more is taken as displacement, anything lower as draft;
			// for example, 150 selects displacement and 8.5 selects draft. An empty list keeps the
			// current radio state.
			if (arr.get(0).getBasisValue() >= 100) {
				btnDraft.setYes(false);
			} else {
				btnDraft.setYes(true);
			}
		}
		if (btnDraft.isYes()) {
			columnProperties[1] = DRAFT_BASE;
			TableBasis.getInstance().setUseDraftInDownFlooding(true);
		} else {
			columnProperties[1] = DISP_BASE;
			TableBasis.getInstance().setUseDraftInDownFlooding(false);
		}

		table.setTitles(columnProperties);
		table.getGrid().redraw();
		// Overwrites each row's vessel code with its 1-based position, so the first column shows
		// 1, 2, 3 after every refresh, including after imports and deletions.
		for (int i = 0; i < arr.size(); i++) {
			arr.get(i).setVesselCode(String.valueOf(i + 1));

		}
		return arr;
	}

	@Override
	public void CSVAction() {
		super.CSVAction(TITLE);

	}

	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;
		try {
			// An IOException leaves list null, so the empty-file warning is shown after the error
			// dialog.
			list = super.importFromCSVFile();
		} catch (IOException e) {

			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}

		if (list == null) {
			MessageDialog.openWarning(table.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, false);
		}
	}

	@Override
	public void clearAction() {
		if (super.ClearAction(TITLE)) {
			// Both calls return the same list, so this empties the vessel's flood angles before
			// the table is refreshed.
			getData().removeAll(getData());
			table.setInput(getData());
		}
	}

	@Override
	public void closeAction() {
		getSite().getPage().hideView((IViewPart) getSite().getPart());
	}

	@Override
	public void excelAction() {
		super.ExcelAction(TITLE);

	}

	@Override
	public void excelImportAction() {
		ArrayList<String[]> list = null;
		try {
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(table.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}

		if (list == null) {
			MessageDialog.openWarning(table.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, true);
		}

	}

	@Override
	public void printAction() {

	}

	@Override
	public void addTableItemAction() {
		// The new blank row is appended to the vessel list; getData then renumbers it and adjusts
		// the basis before focus moves to a cell.
		DataManager.getMyVessel().getFloodAngles().add(new DownFloodingAngle());

		table.setInput(getData());
		initCellFocus(table);
		

	}

	@Override
	public void changeVesselCode() {

	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		ArrayList<DownFloodingAngle> downfloodingList = new ArrayList<DownFloodingAngle>();

		boolean bFlag = true; // 유효성 검사사용

		// The check at 321 can only run when list is empty, so in practice only an empty list
		// fails here.
		if (list.size() < 1)
			bFlag = false;
		if (bFlag == false && list.size() > 1) {
			if (list.get(1).length < 2)
				bFlag = false;
		}

		if (bFlag == true) {
			// Row 0 is skipped as a header. Each data row must have exactly two cells, basis then
			// angle, and problem rows are recorded as i + 1 to give 1-based file line numbers.
			for (int i = 1; i < list.size(); i++) {
				String[] temp = list.get(i);
				if (temp.length != 2) {
					bFlag = false;
					columnCountErrorList.add(i + 1);
				} else {

					if (!table.GetTableViewer().isValidCheck(list.get(i)[0], "[\\d.]*")
							|| !table.GetTableViewer().isValidCheck(list.get(i)[1], "[ \\d.-]*")) { // 유효성검사하기
						bFlag = false;
						InvalidDataList.add(i + 1);
					} else {
						// Blank cells become 0 through fixNullStringToZeroFloat. The vessel code
						// set here is later replaced by getData's renumbering.
						DownFloodingAngle tempdownflood = new DownFloodingAngle(DataManager.getMyVessel().getVesselCode());
						tempdownflood.setBasisValue(NullChecker.fixNullStringToZeroFloat(list.get(i)[0]));
						tempdownflood.setFloodingAngel(NullChecker.fixNullStringToZeroFloat(list.get(i)[1]));
						downfloodingList.add(tempdownflood);
					}
				}
			}

		}

		// The import is all or nothing: a single bad row keeps the existing data and shows only
		// the error report.
		if (bFlag) {
			// import 가 된다.

			DataManager.getMyVessel().setFloodAngles(downfloodingList);
			table.setInput(getData());
			String messageText = "";
			if (isExcel)
				messageText = "Excel ";
			else
				messageText = "CSV ";

			MessageDialog.openInformation(table.getShell(), "Importing succeeded", messageText + "Importing succeeded.");
		} else {
			String messageText = "Importing Failed.";
			String tempText = "";
			if (columnCountErrorList.size() > 0) {

				for (int i = 0; i < columnCountErrorList.size(); i++) {
					tempText = tempText + ", " + String.valueOf(columnCountErrorList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");
				messageText = messageText + "\r\n\r\n Column Count Error Line : " + tempText;
			}
			if (InvalidDataList.size() > 0) {
				tempText = "";
				for (int i = 0; i < InvalidDataList.size(); i++) {
					tempText = tempText + ", " + String.valueOf(InvalidDataList.get(i));
				}

				tempText = StringUtils.substringAfter(tempText, ",");
				messageText = messageText + "\r\n\r\n Invalid Data Line : " + tempText;
			}

			// This note is appended only when both column-count and invalid-data errors were
			// found.
			if ((InvalidDataList.size() > 0) && (columnCountErrorList.size() > 0)) {
				messageText = messageText + "\r\n\r\n Data Lenth is too short.";
			}
			MessageDialog.openError(table.getShell(), "Importing failed.", messageText);

		}

	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
		// The model carries a 1-based row number as text; "3" becomes grid row index 2.
		int row = Integer.valueOf(model.getRowNumber().trim()) - 1;
		SetCellFocus(table, row);

	}

	@Override
	public void selectHatch(int iHatch) {

	}

}
