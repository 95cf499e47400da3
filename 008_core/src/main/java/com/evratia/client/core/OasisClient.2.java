/*
 * Connects the client to a login service and tracks one open user session, starting a heartbeat
 * job while a session is open and notifying registered listeners before and after each open or
 * close on the UI thread. It also starts file synchronisation jobs that upload or download between
 * local and remote folders, over FTP or HTTP as the preferences choose, reading hosts, credentials
 * and folders from the plug-in preference store each time. A second group checks an update site
 * for a newer version of one configured feature, asks the user, installs the matching version
 * through the update operations API and sets a preference flag so that the next start can show a
 * notice. The highest local and remote versions found are kept in fields shared by the check,
 * install and version methods, so an install relies on a check having run first.
 */
package com.evratia.client.core;

import clt.oasis.server.auth.model.Category;
import clt.oasis.server.core.security.SessionCredential;
import clt.oasis.server.core.security.UserPrincipal;

import com.evratia.client.core.job.HeartBeatJob;
import com.evratia.client.core.job.WorkspaceRefreshJob;
import com.evratia.client.core.service.LoginService;
import com.evratia.client.core.sync.CheckInJob;
import com.evratia.client.core.sync.CheckOutJob;
import com.evratia.client.core.sync.HttpDownloadJob;
import com.evratia.client.core.sync.SyncJob;
import com.evratia.client.core.sync.SynchronizeException;
import com.evratia.client.core.update.PluginDeleteJob;
import com.evratia.client.core.util.IPropertyListener2;
import com.evratia.client.core.util.Ping;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.PluginVersionIdentifier;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.update.configuration.IConfiguredSite;
import org.eclipse.update.configuration.ILocalSite;
import org.eclipse.update.core.IFeatureReference;
import org.eclipse.update.core.ISite;
import org.eclipse.update.core.ISiteFeatureReference;
import org.eclipse.update.core.SiteManager;
import org.eclipse.update.operations.IInstallFeatureOperation;
import org.eclipse.update.operations.OperationsManager;

/**
 * Registers itself with the preference store on construction, so dispose() must be called to
 * remove that registration.
 */
public class OasisClient implements IClient, IPropertyChangeListener {

    private static Logger log = Logger.getLogger(OasisClient.class);

    /**
     * 클라이언트 사용자의 Event 를 받을 Listener
     */
    private Set<IPropertyListener2> listeners; // 이벤트를 받을 클라이언트 사용자 리스너 목록

    private String repository;
    private LoginService loginService;// 사용자 login 정보
    private OasisResourceFilter resourceFilter;// workspace에 보여줄 resource filter
    private IProject workspace;

    /**
     * 최종 로그인된 사용자 정보이다.
     */
    private UserPrincipal user;
    private SessionCredential session;

    private WorkspaceRefreshJob workspaceRefreshJob;
    private HeartBeatJob heartBeatJob;

    /**
     * The store given to the constructor; only property change registration and the resource
     * filter use it, while the job methods read the plug-in's default store instead.
     */
    private IPreferenceStore prefs;

    /**
     * Holds the result of the last successful ping and is returned by checkNetwork; it keeps its
     * old value when a ping throws.
     */
    private boolean pingResult = false;

    /**
     * Highest version of the configured feature seen on the update site by any check so far; it is
     * never reset, so it only grows across checks, and installJob installs exactly this version.
     */
    private PluginVersionIdentifier frsVersion = null;
    /**
     * Highest version of the configured feature found among the locally configured features;
     * getVersion reports it, and it also only grows across checks.
     */
    private PluginVersionIdentifier lfrsVersion = null;

    /**
     * Static, so every instance shares the same stand-alone flag through isbStandAlone and
     * setbStandAlone.
     */
    private static boolean bStandAlone = false;

    /**
     * Carries a yes/no result out of the anonymous runnables in showAnswerMessage and checkUpdate,
     * since an anonymous class cannot assign a local variable; each of those methods resets it to
     * false before use.
     */
    private boolean isResult = false;
    /**
     * Set by the update check runnables when the update site URL is malformed or the platform
     * throws, which forces the check to report no update.
     */
    private boolean isError = false;
    
    /**
     * Pool of ten threads that runs the check-out runnable and is also handed to each check-out
     * and HTTP download job; after execShutdown no further tasks can be submitted to it.
     */
    final ExecutorService exec = Executors.newFixedThreadPool(10);
    final int MAX_DELETE = 5;

    public OasisClient(IPreferenceStore prefs) {
        this.prefs = prefs;
        this.listeners = Collections
                .synchronizedSet(new HashSet<IPropertyListener2>());
        // The filter is built from the same store, and dispose() releases it together with this
        // listener registration.
        this.resourceFilter = new OasisResourceFilter(prefs);

        prefs.addPropertyChangeListener(this);
    }

    public void dispose() {
        this.resourceFilter.dispose();
        prefs.removePropertyChangeListener(this);
    }

    public void addPropertyListener(IPropertyListener2 listener) {
        listeners.add(listener);
    }

    public void removePropertyListener(IPropertyListener2 listener) {
        listeners.remove(listener);
    }

    /**
     * Idempotent: a non-null login service means a connection exists and nothing is done. A
     * CoreException disconnects so no half-open state remains and is rethrown; any other exception
     * is only logged.
     */
    public void connect() throws CoreException {
        if (loginService != null) {
            return; // already open
        }
        try {
            Object o = null;
            this.loginService = new LoginService();
        } catch (CoreException ex) {
            disconnect();
            throw ex;
        } catch (Exception ce) {
            log.error(ce);
        }
    }
    
    /**
     * Returns false when the ping throws instead of passing the exception on, so callers can treat
     * failure and unreachability alike.
     */
    public boolean checkNetwork() {
        try {
            Ping ping = new Ping();
            pingResult = ping.getReachableResult();

        } catch (Exception ex) {
            return false;
        }

        return pingResult;
    }
    
    /**
     * Stand-alone here means no user is logged in: it returns true while user is null, and false
     * once openSession has stored a user.
     */
    public boolean checkStandAloneMode() {
        try {
            if (this.user != null) return false;
            else return true;

        } catch (Exception ex) {
            log.error(ex);
        }

        return false;
    }


    /**
     * The session is closed before the login service is dropped, so listeners receive the session
     * close events while the service is still set.
     */
    public void disconnect() {

        closeSession();// close open session
        if (loginService != null) {
            loginService = null;
        }
    }

    /**
     * Closes the old session first when the user or the credential differs; with no session yet,
     * this.user is null, the equals test fails and closeSession runs, firing a close pair.
     * Listeners then receive the open event before and after the fields are set and the heartbeat
     * starts. Any exception, including from a listener, closes the session again and is not passed
     * to the caller.
     */
    public void openSession(UserPrincipal user, SessionCredential session)
            throws CoreException {
        try {

            // close previous session
            if (!user.equals(this.user) || !session.equals(this.session)) {
                closeSession();
            }

            // event
            final PropertyChangeEvent event = new PropertyChangeEvent(this,
                    "sessionOpen", Boolean.FALSE,
                    Boolean.TRUE);
            // Listeners see the pre event while user and session still hold their old values, and
            // the post event only after the heartbeat has started.
            firePrePropertyChange(event);

            this.session = session;
            this.user = user;

            heartBeatJob = new HeartBeatJob(this);
            heartBeatJob.start();

            firePostPropertyChange(event);

        } catch (Exception ex) {
            closeSession();
        }

    }

    /**
     * Fires the close events even when no session is open, and stops the heartbeat before clearing
     * user and session, so isSessionOpen reports false only after the post event fields are
     * cleared.
     */
    public void closeSession() {
        final PropertyChangeEvent event = new PropertyChangeEvent(this,
                "sessionOpen", Boolean.TRUE, Boolean.FALSE);
        firePrePropertyChange(event);

        if (heartBeatJob != null) {
            heartBeatJob.stop();
            heartBeatJob = null;
        }

        user = null;
        session = null;

        firePostPropertyChange(event);
    }

    /**
     * Walks the roles of the client's current user and returns the flag chosen by roleName for the
     * first category whose id equals menu. For example menu "plan" with "update_role" returns that
     * category's isUpdate(). A role name outside the six known ones skips the category, and no
     * match at all returns false.
     */
    public boolean canPerformAction(String menu, String roleName) {

        // Reads the user through the plug-in's client rather than this instance's field.
        UserPrincipal userAuth = CorePlugin.getClient().getUser();

        for (Iterator it = userAuth.getRole().iterator(); it.hasNext();) {
            Category auth = (Category) it.next();

            if (auth.getId().equals(menu)) {
                if (roleName.equals("create_role")) {
                    return auth.isCreate();
                }
                else if (roleName.equals("read_role")) {
                    return auth.isRead();
                }
                else if (roleName.equals("update_role")) {
                    return auth.isUpdate();
                }
                else if (roleName.equals("delete_role")) {
                    return auth.isDelete();
                }
                else if (roleName.equals("visible_role")) {
                    return auth.isVisible();
                }
                else if (roleName.equals("enable_role")) {
                    return auth.isEnable();
                }
            }
        }
        return false;
    }    
    
    public LoginService getLoginService() {
        return loginService;
    }

    public IContainer getWorkspace() {
        return workspace;
    }

    public String getRepository() {
        return repository;
    }

    /**
     * A session counts as open exactly while a credential is stored, which openSession sets and
     * closeSession clears.
     */
    public boolean isSessionOpen() {
        if (session != null) {
            return true;
        }
        return false;
    }

    public UserPrincipal getUser() {
        return user;
    }

    public SessionCredential getSession() {
        return session;
    }

    /**
     * Reacts only to the refresh interval key, and only when a refresh job exists, by making it
     * re-read its interval.
     */
    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getProperty();

        if ("workspaceRefreshInterval".equals(name)) {
            if (this.workspaceRefreshJob != null) {
                workspaceRefreshJob.initInterval();
            }
        }
    }

    /**
     * syncExec runs the loop on the UI thread and blocks the caller until every listener has
     * returned, so listener code may touch widgets and the session state cannot move on before
     * they finish.
     */
    private void firePrePropertyChange(final PropertyChangeEvent event) {
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                for (IPropertyListener2 listener : listeners) {
                    listener.prePropertyChange(event);
                }
            }
        });
    }

    /**
     * Blocks the calling thread until all listeners have handled the post event on the UI thread,
     * in the same way as the pre event.
     */
    private void firePostPropertyChange(final PropertyChangeEvent event) {
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                for (IPropertyListener2 listener : listeners) {
                    listener.postPropertyChange(event);
                }
            }
        });
    }

    /**
     * Synchronises one named file between the local and remote define folders over FTP, with
     * connection data read from the preferences at call time; start() runs on the calling thread
     * and its failures are only logged.
     */
    public void syncJob(String fileName) {
        IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
        try {
            SyncJob job = new SyncJob(
                    prefs.getString("admin.ftp.host"),
                    prefs.getInt("admin.ftp.port"),
                    prefs.getString("admin.ftp.user"),
                    prefs.getString("admin.ftp.pass"),
                    prefs.getString("admin.ftp.local.define.folder"),
                    prefs.getString("admin.ftp.remote.define.folder"), fileName);

            // Verbose output and the ignore pattern must be set before start(), since they
            // configure the job that start() runs.
            job.setVerbose(true);
            job.ignoreFiles(prefs.getString("admin.ftp.ignore"));
            job.start();
        } catch (NumberFormatException e) {
            log.error(e);
        } catch (SynchronizeException e) {
            log.error(e);
        }
    }
    
    /**
     * synchronized only guards handing the runnable to the pool; the downloads themselves run
     * later on a pool thread, so this returns at once and two calls can still overlap their
     * downloads.
     */
    public synchronized void checkOutJob() {
        exec.execute(new Runnable() {
            public void run() {
                IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
                
                // The FTP branch is taken only when the selection preference equals the FTP key
                // exactly; any other value, including an empty one, takes the HTTP branch.
                if ( prefs.getString("filesync.select").equals("filesync.select.ftp")) {
                    try {
                        // General Download
                        CheckOutJob job = new CheckOutJob(
                                prefs.getString("admin.ftp.host"),
                                prefs.getInt("admin.ftp.port"),
                                prefs.getString("admin.ftp.user"),
                                prefs.getString("admin.ftp.pass"),
                                prefs.getString("admin.ftp.local.general.folder"),
                                prefs.getString("admin.ftp.remote.general.folder"), "", exec);
                        job.setVerbose(true);
                        job.ignoreFiles(prefs.getString("admin.ftp.ignore"));
                        // The general folder is checked out before the define folder, and both
                        // before the help folders, all on this pool thread with the same pool
                        // passed in for their own work.
                        job.start();
                        
                        // Define Download
                        job = new CheckOutJob(
                                prefs.getString("admin.ftp.host"),
                                prefs.getInt("admin.ftp.port"),
                                prefs.getString("admin.ftp.user"),
                                prefs.getString("admin.ftp.pass"),
                                prefs.getString("admin.ftp.local.define.folder"),
                                prefs.getString("admin.ftp.remote.define.folder"), "", exec);
                        job.setVerbose(true);
                        job.ignoreFiles(prefs.getString("admin.ftp.ignore"));
                        job.start();

                        // Sync Help
                        downloadFtpHelp("/eng", prefs);
                        downloadFtpHelp("/eng/plan", prefs);
                        downloadFtpHelp("/kor", prefs);
                        downloadFtpHelp("/kor/plan", prefs);
                        
                    } catch (NumberFormatException e) {
                        
                    } catch (SynchronizeException e) {
                        log.error(e);
                    }
                }        
                else {
                    // Three downloads run in order: general, define, then a settings download that
                    // uses its own URL and remote folder but writes into the same local general
                    // folder.
                    try {
                        // General Download
                        HttpDownloadJob dlJob = new HttpDownloadJob(
                                prefs.getString("filesync.http.general.url"),
                                prefs.getString("filesync.http.local.general.folder"),
                                prefs.getString("filesync.http.remote.general.folder"), "", exec);
                        dlJob.start();

                        // Define Download
                        dlJob = new HttpDownloadJob(
                                prefs.getString("filesync.http.define.url"),
                                prefs.getString("filesync.http.local.define.folder"),
                                prefs.getString("filesync.http.remote.define.folder"), "", exec);
                        dlJob.start();
                        
                        // Setting File Download
                        dlJob = new HttpDownloadJob(
                                prefs.getString("filesync.http.general.url.hjs"),
                                prefs.getString("filesync.http.local.general.folder"),
                                prefs.getString("filesync.http.remote.general.folder.hjs"), "", exec);
                        dlJob.start();
                    }
                    catch (Exception e) {
                        
                    }
                }
            }
        });
    }
    
    /**
     * Checks out one help subfolder over FTP; a SynchronizeException is logged here, so the caller
     * continues with the next subfolder.
     */
    private void downloadFtpHelp(String path, IPreferenceStore prefs) {
        CheckOutJob job = new CheckOutJob(
                prefs.getString("admin.ftp.host"),
                prefs.getInt("admin.ftp.port"),
                prefs.getString("admin.ftp.user"),
                prefs.getString("admin.ftp.pass"),
                prefs.getString("admin.ftp.local.help.folder") + path,
                prefs.getString("admin.ftp.remote.help.folder") + path, "", exec);
        job.setVerbose(true);
        job.ignoreFiles(prefs.getString("admin.ftp.ignore"));
        try {
            job.start();
        } catch (SynchronizeException e) {
            log.error(e);
        }
    }
    
    /**
     * Builds an HTTP download job for one help subfolder by appending the path to the help URL and
     * to both help folders.
     */
    private void downloadHttpHelp(String path, IPreferenceStore prefs) {
        HttpDownloadJob dlJob = new HttpDownloadJob(
                prefs.getString("filesync.http.help.url") + path,
                prefs.getString("filesync.http.local.help.folder") + path,
                prefs.getString("filesync.http.remote.help.folder") + path, "", exec);
    }
    
    /**
     * Checks out a single named file from the remote define folder into the local define folder
     * over FTP, on the calling thread rather than the pool.
     */
    public void checkOutJob(String fileName) {
        IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
        try {
            CheckOutJob job = new CheckOutJob(
                    prefs.getString("admin.ftp.host"),
                    prefs.getInt("admin.ftp.port"),
                    prefs.getString("admin.ftp.user"),
                    prefs.getString("admin.ftp.pass"),
                    prefs.getString("admin.ftp.local.define.folder"),
                    prefs.getString("admin.ftp.remote.define.folder"),
                    fileName, exec);
            job.setVerbose(true);
            job.ignoreFiles(prefs.getString("admin.ftp.ignore"));
            job.start();
        } catch (NumberFormatException e) {
            log.error(e);
        } catch (SynchronizeException e) {
            log.error(e);
        }
    }

    /**
     * Checks in the whole local general folder over FTP, an empty file name meaning no single file
     * is chosen; failures are logged and not passed to the caller.
     */
    public void checkInJob() {
        IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
        try {
            CheckInJob job = new CheckInJob(
                    prefs.getString("admin.ftp.host"),
                    prefs.getInt("admin.ftp.port"),
                    prefs.getString("admin.ftp.user"),
                    prefs.getString("admin.ftp.pass"),
                    prefs.getString("admin.ftp.local.general.folder"),
                    prefs.getString("admin.ftp.remote.general.folder"), "");
            job.setVerbose(true);
            job.ignoreFiles(prefs.getString("admin.ftp.ignore"));
            job.start();
        } catch (NumberFormatException e) {
            log.error(e);
        } catch (SynchronizeException e) {
            log.error(e);
         }
    }

    /**
     * Checks in one named file from the local define folder to the remote define folder over FTP.
     */
    public void checkInJob(String fileName) {
        IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
        try {
            CheckInJob job = new CheckInJob(
                    prefs.getString("admin.ftp.host"),
                    prefs.getInt("admin.ftp.port"),
                    prefs.getString("admin.ftp.user"),
                    prefs.getString("admin.ftp.pass"),
                    prefs.getString("admin.ftp.local.define.folder"),
                    prefs.getString("admin.ftp.remote.define.folder"),
                    fileName);
            job.setVerbose(true);
            job.ignoreFiles(prefs.getString("admin.ftp.ignore"));
            job.start();
        } catch (NumberFormatException e) {
            log.error(e);
        } catch (SynchronizeException e) {
            log.error(e);
        }
    }

    /**
     * Starts a plug-in delete job named by the remote version string once a local version is
     * known; any exception is dropped.
     */
    public void appPluginDelete() {
        try {
            if (lfrsVersion != null) {
                PluginDeleteJob deleteJob = new PluginDeleteJob(frsVersion.toString());
                deleteJob.start();
            }
        }
        catch (Exception e) {
           
        }
    }
    
    /**
     * Runs on the given pool: for each key in list, looks up its path in map and deletes that path
     * recursively; a key with no mapping gives a null path, which checkFile logs.
     */
    private void excePluginDelete(final ArrayList<String> list, final HashMap<String, String> map, final ExecutorService exec) {
        exec.execute(new Runnable() {
            public void run() {
                for (String path: list) {
                    checkFile(map.get(path), exec);
                }
            }
        });
        
    }
    
    /**
     * Deletes the children first and recurses into subdirectories, then deletes the directory
     * itself, since File.delete removes a directory only when it is empty. For a plain file,
     * list() returns null, the length test throws and the file is left in place with the error
     * logged.
     */
    private void checkFile(String path, ExecutorService exec) {
        try {
            File file = new File(path);
            String[] list = file.list();
            if ( list.length != 0 ) {
                for ( int i=0; i < list.length; i++ ) {
                    File delFile = new File(path + File.separator + list[i]);
                    if ( delFile.isDirectory()) {
                        checkFile(path + File.separator+list[i], exec);
                    }
                    else {
                        delFile.delete();
                    }
                }
            }
            file.delete();
        }
        catch(Exception e) {
            log.error(e);
        }
    }
    
    /**
     * Runs after start-up: when updates are enabled and the flag from appUpdateJob is set, the
     * flag is cleared before the notice command runs, so the notice appears once even if the
     * command fails.
     */
    public void appUpdatePostJob() {
        IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
        if (prefs.getBoolean("update.used")) {
            if (prefs.getBoolean("UPDATE_FLAG")) {
                prefs.setValue("UPDATE_FLAG", false);
                final IHandlerService handlerService = (IHandlerService) PlatformUI.getWorkbench().getService(IHandlerService.class);
                 
                try {
                    handlerService.executeCommand("com.evratia.client.core.update.UpdateNoticeHandler",  null);
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }
    
    /**
     * Does nothing unless updates are enabled in the preferences. It checks the site, asks the
     * user, sets the flag for the notice after restart, installs and then tells the user to
     * restart; it returns true only when the user agreed.
     */
    public synchronized boolean appUpdateJob() { 
        IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
        if (prefs.getBoolean("update.used")) {
            if (checkUpdate()) {
                // frsVersion is valid here because checkUpdate just filled it with the highest
                // remote version.
                if (showAnswerMessage("New updates now available for OPUS Stowage Version " + frsVersion + "         \n\n")) {
                    prefs.setValue("UPDATE_FLAG", true);
                    installJob();
                    showMessage("Restart to apply the new version(" + frsVersion + ").");
                    prefs.setValue("UPDATE_FLAG", true);
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Same sequence with an explicit site URL and feature id, and without reading the enable
     * preference.
     */
    public synchronized boolean appUpdateJob(String url, String feature) { 
        IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
            if (checkUpdate(url, feature)) {
                if (showAnswerMessage("New updates now available for OPUS Stowage Version " + frsVersion + "         \n\n")) {
                    prefs.setValue("UPDATE_FLAG", true);
                    installJob(url, feature);
                    showMessage("Restart to apply the new version(" + frsVersion + ").");
                    return true;
                }
            }
        return false;
    }
    
    /**
     * Lists running processes with the Windows tasklist command in CSV form without a header. Each
     * line starts with a quote, so characters 1 to 12 are the first twelve characters of the image
     * name, compared upper-cased with a fixed name; lines shorter than 13 are skipped. A second
     * match shows a message and returns true; errors return false.
     */
    private boolean checkProcess() {
        try {
            StringBuffer sb = new StringBuffer();
            String s = null;
            Process p = Runtime.getRuntime().exec("tasklist.exe /fo csv /nh");
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
            int count = 0;
            while ((s = stdInput.readLine()) != null) {
                if (s.length() < 13) continue;
                if ("OPUS STOWAGE".equals(s.substring(1, 13).toUpperCase())) count++;
                if (count > 1) {
                    showMessage("Close other OPUS-Stowage windows, if desire to update");
                    return true;
                }
            }
        }
        catch(Exception e) {
            
        }
        
       return false; 
    }
    
    /**
     * Asks the workbench to restart; a new shell is created when none is active.
     */
    private void appRestart() {
        try {
            Shell shell = Display.getDefault().getActiveShell();
            if (shell == null) {
                shell = new Shell(Display.getDefault());
            }
            if (shell != null) {
                PlatformUI.getWorkbench().restart();

            }
        } catch (Exception e) {
            log.error(e);
        }
    }
    
    /**
     * Blocks the calling thread until the user closes the dialog, which runs on the UI thread with
     * a new shell as parent.
     */
    private void showMessage(final String msg) {
        Display.getDefault().syncExec(
            new Runnable() {
                public void run() { 
                    MessageDialog.openInformation(new Shell(), "OPUS-Stowage", msg);
                }   
            });
    }
    
    /**
     * Returns true only if the user answered yes; the reset to false keeps a stale answer from a
     * previous call from leaking into this one.
     */
    private boolean showAnswerMessage(final String msg) {
        isResult = false;
        Display.getDefault().syncExec(
            new Runnable() {
                public void run() { 
                    if (MessageDialog.openQuestion(new Shell(), "OPUS-Stowage", msg)) {
                        isResult = true;
                    }
                }   
            });
        return isResult;
    }
    
    /**
     * 최신의 업데이트 임을 확인하기 위해 다음 최신의 버전이 없을면 false 를 리턴한다. 
     */
    public boolean isUploadedNewUpdatePatch() {
        return checkUpdate();
    }

    /**
     * Finds the highest version of the feature named in the preferences, first among the features
     * of the first configured local site, then on the update site from the preferences. It reports
     * true only when there was no error, both versions are known and the remote one is greater;
     * for example local 1.2.0 and remote 1.2.0 and 1.3.0 give frsVersion 1.3.0 and true.
     */
    private boolean checkUpdate() {
        final IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
        isResult = false;
        isError = false;
        IProgressMonitor monitor = new NullProgressMonitor();
        
        //thread 사용
        Thread checkUpdate = new Thread(new Runnable(){
            public void run() {
                try {
                    ILocalSite ls = SiteManager.getLocalSite();
                    IConfiguredSite ics = ls.getCurrentConfiguration()
                    .getConfiguredSites()[0];
                    IFeatureReference[] lfrs = ics.getConfiguredFeatures();
                    for (int j = 0; j < lfrs.length; j++) {
                        if (prefs.getString("update.feature").equals(lfrs[j].getVersionedIdentifier().getIdentifier())) {
                            // Keeps the maximum: only a greater version replaces the stored one,
                            // and the stored value survives from earlier calls.
                            if (lfrs[j].getVersionedIdentifier().getVersion().isGreaterThan(lfrsVersion)){
                                lfrsVersion =lfrs[j].getVersionedIdentifier().getVersion();
                            }
                        }
                    }

                    System.out.println("Update Site : " + prefs.getString("update.url"));
                    ISite rs = SiteManager.getSite(new URL(prefs.getString("update.url")) ,monitor);
                    ISiteFeatureReference[] featureReferences = rs.getFeatureReferences();

                    for (int i = 0; i < featureReferences.length; i++) {
                        if (prefs.getString("update.feature").equals(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getIdentifier())) {
                            if (((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion().isGreaterThan(frsVersion)) {
                                frsVersion = ((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion();
                            }
                        }
                    }
                } catch (MalformedURLException e) {
                    isError = true;
                } catch (CoreException e) {
                    isError = true;
                }
            }
        });
        try {
            checkUpdate.setDaemon(true); 
            checkUpdate.setPriority(1); 
            // run() executes the body on the calling thread rather than a new one, so the versions
            // and the error flag are already set when the test below reads them; daemon and
            // priority settings take effect only for a started thread.
            checkUpdate.run();  
        }
        catch(Exception e) {
            log.error(e);
        }
        
        if (isError != true && frsVersion != null &&
                lfrsVersion != null && frsVersion.isGreaterThan(lfrsVersion)) {
            isResult = true;
        }
        return isResult;
    }
    
    /**
     * Same check with the URL and feature id given by the caller; unlike the preference-based
     * check, the final test does not require a local version to have been found.
     */
    private boolean checkUpdate(final String url, final String feature) {
        CorePlugin.getDefault().getPreferences();
        isResult = false;
        isError = false;
        final IProgressMonitor monitor = new NullProgressMonitor();
        Thread checkUpdate = new Thread(new Runnable(){
            public void run() {
                try {
                    ILocalSite ls = SiteManager.getLocalSite();
                    IConfiguredSite ics = ls.getCurrentConfiguration()
                    .getConfiguredSites()[0];
                    IFeatureReference[] lfrs = ics.getConfiguredFeatures();
                    for (int j = 0; j < lfrs.length; j++) {
                        if (feature.equals(lfrs[j].getVersionedIdentifier().getIdentifier())) {
                            if (lfrs[j].getVersionedIdentifier().getVersion().isGreaterThan(lfrsVersion)){
                                lfrsVersion =lfrs[j].getVersionedIdentifier().getVersion();
                            }
                        }
                    }

                    // A malformed URL throws MalformedURLException, which sets the error flag so
                    // the method returns false.
                    ISite rs = SiteManager.getSite(new URL(url) ,monitor);
                    ISiteFeatureReference[] featureReferences = rs.getFeatureReferences();

                    for (int i = 0; i < featureReferences.length; i++) {
                        if (feature.equals(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getIdentifier())) {
                            if (((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion().isGreaterThan(frsVersion)) {
                                frsVersion = ((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion();
                            }
                        }
                    }
                } catch (MalformedURLException e) {
                    isError = true;
                } catch (CoreException e) {
                    isError = true;
                }
            }
        });
        try {
            checkUpdate.setDaemon(true); 
            checkUpdate.setPriority(1); 
            checkUpdate.run();  
        }
        catch(Exception e) {
            log.error(e);
        }

        if (isError != true && frsVersion != null && frsVersion.isGreaterThan(lfrsVersion)) {
            isResult = true;
        }
        return isResult;
    }
    
    /**
     * Installs every feature on the update site whose id matches the preference and whose version
     * isPerfect-matches frsVersion, so checkUpdate must have run first. The operations run inside
     * a progress dialog, and the local configuration is saved only if at least one install was
     * created.
     */
    private void installJob() {
        final IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();

        IRunnableWithProgress op = new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) throws InvocationTargetException,
                    InterruptedException {
                List<IInstallFeatureOperation> installOps = new ArrayList<IInstallFeatureOperation>();
                try {
                    ISite rs = SiteManager.getSite(
                            new URL(prefs.getString("update.url")),
                            monitor);
                    ISiteFeatureReference[] featureReferences = rs
                            .getFeatureReferences();

                    ILocalSite ls = SiteManager.getLocalSite();
                    IConfiguredSite ics = ls.getCurrentConfiguration()
                            .getConfiguredSites()[0];
                    // The returned features are not used.
                    ics.getConfiguredFeatures();

                    for (int i = 0; i < featureReferences.length; i++) {
                        if (prefs.getString("update.feature").equals(
                                ((IFeatureReference) featureReferences[i])
                                        .getVersionedIdentifier()
                                        .getIdentifier())) {
                            if (((IFeatureReference) featureReferences[i])
                                    .getVersionedIdentifier().getVersion()
                                    .isPerfect(frsVersion)) {
                                installOps.add(OperationsManager
                                        .getOperationFactory()
                                        .createInstallOperation(
                                                ics,
                                                ((IFeatureReference) featureReferences[i])
                                                        .getFeature(monitor),
                                                null, null, null));
                            }
                        }
                    }
                    if (installOps.size() > 0) {
                        Iterator<IInstallFeatureOperation> iter = installOps
                                .iterator();
                        while (iter.hasNext()) {
                            IInstallFeatureOperation op = iter.next();
                            // Operations execute one after another in the order found; an
                            // exception stops the remaining ones and skips the save.
                            op.execute(monitor, null);
                        }
                        ls.save();
                    }
                } catch (MalformedURLException me) {
                    log.error(me);
                } catch (CoreException ce) {
                    log.error(ce);
                }
                catch (Exception e) {
                    log.error(e);
                }
            }

        };

        // ProgressMonitorDialog를 사용하여 progress bar를 제공한다.
        final ProgressMonitorDialog pmd = new ProgressMonitorDialog(Display
                .getDefault().getActiveShell());

        try {
            // Runs the operation on a forked thread with a progress bar that cannot be cancelled;
            // the dialog blocks this method until the install finishes.
            pmd.run(true, false, op);
        } catch (Exception e) {
            log.error(e);
        }
    }    
    
    /**
     * Same install with the caller's site URL and feature id; any exception inside the operation
     * is logged and the save is skipped.
     */
    private void installJob(final String url, final String feature) {
        CorePlugin.getDefault().getPreferences();

        IRunnableWithProgress op = new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) throws InvocationTargetException,
                    InterruptedException {
                List<IInstallFeatureOperation> installOps = new ArrayList<IInstallFeatureOperation>();
                try {
                    ISite rs = SiteManager.getSite(new URL(url), monitor);

                    ISiteFeatureReference[] featureReferences = rs
                            .getFeatureReferences();

                    ILocalSite ls = SiteManager.getLocalSite();
                    IConfiguredSite ics = ls.getCurrentConfiguration()
                            .getConfiguredSites()[0];
                    ics.getConfiguredFeatures();

                    for (int i = 0; i < featureReferences.length; i++) {
                        if (feature.equals(((IFeatureReference) featureReferences[i])
                                .getVersionedIdentifier().getIdentifier())) {
                            if (((IFeatureReference) featureReferences[i])
                                    .getVersionedIdentifier().getVersion()
                                    .isPerfect(frsVersion)) {
                                // Only the version equal to the one found by the matching
                                // checkUpdate call is installed, not every version on the site.
                                installOps.add(OperationsManager
                                        .getOperationFactory()
                                        .createInstallOperation(
                                                ics,
                                                ((IFeatureReference) featureReferences[i])
                                                        .getFeature(monitor),
                                                null, null, null));
                            }
                        }
                    }
                    if (installOps.size() > 0) {
                        Iterator<IInstallFeatureOperation> iter = installOps
                                .iterator();
                        while (iter.hasNext()) {
                            IInstallFeatureOperation op = iter.next();
                            op.execute(monitor, null);
                        }
                        ls.save();
                    }
                } catch (Exception e) {
                    log.error(e);
                }
            }

        };

        // ProgressMonitorDialog를 사용하여 progress bar를 제공한다.
        final ProgressMonitorDialog pmd = new ProgressMonitorDialog(Display
                .getDefault().getActiveShell());

        try {
            pmd.run(true, false, op);
        } catch (Exception e) {
            log.error(e);
        }
    }    
    
    /**
     * Returns false in every case.
     */
    public boolean checkConnect() {
        return false;
    }

    public boolean isbStandAlone() {
        return bStandAlone;
    }

    public void setbStandAlone(boolean bStandAlone) {
        OasisClient.bStandAlone = bStandAlone;
    }

    /**
     * Returns the highest locally installed version found by the last check, or an empty string
     * before any check has found one.
     */
    public String getVersion() {
        return (lfrsVersion == null)?"":lfrsVersion.toString();
    }
    
    /**
     * Lets running tasks finish but refuses new ones, so checkOutJob() cannot be used after this.
     */
    public void execShutdown() {
        this.exec.shutdown();
    }
}
