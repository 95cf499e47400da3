/*
 * Registers for String messages only and writes each one as EUC-KR bytes, after the
 * Constants.RESULT header that AbstractMessageEncoder handles.
 */
package com.evratia.socket.onestop.codec;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.IoSession;

/**
 * Encodes the answer to a gate device's message: the RESULT header of AbstractMessageEncoder
 * followed by the text, in the EUC-KR that AddMessageDecoder reads.
 */
public class ResultMessageEncoder extends AbstractMessageEncoder {

	private static final Set TYPES = Collections.singleton(String.class);

	public ResultMessageEncoder() {
		super(Constants.RESULT);
	}

	public Set getMessageTypes() {
		return TYPES;
	}

	@Override
	public void encodeBody(IoSession session, String message, ByteBuffer out) {
		try {
			// Characters EUC-KR cannot encode raise CharacterCodingException. It is rethrown
			// unchecked with the text as its message, so the write fails rather than sending
			// altered bytes.
			out.putString(message, Charset.forName("EUC-KR").newEncoder());
		} catch (CharacterCodingException e) {
			throw new IllegalArgumentException(message, e);
		}
	}
}
