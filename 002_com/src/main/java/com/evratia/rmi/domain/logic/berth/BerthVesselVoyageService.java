package com.evratia.rmi.domain.logic.berth;

import com.evratia.rmi.domain.berth.BerthVoyageDomain;
import com.evratia.rmi.domain.berth.ContainerOperatorDomain;
import com.evratia.rmi.domain.berth.PortOfDischargeDomain;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.berth.VoyageOperatorDomain;
import com.evratia.rmi.domain.berth.VoyagePortDomain;

import java.util.ArrayList;

/**
 * Contract for the vessel-voyage berth planning service. None of the methods declare checked
 * exceptions; the implementation's DataAccessException is unchecked and still propagates to
 * callers. Most list methods return a raw ArrayList whose element type is fixed by the DAO, not by
 * this interface. insertVsbVoyage builds the voyage number itself from the next number and the
 * year, so a voyage value on the argument is ignored. deleteVsbVoyage returns "1" when it deleted
 * and "0" when it refused.
 */
public interface BerthVesselVoyageService {
	/**
	 * 선석계획의 기준 모선목록을 조회한다
	 * @return ArrayList
	 */
	ArrayList getListVesselCodeName();
	

	/**
	 * 선석계획의 기준 모선의 code를 리스트로 가져온다.
	 * @return ArrayList
	 */
	ArrayList getListVesselCode();
	

	/**
	 * 기준모선으로부터 모선항차계획에 등록할 모선 항차 목록을 조회한다.
	 * @param voyageDomain
	 * @return ArrayList
	 */
	ArrayList getListVoyage(VoyageDomain voyageDomain);
	
	/**
	 * 실제 기준모선으로부터 모선항차계획에 등록된 모선 항차 목록을 조회한다.
	 * @param voyageDomain
	 * @return ArrayList
	 */
	ArrayList getListActualVoyage(VoyageDomain voyageDomain);
	
	/**
	 * 모선항차의 컨테이너 운영사를 조회한다.
	 * @return ArrayList
	 */
	ArrayList getListContainerOperator(ContainerOperatorDomain containerOperatorDomain);
	

	/**
	 * VSB Voyage Operator 모선항차의 하역지항을 목록을 조회한다.
	 * @param portOfDischargeDomain
	 * @return ArrayList
	 */
	ArrayList getListPortOfDischarge(PortOfDischargeDomain portOfDischargeDomain);
	
	/**
	 * VSB Voyage Operator 목록을 조회한다.
	 * @param voyageOperatorDomain
	 * @return ArrayList
	 */
	ArrayList getListVoyageOperator(VoyageOperatorDomain voyageOperatorDomain);
	
	/**
	 * VSB Voyage Port 목록을 조회한다.
	 * @param voyagePortDomain
	 * @return ArrayList
	 */
	ArrayList getListVoyagePort(VoyagePortDomain voyagePortDomain);
	
	/**
	 * VSB Voyage Port 목록을 조회한다.
	 * @param voyagePortDomain
	 * @return ArrayList
	 */
	ArrayList getListVoyagePortCode(VoyagePortDomain voyagePortDomain);
	
	/**
	 * VSB Voyage Berthing Information을 조회한다.
	 * @param voyageDomain
	 * @return VoyageDomain
	 */
	VoyageDomain getVoyageBerthingInfo(VoyageDomain voyageDomain);
	
	/**
	 * VSB Voyage 1건을 조회한다.
	 * @param voyageDomain
	 * @return VoyageDomain
	 */
	VoyageDomain getVsbVoyage(VoyageDomain voyageDomain);
	
	/**
	 * VSB Voyage 모선항차 정보를 생성하기 위해 Voyage의 다음 항차 번호를 Setting한다.
	 * @param voyageDomain
	 * @return VoyageDomain
	 */
	VoyageDomain getNextVoyage(VoyageDomain voyageDomain);
	
	/**
	 * VSB Vessel Voyage 삭제시 최종 레코드인지 판단하기 위해 해당 모선년도에 최대 Voyage를 반환한다.
	 * @param voyageDomain
	 * @return VoyageDomain
	 */
	VoyageDomain getDeleteStatus(VoyageDomain voyageDomain);
	
	/**
	 * VSB Vessel Voyage를 조회하기 위해 모선년도 중 최대값을 반환한다.
	 * @param voyageDomain
	 * @return String
	 */
	String getMaxYearVoyage(VoyageDomain voyageDomain);
	
	/**
	 * VSB Vessel Voyage 삭제시 최종레코드인지 판단하기 위해 해당 모선년도에 최대 Voyage를 반환한다.
	 * @param voyageDomain
	 * @return String
	 */
	String getMaxVoyage(VoyageDomain voyageDomain);
	
	/**
	 * 최신 배선 일자를 기준으로 다음 배선 순서를 반환한다.
	 * @param voyageDomain
	 * @return String
	 */
	String getNextMonthSeq(VoyageDomain voyageDomain);
	
	/**
	 * 입력한 배선 순서가 최신 배선 순서보다 크거나 같다면 조회하지 않고 아니라면 생성 항차 번호부터 꼬리번호까지 배선 정보를 가져온다.
	 * @param voyageDomain
	 * @return ArrayList
	 */
	ArrayList getMonthSeqCheck(VoyageDomain voyageDomain);
	
	/**
	 * 현재 등록되어있는 항차 리스트를 가져온다.
	 * @param voyageDomain
	 * @return ArrayList
	 */
	ArrayList getMonthSeqList(VoyageDomain voyageDomain);
	
	/**
	 * 첫항차 생성의 경우 입항시간 계산에 필요한 최대 항차의 출항 시간/입항시간을 반환한다.
	 * @param voyageDomain
	 * @return VoyageDomain
	 */
	VoyageDomain getMaxVoyageDepTime(VoyageDomain voyageDomain);
	
	/**
	 * 첫 항차 생성 여부를 체크 한다 (해당 년도 모선 항차 번호 생성 여부)
	 * @param voyageDomain
	 * @return String
	 */
	String getGenerationCheck(VoyageDomain voyageDomain);
	
	/**
	 * VoyageVessel 등록을 최상위에서 받아
	 * 모선항차 정보를 생성하기 위해 Voyage를 구한다
	 * @param voyageDomain
	 */
	void insertVsbVoyage(VoyageDomain voyageDomain);
	
	/**
	 * COPY 버튼 클릭
	 * 기존 모선항차의 정보와 연관정보로 새로운 모선항차를 생성한다
	 * @param voyageDomain
	 */
	void copyVsbVoyage(VoyageDomain voyageDomain);
	
	/**
	 * UPDATE 버튼 클릭 - 기준항차 변경 external voyage (VW_TOMNGATE VSB_VOYAGE Table)
	 * 기존 모선항차의 정보를 변경한다
	 * @param voyageDomain
	 */
	void updateVsbVoyage(VoyageDomain voyageDomain);
	
	/**
	 * UPDATE 버튼 클릭 : Actual Service Dates 처리
	 * 기존 모선항차의 정보를 변경한다(Arrival, Actual), (Departure, Actual)
	 * @param voyageDomain
	 */
	void updateActualVsbVoyage(VoyageDomain voyageDomain);
	
	/**
	 * UI에서 모선항차 화면에서 회항처리 -> REAL일 때
	 * outService 항차인경우 실 본선후면 이동이 있어서 outService YN 처리
	 * @param voyageDomain
	 */
	void updateVsbVoyageOutservice(VoyageDomain voyageDomain);
	
	/**
	 * UI에서 Service Dates 가 수정되면 자체항 항차 기본항차(VW_TOMNGATE.VSB_VOYAGE)에 변경정보를 update 시킨다.
	 * outService 화면이 True이거나 IB가 outIBPassFlag가 True면 화면 수정 불가하다.
	 * @param voyageDomain
	 */
	void updateVsbExternalVoyage(VoyageDomain voyageDomain);
	
	/**
	 * UI에서 모선항차 업데이트가 수행되면 NIS 기준항차와 변경사항이 있다면 NIS 기본 Default Log에 저장한다.
	 * @param voyageDomain
	 */
	void updateNisVoyage(VoyageDomain voyageDomain);
	
	/**
	 * VSB Voyage 1건을 삭제한다.
	 * @param voyageDomain
	 * @return String
	 */
	String deleteVsbVoyage(VoyageDomain voyageDomain);
	
	/**
	 * This has no description. The implementation passes the domain to the DAO's long-term copy
	 * without validation or any change to the voyage number, unlike insertVsbVoyage.
	 */
	void longtermCopyVsbVoyage(VoyageDomain voyageDomain);
	
	/**
	 * INSERT 버튼 클릭
	 * MVMT에 등록된 OPR으로 VSB Voyage Operator에 등록한다.
	 * @param voyageOperatorDomain
	 */
	void insertVoyageOperator(VoyageOperatorDomain voyageOperatorDomain);


	/**
	 * Lane Operator 등록
	 * @param voyageOperatorDomain
	 */
	void insertVoyageLaneOperator(VoyageOperatorDomain voyageOperatorDomain);


	/**
	 * This is a separate entry point from insertVoyageLaneOperator with the same parameter type.
	 * The implementation forwards it to the DAO method of the same name, so the two are not
	 * interchangeable.
	 */
	void insertVoyageLaneOperator_prover(VoyageOperatorDomain voyageOperatorDomain);


	/**
	 * UPDATE 버튼 클릭
	 * 기존 VSB Voyage의 Operator 정보를 변경한다.
	 * @param voyageOperatorDomain
	 */
	void updateVoyageOperator(VoyageOperatorDomain voyageOperatorDomain);
	
	
	/**
	 * DELETE 버튼 클릭
	 * 기존 VSB Voyage의 Operator1건을 삭제한다.
	 * @param voyageOperatorDomain
	 */
	void deleteVoyageOperator(VoyageOperatorDomain voyageOperatorDomain);
	
	
	/**
	 * INSERT 버튼 클릭
	 * Voyage Info별 Port를 등록한다.
	 * @param voyagePortDomain
	 */
	void insertVoyagePort(VoyagePortDomain voyagePortDomain);
	
	/**
	 * Lane 코드값으로 등록
	 * @param voyagePortDomain
	 */
	void insertVoyageLanePort(VoyagePortDomain voyagePortDomain);
	
	
	
	/**
	 * UPDATE 버튼 클릭
	 * 기존 VSB Voyage의 Port 정보를 변경한다.
	 * @param voyagePortDomain
	 */
	void updateVoyagePort(VoyagePortDomain voyagePortDomain);
	
	
	/**
	 * DELETE 버튼 클릭
	 * 기존 VSB Voyage의 Port 1건을 삭제한다.
	 * @param voyagePortDomain
	 */
	void deleteVoyagePort(VoyagePortDomain voyagePortDomain);
	
	/**
	 * 모선항차계획에 등록된 모선항차들의 BerthingSchedule 정보를 조회로 반환한다.
	 * @param voyageDomain
	 * @return ArrayList<VoyageDomain>
	 */	
	ArrayList<VoyageDomain> getListBerthingSchedule(VoyageDomain voyageDomain);
	
	/**
	 * 모선항차계획의 선석계획을 조회로 반환한다.
	 * @param berthVoyageDomain
	 * @return ArrayList<BerthVoyageDomain>
	 */
	ArrayList<BerthVoyageDomain> getListBerthPlanView(BerthVoyageDomain berthVoyageDomain);
	
	/**
	 * Vertical View의 Berth 목록을 조회한다.
	 * @return ArrayList<BerthVoyageDomain>
	 */
	ArrayList<BerthVoyageDomain> getListBerthView();
	
	/**
	 * Vertical View의 Berth Bitt 목록을 조회한다.
	 * @return ArrayList<BerthVoyageDomain>
	 */
	ArrayList<BerthVoyageDomain> getListBerthBittView();
	
	/**
	 * Vertical View의 Berth Coverage 목록을 조회한다.
	 * @return ArrayList<BerthVoyageDomain>
	 */
	ArrayList<BerthVoyageDomain> getListBerthCoverageView();
	
	/**
	 * Vertical View의 Berth Length를 조회한다.
	 * @return String
	 */
	String getBerthLength();
	
	/**
	 * 선석계획 갱신한다. POSITION,TOT의 갱신이 있을경우 모베 모선항차계획에도 동시에 적용한다.
	 * @param berthVoyageDomain
	 */
	void updateBerthSchedule(BerthVoyageDomain berthVoyageDomain);
	
	/**
	 * Execute to make initial NIS sending data for inbound, outbound by vessel and voyage when inserting new mon voyage.
	 * @param voyageDomain
	 */
	void executeToMakeDefaultNisSendQueues(VoyageDomain voyageDomain);
}
