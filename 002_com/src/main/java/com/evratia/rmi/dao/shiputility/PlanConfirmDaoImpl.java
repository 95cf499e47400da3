/*
 * Reads ETV_BAPLIE and ETV_COLDLT data for stowage plan confirmation and writes the confirmed
 * values back through the ShipUtilityPlanConfirm statements. Reads and the ETV_BAPLIE update each
 * run a single statement with the given DataDomain. updateEtvColdlt applies a whole list inside
 * one template callback, issuing one update per element.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieDomain;
import com.evratia.rmi.domain.shiputility.EtvColdltDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PlanConfirmDaoImpl extends SqlMapClientDaoSupport implements PlanConfirmDao {

    /**
     * Etv Baplie를 조회 한다.
     *
     * @param dataDomain   조회조건
     * @return Etv Baplie
     * @exception DataAccessException
     */
    public EtvBaplieDomain getEtvBaplie(DataDomain dataDomain) throws DataAccessException
    {
        return (EtvBaplieDomain) this.getSqlMapClientTemplate().queryForObject("ShipUtilityPlanConfirm.selectEtvBaplie", dataDomain);
    }

    /**
     * Etv Coldlt List를 조회 한다.
     *
     * @param dataDomain   조회조건
     * @return Etv Coldlt List
     * @exception DataAccessException
     */
    public ArrayList<EtvColdltDomain> getListEtvColdlt(DataDomain dataDomain) throws DataAccessException
    {
        return (ArrayList<EtvColdltDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityPlanConfirm.selectListEtvColdlt", dataDomain);
    }

    /**
     * ETV_BAPLIE Update
     *
     * @param dataDomain   dataDomain
     * @exception DataAccessException
     */
    public void updateEtvBaplie(DataDomain dataDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipUtilityPlanConfirm.updateEtvBaplie",dataDomain);
    }

    /**
     * Stowage Plan Confirm (/INDJ)
     *
     * @param dataList   dataList
     * @exception DataAccessException
     */
    public void updateEtvColdlt(final ArrayList<DataDomain> dataList) throws DataAccessException
    {
        // The whole list goes through one SqlMapClientCallback, with the loop placed between
        // startBatch and executeBatch on its executor; an empty list issues no update.
        this.getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for(DataDomain dataDomain : dataList) {
                    // Binds to the private single-item overload, because the argument is a
                    // DataDomain rather than the list.
                    updateEtvColdlt(dataDomain);
                }

                excutor.executeBatch();

                return null;
            }

        } );
    }

    /**
     * Issues exactly one updateEtvColdlt statement with the element itself as the parameter.
     */
    private void updateEtvColdlt(DataDomain dataDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipUtilityPlanConfirm.updateEtvColdlt",dataDomain);
    }

}
