/*
 * Builds the file synchronization page: a two-choice radio group picks HTTP or FTP, and below it
 * two titled groups hold text fields for the HTTP and FTP settings. The radio group stores the
 * value constant of the chosen option, not its label, under P_FILESYNC_SELECT. Each group lists
 * its URLs or connection settings along with remote and local folder pairs for the general,
 * profile and help file sets. Every editor goes through addField, so the page loads and stores all
 * of them against the core plugin's store.
 */
package com.evratia.client.core.preferences;

import com.evratia.client.core.CorePlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page for the file synchronizer connection and its folders.
 */
public class PrefPageSync extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * All editors on this page read and write the core plugin's store set here.
	 */
	public PrefPageSync() {
		super(FieldEditorPreferencePage.GRID);
		setPreferenceStore(CorePlugin.getDefault().getPreferences());
	}

	@Override
	public void createFieldEditors() {
		Composite parent = getFieldEditorParent();
		// Option http, ftp
		addField(new RadioGroupFieldEditor(IAdminPreferences.P_FILESYNC_SELECT, "Select Your File Synchronizer Connection", 2, new String[][] {
		    { "Http", IAdminPreferences.P_FILESYNC_SELECT_HTTP }, { "Ftp", IAdminPreferences.P_FILESYNC_SELECT_FTP } },
		    parent, true));

		// lay out the parent in 2 columns
		GridLayout gl = new GridLayout();
		// ncol sets the parent's column count, and ncol plus three gives the span of each group.
		int ncol = 2;
		gl.marginHeight = 10;
		gl.marginWidth = 10;
		gl.numColumns = ncol;
		parent.setLayout(gl);
		// create the group box to contain the editor
		Group httpGroup = new Group(parent, SWT.NONE);
		httpGroup.setText("Http Info.");
		GridLayout gl2 = new GridLayout(1, true);
		httpGroup.setLayout(gl2);
		// Fill and grab horizontally only, so each group widens with the page but keeps its
		// natural height.
		GridData gd = new GridData(SWT.FILL, SWT.NONE, true, false);
		// The span is 2 + 3 = 5 columns.
		gd.horizontalSpan = ncol + 3;
		// Preferred width of 350 pixels for the group.
		gd.widthHint = 350;
		httpGroup.setLayoutData(gd);

		// http
		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_GENERAL_URL, "Http General Url", httpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_REMOTE_GENERAL_FOLDER, "Remote General Folder", httpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_LOCAL_GENERAL_FOLDER, "Local General Folder", httpGroup));

		// The "Profile" labels belong to the DEFINE keys.
		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_DEFINE_URL, "Http Profile Url", httpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_REMOTE_DEFINE_FOLDER, "Remote Profile Folder", httpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_LOCAL_DEFINE_FOLDER, "Local Profile Folder", httpGroup));

		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_HELP_URL, "Http Help Url", httpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_REMOTE_HELP_FOLDER, "Remote Help Folder", httpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_HTTP_LOCAL_HELP_FOLDER, "Local Help Folder", httpGroup));

		// create the group box to contain the editor
		Group ftpGroup = new Group(parent, SWT.NONE);
		ftpGroup.setText("Ftp Info.");
		GridLayout gl3 = new GridLayout(1, true);
		ftpGroup.setLayout(gl3);
		// Uses the same layout data as the HTTP group, so both groups share the same width hint
		// and span.
		GridData gd2 = new GridData(SWT.FILL, SWT.NONE, true, false);
		gd2.horizontalSpan = ncol + 3;
		gd2.widthHint = 350;
		ftpGroup.setLayoutData(gd2);

		// ftp
		addField(new StringFieldEditor(IAdminPreferences.P_FTP_HOST, "Ftp Host", ftpGroup));
		// The port is edited and stored as text, and its default is "21".
		addField(new StringFieldEditor(IAdminPreferences.P_FTP_PORT, "Ftp Port", ftpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_FTP_USER, "Ftp User", ftpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_FTP_PASS, "Ftp Pass", ftpGroup));

		addField(new StringFieldEditor(IAdminPreferences.P_FTP_REMOTE_GENERAL_FOLDER, "Remote General Folder", ftpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_FTP_LOCAL_GENERAL_FOLDER, "Local General Folder", ftpGroup));

		addField(new StringFieldEditor(IAdminPreferences.P_FTP_REMOTE_DEFINE_FOLDER, "Remote Profile Folder", ftpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_FTP_LOCAL_DEFINE_FOLDER, "Local Profile Folder", ftpGroup));

		addField(new StringFieldEditor(IAdminPreferences.P_FTP_REMOTE_HELP_FOLDER, "Remote Help Folder", ftpGroup));
		addField(new StringFieldEditor(IAdminPreferences.P_FTP_LOCAL_HELP_FOLDER, "Local Help Folder", ftpGroup));
		// One free-text string whose default is empty.
		addField(new StringFieldEditor(IAdminPreferences.P_FTP_IGNORE, "Ignore", ftpGroup));
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(IWorkbench workbench) {
	}

}
