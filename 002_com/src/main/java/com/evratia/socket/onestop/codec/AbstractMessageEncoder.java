/*
 * Base encoder that frames every outgoing message as a 2-byte type, a 4-byte int value of 1, and a
 * body written by the subclass. The body is always built from the fixed text "AGTEATM OK!!", and
 * the buffer is flipped before it is handed to the output.
 */
package com.evratia.socket.onestop.codec;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.filter.codec.demux.MessageEncoder;


public abstract class AbstractMessageEncoder implements MessageEncoder {

    private final int type;

    public AbstractMessageEncoder(int type) {
        this.type = type;
    }

    public void encode(IoSession session, Object message,
            ProtocolEncoderOutput out) throws Exception {
    	
        // Auto-expand lets the body grow past the initial 16 bytes.
        ByteBuffer buf = ByteBuffer.allocate(16);
        buf.setAutoExpand(true);

        buf.putShort((short) type);

        buf.putInt(1);
        encodeBody(session, "AGTEATM OK!!", buf);
        
        // Flip sets the limit to the bytes written and rewinds to 0 so the output reads the whole
        // frame.
        buf.flip();
        out.write(buf);
    }

    public abstract void encodeBody(IoSession session, String message,
            ByteBuffer out);
                                                             
}
