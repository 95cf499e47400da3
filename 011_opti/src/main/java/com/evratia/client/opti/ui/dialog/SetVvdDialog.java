/*
 * Shows a small modal SWT dialog for editing a dash-separated VVD string of four parts: user,
 * vessel, port and dir. The constructor stores the incoming string, and open() builds the widgets,
 * fills them from that string and blocks until the shell is disposed. Each of the three combos
 * loads its item list only when it is first clicked or typed in while still empty, and keeps the
 * text already shown. Pressing OK joins the current user and the three combo texts into revvd and
 * then closes the shell, so callers read revvd after open() returns.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.util.PortComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * One instance serves one editing session; the vvd string must be set in the constructor before
 * open() is called.
 */
public class SetVvdDialog extends Dialog {
	private static Logger log      = Logger.getLogger(SetVvdDialog.class);
	protected Object result;
	protected Shell shell;
	private String vvd;
	/**
	 * Stays at its prior value, null unless setRevvd was called, if the shell is closed without
	 * pressing OK.
	 */
	public String revvd;
	private ComboViewer comboViewer_selectedVessel;
	private Combo combo_vessel;
	private ComboViewer comboViewer_selectedPort;
	private Combo combo_port;
	private Combo combo_dir;

	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public SetVvdDialog(Shell parent, int style, String vvd) {
		super(parent, style);
		setText("SWT Dialog");
		// setTextBox later splits this string, so it must not be null and must hold at least three
		// dashes.
		this.vvd = vvd ;
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// The shell exists only after createContents, so this call must come before the shell is
		// opened.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Runs the nested event loop; it ends when the OK handler or the window's close control
		// disposes the shell.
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
		shell.setSize(143, 143);
		Utils.centerDialogOnScreen(shell);
		shell.setText("Select VVD");
		shell.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(shell, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("Vessel");
		
		comboViewer_selectedVessel = new ComboViewer(composite, SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		combo_vessel = comboViewer_selectedVessel.getCombo();
		// The vessel list is fetched on the first mouse-down only, so the dialog opens without a
		// server call.
		combo_vessel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_vessel.getItemCount() == 0) {
					initialCombo(0);
				}
			}
		});
		combo_vessel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (combo_vessel.getItemCount() == 0) {
					initialCombo(0);
				}
				// Enter and keypad Enter leave the dropdown as it is; every other key opens it.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {}
				else {
					combo_vessel.setListVisible(true);
				}
			}
		});
		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// accept only single-byte characters
				String string = e.text;
				// getBytes uses the platform default charset, so the insertion passes only when
				// each character encodes to one byte; any multi-byte character rejects the whole
				// inserted text.
				if(string.getBytes().length==string.length())
					e.text = e.text.toString();
				else e.doit=false;
			}
		});
		// Vessel text is capped at 7 characters and port text at 5 characters.
		combo_vessel.setTextLimit(7);
		combo_vessel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("Port");
		
		comboViewer_selectedPort = new ComboViewer(composite, SWT.FLAT | SWT.BORDER);
		comboViewer_selectedPort.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedPort.setLabelProvider(new PortComboBoxLabelProvider());
		combo_port = comboViewer_selectedPort.getCombo();
		combo_port.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (combo_port.getItemCount() == 0) {
					initialCombo(1);
				}
				// Here only the main Enter key leaves the list alone; keypad Enter opens the
				// dropdown like any other key.
				if (e.keyCode == SWT.CR) {}
				else {
					combo_port.setListVisible(true);
				}
			}
		});
		combo_port.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_port.getItemCount() == 0) {
					initialCombo(1);
				}
			}
		});
		combo_port.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// accept only single-byte characters
				String string = e.text;
				if(string.getBytes().length==string.length())
					e.text = e.text.toString();
				else e.doit=false;
			}
		});
		combo_port.setTextLimit(5);
		combo_port.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("Dir");
		
		combo_dir = new Combo(composite, SWT.BORDER);
		combo_dir.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (combo_dir.getItemCount() == 0) {
					initialCombo(2);
				}
				
				// Escape and both Enter keys hide the dir dropdown, and any other key shows it.
				if (e.keyCode != SWT.ESC && e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {
					combo_dir.setListVisible(true);
				}
				else{
					combo_dir.setListVisible(false);
				}
				

				if (e.keyCode == SWT.CR) {}
				else {
					if (e.keyCode == SWT.Modify) {
						
					}
				}
			}
		});
		combo_dir.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// accept only single-byte characters, upper-cased
				String string = e.text;
				// Typed dir text is upper-cased as it is inserted, so "e" becomes "E".
				if(string.getBytes().length==string.length())
					e.text = e.text.toString().toUpperCase();
				else e.doit=false;
			}
		});
		combo_dir.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_dir.getItemCount() == 0) {
					initialCombo(2);
				}
			}
		});
		combo_dir.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Button btnNewButton = new Button(composite, SWT.NONE);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The text is read before close, because closing disposes the shell and its
				// combos, and getText on a disposed widget throws.
				revvd= saveVVD();
				shell.close();
			}
		});
		btnNewButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		btnNewButton.setText("OK");
		// Runs last, because it needs all three combos to exist.
		setTextBox();
		}
	
	public String saveVVD(){
		// With user "U1", vessel "V01", port "P01" and dir "E", this returns "U1-V01-P01-E", which
		// is the layout setTextBox expects.
		return Activator.getUSER()+"-"+combo_vessel.getText()+"-"+combo_port.getText()+"-"+combo_dir.getText();
	}
	
	/**
	 * Holds the value built by saveVVD when OK was pressed.
	 */
	public String getRevvd() {
		return revvd;
	}

	public void setRevvd(String revvd) {
		this.revvd = revvd;
	}

	private void setTextBox(){
		// The vvd must split on "-" into at least four parts laid out as saveVVD writes them: part
		// 0 is skipped, and parts 1 to 3 fill vessel, port and dir. Trailing empty parts are kept,
		// so "U-V-P-" (no dir) gives an empty dir.
		String[] buff = vvd.split("-", -1);
		// If there are fewer than four parts, indexing throws ArrayIndexOutOfBoundsException, and
		// that exception leaves open().
		combo_vessel.setText(buff[1]);
		combo_port.setText(buff[2]);
		combo_dir.setText(buff[3]);
	}
	
	/**
	 * Any exception is logged and the combo is left as it was, so the next click or key press on
	 * an empty combo tries the load again.
	 */
	private void initialCombo(int nNum){   //0 = vessel, 1=port, 2 = dir
		try{
			String savedText = "";
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			switch(nNum)
			{
			case 0:	// vessel
				savedText = combo_vessel.getText();
				// The locally cached list is used first, and the server is queried with an empty
				// filter map only when that list is null or empty.
				ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
				if (VesselModel == null || VesselModel.size() == 0){
					VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
				}
				comboViewer_selectedVessel.setInput(VesselModel);
				// Puts back the text that was shown before the items were loaded, so typing is not
				// lost when loading happens on the first key press.
				combo_vessel.setText(savedText);
				// Limits the dropdown to five rows; lists of five or fewer items keep the default
				// row count.
				if (combo_vessel.getItemCount() > 5){
					combo_vessel.setVisibleItemCount(5);
				}
				break;
			case 1:	// port
				savedText = combo_port.getText();
				ArrayList<PortCodeListDomain> PortModel = DataHelper.getAllPort();
				if (PortModel == null || PortModel.size() == 0){
					PortModel = CodeManagerServer.getInstance().SelectPortCodeList(map);
				}
				comboViewer_selectedPort.setInput(PortModel);
				combo_port.setText(savedText);
				if (combo_port.getItemCount() > 5){
					combo_port.setVisibleItemCount(5);
				}
				break;
			case 2:	// dir
				try {
					// The dir codes come from a common code query filtered by this class code and
					// by the current date.
					map.put("clssTpCd", "C-009");
					map.put("crntDt", new Date());
					
					ArrayList<CommonSystemCodeListDomain> model = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
					// If the query returns null, this throws, and the inner catch logs the error.
					Iterator<CommonSystemCodeListDomain> it = model.iterator();
					savedText = combo_dir.getText();
					// Clears any old items so codes are not added twice if this case runs again.
					combo_dir.removeAll();
					while (it.hasNext())
					{
						CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
						returnVo = it.next();
						
						combo_dir.add( returnVo.getClssCd() );
					}
					// Selecting index 0 puts the first code into the text; with codes ["E","W"]
					// and blank text the combo shows "E", while non-empty saved text replaces it
					// below.
					combo_dir.select(0);
					if (savedText.length() > 0) {
						combo_dir.setText(savedText);
					}
				} catch (Exception e) {
					log.error(e);
				}
				break;
			}
		}catch(Exception e){
			log.error(e);
		}
	}
}
