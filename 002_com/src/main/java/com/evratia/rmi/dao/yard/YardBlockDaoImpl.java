package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @Class Name : YardBlockDaoImpl.java
 * @Description : YardBlockDaoImpl Dao단 구현
 */
public class YardBlockDaoImpl extends SqlMapClientDaoSupport implements YardBlockDao {


    /**
     * YardBlock 리스트를 가져온다.
     *
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListCdyYardBlock() throws DataAccessException {
        // No parameter object is passed, so the statement is run with null.
        return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListCdyYardBlock", null);
    }

    /**
     * YardMap Grid Refresh 용 리스트를 가져온다.
     *
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListForYardMap() throws DataAccessException {
        return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForYardMap", null);
    }

    /**
     * YardMap Grid Refresh 용 리스트를 가져온다.
     *
     * @param direction String
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListForYardMap(String direction) throws DataAccessException {
        // Calling equals on the constant keeps a null direction from throwing. The match is
        // case-sensitive, so "lr" falls to the default statement.
        if ("LR".equals(direction)) {
            return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForYardMapLR", null);
        } else
            return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForYardMap", null);
    }

    /**
     * Block의 Virtual 정보를 가져온다.
     *
     * @param block String
     * @return String
     * @throws DataAccessException
     */
    public String getVirtualByBlock(String block) throws DataAccessException {
        // The cast needs the statement to yield a String; a block with no row gives null.
        return (String) getSqlMapClientTemplate().queryForObject("YardBlock.selectVirtualByBlock", block);
    }

    /**
     * Block Usage를 가져온다.
     *
     * @param block String
     * @return String
     * @throws DataAccessException
     */
    public String getBlockUsageByBlock(String block) throws DataAccessException {
        // The cast needs the statement to yield a String; a block with no row gives null.
        return (String) getSqlMapClientTemplate().queryForObject("YardBlock.selectBlockUsageByBlock", block);
    }

    /**
     * YardMap Grid Refresh 용 리스트를 가져온다.
     *
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListForYardArea() throws DataAccessException {
        return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForYardArea", null);
    }

    /**
     * YardMap Grid Refresh 용 리스트를 가져온다.
     *
     * @param direction String
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListForYardArea(String direction) throws DataAccessException {
        // Same rule as the yard map: only the exact, case-sensitive "LR" picks the alternate
        // statement, and null falls to the default.
        if ("LR".equals(direction)) {
            return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForYardAreaLR", null);
        } else
            return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForYardArea", null);
    }

    /**
     * YardBlock Info를 가져온다.
     *
     * @param blockCode String
     * @return YardBlockDomain
     * @throws DataAccessException
     */
    public YardBlockDomain getCdyYardBlock(String blockCode) throws DataAccessException {
        // Only the block code is set on the probe, so the lookup cannot depend on any other field.
        YardBlockDomain row = new YardBlockDomain();
        row.setCdyYblkBlock(blockCode);
        return (YardBlockDomain) getSqlMapClientTemplate().queryForObject("YardBlock.selectOneCdyYardBlock", row);
    }

    /**
     * YardBlock Info를 가져온다.
     *
     * @param bnumber int
     * @return YardBlockDomain
     * @throws DataAccessException
     */
    public YardBlockDomain getCdyYardBlockWithBnumber(int bnumber) throws DataAccessException {
        YardBlockDomain row = new YardBlockDomain();
        row.setCdyYblkBnumber(bnumber);
        // Returns null when no block carries this number.
        return (YardBlockDomain) getSqlMapClientTemplate().queryForObject("YardBlock.selectOneCdyYardBlockWithBnumber", row);
    }

    /**
     * YardBlock Info를 입력한다.
     *
     * @param YardBlockDomain YardBlockDomain
     * @return void
     * @throws DataAccessException
     */
    public void insertCdyYardBlock(YardBlockDomain YardBlockDomain) throws DataAccessException {
        getSqlMapClientTemplate().insert("YardBlock.insertCdyYardBlock", YardBlockDomain);
    }

    /**
     * YardBlock Info를 수정한다.
     *
     * @param YardBlockDomain YardBlockDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateCdyYardBlock(YardBlockDomain YardBlockDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("YardBlock.updateCdyYardBlock", YardBlockDomain);
    }

    /**
     * YardBlock Info를 삭제한다.
     *
     * @param YardBlockDomain YardBlockDomain
     * @return void
     * @throws DataAccessException
     */
    public void deleteCdyYardBlock(YardBlockDomain YardBlockDomain) throws DataAccessException {
        getSqlMapClientTemplate().delete("YardBlock.deleteCdyYardBlock", YardBlockDomain);
    }

    /**
     * 전체 YardBlockLane을 가져온다.
     *
     * @return ArrayList
     * @throws DataAccessException
     */

    public ArrayList<String> getListBlockLane() throws DataAccessException {
        // The generic cast is unchecked, so a non-String element fails only where a caller reads
        // it as a String.
        return (ArrayList<String>) getSqlMapClientTemplate().queryForList("YardBlock.selectListBlane", null);
    }

    /**
     * YardLayoutWindow Grid Refresh 용 리스트를 가져온다.
     *
     * @param YardBlockDomain YardBlockDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListForYardMapByFiltername(YardBlockDomain YardBlockDomain) throws DataAccessException {
        return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForYardMapByFiltername", YardBlockDomain);
    }

    /**
     * YardLayoutWindow Grid Refresh 용 리스트를 가져온다.
     *
     * @param YardBlockDomain YardBlockDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListForYardMapByUserid(YardBlockDomain YardBlockDomain) throws DataAccessException {
        return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForYardMapByUserid", YardBlockDomain);
    }

    /**
     * CDY_YARDMAP_LAYOUT Info를 입력한다.
     *
     * @param domain YardBlockDomain
     * @return void
     * @throws DataAccessException
     */
    public void insertCdyYardmapLayout(YardBlockDomain domain) throws DataAccessException {
        // Layout rows are written through YardBlockDomain, not a type of their own; the mapping
        // chooses which fields are stored.
        getSqlMapClientTemplate().insert("YardBlock.insertCdyYardmapLayout", domain);
    }

    /**
     * CDY_YARDMAP_LAYOUT Info를 삭제한다.
     *
     * @param domain YardBlockDomain
     * @return void
     * @throws DataAccessException
     */
    public void deleteCdyYardmapLayout(YardBlockDomain domain) throws DataAccessException {
        // Which layout rows are removed is decided by the mapping from the fields set on the
        // domain.
        getSqlMapClientTemplate().delete("YardBlock.deleteCdyYardmapLayout", domain);
    }


    /**
     * Virtual Block 리스트를 가져온다.
     *
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListForVirtualBlock() throws DataAccessException {
        return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListForVirtualBlock", null);
    }

    /**
     * 할당된 Machine Heap Zone을 조회한다.
     *
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBlockDomain> getListMachineAssignedHeapZone() throws DataAccessException {
        // No parameter object is passed, so the statement is run with null.
        return (ArrayList<YardBlockDomain>) getSqlMapClientTemplate().queryForList("YardBlock.selectListMachineAssignedHeapZone", null);
    }

    /**
     * Machine Heap Zone을 수정한다.
     *
     * @param row YardBlockDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateMachineHeapZone(YardBlockDomain row) throws DataAccessException {
        // The statement id must match the mapping exactly; a mismatch fails only at runtime.
        getSqlMapClientTemplate().update("YardBlock.updateMachineHeapZone", row);
    }

}
