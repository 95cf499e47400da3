/*
 * Implements HoldSerialRangeDao by sending each call to one mapped statement in the
 * HoldSerialRange namespace through Spring's iBATIS template. List methods take a filter map and
 * return the rows as an untyped ArrayList. Writes take a HoldSerialRangeDomain and discard the
 * affected-row count. The two check methods return the single Integer a query yields. No state is
 * shared beyond the inherited template.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.HoldSerialRangeDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class HoldSerialRangeDaoImpl 
		extends SqlMapClientDaoSupport 
		implements HoldSerialRangeDao  {

	public ArrayList getListHoldSerialRange(HashMap hashMap) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("HoldSerialRange.selectHoldRange", hashMap);
	}

	public Integer chkHoldRange(HoldSerialRangeDomain holdSRDomain) {
		// queryForObject yields null when no row matches and fails if several do, so callers
		// unboxing this Integer must handle null.
		return (Integer) getSqlMapClientTemplate().queryForObject("HoldSerialRange.chkHoldRange",holdSRDomain);		
	}
	
	public void insHoldRange(HoldSerialRangeDomain holdSRDomain) {
		 // Any value the insert produces is dropped, so callers cannot read a generated key from
		 // here.
		 getSqlMapClientTemplate().insert("HoldSerialRange.insHoldRange", holdSRDomain);
	}

	public void upHoldRange(HoldSerialRangeDomain holdSRDomain) {
		 getSqlMapClientTemplate().update("HoldSerialRange.upHoldRange", holdSRDomain);
	}

	public void delHoldRange(HoldSerialRangeDomain holdSRDomain) {
		 getSqlMapClientTemplate().delete("HoldSerialRange.delHoldRange", holdSRDomain);
	}

	public ArrayList getListContSerialRange(HashMap hashMap) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("HoldSerialRange.selectContRange", hashMap);
	}

	public Integer chkContRange(HoldSerialRangeDomain holdSRDomain) {
		// The same null-on-no-row rule as chkHoldRange applies.
		return (Integer) getSqlMapClientTemplate().queryForObject("HoldSerialRange.chkContRange",holdSRDomain);		
	}
	
	public void insContRange(HoldSerialRangeDomain holdSRDomain) {
		 getSqlMapClientTemplate().insert("HoldSerialRange.insContRange", holdSRDomain);
	}
	
	public void upContRange(HoldSerialRangeDomain holdSRDomain) {
		 getSqlMapClientTemplate().update("HoldSerialRange.upContRange", holdSRDomain);
	}

	public void delContRange(HoldSerialRangeDomain holdSRDomain) {
		 getSqlMapClientTemplate().delete("HoldSerialRange.delContRange", holdSRDomain);
	}

	public ArrayList getListPortCode(HashMap hashMap) {
		// Port code listing follows the same filter-map pattern as the two range lists.
		return (ArrayList) getSqlMapClientTemplate().queryForList("HoldSerialRange.selectPortcode", hashMap);
	
	}
	
	public void insertPortData(HoldSerialRangeDomain holdSRDomain) {
		 getSqlMapClientTemplate().insert("HoldSerialRange.insPortcode", holdSRDomain);
	}
	
	public void updatePortData(HoldSerialRangeDomain holdSRDomain) {
		 getSqlMapClientTemplate().update("HoldSerialRange.upPortcode", holdSRDomain);
	}

	public void deletePortData(HoldSerialRangeDomain holdSRDomain) {
		 getSqlMapClientTemplate().delete("HoldSerialRange.delPortcode", holdSRDomain);
	}

	
}
