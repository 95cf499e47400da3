/*
 * Shows and edits the stowage details of one container in a bay cell: ports, size and type,
 * weight, dangerous goods (IMDG), over-dimension and over-slot, handling instruction and remarks.
 * setContainer copies a VContainer taken from a CellModel into the widgets, and checkValidation
 * later checks the edited values against the bay and the IMDG rules. checkValidation writes the
 * dangerous-goods fields back into the container and restores the old values when segregation
 * reports an error. The UN number, class, packing group, sub-risk and flash point fields are
 * linked by listeners that look items up through IMDGSegregator and overwrite one another, so a
 * programmatic setText can set off a chain of updates. The layout helpers read the shared WIDTH
 * and HEIGHT fields, so the constructor sets them before each batch of widgets.
 */
package com.evratia.client.plan.vessel.bay.ui.cntr.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.imdg.constants.ImdgContent;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.util.ImdgConvert;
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
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;

public class DetailComposite extends Composite {
	private Button bundleNoButton;

	/**
	 * Holds the text captured by textFocusListener when a field gains focus. That is the field's
	 * selected text at that moment, not its whole text. textModifyListener compares the new text
	 * against it to set changed.
	 */
	private String beforeStr = "";
	/**
	 * Reported by isChanged. textModifyListener sets it on every edit of an assignText field, and
	 * comboFocusListener sets it to true whenever one of those combos gains focus, even if the
	 * user selects nothing.
	 */
	private boolean changed;

	private Label label = null;
	/**
	 * The widgets are public so that updateTargetText can read the same fields on another
	 * DetailComposite.
	 */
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

	public Combo overSloth = null;
	public Combo overSlotf = null;
	public Combo overSlota = null;
	public Combo overSlotp = null;
	public Combo overSlots = null;
	public Combo overActual = null;
	public Label bbInfoLabel= null;
	public Button bbInfoBtn = null;
	public Text overDimh = null;
	public Text overDimf = null;
	public Text overDima = null;
	public Text overDimp = null;
	public Text overDims = null;
	public Combo hi1 = null;
	public Text remark = null;
	public Text remark2 = null;
	/**
	 * The container loaded by setContainer; it is null until the first call. The dialog buttons do
	 * nothing while it is null. checkDGInfo, getBundleImage, getCargoBbInfo and checkValidation
	 * dereference it directly.
	 */
	private VContainer ocntr = null;
	private CellModel model = null;

	/**
	 * Index i holds the text of the number i, so setContainer can call
	 * select(Integer.valueOf(value)). For example, "3" selects index 3, which shows "3", and an
	 * empty value maps to index 0, which shows "".
	 */
	private String[] strOslot = { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };

	/**
	 * Over-slot counts parsed from the combos by checkValidation. They are fields because
	 * checkOverDimNslot reads them right after they are assigned.
	 */
	private int overh, overa, overf, overp, overs;

	/**
	 * Set to true by any key press in a Text or StyledText that sits directly in a Group. It is
	 * cleared only through setModified.
	 */
	private boolean isModified = false;

	/**
	 * Width and height of the next widget, read by assignLabel, assignCLable, assignText,
	 * assignCombo and assignHiCombo. Every helper call uses whatever values were set last, so the
	 * order of the assignments in the constructor decides each widget's size.
	 */
	int WIDTH = 0;
	int HEIGHT = 0;
	/**
	 * Delivery descriptions kept in parallel with the delv items. fillDelv adds them in the same
	 * order, so entry i describes combo item i.
	 */
	private ArrayList<String> delvDesc = new ArrayList<String>();

	public DetailComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());

		Color editColor = ResourceManager.getColor(232, 253, 239);
		Label label_1_1_1;
		Group group;

		// The content composite gets a fixed size at the end of the constructor, and the scrolled
		// composite scrolls over it. All children are placed with absolute bounds, not a layout.
		ScrolledComposite scrolledComposite = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

		Composite composite = new Composite(scrolledComposite, SWT.NONE);
		composite.setLocation(0, 0);

		group = new Group(composite, SWT.NONE);
		group.setBounds(2, 0, 310, 37);

		// The Status and Container No labels share HEIGHT 18 but have different widths, so WIDTH
		// changes between the two calls.
		WIDTH = 40;
		HEIGHT = 18;
		assignLabel(group, "Status", new Point(10, 16));
		WIDTH = 85;
		assignLabel(group, "Container No", new Point(121, 16));

		Group generalGroup = new Group(composite, SWT.NONE);
		generalGroup.setText("      General");
		generalGroup.setBounds(2, 42, 310, 190);

		label_1_1_1 = new Label(generalGroup, SWT.NONE);
		label_1_1_1.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/cbf_sum3.ico"));
		label_1_1_1.setBounds(10, -4, 22, 22);

		// The rows are 24 pixels apart from y = 21; for example, the FPOD row is at 21 + 24 * 4 =
		// 117. The value labels created later use the same y values so that each one lines up with
		// its caption.
		WIDTH = 45;
		assignLabel(generalGroup, "POL", new Point(10, 21));
		assignLabel(generalGroup, "POD", new Point(10, 21 + 24));
		assignLabel(generalGroup, "2ndPod", new Point(10, 21 + 24 + 24));
		assignLabel(generalGroup, "POR", new Point(10, 21 + 24 * 3));
		assignLabel(generalGroup, "FPOD", new Point(10, 21 + 24 * 4));
		assignLabel(generalGroup, "Dest", new Point(10, 21 + 24 * 5));
		assignLabel(generalGroup, "B/L No", new Point(10, 21 + 24 * 6));

		WIDTH = 64;
		assignLabel(generalGroup, "Operator", new Point(140, 21));
		assignLabel(generalGroup, "Type/Size", new Point(140, 21 + 24));
		assignLabel(generalGroup, "Weight", new Point(140, 21 + 24 * 2));
		assignLabel(generalGroup, "Cargo Type", new Point(140, 21 + 24 * 3));
		assignLabel(generalGroup, "Temp(C)", new Point(140, 21 + 24 * 4));
		assignLabel(generalGroup, "Delv", new Point(140, 21 + 24 * 5));
		assignLabel(generalGroup, "Booking No", new Point(140, 21 + 24 * 6));

		Group imdgGroup = new Group(composite, SWT.NONE);
		imdgGroup.setText("       IMDG");
		imdgGroup.setBounds(2, 235, 120, 160);

		CLabel label_1 = new CLabel(imdgGroup, SWT.NONE);
		label_1.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/imdg/imdg21_16.gif"));
		label_1.setBounds(10, -4, 22, 22);

		WIDTH = 50;
		assignLabel(imdgGroup, "IMDG", new Point(10, 20));
		assignLabel(imdgGroup, "Subrisk", new Point(10, 20 + 20));
		assignLabel(imdgGroup, "UNNO", new Point(10, 20 + 20 + 20));
		assignLabel(imdgGroup, "Limit'Qty", new Point(10, 110));
		assignLabel(imdgGroup, "Flash P.", new Point(10, 135));

		WIDTH = 70;
		bundleNoButton = new Button(composite, SWT.NONE);
		// Opens the bundle dialog on the current container. If the dialog returns 0, its bundle
		// list replaces the container remark, the remark field shows the new text, and
		// getBundleImage refreshes the button icon.
		bundleNoButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (ocntr != null) {
					BundleNoDialog dlg = new BundleNoDialog(parent.getShell(), SWT.DIALOG_TRIM | SWT.RESIZE | SWT.ON_TOP);
					dlg.setVContainer(ocntr);
					dlg.create();
					dlg.noText.setFocus();
					if (dlg.open() == 0) {
						ocntr.setRemark(dlg.getBundleList());
						remark.setText(ocntr.getRemark());
						getBundleImage();
					}
				}
			}
		});
		bundleNoButton.setBounds(10, 400, 107, 25);
		bundleNoButton.setText("Bundle No");
		bundleNoButton.setImage(ResourceImages.getImage("plan/status/CargoType_bundle_16.png"));
		
		Group dimGroup = new Group(composite, SWT.NONE);
		dimGroup.setBounds(130, 235, 180, 195);
		dimGroup.setText("       Over Dimension");

		CLabel label_1_1 = new CLabel(dimGroup, SWT.NONE);
		label_1_1.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/cargo_ak.ico"));
		label_1_1.setBounds(10, -4, 22, 22);

		WIDTH = 50;
		assignLabel(dimGroup, "Height", new Point(10, 24));
		assignLabel(dimGroup, "Fore", new Point(10, 24 + 24));
		assignLabel(dimGroup, "Aft", new Point(10, 24 + 24 + 24));
		assignLabel(dimGroup, "Port", new Point(10, 24 + 24 * 3));
		assignLabel(dimGroup, "Stb'd", new Point(10, 24 + 24 * 4));
		assignLabel(dimGroup, "Actual", new Point(10, 24 + 24 * 5));
		assignLabel(dimGroup, "BB Info.", new Point(10, 170));
		
		WIDTH = 24;
		assignLabel(dimGroup, "cm", new Point(135, 26));
		assignLabel(dimGroup, "cm", new Point(135, 52));
		assignLabel(dimGroup, "cm", new Point(135, 76));
		assignLabel(dimGroup, "cm", new Point(135, 100));
		assignLabel(dimGroup, "cm", new Point(135, 124));
		assignLabel(dimGroup, "Teu", new Point(100, 144));
		
		// The BB info button sits beside the label that getCargoBbInfo fills. It uses the WIDTH of
		// 24 left from the unit labels.
		bbInfoBtn= new Button(dimGroup, SWT.NONE);
		bbInfoBtn.setBounds(135, 165, WIDTH, 22);
		bbInfoBtn.setImage(ResourceImages.getImage("plan/status/CargoType_BreakBulk_16.png"));
		// CntrDmlDialog edits the break bulk dimensions on the container itself. The label is
		// refreshed after the dialog closes, whatever the dialog returned.
		bbInfoBtn.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if (ocntr != null) {
					CntrDmlDialog dlg = new CntrDmlDialog(parent.getShell(), ocntr);
					dlg.open();
					getCargoBbInfo();
				}
			}
		});
		
		Group hiGroup = new Group(composite, SWT.NONE);
		hiGroup.setBounds(2, 430, 310, 50);
		hiGroup.setText("      HI");

		// Caption widths in the HI and Remark groups: 120 for the handling-instruction caption,
		// then 24 for the short 1st, 2nd and DG captions.
		WIDTH = 120;
		assignLabel(hiGroup, "Handling Instruction", new Point(13, 24));
		WIDTH = 24;

		Group remarkGroup = new Group(composite, SWT.NONE);
		remarkGroup.setBounds(2, 485, 310, 120);
		remarkGroup.setText("Remark");
		assignLabel(remarkGroup, "1st", new Point(13, 24));
		assignLabel(remarkGroup, "2nd", new Point(13, 52));
		assignLabel(remarkGroup, "DG", new Point(13, 82));

		WIDTH = 54;
		HEIGHT = 18;
		// Shows only "Stack" or "LI"; setContainer derives the text from the container status.
		status = new CLabel(group, SWT.NONE);
		status.setBackground(SharedColors.COLOR_WHITE);
		assignCLable(status, new Point(51, 14));

		WIDTH = 85;
		cntr_no = new StyledText(group, SWT.NONE);
		// The container number field accepts at most 11 characters. checkValidation upper-cases
		// and trims it before passing it to StowValidator.
		cntr_no.setTextLimit(11);
		cntr_no.setBounds(210, 14, WIDTH, HEIGHT);
		cntr_no.setBackground(editColor);

		HEIGHT = 18;
		WIDTH = 59;

		pol = new CLabel(generalGroup, SWT.NONE);
		assignCLable(pol, new Point(62, 21));

		pod = new CLabel(generalGroup, SWT.NONE);
		assignCLable(pod, new Point(62, 21 + 24));

		pod2 = new CLabel(generalGroup, SWT.NONE);
		assignCLable(pod2, new Point(62, 21 + 24 * 2));

		por = new CLabel(generalGroup, SWT.NONE);
		assignCLable(por, new Point(62, 21 + 24 * 3));

		fpod = new CLabel(generalGroup, SWT.NONE);
		assignCLable(fpod, new Point(62, 21 + 24 * 4));

		dest = new Text(generalGroup, SWT.NONE);
		// assignCLable paints the field white, so the edit color must be set afterwards, as here,
		// or the white would win. The same order applies to operator, temp, blno and bookingno.
		assignCLable(dest, new Point(62, 21 + 24 * 5));
		dest.setTextLimit(5);
		dest.setBackground(editColor);

		WIDTH = 67;
		operator = new Text(generalGroup, SWT.NONE);
		assignCLable(operator, new Point(213, 21));
		operator.setTextLimit(5);
		operator.setBackground(editColor);

		WIDTH = 40;
		sztp = new CLabel(generalGroup, SWT.NONE);
		assignCLable(sztp, new Point(213, 21 + 24));

		WIDTH = 35;
		sztpiso = new CLabel(generalGroup, SWT.NONE);
		assignCLable(sztpiso, new Point(257, 21 + 24));

		WIDTH = 15;
		fe = new Text(generalGroup, SWT.NONE);
		assignCLable(fe, new Point(293, 21 + 24));
		fe.setTextLimit(1);

		WIDTH = 40;
		// Both weight fields accept six characters. checkValidation parses only weight, as a
		// float, and weightVgm is only displayed.
		weight = new Text(generalGroup, SWT.NONE);
		assignCLable(weight, new Point(213, 21 + 24 * 2));
		weight.setBackground(ResourceManager.getColor(232, 253, 239));
		weight.setTextLimit(6);
		weight.setToolTipText("WT");
		
		weightVgm = new Text(generalGroup, SWT.NONE);
		assignCLable(weightVgm, new Point(258, 21 + 24 * 2));
		weightVgm.setBackground(ResourceManager.getColor(232, 253, 239));
		weightVgm.setTextLimit(6);
		weightVgm.setToolTipText("VGM");

		WIDTH = 20;
		// The weight group label is centered and colored by WgtConverter in setContainer.
		wGroup = new CLabel(generalGroup, SWT.CENTER);
		assignCLable(wGroup, new Point(270, 21 + 24 * 3 - 2));
		wGroup.setText("");

		WIDTH = 67;
		cargo = new CLabel(generalGroup, SWT.NONE);
		assignCLable(cargo, new Point(213, 21 + 24 * 3 - 2));

		temp = new Text(generalGroup, SWT.NONE);
		temp.setTextLimit(6);
		assignCLable(temp, new Point(213, 21 + 24 * 4));
		temp.setBackground(editColor);

		// assignCombo first fills the combo with the over-slot numbers and adds its listeners.
		// fillDelv then replaces those items with delivery codes and keeps the listeners, so the
		// two calls must stay in this order.
		delv = new Combo(generalGroup, SWT.BORDER);
		assignCombo(delv, new Point(213, 21 + 24 * 5));
		fillDelv();
		delv.setTextLimit(2);

		WIDTH = 76;
		blno = new Text(generalGroup, SWT.NONE);
		assignCLable(blno, new Point(62, 21 + 24 * 6));
		blno.setTextLimit(16);
		blno.setBackground(editColor);

		bookingno = new Text(generalGroup, SWT.NONE);
		assignCLable(bookingno, new Point(214, 21 + 24 * 6));
		bookingno.setTextLimit(16);
		bookingno.setBackground(editColor);

		WIDTH = 45;
		HEIGHT = 18;

		imdg = new Text(imdgGroup, SWT.BORDER);
		// When the user leaves the class field with a class that does not fit the UN number, the
		// class is looked up from the UN number alone. A found item replaces the class unless it
		// is class 2, in which case the typed text stays. No item clears the field.
		imdg.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if (!IMDGSegregator.getInstance().isValidClass(unno.getText().trim(), imdg.getText())) {
					ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno.getText().trim(), "");
					if (imdgItem != null) {
						if (!IMDGSegregator.getInstance().isClass2(imdgItem.getUnno())) {
							imdg.setText(imdgItem.getClassNo());
						}
					} else {
						imdg.setText("");
					}
				}
			}
		});
		imdg.setTextLimit(3);

		packgroup = new Text(imdgGroup, SWT.BORDER);
		packgroup.setBackground(ColorConstants.lightGray);
		packgroup.setTextLimit(1);

		subrisk = new Text(imdgGroup, SWT.BORDER);

		// Read-only, with exactly two choices, "" and "Y". checkValidation skips the segregation
		// check when the container's stored imdg4 value is "Y".
		limitqty = new Combo(imdgGroup, SWT.READ_ONLY);

		flashpoint = new Text(imdgGroup, SWT.BORDER);

		unno = new Text(imdgGroup, SWT.BORDER);
		unno.setTextLimit(4);

		// A change of packing group looks the item up again by UN number and converted packing
		// group. The flash point is taken from the item only when the item's pack group differs
		// from the text. getSubrisk then refreshes the sub-risk and does nothing when no item is
		// found.
		packgroup.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				String packing = ImdgConvert.getPackingGroup(packgroup.getText());
				ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno.getText().trim(), "", packing,"");
				if (imdgItem != null) {
					if (!imdgItem.getPackGroup().equals(packgroup.getText())) {
						flashpoint.setText(imdgItem.getFlashpoint());
					}
				}
				getSubrisk(imdgItem);
			}
		});
		
		// Leaving the sub-risk field repeats the lookup with the sub-risk as a key; an empty field
		// is sent as "N". If the item's pack group differs, setting packgroup here also fires the
		// packgroup modify listener above.
		subrisk.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				String packing = ImdgConvert.getPackingGroup(packgroup.getText());
				String risk = "N";
				if (!NullChecker.isNullOrEmpty(subrisk.getText())) {
					risk = subrisk.getText();
				}
				ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno.getText().trim(), "", packing, risk);
				if (imdgItem != null) {
					if (!imdgItem.getPackGroup().equals(packgroup.getText())) {
						packgroup.setText(imdgItem.getPackGroup());
						flashpoint.setText(imdgItem.getFlashpoint());
					}
				}
				getSubrisk(imdgItem);				
			}
		});
		
		// Drives most of the IMDG cascade: a complete UN number fills class, packing group, flash
		// point and sub-risk, and a shorter one clears them. Because setContainer and
		// updateTargetText also set unno, this listener runs during loading as well.
		unno.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {

				// The text limit is 4, so anything shorter, including an empty field, counts as
				// incomplete. checkDGInfo("") then resets the cargo type from danger to reefer or
				// normal.
				if (unno.getText().length() < 4) {
					imdg.setText("");
					subrisk.setText("");
					checkDGInfo("");
				} else {
					// The current class and converted packing group are sent with the UN number,
					// so the item found can depend on what is already shown.
					ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno.getText().trim(), imdg.getText(), ImdgConvert.getPackingGroup(packgroup.getText()));
					if (imdgItem != null) {
						imdg.setText(imdgItem.getClassNo());
						packgroup.setText(imdgItem.getPackGroup());
						if (!NullChecker.isNullOrEmpty(imdgItem.getFlashpoint())) {
							flashpoint.setText(imdgItem.getFlashpoint());
						} else {
							flashpoint.setText("");
						}
						displaySubRisk(imdgItem);

						// The segregation-group button is enabled only for items that ImdgContent
						// marks as belonging to a segregation group. The button stays invisible,
						// so enabling it changes its state but not the screen.
						if (ImdgContent.isSegregationGroup(imdgItem)) {
							btnImdgGrp.setEnabled(true);
						} else {
							btnImdgGrp.setEnabled(false);
						}

					} else {
						imdg.setText("");
						packgroup.setText("");
						subrisk.setText("");
						btnImdgGrp.setText("");
						checkDGInfo("");
						flashpoint.setText("");
						btnImdgGrp.setEnabled(false);
					}
				}
			}
		});

		// Pressing Delete in the UN number field runs the same reset as an empty UN number, even
		// when the key deletes only part of the text.
		unno.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				switch (e.keyCode) {
				case SWT.DEL:
					checkDGInfo("");
					break;
				}
			}
		});

		// These widgets are placed here rather than through assignText, so they get neither the
		// auto-tab nor the focus listener. unno is placed next through assignText and does get
		// them.
		imdg.setBounds(60, 18, 33, HEIGHT);
		packgroup.setBounds(95, 18, 15, HEIGHT);
		subrisk.setBounds(60, 20 + 20 - 2, 29, 18);
		limitqty.setBounds(65, 108, WIDTH, HEIGHT);
		flashpoint.setBounds(65, 133, WIDTH, HEIGHT);

		WIDTH = 50;
		// Through assignText, typing the fourth digit of a UN number posts a Tab and moves the
		// focus to the next control.
		assignText(unno, new Point(60, 20 + 20 - 2 + 20));

		WIDTH = 45;

		// The six co-loaded fields get no bounds, so in this group, which has no layout, they take
		// up no space. They carry the co-loaded values between setContainer, the Co-Loaded dialog,
		// updateTargetText and checkValidation.
		coload = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);

		coImdgSeq = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);

		coLimit = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);

		coFp = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);

		coPack = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);

		coGroup = new Text(imdgGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);

		coLoadedButton = new Button(imdgGroup, SWT.PUSH);
		coLoadedButton.setText("Co-Loaded");
		coLoadedButton.setBounds(7, 80, 107, 25);
		// The dialog reads the container, so the current unsaved IMDG fields are written into it
		// first. If the dialog is cancelled, the saved originals are put back, so only an accepted
		// dialog leaves them changed.
		coLoadedButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (ocntr != null) {
					String oUnno = ocntr.getUnno();
					String oImdg = ocntr.getImdg();
					String oPackgroup = ocntr.getPackGroup();
					String oFlashpoint = ocntr.getFlashPoint();
					String oImdgGrp = ocntr.getImdgGrp();
					String oImdgSeq = ocntr.getImdgSeq();

					ocntr.setUnno(unno.getText());
					ocntr.setImdg(imdg.getText());
					ocntr.setPackGroup(packgroup.getText());
					ocntr.setFlashPoint(flashpoint.getText());
					ocntr.setImdgGrp(btnImdgGrp.getText());
					// The IMDG sequence is updated only when the lookup finds an item; otherwise
					// the earlier sequence stays on the container while the dialog is open.
					ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno.getText().trim(), "", packgroup.getText(), subrisk.getText()); 
					if (imdgItem != null) { 
						ocntr.setImdgSeq(imdgItem.getSequence()); 
					}

					CoLoadedDialog dlg = new CoLoadedDialog(parent.getShell(), SWT.DIALOG_TRIM | SWT.RESIZE | SWT.ON_TOP);
					dlg.setVContainer(ocntr);
					dlg.create();
					dlg.unnoText.setFocus();

					// On a return of 0, the dialog's co-loaded list and limited-quantity values go
					// onto the container. The icon shows whether any co-loaded entry exists, and
					// the hidden co-loaded fields are refreshed so that checkValidation later
					// writes the same values back.
					if (dlg.open() == 0) {
						ocntr.co_loaded = dlg.getCoLoaded();
						ocntr.imdg3 = dlg.getLimitQty();
						if (ocntr.co_loaded.length() > 0) { // co-loaded
							coLoadedButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/Imdg/imdg52_16.gif"));
						} else {
							coLoadedButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/Imdg/imdg23_16.gif"));
						}
						ocntr.setCoPackingGrp(dlg.getPackingGroup());
						ocntr.setCoFlashpoint(dlg.getFlashPoint());
						ocntr.setCoImdgGrp(dlg.getGrpList());
						ocntr.setCoImdgSeq(dlg.getSeqList());
						coload.setText(ocntr.co_loaded);
						coImdgSeq.setText(ocntr.getCoImdgSeq());
						coLimit.setText(ocntr.getImdg3());
						coFp.setText(ocntr.getCoFlashpoint());
						coPack.setText(ocntr.getCoPackingGrp());
						coGroup.setText(ocntr.getCoImdgGrp());

					} else {
						// Cancel path: only the six fields overwritten before opening the dialog
						// are restored; no co-loaded field was touched.
						ocntr.setUnno(oUnno);
						ocntr.setImdg(oImdg);
						ocntr.setPackGroup(oPackgroup);
						ocntr.setFlashPoint(oFlashpoint);
						ocntr.setImdgGrp(oImdgGrp);
						ocntr.setImdgSeq(oImdgSeq);

					}
				}
			}
		});
		limitqty.add("");
		limitqty.add("Y");
		limitqty.select(0);

		// Created after the unno listener that refers to it, which is safe because that listener
		// runs only on later edits. It is never made visible; its text holds the IMDG group that
		// is saved to the container and copied between panels.
		btnImdgGrp = new Button(imdgGroup, SWT.CENTER);
		btnImdgGrp.setBounds(90, 20 + 20 - 2, 20, 18);
		btnImdgGrp.setVisible(false);

		WIDTH = 33;
		// Each over-slot combo gets the items "" and "1" to "10" from assignCombo, so setContainer
		// can select an item by its numeric value.
		overSloth = new Combo(dimGroup, SWT.BORDER);
		overSlotf = new Combo(dimGroup, SWT.BORDER);
		overSlota = new Combo(dimGroup, SWT.BORDER);
		overSlotp = new Combo(dimGroup, SWT.BORDER);
		overSlots = new Combo(dimGroup, SWT.BORDER);
		overActual = new Combo(dimGroup, SWT.BORDER);
		bbInfoLabel = new Label(dimGroup, SWT.BORDER);

		assignCombo(overSloth, new Point(60, 20));
		assignCombo(overSlotf, new Point(60, 20 + 24));
		assignCombo(overSlota, new Point(60, 20 + 24 * 2));
		assignCombo(overSlotp, new Point(60, 20 + 24 * 3));
		assignCombo(overSlots, new Point(60, 20 + 24 * 4));
		assignCombo(overActual, new Point(60, 20 + 24 * 5));

		// Over-dimension values in centimetres, at most three characters. assignText gives them
		// the auto-tab after the third character.
		overDimh = new Text(dimGroup, SWT.BORDER);
		overDimh.setTextLimit(3);
		overDimf = new Text(dimGroup, SWT.BORDER);
		overDimf.setTextLimit(3);
		overDima = new Text(dimGroup, SWT.BORDER);
		overDima.setTextLimit(3);
		overDimp = new Text(dimGroup, SWT.BORDER);
		overDimp.setTextLimit(3);
		overDims = new Text(dimGroup, SWT.BORDER);
		overDims.setTextLimit(3);

		assignText(overDimh, new Point(99, 20));
		assignText(overDimf, new Point(99, 20 + 24));
		assignText(overDima, new Point(99, 20 + 24 * 2));
		assignText(overDimp, new Point(99, 20 + 24 * 3));
		assignText(overDims, new Point(99, 20 + 24 * 4));

		CLabel label_1_1_2 = new CLabel(hiGroup, SWT.NONE);
		label_1_1_2.setImage(ResourceImages.getImage("plan/status/ContainerType_Super_Rack_16.png"));

		label_1_1_2.setBounds(10, -5, 22, 22);

		assignCombo(overSloth, new Point(60, 20));
		WIDTH = 70;
		bbInfoLabel = new Label(dimGroup, SWT.BORDER);
		bbInfoLabel.setBounds(60, 24 +  24 * 6, WIDTH, HEIGHT);
		WIDTH = 100;

		// assignHiCombo loads the handling-instruction codes. checkValidation looks only at the
		// first two characters of this text.
		hi1 = new Combo(hiGroup, SWT.BORDER);
		assignHiCombo(hi1, new Point(135, 20));

		WIDTH = 230;
		HEIGHT = 25;
		remark = new Text(remarkGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		// setTextLimit stops typing past 70 characters, and this focus handler also cuts the text
		// to 70 characters when focus leaves the field.
		remark.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if (remark.getText().length() > 70) {
					remark.setText(remark.getText().substring(0, 70));
				}
			}
		});
		remark.setTextLimit(70);
		remark2 = new Text(remarkGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		remark2.setTextLimit(200);
		dgremark = new Text(remarkGroup, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		dgremark.setTextLimit(200);

		assignText(remark, new Point(45, 20));
		assignText(remark2, new Point(45, 50));
		assignText(dgremark, new Point(45, 80));

		// The size is fixed at 310 by 610, matching the lowest group (y 485 + 120 = 605), so the
		// scroll bars appear only when the view is smaller than that.
		composite.setSize(310, 610);
		scrolledComposite.setContent(composite);

		// Must run after every widget exists, because it attaches listeners only to the children
		// present at this moment.
		addModifiedChecker(composite);

	}

	// Shows the break bulk cargo dimensions as length/breadth/height:unit.
	private void getCargoBbInfo() {
		
		// Joins the container's length, breadth and height with "/" and adds the unit after ":",
		// giving for example "12/2/3:M". Each value goes through NullChecker.fixNullStarString
		// first.
		bbInfoLabel.setText(NullChecker.fixNullStarString(ocntr.getCargo_length()) + "/" + NullChecker.fixNullStarString(ocntr.getCargo_breadth()) + "/" + 
							NullChecker.fixNullStarString(ocntr.getCargo_height()) + ":" + NullChecker.fixNullStarString(ocntr.getCargo_unit()));
	}
	
	
	/**
	 * Rebuilds the delivery combo from DataHelper's code list, putting the codes in the combo and
	 * the descriptions in delvDesc at the same index. Clearing both first keeps them aligned if
	 * this is called again.
	 */
	private void fillDelv() {
		delv.removeAll();
		delvDesc.clear();
		ArrayList<SystemClassCodeListDomain> aList = DataHelper.getDelv_code();
		for (int i = 0; i < aList.size(); i++) {
			SystemClassCodeListDomain domain = aList.get(i);
			delv.add(domain.getClssCd());
			delvDesc.add(domain.getClssDesc());
		}

	}

	/**
	 * Walks one level of groups under the content composite. Only Text and StyledText widgets
	 * directly inside a Group set isModified; combos, buttons and widgets placed straight on the
	 * composite do not. Only key presses count, so programmatic setText leaves the flag unchanged.
	 */
	private void addModifiedChecker(Composite composite) {
		for (int i = 0; i < composite.getChildren().length; i++) {
			if (composite.getChildren()[i] instanceof Group) {
				Group grp = (Group) composite.getChildren()[i];
				for (int j = 0; j < grp.getChildren().length; j++) {
					if (grp.getChildren()[j] instanceof Text) {
						Text txt = (Text) grp.getChildren()[j];
						txt.addKeyListener(new KeyListener() {
							public void keyReleased(KeyEvent e) {
							}
							
							public void keyPressed(KeyEvent e) {
								isModified = true;
							}
						});
					}
					if (grp.getChildren()[j] instanceof StyledText) {
						StyledText stxt = (StyledText) grp.getChildren()[j];
						stxt.addKeyListener(new KeyListener() {
							public void keyReleased(KeyEvent e) {
							}

							public void keyPressed(KeyEvent e) {
								isModified = true;
							}
						});

					}
				}
			}
		}
	}

	/**
	 * Every call creates a new caption label at the given point with the current WIDTH and HEIGHT.
	 * The field only keeps the last label created.
	 */
	private void assignLabel(Composite parent, String str, Point point) {
		label = new Label(parent, SWT.NONE);
		label.setText(str);
		label.setBounds(point.x, point.y, WIDTH, HEIGHT);
	}

	/**
	 * Paints a white background and applies the current WIDTH and HEIGHT; callers that want
	 * another color set it after this call.
	 */
	private void assignCLable(CLabel clabel, Point point) {
		clabel.setBackground(SharedColors.COLOR_WHITE);
		clabel.setBounds(point.x, point.y, WIDTH, HEIGHT);
	}

	private void assignCLable(Text text, Point point) {
		text.setBackground(SharedColors.COLOR_WHITE);
		text.setBounds(point.x, point.y, WIDTH, HEIGHT);
	}

	// /////
	// Transfer Container Info to Container Detail.
	// ////
	public void setContainer(CellModel model) {
		// Any exception in loading, for example a non-numeric over-slot value in Integer.valueOf,
		// stops the remaining steps. The exception goes to ExceptionHandler, so fields after the
		// failing step keep their earlier contents.
		try {
			this.model = model;
			ocntr = model.getOasisSlot().getContainer();
			cntr_no.setText(ocntr.container_no);
			// The status is tested as a regular expression against CntrProperty.STATUS_STACK;
			// anything that does not match is shown as "LI".
			String text = ocntr.status.matches(CntrProperty.STATUS_STACK) ? "Stack" : "LI";
			status.setText(text);

			pol.setText(ocntr.pol);
			// Port colors come from DataHelper by port code and are set only for a non-empty code.
			// The same rule applies to POD, 2nd POD, POR, FPOD and destination.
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

			// The ISO size-type is shown as it is, while the size-type label shows the value
			// mapped by DataHelper.getMappedPrivateSzTp.
			String privateSzTp = DataHelper.getMappedPrivateSzTp(ocntr.sztp);
			sztp.setText(privateSzTp);

			sztpiso.setText(ocntr.sztp_iso);
			fe.setText(ocntr.fe);
			weight.setText(NullChecker.fixNullString(ocntr.getWeightWt()));
			weightVgm.setText(NullChecker.fixNullString(ocntr.getWeightVgm()));

			// An empty weight group resets the label to white with the default foreground, so a
			// previous container's color does not remain.
			if (ocntr.wgtgroup.length() > 0) {
				wGroup.setText(ocntr.wgtgroup);
				wGroup.setBackground(WgtConverter.getWgtColor(ocntr.wgtgroup));
				wGroup.setForeground(WgtConverter.getWgtForeColor(ocntr.wgtgroup));
			} else {
				wGroup.setText("");
				wGroup.setBackground(SharedColors.COLOR_WHITE);
				wGroup.setForeground(null);
			}

			operator.setText(ocntr.operator);
			cargo.setText(ocntr.cargo_type);
			temp.setText(ocntr.temp);

			// The delivery code is matched exactly against the combo items; a code that is not in
			// the list leaves the selection as it was.
			String d = ocntr.delivery;
			if (d == null) {
				delv.select(-1);
			} else {
				int i = delv.indexOf(d);
				if (i != -1) {
					delv.select(i);
				}
			}

			blno.setText(ocntr.bl_no);
			bookingno.setText(ocntr.book_no);
			
			// Both cargo buttons are disabled first and then enabled only for the matching cargo
			// type, so loading a container of another type turns off a button enabled for the
			// previous one.
			bundleNoButton.setEnabled(false);
			bbInfoBtn.setEnabled(false);
			if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)) {
				bundleNoButton.setEnabled(true);
				getBundleImage();
			}else if( CntrProperty.CARGO_BREAKBULK.equals(ocntr.getCargo_type())){
				bbInfoBtn.setEnabled(true);
				}

			imdg.setText(ocntr.imdg);

			// Setting unno fires its modify listener, which may overwrite imdg, packgroup,
			// flashpoint and subrisk from the lookup. The stored pack group and flash point are
			// re-applied next when they are non-empty; without a full UN number they are cleared.
			unno.setText(ocntr.unno);

			if (!NullChecker.isNullOrEmpty(ocntr.getPackGroup())) {
				packgroup.setText(ocntr.getPackGroup());
			} else if (unno.getText().length() < 4) {
				packgroup.setText("");
			}
			if (!NullChecker.isNullOrEmpty(ocntr.getFlashPoint())) {
				flashpoint.setText(ocntr.getFlashPoint());
			} else if (unno.getText().length() < 4) {
				flashpoint.setText("");
			}

			// The sub-risk is looked up from the stored UN number, sequence, class and pack group
			// rather than the possibly rewritten widgets. If no item is found, the sub-risk left
			// by the unno listener stays.
			ImdgItem imdgItem = IMDGSegregator.getInstance().getImdgItem(ocntr.getUnno(), ocntr.getImdgSeq(), ocntr.getImdg(), ocntr.getPackGroup());
			getSubrisk(imdgItem);

			// The co-loaded icon reflects whether the container has any co-loaded text, the same
			// test the dialog handler and updateTargetText use.
			if (ocntr.co_loaded.length() > 0) {
				coLoadedButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/Imdg/imdg52_16.gif"));
			} else {
				coLoadedButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/Imdg/imdg23_16.gif"));
			}

			coload.setText(ocntr.co_loaded);
			limitqty.setText(ocntr.imdg4);

			coImdgSeq.setText(ocntr.getCoImdgSeq());
			coLimit.setText(ocntr.getImdg3());
			coFp.setText(ocntr.getCoFlashpoint());
			coPack.setText(ocntr.getCoPackingGrp());
			coGroup.setText(ocntr.getCoImdgGrp());

			int idx = 0;

			// An empty value selects index 0, the blank item, and "4" selects the item "4". A
			// value above 10 gives an index outside the ten-item list.
			idx = ocntr.over_sloth.length() > 0 ? Integer.valueOf(ocntr.over_sloth) : 0;
			overSloth.select(idx);
			idx = ocntr.over_slotf.length() > 0 ? Integer.valueOf(ocntr.over_slotf) : 0;
			overSlotf.select(idx);
			idx = ocntr.over_slota.length() > 0 ? Integer.valueOf(ocntr.over_slota) : 0;
			overSlota.select(idx);
			idx = ocntr.over_slotp.length() > 0 ? Integer.valueOf(ocntr.over_slotp) : 0;
			overSlotp.select(idx);
			idx = ocntr.over_slots.length() > 0 ? Integer.valueOf(ocntr.over_slots) : 0;
			overSlots.select(idx);
			idx = ocntr.over_acutal.length() > 0 ? Integer.valueOf(ocntr.over_acutal) : 0;
			overActual.select(idx);

			overDimh.setText(ocntr.over_h);
			overDimf.setText(ocntr.over_f);
			overDima.setText(ocntr.over_a);
			overDimp.setText(ocntr.over_p);
			overDims.setText(ocntr.over_s);

			// The two handling-instruction parts are shown as one string; checkValidation reads
			// back only its first two characters.
			hi1.setText(ocntr.hi1 + ocntr.hi2);

			remark.setText(ocntr.remark);
			remark2.setText(ocntr.remark2);
			dgremark.setText(ocntr.dg_remark);
			
			btnImdgGrp.setText(ocntr.getImdgGrp());
			
			if( CntrProperty.CARGO_BREAKBULK.equals(ocntr.getCargo_type())){
				getCargoBbInfo();
			}
			

		} catch (Exception e) {			
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}

	/**
	 * Builds the sub-risk text as "first / second" when both are present, otherwise just the
	 * first, otherwise "". A null item leaves the field unchanged.
	 */
	private void getSubrisk(ImdgItem imdgItem) {
		if (imdgItem != null) {
			String subriskStr = "";
			if (imdgItem.getSubRisk2().length() > 0) {
				subriskStr = subriskStr + imdgItem.getSubRisk1() + " / " + imdgItem.getSubRisk2();
			} else if (imdgItem.getSubRisk1().length() > 0) {
				subriskStr = subriskStr + imdgItem.getSubRisk1();
			}
			subrisk.setText(subriskStr);
		}
	}

	/**
	 * Splits the trimmed remark on commas and tests only the first entry against four non-digits
	 * followed by seven digits. For example, "ABCD1234567,..." matches and sets the bundle icon;
	 * on no match the method returns without changing the icon.
	 */
	private void getBundleImage() {

		String[] rmk = ocntr.remark.trim().split(",");

		int i = 0;
		if (i < rmk.length) {
			if (rmk[i].trim().matches("\\D{4}\\d{7}")) {
				bundleNoButton.setImage(ResourceImages.getImage("plan/status/CargoType_bundle_16.png"));
			}
			return;
		}

		bundleNoButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/cgo_fr-bundle_g.ico"));

	}

	/**
	 * An empty UN number resets the DG fields when there is no co-loaded text. A number whose
	 * length is not 4 is reported as wrong. A 4-digit number is looked up and sets class and
	 * sub-risk.
	 */
	private void checkDGInfo(String unno) {

		if (unno.length() == 0) {
			if (ocntr.co_loaded.length() > 0) {
				MessageBox dlg = new MessageBox(getParent().getShell(), SWT.YES | SWT.NO | SWT.ICON_INFORMATION);
				dlg.setText("Information");
				dlg.setMessage("The co-loaded information is still exist.");
			} else {
				imdg.setText("");
				// When the class is cleared, a danger cargo becomes reefer if a temperature is
				// entered, otherwise normal. For example, temperature "-18" turns danger into
				// reefer; any other cargo type is left unchanged.
				if (temp.getText().trim().length() > 0 && CntrProperty.CARGO_DANGER.equals(cargo.getText())) {
					cargo.setText(CntrProperty.CARGO_REEFER);
				} else if (CntrProperty.CARGO_DANGER.equals(cargo.getText())) {
					cargo.setText(CntrProperty.CARGO_NORMAL);
				}
				subrisk.setText("");
				packgroup.setText("");

			}
		} else if (unno.length() != 4) {
			PlanMessageHandler.handleMessage(3, "plan.warning.imdg.wrong_no", new Object[] { unno }, "plan.dialog.title.error");
		} else {
			ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno, "");
			if (imdgItem == null) {
				PlanMessageHandler.handleMessage(3, "plan.warning.imdg.wrong_no", new Object[] { unno }, "plan.dialog.title.error");
			} else {
				imdg.setText(imdgItem.getClassNo());
				displaySubRisk(imdgItem);
			}
		}
	}

	/**
	 * Same rule as getSubrisk but joined with " & ", and the item must not be null. This form is
	 * the one shown after a UN number lookup.
	 */
	private void displaySubRisk(ImdgItem imdgItem) {
		String subriskStr = "";
		if (imdgItem.getSubRisk2().length() > 0) {
			subriskStr = subriskStr + imdgItem.getSubRisk1() + " & " + imdgItem.getSubRisk2();
		} else if (imdgItem.getSubRisk1().length() > 0) {
			subriskStr = subriskStr + imdgItem.getSubRisk1();
		}
		subrisk.setText(subriskStr);
	}

	// /////////
	// assignText,and Combo

	// /////////
	private void assignText(Text text, Point point) {
		text.setBounds(point.x, point.y, WIDTH, HEIGHT);
		text.setBackground(SharedColors.COLOR_WHITE);
		text.addFocusListener(new textFocusListener());
		text.addModifyListener(new textModifyListener());
	}

	/**
	 * Applies the current size, loads the over-slot numbers "" to "10" and adds the focus listener
	 * that marks the panel changed.
	 */
	private void assignCombo(Combo combo, Point point) {
		combo.setBounds(point.x, point.y, WIDTH, HEIGHT);
		combo.setItems(strOslot);
		combo.addFocusListener(new comboFocusListener());
		combo.addSelectionListener(new overSelectionListener());
	}

	/**
	 * A null list from DataHelper leaves the combo empty; the user can still type, because the
	 * combo is not read-only.
	 */
	private void assignHiCombo(Combo combo, Point point) {
		
		String[] strHi = DataHelper.getStrHis();
		combo.setBounds(point.x, point.y, WIDTH, HEIGHT);
		
		if(strHi != null){
			combo.setItems(strHi);
		}
		combo.addFocusListener(new comboFocusListener());
		combo.addSelectionListener(new selectionListener());
	}

	/**
	 * Runs on every change, including programmatic setText. changed becomes true when the text
	 * differs from beforeStr.
	 */
	class textModifyListener implements ModifyListener {
		public void modifyText(ModifyEvent e) {
			Text text = (Text) e.getSource();
			String afterStr = text.getText();
			changed = !afterStr.equals(beforeStr);
			// Once the text limit is reached, post a Tab key to move to the next field.
			if (text.isFocusControl() && text.getText().length() == text.getTextLimit()) {
				Event event = new Event();
				event.type = SWT.KeyDown;
				event.keyCode = SWT.TAB;
				text.getDisplay().post(event);
				Event upEvent = new Event();
				upEvent.type = SWT.KeyUp;
				upEvent.keyCode = SWT.TAB;
				text.getDisplay().post(upEvent);
			}
		}
	}

	class textFocusListener extends FocusAdapter {
		public void focusLost(FocusEvent e) {
		}

		public void focusGained(FocusEvent e) {
			// The selected text, not the full text, becomes the baseline, so a field entered
			// without a selection gives an empty baseline.
			beforeStr = ((Text) e.getSource()).getSelectionText();
		}
	}

	class comboFocusListener extends FocusAdapter {
		public void focusLost(FocusEvent e) {
		}

		public void focusGained(FocusEvent e) {
			// Only gaining focus matters here; the panel counts as changed even if the value stays
			// the same.
			changed = true;
		}
	}

	class selectionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}

	class overSelectionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}

	public void dispose() {
		super.dispose();
	}

	protected void checkSubclass() {
	}

	private VContainer getConainer() {
		if (ocntr == null) {
			ocntr = new VContainer();
		}

		return ocntr;
	}

	public boolean isChanged() {
		return changed;
	}

	/**
	 * Every direction must agree between over-dimension and over-slot: a positive dimension needs
	 * a positive slot count and the other way round, while both zero passes. Example: height "15"
	 * with overh 0 returns false, and so does height "" with overh 2. The values are parsed as
	 * floats.
	 */
	private boolean checkOverDimNslot() {
		String dimh = overDimh.getText().trim().length() > 0 ? overDimh.getText().trim() : "0";
		String dima = overDima.getText().trim().length() > 0 ? overDima.getText().trim() : "0";
		String dimf = overDimf.getText().trim().length() > 0 ? overDimf.getText().trim() : "0";
		String dimp = overDimp.getText().trim().length() > 0 ? overDimp.getText().trim() : "0";
		String dims = overDims.getText().trim().length() > 0 ? overDims.getText().trim() : "0";

		if ((Float.parseFloat(dimh) > 0 && overh <= 0) || (Float.parseFloat(dimh) <= 0 && overh > 0)) {
			return false;
		} else if ((Float.parseFloat(dima) > 0 && overa <= 0) || (Float.parseFloat(dima) <= 0 && overa > 0)) {
			return false;
		} else if ((Float.parseFloat(dimf) > 0 && overf <= 0) || (Float.parseFloat(dimf) <= 0 && overf > 0)) {
			return false;
		} else if ((Float.parseFloat(dimp) > 0 && overp <= 0) || (Float.parseFloat(dimp) <= 0 && overp > 0)) {
			return false;
		} else if ((Float.parseFloat(dims) > 0 && overs <= 0) || (Float.parseFloat(dims) <= 0 && overs > 0)) {
			return false;
		}

		return true;
	}

	/**
	 * Requires setContainer to have run, since model and ocntr are dereferenced. Each check either
	 * returns false at once or lets the user confirm a warning. Only the DG section writes to the
	 * container.
	 */
	public boolean checkValidation() {
		PlanSlot oslot = model.getOasisSlot();
		Bay bay = OasisDataManager.getMyVessel().getBay(oslot.getSlot().getBayIdx());

		/* ------------------------------------------------------------ */
		// Container Number.
		/* ------------------------------------------------------------ */
		if (oslot.getContainer() == null) {
			return false;
		}

		// StowValidator returns null when the number is acceptable. Otherwise the user is asked
		// whether to keep it, and answering no fails the check.
		String error = StowValidator.checkContainerNo(cntr_no.getText().trim().toUpperCase(), oslot.getContainer());
		if (error != null) {
			boolean pass = MessageDialog.openQuestion(null, "Container Number", error);
			if (!pass) {
				return false;
			}
		}

		/* ------------------------------------------------------------ */
		// Weight limit regulation.
		/* ------------------------------------------------------------ */
		if (((int) (ocntr.weight * 10)) != ((int) (Float.parseFloat(StringUtils.nvl(weight.getText(), "0")) * 10))) {
			// Old and new weights are compared and sent as whole tenths. Example: stored 12.34
			// gives 123 and typed "12.3" gives 123, so the regulation is not checked. Typed "15"
			// gives 150 and passes an increase of 150 - 123 = 27. A non-numeric weight throws from
			// Float.parseFloat.
			if (!WeightCalculation.passWeightRegulation(oslot.getSlot(), ((int) (NullChecker.fixNullStringToZeroFloat(weight.getText()) * 10)) - ((int) (ocntr.weight * 10)), true)) {
				return false;
			}
		}

		/* ------------------------------------------------------------ */
		// HI (Handling Instruction)
		/* ------------------------------------------------------------ */
		if (hi1.getText().trim().length() >= 2) {
			// Only the first two characters are matched, and only against the HI_OD and HI_UD
			// patterns; other instructions skip the slot check.
			String hi = hi1.getText().trim().substring(0, 2);
			if (hi.matches(ValidateAction.HI_OD) || hi.matches(ValidateAction.HI_UD)) {
				if (!ValidateAction.checkHandInst(bay, oslot.getSlot(), hi)) {
					return false;
				}
			}
		}

		// Over Slot check.
		overh = overSloth.getText().trim().length() > 0 ? Integer.valueOf(overSloth.getText().trim()) : 0;
		// As with overh above, an empty combo counts as 0. These values are stored in fields
		// because checkOverDimNslot, called next, reads them.
		overa = overSlota.getText().trim().length() > 0 ? Integer.valueOf(overSlota.getText().trim()) : 0;
		overf = overSlotf.getText().trim().length() > 0 ? Integer.valueOf(overSlotf.getText().trim()) : 0;
		overp = overSlotp.getText().trim().length() > 0 ? Integer.valueOf(overSlotp.getText().trim()) : 0;
		overs = overSlots.getText().trim().length() > 0 ? Integer.valueOf(overSlots.getText().trim()) : 0;
		int overh2 = 0;

		// check over dimension & over slot.
		if (!checkOverDimNslot()) {
			// A mismatch is only a warning: the user may accept it and continue.
			boolean pass = PlanMessageHandler.getMessageResult("plan.warning.validation.oslotNdim", null, "plan.dialog.title.warning");
			if (!pass) {
				return false;
			}
		}

		// Only height, port and starboard are checked against neighbouring cells; fore and aft are
		// covered only by checkOverDimNslot.
		if ((overh > 0) || (overp > 0) || (overs > 0)) {
			//
			// check length of over d/mension height.
			//
			if (overh > 0) {
				overh2 = oslot.getContainer().over_sloth.length() > 0 ? Integer.valueOf(oslot.getContainer().over_sloth) : 0;
				// Neighbouring cells are checked only when the height count differs from the
				// stored value, so an unchanged count is not checked again.
				if (overh > overh2 || overh < overh2) {
					for (int i = 1; i <= overh; i++) {
						// When the index runs below 0 on the slot at the vessel's maximum deck
						// tier, the over-dimension height is checked for clearance instead of a
						// cell, and the loop moves on.
						if ((oslot.getSlot().getTierIdx() - i) < 0 && oslot.getSlot().getTierIdx() == OasisDataManager.getMyVessel().getDVesselDTO().getMaxDeckTier()) {
							int ovh = NullChecker.fixNullStringToZeroInt(overDimh.getText());

							if (!ValidateAction.checkHC_Clearance(ovh, false)) {
								PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
								return false;
							}
							continue;
						}

						// A missing cell or a cell that checkSlotStatus rejects fails validation.
						Cell cell2 = bay.getSlot(oslot.getSlot().getRowIdx(), oslot.getSlot().getTierIdx() - i);
						if (cell2 == null) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;
						}

						if (!ValidateAction.checkSlotStatus(cell2)) {
							return false;
						}
					}
				}
			}

			//
			// check length of over slot port.
			//
			if (overp > 0) {
				int overp2 = oslot.getContainer().over_slotp.length() > 0 ? Integer.valueOf(oslot.getContainer().over_slotp) : 0;
				if ((overp > overp2) || (overp < overp2)) {
					for (int i = 1; i <= overp; i++) {
						// Example: a slot at row index 2 with 3 port slots reaches index -1 at i =
						// 3 and fails before any cell is read.
						if ((oslot.getSlot().getRowIdx() - i) < 0) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;
						}
						Cell cell2 = bay.getSlot(oslot.getSlot().getRowIdx() - i, oslot.getSlot().getTierIdx());
						if (cell2 == null) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;
						}

						if (!ValidateAction.checkSlotStatus(cell2)) {
							return false;
						}
					}
				}
			}

			//
			// check length of over slot starboard.
			//
			if (overs > 0) {
				int overs2 = oslot.getContainer().over_slots.length() > 0 ? Integer.valueOf(oslot.getContainer().over_slots) : 0;
				if ((overs > overs2) || (overs < overs2)) {
					for (int i = 1; i <= overs; i++) {
						// The starboard side may go up to bay.getEndRow() inclusive; one row
						// beyond that fails.
						if ((oslot.getSlot().getRowIdx() + i) > bay.getEndRow()) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;
						}
						Cell cell2 = bay.getSlot(oslot.getSlot().getRowIdx() + i, oslot.getSlot().getTierIdx());
						if (cell2 == null) {
							PlanMessageHandler.handleMessage(3, "plan.warning.validation.oslot.invalid", null, "plan.dialog.title.error");
							return false;
						}

						if (!ValidateAction.checkSlotStatus(cell2)) {
							return false;
						}
					}
				}
			}

		}

		/* ------------------------------------------------------------ */
		// HC(Height clearance from falling door)
		/* ------------------------------------------------------------ */
		String dimh = overDimh.getText().trim().length() > 0 ? overDimh.getText().trim() : "0";
		boolean bhc = false;

		// Containers of the high or 45 ft size patterns are checked with the flag set to true.
		if ((ocntr.getSize().matches(CntrProperty.SIZE_HIGH)) || (ocntr.getSize().matches(CntrProperty.SIZE_45FT))) {
			bhc = true;
		}

		// Clearance is checked only for a positive height dimension; an empty field counts as "0"
		// and skips the check.
		if (Float.parseFloat(dimh) > 0 && !ValidateAction.checkHC_Clearance2(bay, oslot.getSlot(), bhc, Float.parseFloat(dimh))) {
			return false;
		}

		// DG check.
		if (imdg.getText().trim().length() > 0) {
			// A class without a UN number fails at once. A class that does not fit the UN number
			// is replaced from the lookup, or cleared when no item is found, and validation
			// continues.
			if (unno.getText().trim().length() == 0) {
				PlanMessageHandler.handleMessage(3, "plan.warning.imdg.missing");
				return false;
			}

			if (!IMDGSegregator.getInstance().isValidClass(unno.getText().trim(), imdg.getText())) {

				ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno.getText().trim(), "");
				if (imdgItem != null) {
					imdg.setText(imdgItem.getClassNo());
				} else {
					imdg.setText("");
				}
			}
		}

		// The segregation check uses the stored imdg4 value, not the limit-quantity combo, and
		// runs only when there is a UN number or co-loaded text.
		if (!"Y".equals(ocntr.imdg4) && ( unno.getText().trim().length() > 0 || ocntr.co_loaded.length() > 0 )) {
			if (!ValidateAction.checkDgSegregation(unno.getText().trim(), ocntr.co_loaded.trim())) {
				return false;
			}
		}

		// check validation for dg.
		VContainer cn = oslot.getContainer();
		// These values are snapshots of the container's current DG fields, taken before they are
		// overwritten below, so that a segregation error can restore them exactly.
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
		// modify container information.
		cn.unno = unno.getText();
		cn.imdg = imdg.getText();
		cn.co_loaded = coload.getText();
		cn.setCoImdgSeq(coImdgSeq.getText());
		cn.setImdg3(coLimit.getText());
		cn.setCoFlashpoint(coFp.getText());
		cn.setCoPackingGrp(coPack.getText());
		cn.setCoImdgGrp(coGroup.getText());

		// The cargo type becomes danger only when both UN number and class are non-empty;
		// otherwise it keeps its current value.
		if(!StringUtils.isEmpty(cn.unno) && !StringUtils.isEmpty(cn.imdg)){
			cn.cargo_type = CntrProperty.CARGO_DANGER;
		}
		
		cn.imdg4 = limitqty.getText();
		cn.setPackGroup(packgroup.getText().trim());
		// Strip the C/F unit from the flash point and keep the whole number.
		String sfp = NullChecker.fixNullStarString(flashpoint.getText().trim()).toUpperCase().replaceAll("C", "").replaceAll("F", "");
		if (!NullChecker.isNullOrEmpty(sfp)) {
			try {
				// After the unit letters are removed, the rest is read as a number and cut to an
				// integer. For example, "23.5C" becomes "23.5" and then "23", and "-10f" becomes
				// "-10". Text that cannot be read this way becomes "".
				int fp = (int) NullChecker.fixNullStringToZeroDouble(sfp);
				sfp = String.valueOf(fp);
			} catch (Exception e) {
				sfp = "";
			}
		}
		cn.setFlashPoint(sfp);
		cn.setImdgGrp(btnImdgGrp.getText());
		cn.operator = operator.getText();
		// Read after the other fields are written but before the lookup below may replace it, so
		// the restore puts back the sequence held before this method changed anything.
		String oSeq = cn.getImdgSeq();

		// An empty sub-risk is sent to the lookup as "N", the same default the sub-risk focus
		// handler uses.
		String risk = "N";
		if (!NullChecker.isNullOrEmpty(subrisk.getText())) {
			risk = subrisk.getText();
		}
		ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(cn.getUnno(), "", cn.getPackGroup(), risk);
		if (imdgItem != null) {
			cn.setImdgSeq(imdgItem.getSequence());
		}

		// segregation for validation.
		IMDGSegregator.initializeData();
		// Segregation runs only with a UN number, in check mode 1, with this container as the
		// target.
		if ( !StringUtils.isEmpty(cn.unno) ) {
			IMDGSegregator segregator = IMDGSegregator.getInstance();
			segregator.setCheckMode(1);
			segregator.setTargetDG(cn);
			segregator.run(true);
		}

		// The result is read from the static IMDGSegregator.errorMessage. Any text there restores
		// every snapshotted field, including the operator, and fails validation.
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

		// On success, the written DG fields, operator and cargo type stay on the container.
		return true;
	}

	

	/**
	 * Copies values from targetComp into this panel, not the other way round; the weight is copied
	 * only when isApplyWeight is true. Each setText fires this panel's listeners, so the order
	 * matters.
	 */
	public void updateTargetText(DetailComposite targetComp, boolean isApplyWeight) {
		if (isApplyWeight) {
			weight.setText(targetComp.weight.getText());
		}

		operator.setText(targetComp.operator.getText());

		hi1.setText(targetComp.hi1.getText());

		// over slot and over dimension.
		overSloth.setText(targetComp.overSloth.getText());
		overSlota.setText(targetComp.overSlota.getText());
		overSlotf.setText(targetComp.overSlotf.getText());
		overSlotp.setText(targetComp.overSlotp.getText());
		overSlots.setText(targetComp.overSlots.getText());
		overDimh.setText(targetComp.overDimh.getText());
		overDima.setText(targetComp.overDima.getText());
		overDimf.setText(targetComp.overDimf.getText());
		overDimp.setText(targetComp.overDimp.getText());
		overDims.setText(targetComp.overDims.getText());
		// IMDG
		imdg.setText(targetComp.imdg.getText());
		// Setting unno can overwrite class, packing group, flash point and sub-risk from the
		// lookup. The copies of sub-risk, packing group and flash point that follow put the source
		// values back, while the class keeps whatever the lookup left.
		unno.setText(targetComp.unno.getText());
		subrisk.setText(targetComp.subrisk.getText());
		packgroup.setText(targetComp.packgroup.getText());
		limitqty.setText(targetComp.limitqty.getText());
		// Copied after the packing group, whose listener may change the flash point, so the source
		// flash point is the one that remains.
		flashpoint.setText(targetComp.flashpoint.getText());
		btnImdgGrp.setText(targetComp.btnImdgGrp.getText());
		// IMDG co-loaded
		coload.setText(targetComp.coload.getText());
		coImdgSeq.setText(targetComp.coImdgSeq.getText());
		coLimit.setText(targetComp.coLimit.getText());
		coFp.setText(targetComp.coFp.getText());
		coPack.setText(targetComp.coPack.getText());
		coGroup.setText(targetComp.coGroup.getText());

		// co-loaded button is changed.
		if (coload.getText().trim().length() > 0) {
			coLoadedButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/Imdg/imdg52_16.gif"));
		} else {
			coLoadedButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/Imdg/imdg23_16.gif"));
		}

		remark.setText(targetComp.remark.getText());
		remark2.setText(targetComp.remark2.getText());
		dgremark.setText(targetComp.dgremark.getText());

		// Copied last and not tested by any listener here, so the source cargo type replaces any
		// type set by checkDGInfo during the UN number copy.
		cargo.setText(targetComp.cargo.getText());
	}

	public VContainer getOcntr() {
		return ocntr;
	}

	public CellModel getModel() {
		return model;
	}

	public boolean isModified() {
		return this.isModified;
	}

	/**
	 * Lets the caller clear the flag after saving; only the key listeners from addModifiedChecker
	 * set it back to true.
	 */
	public void setModified(boolean isModified) {
		this.isModified = isModified;
	}

}
