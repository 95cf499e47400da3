/*
 * Converts EDI partner codes for ports, operators and container size-types to and from private
 * codes, and serves code lists, through one shared instance whose state lives in static fields.
 * Most lookups first fill a cache from CodeManagerServer on first use, then either scan it or pass
 * it to a converter helper. The port-group and weight-group caches reload when the lane changes;
 * the other caches are kept once loaded. The ISO size-type paths depend on each other:
 * iso6Conversion can trigger initIsoGroupData, which calls back into iso6Conversion to add
 * converted keys.
 */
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
import clt.oasis.server.plan.model.VContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * <pre>
 * Description : EDI의 PortGroup, Operator, ISO code conversion등을 담당.
 * -------------------------------------------------------------------------------
 * </pre> 
 */

public class CodeDelegate
{
	/**
	 * Evaluated once when the class loads, so it holds the network state at that moment, not at
	 * each later use.
	 */
	public static boolean connNetwork = CorePlugin.getClient().checkNetwork();//네트워크 접속 여부
	/**
	 * Created eagerly; since every cache below is static, all callers of getInstance and of the
	 * static methods share the same loaded data.
	 */
	private static CodeDelegate SINGLETON = new CodeDelegate();  
	
	/**
	 * Null means not yet loaded; each cache is filled by the first method that needs it. portGroup
	 * and wg belong to the lane stored in portGroupLane and wgLane.
	 */
	private static List<PortSubPortListDomain> portGroup = null;
	private static String portGroupLane = null;
	private static ArrayList<ISOTypeSizeDetailDomain> stzplist_6346 = null;
	private static ArrayList<ISOTypeSizeDetailDomain> stzplist_2716 = null;
	private static List<?> ediPortHash = null;
    private static List<?> ediOper = null;
    private static List<?> ports = null;
    private static List<?> opers = null;
    private static ArrayList<ContainerTypeSizeDetailDomain> sztps = null;
    private static WeightGroupListDomain wg = null;
    private static String wgLane = null;
    private static HashMap<String, ISOTypeSizeDetailDomain> isoGroup = null;
    private static ArrayList<PortCodeListDomain> portsGroup = null;
    private static List<LaneCodeListDomain> laneGroup = null;
    private static ArrayList<OperatorCodeListDomain> operators = null;
    private static List<?> vesselCodes = null;
	
	public String conStr = "";
	
	private CodeDelegate() {}
	
	public static CodeDelegate getInstance(){
		return SINGLETON;
	}
	
	/**
	 * Maps a sub-port to its parent port for the given lane. It returns the port code of the first
	 * row whose sub-port equals port; when no row matches, the input comes back unchanged, so a
	 * code that is already a parent port passes through.
	 */
	public static String convertPortGroup(String lane, String port){
		// The cache holds the list of the most recently requested lane.
		if(portGroup == null || !Objects.equals(lane, portGroupLane)){
			portGroupLane = lane;
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("landCd", lane);
			portGroup = CodeManagerServer.getInstance().SelectPortSubPortList(map);
		}
		PortSubPortListDomain returnVo = new PortSubPortListDomain();
		Iterator<PortSubPortListDomain> it = portGroup.iterator();
		String portCd = "";
		while(it.hasNext())
		{
			returnVo = it.next();
			portCd = returnVo.getSubPort();
			if(portCd.equals(port))
			{
				port = returnVo.getPortCd();
				break;
			}
		}
		return port;
	}
	
	/**
	 * Converts a partner's private port to the UN port through EdiCodeConverter; the EDI port list
	 * is fetched once and shared with getPrivatePort.
	 */
	public String getUnPort(String partnerId, String privatePort)
	{
		if(ediPortHash == null) 
		{
			ediPortHash = (ArrayList)CodeManagerServer.getInstance().SelectEdiPortList(); //edi 로컬 cash	
		}
		return EdiCodeConverter.getUnPort((ArrayList)ediPortHash, partnerId, privatePort);
	}
	
	/**
	 * Reverse of getUnPort over the same cached list.
	 */
	public String getPrivatePort(String partnerId, String unPort)
	{
		if(ediPortHash == null) 
		{
			ediPortHash = CodeManagerServer.getInstance().SelectEdiPortList(); //edi 로컬 cash	
		}
		return EdiCodeConverter.getPrivPort((ArrayList)ediPortHash, partnerId, unPort);
	}
	
	/**
	 * The operator list is fetched once and shared with getUnOperator; the conversion is keyed by
	 * partnerId and unOperator.
	 */
	public String getPrivOperator( String partnerId, String unOperator, String lane ){
		
		if(ediOper == null){
			ediOper = CodeManagerServer.getInstance().SelectEdiOperList();
		}
		return EdiCodeConverter.getPrivOper((ArrayList)ediOper, partnerId, unOperator );
	}
	
	public String getUnOperator( String partnerId, String privateOperator )
	{
		if(ediOper == null)
		{
			ediOper = CodeManagerServer.getInstance().SelectEdiOperList();
		}
		return EdiCodeConverter.getUnOper((ArrayList)ediOper, partnerId, privateOperator);
	}
	
  /**
   * 
   Function Name : getInvalidPort() 
   파라 미터 : port
 * @param partner 
   함수 기능 : 코드가 포트와 일치하는지 확인한다.
   복귀 값 : true/false port가 포트와 일치하는 코드가 아닐경우 false
   */
	public boolean getInvalidPort(String port, String partner)
  	{
  		boolean bResult = false;
  		EdiCode tCode = null;
  		Hashtable ht = null;
  		if(StringUtils.isEmpty(port))
  		{
  			bResult = false;
  		}else{
  			if(ports == null)
  			{
  				HashMap<String, Object> map = new HashMap<String, Object>();
  		  		ports = CodeManagerServer.getInstance().SelectPortCodeList(map);			
  			}
  			ArrayList codes = CodeCommonController.getEdiPortGroupList();
  			if(codes.size() == 0){
  				return false;
  			}
  			// Every entry whose partner equals partner is searched, and the method returns true as
  			// soon as port is a key of its code table. So true means the code is known for that
  			// partner; false means empty input, no groups or no match.
  			for(int i = 0; i < codes.size(); i++)
  			{
  				tCode = (EdiCode)codes.get(i);
  				if(tCode.getPartner().equals(partner))
  				{
  					ht = tCode.getCodes();
  					Iterator keys = ht.keySet().iterator();
  					String key = "";
  					while(keys.hasNext())
  					{
  						key = (String)keys.next();
  			  			if(key.equals(port))
  			  			{
  			  				bResult = true;
  			  				return bResult;
  			  			}
  					}
  				}
  			}
  		}
  		return bResult;
  	}
	
	
	  /**
	   * 
	   Function Name : getInvalidOperator() 
	   파라 미터 : oper
	 * @param partner 
	   함수 기능 : 코드가 Operator와 일치하는지 확인한다.
	   복귀 값 : true/false oper가 Operator와 일치하는 코드가 아닐경우 false
	 */
	public boolean getInvalidOperator(String oper, String partner)
	{
	  	boolean bResult = false;
	  	EdiCode tCode = null;
	  	Hashtable ht = null;
	  	if(StringUtils.isEmpty(oper))
	  	{
	  		bResult = false;
	  	}else{
	  		if(opers == null)
	  		{
	  			HashMap<String, Object> map = new HashMap<String, Object>();
	  			opers = CodeManagerServer.getInstance().SelectOperatorPortCodeList(map);
	  		}
	  		ArrayList codes = CodeCommonController.getEdiOperGroup();
	  		if(codes.size() == 0){
	  			return false;
	  		}
	  		// Same search as in getInvalidPort, over the operator groups: true only when oper is a
	  		// key for the given partner.
	  		for(int i = 0; i < codes.size(); i++)
	  		{
	  			tCode = (EdiCode)codes.get(i);
	  			if(tCode.getPartner().equals(partner))
	  			{
	  				ht = tCode.getCodes();
  					Iterator keys = ht.keySet().iterator();
  					String key = "";
  					while(keys.hasNext())
  					{
  						key = (String)keys.next();
  			  			if(key.equals(oper))
  			  			{
  			  				bResult = true;
  			  				return bResult;
  			  			}
  					}
	  			}
	  		}
	  	}
	  	return bResult;
	}
	
	
		/**
		 * Converts a private size-type to its ISO form with SztpConverter, using the container
		 * type-size rows of the current operator group.
		 */
		public String iso6Conversion(String sztp) {
			
			if (sztps == null) {

				HashMap<String, Object> map = new HashMap<String, Object>();

				String opr = CodeManagerServer.getInstance()
						.SelectGroupNameForId();
				// When no group name comes back, the rows for operator "CLT" are selected.
				if (NullChecker.isNullOrEmpty(opr)) {
					opr = "CLT";
				}

				map.put("oprCd", opr);
				sztps = CodeManagerServer.getInstance()
						.SelectContainerTypeSizeDetail(map);
			}

			// Filling isoGroup here runs initIsoGroupData, which calls back into this method for
			// each ISO row. By then sztps is already loaded.
			if (isoGroup == null) {
				initIsoGroupData();
			}

			String sztpIso = null;
			sztpIso = SztpConverter.iso6Conversion2(sztps, null, sztp);
			return sztpIso;
		}
	
		/**
		 * Builds the ISO lookup from the 6346 code-list rows. Each row is stored under its
		 * size-type code and again under iso6Conversion of that code, so getEdiPrivateSztp finds
		 * it by either form. When two rows give the same key, the later row wins.
		 */
		private void initIsoGroupData() {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("cntrISOCd", "6346");

			ArrayList<ISOTypeSizeDetailDomain> isoGroupList = CodeManagerServer
					.getInstance().SelectIsoCodeList(map);

			// The map must be assigned before the loop. The iso6Conversion calls inside the loop
			// then see a non-null isoGroup and do not re-enter this method, which would otherwise
			// recurse without end.
			isoGroup = new HashMap<String, ISOTypeSizeDetailDomain>();

			for (int i = 0; isoGroupList.size() > i; i++) {
				String sztp = isoGroupList.get(i).getISOCntrTpszCd();

				isoGroup.put(sztp, isoGroupList.get(i));

				// 변환된 코드로도 찾을 수 있도록 함께 등록
				isoGroup.put(getInstance().iso6Conversion(sztp),
						isoGroupList.get(i));
			}
		}
	 
		/**
		 * iso_sizetype에서 private_sizetype으로 변경한다.
		 * 
		 * @param sztp
		 * @return
		 */
		public String getEdiPrivateSztp(String sztp) {

			if (isoGroup == null) {
				initIsoGroupData();
			}

			// Returns the row's type code followed by its size code, e.g. type "A" and size "1"
			// give "A1". An unknown code gives "".
			String conSztp = "";
			ISOTypeSizeDetailDomain isoTpSz = isoGroup.get(sztp);
			if (isoTpSz != null) {
				conSztp = isoTpSz.getCntrTpCd() + "" + isoTpSz.getCntrSzCd();
			}
			return conSztp;
		}
	 
		 
		/**
		 * Resolves a container's ISO size-type to a private size-type code. It finds the ISO row,
		 * then returns the cntrTpszCd of the first type-size row with the same size and type. If
		 * the ISO row is missing, has an empty size or type, or matches no row, it falls back to
		 * the string overload, which gives type plus size or "".
		 */
		public String getEdiPrivateSztp(VContainer cellDTO)
		{	
			if(isoGroup == null){
				initIsoGroupData();
			}
			ISOTypeSizeDetailDomain sztp = isoGroup.get(cellDTO.getSztp_iso());
			if (sztp == null)	return getEdiPrivateSztp(cellDTO.getSztp_iso()); // 만약 6346 iso code가 sztp로 들어올경우 6346의 sztp를 예외 iso tp로 만들기 위해
			
			String size = sztp.getCntrSzCd();
			String type = sztp.getCntrTpCd();
			if(StringUtils.isEmpty(size)|| StringUtils.isEmpty(type)) return getEdiPrivateSztp( cellDTO.getSztp_iso()); // 만약 6346 iso code가 sztp로 들어올경우 6346의 sztp를 예외 iso tp로 만들기 위해
			
			// sztps is shared with iso6Conversion, so whichever method loads it first decides the
			// operator its rows were selected for.
			if(sztps == null){
				String opr = CodeManagerServer.getInstance().SelectGroupNameForId();
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("oprCd", opr);
				sztps = CodeManagerServer.getInstance().SelectContainerTypeSizeDetail(map);
			}
			for(int i=0;i < sztps.size(); i++)
			{
				if(size.equals(sztps.get(i).getCntrSzCd()) && type.equals(sztps.get(i).getCntrTpCd()))
				{
					return sztps.get(i).getCntrTpszCd();
				}
			}
			return getEdiPrivateSztp(cellDTO.getSztp_iso());// 만약 6346 iso code가 sztp로 들어올경우 6346의 sztp를 예외 iso tp로 만들기 위해
		}
		/**
		 * iso6 를 iso2로 변환한다. 
		 * @param iso6code
		 * @return
		 */
		
		public String iso2Conversion_new(String iso6code)
		{
			String  privateCd = null;
			String isoCd = null;
			// Both lists are reloaded together when either is missing, filtered by "cntrIsoCd"
			// 6346 and 2716.
			if(stzplist_6346==null || stzplist_2716 == null){
				//iso 6 filter 
				HashMap<String, Object> map_6346 = new HashMap<String, Object>();
				map_6346.put("cntrIsoCd", "6346");
				stzplist_6346 = CodeManagerServer.getInstance().getSztpIsoCodeList(map_6346);
				
				//iso 2 filter
				HashMap<String, Object> map_2716 = new HashMap<String, Object>();
				map_2716.put("cntrIsoCd", "2716");
				stzplist_2716 = CodeManagerServer.getInstance().getSztpIsoCodeList(map_2716);
			}
			
			// There is no break, so if several 6346 rows carry the same ISO code, the last one
			// supplies the private code. Likewise, the last matching 2716 row supplies the result.
			for(int i=0;i<stzplist_6346.size();i++)
			{
				if(iso6code.equals(stzplist_6346.get(i).getCntrISOCd()))
				{
					privateCd = stzplist_6346.get(i).getISOCntrTpszCd();	
				}
			}
			// The SztpConverter fallback is used when the code is not in the 6346 list, or when no
			// 2716 row shares its private code and isoCd stays null or empty.
			if(privateCd !=null){		
				for(int i=0;i<stzplist_2716.size();i++)
				{
					if(privateCd.equals(stzplist_2716.get(i).getISOCntrTpszCd()))
						isoCd = stzplist_2716.get(i).getCntrISOCd();
				}
			}else{
				isoCd = iso2Conversion(iso6code);
			}
			if(NullChecker.isNullOrEmpty(isoCd)){
				isoCd = iso2Conversion(iso6code);	
			}
			
			return isoCd;
		}
		/**
		 * iso6 를 iso2로 변환한다. 
		 * @param iso6code
		 * @return
		 */
  	public String iso2Conversion(String iso6code)
  	{
  		return SztpConverter.iso2Conversion(iso6code);
  	}
  	
  	
  	/**
		 * ISO size_Type를 가지고 타입을 구한다.
		 * @param sztpIso
		 * @return
		 */
  		public String getCntrType(String sztpIso)
  		{
  			return SztpConverter.getCntrType(sztpIso);
  		}
  	
  		/**
  		 * The size is the length part that SztpConverter.getLength takes from the ISO code.
  		 */
  		public String getSize(String sztpIso)
  		{
  			return SztpConverter.getLength(sztpIso);
  		}
  		
  		public String getHeight(String sztpIso)
  		{
  			return SztpConverter.getHeight(sztpIso);
  		}
  	 
		
		/**
		 * Maps a weight to a weight group for the lane, size and full/empty flag through
		 * WgtConverter. Only the lane's first weight-group row is used; a lane without rows hands
		 * null to the converter.
		 */
		public String getWeightGroup(String lane, String weight, String size, String fe)
		{
			// The cache holds the first row for the most recently requested lane. If that lane returns no
			// rows, wg stays null and the query runs again on the next call.
			if(wg == null || !Objects.equals(lane, wgLane))
			{
				// Cleared first so an empty or failed load never leaves the previous lane's row
				// under the new lane.
				wg = null;
				wgLane = lane;
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("laneCd", lane);
				ArrayList<WeightGroupListDomain> list = CodeManagerServer.getInstance().SelectWeightGroupList(map);
				if(list.size() > 0){
					wg = list.get(0);
				}
			}
			return WgtConverter.getWeightGroup(wg, weight, size, fe);
		}
	 
 
		/**
		 * The check-digit result comes entirely from EdiCodeConverter.
		 */
		public int chkDigitCntrNo(String cntrNo){
			return EdiCodeConverter.chkDigitCntrNo(cntrNo);
		}
		

		/**
		 * Without DB storage or a logged-in user, every call returns the ports from the local
		 * database and leaves the server cache untouched. Otherwise the port list for an empty
		 * region filter is loaded once and reused.
		 */
		public List<PortCodeListDomain> getPorts(){
			if(!Session.isDBStore || Session.loginUser == null){
				return CodeGetLocalDB.getPorts();
			}
	  		if(portsGroup == null){
	  			HashMap<String, Object> map = new HashMap<String, Object>();
	  			map.put("rgnCd", "");
	  			portsGroup = CodeManagerServer.getInstance().SelectPortCodeList(map);
	  		}
	  		return portsGroup;
	  	}
  	
		/**
		 * Unlike getPorts and getLanes, there is no local-database path; the server list is loaded
		 * once.
		 */
		public List<OperatorCodeListDomain> getOpers(){
	  		if(operators == null){
	  			HashMap<String, Object> map = new HashMap<String, Object>();
	  			operators = CodeManagerServer.getInstance().SelectOperatorPortCodeList(map);
	  		}
	  		return operators;
	  	}
		
		public List<?> getVessels(){
	  		if(vesselCodes == null){
	  			HashMap<String, Object> map = new HashMap<String, Object>();
	  			vesselCodes = CodeManagerServer.getInstance().SelectVesselCodeList(map);
	  		}
	  		return vesselCodes;
	  	}
		
		/**
		 * Uses the same source rule as getPorts: local database without DB storage or a login,
		 * otherwise a server list cached after the first call.
		 */
		public List<LaneCodeListDomain> getLanes(){
			if(!Session.isDBStore || Session.loginUser == null){
				return CodeGetLocalDB.getLanes();
			}
	  		if(laneGroup == null){
	  			HashMap<String, Object> map = new HashMap<String, Object>();
	  			laneGroup = CodeManagerServer.getInstance().SelectLaneCodeList(map);
	  		}
	  		return laneGroup;
	  	}
		
		/**
		 * Inserts spaces before the first digit so the leading prefix fills length characters,
		 * e.g. "ABC123" with length 4 becomes "ABC 123". When the first digit sits at or after
		 * position length, as in "ABCD123" with length 4, the text comes back unchanged. Empty
		 * input gives "".
		 */
		public String convertContainerNo(String cntr, int length){
			String result ="";
			boolean b = false;
			if(StringUtils.isEmpty(cntr)){
				return result;
			}
			for(int i=0;i<cntr.length();i++){
				// The flag b lets only the first digit add padding. The inner loop adds length
				// minus i spaces.
				if(!b && cntr.substring(i, i+1).matches("\\d{1}") && (i < length)){
					for(int j=i;j<length; j++){
						result += " ";
					}
					b = true;
				}
				result += cntr.substring(i, i+1);
			}
			return result;
		}
}
