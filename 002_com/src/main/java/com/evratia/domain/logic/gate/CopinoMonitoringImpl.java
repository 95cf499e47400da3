/*
 * Serves Copino monitoring queries by handing each request to CopinoMonitoringDao, so the DAO
 * setter must run before any method is called. Error-code filters arrive as one '+'-separated
 * string. They are split, quote-escaped and joined into a quoted, comma-separated list before
 * reaching the DAO. getCyGateInInfo makes two DAO calls and feeds the receipt date and time of the
 * first result into the second to attach reference numbers.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.CopinoMonitoringDao;
import com.evratia.domain.gate.CopinoDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class CopinoMonitoringImpl implements CopinoMonitoringService {

	/**
	 * Set through setCopinoMonitoringDao. Every query method dereferences it, so a call before
	 * injection throws NullPointerException.
	 */
	private CopinoMonitoringDao copinoMonitoringDao;
	/***********************************************************
	 *  Spring dtsSource TransactionManager
	 ********************************************************* */
	private DataSourceTransactionManager txManager;

	/***********************************************************
	 *  Spring dtsSource setTxmanger
	 ********************************************************* */
	public void setTxManager(
		DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/***********************************************************
	 *  SPring bean에 등록된 DAO setter
	 ********************************************************* */
	public void setCopinoMonitoringDao(
		CopinoMonitoringDao copinoMonitoringDao) {
		this.copinoMonitoringDao = copinoMonitoringDao;
	}

	/**
	 * 컨테이너 건별 작업내역 조회
	 * @return ArrayList - Copino 조회 결과 목록
	 */
	public ArrayList getListCopinoByArgs(
		CopinoDomain copinoDomain) {
		return copinoMonitoringDao.getListCopinoByArgs(copinoDomain);
	}

	///PNC2
	public ArrayList getListCopinoByArgsPnc(
		CopinoDomain copinoDomain) {
		return copinoMonitoringDao.getListCopinoByArgsPnc(copinoDomain);
	}

	/**
	 * Copino 재 전송
	 */
	public String doCopinoResend(
		String receiveDate,
		String fileName) {
		//재전송 구분값으로 VENDOR 를 넘김
		return copinoMonitoringDao.doCopinoResend(receiveDate, fileName, "VENDOR");
	}

	/**
	 * '+' 로 구분된 에러 코드 목록 조회
	 */
	public ArrayList getAllErrorList(
		String allError) {

		// 'a','b','c' 형태의 문자열로 변환
		String[] strArray = split(allError, "+");
		// Example: A+B splits into A and B, and the loop builds 'A','B',' before the last two
		// characters are dropped, leaving 'A','B'. With no tokens, paramStr stays one character
		// long, so substring(0, -1) throws StringIndexOutOfBoundsException.
		String paramStr = "'";

		for (int i = 0; i < strArray.length; i++) {
			// Doubling each single quote keeps a quote inside a code from ending the SQL literal,
			// so O'K becomes O''K.
			paramStr = paramStr + strArray[i].replace("'", "''");
			paramStr = paramStr + "','";
		}

		String value = paramStr.substring(0, paramStr.length() - 2);
		return copinoMonitoringDao.getAllError(value);
	}

	/**
	 * 구분자로 문자열을 잘라 배열로 반환
	 */
	public String[] split(
		String str,
		String strDelimiter) {
		// StringTokenizer treats every character of strDelimiter as a delimiter and skips empty
		// tokens, so A++B gives two tokens. countTokens is read before any nextToken call, which
		// sizes the array exactly.
		StringTokenizer stringtokenizer = new StringTokenizer(str, strDelimiter);
		int i = stringtokenizer.countTokens();
		String as[] = new String[i];
		for (int j = 0; j < i; j++) {
			as[j] = stringtokenizer.nextToken();
		}
		return as;
	}

	public ArrayList<CopinoDomain> getCopinoErrorLog(
		HashMap<String, String> prmMap) {
		HashMap<String, String> hm = new HashMap<String, String>();
		ArrayList<CopinoDomain> result = new ArrayList<CopinoDomain>();
		String errCode = prmMap.get("errCode");
		// A null or empty errCode skips the DAO and returns the empty list created above.
		if (errCode != null && !"".equals(errCode)) {

			// 'a','b','c' 형태의 문자열로 변환
			String[] strArray = split(prmMap.get("errCode").toString(), "+");
			String paramStr = "'";

			for (int i = 0; i < strArray.length; i++) {
				paramStr = paramStr + strArray[i].replace("'", "''");
				paramStr = paramStr + "','";
			}

			String value = paramStr.substring(0, paramStr.length() - 2);

			// The DAO receives only fileName and the quoted errCode list. Other entries of prmMap
			// are not passed on.
			hm.put("fileName", prmMap.get("fileName"));
			hm.put("errCode", value);
			result = copinoMonitoringDao.getCopinoErrorLog(hm);

		}

		return result;
	}

	/**
	 * 컨테이너 건별 작업내역 조회 , 전체데이터
	 * @return ArrayList - Copino 조회 결과 목록
	 */
	public ArrayList<CopinoDomain> getListCopinoByArgsAllData(
		CopinoDomain copinoDomain) {
		return copinoMonitoringDao.getListCopinoByArgsAllData(copinoDomain);
	}

	public CopinoDomain getCyGateInInfo(
		String contNo,
		String regoNo) {

		HashMap<String, String> hm = new HashMap<String, String>();
		CopinoDomain result = new CopinoDomain();
		ArrayList arRefno = new ArrayList();
		hm.put("contNo", contNo);
		hm.put("regoNo", regoNo);

		// The DAO result replaces the new CopinoDomain made above, so the method returns null when
		// nothing matches.
		result = copinoMonitoringDao.getCyGateInInfo(hm);

		if (result != null) {
			// The receipt date and time from the first row go into the same map, so the
			// reference-number query runs with contNo, regoNo, accDate and accTime.
			hm.put("accDate", result.getEtcStRecvdate());
			hm.put("accTime", result.getEtcStRecvtime());

			arRefno = copinoMonitoringDao.getCyGateInfoRefNo(hm);
			result.setRefno(arRefno);
		}

		return result;
	}

}
