/*
 * Loads a fixed-width customs manifest text file into staging tables, then drives an ordered chain
 * of database functions and packages that process the loaded manifest. saveManifest reads the file
 * line by line in one transaction. It sends each record, by its three-character tag (#A1, #A2,
 * #A3, #A4, #A5, #B1), to a matching domain object and DAO insert, and values from the latest #A1
 * and #A2 records carry forward into the records below them. uploadManifest runs its steps through
 * the DAO with one shared parameter map, stops at the first step that does not return "0", and
 * returns either a check result or an error code. Both methods open their own transaction on the
 * injected manager and commit or roll it back themselves.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.customs.CusManifestUploadDao;
import com.evratia.domain.customs.EcrMana1Domain;
import com.evratia.domain.customs.EcrMana2Domain;
import com.evratia.domain.customs.EcrMana3Domain;
import com.evratia.domain.customs.EcrMana4Domain;
import com.evratia.domain.customs.EcrMana5Domain;
import com.evratia.domain.customs.EcrManb1Domain;

import flex.messaging.io.ArrayCollection;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class CusManifestUploadServiceImpl implements CusManifestUploadService {

	/**
	 * DAO for every insert, sequence lookup and stored-function call below; it is injected through
	 * its setter and must be set before either service method runs.
	 */
	private CusManifestUploadDao cusManifestUploadDao;

	/**
	 * Source of the programmatic transactions both methods open; with PROPAGATION_REQUIRED a call
	 * joins a transaction already open on the same data source instead of starting a new one.
	 */
	private DataSourceTransactionManager txManager;

	public void setCusManifestUploadDao(CusManifestUploadDao cusManifestUploadDao) {
		this.cusManifestUploadDao = cusManifestUploadDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * Parses the file at path + fileName, which is plain concatenation, so path needs its trailing
	 * separator. It inserts one row per recognized record and skips empty lines and lines with any
	 * other tag. Any exception, such as a short line or a non-numeric sequence, rolls back every
	 * row inserted so far, and nothing is reported to the caller.
	 */
	@Override
	public void saveManifest(String path, String fileName, String userID) {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);		

		// Builds the registration timestamp stored on each #A1 row as a 14-digit yyyyMMddHHmmss
		// string on the 24-hour clock, zero-padding each part to two digits; for example month
		// index 2 becomes 3 after the +1 and then "03", and hour 9 becomes "09".
		GregorianCalendar today = new GregorianCalendar();    
		String curr_year = String.valueOf(today.get(Calendar.YEAR));
		String curr_mon = String.valueOf(today.get(Calendar.MONTH) + 1); //1월이 0으로 시작된다
		String curr_date = String.valueOf(today.get(Calendar.DATE));
		String curr_hour = String.valueOf(today.get(Calendar.HOUR_OF_DAY));
		String curr_minute = String.valueOf(today.get(Calendar.MINUTE));
		String curr_second = String.valueOf(today.get(Calendar.SECOND));

		if (curr_mon.length() < 2) {
			curr_mon = "0" + curr_mon;				
		}

		if (curr_date.length() < 2) {
			curr_date = "0" + curr_date;				
		}

		if (curr_hour.length() < 2) {
			curr_hour = "0" + curr_hour;				
		}

		if (curr_minute.length() < 2) {
			curr_minute = "0" + curr_minute;				
		}

		if (curr_second.length() < 2) {
			curr_second = "0" + curr_second;				
		}

		String yyyymmddhhmiss = curr_year + curr_mon + curr_date + curr_hour + curr_minute + curr_second;

		// With no file name there is nothing to load, so the else branch commits the empty
		// transaction.
		if (fileName != null) {			
			if (fileName.length() < 10) {
				txManager.rollback(tranStatus);
			}
			// The bond area is the eight characters at positions 2 to 9 of the file name and is
			// stamped on every record from this file.
			String bondArea = fileName.substring(2,10);

			try {		
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path + fileName)));

				// These hold values from the most recent #A1 (mrn, mrnSeq) and #A2 (msn, hsn, opr)
				// records; each #A3, #A4, #A5 and #B1 line is filed under whatever they hold when
				// it is read.
				String mrn = "";
				String msn = "";
				String hsn = "";
				String opr = "";
				String mrnSeq = "";

				// 한줄씩 읽어 들인다.    
				String read = reader.readLine();    

				while (read != null) {
					if (read.length() > 0) {
						// Re-encodes the line as KSC5601 bytes and maps each byte to one char, so
						// the substring offsets below count bytes, not characters, and a two-byte
						// Korean character takes two positions. Stored fields are these
						// byte-per-char strings, while mrn below is cut from the original line.
						String str = new String(read.getBytes("ksc5601"),"iso-8859-1");
						String spec = str.substring(0,3);	// For define kind of record

						if (spec.equals("#A1")) {
							Map<String, String> param = new HashMap<String, String>();
							mrn = read.substring(3,14);
							param.put("mrn", mrn);

							// The sequence is looked up per MRN and reused, parsed as a short, for
							// every following record until the next #A1; a value that is not a
							// valid short throws and rolls back the whole file.
							mrnSeq = cusManifestUploadDao.selectCusEcrMana1Seq(param);

							EcrMana1Domain a1 = new EcrMana1Domain();					
							//Insert data into the ECR_MANA1 table
							a1.setEcrMana1Seq(Short.parseShort(mrnSeq));
							a1.setEcrMana1Mrn(str.substring(3,14).trim());
							a1.setEcrMana1Bondarea(bondArea.trim());
							a1.setEcrMana1Cuscd(str.substring(14,17).trim());
							a1.setEcrMana1Depcd(str.substring(17,19).trim());
							a1.setEcrMana1Vslname(str.substring(19,36).trim());
							a1.setEcrMana1Voyage(str.substring(36,43).trim());
							a1.setEcrMana1Callsign(str.substring(43,49).trim());
							a1.setEcrMana1Country(str.substring(49,51).trim());
							a1.setEcrMana1Disport(str.substring(51,56).trim());
							a1.setEcrMana1Arrival(str.substring(56,62).trim());
							a1.setEcrMana1Blcount(str.substring(62,66).trim());
							a1.setEcrMana1Filename(fileName);
							a1.setEcrMana1Rdate(yyyymmddhhmiss);
							a1.setEcrMana1Userid(userID);													

							cusManifestUploadDao.insertEcrMana1(a1);
						} else if (spec.equals("#A2")) {
							EcrMana2Domain a2 = new EcrMana2Domain();

							a2.setEcrMana2Seq(Short.parseShort(mrnSeq));
							a2.setEcrMana2Bondarea(bondArea);
							a2.setEcrMana2Mrn(mrn);
							// MSN has its spaces removed and is left-padded with zeros to four
							// characters, e.g. " 12 " becomes "12" and then "0012"; a value four
							// or more long is kept as it is. HSN below is padded the same way to
							// three, so "5  " becomes "005".
							msn = (str.substring(3,7)).replaceAll(" ", "");
							String argM = "";
							if(msn.length() < 4) { //4 자리수 미만이면 0을 붙여준다.
								int cntM = 4 - msn.length();
								for(int i = 0; i < cntM; i++) {
									argM += "0";
								}
							}						 
							msn = argM + msn;
							a2.setEcrMana2Msn(msn);
							a2.setEcrMana2Mbl(str.substring(7,23).trim());
							hsn = str.substring(23,26).replaceAll(" ", "");
							String argH = "";
							if(hsn.length() < 3) { //3 자리수 미만이면 0을 붙여준다.
								int cntH = 3 - hsn.length();
								for(int i = 0; i < cntH; i++) {
									argH += "0";
								}
							}						 
							hsn = argH + hsn;
							a2.setEcrMana2Hsn(hsn);
							a2.setEcrMana2Hbl(str.substring(26,42).trim());
							a2.setEcrMana2Manno(str.substring(42,53).trim());
							a2.setEcrMana2Bltype(str.substring(53,54).trim());
							a2.setEcrMana2Mblclass(str.substring(54,55).trim());
							// opr is kept untrimmed here and in every child record that reuses it.
							opr = str.substring(55,59);
							a2.setEcrMana2Opr(opr);
							a2.setEcrMana2Agentcode(str.substring(59,63).trim());
							a2.setEcrMana2Agentname(str.substring(63,88).trim());
							a2.setEcrMana2Pol(str.substring(88,93).trim());
							a2.setEcrMana2Pod(str.substring(93,98).trim());
							a2.setEcrMana2Bondcode(str.substring(98,108).trim());
							a2.setEcrMana2Onarea(str.substring(108,118).trim());
							a2.setEcrMana2Goods(str.substring(118,318).trim());
							a2.setEcrMana2Pkg(str.substring(318,326).trim());
							a2.setEcrMana2Pkgunit(str.substring(326,328).trim());
							a2.setEcrMana2Wgt(str.substring(328,342).trim());
							a2.setEcrMana2Cbm(str.substring(342,354).trim());
							a2.setEcrMana2Lcno(str.substring(354,374));
							a2.setEcrMana2Special1(str.substring(374,378).trim());
							a2.setEcrMana2Special2(str.substring(378,382).trim());
							a2.setEcrMana2Special3(str.substring(382,386).trim());
							// The vendor code ends at position 392, the shortest an #A2 line may
							// be; a shorter line throws StringIndexOutOfBoundsException and rolls
							// back the whole file.
							a2.setEcrMana2Vendcode(str.substring(386,392).trim());
							// The four trailing fields are filled only when the line has the
							// extended layout of at least 435 positions; otherwise they stay
							// unset.
							if (str.length() >= 435) {
								a2.setEcrMana2Goodstype(str.substring(392,393).trim());      	
								a2.setEcrMana2Acceptdt(str.substring(393,405).trim());      		
								a2.setEcrMana2Insdate(str.substring(405,429).trim());  
								a2.setEcrMana2Insarea(str.substring(429,435).trim());
							}

							cusManifestUploadDao.insertEcrMana2(a2);
						} else if (spec.equals("#A3")) {
							EcrMana3Domain a3 = new EcrMana3Domain();

							// #A3 and the record types below it copy the current MRN, sequence,
							// MSN, HSN and opr, so in the file they must follow the #A1 and #A2
							// lines they belong to.
							a3.setEcrMana3Mrn(mrn);
							a3.setEcrMana3Seq(Short.parseShort(mrnSeq));
							a3.setEcrMana3Msn(msn);
							a3.setEcrMana3Hsn(hsn);
							a3.setEcrMana3Opr(opr);
							a3.setEcrMana3Bondarea(bondArea);
							a3.setEcrMana3Name(str.substring(3,38).trim());
							a3.setEcrMana3Address(str.substring(38,143).trim());
							a3.setEcrMana3Tel(str.substring(143,168).trim());

							cusManifestUploadDao.insertEcrMana3(a3);
						} else if (spec.equals("#A4")) {
							EcrMana4Domain a4 = new EcrMana4Domain();

							a4.setEcrMana4Mrn(mrn);
							a4.setEcrMana4Seq(Short.parseShort(mrnSeq));
							a4.setEcrMana4Msn(msn);
							a4.setEcrMana4Hsn(hsn);
							a4.setEcrMana4Opr(opr);
							a4.setEcrMana4Bondarea(bondArea);
							// #A4 has the #A3 field layout shifted right by a 13-position field at
							// positions 3 to 15.
							a4.setEcrMana4Certino(str.substring(3,16).trim());
							a4.setEcrMana4Name(str.substring(16,51).trim());
							a4.setEcrMana4Address(str.substring(51,156).trim());
							a4.setEcrMana4Tel(str.substring(156,181).trim());

							cusManifestUploadDao.insertEcrMana4(a4);
						} else if (spec.equals("#A5")) {
							EcrMana5Domain a5 = new EcrMana5Domain();

							a5.setEcrMana5Mrn(mrn);
							a5.setEcrMana5Seq(Short.parseShort(mrnSeq));
							a5.setEcrMana5Msn(msn);
							a5.setEcrMana5Hsn(hsn);
							a5.setEcrMana5Opr(opr);
							a5.setEcrMana5Bondarea(bondArea);
							a5.setEcrMana5Certino(str.substring(3,16).trim());
							a5.setEcrMana5Name(str.substring(16,51).trim());
							a5.setEcrMana5Address(str.substring(51,156).trim());
							a5.setEcrMana5Tel(str.substring(156,181).trim());
							// #A5 is the #A4 layout plus a three-position count at positions 181
							// to 183.
							a5.setEcrMana5Count(str.substring(181,184).trim());

							cusManifestUploadDao.insertEcrMana5(a5);
						} else if (spec.equals("#B1")) {
							EcrManb1Domain b1 = new EcrManb1Domain();

							b1.setEcrManb1Mrn(mrn);
							b1.setEcrManb1Seq(Short.parseShort(mrnSeq));
							b1.setEcrManb1Msn(msn);
							b1.setEcrManb1Hsn(hsn);
							b1.setEcrManb1Opr(opr);
							b1.setEcrManb1Bondarea(bondArea);
							b1.setEcrManb1Cntno(str.substring(3,14).trim());
							b1.setEcrManb1Tsize(str.substring(14,18).trim());
							b1.setEcrManb1Seal1(str.substring(18,28).trim());
							b1.setEcrManb1Seal2(str.substring(28,38).trim());
							b1.setEcrManb1Seal3(str.substring(38,48).trim());
							b1.setEcrManb1Pkg(str.substring(48,56).trim());
							b1.setEcrManb1Pkgunit(str.substring(56,58).trim());
							// The x-ray flag is optional; a line of exactly 58 positions leaves it
							// unset.
							if (str.length() >= 59) {
								b1.setEcrManb1Xray(str.substring(58,59).trim());
							}

							cusManifestUploadDao.insertEcrManb1(b1);
						}
					} 

					read = reader.readLine();    
				}
				// The commit comes only after the last line is read, so the file is saved as a
				// single unit or not at all.
				txManager.commit(tranStatus);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				// 파일을 찾지 못했을 때 처리
				txManager.rollback(tranStatus);
			} catch (IOException e) {
				e.printStackTrace();
				// read시 발생할 수 있는 예외처리
				txManager.rollback(tranStatus);
			} catch (Exception e) {
				e.printStackTrace();
				txManager.rollback(tranStatus);
			}
		} else {
			txManager.commit(tranStatus);
		}
	}	

	/**
	 * Runs seven database function steps in fixed order on the first map in param, choosing each
	 * by pTYPE and clearing "result" before each call; rsvd1Param is not read. A step runs only
	 * when the one before returned "0". Steps 8 to 12 run only after all seven succeed, and their
	 * return values are not checked, so only an exception stops them.
	 */
	@Override
	public String uploadManifest(ArrayCollection param, ArrayCollection rsvd1Param) {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);		
		TransactionStatus tranStatus = txManager.getTransaction(trans);		

		// The same map is passed to every call below and changed between them, so any value a call
		// puts in it is visible to later steps and to the final check query.
		Map paramObj = (HashMap<String, String>) param.get(0);
		String dbResult = "";
		String uploadCheck = "";

		try {
			//1.MRN Function
			paramObj.put("pMSN", "");
			paramObj.put("result", "");
			paramObj.put("pTYPE", "SAVE_MRN");
			dbResult = cusManifestUploadDao.cusCallFunManifest(paramObj);

			if ("0".equals(dbResult)) {
				//2.MSN Function
				paramObj.put("result", "");
				paramObj.put("pTYPE", "SAVE_MSN");
				dbResult = cusManifestUploadDao.cusCallFunManifest(paramObj);

				if ("0".equals(dbResult)) {
					//3.CONT Function
					paramObj.put("result", "");
					paramObj.put("pTYPE", "SAVE_CONT");
					dbResult = cusManifestUploadDao.cusCallFunManifest(paramObj);

					if ("0".equals(dbResult)) {
						//4.BL HOLD Function
						paramObj.put("result", "");
						paramObj.put("pTYPE", "BL_HOLD");
						dbResult = cusManifestUploadDao.cusCallFunManifest(paramObj);

						if ("0".equals(dbResult)) {
							//5.CNTR HOLD Function
							paramObj.put("result", "");
							paramObj.put("pTYPE", "CYC_HOLD");
							dbResult = cusManifestUploadDao.cusCallFunManifest(paramObj);

							if ("0".equals(dbResult)) {
								//6.HOLD_RELEASE
								paramObj.put("result", "");
								paramObj.put("pTYPE", "HOLD_RELEASE");
								dbResult = cusManifestUploadDao.cusCallFunManifest(paramObj);

								if ("0".equals(dbResult)) {
									//7.PRO_END
									paramObj.put("result", "");
									paramObj.put("pTYPE", "PRO_END");
									dbResult = cusManifestUploadDao.cusCallFunManifest(paramObj);

									if ("0".equals(dbResult)) {
										//8.Save In Bulk
										cusManifestUploadDao.cusCallPackageElse(paramObj,"CustomsManifestUpload.pkgSaveInBulk");

										//9.B/L Decl
										cusManifestUploadDao.cusCallPackageElse(paramObj,"CustomsManifestUpload.pkgSetBLDecl");

										//10.CONTAINER Decl
										cusManifestUploadDao.cusCallPackageElse(paramObj,"CustomsManifestUpload.pkgSetContDecl");

										//11.Auto / Manual / Local CHECK
										cusManifestUploadDao.cusCallPackageElse(paramObj,"CustomsManifestUpload.pkgSetAutoManualLocal");

										// pLOCAL is read from the shared map after step 11; any
										// value other than "1", including null, runs step 12.
										String strLocal = (String)paramObj.get("pLOCAL");
										if (!"1".equals(strLocal)) {
											//12.Other Bond
											cusManifestUploadDao.cusCallPackageElse(paramObj,"CustomsManifestUpload.pkgSaveOtherBond");
										}

										// The commit is reached only on the full success path;
										// every other exit either leaves the transaction open for
										// the rollback below or has already rolled it back.
										txManager.commit(tranStatus);
									}
								}
							}
						}
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			txManager.rollback(tranStatus);
		}

		// When the last step returned "0" the check query result is returned; otherwise the result
		// is "ERROR:" plus the failing code, e.g. SAVE_MSN returning "3" gives "ERROR:3", and an
		// exception in the first call leaves dbResult empty and gives "ERROR:".
		if ("0".equals(dbResult)) {
			uploadCheck = cusManifestUploadDao.selectCusEcrMana1Check(paramObj);
		} else {
			uploadCheck = "ERROR:" + dbResult;
			// already rolled back when an exception occurred above
			if (!tranStatus.isCompleted()) {
				txManager.rollback(tranStatus);
			}
		}

		return uploadCheck;
	}
}
