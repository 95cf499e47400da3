/*
 * Converts container size-type codes between several forms. One form is built from length, height
 * and container-type values as a two-character size prefix plus a two-character type suffix.
 * Others are four-character ISO-style codes, four-digit numeric codes, and private codes looked up
 * in code lists fetched through CodeManagerServer. Those lists are loaded lazily into static
 * fields on first use, reused by every later call and never reloaded here, so all callers share
 * them. getSystemISOcode chains getLength, getHeight, getCntrType and convertSztpIso to rebuild a
 * code, and cvrtIso2Private then matches that code against the cached lists.
 */
package com.evratia.client.common.functions.biz;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.CntrType;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * ISO 사이즈타입코드 변환
 */
public class SztpConverter{
	/**
	 * Used only by the three-argument privateConversion to log a failed map lookup.
	 */
	private static Logger log = Logger.getLogger(SztpConverter.class);
	
	/**
	 * Full ISO size-type detail list, queried with an empty filter map. The three-argument
	 * privateConversion fills it, and cvrtIso2Private scans it in its last pass.
	 */
	private static ArrayList<ISOTypeSizeDetailDomain> isoSztp = null;
	/**
	 * Index over isoSztp keyed by the trimmed getCntrISOCd, "_", then the trimmed
	 * getISOCntrTpszCd. A later row with the same key replaces an earlier one.
	 */
	private static HashMap<String,ISOTypeSizeDetailDomain> isoMap = null;
	/**
	 * Cached list for any standard other than "2716". initIsoSztpList fetches it again while it is
	 * null or empty.
	 */
	private static ArrayList<ISOTypeSizeDetailDomain> isoSztpList = null;
	/**
	 * Cached list for the "2716" standard. It is fetched only while null, so an empty result stays
	 * cached.
	 */
	private static ArrayList<ISOTypeSizeDetailDomain> isoSztpListOld = null;
	/**
	 * Default list for the non-"2716" standard. privateConversion(item, isoType) also searches it
	 * as a fallback.
	 */
	private static ArrayList<ISOTypeSizeDetailDomain> isoSztpDefaultList = null;
	/**
	 * Default list for the "2716" standard. It is copied into isoSztpListOld when the site query
	 * returns null.
	 */
	private static ArrayList<ISOTypeSizeDetailDomain> isoSztpDefaultListOld = null;
	
	/**
	 * 생성자
	 * @param sztps 사이즈타입 정보
	 */
	public SztpConverter(ArrayList sztps) {
	}
	
	/**
	 * Each test matches the argument in full against a CntrProperty pattern, so a null argument
	 * throws. Every path sets the size prefix, and the first matching container pattern picks the
	 * type suffix. For example, a length matching SIZE_20, a height matching SIZE_HIGH and a
	 * container matching CNTR_REEFER give "25R1".
	 */
	public static String convertSztpIso(String length, String height, String cntr){
		String size = "";
		String type = "";
		if(length.matches(CntrProperty.SIZE_20)){
			if(height.matches(CntrProperty.SIZE_HIGH)){
				//20HC
				size = "25";
			}else{
				//20DC
				size = "22";
			}
		}else{
			// For any length not matching SIZE_20, the height, not the length, is tested against
			// SIZE_45FT.
			if(height.matches(CntrProperty.SIZE_45FT)){
				//45FT
				size = "L5";
			}else{
				// SIZE_HIGH is tested before SIZE_DW and SIZE_DX, so a height matching more than
				// one of them gets "45".
				if(height.matches(CntrProperty.SIZE_HIGH)){
					//40HC
					size = "45";
				}else if(height.matches(CntrProperty.SIZE_DW)){
					//DW
					size = "P2";
				}else if(height.matches(CntrProperty.SIZE_DX)){
					//DX
					size = "P5";
				}else{
					//40DC
					size = "42";
				}
			}
		}
		
		// Tests run in this order and the first match wins. When no pattern matches, type stays
		// empty and only the size prefix is returned, e.g. "22".
		if(cntr.matches(CntrProperty.CNTR_NORMAL)
				||cntr.matches(CntrProperty.CNTR_DRY)
				||cntr.matches(CntrProperty.CNTR_NORMAL2)){
			//GP
			type = "G1";
		}else if(cntr.matches(CntrProperty.CNTR_REEFER)
				||cntr.matches(CntrProperty.CNTR_REEFER2)){
			//RF
			type = "R1";
		}else if(cntr.matches(CntrProperty.CNTR_TANK)
				||cntr.matches(CntrProperty.CNTR_TANK2)){
			//TK
			type = "T1";
		}else if(cntr.matches(CntrProperty.CNTR_FLATRACK)
				||cntr.matches(CntrProperty.CNTR_FLATRACK2)){
			//FL
			type = "P4";
		}else if(cntr.matches(CntrProperty.CNTR_PLATFORM)
				||cntr.matches(CntrProperty.CNTR_PLATFORM2)){
			//PL
			type = "P0";
		}else if(cntr.matches(CntrProperty.CNTR_OPENTOP)
				||cntr.matches(CntrProperty.CNTR_OPENTOP2)){
			//OT
			type = "U1";
		}else if(cntr.matches(CntrProperty.CNTR_OPENSIDE)
				||cntr.matches(CntrProperty.CNTR_OPENSIDE2)){
			//OS
			type = "U6";
		}else if(cntr.matches(CntrProperty.CNTR_VENTILAT)
				||cntr.matches(CntrProperty.CNTR_VENTILAT2)){
			//VS
			type = "V0";
		}else if(cntr.matches(CntrProperty.CNTR_SUPERRACK)){
			//SS
			size = length.matches("2")?"26":"46";
			// Super-rack replaces the height-based prefix: a length of exactly "2" gives "26P3",
			// any other length gives "46P3".
			type = "P3";
		}
		
		return new StringBuilder(size).append(type).toString();
	}
	
	/**
	 * CntrType list shared by getCntrType and getSizeDB, loaded on first use. Methods that take a
	 * parameter named sztps use the parameter, not this field.
	 */
	private static ArrayList sztps = null;
	/**
	 * ISO 사이즈타입코드 에 해당하는 컨테이너 타입을 반환
	 * @param sztpiso ISO 사이즈타입코드
	 * @return 컨테이너 타입
	 */
	public static String getCntrType(String sztpiso){
		if(sztps==null)
			sztps = (ArrayList)CodeManagerServer.getInstance().SelectContainerTypeSizeIsoCodeList();
		// Entries are scanned in list order, so the first entry holding a match decides the
		// result.
		for(int i=0;i<sztps.size();i++){
		    CntrType cntrType = (CntrType)sztps.get(i);
			
		    // Copying the Hashtable into a TreeMap visits keys in ascending order, so the match
		    // found does not depend on hash order.
		    TreeMap iso= new TreeMap(cntrType.getType());
		    Iterator keys = iso.keySet().iterator();
		    while(keys.hasNext()){
				String key=(String)keys.next();
				CntrType.CType cType = (CntrType.CType)iso.get(key);
				
				// A hit on either the ISO6 or the ISO2 field counts.
				if( cType.ISO6.equals( sztpiso) ||cType.ISO2.equals( sztpiso) )
					return cType.type;
			}
		}
		// Empty when no entry in the cached list holds the code.
		return "";
	}
	/**
	 * 사이즈값
	 * @param sztpiso ISO2 사이즈값
	 * @return 사이즈
	 */
	public static String getHeight(String sztpiso){
		// Codes shorter than two characters give an empty result.
		if (StringUtils.isEmpty(sztpiso) || sztpiso.length() < 2)
			return "";
		String height = "";
		// The first character selects the branch, and the second character decides between plain
		// and high.
		String size = sztpiso.substring(0,1); 		
		if(size.equals(CntrProperty.SIZE_20)){		
			// A second character of "5", "E" or "F" gives SIZE_HIGH; any other character returns
			// the SIZE_20 constant itself.
			height = (!"5".equals(sztpiso.substring(1,2)) && !"E".equals(sztpiso.substring(1,2)) && !"F".equals(sztpiso.substring(1,2))) ?CntrProperty.SIZE_20:CntrProperty.SIZE_HIGH;
		}else if(size.equals(CntrProperty.SIZE_40)){
			height = (!"5".equals(sztpiso.substring(1,2)) && !"E".equals(sztpiso.substring(1,2)) && !"F".equals(sztpiso.substring(1,2)))?CntrProperty.SIZE_40:CntrProperty.SIZE_HIGH;
		}else if(size.equals(CntrProperty.LENGTH_P)){
			// For a LENGTH_P code, a second character of "5" gives SIZE_DX and anything else gives
			// SIZE_DW.
			height = "5".equals(sztpiso.substring(1,2))?CntrProperty.SIZE_DX:CntrProperty.SIZE_DW;
		}else{
			// Any first character equal to none of SIZE_20, SIZE_40 or LENGTH_P is treated as 45
			// ft.
			height = CntrProperty.SIZE_45FT;
		}		
		return height;  		
	}
	
	/**
	 * 사이즈타입 길이값
	 * @param sztpiso ISO2 사이즈타입코드
	 * @return 길이
	 */
	public static String getLength(String sztpiso){
		// Codes shorter than two characters give an empty result.
		if (StringUtils.isEmpty(sztpiso) || sztpiso.length() < 2)
			return "";
		if( sztpiso == null || sztpiso.length() <= 1){
			return "";
    } else if (sztpiso.substring(1,2).equals(CntrProperty.SIZE_HIGH_ISO) && !sztpiso.substring(0,1).equals(CntrProperty.SIZE_45FT) && !sztpiso.substring(0,1).equals(CntrProperty.LENGTH_P)){
	    	// For a high code not starting with SIZE_45FT or LENGTH_P, the height marker is
	    	// returned instead of a length. getSystemISOcode replaces it with the first character.
	    	return CntrProperty.SIZE_HIGH;
	    }else if( sztpiso.substring(0,1).equals( CntrProperty.LENGTH_P )){
				// LENGTH_P codes return SIZE_DX when the second character equals SIZE_HIGH_ISO,
				// and SIZE_DW otherwise.
				if( sztpiso.substring(1,2).equals(CntrProperty.SIZE_HIGH_ISO))
					return CntrProperty.SIZE_DX;
				return CntrProperty.SIZE_DW;
		}else{
			// Any other code returns its first character as the length.
			return sztpiso.substring(0,1);
		}
	}
	
	/**
	 * Rebuilds a code from item through getLength, getHeight, getCntrType and convertSztpIso. It
	 * relies on the cached sztps list, which getCntrType loads.
	 */
	private static String getSystemISOcode(String item) {
		String length = getLength(item);
		// convertSztpIso needs a length, so the high marker from getLength is swapped for the
		// code's own first character.
		if(CntrProperty.SIZE_HIGH.equals(length))
			length = item.substring(0,1);
		String height = getHeight(item);
		String cntrType = getCntrType(item);
		String sztp_iso = convertSztpIso(length, height, cntrType);
		
		if(!StringUtils.isEmpty(sztp_iso))
			return sztp_iso;
		
		return item;
	}
	
	/**
	 * ISO2 사이즈타입 정보를 ISO6 사이즈타입으로 변환(변환할 때 사용) 
	 * @param sztps 사이즈타입 정보
	 * @param oper 선사코드
	 * @param item ISO2 사이즈타입코드
	 * @param isoType ISO2 사이즈타입코드명 
	 * @return ISO2 사이즈타입 정보를 ISO6 사이즈타입으로
	 */
	public static String isoConversion(ArrayList sztps, String oper, String item, String isoType){
		// Returns the ISO2 or ISO6 field of the entry stored under key item, for the first entry
		// whose operator equals oper.
		if(StringUtils.isEmpty(oper) || StringUtils.isEmpty(item))
			return "";
		
		if(item.length() > 0 && oper.length() > 0){
			for(int i=0;i<sztps.size();i++){
			    CntrType type = (CntrType)sztps.get(i);
				
			    if(type.getOper().equals(oper)){
			    	Hashtable iso = type.getType();
			    	
			    	if("ISO2".equals(isoType)){
						// A missing key returns "" at once, without checking later entries for the
						// same operator.
						if((CntrType.CType)iso.get(item)==null)
							return "";
			    		// With an isoType other than "ISO2" or "ISO6", the loop passes this entry
			    		// and the method ends with "".
			    		return ((CntrType.CType)iso.get(item)).ISO2;
			    	}else if("ISO6".equals(isoType)){
						if((CntrType.CType)iso.get(item)==null)
							return "";
			    		return ((CntrType.CType)iso.get(item)).ISO6;
			    	}
			    }
			}
		}else{
			return "";
		}
		
		
		return "";
	}
	
	/**
	 * ISO3 사이즈타입 정보를 독자적 사이즈타입으로 변환(변환할 때 사용)
	 * @param sztps 사이즈타입 정보
	 * @param oper 선사코드
	 * @param item ISO2 사이즈타입코드
	 * @param isoType ISO2 사이즈타입코드명 
	 * @return ISO3 사이즈타입 정보를 독자적 사이즈타입으로
	 */
	public static String privateConversion(ArrayList sztps, String oper, String item, String isoType){
		// Reverse of isoConversion: returns the key whose ISO2 or ISO6 field, as picked by
		// isoType, equals item.
		if(StringUtils.isEmpty(oper) || StringUtils.isEmpty(item))
			return "";
		
		for(int i=0;i<sztps.size();i++){
		    CntrType type = (CntrType)sztps.get(i);
			
		    if(type.getOper().equals(oper)){
		    	// Keys are scanned in ascending order, so when two keys share the same ISO value
		    	// the smaller key is returned.
		    	TreeMap iso = new TreeMap(type.getType());
		    	
			    Iterator keys = iso.keySet().iterator();
			    while(keys.hasNext()){
			    	String key=(String)keys.next();
			    	if("ISO2".equals(isoType)){
			    		if(item.equals(((CntrType.CType)iso.get(key)).ISO2)){
			    			return key;
			    		}
			    	}else if("ISO6".equals(isoType)){
			    		if(item.equals(((CntrType.CType)iso.get(key)).ISO6)){
			    			return key;
			    		}
			    	}
			    }
		    }
		}
		
		return "";
	}
	
	/**
	 * ISO3 사이즈타입 정보를 독자적 사이즈타입으로 변환(변환할 때 사용) 
	 * @param sztps 사이즈타입 정보
	 * @param size 사이즈 값
	 * @param type 타입 코드
	 * @return 독자적 사이즈타입으로
	 */
	public static String convertSztpPrivate(ArrayList<ContainerTypeSizeDetailDomain> sztps, String size, String type){
		// Both size and type must be non-empty, otherwise "" is returned.
		if(StringUtils.isEmpty(size) || StringUtils.isEmpty(type))
			return "";
		
		// The size values SIZE_HIGH and SIZE_45FT are rewritten to their ISO forms before
		// comparing. Other sizes are compared as given.
		String length = size;
			if(length.equals(CntrProperty.SIZE_HIGH)){
					length = CntrProperty.SIZE_HIGH_ISO;
			}
			else if(length.equals(CntrProperty.SIZE_45FT)){
				length = CntrProperty.SIZE_45FT_ISO;
			}
		for(int i=0;i<sztps.size();i++){

			// The first row whose size code and type code both equal the inputs supplies the
			// combined code.
			if(length.equals(sztps.get(i).getCntrSzCd()) && type.equals(sztps.get(i).getCntrTpCd())){
				return sztps.get(i).getCntrTpszCd();
			}
		}
		return "";
	}
	
	/**
	 * ISO2 사이즈타입 정보를 독자적 사이즈타입으로 변환(변환할 때 사용) 
	 * @param sztps 사이즈타입 정보
	 * @param oper 선사코드
	 * @param sztpiso ISO2 사이즈타입코드
	 * @return ISO2 사이즈타입 정보를 독자적 사이즈타입으로
	 */
	public static String privateSztpConversion(ArrayList sztps, String oper, String sztpiso){
		// Returns the code field of the first CType whose ISO6 or ISO2 equals sztpiso.
		for(int i=0;i<sztps.size();i++){
			CntrType cntrType = (CntrType)sztps.get(i);
			
			// A single-entry list is searched whatever its operator. With more entries, only those
			// for oper are searched.
			if(cntrType.getOper().equals(oper) || sztps.size()==1){
				TreeMap iso= new TreeMap(cntrType.getType());
				
				Iterator keys = iso.keySet().iterator();
				while(keys.hasNext()){
					String key=(String)keys.next();
					CntrType.CType cType = (CntrType.CType)iso.get(key);
					
					if( cType.ISO6.equals( sztpiso) ||cType.ISO2.equals( sztpiso) )
						return cType.code;
				}
			}
		}
		return "";
	}
	
	/**
	 * ISO2 사이즈타입 값을 DB의 사이즈타입 값(길이)으로 변환(변환할 때 사용)  
	 * @param sztpiso ISO2 사이즈타입코드
	 * @return DB의 사이즈타입 값
	 */
	public static String getSizeDB(String sztpiso){
		// Same scan and shared cache as getCntrType, but returns the size field of the match.
		if(sztps==null)
			sztps = (ArrayList)CodeManagerServer.getInstance().SelectContainerTypeSizeIsoCodeList();
		for(int i=0;i<sztps.size();i++){
			CntrType cntrType = (CntrType)sztps.get(i);
			
			TreeMap iso= new TreeMap(cntrType.getType());
			Iterator keys = iso.keySet().iterator();
			while(keys.hasNext()){
				String key=(String)keys.next();
				CntrType.CType cType = (CntrType.CType)iso.get(key);
				
				if( cType.ISO6.equals( sztpiso) ||cType.ISO2.equals( sztpiso) )
					return cType.size;
			}
		}
		return "";
	}
	
	/**
	 * ISO2 사이즈타입 정보를 독자적 사이즈타입으로 변환(변환할 때 사용) 
	 * @param sztps 사이즈타입 정보
	 * @param item ISO2 사이즈타입코드
	 * @param isoType ISO2 사이즈타입코드명 
	 * @return ISO2 사이즈타입 정보를 독자적 사이즈타입으로
	 */
	public static String privateConversion(ArrayList<ContainerTypeSizeDetailDomain> sztps, String item, String isoType){
		// isoType must be non-null because it is trimmed. "ISO2" selects the "2716" key prefix,
		// and any other value selects "6346".
		if(StringUtils.isEmpty(item))
			return "";

		ISOTypeSizeDetailDomain isoTypeSizeDetailDomain = null;

		// Built once, and loading isoMap also fills isoSztp. cvrtIso2Private calls this method
		// just to trigger that side effect.
		if (isoMap==null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			isoSztp = CodeManagerServer.getInstance().SelectISOTypeSizeDetail(map);
			isoMap = new HashMap<String, ISOTypeSizeDetailDomain>();
			
			int nSize = isoSztp.size();
			String sKey = "";
			
			for (int x=0; x<nSize; x++) {
				isoTypeSizeDetailDomain = isoSztp.get(x);
				sKey = isoTypeSizeDetailDomain.getCntrISOCd().trim() + "_" + isoTypeSizeDetailDomain.getISOCntrTpszCd().trim();
				isoMap.put(sKey, isoTypeSizeDetailDomain);
			}
		}

		if ("ISO2".equals(isoType.trim())) {
			isoType = "2716";
		} else {
			isoType = "6346";
		}
		try {
			isoTypeSizeDetailDomain = isoMap.get(isoType.trim() + "_" + item.trim());
			if(isoTypeSizeDetailDomain == null)
				return "";
		} catch(Exception conErr) {
			log.error(conErr);
		}
		
		// Returns the type code followed by the size code.
		return isoTypeSizeDetailDomain.getCntrTpCd() + isoTypeSizeDetailDomain.getCntrSzCd();
	}
	
	/**
	 * Normalises item with getSystemISOcode, then tries three passes in turn: exact match on
	 * getCntrISOCd, then a match on the first three characters, then a reverse match in isoSztp.
	 */
	public static String cvrtIso2Private(String item, String isoType)
	{
		ArrayList<ISOTypeSizeDetailDomain> sztpList = initIsoSztpList(isoType);
		item = getSystemISOcode(item);
		for(int i=0;i<sztpList.size();i++){
			// On an exact match of the normalised code against a row's getCntrISOCd, that row's
			// getISOCntrTpszCd is returned.
			if(item.equals(sztpList.get(i).getCntrISOCd())){
			    return sztpList.get(i).getISOCntrTpszCd();
			}
		}
		// Prefix fallback: both strings must be longer than two characters, and the first row in
		// list order wins. For example, "45G1" matches a row whose getCntrISOCd starts with "45G".
		for(int i=0;i<sztpList.size();i++){
			if (item.length() > 2 && sztpList.get(i).getCntrISOCd().length() > 2 && item.substring(0,3).equals(sztpList.get(i).getCntrISOCd().substring(0,3))){
				return sztpList.get(i).getISOCntrTpszCd();
			}
		}
		
		if( StringUtils.isEmpty( item))
			return "";
		
		// The return value is discarded; the call is made only to load isoSztp.
		if( isoSztp == null ) privateConversion(( ArrayList)null, item, isoType);
		
		for(int i=0;i<isoSztp.size();i++){
			// Here isoType is compared exactly as the caller passed it, without the mapping that
			// initIsoSztpList applies.
			if(item.equals(isoSztp.get(i).getISOCntrTpszCd()) && isoType.equals(isoSztp.get(i).getCntrISOCd())){
			    	return isoSztp.get(i).getCntrTpCd()+isoSztp.get(i).getCntrSzCd();
			}
		}

		
		return "";
	}
	
	/**
	 * Maps "ISO2" or "2716" to "2716" and anything else to "6346". It then returns the matching
	 * cached list, fetching it first if needed. The returned object is the cache itself, so
	 * changes to it are seen by every later caller.
	 */
	private static ArrayList<ISOTypeSizeDetailDomain> initIsoSztpList(String isoType){
		HashMap map = new HashMap();
		ArrayList<ISOTypeSizeDetailDomain> tempList = null;
		if("ISO2".equals( isoType.trim() ) || "2716".equals( isoType.trim()) ){
			isoType = "2716";
		}else{
			isoType = "6346";
		}		
		// The same filter map carries the standard code into every query below, and only oprCd
		// changes between them.
		map.put("cntrIsoCd", isoType);
		if("2716".equals(isoType.trim())){
			if( isoSztpDefaultListOld == null){
				// The default list is queried with a fixed operator code.
				map.put("oprCd", "CLT");
				isoSztpDefaultListOld = CodeManagerServer.getInstance().getSztpIsoCodeList(map);
				map.put("oprCd", "");
			}
			if( isoSztpListOld == null){
				// The site list is queried with the current site name, and the default list is
				// copied in when the query returns null.
				map.put("oprCd", DataHelper.getSiteName() );
				isoSztpListOld = CodeManagerServer.getInstance().getSztpIsoCodeList(map);
				if( isoSztpListOld == null){
					// 사이트 목록이 없으면 기본 목록을 사용한다.
					isoSztpListOld = new ArrayList<ISOTypeSizeDetailDomain>();
					if( isoSztpDefaultListOld != null)	isoSztpListOld.addAll(isoSztpDefaultListOld);
				}
			}
			tempList = isoSztpListOld;
		}else{
			if( isoSztpDefaultList == null || isoSztpDefaultList.size()==0){
				// Fetched again while null or empty, so an empty result is retried on every call.
				map.put("oprCd", "KMB");
				isoSztpDefaultList = CodeManagerServer.getInstance().getSztpIsoCodeList(map);
				map.put("oprCd", "");
			}
			if( isoSztpList == null || isoSztpList.size()==0){
				// Unlike the "2716" branch, this list is queried with the same fixed operator
				// code, not the site name.
				map.put("oprCd", "KMB");
				isoSztpList = CodeManagerServer.getInstance().getSztpIsoCodeList(map);
				if( isoSztpList == null){
					// 목록이 없으면 기본 목록을 사용한다.
					isoSztpList = new ArrayList<ISOTypeSizeDetailDomain>();
					if( isoSztpDefaultList != null)	isoSztpList.addAll(isoSztpDefaultList);
				}
			}
			tempList = isoSztpList;
		}
		
		return tempList;
	}
	/**
	 * Returns the getCntrISOCd of the first row whose getISOCntrTpszCd equals item. item must be
	 * non-null.
	 */
	public static String privateConversion(String item, String isoType){
		ArrayList<ISOTypeSizeDetailDomain> sztpList = initIsoSztpList(isoType);
		for(int i=0;i<sztpList.size();i++){
		    if(item.equals(sztpList.get(i).getISOCntrTpszCd())){
		    	
		    	return sztpList.get(i).getCntrISOCd();
		    }
		}
		// 기본 목록에서 다시 찾는다.
		for(int i=0;isoSztpDefaultList != null && i<isoSztpDefaultList.size();i++){
					if(item.equals(isoSztpDefaultList.get(i).getISOCntrTpszCd())){
						return isoSztpDefaultList.get(i).getCntrISOCd();
					}
				}
		return "";
	}
	
	/**
	 * ISO6 사이즈타입 정보를 독자적 사이즈타입으로 변환(변환할 때 사용) 
	 * @param sztps 사이즈타입 정보
	 * @param oper 선사코드
	 * @param item ISO6 사이즈타입코드
	 * @return ISO6 사이즈타입 정보를 독자적 사이즈타입으로
	 */
	public static String iso6Conversion(ArrayList<ContainerTypeSizeDetailDomain> sztps, String oper, String item){
		// An item already in ISO6 form is returned unchanged, so item must be non-null. Only
		// four-digit numbers from 1000 to 9999 are converted further, so parseInt cannot fail on
		// them.
		if(checkIso6(item))
			return item;
		else if(item.length()==4&&item.matches("\\d{4}")&&Integer.parseInt(item)>=1000&&Integer.parseInt(item)<10000){
			// First digit 9 gives "L", 1 to 3 give "2", and 4 to 8 give "4".
			String sztp= "";
			if("9".equals(item.substring(0,1)))
				sztp = "L";
			else if(Integer.parseInt(item.substring(0,1))<4)
				sztp = "2";
			else
				sztp = "4";
			
			// Second digit 0 to 3 gives "2", 4 or 5 gives "5", 6 or 7 gives "8", and 8 or 9 is
			// kept. For example, "4510" gives "45", then G0 below, so the result is "45G0".
			if("2".equals(item.substring(1,2))||"3".equals(item.substring(1,2)))
				sztp = sztp+"2";
			else if("4".equals(item.substring(1,2))||"5".equals(item.substring(1,2)))
				sztp = sztp+"5";
			else if("0".equals(item.substring(1,2))||"1".equals(item.substring(1,2)))
				sztp = sztp+"2";
			else if("6".equals(item.substring(1,2))||"7".equals(item.substring(1,2)))
				sztp = sztp+"8";
			else
				sztp = sztp+item.substring(1,2);
			
			// The third digit picks the type letter and the fourth digit picks the number after
			// it. Every digit 0 to 9 has a branch.
			if("0".equals(item.substring(2,3))){
				sztp = sztp+"G";
				if("1".equals(item.substring(3,4)))
					return sztp+"2";
				else if("2".equals(item.substring(3,4)))
					return sztp+"3";
				else if("3".equals(item.substring(3,4))||"4".equals(item.substring(3,4)))
					return sztp+"1";
				else
					return sztp+"0";
			}else if("1".equals(item.substring(2,3))){
				if("0".equals(item.substring(3,4))||"1".equals(item.substring(3,4)))
					return sztp+"G0";
				else if("5".equals(item.substring(3,4)))
					return sztp+"V2";
				else if("7".equals(item.substring(3,4)))
					return sztp+"V4";
				return sztp+"V0";
			}else if("2".equals(item.substring(2,3))){
				if("5".equals(item.substring(3,4)))
					return sztp+"S0";
				else if("6".equals(item.substring(3,4)))
					return sztp+"S1";
				else if("3".equals(item.substring(3,4)))
					return sztp+"B0";
				return sztp+"B1";
			}else if("3".equals(item.substring(2,3))){
				sztp = sztp+"R";
				// Fourth digit 2 or 7 to 9 gives "R1", and any other digit gives "R0". For
				// example, "2232" gives "22R1".
				if("2".equals(item.substring(3,4))||Integer.parseInt(item.substring(3,4))>6)
					return sztp+"1";
				return sztp+"0";
			}else if("4".equals(item.substring(2,3))){
				sztp = sztp+"H";
				if("1".equals(item.substring(3,4)))
					return sztp+"1";
				return sztp+"0";
			}else if("5".equals(item.substring(2,3))){
				sztp = sztp+"U";
				// A fourth digit above 4 becomes "U0"; otherwise the digit is kept.
				if(Integer.parseInt(item.substring(3,4))>4)
					return sztp+"0";
				return sztp+item.substring(3,4);
			}else if("6".equals(item.substring(2,3))){
				sztp = sztp+"P";
				// A fourth digit above 4 becomes "P5"; otherwise the digit is kept.
				if(Integer.parseInt(item.substring(3,4))>4)
					return sztp+"5";
				return sztp+item.substring(3,4);
			}else if("7".equals(item.substring(2,3))){
				// The fourth digit is copied after "T" unchanged.
				return sztp+"T"+item.substring(3,4);
			}else if("8".equals(item.substring(2,3))){
				sztp = sztp+"B";
				// 0 gives "B0", 1 to 4 give "B1", 9 gives "B3", and 5 to 8 drop by two, so 5 gives
				// "B3" and 8 gives "B6".
				if("0".equals(item.substring(3,4)))
					return sztp+"0";
				else if(Integer.parseInt(item.substring(3,4))>0&&Integer.parseInt(item.substring(3,4))<5)
					return sztp+"1";
				else if("9".equals(item.substring(3,4)))
					return sztp+"3";
				else
					return sztp+Integer.toString(Integer.parseInt(item.substring(3,4))-2);
				
			}else if("9".equals(item.substring(2,3))){
				return sztp+"A0";
			}
		}
		// Reached when item is neither ISO6-shaped nor a four-digit number from 1000 to 9999.
		return "";
	}
	
	/**
	 * ISO6 사이즈타입 정보를 독자적 사이즈타입으로 변환(변환할 때 사용)
	 * @param sztps 사이즈타입 정보
	 * @param isoGroup ISO 사이즈타입 목록 (사용하지 않음)
	 * @param item ISO6 사이즈타입코드
	 * @return ISO6 사이즈타입 정보를 독자적 사이즈타입으로
	 */
	public static String iso6Conversion2(ArrayList<ContainerTypeSizeDetailDomain> sztps, List<ISOTypeSizeDetailDomain> isoGroup, String item){
		if(checkIso6(item))
			return item;
		else if(item.length()==4&&item.matches("\\d{4}")&&Integer.parseInt(item)>=1000&&Integer.parseInt(item)<10000){
			// Applies the same digit mapping as iso6Conversion. For example, "2232" gives "22R1".
			String sztp= "";
			if("9".equals(item.substring(0,1)))
				sztp = "L";
			else if(Integer.parseInt(item.substring(0,1))<4)
				sztp = "2";
			else
				sztp = "4";
			
			if("2".equals(item.substring(1,2))||"3".equals(item.substring(1,2)))
				sztp = sztp+"2";
			else if("4".equals(item.substring(1,2))||"5".equals(item.substring(1,2)))
				sztp = sztp+"5";
			else if("0".equals(item.substring(1,2))||"1".equals(item.substring(1,2)))
				sztp = sztp+"2";
			else if("6".equals(item.substring(1,2))||"7".equals(item.substring(1,2)))
				sztp = sztp+"8";
			else
				sztp = sztp+item.substring(1,2);
			
			if("0".equals(item.substring(2,3))){
				sztp = sztp+"G";
				if("1".equals(item.substring(3,4)))
					return sztp+"2";
				else if("2".equals(item.substring(3,4)))
					return sztp+"3";
				else if("3".equals(item.substring(3,4))||"4".equals(item.substring(3,4)))
					return sztp+"1";
				else
					return sztp+"0";
			}else if("1".equals(item.substring(2,3))){
				if("0".equals(item.substring(3,4))||"1".equals(item.substring(3,4)))
					return sztp+"G0";
				else if("5".equals(item.substring(3,4)))
					return sztp+"V2";
				else if("7".equals(item.substring(3,4)))
					return sztp+"V4";
				return sztp+"V0";
			}else if("2".equals(item.substring(2,3))){
				if("5".equals(item.substring(3,4)))
					return sztp+"S0";
				else if("6".equals(item.substring(3,4)))
					return sztp+"S1";
				else if("3".equals(item.substring(3,4)))
					return sztp+"B0";
				return sztp+"B1";
			}else if("3".equals(item.substring(2,3))){
				sztp = sztp+"R";
				if("2".equals(item.substring(3,4))||Integer.parseInt(item.substring(3,4))>6)
					return sztp+"1";
				return sztp+"0";
			}else if("4".equals(item.substring(2,3))){
				sztp = sztp+"H";
				if("1".equals(item.substring(3,4)))
					return sztp+"1";
				return sztp+"0";
			}else if("5".equals(item.substring(2,3))){
				sztp = sztp+"U";
				if(Integer.parseInt(item.substring(3,4))>4)
					return sztp+"0";
				return sztp+item.substring(3,4);
			}else if("6".equals(item.substring(2,3))){
				sztp = sztp+"P";
				if(Integer.parseInt(item.substring(3,4))>4)
					return sztp+"5";
				return sztp+item.substring(3,4);
			}else if("7".equals(item.substring(2,3))){
				return sztp+"T"+item.substring(3,4);
			}else if("8".equals(item.substring(2,3))){
				sztp = sztp+"B";
				if("0".equals(item.substring(3,4)))
					return sztp+"0";
				else if(Integer.parseInt(item.substring(3,4))>0&&Integer.parseInt(item.substring(3,4))<5)
					return sztp+"1";
				else if("9".equals(item.substring(3,4)))
					return sztp+"3";
				else
					return sztp+Integer.toString(Integer.parseInt(item.substring(3,4))-2);
				
			}else if("9".equals(item.substring(2,3))){
				return sztp+"A0";
			}
		} else {
			// Input that is not a four-digit number falls back to the reverse list lookup for the
			// "6346" standard.
			return privateConversion(item, "ISO6");
		}
		
		return "";
	}
	
	/**
	 * ISO2 사이즈타입 정보를 ISO6 사이즈타입으로 변환(변환할 때 사용)  
	 * @param item ISO2 사이즈타입코드
	 * @return ISO2 사이즈타입 정보를 ISO6 사이즈타입으로
	 */
	public static String iso2Conversion(String item){
		// Items that are null, empty or shorter than four characters are returned unchanged. Only
		// the first four characters are read.
		if( item != null && !"".equals(item) &&  item.length()>=4){
			String sztp = "";
			
			// A first character of "L" or "E" becomes "9"; any other is kept.
			if("L".equals(item.substring(0,1)))
				sztp="9";
	    	else if("E".equals(item.substring(0,1)))
			sztp="9";
			else
				sztp=item.substring(0,1);
			
			
			// A second character of "8" becomes "6"; any other is kept.
			if("2".equals(item.substring(1,2)))
				sztp=sztp+"2";
			else if("5".equals(item.substring(1,2)))
				sztp=sztp+"5";
			else if("0".equals(item.substring(1,2)))
				sztp=sztp+"0";
			else if("8".equals(item.substring(1,2)))
				sztp=sztp+"6";
			else
				sztp=sztp+item.substring(1,2);
			
			// "G0" is tested before the general G case and becomes "10". For example, "45G0" gives
			// "4510".
			if("G0".equals(item.substring(2,4)))
				return sztp+"10";
			else if("G".equals(item.substring(2,3))){
				sztp=sztp+"0";
				// G2 gives "01", G3 gives "02", and any other G gives "00". So "45G1" gives
				// "4500".
				if("2".equals(item.substring(3,4)))
					return sztp+"1";
				else if("3".equals(item.substring(3,4)))
					return sztp+"2";
				return sztp+"0";
			}else if("V".equals(item.substring(2,3))){
				sztp=sztp+"1";
				if("2".equals(item.substring(3,4)))
					return sztp+"5";
				else if("4".equals(item.substring(3,4)))
					return sztp+"7";
				return sztp+"6";
			}else if("S".equals(item.substring(2,3))){
				sztp=sztp+"2";
				if("0".equals(item.substring(3,4)))
					return sztp+"5";
				else if("1".equals(item.substring(3,4)))
					return sztp+"6";
				return sztp+"7";
			}else if("B".equals(item.substring(2,3))){
				sztp=sztp+"2";
				if("0".equals(item.substring(3,4)))
					return sztp+"3";
				return sztp+"4";
			}else if("R".equals(item.substring(2,3))){
				// R1 gives "32" and any other R gives "34". So "22R1" gives "2232", which
				// iso6Conversion maps back to "22R1".
				sztp=sztp+"3";
				if("1".equals(item.substring(3,4)))
					return sztp+"2";
				return sztp+"4";
			}else if("H".equals(item.substring(2,3))){
				// H1 gives "11" and any other H gives "12".
				sztp=sztp+"1";
				if("1".equals(item.substring(3,4)))
					return sztp+"1";
				return sztp+"2";
			}else if("U".equals(item.substring(2,3)))
				sztp=sztp+"5"+item.substring(3,4);
			else if("P".equals(item.substring(2,3)))
				sztp=sztp+"6"+item.substring(3,4);
			else if("T".equals(item.substring(2,3)))
				sztp=sztp+"7"+item.substring(3,4);
			else if("B".equals(item.substring(2,3))){
				sztp=sztp+"8"+item.substring(3,4);
				if(Integer.parseInt(item.substring(3,4))==2||Integer.parseInt(item.substring(3,4))<=3||Integer.parseInt(item.substring(3,4))>=8){
					if("0".equals(item.substring(3,4)))
						return sztp+"0";
					return sztp+"1";
				}else{
					return sztp+Integer.toString(Integer.parseInt(item.substring(3,4))+2);
				}
			}else
				sztp=sztp+"9"+item.substring(3,4);
	
			return sztp;
		}
		return item;
	}
	
	/**
	 * ISO6 사이즈타입 정보 체크
	 * @param item ISO6 사이즈타입코드
	 * @return ISO6 형식의 사이즈타입인지 여부
	 */
	public static boolean checkIso6(String item){
		// True only for exactly four characters: first in 2, 4, L or M; second in 2, 4, 5 or 6;
		// third one of G V B S R H U P T A; fourth a digit. For example, "45G1" passes and "4510"
		// fails, and a null item throws.
		if(item.length()==4&&item.substring(2,3).matches("[GVBSRHUPTA]")&&item.substring(1,2).matches("\\d")&&item.substring(3,4).matches("\\d")&&item.substring(0,1).matches("[24LM]")&&item.substring(1,2).matches("[2456]"))
			return true;
		else
			return false;
	}
	
	/**
	 * 길이, 높이, 컨테이너 타입으로 ISO 사이즈타입코드 생성 (기본 타입만 비교)
	 * @param length 길이
	 * @param height 높이
	 * @param cntr 컨테이너 타입
	 * @return ISO 사이즈타입코드
	 */
	public static String convertSztpIso_Opti(String length, String height, String cntr){
		// Unlike convertSztpIso, the length, not the height, is tested against SIZE_45FT. The DW
		// and DX heights are not told apart, and only the primary container patterns are tried.
		String size = "";
		String type = "";
		if(length.matches(CntrProperty.SIZE_20)){
			if(height.matches(CntrProperty.SIZE_HIGH)){
				//20HC
				size = "25";
			}else{
				//20DC
				size = "22";
			}
		}else if(length.matches(CntrProperty.SIZE_45FT)){
			//45FT
			size = "L5";
		}else if(height.matches(CntrProperty.SIZE_HIGH)){
			//40HC
			size = "45";
		}else{
			//40DC
			size = "42";
		}
		
		if(cntr.matches(CntrProperty.CNTR_NORMAL)){
			//GP
			type = "G1";
		}else if(cntr.matches(CntrProperty.CNTR_REEFER)){
			//RF
			type = "R1";
		}else if(cntr.matches(CntrProperty.CNTR_TANK)){
			//TK
			type = "T1";
		}else if(cntr.matches(CntrProperty.CNTR_FLATRACK)){
			//FL
			type = "P4";
		}else if(cntr.matches(CntrProperty.CNTR_PLATFORM)){
			//PL
			type = "P0";
		}else if(cntr.matches(CntrProperty.CNTR_OPENTOP)){
			//OT
			type = "U1";
		}else if(cntr.matches(CntrProperty.CNTR_OPENSIDE)){
			//OS
			type = "U6";
		}else if(cntr.matches(CntrProperty.CNTR_VENTILAT)){
			//VS
			type = "V0";
		}else if(cntr.matches(CntrProperty.CNTR_SUPERRACK)){
			//SS
			size = length.matches("2")?"26":"46";
			type = "P3";
		}
		
		return new StringBuilder(size).append(type).toString();
	}
	
	/**
	 * 컨테이너 번호가 R9 목록에 있는지 여부
	 * @param cntrNo 컨테이너 번호
	 * @return R9 목록에 있으면 true
	 */
	public static boolean checkR9(String cntrNo){
		// False for an empty number or when DataHelper has no R9 list. Otherwise true only on an
		// exact, case-sensitive match of container_no.
		if(StringUtils.isEmpty(cntrNo) || DataHelper.getCntrR9List()==null)
			return false;
		
		ArrayList<VContainer> list = DataHelper.getCntrR9List();
		for(int i=0;i<list.size();i++){
			if(list.get(i).getContainer_no().equals(cntrNo)){
				return true;
			}
		}
		return false;
	}
}
