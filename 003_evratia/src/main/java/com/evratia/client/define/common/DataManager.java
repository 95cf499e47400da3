/*
 * Holds application-wide vessel state in static fields: the loaded Vessel, a cached list of local
 * vessel codes, a DB-environment flag and a list of IVesselListener objects. openVesselFile loads
 * a vessel through VesselModelController, either from the database or from a .cvp file. For a file
 * it also records the path in a recently.ini list beside the workspace, then tells the listeners
 * the vessel changed. The occure methods broadcast bay, tank and hatch changes to the same
 * listeners in registration order. getCvpDataType picks database or file loading from a
 * command-line switch or a TOS config entry.
 */
package com.evratia.client.define.common;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.ui.IVesselListener;
import com.evratia.client.define.tos.ContextFactory;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPFileReader;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;

/**
 * Vessel Data 관리를 위한 클래스
 *
 */
public class DataManager {
	public static Vessel getMyVessel() {
		return myVessel;
	}

	public static void setMyVessel(Vessel vessel) {
		DataManager.myVessel = vessel;
	}

	public static String[] getVessels() {
		// The CVP folder is scanned lazily when the cache is null or empty; an empty folder leaves
		// a zero-length array, so the scan repeats on the next call.
		if (vessels == null || vessels.length == 0)
		{
			getLocalVesseCode();
		}
		return vessels;
	}

	public static void setVessels(String[] vessels) {
		DataManager.vessels = vessels;
	}

	/**
	 * Returns true only when a Vessel ends up loaded and no exception escaped. Any exception is
	 * printed and yields false, and listeners may then not be notified.
	 */
	public static boolean openVesselFile(String vesselLocalPath, String cvpOpenType)
	{
		String vslCode = "";
		try
		{
			vslCode = StringUtils.substringAfterLast(vesselLocalPath, File.separator);
			vslCode = StringUtils.substringBeforeLast(vslCode, ".");
			VesselModelController controller = new VesselModelController();
			// In DB mode the whole path goes to the controller with an empty directory; otherwise
			// the path is split into directory and file name first.
			if (DefineLoaderUtil.TYPE_DB.equals(cvpOpenType))
			{
				myVessel = controller.getVessel(vesselLocalPath, "",cvpOpenType);
			}
			else
			{
                // Both table singletons are initialized before the new file is read and the vessel
                // is built from it.
                SavedTableInfo.getInstance().initialize();
                TableBasis.getInstance().initialize();
				String defineDirString = StringUtils.substringBeforeLast(vesselLocalPath, File.separator)+File.separator;
				String cvpFileString = StringUtils.substringAfterLast(vesselLocalPath, File.separator);
				// Cuts a four-character extension, e.g. "C:\data\ABC.cvp" gives dir "C:\data\" and
				// name "ABC" on Windows. The path splits at the platform's separator.
				cvpFileString = StringUtils.substring(cvpFileString, 0, cvpFileString.length()-4);
				File defineFile = new File(defineDirString+cvpFileString+".cvp");
                // The reader is initialized with the .cvp file and closed straight away, before
                // the controller builds the vessel from name and directory.
                CVPFileReader cvpFileReader = new CVPFileReader();
                cvpFileReader.init(defineFile);
                cvpFileReader.close();
				myVessel = controller.getVessel(cvpFileString, defineDirString,cvpOpenType);

				// 최근 열기 목록 적재
				String fileName = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
				fileName = fileName.substring(0, fileName.lastIndexOf("/"));
				fileName = fileName + "/recently.ini";

				File file = new File(fileName);
				// Returning here still notifies listeners and reports whether a vessel was loaded.
				if (!file.exists()) {
					changeVesselCode();
					return myVessel != null;
				}

				Properties p = new Properties();
				try {
					p.load(new FileInputStream(file));
					String sourceFile = defineFile.getAbsolutePath();
					String previus = defineFile.getAbsolutePath();
					String getProperty = "";

					// Puts the opened path at key 0 and shifts older entries down one key until it
					// meets the old slot of the same path, an empty slot or key 9. For example,
					// [A,B,C] opening B sets key0=B and key1=A, then finds B and stops, giving
					// [B,A,C]. A new path with ten entries drops the old key 9.
					for (int i = 0; i < 10; i++) {
						getProperty = p.getProperty(String.valueOf(i));
						p.setProperty(String.valueOf(i), previus);
						if (sourceFile.equals(getProperty) || getProperty == null || getProperty.equals("")) {
							break;
						}
						previus = getProperty;
					}

					p.save(new FileOutputStream(file), "recently list");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Listeners are told even when the loaded vessel is null.
			changeVesselCode();
			if (myVessel == null) return false;
		}
		catch (Exception ex)
		{
		    ex.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Each broadcast walks the listeners in registration order, and a listener added twice is
	 * called twice.
	 */
	private static void changeVesselCode()
	{
		for (int i=0; i < children.size(); i++)
		{
			((IVesselListener)children.get(i)).changeVesselCode();
		}
	}
	public static void occureBayInformationChangeEvent()
	{
		for (int i=0; i < children.size(); i++)
		{
			((IVesselListener)children.get(i)).changeBayInformation();
		}
	}
	
	public static void occureTankInformationChangeEvent()
	{
		for (int i=0; i < children.size(); i++)
		{
			((IVesselListener)children.get(i)).changeTankInformation();
		}
	}

	/**
	 * The hatch index is passed unchanged to every listener's selectHatch.
	 */
	public static void occureHatchChangeEvent(int iHatch)
	{
		for (int i=0; i < children.size(); i++)
		{
			((IVesselListener)children.get(i)).selectHatch(iHatch);
		}
	}
	
	/**
	 * Fills vessels with upper-cased file names minus the CVP extension, so abc.cvp gives ABC.
	 * Slots for files not ending in cvp stay null, and a missing or unreadable folder gives an
	 * empty array.
	 */
	private static void getLocalVesseCode()
	{
		String cvpPath = Activator.getDefault().getPreferenceStore().getString("profile.cvp.path");
		File cvpFolder = new File(cvpPath);
		File[] fileList = cvpFolder.listFiles();
		if (fileList == null) fileList = new File[0];
		vessels = new String[fileList.length];

		for (int i=0; i < fileList.length; i++)
		{
			String temp = fileList[i].getName();
			String tempSub = temp.substring(temp.length()-3,temp.length());
			if ("CVP".equals(tempSub.toUpperCase()))
			vessels[i] = fileList[i].getName().toUpperCase().replaceAll(".CVP","");
		}
	}
	
	/**
	 * Listeners stay in the list until removeDataManagerListener is called; remove drops the first
	 * matching entry.
	 */
	public static void setDataManagerListener(IVesselListener visitor)
	{
		children.add(visitor);
	}
	
	public static void removeDataManagerListener(IVesselListener visitor)
	{
		children.remove(visitor);
	}

	/**
	 * FTPClientHandler reads this flag to take the FTP protocol from config instead of from
	 * preferences.
	 */
	public static boolean isDbEnv() {
		return isDbEnv;
	}

	public static void setDbEnv(boolean isDbEnv) {
		DataManager.isDbEnv = isDbEnv;
	}

	/**
	 * A -CVP:DB application argument, matched ignoring case, forces DB. Otherwise the
	 * TOS_CONFIG_CVP_DATA_TYPE value is returned as is, and a missing entry or any lookup failure
	 * falls back to file type.
	 */
	public static String getCvpDataType() {
		if (hasAuthority("-CVP:DB")) return DefineLoaderUtil.TYPE_DB;
		try
		{
			ConfigManager configManager = (ConfigManager)ContextFactory.getInstance().ctx.getBean("configManager");
			Config config = configManager.getConfig("TOS_CONFIG_CVP_DATA_TYPE");
			if (config == null)
			{
				return DefineLoaderUtil.TYPE_FILE;
			}
			else
			{
				return config.getValue();
			}
		}
		catch (Exception e)
		{
			return DefineLoaderUtil.TYPE_FILE;
		}
	}

	public static void setCvpDataType(String cvpDataType) {
		DataManager.cvpDataType = cvpDataType;
	}

	private static boolean hasAuthority(String authority)
	{
		// Whole arguments are compared, so -cvp:db matches but -CVP:DB=1 does not.
		String[] rcpArgs = Platform.getApplicationArgs();
		for (int i = 0; i < rcpArgs.length; i++)
		{
			if (rcpArgs[i].equalsIgnoreCase(authority))
				return true;
		}
		return false;
	}

	private static boolean isDbEnv = false;
	private static String cvpDataType = DefineLoaderUtil.TYPE_DB;
	/**
	 * Raw list of IVesselListener objects shared by every broadcast method.
	 */
	private static ArrayList children = new ArrayList();
	private static Vessel myVessel = null;
	private static String[] vessels = null;
}
