/*
 * Holds the EDI client's shared runtime state and fixed lookup tables: public static fields for
 * the current vessel, lane and partner, lazily resolved directory paths, and code-to-label maps.
 * Paths come from the "env.local" resource. setWorkingDir derives the runtime root and schema
 * directory from a home directory, and setSchemaDir then derives the ODF file path, so any path
 * getter whose field is still null runs the whole chain from "edi.client.home". Class loading
 * reads the carrier preference, the working-dir flag and the plugin's bundled schema folder, so it
 * depends on the Activator and the Eclipse platform. All maps are plain HashMaps with no
 * synchronization.
 */
package com.evratia.client.edi.constants;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.utils.EDIResourceManager;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.internal.util.BundleUtility;
import org.osgi.framework.Bundle;

public class EDIConstants {

	/**
	 * Used only to log a failure while resolving the bundled schema folder during class
	 * initialization.
	 */
	private static Logger log = Logger.getLogger(EDIConstants.class);

	/**
	 * Selection state shared by every caller in the client; these fields are public, static and
	 * mutable, with no locking.
	 */
	public static VesselCodeListDomain vslCode;
	public static String lane;
	public static String partnerID;
	public static String PARTNER_DEFAULT = "ZZZZZ";
	public static String CONDITION_ALL = "All";
	public static String test;
	
	public static String LOCAL_CONFIG_NAME = "env-local";
	public static boolean ediClient = false; // default

	/**
	 * Read once at class load from the "edi.carrier" preference, so later preference changes are
	 * not seen here.
	 */
	public static String CARRIER_ID = Activator.getDefault().getPreferences().getString("edi.carrier"); 
	private static String PROJECT_HOME;
	private static String RUNTIME_ROOT;
	private static String SCHEMA_DIR;
	private static String ODF_FILE;

	/**
	 * Recomputes every derived path from a new home directory, e.g. "/edi" plus relative path "rt"
	 * gives "/edi" + File.separator + "rt". RUNTIME_ROOT, SCHEMA_DIR and ODF_FILE are all
	 * overwritten, so any earlier setSchemaDir call is lost.
	 */
	public static void setWorkingDir(String dir) {
		PROJECT_HOME = dir;
		String runtimeRelDir = EDIResourceManager.getInstance("env.local", LOCAL_CONFIG_NAME)
				.getString("edi.runtime.relative.path");
		RUNTIME_ROOT = PROJECT_HOME + File.separator + runtimeRelDir;
		String schemaRelDir = EDIResourceManager.getInstance("env.local", LOCAL_CONFIG_NAME)
				.getString("edi.schema.relative.path");
		// Goes through setSchemaDir rather than assigning SCHEMA_DIR directly, so that ODF_FILE is
		// rebuilt from the new schema directory.
		setSchemaDir(PROJECT_HOME + File.separator + schemaRelDir);
	}

	/**
	 * Lazy: the first call loads "edi.client.home", and later calls return the cached value until
	 * setWorkingDir is called again. If only setSchemaDir was called before, PROJECT_HOME is still
	 * null, and this call replaces that schema directory with the configured one.
	 */
	public static String getWorkingDir() {
		if (PROJECT_HOME == null) {
			String workingDir = EDIResourceManager.getInstance("env.local", LOCAL_CONFIG_NAME).getString("edi.client.home");
			setWorkingDir(workingDir);
		}
		return PROJECT_HOME;
	}

	/**
	 * Checks only RUNTIME_ROOT. Because setWorkingDir fills every path field, a call to any one
	 * getter also initializes the others.
	 */
	public static String getRuntimeRoot() {
		if (RUNTIME_ROOT == null) {
			String workingDir = EDIResourceManager.getInstance("env.local", LOCAL_CONFIG_NAME).getString("edi.client.home");
			setWorkingDir(workingDir);
		}
		return RUNTIME_ROOT;
	}

	/**
	 * Changes only SCHEMA_DIR and ODF_FILE and leaves PROJECT_HOME and RUNTIME_ROOT as they were.
	 * The ODF file name is read from a different resource name than LOCAL_CONFIG_NAME.
	 */
	public static void setSchemaDir(String dir) {
		SCHEMA_DIR = dir;
		ODF_FILE = SCHEMA_DIR + File.separator
				+ EDIResourceManager
						.getInstance(
								"env.local",
								"clt.oasis.client.edi.utils.env-local")
						.getString("edi.odf.schema.filename");
	}

	public static String getSchemaDir() {
		if (SCHEMA_DIR == null) {
			String workingDir = EDIResourceManager.getInstance("env.local", LOCAL_CONFIG_NAME).getString("edi.client.home");
			setWorkingDir(workingDir);
		}
		return SCHEMA_DIR;
	}

	/**
	 * When ODF_FILE is null, this runs the full home setup, which ends in setSchemaDir and so
	 * fills ODF_FILE.
	 */
	public static String getODFFilePath() {
		if (ODF_FILE == null) {
			String workingDir = EDIResourceManager.getInstance("env.local", LOCAL_CONFIG_NAME).getString("edi.client.home");
			setWorkingDir(workingDir);
		}
		return ODF_FILE;
	}

	/** EDI Path **/
	public static boolean USE_WORK_DIR = Boolean.parseBoolean(EDIResourceManager.getInstance("env.local", EDIConstants.LOCAL_CONFIG_NAME).getString("edi.use.working.dir").trim());
	public static final String DEFAULT_DIR_IMPORT = "storage";
	public static final String DEFAULT_DIR_EXPORT = "export";
	public static final String DEFAULT_DIR_ODF = "odf";
	public static final String DEFAULT_DIR_TEMP = "ser";

	/** for Dialog title **/
	public static final String ACTION_IMPORT = "I";
	public static final String ACTION_EXPORT = "E";
	public static final String ACTION_VALIDATE = "V";
	/**
	 * Maps the action codes to dialog title words, e.g. ACTION_EXPORT "E" becomes "Export".
	 */
	public static Map actionMap = new HashMap();
	static {
		actionMap.put(ACTION_IMPORT, "Import");
		actionMap.put(ACTION_EXPORT, "Export");
		actionMap.put(ACTION_VALIDATE, "Validate");
	}

	/** mapping EDI Category **/
	public static final String EDI_CATEGORY_MOVINS = "movins";
	public static final String EDI_CATEGORY_BAPLIE = "baplie";
	public static final String EDI_CATEGORY_TANSTA = "tansta";

	/** EDI Instruction **/
	public static final String INSTRUCT_LOA = "LOA";
	public static final String INSTRUCT_SHI = "SHI";
	public static final String INSTRUCT_RES = "RES";

	/** LOG_STATUS **/
	public static final String LOG_STATUS_COMPLETE = "C";
	public static final String LOG_STATUS_VALID_ERR = "V";
	public static final String LOG_STATUS_BIZ_ERR = "B";
	public static final String LOG_STATUS_SYS_ERR = "S";
	public static final String LOG_STATUS_ALL = "";
	/**
	 * Maps log status codes to display labels. LOG_STATUS_ALL is also a key and shows "All", so a
	 * filter list can offer it next to the real statuses.
	 */
	public static Map logStatusMap = new HashMap();

	static {
		logStatusMap.put(LOG_STATUS_SYS_ERR, "System Error");
		logStatusMap.put(LOG_STATUS_BIZ_ERR, "Business Error");
		logStatusMap.put(LOG_STATUS_VALID_ERR, "Validate Error");
		logStatusMap.put(LOG_STATUS_COMPLETE, "Complete");
		logStatusMap.put(LOG_STATUS_ALL, "All");
	}

	/** EDI Version & Type **/
	public static final String EDI_MOVINS_3_0 = "MOVINS 3.0";
	public static final String EDI_MOVINS_2_0_4 = "MOVINS 2.0.4";
	public static final String EDI_MOVINS_2_0 = "MOVINS 2.0";
	public static final String EDI_BAPLIE_2_2 = "BAPLIE 2.2";
	public static final String EDI_BAPLIE_2_0_7 = "BAPLIE 2.0.7";
	public static final String EDI_BAPLIE_1_5 = "BAPLIE 1.5";
	public static final String EDI_BAPLIE_ACP = "BAPLIE ACP";
	public static final String EDI_BAPLIE_MOC = "BAPLIE MOC";
	public static final String EDI_TANSTA = "TANSTA";

	/**
	 * Maps each EDI version label to its category, e.g. "BAPLIE 2.0.7" to "baplie". Every version
	 * constant above has an entry.
	 */
	public static final Map ediVersionMap = new HashMap();
	static {
		ediVersionMap.put(EDI_MOVINS_3_0, EDI_CATEGORY_MOVINS);
		ediVersionMap.put(EDI_MOVINS_2_0_4, EDI_CATEGORY_MOVINS);
		ediVersionMap.put(EDI_MOVINS_2_0, EDI_CATEGORY_MOVINS);
		ediVersionMap.put(EDI_BAPLIE_2_2, EDI_CATEGORY_BAPLIE);
		ediVersionMap.put(EDI_BAPLIE_2_0_7, EDI_CATEGORY_BAPLIE);
		ediVersionMap.put(EDI_BAPLIE_1_5, EDI_CATEGORY_BAPLIE);
		ediVersionMap.put(EDI_BAPLIE_ACP, EDI_CATEGORY_BAPLIE);
		ediVersionMap.put(EDI_BAPLIE_MOC, EDI_CATEGORY_BAPLIE);
		ediVersionMap.put(EDI_TANSTA, EDI_CATEGORY_TANSTA);
	}

	/**
	 * Maps versions to the bundled layout XML files. EDI_MOVINS_3_0 and EDI_BAPLIE_ACP have no
	 * entry, so get returns null for those two versions.
	 */
	public static final Map standardUIMap = new HashMap();
	static {

		// resolve the plugin's bundled schema directory on the local file system
		Bundle bundle = Platform.getBundle("com.evratia.client.edi");
		URL url = BundleUtility.find(bundle, "schema");
		URL localUrl = null;
		try {
			// Platform.asLocalURL turns the bundle-relative URL into a file URL, so its path can
			// be handed to java.io.File.
			localUrl = Platform.asLocalURL(url);
		} catch (IOException e1) {
			log.error(e1);
		}
		// Building the paths through File gives dir.getPath() the platform separator before each
		// file name is appended.
		File dir = new File(localUrl.getFile());

		standardUIMap.put(EDI_MOVINS_2_0_4, dir.getPath() + File.separator + "movins_2_0_4.xml");
		standardUIMap.put(EDI_MOVINS_2_0, dir.getPath() + File.separator + "movins_2_0.xml");
		standardUIMap.put(EDI_BAPLIE_2_2, dir.getPath() + File.separator + "baplie_2_2.xml");
		standardUIMap.put(EDI_BAPLIE_2_0_7, dir.getPath() + File.separator + "baplie_2_0_7.xml");
		standardUIMap.put(EDI_BAPLIE_1_5, dir.getPath() + File.separator + "baplie_1_5.xml");
		standardUIMap.put(EDI_BAPLIE_MOC, dir.getPath() + File.separator + "baplie_moc.xml");
		standardUIMap.put(EDI_TANSTA, dir.getPath() + File.separator + "tansta.xml");

	}

	/** segment const **/
	public static final String NODE_SEGMENT = "segment";
	public static final String NODE_GROUP = "group";
	public static final String NODE_NAME = "name";
	public static final String NODE_ATTRIBUTE = "attribute";
	public static final String NODE_MAX_OCCUR = "maxOccur";
	public static final String NODE_TYPE = "type";
	public static final String NODE_MAX_LEN = "maxLen";
	public static final String NODE_DELIM = "delim";
	public static final String NODE_ELEMENT = "element";
	public static final String NODE_PARENT_CURSOR = "cursor";
	public static final String NODE_REPEAT = "repeat";
	public static final String NODE_NO_EXIST_GROUP_INSTANCE = "mustNotExist";
	public static final String NODE_INCREASED = "isIncreased";

	/** segment attribute value **/
	// segment 속성
	public static final String ATTR_MANDATORY = "M";
	public static final String ATTR_REQUIRED = "R";
	public static final String ATTR_NOT_USED = "X";

	/** field type **/
	public static final String TYPE_A = "a";
	public static final String TYPE_N = "n";
	public static final String TYPE_AN = "an";

	/**
	 * Maps each field type code to a one-character regex fragment. "a" matches any non-whitespace
	 * character, "n" an optional minus followed by any character, and "an" any character at all.
	 */
	public static final HashMap typeExpMap = new HashMap();
	static {
		typeExpMap.put(TYPE_A, "\\S");
		typeExpMap.put(TYPE_N, "-?[\\d\\D]");
		typeExpMap.put(TYPE_AN, "[\\s\\S]");
	}

	/** validate type **/
	public static final String COMPARE_REACHED_MAX = "R01";
	public static final String COMPARE_SAME = "R02";
	public static final String COMPARE_SAME_MUST_NOT_BE = "R03";
	public static final String COMPARE_DIFF = "R04";
	public static final String COMPARE_DIFF_MUST_BE = "R05";
	public static final String COMPARE_DIFF_GROUP_CONDITION = "R06";
	public static final String COMPARE_DIFF_END_OF_GROUP = "R07";

	/** delimitor **/
	public static final char LINE_DELIM = '\'';
	public static final char RELEASE_DELIM = '?';

	/**
	 * The four reserved characters: '+' and ':' separate elements and components, the apostrophe
	 * ends a segment, and '?' is the EDIFACT release character that escapes the character after
	 * it.
	 */
	public static final char[] LIMIT_DELIM = new char[] { '+', ':', LINE_DELIM, RELEASE_DELIM };

	/** movins message tag **/
	public static final String MSG_ORIGIN = "9";
	public static final String MSG_REPLACE = "5";
	public static final String MSG_FINAL = "22";

	/**
	 * Keyed by UI label and valued by message function code, e.g. "Final" gives "22". This is the
	 * reverse of actionMap, which maps codes to labels.
	 */
	public static final Map msgMap = new HashMap();
	static {
		msgMap.put("Original", MSG_ORIGIN);
		msgMap.put("Replace", MSG_REPLACE);
		msgMap.put("Final", MSG_FINAL);
	}
	
	/**
	 * Also keyed by UI label, e.g. "Shifting" gives INSTRUCT_SHI "SHI".
	 */
	public static final Map instructMap = new HashMap();
	static {
		instructMap.put("Loading", INSTRUCT_LOA);
		instructMap.put("Shifting", INSTRUCT_SHI);
		instructMap.put("Restowing", INSTRUCT_RES);
	}

	/** moc condition **/
	public static final String ISO_2716 = "2716";
	public static final String ISO_6346 = "6346";

	/**
	 * Maps a Y/N flag to the label shown for it, "Include" or "Exclude".
	 */
	public static final Map crlfUIMap = new HashMap();
	static {
		crlfUIMap.put("Y", "Include");
		crlfUIMap.put("N", "Exclude");
	}

	/** store type **/
	public static final String STORE_TYPE_DB = "DB";
	public static final String STORE_TYPE_ODF = "FL";

	/**
	 * Store type code to label, e.g. STORE_TYPE_ODF "FL" is shown as "ODF File".
	 */
	public static final Map storeTypeUIMap = new HashMap();
	static {
		storeTypeUIMap.put(STORE_TYPE_DB, "Database");
		storeTypeUIMap.put(STORE_TYPE_ODF, "ODF File");
	}

	/** VGM codes **/
	public static final String[] VGM_CODES = new String[] { "SHP", "DRF", "SM1", "SM2" };

	/** EDI Validate Message **/
	public static final String ERR_ALREADY_IMPORT = "edi.error.already.import";
	public static final String ERR_NOT_FOUND_VESSEL = "edi.error.notfound.vessel";
	public static final String ERR_SEGMENT_MUST_BE_USED = "edi.error.must.segment";
	public static final String ERR_SEGMENT_MUST_NOT_BE_USED = "edi.error.must.not.segment";
	public static final String ERR_SEGMENT_UNMATCH_PATTERN = "edi.error.unmatch.pattern";
	public static final String ERR_FAILED_LOGGING = "edi.error.logging.transaction";
	public static final String ERR_UNKNOWN_MESSAGE = "edi.error.unknown.message";
	public static final String ERR_NOT_FOUND_CALLSIGN = "edi.error.notfound.callsign";
	public static final String ERR_DUPLICATE_CNTR = "edi.error.duplicate.cntr";
	public static final String ERR_INVALID_SZTP = "edi.error.invalid.type";
	public static final String ERR_INVALID_PORT = "edi.error.invalid.port";
	public static final String ERR_INVALID_OPER = "edi.error.invalid.operator";

	public static final String FE_F = "5";
	public static final String FE_E = "4";

	/** Direction const **/
	public static final int EAST_CML = 0;
	public static final int WEST_CML = 1;
	public static final int NORTH_CML = 2;
	public static final int SOUTH_CML = 3;

	/**
	 * Letter codes for directions, alongside the int indexes above. The _DB set holds the same
	 * letters under separate names.
	 */
	public static final String EAST = "E";
	public static final String WEST = "W";
	public static final String NORTH = "N";
	public static final String SOUTH = "S";

	public static final String EAST_DB = "E";
	public static final String WEST_DB = "W";
	public static final String NORTH_DB = "N";
	public static final String SOUTH_DB = "S";

	/** Temp Unit const **/
	public static final String TEMP_CELSIUS_DB = "C";
	public static final String TEMP_FAHRENHEIT_DB = "F";
	/**
	 * EDI unit codes differ from the DB ones ("CEL" against "C", "FAH" against "F"), so values
	 * have to be converted when they move between an EDI message and the database.
	 */
	public static final String TEMP_CELSIUS_EDI = "CEL";
	public static final String TEMP_FAHRENHEIT_EDI = "FAH";

	/** Bundle Info Key **/
	public static final String PLAN_STORE_XML_PATH = "edi.path.xml";

}
