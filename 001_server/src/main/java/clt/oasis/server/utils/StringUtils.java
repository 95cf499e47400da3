/*
 * Static helpers with no state; the server API's StringUtils extends this class to inherit them.
 */
package clt.oasis.server.utils;

/**
 * String helpers used by the services and DAOs.
 */
public class StringUtils {

	/**
	 * true for null, "" and a string of blanks only.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * str, or def where str is null.
	 */
	public static String nvl(String str, String def) {
		return str == null ? def : str;
	}

	/**
	 * Two lower-case hex digits per byte.
	 */
	public static String toHexString(byte[] bytes) {
		StringBuffer buffer = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// The mask turns a negative byte such as -1 into 255, so it prints as ff and not
			// ffffffff.
			int b = bytes[i] & 0xff;
			// Pads values below 0x10, so the byte 0x0A gives "0a", not "a".
			if (b < 0x10) buffer.append('0');
			buffer.append(Integer.toHexString(b));
		}
		return buffer.toString();
	}
}
