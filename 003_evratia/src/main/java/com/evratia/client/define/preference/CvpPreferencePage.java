/*
 * Preference page for choosing the server connection, where each server site is a .env file in the
 * configurator's directory holding a server URL and an active flag. createPageContents builds the
 * widgets and then calls initialization, which rebuilds the site list from that directory and ends
 * by calling performDefaults. performDefaults restores the URL, site selection, server type and
 * terminal code from the plugin preference store. performApply writes the current site's file as
 * active, stores the URL, server-type code and terminal code as preferences, and reruns
 * initialization, which marks the other .env files inactive. init must run before any save,
 * because it creates the configurator that writes the files.
 */
package com.evratia.client.define.preference;

import com.evratia.client.define.Activator;
import com.evratia.client.define.config.EnvIni;
import com.evratia.client.define.config.OpusConfigurator;
import com.evratia.client.define.util.JFileUtils;
import com.evratia.client.define.util.NullChecker;

import java.io.File;

import javax.swing.JFileChooser;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class CvpPreferencePage extends FieldLayoutPreferencePage implements IWorkbenchPreferencePage {
	/**
	 * Holds the keys profile.tos.url, profile.server.type and profile.terminal.code, which are
	 * read in performDefaults and initialization and written in performApply.
	 */
	private IPreferenceStore preference = Activator.getDefault().getPreferenceStore();
	
	/**
	 * Created in init. Both performApply and initialization call writeEnvFile on it, so both
	 * depend on init having run first.
	 */
	private OpusConfigurator opusConfig;

	/**
	 * The site being edited. Null means no stored URL matched a file, and performApply then
	 * creates a fresh EnvIni.
	 */
	private EnvIni envIni;

	private Combo cboSite;
	private Text txtUrl;

	private Label lblTmlCd;
	private Text txtTmlCd;

	private Button btnVer;
	private Button btnUsVersion;
	private Button btnMtos;

	@Override
	public Control createPageContents(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gl_container = new GridLayout();
		// Rows are label, field, button, button; the server-type group spans all four columns.
		gl_container.numColumns = 4;
		container.setLayout(gl_container);

		Label lblTosWas = new Label(container, SWT.NONE);
		lblTosWas.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblTosWas.setText("SERVER SITE");

		cboSite = new Combo(container, SWT.NONE);
		cboSite.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Loads the chosen file from the configurator directory and shows its URL. The
				// loaded object becomes the one the next save rewrites.
				envIni = OpusConfigurator.openEnvIni(OpusConfigurator.getDirPath() + "/" + cboSite.getText());
				txtUrl.setText(envIni.getWasUrl());
			}
		});
		cboSite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Button btnNew = new Button(container, SWT.NONE);
		btnNew.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Starts a blank site. The next save writes a new file named after whatever is
				// typed in the combo.
				envIni = new EnvIni();
				cboSite.setText("");
				txtUrl.setText("");
			}
		});
		btnNew.setText("NEW");
		btnNew.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Button btnDel = new Button(container, SWT.NONE);
		btnDel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Deletes the file named in the combo only if it exists as a regular file, then
				// rebuilds the list.
				File file = new File(OpusConfigurator.getDirPath() + "/" + cboSite.getText());
				if (file.exists() && file.isFile()) {
					file.delete();
				}

				initialization();
			}
		});
		btnDel.setText("DEL");
		btnDel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblUrl = new Label(container, SWT.NONE);
		lblUrl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblUrl.setText("URL");

		txtUrl = new Text(container, SWT.BORDER);
		txtUrl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Button btnSave = new Button(container, SWT.NONE);
		btnSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A blank site name is ignored, because performApply derives the file name from
				// the combo text.
				if (NullChecker.isNullOrEmpty(cboSite.getText())) return;
				performApply();
			}			
		});
		btnSave.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnSave.setText("SAVE");
		
		Button btnOpen = new Button(container, SWT.NONE);
		btnOpen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				JFileUtils jFileUtil = new JFileUtils(OpusConfigurator.getDirPath(), "env");
				// Create a file chooser
				JFileChooser fc = jFileUtil.createFileChooser();

				// Show it.
				int returnVal = fc.showOpenDialog(null);
				if (returnVal != JFileChooser.APPROVE_OPTION) {
					return;
				}

				// Process the results.
				File file = fc.getSelectedFile();

				// This local variable shadows the field, so the field keeps its earlier object.
				// performApply then fills that object, or a new one, from the widgets and writes
				// it into the configurator directory under the chosen name.
				EnvIni envIni = OpusConfigurator.openEnvIni(file.getPath());

				// A file that cannot be read or has no URL is dropped without any message.
				if (envIni == null || NullChecker.isNullOrEmpty(envIni.getWasUrl())) {
					return;
				}

				cboSite.setText(NullChecker.fixNullString(file.getName()));
				txtUrl.setText(envIni.getWasUrl());
				
				performApply();
			}
		});
		btnOpen.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnOpen.setText("OPEN");
		

		Group grpServerType = new Group(container, SWT.NONE);
		grpServerType.setLayout(new GridLayout(3, false));
		grpServerType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		grpServerType.setText("Server Type");


		btnVer = new Button(grpServerType, SWT.RADIO);
		btnVer.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT sends a selection event to the radio being deselected as well as to the one
				// being selected, so each handler saves only when its own button is now selected.
				if (btnVer.getSelection()) {
					txtTmlCd.setVisible(false);
					performApply();
				}

			}			
		});
		btnVer.setText("ver 2.5 ~");

		btnUsVersion = new Button(grpServerType, SWT.RADIO);
		btnUsVersion.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// US Version and M-TOS show the terminal code field, while ver 2.5 hides it.
				if (btnUsVersion.getSelection()) {
					txtTmlCd.setVisible(true);
					performApply();
				}
			}			
		});
		btnUsVersion.setText("US Version");

		btnMtos = new Button(grpServerType, SWT.RADIO);
		btnMtos.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnMtos.getSelection()) {
					txtTmlCd.setVisible(true);
					performApply();
				}
			}			
		});
		btnMtos.setText("M-TOS");

		lblTmlCd = new Label(container, SWT.NONE);
		lblTmlCd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblTmlCd.setText("Terminal Code");
		// Hidden at first; initialization sets its visibility from the stored server type.
		lblTmlCd.setVisible(false);
		
		txtTmlCd = new Text(container, SWT.BORDER);
		GridData gd_servlet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_servlet.widthHint = 200;
		txtTmlCd.setLayoutData(gd_servlet);
		
		// Two empty labels fill the rest of the terminal-code row so the four-column grid stays
		// aligned.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		
		txtTmlCd.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Saves on focus loss only when a code was entered. Clearing the field does not
				// save at once.
				if (NullChecker.isNullOrEmpty(txtTmlCd.getText())) return;
				performApply();
			}
		});
		
		txtTmlCd.setVisible(false);

		// Runs after every widget exists, because it sets the combo, the radios and the
		// terminal-code controls.
		initialization();

		return container;
	}

	@Override
	protected void performDefaults() {
		String tosUrl = Activator.getDefault().getPreferenceStore().getString("profile.tos.url");

		if (tosUrl.length() < 8 || (tosUrl.startsWith("http://") == false && tosUrl.startsWith("https://") == false)) {
			tosUrl = "http://" + tosUrl;
		}
		txtUrl.setText(tosUrl);

		// Loads each listed file and selects the first whose URL equals the text field. The early
		// return skips the server-type restore below, leaving the state initialization already
		// set, and leaves envIni pointing at the matched file so the next save rewrites it.
		for (int i = 0; i < cboSite.getItemCount(); i++) {
			envIni = OpusConfigurator.openEnvIni(OpusConfigurator.getDirPath() + "/" + cboSite.getItem(i));

			if (envIni != null && envIni.getWasUrl().equals(txtUrl.getText())) {
				cboSite.select(i);
				return;
			}
		}

		// With no match, clearing envIni makes the next save create a new EnvIni.
		cboSite.setText("");
		envIni = null;
		
		// U maps to US Version, M to M-TOS, and anything else to ver 2.5, the same mapping as in
		// initialization.
		String serverType = Activator.getDefault().getPreferenceStore().getString("profile.server.type");
		if ("U".equals(serverType)) {
			lblTmlCd.setVisible(true);
			txtTmlCd.setVisible(true);
			btnUsVersion.setSelection(true);
		} else if ("M".equals(serverType)) {
			lblTmlCd.setVisible(true);
			txtTmlCd.setVisible(true);
			btnMtos.setSelection(true);
		} else {
			lblTmlCd.setVisible(false);
			txtTmlCd.setVisible(false);
			btnVer.setSelection(true);
		}
		
		this.txtTmlCd.setText(this.preference.getString("profile.terminal.code"));
	}

	@Override
	public void performApply() {

		super.performApply();

		if (envIni == null) {
			envIni = new EnvIni();
		}
		// Example: the combo text "site1.env" gives environment "site1" and file path
		// dir/site1.env. This is why OPEN copies a file from elsewhere into the configurator
		// directory.
		envIni.setEnvironment(cboSite.getText().replaceAll(".env", ""));
		envIni.setWasUrl(txtUrl.getText().trim());
		// Marking this site "Y" works together with initialization, which then rewrites every
		// other "Y" file as "N" because envIni is no longer null.
		envIni.setActive("Y");
		envIni.setFilePath(OpusConfigurator.getDirPath() + "/" + envIni.getEnvironment() + ".env");

		opusConfig.writeEnvFile(envIni);

		// The trimmed URL is what performDefaults later compares against each file to find the
		// selected site again.
		preference.setValue("profile.tos.url", envIni.getWasUrl());
		
		// Each radio is stored as a one-letter code; H is written whenever neither the US nor the
		// M-TOS button is selected.
		if (btnUsVersion.getSelection()) {
			preference.setValue("profile.server.type", "U");
		} else if (btnMtos.getSelection()) {
			preference.setValue("profile.server.type", "M");
		} else {
			preference.setValue("profile.server.type", "H");
		}
		
		preference.setValue("profile.terminal.code", txtTmlCd.getText());

		// Rebuilds the list and, through performDefaults, reselects the site just saved.
		initialization();
	}

	private void initialization() {
		cboSite.setText("");
		txtUrl.setText("");

		// Clears the items so files deleted since the last refresh drop out of the list.
		cboSite.removeAll();

		File dir = new File(OpusConfigurator.getDirPath());
		// Creates the directory if it is missing, so that list() has a directory to read.
		if (!dir.exists()) {

			dir.mkdirs();
		}
		String fileList[] = dir.list();
		for (String fileName : fileList) {

			// The .env check ignores case. Every directory entry without that ending is deleted by
			// the else branch.
			if (fileName.toLowerCase().endsWith(".env")) {

				cboSite.add(fileName);

				// deactivate every other environment file
				if (envIni != null && fileName.equals(envIni.getEnvironment() + ".env") == false) {
					// Only files other than the current site that are still active are rewritten,
					// so inactive files stay untouched. When envIni is null, nothing is
					// deactivated.
					EnvIni fileEnv = OpusConfigurator.openEnvIni(OpusConfigurator.getDirPath() + "/" + fileName);

					if (fileEnv != null && "Y".equals(fileEnv.getActive())) {
						fileEnv.setActive("N");
						opusConfig.writeEnvFile(fileEnv);
					}
				}
			} else {
				File delFile = new File(OpusConfigurator.getDirPath() + "/" + fileName);
				delFile.delete();
			}
		}
		
		// Restores the radios and terminal-code visibility from the stored code, before
		// performDefaults may return early.
		String serverType = Activator.getDefault().getPreferenceStore().getString("profile.server.type");
		if ("U".equals(serverType)) {
			lblTmlCd.setVisible(true);
			txtTmlCd.setVisible(true);
			btnUsVersion.setSelection(true);
		} else if ("M".equals(serverType)) {
			lblTmlCd.setVisible(true);
			txtTmlCd.setVisible(true);
			btnMtos.setSelection(true);
		} else {
			lblTmlCd.setVisible(false);
			txtTmlCd.setVisible(false);
			btnVer.setSelection(true);
		}
		
		this.txtTmlCd.setText(this.preference.getString("profile.terminal.code"));

		// Runs last, so the URL and combo text cleared at the start are refilled from the
		// preferences after the list is rebuilt.
		performDefaults();
	}

	@Override
	public void init(IWorkbench workbench) {
		// Creates the configurator that performApply and initialization need for writing .env
		// files.
		opusConfig = new OpusConfigurator();
	}
}
