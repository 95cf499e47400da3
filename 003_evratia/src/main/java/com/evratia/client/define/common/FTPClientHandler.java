/*
 * Uploads a vessel profile file to a remote server and tests server connections. ftpSend and
 * ftpConnect take the protocol from the profile.ftp.kind preference, or from the CVP_FTP_PROTOCAL
 * config entry when DataManager reports a DB environment. "S" selects SSH through JSch, and
 * anything else selects the plain FTP methods. An SFTP upload that throws falls back to an SCP
 * upload through the Ganymed library with the same arguments. Both SSH paths check the server key
 * against the user's known_hosts file.
 */
package com.evratia.client.define.common;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.SCPClient;
import ch.ethz.ssh2.ServerHostKeyVerifier;

import com.evratia.client.define.Activator;
import com.evratia.client.define.config.OpusConfigurator;
import com.evratia.client.define.function.vesselopen.ExportProfile20Text;
import com.evratia.client.define.function.vesselopen.ExportProfileText;
import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * FTP 송수신 핸들러.
 *
 */
public class FTPClientHandler
{
	private Logger logger = Logger.getLogger(FTPClientHandler.class.getName());

	private static final int LOCAL_SIZE = 100000;
	/**
	 * Looked up from the Spring context when the object is built, so the context must be ready
	 * before an instance is made; getConfigValue reads through it.
	 */
	private ConfigManager configManager = (ConfigManager)ContextFactory.getInstance().ctx.getBean("configManager");
	private IPreferenceStore preference = Activator.getDefault().getPreferenceStore();

	/**
	 * Default Constructor.
	 */
	public FTPClientHandler()
	{

	}

	/**
	 * FTP Upload 기능.
	 *
	 * @param localFile
	 * @param uploadFileName
	 * @param ftpUrl
	 * @param uploadPath
	 * @param userId
	 * @param password
	 * @return
	 */
	public boolean ftpSend(String localFile, String uploadFileName, String ftpUrl, String uploadPath, String userId, String password)
	{
		// If the local file exists it is sent as is. Otherwise the current vessel is exported to a
		// temporary .cvf file, which is sent and then deleted.
		boolean flag = false;
		String ftpProtocal = preference.getString("profile.ftp.kind");
		if (DataManager.isDbEnv())
		{
			ftpProtocal = getConfigValue("CVP_FTP_PROTOCAL");
		}
		File file = new File(localFile);

		if (file.exists())
		{
			if ("S".equals(ftpProtocal))
				flag = ftpSClientSend(localFile, uploadFileName, ftpUrl, uploadPath, userId, password);
			else
				flag = ftpClientSend(localFile, uploadFileName, ftpUrl, uploadPath, userId, password);
		}
		else
		{
			try
			{
				//Export CVF file.
				ExportProfileText profileText = new ExportProfile20Text();
				// The export text comes from DataManager's current vessel, so a vessel must
				// already be open for this branch.
				Vessel vessel = DataManager.getMyVessel();
				profileText.build(vessel);
				String context  = profileText.getStringBuffer();

				//Create CVF file.
				OpusConfigurator opusConfigurator = new OpusConfigurator();
				// The temporary name is localFile plus .cvf inside the configurator directory, so
				// ABC gives dir/ABC.cvf.
				String tempFile = opusConfigurator.getDirPath() + "/" + localFile + ".cvf";
				BufferedWriter out = new BufferedWriter(new FileWriter(tempFile));
				out.write(context);
				out.close();

				if ("S".equals(ftpProtocal))
					flag = ftpSClientSend(tempFile, uploadFileName, ftpUrl, uploadPath, userId, password);
				else
					flag = ftpClientSend(tempFile, uploadFileName, ftpUrl, uploadPath, userId, password);

				// The temporary file is deleted whether or not the upload succeeded.
				file = new File(tempFile);
				file.delete();
			}
			catch (IOException e)
			{
				// A write failure is logged and leaves flag false.
				logger.severe(e.toString());
			}
		}
		return flag;
	}

	/**
	 * Connection 테스트 기능.
	 *
	 * @param ftpUrl
	 * @param userId
	 * @param password
	 * @return
	 */
	public boolean ftpConnect(String ftpUrl, String userId, String password)
	{
		boolean flag = false;
		String ftpProtocal = preference.getString("profile.ftp.kind");
		if (DataManager.isDbEnv())
		{
			ftpProtocal = getConfigValue("CVP_FTP_PROTOCAL");
		}
		// Same protocol rule as ftpSend: only an exact "S" selects SSH.
		if ("S".equals(ftpProtocal))
			flag = ftpSClientConnect(ftpUrl, userId, password);
		else
			flag = ftpClientConnect(ftpUrl, userId, password);
		return flag;
	}

	/**
	 * Config entity - value 반환을 위한 메소드.
	 *
	 * @param configId
	 * @return
	 */
	private String getConfigValue(String configId)
	{
		// A missing config entry gives an empty string, which the callers treat as a non-SSH
		// protocol.
		Config config = configManager.getConfig(configId);
		if (config == null)
		{
			return "";
		}
		String value = config.getValue();
		return NullChecker.fixNullString(value);
	}

	/**
	 * SSH known_hosts 파일 위치 반환.
	 *
	 * @return
	 */
	private File getKnownHostsFile()
	{
		// Resolved from the user.home system property, so on Unix this is the home folder's
		// .ssh/known_hosts.
		return new File(System.getProperty("user.home"), ".ssh" + File.separator + "known_hosts");
	}

	/**
	 * FTP Upload 기능.
	 *
	 * @param localFile
	 * @param uploadFileName
	 * @param ftpUrl
	 * @param uploadPath
	 * @param userId
	 * @param password
	 * @return
	 */
	private boolean ftpClientSend(String localFile, String uploadFileName, String ftpUrl, String uploadPath, String userId, String password)
	{
		return false;

	}

	/**
	 * FTP  Connection 테스트 기능.
	 *
	 * @param ftpUrl
	 * @param userId
	 * @param password
	 * @return
	 */
	private boolean ftpClientConnect(String ftpUrl, String userId, String password)
	{
		return false;
	}

	/**
	 * SSH를 실행하는 기능.
	 *
	 * @param fileName
	 * @param newFileName
	 * @param ftpUrl
	 * @param uploadPath
	 * @param userId
	 * @param password
	 * @return
	 */
	private boolean ftpSClientSend(String fileName, String newFileName, String ftpUrl, String uploadPath, String userId, String password)
	{

		boolean flag = false;

		JSch jsch = new JSch();
		Session session = null;
		Channel channel = null;
		FileInputStream fis = null;

		try
		{
			// ftpUrl must be host:port, so "server:22" gives host server and port 22. A malformed
			// value throws inside the try and so triggers the Ganymed fallback.
			String fptIp = ftpUrl.split(":")[0];
			int ftpPort = Integer.parseInt(ftpUrl.split(":")[1]);

			jsch.setKnownHosts(getKnownHostsFile().getAbsolutePath());
			session = jsch.getSession(userId, fptIp, ftpPort);
			session.setPassword(password);

			Properties config = new Properties();
			// With strict checking the server key must already be in known_hosts; an unknown or
			// changed key makes connect throw, which leads to the fallback below.
			config.put ("StrictHostKeyChecking", "yes");
			// Public key is tried first, then keyboard-interactive, then the password set above.
			config.put("PreferredAuthentications", "publickey,keyboard-interactive,password");
			session.setConfig(config);
			session.connect();

			channel = session.openChannel("sftp");
			channel.connect();
			ChannelSftp channelSftp = (ChannelSftp) channel;
			// The channel changes into uploadPath first, so put writes newFileName relative to it.
			channelSftp.cd(uploadPath);
			fis = new FileInputStream(fileName);
			channelSftp.put(fis, newFileName);

			channelSftp.quit();
			session.disconnect();
			flag = true;
		}
		catch(Exception ex)
		{
			logger.severe(ex.toString());
			// Every JSch failure retries the whole upload with Ganymed, and its result becomes
			// this method's result.
			flag = ftpSClientSendGanymed(fileName, newFileName, ftpUrl, uploadPath, userId, password);
		}
		finally
		{
			// The input stream is closed here in every case, and close failures are only logged.
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (Exception ex_fis)
				{
					logger.warning(ex_fis.toString());
				}
			}
		}

		return flag;
	}

	/**
	 * 위와 기능 같음 S/FTP Client가 잘 안될 경우를 위해 대안으로 사용
	 *
	 * @param fileName
	 * @param newFileName
	 * @param ftpUrl
	 * @param uploadPath
	 * @param username
	 * @param password
	 * @return
	 */
	private boolean ftpSClientSendGanymed (String fileName, String newFileName, String ftpUrl, String uploadPath, String username, String password)
	{
		boolean flag = false;
		String hostname = ftpUrl.split(":")[0];
		Integer port = Integer.parseInt(ftpUrl.split(":")[1]);
		String destFile = uploadPath + "/" + newFileName;
	    Connection conn = new Connection(hostname);

	    try
	    {
	        // If no known_hosts file exists, the host key store stays empty, so the verifier below
	        // then rejects every server.
	        final KnownHosts knownHosts = new KnownHosts();
	        File knownHostsFile = getKnownHostsFile();
	        if (knownHostsFile.exists())
	        {
	            knownHosts.addHostkeys(knownHostsFile);
	        }
	        conn.connect(new ServerHostKeyVerifier()
	        {
	            public boolean verifyServerHostKey(String host, int hostPort, String algorithm, byte[] key) throws Exception
	            {
	                return knownHosts.verifyHostkey(host, algorithm, key) == KnownHosts.HOSTKEY_IS_OK;
	            }
	        });
	        // Only password authentication is tried, and a false result is turned into an
	        // IOException so it takes the same failure path.
	        boolean isAuthenticated = conn.authenticateWithPassword(username, password);
	        if (isAuthenticated == false)
	        throw new IOException ("Authentication failed.");

		    SCPClient scp = conn.createSCPClient();
		    File transferFile = new File (fileName);
		    // The local file is stored as newFileName in uploadPath with owner-only mode 0600.
		    scp.put (fileName, newFileName, uploadPath, "0600");
	        ch.ethz.ssh2.Session session = conn.openSession();
	        // Runs ls -la and prints only output already available, so the listing may be partial
	        // or empty; it does not affect the result.
	        session.execCommand("ls -la");

	        byte[] output = new byte[1024];
            while ( session.getStdout ().available () > 0) {
                    session.getStdout().read(output);
                    System.out.println(new String(output));
            }
	        session.close();
		    flag = true;
	    }
	    catch (IOException ex)
	    {
            // Only IOException becomes false; other exceptions reach the caller after the finally
            // block closes the connection.
            logger.severe(ex.toString());
            flag = false;
	    }
	    finally
	    {
	        conn.close();
	    }
	    return flag;

	}
	/**
	 * SSH를 실행하는 기능.
	 *
	 * @param ftpUrl
	 * @param userId
	 * @param password
	 * @return
	 */
	private boolean ftpSClientConnect(String ftpUrl, String userId, String password)
	{
		boolean flag = false;
		JSch jsch = new JSch();
		Session session = null;
		Channel channel = null;
		// Succeeds once both a session and an sftp channel connect. Any exception, including a
		// malformed ftpUrl or an unknown host key, gives false with no fallback.
		try
		{
			String fptIp = ftpUrl.split(":")[0];
			int ftpPort = Integer.parseInt(ftpUrl.split(":")[1]);

			jsch.setKnownHosts(getKnownHostsFile().getAbsolutePath());
			session = jsch.getSession(userId, fptIp, ftpPort);
			session.setPassword(password);

			Properties config = new Properties();
			config.put ("StrictHostKeyChecking", "yes");
			session.setConfig(config);
			session.connect();

			channel = session.openChannel("sftp");
			channel.connect();
			flag = true;
		}
		catch(Exception ex)
		{
			flag = false;
		}
		finally
		{
			// Channel and session are closed in every case, so the test leaves no open connection.
			if (channel != null)
			{
				channel.disconnect();
			}
			if (session != null)
			{
				session.disconnect();
			}
		}
		return flag;
	}
}
