/*
 * Uploads one vessel's profile, built from the in-memory Vessel model, to a terminal server and
 * then sends the CVP file to up to two FTP sites. run reads its settings from the plugin
 * preference store and, in a DB environment, replaces the structure flag and FTP settings with
 * ConfigManager values. A preference picks the server route: a JSON POST of the exported profile
 * text, an ICvpPlanner call with VesselStowage rows, or a sequence of service calls that write
 * particulars, optional cell structure and per-bay deck/hold stowage rows. Most failures are
 * appended to errorMessage instead of stopping the run, and the caller reads them through
 * getErrorMessage after run returns.
 */
package com.evratia.client.define.action;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.common.FTPClientHandler;
import com.evratia.client.define.common.VesselModelController;
import com.evratia.client.define.function.vesselopen.ExportProfile20Text;
import com.evratia.client.define.function.vesselopen.ExportProfileText;
import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.define.util.CryptUtil;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.opus.cvp.util.TDecimalFormat;
import com.evratia.pnc.dto.define.control.VesselDefineControl;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;
import com.evratia.tos.cvp.ICvpPlanner;
import com.evratia.tos.cvp.model.VesselStowage;
import com.evratia.tos.cvp.model.VesselStowageCell;
import com.evratia.tos.cvp.model.VspCvpDomain;
import com.evratia.tos.dto.berth.model.VesselCodeDomain;
import com.evratia.tos.dto.shiputility.control.ShipUtilityCommonControl;
import com.evratia.tos.dto.shiputility.model.VspStowageDomain;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.json.simple.JSONObject;

/**
 * Works on the single Vessel given to the constructor. The service beans and preference store are
 * fetched when the object is created, and errorMessage keeps growing across calls on the same
 * instance.
 */
public class UploadProgress implements IRunnableWithProgress {
	private Logger logger = Logger.getLogger(UploadProgress.class.getName());
	private Vessel vessel;
	/**
	 * Each of these three service beans is looked up by name in ContextFactory's context when the
	 * object is constructed, not when it is used.
	 */
	private ConfigManager configManager = (ConfigManager) ContextFactory.getInstance().ctx.getBean("configManager");
	private ShipUtilityCommonControl shipCommonService = (ShipUtilityCommonControl)ContextFactory.getInstance().ctx.getBean("shipUtilityCommonService");
	private VesselDefineControl vslControl = (VesselDefineControl)ContextFactory.getInstance().ctx.getBean("vslDefService");
	private IPreferenceStore preference = Activator.getDefault().getPreferenceStore();
	private FTPClientHandler ftpClient = new FTPClientHandler();
	/**
	 * Nothing in the class assigns this flag after initialisation, so the upload branch in run is
	 * gated only by the vessel code check.
	 */
	private boolean translate = true;
	/**
	 * Collects one line per failed step; every message built in this class except the one in
	 * sendHessianServie ends in "\r\n". sendHessianServie replaces the whole text instead of
	 * appending when the vessel code update fails.
	 */
	private String errorMessage = "";

	/**
	 * Inside a TCG entry this separates the row number, the TCG value and the min and max tiers,
	 * for example "04|6250|82|90". It is escaped with a backslash before being passed to
	 * String.split, because a bare "|" is a regex alternation.
	 */
	private final String SPLIT_TIER = "|";
	/**
	 * Closes every cell entry in the stowage strings, and joins successive row entries in the TCG
	 * strings.
	 */
	private final String SPLIT_ROW = "^";

	public UploadProgress(Vessel vessel) {
		this.vessel = vessel;
	}

	@Override
	public void run(IProgressMonitor monitor) {
		// Prefix for every task name shown on the monitor, for example "(ABCD) ".
		String header = "(" + vessel.getVesselCode() + ") ";
		// tosUrl and tmlCd come from preferences in every environment, because the DB branch below
		// does not override them.
		String tosUrl = preference.getString("profile.tos.url"); 
		String tmlCd = preference.getString("profile.terminal.code");
		boolean isStructure = preference.getBoolean("profile.tos.cell.info");
		String ftp1Url = preference.getString("profile.ftp.url");
		String ftp1Id = preference.getString("profile.ftp.id");
		// For each site the password is read twice: the first copy may be replaced by a decrypted
		// config value below, and the second copy is kept for the fallback attempt in the FTP
		// step.
		String ftp1PwdDecrypt = preference.getString("profile.ftp.pwd");
		String ftp1Password = preference.getString("profile.ftp.pwd");
		String ftp1Path = preference.getString("profile.ftp.path");
		String ftp2Url = preference.getString("profile.ftp.url2");
		String ftp2Id = preference.getString("profile.ftp.id2");
		String ftp2PwdDecrypt = preference.getString("profile.ftp.pwd2");
		String ftp2Password = preference.getString("profile.ftp.pwd");
		String ftp2Path = preference.getString("profile.ftp.path2");

		// In a DB environment these config values take precedence. A missing config id yields "",
		// which makes the structure flag false and switches off that FTP site, because the FTP
		// steps are skipped on an empty URL.
		if ( DataManager.isDbEnv() ) {
			isStructure = "Y".equals(getConfigValue("CVP_DB_STRUCTURE"));
			ftp1Url = getConfigValue("CVP_FTP1_URL");
			ftp1Id = getConfigValue("CVP_FTP1_ID");
			ftp1PwdDecrypt = CryptUtil.decryptString(getConfigValue("CVP_FTP1_PWD"));
			ftp1Path = getConfigValue("CVP_FTP1_PATH");
			ftp2Url = getConfigValue("CVP_FTP2_URL");
			ftp2Id = getConfigValue("CVP_FTP2_ID");
			ftp2PwdDecrypt = CryptUtil.decryptString(getConfigValue("CVP_FTP2_PWD"));
			ftp2Path = getConfigValue("CVP_FTP2_PATH");
		}
		// Declares 8 units of work. The send methods and the three FTP checkpoints below report
		// their progress against this total.
		monitor.beginTask(vessel.getVesselCode(), 8);
		// Numbers the "(n/7)" labels. It is passed to the send methods by value, so their
		// increments do not carry back into the FTP labels here.
		int index = 1;
		// When the vessel code is empty nothing is uploaded, and the monitor still receives
		// done().
		if (this.translate && !NullChecker.isNullOrEmpty(vessel.getVesselCode())) { // 선박코드가 있을 경우
			// The server step runs only when a TOS URL is set, even though only the "M" route uses
			// that URL. "M" selects the REST call, "U" the ICvpPlanner route, and any other value,
			// including empty, the service-call route.
			if (!NullChecker.isNullOrEmpty(tosUrl)) {
				if("M".equals(preference.getString("profile.server.type"))) {
					sendMtosServie(tosUrl, tmlCd);
				} else if ("U".equals(preference.getString("profile.server.type"))) {
					sendHessianServie4US(monitor, isStructure, header, index);
				} else {
					sendHessianServie(monitor, isStructure, header, index);
				}
			}
			// Progress is reported after each of the three stages, whether the stage was
			// attempted, succeeded or was skipped.
			monitor.worked(1);
			if (!NullChecker.isNullOrEmpty(ftp1Url)) {
				monitor.setTaskName(header+"Uploading CVP file at FTP-SITE1. ("+String.valueOf(index++)+"/7)");
				// The first attempt uses the decrypted config password in a DB environment and the
				// raw preference value otherwise. Only when the retry with the preference password
				// also fails is the site recorded in errorMessage. The remote name is the vessel
				// code plus ".cvp".
				if( !ftpClient.ftpSend(Activator.cvpFileFullName, vessel.getVesselCode()+".cvp", ftp1Url, ftp1Path, ftp1Id, ftp1PwdDecrypt) ) {
					if (! ftpClient.ftpSend(Activator.cvpFileFullName, vessel.getVesselCode()+".cvp", ftp1Url, ftp1Path, ftp1Id, ftp1Password )) {
						errorMessage = errorMessage+"FTP-1 CVP file Uploading fail : ("+ftp1Url+").\r\n";
					}
				}
			}
			monitor.worked(1);
			if (!NullChecker.isNullOrEmpty(ftp2Url)) {
				monitor.setTaskName(header+"Uploading CVP file at FTP-SITE2. ("+String.valueOf(index++)+"/7)");
				// Same two-attempt upload for the second site, using the site-2 URL, id and path.
				if( !ftpClient.ftpSend(Activator.cvpFileFullName, vessel.getVesselCode()+".cvp", ftp2Url, ftp2Path, ftp2Id, ftp2PwdDecrypt) ) {
					if (! ftpClient.ftpSend(Activator.cvpFileFullName, vessel.getVesselCode()+".cvp", ftp2Url, ftp2Path, ftp2Id, ftp2Password )) {
						errorMessage = errorMessage+"FTP-2 CVP file Uploading fail : ("+ftp2Url+").\r\n";
					}
				}
			}
			monitor.worked(1);
		}
		monitor.done();
	}
	
	/**
	 * Runs in a fixed order: particulars, optional cell structure, stowage rows, then
	 * updateVspStowage. The particulars step must succeed, or nothing else runs. If it fails,
	 * errorMessage is overwritten rather than appended, so any text collected before is lost.
	 */
	private void sendHessianServie(IProgressMonitor monitor, boolean isStructure, String header, int index) {
		// begin: Hessian rmi service call
		monitor.worked(1);
		monitor.setTaskName(header+"Updating Vessel Code at Database. ("+String.valueOf(index++)+"/7)");
		
		if (!uploadVesselCodeInformation()) {
			errorMessage = "You can't upload it to the server.\r";
			return;
		}

		// Structure upload failures are recorded inside uploadVesselStructure and do not stop the
		// stowage step that follows.
		if (isStructure) {
			monitor.worked(1);
			monitor.setTaskName(header+"Uploading Vessel Cell data at Database. ("+String.valueOf(index++)+"/7)");
			uploadVesselStructure();
		}

		// RMI upload stowage 
		monitor.worked(1);
		monitor.setTaskName(header+"Uploading Vessel Stowage at Database. ("+String.valueOf(index++)+"/7)");
		// Starts as an empty list so that the final updateVspStowage call still has a value when
		// building the models throws.
		ArrayList<VspStowageDomain> models = new ArrayList<VspStowageDomain>();
		try {
			models = buildVspStowageModel();
			// For the DB data type one call sends both the stowage rows and the profile text.
			// Otherwise existing rows are deleted, new rows inserted and the profile uploaded
			// separately, and a failure in that last call is logged without adding a message.
			if (DefineLoaderUtil.TYPE_DB.equals(DataManager.getCvpDataType())) {
				uploadProfileStructure(models); 
			} else {
				// The delete is keyed by the vessel code taken from the first model. An empty
				// model list, which happens when the vessel has no bays, makes get(0) throw, and
				// control lands in the outer catch.
				ArrayList list = shipCommonService.getListVspStowage(vessel.getVesselCode());
				if (list.size() > 0) {
					VspStowageDomain domain = new VspStowageDomain();
					domain.setVspStowVessel(models.get(0).getVspStowVessel());
					shipCommonService.deleteVspStowage(domain);
				}
				shipCommonService.insertVspStowage(models);
				try {
					uploadProfileStructure(models);
				} catch (Exception e) {
					logger.equals(e);
				}
			}
			monitor.worked(1);
			// The gravity label is shown only when the stowage block completed; the update it
			// describes runs below in every case.
			monitor.setTaskName(header + "Updating Vessel Gravity data at Database. (" + String.valueOf(index++) + "/7)");
		} catch (Exception e) {
			errorMessage = errorMessage+"Database Fail : Uploading Vessel Stowage.\r\n";
			logger.equals(e);
		}

		try{
			// Runs even after a stowage failure, then with whatever models holds: the built list,
			// or the empty initial one if building threw.
			shipCommonService.updateVspStowage(models); // TOS Upload & Model Control
		} catch (Exception e) {
			logger.equals(e);
		}
		
	}
	

	// Hessian 을 통한 ICvpPlanner 호출
	private void sendHessianServie4US(IProgressMonitor monitor, boolean isStructure, String header, int index) {
		// begin: Hessian rmi service call
		monitor.worked(2);
		// Reports 2 units up front and 4 at the end, covering the steps this route makes in a
		// single planner call.
		monitor.setTaskName(header+"Updating Vessel Code at Database. ("+String.valueOf(index++)+"/7)");

		try{
			// The minor version is the current time in milliseconds, set anew for each upload.
			VspCvpDomain cvpDomain = new VspCvpDomain();
			cvpDomain.setVessel(vessel.getVesselCode());
			cvpDomain.setManagerVer(vessel.getVersion());
			cvpDomain.setMinorVer(String.valueOf(System.currentTimeMillis()));
			String contents ="";
			// The profile text comes from the 2.0 exporter. If building it throws, the file
			// content held by VesselModelController's CVP domain is sent instead.
			try {
				ExportProfileText profileText = new ExportProfile20Text();
				profileText.build(vessel);
				contents = profileText.getStringBuffer();
			} catch (Exception e) {
				VesselModelController.getInstance(); 
				contents = VesselModelController.getCvpDomain().getFileContent();
			}

			cvpDomain.setFileContent(contents);
			cvpDomain.setCallSign(vessel.getPVesselDTO().getCallSign());
			cvpDomain.setLloydNo(vessel.getPVesselDTO().getLoydCode());
			// The create user id carries the client version string, not a user name.
			cvpDomain.setCreateUserId(CorePlugin.getClient().getVersion());
			cvpDomain.setVesselName(vessel.getPVesselDTO().getVesselName());
			ICvpPlanner cvpPlanner = (ICvpPlanner)ContextFactory.getInstance().ctx.getBean("ICvpPlanner");
			// buildVesselStowage runs here, so an exception while building the rows, or in the
			// planner call itself, adds the same "Database Fail" message.
			cvpPlanner.uploadVesselStowage( buildVesselStowage(), cvpDomain );
		} catch (Exception e) {
			errorMessage = errorMessage+"Database Fail : Uploading Vessel Stowage.\r\n";
			logger.equals(e);
		}
		monitor.worked(4);
	}

	private void sendMtosServie(String apiURL, String tmlCd) {
		// begin: MTOS rest api call
		try {
			// Posts {"requestOMM": {profileContents, tmlCd}} as JSON. Failures are printed and
			// recorded in errorMessage.
			URL url = new URL(apiURL);
			HttpURLConnection con = (HttpURLConnection)url.openConnection();
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json");
			con.setDoOutput(true);
			con.setDoInput(true);

			// The nested Map becomes a JSON object when json-simple serialises reqJSON, giving
			// {"requestOMM":{"profileContents":...,"tmlCd":...}}.
			JSONObject reqJSON = new JSONObject();
			
			String strContents ="";
			try {
				ExportProfileText profileText = new ExportProfile20Text();
				profileText.build(vessel);
				strContents = profileText.getStringBuffer();
				
			} catch (Exception e) {
				VesselModelController.getInstance(); 
				strContents = VesselModelController.getCvpDomain().getFileContent();
			} 
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("profileContents", strContents);
			map.put("tmlCd", tmlCd);
			reqJSON.put("requestOMM", map);
			// Prints the whole profile text to standard output on every call.
			System.out.println(strContents);
			
			DataOutputStream wr = new DataOutputStream(con.getOutputStream());
			wr.writeBytes(reqJSON.toString());
			wr.flush();
			wr.close();

			// getResponseCode completes the exchange; only status 200 counts as success, so other
			// 2xx codes are also recorded as failures.
			int responseCode = con.getResponseCode();	
			BufferedReader br;
			
			// Non-200 responses are read from the error stream and recorded as a failure; the
			// collected body is not used.
			if (responseCode==200) { // 정상 호출
			    br = new BufferedReader(new InputStreamReader(con.getInputStream()));
			} else {  // 에러 발생
			    errorMessage = errorMessage+"Server Fail : Uploading Vessel Profile.\r\n";
			    br = new BufferedReader(new InputStreamReader(con.getErrorStream()));	
			}
	
			String inputLine;
			StringBuffer response = new StringBuffer();
			while ((inputLine = br.readLine()) != null) {
			    response.append(inputLine);
			}
			br.close();
		} catch (Exception e) {
			// Connection, write and read errors all end here and add the same message as a non-200
			// reply.
			e.printStackTrace();
			errorMessage = errorMessage+"Server Fail : Uploading Vessel Profile.\r\n";
		}
	}

	/**
	 * Uses the beans and config manager held by this instance.
	 */
	public boolean uploadVesselCodeInformation() {
		return uploadVesselCodeInformation( vslControl, shipCommonService, configManager );
	}

	/**
	 * Returns true only if reading, writing and the stowage-vessel update all complete. Any
	 * exception returns false without adding a message, and sendHessianServie then overwrites
	 * errorMessage. The call-sign count below uses the vslControl field rather than the
	 * vesselDefineControl parameter.
	 */
	public boolean uploadVesselCodeInformation( VesselDefineControl vesselDefineControl,
			ShipUtilityCommonControl shipUtilityCommonControl, ConfigManager configManager ) {
		boolean isDecimalParticular = false;
		// The decimal length format is used only in a DB environment; elsewhere the length is
		// rounded to a whole number.
		if ( DataManager.isDbEnv() ) {
			isDecimalParticular = "Y".equals(getConfigValue("USE_VESSEL_PARTICULAR_DECIMAL", configManager));
		}

		try {  // Gravity
			// May return null when the vessel is not yet known. getVesselDomain then builds a new
			// domain; otherwise it overwrites fields on the returned one, and fields it does not
			// set keep their stored values.
			VesselCodeDomain tosDomain = vesselDefineControl.selectVesselDetail(vessel.getVesselCode());
			VesselCodeDomain codeDomain = getVesselDomain(vessel, isDecimalParticular, tosDomain);

			Integer cnt;
			// A failed lookup counts as no duplicate, so the upload continues with the vessel
			// active.
			try {
				cnt = vslControl.searchVslListCallSign(vessel.getVesselCode(), vessel.getPVesselDTO().getCallSign());
			} catch (Exception e) {
				cnt = 0;
			}
			// A duplicate call sign only adds a message and marks the vessel inactive; the update
			// still goes ahead.
			if (cnt != null && cnt.intValue() > 0) {
				errorMessage += "The same Call Sign already exists in the system.\r\n";
				codeDomain.setCdvVslActive("N");
			}

			// Decides whether particulars are written at all. A new vessel is written only when
			// CREATE_VESSEL_PARTICULAR_BY_PROFILE is "Y", and an existing one only when
			// SYNC_VESSEL_PARTICULAR_BY_PROFILE is "Y". A missing config means no write.
			if (tosDomain == null) {
				if ( "Y".equals( getConfigValue("CREATE_VESSEL_PARTICULAR_BY_PROFILE", configManager) ) )
					vesselDefineControl.updateVesselInfo(codeDomain);
			} else {
				if ( "Y".equals( getConfigValue("SYNC_VESSEL_PARTICULAR_BY_PROFILE", configManager) ) )
					vesselDefineControl.updateVesselInfo(codeDomain);
			}

			// Runs whichever branch was taken above, so the stowage-side vessel record is updated
			// even when particulars were not written.
			shipUtilityCommonControl.updateCdvVesselStowage(codeDomain);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Uses the shiputility VspCvpDomain, not the cvp model class of the same name used on the
	 * ICvpPlanner route. The vessel code comes from models.get(0), so an empty list throws.
	 * Exceptions reach the caller, which decides whether they are logged or reported.
	 */
	private void uploadProfileStructure(ArrayList<VspStowageDomain> models) {
		com.evratia.tos.dto.shiputility.model.VspCvpDomain cvpDomain = new com.evratia.tos.dto.shiputility.model.VspCvpDomain();
		cvpDomain.setVessel(models.get(0).getVspStowVessel());
		cvpDomain.setManagerVer(vessel.getVersion());
		cvpDomain.setMinorVer(String.valueOf(System.currentTimeMillis()));
		String contents ="";
		try {
			ExportProfileText profileText = new ExportProfile20Text();
			profileText.build(vessel);
			contents = profileText.getStringBuffer();
		} catch (Exception e) {
			VesselModelController.getInstance(); 
			contents = VesselModelController.getCvpDomain().getFileContent();
		}
		cvpDomain.setFileContent(contents);
		cvpDomain.setCallSign(vessel.getPVesselDTO().getCallSign());
		cvpDomain.setLloydNo(vessel.getPVesselDTO().getLoydCode());
		cvpDomain.setCreateUserId(CorePlugin.getClient().getVersion());
		cvpDomain.setVesselName(vessel.getPVesselDTO().getVesselName());
		// Sends the stowage rows and the profile text in one service call.
		shipCommonService.uploadVesselProfile(models, cvpDomain);
	}

	/**
	 * Builds the cell list and the hatch, bay, row, tier and hatch-cover maps before writing
	 * anything, so an exception while building leaves the stored structure untouched. Failures add
	 * a message only in a DB environment and are otherwise just printed.
	 */
	public void uploadVesselStructure() {
		try {
			ICvpPlanner cvpPlanner = (ICvpPlanner)ContextFactory.getInstance().ctx.getBean("ICvpPlanner");
			ArrayList<VesselStowageCell> cellList = getVesselStowageCell(this.vessel);
			Map<String, List> cvpMap = saveVesselStowage();
			// For the DB data type the cells travel inside the map under "DATA_CELL" in a single
			// save. Otherwise the existing cells are removed and the new ones saved, but only when
			// the new list is non-empty, and then the six lists are saved.
			if (DefineLoaderUtil.TYPE_DB.equals(DataManager.getCvpDataType())) {
				cvpMap.put("DATA_CELL", cellList);
				cvpPlanner.saveVesselStowage(vessel.getVesselCode(), cvpMap);
			} else {
				if(cellList.size() > 0) {
					VesselStowageCell stowageCell = new VesselStowageCell();
					stowageCell.setVessel(vessel.getVesselCode());
					cvpPlanner.removeVesselStowageCell(stowageCell);
					cvpPlanner.saveVesselStowageCells(0, cellList);
				}
				cvpPlanner.saveVesselStowage(cvpMap.get("DATA_HATCH"), cvpMap.get("DATA_BAY"), cvpMap.get("DATA_ROW"), cvpMap.get("DATA_TIER"), cvpMap.get("DATA_HTCV"), cvpMap.get("DATA_DG_CERT"));
			}
		} catch (Exception e) {
			System.out.println(e.toString());
			if ( DataManager.isDbEnv() ) {
				this.errorMessage = (this.errorMessage + "Database Fail : Uploading Vessel Structure.\r\n");
			}
		}
	}
	
	/**
	 * Performs the same steps as the no-argument version, but with the planner supplied by the
	 * caller instead of one looked up by name.
	 */
	public void uploadVesselStructure( ICvpPlanner cvpPlanner ) {
		try {
			ArrayList<VesselStowageCell> cellList = getVesselStowageCell(this.vessel);
			Map<String, List> cvpMap = saveVesselStowage();
			if (DefineLoaderUtil.TYPE_DB.equals(DataManager.getCvpDataType())) {
				cvpMap.put("DATA_CELL", cellList);
				cvpPlanner.saveVesselStowage(vessel.getVesselCode(), cvpMap);
			} else {
				if(cellList.size() > 0)
				{
					VesselStowageCell stowageCell = new VesselStowageCell();
					stowageCell.setVessel(vessel.getVesselCode());
					cvpPlanner.removeVesselStowageCell(stowageCell);
					cvpPlanner.saveVesselStowageCells(0, cellList);
				}
				cvpPlanner.saveVesselStowage(cvpMap.get("DATA_HATCH"), cvpMap.get("DATA_BAY"), cvpMap.get("DATA_ROW"), cvpMap.get("DATA_TIER"), cvpMap.get("DATA_HTCV"), cvpMap.get("DATA_DG_CERT"));
			}
		} catch (Exception e) {
			System.out.println(e.toString());
			if ( DataManager.isDbEnv() ) {
				this.errorMessage = (this.errorMessage + "Database Fail : Uploading Vessel Structure.\r\n");
			}
		}
	}

	private String getConfigValue( String configId ) {
		return getConfigValue( configId, configManager );
	}

	/**
	 * A missing config, or one whose value NullChecker.fixNullString turns into "", makes every
	 * "Y".equals(...) check in this class false.
	 */
	private String getConfigValue( String configId, ConfigManager configManager ) {
		Config config = configManager.getConfig(configId);
		if ( config==null )
			return "";
		return NullChecker.fixNullString(config.getValue());
	}

	/**
	 * Flattens the hatch and bay tree into lists of maps keyed by column-style names and returned
	 * under "DATA_*" keys. The dangerous-goods certificate list is always returned empty. Rows and
	 * tiers are added per bay, deck before hold.
	 */
	private Map<String, List> saveVesselStowage() {
		Map<String, List> output = new HashMap<String, List>();
		List hatchList = new ArrayList();
		List bayList = new ArrayList();
		List rowList = new ArrayList();
		List tierList = new ArrayList();
		List hatchcoverList = new ArrayList();
		List dgcertList = new ArrayList();

		TDecimalFormat df2 = new TDecimalFormat("00");

		Bay bay;
		Hatch hatch;
		Map map = new HashMap();
		// Visits hatch indices 0 to maxHatch-1 and expects getHatch to return a hatch for each.
		for ( int iHatch=0; iHatch < vessel.getDVesselDTO().getMaxHatch(); iHatch++ ) {
			hatch = vessel.getHatch(iHatch);
			bay = hatch.getBay(hatch.getStartBay());
			
			map = new HashMap();
			map.put("vslCd", vessel.getVesselCode());
			map.put("htchIdx", hatch.getIndex());
			// The hold number is taken from the hatch's start bay.
			map.put("hldNo", bay.getHoldNo());
			map.put("mixedBayCd", hatch.getUnMixedHatch());
			map.put("deckRfRcptLoc", hatch.getRfReceptacleDeck());
			map.put("hldRfRcptLoc", hatch.getRfReceptacleHold());
			map.put("crnLocFr", hatch.getShipCrane());
			map.put("crnLocAft", hatch.getShipCraneAfter());
			// A hatch spanning several bays is named after the bay following its start bay. For a
			// hatch with bays 4, 5 and 6 the name is bay 5's number; a one-bay hatch uses its own
			// bay's number.
			if ( hatch.getStartBay() == hatch.getEndBay() ) {
				map.put("htchNm", hatch.getBay(hatch.getStartBay()).getBayNo() );
			} else {
				map.put("htchNm", hatch.getBay(hatch.getStartBay()+1).getBayNo()  );
			}
			map.put("vrtlFlg", "N");

			hatchList.add(map);
			
			
			
			// The end bay is included.
			for ( int iBay=hatch.getStartBay(); iBay <= hatch.getEndBay(); iBay++ ) {
				bay = hatch.getBay(iBay);
				map = new HashMap();
				map.put("vslCd", vessel.getVesselCode());
				map.put("bayIdx", bay.getBayIdx());
				map.put("bayNm", bay.getBayNo());
				map.put("htchIdx", bay.getHatchIdx());
				map.put("baySz", bay.getBaySize());
				map.put("hldTrIdx", bay.getMaxHoldTier());
				map.put("lcgDeck", bay.getLcgDeck());
				map.put("lcgHld", bay.getLcgHold());
				map.put("bayRmk", bay.getBayRemark());

				bayList.add(map);
				
				rowList.addAll(getRowList("D", bay, vessel.getVesselCode() ));
				rowList.addAll(getRowList("H", bay, vessel.getVesselCode() ));
				tierList.addAll(getTierList("D", bay, vessel.getVesselCode() ));
				tierList.addAll(getTierList("H", bay, vessel.getVesselCode() ));
				
				// Hatch cover i reads the shift arrays at index i and the position array at 2i and
				// 2i+1, so those arrays must hold at least hatchCoverCnt and 2*hatchCoverCnt
				// entries. Upper and lower positions receive the same pair.
				for ( int iHtcv=0; iHtcv< bay.getHatchCoverCnt(); iHtcv++ ) {
					map = new HashMap();
					map.put("vslCd", vessel.getVesselCode());
					map.put("bayIdx", bay.getBayIdx());
					map.put("htchcvrIdx", iHtcv);
					// Two-digit cover index between the bay number and "00": bay "02", cover 1
					// gives "020100".
					map.put("htchcvrNm", bay.getBayNo()+df2.format(iHtcv)+"00");
					map.put("deckStRowIdx", bay.getShiftStartDeck()[iHtcv]);
					map.put("deckEndRowIdx", bay.getShiftEndDeck()[iHtcv]);
					map.put("hldStRowIdx", bay.getShiftStartHold()[iHtcv]);
					map.put("hldEndRowIdx", bay.getShiftEndHold()[iHtcv]);
					map.put("upprStCellPsn", bay.getHatchCoverPos()[iHtcv*2]);
					map.put("upprEndCellPsn", bay.getHatchCoverPos()[iHtcv*2+1]);
					map.put("lowrStCellPsn", bay.getHatchCoverPos()[iHtcv*2]);
					map.put("lowrEndCellPsn", bay.getHatchCoverPos()[iHtcv*2+1]);
				
					hatchcoverList.add(map);
				}
			}
		}
		output.put("DATA_HATCH", hatchList);
		output.put("DATA_BAY", bayList);
		output.put("DATA_ROW", rowList);
		output.put("DATA_TIER", tierList);
		output.put("DATA_HTCV", hatchcoverList);
		output.put("DATA_DG_CERT", dgcertList);
		
		return output;
	}

	/**
	 * Maps each deck or hold row of one bay. rowGap stays 0, so rowIdx equals the row's own index.
	 * Weight and TCG are scaled down and clamped, and the clamped values are stored as strings,
	 * while values in range are stored as doubles.
	 */
	private ArrayList getRowList(String deckHold, Bay bay, String vslCd) {
		Map map;
		ArrayList rowList = new ArrayList();
		List list;
		int rowGap = 0;
		if ( "H".equals(deckHold)) {
			list = bay.getHoldRowList();
		} else {
			list = bay.getDeckRowList();
		}
		
		for ( int iRow=0; iRow < list.size(); iRow++ ) {
			Row row = (Row) list.get(iRow);
			map = new HashMap();
			map.put("vslCd", vslCd);
			map.put("bayIdx", bay.getBayIdx());
			map.put("spcTp",deckHold);
			map.put("rowIdx", row.getIdx()+rowGap);
			map.put("rowNm", row.getRowNo().trim());
			map.put("pntMvmt", row.getMoved());
			// Weight is divided by 10: "8000" gives 800.0, while "12345" gives 1234.5, which is at
			// least 1000 and is stored as "999.9". A missing weight becomes 0.0.
			if ((NullChecker.fixNullStringToZeroDouble(row.getWeight())/10.0) >= 1000.0) {
				map.put("stkgWgt", "999.9");
			} else {
				map.put("stkgWgt", NullChecker.fixNullStringToZeroDouble(row.getWeight())/10.0);
			}
			// TCG is divided by 100: "-1250" gives -12.5, while "10500" gives 105.0 and is clamped
			// to "99.9".
			if ((NullChecker.fixNullStringToZeroDouble(row.getTcg())/100.0) >= 100.0) {
				map.put("tcg", "99.9");
			} else {
				map.put("tcg", NullChecker.fixNullStringToZeroDouble(row.getTcg())/100.0);
			}
			// Clearances are written for hold rows only. The hatch-cover and port-guide values are
			// looked up by list position and skipped when that array is too short.
			if ( "H".equals(deckHold)) {
				if (iRow<bay.getGHatchClearType().length) {
					if (bay.getGHatchClearType()[iRow]>=1000) {
						map.put("htchcvrClr", "999.9");
					} else {
						map.put("htchcvrClr", bay.getGHatchClearType()[iRow]);
					}
				}
				if (iRow<bay.getCellGuideClr().length) {
					if (bay.getCellGuideClr()[iRow]>=100) {
						map.put("portCellGidClr", "99.9");
					} else {
						map.put("portCellGidClr", bay.getCellGuideClr()[iRow]);
					}
				}
				// The starboard guide value is written only for the row whose list position equals
				// the last deck-row position, and it is read at that row's index plus one in the
				// guide array.
				if (iRow==(bay.getDeckRowList().size()-1)){
					if (bay.getCellGuideClr()[row.getIdx()+1]>=100) {
						map.put("stBrdCellGidClr", "99.9");
					} else {
						map.put("stBrdCellGidClr", bay.getCellGuideClr()[row.getIdx()+1]);
					}
				}
			}
			rowList.add(map);
		}
		return rowList;
	}
	
	/**
	 * Maps each deck or hold tier of one bay. VCG is divided by 100 without clamping, so "1530"
	 * gives 15.3, and a missing value gives 0.0.
	 */
	private ArrayList getTierList(String deckHold, Bay bay, String vslCd) {
		Map map;
		ArrayList tierList = new ArrayList();
		List list;
		if ( "H".equals(deckHold)) {
			list = bay.getHoldTierList();
		} else {
			list = bay.getDeckTierList();
		}
		
		for ( int iTier=0; iTier < list.size(); iTier++ ) {
			Tier tier = (Tier) list.get(iTier);
			map = new HashMap();
			map.put("vslCd", vslCd);
			map.put("bayIdx",bay.getBayIdx());
			map.put("trIdx", tier.getIdx());
			map.put("trNm", tier.getTierNo().trim());
			map.put("vcg", NullChecker.fixNullStringToZeroDouble(tier.getVcg())/100.0);
			
			tierList.add(map);
		}
		return tierList;
	}
	
	/**
	 * Scans the hatch-cover position array as runs of covered ("black") and open ("white") values.
	 * Value 2 counts as covered for the upper side and 3 for the lower, and indexes are divided by
	 * 4. For [1,1,1,1,0,0,0,0,1,...], start index 1 returns 8/4 = 2 and end index 0 returns
	 * (4-1)/4 = 0.
	 */
	private int getHatchcoverCell(Bay bay, int htcvIndex, boolean isStart, boolean isUpper) {
		boolean isBlack = false;
		int count = 0;
		for (int i = 0; i < bay.getHatchCoverPos().length; i++) {
			if (bay.getHatchCoverPos()[i] == 1 || bay.getHatchCoverPos()[i] == (isUpper?2:3)) { // black
				if (isStart && !isBlack) {
					if ( htcvIndex == count ) {
						return i/4;
					}
					// count advances only when start positions are searched, so an end search can
					// match only htcvIndex 0.
					count++;
				}
				isBlack = true;
			} else if (bay.getHatchCoverPos()[i] == 0 || bay.getHatchCoverPos()[i] == (isUpper?3:2)) { // white
				if (!isStart && isBlack) {
					if ( htcvIndex == count ) {
						return (i-1)/4;
					}
				}
				isBlack = false;
			}
		}
		// Default when no run matches: 0 for a start, and array length divided by 4 for an end.
		return isStart ? 0 : bay.getHatchCoverPos().length / 4;
	}

	/**
	 * Copies the Vessel's dimension and particular values onto the given domain, or onto a new one
	 * when it is null. Numeric particulars are written only when greater than zero, so a zero or
	 * negative value leaves the domain's stored value in place. Colours, active flag and creator
	 * are always reset.
	 */
	private VesselCodeDomain getVesselDomain(Vessel vessel, boolean isDecimalParticular, VesselCodeDomain domain) {
		TDecimalFormat df0 = new TDecimalFormat("0.#");
		if (domain == null) domain = new VesselCodeDomain();
		domain.setCdvVslCode(vessel.getVesselCode());
		domain.setCdvVslTotalbay(String.valueOf(vessel.getDVesselDTO().getMaxBay()));
		domain.setCdvVslDeckmaxrow(String.valueOf(vessel.getDVesselDTO().getMaxDeckRow()));
		domain.setCdvVslHoldmaxrow(String.valueOf(vessel.getDVesselDTO().getMaxHoldRow()));
		domain.setCdvVslDeckmaxtier(String.valueOf(vessel.getDVesselDTO().getMaxDeckTier()));
		domain.setCdvVslHoldmaxtier(String.valueOf(vessel.getDVesselDTO().getMaxHoldTier()));
		domain.setCdvVslBridge(String.valueOf(vessel.getDVesselDTO().getBridgePos()));
		domain.setCdvVslOperator(vessel.getPVesselDTO().getOperator());

		// A nationality longer than two characters is cut to its first two, so "ABCD" becomes
		// "AB"; an empty value leaves the country unchanged.
		if (NullChecker.fixNullString(vessel.getPVesselDTO().getNationality()).length() > 2) {
			domain.setCdvVslCountry(vessel.getPVesselDTO().getNationality().substring(0,2));
		} else {
			if (!NullChecker.isNullOrEmpty(vessel.getPVesselDTO().getNationality())) {
				domain.setCdvVslCountry(vessel.getPVesselDTO().getNationality());
			}
		}
		domain.setCdvVslName(vessel.getPVesselDTO().getVesselName());
		domain.setCdvVslCallsign(vessel.getPVesselDTO().getCallSign());
		domain.setCdvVslLlyod(vessel.getPVesselDTO().getLoydCode());
		domain.setCdvVslSatellite(vessel.getPVesselDTO().getSatelliteCode());
		domain.setVslLoclNm(vessel.getPVesselDTO().getVesselLocalName());
		if (vessel.getPVesselDTO().getGrossTon()>0) {
			domain.setCdvVslGrosston( df0.format(vessel.getPVesselDTO().getGrossTon()));
		}
		if (vessel.getPVesselDTO().getDeadWeight()>0) {
			domain.setCdvVslDeadwgt(df0.format(vessel.getPVesselDTO().getDeadWeight()));
		}
		if (vessel.getPVesselDTO().getNetTon()>0) {
			domain.setCdvVslNetton(df0.format(vessel.getPVesselDTO().getNetTon()));
		}
		if (vessel.getPVesselDTO().getMaxTeu()>0) {
			domain.setCdvVslCapacity(df0.format(vessel.getPVesselDTO().getMaxTeu()));
		}
		if (vessel.getPVesselDTO().getServiceSpeed()>0) {
			domain.setCdvVslSpeed(df0.format(vessel.getPVesselDTO().getServiceSpeed()));
		}
		if (vessel.getPVesselDTO().getLoa()>0) {
			// With the decimal setting the length keeps up to three decimals; otherwise Math.round
			// applies, so 294.6 becomes "295".
			if (isDecimalParticular) {
				TDecimalFormat df = new TDecimalFormat("0.###");
				domain.setCdvVslLength(df.format(vessel.getPVesselDTO().getLoa()));
			} else {
				domain.setCdvVslLength(String.valueOf(Math.round(vessel.getPVesselDTO().getLoa())));
			}
		}
		if (vessel.getPVesselDTO().getWidth()>0) {
			domain.setCdvVslWidth(df0.format(vessel.getPVesselDTO().getWidth()));
		}
		if (vessel.getPVesselDTO().getDepth()>0) {
			domain.setCdvVslDepth(df0.format(vessel.getPVesselDTO().getDepth()));
		}

		if (vessel.getPVesselDTO().getSummerDraftSea()>0) {
			domain.setCdvVslDraft(df0.format(vessel.getPVesselDTO().getSummerDraftSea()));
		}
		domain.setCdvVslRemark(vessel.getPVesselDTO().getVesselRemark());
		if ( vessel.getPVesselDTO().getWinterDraftSea() > 0) {
			// The winter draft value is the one stored as the light draft.
			domain.setLightDraft(df0.format(vessel.getPVesselDTO().getWinterDraftSea()));
		}
		domain.setCdvVslFcolor("000000");
		domain.setCdvVslBcolor("FFFFFF");
		// Always starts active; uploadVesselCodeInformation may switch it to "N" afterwards when
		// the call sign is duplicated.
		domain.setCdvVslActive("Y");
		domain.setCreateUserId("CVP");
		// Any ship type other than the three listed, including null, becomes "M".
		if ("FEEDER".equals(vessel.getPVesselDTO().getShipType())) {
			domain.setVslTp("F");
		} else if ("BARGE".equals(vessel.getPVesselDTO().getShipType())) {
			domain.setVslTp("B");
		} else if ("DUMMY".equals(vessel.getPVesselDTO().getShipType())) {
			domain.setVslTp("D");
		} else {
			domain.setVslTp("M");
		}

		return domain;
	}

	/**
	 * Produces one record per hatch-cover position and per valid deck and hold slot in every bay,
	 * in bay order. The bay field is the list position, and each record carries the hatch name
	 * found the same way as in saveVesselStowage.
	 */
	private ArrayList<VesselStowageCell> getVesselStowageCell(Vessel vessel) {
		TDecimalFormat dfInt2 = new TDecimalFormat("00");
		ArrayList<VesselStowageCell> list = new ArrayList<VesselStowageCell>();
		VesselStowageCell domain;
		String extJobBay = "";
		String extJobBay_current = "";
		Bay bay;
		Row row;
		Tier tier;
		Cell cell;
		Hatch hatch;
		
		for (int bayIdx = 0; bayIdx < vessel.getBayList().size(); bayIdx++) {
			bay = vessel.getBayList().get(bayIdx);
			hatch = vessel.getHatch(bay.getHatchIdx());
			
			// The hatch name is the number of the bay after the hatch's start bay when the hatch
			// has several bays and that bay exists; otherwise it is the start bay's own number.
			if (hatch.getBays().size() > 1 && this.vessel.getBay(hatch.getStartBay()+1) != null) {
				extJobBay_current = this.vessel.getBay(hatch.getStartBay()+1).getBayNo();
			} else {
				extJobBay_current = this.vessel.getBay(hatch.getStartBay()).getBayNo();
			}
			if ( !extJobBay_current.equals(extJobBay) ) {
				extJobBay = extJobBay_current;
			}
			
			// Hatch covers become pseudo-cells with tier -1, tier name "00", hold flag and type
			// "HT". Cover 0 of list position 2 gets row name "01", EDI bay 3 and EDI row 1.
			for (int iHatch = 0; iHatch < bay.getHatchCoverCnt(); iHatch++) {
				domain = new VesselStowageCell();
				domain.setVessel( vessel.getVesselCode() );
				domain.setBay( String.valueOf(bayIdx) );
				domain.setRow( String.valueOf(iHatch) );
				domain.setTier( String.valueOf(-1) );
				domain.setBayName( bay.getBayNo() );
				domain.setRowName( dfInt2.format(iHatch+1) );
				domain.setTierName( "00" );
				domain.setDeckOrHoldFlag( "H" );
				domain.setHatch( String.valueOf(bay.getHatchIdx()) );
				domain.setHatchName(extJobBay);
				domain.setEdiBay( String.valueOf(bayIdx+1) );
				domain.setEdiRow( String.valueOf(iHatch+1) );
				domain.setEdiTier( String.valueOf(0) );
				domain.setUpdateUserId( "CVP" );
				domain.setCellTPcd( "HT" );
				list.add(domain);
			}
			
			//Deck
			if (bay.getDeckRowList()!=null && bay.getDeckTierList()!=null) {
				for (int irow = 0; irow < bay.getDeckRowList().size(); irow++) {
					for (int itier = 0; itier < bay.getDeckTierList().size(); itier++) {
						row = (Row) bay.getDeckRowList().get(irow);
						tier = bay.getDeckTierList().get(itier);
						cell = bay.getSlot(row.getIdx(), tier.getIdx());
						String cellId = bay.getBayNo() + row.getRowNo() + tier.getTierNo();
						// Only slots that are present and not of type "0" or "U" are kept, and
						// only when the bay, row and tier numbers join to 6 or 7 characters. With
						// bay "02", row "04" and tier "82", the id "020482" gives row name "04"
						// and tier name "82".
						if ( isValidCell(cell) && !NullChecker.isNullOrEmpty(cellId) && (cellId.length() == 6 || cellId.length() == 7)) {
							domain = new VesselStowageCell();
							domain.setVessel( vessel.getVesselCode());
							domain.setBay( String.valueOf(bayIdx));
							domain.setRow( String.valueOf(row.getIdx()));
							domain.setTier( String.valueOf(tier.getIdx()));
							domain.setBayName( bay.getBayNo() );
							domain.setRowName( cellId.substring(2,4) );
							domain.setTierName( cellId.substring(4,6) );
							domain.setDeckOrHoldFlag("D");
							domain.setHatch( String.valueOf(bay.getHatchIdx()));
							domain.setHatchName(extJobBay);
							domain.setEdiBay( String.valueOf(cell.getInternalBayIdx()));
							domain.setEdiRow( String.valueOf(cell.getInternalRowIdx()));
							domain.setEdiTier( String.valueOf(cell.getInternalTierIdx()));
							// Slot type "B" makes a cell both reefer and 45-foot loadable; the bay view
							// writes the types as the file's codes (R 3, L 4, B 6).
							domain.setReeferLoadable("R".equals(cell.getSlotType()) || "B".equals(cell.getSlotType()) || "3".equals(cell.getSlotType()) || "6".equals(cell.getSlotType()));
							domain.setIsFortyFiveftLoadable("L".equals(cell.getSlotType()) || "B".equals(cell.getSlotType()) || "4".equals(cell.getSlotType()) || "6".equals(cell.getSlotType()));
							domain.setUpdateUserId( "CVP" );
							
							list.add(domain);
						}
					}
				}
			}
			
			//Hold: a hold row's cells lie in the slot grid's row under the middle deck rows
			int holdGap = (vessel.getDVesselDTO().getMaxDeckRow() - vessel.getDVesselDTO().getMaxHoldRow()) / 2;
			if (bay.getHoldRowList()!=null && bay.getHoldTierList()!=null) {
				for (int irow = 0; irow < bay.getHoldRowList().size(); irow++) {
					for (int itier = 0; itier < bay.getHoldTierList().size(); itier++) {
						row = (Row) bay.getHoldRowList().get(irow);
						tier = bay.getHoldTierList().get(itier);
						// With maxDeckRow 20 and maxHoldRow 16 holdGap is 2, so hold row index 0
						// reads slot row 2. An odd difference rounds down: 19 and 16 give 1.
						cell = bay.getSlot(row.getIdx() + holdGap, tier.getIdx());

						String cellId = bay.getBayNo() + row.getRowNo() + tier.getTierNo();
						if ( isValidCell(cell) && !NullChecker.isNullOrEmpty(cellId) && (cellId.length() == 6 || cellId.length() == 7)) {
							domain = new VesselStowageCell();
							domain.setVessel( vessel.getVesselCode());
							domain.setBay( String.valueOf(bayIdx) );
							domain.setRow( String.valueOf(row.getIdx()) );
							domain.setTier( String.valueOf(tier.getIdx()) );
							domain.setBayName( bay.getBayNo() );
							domain.setRowName( cellId.substring(2,4) );
							domain.setTierName( cellId.substring(4,6) );
							domain.setDeckOrHoldFlag("H");
							domain.setHatch( String.valueOf(bay.getHatchIdx()) );
							domain.setHatchName(extJobBay);
							domain.setEdiBay( String.valueOf(cell.getInternalBayIdx()) );
							domain.setEdiRow( String.valueOf(cell.getInternalRowIdx()) );
							domain.setEdiTier( String.valueOf(cell.getInternalTierIdx()) );
							domain.setReeferLoadable("R".equals(cell.getSlotType()) || "B".equals(cell.getSlotType()) || "3".equals(cell.getSlotType()) || "6".equals(cell.getSlotType()));
							domain.setIsFortyFiveftLoadable("L".equals(cell.getSlotType()) || "B".equals(cell.getSlotType()) || "4".equals(cell.getSlotType()) || "6".equals(cell.getSlotType()));
							domain.setUpdateUserId( "CVP" );
							list.add(domain);
						}
					}
				}
			}
		}
		return list;		
	}

	/**
	 * For each domain, looks up the bay using the domain's stowage bay value and sets its reefer
	 * direction from that bay.
	 */
	private void buildVspStowageRfData(ArrayList<VspStowageDomain> list) {
		for (int i=0; i<list.size();i++) {
			Bay bay = vessel.getBay(list.get(i).getVspStowBay());
			setStowageReefer(bay, list.get(i));
		}
	}

	/**
	 * Returns two domains per bay, deck then hold, so the list size is twice maxBay. The stowage
	 * loops also write cell ids into the model's cells, which the TCG step and later passes read
	 * back.
	 */
	public ArrayList<VspStowageDomain> buildVspStowageModel() {
		VspStowageDomain domain;
		ArrayList<VspStowageDomain> list = new ArrayList<VspStowageDomain>();
		Bay bay;
		Cell cell = null;
		Row row;
		Hatch hatch;
		int intJobBay = 0;
		String extJobBay = "";
		String extJobBay_current = "";
		int TCG_GAP = 2500;
		String tcg;
		String hostAddress = getHostAddress();
		
		for (int ibay = 0; ibay < vessel.getDVesselDTO().getMaxBay(); ibay++) {
			bay = vessel.getBay(ibay);
			hatch = vessel.getHatch(bay.getHatchIdx());
			if (hatch.getBays().size() > 1 && vessel.getBay(hatch.getStartBay()+1) != null) {
				extJobBay_current = vessel.getBay(hatch.getStartBay()+1).getBayNo();
			} else {
				extJobBay_current = vessel.getBay(hatch.getStartBay()).getBayNo();
			}
			// The job bay number goes up by one each time the hatch name changes. Bays 0, 1 and 2
			// of one hatch followed by bay 3 of the next get 1, 1, 1 and 2.
			if (!extJobBay_current.equals(extJobBay) ) {
				extJobBay = extJobBay_current;
				intJobBay++;
			}
			//Deck
			domain = new VspStowageDomain();
			domain.setCreateUserId(hostAddress);
			domain.setUpdateUserId(CorePlugin.getClient().getVersion());
			domain.setVspStowVessel( vessel.getVesselCode());
			domain.setVspStowBay( bay.getBayNo() );
			domain.setVspStowIntbay( String.valueOf(ibay+1) );
			String stowage = "";
			domain.setVspStowDh("D");
			// Deck slots occupy tier indices below maxHoldTier in the slot grid. A valid cell
			// "020482" at row index 3 and tier index 2 in bay index 1 adds "020482+D+2-4-3^".
			for (int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
				for (int itier = 0; itier < bay.getMaxHoldTier(); itier++) {
					cell = bay.getSlot(irow, itier);
					String cellId = bay.getBayNo() + bay.getDeckRows()[irow] + bay.getTiers()[itier];
					if ( isValidCell(cell) && !NullChecker.isNullOrEmpty(cellId) && cellId.length()>=6) {
						cell.setCellId(cellId);
						stowage += cell.getCellId() +"+"+ "D" +"+"+ String.valueOf(ibay+1)+"-"+ String.valueOf(cell.getRowIdx()+1)+"-"+ 
								String.valueOf(itier+1)+SPLIT_ROW;
					}
				}
			}
			domain.setVspStowStowage(stowage);
			domain.setVspStowIntjobbay(String.valueOf(intJobBay));
			domain.setVspStowExtjobbay(extJobBay);
			domain.setVspStowLcg(bay.getLcgDeck());
			tcg = "";
			int midRow =-1;
			boolean isExistZero = false;
			// midRow is the list position of row "00", or of "01" when that comes first. Without
			// either, it is half the list size, and an odd size is treated as having a centre row.
			for(int i=0; i< bay.getDeckRowList().size(); i++) {
				row = (Row) bay.getDeckRowList().get(i);
				if( row != null && !NullChecker.isNullOrEmpty(row.getRowNo())) {
					if ( "00".equals(row.getRowNo().trim()) ){
						isExistZero = true;
						midRow = i;
						break;
					} else if ( "01".equals(row.getRowNo().trim())){
						midRow = i;
						break;
					}
				}
			}
			if (midRow < 0) {
				midRow  = bay.getDeckRowList().size() / 2;
				if (bay.getDeckRowList().size() % 2 ==1) isExistZero = true;
			}
			// Row List Loop Start
			List deckCellList = new ArrayList();
			List holdCellList = new ArrayList();
			// Hatch Bay 기준으로 다시 보기
			for (int i=hatch.getStartBay(); i<=hatch.getEndBay(); i++) {
				Bay hBay = vessel.getBay(i);
				if (hBay != null && hBay.getDeckCellList()!=null) deckCellList.addAll(hBay.getDeckCellList());
				if (hBay != null && hBay.getHoldCellList()!=null) holdCellList.addAll(hBay.getHoldCellList());
			}
			int rowCount = 0;
			// Runs after the stowage loop because the cell ids it reads through isExistRowWithCell
			// and the min/max tier lookups were just assigned there for this bay.
			for(int i=0; i< bay.getDeckRowList().size(); i++) {
				row = (Row) bay.getDeckRowList().get(i);
				if (row != null && !NullChecker.isNullOrEmpty(row.getRowNo()) && isExistRowWithCell (row.getRowNo(), deckCellList)) {
					String minMaxTier = getMinMaxTier_Deck( bay, row.getRowNo());
					String [] minMax = minMaxTier.split("\\"+SPLIT_TIER);
					if ( minMax.length >= 2 && !NullChecker.isNullOrEmpty(minMax[1] )) {
						if (!NullChecker.isNullOrEmpty(tcg) ) {
							tcg += SPLIT_ROW;
						}
						tcg += row.getRowNo();
						tcg += SPLIT_TIER;
						// The stored TCG is multiplied by 10 and truncated to an int. When that
						// gives 0, a value is synthesised: with midRow 5 and rowCount 2 it is
						// 5*2500-2*2500 = 7500 when there is a centre row, and 7500-1250 = 6250
						// without one.
						int iTcg = (int)(NullChecker.fixNullStringToZeroDouble(row.getTcg())*10.0);
						if( iTcg == 0 )  {
							if(isExistZero) {
								iTcg = midRow * TCG_GAP  - rowCount * TCG_GAP;
							} else {
								iTcg = midRow * TCG_GAP  - rowCount * TCG_GAP  - TCG_GAP/2;
							}
						}
						tcg +=String.valueOf(iTcg);
						rowCount++;
						tcg += SPLIT_TIER;
						tcg +=minMaxTier;
					}
				} else {
					// rowCount advances for skipped rows as well, so a synthesised value keeps its
					// distance from the centre. A row that passes the check above but fails the
					// min/max test does not advance it.
					rowCount++;
				}
			}
			domain.setVspStowTcg(tcg);
			// Must follow setVspStowDh, because the reefer direction reads "D" or "H" from the
			// domain.
			setStowageReefer(bay, domain);
			list.add(domain);

			//Hold
			domain = new VspStowageDomain();
			domain.setCreateUserId(hostAddress);
			domain.setUpdateUserId(CorePlugin.getClient().getVersion());
			domain.setVspStowVessel(vessel.getVesselCode());
			domain.setVspStowBay( bay.getBayNo() );
			domain.setVspStowIntbay(String.valueOf(ibay+1));
			stowage = "";
			domain.setVspStowDh("H");
			for (int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
				// Hold slots occupy tier indices from maxHoldTier up to maxTier-1. Each entry
				// carries the cell's internal stowage text instead of the computed bay-row-tier
				// triple.
				for (int itier = bay.getMaxHoldTier(); itier < vessel.getDVesselDTO().getMaxTier(); itier++) {
					cell = bay.getSlot(irow, itier);
					String cellId = bay.getBayNo() + bay.getHoldRows()[irow] + bay.getTiers()[itier];
					if (isValidCell(cell) && !NullChecker.isNullOrEmpty(cellId) && cellId.length()>=6) {
						cell.setCellId(cellId);
						stowage += cell.getCellId() +"+"+ "H"+"+"+ cell.getInternalStowage()+SPLIT_ROW;
					}
				}
			}
			domain.setVspStowStowage(stowage);
			domain.setVspStowIntjobbay(String.valueOf(intJobBay));
			domain.setVspStowExtjobbay(extJobBay);
			domain.setVspStowLcg(bay.getLcgHold());

			tcg = "";
			midRow =-1;
			isExistZero = false;
			for(int i=0; i< bay.getHoldRowList().size(); i++) {
				row = (Row) bay.getHoldRowList().get(i);
				if( row != null && !NullChecker.isNullOrEmpty(row.getRowNo())) {
					if ( "00".equals(row.getRowNo().trim()) ){
						isExistZero = true;
						midRow = i;
						break;
					} else if ( "01".equals(row.getRowNo().trim())){
						midRow = i;
						break;
					}
				}
			}
			if (midRow < 0) {
				midRow  = bay.getHoldRowList().size() / 2;
				if (bay.getHoldRowList().size() % 2 ==1) isExistZero = true;
			}
			rowCount = 0;
			for(int i=0; i< bay.getHoldRowList().size(); i++) {
				row = (Row) bay.getHoldRowList().get(i);
				if( row != null && !NullChecker.isNullOrEmpty(row.getRowNo()) && isExistRowWithCell (row.getRowNo(), holdCellList)) {
					String minMaxTier = getMinMaxTier_Hold( bay, row.getRowNo());
					String [] minMax = minMaxTier.split("\\"+SPLIT_TIER);
					if ( minMax.length >= 2 && !NullChecker.isNullOrEmpty(minMax[1] )) {
						if (!NullChecker.isNullOrEmpty(tcg) ) {
							tcg += SPLIT_ROW;
						}
						tcg += row.getRowNo();
						tcg += SPLIT_TIER;
						int iTcg = (int)(NullChecker.fixNullStringToZeroDouble(row.getTcg())*10.0);
						if( iTcg == 0 )  {
							if(isExistZero) {
								iTcg = midRow * TCG_GAP  - rowCount * TCG_GAP;
							} else {
								iTcg = midRow * TCG_GAP  - rowCount * TCG_GAP  - TCG_GAP/2;
							}
						}
						tcg +=String.valueOf(iTcg);
						rowCount++;
						tcg += SPLIT_TIER;
						tcg +=minMaxTier;

					}
				} else {
					rowCount++;
				}
			}
			domain.setVspStowTcg(tcg);
			setStowageReefer(bay, domain);
			list.add(domain);
		}
		return list;
	}
	
	/**
	 * Builds the same deck/hold pairs as buildVspStowageModel, but as VesselStowage rows for
	 * ICvpPlanner. Stowage text longer than 4000 characters continues in a second field, the job
	 * bay fields come from the hatch index and hatch name, and no reefer direction is set.
	 */
	public ArrayList<VesselStowage> buildVesselStowage() {
		String tmlCd = preference.getString("profile.terminal.code");
		VesselStowage domain;
		ArrayList<VesselStowage> list = new ArrayList<VesselStowage>();
		Bay bay;
		Cell cell = null;
		Row row;
		Hatch hatch;
		String extJobBay = "";
		String extJobBay_current = "";
		int TCG_GAP = 2500;
		String tcg, stowage, stowage2;
		String hostAddress = getHostAddress();
		String version = CorePlugin.getClient().getVersion();
		
		// An empty client version is replaced by "20", and this value is what ends up as the
		// update user id.
		if ( NullChecker.isNullOrEmpty(version) ) version = "20";
		for (int ibay = 0; ibay < vessel.getDVesselDTO().getMaxBay(); ibay++) {
			bay = vessel.getBay(ibay);
			hatch = vessel.getHatch(bay.getHatchIdx());
			if (hatch.getBays().size() > 1 && vessel.getBay(hatch.getStartBay()+1) != null) {
				extJobBay_current = vessel.getBay(hatch.getStartBay()+1).getBayNo();
			} else {
				extJobBay_current = vessel.getBay(hatch.getStartBay()).getBayNo();
			}
			if (!extJobBay_current.equals(extJobBay) ) {
				extJobBay = extJobBay_current;
			}
			//Deck
			domain = new VesselStowage();
			domain.setCreateUserId(hostAddress);
			domain.setUpdateUserId(CorePlugin.getClient().getVersion());
			domain.setVspStowVessel( vessel.getVesselCode());
			domain.setVspStowBay( bay.getBayNo() );
			domain.setVspStowIntbay( String.valueOf(ibay+1) );
			stowage = ""; stowage2= "";
			domain.setVspStowDh("0049D");
			for (int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
				for (int itier = 0; itier < bay.getMaxHoldTier(); itier++) {
					cell = bay.getSlot(irow, itier);
					String cellId = bay.getBayNo() + bay.getDeckRows()[irow] + bay.getTiers()[itier];
					if ( isValidCell(cell) && !NullChecker.isNullOrEmpty(cellId) && cellId.length()>=6) {
						cell.setCellId(cellId);
						String tmp = stowage + cell.getCellId() +"+"+ "D" +"+"+ String.valueOf(ibay+1)+"-"+ String.valueOf(cell.getRowIdx()+1)+"-"+ 
								String.valueOf(itier+1)+SPLIT_ROW;
						// Once an entry would push the first field past 4000 characters, that
						// entry and every later one go to the second field, which keeps their
						// order. At 3990 characters a 20-character entry gives 4010 and starts the
						// overflow.
						if ( tmp.length() > 4000 || !StringUtils.isEmpty(stowage2)) {
							stowage2 += cell.getCellId() +"+"+ "D" +"+"+ String.valueOf(ibay+1)+"-"+ String.valueOf(cell.getRowIdx()+1)+"-"+ 
									String.valueOf(itier+1)+SPLIT_ROW;
						} else {
							stowage += cell.getCellId() +"+"+ "D" +"+"+ String.valueOf(ibay+1)+"-"+ String.valueOf(cell.getRowIdx()+1)+"-"+ 
									String.valueOf(itier+1)+SPLIT_ROW;
						}
					}
				}
			}
			domain.setVspStowStowage(stowage);
			domain.setVspStowStowage2(stowage2);
			// Uses the hatch index plus one here, unlike the running job bay counter in
			// buildVspStowageModel.
			domain.setVspStowIntjobbay(String.valueOf(hatch.getIndex()+1));
			// The hatch name passes through NullChecker.fixNullStringToZeroInt and is sent back as
			// text.
			domain.setVspStowExtjobbay(String.valueOf(NullChecker.fixNullStringToZeroInt(extJobBay) ));
			domain.setVspStowLcg(bay.getLcgDeck());
			
			tcg = "";
			int midRow =-1;
			boolean isExistZero = false;
			for(int i=0; i< bay.getDeckRowList().size(); i++) {
				row = (Row) bay.getDeckRowList().get(i);
				if( row != null && !NullChecker.isNullOrEmpty(row.getRowNo())) {
					if ( "00".equals(row.getRowNo().trim()) ){
						isExistZero = true;
						midRow = i;
						break;
					} else if ( "01".equals(row.getRowNo().trim())){
						midRow = i;
						break;
					}
				}
			}
			if (midRow < 0) {
				midRow  = bay.getDeckRowList().size() / 2;
				if (bay.getDeckRowList().size() % 2 ==1) isExistZero = true;
			}
			// Row List Loop Start
			List deckCellList = new ArrayList();
			List holdCellList = new ArrayList();
			// Hatch Bay 기준으로 다시 보기
			for (int i=hatch.getStartBay(); i<=hatch.getEndBay(); i++) {
				Bay hBay = vessel.getBay(i);
				if (hBay != null && hBay.getDeckCellList()!=null) deckCellList.addAll(hBay.getDeckCellList());
				if (hBay != null && hBay.getHoldCellList()!=null) holdCellList.addAll(hBay.getHoldCellList());
			}
			int rowCount = 0;
			for(int i=0; i< bay.getDeckRowList().size(); i++) {
				row = (Row) bay.getDeckRowList().get(i);
				if (row != null && !NullChecker.isNullOrEmpty(row.getRowNo()) && isExistRowWithCell (row.getRowNo(), deckCellList)) {
					String minMaxTier = getMinMaxTier_Deck( bay, row.getRowNo());
					String [] minMax = minMaxTier.split("\\"+SPLIT_TIER);
					if ( minMax.length >= 2 && !NullChecker.isNullOrEmpty(minMax[1] )) {
						if (!NullChecker.isNullOrEmpty(tcg) ) {
							tcg += SPLIT_ROW;
						}
						tcg += row.getRowNo();
						tcg += SPLIT_TIER;
						int iTcg = (int)(NullChecker.fixNullStringToZeroDouble(row.getTcg())*10.0);
						if( iTcg == 0 )  {
							if(isExistZero) {
								iTcg = midRow * TCG_GAP  - rowCount * TCG_GAP;
							} else {
								iTcg = midRow * TCG_GAP  - rowCount * TCG_GAP  - TCG_GAP/2;
							}
						}
						tcg +=String.valueOf(iTcg);
						rowCount++;
						tcg += SPLIT_TIER;
						tcg +=minMaxTier;
					}
				} else {
					rowCount++;
				}
			}
			domain.setVspStowTcg(tcg);
			domain.setTmlCd(tmlCd);
			domain.setCreateUserId(hostAddress);
			// Replaces the raw client version set at the top of this domain with the defaulted
			// one.
			domain.setUpdateUserId(version);
			list.add(domain);

			//Hold
			domain = new VesselStowage();
			domain.setCreateUserId(hostAddress);
			domain.setUpdateUserId(CorePlugin.getClient().getVersion());
			domain.setVspStowVessel(vessel.getVesselCode());
			domain.setVspStowBay( bay.getBayNo() );
			domain.setVspStowIntbay(String.valueOf(ibay+1));
			stowage = ""; stowage2= ""; 
			domain.setVspStowDh("0049H");
			for (int irow = 0; irow < vessel.getDVesselDTO().getMaxRow(); irow++) {
				for (int itier = bay.getMaxHoldTier(); itier < vessel.getDVesselDTO().getMaxTier(); itier++) {
					cell = bay.getSlot(irow, itier);
					String cellId = bay.getBayNo() + bay.getHoldRows()[irow] + bay.getTiers()[itier];
					if (isValidCell(cell) && !NullChecker.isNullOrEmpty(cellId) && cellId.length()>=6) {
						cell.setCellId(cellId);
						String tmp =  stowage + cell.getCellId() +"+"+ "H"+"+"+ cell.getInternalStowage()+SPLIT_ROW;
						if ( tmp.length() > 4000 ||  !StringUtils.isEmpty(stowage2)) {
							stowage2 += cell.getCellId() +"+"+ "H"+"+"+ cell.getInternalStowage()+SPLIT_ROW;
						} else {
							stowage += cell.getCellId() +"+"+ "H"+"+"+ cell.getInternalStowage()+SPLIT_ROW;
						}
					}
				}
			}
			domain.setVspStowStowage(stowage);
			domain.setVspStowStowage2(stowage2);
			domain.setVspStowIntjobbay(String.valueOf(hatch.getIndex()+1));
			domain.setVspStowExtjobbay(String.valueOf(NullChecker.fixNullStringToZeroInt(extJobBay) ));
			domain.setVspStowLcg(bay.getLcgHold());

			tcg = "";
			midRow =-1;
			isExistZero = false;
			for(int i=0; i< bay.getHoldRowList().size(); i++) {
				row = (Row) bay.getHoldRowList().get(i);
				if( row != null && !NullChecker.isNullOrEmpty(row.getRowNo())) {
					if ( "00".equals(row.getRowNo().trim()) ){
						isExistZero = true;
						midRow = i;
						break;
					} else if ( "01".equals(row.getRowNo().trim())){
						midRow = i;
						break;
					}
				}
			}
			if (midRow < 0) {
				midRow  = bay.getHoldRowList().size() / 2;
				if (bay.getHoldRowList().size() % 2 ==1) isExistZero = true;
			}
			rowCount = 0;
			for(int i=0; i< bay.getHoldRowList().size(); i++) {
				row = (Row) bay.getHoldRowList().get(i);
				if( row != null && !NullChecker.isNullOrEmpty(row.getRowNo()) && isExistRowWithCell (row.getRowNo(), holdCellList)) {
					String minMaxTier = getMinMaxTier_Hold( bay, row.getRowNo());
					String [] minMax = minMaxTier.split("\\"+SPLIT_TIER);
					if ( minMax.length >= 2 && !NullChecker.isNullOrEmpty(minMax[1] )) {
						if (!NullChecker.isNullOrEmpty(tcg) ) {
							tcg += SPLIT_ROW;
						}
						tcg += row.getRowNo();
						tcg += SPLIT_TIER;
						int iTcg = (int)(NullChecker.fixNullStringToZeroDouble(row.getTcg())*10.0);
						if( iTcg == 0 )  {
							if(isExistZero) {
								iTcg = midRow * TCG_GAP  - rowCount * TCG_GAP;
							} else {
								iTcg = midRow * TCG_GAP  - rowCount * TCG_GAP  - TCG_GAP/2;
							}
						}
						tcg +=String.valueOf(iTcg);
						rowCount++;
						tcg += SPLIT_TIER;
						tcg +=minMaxTier;
					}
				} else {
					rowCount++;
				}
			}
			domain.setVspStowTcg(tcg);
			domain.setTmlCd(tmlCd);
			domain.setCreateUserId(hostAddress);
			domain.setUpdateUserId(version);
			list.add(domain);
		}
		return list;
	}
	
	/**
	 * Compares the row number with characters 2 to 4 of each cell id, skipping "U" and "0" slots
	 * and ids of three characters or fewer. Id "020482" matches row "04".
	 */
	private boolean isExistRowWithCell ( String rowNo, List cellList ) {		
		Cell cell = null;
		for( int idx=0; idx < cellList.size(); idx++) {
			cell = (Cell) cellList.get(idx);
			String cellId = ((Cell) cellList.get(idx)).getCellId();
			if( NullChecker.fixNullString(cellId).length()>3) {
				if(rowNo.equals(cellId.substring(2,4)) && !"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType())) return true;
			}
		}
		return false;	
	}
	
	/**
	 * The result is stored as the create user id; if the local address cannot be resolved it
	 * returns "".
	 */
	public String getHostAddress() {
		try{
			return InetAddress.getLocalHost().getHostAddress();
		}
		catch( Exception e ){
			return "";
		}
	}
	
	private String getDefaultTCG () {
		return "";
	}
	
	/**
	 * Scans deck tier indices downward from maxHoldTier-1 to the start tier. The last two id
	 * characters of the first usable cell become the min tier. At the first unusable slot after
	 * that, the id of the slot at index i-1, if at least 6 long, gives the max tier. Without that
	 * early return, a missing min falls back to the last non-empty deck tier number, and the max
	 * is always set from the first.
	 */
	private String getMinMaxTier_Deck ( Bay bay, String rowNo) {
		String minTier = "";
		String maxTier = "";
		String cellId = "";
		int iRow;
		for ( int i = bay.getMaxHoldTier()-1 ; i>= bay.getStartTier(); i--) {
			iRow = bay.getRowIdx(rowNo, i);
			Cell cell = bay.getSlot(iRow,i);
			if( cell== null || ( "0".equals(cell.getSlotType()) ||"U".equals(cell.getSlotType()))) {
				if (!NullChecker.isNullOrEmpty(minTier)) {
					if (bay.getSlot(iRow, i- 1) != null) {
						cellId = bay.getSlot(iRow, i-1).getCellId(); 
						if( NullChecker.fixNullStarString(cellId).trim().length() >=6){
							maxTier = cellId.substring(cellId.length()-2, cellId.length());
							return minTier+"|"+maxTier;
						}
					}
				}
			} else {
				if ( NullChecker.isNullOrEmpty(minTier)) { // min tier 없는 상태
					cellId = cell.getCellId();
					if (NullChecker.fixNullStarString(cellId).trim().length()>= 6) { // cell id 길이가 6 이상인 경우
						minTier = cellId.substring(cellId.length()-2, cellId.length());
					}
				}
			}
		}

		if(NullChecker.isNullOrEmpty(minTier)){
			for ( int i = bay.getDeckTierList().size()-1 ; i>=0; i--) {
				Tier tier = bay.getDeckTierList().get(i);
				if (!NullChecker.isNullOrEmpty(tier.getTierNo()) ) {
					minTier = tier.getTierNo();
					break;
				}
			}
		}
		
		for ( int i = 0 ; i<bay.getDeckTierList().size(); i++) {
			Tier tier = bay.getDeckTierList().get(i);
			if( !NullChecker.isNullOrEmpty(tier.getTierNo())) {
				maxTier = tier.getTierNo();
				break;
			}			
		}
		return minTier+"|"+maxTier;
	}
	
	/**
	 * Does the same for hold tiers, scanning from the end tier down to maxHoldTier. When index i-1
	 * is already below maxHoldTier and slot i exists, slot i's id is read instead of slot i-1's.
	 * The fallbacks use the hold tier list.
	 */
	private String getMinMaxTier_Hold ( Bay bay, String rowNo) {
		String minTier = "";
		String maxTier = "";
		String cellId = "";
		int iRow;
		for ( int i = bay.getEndTier(); i >= bay.getMaxHoldTier() ; i--) {
			iRow = bay.getRowIdx(rowNo, i);
			Cell cell = bay.getSlot(iRow,i);
			if ( cell== null || ( "0".equals(cell.getSlotType()) ||"U".equals(cell.getSlotType()))) {
				if (!NullChecker.isNullOrEmpty(minTier)) {
					if (bay.getSlot(iRow, i- 1) != null) {
						if (i - 1 < bay.getMaxHoldTier() && bay.getSlot(iRow, i) != null) {
							cellId = bay.getSlot(iRow, i).getCellId();
						} else {
							cellId = bay.getSlot(iRow, i-1).getCellId();
						}					
						if( NullChecker.fixNullStarString(cellId).trim().length() >=6){
							maxTier = cellId.substring(cellId.length()-2, cellId.length());
							return minTier+"|"+maxTier;
						}
					}
				}
			} else {
				if ( NullChecker.isNullOrEmpty(minTier)) { // min tier 없는 상태
					cellId = cell.getCellId();
					if (NullChecker.fixNullStarString(cellId).trim().length()>= 6) { // cell id 길이가 6 이상인 경우
						minTier = cellId.substring(cellId.length()-2, cellId.length());
					}
				}
			}
		}
		
		if(NullChecker.isNullOrEmpty(minTier)){
			for ( int i = bay.getHoldTierList().size()-1 ; i>=0; i--) {
				Tier tier = bay.getHoldTierList().get(i);
				if (!NullChecker.isNullOrEmpty(tier.getTierNo()) ) {
					minTier = tier.getTierNo();
					break;
				}
			}
		}
		
		for ( int i = 0 ; i<bay.getHoldTierList().size(); i++) {
			Tier tier = bay.getHoldTierList().get(i);
			if( !NullChecker.isNullOrEmpty(tier.getTierNo())) {
				maxTier = tier.getTierNo();
				break;
			}			
		}
		return minTier+"|"+maxTier;
	}
	
	/**
	 * A slot is usable only when it exists and its type is neither "0" nor "U"; the stowage and
	 * cell builders in this class use this test.
	 */
	private boolean isValidCell ( Cell cell ) {
		if (cell == null || "0".equals(cell.getSlotType()) ||"U".equals(cell.getSlotType())) return false;
		return true;
	}
	
	/**
	 * Picks the reefer direction from the hatch's deck or hold receptacle value and the bay's
	 * place in the hatch. "B" gives B on the second or only bay, F on the start bay and A
	 * elsewhere. "F" gives F on middle bays, and B or A only when the next hatch has reefer
	 * supply. If nothing matches, the direction is left unset.
	 */
	private void setStowageReefer(Bay bay, VspStowageDomain domain) {
		Hatch hatch = vessel.getHatch(bay.getHatchIdx());
		String reReceptacle = "D".equals(domain.getVspStowDh()) ? hatch.getRfReceptacleDeck() : hatch.getRfReceptacleHold();
		if ("B".equals(reReceptacle)) {
			if (hatch.getStartBay() + 1 == bay.getBayIdx() || hatch.getBays().size() == 1) {
				domain.setVspStowRfDir("B");
			} else if(hatch.getStartBay() == bay.getBayIdx()) {
				domain.setVspStowRfDir("F");
			} else {
				domain.setVspStowRfDir("A");
			}
		} else if ("F".equals(reReceptacle)) {
			if ((hatch.getStartBay() + 1 == bay.getBayIdx() || hatch.getBays().size() == 1)
					&& isNextHatchRf(bay.getHatchIdx(), "D".equals(domain.getVspStowDh()))) {
				domain.setVspStowRfDir("B");
			} else if(hatch.getEndBay() == bay.getBayIdx()) {
				if (isNextHatchRf(bay.getHatchIdx(), "D".equals(domain.getVspStowDh()))) {
					domain.setVspStowRfDir("A");
				}
			} else {
				domain.setVspStowRfDir("F");
			}
		} else if ("A".equals(reReceptacle) && (hatch.getStartBay() != bay.getBayIdx() ||
				hatch.getStartBay() + 1 == bay.getBayIdx() || hatch.getBays().size() == 1)) {
			domain.setVspStowRfDir("A");
		} else if (isPrevHatchRf(bay.getHatchIdx(), "D".equals(domain.getVspStowDh())) && (hatch.getStartBay() == bay.getBayIdx() ||
				hatch.getStartBay() + 1 == bay.getBayIdx() || hatch.getBays().size() == 1)) {
			domain.setVspStowRfDir("F");
		} else if (isNextHatchRf(bay.getHatchIdx(), "D".equals(domain.getVspStowDh())) && (hatch.getEndBay() == bay.getBayIdx() ||
				hatch.getStartBay() + 1 == bay.getBayIdx() || hatch.getBays().size() == 1)) {
			domain.setVspStowRfDir("A");
		}
	}
	
	/**
	 * False when there is no previous hatch, when this hatch sits at the bridge position, or when
	 * it sits at a positive engine position. Otherwise true unless the previous hatch's receptacle
	 * is empty or "F".
	 */
	private boolean isPrevHatchRf(int hatchIdx, boolean isDeck) {
		Hatch hatch = vessel.getHatch(hatchIdx - 1);
		if (hatch == null || hatchIdx == vessel.getDVesselDTO().getBridgePos() 
					|| (hatchIdx == vessel.getDVesselDTO().getEnginePos()) && vessel.getDVesselDTO().getEnginePos()>0) return false;
		
		String reReceptacle = isDeck ? hatch.getRfReceptacleDeck() : hatch.getRfReceptacleHold();
		if (NullChecker.isNullOrEmpty(reReceptacle) || "F".equals(reReceptacle)) return false;
		return true;
	}
	/**
	 * Mirrors isPrevHatchRf for the following hatch, rejecting an empty receptacle or "A".
	 */
	private boolean isNextHatchRf(int hatchIdx, boolean isDeck) {
		Hatch hatch = vessel.getHatch(hatchIdx + 1);
		if (hatch == null || hatchIdx == vessel.getDVesselDTO().getBridgePos() 
				|| (hatchIdx == vessel.getDVesselDTO().getEnginePos()) && vessel.getDVesselDTO().getEnginePos()>0) return false;
		String reReceptacle = isDeck ? hatch.getRfReceptacleDeck() : hatch.getRfReceptacleHold();
		if (NullChecker.isNullOrEmpty(reReceptacle) || "A".equals(reReceptacle)) return false;
		return true;
	}

	/**
	 * Holds "" when no step has added a message.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
