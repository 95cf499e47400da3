package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardRowMappingDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @Class Name : YardBayDaoImpl.java
 * @Description : YardBayDaoImpl Dao단 구현
 */
public class YardBayDaoImpl extends SqlMapClientDaoSupport implements YardBayDao {

    /**
     * 전체 YardBay Info을 가져온다.
     *
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBayDomain> getListCdyYardBay() throws DataAccessException {
        // All four overloads feed one statement with the same four keys, and unused keys are set
        // to "" rather than left out, so the mapping always finds every key.
        HashMap valueMap = new HashMap();
        valueMap.put("cdyYbayBlock", "");
        valueMap.put("fromBayNo", "");
        valueMap.put("toBayNo", "");
        valueMap.put("selectionBayNo", "");
        return (ArrayList<YardBayDomain>) getSqlMapClientTemplate().queryForList("YardBay.selectListCdyYardBay", valueMap);
    }

    /**
     * 전체 YardBay Info을 가져온다.
     *
     * @param blockCode String
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBayDomain> getListCdyYardBay(String blockCode) throws DataAccessException {
        HashMap valueMap = new HashMap();
        // A null blockCode goes through as null, which differs from the "" sent by the no-argument
        // form.
        valueMap.put("cdyYbayBlock", blockCode);
        valueMap.put("fromBayNo", "");
        valueMap.put("toBayNo", "");
        valueMap.put("selectionBayNo", "");
        return (ArrayList<YardBayDomain>) getSqlMapClientTemplate().queryForList("YardBay.selectListCdyYardBay", valueMap);
    }

    /**
     * 전체 YardBay Info을 가져온다.
     *
     * @param blockCode String
     * @param fromBayNo int
     * @param toBayNo   int
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBayDomain> getListCdyYardBay(String blockCode, int fromBayNo, int toBayNo) throws DataAccessException {
        // Example: ("A1", 3, 7) sends cdyYbayBlock "A1", fromBayNo 3, toBayNo 7 and selectionBayNo
        // "". The bounds arrive as Integer here but as String "" from the other overloads.
        HashMap valueMap = new HashMap();
        valueMap.put("cdyYbayBlock", blockCode);
        valueMap.put("fromBayNo", fromBayNo);
        valueMap.put("toBayNo", toBayNo);
        valueMap.put("selectionBayNo", "");
        return (ArrayList<YardBayDomain>) getSqlMapClientTemplate().queryForList("YardBay.selectListCdyYardBay", valueMap);
    }

    /**
     * 전체 YardBay Info을 가져온다.
     *
     * @param selectionBlockBays String[]
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBayDomain> getListCdyYardBay(String[] selectionBlockBays) throws DataAccessException {
        // Block and range keys are set to "", and the array goes in whole under selectionBayNo.
        HashMap valueMap = new HashMap();
        valueMap.put("cdyYbayBlock", "");
        valueMap.put("fromBayNo", "");
        valueMap.put("toBayNo", "");
        valueMap.put("selectionBayNo", selectionBlockBays);
        return (ArrayList<YardBayDomain>) getSqlMapClientTemplate().queryForList("YardBay.selectListCdyYardBay", valueMap);
    }

    /**
     * YardBay Info를 가져온다.
     *
     * @param blockCode String
     * @param bayNo     int
     * @return YardBayDomain
     * @throws DataAccessException
     */
    public YardBayDomain getCdyYardBay(String blockCode, int bayNo) throws DataAccessException {
        // Only block and bay are set on the probe; every other field keeps the value the
        // constructor gives it.
        YardBayDomain row = new YardBayDomain();
        row.setCdyYbayBlock(blockCode);
        row.setCdyYbayBay(bayNo);
        // Returns null when no row matches the block and bay.
        return (YardBayDomain) getSqlMapClientTemplate().queryForObject("YardBay.selectOneCdyYardBay", row);
    }

    /**
     * YardBay 리스트를 가져온다.
     *
     * @param YardBayDomain YardBayDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBayDomain> getListBayListByLaneCode(YardBayDomain YardBayDomain) throws DataAccessException {
        return (ArrayList<YardBayDomain>) getSqlMapClientTemplate().queryForList("YardBay.selectBayListByLaneCode", YardBayDomain);
    }

    /**
     * YardBayRL 리스트를 가져온다.
     *
     * @param YardBayDomain YardBayDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBayDomain> getListBayListByLaneCodeRL(YardBayDomain YardBayDomain) throws DataAccessException {
        return (ArrayList<YardBayDomain>) getSqlMapClientTemplate().queryForList("YardBay.selectBayListByLaneCodeRL", YardBayDomain);
    }

    /**
     * YardBay Info를 입력한다.
     *
     * @param YardBayDomain YardBayDomain
     * @return void
     * @throws DataAccessException
     */
    public void insertCdyYardBay(YardBayDomain YardBayDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("YardBay.insertCdyYardBay", YardBayDomain);
    }

    /**
     * YardBay Info를 수정한다.
     *
     * @param YardBayDomain YardBayDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateCdyYardBay(YardBayDomain YardBayDomain) throws DataAccessException {
        // A null or empty bay name routes to the block-level statement. A name of only spaces
        // still counts as present and takes the bay-level path.
        if (YardBayDomain.getCdyYbayBayname() != null && !"".equals(YardBayDomain.getCdyYbayBayname()))
            getSqlMapClientTemplate().update("YardBay.updateCdyYardBay", YardBayDomain);
        else
            getSqlMapClientTemplate().update("YardBay.updateCdyYardBayByBlock", YardBayDomain);
    }

    /**
     * YardBay Tier 개수를 Default Layout으로 수정한다.
     *
     * @param paramDomain YardBayDomain
     * @return void
     */
    public void updateCdyYardBayTierDefault(YardBayDomain paramDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("YardBay.updateCdyYardBayTierDefault", paramDomain);
    }

    /**
     * YardBay Row, Tier 개수를 수정한다.
     *
     * @param paramDomain YardBayDomain
     * @return void
     */
    public void updateCdyYardBayRowTier(YardBayDomain paramDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("YardBay.updateCdyYardBayRowTier", paramDomain);
    }

    /**
     * YardBay 전체 항목을 수정한다.
     *
     * @param paramDomain YardBayDomain
     * @return void
     */
    public void updateCdyYardBayAll(YardBayDomain paramDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("YardBay.updateCdyYardBayAll", paramDomain);
    }

    /**
     * YardBay Info를 삭제한다.
     *
     * @param YardBayDomain YardBayDomain
     * @return void
     * @throws DataAccessException
     */
    public void deleteCdyYardBay(YardBayDomain YardBayDomain) throws DataAccessException {
        getSqlMapClientTemplate().delete("YardBay.deleteCdyYardBay", YardBayDomain);
    }

    /**
     * Row Mapping 정보를 조회하여 반환한다.
     *
     * @return ArrayList<YardRowMappingDomain>
     */
    public ArrayList<YardRowMappingDomain> getRowMappingInfo() throws DataAccessException {
        // No parameter object is passed, so the statement is run with null.
        return (ArrayList<YardRowMappingDomain>) getSqlMapClientTemplate().queryForList("YardBay.rowMapSelect", null);
    }

}
