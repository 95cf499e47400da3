package clt.oasis.server.cbf.dao;

import clt.oasis.server.code.model.VslSchedule;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Both queries take a whole vessel schedule as their only parameter.
 */
public interface CbfDao {

    public List getCbfVolumn(VslSchedule vslSchedule) throws DataAccessException;
    
    public List getCbfSpecial(VslSchedule vslSchedule) throws DataAccessException;

}
