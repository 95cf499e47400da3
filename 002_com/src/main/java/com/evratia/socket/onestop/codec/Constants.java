/*
 * Shared protocol constants: delimiter strings for text messages, numeric message type ids, and
 * byte lengths for header and result fields. HEADER_LEN and ADD_BODY_LEN are what the decoders
 * check before reading.
 */
package com.evratia.socket.onestop.codec;

public class Constants {

    /**
     * The private constructor keeps this holder of static values from being instantiated.
     */
    private Constants() {
    }
    
    public static final String SOCKET_HEAD_CHAR = ",";
    
    public static final String SOCKET_DIVISION_CHAR = ";";
    
    public static final String SENDID = "TOS";
				
    public static final String MESSAGE_START_CHAR = "[";
    
    public static final String MESSAGE_END_CHAR = "]";
    
    public static final String MESSAGE_DIV_CHAR = ";";
    
    public static final String HEADER_DIV_CHAR = ",";

	public static final int ADD = 0x01;

	public static final int HEADER_COMMAND_ID_LENGTH = 2;
    public static final int HEADER_COMMAND_BODY_SIZE_LENGTH = 4;
    /**
     * Derived as 2 + 4 = 6, the header size that AbstractMessageDecoder.decodable waits for and
     * that the encoder writes with putShort plus putInt.
     */
    public static final int HEADER_LEN = HEADER_COMMAND_ID_LENGTH + HEADER_COMMAND_BODY_SIZE_LENGTH;
    
    public static final int TEXT_MESSAGE = 0x01;
    
    public static final int LOGIN_MESSAGE = 0xC9;
    public static final int GROUP_LIST_REQUEST_MESSAGE = 0xCA;

    public static final int ERROR_MESSAGE = 0x65;
    public static final int GROUP_LIST_MESSAGE = 0x66;
    public static final int USERS_LIST_MESSAGE = 0x67;
    public static final int AUTOGATEEIR_MESSAGE = 0x68;
    public static final int GATELANE_MESSAGE = 0x69;

    public static final int RESULT = 0x00;
    /**
     * Field lengths in bytes for the result code and result value.
     */
    public static final int RESULT_CODE_LEN = 2;
    public static final int RESULT_VALUE_LEN = 4;

    /**
     * The minimum number of remaining bytes AddMessageDecoder needs before it decodes a body.
     */
    public static final int ADD_BODY_LEN = 4;
    
    public static final int RESULT_OK = 0x0000;
    public static final int RESULT_ERROR = 0x0001;
    
}
