/*
 * Builds a one-row status bar of SWT labels and toolbar items that shows the current plan options,
 * the planning mode and the vessel stability figures. createPartControl lays out every widget in a
 * RowLayout container, registers the view for PlanOption option and mode callbacks, and sets the
 * starting icons. Port callbacks store ports in myPol, myPod and myPod2 and request repaints, and
 * the inner paint listeners then draw the port text; other callbacks swap icons or label text.
 * addStabilityInfo runs the old or new stability calculation, registers for stability events and
 * fills the draft, trim, heel, GM and strength labels. A Display timer blinks the warning icon,
 * and the port click handlers share that timer through runnable and bstop.
 */
package com.evratia.client.plan.menu.ui.part;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.model.Cbf;

import java.text.DecimalFormat;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * POL, POD 및 계획 상태 표시
 */
public class PlanStatusView extends AbstractParentView implements IPlanOptionListener, IPlanModeListener, IStabilityListener {
    /**
     * Workbench view id; it equals this class's fully qualified name.
     */
    public static final String ID = "com.evratia.client.plan.menu.ui.part.PlanStatusView";

    /**
     * Stability value boxes filled by the stability refresh methods: tm shows the torsion
     * percentage, bm the bending percentage, sf the shear percentage and da the flooding angle.
     */
    private CLabel tm;
	private CLabel bm;
	private CLabel sf;
	private CLabel da;
	/**
	 * Port boxes are painted by the inner paint listeners from myPol, myPod and myPod2; their own
	 * text is never set.
	 */
	private CLabel polLabel;
	private CLabel podLabel;
	private CLabel pod2Label;
	/**
	 * Narrow boxes that show the red alongside letter for the POL and the first POD.
	 */
	private CLabel lblPolPs;
	private CLabel lblPodPs;
	/**
	 * Operator, weight group and handling-instruction boxes are written directly by callbacks and
	 * by changeNewCbf.
	 */
	private CLabel oprLabel;
	private CLabel wgrpLabel;

	private CLabel hiLabel;

	/**
	 * Two length toggles; changeLength and changeNewCbf always select one and clear the other.
	 */
	private ToolItem tool_length1;
	private ToolItem tool_length2;

	/**
	 * Value boxes for draft, trim, heel, GM and air draft, written only by the stability refresh
	 * methods.
	 */
	private CLabel gm;
	private CLabel draft;
	private CLabel trim;
	private CLabel heel;
	private CLabel adraft;

	/**
	 * Ports read by the paint listeners; while a port is null, its box and alongside letter draw
	 * nothing.
	 */
	private PortModel myPol;
	private PortModel myPod;
	private PortModel myPod2;

	/**
	 * Captured when the view is constructed; every blink tick is scheduled and cancelled on this
	 * display.
	 */
	final Display display = Display.getDefault();
	/**
	 * Blink interval in milliseconds; time_stop is the negative delay that cancels a pending
	 * timerExec run.
	 */
	final int time_run = 500;
	final int time_stop = -1;

	/**
	 * The current blink task; it stays null until startWarning first starts blinking.
	 */
	private Runnable runnable = null;
	/**
	 * True while the warning blinks; each blink tick checks it and stops rescheduling once it is
	 * false.
	 */
	private boolean bstop;
	private Label label_sep_9;
	private Label label_sep_0;
	private CLabel label_4;
	private Label label_sep_8;
	private CLabel label_6;
	private Label label_sep_7;
	private CLabel label_8;
	private Label label_sep_6;
	private Label label_sep_2;
	private Label label_sep_3;
	private Label label_sep_4;
	private Label label_sep_5;
	private CLabel label_conSize;
	private CLabel label_conType;
	private CLabel label_cargoType;
	private CLabel warning;
	private Label label_sep_1;
	private CLabel label_planMode;


    /**
     * Blink colour behind the warning icon; white is compared with the warning background to pick
     * the next blink phase.
     */
    private final Color twikle = ResourceManager.getColor(51,51,153);
    private final Color white = SharedColors.COLOR_WHITE;

	@Override
	public void createPartControl(Composite parent) {
	    // The parent must already use a FillLayout, or this cast throws ClassCastException; the
	    // parent then gets a new horizontal FillLayout.
	    FillLayout fillLayout = (FillLayout) parent.getLayout();
	    fillLayout.spacing = 1;
	    parent.setLayout(new FillLayout(SWT.HORIZONTAL));

		// Every status widget is a child of this white bordered container, and RowLayout places
		// the widgets in creation order, so reordering the blocks below reorders the bar.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setBackground(SharedColors.COLOR_WHITE);

		RowLayout rl_container = new RowLayout();
		container.setLayout(rl_container);
		container.setFont(SharedColors.SYSTEM_FONT_9);

		// Fixed 21x22 arrow image placed before the POL box; a matching next-arrow comes before
		// the POD box.
		Label label = new Label(container, SWT.NONE);
		label.setBackground(SharedColors.COLOR_WHITE);
		label.setAlignment(SWT.RIGHT);
		RowData rowData = new RowData();
		rowData.height = 22;
		rowData.width = 21;
		label.setLayoutData(rowData);
		label.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ViewBay_Previous.png"));

		// No text is set on the POL box; polPaintListener draws myPol's code on each repaint.
		polLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		polLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// A click on any port box first cancels a pending blink tick and clears bstop,
				// which stops the blink; the warning icon keeps the image and background it had at
				// that moment.
				if (runnable != null) display.timerExec(-1, runnable);
				bstop = false;
			    // Single-selection dialog over DataHelper.getPorts(); a null result means no
			    // choice was made, and PlanOption is left unchanged.
			    Object selectedObject = ItemSelectionDialog.show( SWT.SINGLE, DataHelper.getPorts(), true, "Select POL");
			    if(selectedObject != null) {
			    	PlanOption.setPOL(selectedObject);
		        }

			}
		});

		polLabel.setBackground(SharedColors.COLOR_WHITE);
		polLabel.setToolTipText("POL");

		polLabel.setAlignment(SWT.CENTER);
		polLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		rowData = new RowData();
		rowData.height = 22;
		rowData.width = 53;
		polLabel.setLayoutData(rowData);

		// changePol and changeNewCbf set myPol and call redraw, which runs this listener.
		polLabel.addPaintListener(new polPaintListener());


		// pol 배부계류 Add
		lblPolPs = new CLabel(container, SWT.NONE);
		lblPolPs.setFont(SharedColors.SYSTEM_FONT_9);
		lblPolPs.setToolTipText("Alongside:(P)Port,(S)Starboard,(B)Both");
		rowData = new RowData();
		rowData.height = 21;
		rowData.width = 12;
		lblPolPs.setLayoutData(rowData);
		// Redrawn together with polLabel in changePol, so the letter follows the current POL.
		lblPolPs.addPaintListener(new polAlongsidePaintListener());

		Label label_3 = new Label(container, SWT.NONE);
		label_3.setBackground(SharedColors.COLOR_WHITE);
		label_3.setAlignment(SWT.RIGHT);
		rowData = new RowData();
		rowData.height = 22;
		rowData.width = 21;
		label_3.setLayoutData(rowData);
		label_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ViewBay_Next.png"));


		// The POD box follows the same pattern as POL: text comes from podPaintListener, and a
		// click stores the choice through PlanOption.setPOD.
		podLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		podLabel.setBackground(SharedColors.COLOR_WHITE);

		podLabel.setToolTipText("POD");
		podLabel.setAlignment(SWT.CENTER);
		podLabel.setFont(SharedColors.SYSTEM_FONT_9_B);

		podLabel.addPaintListener(new podPaintListener());

		rowData = new RowData();
		rowData.height = 22;
		rowData.width = 53;
		podLabel.setLayoutData(rowData);
		podLabel.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e){
				if (runnable != null) display.timerExec(-1, runnable);
				bstop = false;
			    Object selectedObject = ItemSelectionDialog.show( SWT.SINGLE, DataHelper.getPorts(), true, "Select POD");
			    if(selectedObject != null) {
			    	PlanOption.setPOD(selectedObject);
		        }
			}
		});

		// pod 배부계류 Add
		lblPodPs = new CLabel(container, SWT.NONE);
		lblPodPs.setAlignment(SWT.CENTER);
		lblPodPs.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblPodPs.setToolTipText("Alongside:(P)Port,(S)Starboard,(B)Both");
		rowData = new RowData();
		rowData.height = 21;
		rowData.width = 12;
		lblPodPs.setLayoutData(rowData);
		lblPodPs.addPaintListener(new podAlongsidePaintListener());

		// Second POD box, with no tooltip or alignment set; pod2PaintListener draws myPod2 and
		// change2ndPod repaints it.
		pod2Label = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		RowData rd_pod2Label = new RowData();
		rd_pod2Label.height = 22;
		rd_pod2Label.width = 53;
		pod2Label.setLayoutData(rd_pod2Label);
		pod2Label.setFont(SharedColors.SYSTEM_FONT_9_B);
		pod2Label.setBackground(SharedColors.COLOR_WHITE);
		pod2Label.addPaintListener(new pod2PaintListener());

		pod2Label.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e){
				if (runnable != null) display.timerExec(-1, runnable);
				bstop = false;
			    Object selectedObject = ItemSelectionDialog.show( SWT.SINGLE, DataHelper.getPorts(), true, "Select POD");
			    if(selectedObject != null) {
			    	// The dialog uses the same "Select POD" title as the first POD box, but the
			    	// choice is stored through setSECONDPOD.
			    	PlanOption.setSECONDPOD(selectedObject);
		        }
			}
		});

		// Thin 1x21 separator between the port group and the length toggles.
		label_sep_0 = new Label(container, SWT.SEPARATOR);
		label_sep_0.setAlignment(SWT.CENTER);
		label_sep_0.setLayoutData(new RowData(1,21));


		ToolBar toolBar = new ToolBar(container, SWT.FLAT);
		toolBar.setBackground(SharedColors.COLOR_WHITE);

		// Clicking the first item calls setLength(true) and clicking the second calls
		// setLength(false); only the callbacks make one selection exclusive.
		tool_length1 = new ToolItem(toolBar, 16);
		tool_length1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				PlanOption.setLength(true);
			}
		});
		// The first length item starts selected, before any option callback arrives.
		tool_length1.setSelection(true);
		tool_length1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/2.png"));

		tool_length2 = new ToolItem(toolBar, 16);
		tool_length2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PlanOption.setLength(false);
			}
		});
		tool_length2.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/4.png"));

		label_sep_1 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_1.setBackground(SharedColors.COLOR_WHITE);
		label_sep_1.setAlignment(SWT.CENTER);
		label_sep_1.setLayoutData(new RowData(1,22));

		// Starts with the placeholder box icon; imageInit replaces it with the Plan icon, and
		// changeMode switches it afterwards.
		label_planMode = new CLabel(container, SWT.CENTER);
		label_planMode.setAlignment(SWT.CENTER);
		label_planMode.setBackground(SharedColors.COLOR_WHITE);
		label_planMode.setLayoutData(new RowData(22, 22));
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));


		label_sep_2 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_2.setBackground(SharedColors.COLOR_WHITE);
		label_sep_2.setAlignment(SWT.CENTER);
		label_sep_2.setLayoutData(new RowData(1, 22));



		// The size, cargo-type and container-type icons each start as the placeholder; imageInit
		// sets their defaults, and later change callbacks replace them.
		label_conSize = new CLabel(container, SWT.CENTER);
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
		label_conSize.setAlignment(SWT.CENTER);
		label_conSize.setBackground(SharedColors.COLOR_WHITE);
		label_conSize.setText("");
		label_conSize.setLayoutData(new RowData(22, 22));


		label_sep_3 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_3.setBackground(SharedColors.COLOR_WHITE);
		label_sep_3.setAlignment(SWT.CENTER);
		label_sep_3.setLayoutData(new RowData(1,22));

		label_cargoType = new CLabel(container, SWT.CENTER);
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
		label_cargoType.setAlignment(SWT.CENTER);
		label_cargoType.setBackground(SharedColors.COLOR_WHITE);
		label_cargoType.setText("");
		label_cargoType.setLayoutData(new RowData(22, 22));


		label_sep_4 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_4.setBackground(SharedColors.COLOR_WHITE);
		label_sep_4.setAlignment(SWT.CENTER);
		label_sep_4.setLayoutData(new RowData(1, 22));


		label_conType = new CLabel(container, SWT.CENTER);
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
		label_conType.setBackground(SharedColors.COLOR_WHITE);
		label_conType.setText("");
		label_conType.setLayoutData(new RowData(22, 22));


		label_sep_5 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_5.setBackground(SharedColors.COLOR_WHITE);
		label_sep_5.setAlignment(SWT.CENTER);
		label_sep_5.setLayoutData(new RowData(1,22));


		// Keeps the placeholder until blinking starts; its white background is the reference the
		// blink runnable compares against.
		warning = new CLabel(container, SWT.CENTER);
		warning.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
		warning.setBackground(SharedColors.COLOR_WHITE);
		warning.setText("");
		warning.setLayoutData(new RowData(22, 22));

		warning.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e){
				// Opens the verification view only when the active page has no instance of it; an
				// already open view is left as it is.
				IWorkbenchPage pages = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				IViewPart viewpart =  pages.findView("com.evratia.client.plan.vessel.VerificationView");
				if(viewpart == null)
				{
					ShowViewAction showviewaction = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Detail","com.evratia.client.plan.vessel.VerificationView",false);
					showviewaction.run();
				}
			}
		});


		label_sep_6 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_6.setBackground(SharedColors.COLOR_WHITE);
		label_sep_6.setAlignment(SWT.CENTER);
		label_sep_6.setLayoutData(new RowData(1, 22));



		label_8 = new CLabel(container, SWT.NONE);
		label_8.setBackground(SharedColors.COLOR_WHITE);
		label_8.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/WeightGroup_Weight_16.png"));
		label_8.setText("");


		// Shows "None" after imageInit; changeNewCbf later sets both the group colours and the
		// group text.
		wgrpLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		wgrpLabel.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_wgrpLabel = new RowData();
		rd_wgrpLabel.height = 22;
		rd_wgrpLabel.width = 75;
		wgrpLabel.setLayoutData(rd_wgrpLabel);


		// ㅣ구분선
		label_sep_7 = new Label(container, SWT.SEPARATOR);
		label_sep_7.setBackground(SharedColors.COLOR_WHITE);
		label_sep_7.setAlignment(SWT.CENTER);
		label_sep_7.setLayoutData(new RowData(1, 22));


		//operator icon
		label_6 = new CLabel(container, SWT.NONE);
		label_6.setBackground(SharedColors.COLOR_WHITE);
		label_6.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/Operator_16.png"));
		label_6.setText("");

		//operator label
		oprLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		// Starts as seven spaces within a fixed 30-pixel width, until changeOperator,
		// changeOperatorText or changeNewCbf writes the operator.
		oprLabel.setBackground(SharedColors.COLOR_WHITE);
		oprLabel.setText("       ");
		rowData = new RowData();
		rowData.width = 30;
		rowData.height = 21;
		oprLabel.setLayoutData(rowData);
		oprLabel.setFont(SharedColors.SYSTEM_FONT_9);

		// This icon comes from this plugin's Activator rather than from the widget plugin used for
		// the other icons.
		oprLabel.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/operator.ico"));

		// ㅣ구분선
		label_sep_8 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_8.setBackground(SharedColors.COLOR_WHITE);
		label_sep_8.setAlignment(SWT.CENTER);
		label_sep_8.setLayoutData(new RowData(1, 22));



		label_4 = new CLabel(container, SWT.NONE);
		label_4.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Handling_Instruction.png"));
		label_4.setBackground(SharedColors.COLOR_WHITE);
		label_4.setText("");


		//handling instruction label
		hiLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		// changeHI1, changeHI2, changeHIText and changeNewCbf all write this one label, so the
		// most recent call decides what it shows.
		hiLabel.setBackground(SharedColors.COLOR_WHITE);
		hiLabel.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/HI.ico"));
		rowData = new RowData();
		rowData.height = 22;
		rowData.width = 35;
		hiLabel.setFont(SharedColors.SYSTEM_FONT_8);
		hiLabel.setLayoutData(rowData);
		hiLabel.setText("       ");

		// 구분선
		label_sep_9 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_9.setBackground(SharedColors.COLOR_WHITE);
		label_sep_9.setAlignment(SWT.CENTER);
		label_sep_9.setLayoutData(new RowData(1, 22));




		// Each caption label is followed by its value box, and the value boxes are filled by
		// changeStabilityResultNew or changeStabilityResultOld.
		CLabel label_name_Draft = new CLabel(container, SWT.NONE);
		label_name_Draft.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Draft = new RowData();
		rd_label_name_Draft.width = 29;
		rd_label_name_Draft.height = 22;
		label_name_Draft.setLayoutData(rd_label_name_Draft);
		label_name_Draft.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Draft.setText("Draft");

		// 110 pixels wide to hold three values, for example "9.10 / 9.80 / 10.47".
		draft = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);
		draft.setForeground(SharedColors.COLOR_BLACK);
		draft.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_draft_1 = new RowData();
		rd_draft_1.width = 110;
		rd_draft_1.height = 22;
		draft.setLayoutData(rd_draft_1);
		draft.setFont(SharedColors.SYSTEM_FONT_8);

		CLabel label_name_Trim = new CLabel(container, SWT.CENTER);
		label_name_Trim.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Trim = new RowData();
		rd_label_name_Trim.width = 24;
		rd_label_name_Trim.height = 22;
		label_name_Trim.setLayoutData(rd_label_name_Trim);
		label_name_Trim.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Trim.setText("Trim");

		trim = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);
		RowData rd_gm_1_1 = new RowData();
		rd_gm_1_1.width = 65;
		rd_gm_1_1.height = 22;
		trim.setLayoutData(rd_gm_1_1);
		trim.setForeground(SharedColors.COLOR_BLACK);
		trim.setFont(SharedColors.SYSTEM_FONT_9);
		trim.setBackground(SharedColors.COLOR_WHITE);


		CLabel label_name_Heel = new CLabel(container, SWT.CENTER);
		label_name_Heel.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Heel = new RowData();
		rd_label_name_Heel.width = 25;
		rd_label_name_Heel.height = 22;
		label_name_Heel.setLayoutData(rd_label_name_Heel);
		label_name_Heel.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Heel.setText("Heel");

		heel = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);
		RowData rd_gm_1_1_1 = new RowData();
		rd_gm_1_1_1.width = 50;
		rd_gm_1_1_1.height = 22;
		heel.setLayoutData(rd_gm_1_1_1);
		heel.setForeground(SharedColors.COLOR_BLACK);
		heel.setFont(SharedColors.SYSTEM_FONT_9);
		heel.setBackground(SharedColors.COLOR_WHITE);



		CLabel label_name_GoM = new CLabel(container, SWT.CENTER);
		label_name_GoM.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_GoM = new RowData();
		rd_label_name_GoM.width = 27;
		rd_label_name_GoM.height = 22;
		label_name_GoM.setLayoutData(rd_label_name_GoM);
		label_name_GoM.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_GoM.setText("GoM  ");

		gm = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);
		RowData rd_gm_1 = new RowData();
		rd_gm_1.width = 40;
		rd_gm_1.height = 22;
		gm.setLayoutData(rd_gm_1);
		gm.setForeground(SharedColors.COLOR_BLACK);
		gm.setFont(SharedColors.SYSTEM_FONT_9);
		gm.setBackground(SharedColors.COLOR_WHITE);
		// Shows 0.00 until the first stability refresh writes the real value.
		gm.setText("0.00");


		CLabel label_name_Adraft = new CLabel(container, SWT.CENTER);
		label_name_Adraft.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Adraft = new RowData();
		rd_label_name_Adraft.width = 35;
		rd_label_name_Adraft.height = 22;
		label_name_Adraft.setLayoutData(rd_label_name_Adraft);
		label_name_Adraft.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Adraft.setText("Adraft");

		adraft = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);

		RowData rd_gm_1_1_1_1 = new RowData();
		rd_gm_1_1_1_1.width = 40;
		rd_gm_1_1_1_1.height = 22;
		adraft.setLayoutData(rd_gm_1_1_1_1);
		adraft.setForeground(SharedColors.COLOR_BLACK);
		adraft.setFont(SharedColors.SYSTEM_FONT_9);
		adraft.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_name_Max = new CLabel(container,  SWT.NONE);
		label_name_Max.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Max = new RowData();
		rd_label_name_Max.width = 44;
		rd_label_name_Max.height = 22;
		label_name_Max.setLayoutData(rd_label_name_Max);
		label_name_Max.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Max.setText("Max.SF");

		sf = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);
		RowData rd_sf = new RowData();
		rd_sf.width = 40;
		rd_sf.height = 22;
		sf.setLayoutData(rd_sf);
		sf.setFont(SharedColors.SYSTEM_FONT_8);
		sf.setBackground(SharedColors.COLOR_WHITE);



		CLabel label_name_BM = new CLabel(container, SWT.CENTER);
		label_name_BM.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_BM = new RowData();
		rd_label_name_BM.width = 44;
		rd_label_name_BM.height = 22;
		label_name_BM.setLayoutData(rd_label_name_BM);
		label_name_BM.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_BM.setText("Max.BM");

		bm = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);
		RowData rd_bm = new RowData();
		rd_bm.width = 40;
		rd_bm.height = 22;
		bm.setLayoutData(rd_bm);
		bm.setForeground(SharedColors.COLOR_BLACK);
		bm.setFont(SharedColors.SYSTEM_FONT_8);
		bm.setBackground(SharedColors.COLOR_WHITE);


		CLabel label_name_TM = new CLabel(container, SWT.CENTER);
		label_name_TM.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_TM = new RowData();
		rd_label_name_TM.width = 44;
		rd_label_name_TM.height = 22;
		label_name_TM.setLayoutData(rd_label_name_TM);
		label_name_TM.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_TM.setText("Max.TM");

		tm = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);
		RowData rd_tm = new RowData();
		rd_tm.width = 40;
		rd_tm.height = 22;
		tm.setLayoutData(rd_tm);
		tm.setForeground(SharedColors.COLOR_BLACK);
		tm.setFont(SharedColors.SYSTEM_FONT_8);
		tm.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_name_da = new CLabel(container, SWT.CENTER);
		label_name_da.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_da = new RowData();
		rd_label_name_da.width = 75;
		rd_label_name_da.height = 22;
		label_name_da.setLayoutData(rd_label_name_da);
		label_name_da.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_da.setText("Flood. Ang.");

		// Shows a whole number with no percent sign, unlike the sf, bm and tm boxes.
		da = new CLabel(container, SWT.CENTER | SWT.BORDER | SWT.SHADOW_OUT);
		RowData rd_da = new RowData();
		rd_da.width = 40;
		rd_da.height = 22;
		da.setLayoutData(rd_da);
		da.setForeground(SharedColors.COLOR_BLACK);
		da.setFont(SharedColors.SYSTEM_FONT_8);
		da.setBackground(SharedColors.COLOR_WHITE);

		// Registration happens only after every widget exists, because the callbacks write
		// straight into these labels; stability registration is left to addStabilityInfo.
		PlanOption.setPlanOptionListener(this);
		PlanOption.setPlanModeListener(this);

		// Must run after the widgets are built, because it replaces the placeholder icons set
		// above.
		imageInit();
		setSelectionListner(parent);


	}

	@Override
	public void setFocus() {

	}

	@Override
	public void dispose() {
		// Unregisters from PlanOption and Stability and cancels a pending blink tick, so no timer
		// touches the labels after disposal; StabilityOld registration is removed through
		// removeStabilityOldListener.
		PlanOption.removePlanOptionListener(this);
		PlanOption.removePlanModeListener(this);
		Stability.removeStabilityListener(this);
		// A negative delay in timerExec cancels the scheduled run instead of queuing a new one.
		if (runnable != null)
			display.timerExec(time_stop, runnable);

		super.dispose();

	}

	@Override
	public void changePod(PortModel pod) {
		// Stores the new POD and redraws both its box and its alongside letter; the actual drawing
		// happens in the paint listeners.
		myPod = pod;
	    podLabel.redraw();
	    lblPodPs.redraw();
	}

	@Override
	public void changePol(PortModel pol) {
		// Same pattern as changePod, for the POL box and its alongside letter.
		myPol = pol;
	    polLabel.redraw();
	    lblPolPs.redraw();

	}



	@Override
	public void change2ndPod(PortModel pod2) {
			// The second POD has no alongside box, so only its port box is repainted.
			myPod2 = pod2;
	        pod2Label.redraw();


	}

	@Override
	public void changeLength(String value) {
		// The whole value must match the pattern CntrProperty.LENGTH_20 to select the first item;
		// any other string, including an empty one, selects the second, and a null value throws
		// NullPointerException.
		if (value.matches(CntrProperty.LENGTH_20)) {
					tool_length1.setSelection(true);
					tool_length2.setSelection(false);
				} else {
					tool_length2.setSelection(true);
					tool_length1.setSelection(false);
				}
	}

	@Override
	public void changeHeight(String value) {
			// OasisUtilHelper chooses the image from the height code, and whatever it returns
			// replaces the size icon.
			Image image = OasisUtilHelper.getHeightImage(value);

			label_conSize.setImage(image);

	}

	@Override
	public void changeCntrType(String value) {
			// Same lookup pattern as changeHeight, applied to the container-type icon.
			Image image = OasisUtilHelper.getCntrImage(value);

			label_conType.setImage(image);

	}

    // CargoType 변경 기능
	@Override
	public void changeCargoType(String value) {
		label_cargoType.setImage(OasisUtilHelper.getCargoImage(value));
	}

	@Override
	public void changeOperator(String value) {
		// Changes only the text; changeOperatorText also switches the label to SYSTEM_FONT_8.
		oprLabel.setText(value);

	}

	/**
	 * Class changes are accepted through the interface but this view shows nothing for them.
	 */
	@Override
	public void changeDgClass(String value) {

	}

	@Override
	public void changeHI1(String value) {
		// Both HI callbacks write into the same label.
		hiLabel.setText(value);
	}

	@Override
	public void changeHI2(String value) {
		hiLabel.setText(value);

	}

	/**
	 * Text setters for callers outside the listener interface; each one also switches its label to
	 * SYSTEM_FONT_8.
	 */
	public void changeWgtGroupText(String text) {
			wgrpLabel.setText(text);
			wgrpLabel.setFont(SharedColors.SYSTEM_FONT_8);

	}

	public void changeOperatorText(String text) {
			oprLabel.setText(text);
			oprLabel.setFont(SharedColors.SYSTEM_FONT_8);

	}

	public void changeHIText(String text) {
			hiLabel.setText(text);
			hiLabel.setFont(SharedColors.SYSTEM_FONT_8);

	}

	/**
	 * Each plan-mode setter assigns one fixed icon; changeMode picks which setter runs for a mode
	 * number.
	 */
	public void changeDefaultPlan()
	{
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
	}

	public void changePlanModeCOD()
	{
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_COD_16.png"));
	}


	public void changePlanModeEmptyCOD()
	{
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Empty_COD_16.png"));
	}

	public void changePlanModeInquiry()
	{
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Inquiry_16.png"));
	}

	public void changePlanModeCopy()
	{
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Copy_16.png"));
	}

	public void changePlanModeMove()
	{
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Move_16.png"));
	}

	public void changePlanModePlan()
	{
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Plan_16.png"));
	}

	public void changePlanModeShift()
	{
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Shifting_16.png"));
	}


	/**
	 * Direct size-icon setters with fixed images; they do not use the OasisUtilHelper lookup that
	 * changeHeight uses.
	 */
	public void ChangeDefaultConSize()
	{
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
	}

	public void ChangeContainerSize_45()
	{
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_45_16.png"));
	}


	public void ChangeContainerSize_53()
	{
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_53_16.png"));
	}


	public void ChangeContainerSize_53High_Cubic()
	{
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_53High_Cubic_16.png"));
	}


	public void ChangeContainerSize_High_Cubic()
	{
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_High_Cubic_16.png"));
	}

	public void ChangeContainerSize_Normal()
	{
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_Normal_16.png"));
	}


	/**
	 * Direct cargo-type icon setters, each setting one fixed image on label_cargoType.
	 */
	public void ChangeDefaultCargoType()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
	}

	public void ChangeCargoType_awkward()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_awkward_16.png"));
	}

	public void ChangeCargoType_BreakBulk()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_BreakBulk_16.png"));
	}


	public void ChangeCargoType_bundle()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_bundle_16.png"));
	}

	public void ChangeCargoType_damage()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_damage_16.png"));
	}

	public void ChangeCargoType_dangerous()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_dangerous_16.png"));
	}

	public void ChangeCargoType_empty()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_empty_16.png"));
	}

	public void ChangeCargoType_hanger()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_hanger_16.png"));
	}

	public void ChangeCargoType_Normal()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_Normal_16.png"));
	}

	public void ChangeCargoType_reefer()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_reefer_16.png"));
	}

	public void ChangeCargoType_flexibag()
	{
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_FlexiBag_16.png"));
	}

	/**
	 * Direct container-type icon setters, each setting one fixed image on label_conType.
	 */
	public void ChangeContainerTypeDefault()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
	}

	public void ChangeContainerType_Flat_Rack()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Flat_Rack_16.png"));
	}

	public void ChangeContainerType_General()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_General_16.png"));
	}

	public void ChangeContainerType_Open_Side()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Open_Side_16.png"));
	}


	public void ChangeContainerType_Open_Top()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Open_Top_16.png"));
	}


	public void ChangeContainerType_Plat_Form()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Plat_Form_16.png"));
	}

	public void ChangeContainerType_Reefer()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Reefer_16.png"));
	}

	public void ChangeContainerType_Super_Rack()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Super_Rack_16.png"));
	}

	public void ChangeContainerType_Tank()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Tank_16.png"));
	}

	public void ChangeContainerType_Ventilated()
	{
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Ventilated_16.png"));
	}




	/**
	 * Sets the startup state: Plan mode, normal cargo, general container type, normal size and
	 * weight group "None"; createPartControl calls it once at the end.
	 */
	private void imageInit()
	{
		//PlanningMode Image
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Plan_16.png"));

		//CargoType Image
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_Normal_16.png"));


		//ContainerType Image
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_General_16.png"));

		//ContainerSize Image
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_Normal_16.png"));

		//WGTGROUP
		wgrpLabel.setText("None");

	}

	@Override
	public void changeNewCbf(Cbf cbf) {

		// Applies a whole cargo record at once. Both ports are resolved through DataHelper.getPod,
		// and only the port boxes are redrawn here, not the alongside letters.
		myPod = DataHelper.getPod(cbf.getPod());
	    podLabel.redraw();

		myPol = DataHelper.getPod(cbf.getPol());
	    polLabel.redraw();

		//icon 변경
		//cargo type
		label_cargoType.setImage(OasisUtilHelper.getCargoImage(cbf.getCargo()));

		//container type
		Image image = OasisUtilHelper.getCntrImage(cbf.getCntrtype());
		label_conType.setImage(image);

		//container size
		image = OasisUtilHelper.getHeightImage(cbf.getHeight());
		label_conSize.setImage(image);

		// The length toggle changes only when both length and size type are present; otherwise the
		// current selection stays. The second item is chosen when the length fails the LENGTH_20
		// pattern and the second character of the size type differs from SIZE_20HC; if either test
		// matches, the first item is chosen.
		if(!NullChecker.isNullOrEmpty(cbf.getLength()) && !NullChecker.isNullOrEmpty(cbf.getSztp())) {
			if(!cbf.getLength().matches(CntrProperty.LENGTH_20) && !cbf.getSztp().substring(1, 2).equals(CntrProperty.SIZE_20HC)) {
				tool_length2.setSelection(true);
				tool_length1.setSelection(false);
			}else {
				tool_length1.setSelection(true);
				tool_length2.setSelection(false);
			}
		}

		hiLabel.setText(cbf.getHi1());
		hiLabel.setText(cbf.getHi2());
		oprLabel.setText(cbf.getOperator());

		//Weightgroup
		wgrpLabel.setBackground(WgtConverter.getWgtColor(cbf.getWgtgroup()));
		// WgtConverter supplies the colours for the group code, and the text gets one space on
		// each side, so group H shows as " H ".
		wgrpLabel.setForeground(WgtConverter.getWgtForeColor(cbf.getWgtgroup()));
		wgrpLabel.setText(" " + cbf.getWgtgroup() + " ");

	}

	@Override
	public void changeMode(int mode) {
		// The active window and page are read before the switch, so every mode, even one that
		// changes nothing, needs an active workbench window.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage pages = window.getActivePage();
		IViewPart viewpart;
		// Mode numbers map to icons: 0 Plan, 1 Shift, 2 COD, 3 Empty COD, 4 Move, 5 Inquiry; any
		// other number leaves everything unchanged.
		switch (mode) {
			case 0:
				changePlanModePlan();
				break;
			case 1:
				changePlanModeShift();
				// In shift mode an empty shift list turns the warning on and a non-empty list
				// turns it off; for example, a size of 0 calls setWarning(true).
				if (OasisShiftData.getRoot().getSize() > 0) {
					PlanOption.setWarning(false);
                } else {
					PlanOption.setWarning(true);
				}
				// findView returns null when the view is not open in this page, and only then is
				// it opened with ShowViewAction.
				viewpart = pages.findView("com.evratia.client.plan.shift.ui.part.ShiftingOrderView");
				if (viewpart == null)
					new ShowViewAction(window, "Detail", "com.evratia.client.plan.shift.ui.part.ShiftingOrderView", false).run();
				break;
			case 2:
				changePlanModeCOD();
				viewpart = pages.findView("com.evratia.client.plan.tool.view.CodListViewer");
				if (viewpart == null) {
					new ShowViewAction(window, "Detail", "com.evratia.client.plan.tool.view.CodListViewer", false).run();
				}
				break;
			case 3:
				changePlanModeEmptyCOD();
				// Modes 2 and 3 open the same COD list view and differ only in their icon.
				viewpart = pages.findView("com.evratia.client.plan.tool.view.CodListViewer");
				if (viewpart == null) {
					new ShowViewAction(window, "Detail", "com.evratia.client.plan.tool.view.CodListViewer", false).run();
				}
				break;
			case 4:
				changePlanModeMove();
				viewpart = pages.findView("com.evratia.client.plan.shift.move.MoveOrderView");
				if (viewpart == null) {
					new ShowViewAction(window, "Detail", "com.evratia.client.plan.shift.move.MoveOrderView", false).run();
				}
				break;
			case 5:
				changePlanModeInquiry();
				break;
			default:
				break;
		}

	}

	/**
	 * Lets the owner detach this view from StabilityOld, which dispose does not do.
	 */
	public void removeStabilityOldListener() {
		StabilityOld.removeStabilityListener(this);
	}	

	public void removeStabilityListener() {
		Stability.removeStabilityListener(this);
	}

	/**
	 * Prepares stability data for the active window, registers with the matching stability source,
	 * and then fills the labels once so they show values before the first event arrives.
	 */
	public void addStabilityInfo(){
		String windowID = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

		// With the old logic, StabilityManagerOld receives a flag saying whether the active shell
		// is the main window.
		if (OasisDataManager.isOldLogic()){
			if(Activator.isMainWindow(shell.handle, windowID)){
				StabilityManagerOld.InitializeStability(true);
			}
			else{
				StabilityManagerOld.InitializeStability(false);
			}
			StabilityOld.addStabilityListener(this);
		}
		else
		{
			// With the new logic, only the main window reinitialises the stability data before
			// calculating; other windows recompute from the data already there. Both then run the
			// main calculation, the tank change and the visibility step, in that order.
			if (Activator.isMainWindow(shell.handle, windowID)) {
				StabilityManager.getStabilityData().initialData();
				StabilityManager.getcalStability().calculateMainLogic();
				StabilityManager.getcalStability().calTankChange();
				StabilityManager.getcalVisibility().calVisibilityMain();
			}else {
				StabilityManager.getcalStability().calculateMainLogic();
				StabilityManager.getcalStability().calTankChange();
				StabilityManager.getcalVisibility().calVisibilityMain();
			}
			Stability.addStabilityListener(this);
		}
		// Runs after registration so this first fill uses the same dispatch as later events.
		changeStabilityResult();
	}

	@Override
	public void changeStabilityResult() {
		// Refreshes from whichever stability source is active at call time, so the old and new
		// logic never mix in one refresh.
		if(OasisDataManager.isOldLogic()) {
			changeStabilityResultOld();
		}else {
			changeStabilityResultNew();
		}
	}
	
	public void changeStabilityResultNew() 
	{
		// df gives two decimals with at least one integer digit, so 3.456 becomes 3.46 and 0.5
		// becomes 0.50; df2 rounds to a whole number, so 87.6 becomes 88.
		DecimalFormat df = new DecimalFormat("#####0.00");
		DecimalFormat df2 = new DecimalFormat("0");
		String str = new String();
		
		// Draft is shown as forward / mid / aft; for example 9.1, 9.8 and 10.47 give "9.10 / 9.80
		// / 10.47".
		str = df.format(Stability.draftFP);
		str += " / ";
		str += df.format(Stability.draftMid);
		str += " / ";
		str += df.format(Stability.draftAP);
		draft.setText(str);

		float trimValue = 0;
		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Under TRIM_BY_STERN the stored trim keeps its sign; any other preference value negates
		// it.
		int setValue = store.getInt("plan.stability.trim.type");
		if(setValue == DisplayConst.TRIM_BY_STERN) {
			trimValue = Stability.trims;
		}
		else {
			trimValue = (Stability.trims * -1);
		}
		
		setValue = store.getInt("plan.stability.trim.display.sign");
		// TRIM_DISP_CHAR replaces the sign with a letter: A when the aft draft is at least the
		// forward draft in magnitude, otherwise F. Example: trims 1.25 with a non-stern type gives
		// -1.25; with draftAP 10.2 and draftFP 9.0 this shows "A 1.25", and without the letter
		// option it shows "-1.25".
		if(setValue == DisplayConst.TRIM_DISP_CHAR) {
			if (Math.abs(Stability.draftAP) >= Math.abs(Stability.draftFP)) {
				trim.setText("A " + df.format(Math.abs(trimValue)));
			}
			else {
				trim.setText("F " + df.format(Math.abs(trimValue)));
			}
		} else {
			trim.setText(df.format(trimValue));
		}

		str = df.format(Stability.heelingAngle);
		// Angle with two decimals, then a space and heelingDirection exactly as stored.
		str = str + " " + Stability.heelingDirection;
		heel.setText(str);
				
		adraft.setText(df.format(Stability.airDraft));
		// GoM shows GM minus GGo; for example, 2.50 and 0.30 show 2.20.
		gm.setText(df.format(Stability.GM - Stability.GGo));
		
		// When old logic is active, shear and bending use the largest entries of StabilityOld.sps
		// and bps, starting from 0, so arrays with only negative values show 0%. The loop reads
		// bps using the length of sps, so bps needs at least that many entries.
		if (OasisDataManager.isOldLogic()) {
			int index = 0;
			float maxSfp = 0f, maxBmp = 0f;
			for(int jj = 0; jj < StabilityOld.sps.length; jj++) {
				if(maxSfp < StabilityOld.sps[jj])
					maxSfp = StabilityOld.sps[jj];
				if(maxBmp < StabilityOld.bps[jj])
					maxBmp = StabilityOld.bps[jj];		
			}
			sf.setText(df2.format(maxSfp) + "%");
			bm.setText(df2.format(maxBmp) + "%");		
			
			float value = Stability.ciriticalTorsionMoment;
			tm.setText(df2.format(value) + "%");
		}
		else {
			// The float frame index is truncated toward zero before the lookup. An index at or
			// past the list size leaves the box with its previous text; for example, index 12.0 on
			// a 30-entry list shows entry 12, and 87.6 there shows as "88%".
			int index = (int) Stability.ciriticalShearForceFrameIndex;
			if(Stability.shearForcePercentSeagoing.size() > index) {
				float value = Stability.shearForcePercentSeagoing.get(  index );
				sf.setText(df2.format(value) + "%");			
			}
			
			index = (int) Stability.ciriticalBendingFrameIndex;
			if(Stability.bendingMomentPercentSeagoing.size() > index) {
				float value = Stability.bendingMomentPercentSeagoing.get(index);
				bm.setText(df2.format(value) + "%");					
			}
			
			// Torsion is shown directly from ciriticalTorsionMoment as a whole percentage, with no
			// frame lookup.
			float value = Stability.ciriticalTorsionMoment;
			tm.setText(df2.format(value)+ "%");
		}
		
		// Runs in both branches, so the flooding angle refreshes whichever strength source is
		// used.
		float value = Stability.floodingAngle;			
		da.setText(df2.format(value));
	}	
	
	public void changeStabilityResultOld() 
	{
		// Fills the same boxes, in the same order and format, as changeStabilityResultNew, but
		// reads the StabilityOld fields; the A/F trim letter compares the third draft value with
		// the first.
		DecimalFormat df = new DecimalFormat("#####0.00");
		DecimalFormat df2 = new DecimalFormat("0");
		String str = new String();
		
		str = df.format(StabilityOld.df);
		str += " / ";
		str += df.format(StabilityOld.dm);
		str += " / ";
		str += df.format(StabilityOld.da);
		draft.setText(str);

		float trimValue = 0;
		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int setValue = store.getInt("plan.stability.trim.type");
		if(setValue == DisplayConst.TRIM_BY_STERN) {
			trimValue = StabilityOld.trims;
		}
		else {
			trimValue = (StabilityOld.trims * -1);
		}
		
		setValue = store.getInt("plan.stability.trim.display.sign");
		if(setValue == DisplayConst.TRIM_DISP_CHAR) {
			if (Math.abs(StabilityOld.da) >= Math.abs(StabilityOld.df)) {
				trim.setText("A " + df.format(Math.abs(trimValue)));
			}
			else {
				trim.setText("F " + df.format(Math.abs(trimValue)));
			}
		} else {
			trim.setText(df.format(trimValue));
		}

		str = df.format(StabilityOld.heangle);
		str = str + " " + StabilityOld.ha;
		heel.setText(str);
		
		adraft.setText(df.format(StabilityOld.airdf));
		gm.setText(df.format(StabilityOld.gm - StabilityOld.ff));
		
		// sf and bm show the largest entries of StabilityOld.sps and bps, starting from 0; bps
		// must be at least as long as sps.
		int index = 0;
		float maxSfp = 0f, maxBmp = 0f;
		for(int jj = 0; jj < StabilityOld.sps.length; jj++) {
			if(maxSfp < StabilityOld.sps[jj])
				maxSfp = StabilityOld.sps[jj];
			if(maxBmp < StabilityOld.bps[jj])
				maxBmp = StabilityOld.bps[jj];			
		}
		sf.setText(df2.format(maxSfp) + "%");
		bm.setText(df2.format(maxBmp) + "%");

		// Torsion comes from the new Stability lists even here: the entry at maxTorsionFrameIndex,
		// shown only when that index is inside the list; otherwise tm keeps its previous text.
		index = (int)Stability.maxTorsionFrameIndex;
		if(Stability.torsionMomentPercentSeagoing.size() > index) {
			float value = Stability.torsionMomentPercentSeagoing.get(  index );
			tm.setText(df2.format(value) + "%");				
		}
	}	
	@Override
	public void changeTankResult() {
		// A tank change triggers the same full refresh as a stability change.
		changeStabilityResult();
	}

	@Override
	public void startWarning(boolean stop) {

		// A false argument starts the blink and a true argument stops it.
		bstop = stop;

		// Starting sets bstop to true and schedules a fresh runnable whose first tick comes after
		// 500 ms.
		if(!bstop)
		{
			bstop = true;
			// 경고 아이콘 깜빡임
			runnable = new Runnable() {
				@Override
				public void run() {
					// A tick returns without rescheduling once bstop is false; the port click
					// handlers and the stop branch rely on this to end the loop.
					if(!bstop){
						return;
					}
					// The blink phase is read from the background: white switches to the warning
					// image on the twikle colour, and anything else goes back to white, so one
					// on/off cycle takes two 500 ms ticks.
					if (warning.getBackground().equals(white)) {
						warning.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/warn-16.ico"));
						warning.setBackground(twikle);
					} else {
						warning.setBackground(SharedColors.COLOR_WHITE);
					}
					// Each tick schedules the next one, so the blink continues until it is
					// cancelled or bstop turns false.
					display.timerExec(time_run, this);
				}
			};
			display.timerExec(time_run, runnable);
		}
		else
		{
			// Stopping has no effect before the first start, because runnable is still null; after
			// that, it cancels the pending tick and restores the placeholder icon on white.
			if(runnable != null){
				display.timerExec(time_stop, runnable);
				warning.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
				warning.setBackground(SharedColors.COLOR_WHITE);
				bstop = false;
			}
		}

	}

	/**
	 * Weight-group callbacks are ignored here; the box changes only through changeNewCbf or
	 * changeWgtGroupText.
	 */
	@Override
	public void changeWgtGroup(String value) {

	}


	public String getMyPol(){
		// myPol must be set first, because a null POL throws NullPointerException here.
		return this.myPol.getPortCd();
	}

	/**
	 * Draws myPol's code in black at (8,3) on each repaint; when no POL is stored, the box stays
	 * empty.
	 */
	public class polPaintListener implements PaintListener {
		@Override
		public void paintControl(PaintEvent e) {
			if (myPol != null) {
				String strVsl = myPol.getPortCd();
				// The voyage suffix is empty when the voyage is null or empty, and otherwise
				// wrapped in brackets; for example, voyage 012 gives " (012)".
				String strVoyage = (myPol.getVoyage() == null || "".equals(myPol.getVoyage())) ? "" : " (" + myPol.getVoyage() + ")";
				// While Activator reports equipment receive, only the voyage suffix is drawn in
				// place of the port code, so a port without a voyage draws nothing.
				if (Activator.getIsEquipmentReceive()){
					strVsl = strVoyage;
				}

				GC gc = e.gc;
				gc.setAntialias(SWT.ON);
				gc.setTextAntialias(SWT.ON);
				gc.setForeground(SharedColors.COLOR_BLACK);
				gc.drawString(strVsl, 8, 3 );
			}
		}
	}

	/**
	 * Same drawing rules as polPaintListener, applied to myPod.
	 */
	public class podPaintListener implements PaintListener {
		@Override
		public void paintControl(PaintEvent e) {
			if (myPod != null) {
				String strVsl = myPod.getPortCd();
				String strVoyage = (myPod.getVoyage() == null || "".equals(myPod.getVoyage())) ? "" : " (" + myPod.getVoyage() + ")";
				if (Activator.getIsEquipmentReceive()){
					strVsl = strVoyage;
				}

				GC gc = e.gc;
				gc.setAntialias(SWT.ON);
				gc.setTextAntialias(SWT.ON);
				gc.setForeground(SharedColors.COLOR_BLACK);
				gc.drawString(strVsl, 8, 3 );
			}
		}
	}

	/**
	 * Draws the alongside letter in red at (1,4); only P, S or B get through, and a null or any
	 * other type draws an empty string.
	 */
	public class polAlongsidePaintListener implements PaintListener {
		@Override
		public void paintControl(PaintEvent e) {
			if (myPol != null) {
				String strSide = "";
				if (myPol!=null && myPol.getAlongsideType() !=null) {

					if("P".equals(myPol.getAlongsideType())) {
						strSide="P";
					} else if("S".equals(myPol.getAlongsideType())) {
						strSide="S";
					} else if("B".equals(myPol.getAlongsideType())) {
						strSide="B";
					}
				}

				GC gc = e.gc;
				gc.setAntialias(SWT.ON);
				gc.setTextAntialias(SWT.ON);
				gc.setForeground(SharedColors.COLOR_RED);
				gc.drawString(strSide, 1, 4 );
			}
		}
	}

	/**
	 * Same letter rules as polAlongsidePaintListener, applied to myPod.
	 */
	public class podAlongsidePaintListener implements PaintListener {
		@Override
		public void paintControl(PaintEvent e) {
			if (myPod != null) {
				String strSide = "";
				if (myPod!=null && myPod.getAlongsideType() !=null) {

					if("P".equals(myPod.getAlongsideType())) {
						strSide="P";
					} else if("S".equals(myPod.getAlongsideType())) {
						strSide="S";
					} else if("B".equals(myPod.getAlongsideType())) {
						strSide="B";
					}
				}

				GC gc = e.gc;
				gc.setAntialias(SWT.ON);
				gc.setTextAntialias(SWT.ON);
				gc.setForeground(SharedColors.COLOR_RED);
				gc.drawString(strSide, 1, 4 );
			}
		}
	}

	/**
	 * Same drawing rules as polPaintListener, applied to myPod2 in the second POD box.
	 */
	public class pod2PaintListener implements PaintListener {
		@Override
		public void paintControl(PaintEvent e) {
			if (myPod2 != null) {
				String strVsl = myPod2.getPortCd();
				String strVoyage = (myPod2.getVoyage() == null || "".equals(myPod2.getVoyage())) ? "" : " (" + myPod2.getVoyage() + ")";
				if (Activator.getIsEquipmentReceive()){
					strVsl = strVoyage;
				}

				GC gc = e.gc;
				gc.setAntialias(SWT.ON);
				gc.setTextAntialias(SWT.ON);
				gc.setForeground(SharedColors.COLOR_BLACK);
				gc.drawString(strVsl, 8, 3 );
			}
		}
	}

}
