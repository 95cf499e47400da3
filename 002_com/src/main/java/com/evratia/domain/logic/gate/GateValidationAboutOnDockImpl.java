/*
 * Decides whether a container may pass the gate using on-dock data: an empty-return check built
 * from the container's cycle record, the operator's out-check setting, the latest gate inspection
 * and lift on/off charges, plus hold checks for gate-in and gate-out. Each check writes its
 * verdict into the GateValidationDomain passed in and returns that same object. updateBookingQty
 * acts only on the permit and empty-return flags, such as those validateEmptyReturn sets. The DAOs
 * are injected through setters before use.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.AutomaticGateDaoImpl;
import com.evratia.dao.gate.EmptyContOutLocDao;
import com.evratia.dao.ondock.BookingAssignmentDao;
import com.evratia.dao.ondock.LiftOnOffDao;
import com.evratia.domain.code.OperatorOutCheckDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateValidationDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.ondock.LiftOnOffDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.springframework.dao.DataAccessException;


public class GateValidationAboutOnDockImpl implements GateValidationAboutOnDockService {

    private ContainerMasterDao containerMasterDao;
    private EmptyContOutLocDao emptyContOutLocDao;
    private AutomaticGateDao automaticGateDao;
    private LiftOnOffDao liftOnOffDao;
    private BookingAssignmentDao bookingAssignmentDao;

    public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
        this.containerMasterDao = containerMasterDao;
    }

    public void setEmptyContOutLocDao(EmptyContOutLocDao emptyContOutLocDao) {
        this.emptyContOutLocDao = emptyContOutLocDao;
    }

    public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
        this.automaticGateDao = automaticGateDao;
    }
    public void setLiftOnOffDao(LiftOnOffDao liftOnOffDao) {
		this.liftOnOffDao = liftOnOffDao;
	}

    public void setBookingAssignmentDao(BookingAssignmentDao bookingAssignmentDao) {
        this.bookingAssignmentDao = bookingAssignmentDao;
    }
    public GateValidationDomain validateEmptyReturn(GateValidationDomain validDomain) throws DataAccessException {
        OperatorOutCheckDomain operOutChkDomain = new OperatorOutCheckDomain();
        // When no record is returned, the container is let through but not treated as an empty
        // return.
        ContainerMasterDomain contMasterDomain = containerMasterDao.getCycContainerMaxPoint(validDomain.getContno());
        if (contMasterDomain != null) {
            // From here on, only the lift-charge check can clear permit; emptyReturn stays true on
            // every path.
            validDomain.setPermit(true);
            validDomain.setEmptyReturn(true);
            validDomain.setBookingno(contMasterDomain.getCycContBookingno());
            validDomain.setBookingseq(contMasterDomain.getCycContInvoice());
            operOutChkDomain.setCode(validDomain.getOperator());
            operOutChkDomain = this.emptyContOutLocDao.getOperOutCheckByEmptyOut(operOutChkDomain);
            // With no out-check row for the operator, a default with mtyreturn Y is used, so a
            // missing row behaves like Y and the later checks still run.
            if (operOutChkDomain == null) {
                operOutChkDomain = new OperatorOutCheckDomain();
                operOutChkDomain.setCode(validDomain.getOperator());
                operOutChkDomain.setMtyreturn("Y");
            }
            // Any value other than Y returns early with permit and emptyReturn still true,
            // skipping the inspection and lift checks.
            if (!"Y".equals(operOutChkDomain.getMtyreturn())) {
                return validDomain;
            }
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("contNo", validDomain.getContno());
            // The indate key is filled from the cycle's out date.
            hm.put("indate", contMasterDomain.getCycContOutdate());
            ArrayList<GateInspectionDomain> aryGateInspect = this.automaticGateDao.getGateInspection(validDomain.getContno());
            if (aryGateInspect != null && aryGateInspect.size() > 0) {
                GateInspectionDomain gateInspect = aryGateInspect.get(0);
                // Only the first inspection row is read; a damage value that is not the empty
                // string, including null, permits the return without the lift-charge check.
                if (!"".equals(gateInspect.getDamage())) {
                    validDomain.setPermit(true);
                    validDomain.setEmptyReturn(true);
                } else {
                    GateValidationDomain liftValidDomain = checkLiftOnOffCharge(hm);
                    validDomain.setPermit(liftValidDomain.isPermit());
                    validDomain.setEmptyReturn(liftValidDomain.isEmptyReturn());
                }
            } else {
                // With no inspection row, the lift-charge verdict decides, as in the undamaged
                // case.
                GateValidationDomain liftValidDomain = checkLiftOnOffCharge(hm);
                validDomain.setPermit(liftValidDomain.isPermit());
                validDomain.setEmptyReturn(liftValidDomain.isEmptyReturn());
            }
        } else {
            validDomain.setPermit(true);
            validDomain.setEmptyReturn(false);
        }
        return validDomain;
    }

    public GateValidationDomain checkGateOutHold(GateValidationDomain validDomain) throws DataAccessException {
        validDomain.setPermit(true);
        ConfigurationFileImpl config = ConfigurationFileImpl.getInstance();
        String contNo = validDomain.getContno();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("holds", "%GO%");
        params.put("contNo", contNo);
        // The cast requires the injected AutomaticGateDao to be an AutomaticGateDaoImpl, else
        // ClassCastException; the query runs with contNo and the holds pattern %GO%.
        List contList = ((AutomaticGateDaoImpl) this.automaticGateDao).getSqlMapClientTemplate().queryForList("EmptyContOutLoc.checkOndockHold", params);
        if (contList.size() > 0) {
            String holds = "";
            Iterator iterator = contList.iterator();
            while (iterator.hasNext()) {
                HashMap temp = (HashMap) iterator.next();
                holds += (String) temp.get("cycHoldCode") + ",";
            }
            // Each code is followed by a comma, so cutting at the last comma drops the trailing
            // one: codes A and B build "A,B," which becomes "A,B".
            holds = holds.substring(0,holds.lastIndexOf(","));

            validDomain.setPermit(false);
            validDomain.setErrCode("CO016");
            // The joined codes are passed for the #val# token of message CO016.
            validDomain.setErrMsg(config.getMessageDomain("CO016", "#val#", holds).getMsgContent());
            return validDomain;
        }
        return validDomain;
    }

    public GateValidationDomain checkGateInHold(GateValidationDomain validDomain) throws DataAccessException {
        // Permit is reset to true first, so a false left by an earlier check is overwritten when
        // no gate-in hold is found.
        validDomain.setPermit(true);
        ConfigurationFileImpl config = ConfigurationFileImpl.getInstance();
        String contNo = validDomain.getContno();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("holds", "%GI%");
        params.put("contNo", contNo);
        List contList = ((AutomaticGateDaoImpl) this.automaticGateDao).getSqlMapClientTemplate().queryForList("EmptyContOutLoc.checkOndockHold", params);
        if (contList.size() > 0) {
            String holds = "";
            Iterator iterator = contList.iterator();
            while (iterator.hasNext()) {
                HashMap temp = (HashMap) iterator.next();
                holds += (String) temp.get("cycHoldCode") + ",";
            }
            holds = holds.substring(0,holds.lastIndexOf(","));

            validDomain.setPermit(false);
            validDomain.setErrCode("CO016");
            validDomain.setErrMsg(config.getMessageDomain("CO016", "#val#", holds).getMsgContent());
            return validDomain;
        }
        return validDomain;
    }
    /**
     * Builds a fresh verdict in which emptyReturn is always true and only permit varies with the
     * first lift record for the container and date.
     */
    private GateValidationDomain checkLiftOnOffCharge(HashMap hm) {
    	GateValidationDomain validDomain = new GateValidationDomain();
    	validDomain.setPermit(true);
    	validDomain.setEmptyReturn(true);
        ArrayList<LiftOnOffDomain> aryLiftOnOff = liftOnOffDao.getLiftOnOffListByInDate(hm);
        if (aryLiftOnOff != null && aryLiftOnOff.size() != 0) {
            LiftOnOffDomain liftDomain = aryLiftOnOff.get(0);
            	// SetCheck Y on the first record refuses with EG012; any other value permits.
            	if ("Y".equals(liftDomain.getSetCheck())) {
            		validDomain.setPermit(false);
            		validDomain.setErrCode("EG012");
            	} else {
            		validDomain.setPermit(true);
            	}
        } else {
        	// No lift record at all refuses with EG062.
        	validDomain.setPermit(false);
        	validDomain.setErrCode("EG062");
        }
        return validDomain;
    }
    
    public void updateBookingQty(GateValidationDomain validDomain) throws DataAccessException {
        // Both flags must be true: for a container with no cycle record, emptyReturn is false and
        // no update is made.
        if (validDomain.isEmptyReturn() && validDomain.isPermit()) {
            this.bookingAssignmentDao.updateBookingQtyByEmptyReturn(validDomain);
        }
    }

}
