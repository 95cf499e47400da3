/*
 * Edits the profile directory and, outside a database environment, the terminal URL, server type,
 * terminal code, two FTP sites and the vessel profile update settings. Each field editor is bound
 * to the plugin's preference store. The env-file button reads a user-chosen env file and copies
 * its URL into the store. It then writes that env as the active file in the configurator directory
 * and tidies the directory through initialization. performApply stores the editor values first and
 * then writes a "tos-cvp" env file carrying the stored URL. Both paths end with a restart notice.
 */
package com.evratia.client.define.preference;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.config.EnvIni;
import com.evratia.client.define.config.OpusConfigurator;
import com.evratia.client.define.util.NullChecker;

import java.io.File;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ProfilePathPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	
	/**
	 * Writes env files for the button handler and for initialization; performApply uses its own
	 * instance instead.
	 */
	private OpusConfigurator configurator = new OpusConfigurator(); 	
	/**
	 * Kept as a field so the button handler can reload it after changing the store behind its
	 * back; it is only set when the page is not in a database environment.
	 */
	private StringFieldEditor urlEditor;
	/**
	 * Null until the first performApply, then reused by later applies. The button handler declares
	 * its own local of the same name, so that path leaves this field untouched.
	 */
	private EnvIni envIni;
	
	/**
	 * Create the preference page.
	 */
	public ProfilePathPreferencePage() {
		// With FLAT the page does not adjust the parent's grid to the editors, which is why the
		// layout is set by hand below.
		super(FLAT);
		// The store must be set before createFieldEditors runs, because every editor loads from
		// and stores to it.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setTitle("Profile Path");
	}

	/**
	 * Create contents of the preference page.
	 */
	@Override
	protected void createFieldEditors() {
		
		Composite fieldEditorParent = this.getFieldEditorParent();
		GridLayout gl_container = new GridLayout();
		// Two columns put each label beside its control. The empty label further down takes the
		// first column, so the button lands under the URL text.
		gl_container.numColumns = 2;
		fieldEditorParent.setLayout(gl_container);		

		DirectoryFieldEditor path = new DirectoryFieldEditor(ProfilePrefConst.PROFILE_CVP_PATH, "Profile Directory", fieldEditorParent);
		addField(path);
		
		// In a database environment only the directory editor is shown.
		if(!DataManager.isDbEnv()) {
			// Width -1 is StringFieldEditor.UNLIMITED and strategy 0 is VALIDATE_ON_KEY_STROKE;
			// the later string editors use the same pair.
			urlEditor = new StringFieldEditor(ProfilePrefConst.PROFILE_TOS_URL, "OPUS Terminal URL", -1, 0, this.getFieldEditorParent());
			addField(urlEditor);
			
			Label lblTosWas = new Label(fieldEditorParent, SWT.NONE);
			lblTosWas.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
			Button btnOpen = new Button(fieldEditorParent, SWT.NONE);
			btnOpen.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					FileDialog dialog = new FileDialog(fieldEditorParent.getShell(), SWT.OPEN);
					dialog.setFilterPath(OpusConfigurator.getDirPath());
					String filePath = dialog.open();
					// dialog.open() returns null when the user cancels, which ends the handler
					// here.
					if(NullChecker.isNullOrEmpty(filePath)) {
						return;
					}
					EnvIni envIni = OpusConfigurator.openEnvIni(filePath);
					// A file without a URL does nothing and shows no message.
					if(envIni != null && !NullChecker.isNullOrEmpty(envIni.getWasUrl())) {
						Activator.getDefault().getPreferenceStore().setValue(ProfilePrefConst.PROFILE_TOS_URL, envIni.getWasUrl());
						// Writing the store directly leaves the text box showing the old URL.
						// load() refreshes it, so a later OK or Apply does not store the old value
						// back.
						urlEditor.load();
						envIni.setActive("Y");
						// The path is rebuilt inside the configurator directory wherever the
						// chosen file lived; environment "site-a" becomes "<dir>/site-a.env".
						envIni.setFilePath(OpusConfigurator.getDirPath() + "/" + envIni.getEnvironment() + ".env");
						configurator.writeEnvFile(envIni);
						
						// This runs after the write, so the new file already exists and is skipped
						// by name while the other active files are switched off.
						initialization(envIni);
						MessageDialog.openInformation(null, "TOS URL", "The re-start is required to apply the changes.");
					}
				}
			});
			btnOpen.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btnOpen.setText("Open the Env File. (OPUS Terminal)");
			
			// Stores "H", "U" or "M", laid out in three columns.
			addField(new RadioGroupFieldEditor(ProfilePrefConst.PROFILE_SERVER_TYPE, "** Server Type **", 3
					, new String[][]{{"ver 2.5 ~", "H"},{"US Version", "U"},{"M-TOS", "M"}}, this.getFieldEditorParent(), false));
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_TERMINAL_CODE, "TERMINAL CODE ", -1, 0, this.getFieldEditorParent()));
			
			addField(new RadioGroupFieldEditor(ProfilePrefConst.PROFILE_FTP_PROTOCAL, "** FTP Protocal **", 2
					, new String[][]{{"FTP", "F"},{"SFTP", "S"}}, this.getFieldEditorParent(), false));
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_FTP_URL, "(SITE-1) FTP URL", -1, 0, this.getFieldEditorParent()));
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_FTP_PATH, "         FTP Profile Path", -1, 0, this.getFieldEditorParent()));
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_FTP_ID, "         FTP ID", -1, 0, this.getFieldEditorParent()));		
			addField(new PasswordFieldEditor(ProfilePrefConst.PROFILE_FTP_PWD, "         FTP Password", -1, 0, this.getFieldEditorParent()));	
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_FTP_URL2, "(SITE-2) FTP URL", -1, 0, this.getFieldEditorParent()));
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_FTP_PATH2, "         FTP Profile Path", -1, 0, this.getFieldEditorParent()));
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_FTP_ID2, "         FTP ID", -1, 0, this.getFieldEditorParent()));		
			addField(new PasswordFieldEditor(ProfilePrefConst.PROFILE_FTP_PWD2, "         FTP Password", -1, 0, this.getFieldEditorParent()));	
			
			addField(new BooleanFieldEditor(ProfilePrefConst.PROFILE_TOS_CELL_INFO, "Upload Vessel Structure at Database", BooleanFieldEditor.DEFAULT, this.getFieldEditorParent()));
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_UPDATE_URL, "Vessel Profile Update URL", -1, 0, this.getFieldEditorParent()));
			addField(new StringFieldEditor(ProfilePrefConst.PROFILE_UPDATE_FEATURE, "Vessel Profile Feature Name", -1, 0, this.getFieldEditorParent()));
		}
	}
	
	@Override
	public void performApply() {
		// This must come first, since it stores the edited URL that the next lines read back from
		// the store.
		super.performApply();
		
		if(envIni == null) {
			envIni = new EnvIni();
		}
		
		OpusConfigurator opusConfig = new OpusConfigurator();		
		// The fixed environment gives the file name "<dir>/tos-cvp.env". Unlike the button path,
		// initialization is not called here.
		envIni.setEnvironment("tos-cvp");
		envIni.setWasUrl(Activator.getDefault().getPreferenceStore().getString(ProfilePrefConst.PROFILE_TOS_URL));
		envIni.setActive("Y");
		envIni.setFilePath(OpusConfigurator.getDirPath() + "/" + envIni.getEnvironment() + ".env");			
		opusConfig.writeEnvFile(envIni);
		
		MessageDialog.openInformation(null, "TOS URL", "The re-start is required to apply the changes.");
	}
	
	/**
	 * Nothing to set up; the store is assigned in the constructor.
	 */
	@Override
	public void init(IWorkbench workbench) {
	}
	
	/**
	 * Removes non-.env files from the env directory and deactivates every
	 * other active env file.
	 */
	private void initialization(EnvIni envIni) {
		// Creating the directory first lets list() below return names; list() returns null for a
		// path that does not exist.
		File dir = new File(OpusConfigurator.getDirPath());
		if(!dir.exists()) {
			dir.mkdirs();
		}		
		for(String file : dir.list()) {	
			// The match ignores case, so "a.ENV" is kept and "a.bak" is deleted.
			if(!file.toLowerCase().endsWith(".env")) {
				File delFile = new File(OpusConfigurator.getDirPath() + "/" + file);
				delFile.delete();
				continue;
			}
			
			String wasUrl = Activator.getDefault().getPreferenceStore().getString(ProfilePrefConst.PROFILE_TOS_URL);
			
			// Skips the file named after the given env, for example "site-a.env".
			if(envIni != null && !file.equals(envIni.getEnvironment() + ".env")) {
				EnvIni fileEnv = OpusConfigurator.openEnvIni(OpusConfigurator.getDirPath() + "/" + file);
				// Any other file marked active is set to "N" and rewritten.
				if(fileEnv != null && "Y".equals(fileEnv.getActive())) {	
					fileEnv.setActive("N");
					configurator.writeEnvFile(fileEnv);
				} else if (fileEnv != null && fileEnv.getWasUrl().equals(wasUrl)){		
					// This only reassigns the parameter, so later iterations skip the file named
					// after fileEnv's environment instead; the caller's object is unchanged.
					envIni = fileEnv;
				}
			}		
		}
	}
}
