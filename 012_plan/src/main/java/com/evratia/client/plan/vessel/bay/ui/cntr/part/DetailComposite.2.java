/*
 * Builds a scrollable SWT detail panel for one container in a vessel bay cell and moves data
 * between its widgets and that container. The constructor places fixed-position groups for status,
 * general data, IMDG, over dimension, HI and remarks, then hooks key listeners for change
 * tracking. setContainer must run next: it fills the widgets from the CellModel's slot container
 * and stores the model and container that later calls dereference. checkValidation reads the
 * widgets back, runs container number, weight, HI, over-slot, clearance and segregation checks,
 * and writes the IMDG-related values into the slot's container, restoring them if segregation
 * reports an error. updateTargetText copies another panel's editable values into this one.
 */
package com.evratia.client.plan.vessel.bay.ui.cntr.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.common.function.WeightCalculation;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.obj.StowValidator;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;

/**
 * Most widgets are public fields, and updateTargetText reads them straight from another instance.
 * Two separate edit flags exist: changed, set by key listeners from addModifiedChecker, and
 * isModified, set only by the unno and packgroup modify listeners.
 */
public class DetailComposite extends Composite {
	private Button bundleNoButton;
	/**
	 * One string shared by every tracked field: keyPressed stores the field's current text and
	 * keyReleased compares the field against it.
	 */
	private String beforeStr = "";
	/**
	 * Becomes true once a key release leaves a tracked field's text different from its text at key
	 * press; nothing in this class sets it back to false.
	 */
	private boolean changed;
	/**
	 * Holds the most recent label made by assignLabel; each call replaces it.
	 */
	private Label label = null;
	
	// General.
	public StyledText cntr_no = null;
	private CLabel pol = null;
	private CLabel pod = null;
	private CLabel pod2 = null;
	private CLabel sztp = null;
	private CLabel sztpiso = null;
	public Text fe = null;
	public Text weight = null;
	public Text weightVgm = null;
	public CLabel wGroup = null;
	public Text operator = null;
	public CLabel cargo = null;
	public Text blno = null;
	public Text bookingno = null;
	public Text temp = null;
	public Combo delv = null;
	
	private CLabel por = null; 
	private CLabel fpod = null;
	public Text dest = null; 
	private CLabel status = null; 

	// IMDG.
	public Text imdg = null;
	public Text packgroup = null;
	public Text subrisk = null;
	public Text unno = null;
	public Text coload;
	public Text coImdgSeq;
	public Text coLimit;
	public Text coFp;
	public Text coPack;
	public Text coGroup;
	public Button coLoadedButton = null;
	public Text dgremark = null;
	public Combo limitqty = null;
	public Text flashpoint = null;
	private Button btnImdgGrp;

	// Oslot.
	public Combo overSloth = null;
	public Combo overSlotf = null;
	public Combo overSlota = null;
	public Combo overSlotp = null;
	public Combo overSlots = null;
	public Combo overActual = null;
	public Label bbInfoLabel = null;
	public Button bbInfoBtn = null;
	
	// Odim.
	public Text overDimh = null;        //세로 바 참고
	public Text overDimf = null;
	public Text overDima = null;
	public Text overDimp = null;                    // 가로 바 참고
	public Text overDims = null;

	// HI.
	public Combo hi1 = null;

	// Remark.
	public Text remark = null;
	public Text remark2 = null;

	/**
	 * The container shown, taken from the model's slot in setContainer; getBundleImage,
	 * checkDGInfo, getCargoBbInfo and checkValidation dereference it, so they need setContainer to
	 * have run first.
	 */
	private VContainer ocntr = null;
	private CellModel model = null;

	/**
	 * Items for every over-slot combo: index 0 is empty and index n holds "n", so setContainer can
	 * select a stored count directly by its value, e.g. "3" selects index 3.
	 */
	private String[] strOslot = { "", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "10" };

	/**
	 * These five counts are parsed from the over-slot combos in checkValidation just before
	 * checkOverDimNslot reads them, and they keep the last validated values between calls.
	 */
	private int overh; // 오버세로 값 저장
	private int overa; // 오버가로(멀리에서)값 저장
	private int overf; // 오버가로(가까이에서)값 저장
	private int overp; // 오버가로(좌현에서)값 저장
	private int overs; // 오버가로(우현에서)값 저장
	/**
	 * Set only by the packgroup and unno modify listeners while a container is loaded; cleared
	 * only through setModified.
	 */
	private boolean isModified = false;

	/**
	 * Size read by assignLabel, assignCLable, assignText, assignCombo and assignHiCombo; the
	 * constructor reassigns these before each batch of widgets, so moving a call changes the size
	 * it gets.
	 */
	int WIDTH = 0;
	int HEIGHT = 0;

	/**
	 * Descriptions from the delivery code list, kept in the same order as the codes added to delv,
	 * so index i in both lists refers to one code.
	 */
	private ArrayList<String> delvDesc = new ArrayList<String>();

	public DetailComposite(Composite _parent, int _style) {
		super(_parent, _style);

		// FillLayout makes the scrolled area fill this composite; everything inside com is placed
		// with absolute bounds instead of a layout.
		setLayout(new FillLayout());

		Color editColor = ResourceManager.getColor(232, 253, 239);
		
		ScrolledComposite scom = new ScrolledComposite(this, SWT.V_SCROLL
				| SWT.BORDER | SWT.H_SCROLL);

		Composite com = new Composite(scom, SWT.NULL);

		com.setLocation(0, 0);

		// Status
		Group statusGroup = new Group(com, SWT.NULL);
		statusGroup.setBounds(2, 0, 310, 37);
		WIDTH = 40;
		HEIGHT = 18;
		Point sPoint = new Point(10, 16);
		assignLabel(statusGroup, "Status", sPoint);

		WIDTH = 85;
		HEIGHT = 18;
		sPoint = new Point(121, 16);
		assignLabel(statusGroup, "Container No", sPoint);

		// General
		Group general = new Group(com, SWT.NULL);
		// The leading spaces in group titles leave room for the icon label placed over the title
		// at x 10.
		general.setText("      General");
		general.setBounds(2, 42, 310, 190);
		Label label = new Label(general, SWT.NULL);
		label.setImage(ResourceManager.getPluginImage(Activator.getDefault(),
				"icon/cbf_sum3.ico"));
		label.setBounds(10, -4, 22, 22);

		WIDTH = 45;
		HEIGHT = 18;

		Point gPoint = new Point(10, 21);
		assignLabel(general, "POL", gPoint);

		gPoint = new Point(10, 45);
		assignLabel(general, "POD", gPoint);

		gPoint = new Point(10, 69);
		assignLabel(general, "2ndPod", gPoint);

		gPoint = new Point(10, 93);
		assignLabel(general, "POR", gPoint);

		gPoint = new Point(10, 117);
		assignLabel(general, "FPOD", gPoint);

		gPoint = new Point(10, 141);
		assignLabel(general, "Dest", gPoint);

		gPoint = new Point(10, 165);
		assignLabel(general, "B/L No", gPoint);

		WIDTH = 64;
		HEIGHT = 18;
		gPoint = new Point(140, 21);
		assignLabel(general, "Operator", gPoint);

		gPoint = new Point(140, 45);
		assignLabel(general, "Type/Size", gPoint);

		gPoint = new Point(140, 69);
		assignLabel(general, "Weight", gPoint);

		gPoint = new Point(140, 93);
		assignLabel(general, "Cargo Type", gPoint);

		gPoint = new Point(140, 117);
		assignLabel(general, "Temp(C)", gPoint);

		gPoint = new Point(140, 141);
		assignLabel(general, "Delv", gPoint);

		gPoint = new Point(140, 165);
		assignLabel(general, "Booking No", gPoint);

		// IMDG
		Group imdgGroup = new Group(com, SWT.NULL);
		imdgGroup.setText("       IMDG");
		imdgGroup.setBounds(2, 235, 120, 160);
		CLabel label_1 = new CLabel(imdgGroup, SWT.NULL);
		label_1.setImage(ResourceManager.getPluginImage(Activator.getDefault(),
				"icon/imdg/imdg21_16.gif"));
		label_1.setBounds(10, -4, 22, 22);
		
		WIDTH = 50;
		HEIGHT = 18;

		Point iPoint = new Point(10, 20);
		assignLabel(imdgGroup, "IMDG", iPoint);

		iPoint = new Point(10, 40);
		assignLabel(imdgGroup, "Subrisk", iPoint);

		iPoint = new Point(10, 60);
		assignLabel(imdgGroup, "UNNO", iPoint);

		iPoint = new Point(10, 110);
		assignLabel(imdgGroup, "Limit'Qty", iPoint);

		iPoint = new Point(10, 135);
		assignLabel(imdgGroup, "Flash P.", iPoint);
		
		WIDTH = 70;
		HEIGHT = 18;
		bundleNoButton = new Button(com, SWT.NONE);
		// Only a double click opens the bundle dialog; afterwards the icon is recomputed from the
		// container's stored remark.
		bundleNoButton.addMouseListener(new MouseAdapter(){

			public void mouseDoubleClick(MouseEvent e) {
				BundleNoDialog dialog = new BundleNoDialog(_parent.getShell(), ocntr);
				dialog.open();
				getBundleImage();
			}
			
		});
		bundleNoButton.setBounds(10, 400, 107, 25);
		bundleNoButton.setText("Bundle No");
		bundleNoButton.setImage(ResourceImages.getImage("plan/status/CargoType_bundle_16.png"));

		// Over Dimension
		Group overdim = new Group(com, SWT.NULL);
		overdim.setBounds(130, 235, 180, 195);
		overdim.setText("       Over Dimension");
		CLabel label_2 = new CLabel(overdim, SWT.NULL);
		label_2.setImage(ResourceManager.getPluginImage(Activator.getDefault(),
				"icon/cargo_ak.ico"));
		label_2.setBounds(10, -4, 22, 22);
		
		WIDTH = 50;
		HEIGHT = 18;

		Point odPoint = new Point(10, 24);
		assignLabel(overdim, "Height", odPoint);

		odPoint = new Point(10, 48);
		assignLabel(overdim, "Fore", odPoint);

		odPoint = new Point(10, 72);
		assignLabel(overdim, "Aft", odPoint);

		odPoint = new Point(10, 96);
		assignLabel(overdim, "Port", odPoint);

		odPoint = new Point(10, 120);
		assignLabel(overdim, "Stb'd", odPoint);
		
		odPoint = new Point(10, 144);
		assignLabel(overdim, "Actual", odPoint);
		
		odPoint = new Point(10, 170);
		assignLabel(overdim, "BB Info.", odPoint);
		
		WIDTH = 24;
		HEIGHT = 18;

		odPoint = new Point(135, 26);
		assignLabel(overdim, "cm", odPoint);

		odPoint = new Point(135, 52);
		assignLabel(overdim, "cm", odPoint);

		odPoint = new Point(135, 76);
		assignLabel(overdim, "cm", odPoint);

		odPoint = new Point(135, 100);
		assignLabel(overdim, "cm", odPoint);

		odPoint = new Point(135, 124);
		assignLabel(overdim, "cm", odPoint);
		
		odPoint = new Point(100, 144);
		assignLabel(overdim, "Teu", odPoint);
		
		bbInfoBtn = new Button (overdim, SWT.NONE);
		bbInfoBtn.setBounds(135, 165, WIDTH, 22);
		bbInfoBtn.setImage(ResourceImages.getImage("plan/status/CargoType_BreakBulk_16.png"));
		// A double click opens the break-bulk dialog for the current container and then rebuilds
		// the dimension label from its cargo fields.
		bbInfoBtn.addMouseListener(new MouseAdapter(){

			public void mouseDoubleClick(MouseEvent e) {
				BreakBulkDialog dialog = new BreakBulkDialog(_parent.getShell(), ocntr);
				dialog.open();
				getCargoBbInfo();
			}
			
		});

		// HI
		Group hi = new Group(com, SWT.NULL);
		hi.setBounds(2, 430, 310, 50);
		hi.setText("      HI");
		WIDTH = 120;
		HEIGHT = 18;

		Point hiPoint = new Point(13, 24);
		assignLabel(hi, "Handling Instruction", hiPoint);

		WIDTH = 24;

		// Remark
		Group rmk = new Group(com, SWT.NULL);
		rmk.setBounds(2, 485, 310, 120);
		rmk.setText("Remark");

		Point rmkPoint = new Point(13, 24);
		assignLabel(rmk, "1st", rmkPoint);

		rmkPoint = new Point(13, 52);
		assignLabel(rmk, "2nd", rmkPoint);
		
		rmkPoint = new Point(13, 82);
		assignLabel(rmk, "DG", rmkPoint);

		// 값 셋팅

		WIDTH = 54;
		HEIGHT = 18;
		status = new CLabel(statusGroup, SWT.NULL);
		status.setBackground(SharedColors.COLOR_WHITE);
		Point statusPoint = new Point(51, 14);
		assignCLable(status, statusPoint);
		
		WIDTH = 85;
		HEIGHT = 18;
		cntr_no = new StyledText(statusGroup, SWT.NULL);
		cntr_no.setTextLimit(11);
		cntr_no.setBounds(210, 14, WIDTH, HEIGHT);
		cntr_no.setBackground(editColor);

		WIDTH = 59;
		HEIGHT = 18;
		Point giPoint = new Point(62, 21);
		pol = new CLabel(general, SWT.NULL);
		assignCLable(pol, giPoint);

		giPoint = new Point(62, 45);
		pod = new CLabel(general, SWT.NULL);
		assignCLable(pod, giPoint);

		giPoint = new Point(62, 69);
		pod2 = new CLabel(general, SWT.NULL);
		assignCLable(pod2, giPoint);

		giPoint = new Point(62, 93);
		por = new CLabel(general, SWT.NULL);
		assignCLable(por, giPoint);

		giPoint = new Point(62, 117);
		fpod = new CLabel(general, SWT.NULL);
		assignCLable(fpod, giPoint);

		giPoint = new Point(62, 141);
		dest = new Text(general, SWT.NULL);
		assignCLable(dest, giPoint);
		dest.setTextLimit(5);
		dest.setBackground(editColor);

		WIDTH = 67;
		HEIGHT = 18;

		giPoint = new Point(213, 21);
		operator = new Text(general, SWT.NULL);
		assignCLable(operator, giPoint);
		operator.setTextLimit(5);
		operator.setBackground(editColor);

		WIDTH = 40;
		HEIGHT = 18;

		giPoint = new Point(213, 45);
		sztp = new CLabel(general, SWT.NULL);
		assignCLable(sztp, giPoint);

		WIDTH = 35;
		HEIGHT = 18;
		giPoint = new Point(257, 45);
		sztpiso = new CLabel(general, SWT.NULL);
		assignCLable(sztpiso, giPoint);

		WIDTH = 15;
		HEIGHT = 18;
		giPoint = new Point(293, 45);
		fe = new Text(general, SWT.NULL);
		assignCLable(fe, giPoint);
		fe.setTextLimit(1);

		WIDTH = 40;
		HEIGHT = 18;
		giPoint = new Point(213, 69);
		weight = new Text(general, SWT.NULL);
		assignCLable(weight, giPoint);
		weight.setBackground(ResourceManager.getColor(232, 253, 239));
		weight.setTextLimit(6);
		weight.setToolTipText("WT");
		
		giPoint = new Point(258, 69);
		weightVgm = new Text(general, SWT.NULL);
		assignCLable(weightVgm, giPoint);
		weightVgm.setBackground(ResourceManager.getColor(232, 253, 239));
		weightVgm.setTextLimit(6);
		weightVgm.setToolTipText("VGM");

		WIDTH = 20;
		HEIGHT = 18;
		giPoint = new Point(270, 91);
		wGroup = new CLabel(general, SWT.CENTER);
		assignCLable(wGroup, giPoint);
		wGroup.setText("");

		WIDTH = 67;
		HEIGHT = 18;
		giPoint = new Point(213, 91);
		cargo = new CLabel(general, SWT.NULL);
		assignCLable(cargo, giPoint);

		giPoint = new Point(213, 117);
		temp = new Text(general, SWT.NULL);
		temp.setTextLimit(6);
		assignCLable(temp, giPoint);
		temp.setBackground(editColor);

		giPoint = new Point(213, 141);
		delv = new Combo(general, SWT.BORDER);
		assignCombo(delv, giPoint);
		// Delivery codes are loaded from DataHelper only here in the constructor, after the combo
		// exists; the text limit then caps typed codes at two characters.
		fillDelv();
		delv.setTextLimit(2);

		WIDTH = 76;
		HEIGHT = 18;
		giPoint = new Point(62, 165);
		blno = new Text(general, SWT.NULL);
		assignCLable(blno, giPoint);
		blno.setTextLimit(16);
		blno.setBackground(editColor);

		giPoint = new Point(214, 165);
		bookingno = new Text(general, SWT.NULL);
		assignCLable(bookingno, giPoint);
		bookingno.setTextLimit(16);
		bookingno.setBackground(editColor);

		WIDTH = 45;
		HEIGHT = 18;

		imdg = new Text(imdgGroup, SWT.BORDER);
		// Leaving the class field re-checks the entered UN number, not the class itself;
		// checkDGInfo may overwrite or clear this field, subrisk, packgroup and the cargo type.
		imdg.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				checkDGInfo(unno.getText().trim());
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		imdg.setTextLimit(3);

		packgroup = new Text(imdgGroup, SWT.BORDER);
		packgroup.setBackground(ColorConstants.lightGray);

		packgroup.setTextLimit(1);

		subrisk = new Text(imdgGroup, SWT.BORDER);
		limitqty = new Combo(imdgGroup, SWT.READ_ONLY);

		flashpoint = new Text(imdgGroup, SWT.BORDER);
		unno = new Text(imdgGroup, SWT.BORDER);
		unno.setTextLimit(4);
		// SWT fires this for programmatic setText too, so filling packgroup and unno in
		// setContainer already marks the panel modified, because ocntr is assigned before those
		// fields are filled.
		packgroup.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				if (ocntr != null) {
					isModified = true;
				}
			}

		});

		unno.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				if (ocntr != null) {
					isModified = true;
				}
			}

		});
		unno.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}

		});

		subrisk.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		imdg.setBounds(60, 18, 33, HEIGHT);
		packgroup.setBounds(95, 18, 15, HEIGHT);

		subrisk.setBounds(60, 38, 29, 18);
		limitqty.setBounds(65, 108, WIDTH, HEIGHT);
		flashpoint.setBounds(65, 133, WIDTH, HEIGHT);

		WIDTH = 50;
		iPoint = new Point(60, 58);
		assignText(unno, iPoint);

		WIDTH = 45;

		coload = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		coImdgSeq = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		coLimit = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		coFp = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		coPack = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		coGroup = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);

		coLoadedButton = new Button(imdgGroup, SWT.PUSH);
		coLoadedButton.setText("Co-Loaded");
		coLoadedButton.setBounds(7, 80, 107, 25);
		// The co-loaded fields are replaced only when open() returns 1; the button icon then shows
		// whether any co-loaded IMDG text came back.
		coLoadedButton.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {
				CntrDialog comp = new CntrDialog(_parent.getShell(), ocntr);

				if (comp.open() == 1) {
					coload.setText(comp.getImdg());
					coload.setMessage(comp.getImdg());
					coImdgSeq.setText(comp.getSequence());
					coLimit.setText(comp.getLimit());
					coFp.setText(comp.getFlashPoint());
					coPack.setText(comp.getPack());
					coGroup.setText(comp.getGroup());
					if (comp.getImdg().length() > 0) {
						coLoadedButton.setImage(ResourceManager
								.getPluginImage(Activator.getDefault(),
										"icons/Imdg/imdg52_16.gif"));
					} else {
						coLoadedButton.setImage(ResourceManager
								.getPluginImage(Activator.getDefault(),
										"icons/Imdg/imdg23_16.gif"));
					}
				}
			}

		});

		// Limited quantity offers only empty or "Y"; checkValidation skips the segregation check
		// when the container's stored imdg4 is "Y".
		limitqty.add("");
		limitqty.add("Y");
		limitqty.select(0);

		// This hidden button only holds the IMDG group text: setContainer, checkValidation and
		// updateTargetText read and write its text.
		btnImdgGrp = new Button(imdgGroup, SWT.CENTER);
		btnImdgGrp.setBounds(90, 38, 20, 18);
		btnImdgGrp.setVisible(false);

		WIDTH = 33;
		overSloth = new Combo(overdim, SWT.BORDER);
		overSlotf = new Combo(overdim, SWT.BORDER);
		overSlota = new Combo(overdim, SWT.BORDER);
		overSlotp = new Combo(overdim, SWT.BORDER);
		overSlots = new Combo(overdim, SWT.BORDER);
		overActual = new Combo (overdim, SWT.BORDER);
		bbInfoLabel = new Label   (overdim, SWT.BORDER);

		Point oSlotPoint = new Point(60, 20);
		assignCombo(overSloth, oSlotPoint);

		oSlotPoint = new Point(60, 44);
		assignCombo(overSlotf, oSlotPoint);

		oSlotPoint = new Point(60, 68);
		assignCombo(overSlota, oSlotPoint);

		oSlotPoint = new Point(60, 92);
		assignCombo(overSlotp, oSlotPoint);

		oSlotPoint = new Point(60, 116);
		assignCombo(overSlots, oSlotPoint);
		
		oSlotPoint = new Point(60, 140);
		assignCombo (overActual, oSlotPoint);

		// Over-dimension fields take at most three characters and are parsed as floats in
		// checkOverDimNslot and checkValidation, so non-numeric text there throws.
		overDimh = new Text(overdim, SWT.BORDER);
		overDimh.setTextLimit(3);
		overDimf = new Text(overdim, SWT.BORDER);
		overDimf.setTextLimit(3);
		overDima = new Text(overdim, SWT.BORDER);
		overDima.setTextLimit(3);
		overDimp = new Text(overdim, SWT.BORDER);
		overDimp.setTextLimit(3);
		overDims = new Text(overdim, SWT.BORDER);
		overDims.setTextLimit(3);

		Point oDimPoint = new Point(99, 20);
		assignText(overDimh, oDimPoint);

		oDimPoint = new Point(99, 44);
		assignText(overDimf, oDimPoint);

		oDimPoint = new Point(99, 68);
		assignText(overDima, oDimPoint);

		oDimPoint = new Point(99, 92);
		assignText(overDimp, oDimPoint);

		oDimPoint = new Point(99, 116);
		assignText(overDims, oDimPoint);

		CLabel hiLabel = new CLabel(hi, SWT.NULL);
		hiLabel.setImage(ResourceImages.getImage("plan/status/ContainerType_Super_Rack_16.png"));
		hiLabel.setBounds(10, -5, 22, 22);

		oSlotPoint = new Point(60, 20);
		assignCombo(overSloth, oSlotPoint);

		WIDTH = 70;
		bbInfoLabel = new Label(overdim, SWT.BORDER);
		bbInfoLabel.setBounds(60, 168, WIDTH, HEIGHT);
		
		WIDTH = 100;
		hi1 = new Combo(hi, SWT.BORDER);

		Point hiPoint1 = new Point(135, 20);
		// HI items come from DataHelper.getStrHis through assignHiCombo, and the field also
		// accepts typed text.
		assignHiCombo(hi1, hiPoint1);
		
		WIDTH = 230;
		HEIGHT = 25;
		remark = new Text(rmk, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		// Focusing the first remark refreshes the bundle icon from ocntr.remark, the stored remark
		// rather than the text being edited.
		remark.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
			}

			@Override
			public void focusGained(FocusEvent e) {
				getBundleImage();
			}
		});
		remark.setTextLimit(70);

		remark2 = new Text(rmk, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		remark2.setTextLimit(200);

		dgremark = new Text(rmk, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		dgremark.setTextLimit(200);
		
		Point rmkPoint1 = new Point(45, 20);
		assignText(remark, rmkPoint1);

		rmkPoint1 = new Point(45, 50);
		assignText(remark2, rmkPoint1);
		
		rmkPoint1 = new Point(45, 80);
		assignText(dgremark, rmkPoint1);

		// The content needs an explicit size before setContent, since ScrolledComposite scrolls
		// over the content's own size; 310 by 610 covers the lowest group, the remark group ending
		// at y 485 + 120 = 605.
		com.setSize(310, 610);
		scom.setContent(com);

		// Runs last so every Text and StyledText inside the groups already exists; widgets made
		// after this call get no change tracking.
		addModifiedChecker(com);
	}
	
	/**
	 * Builds length/breadth/height:unit from the container's cargo fields, each passed through
	 * NullChecker.fixNullStarString, e.g. parts 12, 3, 4 and M give "12/3/4:M". Needs a loaded
	 * container.
	 */
	private void getCargoBbInfo() {
		String text = "";
		text = NullChecker.fixNullStarString(ocntr.getCargo_length()) + "/"
		+ NullChecker.fixNullStarString(ocntr.getCargo_breadth()) + "/"
		+ NullChecker.fixNullStarString(ocntr.getCargo_height()) + ":"
		+ NullChecker.fixNullStarString(ocntr.getCargo_unit());
		
		bbInfoLabel.setText(text);		
	}

	/**
	 * Clears both the combo and delvDesc first so a repeated call adds no duplicates, then adds
	 * each code and its description at the same index.
	 */
	private void fillDelv() {
		ArrayList<SystemClassCodeListDomain> aList = null;
		delv.removeAll();
		delvDesc.clear();

		aList = DataHelper.getDelv_code();

		for (int i = 0; i < aList.size(); i++) {
			SystemClassCodeListDomain domain = aList.get(i);
			delv.add(domain.getClssCd());
			delvDesc.add(domain.getClssDesc());
		}

	}

	/**
	 * Scans only two levels, Groups directly under com and their direct children, and hooks Text
	 * and StyledText; combos, buttons and deeper widgets are not tracked.
	 */
	private void addModifiedChecker(Composite com) {
		for (int i = 0; i < com.getChildren().length; i++) {

			if (com.getChildren()[i] instanceof Group) {
				Group grp = (Group) com.getChildren()[i];
				for (int j = 0; j < grp.getChildren().length; j++) {

					if (grp.getChildren()[j] instanceof Text) {
						Text txt = (Text) grp.getChildren()[j];
						txt.addKeyListener(new KeyListener() {

							public void keyPressed(KeyEvent e) {
								beforeStr = ((Text) e.widget).getText();
							}

							public void keyReleased(KeyEvent e) {
								// A key that leaves the text unchanged, such as an arrow key, does
								// not touch changed; any key that alters the text sets it.
								if (!beforeStr.equals(((Text) e.widget).getText())) {
									changed = true;
								}
							}

						});
					}

					if (grp.getChildren()[j] instanceof StyledText) {
						StyledText stxt = (StyledText) grp.getChildren()[j];
						stxt.addKeyListener(new KeyListener() {

							public void keyPressed(KeyEvent e) {
								beforeStr = ((StyledText) e.widget).getText();
							}

							public void keyReleased(KeyEvent e) {
								if (!beforeStr.equals(((StyledText) e.widget).getText())) {
									changed = true;
								}
							}
						});
					}
				}

			}
		}
	}

	/**
	 * Places a static label at the given point using the current WIDTH and HEIGHT.
	 */
	private void assignLabel(Composite cmp, String text, Point point) {
		label = new Label(cmp, SWT.NULL);
		label.setText(text);
		label.setBounds(point.x, point.y, WIDTH, HEIGHT);
	}

	private void assignCLable(CLabel clabel, Point point) {
		clabel.setBackground(SharedColors.COLOR_WHITE);
		clabel.setBounds(point.x, point.y, WIDTH, HEIGHT);
	}

	/**
	 * Overload for Text so editable fields get the same white background and current size as the
	 * read-only CLabels; callers that want the edit colour set it afterwards, as dest and operator
	 * do.
	 */
	private void assignCLable(Text text, Point point) {
		text.setBackground(SharedColors.COLOR_WHITE);
		text.setBounds(point.x, point.y, WIDTH, HEIGHT);
	}

	/**
	 * Fills every widget from the container in the model's slot and keeps both for later calls.
	 * Any exception, such as a non-numeric over-slot string, stops filling at that point and goes
	 * to ExceptionHandler with a message looked up by the exception's message.
	 */
	public void setContainer(CellModel oModel) {
		try {
			model = oModel;
			ocntr = model.getOasisSlot().getContainer();
			
			cntr_no.setText(ocntr.container_no);

			String cntrStatus;
			// matches treats STATUS_STACK as a regular expression over the whole status; any other
			// status shows as "LI".
			if (ocntr.status.matches(CntrProperty.STATUS_STACK))
				cntrStatus = "Stack";
			else
				cntrStatus = "LI";

			status.setText(cntrStatus);

			pol.setText(ocntr.pol);
			// Port codes are coloured through DataHelper only when present; an empty or null code
			// keeps the label's current colours.
			if (ocntr.pol != null && ocntr.pol.length() > 0) {
				pol.setForeground(DataHelper.getPodForeColor(ocntr.pol));
				 pol.setBackground(DataHelper.getPodBackColor(ocntr.pol));
			}

			pod.setText(ocntr.pod);
			if (ocntr.pod != null && ocntr.pod.length() > 0) {
				pod.setForeground(DataHelper.getPodForeColor(ocntr.pod));
				pod.setBackground(DataHelper.getPodBackColor(ocntr.pod));
			}

			pod2.setText(ocntr.pod2);
			if (ocntr.pod2 != null && ocntr.pod2.length() > 0) {
				pod2.setForeground(DataHelper.getPodForeColor(ocntr.pod2));
				pod2.setBackground(DataHelper.getPodBackColor(ocntr.pod2));
			}

			por.setText(ocntr.por);
			if (ocntr.por != null && ocntr.por.length() > 0) {
				por.setForeground(DataHelper.getPodForeColor(ocntr.por));
				por.setBackground(DataHelper.getPodBackColor(ocntr.por));
			}

			fpod.setText(ocntr.fpod);
			if (ocntr.fpod != null && ocntr.fpod.length() > 0) {
				fpod.setForeground(DataHelper.getPodForeColor(ocntr.fpod));
				fpod.setBackground(DataHelper.getPodBackColor(ocntr.fpod));
			}

			dest.setText(ocntr.fdest);
			if (ocntr.fdest != null && ocntr.fdest.length() > 0) {
				dest.setForeground(DataHelper.getPodForeColor(ocntr.fdest));
				dest.setBackground(DataHelper.getPodBackColor(ocntr.fdest));
			}

			// The size/type label shows DataHelper's mapped code, while the ISO code goes beside
			// it unchanged.
			String privateSzTp = DataHelper.getMappedPrivateSzTp(ocntr.sztp);

			sztp.setText(privateSzTp);

			sztpiso.setText(ocntr.sztp_iso);

			fe.setText(ocntr.fe);

			weight.setText(NullChecker.fixNullString(ocntr.getWeightWt()));
			weightVgm.setText(NullChecker.fixNullString(ocntr.getWeightVgm()));
			if (ocntr.wgtgroup.length() > 0) {
				wGroup.setText(ocntr.wgtgroup);
				wGroup.setBackground(WgtConverter.getWgtColor(ocntr.wgtgroup));
				wGroup.setForeground(WgtConverter.getWgtForeColor(ocntr.wgtgroup));
			}

			operator.setText(ocntr.operator);
			cargo.setText(ocntr.cargo_type);
			temp.setText(ocntr.temp);

			String delivery = ocntr.delivery;

			if (delivery == null) {
				delv.select(-1);
			} else {
				int i = delv.indexOf(delivery);

				if (i != -1)
					delv.select(i);
			}

			blno.setText(ocntr.bl_no);
			bookingno.setText(ocntr.book_no);

			// Both cargo buttons are disabled first so that only the one matching this cargo type,
			// bundle or break bulk, ends up enabled.
			bundleNoButton.setEnabled(false);
			bbInfoBtn.setEnabled(false);
			if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
				bundleNoButton.setEnabled(true);
				getBundleImage();
			}else if(CntrProperty.CARGO_BREAKBULK.equals(ocntr.getCargo_type())){
				bbInfoBtn.setEnabled(true);
			}

			imdg.setText(ocntr.imdg);
			unno.setText(ocntr.unno);
			if (!NullChecker.isNullOrEmpty(ocntr.getPackGroup())) {
				packgroup.setText(ocntr.getPackGroup());
			} else {
				packgroup.setText("");
			}
			if (!NullChecker.isNullOrEmpty(ocntr.getFlashPoint())) {
				flashpoint.setText(ocntr.getFlashPoint());
			} else {
				flashpoint.setText("");
			}

			// Looks up the IMDG item from the stored UN number, sequence, class and packing group
			// only to fill subrisk; getSubrisk leaves the field unchanged when no item is found.
			IMDGSegregator segregator = IMDGSegregator.getInstance();

			ImdgItem imdgItem = segregator.getImdgItem(ocntr.getUnno(),
					ocntr.getImdgSeq(), ocntr.getImdg(), ocntr.getPackGroup());

			getSubrisk(imdgItem);

			if (ocntr.co_loaded.length() > 0) {
				coLoadedButton
						.setImage(ResourceManager.getPluginImage(
								Activator.getDefault(),
								"icons/Imdg/imdg52_16.gif"));
			} else {
				coLoadedButton
						.setImage(ResourceManager.getPluginImage(
								Activator.getDefault(),
								"icons/Imdg/imdg23_16.gif"));
			}

			coload.setText(ocntr.co_loaded);
			limitqty.setText(ocntr.imdg4);
			
			coImdgSeq.setText(ocntr.getCoImdgSeq());
			coLimit.setText(ocntr.getImdg3());
			coFp.setText(ocntr.getCoFlashpoint());
			coPack.setText(ocntr.getCoPackingGrp());
			coGroup.setText(ocntr.getCoImdgGrp());
			
			// Each stored count selects the combo item with the same value, e.g. over_sloth "2"
			// selects index 2 and an empty string selects index 0; SWT ignores an index beyond the
			// items, and a non-numeric string throws into the catch below.
			int idx = 0;

			idx = ocntr.over_sloth.length() > 0 ? Integer.valueOf(
					ocntr.over_sloth).intValue() : 0;

			overSloth.select(idx);

			idx = ocntr.over_slotf.length() > 0 ? Integer.valueOf(
					ocntr.over_slotf).intValue() : 0;

			overSlotf.select(idx);

			idx = ocntr.over_slota.length() > 0 ? Integer.valueOf(
					ocntr.over_slota).intValue() : 0;

			overSlota.select(idx);

			idx = ocntr.over_slotp.length() > 0 ? Integer.valueOf(
					ocntr.over_slotp).intValue() : 0;

			overSlotp.select(idx);

			idx = ocntr.over_slots.length() > 0 ? Integer.valueOf(
					ocntr.over_slots).intValue() : 0;

			overSlots.select(idx);
			
			idx = ocntr.over_acutal.length() > 0 ? Integer.valueOf(
					ocntr.over_acutal) : 0;
			
			overActual.select(idx);

			overDimh.setText(ocntr.over_h);
			overDimf.setText(ocntr.over_f);
			overDima.setText(ocntr.over_a);
			overDimp.setText(ocntr.over_p);
			overDims.setText(ocntr.over_s);

			// Hi.
			hi1.setText(ocntr.hi1 + ocntr.hi2);

			// Remark.
			remark.setText(ocntr.remark);
			remark2.setText(ocntr.remark2);

			
			dgremark.setText(ocntr.dg_remark);
			
			btnImdgGrp.setText(ocntr.getImdgGrp());
			
			// The break-bulk dimension label is rebuilt only for break-bulk cargo; for other cargo
			// it keeps whatever text it had.
			if(CntrProperty.CARGO_BREAKBULK.equals(ocntr.getCargo_type())) {
				getCargoBbInfo();
			}

		} catch (Exception e) {
			// The exception's message is used as a key into PlanMessages.
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Joins the item's two subrisks with " / ", e.g. 6.1 and 8 give "6.1 / 8", or shows the first
	 * alone when the second is empty; a null item leaves the field as it was. displaySubRisk joins
	 * with " & " instead.
	 */
	private void getSubrisk(ImdgItem imdgItem) {
		if (imdgItem != null) {
			String subriskStr = "";
			if (imdgItem.getSubRisk2().length() > 0) {
				subriskStr += imdgItem.getSubRisk1() + " / "
						+ imdgItem.getSubRisk2();
			} else if (imdgItem.getSubRisk1().length() > 0) {
				subriskStr += imdgItem.getSubRisk1();
			}

			subrisk.setText(subriskStr);
		}
	}

	/**
	 * Shows the filled bundle icon when any comma-separated, trimmed part of the stored remark is
	 * four non-digits followed by seven digits, e.g. "XX, ABCD1234567"; otherwise the grey icon.
	 * The stored remark must not be null.
	 */
	private void getBundleImage(){
		String[] rmk = ocntr.remark.trim().split(",");
		for (int i = 0; i < rmk.length; i++) {
			if(rmk[i].trim().matches("\\D{4}\\d{7}")){
				bundleNoButton.setImage(ResourceImages.getImage("plan/status/CargoType_bundle_16.png"));
				return;
			}
		}
		bundleNoButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/cgo_fr-bundle_g.ico"));
	}

	/**
	 * Called with the trimmed UN number when the class field loses focus. Empty: with co-loaded
	 * data only an information box appears and nothing is cleared; otherwise class, subrisk and
	 * packgroup are cleared and a dangerous cargo type falls back to reefer when a temperature is
	 * entered, else to normal. Any length other than four reports a wrong number; four characters
	 * are looked up and, if valid, set class and subrisk.
	 */
	private void checkDGInfo(String unno) {

		if (unno.length() == 0) {
			if (ocntr.co_loaded.length() > 0) {
				MessageBox dlg = new MessageBox(getParent().getShell(),
						SWT.YES | SWT.NO | SWT.ICON_INFORMATION);
				dlg.setText("Information");
				dlg.setMessage("The co-loaded information is still exist.");
				dlg.open();
			} else {
				imdg.setText("");
				if(temp.getText().trim().length() > 0 && CntrProperty.CARGO_DANGER.equals(cargo.getText())){
					cargo.setText(CntrProperty.CARGO_REEFER);
				}else if(CntrProperty.CARGO_DANGER.equals(cargo.getText())){
					cargo.setText(CntrProperty.CARGO_NORMAL);
				}
				
				subrisk.setText("");
				packgroup.setText("");
			}
		} else if (unno.length() != 4) {
			PlanMessageHandler.handleMessage(3, "plan.warning.imdg.wrong_no", new Object[] { unno }, "plan.dialog.title.error");
		} else {

			IMDGSegregator segregator = null;
			segregator = IMDGSegregator.getInstance();

			ImdgItem imdgItem = segregator.isValidUNNo(unno, "");

			if (imdgItem == null) {
				PlanMessageHandler.handleMessage(3, "plan.warning.imdg.wrong_no", new Object[] { unno }, "plan.dialog.title.error");
			} else {
				imdg.setText(imdgItem.getClassNo());
				displaySubRisk(imdgItem);
			}
		}
	}

	private void displaySubRisk(ImdgItem imdgItem) {
		String subriskStr = "";
		if (imdgItem.getSubRisk2().length() > 0) {
			subriskStr += imdgItem.getSubRisk1() + " & "
					+ imdgItem.getSubRisk2();
		} else if (imdgItem.getSubRisk1().length() > 0) {
			subriskStr += imdgItem.getSubRisk1();
		}

		subrisk.setText(subriskStr);
	}

	/**
	 * Besides size and white background, attaches the shared focus and modify listener classes to
	 * each Text placed this way.
	 */
	private void assignText(Text text, Point point) {
		text.setBounds(point.x, point.y, WIDTH, HEIGHT);
		text.setBackground(SharedColors.COLOR_WHITE);
		text.addFocusListener(new textFocusListener());
		text.addModifyListener(new textModifyListener());
	}

	/**
	 * Every combo placed this way gets the 0 to 10 over-slot items, delv included; delv's items
	 * are replaced right after by fillDelv.
	 */
	private void assignCombo(Combo combo, Point point) {
		combo.setBounds(point.x, point.y, WIDTH, HEIGHT);
		combo.setItems(strOslot);
		combo.addFocusListener(new comboFocusListener());
		combo.addSelectionListener(new overSelectionListener());
	}

	/**
	 * When getStrHis returns null the combo keeps no items and only typed text is possible.
	 */
	private void assignHiCombo(Combo combo, Point point) {
		String[] strHi = DataHelper.getStrHis();

		combo.setBounds(point.x, point.y, WIDTH, HEIGHT);
		if (strHi != null) {
			combo.setItems(strHi);
		}
		
		combo.addFocusListener(new comboFocusListener());
		combo.addSelectionListener(new selectionListener());
	}

	
	public void dispose() {
		super.dispose();
	}

	/**
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * Returns the current container, creating an empty VContainer and keeping it in ocntr when
	 * none is set.
	 */
	private VContainer getConainer() {
		if (ocntr == null) {
			ocntr = new VContainer();
		}
		return ocntr;
	}

	/**
	 * Reports only the key-based flag; isModified is tracked separately.
	 */
	public boolean isChanged() {
		return changed;
	}

	/**
	 * Each direction's over dimension and over-slot count must agree: a positive dimension needs a
	 * positive count and a zero dimension needs zero. Empty text counts as "0", e.g. height "15"
	 * with overh 0 fails, "" with overh 1 fails, "15" with 1 passes. The five counts must already
	 * be set by checkValidation.
	 */
	private boolean checkOverDimNslot() {

		String dimh = "";
		String dima = "";
		String dimf = "";
		String dimp = "";
		String dims = "";

		dimh = (overDimh.getText().trim().length() > 0) ? overDimh.getText()
				.trim() : "0";
		dima = (overDima.getText().trim().length() > 0) ? overDima.getText()
				.trim() : "0";
		dimf = (overDimf.getText().trim().length() > 0) ? overDimf.getText()
				.trim() : "0";
		dimp = (overDimp.getText().trim().length() > 0) ? overDimp.getText()
				.trim() : "0";
		dims = (overDims.getText().trim().length() > 0) ? overDims.getText()
				.trim() : "0";

		if (Float.parseFloat(dimh) > 0 && overh <= 0) {
			return false;
		}else if(Float.parseFloat(dimh) <= 0 && overh > 0){
			return false;
		}

		if (Float.parseFloat(dima) > 0 && overa <= 0) {
			return false;
		} else if(Float.parseFloat(dima) <= 0 && overa > 0){
			return false;
		}

		if (Float.parseFloat(dimf) > 0 && overf <= 0) {
			return false;
		}else if(Float.parseFloat(dimf) <= 0 && overf > 0){
			return false;
		}
		
		if (Float.parseFloat(dimp) > 0 && overp <= 0) {
			return false;
		} else if(Float.parseFloat(dimp) <= 0 && overp > 0){
			return false;
		}

		if (Float.parseFloat(dims) > 0 && overs <= 0) {
			return false;
		}else if(Float.parseFloat(dims) <= 0 && overs > 0){
			return false;
		}
		
		return true;
	}
	
	/**
	 * Validates the edited values against the slot and, when they pass, writes IMDG, co-loaded,
	 * packing, flash point, group and operator values into the slot's container. Returns false as
	 * soon as a check fails or the user declines a question. Weight, over-slot, over-dimension, HI
	 * and remark values are checked here but not written.
	 */
	public boolean checkValidation() {
		boolean pass = true;

		// Needs setContainer to have set model; the bay comes from the vessel held by
		// OasisDataManager at the slot's bay index.
		PlanSlot oslot = model.getOasisSlot();

		Bay obay = OasisDataManager.getMyVessel().getBay(oslot.getSlot().getBayIdx());

		if (oslot.getContainer() == null) {
			return false;
		}
		
		// A non-null error from checkContainerNo is shown as a question; answering yes continues
		// despite it.
		String error = StowValidator.checkContainerNo(cntr_no.getText().trim().toUpperCase(), oslot.getContainer());
		if(error != null){
			pass = MessageDialog.openQuestion(null, "Container Number", error);
			if(!pass){
				return false;
			}
		}
		
		// check weight regulation
		if ((int) (ocntr.weight * 10) != (int) ((Float.parseFloat(StringUtils.nvl(weight.getText(), "0"))) * 10)) {
			pass = WeightCalculation.passWeightRegulation(oslot.getSlot(), (int) (NullChecker.fixNullStringToZeroFloat(weight.getText()) * 10)
							- (int) (ocntr.weight * 10), true);
			if (!pass) {
				return false;
			}
		}

		// Only the first two characters of the HI text are tested, e.g. "ODX" gives "OD"; when
		// they match ValidateAction.HI_OD or HI_UD the slot must also pass checkHandInst.
		if (hi1.getText().trim().length() >= 2) {
			String hi = hi1.getText().trim().substring(0, 2);
			// 오버다임이 있는경우에만 체크
			if ((hi.matches(ValidateAction.HI_OD) || hi.matches(ValidateAction.HI_UD)) && !ValidateAction.checkHandInst(obay, oslot.getSlot(), hi)) {
				return false;
			}
		}

		// These counts must be set before checkOverDimNslot, which reads the fields rather than
		// the combos; empty text means 0 and non-numeric text throws.
		overh = (overSloth.getText().trim().length() > 0) ? Integer
				.valueOf(overSloth.getText().trim()).intValue() : 0;
		overa = (overSlota.getText().trim().length() > 0) ? Integer
				.valueOf(overSlota.getText().trim()).intValue() : 0;
		overf = (overSlotf.getText().trim().length() > 0) ? Integer
				.valueOf(overSlotf.getText().trim()).intValue() : 0;
		overp = (overSlotp.getText().trim().length() > 0) ? Integer
				.valueOf(overSlotp.getText().trim()).intValue() : 0;
		overs = (overSlots.getText().trim().length() > 0) ? Integer
				.valueOf(overSlots.getText().trim()).intValue() : 0;

		// A mismatch is only a warning: the user may confirm and continue.
		if(!checkOverDimNslot()){
			pass = PlanMessageHandler.getMessageResult("plan.warning.validation.oslotNdim", null, "plan.dialog.title.warning");
			if(!pass){
				return false;	
			}
		}
		
		// Neighbouring cells are checked only for height, port and starboard counts, and each only
		// when the count differs from the one stored on the container, e.g. stored "2" and combo
		// "2" skips the walk.
		if (overh > 0 || overp > 0 || overs > 0) {
			Cell ocell = null;

			if (overh > 0) {

				int overh2 = (oslot.getContainer().over_sloth.length() > 0) ? Integer
						.valueOf(oslot.getContainer().over_sloth).intValue() : 0;
				
				if ( overh > overh2 ||
					 overh < overh2) {

					// Over re 체크.
					for (int i = 1; i <= overh; i++) {

						// Height walks tier indexes tierIdx-1 down to tierIdx-overh in the same
						// row; past index 0 on the maximum deck tier there is no cell, so the
						// height clearance of the entered dimension decides and the walk goes on.
						if (oslot.getSlot().getTierIdx() - i < 0 && oslot.getSlot().getTierIdx() == OasisDataManager.getMyVessel().getDVesselDTO().getMaxDeckTier()) {
							int ovh = NullChecker.fixNullStringToZeroInt(overDimh.getText());
								if (!ValidateAction.checkHC_Clearance(ovh, false)) {
									PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
									return false;
								}
								continue;
						}
						// Each covered cell must exist and pass checkSlotStatus; a missing cell is
						// reported as an invalid over-slot.
						ocell = obay.getSlot(oslot.getSlot().getRowIdx(), oslot.getSlot().getTierIdx() - i);

						if (ocell == null) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;						
						}else{
							if(!ValidateAction.checkSlotStatus(ocell)){
								return false;
							}
						}
					}
				}
			}

			if (overp > 0) {
				int overp2 = (oslot.getContainer().over_slotp.length() > 0) ? Integer
						.valueOf(oslot.getContainer().over_slotp).intValue() : 0;
				if (	overp > overp2 ||
						overp < overp2) {

					for (int i = 1; i <= overp; i++) {
						// Port covers row indexes rowIdx-1 down to rowIdx-overp and must stay at
						// index 0 or above, e.g. row 1 with two port slots fails at i 2.
						if (oslot.getSlot().getRowIdx() - i < 0) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;
						}
						ocell = obay.getSlot(oslot.getSlot().getRowIdx() - i, oslot.getSlot().getTierIdx());

						if (ocell == null) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;							
						}else{
							if(!ValidateAction.checkSlotStatus(ocell)){
								return false;
							}
						}
					}
				}
			}

			if (overs > 0) {
				int overs2 = (oslot.getContainer().over_slots.length() > 0) ? Integer
						.valueOf(oslot.getContainer().over_slots).intValue() : 0;
				if (	overs > overs2 ||	
						overs < overs2) {

					for (int i = 1; i <= overs; i++) {
						// Starboard covers row indexes rowIdx+1 up to rowIdx+overs and must not
						// pass the bay's end row.
						if (oslot.getSlot().getRowIdx() + i > obay.getEndRow()) {

							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;
						}
						ocell = obay.getSlot(oslot.getSlot().getRowIdx() + i, oslot.getSlot().getTierIdx());

						if (ocell == null) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;
						}else{
							if(!ValidateAction.checkSlotStatus(ocell)){
								return false;
							}
						}
					}
				}
			}
		}

		String dimh = (overDimh.getText().trim().length() > 0) ? overDimh
				.getText().trim() : "0";

		boolean bhc = false;

		// bhc is true when the size matches SIZE_HIGH or SIZE_45FT and goes to the clearance check
		// with the over height; a zero or empty height skips that check.
		if (ocntr.getSize().matches(CntrProperty.SIZE_HIGH)
				|| ocntr.getSize().matches(CntrProperty.SIZE_45FT)) {
			bhc = true;
		}

		if (Float.parseFloat(dimh) > 0) {
			if (!ValidateAction.checkHC_Clearance2(obay, oslot.getSlot(), bhc,
					Float.parseFloat(dimh)))
				return false;
		}

		// A class without a UN number is rejected; a class that doesn't fit the UN number is
		// replaced by the looked-up class, or cleared when the number is unknown, without failing.
		if (imdg.getText().trim().length() > 0) {
			if (unno.getText().trim().length() == 0) {
				PlanMessageHandler.handleMessage(3, "plan.warning.imdg.missing");
				return false;
			}

			IMDGSegregator segregator = IMDGSegregator.getInstance();

			if (!segregator.isValidClass(unno.getText().trim(), imdg.getText())) {
				segregator = IMDGSegregator.getInstance();

				ImdgItem imdgItem = segregator.isValidUNNo(unno.getText()
						.trim(), "");

				if (imdgItem != null) {
					imdg.setText(imdgItem.getClassNo());
				} else {
					imdg.setText("");
				}
			}
		}

		// Segregation against co-loaded goods runs only when the stored imdg4 is not "Y" and there
		// is a UN number or co-loaded text; it reads the stored imdg4, not the limitqty combo.
		if(!"Y".equals(ocntr.imdg4) && (unno.getText().trim().length() > 0 || ocntr.co_loaded.length() > 0) && !ValidateAction.checkDgSegregation(unno.getText().trim(), ocntr.co_loaded.trim())){
				return false;
		}

		// The original values are saved so the container can be restored if segregation fails
		// after the widget values are written into it.
		VContainer cn = oslot.getContainer();

		String ounno = cn.unno;
		String oimdg = cn.imdg;
		String ocoload = cn.co_loaded;
		String ocargo = cn.cargo_type;
		String oimdg4 = cn.imdg4;
		String ooperator = cn.operator;
		String opackgroup = cn.getPackGroup();
		String oflashpoint = cn.getFlashPoint();
		String oGroup = cn.getImdgGrp();
		String oCoSeq = cn.getCoImdgSeq();
		String oCoLimit = cn.getImdg3();
		String oCoFp = cn.getCoFlashpoint();
		String oCoPack = cn.getCoPackingGrp();
		String oCoGroup = cn.getCoImdgGrp();

		cn.unno = unno.getText();
		cn.imdg = imdg.getText();
		cn.co_loaded = coload.getText();
		cn.setCoImdgSeq(coImdgSeq.getText());
		cn.setImdg3(coLimit.getText());
		cn.setCoFlashpoint(coFp.getText());
		cn.setCoPackingGrp(coPack.getText());
		cn.setCoImdgGrp(coGroup.getText());

		// Cargo type becomes dangerous whenever both UN number and class are filled; it is not set
		// to any other type here.
		if (!StringUtils.isEmpty(cn.unno) && !StringUtils.isEmpty(cn.imdg)) {
			cn.cargo_type = CntrProperty.CARGO_DANGER;
		}

		cn.imdg4 = limitqty.getText();
		cn.setPackGroup(packgroup.getText().trim());
		
		// Flash point is normalised to an integer string: upper-cased, every C and F removed, then
		// truncated, e.g. "23.5c" gives "23" and "-18F" gives "-18"; if the conversion throws, an
		// empty string is stored.
		String sfp = NullChecker.fixNullStarString(flashpoint.getText().trim());
		sfp = sfp.toUpperCase();
		
		sfp = sfp.replaceAll("C", "");
		sfp = sfp.replaceAll("F", "");
		if (!NullChecker.isNullOrEmpty(sfp)) {
			try{
				int fp = (int) NullChecker.fixNullStringToZeroDouble(sfp);
				sfp = String.valueOf(fp);
			}catch(Exception e){
				sfp = "";
			}
		}
		
		cn.setFlashPoint(sfp);
		
		cn.setImdgGrp(btnImdgGrp.getText());
		cn.operator = operator.getText();
		
		// Refresh the IMDG sequence for the entered UN number.
		String oSeq = cn.getImdgSeq();
		// The sequence is refreshed from the UN number, packing group and subrisk text, with "N"
		// when subrisk is empty; when no item matches, the old sequence stays.
		String risk = "N";
		if (!NullChecker.isNullOrEmpty(subrisk.getText())) {
			risk = subrisk.getText();
		}
		ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(cn.getUnno(), 
				"",cn.getPackGroup(),
				risk);
		if (imdgItem != null) {
			cn.setImdgSeq(imdgItem.getSequence());
		} 
		
		// Segregation runs in check mode 1 against this container only when it has a UN number;
		// the result is read from the static IMDGSegregator.errorMessage.
		IMDGSegregator.initializeData();
		if (!StringUtils.isEmpty(cn.unno)) {
			IMDGSegregator segregator = IMDGSegregator.getInstance();

			segregator.setCheckMode(1);

			segregator.setTargetDG(cn);

			segregator.run(true);
		}

		// Any segregation message rolls back every field written above, including the sequence and
		// cargo type, and fails the validation.
		if (IMDGSegregator.errorMessage.length() > 0) {
			cn.imdg = oimdg;
			cn.unno = ounno;
			cn.co_loaded = ocoload;
			cn.cargo_type = ocargo;
			cn.imdg4 = oimdg4;
			cn.operator = ooperator;
			cn.setPackGroup(opackgroup);
			cn.setFlashPoint(oflashpoint);
			cn.setImdgGrp(oGroup);
			cn.setImdgSeq(oSeq);
			cn.setCoImdgSeq(oCoSeq);
			cn.setImdg3(oCoLimit);
			cn.setCoFlashpoint(oCoFp);
			cn.setCoPackingGrp(oCoPack);
			cn.setCoImdgGrp(oCoGroup);
			
			return false;
		}

		return true;
	}

	/**
	 * Copies another panel's editable values into this one through setText, so this panel's own
	 * listeners fire; weight only when isApplyWeight is true. Container number, ports, VGM weight,
	 * temperature and delivery are not copied.
	 */
	public void updateTargetText(DetailComposite comp, boolean isApplyWeight) {
		// general
		if (isApplyWeight) {
			weight.setText(comp.weight.getText());
		}
		operator.setText(comp.operator.getText());
		hi1.setText(comp.hi1.getText());

		overSloth.setText(comp.overSloth.getText());
		overSlota.setText(comp.overSlota.getText());
		overSlotf.setText(comp.overSlotf.getText());
		overSlotp.setText(comp.overSlotp.getText());
		overSlots.setText(comp.overSlots.getText());
		overDimh.setText(comp.overDimh.getText());
		overDima.setText(comp.overDima.getText());
		overDimf.setText(comp.overDimf.getText());
		overDimp.setText(comp.overDimp.getText());
		overDims.setText(comp.overDims.getText());

		imdg.setText(comp.imdg.getText());
		unno.setText(comp.unno.getText());
		subrisk.setText(comp.subrisk.getText());
		packgroup.setText(comp.packgroup.getText());
		limitqty.setText(comp.limitqty.getText());
		flashpoint.setText(comp.flashpoint.getText());
		btnImdgGrp.setText(comp.btnImdgGrp.getText());

		coload.setText(comp.coload.getText());
		coImdgSeq.setText(comp.coImdgSeq.getText());
		coLimit.setText(comp.coLimit.getText());
		coFp.setText(comp.coFp.getText());
		coPack.setText(comp.coPack.getText());
		coGroup.setText(comp.coGroup.getText());
		// The co-loaded icon is set from the copied text, since no dialog sets it on this path.
		if (coload.getText().trim().length() > 0) {
			coLoadedButton.setImage(ResourceManager.getPluginImage(
					Activator.getDefault(), "icons/Imdg/imdg52_16.gif"));
		} else {
			coLoadedButton.setImage(ResourceManager.getPluginImage(
					Activator.getDefault(), "icons/Imdg/imdg23_16.gif"));
		}

		// remarks
		remark.setText(comp.remark.getText());
		remark2.setText(comp.remark2.getText());
		dgremark.setText(comp.dgremark.getText());
		
		cargo.setText(comp.cargo.getText());
	}
	
	public VContainer getOcntr() {
		return ocntr;
	}

	public CellModel getModel() {
		return model;
	}
	
	// getter
	public boolean isModified() {
		return this.isModified;
	}

	// setter
	public void setModified(boolean isModified) {
		this.isModified = isModified;
	}
	
}
