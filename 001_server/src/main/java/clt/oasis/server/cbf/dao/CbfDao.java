/*
 * Data-access contract for CBFs (booking forecasts). Two reads are keyed by a VslSchedule. The
 * other reads, counts and writes cover a forecast, its volume rows and its special cargo rows, and
 * take their parameters in a HashMap. Every method may throw Spring's unchecked
 * DataAccessException.
 */
package clt.oasis.server.cbf.dao;

import clt.oasis.server.code.model.VslSchedule;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface CbfDao {

    /**
     * Volume rows of the schedule's CBF. CbfManagerImpl.selectCbfNormalList returns them as its
     * list.
     */
    public List getCbfVolumn(VslSchedule vslSchedule) throws DataAccessException;
    
    public List getCbfSpecial(VslSchedule vslSchedule) throws DataAccessException;

    /*
     * The CBFs (booking forecasts) of a call, their volume and special cargo rows. The maps hold the
     * keys the client's CBF screens send (bkgFcastNo, vslCd, skdVoyNo, skdDirCd, polCd, ...).
     */
    public List selectOpenSchedule(HashMap map) throws DataAccessException;

    /**
     * The next sequence among the call's forecasts. CbfManagerImpl.InsertCbf appends it to the
     * call's codes to form bkgFcastNo, adding a leading zero below 10, so seq 3 ends the number in
     * 03.
     */
    public int nextFcastSeq(HashMap map) throws DataAccessException;

    public int countCbfOfCall(HashMap map) throws DataAccessException;

    public String selectLatestFcastNo(HashMap map) throws DataAccessException;

    public void insertCbf(HashMap map) throws DataAccessException;

    public String selectBkgNm(HashMap map) throws DataAccessException;

    public void updateCbfBaseInfo(HashMap map) throws DataAccessException;

    public void updateCbfRemark(HashMap map) throws DataAccessException;

    public void deleteCbf(HashMap map) throws DataAccessException;

    public void deleteCbfVolume(HashMap map) throws DataAccessException;

    public void insertCbfVolume(HashMap map) throws DataAccessException;

    public List selectCbfVolume(HashMap map) throws DataAccessException;

    /**
     * Unlike the other methods, the caller names the mapped statement to run.
     */
    public List selectCbfSpecial(String statement, HashMap map) throws DataAccessException;

    public void deleteCbfSpecial(HashMap map) throws DataAccessException;

    public void insertCbfSpecial(HashMap map) throws DataAccessException;

    public void copyCbfSpecial(HashMap map) throws DataAccessException;

    public void copyCbfVolume(HashMap map) throws DataAccessException;

    public List selectCbfSchedule(HashMap map) throws DataAccessException;

    public List selectCbfFavorite(HashMap map) throws DataAccessException;

    public List selectModelCbfList(HashMap map) throws DataAccessException;

    public List selectCbfCargoRows(HashMap map) throws DataAccessException;

    public List selectDetailWeightOfCbf(HashMap map) throws DataAccessException;

}
