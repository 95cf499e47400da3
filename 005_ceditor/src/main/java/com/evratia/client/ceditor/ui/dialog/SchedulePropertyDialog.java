/*
 * Edits the lane, vessel, voyage, direction, port and bayplan type of one vessel schedule in a
 * modal dialog. A caller may pass a schedule in with setVslSchedule before the dialog opens.
 * createDialogArea builds the widgets and, when a schedule was given, display copies its values
 * into them. Edits run InputCheckd, which turns OK on or off, and pressing OK makes save write the
 * widget text back into the schedule, which the caller then reads with getVslSchedule. The lane
 * and vessel combos fetch their code lists only on the first click or key press.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Holds the edited schedule and its input widgets as fields, so that display, save and InputCheckd
 * can reach them after createDialogArea returns.
 */
public class SchedulePropertyDialog extends Dialog {
	private static Logger log = Logger.getLogger(SchedulePropertyDialog.class);

	/**
	 * Stays null until a caller sets it, and save then creates a fresh schedule.
	 */
	private VslSchedule skd = null;

	private Combo bayplanTypeCombo = null;
	private Combo directionCombo = null;
	private Text portText = null;
	private Text voyNoText = null;
	/**
	 * Gives the starting enabled state of OK when the button bar is built; only display sets it to
	 * true.
	 */
	private boolean isButton = false;

	/**
	 * Stays null until createButtonsForButtonBar runs, and InputCheckd turns it on and off after
	 * that.
	 */
	private Button btn_ok = null;

	/**
	 * Each viewer supplies the items of its combo, while save reads the combo's own text, so typed
	 * codes that are not in the list are kept too.
	 */
	private ComboViewer comboViewer_selectedVessel;
	private Combo vslCdText;
	private ComboViewer comboViewer_selectedLane;
	private Combo laneText;
	
	public SchedulePropertyDialog(Shell parentShell) {
		super(parentShell);
	}

	public void setVslSchedule(VslSchedule skd) {
		this.skd = skd;
	}

	public VslSchedule getVslSchedule() {
		return this.skd;
	}

	private void display(VslSchedule skd) {
		// A null value, or the literal string "null" in any case, is shown as empty; for example a
		// vessel code of "NULL" gives "".
		vslCdText
				.setText(skd.getVslCode() == null ? "" : (skd.getVslCode()
						.equalsIgnoreCase("null") ? "" : skd.getVslCode()));
		voyNoText
				.setText(skd.getVoyNo() == null ? "" : (skd.getVoyNo()
						.equalsIgnoreCase("null") ? "" : skd.getVoyNo()));
		portText
				.setText(skd.getPort() == null ? "" : (skd.getPort()
						.equalsIgnoreCase("null") ? "" : skd.getPort()));

		// Maps E, W and S to indexes 0, 1 and 2, and any other non-null value to 3 ("N"), so "X"
		// shows as N; this must match the item order set in createDialogArea.
		if (skd.getDirection() != null) {
			if (skd.getDirection().equalsIgnoreCase("E")) {
				this.directionCombo.select(0);
			} else if (skd.getDirection().equalsIgnoreCase("W")) {
				this.directionCombo.select(1);
			} else if (skd.getDirection().equalsIgnoreCase("S")) {
				this.directionCombo.select(2);
			} else {
				this.directionCombo.select(3);
			}
		}

		// Only SI or FINAL (in any case) selects an item; any other status leaves the combo empty.
		if (skd.getStatus() != null) {
			if (skd.getStatus().equalsIgnoreCase("SI")) {
				this.bayplanTypeCombo.select(0);
			} else if (skd.getStatus().equalsIgnoreCase("FINAL")) {
				this.bayplanTypeCombo.select(1);
			}
		}
		this.laneText
				.setText(skd.getLane() == null ? "" : (skd.getLane()
						.equalsIgnoreCase("null") ? "" : skd.getLane()));

		// Turns OK on for any schedule that was given, even if its required fields are empty.
		isButton = true;
	}

	private void save() {
		if (skd == null) {
			skd = new VslSchedule();
		}

		// Everything is upper-cased except direction, whose read-only items are already upper
		// case.
		skd.setVslCode(vslCdText.getText().toUpperCase());
		skd.setVoyNo(voyNoText.getText().toUpperCase());
		skd.setPort(portText.getText().toUpperCase());
		skd.setDirection(directionCombo.getText());
		skd.setStatus(bayplanTypeCombo.getText().toUpperCase());
		skd.setLane(laneText.getText().toUpperCase());
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// With two columns, each label fills the left cell and its input widget the right cell of
		// the same row.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		// LaneCode
		Label serviceLaneLabel = new Label(container, SWT.NONE);
		serviceLaneLabel.setFont(SharedColors.SYSTEM_FONT_10);
		serviceLaneLabel.setText("Lane :");
		 comboViewer_selectedLane = new ComboViewer(container, SWT.FLAT | SWT.BORDER);
		 comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		 comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		laneText = comboViewer_selectedLane.getCombo();
		// The list is filled on the first mouse press while it is still empty; 1 selects the lane
		// list in initialCombo.
		laneText.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (laneText.getItemCount() == 0) {
					initialCombo(1);
				}
			}
		});
		laneText.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				InputCheckd();
			}
		});
		// Unlike the vessel combo, the lane combo validates on key press rather than on release;
		// any key except Enter opens the drop-down.
		laneText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (laneText.getItemCount() == 0) {
					initialCombo(1);
				}

				if (e.keyCode != SWT.CR) {
					laneText.setListVisible(true);
					 InputCheckd();
				}
			}
		}); 
		laneText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Refuses inserted text whose byte count in the platform default charset differs
				// from its character count, which rejects multi-byte characters.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});
		laneText.setFont(SharedColors.SYSTEM_FONT_10);
		// Lane codes are limited to 6 characters and vessel codes to 7.
		laneText.setTextLimit(6);
		laneText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// vesselCode
		Label vesselCodeLabel = new Label(container, SWT.NONE);
		vesselCodeLabel.setFont(SharedColors.SYSTEM_FONT_10);
		vesselCodeLabel.setText("Vessel :");
		comboViewer_selectedVessel = new ComboViewer(container, SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		vslCdText = comboViewer_selectedVessel.getCombo();
		vslCdText.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (vslCdText.getItemCount() == 0) {
					initialCombo(0);
				}
			}
		});
		vslCdText.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				InputCheckd();
			}
		});
		vslCdText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				InputCheckd();
			}

			public void keyPressed(KeyEvent e) {
				if (vslCdText.getItemCount() == 0) {
					initialCombo(0);
				}

				// Both the main and the keypad Enter keys leave the drop-down closed.
				if (e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {
					vslCdText.setListVisible(true);
				}
			}
		}); 
		vslCdText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});
		vslCdText.setTextLimit(7);
		vslCdText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		// VoyageNo
		Label voyageNoLabel = new Label(container, SWT.NONE);
		voyageNoLabel.setFont(SharedColors.SYSTEM_FONT_10);
		voyageNoLabel.setText("Voyage :");
		voyNoText = new Text(container, SWT.BORDER);
		voyNoText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				InputCheckd();
			}
		});
		// The pattern also matches the empty string, so deletions still go through; pasted text
		// holding any non-digit is rejected as a whole.
		voyNoText.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// 숫자만 입력가능
				e.doit = e.text.matches("[\\d]*");
			}
		});
		voyNoText.setFont(SharedColors.SYSTEM_FONT_10);
		voyNoText.setTextLimit(4);
		voyNoText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// Direction
		Label directionLabel = new Label(container, SWT.NONE);
		directionLabel.setFont(SharedColors.SYSTEM_FONT_10);
		directionLabel.setText("Dir :");

		// Read-only, so only the four items below can be chosen; their order gives the indexes
		// used by display.
		directionCombo = new Combo(container, SWT.READ_ONLY);
		directionCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				InputCheckd();
			}
		});
		directionCombo.setFont(SharedColors.SYSTEM_FONT_10);
		directionCombo.setItems(new String[] { "E", "W", "S", "N" });
		directionCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false));

		// Port
		Label portLabel = new Label(container, SWT.NONE);
		portLabel.setFont(SharedColors.SYSTEM_FONT_10);
		portLabel.setText("Port :");
		this.portText = new Text(container, SWT.BORDER);
		portText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				InputCheckd();
			}
		});
		// The first listener upper-cases single-byte input and rejects multi-byte input, and the
		// second then rejects anything outside letters, digits and underscore; both must pass for
		// the text to change.
		portText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		portText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// 숫자,알파벳만 입력가능
				e.doit = e.text.matches("[\\w]*"); 
			}
		});
		portText.setFont(SharedColors.SYSTEM_FONT_10);
		portText.setTextLimit(5);
		portText
		.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// Bayplan type
		Label bayplanTypeLabel = new Label(container, SWT.NONE);
		bayplanTypeLabel.setFont(SharedColors.SYSTEM_FONT_10);
		bayplanTypeLabel.setText("Bayplan Type :");

		this.bayplanTypeCombo = new Combo(container, SWT.READ_ONLY);
		bayplanTypeCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				InputCheckd();
			}
		});
		bayplanTypeCombo.setFont(SharedColors.SYSTEM_FONT_10);
		// Port and bayplan type are not checked by InputCheckd, so OK can be on while they are
		// blank.
		bayplanTypeCombo.setItems(new String[] { "SI", "FINAL" });
		bayplanTypeCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false));

		// Runs before the button bar exists, so display records the OK state in isButton instead
		// of calling InputCheckd, which would use the still-null button.
		if (skd != null) {
			this.display(skd);
		}

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		btn_ok = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// OK starts off for a new schedule and on when editing one that was passed in.
		btn_ok.setEnabled(isButton);

		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

	}

	@Override
	protected void buttonPressed(int buttonId) {
		// save must run before super.buttonPressed, because the OK handling there closes the
		// dialog and disposes the widgets that save reads.
		if (buttonId == IDialogConstants.OK_ID) {
			save();
		}

		super.buttonPressed(buttonId);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels: 225 wide, 265 high.
		return new Point(225, 265);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Input VVD");
		newShell.setImage(ResourceImages
				.getImage("editor/Editor_File_NewBayplan_s.png"));
	}

	/**
	 * 데이터 유효성 검증
	 */
	private void InputCheckd() {
		// Checks vessel, voyage, direction and lane in that order; text of only spaces counts as
		// blank, so a vessel of "ABC" with an empty voyage turns OK off.
		if (vslCdText.getText().trim().length() == 0) {
			btn_ok.setEnabled(false);
		} else if (voyNoText.getText().trim().length() == 0) {
			btn_ok.setEnabled(false);
		} else if (directionCombo.getText().trim().length() == 0) {
			btn_ok.setEnabled(false);
		} else if (laneText.getText().trim().length() == 0) {
			btn_ok.setEnabled(false);
		} else {
			btn_ok.setEnabled(true);
		}
	}

	/*
	 * 복합콤보 초기화(Vessel, Lane)
	 */
	private void initialCombo(int nNum) {
		// 0 loads vessels and 1 loads lanes; other values do nothing. Any exception is logged, and
		// the combo keeps its items.
		try {
			// Holds the typed vessel or lane text. Setting new input replaces the combo items, and the
			// text is put back afterwards.
			String Imsi = "";
			// An empty parameter map is used for the server query.
			HashMap<String, Object> map = new HashMap<String, Object>();

			switch (nNum) {
			case 0: // vessel
				Imsi = vslCdText.getText();
				ArrayList<VesselCodeListDomain> VesselModel = DataHelper
						.getAllVessel();
				// The DataHelper list is used first, and the server is queried only when that list
				// is null or empty.
				if (VesselModel == null || VesselModel.size() == 0) {
					VesselModel = CodeManagerServer.getInstance()
							.SelectVesselCodeList(map);
				}
				comboViewer_selectedVessel.setInput(VesselModel);
				vslCdText.setText(Imsi);

				// With more than 5 items the drop-down shows 5 rows at a time and scrolls.
				if (vslCdText.getItemCount() > 5) {
					vslCdText.setVisibleItemCount(5);
				}
				break;

			case 1: // lane
				Imsi = laneText.getText();
				ArrayList<LaneCodeListDomain> LaneModel = DataHelper
						.getAllLane();
				if (LaneModel == null || LaneModel.size() == 0) {
					LaneModel = CodeManagerServer.getInstance()
							.SelectLaneCodeList(map);
				}
				comboViewer_selectedLane.setInput(LaneModel);
				laneText.setText(Imsi);
				if (laneText.getItemCount() > 5) {
					laneText.setVisibleItemCount(5);
				}
				break;

			default:
				break;
			}

		} catch (Exception e) {
			log.error(e);
		}

	}
}
