/*
 * Container helper logic that mixes self-contained string rules with lookups through
 * ContainerUtilDao. The string rules (high-cube, commodity, special type, ISO 6346 check digit,
 * size codes, return check) read only their arguments, and three of them are static, so they can
 * be used without an instance. The ISO check chains several DAO lookups, falling back from the
 * exact code to a type mapping, then an alternate height, and finally a private code name. The
 * remaining methods pass arguments to the DAO; some first build an argument map and then reduce
 * the returned rows to a flag or code.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerUtilDao;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class ContainerUtilImpl implements ContainerUtilService {

	/**
	 * Injected through setContainerUtilDao; every DAO-backed method dereferences it, so the setter
	 * must run first.
	 */
	ContainerUtilDao containerUtilDao;

	public static final String TML_CODE = "TML_CY";
	public static final String DOC_SENDER = "MANUAL000";
	public static final String CFS_SENDER = "MANUALCFS";
	public static final String DEFAULT_REGNO = "TML9999";
	public static final String CF_REGNO = "DCFS9999";
	public static final String DEFAULT_LANEID = "GATE01";
	public static final String DEFAULT_MACHID = "TC000";
	public static final String HOLD_MRM = "TML000";
	public static final String DISCH_PORT = "KRPUS";
	
	public void setContainerUtilDao(ContainerUtilDao containerUtilDao) {
		this.containerUtilDao = containerUtilDao;
	}

	@Override
	public String isHicubic(String iso) {
		// Instance form of isHicubicSt for callers that hold the service interface.
		return isHicubicSt(iso);
		
	}	
	
	/**
	 * Reads the second ISO character as a digit, and 4, 5 or 6 gives "Y": "45G1" gives 5 and "Y",
	 * while "22G1" gives "N". Null, or any length other than four, gives "N". A non-digit second
	 * character makes Integer.valueOf throw NumberFormatException.
	 */
	public static String isHicubicSt(String iso) {
		String isHicubic = "N";
		
		if(iso != null && iso.length() == 4) {
			int isoHicubic = Integer.valueOf(iso.substring(1,2)).intValue();
			if(isoHicubic>3 && isoHicubic<7) {
				isHicubic = "Y";
			}
		}
		return isHicubic;
	}
	

	@Override
	public String getCommodity(String fm, String imdg, String temp) {
		// Temperature decides first: any non-empty temp gives "R", plus "H" when IMDG is also set.
		// Without temp, "M" gives "M" or "MH" and "F" gives "G" or "H". Any flag other than "M" or
		// "F" gives "G".
		String commodity = "G";
		
		String sFM = NullChecker.fixNullString(fm);
		String sImdg = NullChecker.fixNullString(imdg);
		String sTemp = NullChecker.fixNullString(temp);
		
		if(sFM.equals("M") && sTemp.equals("") && sImdg.equals("")) {
			commodity = "M";
		} else if(sFM.equals("M") && sTemp.equals("") && !sImdg.equals("")) {
			commodity = "MH";
		} else if(sFM.equals("M") && !sTemp.equals("") && sImdg.equals("")) {
			commodity = "R";
		} else if(sFM.equals("M") && !sTemp.equals("") && !sImdg.equals("")) {
			commodity = "RH";
		} else if(sFM.equals("F") && sTemp.equals("") && sImdg.equals("")) {
			commodity = "G";
		} else if(sFM.equals("F") && sTemp.equals("") && !sImdg.equals("")) {
			commodity = "H";
		} else if(sFM.equals("F") && !sTemp.equals("") && sImdg.equals("")) {
			commodity = "R";
		} else if(sFM.equals("F") && !sTemp.equals("") && !sImdg.equals("")) {
			commodity = "RH";
		} else {
			commodity = "G";
		}
		
		return commodity;
	}
	

	@Override
	public String getSpecialType(String contType, String overValue, String fm) {
		
		// Only "OT" and "FR" can be special. A non-empty over value makes either of them "OOG",
		// and an "FR" without one is "AKD" unless fm is "M". Every other type returns an empty
		// string.
		String specialType="";
		String overvalue=NullChecker.fixNullString(overValue);
        
		if("OT".equals(contType))
        {

			if(!"".equals(NullChecker.fixNullString(overvalue)))
				specialType="OOG";
			else
				specialType="";           
        }
        else if ("FR".equals(contType))
        {
			if(!"".equals(NullChecker.fixNullString(overvalue)))
            {
				specialType="OOG";
            }
            else if ("M".equals(fm))
            {
				specialType="";
            }
            else
            {
				specialType="AKD";
            }
        }
        else
        {
			specialType="";
        }
		return specialType;
		
	}
	

	@Override
	public String getDigitContainerNoCheck(String containerNo) {
		
      
		String contPrefix=null;
		String contNumber=null;
		String contDigit=null;		  
		char unitCode = (char)0;
		
		  
		int i=0;
		int digitCode=0;
		int[] chkDigit= new int[11];

		
		// Checks run in this order: empty, length, letters, digits, check digit. Each failure
		// returns a message starting with NULL or a one-letter code (L, A, N, D), and only a valid
		// number returns "OK".
		if(NullChecker.fixNullString(containerNo).equals(""))
			return "NULL - Container Null Check";
		if(containerNo.length()!=11)
			return "L - Container Length Check";
		
		contPrefix		=containerNo.substring(0,4);
		// contNumber spans positions 4 to 10 and so includes the check digit; contDigit is the
		// last character alone.
		contNumber		=containerNo.substring(4,11);
		contDigit		=containerNo.substring(10,11);

		if(StringHandler.isAlpha(contPrefix)){
			if(StringHandler.isNumeric(contNumber)){
				if(StringHandler.isNumeric(contDigit)){
					char chrContNo[] = new char[containerNo.length()];
					// Copies only the first ten characters, because the eleventh is the check
					// digit compared at the end.
					containerNo.getChars(0,containerNo.length()-  1,chrContNo,0);
					

					for(i=0;i<=9;i++)
					{
						unitCode = chrContNo[i];
						if(i<=3) {
							// ISO 6346 letter values: A is 10 and the values skip multiples of 11,
							// so B to K are 12 to 21, L to U are 23 to 32 and V to Z are 34 to 38.
							// '[' is the character after 'Z'.
							if(unitCode == 'A')
							{
								chkDigit[i] = 10;
							}
							else if(unitCode > 'A' && unitCode < 'L')									
							{
								chkDigit[i] = unitCode - 54;
							}
							else if(unitCode > 'K' && unitCode < 'V')
							{
								chkDigit[i] = unitCode - 53;
							}
							else if(unitCode > 'U' && unitCode < '[')
							{
								chkDigit[i] = unitCode - 52;
							}
						}
						else {
							chkDigit[i] = Integer.parseInt(String.valueOf(chrContNo[i]));
						}
						
					}
					
					// The weights are powers of two from 1 to 512, and a remainder of 10 counts as
					// 0. For "CSQU3054383" the sum is 13+60+112+256+48+0+320+512+768+4096 = 6185,
					// and 6185 mod 11 = 3, which matches the last digit.
					digitCode = (chkDigit[0]*1+chkDigit[1]*2+chkDigit[2]*4+chkDigit[3]*8+chkDigit[4]*16+chkDigit[5]*32+chkDigit[6]*64+chkDigit[7]*128+chkDigit[8]*256+chkDigit[9]*512)%11;				
					if (digitCode == 10)
					{
						digitCode =0;
					}					
					
					if (digitCode==Integer.parseInt(contDigit) )
					{
						return "OK";
					}
					else
					{
						return "D - Container Digit Check";
					}
					
				}
				else{
					return "N - Container Digit Number Check";
				}
			}
			else{
				return "N - Container Number Check";
			}
		}
		else{
			return "A - Container Alphabet Check";
		}
	}
	

	@Override
	public String getContainerISOCheck(String iso) {
		
		String Check = "";
		String Type = "";
		String ISO = "";
		String NISO = "";

		String THRISO = "";

		
		
		Check = "";				 //Private Check
		// iso must be non-null and non-empty, and a leading L, rewritten to 9, needs at least four
		// characters. Len is taken before that rewrite.
		int Len = iso.length();

		if(iso.substring(0,1).equals("L")) {
			iso = "9"+iso.substring(1,4);
		}
		if(Len==4) {
			// The exact code lookup comes first. An empty result moves on to mapping characters
			// 2-3 through the type lookup, and when that is empty too, to the third character
			// followed by "0". For example, an unknown "22X9" with no type mapping is retried as
			// "22X0".
			Check = this.getContainerISOCode(iso);
			if("".equals(Check)) {
				 Type = iso.substring(2,4);
				 Type = this.getContainerTypeISOFromISOCode(Type);
				 if(!"".equals(Type)) {
					 ISO = iso.substring(0, 2)+Type;
				 }else {
					 THRISO = iso.substring(2,3);
					 Type = THRISO + "0";
					 ISO = iso.substring(0, 2)+Type;
				}
				Check = this.getContainerISOCode(ISO);
			}
		}else if(Len<4) {
			Check = this.getContainerISOPrivateCodeName(iso);
		}
			
		// Runs whenever Type was set in the fallback above, and replaces the previous result even
		// when that lookup found a code. A second character of 2 becomes 3, 3 becomes 2, 4 or 6
		// becomes 5, and 0 or 1 becomes 0, keeping the first character and Type. Any other second
		// character keeps the earlier result.
		if(Len==4 & !"".equals(Type)) {
			if("2".equals(iso.substring(1,2)) | "3".equals(iso.substring(1,2)) | "4".equals(iso.substring(1,2)) | "6".equals(iso.substring(1,2))) {
				if("2".equals(iso.substring(1,2))) {
					NISO = iso.substring(0, 1) + "3" + Type; 
				}else if("3".equals(ISO.substring(1,2))) {
					NISO= iso.substring(0, 1)+"2" + Type;
				}else {
					NISO = iso.substring(0, 1) + "5" + Type; 
				}
				Check = this.getContainerISOCode(NISO);
			} else if(("0".equals(iso.substring(1,2)) | "1".equals(iso.substring(1,2))) ) {
				if("2".equals(iso.substring(0, 1)) ) {
					NISO= iso.substring(0, 1) + "0" + Type;
				} else if("4".equals(iso.substring(0, 1))) {
					NISO = iso.substring(0, 1) + "0" + Type;
				} else {
					NISO = iso.substring(0, 1) + "0" + Type;
				}
				Check = this.getContainerISOCode(NISO);
			}			
		}
		
		// The last resort is the private code table, queried with iso after the L rewrite.
		if("".equals(Check)) {
			Check = this.getContainerISOPrivateCodeName(iso);
		}
		
		return Check;
	
	}
	

	@Override
	public String getISOTypeFromISOCode(String ISOCode) throws DataAccessException {
		return containerUtilDao.getISOTypeFromISOCode(ISOCode);
	}
	

	@Override
	public String getContainerISOCode(String ISOCode) throws DataAccessException {
		return containerUtilDao.getContainerISOCode(ISOCode);
	}
	

	@Override
	public String getContainerISOPrivateCodeName(String privateISOCode) throws DataAccessException {
		return containerUtilDao.getContainerISOPrivateCodeName(privateISOCode);
	}
	

	@Override
	public String getContainerTypeISOFromISOCode(String ISOCode) throws DataAccessException {
		// Uses the same DAO call as getISOTypeFromISOCode, so both methods return the same value
		// for the same code.
		return containerUtilDao.getISOTypeFromISOCode(ISOCode);		
	}
	

	@Override
	public String getContainerPrefixISO(String contNo) throws DataAccessException {
		
		ArrayList<HashMap> resultList = new ArrayList<HashMap>();
		
		HashMap arg=new HashMap();
		
		
		String iso = "";
		String isoLength = "";
		String isoHeight = "";
		String isoType = "";
		String isoNumber = "";
		
		
		int len = 0;
		int contNumber = 0;
		
		// Each row gives length, height and type characters plus a number prefix; the first row
		// whose prefix matches the container's digits decides the result.
		resultList = containerUtilDao.getContainerPrefixISO(contNo);
		
		for(int i=0;i<resultList.size();i++) {
			arg = resultList.get(i);
			isoLength = arg.get("cdcPisoLength").toString();
			isoHeight = arg.get("cdcPisoHeight").toString();
			isoType = arg.get("cdcPisoType").toString();
			isoNumber = arg.get("cdcPisoNumber").toString();
			
			len = isoNumber.length();
			// Compares numerically the container digits from position 4, taking as many digits as
			// the row's number has. Row "123" against "ABCU1234567" reads "123" and matches.
			// Non-digits make parseInt throw, and a null column makes toString throw.
			contNumber = Integer.parseInt(contNo.substring(4,4+len));
			
			if(contNumber == Integer.parseInt(isoNumber)) {	//주어진 컨테이너 No가 해당 범위의 컨테이너 Number안에 포함 되면...
				// Length must be 2, 4, 9 or L, else the result is empty. Height 4, 5 or 6 becomes
				// 5, 2 stays 2 and any other becomes 3. Row length "4", height "6", type "G1"
				// gives "45G1", while an empty type gives "". No matching row returns the empty
				// iso.
				if(!isoLength.equals("2") && !isoLength.equals("4") && !isoLength.equals("9") && !isoLength.equals("L")) {
					isoType = "";
				} else{
					if(isoLength.equals("9")) {
						isoLength="9";
					}

					if(!isoHeight.equals("4") && !isoHeight.equals("5") && !isoHeight.equals("6")) {
						if(isoHeight.equals("2")) {
							isoHeight = "2";
						}else {
							isoHeight = "3";
						}
					}else {
						isoHeight = "5";
					}
					if(isoType==null || isoType.equals("") || isoType.length()<=0) {
						isoType="";
					}else {
						isoType = isoLength + isoHeight + isoType;
					}
				}
				return isoType;
			}
		}
		
		
		return iso;
	}
	

	@Override
	public String getBondCargoReleaseType(String contNo, String inVsl, String inVoy, String mrn) throws DataAccessException {
		
		String releaseType = "";
		String sqlType = null;
		
		HashMap arg = new HashMap();
		HashMap resultMap = new HashMap();
		ArrayList<HashMap> resultList = new ArrayList<HashMap>();
		
		// sqlType is "OTHR_BOND" when inVsl is OTHR or BOND and empty otherwise; the DAO receives
		// it together with the other four values in one map.
		if("OTHR".equals(inVsl) || "BOND".equals(inVsl)) {
			sqlType = "OTHR_BOND";
		}else {
			sqlType = "";
		}
		
		arg.put("contNo", contNo);
		arg.put("inVsl", inVsl);
		arg.put("inVoy", inVoy);
		arg.put("mrn", mrn);
		arg.put("sqlType", sqlType);
		
		resultList = containerUtilDao.getBondCargoReleaseType(arg);
		
		// Any row with hold release type "60" returns "Y" at once; no such row, or no rows at all,
		// gives an empty string. A row without that column throws NullPointerException on equals.
		for(int i=0;i<resultList.size();i++) {
			resultMap=resultList.get(i);
			if(resultMap.get("cdcHoldReleasetype").equals("60")) {
				releaseType="Y";
				return "Y";
			}
		}
		
		
		return releaseType;
	}
	

	@Override
	public String getOperatorGeteOutCheck(String operator) throws DataAccessException {
		
		HashMap resultMap = new HashMap();
		String returnValue = "";
		
		resultMap = containerUtilDao.getOperatorGeteOutCheck(operator);
		
		// A null map gives an empty string; otherwise the result is the "rec" column as text.
		if(resultMap == null) {
			returnValue = "";
		} else {
			returnValue = resultMap.get("rec").toString();
		}
		
		return returnValue;		
	}
	

	@Override
	public boolean isDemurrageDateOver(String demDate) throws DataAccessException {
		
		HashMap resultMap = new HashMap();
		boolean isDemurrage = false;
		
		resultMap = containerUtilDao.isDemurrageDateOver(demDate);
		
		// Both values come from the same DAO map and are compared as longs, so a demurrage value
		// equal to the system value counts as over: 105 against 100 and 100 against 100 both give
		// true. A null map or non-numeric text throws.
		if((Long.parseLong(resultMap.get("demmurrage").toString())) >= (Long.parseLong(resultMap.get("sysDate").toString()))) {
			isDemurrage = true;
		} else {
			isDemurrage = false;
		}
		
		return isDemurrage;		
	}
	

	@Override
	public boolean isOperatorCarrierCheck(String operator, String ediCarrier) throws DataAccessException {
		
		HashMap arg = new HashMap();
		HashMap resultMap = new HashMap();
		ArrayList<HashMap> resultList = new ArrayList<HashMap>();
		boolean isOperator = true;
		
		arg.put("operator", operator);
		
		// A blank operator or carrier skips the query and gives true. Rows with a sender equal to
		// ediCarrier give true, rows without a match give false, and no rows at all give true. A
		// null operator or carrier throws on trim.
		if(operator.trim().length() != 0 && ediCarrier.trim().length() != 0) {
	
			resultList = containerUtilDao.isOperatorCarrierCheck(arg);
			
			for(int i=0;i<resultList.size();i++) {
				resultMap= resultList.get(i);
				if(resultMap.get("cdyOpsdSender").equals(ediCarrier)) {
					isOperator = true;
					
					return isOperator;
				}
			}
			
			isOperator = false;
		}
		if(resultList.size() == 0) {
			isOperator = true;
		}
		
		return isOperator;
		
	}
	

	public static boolean checkContainerReturn(String outVessel, String crChk, String prover) {	
		
		// Returns false only when outVessel is non-empty and both prover and crChk are empty; an
		// empty outVessel always gives true.
		boolean result = true;
		
		outVessel = NullChecker.fixNullString(outVessel); 
		crChk = NullChecker.fixNullString(crChk);
		prover = NullChecker.fixNullString(prover);
				
		if("".equals(outVessel)) {	//MT Container면...
			result = true;
		} else {	//Full Container면...
			
			if(prover == null || prover.equals("")) { //Prover Seal이 없으면...
				if(crChk.equals("")) { //Prover Seal이 없고 반출신고가 안되어 있을경우..
					result = false;									
				} else { //Prover Seal이 없어도 반출신고만 되어 있으면...
					result = true;
				}
			} else { //Prover Seal이 있으면...
				result = true;
			}								
			
		}
			
		return result;
		
	}
	

	@Override
	public HashMap<?, ?> getMRN(HashMap<?, ?> arg)	throws DataAccessException {
		
		return containerUtilDao.getMRN(arg);
	}
	

	@Override
	public HashMap<?, ?> getLocalPierManifest(HashMap<?, ?> arg) throws DataAccessException {
		
		return containerUtilDao.getLocalPierManifest(arg);
	}
	

	@Override
	public String getCommodityDesc(String commCode) throws DataAccessException {
		
		return containerUtilDao.getCommodityDesc(commCode);
	}


	@Override
	public String getGenerationVesselCheck(String vessel, String voyage)	throws DataAccessException {
		
		return containerUtilDao.getGenerationVesselCheck(vessel, voyage);
	}


	@Override
	public ShipPlanDomain getVspShipContData(String vessel, String voyage,
			String disLoad, String contNo) {
		return containerUtilDao.getVspShipContData(vessel, voyage, disLoad, contNo);
	}


	@Override
	public ArrayList getListVesselByVesselCode(String vessel) {
		return containerUtilDao.getListVesselByVesselCode(vessel);
	}

	@Override
	public ArrayList getVesselCodeInfo(String vessel) {
		return containerUtilDao.getVesselCodeInfo(vessel);
	}


	@Override
	public void updateVesselRemark(HashMap<String, String> map) {
		containerUtilDao.updateVesselRemark(map);
	}


	@Override
	public ArrayList getListVsbVoyagePort(String vessel, String voyage, String port) {
		return containerUtilDao.getListVsbVoyagePort(vessel, voyage, port);
	}
	
	
	@Override
	public String getSizeFromISO(String iso) {
		return getSizeFromISOSt(iso);
	}
	
	
	public static String getSizeFromISOSt(String iso) {
		// Reads the first two ISO characters, so iso needs at least two. A first character of 2
		// gives "20"; 40-43, 47 and 48 give "40"; 44-46 give "4H"; a first character of 9 or L
		// gives "45". Anything else, such as "50", falls back to "20".
		String sizeChar = iso.substring(0,2),size="";
		
		if("2".equals(sizeChar.substring(0,1))) {
			size="20";
		} else if ("40".equals(sizeChar) || "41".equals(sizeChar) || "42".equals(sizeChar) || "43".equals(sizeChar) || "47".equals(sizeChar) || "48".equals(sizeChar) || "48".equals(sizeChar)) {
			size="40";
		} else if ("44".equals(sizeChar) || "45".equals(sizeChar) || "46".equals(sizeChar)) {
			size="4H";
		} else if ("9".equals(sizeChar.substring(0,1)) || "L".equals(sizeChar.substring(0,1))) {
			size="45";
		} else {
			size="20";
		}
			
		return size;
	}
	
	@Override
	public String getSizeFromLargeSize(String largeSize) {
		// After trimming, "20", "40" and "45" give "2", "4" and "9"; any other value gives an
		// empty string, and null throws.
		String lSize = largeSize.trim();
		String size = "";
		
		if("20".equals(lSize)) {
			size = "2";
		} else if ("40".equals(lSize)){
			size = "4";
		} else if ("45".equals(lSize)){
			size = "9";
		}
		return size;
		
	}

}
