/*
 * Turns each lane OCR message from a gate device into an AutoGateEirDomain, stores it through the
 * injected AutoGateEirService, then reads the lane back and writes a one-line answer on the same
 * session. The service has to be set before the first message arrives, because messageReceived
 * uses it without a check. An exception thrown while handling reaches exceptionCaught, which logs
 * it and closes the device's session.
 */
package com.evratia.socket.onestop;

import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.GateOcrDomain;
import com.evratia.domain.logic.gate.AutoGateEirService;
import com.evratia.socket.onestop.codec.Constants;

import org.apache.mina.common.IoHandlerAdapter;
import org.apache.mina.common.IoSession;
import org.apache.mina.util.SessionLog;

/**
 * Handler of the gate devices' socket (codec.MessageProtocolCodecFactory). A device message is what
 * the OCR of a gate lane read of a truck, "[laneId,regoNo,contNo1,contType1,contNo2,contType2]"
 * (fields after the rego may be left out): it is recorded as the lane's OCR data through
 * AutoGateEirService.updateOcrDbByGateOCR, the lane's data as the database then holds it is read back
 * (selectLaneInfoByLane) and written as the answer, which codec.ResultMessageEncoder sends as the
 * device's acknowledgement ("AGTEATM OK!!").
 */
public class GateMessageHandler extends IoHandlerAdapter {

	private AutoGateEirService autoGateEirService;

	public void setAutoGateEirService(AutoGateEirService autoGateEirService) {
		this.autoGateEirService = autoGateEirService;
	}

	public void messageReceived(IoSession session, Object message) {
		SessionLog.info(session, "gate message: " + message);
		// The text is trimmed before the markers are stripped, so spaces just inside the start
		// marker stay on the lane id.
		String text = message.toString().trim();
		if (text.startsWith(Constants.MESSAGE_START_CHAR)) {
			text = text.substring(1);
		}
		if (text.endsWith(Constants.MESSAGE_END_CHAR)) {
			text = text.substring(0, text.length() - 1);
		}
		// Limit -1 keeps trailing empty fields. A message with only lane and rego gives two
		// fields, and field() fills indexes 2 to 5 with "".
		String[] fields = text.split(Constants.HEADER_DIV_CHAR, -1);
		AutoGateEirDomain ocr = new AutoGateEirDomain();
		ocr.setLandId(fields[0]);
		ocr.setRegoNo(field(fields, 1));
		ocr.setInCont1(field(fields, 2));
		ocr.setInContType1(field(fields, 3));
		ocr.setInCont2(field(fields, 4));
		ocr.setInContType2(field(fields, 5));
		autoGateEirService.updateOcrDbByGateOCR(ocr);
		GateOcrDomain lane = autoGateEirService.selectLaneInfoByLane(fields[0]);
		// A null lane answers with the lane id and NONE. Any getter that returns null prints as
		// the text null.
		String answer = lane == null ? fields[0] + ",NONE"
				: lane.getGateNo() + "," + lane.getRegoNo() + "," + lane.getContNo1() + "," + lane.getContNo2();
		SessionLog.info(session, "gate lane: " + answer);
		session.write(answer);
	}

	private static String field(String[] fields, int i) {
		return i < fields.length ? fields[i].trim() : "";
	}

	public void exceptionCaught(IoSession session, Throwable cause) {
		SessionLog.error(session, "", cause);
		session.close();
	}
}
