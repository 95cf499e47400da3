/*
 * Shows a JFace dialog for adding or editing one terminal code record and sends the result to
 * CodeManagerServer. The portTml field drives the mode. If the constructor gets a record,
 * createDialogArea fills the form from it and locks the port and terminal code. If it gets null,
 * the form starts empty. When OK is confirmed, setPortTml builds a new record from the widgets.
 * That record is inserted in add mode, or deleted and then inserted in edit mode. getPortTml hands
 * the latest record back to the caller.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.code.domain.TmlCodeListDomain;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * 터미널 코드 등록/수정 화면
 */
public class TmlInfoInput extends Dialog {

	private Text				txtPort;
	private Text				txtTerminalCode;
	private Text				txtTerminalName;
	private Text				txtDepthCannel;
	private Text				txtDepthBerth;
	private Text				txtDraftNomal;
	private Text				txtDraftMax;
	private Text				txtDraftAir;
	private Text				txtBerthLength;
	private Text				txtTurningLength;

	private Combo				cboAlongside;
	private StyledText			styledText;

	private Font				font				= SWTResourceManager.getFont("Courier New", 10, SWT.NONE);

	/**
	 * These two arrays run in parallel: the display name at index i belongs to the code at the
	 * same index. Index 0 is the empty entry for no choice, so "PORT" at index 2 pairs with "P".
	 */
	private String[]			ALONGSIDE_NAME		= { "", "STARBOAD", "PORT", "BOTH" };
	private String[]			ALONGSIDE			= { "", "S", "P", "B" };

	/**
	 * Null means add mode and non-null means edit mode. A confirmed OK replaces it with the record
	 * that setPortTml builds.
	 */
	private TmlCodeListDomain	portTml;

	/**
	 * This is the parent for the confirmation messages in buttonPressed. It is taken from the
	 * active workbench window when the dialog object is built.
	 */
	private IWorkbenchWindow	window				= PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	/**
	 * Pass null as portTml to open an empty form for a new terminal, or an existing record to edit
	 * it.
	 */
	public TmlInfoInput(Shell parentShell, TmlCodeListDomain portTml) {
		super(parentShell);
		this.portTml = portTml;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The cast relies on the base dialog area using a GridLayout. Four columns give two label
		// and field pairs per row.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.numColumns = 4;
		Label lblPortCode = new Label(container, SWT.NONE);
		lblPortCode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblPortCode.setFont(font);
		lblPortCode.setText("Port Code");
		txtPort = new Text(container, SWT.BORDER);
		txtPort.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtPort.setFont(font);
		txtPort.setTextLimit(5);
		Label lblTerminalCode = new Label(container, SWT.NONE);
		lblTerminalCode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblTerminalCode.setText("Terminal Code");
		lblTerminalCode.setFont(font);
		txtTerminalCode = new Text(container, SWT.BORDER);
		txtTerminalCode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtTerminalCode.setFont(font);
		txtTerminalCode.setTextLimit(12);

		Label lblTerminalName = new Label(container, SWT.NONE);
		lblTerminalName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblTerminalName.setFont(font);
		lblTerminalName.setText("Terminal Name");
		txtTerminalName = new Text(container, SWT.BORDER);
		// This field spans three columns, so the terminal name fills the rest of its row.
		txtTerminalName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		txtTerminalName.setFont(font);
		txtTerminalName.setTextLimit(50);
		Label lblAlongside = new Label(container, SWT.NONE);
		lblAlongside.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblAlongside.setFont(font);
		lblAlongside.setText("Alongside");
		cboAlongside = new Combo(container, SWT.READ_ONLY);
		cboAlongside.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cboAlongside.setFont(font);
		// The items come straight from ALONGSIDE_NAME, so a combo index equals an array index.
		// READ_ONLY keeps the text to one of these names.
		cboAlongside.setItems(ALONGSIDE_NAME);

		// These two empty labels fill the last two cells after the alongside combo, so Depth
		// Cannel starts a new row.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		Label lblDepthCannel = new Label(container, SWT.NONE);
		lblDepthCannel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDepthCannel.setFont(font);
		lblDepthCannel.setText("Depth Cannel");
		txtDepthCannel = new Text(container, SWT.BORDER);
		// This filter cancels any key whose character is not a digit or '.', unless its keyCode is
		// backspace or delete. It also rejects a second decimal point: with "12.5" in the field,
		// typing "." is dropped, and so is "a".
		txtDepthCannel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!String.valueOf(e.character).matches("\\d") && e.keyCode != SWT.BS && e.keyCode != SWT.DEL && !(".".equals(String.valueOf(e.character)))) {
					e.doit = false;
				}
				if (".".equals(String.valueOf(e.character))) {
					if (txtDepthCannel.getText().indexOf(".") >= 0) {
						e.doit = false;
					}
				}
			}
		});
		txtDepthCannel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtDepthCannel.setFont(font);
		// The limit counts the decimal point too, so "123.4" is the longest value that fits.
		txtDepthCannel.setTextLimit(5);

		Label lblDepthBerth = new Label(container, SWT.NONE);
		lblDepthBerth.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDepthBerth.setFont(font);
		lblDepthBerth.setText("Depth Berth");
		txtDepthBerth = new Text(container, SWT.BORDER);
		// This is the same digit and single-point filter as on the channel depth, checked against
		// this field's own text.
		txtDepthBerth.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!String.valueOf(e.character).matches("\\d") && e.keyCode != SWT.BS && e.keyCode != SWT.DEL && !(".".equals(String.valueOf(e.character)))) {
					e.doit = false;
				}
				if (".".equals(String.valueOf(e.character))) {
					if (txtDepthBerth.getText().indexOf(".") >= 0) {
						e.doit = false;
					}
				}
			}
		});
		txtDepthBerth.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtDepthBerth.setFont(font);
		txtDepthBerth.setTextLimit(5);

		Label lblDraftNomal = new Label(container, SWT.NONE);
		lblDraftNomal.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDraftNomal.setFont(font);
		lblDraftNomal.setText("Draft Normal");
		txtDraftNomal = new Text(container, SWT.BORDER);
		txtDraftNomal.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!String.valueOf(e.character).matches("\\d") && e.keyCode != SWT.BS && e.keyCode != SWT.DEL && !(".".equals(String.valueOf(e.character)))) {
					e.doit = false;
				}
				if (".".equals(String.valueOf(e.character))) {
					if (txtDraftNomal.getText().indexOf(".") >= 0) {
						e.doit = false;
					}
				}
			}
		});
		txtDraftNomal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtDraftNomal.setFont(font);
		// Both draft fields allow six characters, for example "1234.5".
		txtDraftNomal.setTextLimit(6);

		Label lblDraftMax = new Label(container, SWT.NONE);
		lblDraftMax.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDraftMax.setFont(font);
		lblDraftMax.setText("Draft Max");
		txtDraftMax = new Text(container, SWT.BORDER);
		txtDraftMax.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!String.valueOf(e.character).matches("\\d") && e.keyCode != SWT.BS && e.keyCode != SWT.DEL && !(".".equals(String.valueOf(e.character)))) {
					e.doit = false;
				}
				if (".".equals(String.valueOf(e.character))) {
					if (txtDraftMax.getText().indexOf(".") >= 0) {
						e.doit = false;
					}
				}
			}
		});
		txtDraftMax.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtDraftMax.setFont(font);
		txtDraftMax.setTextLimit(6);

		Label lblDraftAir = new Label(container, SWT.NONE);
		lblDraftAir.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDraftAir.setFont(font);
		lblDraftAir.setText("Draft Air");
		txtDraftAir = new Text(container, SWT.BORDER);
		// This filter also checks against its own field, and the limit below allows only three
		// characters.
		txtDraftAir.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!String.valueOf(e.character).matches("\\d") && e.keyCode != SWT.BS && e.keyCode != SWT.DEL && !(".".equals(String.valueOf(e.character)))) {
					e.doit = false;
				}
				if (".".equals(String.valueOf(e.character))) {
					if (txtDraftAir.getText().indexOf(".") >= 0) {
						e.doit = false;
					}
				}
			}
		});
		txtDraftAir.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtDraftAir.setFont(font);
		txtDraftAir.setTextLimit(3);

		// These pad out the row after Draft Air, so Berth Length and Turning Length share the next
		// row.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		Label lblBerthLength = new Label(container, SWT.NONE);
		lblBerthLength.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblBerthLength.setFont(font);
		lblBerthLength.setText("Berth Length");
		txtBerthLength = new Text(container, SWT.BORDER);
		txtBerthLength.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!String.valueOf(e.character).matches("\\d") && e.keyCode != SWT.BS && e.keyCode != SWT.DEL && !(".".equals(String.valueOf(e.character)))) {
					e.doit = false;
				}
				if (".".equals(String.valueOf(e.character))) {
					if (txtBerthLength.getText().indexOf(".") >= 0) {
						e.doit = false;
					}
				}
			}
		});
		txtBerthLength.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtBerthLength.setFont(font);
		txtBerthLength.setTextLimit(5);

		Label lblTurningLength = new Label(container, SWT.NONE);
		lblTurningLength.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblTurningLength.setFont(font);
		lblTurningLength.setText("Turning Length");
		txtTurningLength = new Text(container, SWT.BORDER);
		// This is the same digit and single-point filter, reading txtTurningLength for the
		// existing-point check.
		txtTurningLength.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!String.valueOf(e.character).matches("\\d") && e.keyCode != SWT.BS && e.keyCode != SWT.DEL && !(".".equals(String.valueOf(e.character)))) {
					e.doit = false;
				}
				if (".".equals(String.valueOf(e.character))) {
					if (txtTurningLength.getText().indexOf(".") >= 0) {
						e.doit = false;
					}
				}
			}
		});
		txtTurningLength.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtTurningLength.setFont(font);
		txtTurningLength.setTextLimit(5);

		Label lblRemak = new Label(container, SWT.NONE);
		lblRemak.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		lblRemak.setFont(font);
		lblRemak.setText("Remark");

		styledText = new StyledText(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		// The remark box spans the three field columns and grabs spare space in both directions,
		// so it grows with the dialog.
		styledText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		styledText.setFont(font);
		styledText.setTextLimit(100);

		// The form is filled only in edit mode, and only here, after every widget it writes has
		// been created.
		if (portTml != null) {
			setTerminalData();
		}

		return container;
	}

	private void setTerminalData() {
		// Port and terminal code are set directly. Every other field is first passed through
		// NullChecker.fixNullString.
		txtPort.setText(portTml.getPortCd());
		txtTerminalCode.setText(portTml.getYardCd());

		txtTerminalName.setText(NullChecker.fixNullString(portTml.getOprNm()));
		txtDepthCannel.setText(NullChecker.fixNullString(portTml.getDepth_canel()));
		txtDepthBerth.setText(NullChecker.fixNullString(portTml.getDepth_berth()));
		txtDraftNomal.setText(NullChecker.fixNullString(portTml.getDraft_normal()));
		txtDraftMax.setText(NullChecker.fixNullString(portTml.getDraft_max()));
		txtDraftAir.setText(NullChecker.fixNullString(portTml.getDraft_air()));
		txtBerthLength.setText(NullChecker.fixNullString(portTml.getBerth_len()));
		txtTurningLength.setText(NullChecker.fixNullString(portTml.getTurn_bsn()));
		// The stored code is turned into a combo index, for example "B" gives 3, which selects
		// "BOTH". An unknown code gives -1, and SWT ignores an out-of-range select, so the combo
		// stays unselected.
		cboAlongside.select(seekAlongside(NullChecker.fixNullString(portTml.getAlongside())));
		styledText.setText(NullChecker.fixNullString(portTml.getRemark()));

		// The key fields are locked in edit mode, so the rebuilt record carries the same port and
		// terminal code as the loaded one.
		txtPort.setEditable(false);
		txtTerminalCode.setEditable(false);
	}

	/**
	 * This searches ALONGSIDE for an exact match and returns its index, or -1 if there is none.
	 */
	private int seekAlongside(String alongside) {
		for (int i = 0; i < ALONGSIDE.length; i++) {
			if (ALONGSIDE[i].equals(alongside)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * This is the reverse lookup over the display names, for example "STARBOAD" gives 1. A
	 * read-only combo with nothing selected reports empty text, which matches index 0.
	 */
	private int seekAlongsideName(String alongside) {
		for (int i = 0; i < ALONGSIDE_NAME.length; i++) {
			if (ALONGSIDE_NAME[i].equals(alongside)) {
				return i;
			}
		}
		return -1;
	}

	private void setPortTml() {
		// A new object is built each time, so the record passed to the constructor is not changed.
		// The widgets must already exist, which means createDialogArea has to run first.
		portTml = new TmlCodeListDomain();
		// Port and terminal codes are upper-cased, for example "krpus" becomes "KRPUS". The
		// numeric fields below are stored as the raw text that was typed.
		portTml.setPortCd(txtPort.getText().toUpperCase());
		portTml.setYardCd(txtTerminalCode.getText().toUpperCase());
		portTml.setOprNm(txtTerminalName.getText());
		portTml.setDepth_canel(txtDepthCannel.getText());
		portTml.setDepth_berth(txtDepthBerth.getText());
		portTml.setDraft_normal(txtDraftNomal.getText());
		portTml.setDraft_max(txtDraftMax.getText());
		portTml.setDraft_air(txtDraftAir.getText());
		portTml.setBerth_len(txtBerthLength.getText());
		portTml.setTurn_bsn(txtTurningLength.getText());
		// This turns the shown name back into its code through the shared index, for example
		// "BOTH" becomes 3 and then "B". No selection becomes the empty code.
		portTml.setAlongside(ALONGSIDE[seekAlongsideName(cboAlongside.getText())]);
		portTml.setRemark(styledText.getText());
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter in a single-line field triggers it.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// A new server helper is created on every press, including Cancel, where it is not used.
		CodeManagerServer manager = new CodeManagerServer();
		if (buttonId == IDialogConstants.OK_ID) {
			// The mode is read before setPortTml replaces the field, so a null here still means
			// the dialog was opened to add.
			if (portTml == null) {
				if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to add a Terminal code?", "CONFIRM")) {
					// The record is rebuilt only after the user confirms. If the user declines,
					// portTml keeps its old value.
					setPortTml();
					manager.insertTerminalCd(portTml);
				}
			} else {
				if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to update a Terminal code?", "CONFIRM")) {
					setPortTml();
					// An update is done as a delete followed by an insert of the rebuilt record,
					// and this order is required.
					manager.deleteTerminalCd(portTml);
					manager.insertTerminalCd(portTml);
				}
			}
		}
		// This runs whatever the confirmation answer was, so OK closes the dialog even when the
		// user declines.
		super.buttonPressed(buttonId);
	}

	/**
	 * This returns the record given to the constructor, or the one built on a confirmed OK.
	 */
	public TmlCodeListDomain getPortTml() {
		return portTml;
	}

	@Override
	protected Point getInitialSize() {
		// The initial size is fixed at 450 by 429 pixels, whatever the contents need.
		return new Point(450, 429);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Terminal Information");
	}

}
