/*
 * Concrete decoder registered with type 4. It waits until at least ADD_BODY_LEN bytes remain and
 * then reads the buffered bytes as one EUC-KR string, which the base class emits as the message.
 */
package com.evratia.socket.onestop.codec;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class AddMessageDecoder extends AbstractMessageDecoder {

    /**
     * Each instance keeps its own EUC-KR decoder, which getString uses to turn bytes into text.
     */
    private final CharsetDecoder eucKrDecoder = Charset.forName("EUC-KR").newDecoder();

    public AddMessageDecoder() {
        super(4);
    }

    @Override
    public String decodeBody(IoSession session, ByteBuffer in) {
    	
        int size = in.remaining();
        // With fewer than 4 bytes, for example 3, null is returned and the base class reports
        // NEED_DATA.
        if (size < com.evratia.socket.onestop.codec.Constants.ADD_BODY_LEN) {

            return null;
        }
        
        // Starts as "", so a failed read returns an empty but non-null string, and the base class
        // still emits it.
        String m = "";
        try{
        	m =in.getString(eucKrDecoder);
        }catch (Exception e) {
			e.getStackTrace();
		}
        return m;
    }

    public void finishDecode(IoSession session,
            ProtocolDecoderOutput out) throws Exception {
    }
    
    private String getBufferString(ByteBuffer in) {

        int size = in.remaining();

    	int mark = in.position();
    	
        StringBuffer out = new StringBuffer(size);
        
        while (in.hasRemaining()){
        	out.append( (char)in.get() );
        }

        in.flip();
        in.position(mark);

        return out.toString();
    }
    
}
