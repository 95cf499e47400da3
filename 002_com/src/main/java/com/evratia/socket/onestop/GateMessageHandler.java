package com.evratia.socket.onestop;

import org.apache.mina.common.IoHandlerAdapter;
import org.apache.mina.common.IoSession;
import org.apache.mina.util.SessionLog;

/**
 * Handler of the gate devices' socket (codec.MessageProtocolCodecFactory): logs each message the
 * device sends and answers it; codec.ResultMessageEncoder writes the answer.
 */
public class GateMessageHandler extends IoHandlerAdapter {

	public void messageReceived(IoSession session, Object message) {
		SessionLog.info(session, "gate message: " + message);
		session.write(message);
	}

	public void exceptionCaught(IoSession session, Throwable cause) {
		SessionLog.error(session, "", cause);
		session.close();
	}
}
