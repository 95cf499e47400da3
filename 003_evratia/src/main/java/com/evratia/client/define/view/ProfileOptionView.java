/*
 * Builds a fixed-size option palette of four stacked sections, each 230 pixels wide and placed
 * with absolute bounds: general tools at y 0, cell information at y 176, lashing at y 322 and tank
 * position at y 468. Each section is a stack of bordered 30-pixel rows under a 27-pixel image
 * header, and its clickable icons and labels forward mouse events to new OptionEventListener
 * instances, each keyed by a string or number that names the chosen option. The two tank-position
 * spinners and the toolbar items built by createTankInfo write into the selected tank's TankInfo
 * through ProfileOption, then raise DataManager.occureTankInformationChangeEvent, while setSpinner
 * pushes values back in from outside. Once a section's controls exist, shared helpers walk its
 * children two levels deep to add hand cursors, a grey background and extra mouse listeners, so
 * those helpers must run last. The abstract action hooks are overridden with empty bodies or a
 * plain true.
 */
package com.evratia.client.define.view;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.CntrProperty;
import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.constant.ResourceImage;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.view.event.OptionEventListener;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.swtdesigner.SWTResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class ProfileOptionView extends AbstractView {
	/**
	 * Public constant holding the view identifier; its text equals the fully qualified name of
	 * this class.
	 */
	public static final String ID = "com.evratia.client.define.view.ProfileOptionView";

	/**
	 * Four-slot image array; the only slot read in this class is index 3, which createTankInfo
	 * passes to drawStatusTitle.
	 */
	private Image[] tabImgs = new Image[4];
	/**
	 * Of these items, initLashingType resets the selection of tltmType1 through tltmType8 only;
	 * tltmTypeNone, tltmType45 and tltmTypeRf are not touched there.
	 */
	private ToolItem tltmTypeNone, tltmType45, tltmTypeRf, tltmType1, tltmType2, tltmType3, tltmType4, tltmType5, tltmType6, tltmType7, tltmType8;
	/**
	 * initLashingBridge clears the selection of all three of these items.
	 */
	private ToolItem tltmBridge0, tltmBridge1, tltmBridge2;
	private ToolItem tltmCopyDeck;
	private ToolItem tltmCopyHold;
	private ToolItem tltmCopyHatchcover;

	/**
	 * Created in createTankPosition; it holds the value written to TankInfo.setMidPrt and is
	 * updated from outside through setSpinner.
	 */
	private Spinner spinPortEnd;

	/**
	 * Created in createTankPosition; it holds the value written to TankInfo.setMidStb and is
	 * updated from outside through setSpinner.
	 */
	private Spinner spinStbdEnd;

	private ToolBar toolBarCommon;

	/**
	 * Fetched once in createPartControl before any section is built, because createCommon assigns
	 * it to its clickable tiles and labels.
	 */
	private Cursor handCursor;
	/**
	 * Light grey (240, 240, 240) used by setBackColor; it must be set before the section builders
	 * run, since each builder ends by calling setBackColor.
	 */
	private Color backColor;

	/**
	 * Filled by initCombo at the end of createCellInformation; its selections go to the listener
	 * from getConeTypeListener.
	 */
	private Combo cboConeType;

	/**
	 * Sets both tank-position spinners directly. SWT does not send a Selection event for a
	 * programmatic setSelection, so this does not write back to TankInfo or raise the change
	 * event. Values outside the spinner range of -50 to 50 are clamped by SWT; for example
	 * setSpinner(60, -70) shows 50 and -50. Both spinners exist only after createPartControl has
	 * run, so a call before that fails.
	 */
	public void setSpinner(int portValue, int stbdValue) {
		this.spinPortEnd.setSelection(portValue);
		this.spinStbdEnd.setSelection(stbdValue);
	}

	/**
	 * Builds the whole palette in a fixed order. The cursor and grey colour are fetched first
	 * because the section builders read them. The four sections go into one container that has no
	 * layout, so their setBounds offsets decide the stacking. setSelectionListner receives the
	 * parent last, after every control has been created.
	 */
	@Override
	public void createPartControl(Composite parent) {
		handCursor = ResourceManager.getCursor(SWT.CURSOR_HAND);
		backColor = ResourceManager.getColor(240, 240, 240);
		parent.setBackground(ResourceColor.WHITE);
		// No layout is set on this container, so the absolute bounds given to each section
		// composite take effect as written.
		Composite container = new Composite(parent, SWT.NONE);
		container.setBackground(ResourceColor.WHITE);
		createCommon(container);
		createCellInformation(container);
		createLashing(container);
		createTankPosition(container);
		setSelectionListner(parent);
	}

	/**
	 * Builds the tank-position section: a 27-pixel header, a 30-pixel row holding the PORT and
	 * STBD spinners at y 27, and a row at y 57 with copy and next icons. Those two icons get no
	 * action listener here; they only receive the hand cursor and the listener added by
	 * setButtonToggle at the end.
	 */
	private void createTankPosition(Composite container) {
		Composite compTankPos = new Composite(container, SWT.NONE);
		compTankPos.setBounds(0, 468, 230, 87);

		Composite composite_26 = new Composite(compTankPos, SWT.NONE);
		composite_26.setBounds(0, 0, 230, 27);

		Label lblTitleTankPos = new Label(composite_26, SWT.NONE);
		lblTitleTankPos.setImage(ICF.getImage("option/Define_palette_Tank_Position_title.png"));
		lblTitleTankPos.setBounds(0, 0, 230, 27);

		Composite composite = new Composite(compTankPos, SWT.BORDER);
		composite.setBounds(0, 27, 230, 30);

		Label lblPortEnd = new Label(composite, SWT.NONE);
		lblPortEnd.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblPortEnd.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblPortEnd.setBounds(9, 7, 55, 15);
		lblPortEnd.setText("PORT End");

		Label lblStbedEnd = new Label(composite, SWT.NONE);
		lblStbedEnd.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblStbedEnd.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblStbedEnd.setText("STBD End");
		lblStbedEnd.setBounds(121, 7, 55, 15);

		// The listener reads ProfileOption.getSeletedTank() on every change rather than caching
		// it, so it always writes to whichever tank is selected at that moment; it then raises the
		// change event so other views refresh.
		spinPortEnd = new Spinner(composite, SWT.BORDER);
		spinPortEnd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TankInfo tankInfo = ProfileOption.getSeletedTank().getTankInfo();
				tankInfo.setMidPrt(spinPortEnd.getSelection());
				DataManager.occureTankInformationChangeEvent();
			}
		});
		// The maximum is set before the minimum. With the SWT default range of 0 to 100, lowering
		// the maximum to 50 stays above the current minimum of 0, and the minimum of -50 then
		// stays below 50, so neither call is ignored. The result is 101 steps from -50 to 50.
		spinPortEnd.setMaximum(50);
		spinPortEnd.setMinimum(-50);
		spinPortEnd.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		spinPortEnd.setBounds(65, 3, 47, 22);

		// Mirrors the port spinner, but writes through setMidStb; it shares the -50 to 50 range.
		spinStbdEnd = new Spinner(composite, SWT.BORDER);
		spinStbdEnd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TankInfo tankInfo = ProfileOption.getSeletedTank().getTankInfo();
				tankInfo.setMidStb(spinStbdEnd.getSelection());
				DataManager.occureTankInformationChangeEvent();
			}
		});
		spinStbdEnd.setMaximum(50);
		spinStbdEnd.setMinimum(-50);
		spinStbdEnd.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		spinStbdEnd.setBounds(177, 3, 47, 22);

		Composite composite_1 = new Composite(compTankPos, SWT.BORDER);
		composite_1.setBounds(0, 57, 230, 30);

		// Both icons carry images, so the later two-level walks give them the hand cursor and the
		// extra mouse listener; the text labels in the spinner row get neither.
		Label iconCopy = new Label(composite_1, SWT.NONE);
		iconCopy.setAlignment(SWT.CENTER);
		iconCopy.setBounds(37, 2, 82, 22);
		iconCopy.setImage(ICF.getImage("option/bt_copy.png"));

		Label iconNext = new Label(composite_1, SWT.NONE);
		iconNext.setBounds(119, 2, 82, 22);
		iconNext.setImage(ICF.getImage("option/bt_next.png"));

		// Hand cursor on image labels
		setMouseCursor(compTankPos);

		// Background colour
		setBackColor(compTankPos);

		// Runs after setMouseCursor and setBackColor, once every child exists; controls added
		// after this call would miss all three treatments.
		setButtonToggle(compTankPos);
	}

	/**
	 * Walks exactly two levels: the direct child composites of the given container, then the Label
	 * children of each. Only labels that carry an image get a new hand cursor, taken from the
	 * display of the site's shell. Labels placed directly in the container, labels nested deeper,
	 * and text-only labels are skipped. For example, in the tank-position section the header image
	 * and the copy and next icons change cursor, but PORT End does not. Each matching label gets
	 * its own new Cursor object rather than the shared handCursor field.
	 */
	private void setMouseCursor(Composite container) {
		for (int i = 0; i < container.getChildren().length; i++) {
			if (container.getChildren()[i] instanceof Composite) {
				for (int j = 0; j < ((Composite) container.getChildren()[i]).getChildren().length; j++) {
					if (((Composite) container.getChildren()[i]).getChildren()[j] instanceof Label) {
						Label lbl = ((Label) ((Composite) container.getChildren()[i]).getChildren()[j]);
						if (lbl.getImage() != null) {
							lbl.setCursor(new Cursor(getSite().getShell().getDisplay(), SWT.CURSOR_HAND));
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the lashing section from top to bottom: a header at y 0, eight pattern icons at y 27,
	 * a Lashing Bridge caption at y 57, bridge-tier radio buttons at y 87 and direction radio
	 * buttons at y 117. The header composite is created after the first two rows but is placed at
	 * y 0; creation order only affects the order in which the child walks visit controls, not the
	 * on-screen order.
	 */
	private void createLashing(Composite container) {
		Composite compLashing = new Composite(container, SWT.NONE);
		compLashing.setBounds(0, 322, 230, 147);

		Composite composite_19 = new Composite(compLashing, SWT.BORDER);
		composite_19.setBounds(0, 27, 230, 30);

		// The pattern icons sit 26 pixels apart starting at x 10, so icon n has x = 10 + 26 * (n -
		// 1); icon 8 lands at 192 and ends at 214, inside the 230-pixel row.
		Label iconLash1 = new Label(composite_19, SWT.NONE);
		iconLash1.setAlignment(SWT.CENTER);
		iconLash1.setImage(ICF.getImage("option/Define_palette_lashing_pattern_01.png"));
		iconLash1.setBounds(10, 2, 22, 22);
		// Each icon gets two separate OptionEventListener instances, one for clicks and one for
		// hover tracking, both keyed by the same pattern string from "1" to "8".
		iconLash1.addMouseListener(new OptionEventListener().getLashingTypeListener("1"));
		iconLash1.addMouseTrackListener(new OptionEventListener().getLashingTypeTrackListener("1"));

		Label iconLash2 = new Label(composite_19, SWT.NONE);
		iconLash2.setAlignment(SWT.CENTER);
		iconLash2.setImage(ICF.getImage("option/Define_palette_lashing_pattern_02.png"));
		iconLash2.setBounds(36, 2, 22, 22);
		iconLash2.addMouseListener(new OptionEventListener().getLashingTypeListener("2"));
		iconLash2.addMouseTrackListener(new OptionEventListener().getLashingTypeTrackListener("2"));

		Label iconLash3 = new Label(composite_19, SWT.NONE);
		iconLash3.setAlignment(SWT.CENTER);
		iconLash3.setImage(ICF.getImage("option/Define_palette_lashing_pattern_03.png"));
		iconLash3.setBounds(62, 2, 22, 22);
		iconLash3.addMouseListener(new OptionEventListener().getLashingTypeListener("3"));
		iconLash3.addMouseTrackListener(new OptionEventListener().getLashingTypeTrackListener("3"));

		Label iconLash4 = new Label(composite_19, SWT.NONE);
		iconLash4.setAlignment(SWT.CENTER);
		iconLash4.setImage(ICF.getImage("option/Define_palette_lashing_pattern_04.png"));
		iconLash4.setBounds(88, 2, 22, 22);
		iconLash4.addMouseListener(new OptionEventListener().getLashingTypeListener("4"));
		iconLash4.addMouseTrackListener(new OptionEventListener().getLashingTypeTrackListener("4"));

		Label iconLash5 = new Label(composite_19, SWT.NONE);
		iconLash5.setAlignment(SWT.CENTER);
		iconLash5.setImage(ICF.getImage("option/Define_palette_lashing_pattern_05.png"));
		iconLash5.setBounds(114, 2, 22, 22);
		iconLash5.addMouseListener(new OptionEventListener().getLashingTypeListener("5"));
		iconLash5.addMouseTrackListener(new OptionEventListener().getLashingTypeTrackListener("5"));

		Label iconLash6 = new Label(composite_19, SWT.NONE);
		iconLash6.setAlignment(SWT.CENTER);
		iconLash6.setImage(ICF.getImage("option/Define_palette_lashing_pattern_06.png"));
		iconLash6.setBounds(140, 2, 22, 22);
		iconLash6.addMouseListener(new OptionEventListener().getLashingTypeListener("6"));
		iconLash6.addMouseTrackListener(new OptionEventListener().getLashingTypeTrackListener("6"));

		Label iconLash7 = new Label(composite_19, SWT.NONE);
		iconLash7.setAlignment(SWT.CENTER);
		iconLash7.setImage(ICF.getImage("option/Define_palette_lashing_pattern_07.png"));
		iconLash7.setBounds(166, 2, 22, 22);
		iconLash7.addMouseListener(new OptionEventListener().getLashingTypeListener("7"));
		iconLash7.addMouseTrackListener(new OptionEventListener().getLashingTypeTrackListener("7"));

		Label iconLash8 = new Label(composite_19, SWT.NONE);
		iconLash8.setAlignment(SWT.CENTER);
		iconLash8.setImage(ICF.getImage("option/Define_palette_lashing_pattern_08.png"));
		iconLash8.setBounds(192, 2, 22, 22);
		iconLash8.addMouseListener(new OptionEventListener().getLashingTypeListener("8"));
		iconLash8.addMouseTrackListener(new OptionEventListener().getLashingTypeTrackListener("8"));

		Composite composite_22 = new Composite(compLashing, SWT.BORDER);
		composite_22.setBounds(0, 57, 230, 30);

		Label lblLashingBridge = new Label(composite_22, SWT.NONE);
		lblLashingBridge.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblLashingBridge.setText("Lashing Bridge");
		lblLashingBridge.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		lblLashingBridge.setBounds(10, 7, 150, 15);

		Composite composite_26 = new Composite(compLashing, SWT.NONE);
		composite_26.setBounds(0, 0, 230, 27);

		Label lblTitleLashing = new Label(composite_26, SWT.NONE);
		lblTitleLashing.setImage(ICF.getImage("option/Define_palette_lashing_pattern_title.png"));
		lblTitleLashing.setBounds(0, 0, 230, 27);

		Composite composite_27 = new Composite(compLashing, SWT.BORDER);
		composite_27.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		composite_27.setBounds(0, 87, 230, 30);

		// The three tier buttons share composite_27, so SWT treats them as one radio group where
		// only one can be selected. Each reports its tier twice: once through a selection listener
		// that calls ProfileOption.setLashingBridge with 0, 1 or 2, and once through a mouse
		// listener keyed by the same number.
		Button btn0stTier = new Button(composite_27, SWT.RADIO);
		btn0stTier.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				ProfileOption.setLashingBridge(0);
			}
		});
		// This marks None as selected on screen only; a programmatic setSelection does not fire
		// the selection listener, so setLashingBridge is not called here.
		btn0stTier.setSelection(true);
		btn0stTier.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		btn0stTier.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btn0stTier.setBounds(10, 5, 60, 16);
		btn0stTier.setText("None");
		btn0stTier.addMouseListener(new OptionEventListener().getLashingBridgeListener(0));

		Button btn1ndTier = new Button(composite_27, SWT.RADIO);
		btn1ndTier.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				ProfileOption.setLashingBridge(1);
			}
		});
		btn1ndTier.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		btn1ndTier.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btn1ndTier.setBounds(71, 5, 70, 16);
		btn1ndTier.setText("1st Tier");
		btn1ndTier.addMouseListener(new OptionEventListener().getLashingBridgeListener(1));

		Button btn2rdTier = new Button(composite_27, SWT.RADIO);
		btn2rdTier.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				ProfileOption.setLashingBridge(2);
			}
		});
		btn2rdTier.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		btn2rdTier.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btn2rdTier.setText("2nd Tier");
		btn2rdTier.setBounds(147, 5, 70, 16);
		btn2rdTier.addMouseListener(new OptionEventListener().getLashingBridgeListener(2));

		Composite composite_23 = new Composite(compLashing, SWT.BORDER);
		composite_23.setBounds(0, 117, 230, 30);

		// The direction buttons form a second radio group in composite_23. They are wired only
		// through mouse listeners, with the keys L, F and A for Both, Fore and After, and Both
		// starts selected.
		Button btnForeAft = new Button(composite_23, SWT.RADIO);
		btnForeAft.setText("Both");
		btnForeAft.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnForeAft.setBounds(10, 5, 60, 16);
		btnForeAft.addMouseListener(new OptionEventListener().getLashingDirListener("L"));
		btnForeAft.setSelection(true);

		Button btnFore = new Button(composite_23, SWT.RADIO);
		btnFore.setText("Fore");
		btnFore.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnFore.setBounds(71, 5, 51, 16);
		btnFore.addMouseListener(new OptionEventListener().getLashingDirListener("F"));

		Button btnAfter = new Button(composite_23, SWT.RADIO);
		btnAfter.setText("After");
		btnAfter.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnAfter.setBounds(147, 5, 51, 16);
		btnAfter.addMouseListener(new OptionEventListener().getLashingDirListener("A"));

		// Hand cursor on image labels
		setMouseCursor(compLashing);

		// Background colour
		setBackColor(compLashing);

		setButtonToggle(compLashing);
	}

	/**
	 * Builds the cell-information section as a two-column grid: 95-pixel captions on the left and
	 * 135-pixel icon rows starting at x 95. The rows are move actions at y 27, cell type at y 57,
	 * cone type at y 87 and edit mode at y 117, under a header created late but placed at y 0. It
	 * finishes by filling the cone-type combo, which needs cboConeType assigned earlier in this
	 * method.
	 */
	private void createCellInformation(Composite container) {
		Composite compCell = new Composite(container, SWT.NONE);
		compCell.setBounds(0, 176, 230, 147);

		Composite composite_13 = new Composite(compCell, SWT.BORDER);
		composite_13.setBounds(0, 27, 95, 30);

		Label lblMoveMode = new Label(composite_13, SWT.NONE);
		lblMoveMode.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblMoveMode.setText("Move Action");
		lblMoveMode.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		lblMoveMode.setBounds(10, 5, 80, 15);

		Composite composite_14 = new Composite(compCell, SWT.BORDER);
		composite_14.setBounds(95, 27, 135, 30);

		// Passing SWT.CENTER as the Label style gives the same centring that other icons get by
		// calling setAlignment after creation.
		Label iconMoveLeft = new Label(composite_14, SWT.CENTER);
		iconMoveLeft.setToolTipText("Move left");
		iconMoveLeft.setImage(ICF.getImage("option/Define_palette_cell_Info_move_Left.png"));
		iconMoveLeft.setBounds(4, 1, 22, 22);
		// The "All" icons reuse the single-step images and differ only by tooltip.
		iconMoveLeft.addMouseListener(new OptionEventListener().getCellMoveListener(ProfileConstant.CELL_MOVE_LEFT));
		iconMoveLeft.addMouseTrackListener(new OptionEventListener().getCellMoveTrackListener(ProfileConstant.CELL_MOVE_LEFT));

		Label iconMoveRight = new Label(composite_14, SWT.CENTER);
		iconMoveRight.setToolTipText("Move right");
		iconMoveRight.setImage(ICF.getImage("option/Define_palette_cell_Info_move_right.png"));
		iconMoveRight.setBounds(31, 1, 22, 22);
		iconMoveRight.addMouseListener(new OptionEventListener().getCellMoveListener(ProfileConstant.CELL_MOVE_RIGHT));
		iconMoveRight.addMouseTrackListener(new OptionEventListener().getCellMoveTrackListener(ProfileConstant.CELL_MOVE_RIGHT));

		Label iconMoveLeftAll = new Label(composite_14, SWT.CENTER);
		iconMoveLeftAll.setToolTipText("Move left All");
		iconMoveLeftAll.setImage(ICF.getImage("option/Define_palette_cell_Info_move_Left.png"));
		iconMoveLeftAll.setBounds(58, 1, 22, 22);
		iconMoveLeftAll.addMouseListener(new OptionEventListener().getCellMoveListener(ProfileConstant.CELL_MOVE_LEFT_ALL));
		iconMoveLeftAll.addMouseTrackListener(new OptionEventListener().getCellMoveTrackListener(ProfileConstant.CELL_MOVE_LEFT_ALL));

		Label iconMoveRightAll = new Label(composite_14, SWT.CENTER);
		iconMoveRightAll.setToolTipText("Move right All");
		iconMoveRightAll.setImage(ICF.getImage("option/Define_palette_cell_Info_move_right.png"));
		iconMoveRightAll.setBounds(85, 1, 22, 22);
		iconMoveRightAll.addMouseListener(new OptionEventListener().getCellMoveListener(ProfileConstant.CELL_MOVE_RIGHT_ALL));
		iconMoveRightAll.addMouseTrackListener(new OptionEventListener().getCellMoveTrackListener(ProfileConstant.CELL_MOVE_RIGHT_ALL));

		Composite composite_ConeType_1 = new Composite(compCell, SWT.BORDER);
		composite_ConeType_1.setBounds(0, 87, 95, 30);

		Label lblConeType = new Label(composite_ConeType_1, SWT.NONE);
		lblConeType.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblConeType.setText("Cone Type");
		lblConeType.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		lblConeType.setBounds(10, 5, 80, 15);

		Composite composite_ConeType_2 = new Composite(compCell, SWT.BORDER);
		composite_ConeType_2.setBounds(95, 87, 135, 30);

		// The combo is created without READ_ONLY, so its text field can be edited as well as
		// chosen from the list; only list selections reach the listener from getConeTypeListener.
		cboConeType = new Combo(composite_ConeType_2, SWT.NONE);
		cboConeType.setBounds(6, 3, 110, 20);
		cboConeType.addSelectionListener(new OptionEventListener().getConeTypeListener());

		Composite composite_15 = new Composite(compCell, SWT.BORDER);
		composite_15.setBounds(0, 117, 95, 30);

		Label lblCellType = new Label(composite_15, SWT.NONE);
		lblCellType.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblCellType.setText("Edit Mode");
		lblCellType.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		lblCellType.setBounds(10, 5, 80, 15);

		Composite composite_16 = new Composite(compCell, SWT.BORDER);
		composite_16.setBounds(95, 117, 135, 30);

		// The copy index does not follow the on-screen order. The first icon, copy all, uses 3,
		// while deck, hold and hatch cover use 0, 1 and 2. Keep each icon's click key and hover
		// key equal when reordering.
		Label iconCopyAll = new Label(composite_16, SWT.NONE);
		iconCopyAll.setAlignment(SWT.CENTER);
		iconCopyAll.setToolTipText("Copy all bay information");
		iconCopyAll.setImage(ICF.getImage("option/Define_palette_cell_Info_copy_all_toggle.png"));
		iconCopyAll.setBounds(5, 2, 22, 22);
		iconCopyAll.addMouseListener(new OptionEventListener().getCopyIndexListener(3));
		iconCopyAll.addMouseTrackListener(new OptionEventListener().getCopyIndexTrackListener(3));

		Label iconCopyOnlyDeck = new Label(composite_16, SWT.NONE);
		iconCopyOnlyDeck.setAlignment(SWT.CENTER);
		iconCopyOnlyDeck.setToolTipText("Copy deck information");
		iconCopyOnlyDeck.setImage(ICF.getImage("option/Define_palette_cell_Info_copy_deck.png"));
		iconCopyOnlyDeck.setBounds(31, 2, 22, 22);
		iconCopyOnlyDeck.addMouseListener(new OptionEventListener().getCopyIndexListener(0));
		iconCopyOnlyDeck.addMouseTrackListener(new OptionEventListener().getCopyIndexTrackListener(0));

		Label iconCopyOnlyHold = new Label(composite_16, SWT.NONE);
		iconCopyOnlyHold.setAlignment(SWT.CENTER);
		iconCopyOnlyHold.setToolTipText("Copy hold information");
		iconCopyOnlyHold.setImage(ICF.getImage("option/Define_palette_cell_Info_copy_hold.png"));
		iconCopyOnlyHold.setBounds(57, 2, 22, 22);
		iconCopyOnlyHold.addMouseListener(new OptionEventListener().getCopyIndexListener(1));
		iconCopyOnlyHold.addMouseTrackListener(new OptionEventListener().getCopyIndexTrackListener(1));

		Label iconCopyOnlyHatchCover = new Label(composite_16, SWT.NONE);
		iconCopyOnlyHatchCover.setAlignment(SWT.CENTER);
		iconCopyOnlyHatchCover.setToolTipText("Copy hatch cover information");
		iconCopyOnlyHatchCover.setImage(ICF.getImage("option/Define_palette_cell_Info_copy_hatchcover.png"));
		iconCopyOnlyHatchCover.setBounds(83, 2, 22, 22);
		iconCopyOnlyHatchCover.addMouseListener(new OptionEventListener().getCopyIndexListener(2));
		iconCopyOnlyHatchCover.addMouseTrackListener(new OptionEventListener().getCopyIndexTrackListener(2));

		Composite composite_20 = new Composite(compCell, SWT.NONE);
		composite_20.setBounds(0, 0, 230, 27);

		Label lblTitleCellInfo = new Label(composite_20, SWT.NONE);
		lblTitleCellInfo.setImage(ICF.getImage("option/Define_palette_cell_Info_title.png"));
		lblTitleCellInfo.setBounds(0, 0, 230, 27);

		Composite composite_17 = new Composite(compCell, SWT.BORDER);
		composite_17.setBounds(0, 57, 95, 30);

		Label lblCellType_1 = new Label(composite_17, SWT.NONE);
		lblCellType_1.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblCellType_1.setText("Cell Type");
		lblCellType_1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		lblCellType_1.setBounds(10, 5, 80, 15);

		Composite composite_18 = new Composite(compCell, SWT.BORDER);
		composite_18.setBounds(95, 57, 135, 30);

		// The cell-type keys are "1" for normal, "3" for reefer and "4" for 45-foot cells; this
		// palette offers no icon for "2".
		Label iconCellNormal = new Label(composite_18, SWT.NONE);
		iconCellNormal.setAlignment(SWT.CENTER);
		iconCellNormal.setToolTipText("Normal Cell");
		iconCellNormal.setImage(ICF.getImage("option/Define_palette_cell_Info_general.png"));
		iconCellNormal.setBounds(4, 2, 22, 22);
		iconCellNormal.addMouseListener(new OptionEventListener().getCellTypeListener("1"));
		iconCellNormal.addMouseTrackListener(new OptionEventListener().getCellTypeTrackListener("1"));

		Label iconCellReefer = new Label(composite_18, SWT.NONE);
		iconCellReefer.setAlignment(SWT.CENTER);
		iconCellReefer.setToolTipText("Reefer Cell");
		iconCellReefer.setImage(ICF.getImage("option/Define_palette_cell_Info_reefer.png"));
		iconCellReefer.setBounds(31, 2, 22, 22);
		iconCellReefer.addMouseListener(new OptionEventListener().getCellTypeListener("3"));
		iconCellReefer.addMouseTrackListener(new OptionEventListener().getCellTypeTrackListener("3"));

		Label iconCell45 = new Label(composite_18, SWT.NONE);
		iconCell45.setAlignment(SWT.CENTER);
		iconCell45.setToolTipText("45foot Cell");
		iconCell45.setImage(ICF.getImage("option/Define_palette_cell_Info_45feet.png"));
		iconCell45.setBounds(57, 2, 22, 22);
		iconCell45.addMouseListener(new OptionEventListener().getCellTypeListener("4"));
		iconCell45.addMouseTrackListener(new OptionEventListener().getCellTypeTrackListener("4"));

		// Hand cursor on image labels
		setMouseCursor(compCell);

		// Background colour
		setBackColor(compCell);

		// Runs after the cursor and colour passes. initCombo follows because it only fills the
		// combo and does not depend on these walks.
		setButtonToggle(compCell);

		initCombo();
	}

	/**
	 * setItems replaces the whole list with CntrProperty.CONE_TYPE_NAME and leaves nothing
	 * selected. SWT throws IllegalArgumentException if the array, or any entry in it, is null.
	 */
	private void initCombo() {
		cboConeType.setItems(CntrProperty.CONE_TYPE_NAME);
	}

	/**
	 * Uses the same two-level walk as setMouseCursor and adds a MouseListener to every image label
	 * it finds at the second level. All three handler bodies are empty, so the listener adds no
	 * behaviour beyond the listeners attached when each label was created. Only the cell, lashing
	 * and tank-position sections pass through here; createCommon does not call it.
	 */
	private void setButtonToggle(Composite container) {
		for (int i = 0; i < container.getChildren().length; i++) {
			if (container.getChildren()[i] instanceof Composite) {
				for (int j = 0; j < ((Composite) container.getChildren()[i]).getChildren().length; j++) {
					if (((Composite) container.getChildren()[i]).getChildren()[j] instanceof Label) {
						Label lbl = ((Label) ((Composite) container.getChildren()[i]).getChildren()[j]);
						if (lbl.getImage() != null) {
							lbl.addMouseListener(new MouseListener() {
								public void mouseUp(MouseEvent e) {

								}

								public void mouseDown(MouseEvent e) {

								}

								public void mouseDoubleClick(MouseEvent e) {

								}
							});
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the general section, 177 pixels tall. Rows at y 27, 57 and 87 each hold two 115-pixel
	 * tiles: spreadsheet export and import, CSV export and import, and print and whole-bay view.
	 * The row at y 117 holds the sign caption and the plus and minus icons, then the zoom caption
	 * and the zoom icons. The row at y 147 holds pattern copy and paste, then row and tier number
	 * generation and paste.
	 */
	private void createCommon(Composite container) {
		Composite compCommon = new Composite(container, SWT.NONE);
		compCommon.setBounds(0, 0, 230, 177);

		// A click anywhere in a tile triggers the same action, because the tile composite, its
		// icon and its caption each receive their own listener from the same factory method. The
		// caption and the composite get the hand cursor here, while the icon gets it later from
		// setMouseCursor.
		Composite compExportToExcel = new Composite(compCommon, SWT.BORDER | SWT.FLAT);
		compExportToExcel.setBounds(0, 27, 115, 30);
		compExportToExcel.setCursor(handCursor);
		compExportToExcel.addMouseListener(new OptionEventListener().getExportExcelListener());

		Label iconExportToExcel = new Label(compExportToExcel, SWT.NONE);
		iconExportToExcel.setAlignment(SWT.CENTER);
		iconExportToExcel.setImage(ICF.getImage("option/Define_palette_General_export_exl.png"));
		iconExportToExcel.setBounds(3, 3, 22, 22);
		iconExportToExcel.addMouseListener(new OptionEventListener().getExportExcelListener());
		iconExportToExcel.addMouseTrackListener(new OptionEventListener().getExportExcelTrackListener());

		Label lblExportToExcel = new Label(compExportToExcel, SWT.NONE);
		lblExportToExcel.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblExportToExcel.setText("Export to Excel");
		lblExportToExcel.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblExportToExcel.setBounds(25, 7, 80, 15);
		lblExportToExcel.setCursor(handCursor);
		lblExportToExcel.addMouseListener(new OptionEventListener().getExportExcelListener());
		lblExportToExcel.addMouseTrackListener(new OptionEventListener().getExportExcelTrackListener());

		Composite compImportFromExcel = new Composite(compCommon, SWT.BORDER);
		compImportFromExcel.setBounds(115, 27, 115, 30);
		compImportFromExcel.setCursor(handCursor);
		compImportFromExcel.addMouseListener(new OptionEventListener().getImportExcelListener());

		Label iconImportFromExcel = new Label(compImportFromExcel, SWT.NONE);
		iconImportFromExcel.setAlignment(SWT.CENTER);
		iconImportFromExcel.setImage(ICF.getImage("option/Define_palette_General_import_exl.png"));
		iconImportFromExcel.setBounds(3, 3, 22, 22);
		iconImportFromExcel.addMouseListener(new OptionEventListener().getImportExcelListener());
		iconImportFromExcel.addMouseTrackListener(new OptionEventListener().getImportExcelTrackListener());

		Label lblImportFromExcel = new Label(compImportFromExcel, SWT.NONE);
		lblImportFromExcel.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblImportFromExcel.setText("Import from Excel");
		lblImportFromExcel.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblImportFromExcel.setBounds(25, 7, 90, 15);
		lblImportFromExcel.setCursor(handCursor);
		lblImportFromExcel.addMouseListener(new OptionEventListener().getImportExcelListener());
		lblImportFromExcel.addMouseTrackListener(new OptionEventListener().getImportExcelTrackListener());

		Composite compExportToCSV = new Composite(compCommon, SWT.BORDER);
		compExportToCSV.setBounds(0, 57, 115, 30);
		compExportToCSV.setCursor(handCursor);
		compExportToCSV.addMouseListener(new OptionEventListener().getExportCsvListener());

		Label iconExportToCSV = new Label(compExportToCSV, SWT.NONE);
		iconExportToCSV.setAlignment(SWT.CENTER);
		iconExportToCSV.setImage(ICF.getImage("option/Define_palette_General_export_csv.png"));
		iconExportToCSV.setBounds(3, 3, 22, 22);
		iconExportToCSV.addMouseListener(new OptionEventListener().getExportCsvListener());
		iconExportToCSV.addMouseTrackListener(new OptionEventListener().getExportCsvTrackListener());

		Label lblExportToCSV = new Label(compExportToCSV, SWT.NONE);
		lblExportToCSV.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblExportToCSV.setText("Export to CSV");
		lblExportToCSV.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblExportToCSV.setBounds(25, 7, 80, 15);
		lblExportToCSV.setCursor(handCursor);
		lblExportToCSV.addMouseListener(new OptionEventListener().getExportCsvListener());
		lblExportToCSV.addMouseTrackListener(new OptionEventListener().getExportCsvTrackListener());

		Composite compImportFromCSV = new Composite(compCommon, SWT.BORDER);
		compImportFromCSV.setBounds(115, 57, 115, 30);
		compImportFromCSV.setCursor(handCursor);
		compImportFromCSV.addMouseListener(new OptionEventListener().getImportCsvListener());

		Label iconImportFromCSV = new Label(compImportFromCSV, SWT.NONE);
		iconImportFromCSV.setAlignment(SWT.CENTER);
		iconImportFromCSV.setImage(ICF.getImage("option/Define_palette_General_import_csv.png"));
		iconImportFromCSV.setBounds(3, 3, 22, 22);
		iconImportFromCSV.addMouseListener(new OptionEventListener().getImportCsvListener());
		iconImportFromCSV.addMouseTrackListener(new OptionEventListener().getImportCsvTrackListener());

		Label lblImportFromCSV = new Label(compImportFromCSV, SWT.NONE);
		lblImportFromCSV.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblImportFromCSV.setText("Import from CSV");
		lblImportFromCSV.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblImportFromCSV.setBounds(25, 7, 90, 15);
		lblImportFromCSV.setCursor(handCursor);
		lblImportFromCSV.addMouseListener(new OptionEventListener().getImportCsvListener());
		lblImportFromCSV.addMouseTrackListener(new OptionEventListener().getImportCsvTrackListener());

		Composite compPrintBayView = new Composite(compCommon, SWT.BORDER);
		compPrintBayView.setBounds(0, 87, 115, 30);
		compPrintBayView.setCursor(handCursor);
		// The print listeners receive the shell of the container, looked up at build time, and do
		// not use the view's site.
		compPrintBayView.addMouseListener(new OptionEventListener().getPrintBayListener(container.getShell()));

		Label iconPrintBayView = new Label(compPrintBayView, SWT.NONE);
		iconPrintBayView.setAlignment(SWT.CENTER);
		iconPrintBayView.setImage(ICF.getImage("option/Define_palette_General_print_bay_View.png"));
		iconPrintBayView.setBounds(3, 3, 22, 22);
		iconPrintBayView.addMouseListener(new OptionEventListener().getPrintBayListener(container.getShell()));
		iconPrintBayView.addMouseTrackListener(new OptionEventListener().getPrintBayTrackListener(container.getShell()));

		Label lblPrintBayView = new Label(compPrintBayView, SWT.NONE);
		lblPrintBayView.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblPrintBayView.setText("Print Bay View");
		lblPrintBayView.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblPrintBayView.setBounds(25, 7, 80, 15);
		lblPrintBayView.setCursor(handCursor);
		lblPrintBayView.addMouseListener(new OptionEventListener().getPrintBayListener(container.getShell()));
		lblPrintBayView.addMouseTrackListener(new OptionEventListener().getPrintBayTrackListener(container.getShell()));

		Composite compWholeBayView = new Composite(compCommon, SWT.BORDER);
		compWholeBayView.setBounds(115, 87, 115, 30);
		compWholeBayView.setCursor(handCursor);
		compWholeBayView.addMouseListener(new OptionEventListener().getShowBayListener());

		Label iconWholeBayView = new Label(compWholeBayView, SWT.NONE);
		iconWholeBayView.setAlignment(SWT.CENTER);
		iconWholeBayView.setImage(ICF.getImage("option/Define_palette_General_whole_bay_View.png"));
		iconWholeBayView.setBounds(3, 3, 22, 22);
		iconWholeBayView.addMouseListener(new OptionEventListener().getShowBayListener());
		iconWholeBayView.addMouseTrackListener(new OptionEventListener().getShowBayTrackListener());

		Label lblWholeBayView = new Label(compWholeBayView, SWT.NONE);
		lblWholeBayView.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblWholeBayView.setText("Whole Bay View");
		lblWholeBayView.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblWholeBayView.setBounds(25, 7, 90, 15);
		lblWholeBayView.setCursor(handCursor);
		lblWholeBayView.addMouseListener(new OptionEventListener().getShowBayListener());
		lblWholeBayView.addMouseTrackListener(new OptionEventListener().getShowBayTrackListener());

		Composite composite_6 = new Composite(compCommon, SWT.BORDER);
		composite_6.setBounds(60, 117, 55, 30);

		Label iconPlus = new Label(composite_6, SWT.NONE);
		iconPlus.setAlignment(SWT.CENTER);
		iconPlus.setToolTipText("Change sign to plus");
		iconPlus.setImage(ICF.getImage("option/Define_palette_General_plus.png"));
		iconPlus.setBounds(3, 2, 22, 22);
		// The plus and minus icons pass ProfileConstant.SIGN_PLUS and SIGN_MINUS to matching click
		// and hover listeners.
		iconPlus.addMouseListener(new OptionEventListener().getSetSignListener(ProfileConstant.SIGN_PLUS));
		iconPlus.addMouseTrackListener(new OptionEventListener().getSetSignTrackListener(ProfileConstant.SIGN_PLUS));

		Label iconMinus = new Label(composite_6, SWT.NONE);
		iconMinus.setAlignment(SWT.CENTER);
		iconMinus.setToolTipText("Change sign to minus");
		iconMinus.setImage(ICF.getImage("option/Define_palette_General_minus.png"));
		iconMinus.setBounds(26, 2, 22, 22);
		iconMinus.addMouseListener(new OptionEventListener().getSetSignListener(ProfileConstant.SIGN_MINUS));
		iconMinus.addMouseTrackListener(new OptionEventListener().getSetSignTrackListener(ProfileConstant.SIGN_MINUS));

		Composite composite_7 = new Composite(compCommon, SWT.BORDER);
		composite_7.setBounds(164, 117, 66, 30);

		Label iconZoomIn = new Label(composite_7, SWT.NONE);
		iconZoomIn.setAlignment(SWT.CENTER);
		iconZoomIn.setToolTipText("Zoom In");
		iconZoomIn.setImage(ICF.getImage("option/Define_palette_General_zoom_in.png"));
		iconZoomIn.setBounds(7, 2, 22, 22);
		// The zoom icons set the shared handCursor here; setMouseCursor later replaces it with a
		// new hand cursor, because these labels carry images.
		iconZoomIn.setCursor(handCursor);
		iconZoomIn.addMouseListener(new OptionEventListener().getZoomInListener());
		iconZoomIn.addMouseTrackListener(new OptionEventListener().getZoomInTrackListener());

		Label iconZoomOut = new Label(composite_7, SWT.NONE);
		iconZoomOut.setAlignment(SWT.CENTER);
		iconZoomOut.setToolTipText("Zoom Out");
		iconZoomOut.setImage(ICF.getImage("option/Define_palette_General_zoom_out.png"));
		iconZoomOut.setBounds(33, 2, 22, 22);
		iconZoomOut.setCursor(handCursor);
		iconZoomOut.addMouseListener(new OptionEventListener().getZoomOutListener());
		iconZoomOut.addMouseTrackListener(new OptionEventListener().getZoomOutTrackListener());

		Composite composite_10 = new Composite(compCommon, SWT.NONE);
		composite_10.setBounds(0, 0, 230, 27);

		Label lblTitleGeneral = new Label(composite_10, SWT.NONE);
		lblTitleGeneral.setImage(ICF.getImage("option/Define_palette_General_title.png"));
		lblTitleGeneral.setBounds(0, 0, 230, 27);

		Composite composite = new Composite(compCommon, SWT.BORDER);
		composite.setBounds(0, 117, 60, 30);

		Label lblSign = new Label(composite, SWT.NONE);
		lblSign.setText("Set Sign");
		lblSign.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		// These four small captions take their font from SWTResourceManager, while other captions
		// in this view use ResourceManager.
		lblSign.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblSign.setBounds(7, 6, 50, 15);

		Composite composite_1 = new Composite(compCommon, SWT.BORDER);
		composite_1.setBounds(115, 117, 50, 30);

		Label lblZoom = new Label(composite_1, SWT.NONE);
		lblZoom.setText("Zoom");
		lblZoom.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblZoom.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblZoom.setBounds(7, 6, 50, 15);

		Composite composite_2 = new Composite(compCommon, SWT.BORDER);
		composite_2.setBounds(0, 147, 60, 30);

		Label lblEdit = new Label(composite_2, SWT.NONE);
		lblEdit.setText("Bay Copy");
		lblEdit.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblEdit.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblEdit.setBounds(7, 6, 50, 15);

		Composite composite_25 = new Composite(compCommon, SWT.BORDER);
		composite_25.setBounds(60, 147, 55, 30);

		Label iconPatternCopy = new Label(composite_25, SWT.NONE);
		iconPatternCopy.setAlignment(SWT.CENTER);
		iconPatternCopy.setToolTipText("Copy Pattern");
		iconPatternCopy.setImage(ICF.getImage("option/Define_palette_pattern_copy.png"));
		iconPatternCopy.setBounds(3, 2, 22, 22);
		iconPatternCopy.addMouseListener(new OptionEventListener().getCellCopyListener());
		iconPatternCopy.addMouseTrackListener(new OptionEventListener().getCellCopyTrackListener());

		Label iconPatternPaste = new Label(composite_25, SWT.NONE);
		iconPatternPaste.setAlignment(SWT.CENTER);
		iconPatternPaste.setToolTipText("Paste Pattern");
		iconPatternPaste.setImage(ICF.getImage("option/Define_palette_pattern_paste.png"));
		iconPatternPaste.setBounds(26, 2, 22, 22);
		iconPatternPaste.addMouseListener(new OptionEventListener().getCellPasteListener());
		iconPatternPaste.addMouseTrackListener(new OptionEventListener().getCellPasteTrackListener());

		Composite edit2Composite = new Composite(compCommon, SWT.BORDER);
		edit2Composite.setBounds(115, 147, 50, 30);

		Label lblEdit2 = new Label(edit2Composite, SWT.NONE);
		lblEdit2.setText("No. Copy");
		lblEdit2.setForeground(ResourceManager.getColor(SWT.COLOR_WIDGET_BORDER));
		lblEdit2.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblEdit2.setBounds(1, 6, 50, 15);

		Composite editComposite = new Composite(compCommon, SWT.BORDER);
		editComposite.setBounds(164, 147, 66, 30);

		Label generateRowTier = new Label(editComposite, SWT.NONE);
		generateRowTier.setAlignment(SWT.CENTER);
		generateRowTier.setToolTipText("Generate Row/Tier No.");
		// This icon reuses the whole-bay-view image and shows a different tooltip; its hover
		// listener comes from getCellNoTrackListener.
		generateRowTier.setImage(ICF.getImage("option/Define_palette_General_whole_bay_View.png"));
		generateRowTier.setBounds(7, 2, 22, 22);
		generateRowTier.addMouseListener(new OptionEventListener().getCellNoGenerateListener());
		generateRowTier.addMouseTrackListener(new OptionEventListener().getCellNoTrackListener());

		Label iconPatternPaste2 = new Label(editComposite, SWT.NONE);
		iconPatternPaste2.setAlignment(SWT.CENTER);
		iconPatternPaste2.setToolTipText("Paste Row/Tier No.");
		iconPatternPaste2.setImage(ICF.getImage("option/Define_palette_pattern_paste.png"));
		iconPatternPaste2.setBounds(33, 2, 22, 22);
		// The click goes to the number-paste listener, while the hover listener is the same
		// getCellPasteTrackListener used by the pattern-paste icon.
		iconPatternPaste2.addMouseListener(new OptionEventListener().getCellNoPasteListener());
		iconPatternPaste2.addMouseTrackListener(new OptionEventListener().getCellPasteTrackListener());

		// Hand cursor on image labels
		setMouseCursor(compCommon);

		// Background colour
		setBackColor(compCommon);
	}

	/**
	 * Paints the direct child composites of the container with backColor, then paints each of
	 * their children except Combo and Spinner controls, which keep their platform background. The
	 * section composite itself is left unchanged, so any gap between rows keeps the default
	 * colour. For example, the cone-type combo and both tank spinners stay default while the
	 * labels beside them turn grey. Controls nested more than two levels down are not reached.
	 */
	private void setBackColor(Composite container) {
		// Fill the background colour of the child composites and their controls, except combos and spinners
		for (int i = 0; i < container.getChildren().length; i++) {
			if (container.getChildren()[i] instanceof Composite) {
				((Composite) container.getChildren()[i]).setBackground(backColor);

				for (int j = 0; j < ((Composite) container.getChildren()[i]).getChildren().length; j++) {
					Control control = ((Composite) container.getChildren()[i]).getChildren()[j];
					if (control instanceof Combo || control instanceof Spinner) {
						// keep the default background
					} else {
						control.setBackground(backColor);
					}
				}
			}
		}
	}

	/**
	 * Whatever image is passed in as tabImg is replaced at once by a freshly loaded Tab.png, so
	 * the caller's array slot is neither read nor written. The title is drawn directly onto that
	 * image, centred by summing per-character widths. For a 250 by 25 image and text 100 wide and
	 * 15 high, integer division gives x = 125 - 50 = 75 and y = 12 - 7 = 5. A new Label then shows
	 * the image at rect, and the layout of the container is cleared so those bounds apply.
	 */
	private void drawStatusTitle(Composite container, Image tabImg, String title, Rectangle rect) {
		tabImg = createImage("/src/com/evratia/client/define/icon/f/common/status/Tab.png");
		container.setLayout(null);
		int titleHeight = tabImg.getBounds().height;
		GC tabGc = new GC(tabImg);

		Font font = ResourceManager.getFont("Arial", 9, SWT.NORMAL);
		tabGc.setFont(font);
		tabGc.setForeground(ResourceManager.getColor(77, 77, 77));

		String s = new String(title);
		int txtWidth = 0;
		int txtHeight = 0;
		// Sums getCharWidth over each character, using the font set just above; changing the font
		// after this loop would break the centring.
		for (int i = 0; i < s.length(); i++) {
			txtWidth = txtWidth + tabGc.getCharWidth(s.charAt(i));
		}
		txtHeight = tabGc.getFontMetrics().getHeight();

		tabGc.drawText(s, (tabImg.getBounds().width) / 2 - txtWidth / 2, titleHeight / 2 - txtHeight / 2, true);

		Label titleBackImg = new Label(container, SWT.NONE);
		titleBackImg.setImage(tabImg);
		titleBackImg.setBounds(rect);

		// Only the GC is released here; the image stays in use as the label's picture.
		tabGc.dispose();
	}

	/**
	 * Resolves the path as a class-path resource relative to ICF, so a leading slash means the
	 * class-path root. If the resource is found, an Image is built on the default display and the
	 * stream is closed, with a close failure only printed. If the resource is missing, a message
	 * goes to standard error and the JFace missing-image placeholder is returned instead of null.
	 */
	private static Image createImage(String fileName) {
		Image img = null;
		InputStream is = ICF.class.getResourceAsStream(fileName);
		if (is != null) {
			img = new Image(Display.getDefault(), is);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.err.println("Requested image not found: " + fileName);
			img = ImageDescriptor.getMissingImageDescriptor().createImage();
		}

		return img;
	}

	/**
	 * Lays out a titled tank block at y 253: the title strip, then two 125-pixel toolbars side by
	 * side at y 278. The items on the left toolbar change midStb and those on the right change
	 * midPrt. In each toolbar the item with the up icon subtracts 1 and the item with the down
	 * icon adds 1, so a midStb of 3 becomes 2 after one click on the left up icon. Unlike the
	 * spinners, these steps apply no -50 to 50 limit. Every click re-reads the selected tank and
	 * raises the change event.
	 */
	private void createTankInfo(Composite container) {
		drawStatusTitle(container, tabImgs[3], "Tank Arragement", new Rectangle(0, 253, 250, 25));

		ToolBar toolBarPort = new ToolBar(container, SWT.FLAT | SWT.LEFT);
		toolBarPort.setBounds(0, 278, 125, 22);
		toolBarPort.setBackground(ResourceColor.WHITE);

		ToolItem tltmMovePortUp = new ToolItem(toolBarPort, SWT.NONE);
		tltmMovePortUp.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				TankInfo tankInfo = ProfileOption.getSeletedTank().getTankInfo();
				tankInfo.setMidStb(tankInfo.getMidStb() - 1);
				DataManager.occureTankInformationChangeEvent();
			}
		});
		tltmMovePortUp.setImage(ResourceImage.getImage("/icons/up.ico"));

		ToolItem tltmMovePortRight = new ToolItem(toolBarPort, SWT.NONE);
		tltmMovePortRight.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				TankInfo tankInfo = ProfileOption.getSeletedTank().getTankInfo();
				tankInfo.setMidStb(tankInfo.getMidStb() + 1);
				DataManager.occureTankInformationChangeEvent();
			}
		});
		tltmMovePortRight.setImage(ResourceImage.getImage("/icons/down.ico"));

		ToolBar toolBarStbd = new ToolBar(container, SWT.FLAT | SWT.LEFT);
		toolBarStbd.setBounds(125, 278, 125, 22);
		toolBarStbd.setBackground(ResourceColor.WHITE);

		ToolItem tltmMoveStdbUp = new ToolItem(toolBarStbd, SWT.NONE);
		tltmMoveStdbUp.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				TankInfo tankInfo = ProfileOption.getSeletedTank().getTankInfo();
				tankInfo.setMidPrt(tankInfo.getMidPrt() - 1);
				DataManager.occureTankInformationChangeEvent();
			}
		});
		tltmMoveStdbUp.setImage(ResourceImage.getImage("/icons/up.ico"));

		ToolItem tltmMoveStdbRight = new ToolItem(toolBarStbd, SWT.NONE);
		tltmMoveStdbRight.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				TankInfo tankInfo = ProfileOption.getSeletedTank().getTankInfo();
				tankInfo.setMidPrt(tankInfo.getMidPrt() + 1);
				DataManager.occureTankInformationChangeEvent();
			}
		});
		tltmMoveStdbRight.setImage(ResourceImage.getImage("/icons/down.ico"));
	}

	/**
	 * Clears the selection on the eight numbered lashing-type tool items so that none appears
	 * pressed; the fields must be assigned before this runs.
	 */
	private void initLashingType() {
		tltmType1.setSelection(false);
		tltmType2.setSelection(false);
		tltmType3.setSelection(false);
		tltmType4.setSelection(false);
		tltmType5.setSelection(false);
		tltmType6.setSelection(false);
		tltmType7.setSelection(false);
		tltmType8.setSelection(false);
	}

	/**
	 * Clears all three bridge tool items; like initLashingType, it needs the fields assigned
	 * first.
	 */
	private void initLashingBridge() {
		tltmBridge0.setSelection(false);
		tltmBridge1.setSelection(false);
		tltmBridge2.setSelection(false);
	}

	/**
	 * Focus is not moved to any control in this view.
	 */
	@Override
	public void setFocus() {

	}

	@Override
	public void clearAction() {

	}

	@Override
	public void CSVAction() {

	}

	@Override
	public void CSVImportAction() {

	}

	@Override
	public void closeAction() {

	}

	@Override
	public void excelAction() {

	}

	@Override
	public void excelImportAction() {

	}

	@Override
	public void printAction() {

	}

	/**
	 * Reports success without doing any work, so callers that gate on the result always proceed.
	 */
	@Override
	public boolean saveAction() {
		return true;
	}

	/**
	 * Accepts without checking anything; callers always see this view as valid.
	 */
	@Override
	public boolean logicCheckAction() {
		return true;
	}

	/**
	 * The imported rows and the isExcel flag are not examined here.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {

	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {

	}

	/**
	 * The hatch number is ignored; selecting a hatch causes no change in this palette.
	 */
	@Override
	public void selectHatch(int iHatch) {

	}
}
