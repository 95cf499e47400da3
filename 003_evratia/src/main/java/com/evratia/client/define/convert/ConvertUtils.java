/*
 * Static helpers that read byte arrays as characters, floats and ints, with index 0 as the lowest
 * byte for numbers, plus formatting and a numeric-string check.
 */
package com.evratia.client.define.convert;

import com.evratia.opus.cvp.util.TDecimalFormat;

public class ConvertUtils {
    
    public static String BytesToString(byte[] bytes) {
        String s = "";
        for (int i = 0; i < bytes.length; i++) {
            int j = bytes[i] & 0xFF;
            char c = (char) j;
            s += c;
        }
        return s;
    }
    
    /**
     * byte[] -> float변환 (little-endian)
     * @param bytes
     * @return
     */
    public static float BytesToFloat(byte[] bytes) {
        // Byte j goes to bits 8j, so {0x00, 0x00, 0x80, 0x3F} builds 0x3F800000, which reads as
        // 1.0f.
        int i = 0;
        for (int j = bytes.length - 1; j >= 0; j--) {
            int k = bytes[j];
            k = k & 0xFF;
            i |= k << (j * 8);
        }

        return Float.intBitsToFloat(i);
    }
    
    public static String formatString(float f, String type) {
        TDecimalFormat df = new TDecimalFormat(type);
        return df.format(f);
    }

    /**
     * byte[]를 int로 변환 (little-endian, 2/4 byte signed)
     * 
     * @param bytes
     * @return
     */
    public static int BytesToInt(byte[] bytes) {
        // Builds the value unsigned, then negates two-byte values by hand: {0xFE, 0xFF} gives
        // 0xFFFE, flipped to 0x0001, plus 1 is 2, negated to -2. Four-byte values are already
        // signed, so they keep their value; other lengths come back unsigned.
        int result = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            int buf = bytes[i];
            buf = buf & 0xFF;
            result |= buf << (i * 8);
            buf = 0;
        }
        
        if (bytes.length == 2) {
            int andValue = 0x00008000; //2byte
            int sign = result & andValue;
          if (sign == 0) {
              sign = 1;
          } else {
              sign = -1;
              result = ((result ^ 0xFFFF) & 0xFFFF) + 1;
              result = result * sign;
          }
        }
        
        if (bytes.length == 4) {
            int andValue = 0x80000000; // 4byte
            int sign = result & andValue;
          if (sign == 0) {
              sign = 1;
          } else {
              sign = -1;
              result = ((result ^ 0xFFFFFFFF) & 0xFFFFFFFF) + 1;
              result = result * sign;
          }
        }

        return result;
    }
    
    /**
     * 소숫점 문자열이 double로 변형 가능여부
     * @param s
     * @return
     */
    public static boolean isStringDouble(String s) {
        // Accepts whatever Double.parseDouble accepts, including surrounding whitespace and forms
        // such as 1e3; a null argument throws NullPointerException, which is not caught here.
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
