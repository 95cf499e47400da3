/*
 * Collects one operator's slot allocation figures for the lane and vessel held in BsaViewer, and
 * either creates a new BsaAllocation or edits the one in BsaViewer.bsa. createDialogArea places
 * fixed-position fields, fills the operator, type and direction combos, and preloads the fields
 * when BsaViewer.bsa is set. On OK, buttonPressed calls inputData to copy field text into the
 * record, then saves it through TrdrManagerServer, once per direction when ALL applies and
 * otherwise once. It then offers to recompute report data when a selected schedule matches.
 * BsaViewer.bsa is shared edit-mode state that inputData may set and that buttonPressed resets to
 * null after each OK.
 */
package com.evratia.client.report.bsa.input;

import com.evratia.client.common.util.ComboListListenerUtil;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.bsa.BsaViewer;
import com.evratia.client.report.bsa.CodebyBsaController;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.common.function.CodeDataManager;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AllocationInput extends Dialog {

	/**
	 * Type combo: index 0 is "RATIO BSA", which keeps the HC and 45 fields editable, and index 1
	 * is "VOID BSA", which zeroes and locks them; inputData turns the index into the total-rate
	 * code "R" or "V".
	 */
	private Combo combo;
	/**
	 * Read-only direction combo whose index 0 is "ALL", followed by each entry of bounds in order,
	 * so bounds[i] sits at index i+1.
	 */
	private Combo dirText;
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	private Text laneText;
	/**
	 * lane and vsl are copied from BsaViewer in getInitData and are stamped only onto newly
	 * created records.
	 */
	private String lane;
	private String vsl;
	/**
	 * Direction given by the caller; inputData adds a new record to the allocation model only when
	 * it equals the chosen direction or ALL applies.
	 */
	private String dir;
	/**
	 * Record being edited or created: taken from BsaViewer.bsa when editing, replaced or created
	 * in inputData, then saved by buttonPressed.
	 */
	private BsaAllocation code;
	/**
	 * Read once per dialog; when ALL applies, buttonPressed saves the record once for each entry.
	 */
	private String[] bounds = CodeDataManager.getDirection();
	private Text vslText;
	private Text rateUnder45Text;
	private Text rateOver45Text;
	private Text qty45Text;
	private Text rateHcText;
	private Text qtyHcText;
	private Text weightBasicText;
	private Text qtyBasicText;
	private Combo operatorCombo;
	/**
	 * Disabled check box, so the user can't toggle it; only the preload and the direction combo's
	 * listener change it, and buttonPressed reads it as "save for every direction".
	 */
	private Button button;
	/**
	 * Read once at construction, so later changes to the viewer's all-direction button don't reach
	 * an open dialog.
	 */
	private boolean isAllDirection = BsaViewer.allDirectionButton.getSelection();

	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public AllocationInput(Shell parentShell, String dir) {
		super(parentShell);
		this.dir = dir;
	}

	/**
	 * Create contents of the dialog
	 * @param parent
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With no layout, every control is positioned only by the absolute setBounds values below;
		// moving one field means adjusting its neighbours' coordinates by hand.
		container.setLayout(null);
	
		Label lblOperator = new Label(container, SWT.NONE);
		lblOperator.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lblOperator.setText("Operator");
		lblOperator.setBounds(392, 13, 64, 18);
	
		operatorCombo = new Combo(container, SWT.NONE);
		operatorCombo.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent e) {
				// Reaching three characters moves focus to the TEU quantity field, so a code
				// longer than three (up to the limit of five) needs the user to return to the
				// combo.
				if(operatorCombo.getText().length() >= 3){
					qtyBasicText.setFocus();
				}
			}
		});
		operatorCombo.setTextLimit(5);
		operatorCombo.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				// Enter uppercases the code because inputData compares the uppercased text with
				// the operators stored in the allocation model.
				if(e.keyCode == SWT.CR){
					operatorCombo.setText(operatorCombo.getText().toUpperCase());
					qtyBasicText.setFocus();
				}
			}
		});
		operatorCombo.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		operatorCombo.setBounds(462, 10, 88, 23);
		new ComboListListenerUtil(this.operatorCombo){
			// Choosing an entry from the list uppercases it too, matching the Enter path.
			public void selectAction(final TypedEvent e) {
				operatorCombo.setText(operatorCombo.getText().toUpperCase());
			}};
		
		final Label lblBasicSlotAllocation = new Label(container, SWT.NONE);
		lblBasicSlotAllocation.setAlignment(SWT.CENTER);
		lblBasicSlotAllocation.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblBasicSlotAllocation.setBackground(ResourceManager.getColor(SWT.COLOR_DARK_GRAY));
		lblBasicSlotAllocation.setBounds(10, 59, 410, 18);
		lblBasicSlotAllocation.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblBasicSlotAllocation.setText("Basic Slot Allocation");
	
		final Label teuLabel = new Label(container, SWT.NONE);
		teuLabel.setBounds(10, 86, 24, 15);
		teuLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		teuLabel.setText("TEU");
	
		qtyBasicText = new Text(container, SWT.RIGHT | SWT.BORDER);
		qtyBasicText.addMouseListener(new MouseAdapter() {
			public void mouseUp(final MouseEvent e) {
				qtyBasicText.selectAll();
			}
		});
		qtyBasicText.setTextLimit(4);
		qtyBasicText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		qtyBasicText.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				// Any key whose character is not a single digit and that is not Backspace or
				// Delete is cancelled with doit = false. Enter is cancelled as well, but first
				// moves focus on, which forms the Enter chain TEU, Weight, HC Move, HC Rate, 45
				// Move, 45 Over rate, 45 Under rate, then OK.
				if(!(String.valueOf(e.character).matches("\\d")) && e.keyCode != SWT.BS && e.keyCode != SWT.DEL){
					if(e.keyCode == SWT.CR){
						weightBasicText.setFocus();
						weightBasicText.selectAll();
					}
					e.doit = false;
				}
			}
		});
		qtyBasicText.setBounds(48, 81, 64, 25);
	
		final Label weightLabel = new Label(container, SWT.NONE);
		weightLabel.setBounds(137, 86, 38, 15);
		weightLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		weightLabel.setText("Weight");
	
		weightBasicText = new Text(container, SWT.RIGHT | SWT.BORDER);
		weightBasicText.setTextLimit(8);
		weightBasicText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		weightBasicText.addMouseListener(new MouseAdapter() {
			public void mouseUp(final MouseEvent e) {
				weightBasicText.selectAll();
			}
		});
		weightBasicText.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				// Unlike the quantity fields, weight also lets key code 46 through; Enter moves on
				// to the HC move field.
				if(!(String.valueOf(e.character).matches("\\d")) && e.keyCode != SWT.BS && e.keyCode != 46 && e.keyCode != SWT.DEL){
					if(e.keyCode == SWT.CR){
						qtyHcText.setFocus();
						qtyHcText.selectAll();
					}
					e.doit = false;
				}
			}
		});
		weightBasicText.setBounds(192, 81, 64, 25);
	
		final Label hcTypeLabel = new Label(container, SWT.NONE);
		hcTypeLabel.setAlignment(SWT.CENTER);
		hcTypeLabel.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		hcTypeLabel.setBackground(ResourceManager.getColor(SWT.COLOR_DARK_GRAY));
		hcTypeLabel.setBounds(10, 112, 246, 18);
		hcTypeLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		hcTypeLabel.setText("HC Type");
	
		final Label moveLabel = new Label(container, SWT.NONE);
		moveLabel.setBounds(10, 138, 28, 16);
		moveLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		moveLabel.setText("Move");
	
		qtyHcText = new Text(container, SWT.RIGHT | SWT.BORDER);
		qtyHcText.setTextLimit(4);
		qtyHcText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		qtyHcText.addMouseListener(new MouseAdapter() {
			public void mouseUp(final MouseEvent e) {
				qtyHcText.selectAll();
			}
		});
		qtyHcText.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if(!(String.valueOf(e.character).matches("\\d")) && e.keyCode != SWT.BS && e.keyCode != SWT.DEL){
					if(e.keyCode == SWT.CR){
						rateHcText.setFocus();
						rateHcText.selectAll();
					}
					e.doit = false;
				}
			}
		});
		qtyHcText.setBounds(48, 134, 64, 25);
	
		final Label rateLabel = new Label(container, SWT.NONE);
		rateLabel.setBounds(137, 138, 39, 16);
		rateLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		rateLabel.setText("Rate");
	
		rateHcText = new Text(container, SWT.RIGHT | SWT.BORDER);
		rateHcText.setTextLimit(6);
		rateHcText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		rateHcText.addMouseListener(new MouseAdapter() {
			public void mouseUp(final MouseEvent e) {
				rateHcText.selectAll();
			}
		});
		rateHcText.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				// Rate fields also accept the "." character, so a value such as 12.5 can be typed;
				// Enter moves on to the 45 move field.
				if(!(String.valueOf(e.character).matches("\\d")) && !(".".equals(String.valueOf(e.character))) && e.keyCode != SWT.BS && e.keyCode != SWT.DEL){
					if(e.keyCode == SWT.CR){
						qty45Text.setFocus();
						qty45Text.selectAll();
					}
					e.doit = false;
				}
			}
		});
		rateHcText.setBounds(192, 134, 64, 25);
	
		final Label type45Label = new Label(container, SWT.NONE);
		type45Label.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		type45Label.setBackground(ResourceManager.getColor(SWT.COLOR_DARK_GRAY));
		type45Label.setAlignment(SWT.CENTER);
		type45Label.setBounds(277, 112, 326, 16);
		type45Label.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		type45Label.setText("45 Type");
	
		final Label moveLabel45 = new Label(container, SWT.NONE);
		moveLabel45.setBounds(277, 138, 39, 16);
		moveLabel45.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		moveLabel45.setText("Move");
	
		qty45Text = new Text(container, SWT.RIGHT | SWT.BORDER);
		qty45Text.setTextLimit(4);
		qty45Text.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		qty45Text.addMouseListener(new MouseAdapter() {
			public void mouseUp(final MouseEvent e) {
				qty45Text.selectAll();
			}
		});
		qty45Text.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if(!(String.valueOf(e.character).matches("\\d")) && e.keyCode != SWT.BS && e.keyCode != SWT.DEL){
					if(e.keyCode == SWT.CR){
						rateOver45Text.setFocus();
						rateOver45Text.selectAll();
					}
					e.doit = false;
				}
			}
		});
		qty45Text.setBounds(322, 135, 64, 25);
	
		final Label overLabel = new Label(container, SWT.NONE);
		overLabel.setBounds(392, 134, 24, 14);
		overLabel.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		overLabel.setText("Over");
	
		rateOver45Text = new Text(container, SWT.RIGHT | SWT.BORDER);
		rateOver45Text.setTextLimit(6);
		rateOver45Text.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		rateOver45Text.addMouseListener(new MouseAdapter() {
			public void mouseUp(final MouseEvent e) {
				rateOver45Text.selectAll();
			}
		});
		rateOver45Text.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				// Same rule as the HC rate filter, plus key code 46 as in the weight field; Enter
				// moves to the under-45 rate.
				if(!(String.valueOf(e.character).matches("\\d")) && !(".".equals(String.valueOf(e.character))) && e.keyCode != SWT.BS && e.keyCode != 46 && e.keyCode != SWT.DEL){
					if(e.keyCode == SWT.CR){
						rateUnder45Text.setFocus();
						rateUnder45Text.selectAll();
					}
					e.doit = false;
				}
			}
		});
		rateOver45Text.setBounds(426, 134, 64, 25);
	
		rateUnder45Text = new Text(container, SWT.RIGHT | SWT.BORDER);
		rateUnder45Text.setTextLimit(6);
		rateUnder45Text.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		rateUnder45Text.addMouseListener(new MouseAdapter() {
			public void mouseUp(final MouseEvent e) {
				rateUnder45Text.selectAll();
			}
		});
		rateUnder45Text.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if(!(String.valueOf(e.character).matches("\\d")) && !(".".equals(String.valueOf(e.character))) && e.keyCode != SWT.BS && e.keyCode != 46 && e.keyCode != SWT.DEL){
					// Enter in the last field of the chain runs the same OK handling as the OK
					// button.
					if(e.keyCode == SWT.CR) buttonPressed(IDialogConstants.OK_ID);
					e.doit = false;
				}
			}
		});
		rateUnder45Text.setBounds(539, 134, 64, 25);
	
		final Label separator = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		separator.setBounds(10, 41, 596, 12);
	
		vslText = new Text(container, SWT.CENTER | SWT.BORDER);
		vslText.setBackground(ResourceManager.getColor(100, 149, 237));
		vslText.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		vslText.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		vslText.setEditable(false);
		vslText.setBounds(181, 10, 80, 25);
	
		final Label vesselLabel = new Label(container, SWT.NONE);
		vesselLabel.setBounds(129, 13, 46, 18);
		vesselLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		vesselLabel.setText("Vessel");
	
		laneText = new Text(container, SWT.CENTER | SWT.BORDER);
		laneText.setBackground(ResourceManager.getColor(100, 149, 237));
		laneText.setBounds(48, 10, 64, 25);
		laneText.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		laneText.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		laneText.setEditable(false);
	
		final Label laneLabel = new Label(container, SWT.NONE);
		laneLabel.setBounds(10, 13, 35, 18);
		laneLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		laneLabel.setText("Lane");
	
		final Label dirLabel = new Label(container, SWT.NONE);
		dirLabel.setBounds(277, 13, 24, 18);
		dirLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		dirLabel.setText("Dir.");
		
		button = new Button(container, SWT.CHECK);
		button.setEnabled(false);
		button.setBounds(556, 14, 13, 16);
		// Starts from the viewer's all-direction state; the direction combo's listener and the
		// preload below may change it.
		button.setSelection(isAllDirection);
	
		dirText = new Combo(container, SWT.READ_ONLY);
		dirText.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Choosing ALL ticks the check box and any specific direction clears it, keeping
				// the two in step for buttonPressed and inputData.
				if(dirText.getSelectionIndex() == 0){
					button.setSelection(true);
				}else{
					button.setSelection(false);
				}
			}
		});
		
		dirText.setBounds(307, 11, 60, 23);
		dirText.setForeground(ResourceManager.getColor(0, 0, 255));
		dirText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
	
		final Label rateLabel45 = new Label(container, SWT.NONE);
		rateLabel45.setBounds(392, 145, 22, 14);
		rateLabel45.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		rateLabel45.setText("Rate");
	
		final Label rateLabelUnder = new Label(container, SWT.NONE);
		rateLabelUnder.setBounds(509, 145, 22, 14);
		rateLabelUnder.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		rateLabelUnder.setText("Rate");
	
		final Label underLabel = new Label(container, SWT.NONE);
		underLabel.setBounds(504, 134, 29, 14);
		underLabel.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		underLabel.setText("Under");
	
		final Label typeLabel = new Label(container, SWT.NONE);
		typeLabel.setBounds(277, 86, 25, 15);
		typeLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		typeLabel.setText("Type");
	
		combo = new Combo(container, SWT.READ_ONLY);
		combo.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent e) {
				// Choosing VOID overwrites the five HC and 45 fields with "0" and locks them, so
				// typed values are lost. Switching back to RATIO only unlocks them and leaves the
				// zeros in place.
				if(combo.getSelectionIndex() == 0){
					qtyHcText.setEditable(true);
					rateHcText.setEditable(true);
					qty45Text.setEditable(true);
					rateOver45Text.setEditable(true);
					rateUnder45Text.setEditable(true);
				}else{
					qtyHcText.setText("0");
					rateHcText.setText("0");
					qty45Text.setText("0");
					rateOver45Text.setText("0");
					rateUnder45Text.setText("0");
					qtyHcText.setEditable(false);
					rateHcText.setEditable(false);
					qty45Text.setEditable(false);
					rateOver45Text.setEditable(false);
					rateUnder45Text.setEditable(false);
				}
			}
		});
		combo.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo.setBounds(322, 82, 98, 23);
		
		// getComboInit must run first because the preload below selects type entries by index, and
		// getInitData fills dirText before any direction is selected.
		getComboInit();
		getInitData();
		
		// Edit mode. Locking the operator keeps inputData's operator lookup pointed at this same
		// record.
		if(BsaViewer.bsa != null){
			code = BsaViewer.bsa;
			operatorCombo.setText(code.getOperator());
			operatorCombo.setEnabled(false);
			// A total rate of "R" selects RATIO. Any other value, null included, selects VOID,
			// which through the type combo's listener zeroes the HC and 45 fields before the
			// preload below fills them again.
			if(!"R".equals(code.getTotalRate())){
				combo.select(1);
			}else{
				combo.select(0);
			}
			if(code != null){
				button.setSelection(isAllDirection);
				
				// While ALL is active in the viewer the combo shows ALL whatever the record's own
				// direction is; otherwise a non-empty stored direction is shown and the check box
				// cleared.
				if(isAllDirection){
					dirText.select(0);
				}else if (!StringUtils.isEmpty(code.getDirection())) {
					dirText.setText(code.getDirection());
					button.setSelection(false);
				}
				
				// Only non-empty values are copied, so empty ones leave blank fields that
				// inputData later stores as "0".
				if (!StringUtils.isEmpty(code.getQtyTotal())) {
					qtyBasicText.setText(code.getQtyTotal());
				}
				
				if (!StringUtils.isEmpty(code.getWeightTotal())) {
					weightBasicText.setText(code.getWeightTotal());
				}
				
				if (!StringUtils.isEmpty(code.getQtyHc())) {
					qtyHcText.setText(code.getQtyHc());
				}
				
				if (!StringUtils.isEmpty(code.getRateHc())) {
					rateHcText.setText(code.getRateHc());
				}
				
				if (!StringUtils.isEmpty(code.getQty45())) {
					qty45Text.setText(code.getQty45());
				}
				
				if (!StringUtils.isEmpty(code.getRateOver45())) {
					rateOver45Text.setText(code.getRateOver45());
				}
				
				if (!StringUtils.isEmpty(code.getRateUnder45())) {
					rateUnder45Text.setText(code.getRateUnder45());
				}
			}
		}
		
		HashMap<String, Object> hMap = new HashMap<String, Object>();
		// The call's return value is not used here; the loop reads CodeDataHelper.opers and adds
		// those codes to the combo, in addition to the ones getComboInit added.
		CodeManagerServer.getInstance().SelectOperatorPortCodeList(hMap);
		for (int i = 0; i < CodeDataHelper.opers.size(); i++) {
			operatorCombo.add(((OperatorCodeListDomain) CodeDataHelper.opers.get(i)).getOprCd());
		}
		return container;
	}

	/**
	 * Create contents of the button bar
	 * @param parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is the default; Enter in the fields is handled by their key listeners
		// instead.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog
	 */
	protected Point getInitialSize() {
		// Fixed size chosen to fit the absolute control coordinates used in createDialogArea.
		return new Point(624, 258);
	}
	protected void configureShell(Shell newShell) {
		// The icon is set before the superclass configures the shell, and the title after it.
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.report","icons/16/BSA_Basic-Slot-Allocation_s.png"));
		super.configureShell(newShell);
		newShell.setText("Slot Allocation Input");
	}
	
	protected void buttonPressed(int buttonId) {
		// OK never reaches the superclass, so the dialog stays open unless closed explicitly
		// below.
		if (buttonId == IDialogConstants.OK_ID){
			inputData();
			// The record is saved once per direction when either the check box is ticked or ALL is
			// chosen. The same object is reused and its direction overwritten each time, so
			// afterwards it holds the last entry of bounds. For example, with bounds {"E","W"} it
			// is saved as E, then as W, and the schedule checks below compare "W".
			if(button.getSelection() || dirText.getSelectionIndex() == 0){
				for (int i = 0; i < bounds.length; i++) {
					code.setDirection(bounds[i]);
					helper.setBsaAllocation(code);
				}
			}else{
				code.setDirection(dirText.getText());
				helper.setBsaAllocation(code);
			}
			
			// Recalculation is offered only when lane, vessel and direction all equal the selected
			// schedule; confirming reloads the data through calulationBsa and refreshes the RDR
			// view.
			VslSchedule sked = SelectVvd.rdrSked;
			if(sked != null){
				if(code.getLane().equals(sked.getLane()) && code.getVessel().equals(sked.getVslCode()) && code.getDirection().equals(sked.getDirection())){
					boolean result = MessageDialog.openConfirm(null, "RDR BSA Caculation", "Do you want to re-calculate BSA into Manual data ?");
					if(result){
						calulationBsa();
						ReflectReportEvent.refrectRdr();
					}
				}
			}
			
			// The same check against SelectVvd.sked. Confirming runs the same calulationBsa, which
			// reads SelectVvd.rdrSked, then refreshes through refrectTdr.
			sked = SelectVvd.sked;
			if(sked != null){
				if(code.getLane().equals(sked.getLane()) && code.getVessel().equals(sked.getVslCode()) && code.getDirection().equals(sked.getDirection())){
					boolean result = MessageDialog.openConfirm(null, "TDR BSA Caculation", "Do you want to re-calculate BSA into Manual data ?");
					if(result){
						calulationBsa();
						ReflectReportEvent.refrectTdr();
					}
				}
			}
			
			// The dialog closes only in edit mode. After adding a new operator it stays open with
			// cleared fields for another entry. Resetting BsaViewer.bsa makes the next OK start in
			// add mode unless inputData finds a matching operator.
			clearText();
			if(BsaViewer.bsa != null){
				close();
			}
			BsaViewer.bsa = null;
			return;
		}
		// Cancel and any other button get the standard Dialog handling.
		super.buttonPressed(buttonId);
	}
	
	/**
	 * Reloads every RDR list in TrdrModels from the server for SelectVvd.rdrSked, so it needs that
	 * schedule to be non-null. The total comes from getBsaTotalManual, unlike inputData, which
	 * uses getBsaTotal; the port list is keyed by TrdrModels.rdrHead.
	 */
	private void calulationBsa(){
		VslSchedule sked = SelectVvd.rdrSked;
		TrdrModels.rdrBsa = (ArrayList<BsaAllocation>) helper.getBsaAllocation(sked.getLane(), sked.getVslCode(), sked.getDirection());
		TrdrModels.rdrBsaRelease = (ArrayList) helper.getBsaRelease(sked);
		TrdrModels.rdrBsaSwap = (ArrayList) helper.getBsaSwap(sked);
		TrdrModels.rdrBsaSwapTo = (ArrayList) helper.getBsaSwapTo(sked);
		TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotalManual();
		TrdrModels.rdrBsaPort = (ArrayList) helper.getRdrBsaPort2(TrdrModels.rdrHead);
	}

	private void inputData(){
		// "#.#" keeps at most one decimal: weight 2500 and quantity 200 give 12.5, shown as
		// "12.5", and 1000 / 3 is shown as "333.3".
		DecimalFormat df = new DecimalFormat("#.#");
		// The first model record whose operator equals the uppercased combo text switches the
		// dialog into edit mode, even when it was opened to add, by setting BsaViewer.bsa and
		// code.
		for (int i = 0; i < CodebyBsaController.getAllocationModel().getSize(); i++) {
			BsaAllocation bsa = (BsaAllocation) CodebyBsaController.getAllocationModel().getArrayList().get(i);
			if(operatorCombo.getText().toUpperCase().equals(bsa.getOperator())){
				BsaViewer.bsa = bsa;
				code = BsaViewer.bsa;
				break;
			}
		}
		// Edit branch: each empty field is stored as "0" so every numeric property holds text.
		if(BsaViewer.bsa != null){// 수정
			if(StringUtils.isEmpty(qtyBasicText.getText())){
				code.setQtyTotal("0");
			}else{
				code.setQtyTotal(qtyBasicText.getText());
			}
			
			if(StringUtils.isEmpty(weightBasicText.getText())){
				code.setWeightTotal("0");
			}else{
				code.setWeightTotal(weightBasicText.getText());
			}
			
			if(StringUtils.isEmpty(qtyHcText.getText())){
				code.setQtyHc("0");
			}else{
				code.setQtyHc(qtyHcText.getText());
			}
			
			if(StringUtils.isEmpty(rateHcText.getText())){
				code.setRateHc("0");
			}else{
				code.setRateHc(rateHcText.getText());
			}
			
			if(StringUtils.isEmpty(qty45Text.getText())){
				code.setQty45("0");
			}else{
				code.setQty45(qty45Text.getText());
			}
			
			if(StringUtils.isEmpty(rateOver45Text.getText())){
				code.setRateOver45("0");
			}else{
				code.setRateOver45(rateOver45Text.getText());
			}
			
			if(StringUtils.isEmpty(rateUnder45Text.getText())){
				code.setRateUnder45("0");
			}else{
				code.setRateUnder45(rateUnder45Text.getText());
			}
			
			if(combo.getSelectionIndex() == 1){
				code.setTotalRate("V");
			}else{
				code.setTotalRate("R");
			}
	
			// Adjust is "U" for an edited record and "N" for a new one. Because the quantity and
			// weight were just defaulted to "0", the emptiness check always passes. Float division
			// does not throw when the quantity is "0".
			code.setTeuPerWgt("0");
			code.setAdjust("U");
			if (!StringUtils.isEmpty(code.getQtyTotal()) && !StringUtils.isEmpty(code.getWeightTotal())) {
				code.setTeuPerWgt(df.format(Float.parseFloat(code.getWeightTotal()) / Float.parseFloat(code.getQtyTotal())));
			}
			
			// After the model update, the first RDR row with the same lane, vessel and operator is
			// replaced. The RDR total and view are refreshed only when such a row exists;
			// direction is not compared.
			CodebyBsaController.getAllocationModel().changeChild();
			ArrayList<BsaAllocation> list = TrdrModels.rdrBsa;
			for (int i = 0; i < list.size(); i++) {
				BsaAllocation bsa = list.get(i);
				if(bsa.getLane().equals(code.getLane()) && bsa.getVessel().equals(code.getVessel()) && bsa.getOperator().equals(code.getOperator())){
					// Replaces the first RDR row with the same lane, vessel and operator by the
					// edited record.
					list.set(i, code);
					TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotal();
					ReflectReportEvent.refrectRdr();
					break;
				}
			}
		}else{	//추가
			// Add branch: a fresh record takes lane and vessel from the viewer and the uppercased
			// operator. Its direction is left unset here and assigned by buttonPressed before
			// saving.
			code = new BsaAllocation();
			code.setLane(lane);
			code.setVessel(vsl);
			code.setOperator(operatorCombo.getText().toUpperCase());
			
			if (StringUtils.isEmpty(qtyBasicText.getText())) {
				code.setQtyTotal("0");
			}else{
				code.setQtyTotal(qtyBasicText.getText());
			}
			
			if (StringUtils.isEmpty(weightBasicText.getText())) {
				code.setWeightTotal("0");
			}else{
				code.setWeightTotal(weightBasicText.getText());
			}
			
			if (StringUtils.isEmpty(qtyHcText.getText())) {
				code.setQtyHc("0");
			}else{
				code.setQtyHc(qtyHcText.getText());
			}
			
			if (StringUtils.isEmpty(rateHcText.getText())) {
				code.setRateHc("0");
			}else{
				code.setRateHc(rateHcText.getText());
			}
			
			if (StringUtils.isEmpty(qty45Text.getText())) {
				code.setQty45("0");
			}else{
				code.setQty45(qty45Text.getText());
			}
			
			if (StringUtils.isEmpty(rateOver45Text.getText())) {
				code.setRateOver45("0");
			}else{
				code.setRateOver45(rateOver45Text.getText());
			}
			
			if (StringUtils.isEmpty(rateUnder45Text.getText())) {
				code.setRateUnder45("0");
			}else{
				code.setRateUnder45(rateUnder45Text.getText());
			}
			
			if(combo.getSelectionIndex() == 1){
				code.setTotalRate("V");
			}else{
				code.setTotalRate("R");
			}
	
			code.setTeuPerWgt("0");
			code.setAdjust("N");
			if (!StringUtils.isEmpty(code.getQtyTotal()) && !StringUtils.isEmpty(code.getWeightTotal())) {
				code.setTeuPerWgt(df.format(Float.parseFloat(code.getWeightTotal()) / Float.parseFloat(code.getQtyTotal())));
			}
			
			// The new record is shown in the allocation model only when its direction matches the
			// caller's dir or ALL applies. Otherwise buttonPressed still saves it, but it does not
			// appear in the model.
			if(dir.equals(dirText.getText()) || button.getSelection() || dirText.getSelectionIndex() == 0){
				CodebyBsaController.getAllocationModel().addChild(code);
			}
			// The new record is appended to the RDR list when the RDR schedule has a vessel and
			// its lane and vessel match; direction is not compared here, unlike in buttonPressed.
			VslSchedule sked = SelectVvd.rdrSked;
			if(sked != null){
				if(!StringUtils.isEmpty(sked.getVslCode())){
					if(sked.getLane().equals(code.getLane()) && sked.getVslCode().equals(code.getVessel())){
						TrdrModels.rdrBsa.add(code);
						TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotal();
						ReflectReportEvent.refrectRdr();
					}
				}
			}
		}
	}
	
	/**
	 * The order of the type entries matters: index 0 must be RATIO and index 1 VOID, because the
	 * type combo's listener and inputData both test the index.
	 */
	private void getComboInit(){
		HashMap<String, Object> hMap = new HashMap<String, Object>(); 
		ArrayList<OperatorCodeListDomain> al = CodeManagerServer.getInstance().SelectOperatorPortCodeList(hMap);
		for (int i = 0; i < al.size(); i++) {
			operatorCombo.add(al.get(i).getOprCd());
		}
		combo.add("RATIO BSA");
		combo.add("VOID BSA");
		combo.select(0);
	}
	
	/**
	 * Lane and vessel come from BsaViewer's static fields and are shown read-only; removeAll keeps
	 * the direction list from growing if this runs again.
	 */
	private void getInitData(){
		vsl = BsaViewer.vsl;
		lane = BsaViewer.lane;
		vslText.setText(vsl);
		laneText.setText(lane);
		dirText.removeAll();
		dirText.add("ALL");
		for (int i = 0; i < bounds.length; i++) {
			dirText.add(bounds[i]);
		}
		dirText.select(0);
	}
	
	/**
	 * Resets the operator, the type choice and all seven numeric fields; the direction combo and
	 * check box keep their current state.
	 */
	private void clearText(){
		operatorCombo.setText("");
		combo.select(0);
		rateUnder45Text.setText("");
		rateOver45Text.setText("");
		qty45Text.setText("");
		rateHcText.setText("");
		qtyHcText.setText("");
		weightBasicText.setText("");
		qtyBasicText.setText("");
	}

	/**
	 * Returns the first model record whose operator equals oper exactly, with no uppercasing, or
	 * null if none matches; the BsaAllocation created up front is never returned.
	 */
	private BsaAllocation getData(String oper){
		ArrayList al = CodebyBsaController.getAllocationModel().getArrayList();
		BsaAllocation bsa = new BsaAllocation();
		for (int i = 0; i < al.size(); i++) {
			bsa = (BsaAllocation) al.get(i);
			if(bsa.getOperator().equals(oper)){
				return bsa;
			}
		}
		return null;
	}
}
