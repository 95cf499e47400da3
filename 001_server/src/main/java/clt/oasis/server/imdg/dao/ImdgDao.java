/*
 * Declares data access for IMDG dangerous-goods rules. It covers reading a vessel's restrictions;
 * adding, updating and deleting restriction items; copying one vessel's restrictions to other
 * vessels; and reading and changing company-level policy items. Every method declares Spring's
 * unchecked DataAccessException, so callers are not forced to catch database failures.
 */
package clt.oasis.server.imdg.dao;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.imdg.model.ImdgCompany;
import clt.oasis.server.imdg.model.ImdgRestrict;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * <p>
 * Title: ImdgDao
 * </p>
 *
 * <p>
 * Description: IMDG DAO interface
 * </p>
 *
 *
 */
public interface ImdgDao {
    public List getDGRestriction( String vessel ) throws DataAccessException;

    public void insertDGRestrictItem( ImdgRestrict item )
            throws DataAccessException;

    /**
     * In SqlMapImdgDao, each target vessel in turn gets a delete and then an insert tied to
     * masterVsl, with user passed along.
     */
    public void insertDGRestrictVessel( String masterVsl, List targetVsls, String user )
    throws DataAccessException;

    public void setDGRestrictItem( ImdgRestrict item )
            throws DataAccessException;

    public void deleteDGRestrictItem( ImdgRestrict item )
            throws DataAccessException;

    public void deleteDGCompanyItem( ImdgCompany imdgCompany )
            throws DataAccessException;

    public void insertDGCompanyItem( ImdgCompany imdgCompany )
            throws DataAccessException;

    public List getDGCompanyPolicy() throws DataAccessException;

    /**
     * With a schedule, SqlMapImdgDao picks a vessel-level or a schedule-level query, depending on
     * whether the voyage number is empty.
     */
    public List getDGCompanyPolicy( VslSchedule sked ) throws DataAccessException;

    /**
     * A vessel's restrictions as its ship's certificate (VesselShipCertDomain), with who changed
     * them when.
     */
    public List getVesselShipCert( String vessel ) throws DataAccessException;

}
