package com.evratia.client.core;

import clt.oasis.server.core.security.SessionCredential;
import clt.oasis.server.core.security.UserPrincipal;

import com.evratia.client.core.service.LoginService;
import com.evratia.client.core.util.IPropertyListener2;

import java.net.ConnectException;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.CoreException;

/**
 * Interface for Client Operations
 * 
 *
 */
public interface IClient
{

	/**
	 * session open property 
	 */
	public static final String SESSION_OPEN = "sessionOpen";

	/**
	 * Listener for session open and stand alone
	 * 
	 * @param propertyListener2
	 */
	public void addPropertyListener(IPropertyListener2 propertyListener2);

	/**
	 * @param propertyListener2
	 */
	public void removePropertyListener(IPropertyListener2 propertyListener2);

	/**
	 * Connect to Oasis server
	 * 
	 * @throws CoreException
	 * @throws ConnectException
	 */
	public void connect() throws CoreException,  ConnectException;
	
	/**
	 * @return true if connected to oasis server
	 */
	public boolean checkConnect();	
	
	/**
	 * Disconnect from Oasis server
	 */
	public void disconnect();

	/**
	 * Wenn keine Verbindung besteht muss noch explizit ein Server Verbindung 
	 * möglich ist, also ein connect durchgeführt worden ist
	 * @return true wenn nur lokal gearbeitet wird
	 */
	public boolean checkNetwork();

	/**
	 * @return true if stand alone
	 */
	public boolean checkStandAloneMode();

	/**
	 * @param user
	 * @param sessionCredential
	 * @throws CoreException
	 */
	public void openSession(UserPrincipal user, SessionCredential sessionCredential) throws CoreException;
	
	/**
	 * Closes server session
	 */
	public void closeSession();

	/**
	 * @param action
	 * @param value
	 * @return boolean expression of support roles for specific action
	 */
	public boolean canPerformAction(String action, String value);

	/**
	 * @param syncAll true if sync all
	 */
	public void syncJob(String syncAll);
	
	/**
	 * Overload of checkOutJob(String) without a project name.
	 */
	public void checkOutJob();
		
	/**
	 * @param jobName project name
	 */
	public void checkOutJob(String jobName);
	
	/**
	 * Overload of checkInJob(String) without a project id.
	 */
	public void checkInJob();
	
	/**
	 * @param jobId project id
	 */
	public void checkInJob(String jobId);

	/**
	 * Deletes installed oasis plugins from eclipse platform
	 */
	public void appPluginDelete();
	
	/**
	 * Aktualisierung des installierten oasis software-stand
	 */
	public boolean appUpdateJob();
	
	/**
	 * @param subJobExtension
	 * @param restart restart oasis client or not
	 * @return jobStatus
	 */
	public boolean appUpdateJob(String subJobExtension, String restart);
	
	/**
	 * Notwendige manuelle Anpassungen an Eclipse Plugins durchführen
	 */
	public void appUpdatePostJob();
	
	/**
	 * @return login service
	 */
	public LoginService getLoginService();
	
	/**
	 * @return workspace
	 */
	public IContainer getWorkspace();
	
	/**
	 * @return repository
	 */
	public String getRepository();

	/**
	 * @return true if session is open
	 */
	public boolean isSessionOpen();

	/**
	 * @return user principal
	 */
	public UserPrincipal getUser();

	/**
	 * @return session credential
	 */
	public SessionCredential getSession();

	/**
	 * @return true if stand alone client 
	 */
	public boolean isbStandAlone();

	/**
	 * @param bStandAlone
	 */
	public void setbStandAlone(boolean bStandAlone);

	/**
	 * @return version
	 */
	public String getVersion();
	
	/**
	 * show exit dialog for shutdown of client  
	 */	
	public void execShutdown();

}
