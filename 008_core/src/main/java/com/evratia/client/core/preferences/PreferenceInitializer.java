/*
 * Registers default values for the admin, sync, update and certificate preferences in the core
 * plugin's store. Directory-based defaults use the user.home and user.dir system properties, and
 * each is replaced by an empty string when absent. Several URL defaults are assembled from the
 * first server host and port, read back from the same store, so those two must get their defaults
 * first. store.getString returns a value already saved by the user in place of the default, so a
 * saved host also changes the derived URLs.
 */
package com.evratia.client.core.preferences;

import com.evratia.client.core.CorePlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializer extends AbstractPreferenceInitializer {

    public void initializeDefaultPreferences() {
        IPreferenceStore store = CorePlugin.getDefault().getPreferences();

        final String userHome = System.getProperty("user.home");
        // With no user.home property, the certificate save path defaults to an empty string.
        String home = (userHome == null ? "" : userHome);
        final String userDir = System.getProperty("user.dir");
        String dir = (userDir == null ? "" : userDir);

        // service provider
        store.setDefault(IAdminPreferences.AUTH_CERT_SERVICE_PROVIDER, "http://203.0.113.10:9999/clt/");
        store.setDefault(IAdminPreferences.AUTH_CERT_OPERATOR_CODE, "ABC");
        store.setDefault(IAdminPreferences.AUTH_CERT_CONSUMER_KEY, "CONSUMER_KEY");
        store.setDefault(IAdminPreferences.AUTH_CERT_SAVE_PATH, home);
        store.setDefault(IAdminPreferences.AUTH_CERT_OPR_PWD, "OPERATOR_PASSWORD");
        // When user.dir is missing, this path becomes "/workspace/.metadata/coslock.cer", relative
        // to the file system root.
        store.setDefault(IAdminPreferences.AUTH_CERT_FILE_PATH, dir + "/workspace/.metadata/coslock.cer");
        // Stored as a boolean default, unlike the string values around it.
        store.setDefault(IAdminPreferences.AUTH_CERT_PATH_SELECT, false);

        // Host and port share one string here, with port 5001.
        store.setDefault(IAdminPreferences.OPTI_FIRST_HOST, "203.0.113.20:5001");
        store.setDefault(IAdminPreferences.OPUS_SERVER_SELECT, "1");
        store.setDefault(IAdminPreferences.OPUS_FIRST_HOST, "203.0.113.20");
        store.setDefault(IAdminPreferences.OPUS_FIRST_PORT, "2100");
        // The second server and the connection id start empty.
        store.setDefault(IAdminPreferences.OPUS_SECOND_HOST, "");
        store.setDefault(IAdminPreferences.OPUS_SECOND_PORT, "");
        store.setDefault(IAdminPreferences.OPUS_ID, "");

        // HTTP is the default sync mode, and the stored value is the HTTP option constant itself.
        store.setDefault(IAdminPreferences.P_FILESYNC_SELECT, IAdminPreferences.P_FILESYNC_SELECT_HTTP);

        store.setDefault(IAdminPreferences.P_FTP_HOST, "203.0.113.20");
        store.setDefault(IAdminPreferences.P_FTP_PORT, "21");
        store.setDefault(IAdminPreferences.P_FTP_USER, "FTP_USER");
        store.setDefault(IAdminPreferences.P_FTP_PASS, "FTP_PASSWORD");

        store.setDefault(IAdminPreferences.P_FTP_REMOTE_GENERAL_FOLDER, "/CUST/opus/file_sync/general");
        store.setDefault(IAdminPreferences.P_FTP_LOCAL_GENERAL_FOLDER, "c:/opus/file_sync/general");
        store.setDefault(IAdminPreferences.P_FTP_REMOTE_DEFINE_FOLDER, "/CUST/opus/file_sync/define");
        store.setDefault(IAdminPreferences.P_FTP_LOCAL_DEFINE_FOLDER, "c:/opus/file_sync/define");
        store.setDefault(IAdminPreferences.P_FTP_REMOTE_HELP_FOLDER, "/CUST/opus/file_sync/help");
        // Both FTP and HTTP help files default to the same local folder.
        store.setDefault(IAdminPreferences.P_FTP_LOCAL_HELP_FOLDER, "c:/opus/help");
        store.setDefault(IAdminPreferences.P_FTP_IGNORE, "");

        store.setDefault(IAdminPreferences.P_HTTP_GENERAL_URL, "http://" + store.getString(IAdminPreferences.OPUS_FIRST_HOST) + ":"
            + store.getString(IAdminPreferences.OPUS_FIRST_PORT) + "/file_sync/general");
        store.setDefault(IAdminPreferences.P_HTTP_REMOTE_GENERAL_FOLDER, "/opus/server/server-sto/web/file_sync/general");
        store.setDefault(IAdminPreferences.P_HTTP_LOCAL_GENERAL_FOLDER, "c:/opus/file_sync/general");

        store.setDefault(IAdminPreferences.P_HTTP_DEFINE_URL, "http://" + store.getString(IAdminPreferences.OPUS_FIRST_HOST) + ":"
            + store.getString(IAdminPreferences.OPUS_FIRST_PORT) + "/file_sync/define");
        store.setDefault(IAdminPreferences.P_HTTP_REMOTE_DEFINE_FOLDER, "/opus/server/server-sto/web/file_sync/define");
        store.setDefault(IAdminPreferences.P_HTTP_LOCAL_DEFINE_FOLDER, "c:/opus/file_sync/define");

        store.setDefault(IAdminPreferences.P_HTTP_HELP_URL, "http://" + store.getString(IAdminPreferences.OPUS_FIRST_HOST) + ":"
            + store.getString(IAdminPreferences.OPUS_FIRST_PORT) + "/file_sync/help");
        store.setDefault(IAdminPreferences.P_HTTP_REMOTE_HELP_FOLDER, "/opus/server/server-sto/web/file_sync/help");
        store.setDefault(IAdminPreferences.P_HTTP_LOCAL_HELP_FOLDER, "c:/opus/help");

        // Same value as P_HTTP_GENERAL_URL, stored again under the ".hjs" key.
        store.setDefault(IAdminPreferences.FILESYNC_HTTP_GENERAL_URL, "http://" + store.getString(IAdminPreferences.OPUS_FIRST_HOST) + ":"
            + store.getString(IAdminPreferences.OPUS_FIRST_PORT) + "/file_sync/general");
        store.setDefault(IAdminPreferences.FILESYNC_HTTP_REMOTE_GENERAL_FOLDER, "/opus/server/server-sto/web/file_sync/general");

        // Startup Update
        store.setDefault(IAdminPreferences.P_DPDATE_STARTUP_USED, true);
        // With the default first port, the URL ends in ":2100/update/".
        store.setDefault(IAdminPreferences.P_UPDATE_URL, "http://" + store.getString(IAdminPreferences.OPUS_FIRST_HOST) + ":"
            + store.getString(IAdminPreferences.OPUS_FIRST_PORT) + "/update/");
        store.setDefault(IAdminPreferences.P_UPDATE_FEATURE, "demosite.feature.stowage");

    }

}
