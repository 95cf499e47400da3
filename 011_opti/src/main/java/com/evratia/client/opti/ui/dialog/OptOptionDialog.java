/*
 * Modal SWT dialog that creates or edits one optimization option code record and passes it to
 * ModelManagerServer. The flag fixes the mode: 0 means insert, any other value means edit, and
 * edit mode reads every prefilled value from optionCodeListDomain. open() calls createContents(),
 * which builds the widgets and ends with generateInputType() to set the first prefill and
 * enablement. After that, each value-type change runs generateInputType() in insert mode or
 * changeInputType() in edit mode. OK runs insertCodeData(), which gathers the fields into a map,
 * rejects duplicate codes on insert, and closes the shell only when the server call returns.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.Activator;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.opti.domain.OptionCodeListDomain;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class OptOptionDialog extends Dialog {

	/**
	 * Written to only by the catch block of insertCodeData.
	 */
	private static Logger		 log              = Logger.getLogger(OptOptionDialog.class);	
	
	protected Object result;
	protected Shell shell;
	
	private Text text_Code;
	private Text text_Name;
	private Text text_Column;
	private Text text_Range_From;
	private Text text_Range_To;
	private Text text_Default;
	private Composite composite_InputTp;
	/**
	 * combo_valTp decides which inputs are enabled; combo_flag supplies the Y/N default and is
	 * enabled only for BOOLEAN.
	 */
	private Combo  combo_valTp, combo_flag;
	private Text text_Group;
	
	/**
	 * Shown in the disabled group field, compared with "Factor" to decide whether the range fields
	 * open, and its first character is stored as the group.
	 */
	private String optGrp = "";
	/**
	 * Zero selects insert mode; any other value selects edit mode.
	 */
	private int flag = 0;
	/**
	 * Source of all prefilled values in edit mode; only the five-argument constructor sets it, so
	 * the other constructors leave it null.
	 */
	private OptionCodeListDomain optionCodeListDomain = null;
	/**
	 * Taken from the workbench when the dialog is constructed and used as the parent of every
	 * message box this dialog opens.
	 */
	private IWorkbenchWindow	window			 = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 * @param optGrp
	 */
	public OptOptionDialog(Shell parent, int style, String optGrp) {
		super(parent, style);
		
		this.optGrp = optGrp;
		
		setText("Optimization Option Dialog");
	}
	
	/**
	 * A nonzero flag here still leaves optionCodeListDomain null, while edit mode reads from it in
	 * generateInputType; editing needs the five-argument form.
	 */
	public OptOptionDialog(Shell parent, int style, String optGrp, int flag) {
		super(parent, style);
		
		this.optGrp = optGrp;
		this.flag = flag;
		
		setText("Optimization Option Dialog");
	}
	
	/**
	 * Edit-mode constructor: the record fills the fields and the code field is locked.
	 */
	public OptOptionDialog(Shell parent, int style, String optGrp, int flag, OptionCodeListDomain optionCodeListDomain) {
		super(parent, style);
		
		this.optGrp = optGrp;
		this.flag = flag;
		this.optionCodeListDomain = optionCodeListDomain;
		
		setText("Optimization Option Dialog");
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		createContents();
		// sized to its contents: the fixed 325x365 cut off the range fields and the OK button where fonts are larger
		shell.pack();
		Utils.centerDialogOnScreen(shell);

		shell.open();
		shell.layout();

		// Nested event loop: open() does not return until the shell is disposed, by a successful
		// OK, by Cancel or by closing the window.
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {				
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		// This size and the centering after it apply only until open() packs the shell and centers
		// it again.
		shell.setSize(325, 365);
		Utils.centerDialogOnScreen(shell);
		shell.setText("Optimization Option Code");
		shell.setLayout(new GridLayout(2, false));
		
		// Two-column grid of bold label and input pairs, spanning both columns of the shell grid.
		Composite composite = new Composite(shell, SWT.NONE);
		composite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		composite.setLayout(new GridLayout(2, false));
		
		Label lblOptionGropu = new Label(composite, SWT.NONE);
		lblOptionGropu.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblOptionGropu.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblOptionGropu.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblOptionGropu.setText("Option Group");
		
		text_Group = new Text(composite, SWT.BORDER);
		text_Group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_Group.setEnabled(false);
		// The group is read back from this field, not from optGrp, when the map is built.
		text_Group.setText(this.optGrp);
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblNewLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("Option Code");
		
		text_Code = new Text(composite, SWT.BORDER);
		GridData gd_text_Code = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_Code.widthHint = 220;
		text_Code.setLayoutData(gd_text_Code);
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblNewLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("Option Name");
		
		text_Name = new Text(composite, SWT.BORDER);
		text_Name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblDescription = new Label(composite, SWT.NONE);
		lblDescription.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDescription.setText("Description");
		lblDescription.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblDescription.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		text_Desc = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_text_Desc = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_Desc.heightHint = 48;
		text_Desc.setLayoutData(gd_text_Desc);
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblNewLabel_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("OPT_Cloumn");
		
		text_Column = new Text(composite, SWT.BORDER);
		text_Column.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblNewLabel_3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("Value Type");
		
		// READ_ONLY keeps the text one of the five items; starting on BOOLEAN means the first
		// generateInputType in insert mode disables the text default and range fields.
		combo_valTp = new Combo(composite, SWT.READ_ONLY);
		combo_valTp.setItems(new String[] {"BOOLEAN", "TEXT", "INTEGER", "RATE", "FLOAT"});
		combo_valTp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_valTp.select(0);
		// Enter runs the same mode-dependent handler as a selection change, reapplying prefill and
		// enablement without changing the choice.
		combo_valTp.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == SWT.CR){
					if(flag == 0)
						generateInputType();
					else
						changeInputType();
				}			
			}
		});
		
		combo_valTp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(flag == 0)
					generateInputType();
				else
					changeInputType();
			}
		});
		
		// Four-column grid: caption row, default row, range caption spanning all columns, then the
		// From/To row.
		composite_InputTp = new Composite(shell, SWT.NONE);
		composite_InputTp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		composite_InputTp.setLayout(new GridLayout(4, false));
		composite_InputTp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		// Empty labels fill columns one and three so the captions sit over the default text field
		// and the Y/N combo.
		Label label = new Label(composite_InputTp, SWT.NONE);
		
		Label lblNewLabel_4 = new Label(composite_InputTp, SWT.NONE);
		lblNewLabel_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_4.setForeground(ResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_4.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("TEXT,INTEGER,RATE");
		
		Label label_1 = new Label(composite_InputTp, SWT.NONE);
		
		Label lblNewLabel_5 = new Label(composite_InputTp, SWT.NONE);
		lblNewLabel_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_5.setForeground(ResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_5.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("BOOLEAN");
		
		Label lblDefaultValue = new Label(composite_InputTp, SWT.NONE);
		lblDefaultValue.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblDefaultValue.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblDefaultValue.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		// GridLayout sets each child's bounds on every layout pass, so these setSize calls do not
		// decide final sizes; the width hints do.
		lblDefaultValue.setSize(39, 15);
		lblDefaultValue.setText("Default Value");
		
		text_Default = new Text(composite_InputTp, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_Default = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_Default.widthHint = 106;
		text_Default.setLayoutData(gd_text_Default);
		text_Default.setSize(225, 21);
		
		new Label(composite_InputTp, SWT.NONE);
		
		combo_flag = new Combo(composite_InputTp, SWT.READ_ONLY);
		combo_flag.setItems(new String[] {"Y", "N"});
		combo_flag.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_flag.select(0);
		
		Label lblNewLabel_6 = new Label(composite_InputTp, SWT.CENTER);
		lblNewLabel_6.setForeground(ResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Spans all four columns so the range caption takes a row of its own.
		lblNewLabel_6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_6.setText("Range (Option Group Factor Use Only)");
		
		Label lblRange = new Label(composite_InputTp, SWT.NONE);
		lblRange.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblRange.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblRange.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblRange.setSize(66, 15);
		lblRange.setText("From");
		
		text_Range_From = new Text(composite_InputTp, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_Range_From = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_Range_From.widthHint = 87;
		text_Range_From.setLayoutData(gd_text_Range_From);
		text_Range_From.setSize(225, 21);
		
		Label lblTo = new Label(composite_InputTp, SWT.NONE);
		lblTo.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblTo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblTo.setAlignment(SWT.RIGHT);
		GridData gd_lblTo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTo.widthHint = 24;
		lblTo.setLayoutData(gd_lblTo);
		lblTo.setSize(51, 15);
		lblTo.setText("To");
		
		text_Range_To = new Text(composite_InputTp, SWT.BORDER | SWT.RIGHT);
		text_Range_To.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_Range_To.setSize(225, 21);
		
		Button bBtn_OK = new Button(shell, SWT.NONE);
		bBtn_OK.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Saves the record; the dialog stays open on a duplicate code or an error.
				insertCodeData();
			}
		});
		GridData gd_btn_OK = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_OK.widthHint = 150;
		bBtn_OK.setLayoutData(gd_btn_OK);
		bBtn_OK.setText("OK");
		
		Button btn_Cancel = new Button(shell, SWT.NONE);
		btn_Cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Closes without saving; nothing is sent to the server.
				shell.close();
			}
		});
		GridData gd_btn_Cancel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_Cancel.widthHint = 150;
		btn_Cancel.setLayoutData(gd_btn_Cancel);
		btn_Cancel.setText("Cancel");

		// Must run after every widget exists, because it reads and sets the combos and text
		// fields; in edit mode it also copies the record into them.
		generateInputType();
						
	}
	
	/**
	 * Builds the key/value map from the widgets, then inserts it after a duplicate check (flag 0)
	 * or updates it (otherwise); the shell closes only when that call returns normally.
	 */
	protected void insertCodeData() {
		try{
			HashMap<String, Object> map = new HashMap<String, Object>();
	
			String valDefault = "";
			
			// BOOLEAN takes its default from the Y/N combo; every other type uses the free-text
			// default.
			if("BOOLEAN".equals(combo_valTp.getText())){
				valDefault = combo_flag.getText();
			}else{
				valDefault = text_Default.getText();
			}
			
			map.put("optCd", text_Code.getText());
			map.put("optNm", text_Name.getText());
			map.put("optDesc", text_Desc.getText());
			// Only the first character is sent, for example "Factor" gives "F"; an empty group
			// text throws here and is handled by the catch below.
			map.put("optGrp", text_Group.getText().substring(0,1));
			map.put("optCol", text_Column.getText());
			map.put("optDefault", valDefault);
			map.put("optTp", combo_valTp.getText());
			// Range fields are read even when disabled; after a switch to BOOLEAN they have been
			// cleared and send empty strings.
			map.put("optRanFm", text_Range_From.getText());
			map.put("optRanTo", text_Range_To.getText());
			// The same user key is sent for insert and update.
			map.put("creUser", Activator.getUSER());
			
			if(this.flag == 0){
				// A count above zero means the code is already stored; the dialog stays open so
				// the code can be changed.
				if(this.checkExistCode() > 0){
					MessageHandler.openMessage(window, "Code", "Duplicate Option Code", "ERROR");
					return;
				}
				ModelManagerServer.getInstance().insertOptionCode(map);
			}else{
				ModelManagerServer.getInstance().updateOptionCode(map);
			}
			
			// Reached only after the server call returns without throwing.
			this.shell.close();
			
		} catch (Exception e) {
			// Any exception, including ones from the server calls, is logged and shown, and the
			// dialog stays open for another try.
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString()	+ "]", "ERROR");
			return;
		}
	}

	/**
	 * Asks the server how many records carry the typed code; insertCodeData treats any positive
	 * count as a duplicate.
	 */
	private int checkExistCode() {		int ckNum = ModelManagerServer.getInstance().selectOptionCodeCheck(text_Code.getText());		return ckNum;}
	private Boolean validateCheck(){		return null;}
	/**
	 * Edit-mode handler for a value-type change: BOOLEAN selects the record's default in the Y/N
	 * combo and clears and disables the text inputs; any other type restores the record's default
	 * and range into the text fields, enables the default, and enables the range only for group
	 * "Factor" with INTEGER, RATE or FLOAT. Range values are restored even while their fields stay
	 * disabled, so they are still sent on save.
	 */
	private void changeInputType() {		if("BOOLEAN".equals(combo_valTp.getText())){			combo_flag.setText(this.optionCodeListDomain.getOptDefault());			text_Default.setText("");			text_Range_From.setText("");			text_Range_To.setText("");						text_Default.setEnabled(false);			text_Range_From.setEnabled(false);			text_Range_To.setEnabled(false);			combo_flag.setEnabled(true);					}else{			text_Default.setText(this.optionCodeListDomain.getOptDefault());			text_Range_From.setText(this.optionCodeListDomain.getOptRanFm());			text_Range_To.setText(this.optionCodeListDomain.getOptRanTo());			combo_flag.setEnabled(false);			text_Range_From.setEnabled(false);			text_Range_To.setEnabled(false);			text_Default.setEnabled(true);						if("Factor".equals(this.optGrp)){				if("INTEGER".equals(combo_valTp.getText()) ||"RATE".equals(combo_valTp.getText())||"FLOAT".equals(combo_valTp.getText())){					text_Range_From.setEnabled(true);					text_Range_To.setEnabled(true);				}			}		}	}

	/**
	 * Sets which inputs are enabled for the current value type and, in edit mode, first copies the
	 * record into the fields.
	 */
	private void generateInputType() {

		// Insert mode: nothing is prefilled; BOOLEAN clears and disables the text inputs, other
		// types enable the free-text default.
		if(this.flag == 0){
			if("BOOLEAN".equals(combo_valTp.getText())){
				text_Default.setText("");
				text_Range_From.setText("");
				text_Range_To.setText("");
				
				text_Default.setEnabled(false);
				text_Range_From.setEnabled(false);
				text_Range_To.setEnabled(false);
				combo_flag.setEnabled(true);
				
			}else{
				combo_flag.setEnabled(false);
				text_Range_From.setEnabled(false);
				text_Range_To.setEnabled(false);
				text_Default.setEnabled(true);
				
				// Ranges open only when the group string is exactly "Factor" and the type is
				// numeric; TEXT never gets a range.
				if("Factor".equals(this.optGrp)){
					if("INTEGER".equals(combo_valTp.getText()) ||"RATE".equals(combo_valTp.getText())||"FLOAT".equals(combo_valTp.getText())){
						
						text_Range_From.setEnabled(true);
						text_Range_To.setEnabled(true);
					}
				}				
			}
		}else{
			
			// The code cannot be changed in edit mode, so the update map carries the code as
			// loaded.
			text_Code.setEnabled(false);
			
			text_Code.setText(this.optionCodeListDomain.getOptCd());
			text_Name.setText(this.optionCodeListDomain.getOptNm());
			text_Desc.setText(this.optionCodeListDomain.getOptDesc());
			text_Column.setText(this.optionCodeListDomain.getOptCol());
			// On a READ_ONLY combo, setText takes effect only when the string matches one of the
			// items, so an unknown stored type leaves the current selection.
			combo_valTp.setText(this.optionCodeListDomain.getOptTp());
			
			if("BOOLEAN".equals(combo_valTp.getText())){
				combo_flag.setText(this.optionCodeListDomain.getOptDefault());
				text_Default.setText("");
				text_Range_From.setText("");
				text_Range_To.setText("");
				
				text_Default.setEnabled(false);
				text_Range_From.setEnabled(false);
				text_Range_To.setEnabled(false);
				combo_flag.setEnabled(true);
				
			}else{
				text_Default.setText(this.optionCodeListDomain.getOptDefault());
				combo_flag.setEnabled(false);
				text_Range_From.setEnabled(false);
				text_Range_To.setEnabled(false);
				text_Default.setEnabled(true);
				
				if("Factor".equals(this.optGrp)){
					if("INTEGER".equals(combo_valTp.getText()) ||"RATE".equals(combo_valTp.getText())||"FLOAT".equals(combo_valTp.getText())){
						
						// In edit mode the stored range is filled in only in the Factor numeric
						// case; otherwise the range fields keep their current text.
						text_Range_From.setText(this.optionCodeListDomain.getOptRanFm());
						text_Range_To.setText(this.optionCodeListDomain.getOptRanTo());
						
						text_Range_From.setEnabled(true);
						text_Range_To.setEnabled(true);
					}
				}				
			}
		}
	}
	/**
	 * Declared after the methods; field order does not matter to Java, and createContents assigns
	 * it like the other inputs.
	 */
	private Text text_Desc;

	

	
}
