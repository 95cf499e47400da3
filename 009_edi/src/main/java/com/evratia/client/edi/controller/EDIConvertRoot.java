/*
 * Saves a vessel schedule and its containers as a local XML plan file. The header is the
 * schedule's fields joined by colons. Each container is added as a light model, keyed by its key,
 * before the whole tree is written to the given path.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ModelConverter;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.core.CorePlugin;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.util.List;

public class EDIConvertRoot {
	private static String section = ":";
	
	public void EDIConvertRoot() {
	}
	
	public static void saveLocalPlanFile(String path, VslSchedule skd, List cntrs) {
		
		// 항차 정보가 없으면 저장하지 않음
		if ( skd.getVoyNo() == null ) return;
		XmlBaseGroup root = new XmlBaseGroup();
		root.setXmlHeader(getXmlSkdHeader(skd));
		
		VContainer ocntr;
		
		for( int i = 0; i < cntrs.size(); i++) {
			ocntr = (VContainer)cntrs.get(i);

			// EDI 에서 R9 사이즈타입이 들어오는 경우 방어로직
			if ( !CorePlugin.getClient().isbStandAlone() && SztpConverter.checkR9(ocntr.container_no)) {
				ocntr.setSztp("R9");
				ocntr.setCntr_type(CntrProperty.CNTR_REEFER);
				ocntr.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40,CntrProperty.SIZE_HIGH,CntrProperty.CNTR_REEFER));
			}
			
			root.addChild(ocntr.key, ModelConverter.getInstance().getLightContainer(ocntr));
		}	
		
		root.toXML(path);
		
	}
	
	private static String getXmlSkdHeader(VslSchedule skd) {
		
		// Concatenation turns null fields into the text "null", for example
		// "VSL1:001:PORT:E:null:LANE".
		String header = skd.getVslCode()+section+
				skd.getVoyNo()+section+
				skd.getPort()+section+
				skd.getDirection()+section+
				skd.getStatus()+section+
				skd.getLane();
		
		return header;
	}
}
