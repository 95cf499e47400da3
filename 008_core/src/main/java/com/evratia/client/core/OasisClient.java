/*
 * Connects the desktop client to its server side: it keeps the login service and the current user
 * and session, and runs file synchronization and application updates. Opening or closing a session
 * fires a pre-change and a post-change event to every registered listener on the display thread,
 * and an open session also starts a heartbeat job. Check-out and check-in build FTP or HTTP
 * transfer jobs from preference keys, and the full check-out runs on a shared pool of ten threads.
 * Updates use the Eclipse Update Manager: a check records the highest local and remote versions of
 * the update feature in frsVersion and lfrsVersion, and the install step reads frsVersion, so a
 * check has to run before an install.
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
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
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
 * Also listens to its own preference store: the constructor registers it, and dispose removes it
 * again.
 */
public class OasisClient implements IClient, IPropertyChangeListener {

	private static Logger log = Logger.getLogger(OasisClient.class);
	
	
	/**
     * The registered property listeners.
     */
	private Set<IPropertyListener2> listeners;
	private String repository;
	private LoginService loginService;
	private OasisResourceFilter resourceFilter;
	private IProject workspace;
	private UserPrincipal user;
	private SessionCredential session;
	private WorkspaceRefreshJob workspaceRefreshJob;
	private HeartBeatJob heartBeatJob;
	private IPreferenceStore prefs;
	
	/**
	 * Holds the last reachability answer from Ping and is overwritten by each successful
	 * checkNetwork call.
	 */
	private boolean pingResult = false;
	
	/**
	 * Highest version of the update feature found on the remote update site by the latest check.
	 * It starts null and is only ever raised, never reset, so it keeps the maximum across checks
	 * and features.
	 */
	private PluginVersionIdentifier frsVersion = null;
	/**
	 * Highest version of the update feature installed locally, raised the same way as frsVersion.
	 * getVersion reports it and appPluginDelete tests it.
	 */
	private PluginVersionIdentifier lfrsVersion = null;

	/**
	 * Static, so a value set through setbStandAlone on one client is seen by every OasisClient in
	 * the JVM.
	 */
	private static boolean bStandAlone = false;
	/**
	 * Scratch flags that carry results out of anonymous Runnables. Each showAnswerMessage or
	 * checkUpdate call resets them first, so they hold only the most recent call's outcome.
	 */
	private boolean isResult = false;
	private boolean isError = false;
	/**
	 * Shared by the check-out runnable and handed on to each CheckOutJob and HttpDownloadJob.
	 * After execShutdown, further execute calls are rejected with RejectedExecutionException.
	 */
	final ExecutorService exec = Executors.newFixedThreadPool(10);
	final int MAX_DELETE = 5;
	
	/**
	 * The listener set is wrapped as synchronized so that add and remove from different threads go
	 * through one lock.
	 */
	public OasisClient(IPreferenceStore prefs) {
		this.prefs = prefs;
		this.listeners = Collections.synchronizedSet(new HashSet<IPropertyListener2>());
		this.resourceFilter = new OasisResourceFilter(prefs);
		prefs.addPropertyChangeListener(this);
	}

	/**
	 * Only undoes what the constructor registered. It neither closes the session nor shuts down
	 * the thread pool.
	 */
	public void dispose() {
		resourceFilter.dispose();
		prefs.removePropertyChangeListener(this);
	}

	@Override
	public void addPropertyListener(IPropertyListener2 listener) {
		this.listeners.add(listener);
	}

	@Override
	public void removePropertyListener(IPropertyListener2 listener) {
		this.listeners.remove(listener);
	}

	@Override
	public void connect() throws CoreException {
		if (this.loginService != null)
			return;
			
		try{		
			
			this.loginService = new LoginService();
			
		}catch(CoreException ex){
			disconnect();
			throw ex;
		}catch(Exception ce){ 
			log.error(ce);
		}
	}
	
	@Override
	public boolean checkNetwork() {
		try {
			Ping ping = new Ping();
			pingResult = ping.getReachableResult();
		} catch (Exception e) {
			return false;
		} 
		
		return pingResult;
	}
	
	@Override
	public boolean checkStandAloneMode() {
		try{
			if (user != null){ // 로케이션 로그인
				return false;
			}else {
				return true;
			}
		}catch(Exception ex){
			log.error(ex);
			return false;
		} 

	}
	
	@Override
	public void disconnect() {
		closeSession();
		if (this.loginService != null) {
			this.loginService = null;
		}
	}
	
	@Override
	public void openSession(UserPrincipal user, SessionCredential session) throws CoreException {
		try {
			// The previous session is closed when the user or the session differs. A null user, or a
			// null session of the same user, throws here, and the catch below closes the session.
			if (!user.equals(this.user) || !session.equals(this.session))
				closeSession();
			
			// The pre event fires before the fields change, so listeners can still read the old
			// user and session, and the post event fires after the heartbeat is running.
			PropertyChangeEvent event = new PropertyChangeEvent(this, "sessionOpen", Boolean.FALSE, Boolean.TRUE);
			firePrePropertyChange(event);
			
			this.session = session;
			this.user = user;
			
			heartBeatJob = new HeartBeatJob(this);
			heartBeatJob.start();
			
			firePostPropertyChange(event);
		} catch(Exception e) {
			closeSession();
		}
		
	}

	@Override
	public void closeSession() {
		PropertyChangeEvent event = new PropertyChangeEvent(this, "sessionOpen", Boolean.TRUE, Boolean.FALSE);
		firePrePropertyChange(event);
		
		if (this.heartBeatJob != null) {
			this.heartBeatJob.stop();
			this.heartBeatJob = null;	
		}
		
		this.user = null;
		this.session = null;
		
		firePostPropertyChange(event);
	}	
	/**
	 * location login 시 Role을 체크하여 Menu, Button 별 Activity를 관리
	 */
	@Override
	public boolean canPerformAction(String menu, String roleName) {
		UserPrincipal userAuth = CorePlugin.getClient().getUser();
		for (Iterator it = userAuth.getRole().iterator(); it.hasNext();) {
			Category auth = (Category) it.next();
			if (auth.getId().equals(menu)) {
				if (roleName.equals("create_role")) {
					return auth.isCreate();
				}else if(roleName.equals("read_role")) {
					return auth.isRead();
				}else if(roleName.equals("update_role")) {
					return auth.isUpdate();
				}else if(roleName.equals("delete_role")) {
					return auth.isDelete();
				}else if(roleName.equals("visible_role")) {
					return auth.isVisible();
				}else if(roleName.equals("enable_role")) {
					return auth.isEnable();
				}
			}
		}
		return false;
	}
	@Override
	public LoginService getLoginService () {
		return this.loginService;
	}
	
	@Override
	public IContainer getWorkspace () {
		return this.workspace;
	}

	@Override
	public String getRepository() {
		return repository;
	}
	
	@Override
	public boolean isSessionOpen() {
		if (this.session != null)
			return true;
		return false;
	}

	@Override
	public UserPrincipal getUser() {
		return this.user;
	}

	@Override
	public SessionCredential getSession() {
		return this.session;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		String name = e.getProperty();
		if ("workspaceRefreshInterval".equals(name)) {
			if (this.workspaceRefreshJob != null)
				this.workspaceRefreshJob.initInterval();
		}
	}

	/**
	 * syncExec runs the loop on the display thread and blocks the calling thread until every
	 * listener returns. A listener that throws stops the listeners after it from being notified.
	 */
	private void firePrePropertyChange(PropertyChangeEvent event) {
		final PropertyChangeEvent finalEvent = event;
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				for (IPropertyListener2 listener : listeners) {
					listener.prePropertyChange(finalEvent);
				}
			}
		});
	}

	private void firePostPropertyChange(PropertyChangeEvent event) {
		final PropertyChangeEvent finalEvent = event;
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				for (IPropertyListener2 listener : listeners) {
					listener.postPropertyChange(finalEvent);
				}
			}
		});
	}
	
	@Override
	public void syncJob(final String fileName) {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		try {
			SyncJob job = new SyncJob(store.getString("admin.ftp.host"), store.getInt("admin.ftp.port"), store.getString("admin.ftp.user"),store.getString("admin.ftp.pass"), store.getString("admin.ftp.local.define.folder"), store.getString("admin.ftp.remote.define.folder"), fileName);
			job.setVerbose(true);
			
			job.ignoreFiles(store.getString("admin.ftp.ignore"));
			job.start();
		} catch (NumberFormatException e) {
			log.error(e);
		} catch (SynchronizeException e) {
			log.error(e);
		}		
	}

	@Override
	public synchronized void checkOutJob() {
		exec.execute(new Runnable(){
			@Override
			public void run() {
				IPreferenceStore store = CorePlugin.getDefault().getPreferences();
				
				// The FTP branch runs only when the stored selection equals this exact value; any
				// other value, including an unset key, takes the HTTP branch.
				if("filesync.select.ftp".equals(store.getString("filesync.select"))) {
					try {
						// Goes through the general folders first, then the define folders, and
						// then four help subfolders in fixed order. Each job receives the shared
						// pool.
						CheckOutJob job = new CheckOutJob(store.getString("admin.ftp.host"), store.getInt("admin.ftp.port"), store.getString("admin.ftp.user"), store.getString("admin.ftp.pass"), store.getString("admin.ftp.local.general.folder"), store.getString("admin.ftp.remote.general.folder"), "", exec);

						
						job.setVerbose(true);
						
						job.ignoreFiles(store.getString("admin.ftp.ignore"));
						job.start();
						
						
						job = new CheckOutJob(store.getString("admin.ftp.host"), store.getInt("admin.ftp.port"), store.getString("admin.ftp.user"),store.getString("admin.ftp.pass"), store.getString("admin.ftp.local.define.folder"), store.getString("admin.ftp.remote.define.folder"), "", exec);
						job.setVerbose(true);
						
						job.ignoreFiles(store.getString("admin.ftp.ignore"));
						job.start();
						
						// -------------------------------------------------------------
						// DownLoad Help Files
						// -------------------------------------------------------------
						downloadFtpHelp("/eng", store);
						downloadFtpHelp("/eng/plan", store);
						downloadFtpHelp("/kor", store);
						downloadFtpHelp("/kor/plan", store);
					} catch (NumberFormatException e) {
					} catch (SynchronizeException e) {
						// A SynchronizeException from the general or define job skips every later
						// step in this branch. A failure on the general folder, for example, means
						// no define or help download.
						log.error(e);
					}
					
				} else {
					try {
						// Three downloads run in turn. The third uses the .hjs URL and remote
						// folder but writes into the same local general folder as the first. Any
						// exception ends the remaining downloads without logging.
						HttpDownloadJob dlJob = new HttpDownloadJob(store.getString("filesync.http.general.url"), store.getString("filesync.http.local.general.folder"), store.getString("filesync.http.remote.general.folder"), "", exec);
						dlJob.start();
						dlJob = new HttpDownloadJob(store.getString("filesync.http.define.url"),store.getString("filesync.http.local.define.folder"), store.getString("filesync.http.remote.define.folder"), "", exec);
						dlJob.start();
						dlJob = new HttpDownloadJob(store.getString("filesync.http.general.url.hjs"),store.getString("filesync.http.local.general.folder"), store.getString("filesync.http.remote.general.folder.hjs"), "", exec);
						dlJob.start();
					} catch (Exception e) {}
				}
				
			}
		});
	}
	
	/**
	 * Appends path to both the local and the remote help folder, so "/eng/plan" maps the remote
	 * help folder plus /eng/plan onto the local help folder plus /eng/plan. Errors are logged
	 * here, so one failed path does not stop the next call.
	 */
	private void downloadFtpHelp(String path, IPreferenceStore store) {
		CheckOutJob job = new CheckOutJob(store.getString("admin.ftp.host"), store.getInt("admin.ftp.port"), store.getString("admin.ftp.user"), store.getString("admin.ftp.pass"), store.getString("admin.ftp.local.help.folder") + path, store.getString("admin.ftp.remote.help.folder")+ path, "", exec);
		job.setVerbose(true);
		
		job.ignoreFiles(store.getString("admin.ftp.ignore"));
		try {
			job.start();
		} catch (SynchronizeException e) {
			log.error(e);
		}
	} 
	
	private void downloadHttpHelp(String path, IPreferenceStore store) {
		new HttpDownloadJob(store.getString("filesync.http.help.url") + path, store.getString("filesync.http.local.help.folder") + path, store.getString("filesync.http.remote.help.folder") + path, "", exec);			
	} 
	
	@Override
	public void checkOutJob(String fileName) {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		try {
			CheckOutJob job = new CheckOutJob(store.getString("admin.ftp.host"), store.getInt("admin.ftp.port"), store.getString("admin.ftp.user"),store.getString("admin.ftp.pass"), store.getString("admin.ftp.local.define.folder"), store.getString("admin.ftp.remote.define.folder"), fileName, exec);
			job.setVerbose(true);
			
			job.ignoreFiles(store.getString("admin.ftp.ignore"));
			job.start();
		} catch (NumberFormatException e) {
			log.error(e);
		} catch (SynchronizeException e) {
			log.error(e);
		}
	}

	@Override
	public void checkInJob() {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		try {
			CheckInJob job = new CheckInJob(store.getString("admin.ftp.host"), store.getInt("admin.ftp.port"), store.getString("admin.ftp.user"), store.getString("admin.ftp.pass"), store.getString("admin.ftp.local.general.folder"), store.getString("admin.ftp.remote.general.folder"), "");
			job.setVerbose(true);
			
			job.ignoreFiles(store.getString("admin.ftp.ignore"));
			job.start();
		} catch (NumberFormatException e) {
			log.error(e);
		} catch (SynchronizeException e) {
			log.error(e);
		}	
	}

	@Override
	public void checkInJob(String fileName) {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		try {
			CheckInJob job = new CheckInJob(store.getString("admin.ftp.host"), store.getInt("admin.ftp.port"), store.getString("admin.ftp.user"), store.getString("admin.ftp.pass"), store.getString("admin.ftp.local.define.folder"), store.getString("admin.ftp.remote.define.folder"), fileName);
			job.setVerbose(true);
			
			job.ignoreFiles(store.getString("admin.ftp.ignore"));
			job.start();
		} catch (NumberFormatException e) {
			log.error(e);
		} catch (SynchronizeException e) {
			log.error(e);
		}
	}
	
	@Override
	public void appPluginDelete() {
		try {
			if (lfrsVersion != null) {
				PluginDeleteJob deleteJob = new PluginDeleteJob(frsVersion.toString());
				deleteJob.start();
			}
		} catch(Exception e) {
		}
	}
	
	
	// 특정폴더에 다수의 파일이 있을 경우 파일을 리스트에 저장하고 해당 리스트를 담은 ArrayList와 map에서 건건이 파일을 지운다.
	private void excePluginDelete(final ArrayList<String> list, final HashMap<String, String> map, final ExecutorService exec) {
		exec.execute(new Runnable(){
			@Override
			public void run() {
				try {
					File fDel = null;
					for (int x = 0; x < list.size() - MAX_DELETE; x++) {
						if(map.get(list.get(x)) != null) {
							fDel = new File(map.get(list.get(x)));
							if(fDel.isDirectory()){
								checkFile(map.get(list.get(x)), exec);
							} else {
								fDel.delete();	
							}
						}
					}
				} catch(Exception e) {
					log.error(e);
				}
			}
		});
	}
	
	
	private void checkFile(String path, ExecutorService exec){
		try {
			File file = new File(path);
			String[] list = file.list();

			if(list.length != 0) {
				for (int i = 0; i < list.length; i++) { 
					File delFile = new File(path + File.separator + list[i]);
					if(delFile.isDirectory())
						checkFile(path + File.separator + list[i], exec);
					else {
						delFile.delete();	
					}
				}
			}
			file.delete();
			
		} catch (Exception e) {
			log.error(e);
		}
	}
	
	
	@Override
	public void appUpdatePostJob() {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		
		if (store.getBoolean("update.used") && store.getBoolean("UPDATE_FLAG")) {
			store.setValue("UPDATE_FLAG", false);
			
			IHandlerService handlerService = PlatformUI.getWorkbench().getService(IHandlerService.class);  
			try {
				handlerService.executeCommand("com.evratia.client.core.update.UpdateNoticeHandler", null);
			} catch (Exception e) {
				log.error(e);
			}
		}
	}
	
	// *********************************************** //
	//	Application Update / install
	// *********************************************** //
	@Override
	public synchronized boolean appUpdateJob() {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		
		if (store.getBoolean("update.used")) {
			if (checkUpdate()) {
				if (showAnswerMessage("New updates now available for OPUS Stowage Version " + frsVersion + "         \n\n")) {
					store.setValue("UPDATE_FLAG", true);
					installJob();
					showMessage("Restart to apply the new version(" + frsVersion + ").");
					store.setValue("UPDATE_FLAG", true);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public synchronized boolean appUpdateJob(String url, String feature) {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		if (checkUpdate(url, feature)) {
			if (showAnswerMessage("New updates now available for OPUS Stowage Version " + frsVersion + "         \n\n")) {
				store.setValue("UPDATE_FLAG", true);
				installJob(url, feature);
				showMessage("Restart to apply the new version(" + frsVersion + ").");
				return true;
			}
		}
		return false;
	}
	
	private boolean checkProcess() {
		try {
			StringBuffer sb = new StringBuffer();
			String s = null;

			Process p = Runtime.getRuntime().exec("tasklist.exe /fo csv /nh");
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			
			int count = 0;
			
			while ((s = stdInput.readLine()) != null) {
				if(s.length() < 13)
					continue;
				// compared in upper case
				if(("OPUS STOWAGE".equals((s.substring(1, 13)).toUpperCase())))
					count++;
				
				if (count > 1) {
					showMessage("Close other OPUS-Stowage windows, if desire to update");
					return true;
				}
			}	
			return false;
		}catch(Exception e) {
			return false;
		}
	}
	
	private void appRestart() {
		try {
			Shell shell = Display.getDefault().getActiveShell();
			
			if (shell == null) {
				shell = new Shell(Display.getDefault());
			}
			
			if (shell != null) {
				PlatformUI.getWorkbench().restart();
			}
		} catch(Exception e) {
			log.error(e);
		}
	}
	
	/**
	 * Creates a fresh Shell when none is active, for example before any workbench window has
	 * focus. A null msg shows a fallback text.
	 */
	private void showMessage(final String msg) {
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				Shell shell = Display.getDefault().getActiveShell();
				
				if (shell == null) {
					shell = new Shell(Display.getDefault());
				}
				
				if (shell != null) {
					MessageBox messageBox = new MessageBox(shell, SWT.OK | SWT.ICON_INFORMATION);
					
					if (msg != null) {
						messageBox.setMessage(msg);
					} else {
						messageBox.setMessage("App showMessage Error!");
					}

					messageBox.setText("Update Manager");
					messageBox.open();
				}
			}
		});
	}
	
	/**
	 * The answer leaves the Runnable through the isResult field, because a local cannot be
	 * assigned from inside it. syncExec blocks until the box closes, so the return reads the final
	 * value. Cancel or closing the box gives false.
	 */
	private boolean showAnswerMessage(final String msg) {
		isResult = false;
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				Shell shell = Display.getDefault().getActiveShell();
				if (shell == null) {
					shell = new Shell(Display.getDefault());
				}
				if (shell != null) {
					MessageBox messageBox =	new MessageBox(shell, SWT.OK | SWT.CANCEL | SWT.ICON_QUESTION);
					if (msg != null) {
						messageBox.setMessage(msg);
					} else {
						messageBox.setMessage("App showMessage Error!");
					}
					messageBox.setText("Update Manager");
					int answer = messageBox.open();
					if(answer == SWT.OK)
						isResult = true;
					else
						isResult = false;
				}
			}
		});
		return isResult;
	}
	
	
	
	/**
	 * Besides answering, this call raises frsVersion and lfrsVersion as a side effect.
	 */
	public boolean isUploadedNewUpdatePatch(){ 
		return checkUpdate();
	}
	
	/**
	 * Reads both versions, then reports whether the remote version is newer than the local one.
	 */
	private boolean checkUpdate() {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		isResult = false;

		IProgressMonitor monitor = new NullProgressMonitor();
		
		isError = false;
		Thread checkUpdate = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ILocalSite ls = SiteManager.getLocalSite();
					// Only the first configured site of the current configuration is searched for
					// the installed feature.
					IConfiguredSite ics = ls.getCurrentConfiguration().getConfiguredSites()[0];
					IFeatureReference[] lfrs = ics.getConfiguredFeatures();
					for(int j = 0; j < lfrs.length; j++) {
						if(store.getString("update.feature").equals(lfrs[j].getVersionedIdentifier().getIdentifier())) {
							if(lfrs[j].getVersionedIdentifier().getVersion().isGreaterThan(lfrsVersion))
								lfrsVersion = lfrs[j].getVersionedIdentifier().getVersion();
						}
					}
					
					System.out.println("Update Site : " + store.getString("update.url"));
					ISite rs = SiteManager.getSite(new URL(store.getString("update.url")), monitor);
					ISiteFeatureReference[] featureReferences = rs.getFeatureReferences();
					
					//GetVersion
					for(int i = 0; i < featureReferences.length; i++) {
						if(store.getString("update.feature").equals(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getIdentifier())) {
							if(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion().isGreaterThan(frsVersion))
								frsVersion = ((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion();
						}
					}
				} catch (MalformedURLException e) {
					isError = true;
				} catch (CoreException e1) {
					isError = true;
				}
			}
		});

		try {
			checkUpdate.setDaemon(true);
			checkUpdate.setPriority(Thread.MIN_PRIORITY);
			// Calling run() instead of start() executes the body synchronously on the calling
			// thread. The daemon and priority settings therefore have no effect on it.
			checkUpdate.run();
			
		} catch(Exception e) {
			log.error(e);
		}
		
		// For example, local 1.0.2 and remote 1.0.3 gives true, while equal versions, or either
		// version still null, gives false.
		if(!isError) {
			if(frsVersion != null && lfrsVersion != null) {
				if(frsVersion.isGreaterThan(lfrsVersion))
					isResult = true;
			}	
		}
		return isResult;
	}
	
	/**
	 * Reads url and feature from the arguments instead of the preferences, and requires only a
	 * remote version before comparing.
	 */
	private boolean checkUpdate(final String url, final String feature) {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		isResult = false;

		IProgressMonitor monitor = new NullProgressMonitor();
		isError = false;
		Thread checkUpdate = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					ILocalSite ls = SiteManager.getLocalSite();
					IConfiguredSite ics = ls.getCurrentConfiguration().getConfiguredSites()[0];
					IFeatureReference[] lfrs = ics.getConfiguredFeatures();
					for(int j = 0; j < lfrs.length; j++) {
						if(feature.equals(lfrs[j].getVersionedIdentifier().getIdentifier())) {
							if(lfrs[j].getVersionedIdentifier().getVersion().isGreaterThan(lfrsVersion))
								lfrsVersion = lfrs[j].getVersionedIdentifier().getVersion();
						}
					}
					ISite rs = SiteManager.getSite(new URL(url), monitor);
					ISiteFeatureReference[] featureReferences = rs.getFeatureReferences();
					
					//GetVersion
					for(int i = 0; i < featureReferences.length; i++) {
						if(feature.equals(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getIdentifier())) {
							if(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion().isGreaterThan(frsVersion))
								frsVersion = ((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion();
						}
					}
				} catch (MalformedURLException e) {
					log.error(e);
					isError = true;
				} catch (CoreException e1) {
					log.error(e1);
					isError = true;
				}
			}
		});

		try {
			checkUpdate.setDaemon(true);
			checkUpdate.setPriority(Thread.MIN_PRIORITY);
			checkUpdate.run();
			
		} catch(Exception e) {
			log.error(e);
		}
		
		if(!isError) {
			if(frsVersion != null) {
				if(frsVersion.isGreaterThan(lfrsVersion))
					isResult = true;
			}	
		}
		return isResult;
	}
	
	/**
	 * Installs only remote features whose id matches update.feature and whose version exactly
	 * matches frsVersion (isPerfect). It therefore depends on a preceding checkUpdate, and does
	 * nothing if frsVersion has not been set.
	 */
	private void installJob() {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {			
				List<IInstallFeatureOperation> installOps = new ArrayList<IInstallFeatureOperation>();
				
				try {
					ISite rs = SiteManager.getSite(new URL(store.getString("update.url")), monitor);
					ISiteFeatureReference [] featureReferences = rs.getFeatureReferences();
					
					ILocalSite ls = SiteManager.getLocalSite();
					IConfiguredSite ics = ls.getCurrentConfiguration().getConfiguredSites()[0];
					IFeatureReference[] currFeatureReferences = ics.getConfiguredFeatures();
					
					for(int i = 0; i < featureReferences.length; i++) {
						if(store.getString("update.feature").equals(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getIdentifier())) {
							if(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion().isPerfect(frsVersion))
								installOps.add(
										OperationsManager.getOperationFactory().createInstallOperation(ics, ((IFeatureReference)featureReferences[i]).getFeature(monitor), null, null, null)
								);
						}
					}
					
					if(installOps.size()>0) {
						Iterator<IInstallFeatureOperation> iter = installOps.iterator();
						while(iter.hasNext())
						{
							IInstallFeatureOperation op = iter.next();
							op.execute(monitor, null);
						}
						
						// The local configuration is saved only when at least one install
						// operation ran.
						ls.save();
					}
				} catch (MalformedURLException me) {
					log.error(me);
				} catch (CoreException ce) {
					log.error(ce);
				}catch(Exception e) {
					log.error(e);
				}
			}
		};
		
		ProgressMonitorDialog pmd = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		
		try{	
			// fork=true runs the operation on a separate thread, and cancelable=false hides the
			// cancel button. The dialog blocks the caller until the install finishes, and failures
			// are only logged.
			pmd.run(true, false, op);
		}catch(Exception e){
			log.error(e);
		}
	}
	
	/**
	 * The same install with the site and feature id taken from the arguments. One catch logs every
	 * exception.
	 */
	private void installJob(final String url, final String feature) {
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {			
				List<IInstallFeatureOperation> installOps = new ArrayList<IInstallFeatureOperation>();
				try {
					ISite rs = SiteManager.getSite(new URL(url), monitor);
					ISiteFeatureReference [] featureReferences = rs.getFeatureReferences();
					
					ILocalSite ls = SiteManager.getLocalSite();
					IConfiguredSite ics = ls.getCurrentConfiguration().getConfiguredSites()[0];
					IFeatureReference[] currFeatureReferences = ics.getConfiguredFeatures();
					
					for(int i = 0; i < featureReferences.length; i++) {
						if(feature.equals(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getIdentifier())) {
							if(((IFeatureReference)featureReferences[i]).getVersionedIdentifier().getVersion().isPerfect(frsVersion))
								installOps.add(
										OperationsManager.getOperationFactory().createInstallOperation(ics, ((IFeatureReference)featureReferences[i]).getFeature(monitor), null, null, null)
								);
						}
					}
					
					if(installOps.size()>0)
					{
						Iterator<IInstallFeatureOperation> iter = installOps.iterator();
						while(iter.hasNext())
						{
							IInstallFeatureOperation op = iter.next();
							op.execute(monitor, null);
						}
						
						ls.save();
					}
				} catch(Exception e) {
					log.error(e);
				}
			}
		};
		
		ProgressMonitorDialog pmd = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		
		try{
			pmd.run(true, false, op);
		}catch(Exception e){
			log.error(e);
		}
	}
	
	@Override
	public boolean checkConnect() {
		return false;
	
	}
	
	// ---------------------------------------------------------------------------
	//		Select Mode
	// ---------------------------------------------------------------------------
	@Override
	public boolean isbStandAlone() {
		return bStandAlone;
	}

	@Override
	public void setbStandAlone(boolean bStandAlone) {
		OasisClient.bStandAlone = bStandAlone;
	}
	
	@Override
	public String getVersion() {
		return (lfrsVersion == null) ? "" : lfrsVersion.toString();
	}
	
	
	@Override
	public void execShutdown() {
		exec.shutdown();
	}
	
}
