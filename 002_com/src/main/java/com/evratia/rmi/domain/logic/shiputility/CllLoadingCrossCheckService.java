package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.shiputility.CllLoadingCrossCheckDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.util.ArrayList;

/**
 * Service contract for the CLL loading cross check. Every method declares Exception, so callers
 * must catch or propagate it even for the list queries. The Etv Coldltchange count, insert and
 * update are separate calls, and each updateCycCont method takes the whole domain object. Any
 * pairing of a count with an insert or update, or grouping of several field updates into one unit,
 * is therefore left to the caller. Methods marked PNC sit beside unmarked ones that take the same
 * domain type, and they are separate entries in the contract. selectEmptyBlockCheck is the only
 * method that takes a YardBlockDomain, and it returns a String.
 */
public interface CllLoadingCrossCheckService {
	
	/* CLL LOADING LIST 조회 */
	public ArrayList<CllLoadingCrossCheckDomain> getAllCllLoadingList(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* CLL LOADING STATUS LIST 조회 */
	public ArrayList<CllLoadingCrossCheckDomain> getCllLoadingStatusList(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* CLL IN YARD VIEW LIST 조회 */
	public ArrayList<CllLoadingCrossCheckDomain> getCllInYardViewList(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* ONLY CLL VIEW LIST 조회 */
	public ArrayList<CllLoadingCrossCheckDomain> getOnlyCllViewList(CllLoadingCrossCheckDomain domain) throws Exception;

	/* NOT CLL IN YARD VIEW LIST 조회 */
	public ArrayList<CllLoadingCrossCheckDomain> getNotCllInYardViewList(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Cross Check 정보 저장 */
	public void saveCllLoadingCrossCheck(ArrayList<CllLoadingCrossCheckDomain> inDomain) throws Exception;
	
	/* Cross Count 정보 조회 */
	public int getEtvColdltchangeCnt(CllLoadingCrossCheckDomain domain) throws Exception;

	/* Cross Count 정보 입력 */
	public void insertEtvColdltchange(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Cross Count 정보 수정 */
	public void updateEtvColdltchange(CllLoadingCrossCheckDomain domain) throws Exception;

	/* Class 정보 수정 */
	public void updateCycContClass(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Operator 정보 수정 */
	public void updateCycContOperator(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* SealNo 정보 수정 */
	public void updateCycContSealNo(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* ISO 정보 수정 */
	public void updateCycContIso(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* STATUS 정보 수정 */
	public void updateCycContStatus(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* WEIGHT 정보 수정 */
	public void updateCycContWeight(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Commodity 정보 수정 */
	public void updateCycContCommodity(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* POD 정보 수정 */
	public void updateCycContPod(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* OutVVD 정보 수정 */
	public void updateCycContOutVVD(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Cyc Datachange 정보 입력 */
	public void insertCycDatachange(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Loading In Change Cross Plan Cancel 기능 */
	public void cllCrossCancelUpdate(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Loading In CLL 상태 Cancel */
	public void cllCrossContainerCancelUpdate(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Loading In Cutoff 발생 - 야드 미확인 상태에서 취소 시*/
	public void cllCrossContCutoffDirectUpdate(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Plan Conform 내역 조회 */
	public ArrayList<CllLoadingCrossCheckDomain> getCycRehdList(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Plan Conform Insert */
	public void insertCycRehandle(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Plan Conform PNC Insert */
	public void insertCycRehandlePNC(CllLoadingCrossCheckDomain domain) throws Exception;

	/* Plan Conform Update */
	public void updateCycRehandle(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Plan Conform Delete */
	public void deleteCycRehandle(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Plan Conform Confirm */
	public void setCllCrossCheckPlanConfirm(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Baplie 화물 정보 조회 */
	public ArrayList<CllLoadingCrossCheckDomain> getBaplieTSContainer(CllLoadingCrossCheckDomain domain) throws Exception;

	/* Baplie 화물 정보 조회 - PNC */
	public ArrayList<CllLoadingCrossCheckDomain> getBaplieTSContainerPNC(CllLoadingCrossCheckDomain domain) throws Exception;

	/* Baplie Next VVD 업데이트 */
	public void updateBaplieNextVVD(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* VSPSHPPLNTS Next VVD 업데이트 */
	public void updateVspNextVVD(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Baplie Next VVD 업데이트 - PNC */
	public void updateBaplieNextVVDPNC(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* VSPSHPPLNTS Next VVD 업데이트 - PNC */
	public void updateVspNextVVDPNC(CllLoadingCrossCheckDomain domain) throws Exception;
	
	/* Empty Block 체크 */
	public String selectEmptyBlockCheck(YardBlockDomain domain) throws Exception;
}
