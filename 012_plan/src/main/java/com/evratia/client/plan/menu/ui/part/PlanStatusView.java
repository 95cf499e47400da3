/*
 * Builds and updates a one-row status bar for the plan screen. It holds POL and POD boxes,
 * container length radio buttons, icons for plan mode, size, cargo and container type, a blinking
 * warning icon, weight-group, operator and handling-instruction boxes, and a strip of stability
 * figures. createPartControl builds every widget and then registers the view with PlanOption as
 * option and mode listener; the change callbacks then push ports, lengths, modes and whole cargo
 * records (Cbf) into the labels. Port boxes are painted lazily: callbacks only store a PortModel
 * field and request a redraw, and the inner paint listeners draw from that field. Stability
 * figures come from static fields of Stability or StabilityOld, chosen by
 * OasisDataManager.isOldLogic(), after addStabilityInfo has registered the view. The warning blink
 * is one Runnable rescheduled on the SWT Display timer, shared by startWarning, the warning icon's
 * click handler and dispose.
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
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
 * The Class PlanStatusView.
 */
public class PlanStatusView extends AbstractParentView implements
		IPlanOptionListener, IPlanModeListener, IStabilityListener {

	/**
	 * The identifier of this view.
	 */
	public static final String ID = "com.evratia.client.plan.menu.ui.part.PlanStatusView";

	// Stability result labels
	/** The tm. */
	private CLabel tm;
	
	/** The bm. */
	private CLabel bm;
	
	/** The sf. */
	private CLabel sf;
	
	/** The da. */
	private CLabel da;

	/**
	 * The pol label.
	 */
	private CLabel polLabel;
	
	/**
	 * The pod label.
	 */
	private CLabel podLabel;
	
	/**
	 * The pod2 label.
	 */
	private CLabel pod2Label;
	
	/**
	 * The lbl pol ps.
	 */
	private CLabel lblPolPs;
	
	/**
	 * The lbl pod ps.
	 */
	private CLabel lblPodPs;
	
	/**
	 * The opr label.
	 */
	private CLabel oprLabel;
	
	/**
	 * The wgrp label.
	 */
	private CLabel wgrpLabel;
	
	/**
	 * The hi label.
	 */
	private CLabel hiLabel;
	
	/**
	 * The Tool_length.
	 */
	private ToolItem Tool_length1;
	
	/**
	 * The Tool_length.
	 */
	private ToolItem Tool_length2;

	/** The gm. */
	private CLabel gm;
	
	/** The draft. */
	private CLabel draft;
	
	/** The trim. */
	private CLabel trim;
	
	/** The heel. */
	private CLabel heel;
	
	/** The a draft. */
	private CLabel adraft;

	
	/** The my pol. */
	private PortModel myPol;
	
	/** The my pod. */
	private PortModel myPod;
	
	/** The my pod2. */
	private PortModel myPod2;

	// Warning animation
	/**
	 * The display.
	 */
	final Display display = Display.getDefault();

	/** The time_run. */
	final int time_run = 500;
	
	/** The time_stop. */
	final int time_stop = -1;
	
	/** The runnable. */
	private Runnable runnable = null;
	
	/** The bstop. */
	private boolean bstop;

	/** The label_sep_9. */
	private Label label_sep_9;
	
	/** The label_sep_0. */
	private Label label_sep_0;
	
	/** The label_4. */
	private CLabel label_4;
	
	/** The label_sep_8. */
	private Label label_sep_8;
	
	/** The label_6. */
	private CLabel label_6;
	
	/** The label_sep_7. */
	private Label label_sep_7;
	
	/** The label_8. */
	private CLabel label_8;
	
	/** The label_sep_6. */
	private Label label_sep_6;
	
	/** The label_sep_2. */
	private Label label_sep_2;
	
	/** The label_sep_3. */
	private Label label_sep_3;
	
	/** The label_sep_4. */
	private Label label_sep_4;
	
	/** The label_sep_5. */
	private Label label_sep_5;
	
	/** The label_con size. */
	private CLabel label_conSize;//IMAGE / CONTAINER SIZE
	
	/** The label_con type. */
	private CLabel label_conType;//IMAGE / CONTAINER TYPE
	
	/** The label_cargo type. */
	private CLabel label_cargoType;//IMAGE / CARGO TYPE
	
	/** The warning. */
	private CLabel warning; // IMAGE / WARNING

	/** The label_sep_1. */
	private Label label_sep_1;
	
	/** The label_plan mode. */
	private CLabel label_planMode; // IMAGE / PLAN MODE

	@Override
	public void createPartControl(Composite parent) {

		// The parent must already carry a FillLayout, because the cast runs before the layout is
		// replaced; any other layout type raises ClassCastException here, and a null layout fails
		// on the spacing assignment.
		FillLayout fillLayout = (FillLayout)parent.getLayout();
		fillLayout.spacing = 1;
		parent.setLayout(new FillLayout(SWT.HORIZONTAL));

		// All status widgets go into one bordered white composite with a RowLayout, so they appear
		// left to right in creation order; moving a block of this method moves that widget group
		// on screen.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setBackground(SharedColors.COLOR_WHITE);
 		RowLayout rl_container = new RowLayout();
 		container.setLayout(rl_container);
		container.setFont(SharedColors.SYSTEM_FONT_9);
		
// start POL
		Label polPrevLabel = new Label(container, SWT.NONE);
		polPrevLabel.setBackground(SharedColors.COLOR_WHITE);
		polPrevLabel.setAlignment(SWT.RIGHT);
		// RowData fixes each widget's size in pixels. The rowData variable is given a new object
		// before each reuse, because two widgets sharing one RowData instance would share any
		// later size change.
		RowData rowData = new RowData();
		rowData.height = 22;
		rowData.width = 21;
		polPrevLabel.setLayoutData(rowData);
		polPrevLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ViewBay_Previous.png"));
		
		// Releasing the mouse on the POL box sets the POL in PlanOption to the port DataHelper
		// returns for "NONE". This handler does not touch myPol, so the box itself changes only
		// once changePol stores a port and redraws.
		polLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		polLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e){
				PlanOption.setPol(DataHelper.getPod("NONE"));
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
		// No text is set on polLabel; polPaintListener draws the stored myPol onto it and draws
		// nothing while myPol is null.
		polLabel.addPaintListener(new polPaintListener());		
		// A narrow 12-pixel box for the side indicator whose tooltip lists P, S and B;
		// polAlongsidePaintListener draws it from myPol, so it also stays blank until a POL is
		// stored.
		lblPolPs = new CLabel(container, SWT.NONE);
		lblPolPs.setFont(SharedColors.SYSTEM_FONT_9);
		lblPolPs.setToolTipText("Alongside:(P)Port,(S)Starboard,(B)Both");
		rowData = new RowData();
		rowData.height = 21;
		rowData.width = 12;
		lblPolPs.setLayoutData(rowData);
		lblPolPs.addPaintListener(new polAlongsidePaintListener());

//end POL
		
// start POD
		Label podNextLabel = new Label(container, SWT.NONE);
		podNextLabel.setBackground(SharedColors.COLOR_WHITE);
		podNextLabel.setAlignment(SWT.RIGHT);
		rowData = new RowData();
		rowData.height = 22;
		rowData.width = 21;
		podNextLabel.setLayoutData(rowData);
		podNextLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ViewBay_Next.png"));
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
		// Same reset as the POL box: a click sets the POD in PlanOption to DataHelper's "NONE"
		// port rather than to null.
		podLabel.addMouseListener(new MouseAdapter() {						
			@Override
			public void mouseUp(MouseEvent e){
				PlanOption.setPod(DataHelper.getPod("NONE"));
			}
		});

		lblPodPs = new CLabel(container, SWT.NONE);			
		lblPodPs.setAlignment(SWT.CENTER);
		lblPodPs.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblPodPs.setToolTipText("Alongside:(P)Port,(S)Starboard,(B)Both");
		rowData = new RowData();
		rowData.height = 21;
		rowData.width = 12;
		lblPodPs.setLayoutData(rowData);
		lblPodPs.addPaintListener(new podAlongsidePaintListener());
//end POD		

//start POD2(transship)
		pod2Label = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		
		RowData rd_pod2Label = new RowData();			 
		rd_pod2Label.height = 22;
		rd_pod2Label.width= 53;
		pod2Label.setLayoutData(rd_pod2Label);
		pod2Label.setFont(SharedColors.SYSTEM_FONT_9_B);
		pod2Label.setBackground(SharedColors.COLOR_WHITE);
		
		pod2Label.addPaintListener(new pod2PaintListener());

		// Unlike POL and POD, the second POD is cleared by passing null. If that null reaches
		// change2ndPod, pod2PaintListener draws nothing in this box.
		pod2Label.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e){
				PlanOption.set2ndPod(null);
			}
		});
		
//end POD2(transship)


// start - Vertical divider - editor START
		label_sep_0 = new Label(container, SWT.SEPARATOR);
		label_sep_0.setAlignment(SWT.CENTER);
		// A 1-pixel-wide separator; the other separators use the same RowData(1, 22) shape, this
		// one 21 pixels high.
		label_sep_0.setLayoutData(new RowData(1, 21));
		
// start - Vertical divider - editor END

// start - length START
		ToolBar toolBar = new ToolBar(container, SWT.FLAT);
		toolBar.setBackground(SharedColors.COLOR_WHITE);
		
		// The two SWT.RADIO items sit next to each other in one flat toolbar, so SWT keeps only
		// one pressed after a user click. The guard calls setLength only when the option does not
		// already hold LENGTH_20.
		Tool_length1 = new ToolItem(toolBar, SWT.RADIO);
		Tool_length1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e){
				if(PlanOption.getLength() != CntrProperty.LENGTH_20)
					PlanOption.setLength(CntrProperty.LENGTH_20);
			}			
		});
		// The first length button starts selected before any option is known; changeLength and
		// changeNewCbf move the selection later.
		Tool_length1.setSelection(true);
		Tool_length1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/2.png"));
		
		// Mirror of the first item for LENGTH_40, with the same guard against setting a length the
		// option already holds.
		Tool_length2 = new ToolItem(toolBar, SWT.RADIO);
		Tool_length2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(PlanOption.getLength() != CntrProperty.LENGTH_40)
					PlanOption.setLength(CntrProperty.LENGTH_40);
			}
		});
		Tool_length2.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/4.png"));
// end LENGTH		

// start PlanMode
		label_sep_1 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_1.setBackground(SharedColors.COLOR_WHITE);
		label_sep_1.setAlignment(SWT.CENTER);
		label_sep_1.setLayoutData(new RowData(1, 22));
		
		// Plan-mode icon. The placeholder box image set here is replaced by imageInit at the end
		// of createPartControl and later by changeMode.
		label_planMode = new CLabel(container, SWT.CENTER);
		label_planMode.setAlignment(SWT.CENTER);
		label_planMode.setBackground(SharedColors.COLOR_WHITE);
		label_planMode.setLayoutData(new RowData(22,22));
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
// end PlanMode

// start Container Size				
		label_sep_2 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_2.setBackground(SharedColors.COLOR_WHITE);
		label_sep_2.setAlignment(SWT.CENTER);
		label_sep_2.setLayoutData(new RowData(1, 22));
		
		
		// Size, cargo type and container type icons follow one pattern: a 22 by 22 cell with a
		// placeholder image that imageInit overwrites, later replaced by the matching change
		// callback, changeNewCbf or the named Change... setters.
		label_conSize = new CLabel(container, SWT.CENTER);
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
		label_conSize.setAlignment(SWT.CENTER);
		label_conSize.setBackground(SharedColors.COLOR_WHITE);
		label_conSize.setText("");
		label_conSize.setLayoutData(new RowData(22,22));
		
// end Container Size

// start Cargo Type
		label_sep_3 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_3.setBackground(SharedColors.COLOR_WHITE);
		label_sep_3.setAlignment(SWT.CENTER);
		label_sep_3.setLayoutData(new RowData(1, 22));
		
		label_cargoType = new CLabel(container, SWT.CENTER);
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
		label_cargoType.setAlignment(SWT.CENTER);
		label_cargoType.setBackground(SharedColors.COLOR_WHITE);
		label_cargoType.setText("");
		label_cargoType.setLayoutData(new RowData(22,22));
		
// end Cargo Type

// start Container Type
		label_sep_4 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_4.setBackground(SharedColors.COLOR_WHITE);
		label_sep_4.setAlignment(SWT.CENTER);
		label_sep_4.setLayoutData(new RowData(1, 22));
		
		label_conType = new CLabel(container, SWT.CENTER);
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
		label_conType.setBackground(SharedColors.COLOR_WHITE);
		label_conType.setText("");
		label_conType.setLayoutData(new RowData(22,22));
		
// end Container Type

// start Warning Type
		label_sep_5 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_5.setBackground(SharedColors.COLOR_WHITE);
		label_sep_5.setAlignment(SWT.CENTER);
		label_sep_5.setLayoutData(new RowData(1, 22));
		
		// Warning icon; startWarning makes it blink by swapping its background and image on a
		// timer.
		warning = new CLabel(container, SWT.CENTER);
		warning.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
		warning.setBackground(SharedColors.COLOR_WHITE);
		warning.setText("");
		warning.setLayoutData(new RowData(22,22));
		// A click pauses or resumes the blink, and does nothing before startWarning has created
		// the runnable. With bstop true, the runnable is scheduled again after time_run (500 ms)
		// and bstop is cleared. Otherwise timerExec with time_stop (-1) cancels the pending run,
		// since SWT cancels a runnable given any negative delay, and bstop is set.
		warning.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseUp(MouseEvent e){
				if(runnable == null) return;
				if(bstop){
					bstop = false;
					display.timerExec(time_run, runnable);
				}else{
					bstop = true;
					display.timerExec(time_stop, runnable);
				}
			}
		});
		
// end Warning Type
		
// start Weight Group
		label_sep_6 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_6.setBackground(SharedColors.COLOR_WHITE);
		label_sep_6.setAlignment(SWT.CENTER);
		label_sep_6.setLayoutData(new RowData(1, 22));
		
		// Icon-only caption cell for the weight group; it has no RowData, so RowLayout sizes it
		// from its image.
		label_8 = new CLabel(container, SWT.NONE);
		label_8.setBackground(SharedColors.COLOR_WHITE);
		label_8.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/WeightGroup_Weight_16.png"));
		label_8.setText("");
		
		
		// Weight-group box, 75 pixels wide. imageInit sets its first text to "None", and
		// changeNewCbf colours it through WgtConverter.
		wgrpLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		wgrpLabel.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_wgrpLabel = new RowData();			 
		rd_wgrpLabel.height = 22;
		rd_wgrpLabel.width= 75;
		wgrpLabel.setLayoutData(rd_wgrpLabel);
// end Weight Group


// start OPERATOR		
		label_sep_7 = new Label(container, SWT.SEPARATOR);
		label_sep_7.setBackground(SharedColors.COLOR_WHITE);
		label_sep_7.setAlignment(SWT.CENTER);
		label_sep_7.setLayoutData(new RowData(1, 22));

		label_6 = new CLabel(container, SWT.NONE);
		label_6.setBackground(SharedColors.COLOR_WHITE);
		label_6.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/Operator_16.png"));
		label_6.setText("");


		// Operator box. The run of blanks gives it text before changeOperator, changeOperatorText
		// or changeNewCbf fill it.
		oprLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		oprLabel.setBackground(SharedColors.COLOR_WHITE);
		oprLabel.setText("       ");
		
		rowData = new RowData();
		rowData.width = 30;
		rowData.height = 21;
		oprLabel.setLayoutData(rowData);
		oprLabel.setFont(SharedColors.SYSTEM_FONT_9);
		oprLabel.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/operator.ico"));
//end OPERATOR
				
// start HI		
		label_sep_8 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_8.setBackground(SharedColors.COLOR_WHITE);
		label_sep_8.setAlignment(SWT.CENTER);
		label_sep_8.setLayoutData(new RowData(1, 22));
		
	
		label_4 = new CLabel(container, SWT.NONE);
		label_4.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Handling_Instruction.png"));
		label_4.setBackground(SharedColors.COLOR_WHITE);
		label_4.setText("");

		// Handling-instruction box. changeHI1, changeHI2, changeHIText and changeNewCbf all write
		// here, so whichever runs last is shown.
		hiLabel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT);
		hiLabel.setBackground(SharedColors.COLOR_WHITE);
		hiLabel.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/HI.ico"));
		rowData = new RowData();
		rowData.height = 22;
		rowData.width = 35;
		hiLabel.setFont(SharedColors.SYSTEM_FONT_8);
		hiLabel.setLayoutData(rowData);
		hiLabel.setText("       ");
//end HI			

// start - Vertical divider End
		label_sep_9 = new Label(container, SWT.SEPARATOR | SWT.CENTER);
		label_sep_9.setBackground(SharedColors.COLOR_WHITE);
		label_sep_9.setAlignment(SWT.CENTER);
		label_sep_9.setLayoutData(new RowData(1, 22));
// end - Vertical divider - end


// start Draft
		CLabel label_name_Draft = new CLabel(container, SWT.NONE);
		// Each stability figure is a fixed-width caption cell followed by a bordered value box.
		// The value boxes are filled only by changeStabilityResultNew or changeStabilityResultOld.
		label_name_Draft.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Draft = new RowData();
		rd_label_name_Draft.width = 29;
		rd_label_name_Draft.height = 22;  
		label_name_Draft.setLayoutData(rd_label_name_Draft);
		label_name_Draft.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Draft.setText("Draft");
		
		// The draft box is the widest (110 px) because it shows three values joined by " / ", each
		// with two decimals.
		draft = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		draft.setForeground(SharedColors.COLOR_BLACK);
		draft.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_draft_1 = new RowData();
		rd_draft_1.width = 110;
		rd_draft_1.height = 22;  
		draft.setLayoutData(rd_draft_1);
		draft.setFont(SharedColors.SYSTEM_FONT_8);

// end Draft


// start Trim
		CLabel label_name_Trim = new CLabel(container, SWT.CENTER);
		label_name_Trim.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Trim = new RowData();
		rd_label_name_Trim.width = 24;
		rd_label_name_Trim.height = 22;
		label_name_Trim.setLayoutData(rd_label_name_Trim);
		label_name_Trim.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Trim.setText("Trim");
		
		trim = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		RowData rd_gm_1_1 = new RowData();
		rd_gm_1_1.width = 65;
		rd_gm_1_1.height = 22;  
		trim.setLayoutData(rd_gm_1_1);
		trim.setForeground(SharedColors.COLOR_BLACK);
		trim.setFont(SharedColors.SYSTEM_FONT_9);
		trim.setBackground(SharedColors.COLOR_WHITE);


// end Trim

// start Heel
		CLabel label_name_Heel = new CLabel(container, SWT.CENTER);
		label_name_Heel.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Heel = new RowData();
		rd_label_name_Heel.width = 25;
		rd_label_name_Heel.height = 22;
		label_name_Heel.setLayoutData(rd_label_name_Heel);
		label_name_Heel.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Heel.setText("Heel");
		
		heel = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		RowData rd_gm_1_1_1 = new RowData();
		rd_gm_1_1_1.width = 50;
		rd_gm_1_1_1.height = 22;  
		heel.setLayoutData(rd_gm_1_1_1);
		heel.setForeground(SharedColors.COLOR_BLACK);
		heel.setFont(SharedColors.SYSTEM_FONT_9);
		heel.setBackground(SharedColors.COLOR_WHITE);

// end Heel
					
// start GoM
		CLabel label_name_GoM = new CLabel(container, SWT.CENTER);
		label_name_GoM.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_GoM = new RowData();
		rd_label_name_GoM.width = 27;
		rd_label_name_GoM.height = 22;
		label_name_GoM.setLayoutData(rd_label_name_GoM);
		label_name_GoM.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_GoM.setText("GoM  ");
		
		gm = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		RowData rd_gm_1 = new RowData();
		rd_gm_1.width = 40;
		rd_gm_1.height = 22;  
		gm.setLayoutData(rd_gm_1);
		gm.setForeground(SharedColors.COLOR_BLACK);
		gm.setFont(SharedColors.SYSTEM_FONT_9);
		gm.setBackground(SharedColors.COLOR_WHITE);
		
		// GoM starts at "0.00"; the other value boxes stay empty until the first stability
		// refresh.
		gm.setText("0.00");
// end GoM
		
// start Adraft
		CLabel label_name_Adraft = new CLabel(container, SWT.CENTER);
		label_name_Adraft.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_Adraft = new RowData();
		rd_label_name_Adraft.width = 35;
		rd_label_name_Adraft.height = 22;
		label_name_Adraft.setLayoutData(rd_label_name_Adraft);
		label_name_Adraft.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Adraft.setText("Adraft");
		
		adraft = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		RowData rd_gm_1_1_1_1 = new RowData();
		rd_gm_1_1_1_1.width = 40;
		rd_gm_1_1_1_1.height = 22;  
		adraft.setLayoutData(rd_gm_1_1_1_1);
		adraft.setForeground(SharedColors.COLOR_BLACK);
		adraft.setFont(SharedColors.SYSTEM_FONT_9);
		adraft.setBackground(SharedColors.COLOR_WHITE);
		
// end Adraft
			
		
// start Max.SF
		CLabel label_name_Max = new CLabel(container, SWT.NONE);
		label_name_Max.setBackground(SharedColors.COLOR_WHITE);
	
		RowData rd_label_name_Max = new RowData();
		rd_label_name_Max.width = 44;
		rd_label_name_Max.height = 22;  
		label_name_Max.setLayoutData(rd_label_name_Max);
		label_name_Max.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_Max.setText("Max.SF");
		
		sf = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		
		RowData rd_sf = new RowData();
		rd_sf.width = 40;
		rd_sf.height = 22; 
		sf.setLayoutData(rd_sf);
		sf.setFont(SharedColors.SYSTEM_FONT_8);
		sf.setBackground(SharedColors.COLOR_WHITE);
		
// end Max.SF

// start Max.BM
		CLabel label_name_BM = new CLabel(container, SWT.CENTER);
		label_name_BM.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_BM = new RowData();
		rd_label_name_BM.width = 44;
		rd_label_name_BM.height = 22;  
		label_name_BM.setLayoutData(rd_label_name_BM);
		label_name_BM.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_BM.setText("Max.BM");
		
		bm = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		RowData rd_bm = new RowData();
		rd_bm.width = 40;
		rd_bm.height = 22;  
		bm.setLayoutData(rd_bm);
		bm.setForeground(SharedColors.COLOR_BLACK);
		bm.setFont(SharedColors.SYSTEM_FONT_8);
		bm.setBackground(SharedColors.COLOR_WHITE);
		
// end Max.BM

// start Max.TM
		CLabel label_name_TM = new CLabel(container, SWT.CENTER);
		label_name_TM.setBackground(SharedColors.COLOR_WHITE);
		RowData rd_label_name_TM = new RowData();
		rd_label_name_TM.width = 44;
		rd_label_name_TM.height = 22;
		label_name_TM.setLayoutData(rd_label_name_TM);
		label_name_TM.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_TM.setText("Max.TM");
		
		tm = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		RowData rd_tm = new RowData();
		rd_tm.width = 40;
		rd_tm.height = 22;  
		tm.setLayoutData(rd_tm);
		tm.setForeground(SharedColors.COLOR_BLACK);
		tm.setFont(SharedColors.SYSTEM_FONT_8);
		tm.setBackground(SharedColors.COLOR_WHITE);
		
// end Max.TM
		
// start Flood. Ang.
		CLabel label_name_da = new CLabel(container, SWT.CENTER);
		label_name_da.setBackground(SharedColors.COLOR_WHITE);
		
		RowData rd_label_name_da = new RowData();
		rd_label_name_da.width = 75;
		rd_label_name_da.height = 22;  
		label_name_da.setLayoutData(rd_label_name_da);
		label_name_da.setFont(SharedColors.SYSTEM_FONT_8);
		label_name_da.setText("Flood. Ang.");
		
		da = new CLabel(container, SWT.BORDER | SWT.SHADOW_OUT | SWT.CENTER);
		RowData rd_da = new RowData();
		rd_da.width = 40;
		rd_da.height = 22;  
		da.setLayoutData(rd_da);
		da.setForeground(SharedColors.COLOR_BLACK);
		da.setFont(SharedColors.SYSTEM_FONT_8);
		da.setBackground(SharedColors.COLOR_WHITE);

		// Registration comes after every label exists, so no option or mode callback can reach a
		// widget that is not yet created; dispose removes both registrations. imageInit also needs
		// every label built, which is why it runs here and not earlier.
		PlanOption.setPlanOptionListener(this);
		PlanOption.setPlanModeListener(this);
		imageInit();
        setSelectionListner(parent);
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Removes this view from the old stability listeners.
	 */
	public void removeStabilityOldListener() {
		// Undoes the StabilityOld.addStabilityListener call from addStabilityInfo's old-logic
		// path. dispose removes only the Stability registration, so this must be called on its own
		// when the old path registered the view.
		StabilityOld.removeStabilityListener(this);
	}

	/**
	 * Removes this view from the stability listeners.
	 */
	public void removeStabilityListener() {
		// Counterpart of the new-logic registration in addStabilityInfo; dispose makes the same
		// call.
		Stability.removeStabilityListener(this);
	}

	/**
	 * Unregisters this view from its listeners.
	 */
	@Override
	public void dispose() {
		// Removes the view from PlanOption's option and mode listeners and from Stability. It also
		// cancels a pending blink, so neither a callback nor the timer touches the labels after
		// the parent dispose runs.
		PlanOption.removePlanOptionListener(this);
		PlanOption.removePlanModeListener(this);
		Stability.removeStabilityListener(this);
		if (runnable != null)
			display.timerExec(time_stop, runnable);
		super.dispose();
	}

	/**
	 * Paints the POD port info.
	 */
	private class podPaintListener extends portPaintListener {

		/**
		 * Paints only when a POD is stored; drawPortInfo comes from the portPaintListener base
		 * class.
		 */
		@Override
		public void paintControl(PaintEvent e) {
			if (myPod != null) {
				drawPortInfo(e, myPod);
			}
		}
	}

	/**
	 * Paints the POL port info.
	 */
	private class polPaintListener extends portPaintListener {

		/**
		 * POL counterpart of podPaintListener, reading myPol.
		 */
		@Override
		public void paintControl(PaintEvent e) {
			if (myPol != null) {
				drawPortInfo(e, myPol);
			}
		}
	}

	/**
	 * Paints the POL alongside info.
	 */
	private class polAlongsidePaintListener extends portPaintListener {

		/**
		 * Draws the side indicator for the stored POL through drawAlongsideInfo, leaving the box
		 * blank while myPol is null.
		 */
		@Override
		public void paintControl(PaintEvent e) {
			if (myPol != null) {
				drawAlongsideInfo(e, myPol);
			}
		}
	}

	/**
	 * Paints the POD alongside info.
	 */
	private class podAlongsidePaintListener extends portPaintListener {

		/**
		 * POD counterpart of the POL side indicator, reading myPod.
		 */
		@Override
		public void paintControl(PaintEvent e) {
			if(myPod != null) {
				drawAlongsideInfo(e, myPod);
			}
		}
	}

	/**
	 * Paints the second POD port info.
	 */
	private class pod2PaintListener extends portPaintListener{

		/**
		 * Draws the second POD through drawPortInfo, leaving the box blank while myPod2 is null.
		 */
		@Override
		public void paintControl(PaintEvent e) {
			if(myPod2 != null){
				drawPortInfo(e, myPod2);
			}
		}		
	}

	@Override
	public void changePod(PortModel pod) {
		// Stores the port for podPaintListener and podAlongsidePaintListener and redraws both
		// boxes; a null pod leaves them blank.
		myPod = pod;
		podLabel.redraw();
		lblPodPs.redraw();
	}


	@Override
	public void changePol(PortModel pol){
		// POL counterpart of changePod: stores the port and redraws the POL box and its side
		// indicator.
		myPol = pol;
		polLabel.redraw();
		lblPolPs.redraw();
	}

	@Override
	public void change2ndPod(PortModel pod2){
		// Only the second-POD box reads myPod2, so it is the only one redrawn.
		myPod2 = pod2;
		pod2Label.redraw();
	}

	@Override
	public void changeLength(String value){
		// matches treats LENGTH_20 as a regular expression that must cover the whole value. Any
		// other value, including LENGTH_40, selects the second button. Both selections are set
		// here because calling setSelection on a radio item does not clear its partner the way a
		// user click does.
		if(value.matches(CntrProperty.LENGTH_20)){
			Tool_length1.setSelection(true);
			Tool_length2.setSelection(false);
		} else {
			Tool_length2.setSelection(true);
			Tool_length1.setSelection(false);
		}
	}

	@Override
	public void changeHeight(String value){
		// The height code is turned into an icon by OasisUtilHelper.getHeightImage; changeCntrType
		// and changeCargoType follow the same pattern with their own lookup.
		Image image = OasisUtilHelper.getHeightImage(value);	
		label_conSize.setImage(image);
	}

	@Override
	public void changeCntrType(String value){
		Image image = OasisUtilHelper.getCntrImage(value);
		label_conType.setImage(image);
	}

	@Override
	public void changeCargoType(String value){
		label_cargoType.setImage(OasisUtilHelper.getCargoImage(value));
	}

	@Override
	public void changeOperator(String value){
		// Replaces the operator text but keeps the current font, unlike changeOperatorText.
		oprLabel.setText(value);
	}
	@Override
	public void changeDgClass(String value){
		
	}
	@Override
	public void changeHI1(String value){
		// Writes the same label as changeHI2, so the later of the two calls is the one shown.
		hiLabel.setText(value);
	}
	@Override
	public void changeHI2(String value){
		hiLabel.setText(value);
	}
	@Override
	public void changeWgtGroup(String value){
		
	}

	/**
	 * The three ...Text setters also switch their label to the 8-point font, while changeOperator,
	 * changeHI1 and changeHI2 keep whatever font is set.
	 */
	public void changeWgtGroupText(String string) {
		wgrpLabel.setText(string);
		wgrpLabel.setFont(SharedColors.SYSTEM_FONT_8);
	}

	public void changeOperatorText(String string) {
		oprLabel.setText(string);
		oprLabel.setFont(SharedColors.SYSTEM_FONT_8);
	}

	public void changeHIText(String string) {
		hiLabel.setText(string);
		hiLabel.setFont(SharedColors.SYSTEM_FONT_8);
	}
	
	/**
	 * Plan-mode icon setters, each loading one image from the widget plugin. changeMode picks
	 * among them by mode number, and changeDefaultPlan restores the placeholder box image.
	 */
	public void changeDefaultPlan() {
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
	}
	
	public void changePlanModeCOD() {
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_COD_16.png"));
	}

	public void changePlanModeEmptyCOD() {
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Empty_COD_16.png"));
	}

	public void changePlanModeInquiry(){
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Inquiry_16.png"));
	}

	public void changePlanModeCopy() {
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Copy_16.png"));
	}

	public void changePlanModeMove() {
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Move_16.png"));
	}

	public void changePlanModePlan() {
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Plan_16.png"));
	}

	public void changePlanModeShift() {
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Shifting_16.png"));
	}

	/**
	 * Size icon setters. ChangeDefaultConSize restores the placeholder box, and each of the others
	 * loads one named size image through ResourceManager by plugin id and path.
	 */
	public void ChangeDefaultConSize() {
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
	}

	public void ChangeContainerSize_45() {
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_45_16.png"));
	}

	public void ChangeContainerSize_53() {
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_53_16.png"));
	}

	public void ChangeContainerSize_53High_Cubic() {
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_53High_Cubic_16.png"));
	}

	public void ChangeContainerSize_High_Cubic() {
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_High_Cubic_16.png"));
	}

	public void ChangeContainerSize_Normal() {
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_Normal_16.png"));
	}

	/**
	 * Cargo type icon setters, following the same pattern as the size setters, with
	 * ChangeDefaultCargoType restoring the placeholder.
	 */
	public void ChangeDefaultCargoType() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
	}

	public void ChangeCargoType_awkward() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_awkward_16.png"));
	}

	public void ChangeCargoType_BreakBulk() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_BreakBulk_16.png"));
	}

	public void ChangeCargoType_bundle() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_bundle_16.png"));
	}

	public void ChangeCargoType_damage() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_damage_16.png"));
	}

	public void ChangeCargoType_dangerous() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_dangerous_16.png"));
	}

	public void ChangeCargoType_empty() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_empty_16.png"));
	}

	public void ChangeCargoType_hanger() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_hanger_16.png"));
	}

	public void ChangeCargoType_Normal() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_Normal_16.png"));
	}

	public void ChangeCargoType_reefer() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_reefer_16.png"));
	}

	public void ChangeCargoType_flexibag() {
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_FlexiBag_16.png"));
	}

	/**
	 * Container type icon setters, following the same pattern, with ChangeContainerTypeDefault
	 * restoring the placeholder.
	 */
	public void ChangeContainerTypeDefault() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
	}

	public void ChangeContainerType_Flat_Rack() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Flat_Rack_16.png"));
	}

	public void ChangeContainerType_General() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_General_16.png"));
	}

	public void ChangeContainerType_Open_Side() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Open_Side_16.png"));
	}

	public void ChangeContainerType_Open_Top() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Open_Top_16.png"));
	}

	public void ChangeContainerType_Plat_Form() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Plat_Form_16.png"));
	}

	public void ChangeContainerType_Reefer() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Reefer_16.png"));
	}

	public void ChangeContainerType_Super_Rack() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Super_Rack_16.png"));
	}

	public void ChangeContainerType_Tank() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Tank_16.png"));
	}

	public void ChangeContainerType_Ventilated() {
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_Ventilated_16.png"));
	}

	/**
	 * Sets the starting icons and weight-group text, replacing the placeholder box images given in
	 * createPartControl with the plan-mode, normal cargo, general type and normal size images.
	 */
	private void imageInit() {
		label_planMode.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Plan_16.png"));
		label_cargoType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/CargoType_Normal_16.png"));
		label_conType.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerType_General_16.png"));
		label_conSize.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/ContainerSize_Normal_16.png"));

		wgrpLabel.setText("None");
	}

	@Override
	public void changeNewCbf(Cbf cbf) {

		// Refreshes the bar from one cargo record. POD and POL codes are turned into PortModels by
		// DataHelper, and the two port boxes are repainted from the new fields.
		myPod = DataHelper.getPod(cbf.getPod());	
		podLabel.redraw();
		myPol = DataHelper.getPod(cbf.getPol());
		polLabel.redraw();

		// The three icon cells are refreshed from the record with the same OasisUtilHelper lookups
		// used by changeCargoType, changeCntrType and changeHeight.
		label_cargoType.setImage(OasisUtilHelper.getCargoImage(cbf.getCargo()));

		Image image = OasisUtilHelper.getCntrImage(cbf.getCntrtype());
		label_conType.setImage(image);

		image = OasisUtilHelper.getHeightImage(cbf.getHeight());
		label_conSize.setImage(image);

		// The length buttons change only when both the length and the size-type code are
		// non-empty; otherwise the previous selection stays. LENGTH_20 is chosen when the length
		// matches it as a regex or when the second character of the size-type code equals
		// SIZE_20HC. For example, a code "ABCD" compares "B". A code with one character throws
		// from substring.
		if (!NullChecker.isNullOrEmpty(cbf.getLength()) && !NullChecker.isNullOrEmpty(cbf.getSztp())) {
			if (cbf.getLength().matches(CntrProperty.LENGTH_20) ||
					cbf.getSztp().substring(1, 2).equals(CntrProperty.SIZE_20HC)) {
				Tool_length1.setSelection(true);
				Tool_length2.setSelection(false);
			} else {
				Tool_length2.setSelection(true);
				Tool_length1.setSelection(false);
			}
		}

		// Both HI values go to the same label, so the HI2 text replaces the HI1 text at once.
		hiLabel.setText(cbf.getHi1());
		hiLabel.setText(cbf.getHi2());
		oprLabel.setText(cbf.getOperator());
		// Background and foreground colours come from WgtConverter for the group, and the text is
		// padded with one space on each side, so a group "H" shows as " H ".
		wgrpLabel.setBackground(WgtConverter.getWgtColor(cbf.getWgtgroup()));
		wgrpLabel.setForeground(WgtConverter.getWgtForeColor(cbf.getWgtgroup()));
		wgrpLabel.setText(" " + cbf.getWgtgroup() + " ");


	}

	@Override
	public void changeMode(int mode) {
		// The window and page are fetched for every mode, including those that open no view, so an
		// active workbench window is required.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage pages = window.getActivePage();
		// Mode numbers map as 0 plan, 1 shift, 2 COD, 3 empty COD, 4 move and 5 inquiry; any other
		// number leaves the icon unchanged. Modes 1 to 4 also open a companion view by id when the
		// page does not already hold one, and modes 2 and 3 open the same list view.
		switch (mode) {
		case 0:
			changePlanModePlan();
			break;
		case 1:
			changePlanModeShift();
			// In shift mode the warning is turned off when OasisShiftData's root reports a size
			// above zero, and turned on when it reports zero.
			if (OasisShiftData.getRoot().getSize() > 0)
				PlanOption.setWarning(false);
			else
				PlanOption.setWarning(true);

			IViewPart part = pages.findView("com.evratia.client.plan.shift.ui.part.ShiftingOrderView");
			if (part == null) {
				// The ShowViewAction is built with the view id and run once. findView returning
				// null is the only trigger, so a view that is already open is left as it is.
				ShowViewAction action = new ShowViewAction(window,
						"Detail",
						"com.evratia.client.plan.shift.ui.part.ShiftingOrderView",
						false);
				action.run();
			}
			break;
		case 2:
			changePlanModeCOD();
			part = pages.findView("com.evratia.client.plan.tool.view.CodListViewer");
			if (part == null) {
				ShowViewAction action = new ShowViewAction(window,
						"Detail",
						"com.evratia.client.plan.tool.view.CodListViewer",
						false);
				action.run();
			}
			break;
		case 3:
			changePlanModeEmptyCOD();
			part = pages.findView("com.evratia.client.plan.tool.view.CodListViewer");
			if (part == null) {
				ShowViewAction action = new ShowViewAction(window,
						"Detail",
						"com.evratia.client.plan.tool.view.CodListViewer",
						false);
				action.run();
			}
			break;
		case 5:
			changePlanModeInquiry();
			break;
		case 4:
			changePlanModeMove();
			part = pages.findView("com.evratia.client.plan.shift.move.MoveOrderView");
			if (part == null) {
				ShowViewAction action = new ShowViewAction(window,
						"Detail",
						"com.evratia.client.plan.shift.move.MoveOrderView",
						false);
				action.run();
			}
			break;
		}
	}


	
	/**
	 * Adds the stability info.
	 */
	public void addStabilityInfo() {
		
		// Both paths ask Activator whether the active window's shell handle and window string
		// identify the main window. Old logic passes that answer to InitializeStability. New logic
		// runs initialData only for the main window, then the same stability, tank and visibility
		// calculations for either window. The view then registers on the matching class, and the
		// labels are filled once at the end.
		String windowID = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

		if (OasisDataManager.isOldLogic()) {
			if (Activator.isMainWindow(shell.handle, windowID)) {
				StabilityManagerOld.InitializeStability(true);
			} else {
				StabilityManagerOld.InitializeStability(false);
			}
			StabilityOld.addStabilityListener(this);

		} else {
			
			if (Activator.isMainWindow(shell.handle, windowID)) {
				StabilityManager.getStabilityData().initialData();
				StabilityManager.getcalStability().calculateMainLogic();
				StabilityManager.getcalStability().calTankChange();
				StabilityManager.getcalVisibility().calVisibilityMain();
			} else {
				StabilityManager.getcalStability().calculateMainLogic();
				StabilityManager.getcalStability().calTankChange();
				StabilityManager.getcalVisibility().calVisibilityMain();
			} 
			Stability.addStabilityListener(this);
		}

		changeStabilityResult();
	}


	@Override
	public void changeStabilityResult() {
		// Stability and tank callbacks both end here. The flag is read on each call, so the branch
		// follows OasisDataManager at the moment of the update.
		if (OasisDataManager.isOldLogic()) {
			changeStabilityResultOld();
		} else {
			changeStabilityResultNew();
		}
	}	
	/**
	 * Change stability result.
	 */
	public void changeStabilityResultNew() {

		// "#####0.00" prints two decimals and at least one integer digit, so 3.456 becomes "3.46"
		// and 0.5 becomes "0.50". "0" rounds to a whole number, so 87.6 becomes "88".
		// DecimalFormat rounds half-even by default.
		DecimalFormat df = new DecimalFormat("#####0.00");
		DecimalFormat df2= new DecimalFormat("0");

		// The draft box reads forward / mid / aft, from draftFP, draftMid and draftAP.
		String draft_text = df.format(Stability.draftFP);
		draft_text += " / ";
		draft_text += df.format(Stability.draftMid);
		draft_text += " / ";
		draft_text += df.format(Stability.draftAP);

		draft.setText(draft_text);
		float trimValue = 0;
    	// The trim.type preference sets the sign: TRIM_BY_STERN keeps Stability.trims, and any
    	// other value negates it. The trim.display.sign preference then picks the form:
    	// TRIM_DISP_CHAR prints "A" or "F" with the absolute value, and any other value prints the
    	// signed number. For example, draftAP 10.20, draftFP 9.80 and trims 0.40 with letter
    	// display give "A 0.40"; equal drafts also give "A".
    	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    	int setValue = store.getInt("plan.stability.trim.type");		
		if(setValue == DisplayConst.TRIM_BY_STERN){
			trimValue = Stability.trims;
		} else {
			trimValue = Stability.trims * -1f;
		}
    	setValue = store.getInt("plan.stability.trim.display.sign");
    	if(setValue == DisplayConst.TRIM_DISP_CHAR){	// 표시는 A/F, 계산은 -/+
	    	if(Math.abs(Stability.draftAP) >= Math.abs(Stability.draftFP)){
				trim.setText("A " + df.format(Math.abs(trimValue)));
			} else {
				trim.setText("F " + df.format(Math.abs(trimValue)));
			}
    	} else {
    		trim.setText(df.format(trimValue));
    	}

		// The heel box joins the two-decimal angle and Stability.heelingDirection with a space, so
		// 1.5 with direction d gives "1.50 d".
		draft_text = df.format(Stability.heelingAngle) + " " + Stability.heelingDirection;
		heel.setText(draft_text);
		adraft.setText(df.format(Stability.airDraft));
		// GoM shows GM minus GGo, so 2.10 and 0.25 give "1.85".
		gm.setText(df.format(Stability.GM-Stability.GGo));
		// When isOldLogic is set, this block takes the largest entries of StabilityOld.sps and bps
		// for SF and BM. The maxima start at 0, so all-negative arrays show "0%". bps must be at
		// least as long as sps, because the loop bound is sps.length for both.
		if (OasisDataManager.isOldLogic()){
		
		float maxSfp = 0;
		float maxBmp = 0;
		// sps = sfps + sfas;
		for (int jj = 0; jj < StabilityOld.sps.length; jj++) {
			if (maxSfp < StabilityOld.sps[jj])
				maxSfp = StabilityOld.sps[jj];
			if (maxBmp < StabilityOld.bps[jj])
				maxBmp = StabilityOld.bps[jj];
		}
		sf.setText( df2.format(maxSfp)+"%");
		bm.setText(df2.format(maxBmp)+"%");

		float value = Stability.ciriticalTorsionMoment;
		tm.setText(df2.format(value)+"%");										
		}else{ 
			// New logic reads the seagoing percentage at the critical frame index for SF and BM.
			// The cast truncates the float index, so 12.7 reads entry 12. When a list has no entry
			// at that index, the box keeps its previous text.
			int index = (int)Stability.ciriticalShearForceFrameIndex;
			if (Stability.shearForcePercentSeagoing.size() > index){
				float value = Stability.shearForcePercentSeagoing.get(index);
				sf.setText(df2.format(value)+"%");				
			}
			index = (int)Stability.ciriticalBendingFrameIndex;
			if (Stability.bendingMomentPercentSeagoing.size() >index) {
				float value = Stability.bendingMomentPercentSeagoing.get(index);
				bm.setText(df2.format(value)+"%");
				}
			// Torsion is shown straight from ciriticalTorsionMoment as a rounded percentage, with
			// no list lookup.
			float value = Stability.ciriticalTorsionMoment;
			tm.setText(df2.format(value)+"%");
		}
		
		// The flooding angle is rounded to a whole number and shown with no percent sign, unlike
		// the SF, BM and TM boxes.
		float value = Stability.floodingAngle;
		da.setText(df2.format(value));		
	}

	/**
	 * Change stability result.
	 */
	public void changeStabilityResultOld() {

		DecimalFormat df = new DecimalFormat("#####0.00");
		DecimalFormat df2= new DecimalFormat("0");

		// Uses the same layout as changeStabilityResultNew but reads StabilityOld. The draft box
		// joins df, dm and da, the trim letter compares da against df, heel joins heangle and ha,
		// and GoM is gm minus ff.
		String draft_text = df.format(StabilityOld.df);
		draft_text += " / ";
		draft_text += df.format(StabilityOld.dm);
		draft_text += " / ";
		draft_text += df.format(StabilityOld.da);

		draft.setText(draft_text);
		float trimValue = 0;
    	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    	int setValue = store.getInt("plan.stability.trim.type");		
		if(setValue == DisplayConst.TRIM_BY_STERN){
			trimValue = StabilityOld.trims;
		} else {
			trimValue = StabilityOld.trims * -1f;
		}
    	setValue = store.getInt("plan.stability.trim.display.sign");
    	if(setValue == DisplayConst.TRIM_DISP_CHAR){	// 표시는 A/F, 계산은 -/+
	    	if(Math.abs(StabilityOld.da) >= Math.abs(StabilityOld.df)){
				trim.setText("A " + df.format(Math.abs(trimValue)));
			} else {
				trim.setText("F " + df.format(Math.abs(trimValue)));
			}
    	} else {
    		trim.setText(df.format(trimValue));
    	}

		draft_text = df.format(StabilityOld.heangle) + " " + StabilityOld.ha;
		heel.setText(draft_text);
		adraft.setText(df.format(StabilityOld.airdf));
		gm.setText(df.format((StabilityOld.gm-StabilityOld.ff)));

		// The SF and BM maxima follow the same rules as the old-logic block in
		// changeStabilityResultNew: they start at 0, and the loop bound is sps.length for both
		// arrays.
		float maxSfp = 0;
		float maxBmp = 0;
		// sps = sfps + sfas;
		for (int jj = 0; jj < StabilityOld.sps.length; jj++) {
			if (maxSfp < StabilityOld.sps[jj])
				maxSfp = StabilityOld.sps[jj];
			if (maxBmp < StabilityOld.bps[jj])
				maxBmp = StabilityOld.bps[jj];
		}
		sf.setText( df2.format(maxSfp)+"%");
		bm.setText(df2.format(maxBmp)+"%");
		
		// The torsion figure comes from Stability, not StabilityOld: the entry of
		// torsionMomentPercentSeagoing at maxTorsionFrameIndex, truncated to an int. It is shown
		// only when the list is long enough, so otherwise the box keeps its previous text.
		int index = (int)Stability.maxTorsionFrameIndex;
		if (Stability.torsionMomentPercentSeagoing.size() > index) {
			float value = (Float) Stability.torsionMomentPercentSeagoing.get(index);
			tm.setText(df2.format(value)+"%");										
		}
		
	}


	@Override
	public void changeTankResult() {
		// A tank change refreshes every stability figure through the same old or new branch.
		changeStabilityResult();
	}

	/** The blink color. */
	private final Color twikle = ResourceManager.getColor(51, 51, 153);
	
	/** The white. */
	private final Color white = SharedColors.COLOR_WHITE;

	// shift animation 처리
	@Override
	public void startWarning(final boolean stop){
		// With stop false, a new runnable is created that swaps the warning background between the
		// blink colour (RGB 51, 51, 153) and white and sets the shifting icon. It reschedules
		// itself every time_run (500 ms) until cancelled, and bstop is set true. With stop true,
		// an existing runnable is cancelled through time_stop, the icon and background are reset
		// and bstop is cleared. The runnable object is kept, so the warning click can resume it.
		bstop = stop;
		if(!bstop){
			bstop = true;
			runnable = new Runnable(){
				@Override
				public void run(){
					// Each run picks the colour the background does not currently have, so the
					// first run, starting from white, switches to the blink colour.
					Color color = warning.getBackground().equals(twikle) ? white:twikle;
					warning.setBackground(color);
					warning.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/PlanningMode_Shifting_16.png"));
					display.timerExec(time_run, runnable);
				}
			};
			display.timerExec(time_run, runnable);
		}else{
			if(runnable != null){
				display.timerExec(time_stop, runnable);
				warning.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/status/box_16.png"));
				warning.setBackground(SharedColors.COLOR_WHITE);
				bstop = false;
			}
		}
	}
	
	/**
	 * Needs a POL stored by changePol or changeNewCbf; while myPol is null this throws
	 * NullPointerException.
	 */
	public String getMyPol() {
		return this.myPol.getPortCd();
	}
}
