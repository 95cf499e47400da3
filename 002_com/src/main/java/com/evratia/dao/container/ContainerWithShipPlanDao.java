package com.evratia.dao.container;

import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.MultiDataCorrectionDomainVO;
import com.evratia.rmi.domain.ship.ShipPlanDomain;

import org.springframework.dao.DataAccessException;

/**
 * Cyc_Container 테이블과 Vsp_Ship 테이블 관련 처리를 위한
 * ContainerWithShipPlanDao 인터페이스
 */
public interface ContainerWithShipPlanDao {

    /**
     * 선박 완료시 Vsp_Ship 테이블 Update
     * 
     * @param shipPlanDomain
     * @throws DataAccessException
     */
    public void updateShipPlanForLoadingCompl(ShipPlanDomain shipPlanDomain) throws DataAccessException;

    /**
     * vslcode에 따른 prover 가져오기
     * 
     * @param vslcode
     * @return
     * @throws DataAccessException
     */
    public String getProverOfVessel(String vslcode) throws DataAccessException;

    /**
     * update ship info from data correction
     * 
     * @param shipPlanDomain
     * @param gubun
     * @throws DataAccessException
     */
    public void updateShipFromDataCorrection(ShipPlanDomain shipPlanDomain,
                                             String gubun) throws DataAccessException;

    /**
     * update ship for barge
     * 
     * @param shipPlanDomain
     * @param gubun
     * @throws DataAccessException
     */
    public void updateShipForBarge(ShipPlanDomain shipPlanDomain,
                                   String gubun) throws DataAccessException;

    /**
     * update baplie data correction
     * 
     * @param containerInquiryDomainVO
     * @throws DataAccessException
     */
    public void updateBaplieFromDataCorrection(ContainerInquiryDomainVO containerInquiryDomainVO) throws DataAccessException;
    
    /**
     * Overload for multi-container correction, picked at compile time by the argument's static
     * type; a bare null argument does not compile because both overloads match.
     */
    public void updateBaplieFromDataCorrection(MultiDataCorrectionDomainVO multiContDomain) throws DataAccessException;
}
