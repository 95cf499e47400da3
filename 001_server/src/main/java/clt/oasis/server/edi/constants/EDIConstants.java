/*
 * Shared string codes for the EDI module: connection settings for the Oracle thin JDBC driver,
 * import/export direction codes, yes/no flags, EDI document kinds, MOVINS instruction types,
 * one-letter log status codes and error message keys.
 */
package clt.oasis.server.edi.constants;

public class EDIConstants {
	public final static String JDBC_DRIVER_NAME = "oracle.jdbc.driver.OracleDriver";
	public final static String JDBC_URL = "jdbc:oracle:thin:@203.0.113.10:1521:oasis";
	public final static String JDBC_USER = "oasis";
	public final static String JDBC_PASSWORD = "CHANGE_ME";

	// 정보교환방향
	public final static String ACTION_IMPORT = "I"; // 가져오기
	public final static String ACTION_EXPORT = "E"; // 내보내기
	public final static String YES = "Y";
	public final static String NO = "N";

	// EDI 문서 종류
	public final static String EDI_CATEGORY_MOVINS = "movins";
	public final static String EDI_CATEGORY_BAPLIE = "baplie";

	// MOVINS 작업종류
	public final static String INSTRUCT_LOA = "LOA";
	public final static String INSTRUCT_SHI = "SHI";
	public final static String INSTRUCT_RES = "RES";

	// EDI Log Status
	public final static String LOG_STATUS_COMPLETE = "C"; // 정상처리
	/**
	 * Each log outcome gets its own one-letter code, so a failed run records whether validation,
	 * business rules or the system caused it.
	 */
	public final static String LOG_STATUS_VALID_ERR = "V"; // Validation 오류
	public final static String LOG_STATUS_BIZ_ERR = "B"; // 비지니스 오류
	public final static String LOG_STATUS_SYS_ERR = "S"; // 시스템 오류

	/**
	 * These values have the dotted form of message keys rather than display text.
	 */
	public final static String ERR_ALREADY_IMPORT = "edi.error.already.import";
	public final static String ERR_NOT_FOUND_VESSEL = "edi.error.notfound.vessel";


	/**
	 * Unlike the fields above, these three are not final, so any code can reassign them at run
	 * time.
	 */
	public static String STATUS_STACK = "S";
	public static String STATUS_LI = "L";
	public static String PARTNER_DEFAULT = "ZZZZZ";
}
