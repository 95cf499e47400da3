package com.evratia.client.widget.common.util;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Static helpers for charset re-decoding, delimiter splitting, padding and character checks.
 * Unless a method checks for null itself, a null string argument throws NullPointerException.
 */
public class StringHandler {

	private static Logger log = Logger.getLogger(StringHandler.class);
	
	public StringHandler(){
	}
	
	/**
	 * Each char of str becomes one ISO-8859-1 byte, and those bytes are decoded again as KSC5601.
	 * Null input or an unsupported charset yields "".
	 */
	public static String toKr(String str) {
		if(str == null) { return ""; }
		try {
			return new String(str.getBytes("ISO-8859-1"), "KSC5601");
		} catch(UnsupportedEncodingException e) {
			e.getMessage();
			return "";
		}
	}
	
	/**
	 * This is the reverse of toKr: the text is encoded as KSC5601 and each byte becomes one char,
	 * so the result has one char per encoded byte.
	 */
	public static String toISO(String str) {
		if(str == null) { return ""; }
		try {
			return new String(str.getBytes("KSC5601"), "ISO-8859-1");
		} catch(UnsupportedEncodingException e) {
			return "";
		}
	}


	/**
	 * <p>Method : toKr</p>
	 * <p>Description : String type convert </p>
	 * @param str	string
	 * @param charSet convert charset
	 * @return convert ISO-8859-1 => KSC5601
	 */
	public static String toKr(String str, String charSet) {
		
		if(str == null) { return ""; }
		try {

			boolean bConvert = false;

			// Names are compared after upper-casing, so matching ignores case. charSet must not be
			// null.
			if( "8859_1".equals(charSet.toUpperCase()) ) {
				bConvert = true;
			} else if( "KS_C_5601-1987".equals(charSet.toUpperCase()) ) {
				bConvert = false;
			} else if( "MS949".equals(charSet.toUpperCase()) ) {
				bConvert = false;
			} else if( "UNICODE".equals(charSet.toUpperCase()) ) {
				bConvert = true;
			} else if( "KSC5601".equals(charSet.toUpperCase()) ) {
				bConvert = false;
			} else if( "EUC-KR".equals(charSet.toUpperCase()) ) {
				bConvert = false;
			} else if( "EUC_KR".equals(charSet.toUpperCase()) ) {
				bConvert = false;
			} else if( "UTF-8".equals(charSet.toUpperCase()) ) {
				bConvert = false;
			} else if( "ISO-8859-1".equals(charSet.toUpperCase()) ) {
				bConvert = true;
			} else if( "ISO-8859-15".equals(charSet.toUpperCase()) ) {
				bConvert = true;
			} else if( "WINDOWS-1252".equals(charSet.toUpperCase()) ) {
				bConvert = true;
			} else if( "KOR-UTF-8".equals(charSet.toUpperCase()) ) {
				bConvert = false;
			} else if( "ISO-2022-KR".equals(charSet.toUpperCase()) ) {
				bConvert = false;
			} else if( "US-ASCII".equals(charSet.toUpperCase()) ) {
				bConvert = true;
			} else {
				// Unlisted names also take the converting path. If getBytes does not know the
				// name, it throws UnsupportedEncodingException, which is logged, and "" is
				// returned.
				bConvert = true;
			}

			// Names mapped to false return the input unchanged, with no byte round trip.
			if(!bConvert){
				return str;
			}

			return new String(str.getBytes(charSet), "KSC5601");

		} catch(UnsupportedEncodingException e) {
			log.error(e);
			return "";
		}
	}
	
	/**
	 * <p>Method : toUtf8</p>
	 * <p>Description : String type convert UTF-8(example) </p>
	 * @param str	string
	 * @return 
	 */
	public static String toUtf8(String str) {
	    char chr;
	    String hex;
	    StringBuffer uni=new StringBuffer();

	    for(int i=0; i<str.length(); i++){
	        chr=str.charAt(i);
	        hex=Integer.toHexString(chr);
	        uni.append("\\u"+"0000".substring(hex.length())+hex);
	    }
	    return uni.toString();
	}

	/**
	 * This removes every comma, so "1,234,567" becomes "1234567".
	 */
	public static String delComma(String instr){
		StringBuffer str = new StringBuffer();
		
		for(int i=0; i<instr.length(); i++){
			if(instr.charAt(i) == ',') {
			} else {
				str.append(instr.charAt(i));
			}
		}
		return str.toString();
	}
	
	/**
	 * This removes every period, so "1.5" becomes "15".
	 */
	public static String delDot(String instr){
		StringBuffer str = new StringBuffer();
		
		for(int i=0; i<instr.length(); i++){
			if(instr.charAt(i) == '.') {
			} else {
				str.append(instr.charAt(i));
			}
		}
		return str.toString();
	}

	/**
	 * <p>Method : findStr</p>
	 * <p>Description : char search </p>
	 * @param instr	string
	 * @param str	char
	 * @return  boolean
	 */
	public static boolean findStr(String instr, char str){
		// Returns true on the first match. An empty instr gives false.
		boolean rtnYn = false;
		
		for(int i=0; i<instr.length(); i++){
			if(instr.charAt(i) == str) {
				return true;
			}
		}
		return rtnYn;
	}

	/**
	 * <p>Method : splitByteString</p>
	 * <p>Description : String type convert </p>
	 * @param source	string
	 * @param index
	 * @param length
	 * @return string
	 */
	public static String splitByteString(String source, int index, int length)  {

		// Copies up to length bytes of the platform-default encoding, starting at byte offset
		// index.
		byte[] tmp = null;
		byte[] s_tmp = null;
		String rtnStr = "";
		int i=0;
		int j=0;

		s_tmp = source.getBytes();
		tmp = new byte[s_tmp.length];

		if (s_tmp.length <= index) {
			return "";
		}

		if (s_tmp.length <= length) {
			return new String(s_tmp, index, s_tmp.length - index);
		}

		for(int k = 0; j < length && k < source.length(); k = source.offsetByCodePoints(k, 1)) {
			// Whole characters are copied, so a character is not cut in half, and one that
			// starts before index is skipped. Under a two-byte Korean default encoding, "가A"
			// with index 0 and length 1 therefore yields "가", which is two bytes.
			byte[] c = source.substring(k, source.offsetByCodePoints(k, 1)).getBytes();
			if(i >= index) {
				System.arraycopy(c, 0, tmp, j, c.length);
				j += c.length;
			}
			i += c.length;
		}

		rtnStr = new String(tmp, 0, j);
		return rtnStr;
	}

	/**
	 * Length in bytes in the platform default charset, not in chars.
	 */
	public static int	getByte(String str) {
		return str.getBytes().length;
	}

	/**
	 * <p>Method : getPieceStr</p>
	 * <p>Description : String  </p>
	 * @param str	string
	 * @param delim	delimit char
	 * @return  String
	 */
	public static String getPieceStr(String str, String delim) {
		// Returns only the single character after the first delim, trimmed, so ("a:bc", ":") gives
		// "b". If delim is absent, indexOf gives -1, start becomes 0 and the first char is
		// returned. If delim is the last char, the result is "".
		String strPiece = "";
		int start = 0;

		start = str.indexOf(delim)+1;

		if(start < str.length()) {
			strPiece = str.substring(start,start+1);
		}

		return strPiece.trim();
	}
	
	/**
	 * Text before the first delim, trimmed, so ("ab:c", ":") gives "ab". With no delim, end is 0
	 * and the result is "".
	 */
	public static String getPrevStr(String str, String delim) {
		String strPiece = "";
		int start = 0;
		int end = 0;

		end = str.indexOf(delim)+1;

		if(start < end) {
			strPiece = str.substring(start, end-1);
		}

		return strPiece.trim();
	}

	/**
	 * <p>Method : getPieceStr</p>
	 * <p>Description : String  </p>
	 * @param str	string
	 * @param delim	delimit char
	 * @param index	index
	 * @return  String
	 */
	public static String getPieceStr(String str, String delim, int index) {
		// index is zero-based over delim-separated fields. delim is matched as one character.
		// ("a,b,c", ",", 1) gives "b", and an empty field such as index 1 of "a,,c" gives "". An
		// index above the delimiter count gives "".
		String strPiece = "";
		int start = 0;
		int end = 0;
		int check = 0;

		if(index > getDelimCount(str, delim)) {
			return strPiece.trim();
		}

		for(int i = 0; i < str.length(); i++) {
			if(String.valueOf(str.charAt(i)).equals(delim)) {
				check++;
				if(check == index ) {
					start = i+1;
				} else if(check == (index+1) ) {
					end = i;
					break;
				}
			} else {
				end = i;
			}

		}

		// The last field has no closing delimiter, so it runs to the end of the string. ("a,b,c",
		// ",", 2) gives "c".
		if(index == getDelimCount(str, delim)) {
			end = str.length();
		}

		strPiece = str.substring(start, end);

		return strPiece.trim();
	}


	/**
	 * <p>Method : getIndexStr</p>
	 * <p>Description : String  </p>
	 * @param str	string
	 * @param idx	index
	 * @return String
	 */

	public static String getIndexStr(String str, int idx) {
		// idx is one-based, and 0 is treated as 1, so ("abc", 2) gives "b".
		if(idx == 0){
			return str.substring(0, 1);
		} else {
			return str.substring(idx - 1, idx);
		}
	}

	/**
	 * <p>Method : getDelimCount</p>
	 * <p>Description : int  </p>
	 * @param str	string
	 * @param delim	delimit char
	 * @return int
	 */
	public static int getDelimCount(String str, String delim) {
		// Each char is compared to delim as a one-char string, so a delim longer than one char
		// always counts 0.
		int count = 0;
		for(int i = 0; i < str.length(); i++) {
			if(delim.equals(String.valueOf(str.charAt(i)))) count++;
		}
		return count;
	}

	/**
	 * <p>Method : setStringSpace</p>
	 * <p>Description : String </p>
	 * @param str string
	 * @param spaceSize spaceSize
	 * @param type R or L
	 * @return String
	 */
	public static String setStringSpace(String str, int spaceSize, String type) {
		// Adds spaceSize spaces rather than padding to a width, so ("ab", 3, "R") gives "ab   ". A
		// type other than "R" or "L" returns str unchanged.
		StringBuffer sb = new StringBuffer();

		if("R".equals(type)) {
			sb.append(str);
			for(int i=0; i < spaceSize; i++)
				sb.append(" ");
			return sb.toString();
		} else if("L".equals(type)) {
			for(int i=0; i < spaceSize; i++)
				sb.append(" ");
			sb.append(str);
			return sb.toString();
		}
		return str;
	}

	/**
	 * <p>Method : isAlpha</p>
	 * <p>Description : String type validation - Alpha </p>
	 * @param str	string
	 * @return boolean
	 */
	public static boolean isAlpha(String str) {
		// Only ASCII letters pass. An empty string returns true.
		boolean isAlpha = true;

		str = str.toUpperCase();
		for(int i=0;i<str.length();i++){
			if(str.charAt(i) <'A' || str.charAt(i) > 'Z') {
				isAlpha =false;
				break;
			}
		}
		return isAlpha;
	}


	/**
	 * <p>Method : isAlphaNumberic</p>
	 * <p>Description : String type validation - Alpha, Numberic </p>
	 * @param str	string
	 * @return boolean
	 */
	public static boolean isAlphaNumeric(String str) {
		// Only ASCII letters and digits pass. An empty string returns true.
		boolean isAlphaNumeric = true;

		str = str.toUpperCase();
		for(int i=0;i<str.length();i++){
			if((str.charAt(i) < 'A' || str.charAt(i) > 'Z') && (str.charAt(i) < '0' || str.charAt(i) > '9')) {
				isAlphaNumeric =false;
				break;
			}
		}
		return isAlphaNumeric;
	}


	/**
	 * <p>Method : isNumeric</p>
	 * <p>Description : String type validation - Numberic </p>
	 * @param str	string
	 * @return boolean
	 */
	public static boolean isNumeric(String str) {
		boolean isNumeric = true;
		// Unlike the other checks, null or empty returns false here.
		if(str == null || str.length() == 0) return false;
		str = str.toUpperCase();

		for(int i=0; i<str.length(); i++){
			if(str.charAt(i) < '0' || str.charAt(i) > '9') {
				isNumeric =false;
				break;
			}
		}
		return isNumeric;
	}


	/**
	 * <p>Method : isNaturalNumeric</p>
	 * <p>Description : String type validation - Numberic, -, . </p>
	 * @param str	string
	 * @return boolean
	 */
	public static boolean isNaturalNumeric(String str) {
		boolean isNumeric = true;

		str = str.toUpperCase();
		for(int i=0;i<str.length();i++){
			// '-' and '.' are accepted at any position and in any number, so "1-2.3." passes. An
			// empty string returns true.
			if((str.charAt(i) < '0' || str.charAt(i) > '9') && str.charAt(i) != '-' && str.charAt(i) != '.') {
				isNumeric =false;
				break;
			}
		}
		return isNumeric;
	}
	
	/**
	 * <p>Method : toKrList</p>
	 * <p>Description : List convert ISO-8859-1 => KSC5601 </p>
	 * @param list	query result list
	 * @return list
	 */
	public static List<HashMap<String,String>> toKrList(List<HashMap<String,String>> list) {

		// Every String value of every map is replaced with its toKr form. The maps are changed in
		// place, and the same list is returned.
		int size = list.size();

		if (size > 0) {

			for (int i = 0; i < size; i++) {
				HashMap<String,String> data = list.get(i);

				Iterator<String> keys = data.keySet().iterator();
				while (keys.hasNext()) {

					String columnName = keys.next().toString();
					if ((data.get(columnName)) instanceof String) {

						String str = new String(toKr(NullChecker.fixNullString(data.get(columnName))));

						// Replacing the value of an existing key is not a structural HashMap
						// change, so putting while iterating the key set is allowed.
						data.put(columnName, str);

					}
				}

				// Removing and re-adding at i puts the same map back in the same slot, keeping
				// order and size.
				list.remove(i);
				list.add(i, data);
			}

			return list;

		} else {
			return list;
		}
	}

	/**
	 * No charset conversion is done here. Each String value is replaced with
	 * NullChecker.fixNullString of itself, in the same map that is returned.
	 */
	public static HashMap<String, String> toISOHashMap(HashMap<String, String> arg) {

		HashMap<String,String> data = arg;

		Iterator<String> keys = data.keySet().iterator();
		while (keys.hasNext()) {

			String columnName = keys.next().toString();
			if ((data.get(columnName)) instanceof String) {

				String str = new String(NullChecker.fixNullString(data.get(columnName)));

				data.put(columnName, str);

			}
		}

		return data;
	}


	/**
	 * <p>Method : cutDisplay</p>
	 * <p>Description : String cut(...) example </p>
	 * @param str 
	 * @param length
	 * @return String
	 */
	public static String cutDisplay(String str, int length){ 
	    // The result can be length + 3 chars long, so ("abcdef", 3) gives "abc...".
	    if(str.length() <= length) { 
	        return str; 
	    } else { 
	        return str.substring(0, length) + "..."; 
	    } 
	}


}
