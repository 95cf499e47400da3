/*
 * Preference keys for file synchronization, server connection, startup update and certificate
 * settings. The preference pages that edit these settings and the initializer that sets their
 * defaults share these keys. All are plain strings looked up in the core plugin's preference
 * store.
 */
package com.evratia.client.core.preferences;

public interface IAdminPreferences {

    // file sync select(http, ftp)
    public static final String P_FILESYNC_SELECT = "filesync.select";
    /**
     * Unlike the other constants, this one and the next are values of P_FILESYNC_SELECT rather
     * than keys: the radio group on the sync page stores one of them, and HTTP is the default.
     */
    public static final String P_FILESYNC_SELECT_HTTP = "filesync.select.http";
    public static final String P_FILESYNC_SELECT_FTP = "filesync.select.ftp";
    // ftp
    public static final String P_FTP_HOST = "admin.ftp.host";
    public static final String P_FTP_PORT = "admin.ftp.port";
    public static final String P_FTP_USER = "admin.ftp.user";
    public static final String P_FTP_PASS = "admin.ftp.pass";
    public static final String P_FTP_REMOTE_GENERAL_FOLDER = "admin.ftp.remote.general.folder";
    public static final String P_FTP_LOCAL_GENERAL_FOLDER = "admin.ftp.local.general.folder";
    public static final String P_FTP_REMOTE_DEFINE_FOLDER = "admin.ftp.remote.define.folder";
    public static final String P_FTP_LOCAL_DEFINE_FOLDER = "admin.ftp.local.define.folder";
    public static final String P_FTP_REMOTE_HELP_FOLDER = "admin.ftp.remote.help.folder";
    public static final String P_FTP_LOCAL_HELP_FOLDER = "admin.ftp.local.help.folder";
    public static final String P_FTP_IGNORE = "admin.ftp.ignore";
    // http
    public static final String P_HTTP_GENERAL_URL = "filesync.http.general.url";
    public static final String P_HTTP_DEFINE_URL = "filesync.http.define.url";
    public static final String P_HTTP_HELP_URL = "filesync.http.help.url";
    public static final String P_HTTP_REMOTE_GENERAL_FOLDER = "filesync.http.remote.general.folder";
    public static final String P_HTTP_LOCAL_GENERAL_FOLDER = "filesync.http.local.general.folder";
    public static final String P_HTTP_REMOTE_DEFINE_FOLDER = "filesync.http.remote.define.folder";
    public static final String P_HTTP_LOCAL_DEFINE_FOLDER = "filesync.http.local.define.folder";
    public static final String P_HTTP_REMOTE_HELP_FOLDER = "filesync.http.remote.help.folder";
    public static final String P_HTTP_LOCAL_HELP_FOLDER = "filesync.http.local.help.folder";
    // update
    public static final String P_DPDATE_STARTUP_USED = "update.used";
    public static final String P_UPDATE_URL = "update.url";
    public static final String P_UPDATE_FEATURE = "update.feature";
    /**
     * Uses the general URL key with a ".hjs" suffix, and its default is built the same way as that
     * of P_HTTP_GENERAL_URL.
     */
    public static final String FILESYNC_HTTP_GENERAL_URL = "filesync.http.general.url.hjs";
    public static final String FILESYNC_HTTP_REMOTE_GENERAL_FOLDER = "filesync.http.remote.general.folder.hjs";
    /**
     * Its default holds host and port in one "host:port" string, while the OPUS_FIRST pair keeps
     * them in separate keys.
     */
    public static final String OPTI_FIRST_HOST = "opti.first.host";
    public static final String OPUS_MDB = "opus.mdb.config.sqlMap";
    public static final String OPTI_SERVER = "opti.server.host";
    public static final String OPUS_SERVER = "opus.server.host";
    public static final String OPUS_SERVER_SELECT = "admin.server.select";
    public static final String OPUS_FIRST_HOST = "admin.first.host";
    public static final String OPUS_FIRST_PORT = "admin.first.port";
    public static final String OPUS_SECOND_HOST = "admin.second.host";
    public static final String OPUS_SECOND_PORT = "admin.second.port";
    public static final String OPUS_ID = "admin.conn.id";
    // auth cert
    public static final String AUTH_CERT_SERVICE_PROVIDER = "auth.cert.service.provider";
    public static final String AUTH_CERT_OPERATOR_CODE = "auth.cert.operator.code";
    public static final String AUTH_CERT_CONSUMER_KEY = "auth.cert.consumer.key";
    public static final String AUTH_CERT_SAVE_PATH = "auth.cert.save.path";
    public static final String AUTH_CERT_OPR_PWD = "auth.cert.opr.pwd";
    public static final String AUTH_CERT_FILE_PATH = "auth.cert.file.path";
    public static final String AUTH_CERT_PATH_SELECT = "auth.cert.path.select";
}
