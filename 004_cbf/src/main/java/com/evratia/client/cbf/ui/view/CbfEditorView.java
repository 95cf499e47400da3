/*
 * Builds the CBF editor view. At the top is a seek bar of value labels with the Save and Save As
 * toolbars, and below it a vertical sash with the CBF tree and volume composites side by side
 * above the special cargo composite. The three composites are given this view in their
 * constructors and reach the schedule, CBF number and colour tables through its getters. Loading a
 * CBF follows a fixed order: clear each composite and the view, fill the seek bar, then let the
 * composites read their rows. The POD and operator colour tables are read on first use and are
 * dropped again by ClearAll.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.domain.PodListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The CBF editor: the seek bar of the open CBF (number, vessel, voyage, direction, lane, port) with
 * the Save and Save As buttons, the CBF tree of POD/operator totals beside the volume grid, and the
 * special cargo tabs below. A schedule is handed over by setComposite_seek (ScheduleDialog, the
 * plan's CbfScheduleDialog, a CBF file); the composites then load its rows.
 */
public class CbfEditorView extends AbstractParentView {

	private static Logger log = Logger.getLogger(CbfEditorView.class);

	/**
	 * The workbench finds this view under this id; MargePage1 looks the view up with findView.
	 */
	public static final String ID = "com.evratia.client.cbf.ui.view.CbfEditorView";

	/** Whether the user may save; the plan app sets it from the user's right on the CBF editor. */
	public static boolean isCanUpdate = true;

	/**
	 * Made with the workbench display when the view object is built, and disposed in dispose.
	 */
	private final FormToolkit toolkit = new FormToolkit(PlatformUI.getWorkbench().getDisplay());

	/**
	 * Public so the composites and the merge wizard can reach one another through the view; all
	 * three are null until createPartControl has run.
	 */
	public CBFComposite composite_cbf = null;
	public VolumeComposite volumeComposite = null;
	public SpecialCargoComposite specialComposite = null;

	/** One item each: Save (item 0) and Save As; enabled by SpecialCargoComposite.isBtnSave. */
	public ToolBar toolBar_save = null;
	public ToolBar toolBar_saveAs = null;

	/**
	 * The value labels returned by seekField, in seek bar order; ClearAll blanks all six.
	 */
	private Label text_BkgFcastNo = null;
	private Label text_vessel = null;
	private Label text_voyage = null;
	private Label text_dir = null;
	private Label text_lane = null;
	private Label text_port = null;

	/** Null until setComposite_seek or setOpenSchedule runs. */
	private OpenScheduleDomain schedule = null;

	/** Blank means no CBF number is loaded (a new CBF gets its number on the first save). */
	private String BkgFcastNo = "";

	//POD 별 바탕색, 글자색
	private Hashtable<String, ArrayList<String>> podTable = new Hashtable<String, ArrayList<String>>();
	//OPERATOR 별  바탕색, 글자색
	private Hashtable<String, ArrayList<String>> operTable = new Hashtable<String, ArrayList<String>>();

	@Override
	public void createPartControl(Composite parent) {
		// A single column with no margins or spacing, so the seek bar and the sash sit flush
		// against each other.
		Composite container = toolkit.createComposite(parent, SWT.NONE);
		container.setFont(SharedColors.SYSTEM_FONT_9);
		GridLayout gl_container = new GridLayout(1, false);
		gl_container.marginHeight = 0;
		gl_container.marginWidth = 0;
		gl_container.verticalSpacing = 0;
		container.setLayout(gl_container);

		//Start Seek Composite
		Composite composite_seek = new Composite(container, SWT.NONE);
		composite_seek.setBackground(SharedColors.COLOR_WHITE);
		// 14 columns hold six caption/value pairs (12 cells) plus the two toolbars, so everything
		// stays on one row.
		composite_seek.setLayout(new GridLayout(14, false));
		GridData gd_composite_seek = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_seek.heightHint = 32;
		composite_seek.setLayoutData(gd_composite_seek);
		toolkit.adapt(composite_seek);

		// The widths are pixel hints for the value labels; the CBF number gets the widest.
		text_BkgFcastNo = seekField(composite_seek, "CBF No.", 150);
		text_vessel = seekField(composite_seek, "Vessel", 50);
		text_voyage = seekField(composite_seek, "Voyage", 50);
		text_dir = seekField(composite_seek, "Dir", 20);
		text_lane = seekField(composite_seek, "Lane", 40);
		text_port = seekField(composite_seek, "Port", 50);

		toolBar_save = new ToolBar(composite_seek, SWT.FLAT | SWT.RIGHT);
		// This toolbar takes the spare width and aligns right, which pushes both save buttons to
		// the right end of the row.
		toolBar_save.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
		ToolItem item_save = new ToolItem(toolBar_save, SWT.PUSH);
		item_save.setText("Save");
		item_save.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/simbol/Simbol_DB_UploadtoDB.png"));
		item_save.setEnabled(false);
		item_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// isCanUpdate is static, so it applies to every instance of this view, and it is
				// checked even when the item is enabled.
				if (isCanUpdate)
					specialComposite.AllSave("");
			}
		});

		toolBar_saveAs = new ToolBar(composite_seek, SWT.FLAT | SWT.RIGHT);
		ToolItem item_saveAs = new ToolItem(toolBar_saveAs, SWT.PUSH);
		item_saveAs.setText("Save As");
		item_saveAs.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/simbol/Simbol_File_SavePlan.png"));
		item_saveAs.setEnabled(false);
		item_saveAs.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (isCanUpdate)
					specialComposite.AllSaveAs("");
			}
		});

		// CBF tree and volume side by side, the special cargo below
		SashForm sashForm = new SashForm(container, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		SashForm sashForm_top = new SashForm(sashForm, SWT.HORIZONTAL);
		composite_cbf = new CBFComposite(sashForm_top, SWT.NONE, this);
		volumeComposite = new VolumeComposite(sashForm_top, SWT.NONE, this);
		// The CBF tree and the volume grid get equal widths.
		sashForm_top.setWeights(new int[] { 1, 1 });
		specialComposite = new SpecialCargoComposite(sashForm, SWT.NONE, this);
		// The top pair gets 3 of 5 parts of the height and the special cargo tabs get 2, that is
		// 60% and 40%.
		sashForm.setWeights(new int[] { 3, 2 });

		setSelectionListner(parent);
	}

	/** A bold caption and the label that shows the value beside it. */
	private Label seekField(Composite composite_seek, String caption, int width) {
		// Adds two cells to the seek bar grid, the caption and then the value label, and returns
		// only the value label for later setText calls.
		Label label = new Label(composite_seek, SWT.NONE);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setBackground(SharedColors.COLOR_WHITE);
		label.setText(caption);
		Label value = new Label(composite_seek, SWT.LEFT);
		value.setFont(SharedColors.SYSTEM_FONT_10);
		value.setBackground(SharedColors.COLOR_WHITE);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = width;
		value.setLayoutData(gd);
		return value;
	}

	@Override
	public void dispose() {
		// The toolkit is disposed before the part itself.
		toolkit.dispose();
		super.dispose();
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Keeps the schedule and shows it in the seek bar, null shown as empty. The CBF number is taken
	 * from the schedule; the name is shown only when the number is not blank.
	 */
	public void setComposite_seek(OpenScheduleDomain schedule) {
		// The schedule field is replaced first; if a getter then throws, for example on a null
		// schedule, the fields after that point keep their old text and the error is only logged.
		try {
			this.schedule = schedule;
			text_vessel.setText(schedule.getVslCd() == null ? "" : schedule.getVslCd());
			text_voyage.setText(schedule.getSkdVoyNo() == null ? "" : schedule.getSkdVoyNo());
			text_lane.setText(schedule.getLaneCd() == null ? "" : schedule.getLaneCd());
			text_port.setText(schedule.getPolCd() == null ? "" : schedule.getPolCd());
			text_dir.setText(schedule.getSkdDirCd() == null ? "" : schedule.getSkdDirCd());
			BkgFcastNo = schedule.getBkgFcastNo() == null ? "" : schedule.getBkgFcastNo();
			// A blank number leaves the CBF No. label as it was, which is why the loader below
			// calls ClearAll first. Example: number CBF001 with no name shows CBF001; with a name,
			// the name is shown.
			if (BkgFcastNo.trim().length() != 0) {
				text_BkgFcastNo.setText(schedule.getBkgFcastNm() == null ? BkgFcastNo : schedule.getBkgFcastNm());
			}
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * A CBF's schedule as the plan's CBF dialogs write one (code = CBF number, port = POL): the
	 * plan's CBF Editor button hands the CBF chosen in the CBF OPEN dialog (null: none chosen, the
	 * view stays as it is). It carries no CBF name, so the number is shown; the CBF's rows are
	 * loaded as Open CBF From DB loads them.
	 */
	public void setComposite_seek(VslSchedule schedule) {
		if (schedule == null) return;
		// Copies the fields into an OpenScheduleDomain so the other overload and the tree
		// composite work with a single type.
		OpenScheduleDomain domain = new OpenScheduleDomain();
		domain.setVslCd(schedule.getVslCode());
		domain.setSkdVoyNo(schedule.getVoyNo());
		domain.setSkdDirCd(schedule.getDirection());
		domain.setLaneCd(schedule.getLane());
		domain.setPolCd(schedule.getPort());
		domain.setBkgFcastNo(schedule.getCode());
		// With no name, the seek bar shows the CBF number.
		domain.setBkgFcastNm(null);
		// The composites are cleared before the view. The view's ClearAll also resets the colour
		// tables, so they are read again for the new lane and CBF.
		volumeComposite.ClearAll();
		composite_cbf.ClearAll();
		specialComposite.ClearAll();
		ClearAll();
		setComposite_seek(domain);
		// The rows are loaded only after setComposite_seek, so the schedule and number this view
		// holds are already the new ones.
		volumeComposite.Input_volume();
		for (int i = 0; i < 8; i++) specialComposite.SpecialCargoSelect(i);
		// The tree composite gets the same domain object the view now holds.
		composite_cbf.setOpenSchedule(domain);
	}

	/**
	 * The order is vessel, voyage, lane, port, dir; callers index into it ([2] for the lane).
	 */
	public String[] getSchedule() {
		// Reads the labels, so it returns what is shown: empty strings after ClearAll or where a
		// field was null.
		String[] aSchedule = { text_vessel.getText(), text_voyage.getText(), text_lane.getText(), text_port.getText(), text_dir.getText() };
		return aSchedule;
	}

	/**
	 * Null until a schedule is set; ClearAll does not reset it.
	 */
	public OpenScheduleDomain getOpenSchedule() {
		return schedule;
	}

	public void setOpenSchedule(OpenScheduleDomain schedule) {
		this.schedule = schedule;
	}

	public String getBkgFcastNo() {
		return BkgFcastNo;
	}

	public void setBkgFcastNo(String bkgFcastNo) {
		// Null becomes an empty string, so callers can trim the result without a null check.
		BkgFcastNo = bkgFcastNo == null ? "" : bkgFcastNo;
	}

	/**
	 * The POD colours ([background, foreground] by code) set by the schedule loader; when none are
	 * set they are read for the open schedule's lane and CBF: from the server, or in stand-alone
	 * mode from the lane's favourite PODs (null without a lane).
	 */
	public Hashtable<String, ArrayList<String>> getPodTable() {
		// The table is read only when it is empty and a schedule exists. An empty server result is
		// therefore read again on the next call, and without a schedule the empty table is
		// returned as is.
		if (podTable.size() == 0 && schedule != null) {
			if (!CorePlugin.getClient().isbStandAlone()) {
				// false: POD codes are kept exactly as the server gives them.
				podTable = colorTable(CbfManagerServer.getInstance().CbfPodList(colorQuery("PORT")), false);
			} else {
				// In stand-alone mode, a missing or blank lane makes this return null rather than
				// a table, so callers must handle null.
				if (schedule.getLaneCd() == null || schedule.getLaneCd().trim().length() == 0)
					return null;
				podTable = CodebyLaneController.buildMdbCBFFavoritePod(schedule.getLaneCd());
			}
		}
		return podTable;
	}

	public void setPodTable(Hashtable<String, ArrayList<String>> podTable) {
		this.podTable = podTable;
	}

	/**
	 * The operator colours, read like getPodTable; a blank operator code is kept under "X".
	 */
	public Hashtable<String, ArrayList<String>> getOperTable() {
		// Cached and re-read under the same rules as getPodTable.
		if (operTable.size() == 0 && schedule != null) {
			if (!CorePlugin.getClient().isbStandAlone()) {
				// true: rows with a blank operator code are stored under "X".
				operTable = colorTable(CbfManagerServer.getInstance().GetOperatorList(colorQuery("OPER")), true);
			} else {
				if (schedule.getLaneCd() == null || schedule.getLaneCd().trim().length() == 0)
					return null;
				operTable = CodebyLaneController.buildMdbCbfFavoriteOpers(schedule.getLaneCd());
			}
		}
		return operTable;
	}

	public void setOperTable(Hashtable<String, ArrayList<String>> operTable) {
		this.operTable = operTable;
	}

	/**
	 * Builds the query keys laneCd, bkgNo and cateCd; the getters pass PORT for POD colours and
	 * OPER for operators. It is only called when schedule is not null.
	 */
	private HashMap<String, Object> colorQuery(String cateCd) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("laneCd", schedule.getLaneCd());
		map.put("bkgNo", schedule.getBkgFcastNo());
		map.put("cateCd", cateCd);
		return map;
	}

	/**
	 * Each value is a two-element list [background, foreground], and a later row with the same
	 * code replaces an earlier one. Example: codes PUS and a blank one, with blankAsX true, give
	 * the keys PUS and X. trim is called on every code, so codes are expected to be non-null.
	 */
	private Hashtable<String, ArrayList<String>> colorTable(ArrayList<PodListDomain> list, boolean blankAsX) {
		Hashtable<String, ArrayList<String>> table = new Hashtable<String, ArrayList<String>>();
		for (PodListDomain domain : list) {
			ArrayList<String> color = new ArrayList<String>(2);
			color.add(0, domain.getBgColrCtnt());
			color.add(1, domain.getFrgrndColrCtnt());
			String code = domain.getFavoriteCd();
			table.put(blankAsX && code.trim().length() == 0 ? "X" : code, color);
		}
		return table;
	}

	/**
	 * Empties the seek bar and forgets the CBF number and the colour tables; the composites are
	 * cleared by their own ClearAll.
	 */
	public void ClearAll() {
		// The schedule itself is kept; getOpenSchedule returns the previous one until a new
		// schedule is set.
		text_BkgFcastNo.setText("");
		text_vessel.setText("");
		text_voyage.setText("");
		text_dir.setText("");
		text_lane.setText("");
		text_port.setText("");
		BkgFcastNo = "";
		// Fresh tables are assigned rather than cleared, so a table handed out earlier or passed
		// to setPodTable or setOperTable is left untouched.
		podTable = new Hashtable<String, ArrayList<String>>();
		operTable = new Hashtable<String, ArrayList<String>>();
	}

	/** Clears the messages the composites left on the status line. */
	public void InitMessage() {
		// The status line managers are keyed by the active window's toString, so this needs an
		// active workbench window.
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		Activator.getStatusLineManager(statusKey).setErrorMessage(null);
		Activator.getStatusLineManager(statusKey).setMessage(null);
	}
}
