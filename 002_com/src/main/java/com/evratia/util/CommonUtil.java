package com.evratia.util;

/**
 * The server's copy of the client's CommonUtil (016 com.evratia.client.widget.common.util), with
 * only the members the server calls: the server depends on no client part.
 */
public class CommonUtil {
	
	/**
	 * Left-pads seqno with zeros to size digits, e.g. zeroFill(7, 3) gives "007". A value with
	 * size or more digits is not cut but replaced by all nines: zeroFill(1234, 3) gives "999".
	 */
	public static String zeroFill(int seqno, int size) {
		StringBuffer convert = new StringBuffer();
		int maxSize = (int)Math.pow(10, size);
		if (seqno < maxSize) {
			int seqnoSize = Integer.toString(seqno).length();
			for (int i=0; i<size-seqnoSize; i++) { convert.append("0"); }
			convert.append(seqno);
		} else {
			convert.append(Integer.toString(maxSize-1));
		}
		return convert.toString();
	}

	/**
	 * 날짜 형식 스트링에 대시 추가 합니다.
	 * 
	 * @param day
	 * @param delim
	 * @return
	 */
	public static String getDayType(int day, String delim)  { 
		String DAY = day + "";
		if(day == 0) {
            DAY = "";	
        } else {
			// Eight-digit values are split 4-2-2 and six-digit values 4-2. For example, 12345678
			// with "-" gives "1234-56-78" and 123456 gives "1234-56". Shorter nonzero values come
			// back as plain digits, and 0 gives "".
			if (day > 10000000) {
				DAY = DAY.substring(0, 4) + delim + DAY.substring(4, 6) +
					  delim + DAY.substring(6, 8);
			} else if (day > 100000) {
				DAY = DAY.substring(0, 4) + delim + DAY.substring(4, 6);
			}
		}

		return DAY; 
	}

	/**
	 * Capitalises the first char and lower-cases the rest. An empty string is returned as is.
	 */
	public static String getCharConvert(String _str) {
		if (_str.length() > 0)
		{
			_str = _str.substring(0,1).toUpperCase() + _str.substring(1).toLowerCase();
		}
		return _str;
	}

	public static String getFirstCharConvert(String _str) {
		if (_str.length() > 0)
		{
			_str = _str.substring(0,1).toUpperCase() + _str.substring(1);
		}
		return _str;
	}

	public static String getFirstCharLower(String _str) {
		if (_str.length() > 0)
		{
			_str = _str.substring(0,1).toLowerCase() + _str.substring(1);
		}
		return _str;
    }

	public static String toSeperate(String s)
     {
         if (s == null) {return null; }
         StringBuffer buf = new StringBuffer();
         char[] c = s.toCharArray();
         int len = c.length;
         for (int i=0; i<len; i++)
         {
             switch (c[i])
             {
                 case '\'':
                     buf.append("&#039;");
                     break;
                 // Backslash becomes a forward slash here rather than an entity. '<', '>' and '&'
                 // pass through unchanged.
                 case '\\':
                     buf.append("/");
                     break;
                 case '\n':
                     buf.append("<BR>");
                     break;
                 default:
                     buf.append(c[i]);
             }
         }
         String resultStr = buf.toString();
         return resultStr;
    }

	public static double getRound(double inVal, int digit){
    	double returnVal = 0d;
    	// Builds a pattern such as "%.2f". Formatter rounds half up, so getRound(1.25, 1) gives
    	// 1.3.
    	String fmt = new StringBuilder("%.").append(digit).append("f").toString();
    	returnVal = Double.parseDouble(String.format(fmt, inVal));
    	return returnVal;
    }

	public static String nullAndEmptyToZero(String arg) {
		// Whenever the input is not blank after fixNullString, the original arg is returned, not
		// the fixed value.
		if("".equals(NullChecker.fixNullString(arg))) {
			return "0";
		} else {
			return arg;
		}
	}

	public static int parseInt(String arg) {
    	return Integer.parseInt(nullAndEmptyToZero(arg));
    }
}
