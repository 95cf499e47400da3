/*
 * Implements the generation report data access by handing each call to Spring's iBATIS
 * SqlMapClientTemplate. Each call uses a statement id in the GenerationReport namespace and passes
 * the caller's map or domain object as the parameter. The methods keep no state of their own and
 * share only the SqlMapClient held by the support base class, which must be set before any call.
 * Reads return rows as maps or strings, and writes return counts.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.StatisticsDomain;
import com.evratia.domain.report.StatisticsGCDomain;
import com.evratia.domain.report.VsbVoyageDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GenerationRpxDaoImpl extends SqlMapClientDaoSupport implements GenerationRpxDao {

	public List<String> selectStevedorageProductivity(HashMap hm) {
		return getSqlMapClientTemplate().queryForList("GenerationReport.selectStevedorageProductivity",hm);
	}

	/**
	 * The ArrayList cast works only while the template returns an ArrayList; any other List type
	 * throws ClassCastException here.
	 */
	public ArrayList<HashMap> selectStevedorageProductivityGrid(HashMap hm) {
		return (ArrayList)getSqlMapClientTemplate().queryForList("GenerationReport.selectStevedorageProductivityGrid",hm);
	}

	public List<String> selectGantryCraneAll(HashMap hm) {
		return getSqlMapClientTemplate().queryForList("GenerationReport.selectGantryCraneAll",hm);
	}

	public ArrayList<HashMap> selectGantryCraneAllGrid(HashMap hashMap) {
		return (ArrayList)getSqlMapClientTemplate().queryForList("GenerationReport.selectGantryCraneAllGrid",hashMap);
	}

	public ArrayList<HashMap> selectGenerationCheck(HashMap voyagCdd) {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("GenerationReport.selectGenerationCheck",voyagCdd);
	}

	public int deleteStatisticsGC(HashMap hm) {
		return this.getSqlMapClientTemplate().delete("GenerationReport.deleteStatisticsGC", hm);
	}

	public int deleteStatistics(HashMap hm) {
		return this.getSqlMapClientTemplate().delete("GenerationReport.deleteStatistics", hm);
	}

	/**
	 * queryForObject yields the one matching row as a map, or null when the statement finds no
	 * row.
	 */
	public HashMap selectTTLWorkTime(HashMap hm) {
		return (HashMap)this.getSqlMapClientTemplate().queryForObject("GenerationReport.selectTTLWorkTime",hm);
	}

	public HashMap selectShiftTime(HashMap hm) {
		return (HashMap)this.getSqlMapClientTemplate().queryForObject("GenerationReport.selectShiftTime",hm);
	}

	public ArrayList<HashMap> selectDisloadTime(HashMap hm) {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("GenerationReport.selectDisloadTime",hm);
	}

	public ArrayList<HashMap> selectGrossWorkTime(HashMap hm) {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("GenerationReport.selectGrossWorkTime",hm);
	}

	public ArrayList<HashMap> selectNetWorkTime(HashMap hm) {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("GenerationReport.selectNetWorkTime",hm);
	}

	public ArrayList<HashMap> selectTTLVANTEU(HashMap hm) {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("GenerationReport.selectTTLVANTEU",hm);
	}

	/**
	 * Returns 1 when the insert statement gives back no key, and the key itself otherwise: an
	 * Integer 3 returns 3. A key of another type, such as Long, fails the Integer cast.
	 */
	public int insertStatisticsGC(StatisticsGCDomain parameterObject) {
		int result = 0;
		Integer result2 = (Integer)this.getSqlMapClientTemplate().insert("GenerationReport.insertStatisticsGC",parameterObject);
		
		if (result2 == null) {
			result = 1; // insert한건이 영향받은 row 수로 알기 위하여 0 instance null인경우 1로 변경한다.
		} else {
			result = result2;
		}
		return result;
	}

	public int insertStatistics(StatisticsDomain parameterObject) {
		int result = 0;
		Integer result2 = (Integer)this.getSqlMapClientTemplate().insert("GenerationReport.insertStatistics",parameterObject);
		
		if (result2 == null) {
			result = 1; // insert한건이 영향받은 row 수로 알기 위하여 0 instance null인경우 1로 변경한다.
		} else {
			result = result2;
		}
		return result;
	}

	/**
	 * Runs the mapped update statement through delete(), which executes it and returns the
	 * affected row count.
	 */
	public int updateVsbVoyage(VsbVoyageDomain parameterObject) {
		return this.getSqlMapClientTemplate().delete("GenerationReport.updateVsbVoyage",parameterObject);
	}

	/**
	 * Returns the query result cast to String, or null when no row matches.
	 */
	public String existStatistics(HashMap hm) {
		return (String)this.getSqlMapClientTemplate().queryForObject("GenerationReport.existStatistics",hm);
	} 

}
