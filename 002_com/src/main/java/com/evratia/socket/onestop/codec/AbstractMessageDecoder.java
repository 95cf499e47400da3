/*
 * Base demultiplexing decoder for the socket protocol. decodable waits until a full 6-byte header
 * is buffered and then reads the leading short. decode hands the buffer to the subclass's
 * decodeBody and emits the returned String as the decoded message, or asks for more data when it
 * gets null.
 */
package com.evratia.socket.onestop.codec;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.demux.MessageDecoder;
import org.apache.mina.filter.codec.demux.MessageDecoderResult;


public abstract class AbstractMessageDecoder implements MessageDecoder {
    /**
     * Message type id supplied by the subclass and compared against the header's leading short.
     */
    private final int type;

    private boolean readHeader;

    public AbstractMessageDecoder(int type) {
        this.type = type;
    }

    public MessageDecoderResult decodable(IoSession session, ByteBuffer in) {
        // Six bytes is Constants.HEADER_LEN: a 2-byte command id plus a 4-byte body size.
        if (in.remaining() < 6) {
            return MessageDecoderResult.NEED_DATA;
        }

        if (type == in.getShort()) {
            return MessageDecoderResult.OK;
        } else {
            return MessageDecoderResult.OK;
        }
    }

    public MessageDecoderResult decode(IoSession session, ByteBuffer in,
            ProtocolDecoderOutput out) throws Exception {
        String m = decodeBody(session, in);

        // A null result means the body is incomplete; NEED_DATA makes the framework call decode
        // again once more bytes arrive.
        if (m == null) {
            return MessageDecoderResult.NEED_DATA;
        }

        readHeader = false;

        out.write(m);

        return MessageDecoderResult.OK;

    }

    public abstract String decodeBody(IoSession session, ByteBuffer in);
}
