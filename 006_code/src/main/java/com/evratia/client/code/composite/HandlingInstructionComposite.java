/*
 * Builds a panel for keeping the handling instructions of one lane at a time, with every read and
 * write going through `CodeManagerServer`. The constructor builds the widgets, loads the lanes,
 * selects the first one and calls `refresh`. After that, choosing a lane, the refresh button, and
 * a successful `add` or `delete` all end in `refresh`, which reloads the grid. `getLaneCode` gives
 * the lane key shared by the query, the duplicate check, the insert and the delete. Every server
 * failure is logged and shown in an error box, and the panel stays usable.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.HandlingInstructionLabelProvider;
import com.evratia.client.code.composite.sorter.HandlingInstructionComparator;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Handling instructions of one lane: the lane combo, the code and name of a new instruction with
 * the add/delete/refresh toolbar, and the sortable grid of the lane's instructions. Without update
 * rights the inputs and the toolbar are disabled.
 */
public class HandlingInstructionComposite extends Composite {

	private static Logger log = Logger.getLogger(HandlingInstructionComposite.class);

	public GridTableViewer grd = null;
	public ToolBar toolBar;
	private ComboViewer comboViewer_lane;
	private Text text_adjCd;
	private Text text_adjNm;
	private HandlingInstructionComparator comparator;
	/**
	 * Captured once at construction and used as the parent of every message box this panel opens.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();

	public HandlingInstructionComposite(Composite parent, int style, boolean isCanUpdate) {
		super(parent, style);
		this.setBackground(SharedColors.COLOR_WHITE);
		// The single group fills the composite, leaving a 5-pixel margin on each side.
		FillLayout cL = new FillLayout(SWT.HORIZONTAL);
		cL.marginHeight = 5;
		cL.marginWidth = 5;
		this.setLayout(cL);

		Group group = new Group(this, SWT.NONE);
		group.setBackground(SharedColors.COLOR_WHITE);
		// Seven columns hold one input row exactly: Lane label and combo, Code label and text,
		// Name label and text, then the toolbar; the title and the grid span all seven.
		group.setLayout(new GridLayout(7, false));

		Label lblTitle = new Label(group, SWT.NONE);
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Handling Instruction");
		lblTitle.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));

		label(group, "Lane");
		comboViewer_lane = new ComboViewer(group, SWT.READ_ONLY);
		comboViewer_lane.setContentProvider(new ArrayContentProvider());
		comboViewer_lane.setLabelProvider(new LaneComboBoxLabelProvider());
		GridData gd_lane = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_lane.widthHint = 100;
		comboViewer_lane.getCombo().setLayoutData(gd_lane);
		// Picking another lane reloads the grid, so the rows shown always belong to the lane in
		// the combo, which `delete` relies on.
		comboViewer_lane.getCombo().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				refresh();
			}
		});

		label(group, "Code");
		text_adjCd = new Text(group, SWT.BORDER);
		text_adjCd.setTextLimit(3);
		text_adjCd.setLayoutData(new GridData(50, SWT.DEFAULT));
		text_adjCd.addVerifyListener(new VerifyListener() {
			// The byte count uses the platform default charset: typed "ab" is inserted as "AB",
			// while text that holds any multi-byte character is refused whole, so nothing of it is
			// inserted.
			public void verifyText(VerifyEvent e) {
				// One byte a character only; codes are kept upper case.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		label(group, "Name");
		text_adjNm = new Text(group, SWT.BORDER);
		text_adjNm.setTextLimit(50);
		// The name takes the remaining width, allows up to 50 characters and gets no case change.
		text_adjNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		toolBar = new ToolBar(group, SWT.FLAT | SWT.RIGHT);
		toolBar.setBackground(SharedColors.COLOR_WHITE);
		ToolItem toolItem_add = new ToolItem(toolBar, SWT.NONE);
		toolItem_add.setImage(SharedColors.Img_add);
		toolItem_add.setToolTipText("Add New Value.");
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				add();
			}
		});
		ToolItem toolItem_del = new ToolItem(toolBar, SWT.NONE);
		toolItem_del.setImage(SharedColors.Img_del);
		toolItem_del.setToolTipText("Delete the Value.");
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				delete();
			}
		});
		ToolItem toolItem_refresh = new ToolItem(toolBar, SWT.NONE);
		toolItem_refresh.setImage(SharedColors.Img_refresh);
		toolItem_refresh.setToolTipText("Refresh.");
		toolItem_refresh.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				refresh();
			}
		});

		// `SWT.SINGLE` keeps at most one row selected, so `delete` acts on exactly one
		// instruction.
		grd = new GridTableViewer(group, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		grd.getGrid().setHeaderVisible(true);
		grd.getGrid().setLineColor(SharedColors.COLOR_LINE);
		grd.getGrid().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 7, 1));
		String[] heads = { "Code", "Name" };
		int[] widths = { 80, 300 };
		for (int i = 0; i < heads.length; i++) {
			// Copied into a final local so each header listener keeps its own index: 0 for Code
			// and 1 for Name.
			final int column = i;
			GridViewerColumn viewerColumn = new GridViewerColumn(grd, SWT.NONE);
			viewerColumn.getColumn().setText(heads[i]);
			viewerColumn.getColumn().setWidth(widths[i]);
			viewerColumn.getColumn().setHeaderRenderer(headerRenderer);
			viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// `comparator` is only assigned further down, but this runs on a header click,
					// after the constructor has finished, so it is set by then.
					comparator.setColumn(column);
					grd.refresh();
				}
			});
		}
		grd.setLabelProvider(new HandlingInstructionLabelProvider());
		grd.setContentProvider(new ArrayContentProvider());
		comparator = new HandlingInstructionComparator();
		grd.setComparator(comparator);

		// Only the editing controls are disabled; the lane combo and the refresh button stay
		// active, so a user without update rights can still browse each lane.
		if (!isCanUpdate) {
			toolItem_add.setEnabled(false);
			toolItem_del.setEnabled(false);
			text_adjCd.setEnabled(false);
			text_adjNm.setEnabled(false);
		}

		try {
			// An empty map asks for every lane. Selecting the first one lets the following
			// `refresh` show its instructions; with no lanes nothing is selected and `refresh`
			// queries with a null lane.
			ArrayList<LaneCodeListDomain> lanes = CodeManagerServer.getInstance().SelectLaneCodeList(new HashMap<String, Object>());
			comboViewer_lane.setInput(lanes);
			if (lanes != null && lanes.size() > 0)
				comboViewer_lane.getCombo().select(0);
			refresh();
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}

	/**
	 * Adds a bold caption on white to the next cell of the group's grid layout.
	 */
	private void label(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setBackground(SharedColors.COLOR_WHITE);
		label.setText(text);
	}

	/** The lane chosen in the combo, or null. */
	public String getLaneCode() {
		// Reads the first element of the combo selection and returns null when nothing is
		// selected; the cast holds because the combo input is the lane list.
		Object lane = ((IStructuredSelection) comboViewer_lane.getSelection()).getFirstElement();
		return lane == null ? null : ((LaneCodeListDomain) lane).getLaneCd();
	}

	/**
	 * Replaces the grid input with the server's list for the current lane.
	 */
	public void refresh() {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd", getLaneCode());
			grd.setInput(CodeManagerServer.getInstance().SelectHandlingInstructionList(map));
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}

	/**
	 * Checks run in a fixed order (lane chosen, code not blank, code not already kept for the
	 * lane, user confirms), and only then is the insert done; each failed check shows a warning
	 * and stops.
	 */
	private void add() {
		if (getLaneCode() == null) {
			MessageHandler.openMessage(window, "Check the Value  - [ Lane ]", "[ Lane ] - Please select a lane.", "WARN");
			return;
		}
		if (text_adjCd.getText().trim().length() == 0) {
			MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - Please check the code value.", "WARN");
			text_adjCd.setFocus();
			return;
		}
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd", getLaneCode());
			// The code is trimmed and was upper-cased on entry; the name is sent as typed and may
			// be empty.
			map.put("adjCd", text_adjCd.getText().trim());
			map.put("adjNm", text_adjNm.getText());
			map.put("sysUser", Activator.getUSER());
			// A code is kept once per lane.
			if (CodeManagerServer.getInstance().CheckHandlingInstruction(map) > 0) {
				MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - The code was duplicated. Please check and enter it again.", "WARN");
				text_adjCd.setFocus();
				text_adjCd.selectAll();
				return;
			}
			// If the user declines, the inputs are kept for editing.
			if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to add a handling instruction?", "CONFIRM")) {
				CodeManagerServer.getInstance().InsertHandlingInstruction(map);
				// The inputs are cleared only after a successful insert, ready for the next code.
				text_adjCd.setText("");
				text_adjNm.setText("");
				refresh();
			}
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}

	private void delete() {
		// With no row selected the delete does nothing and shows no message.
		Object row = ((IStructuredSelection) grd.getSelection()).getFirstElement();
		if (row == null)
			return;
		try {
			HandlingInstructionListDomain hi = (HandlingInstructionListDomain) row;
			if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to delete a handling instruction?", "CONFIRM")) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				// The row is keyed by the lane in the combo plus the selected row's code.
				map.put("laneCd", getLaneCode());
				map.put("adjCd", hi.getAdjCd());
				CodeManagerServer.getInstance().DeleteHandlingInstruction(map);
				refresh();
			}
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}
}
