/*
 * Builds the container inquiry result for one container number. getContainerInfo resets the
 * per-call fields and may replace the requested container number. It then either tries Baplie,
 * CLL, PreAdvice and PreHaza records in turn, or loads only the source named by the selected
 * point. getListContSeq builds the point list and sets maxPoint. When no source record is flagged,
 * the general record at maxPoint is used instead, then formatted by displayData and displayHold.
 * isExistPoint and maxPoint are instance fields written by getContainerInfo and getListContSeq and
 * read by displayCll and displayPreAdvice, so these steps must run in this order, and each call
 * overwrites them.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.dao.container.ContainerHoldDao;
import com.evratia.dao.container.ContainerInquiryDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * <pre>
 * 1. 설명
 *   	컨테이너 정보 조회
 * 2. 처리개요
 *  2-1 Container No 입력
 *  2-2 Port Point 값이 있을경우 Point별 해당 컨테이너 정보 추출
 *      없을경우 마지막 입력 Point 값으로 조회.
 *  2-3 위 한가지 형태로만 쿼리 하는 것이 아니고 추출 되지 않는 데이타가 발생시
 *      다음 조건문을 실행하여 해당 데이타를 추출 한다.
 * 
 * </pre>
 */
public class ContainerInquiryImpl implements ContainerInquiryService {
	
	private static Logger log = Logger.getLogger(LogReader.class);
	private ContainerInquiryDao containerInquiryDao = null;
	private ContainerHoldDao containerHoldDao = null;
	private ContainerUtilService containerUtilService = null;
	private TerminalCodeDao terminalDao = null;
	/**
	 * True when the request map carries a non-empty "point"; displayCll and displayPreAdvice read
	 * it to decide whether a ship plan with status "C" drops their record.
	 */
	private boolean isExistPoint = false;
	private String argPoint = "";
	/**
	 * Set from the first point row's cdCode in getListContSeq; it is the fallback point for the
	 * general lookup and the base number of the synthetic point entry, and stays 0 when no point
	 * rows exist.
	 */
	private int maxPoint = 0;
	
	/**
	 * The setters below inject the collaborators; all of them are dereferenced without null
	 * checks, so each must be set before getContainerInfo runs.
	 */
	public void setContainerInquiryDao(ContainerInquiryDao containerInquiryDao) {
		this.containerInquiryDao = containerInquiryDao;
	}

	public void setContainerHoldDao(ContainerHoldDao containerHoldDao) {
		this.containerHoldDao = containerHoldDao;
	}

	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}
	
	public void setTerminalDao(TerminalCodeDao terminalDao) {
		this.terminalDao = terminalDao;
	}

	/**
	 * getContainerInfo
	 * service Method
	 * @param HashMap hm : 조회 조건 Map
	 * @return ResultDataDomain / DataVO
	 */
	public ResultDataDomain getContainerInfo(HashMap hm) throws Exception {
		// The search methods either return this fresh VO, with its source flags untouched, or
		// replace it with a record they loaded and flagged.
		ContainerInquiryDomainVO contDomain =  new ContainerInquiryDomainVO();
		ArrayList arrResult = new ArrayList();
		ArrayList arrContPoint = new ArrayList();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		String resultContNo = "";
		// Must run first, because the fields still hold the previous call's point state.
		clearParam();
		// A point counts as given only when it is non-null and its string form is non-empty; this
		// decides how displayCll and displayPreAdvice treat completed ship plans.
		if(hm.get("point") != null && !hm.get("point").toString().equals("")) isExistPoint = true;
		
		try{
			// 조회된 컨테이너 번호가 있으면 조회 조건의 contNo 를 대체한다.
			resultContNo = containerInquiryDao.getNestContWidthCyyExist(hm); 
			resultContNo = NullChecker.fixNullString(resultContNo);
			if(!resultContNo.equals("")){
				hm.put("contNo", resultContNo);
			}
			
			// Without a point, all sources are tried in cascade. With a point, only the source
			// named by dataGubun is read, and for "yard" no source search runs at all, so the
			// record comes from the general fallback below.
			if( hm.get("point") == null || hm.get("point").toString().equals("") ){
				//컨테이너 정보 전체 조회 (Baplie -> CLL -> PreAdvice -> PreHaza)
				contDomain = searchAllContInfo( hm.get("contNo").toString(), contDomain );
			}else{
				if(!hm.get("dataGubun").toString().equals("yard")){
					contDomain = searchTargetContInfo( hm.get("contNo").toString(), hm.get("point").toString(), hm.get("dataGubun").toString(), contDomain );
				}
			}
			// Must run before the fallback check, because it sets maxPoint, which the fallback
			// uses as its point.
			arrContPoint = this.getListContSeq(hm, contDomain);
			
			// No source flag is "Y", so the general container record is read. If no point was
			// requested, the map's point becomes maxPoint, e.g. first point row cdCode 3 gives
			// point 3, the latest point.
			if(contDomain.getIsBaplie().equals("N") && contDomain.getIsCll().equals("N") && contDomain.getIsPreAdvice().equals("N") && contDomain.getIsPreHaza().equals("N")){
				if(!isExistPoint) hm.put("point", maxPoint);
				contDomain = containerInquiryDao.getContainerInfo(hm);
			}
			
			// The terminal code is read once here and decides below whether the PNC-only operator
			// and EDI enrichment runs.
			TerminalCodeDomain tmlDomain = terminalDao.getCdsTerminalByCode("TML_CY"); 
			
//				 contDomain 이 null이 생기는 경우. 일치하는 컨테이너 조건이 없는경우
			if(contDomain == null){
				// A null record means no row matched the query; the result is marked failed with
				// message WN038, with its #val# placeholder filled by "Container".
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#", "Container");
				resultDataDomain.setMessageVO(msgDomain);
				return resultDataDomain;
			}

			// Stored before displayData, which compares this max point with the record's own point
			// to decide whether history status is looked up.
			contDomain.setMaxPoint(Integer.toString(maxPoint)); // Bound History
			contDomain = this.displayData(contDomain);
			
			// The list holds a reference to the VO, so the PNC enrichment applied after this line
			// still appears in the returned data.
			arrResult.add( 0, contDomain );	//컨테이너 정보
			arrResult.add( 1, arrContPoint ); //컨테이너 Point 정보
			
			resultDataDomain.setSuccess(true);
			
			/** PNC 터미널인 경우 container Inquiry의 추가 작업  **/
			if (tmlDomain != null && "PNC".equals(tmlDomain.getCdsTmnlInCode())) {
				// Operator 정보를 별도로 조회한다.
				ContainerInquiryDomainVO operatorVo = containerInquiryDao.selectOperatorInfo(contDomain);
				// Master and slave operator come from the separate query when it returns a row;
				// otherwise both fall back to the record's single operator.
				if (operatorVo != null) {
					contDomain.setMasOper(operatorVo.getMasOper());
					contDomain.setSlaveOper(operatorVo.getSlaveOper());
				} else {
					contDomain.setMasOper(contDomain.getOperator());
					contDomain.setSlaveOper(contDomain.getOperator());
				}
				
				// EDI Receive Date 가 없을 경우
				// 별도로 조회해서 EDI Receive Date 를 표시한다.
				if (contDomain.getEdiReceiveDate() == null || 
					"".equals(contDomain.getEdiReceiveDate())) {
						// Only the first returned row supplies the EDI receive date and time.
						ArrayList ediList = containerInquiryDao.selectEDiReceiveDate(contDomain);
						
						if (ediList != null && ediList.size() != 0) {
							ContainerInquiryDomainVO ediVO = (ContainerInquiryDomainVO)ediList.get(0);
							contDomain.setEdiReceiveDate(ediVO.getEdiReceiveDate());
							contDomain.setEdiReceiveTime(ediVO.getEdiReceiveTime());
						}
				}
			}
			// Result data is attached only on this success path; the failure branches return
			// messages without data.
			resultDataDomain.setResultData(arrResult);
			
		}catch (Exception e) {
			// Any exception, including a NullPointerException from a missing map key, is logged
			// and turned into message EN001 with success false, so nothing propagates to the
			// caller.
			log.error( "ContainerInquiry.getContainerInfo error", e );
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
			resultDataDomain.setMessageVO(msgDomain);
			resultDataDomain.setSuccess(false);
		}
		return resultDataDomain;
	}
	
	/**
	 * 전역변수 초기화
	 */
	private void clearParam(){
		// Restores the per-call defaults.
		isExistPoint = false;
		argPoint = "";
		maxPoint = 0;
	}
		
	/**
	 * 전체 조회 Method
	 * @param String contNo
	 *        ContainerInquiryDomainVO contDomain - 컨테이너 vo
	 * @return ContainerInquiryDomainVO contDomain
	 */
	private ContainerInquiryDomainVO searchAllContInfo( String contNo, ContainerInquiryDomainVO contDomain ) throws Exception {
		ContainerInquiryDomainVO contInfo = new ContainerInquiryDomainVO();
		ContainerInquiryDomainVO hazaInfo= new ContainerInquiryDomainVO();
		ContainerInquiryDomainVO maxVVDDom = new ContainerInquiryDomainVO();
		ArrayList arrResult = new ArrayList();
		try{
			
			// Yard check result: when it is "Y", every source lookup below is skipped and the
			// passed-in VO is returned with only isYardCont set.
			String isYardCont = containerInquiryDao.isYardContExist(contNo).getYardContChk();
			contDomain.setIsYardCont(isYardCont);
			maxVVDDom.setContNo(contNo);
			// Holds the container's latest cycle vessel and voyage; checkCompleatLoadDis uses it
			// to discard Baplie or CLL records of that same vessel and voyage.
			maxVVDDom = containerInquiryDao.getMaxCycVVD(maxVVDDom);
			
			//CY Container Check
			if("Y".equals(contDomain.getIsYardCont())){
				//do Nothing 
			}else{
				contInfo = containerInquiryDao.getBaplieInfo( contNo );
				 // A Baplie record whose inbound vessel and voyage equal the latest cycle's is
				 // discarded, so the cascade moves on to CLL.
				 if(!checkCompleatLoadDis( maxVVDDom, contInfo, "BAPLIE")){
					 contInfo = null;
				 }
				 if(contInfo != null){
					contDomain = contInfo ;
					contDomain = this.displayBaplie(contDomain);
					if(contDomain != null){
						contDomain.setIsBaplie("Y");
						contDomain.setBaplieContChk("Y");
					}
				}
				
				// Sources are tried in a fixed order: CLL only when Baplie is not flagged,
				// PreAdvice only when neither Baplie nor CLL is.
				if("N".equals(contDomain.getIsBaplie())){//baplie 데이터가 없는경우  CLL 을 검색한다.
					contInfo = containerInquiryDao.getCllInfo( contNo );
					if(!checkCompleatLoadDis( maxVVDDom, contInfo, "CLL")){
						contInfo = null;
					}
					if(contInfo != null){
						// displayCll returns null for vessel HJXX or a completed plan; the current
						// VO is then kept and the cascade continues.
						ContainerInquiryDomainVO cllDomain = this.displayCll(contInfo);
						if(cllDomain != null) {
							contDomain = cllDomain;
							contDomain.setIsCll("Y");
							contDomain.setCllContChk("Y");
						}
					}
				}
				if("N".equals(contDomain.getIsBaplie()) && "N".equals(contDomain.getIsCll())){ //baplie, CLL 데이터가 없는경우 PreAdvice 을 검색한다.
					contInfo = containerInquiryDao.getPreAdviceInfo( contNo );
					if(contInfo != null){
						// The loaded PreAdvice row replaces the VO before formatting, and the VO
						// is then reassigned to displayPreAdvice's result.
						contDomain = contInfo;
						contDomain = this.displayPreAdvice(contDomain);
						if(contDomain != null){
							contDomain.setIsPreAdvice("Y");
							contDomain.setPreAdviceChk("Y");
						}
					}
				}
				
				// PreHaza
				HashMap hmPreHaza = new HashMap();
				// The PreHaza query key depends on the source found: mode SI with the inbound
				// vessel and voyage for Baplie, mode GI with the outbound pair for CLL, otherwise
				// the container number alone.
				hmPreHaza.put("contNo", contNo);
				if("Y".equals(contDomain.getIsBaplie())){
					hmPreHaza.put("inMode", "SI");
					hmPreHaza.put("vessel", contDomain.getInVessel());
					hmPreHaza.put("voyage", contDomain.getInVoyage());
				} else if("Y".equals(contDomain.getIsCll())) {
					hmPreHaza.put("inMode", "GI");
					hmPreHaza.put("vessel", contDomain.getOutVessel());
					hmPreHaza.put("voyage", contDomain.getOutVoyage());
				}
				arrResult = containerInquiryDao.getPreHazaContData(hmPreHaza);
				// Only the first hazard row is used.
				if( arrResult != null && arrResult.size() > 0 ){
					hazaInfo = (ContainerInquiryDomainVO)arrResult.get(0);
				}else{
					hazaInfo = null;
				}
				
				if(hazaInfo != null){
					// The hazard row becomes the record only when no other source was flagged;
					// otherwise displayPreHaza merges its hazard fields into the existing record.
					if("N".equals(contDomain.getIsBaplie()) && "N".equals(contDomain.getIsCll()) && "N".equals(contDomain.getIsPreAdvice()) ){
						contDomain = hazaInfo;	//기존 환경
					}
					contDomain = this.displayPreHaza(contDomain, hazaInfo);
					contDomain.setIsPreHaza("Y");
				}
			}
		}catch (Exception e) {
			// Rethrown unchanged so getContainerInfo's catch produces the EN001 failure.
			throw e;
		}
		return contDomain;
	}

	/**
	 * Compleat LoadDis 를 체크해서 데이터를 건너 뛰기 위한 validation
	 * 1. ContainerInquiry 값과 Cll.Baplie 값의 realVessel, RealVoyage 가 같다면 SKIP
	 * 2. 같지 않다면 해당 데이터를 표시한다.
	 * @param ContainerInquiryDomainVO maxVVDDom,ContainerInquiryDomainVO contInfo, String status
	 * @return boolean
	 */
	private boolean checkCompleatLoadDis( ContainerInquiryDomainVO maxVVDDom, ContainerInquiryDomainVO contInfo , String status) throws Exception {
		// Returns false, meaning skip, only when both records exist and the vessel and voyage pair
		// for the status matches: inbound for "BAPLIE", outbound for "CLL". Null inputs or any
		// other status return true.
		if(maxVVDDom != null && contInfo != null){
			if("BAPLIE".equals(status)){
				if(maxVVDDom.getInVessel().equals(contInfo.getInVessel()) && maxVVDDom.getInVoyage().equals(contInfo.getInVoyage())){
					return false;
				}
			}else if("CLL".equals(status)){
				if(maxVVDDom.getOutVessel().equals(contInfo.getOutVessel()) && maxVVDDom.getOutVoyage().equals(contInfo.getOutVoyage())){
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Point Select 시에 해당 Point 에 따른 조회 
	 * @param String contNo
	 *        String point
	 *        String dataGubun
	 *        ContainerInquiryDomainVO contDomain
	 * @return ContainerInquiryDomainVO contDomain - 컨테이너 조회 결과
	 */
	private ContainerInquiryDomainVO searchTargetContInfo( String contNo, String point, String dataGubun, ContainerInquiryDomainVO contDomain ) throws Exception {
		ArrayList arrResult = new ArrayList();
		ContainerInquiryDomainVO hazaInfo = new ContainerInquiryDomainVO();
		ContainerInquiryDomainVO contInfo = new ContainerInquiryDomainVO();
		// dataGubun is matched case-sensitively against "Baplie", "Cll" and "PreAdvice"; any other
		// value runs only the PreHaza step. Unlike the full search, there is no latest-cycle check
		// here.
		if(dataGubun.equals("Baplie")){
			contInfo = containerInquiryDao.getBaplieInfo( contNo );
			if(contInfo != null){
				contDomain = contInfo ;
				contDomain = this.displayBaplie(contDomain);
				// displayBaplie never returns null, so the flags are set without a check.
				contDomain.setIsBaplie("Y");
				contDomain.setBaplieContChk("Y");
			}
		}else if("Cll".equals(dataGubun)){
			contInfo = containerInquiryDao.getCllInfo( contNo );
			if(contInfo != null){
				ContainerInquiryDomainVO cllDomain = this.displayCll(contInfo);
				if(cllDomain != null){
					contDomain = cllDomain;
					contDomain.setIsCll("Y");
					contDomain.setCllContChk("Y");
				}
			}
		}else if("PreAdvice".equals(dataGubun)){
			contInfo = containerInquiryDao.getPreAdviceInfo( contNo );
			if(contInfo != null){
				// PreAdviceChk is set on the row before formatting, whereas the full search sets
				// it after displayPreAdvice.
				contInfo.setPreAdviceChk("Y");
				ContainerInquiryDomainVO preAdviceDomain = this.displayPreAdvice(contInfo);
				if(preAdviceDomain != null){
					contDomain = preAdviceDomain;
					contDomain.setIsPreAdvice("Y");
				}
			}
		}
		
		// PreHaza
		HashMap hmPreHaza = new HashMap();
		// Same PreHaza keying and merge rule as in searchAllContInfo.
		hmPreHaza.put("contNo", contNo);
		if("Y".equals(contDomain.getIsBaplie())){
			hmPreHaza.put("inMode", "SI");
			hmPreHaza.put("vessel", contDomain.getInVessel());
			hmPreHaza.put("voyage", contDomain.getInVoyage());
		} else if("Y".equals(contDomain.getIsCll())) {
			hmPreHaza.put("inMode", "GI");
			hmPreHaza.put("vessel", contDomain.getOutVessel());
			hmPreHaza.put("voyage", contDomain.getOutVoyage());
		}
		arrResult = containerInquiryDao.getPreHazaContData(hmPreHaza);
		if( arrResult != null && arrResult.size() > 0 ){
			hazaInfo = (ContainerInquiryDomainVO)arrResult.get(0);
		}else{
			hazaInfo = null;
		}
		
		if(hazaInfo != null){
			if("N".equals(contDomain.getIsBaplie()) && "N".equals(contDomain.getIsCll()) && "N".equals(contDomain.getIsPreAdvice()) ){
				contDomain = hazaInfo;	//기존 환경
			}
			contDomain = this.displayPreHaza(contDomain, hazaInfo);
			contDomain.setIsPreHaza("Y");
		}
		return contDomain;
	}

	/**
	* 화면 표시용 컨테이너 데이타 처리 
	* 1. VVD 설정
	* - S2 이고 OutVVD 가 없을경우 InVVD 값을 OutVVD 에 넣어준다.
	* - InVVD 값이 BOND / OTHR 가 아니면 shipplan 에서 disload 값을 'D'로 하여 조회 후 Stowage/Seq 설정
	* 2. 위험물 / 현재 상태 / DO 정보 / Direct 처리
	*  -> Direct 컬럼 : DirectYard -> Yard / DirectShip -> Ship
	* 3. Hold 정보 및 IN / OUT Mode
	* 4. RetSell
	* 5. X-Ray Check
	* 6. Over Measure
	* 7. Set Temp, Job Type(Reffer Container인 경우에만)
	* @param ContainerInquiryDomainVO vContDomain
	* @return ContainerInquiryDomainVO vContDomain
	*/
	public ContainerInquiryDomainVO displayData(ContainerInquiryDomainVO vContDomain) throws Exception{
		HashMap hmArg = null;
		HashMap hmResult = null;
		ArrayList arrResult = null;
		ContainerInquiryDomainVO chkvContDomain = null;
		
		// Appends a foot mark to a non-empty length description, e.g. "40" becomes "40'".
		if(vContDomain.getIsocLengthDesc() != null && vContDomain.getIsocLengthDesc().length() > 0)
			vContDomain.setIsocLengthDesc(vContDomain.getIsocLengthDesc()+"'");

		// S2 이고 outVVD 가 비어있으면 inVVD 값을 outVVD에 넣어준다.
		if("S2".equals(vContDomain.getContClass()) && ("".equals(vContDomain.getOutVessel()) || "".equals(vContDomain.getOutVoyage()) )) {
			vContDomain.setOutVessel(vContDomain.getInVessel());
			vContDomain.setOutVesselDesc(vContDomain.getInVesselDesc());
			vContDomain.setOutVoyage(vContDomain.getInVoyage());
			vContDomain.setOutVoyageDesc(vContDomain.getInVoyageDesc());
		}
			
		//inVVD 값이 BOND / OTHR 가 아니면 shipplan 에서 disload 값을 'D'로 하여 조회 후 Stowage/Seq 설정
		if(!"".equals(NullChecker.fixNullString(vContDomain.getInVessel())) && !"BOND".equals(vContDomain.getInVessel()) && !vContDomain.getInVessel().equals("OTHR")){
			hmArg = new HashMap();
			hmArg.put("vessel", vContDomain.getInVessel());
			hmArg.put("voyage", vContDomain.getInVoyage());
			hmArg.put("disLoad", "D");
			hmArg.put("contNo", vContDomain.getContNo());
			arrResult = containerInquiryDao.getListShipPlan(hmArg);
			if(  arrResult != null && arrResult.size() > 0 ){
				hmResult = (HashMap)arrResult.get(0);
				if(!hmResult.get("vspShpPlanst").equals("")){
					vContDomain.setInStowage(hmResult.get("vspShpStowageto").toString());
					vContDomain.setInMoveSeq(hmResult.get("vspShpPlanseq").toString());
				}
			}
		}

		// 위험물이고 UNNO 가 없을경우 Direct 문구 표시
		if (vContDomain.getImdg() != null && !"".equals(vContDomain.getImdg())) {
			if (vContDomain.getUnno() == null || "".equals(vContDomain.getUnno())) {
				if ("Y".equals(vContDomain.getBaplieContChk()) || "Y".equals(vContDomain.getCllContChk())
						|| "Y".equals(vContDomain.getPreAdviceChk())) {
					if ("Y".equals(vContDomain.getHazaContChk()) && "D".equals(vContDomain.getHazaDirect())) {
						vContDomain.setDirect("Y");
						vContDomain.setDirectShipYard("DG Booking");
					}
				} else {
					if ("Y".equals(vContDomain.getHazaContChk()) && "D".equals(vContDomain.getHazaDirect())) {
						vContDomain.setDirect("Y");
						vContDomain.setDirectShipYard("DG Complete");
					}
				}
			}
		}
		
		// Current status follows a priority of Baplie, CLL, PreAdvice, then PreHaza; the first set
		// check wins.
		if("Y".equals(vContDomain.getBaplieContChk())){
			vContDomain.setCurStatus("Booking (Discharging)");		
		} else if("Y".equals(vContDomain.getCllContChk())){
			vContDomain.setCurStatus("Booking CLL(Non Arrived)");
		} else if("Y".equals(vContDomain.getPreAdviceChk())){
			vContDomain.setCurStatus("Gate In Preadviced");
		} else if(vContDomain.getIsPreHaza().equals("Y")){
			vContDomain.setCurStatus("Booking (Hazardous)");
		}
		
		/** PNC 터미널인 경우 별도 do정보 추출 **/
		TerminalCodeDomain tmlDomain = terminalDao.getCdsTerminalByCode("TML_CY"); 
		// The DO query depends on the terminal code: PNC uses getDoInfoPNC, every other terminal
		// uses getDoInfo.
		if("PNC".equals(tmlDomain.getCdsTmnlInCode())) {
			chkvContDomain = containerInquiryDao.getDoInfoPNC(vContDomain);
		} else {
			chkvContDomain = containerInquiryDao.getDoInfo(vContDomain);
		}
		
		// Any DO row marks the DO check "Y" and copies its date.
		if(chkvContDomain != null){
			vContDomain.setDoChk("Y");
			vContDomain.setDoDate(chkvContDomain.getDoDate()); 
		}
			
		// Applies only to records not from Baplie, CLL or PreAdvice. History status is read when
		// the yard check is "N" or the record's point differs from the max point, e.g. max "3" and
		// point "2".
		if("N".equals(vContDomain.getBaplieContChk()) && "N".equals(vContDomain.getCllContChk()) && "N".equals(vContDomain.getPreAdviceChk())){
			if("N".equals(vContDomain.getYardContChk()) || !vContDomain.getMaxPoint().equals(vContDomain.getPoint())){
				chkvContDomain = containerInquiryDao.getHisSistuation(vContDomain);
				if(chkvContDomain != null){
						vContDomain.setCurStatus(chkvContDomain.getCurStatus());
						vContDomain.setCurStatusCode(chkvContDomain.getCurStatusCode());
				}
			}
			
			// Status codes GOS, SDG, GIS, SLG and XOS, or an existing direct "Y", mark the record
			// direct with the Ship label.
			if(vContDomain.getCurStatusCode() != null && 
				(  	vContDomain.getCurStatusCode().equals("GOS") || vContDomain.getCurStatusCode().equals("SDG") || 
					vContDomain.getCurStatusCode().equals("GIS") || vContDomain.getCurStatusCode().equals("SLG") ||
					vContDomain.getCurStatusCode().equals("XOS") || vContDomain.getDirect().equals("Y") 
				) 
			 ){
				vContDomain.setDirect("Y");
				if(vContDomain.getDirect().equals("Y")) vContDomain.setDirectShipYard("Ship");
				else 									vContDomain.setDirectShipYard("Yard");
			}
		}
		
		// Outbound when the second character of the container class is "Y" or "X" (so at least two
		// characters are expected), or when the inbound vessel is OTHR or BOND.
		if(vContDomain.getContClass() != null && vContDomain.getContClass().length() > 0 &&
			(vContDomain.getContClass().substring(1,2).equals("Y") || vContDomain.getContClass().substring(1,2).equals("X"))
		){
				vContDomain.setOutBoundChk("Y");
		}else if(vContDomain.getInVessel().equals("OTHR") || vContDomain.getInVessel().equals("BOND")){
			vContDomain.setOutBoundChk("Y");
		}else{
			vContDomain.setOutBoundChk("N");
		}
		
		// Hold
		vContDomain = displayHold(vContDomain);
		
		// IN / OUT Mode
		StringBuffer inMode = new StringBuffer(vContDomain.getInMode());
	 	// Codes R, S and T get a readable suffix, e.g. "S" becomes "S : SHIP"; any other code is
	 	// left as it is.
	 	StringBuffer outMode = new StringBuffer(vContDomain.getOutMode());
		if(vContDomain.getInMode().equals("R")){
		    inMode.append(" : TRUCK");
		}else if(vContDomain.getInMode().equals("S")){
		    inMode.append(" : SHIP");
		}else if(vContDomain.getInMode().equals("T")){
		    inMode.append(" : TRAIN");
		}
		vContDomain.setInMode(inMode.toString());
		
		if(vContDomain.getOutMode().equals("R")){
		    outMode.append(" : TRUCK");
		}else if(vContDomain.getOutMode().equals("S")){
		    outMode.append(" : SHIP");
		}else if(vContDomain.getOutMode().equals("T")){
		    outMode.append(" : TRAIN");
		}
		vContDomain.setOutMode(outMode.toString());
		
		// RetSell
		if(vContDomain.getRetSell().equals("N")){
			// Only RetSell values "N" and "S" set a description; other values leave it unchanged.
			vContDomain.setRetSellDesc("\ufffd\u0773\ufffd");
		}else if(vContDomain.getRetSell().equals("S")){
			vContDomain.setRetSellDesc("\ufffd\u0170\ufffd");	
		}

		// X-Ray Check
		if(vContDomain.getXrayChk().equals("Y")){
			// Both "Y" and "XR" map to the reserved label; other codes leave the description
			// unchanged.
			vContDomain.setXrayChkDesc("X-Ray Reserved");
		}else if(vContDomain.getXrayChk().equals("XR")){
			vContDomain.setXrayChkDesc("X-Ray Reserved");
		}else if(vContDomain.getXrayChk().equals("XD")){
			vContDomain.setXrayChkDesc("Gate Out for X-Ray");
		}else if(vContDomain.getXrayChk().equals("XC")){
			vContDomain.setXrayChkDesc("X-Ray Completed");
		}
			
		// Over Measure Info
		if(vContDomain.getOverValue() != null && !vContDomain.getOverValue().equals("")){
			// The over-measure value is split on "/" by piece index 0 to 4 into front, rear, left,
			// right and height.
			vContDomain.setOverFront(StringHandler.getPieceStr(vContDomain.getOverValue(),"/", 0));
			vContDomain.setOverRear(StringHandler.getPieceStr(vContDomain.getOverValue(),"/", 1));
			vContDomain.setOverLeft(StringHandler.getPieceStr(vContDomain.getOverValue(),"/", 2));
			vContDomain.setOverRight(StringHandler.getPieceStr(vContDomain.getOverValue(),"/", 3));
			vContDomain.setOverHeight(StringHandler.getPieceStr(vContDomain.getOverValue(),"/", 4));
		}
		//reffer container
		if("R".equals(vContDomain.getCommodity()) || "RH".equals(vContDomain.getCommodity())) {
			// Reefer commodities R and RH take set temperature and job code from the CYR master
			// row, when one exists.
			ContainerInquiryDomainVO reeferContDomain = containerInquiryDao.selectCyrMaster(vContDomain);
			if(reeferContDomain != null) {
				vContDomain.setSetTemp(reeferContDomain.getSetTemp());
				vContDomain.setJobCode(reeferContDomain.getJobCode());
			}
		}
		return vContDomain;
	}
	
	
	
	
	 /**
	 * Hold 정보 및 세관 Hold 정보를 조회하여 설정한다.
	 * @param ContainerInquiryDomainVO vContDomain
	 * @return ContainerInquiryDomainVO vContDomain
	 */
	public ContainerInquiryDomainVO displayHold( ContainerInquiryDomainVO vContDomain ) throws Exception {
		HashMap hmResult = null;
		ArrayList arrResult = null;
		int aryLen = 0;

		// The general hold list is stored on the record as is, and any row marks hold data "Y".
		ArrayList aryHold = containerHoldDao.getListContHoldInfoByContInquiry(vContDomain);
		aryLen= aryHold != null ? aryHold.size() : 0 ;
		vContDomain.setAryHoldList(aryHold);
		if(aryHold != null &&  aryHold.size() > 0){
			vContDomain.setIsHoldData("Y");
		}
		for(int i = 0 ; i < aryLen ; i++){
			hmResult = (HashMap)aryHold.get(i);
			// Rows with hold code CSD or CST supply the free-time code and reference data; when
			// several match, the last one wins.
			if(hmResult.get("cycHoldCode").equals("CSD") || hmResult.get("cycHoldCode").equals("CST")){
				vContDomain.setFreeHoldCode(hmResult.get("cycHoldCode").toString());
				vContDomain.setFreeTime(hmResult.get("cycHoldRefdata").toString());
		    }
		}
		hmResult = null;
		
		// Customs holds: any row also marks hold data "Y".
		arrResult = containerHoldDao.getListContHoldCustByContInquiry(vContDomain);
		aryLen= arrResult != null ? arrResult.size() : 0 ;
		
		if( arrResult != null && arrResult.size() > 0  ){
			vContDomain.setIsHoldData("Y");
		}
		
		for(int i = 0 ; i < aryLen ; i++){
			hmResult                   = (HashMap)arrResult.get(i);
			// Each row overwrites the customs hold code and its Hold or Release text, so the final
			// values come from the last row.
			vContDomain.setCustHold(hmResult.get("cycHoldCode").toString());
			if(hmResult.get("cycHoldSetcheck").equals("Y"))
				vContDomain.setHoldDesc("Hold");
			else
				vContDomain.setHoldDesc("Release");
			
			// Bond cargo is set when an inbound vessel and voyage or an MRN exists and the release
			// type is "60"; later rows never clear it.
			if ( ((vContDomain.getInVessel().length() >0 &&	vContDomain.getInVoyage().length() >0) ||
					vContDomain.getMrn().length() >0) && hmResult.get("cycHoldReleasetype").equals("60"))
				vContDomain.setBondCargo("Y");
		}
		
	return vContDomain;
	}

	/** 
	* Baplie 정보로 부터 추출된 표시 정보를 가공 처리 하는 부분
	*/
	private ContainerInquiryDomainVO displayBaplie(ContainerInquiryDomainVO contDomain) throws Exception {
		HashMap hmArg = new HashMap();
		// A Baplie record is an inbound ship record, so the in mode is always "S".
		contDomain.setInMode("S");
			
		//Remark(Direct) 컬럼 처리
		if(!contDomain.getDirect().equals("Y"))
			contDomain.setDirect("");
		
		//OUT	
		if(!contDomain.getBaplieTruck().equals("")){
			// The Baplie truck takes priority over the COPINO truck for the outbound rego and the
			// PreAdvice label; out mode becomes "R" only when a rego results.
			contDomain.setOutRego(contDomain.getBaplieTruck());
			contDomain.setPreAdvice("Requested for Delivery");
		}else{
			contDomain.setOutRego(contDomain.getCopinoTruck());
			if(!contDomain.getCopinoTruck().equals(""))
				contDomain.setPreAdvice("Gate Out Preadviced");
		}
		if(!contDomain.getOutRego().equals(""))
			contDomain.setOutMode("R");
		
		//MRN
		hmArg.put("vessel",contDomain.getInVessel());
		hmArg.put("voyage",contDomain.getInVoyage());
		// The MRN comes from the inbound vessel and voyage and is empty when nothing is found; the
		// manifest is read only when an MRN exists.
		HashMap hmResult = containerUtilService.getMRN(hmArg);
		if(hmResult != null)
			contDomain.setMrn(hmResult.get("vsbVoyVrn").toString());
		else
			contDomain.setMrn("");
		
		//Manifest
		hmArg = new HashMap();
		if(!contDomain.getMrn().equals("")){
			hmArg.put("contNo",contDomain.getContNo());
			hmArg.put("mrn",contDomain.getMrn());
			hmResult = containerUtilService.getLocalPierManifest(hmArg);
			if(hmResult != null){
				// Manifest fields include the X-ray value that displayData later turns into the
				// X-ray label.
				contDomain.setMsn(hmResult.get("ecr5idcntMsn").toString());
				contDomain.setSeal1(hmResult.get("ecr5idcntSeal").toString());
				contDomain.setSeal2(hmResult.get("ecr5idcntSeal2").toString());
				contDomain.setSeal3(hmResult.get("ecr5idcntSeal3").toString());
				contDomain.setBillNo(hmResult.get("ecr5idcntMbillno").toString());
				contDomain.setXrayChk(hmResult.get("ecr5idcntXray").toString());
			}
		}
		return contDomain;
	}
	
	
	/** 
	* Cll 정보로 부터 추출된 표시 정보를 가공 처리 하는 부분
	*/
	private ContainerInquiryDomainVO displayCll(ContainerInquiryDomainVO contDomain) throws Exception {
		HashMap hmArg = new HashMap();
		
		// Outbound vessel HJXX yields null, and callers then keep their previous record.
		if(contDomain.getOutVessel().equals("HJXX")){
			contDomain.setIsCll("N");
			contDomain = null;
			return contDomain;
		}
		
		//CLL shipplan 에서 stowage 정보
		hmArg.put("vessel", contDomain.getOutVessel());
		hmArg.put("voyage", contDomain.getOutVoyage());
		// Outbound stowage comes from the load plan ("L"), first row only.
		hmArg.put("disLoad", "L");
		hmArg.put("contNo", contDomain.getContNo());
		ArrayList arrResult = containerInquiryDao.getListShipPlan(hmArg);
		
		HashMap hmPlanData = null;
		if(arrResult != null && arrResult.size() > 0){
			hmPlanData = (HashMap)arrResult.get(0);
			// A completed plan ("C") drops the CLL record only in the full search with no point;
			// with a point, the record is still shown.
			if(! isExistPoint && hmPlanData.get("vspShpPlanst").toString().equals("C")){
				contDomain.setIsCll("N");
				contDomain = null;
				return contDomain;
			}
		}
		
		//Remark(Direct) 컬럼 처리 시작
		if(hmPlanData != null){
			// Plan stowage and sequence are copied only when a plan row exists.
			contDomain.setOutStowage(hmPlanData.get("vspShpStowageto").toString());
			contDomain.setOutMoveSeq(hmPlanData.get("vspShpPlanseq").toString());	
		}
		// When neither direct flag is "Y", directShip is cleared. When both are "Y", the Yard
		// label wins because it is assigned second.
		if(!contDomain.getDirectShip().equals("Y") && !contDomain.getDirectYard().equals("Y")){
			contDomain.setDirectShip("");
		}else{
			contDomain.setDirect("Y");	
			if(contDomain.getDirectShip().equals("Y"))	contDomain.setDirectShipYard("Ship");
			if(contDomain.getDirectYard().equals("Y"))	contDomain.setDirectShipYard("Yard");
		}
		//Remark(Direct) 컬럼 처리 끝	
		if(contDomain.getCrChk().length() >0 )
			contDomain.setCrChk(contDomain.getCrChk().substring(0,1));
		
		return contDomain;
	}
	
	
	/**
	 * Pre Advice 정보로 부터 추출된 표시 정보를 가공 처리 하는 부분
	 *  Baplie, CLL 이 없는 경우 정보조회 하는 경우를 가정한다. 
	 * @param ContainerInquiryDomainVO contDomain
	 * @return ContainerInquiryDomainVO contDomain
	 */
	private ContainerInquiryDomainVO displayPreAdvice(ContainerInquiryDomainVO contDomain) throws Exception {
		HashMap hmArg = new HashMap();
		
		// The load plan is keyed by the outbound vessel and voyage.
		hmArg.put("vessel", contDomain.getOutVessel());
		hmArg.put("voyage", contDomain.getOutVoyage());
		hmArg.put("disLoad", "L");
		hmArg.put("contNo", contDomain.getContNo());
		
		//shipplan 에서 선적 계획 정보
		ArrayList arrResult = containerInquiryDao.getListShipPlan(hmArg);
		HashMap hmPlanData = null;
		if(arrResult != null && arrResult.size() > 0){
			hmPlanData = (HashMap)arrResult.get(0);
			
			// Here a completed plan drops the record only when the request carried a point.
			if(isExistPoint && hmPlanData.get("vspShpPlanst").toString().equals("C")){
				contDomain.setIsPreAdvice("N");
				contDomain = null;
				return contDomain;
			}
		}
		return contDomain;
	}


	/**
	 * PreHazard 정보로 부터 추출된 표시 정보를 가공 처리 하는 부분
	 * 	HazaDt 에서 배를 탔다가 베이플 시클등 다른 테이블에 VVD 정보가 없을경우 제한적으로 세팅하도록 한다.
	 * @param ContainerInquiryDomainVO hazaInfo, ContainerInquiryDomainVO hazaInfoOnly
	 * @return ContainerInquiryDomainVO hazaInfo
	 */
	private ContainerInquiryDomainVO displayPreHaza(ContainerInquiryDomainVO hazaInfo, ContainerInquiryDomainVO hazaInfoOnly) throws Exception {
		
		// The first branch formats a hazard row that is the record itself; the else branch merges
		// hazard fields into a Baplie, CLL or PreAdvice record.
		if( hazaInfo.getIsBaplie().equals("N") && hazaInfo.getIsCll().equals("N") && hazaInfo.getIsPreAdvice().equals("N") ){
			//VVD Inmode 가 Ship 일경우만
			if(hazaInfo.getInMode().equals("SI")){
				// For mode SI, vessel and voyage become "code : description" in both the value and
				// description fields, e.g. voyage "001" with description "E" gives "001 : E".
				String inVessel = hazaInfo.getInVessel() + " : " + hazaInfo.getInVesselDesc();
				String inVoyage = hazaInfo.getInVoyage() + " : " + hazaInfo.getInVoyageDesc();
				hazaInfo.setInVessel(inVessel);
				hazaInfo.setInVoyage(inVoyage);
				hazaInfo.setInVesselDesc(inVessel);
				hazaInfo.setInVoyageDesc(inVoyage);
				
				// A gate-out preadvice row sets out mode "R" with its rego and sender.
				HashMap hmResult = containerInquiryDao.getPreadviceGo( hazaInfo.getContNo());
				if(hmResult != null){
					hazaInfo.setOutMode("R");
					hazaInfo.setOutRego(hmResult.get("etgPreRegono").toString());
					hazaInfo.setOutSender(hmResult.get("etgPreSendid").toString());
					hazaInfo.setPreAdvice("Gate Out Preadviced");
				}
			//VVD Inmode 가 Gate인경우
			}else if("GI".equals(hazaInfo.getInMode())){
				// For mode GI the outbound pair is combined first, and the description fields then
				// copy the combined strings.
				hazaInfo.setOutVessel(hazaInfo.getOutVessel()+ " : " + hazaInfo.getOutVesselDesc());
				hazaInfo.setOutVoyage(hazaInfo.getOutVoyage()+ " : " + hazaInfo.getOutVoyageDesc());
				hazaInfo.setOutVesselDesc(hazaInfo.getOutVessel());
				hazaInfo.setOutVoyageDesc(hazaInfo.getOutVoyage());
			}
			
			//Remark Direct 처리		
			if(hazaInfo.getDirect().equals("D")){
				hazaInfo.setDirect("Y");
				hazaInfo.setDirectShipYard("DG Booking");
			}else{
				hazaInfo.setDirect("");
			}
			
		}else{
			// In a merge, commodity is prefixed for hazard: R becomes HR, M becomes HM, anything
			// else becomes H. The hazard fields come from the hazard row.
			if("R".equals(hazaInfo.getCommodity())) {
				hazaInfo.setCommodity("HR");
			}else if("M".equals(hazaInfo.getCommodity())) {
				hazaInfo.setCommodity("HM");
			}else {
				hazaInfo.setCommodity("H");
			}
			
			hazaInfo.setImdg(hazaInfoOnly.getImdg());
			hazaInfo.setFire(hazaInfoOnly.getFire());
			hazaInfo.setUnno(hazaInfoOnly.getUnno());
			hazaInfo.setPremiusClass(hazaInfoOnly.getPremiusClass());
			hazaInfo.setDgConfirm("Confirmed");
		}
		
		String inMode = hazaInfo.getInMode();
		// Modes are cut to their first character, so "SI" becomes "S" and "GI" becomes "G",
		// matching the codes displayData expands.
		if( inMode != null && !"".equals(inMode) )		hazaInfo.setInMode(inMode.substring(0,1));
		String outMode = hazaInfo.getOutMode();
		if( outMode != null && !"".equals(outMode) )	hazaInfo.setOutMode(outMode.substring(0,1));
		return hazaInfo;
	}
	
	
		
	/**
	 * Container Point List 
	 * 검색 대상 Point 정보를 추출하고, Baplie/Cll/PreAdvice/PreHaza 정보가 있으면 맨 앞에 추가한다.
	 * @param HashMap hm, ContainerInquiryDomainVO contDomain
	 * @return ArrayList 
	 */
	private ArrayList getListContSeq( HashMap hm, ContainerInquiryDomainVO contDomain) throws Exception {
		HashMap<String, Object> hmPoint = new HashMap<String, Object>();
		String sCodeDesc = "";
		int aryLen = 0;
		
		// cd 코드 목록 추출
		ArrayList arrContPoint = containerInquiryDao.getListContainerPoint( hm );
		if( arrContPoint != null && arrContPoint.size() > 0 ){
			hmPoint = (HashMap)arrContPoint.get(0);
			maxPoint = new Integer(hmPoint.get("cdCode").toString());
			sCodeDesc = ((HashMap)arrContPoint.get(0)).get("cdCodeName").toString();
		}
		// With no source flagged, the point rows are returned unchanged.
		if(contDomain.getIsBaplie().equals("N") && contDomain.getIsCll().equals("N") && contDomain.getIsPreAdvice().equals("N") && contDomain.getIsPreHaza().equals("N")) return arrContPoint;
		
		hmPoint = new HashMap<String, Object>();
		
		// Later checks override earlier ones, so if Baplie and PreHaza are both flagged the label
		// is "PreHaza".
		if(contDomain.getIsBaplie().equals("Y")) 	sCodeDesc = "Baplie";
		if(contDomain.getIsCll().equals("Y")) 		sCodeDesc = "Cll";
		if(contDomain.getIsPreAdvice().equals("Y"))	sCodeDesc = "PreAdvice";
		if(contDomain.getIsPreHaza().equals("Y"))	sCodeDesc = "PreHaza";
		
		
		// The synthetic source entry is numbered one past the max point, e.g. max 3 with CLL gives
		// cdCode 4 and "4 : Cll".
		hmPoint.put("cdCode",maxPoint + 1);
		hmPoint.put("cdName",sCodeDesc);
		hmPoint.put("cdCodeName",Integer.toString(maxPoint + 1)+" : "+sCodeDesc);
		
		aryLen  = arrContPoint != null ? arrContPoint.size() : 0;
		ArrayList arrPrePoint = new ArrayList();
		arrPrePoint.add(0,hmPoint);
		
		// Existing rows follow the synthetic entry in their original order; a null point list
		// leaves only the synthetic entry.
		for(int i = 0; i < aryLen; i++){
			arrPrePoint.add(i + 1, arrContPoint.get(i));	
		}
		arrContPoint = arrPrePoint;
		return arrContPoint;
	}	
		
	public HashMap<?, ?> getCalSteveWorkTime(String contNo, boolean debug) throws Exception {
		// Sends the container number with an empty workTime to the DAO and returns its map.
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("workTime", "");
		hm.put("contNo", contNo);
		return containerInquiryDao.getCalSteveWorkTime(hm);
	}
	
	
	/**
	 * Both location methods pass the map straight to the DAO and return its string.
	 */
	public String getEncodeLocation(HashMap<?, ?> hm) {
		return containerInquiryDao.getEncodeLocation(hm);
	}

	public String getDecodeLocation(HashMap<?, ?> hm) {
		return containerInquiryDao.getDecodeLocation(hm);
	}

	
}
