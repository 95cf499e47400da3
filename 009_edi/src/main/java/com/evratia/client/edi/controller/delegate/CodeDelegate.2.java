package com.evratia.client.edi.controller.delegate;

import com.evratia.client.common.functions.biz.EdiCodeConverter;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.localdb.CodeGetLocalDB;
import com.evratia.client.common.service.code.CodeCommonController;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.EdiCode;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.PortSubPortListDomain;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * BAPLIE데이터를 처리하는데 필요한 CL금지코드, EDI Code, 등을 관리한다.
 */
public class CodeDelegate {
	/**
	 * Evaluated once when the class loads, so later network changes do not update it.
	 */
	public static boolean connNetwork = CorePlugin.getClient().checkNetwork();
	/**
	 * This is an eagerly created single instance. All code caches below are static, so every
	 * caller shares them; this class fills each one once and never clears it.
	 */
	private static CodeDelegate SINGLETON = new CodeDelegate();

	private static List<PortSubPortListDomain> portGroup = null;
	private static HashMap<String, List<PortSubPortListDomain>> portGroups = new HashMap<String, List<PortSubPortListDomain>>();
	private static ArrayList<ISOTypeSizeDetailDomain> stzplist_6346 = null;
	private static ArrayList<ISOTypeSizeDetailDomain> stzplist_2716 = null;
	private static List<?> ediPortHash = null;
	private static List<?> ediOper = null;
	private static List<?> ports = null;
	private static List<?> opers = null;
	private static ArrayList<ContainerTypeSizeDetailDomain> sztps = null;
	private static WeightGroupListDomain wg = null;
	private static HashMap<String, WeightGroupListDomain> wgs = new HashMap<String, WeightGroupListDomain>();
	private static HashMap<String, ISOTypeSizeDetailDomain> isoGroup = null;
	private static ArrayList<PortCodeListDomain> portsGroup = null;
	private static List<LaneCodeListDomain> laneGroup = null;
	private static ArrayList<OperatorCodeListDomain> operators = null;

	private static List<?> vesselCodes = null;

	public String conStr = "";

	public static CodeDelegate getInstance(){
		return SINGLETON;
	}

	private CodeDelegate() {}

	/**
	 * 변환전 지역정보를 받아 변환된 시부두 정보로 리턴하는 메서드
	 * @param lane
	 * @param port
	 * @return String
	 */
	public static String convertPortGroup(String lane, String port) {
		// The list is loaded once per lane and kept for later calls with that lane.
		portGroup = portGroups.get(lane);
		if(portGroup == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("landCd",lane);
			portGroup = CodeManagerServer.getInstance().SelectPortSubPortList(map);
			portGroups.put(lane, portGroup);
		}
		PortSubPortListDomain returnVo = new PortSubPortListDomain();
		Iterator<PortSubPortListDomain> iter = portGroup.iterator();
		String str = "";
		// The first entry whose sub port equals the given port wins. A port with no mapping comes
		// back unchanged, e.g. an unmapped "ABC" returns "ABC".
		while(iter.hasNext()) {
			returnVo = (PortSubPortListDomain)iter.next();
			str = returnVo.getSubPort();
	        if (str.equals(port)) {
	        	 return returnVo.getPortCd();
	        }
		}
		return port;
	}

	/**
	 * BAPLIE에서 전달받은 선석정보를 EDI 선석정보로 변환한다.
	 * @return String
	 */
	public String getUnPort(String partnerId, String privatePort) {
		// getUnPort and getPrivatePort share this list, so whichever runs first loads it for both.
		if(ediPortHash == null) {
			ediPortHash = (ArrayList)CodeManagerServer.getInstance().SelectEdiPortList();
		}
		return EdiCodeConverter.getUnPort((ArrayList)ediPortHash,partnerId, privatePort);
	}

	/**
	 * EDI 선석정보를 BAPLIE에서 전달받은 선석정보로 변환한다.
	 * @return String
	 */
	public String getPrivatePort(String partnerId, String unPort) {
		if (ediPortHash == null) {
			ediPortHash =(List<?>) CodeManagerServer.getInstance().SelectEdiPortList();
		}

		String privPort = EdiCodeConverter.getPrivPort((ArrayList)ediPortHash,partnerId,unPort);
		return privPort;
	}

	/**
	 * BAPLIE에 기재된 선사정보를 EDI 선사정보로 변환한다.
	 * @return String
	 */
	public String getPrivOperator(String partnerId, String unOperator, String lane) {
		// Shared with getUnOperator and loaded once by whichever is called first.
		if(ediOper == null) {
			ediOper = (List<?>)CodeManagerServer.getInstance().SelectEdiOperList();
		}
		String privOp = EdiCodeConverter.getPrivOper((ArrayList)ediOper,partnerId,unOperator);
		return privOp;
	}
	/**
	 * EDI 선사정보 BAPLIE에 기재된 선사정보로 변환한다.
	 * @return String
	 */
	public String getUnOperator(String partnerId, String privateOperator) {
		if (ediOper == null) {
			ediOper = CodeManagerServer.getInstance().SelectEdiOperList();
		}
		return EdiCodeConverter.getUnOper((ArrayList)ediOper,partnerId,privateOperator);
	}

	/**
	 * 해당 파트너의 EDI 항구 그룹에 주어진 항구가 있는지 확인한다.
	 * @return boolean
	 */
	public boolean getInvalidPort(String port, String partner) {
		// Returns true only when port is a key in the code table of an EDI port group whose
		// partner matches. An empty port, no groups or no match all give false, and every group
		// with that partner is searched.
		if(StringUtils.isEmpty(port)) return false;

		if(ports == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			ports =(List<?>)CodeManagerServer.getInstance().SelectPortCodeList(map);
		}

		ArrayList<EdiCode> codes = CodeCommonController.getEdiPortGroupList();

        if(codes.size() == 0) return false;

        for(int i=0; i<codes.size(); i++) {
        	if(((EdiCode)codes.get(i)).getPartner().equals(partner)) {
        		Hashtable<String,String> ht = ((EdiCode)codes.get(i)).getCodes();
        		Iterator<String> keys = ht.keySet().iterator();
        		while(keys.hasNext()) {
	        		String key = (String)keys.next();
	        		if(key.equals(port)) return true;
        		}
        	}
        }

        // 값이 없을 경우 반환
        return false;
	}

	/**
	 * Same rule as getInvalidPort, applied to operators: true only when oper is a key in a
	 * matching partner's operator group.
	 */
	public boolean getInvalidOperator(String oper, String partner) {
		if(StringUtils.isEmpty(oper)) return false;

		if(opers == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			opers = CodeManagerServer.getInstance().SelectOperatorPortCodeList(map);
		}

		ArrayList<EdiCode> codes = CodeCommonController.getEdiOperGroup();

        if(codes.size() == 0) return false;

        for(int i=0; i<codes.size(); i++) {
        	if(((EdiCode)codes.get(i)).getPartner().equals(partner)) {
        		Hashtable<String,String> ht = ((EdiCode)codes.get(i)).getCodes();
        		Iterator<String> keys = ht.keySet().iterator();
        		while(keys.hasNext()) {
	        		String key = (String)keys.next();
	        		if(key.equals(oper)) return true;
        		}
        	}
        }
        // 값이 없을 경우 반환
        return false;
	}

	/**
	 * 컨테이너 사이즈타입을 ISO6346 코드로 변환하는 메서드
	 * @param sztp
	 * @return String
	 */
	public String iso6Conversion(String sztp) {
		// Type-size details are loaded once for the current group id, using "CLT" when the server
		// returns none.
		if(sztps == null) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				String opr = CodeManagerServer.getInstance().SelectGroupNameForId();
				// 그룹 id가 없다면 default 값인 CLT로 설정한다.
				if(NullChecker.isNullOrEmpty(opr)) {
					opr = "CLT";
				}
				map.put("oprCd",opr);
				sztps = CodeManagerServer.getInstance().SelectContainerTypeSizeDetail(map);
		}
		// Makes sure the ISO map exists before converting. initIsoGroupData itself calls back into
		// this method.
		if(isoGroup == null) {
			initIsoGroupData();
		}
		 String sztpIso = null;
		sztpIso = SztpConverter.iso6Conversion2(sztps,null,sztp);
		return sztpIso;

	}

	/**
	 * iso6346데이터를 HashMap에 담아두기 위한 메서드
	 */
	  private void initIsoGroupData()  {
		  // Maps both the ISO 6346 code and its converted private code to the same detail record,
		  // so getEdiPrivateSztp can look up either form.
		  HashMap<String, Object> map = new HashMap<String, Object>();
		  map.put("cntrISOCd", "6346");
		  ArrayList<ISOTypeSizeDetailDomain> isoGroupList = CodeManagerServer.getInstance().SelectIsoCodeList(map);

			// The map must be assigned before the loop. iso6Conversion checks isoGroup for null,
			// and calling it while still null would re-enter this method without end.
			isoGroup = new HashMap<String, ISOTypeSizeDetailDomain>();
			for(int i = 0; i < isoGroupList.size(); i++) {
				String sztp = isoGroupList.get(i).getISOCntrTpszCd();
				isoGroup.put(sztp, isoGroupList.get(i));
				isoGroup.put(getInstance().iso6Conversion(sztp), isoGroupList.get(i));
			}
	  }

	  /**
	   * BAPLIE에 기재된 ISO 정보를 EDI 정보 코드Type으로 변환한다.
	   * @param sztp
	   * @return String
	   */
	 public String getEdiPrivateSztp(String sztp) {
		 // Returns the container type code followed by the size code, or "" when sztp is under
		 // neither key form.
		 if(isoGroup == null) {
			 initIsoGroupData();
		 }
		 String isoSztp = "";
		 String conSztp = "";
		 ISOTypeSizeDetailDomain isoTpSz = isoGroup.get(sztp);
		 if(isoTpSz != null) {
			 conSztp = isoTpSz.getCntrTpCd() + isoTpSz.getCntrSzCd();
		 }
		 return conSztp;
	}

	 /**
	  * Matches the size and type of the cell's ISO record against the group's type-size details to
	  * get a private code. A missing record, an empty size or type, or no match falls back to the
	  * string overload.
	  */
	 public String getEdiPrivateSztp(VContainer cellDTO) {
		 if(isoGroup == null) {
			 initIsoGroupData();
		 }
		 ISOTypeSizeDetailDomain sztp = isoGroup.get(cellDTO.getSztp_iso());
		 if (sztp == null) return getEdiPrivateSztp(cellDTO.getSztp_iso());
		 String size = sztp.getCntrSzCd();
		 String type = sztp.getCntrTpCd();

		 if(StringUtils.isEmpty(size) || StringUtils.isEmpty(type)) return getEdiPrivateSztp(cellDTO.getSztp_iso());

		 if(sztps == null) {
			 String opr = CodeManagerServer.getInstance().SelectGroupNameForId();
			 HashMap<String, Object> map = new HashMap<String, Object>();
			 map.put("oprCd",opr);
			 sztps = CodeManagerServer.getInstance().SelectContainerTypeSizeDetail(map);
		}

		 // The first detail whose size and type both match wins.
		 for(int i = 0; i < sztps.size(); i++) {
			  if(size.equals(sztps.get(i).getCntrSzCd()) && type.equals(sztps.get(i).getCntrTpCd())) {
				  return sztps.get(i).getCntrTpszCd();
			  }
		 }
		 return getEdiPrivateSztp(cellDTO.getSztp_iso());
	}

	public String iso2Conversion_new(String iso6code) {
		// Both lists are reloaded together if either one is missing.
		if(stzplist_6346 == null || stzplist_2716 == null) {
			HashMap<String, Object> map_6346 = new HashMap<String, Object>();
			map_6346.put("cntrIsoCd", "6346");
			stzplist_6346 = CodeManagerServer.getInstance().getSztpIsoCodeList(map_6346);

			HashMap<String, Object> map_2716 = new HashMap<String, Object>();
			map_2716.put("cntrIsoCd", "2716");
			stzplist_2716 = CodeManagerServer.getInstance().getSztpIsoCodeList(map_2716);
		}

		String privateCd = null ;
		String isoCd = null;

		// There is no break, so when several entries match, the last one wins; the 2716 loop below
		// works the same way.
		for(int i = 0; i < stzplist_6346.size(); i++) {
			if(iso6code.equals(stzplist_6346.get(i).getCntrISOCd())) {
				privateCd = stzplist_6346.get(i).getISOCntrTpszCd();
			}
		}
		// The 6346 code goes to a private code and then to a 2716 code. If either step finds
		// nothing, iso2Conversion is used instead.
		if(privateCd != null) {
			for(int i = 0; i < stzplist_2716.size(); i++) {
				if(privateCd.equals(stzplist_2716.get(i).getISOCntrTpszCd())) {
					isoCd = stzplist_2716.get(i).getCntrISOCd();
				}
			}
		} else {
			isoCd = iso2Conversion(iso6code);
		}

		// 매핑된 값이 없으면 iso2Conversion으로 변환한다.
		if(NullChecker.isNullOrEmpty(isoCd)) {
			isoCd = iso2Conversion(iso6code);
		}
		return isoCd;
	}

	/**
	 * iso6346 to iso2716
	 * @param iso6code
	 * @return
	 */

	public String iso2Conversion(String iso6code) {
		return SztpConverter.iso2Conversion(iso6code);
	}

	/**
	 * BAPLIE에 기재된 ISO 정보의 (20,21,U,8.. 등을 D,R등으로 변환 시킨다.
	 * @param sztpIso
	 * @return String
	 */
	public String getCntrType(String sztpIso) {
		String cntrType = SztpConverter.getCntrType(sztpIso);
		return cntrType;
	}

	/**
	 * BAPLIE에 기재된 ISO코드의 앞1자리 수를 변환시킨다.
	 * @param sztpIso
	 * @return String
	 */
	public String getSize(String sztpIso) {
		return SztpConverter.getLength(sztpIso);
	}

	/**
	 * BAPLIE에 기재된 ISO코드의 뒤1자리 수를 변환시킨다.
	 * @param sztpIso
	 * @return
	 */
	public String getHeight(String sztpIso) {
		String height=SztpConverter.getHeight(sztpIso);
		return height;
	}

	/**
	 * 지역정보와 conatainer 무게정보, 크기정보, CargoType 을 변환시킨다.
	 *
	 * @param lane 지역정보
	 * @param weight 무게정보
	 * @param size 크기정보
	 * @param fe Cargo 정보 full, empty, local
	 * @return String
	 */
	public String getWeightGroup(String lane, String weight, String size, String fe) {
		// The value is cached per lane from the first row for that lane. When that lane has
		// no rows, wg stays null and the query repeats on each call.
		wg = wgs.get(lane);
		if(wg == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd",lane);
			ArrayList<WeightGroupListDomain> list = CodeManagerServer.getInstance().SelectWeightGroupList(map);
			if(list.size() > 0) {
				wg = list.get(0);
				wgs.put(lane, wg);
			}
		}
		 return WgtConverter.getWeightGroup(wg, weight, size, fe);
	}

	public int chkDigitCntrNo(String cntrNo){
		return EdiCodeConverter.chkDigitCntrNo(cntrNo);
	}

	/**
	 * port code 리스트를 반환
	 * @return
	 */
	public List<PortCodeListDomain> getPorts() {
		// Server lists are used only when the session stores to the DB and a user is logged in;
		// otherwise the local database supplies them.
		if(Session.isDBStore&&Session.loginUser!=null){
			if(portsGroup == null) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("rgnCd","");
				portsGroup =CodeManagerServer.getInstance().SelectPortCodeList(map);
			}
			return portsGroup;
		}else{
			return CodeGetLocalDB.getPorts();
		}

	}

	/**
	 * operator code 리스트를 반환
	 * @return
	 */
	public List<OperatorCodeListDomain> getOpers() {
		if(operators == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			operators = CodeManagerServer.getInstance().SelectOperatorPortCodeList(map);
		}
		return operators;

	}

	/**
	 * vessel code 리스트를 반환
	 * @return
	 */
	public List<?> getVessels() {
		if(vesselCodes == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			vesselCodes = CodeManagerServer.getInstance().SelectVesselCodeList(map);
		}
		return vesselCodes;
	}

	/**
	 * lane code 리스트를 반환
	 * @return
	 */
	public List<LaneCodeListDomain> getLanes() {
		if(Session.isDBStore&&Session.loginUser!=null){
			if(laneGroup == null) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				laneGroup =CodeManagerServer.getInstance().SelectLaneCodeList(map);
			}
			return (List<LaneCodeListDomain>) laneGroup;
		}else{
			return CodeGetLocalDB.getLanes();
		}
	}

	/**
	 * BAPLIE container number를 받아서 자릿수가 안맞을 시, space로 채워주어 자릿수를 맞춰주는 메서드<br>
	 * 단, 자릿수가 맞다면 그대로 반환한다.
	 * @param cntr
	 * @param length
	 * @return String
	 */
	public String convertContainerNo(String cntr, int length) {
		// Example: for "AB123" with length 4, the first digit is at index 2, so 2 spaces are
		// inserted and the digits start at index 4, giving "AB  123". Null or empty input gives
		// "".
		String str = "";
		boolean b = false;

		if(StringUtils.isEmpty(cntr)) return str;

		for(int i=0; i<cntr.length(); i++) {
			// Padding happens once, before the first digit, and only when that digit sits before
			// index length. Otherwise the input is copied unchanged.
			if(!b && cntr.substring(i, i+1).matches("\\d{1}") && i < length) {
				for(int j=i; j<length; j++) str += " ";
				b = true;
			}
			str += cntr.substring(i, i+1);
		}
		return str;

	}

}
