/*
 * Writes ship plan and BAPLIE corrections by choosing one iBATIS update in the
 * ContainerWithShipPlan namespace per call, through Spring's SqlMapClientTemplate. The two ship
 * correction methods pick their statement from a short mode code and, for the multi modes, from
 * the terminal code on the bean. The two updateBaplieFromDataCorrection overloads are chosen at
 * compile time by the argument's declared type.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.MultiDataCorrectionDomainVO;
import com.evratia.rmi.domain.ship.ShipPlanDomain;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Cyc_Container 테이블과 Vsp_Ship 테이블 관련 처리를
 * 위한 ContainerWithShipPlan namespace 담당하는 클래스
 */
public class ContainerWithShipPlanDaoImpl extends SqlMapClientDaoSupport implements ContainerWithShipPlanDao {

    public void updateShipPlanForLoadingCompl(ShipPlanDomain shipPlanDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("ContainerWithShipPlan.updateShipPlanForLoadingCompl", shipPlanDomain);
    }

    public String getProverOfVessel(String vslcode) throws DataAccessException {
        return (String) getSqlMapClientTemplate().queryForObject("ContainerWithShipPlan.selectProverOfVessel", vslcode);
    }

    public void updateShipFromDataCorrection(ShipPlanDomain shipPlanDomain,
                                             String gubun) throws DataAccessException {

        // Each code is compared as a literal's equals, so a null code matches no branch, and any
        // code other than D, L, W, DM or LM runs no update at all; for example, DM with tmnlInCode
        // PNC runs updateDischargeShipDataMultiPNC, while DM with any other terminal code runs
        // updateDischargeShipDataMulti.
        if ("D".equals(gubun))
            getSqlMapClientTemplate().update("ContainerWithShipPlan.updateDischargeShipData", shipPlanDomain);
        else if ("L".equals(gubun))
            getSqlMapClientTemplate().update("ContainerWithShipPlan.updateLoadShipData", shipPlanDomain);
        else if ("W".equals(gubun))
            getSqlMapClientTemplate().update("ContainerWithShipPlan.updateLoadShipDataWeigth", shipPlanDomain);
        else if ("DM".equals(gubun)){
        	// Only the exact, case-sensitive string PNC selects the PNC statement; the brace-less
        	// LM branch below picks between its two load statements in the same way.
        	if("PNC".equals(shipPlanDomain.getTmnlInCode()))
        		getSqlMapClientTemplate().update("ContainerWithShipPlan.updateDischargeShipDataMultiPNC", shipPlanDomain);
        	else
        		getSqlMapClientTemplate().update("ContainerWithShipPlan.updateDischargeShipDataMulti", shipPlanDomain);
        }else if ("LM".equals(gubun))
        	if("PNC".equals(shipPlanDomain.getTmnlInCode()))
        		getSqlMapClientTemplate().update("ContainerWithShipPlan.updateLoadShipDataMultiPNC", shipPlanDomain);
        	else
        		getSqlMapClientTemplate().update("ContainerWithShipPlan.updateLoadShipDataMulti", shipPlanDomain);
    }

    public void updateShipForBarge(ShipPlanDomain shipPlanDomain,
                                   String gubun) throws DataAccessException {

        // Barge updates handle only D and DM; L, LM, W or any other code runs nothing here.
        if ("D".equals(gubun))
            getSqlMapClientTemplate().update("ContainerWithShipPlan.updateDischargeShipDataForBarge", shipPlanDomain);
        else if ("DM".equals(gubun))
            getSqlMapClientTemplate().update("ContainerWithShipPlan.updateDischargeShipDataForBargeMulti",
                    shipPlanDomain);
    }

    public void updateBaplieFromDataCorrection(ContainerInquiryDomainVO containerInquiryDomainVO) throws DataAccessException {
        getSqlMapClientTemplate().update("ContainerWithShipPlan.updateBaplieFromDataCorrect",
                containerInquiryDomainVO);
    }
    
    /**
     * A caller whose variable is declared as the single-record VO reaches the other overload, so
     * the declared type decides which statement runs.
     */
    public void updateBaplieFromDataCorrection(MultiDataCorrectionDomainVO multiContDomain) throws DataAccessException {
    	getSqlMapClientTemplate().update("ContainerWithShipPlan.updateBaplieFromDataCorrectMulti",
        		multiContDomain);
    }


}
