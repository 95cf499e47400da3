package com.evratia.dao.ondock;

import com.evratia.domain.ondock.EtcStatusDomain;

import java.util.ArrayList;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Each call passes a domain object that the statement fills in place. The result is read back from
 * that object afterwards.
 */
public class EDIFileStatusDaoImpl extends SqlMapClientDaoSupport implements EDIFileStatusDao {

	@Override
	public ArrayList<EtcStatusDomain> getListEdiFileStatus(
			EtcStatusDomain etcStatusDomain) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("EDIFileStatus.selectEdiFileStatus", etcStatusDomain);
	}
	
	/**
     * BAPLIE outbound; the statement writes its result back into the domain.
     * @param etcStatusDomain
     * @return the result stored in the domain
     */
  public String getBaplieOutbound(EtcStatusDomain etcStatusDomain) {
	  // The returned row is ignored. Only the result the statement sets on the caller's domain is
	  // used.
	  getSqlMapClientTemplate().queryForObject("EDIFileStatus.getBaplieOutbound", etcStatusDomain);
	return etcStatusDomain.getResult();
  }

	@Override
	public String getBaplieOutboundPnc(EtcStatusDomain etcStatusDomain) {
		// Follows the same write-back pattern as getBaplieOutbound.
		getSqlMapClientTemplate().queryForObject("EDIFileStatus.getBaplieOutboundPnc", etcStatusDomain);
		return etcStatusDomain.getResult();
	}
  
  public String receiverFunction(String xml) {
		String result = "";
		// A fresh domain carries the XML in and the result back out.
		EtcStatusDomain  etcStatusDomain = new EtcStatusDomain();
		etcStatusDomain.setXTML(xml);
		// the statement stores its result in the domain
		getSqlMapClientTemplate().queryForObject("EDIFileStatus.generalId",etcStatusDomain);
		result=etcStatusDomain.getResult();
		return result;
	  }
  /**
	   * Runs the vvd change or resend function named in the domain.
	   * @param etcStatusDomain
	   * @return the result stored in the domain
	   */
	  public String sendFunction(EtcStatusDomain etcStatusDomain) 
	    {
		  // getFucName must not be null. Any name other than "vvdChage" or "reSend" runs nothing
		  // and returns whatever result the domain already held.
		  if(etcStatusDomain.getFucName().equals("vvdChage")) {
			  getSqlMapClientTemplate().queryForObject("EDIFileStatus.vvdChage", etcStatusDomain);
		  } else if(etcStatusDomain.getFucName().equals("reSend")) {
			  getSqlMapClientTemplate().queryForObject("EDIFileStatus.sendFunction", etcStatusDomain);  
		  } 
	    return etcStatusDomain.getResult();
	    }
}
