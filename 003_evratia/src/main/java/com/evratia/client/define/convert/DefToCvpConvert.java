/*
 * Holds a main method that only constructs ConvertingToCvp, plus static helpers that decode byte
 * arrays as big-endian unsigned or little-endian signed ints and pull fields out of delimited
 * text.
 */
package com.evratia.client.define.convert;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class DefToCvpConvert {

    public static void main(String[] args) throws IOException {
        new ConvertingToCvp();
    }

    /**
     * byte[]를 int로 변환 (big-endian)
     */
    public static int bytesto2(byte[] bytes) {
        // Index 0 is the most significant byte and no sign is applied: {0x01, 0x02} gives 258, and
        // {0xFF, 0xFF} gives 65535.
        int result = 0;

        for (int i = 0; i < bytes.length; i++) {
            int buf = bytes[i] & 0xFF;
            result |= buf << ((bytes.length - 1 - i) * 8);
        }
        return result;
    }

    /**
     * The sign comes from the highest-index non-zero byte; that byte is sign-extended to an int,
     * so the 0x8000 test is true exactly when its top bit is set. For a negative value, ones fill
     * the bits above it: {0x34, 0xFF} builds 0xFF34, and ORing with 0xFFFF0000 gives -204.
     * Trailing zero bytes are skipped, so {0x80, 0x00} gives -128; input with no non-zero byte
     * returns 0.
     */
    public static int bytestoto(byte[] bytes) {
        int last = -1;
        int result = 0;
        boolean positive = true;

        for (int i = bytes.length - 1; i >= 0; i--) {
            if (bytes[i] == 0x00)
                continue;
            else {
                last = i;

                int buf = bytes[i];
                buf = buf & 0x8000;

                if ( buf != 0 ) {
                    positive = false; // 음수
                }else {
                    positive = true;
                }
                break;
            }
        }

        if (last < 0)
            return 0;

        if (positive) {
            for (int i = last; i >= 0; i--) {
                int buf = bytes[i] & 0xFF;
                result |= buf << (i * 8);
            }
        } else {
            for (int i = last; i >= 0; i--) {
                int buf = bytes[i] & 0xFF;
                result |= buf << (i * 8);
            }
        result |= (int) (-1L << ((last + 1) * 8));
        }

        return result;
    }

    /**
     * Same little-endian decoding and manual two-byte negation as ConvertUtils.BytesToInt.
     */
    public static int BytesTo(byte[] bytes) {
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
     * Returns the idx-th (1-based) piece of str split by Delimeter,
     * keeping the trailing delimiter if there is one.
     */
    private static String vPiece(String str, String Delimeter, long idx) {
        // vPiece("a,b,c", ",", 2) drops one piece to get "b,c", then cuts after the comma to get
        // "b,". An idx past the last piece gives an empty result, because substringAfter returns
        // empty when the delimiter is missing.
        for (int k = 1; k < idx; k++)
            str = StringUtils.substringAfter(str, Delimeter);
        if (str.indexOf(Delimeter) > -1) {
            str = str.substring(0, 1 + str.indexOf(Delimeter));
        }
        return str;
    }

    /**
     * Collects the leading digits of str, skipping spaces.
     */
    private static String vval(String str) {
        // vval(" 12 3a4") gives "123"; a sign character stops the scan, so "-5" gives an empty
        // result.
        String s = "";
        for (int i = 0; i < str.length(); i++) {
            int k = str.charAt(i);
            if (k >= '0' && k <= '9')
                s += str.charAt(i);
            else if ( ((k+0) == 32))
                continue;
            else
                return s;
        }
        return s;
    }
}
