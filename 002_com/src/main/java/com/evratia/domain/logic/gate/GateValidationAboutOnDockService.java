/*
 * Declares the on-dock gate validation calls; the hold checks name DataAccessException, an
 * unchecked Spring exception, while the empty-return and booking calls declare none, though being
 * unchecked it may come from any of them.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.GateValidationDomain;

import org.springframework.dao.DataAccessException;


public interface GateValidationAboutOnDockService {
    public abstract GateValidationDomain validateEmptyReturn(GateValidationDomain validDomain);
    
    public abstract void updateBookingQty(GateValidationDomain validDomain);

    public abstract GateValidationDomain checkGateOutHold(GateValidationDomain validDomain) throws DataAccessException;

    public abstract GateValidationDomain checkGateInHold(GateValidationDomain validDomain) throws DataAccessException;
}
