/*
 * Implements the report service as thin calls to the injected DAO. It turns the two resend results
 * into a ResultDataDomain: success true, or false with the message configured under EN001. The
 * single resend treats the DAO answer N as failure, while the multiple resend treats a row count
 * of zero or less as failure. Listing and CODECO deletion pass straight through.
 */
package com.evratia.domain.logic.edi;

import com.evratia.dao.edi.GateInOutReportDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.edi.CodecoCoarriDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class GateInOutReportServiceImpl implements GateInOutReportService {

	private GateInOutReportDao gateInOutReportDao;

	public void setGateInOutReportDao(GateInOutReportDao gateInOutReportDao) {
		this.gateInOutReportDao = gateInOutReportDao;
	}
	
	@Override
	public ArrayList<CodecoCoarriDomain> getListGateInOutReport(CodecoCoarriDomain codecoCoarriDomain)
			throws DataAccessException {
		return gateInOutReportDao.getListGateInOutReport(codecoCoarriDomain);
	}
	
	@Override
	public ResultDataDomain getGateInOutReportReSend(HashMap hm) throws DataAccessException {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		String result = gateInOutReportDao.getGateInOutReportReSend(hm);
		
		// Only the exact string N fails; null or any other value counts as success.
		if("N".equals(result)) {
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
			resultDataDomain.setMessageVO(msgDomain);
		}
		else {
			resultDataDomain.setSuccess(true);
		}
		return resultDataDomain;
	}
	
	/**
	 * saveGateInOutReportMultiReSend 저장 및 Interface Table 데이터 Update.
	 *
	 */	
	@Override
	public ResultDataDomain saveGateInOutReportMultiReSend(HashMap hm) throws DataAccessException {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		int result = gateInOutReportDao.saveGateInOutReportMultiReSend(hm);
		
		// For example, 0 updated rows gives success false with the EN001 message, while 2 rows
		// gives success true.
		if (result <= 0) {
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
			resultDataDomain.setMessageVO(msgDomain);
		}
		else {
			resultDataDomain.setSuccess(true);
		}
		return resultDataDomain;
	}
	
	@Override
	public void deleteCodeco(HashMap arg,String map) throws DataAccessException {
		gateInOutReportDao.deleteCodeco(arg,map);
	}
}
