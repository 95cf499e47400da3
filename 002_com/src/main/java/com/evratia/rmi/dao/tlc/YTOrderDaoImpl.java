/*
 * Reads and changes yard-truck job orders held in the JobOrderList iBATIS namespace through the
 * inherited Spring SqlMapClientTemplate. The map-parameterised methods look up truck orders and
 * move them to arrival or completion, while the domain overloads swap or abort a single order. The
 * list overload of swapYTOrder runs a series of updates inside one template callback.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.YTOrderDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 차량 등록 및 관리 화면을 위한 쿼리를 다루기 위한 Dao Implements Class
 *
 */
public class YTOrderDaoImpl extends SqlMapClientDaoSupport implements YTOrderDao {
	
    /**
     * YT 관련 실적을 가지고 온다.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<YTOrderDomain> getYTOrder(HashMap param) throws DataAccessException {
        // Returns the orders for the truck number in the map, as an empty list when there are
        // none.
        return (ArrayList)getSqlMapClientTemplate().queryForList("JobOrderList.selectListYTOrderByYTNo", param);
    }
	
    /* (non-Javadoc)
     * @see com.evratia.rmi.dao.tlc.YTOrderDao#getYTNoOnArrival(java.util.HashMap)
     */
    @SuppressWarnings("unchecked")
    public ArrayList<String> getYTNoOnArrival(HashMap param) throws DataAccessException {
        return (ArrayList<String>)getSqlMapClientTemplate().queryForList("JobOrderList.selectYtnoOnArrival", param);
    }
	
    
    /**
     * YT 의 Arrival 작업
     */
    public void arriveYTOrder(HashMap param) throws DataAccessException {
        // The update count is discarded, so a truck with no matching order is not reported.
        getSqlMapClientTemplate().update("JobOrderList.updateYTOrderForArrival", param);
    }
    
    
    /**
     * YT 의 Complete 작업
     */
    public void completeYTOrder(HashMap param) throws DataAccessException {
        getSqlMapClientTemplate().update("JobOrderList.updateYTOrderForCompletion", param);
    }
    
    
    /* (non-Javadoc)
     * @see com.evratia.rmi.dao.tlc.YTOrderDao#swapYTOrder(com.evratia.rmi.domain.tlc.YTOrderDomain)
     */
    public void swapYTOrder(YTOrderDomain ytOrderDomain) throws DataAccessException {
        // Single-order swap using the updateYTOrderForSwap statement, separate from the by-array
        // statement used by the list overload.
        getSqlMapClientTemplate().update("JobOrderList.updateYTOrderForSwap", ytOrderDomain);
    }
    
    
    /* (non-Javadoc)
     * @see com.evratia.rmi.dao.tlc.YTOrderDao#abortYTOrder(com.evratia.rmi.domain.tlc.YTOrderDomain)
     */
    public void abortYTOrder(YTOrderDomain ytOrderDomain) throws DataAccessException {
        // Runs an update statement rather than a delete, using the domain's key fields.
        getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForAbort", ytOrderDomain);
    }
    
    
    /**
     * YT Swap
     */
    public void swapYTOrder(final ArrayList<YTOrderDomain> ytOrderDomains) throws DataAccessException {
        // execute hands the callback an SqlMapExecutor for one session, so the startBatch and
        // executeBatch calls operate on that executor.
        getSqlMapClientTemplate().execute(
                new SqlMapClientCallback() {
                    public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
                        // An empty list skips the batch calls entirely, and the method then does
                        // nothing.
                        if (ytOrderDomains.size() > 0) {
                            excutor.startBatch();
                            
                            // Runs one update per order, in list order, using the
                            // updateYTOrderForSwapByArray statement.
                            for (YTOrderDomain order : ytOrderDomains) {
                                getSqlMapClientTemplate().update("JobOrderList.updateYTOrderForSwapByArray", order);
                            }
                            
                            excutor.executeBatch();
                        }
                        // The callback returns null, and the method ignores execute's result.
                        return null;
                    }
                });
        
    }
	
	
}
