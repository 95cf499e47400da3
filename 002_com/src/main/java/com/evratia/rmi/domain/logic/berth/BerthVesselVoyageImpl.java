package com.evratia.rmi.domain.logic.berth;

import com.evratia.rmi.dao.berth.BerthVesselVoyageDao;
import com.evratia.rmi.domain.berth.BerthVoyageDomain;
import com.evratia.rmi.domain.berth.ContainerOperatorDomain;
import com.evratia.rmi.domain.berth.PortOfDischargeDomain;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.berth.VoyageOperatorDomain;
import com.evratia.rmi.domain.berth.VoyagePortDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Service layer for vessel-voyage berth planning. Every method except insertVsbVoyage and
 * deleteVsbVoyage passes its argument to the DAO unchanged and returns the DAO result.
 * DataAccessException is an unchecked Spring exception, so these methods may declare it even
 * though the interface does not.
 */
public class BerthVesselVoyageImpl implements BerthVesselVoyageService {

	/**
	 * This field is set only through the setter. Every method dereferences it, so any call made
	 * before injection throws NullPointerException.
	 */
	private BerthVesselVoyageDao berthVesselVoyageDao;
	
	public void setBerthVesselVoyageDao(BerthVesselVoyageDao berthVesselVoyageDao) {
		this.berthVesselVoyageDao = berthVesselVoyageDao;
	}
	/**
	 * 선석계획의 기준 모선목록을 조회한다
	 */
	public ArrayList getListVesselCodeName() throws DataAccessException {
		return this.berthVesselVoyageDao.getListVesselCodeName();
	}

	/**
	 * 선석계획의 기준 모선의 code를 리스트로 가져온다.
	 */
	public ArrayList getListVesselCode() throws DataAccessException {
		return this.berthVesselVoyageDao.getListVesselCode();
	}

	/**
	 * 기준모선으로부터 모선항차계획에 등록할 모선 항차 목록을 조회한다.
	 */
	public ArrayList getListVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		return this.berthVesselVoyageDao.getListVoyage(voyageDomain);
	}

	/**
	 * 실제 기준모선으로부터 모선항차계획에 등록된 모선 항차 목록을 조회한다.
	 */
	public ArrayList getListActualVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		// This delegates to getListActualVesselVoyage, whose name differs from this method's.
		return this.berthVesselVoyageDao.getListActualVesselVoyage(voyageDomain);
	}

	/**
	 * 모선항차의 컨테이너 운영사를 조회한다.
	 */
	public ArrayList getListContainerOperator(ContainerOperatorDomain containerOperatorDomain) throws DataAccessException {
		return this.berthVesselVoyageDao.getListContainerOperator(containerOperatorDomain);	
	}

	/**
	 * VSB Voyage Operator 모선항차의 하역지항을 목록을 조회한다.
	 */
	public ArrayList getListPortOfDischarge(PortOfDischargeDomain portOfDischargeDomain) throws DataAccessException {
		return this.berthVesselVoyageDao.getListPortOfDischarge(portOfDischargeDomain);
	}

	/**
	 * VSB Voyage Operator 목록을 조회한다.
	 */
	public ArrayList getListVoyageOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException {
		return this.berthVesselVoyageDao.getListVoyageOperator(voyageOperatorDomain);
	}

	/**
	 * VSB Voyage Port 목록을 조회한다.
	 */
	public ArrayList getListVoyagePort(VoyagePortDomain voyagePortDomain) throws DataAccessException {
		return this.berthVesselVoyageDao.getListVoyagePort(voyagePortDomain);
	}

	/**
	 * VSB Voyage Port 목록을 조회한다.
	 */
	public ArrayList getListVoyagePortCode(VoyagePortDomain voyagePortDomain) throws DataAccessException {
		// This calls the same DAO query as getListVoyagePort, so the two methods return the same
		// list for the same input.
		return this.berthVesselVoyageDao.getListVoyagePort(voyagePortDomain);
	}

	/**
	 * VSB Voyage Berthing Information을 조회한다.
	 */
	public VoyageDomain getVoyageBerthingInfo(VoyageDomain voyageDomain) throws DataAccessException {
		return this.berthVesselVoyageDao.getVoyageBerthingInfo(voyageDomain);
	}
	
	/**
	 * VSB Voyage 1건을 조회한다.
	 */
	public VoyageDomain getVsbVoyage(VoyageDomain voyageDomain) {
		return berthVesselVoyageDao.getVsbVoyage(voyageDomain);
	}
	
	/**
	 * VSB Voyage 모선항차 정보를 생성하기 위해 Voyage의 다음 항차 번호를 Setting한다.
	 */	
	public VoyageDomain getNextVoyage(VoyageDomain voyageDomain) {
		return berthVesselVoyageDao.getNextVoyage(voyageDomain);
	}

	/**
	 * VSB Vessel Voyage 삭제시 최종 레코드인지 판단하기 위해 해당 모선년도에 최대 Voyage를 반환한다.
	 */
	public VoyageDomain getDeleteStatus(VoyageDomain voyageDomain) {
		return berthVesselVoyageDao.getDeleteStatus(voyageDomain);
	}
	
	/**
	 * VSB Vessel Voyage를 조회하기 위해 모선년도 중 최대값을 반환한다.
	 */
	public String getMaxYearVoyage(VoyageDomain voyageDomain) {
		return berthVesselVoyageDao.getMaxYearVoyage(voyageDomain);
	}
	
	/**
	 * VSB Vessel Voyage 삭제시 최종레코드인지 판단하기 위해 해당 모선년도에 최대 Voyage를 반환한다.
	 */
	public String getMaxVoyage(VoyageDomain voyageDomain) {
		return berthVesselVoyageDao.getMaxVoyage(voyageDomain);
	}

	/**
	 * 최신 배선 일자를 기준으로 다음 배선 순서를 반환한다.
	 */
	public String getNextMonthSeq(VoyageDomain voyageDomain) {
		return berthVesselVoyageDao.getNextMonthSeq(voyageDomain);
	}

	/**
	 * 입력한 배선 순서가 최신 배선 순서보다 크거나 같다면 조회하지 않고 아니라면 생성 항차 번호부터 꼬리번호까지 배선 정보를 가져온다.
	 */
	public ArrayList getMonthSeqCheck(VoyageDomain voyageDomain) throws DataAccessException {
		return berthVesselVoyageDao.getMonthSeqCheck(voyageDomain);
	}
	
	/**
	 * 현재 등록되어있는 항차 리스트를 가져온다.
	 */
	public ArrayList getMonthSeqList(VoyageDomain voyageDomain) throws DataAccessException {
		return berthVesselVoyageDao.getMonthSeqList(voyageDomain);
	}
	
	/**
	 * 첫항차 생성의 경우 입항시간 계산에 필요한 최대 항차의 출항 시간/입항시간을 반환한다.
	 */
	public VoyageDomain getMaxVoyageDepTime(VoyageDomain voyageDomain) throws DataAccessException {
		return berthVesselVoyageDao.getMaxVoyageDepTime(voyageDomain);	
	}
	
	/**
	 * 첫 항차 생성 여부를 체크 한다 (해당 년도 모선 항차 번호 생성 여부)
	 */
	public String getGenerationCheck(VoyageDomain voyageDomain) {
		return berthVesselVoyageDao.getGenerationCheck(voyageDomain);
	}
	
	/**
	 * 모선항차계획에 등록된 모선항차들의 BerthingSchedule 정보를 조회로 반환한다.
	 */
	public ArrayList getListBerthingSchedule(VoyageDomain voyageDomain) {
		return berthVesselVoyageDao.getListBerthingSchedule(voyageDomain);
	}
	
	/**
	 * 모선항차계획의 선석계획을 조회로 반환한다.
	 */
	public ArrayList getListBerthPlanView(BerthVoyageDomain berthVoyageDomain) {
		return berthVesselVoyageDao.getListBerthPlanView(berthVoyageDomain);
	}
	
	/**
	 * Vertical View의 Berth 목록을 조회한다.
	 */
	public ArrayList getListBerthView() {
		return berthVesselVoyageDao.getListBerthView();
	}
	
	/**
	 * Vertical View의 Berth Bitt 목록을 조회한다.
	 */
	public ArrayList getListBerthBittView() {
		return berthVesselVoyageDao.getListBerthBittView();
	}
	
	/**
	 * Vertical View의 Berth Coverage 목록을 조회한다.
	 */
	public ArrayList getListBerthCoverageView() {
		return berthVesselVoyageDao.getListBerthCoverageView();
	}

	/**
	 * Vertical View의 Berth Length를 조회한다.
	 */
	public String getBerthLength() {
		return berthVesselVoyageDao.getBerthLength();
	}
	
	/**
	 * VoyageVessel 등록을 최상위에서 받아
	 * 모선항차 정보를 생성하기 위해 Voyage를 구한다
	 */
	public void insertVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException {	
		
		// The next voyage number comes straight from the DAO, not from this class's getNextVoyage.
		// A null domain or a null voyage throws NullPointerException before anything is inserted.
		String nextVoyage = this.berthVesselVoyageDao.getNextVoyage(voyageDomain).getVoyage();
		// A fresh domain is built so that only vessel, voyage and year reach the insert. Any other
		// fields set on the caller's domain are ignored, and the caller's object is left
		// unmodified.
		VoyageDomain voyageParameterDomain = new VoyageDomain();

		// 항차 번호를 세 자리로 맞추고 "/년도"를 붙인다
		if (nextVoyage.length() == 1) {
			// One digit gets two leading zeros, so "7" with year Y becomes "007/Y".
			nextVoyage = "00" + nextVoyage + "/" + voyageDomain.getYear();
		} else if(nextVoyage.length() == 2) {
			// Two digits get one leading zero, so "42" becomes "042/Y".
			nextVoyage = "0" + nextVoyage + "/" + voyageDomain.getYear();
		}else {
			// Three or more digits are kept as they are, so "1234" becomes "1234/Y" and is never
			// truncated.
			nextVoyage = nextVoyage + "/" + voyageDomain.getYear();
		}
		voyageParameterDomain.setVessel(voyageDomain.getVessel());
		voyageParameterDomain.setVoyage(nextVoyage);
		voyageParameterDomain.setYear(voyageDomain.getYear());
		
		
		this.berthVesselVoyageDao.insertVsbVoyage(voyageParameterDomain);
	}

	/**
	 * COPY 버튼 클릭
	 * 기존 모선항차의 정보와 연관정보로 새로운 모선항차를 생성한다
	 */
	public void copyVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		berthVesselVoyageDao.copyVsbVoyage(voyageDomain);
	}

	/**
	 * UPDATE 버튼 클릭
	 * 기존 모선항차의 정보를 변경한다
	 */
	public void updateVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		berthVesselVoyageDao.updateVsbVoyage(voyageDomain);
	}
	
	/**
	 * UPDATE 버튼 클릭 : Actual Service Dates 처리
	 * 기존 모선항차의 정보를 변경한다(Arrival, Actual), (Departure, Actual)
	 */
	public void updateActualVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		berthVesselVoyageDao.updateActualVsbVoyage(voyageDomain);
	}
	
	/**
	 * UI에서 모선항차 화면에서 회항처리 -> REAL일 때
	 * outService 항차인경우 실 본선후면 이동이 있어서 outService YN 처리
	 */
	public void updateVsbVoyageOutservice(VoyageDomain voyageDomain) throws DataAccessException {
		berthVesselVoyageDao.updateVsbVoyageOutservice(voyageDomain);
	}
	
	/**
	 * UI에서 Service Dates 가 수정되면 자체항 항차 기본항차(VW_TOMNGATE.VSB_VOYAGE)에 변경정보를 update 시킨다.
	 * outService 화면이 True이거나
	 * IB가 outIBPassFlag가 True면 화면 수정 불가하다.
	 */
	public void updateVsbExternalVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		berthVesselVoyageDao.updateVsbExternalVoyage(voyageDomain);
	}
	
	/**
	 * UI에서 모선항차 업데이트가 수행되면 NIS 기준항차와 변경사항이 있다면 NIS 기본 Default Log에 저장한다.
	 */
	public void updateNisVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		berthVesselVoyageDao.updateNisVoyage(voyageDomain);
	}
	
	/**
	 * VSB Voyage 1건을 삭제한다.
	 */
	public String deleteVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		// The result is a string flag rather than an exception. Callers must test for "1" to know
		// the row was deleted.
		String isSuccess = "0"; //0:실패, 1:성공

		// Deletion is allowed only when the query finds no max voyage for the vessel-year, or when
		// the requested voyage is that max, so voyages can only be removed from the top. The
		// equals check is an exact string match, so the caller's voyage must have the same form
		// the query returns. getMaxVoyage runs twice here.
		if (this.getMaxVoyage(voyageDomain) == null || this.getMaxVoyage(voyageDomain).equals(voyageDomain.getVoyage())) {
			// When the check fails, nothing is deleted and "0" is returned.
			berthVesselVoyageDao.deleteVsbVoyage(voyageDomain);
			isSuccess = "1";
		}
		
		return isSuccess;
	}
	
	/**
	 * This forwards the domain to the DAO's long-term copy unchanged. No extra checks are made
	 * here.
	 */
	public void longtermCopyVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		berthVesselVoyageDao.longtermCopyVsbVoyage(voyageDomain);
	}

	
	/**
	 * INSERT 버튼 클릭
	 * MVMT에 등록된 OPR으로 VSB Voyage Operator에 등록한다.
	 */
	public void insertVoyageOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException {
		berthVesselVoyageDao.insertVoyageOperator(voyageOperatorDomain);
	}

	/**
	 * Lane Operator 등록
	 * @param voyageOperatorDomain
	 * @throws DataAccessException
	 */
	public void insertVoyageLaneOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException {
		berthVesselVoyageDao.insertVoyageLaneOperator(voyageOperatorDomain);
	}

	/**
	 * This is kept separate from insertVoyageLaneOperator and calls the DAO method of the same
	 * name.
	 */
	public void insertVoyageLaneOperator_prover(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException {
		berthVesselVoyageDao.insertVoyageLaneOperator_prover(voyageOperatorDomain);
	}

	
	/**
	 * UPDATE 버튼 클릭
	 * 기존 VSB Voyage의 Operator 정보를 변경한다.
	 */
	public void updateVoyageOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException {
		berthVesselVoyageDao.updateVoyageOperator(voyageOperatorDomain);
	}
	
	
	/**
	 * DELETE 버튼 클릭
	 * 기존 VSB Voyage의 Operator1건을 삭제한다.
	 */
	public void deleteVoyageOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException {
		berthVesselVoyageDao.deleteVoyageOperator(voyageOperatorDomain);
	}
	
	
	/**
	 * INSERT 버튼 클릭
	 * Voyage Info별 Port를 등록한다.
	 */
	public void insertVoyagePort(VoyagePortDomain voyagePortDomain) throws DataAccessException {
		berthVesselVoyageDao.insertVoyagePort(voyagePortDomain);
	}
	
	/**
	 * Lane 코드값으로 등록
	 * @param voyagePortDomain
	 * @throws DataAccessException
	 */
	public void insertVoyageLanePort(VoyagePortDomain voyagePortDomain) throws DataAccessException {
		berthVesselVoyageDao.insertVoyageLanePort(voyagePortDomain);
	}
	
	
	
	/**
	 * UPDATE 버튼 클릭
	 * 기존 VSB Voyage의 Port 정보를 변경한다.
	 */
	public void updateVoyagePort(VoyagePortDomain voyagePortDomain) throws DataAccessException {
		berthVesselVoyageDao.updateVoyagePort(voyagePortDomain);
	}
	
	
	/**
	 * DELETE 버튼 클릭
	 * 기존 VSB Voyage의 Port 1건을 삭제한다.
	 */
	public void deleteVoyagePort(VoyagePortDomain voyagePortDomain) throws DataAccessException {
		berthVesselVoyageDao.deleteVoyagePort(voyagePortDomain);
	}
	
	/**
	 * Nothing is done beyond the DAO call. Any propagation of POSITION or TOT changes described on
	 * the interface must happen inside the DAO.
	 */
	public void updateBerthSchedule(BerthVoyageDomain berthVoyageDomain) throws DataAccessException {
		berthVesselVoyageDao.updateBerthSchedule(berthVoyageDomain);
	}
	
	/**
	 * Execute to make initial NIS sending data for inbound, outbound by vessel and voyage when inserting new mon voyage.
	 */
	public void executeToMakeDefaultNisSendQueues(VoyageDomain voyageDomain) {
		berthVesselVoyageDao.executeToMakeDefaultNisSendQueues(voyageDomain);
	}
}
