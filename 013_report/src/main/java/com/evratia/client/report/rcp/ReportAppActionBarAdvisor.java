/*
 * Builds the actions, menu bar and toolbar of a report client's workbench window, covering TDR and
 * RDR reports, BSA viewers and the standard workbench commands. The workbench calls makeActions
 * first, which creates the actions and stores them in fields. fillMenuBar and fillCoolBar then
 * place those same instances, so they depend on makeActions having run. The two import actions are
 * static fields shared with the static setMenuEnableSetting, which sets their enabled state from
 * the client's role checks at the end of makeActions. The static getBsaTotal2 helper folds BSA
 * allocation, release and swap rows into one total per operator.
 */
package com.evratia.client.report.rcp;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.Activator;
import com.evratia.client.report.action.ExportRdrFileAction;
import com.evratia.client.report.action.ExportRdrTextAction;
import com.evratia.client.report.action.ExportTdrFileAction;
import com.evratia.client.report.action.ExportTdrTextAction;
import com.evratia.client.report.action.ImportRdrAction;
import com.evratia.client.report.action.ImportTdrAction;
import com.evratia.client.report.action.OpenRdrFileAction;
import com.evratia.client.report.action.OpenTdrFileAction;
import com.evratia.client.report.action.SelectView;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.rcp.action.ShowViewAction;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.trdr.ui.rdr.IPCReeferDialog;
import com.evratia.client.report.trdr.ui.rdr.RdrHead;
import com.evratia.client.report.trdr.ui.rdr.RdrHeadView;
import com.evratia.client.report.trdr.ui.rdr.RdrRemark;
import com.evratia.client.report.trdr.ui.tdr.TdrHeadView;
import com.evratia.client.report.trdr.ui.tdr.TdrRemark;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.trdr.domain.BsaTotal;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

public class ReportAppActionBarAdvisor extends ActionBarAdvisor {
	private ExportTdrFileAction writeTdrFile;

	private ExportTdrTextAction writeTdrText;

	/**
	 * Static so that the static setMenuEnableSetting can reach it. Each call to makeActions
	 * overwrites it, so all advisors share the action of the window built most recently.
	 */
	private static ImportTdrAction saveTdrAction;

	private OpenTdrFileAction openTdrFielAction;

	private SelectView loadTdrReport;

	private SelectView getTdrAction;

	private ShowViewAction tdrViewAction;

	private Action tdrHeadAction;

	private ShowViewAction tdrTmlAction;

	private Action tdrRemarkAction;

	private ShowViewAction tdrSumAction;

	private ShowViewAction tdrDetailAction;

	private ShowViewAction tdrDetailManualAction;

	private ShowViewAction tdrDetailMishandleAction;

	private ShowViewAction tdrSlotAction;

	private ExportRdrFileAction writeRdrFile;

	private ExportRdrTextAction writeRdrText;

	/**
	 * Static for the same reason as saveTdrAction. It is assigned in makeActions before
	 * setMenuEnableSetting reads it.
	 */
	private static ImportRdrAction saveRdrAction;

	private OpenRdrFileAction openRdrFielAction;

	private SelectView loadRdrReport;

	private SelectView getRdrAction;

	private ShowViewAction rdrViewAction;

	private Action rdrHeadAction;

	private Action rdrMovementAction;

	private Action rdrRemarkAction;

	private ShowViewAction rdrSumAction;

	private ShowViewAction rdrDetailAction;

	private ShowViewAction rdrSlotAction;
	
	private ShowViewAction rdrBsaReportAction;
	private ShowViewAction rdrBsaOverAction;

	private Action rdrIpcReeferAction;

	private ShowViewAction rdrBsaManagerAction;
	private ShowViewAction tdrBsaManagerAction;

	private ShowViewAction bsaAction;
	private ShowViewAction bsaBasicAction;
	private ShowViewAction bsaReleaseAction;
	private ShowViewAction bsaSwapAction;

	private ShowViewAction statAction;
	private ShowViewAction statBsaAction;
	private Action chartAction;
	private ShowViewAction graphAction;

	private ActionFactory.IWorkbenchAction openPerspectiveDialogAction;

	private ActionFactory.IWorkbenchAction savePerspectiveAction;

	private ActionFactory.IWorkbenchAction resetPerspectiveAction;

	private ActionFactory.IWorkbenchAction helpContentsAction;

	private ActionFactory.IWorkbenchAction preferenceAction;

	private ActionFactory.IWorkbenchAction aboutAction;

	private ActionFactory.IWorkbenchAction exitAction;

	/**
	 * Set from makeActions. The anonymous actions capture the final method parameter rather than
	 * reading this field.
	 */
	private IWorkbenchWindow window = null;

	public static String toolTip = null;

	/**
	 * The ActionBarAdvisor base class keeps the configurer and later calls makeActions,
	 * fillMenuBar and fillCoolBar on this advisor.
	 */
	public ReportAppActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	/**
	 * Creates each action once per window and keeps it in a field so the fill methods can place
	 * it. Actions built through ShowViewAction or ActionFactory are passed to register, which
	 * hands them to the advisor for key bindings and disposal. The plain anonymous Actions are
	 * only stored.
	 */
	@Override
	protected void makeActions(final IWorkbenchWindow window) {
		this.window = window;
		// The returned instance is discarded. The call only makes sure the shared trdr manager has
		// been obtained before any report action is built.
		TrdrManagerServer.getInstance();

		writeTdrFile = new ExportTdrFileAction(window);

		writeTdrText = new ExportTdrTextAction(window);

		saveTdrAction = new ImportTdrAction(window);

		// Passes null as the icon path, whereas the generate actions below pass an icon file.
		loadTdrReport = new SelectView(window.getShell(),
				SelectVvd.REPORT_TDR, "Open TDR from DB", "Load TDR", null);

		openTdrFielAction = new OpenTdrFileAction(window);

		getTdrAction = new SelectView(window.getShell(),
				SelectVvd.GENERATE_TDR, "Generate TDR", "Generate TDR",
				"icon/tdr1.ico");

		// ShowViewAction takes a menu label and a view id. In JFace labels, the character after
		// "&" becomes the mnemonic, so this entry is reached with T.
		tdrViewAction = new ShowViewAction(window, "&TDR PreView",
				"com.evratia.client.report.trdr.ui.tdr.TdrView", false);
		tdrViewAction
				.setImageDescriptor(com.evratia.client.widget.ResourceManager
						.getPluginImageDescriptor(Activator.getDefault(),
								"icon/tdr_preview.ico"));
		tdrViewAction.setToolTipText("TDR Report");
		register(tdrViewAction);

		// Each run creates a fresh header dialog parented to the window's shell, so no dialog
		// state carries over between runs.
		tdrHeadAction = new Action() {
			public void run() {
				new TdrHeadView(window.getShell()).open();
			}
		};
		tdrHeadAction
				.setImageDescriptor(com.evratia.client.widget.ResourceManager
						.getPluginImageDescriptor(Activator.getDefault(),
								"icon/job_add.gif"));
		tdrHeadAction.setToolTipText("TDR HEAD");
		tdrHeadAction.setText("TDR &Header");

		tdrRemarkAction = new Action() {
			public void run() {
				new TdrRemark(window.getShell()).open();
			}
		};
		tdrRemarkAction.setImageDescriptor(com.evratia.client.widget.ResourceManager
				.getPluginImageDescriptor(Activator.getDefault(),
						"icon/tag_red.png"));
		tdrRemarkAction.setText("TDR Remark");

		// ReflectReportEvent.refrectRdr runs only after open() returns, so the RDR views are
		// refreshed once the reefer dialog has finished.
		rdrIpcReeferAction = new Action() {
			public void run() {
				new IPCReeferDialog(window.getShell()).open();
				ReflectReportEvent.refrectRdr();
			}
		};
		rdrIpcReeferAction.setText("Reset IPC Reefer");
		rdrIpcReeferAction
				.setImageDescriptor(com.evratia.client.widget.ResourceManager
						.getPluginImageDescriptor(Activator.getDefault(),
								"icon/cargo_re3.ico"));

		tdrTmlAction = new ShowViewAction(window,
				"&Terminal Performance",
				"com.evratia.client.report.trdr.ui.tdr.TdrTerminal", false);
		tdrTmlAction
		.setImageDescriptor(com.evratia.client.widget.ResourceManager
				.getPluginImageDescriptor(Activator.getDefault(),
						"icon/GC16.ico"));
		tdrTmlAction.setToolTipText("Terminal Performance");
		register(tdrTmlAction);

		tdrSumAction = new ShowViewAction(window, "TDR &Summary",
				"com.evratia.client.report.trdr.ui.tdr.TdrSumView", false);
		tdrSumAction.setToolTipText("TDR SUM");
		register(tdrSumAction);

		tdrDetailAction = new ShowViewAction(window, "TDR Detail Info.(&Auto)",
				"com.evratia.client.report.trdr.ui.tdr.TdrDetailView", false);
		tdrDetailAction.setToolTipText("TDR DETAIL");
		register(tdrDetailAction);

		// The view id points to the input package rather than the tdr ui package used by the other
		// TDR detail views.
		tdrDetailManualAction = new ShowViewAction(window,
				"TDR Detail Info.(&Manual)",
				"com.evratia.client.report.trdr.input.TdrDetailManual", false);
		tdrDetailManualAction.setToolTipText("TDR Detail View");
		// The icon comes from the shared ResourceImages registry rather than from this plugin's
		// icon folder.
		tdrDetailManualAction.setImageDescriptor(ResourceImages.getImageDescriptor("page_white_edit.png"));
		register(tdrDetailManualAction);

		tdrDetailMishandleAction = new ShowViewAction(window,
				"Mishandle Detail Info.",
				"com.evratia.client.report.trdr.ui.tdr.TdrMishndl", false);
		tdrDetailMishandleAction.setToolTipText("TDR Mishanle View");
		register(tdrDetailMishandleAction);

		// The RDR actions below mirror the TDR block above: import/export, load and generate,
		// preview, then dialogs and views.
		writeRdrFile = new ExportRdrFileAction(window);

		writeRdrText = new ExportRdrTextAction(window);

		saveRdrAction = new ImportRdrAction(window);

		openRdrFielAction = new OpenRdrFileAction(window);

		loadRdrReport = new SelectView(window.getShell(),
				SelectVvd.REPORT_RDR, "Open RDR from DB", "Load RDR", null);

		getRdrAction = new SelectView(window.getShell(),
				SelectVvd.GENERATE_RDR, "Generate RDR", "Generate RDR",
				"icon/rdr1.ico");

		rdrViewAction = new ShowViewAction(window, "&RDR PreView",
				"com.evratia.client.report.trdr.ui.rdr.RdrView", false);
		rdrViewAction
				.setImageDescriptor(com.evratia.client.widget.ResourceManager
						.getPluginImageDescriptor(Activator.getDefault(),
								"icon/rdr_preview.ico"));
		rdrViewAction.setToolTipText("RDR Report");
		register(rdrViewAction);

		rdrHeadAction = new Action() {
			public void run() {
				new RdrHead(window.getShell()).open();
			}
		};
		rdrHeadAction
				.setImageDescriptor(com.evratia.client.widget.ResourceManager
						.getPluginImageDescriptor(Activator.getDefault(),
								"icon/job_add.gif"));
		rdrHeadAction.setToolTipText("RDR Head");
		rdrHeadAction.setText("RDR &Head");

		// Despite the field name, this opens RdrHeadView, labelled Vessel Movement. It is separate
		// from rdrHeadAction, which opens RdrHead.
		rdrMovementAction = new Action() {
			public void run() {
				new RdrHeadView(window.getShell()).open();
			}
		};
		rdrMovementAction
				.setImageDescriptor(ResourceImages.getImageDescriptor("BerthPlan.ico"));
		rdrMovementAction.setToolTipText("RDR MOVEMENT");
		rdrMovementAction.setText("Vessel &Movement");

		rdrRemarkAction = new Action() {
			public void run() {
				new RdrRemark(window.getShell()).open();
			}
		};
		rdrRemarkAction
				.setImageDescriptor(com.evratia.client.widget.ResourceManager
						.getPluginImageDescriptor(Activator.getDefault(),
								"icon/tag_red.png"));
		rdrRemarkAction.setText("RDR Remark");

		rdrSumAction = new ShowViewAction(window, "RDR &Summary",
				"com.evratia.client.report.trdr.ui.rdr.RdrSumView2", false);
		rdrSumAction.setToolTipText("RDR SUM");
		register(rdrSumAction);

		rdrDetailAction = new ShowViewAction(window, "RDR &Detail",
				"com.evratia.client.report.trdr.ui.rdr.RdrDetailView", false);
		rdrDetailAction.setToolTipText("RDR DETAIL");
		register(rdrDetailAction);

		rdrSlotAction = new ShowViewAction(window,
				"RDR Total &Utilization",
				"com.evratia.client.report.trdr.ui.rdr.RdrUtilization", false);
		rdrSlotAction.setToolTipText("RDR SLOT");
		register(rdrSlotAction);

		// The BSA manager and utilization views for both report types are registered here and
		// placed last in their TDR or RDR menu group.
		rdrBsaManagerAction = new ShowViewAction(window,
				"RDR BSA Manager",
				"com.evratia.client.report.trdr.ui.rdr.RdrBsaManager", false);
		rdrBsaManagerAction.setToolTipText("RDR BSA");
		register(rdrBsaManagerAction);
		
		tdrBsaManagerAction = new ShowViewAction(window,
				"TDR BSA Manager",
				"com.evratia.client.report.trdr.ui.tdr.TdrBsaManager", false);
		tdrBsaManagerAction.setToolTipText("TDR BSA");
		register(tdrBsaManagerAction);
		
		tdrSlotAction = new ShowViewAction(window,
				"TDR Total &Utilization",
				"com.evratia.client.report.trdr.ui.tdr.TdrUtilization", false);
		tdrSlotAction.setToolTipText("TDR SLOT");
		register(tdrSlotAction);
		
		rdrBsaReportAction = new ShowViewAction(window,
				"BSA Report",
				"clt.oasis.client.report.trdr.ui.bsa.BsaReport", false);
		rdrBsaReportAction.setToolTipText("BSA");
		register(rdrBsaReportAction);
		
		rdrBsaOverAction = new ShowViewAction(window,
				"IPC Overused Slot",
				"com.evratia.client.report.trdr.ui.rdr.BsaPortReport", false);
		rdrBsaOverAction.setToolTipText("BSA OVER");
		register(rdrBsaOverAction);

		// bsaAction is the only BSA action that also appears on the toolbar. The other three
		// appear only in the BSA menu.
		bsaAction = new ShowViewAction(window,
				"BS&A/HC Ratio Info.",
				"com.evratia.client.report.bsa.NisBsaViewer", false);
		bsaAction.setToolTipText("ALLOCATION");
		bsaAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(
				Activator.getDefault(), "icon/bsa_a.ico"));
		register(bsaAction);

		bsaBasicAction = new ShowViewAction(window, "&Basic Slot Allocation",
				"com.evratia.client.report.bsa.BsaViewer", false);
		bsaBasicAction.setToolTipText("ALLOCATION");
		bsaBasicAction.setImageDescriptor(ResourceManager
				.getPluginImageDescriptor(Activator.getDefault(),
						"icon/bsa_b.ico"));
		register(bsaBasicAction);

		bsaReleaseAction = new ShowViewAction(window, "Basic Slot &Release",
				"com.evratia.client.report.bsa.BsaReleaseViewer", false);
		bsaReleaseAction.setToolTipText("RELEASE");
		bsaReleaseAction.setImageDescriptor(ResourceManager
				.getPluginImageDescriptor(Activator.getDefault(),
						"icon/bsa_r.ico"));
		register(bsaReleaseAction);

		bsaSwapAction = new ShowViewAction(window, "Basic Slot &Swap",
				"com.evratia.client.report.bsa.BsaSwapViewer", false);
		bsaSwapAction.setToolTipText("SWAP");
		bsaSwapAction.setImageDescriptor(ResourceManager
				.getPluginImageDescriptor(Activator.getDefault(),
						"icon/bsa_s.ico"));
		register(bsaSwapAction);

		chartAction = new Action() {

			public void run() {
			}
		};
		chartAction.setText("Chart");

		// ActionFactory builds standard workbench actions bound to this window. Registering them
		// lets the advisor dispose them with the window.
		openPerspectiveDialogAction = ActionFactory.OPEN_PERSPECTIVE_DIALOG
				.create(window);
		register(openPerspectiveDialogAction);

		savePerspectiveAction = ActionFactory.SAVE_PERSPECTIVE.create(window);
		register(savePerspectiveAction);

		resetPerspectiveAction = ActionFactory.RESET_PERSPECTIVE
				.create(window);
		register(resetPerspectiveAction);
		helpContentsAction = ActionFactory.HELP_CONTENTS.create(window);
		register(helpContentsAction);

		preferenceAction = ActionFactory.PREFERENCES.create(window);
		register(preferenceAction);

		aboutAction = ActionFactory.ABOUT.create(window);
		register(aboutAction);

		exitAction = ActionFactory.QUIT.create(window);
		register(exitAction);
		// This must stay after saveTdrAction and saveRdrAction are assigned above, because
		// setMenuEnableSetting calls setEnabled on both.
		this.setMenuEnableSetting();
	}

	/**
	 * Makes three passes and keys the result by operator. Allocations create entries, releases add
	 * to existing entries only, and swaps update an entry or create a zero-BSA one. For example,
	 * allocation A (qty "100", weight "1500"), then release to A (slot "20", weight "300"), then
	 * swap for A (slot "10") gives release "20", releaseWeight "300" and totalTeu "110". A swap
	 * for an operator with no allocation yields bsa "0" with totals from the swap alone.
	 */
	public static Hashtable getBsaTotal2(ArrayList<BsaAllocation> mBsas,
			ArrayList<BsaRelease> mRels, ArrayList<BsaSwap> mSwap) {
		Hashtable result = new Hashtable();

		BsaTotal bsa = new BsaTotal();
		BsaTotal bsa2 = new BsaTotal();
		BsaRelease release = new BsaRelease();
		BsaSwap swap = new BsaSwap();
		BsaAllocation ba = new BsaAllocation();

		// A repeated operator in mBsas replaces the earlier entry. Hashtable.put throws
		// NullPointerException if the operator key is null.
		for (int i = 0; i < mBsas.size(); i++) {
			bsa = new BsaTotal();
			ba = mBsas.get(i);

			bsa.setOperator(ba.getOperator());
			bsa.setBsa(ba.getQtyTotal());
			// An empty or missing weight is stored as "0", so the weight sum always starts from a
			// numeric value.
			if (StringUtils.isEmpty(ba.getWeightTotal())) {
				bsa.setBsaWeight("0");
			} else {
				bsa.setBsaWeight(ba.getWeightTotal());
			}

			bsa.setTotalTeu(getTotalTeu(bsa));
			bsa.setTotalWeight(getTotalWeight(bsa));
			bsa.setTeu_wgt(ba.getTeuPerWgt());
			bsa.setBsa_type("F");
			bsa.setRatio_type("T");
			result.put(ba.getOperator(), bsa);
		}

		// Releases are matched on getOperTo, the receiving operator. A release whose receiver has
		// no allocation entry is dropped.
		for (int i = 0; i < mRels.size(); i++) {
			bsa = new BsaTotal();
			release = mRels.get(i);
			bsa2 = (BsaTotal) result.get(release.getOperTo());
			if (bsa2 != null) {
				// Slots accumulate as integers. Integer.parseInt throws NumberFormatException if
				// either value is not a plain integer string.
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2
							.getRelease())
							+ Integer.parseInt(release.getSlot())));
				} else
					bsa2.setRelease(release.getSlot());

				// Weights accumulate through BigDecimal and are stored with toPlainString, which
				// keeps decimals exact and avoids exponent notation.
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(new BigDecimal(bsa2
							.getReleaseWeight())
							.add(new BigDecimal(release.getWeight())).toPlainString());
				} else
					bsa2.setReleaseWeight(release.getWeight());

				// The TEU total is recomputed here, but getTotalTeu does not include releases, so
				// only the weight total changes after a release.
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			}
		}

		// A later swap row for the same operator overwrites the swap slot and weight rather than
		// adding to them.
		for (int i = 0; i < mSwap.size(); i++) {
			bsa = new BsaTotal();
			swap = mSwap.get(i);

			bsa2 = (BsaTotal) result.get(swap.getOperator());
			if (bsa2 != null) {
				bsa2.setSwap(swap.getSlot());
				bsa2.setSwapWeight(swap.getWeight());
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight();
			} else {
				// The entry for an operator seen only in swaps gets zero BSA fields and the same
				// "F"/"T" type codes as allocation entries.
				bsa2 = new BsaTotal();
				bsa2.setOperator(swap.getOperator());
				bsa2.setBsa("0");
				bsa2.setBsaWeight("0");
				bsa2.setSwap(swap.getSlot());
				bsa2.setSwapWeight(swap.getWeight());
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
				bsa2.setBsa_type("F");
				bsa2.setRatio_type("T");
				result.put(swap.getOperator(), bsa2);
			}
		}

		return result;
	}

	/**
	 * Adds the BSA and swap slot counts as integers and skips empty fields, so a blank entry gives
	 * "0". For example, bsa "100" and swap "10" give "110". Any non-integer text throws
	 * NumberFormatException.
	 */
	private static String getTotalTeu(BsaTotal bsa) {

		int total = 0;
		if (!StringUtils.isEmpty(bsa.getBsa())) {
			total = total + Integer.parseInt(bsa.getBsa());
		}
		if (!StringUtils.isEmpty(bsa.getSwap())) {
			total = total + Integer.parseInt(bsa.getSwap());
		}

		return String.valueOf(total);

	}

	/**
	 * Adds the BSA, release and swap weights as floats and skips empty fields. The sum is
	 * formatted with one decimal, for example 1500 + 300 + 200 gives "2000.0". Because "#.0"
	 * requires no integer digit, a zero total prints as ".0". Float keeps about seven significant
	 * digits, so large sums can lose precision.
	 */
	private static String getTotalWeight(BsaTotal bsa) {

		DecimalFormat df = new DecimalFormat("#.0");

		float total = 0;
		if (!StringUtils.isEmpty(bsa.getBsaWeight())) {
			total = total + Float.parseFloat(bsa.getBsaWeight());
		}
		if (!StringUtils.isEmpty(bsa.getReleaseWeight())) {
			total = total + Float.parseFloat(bsa.getReleaseWeight());
		}

		if (!StringUtils.isEmpty(bsa.getSwapWeight())) {
			total = total + Float.parseFloat(bsa.getSwapWeight());
		}

		return df.format(total);

	}

	/**
	 * Menus are added in bar order: File, TDR, RDR, BSA, Window and Help. The "visible_role"
	 * checks here decide whether an import action appears, while setMenuEnableSetting uses
	 * "enable_role" to decide whether it can be clicked.
	 */
	@Override
	protected void fillMenuBar(IMenuManager menuBar) {
		MenuManager fileMenu = new MenuManager("&File", "file");
		menuBar.add(fileMenu);
		MenuManager fileTdrMenu = new MenuManager("&Save TDR", "window");
		// isBStandAlone is tested first, so in standalone mode CorePlugin.getClient() is never
		// called because of the && short-circuit. The text export is added in every case.
		if (!CodeDataHelper.isBStandAlone()
				&& CorePlugin.getClient().canPerformAction(
						"com.evratia.client.report.trdr.ui.tdr.TdrView", "visible_role"))
			fileTdrMenu.add(saveTdrAction); // DB업로드는 기본 TDR권한이 있는 경우만...
		fileTdrMenu.add(writeTdrText);

		fileMenu.add(fileTdrMenu);

		fileMenu.add(this.loadTdrReport);
		fileMenu.add(new Separator());

		MenuManager fileRdrMenu = new MenuManager("&Save RDR", "window");
		// This applies the same standalone and role gate as the TDR submenu, checked against the
		// RDR view id.
		if (!CodeDataHelper.isBStandAlone()
				&& CorePlugin.getClient().canPerformAction(
						"com.evratia.client.report.trdr.ui.rdr.RdrView", "visible_role"))
			fileRdrMenu.add(saveRdrAction);
		fileRdrMenu.add(writeRdrText);
		fileMenu.add(fileRdrMenu);
		fileMenu.add(this.loadRdrReport);
		fileMenu.add(new Separator());

		fileMenu.add(preferenceAction);
		fileMenu.add(new Separator());
		fileMenu.add(exitAction);

		// The separators split the items into groups: generate and preview, then header, terminal
		// and remark, then summary and detail views, then utilization and BSA management.
		MenuManager tdrMenu = new MenuManager("&TDR", "window");
		menuBar.add(tdrMenu);
		tdrMenu.add(this.getTdrAction);
		tdrMenu.add(tdrViewAction);
		tdrMenu.add(new Separator());
		tdrMenu.add(tdrHeadAction);
		tdrMenu.add(this.tdrTmlAction);
		tdrMenu.add(this.tdrRemarkAction);
		tdrMenu.add(new Separator());
		tdrMenu.add(this.tdrSumAction);
		tdrMenu.add(this.tdrDetailAction);
		tdrMenu.add(tdrDetailManualAction);
		tdrMenu.add(tdrDetailMishandleAction);
		tdrMenu.add(new Separator());
		tdrMenu.add(this.tdrSlotAction);
		tdrMenu.add(this.tdrBsaManagerAction);

		// The mnemonic is on D because T is already taken by the TDR menu.
		MenuManager rdrMenu = new MenuManager("R&DR", "window");
		menuBar.add(rdrMenu);
		rdrMenu.add(this.getRdrAction);
		rdrMenu.add(rdrViewAction);
		rdrMenu.add(new Separator());
		rdrMenu.add(rdrHeadAction);
		rdrMenu.add(this.rdrMovementAction);
		rdrMenu.add(this.rdrRemarkAction);
		rdrMenu.add(new Separator());
		rdrMenu.add(this.rdrSumAction);
		rdrMenu.add(this.rdrDetailAction);
		rdrMenu.add(this.rdrIpcReeferAction);
		rdrMenu.add(new Separator());
		rdrMenu.add(this.rdrSlotAction);
		rdrMenu.add(this.rdrBsaManagerAction);
		rdrMenu.add(this.rdrBsaOverAction);

		MenuManager codeBsaMenu = new MenuManager("&BSA", "window");
		menuBar.add(codeBsaMenu);

		codeBsaMenu.add(bsaAction);
		codeBsaMenu.add(new Separator());
		codeBsaMenu.add(bsaBasicAction);
		codeBsaMenu.add(bsaReleaseAction);
		codeBsaMenu.add(bsaSwapAction);

		// built but not added to the menu bar
		MenuManager staMenu = new MenuManager("&Statistics", "window");
		if (statAction != null)
			staMenu.add(statAction);

		// Contains only the perspective actions created through ActionFactory in makeActions.
		MenuManager windowMenu = new MenuManager("&Window", "window");
		menuBar.add(windowMenu);

		windowMenu.add(savePerspectiveAction);
		windowMenu.add(resetPerspectiveAction);
		windowMenu.add(openPerspectiveDialogAction);

		MenuManager helpMenu = new MenuManager("&Help", "help");
		menuBar.add(helpMenu);
		helpMenu.add(helpContentsAction);
		helpMenu.add(aboutAction);
	}

	/**
	 * Builds one flat toolbar contributed under the id "main". SWT.RIGHT places an item's text to
	 * the right of its image. The toolbar reuses the same action instances as the menus, so their
	 * enabled state is shared.
	 */
	@Override
	protected void fillCoolBar(ICoolBarManager coolBar) {
		IToolBarManager toolBar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		coolBar.add(new ToolBarContributionItem(toolBar, "main"));

		toolBar.add(getTdrAction);
		toolBar.add(tdrViewAction);
		toolBar.add(new Separator());

		toolBar.add(this.getRdrAction);
		toolBar.add(rdrViewAction);
		toolBar.add(new Separator());

		toolBar.add(this.bsaAction);
		toolBar.add(new Separator());

		toolBar.add(openPerspectiveDialogAction);
		toolBar.add(helpContentsAction);
	}

	/**
	 * Each import action is enabled only when the client is not standalone and passes the
	 * "enable_role" check for its report view. Standalone mode disables both without contacting
	 * the client. It reads the static action fields, so it must run after makeActions has assigned
	 * them.
	 */
	private static void setMenuEnableSetting() {
		// tdr db 업로드(저장) 권한 관리 ...
		if (!CodeDataHelper.isBStandAlone()
				&& CorePlugin.getClient().canPerformAction(
						"com.evratia.client.report.trdr.ui.tdr.TdrView", "enable_role"))
			saveTdrAction.setEnabled(true);
		else
			saveTdrAction.setEnabled(false);

		// rdr db 업로드(저장) 권한 관리 ...
		if (!CodeDataHelper.isBStandAlone()
				&& CorePlugin.getClient().canPerformAction(
						"com.evratia.client.report.trdr.ui.rdr.RdrView", "enable_role"))
			saveRdrAction.setEnabled(true);
		else
			saveRdrAction.setEnabled(false);
	}
}
