/*
 * Wires the demultiplexing codec by registering AddMessageDecoder for decoding and
 * ResultMessageEncoder for encoding.
 */
package com.evratia.socket.onestop.codec;

import org.apache.mina.filter.codec.demux.DemuxingProtocolCodecFactory;

public class MessageProtocolCodecFactory extends DemuxingProtocolCodecFactory {

	public MessageProtocolCodecFactory() {
		
		super.register(AddMessageDecoder.class);
		super.register(ResultMessageEncoder.class);

	}

}
