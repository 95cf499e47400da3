package com.evratia.client.widget.common.util;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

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
	 * Same rule as the int overload. The cap 10^size is still computed as an int.
	 */
	public static String zeroFill(long seqno, int size) {
		StringBuffer convert = new StringBuffer();
		int maxSize = (int)Math.pow(10, size);
		if (seqno < maxSize) {
			int seqnoSize = Long.toString(seqno).length();
			for (int i=0; i<size-seqnoSize; i++) { convert.append("0"); }
			convert.append(seqno);
		} else {
			convert.append(Integer.toString(maxSize-1));
		}
		return convert.toString();
	}

	public static String zeroFill(long seqno) {
		return zeroFill(seqno, 4);
	}
	
	/**
	 * Pads only. A string already size characters or longer comes back unchanged and is never
	 * truncated. rgbToHex relies on this for its two-digit hex parts.
	 */
	public static String zeroFill(String seqno, int size) {
		StringBuffer convert = new StringBuffer();
		int seqnoSize = seqno.length();
		if (seqnoSize < size) {
			for (int i=0; i<size-seqnoSize; i++) { convert.append("0"); }
			convert.append(seqno);
		} else {
			convert.append(seqno);
		}
		return convert.toString();
	}
	
	public static String zeroFill(String seqno) {
		return zeroFill(seqno, 4);
	}
	
	/**
	 * 특정문자 변환 HTML변환시켜주는 메소드
	 *
	 * @param s html태그로 변환할 문자열(String)
	 * @return html태그가 적용된 문자열(String)
	 */
	public static String toHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer();
		char[] c = s.toCharArray();
		int len = c.length;
		// Each input char is mapped once, so the '&' inside an emitted entity is never escaped a
		// second time.
		for (int i=0; i<len; i++) {
			switch (c[i]) {
				case '<':
					buf.append("&lt;");
					break;
				case '>':
					buf.append("&gt;");
					break;
				case '\"':
					buf.append("&quot;");
					break;
				case '\'':
					buf.append("&#039;");
					break;
				case '&':
					buf.append("&amp;");
					break;
				case '\\':
					buf.append("&#092;");
					break;
				case '\n':
					buf.append("<BR>");
					break;
				default:
					buf.append(c[i]);
			}
		}
		
		String resultStr = buf.toString();
		return resultStr.replaceAll("\n", "<br>");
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
	 * 날짜 형태의 스트링 형식에 구분자를 추가 합니다..
	 * 
	 * @param day
	 * @param delim
	 * @return
	 */
	public static String getDayTypeStr(String day, String delim)  {
		StringBuffer DAY = new StringBuffer();

		// Unlike getDayType(int), six characters are split 2-2-2 here, so "123456" gives
		// "12-34-56". Any other length yields "", and a null day throws.
		if(day.length() == 8)     {
			DAY.append(day.substring(0, 4));
			DAY.append(delim);
			DAY.append(day.substring(4, 6));
			DAY.append(delim);
			DAY.append(day.substring(6));
		}
		else if(day.length() == 6)     {
			DAY.append(day.substring(0, 2));
			DAY.append(delim);
			DAY.append(day.substring(2, 4));
			DAY.append(delim);
			DAY.append(day.substring(4));
		}
		else {
			DAY.append("");
		}
		return DAY.toString();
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
         return buf.toString();
    }

    public static double getRound(double inVal, int digit){
    	double returnVal = 0d;
    	// Builds a pattern such as "%.2f". Formatter rounds half up, so getRound(1.25, 1) gives
    	// 1.3.
    	String fmt = new StringBuilder("%.").append(digit).append("f").toString();
    	returnVal = Double.parseDouble(String.format(Locale.US, fmt, inVal));
    	return returnVal;
    }


    /**
     * <pre>
     * hex 색상 코드를 rgb 값으로변환.
     * @param hexStr hex코드
     * @return 변환된 rgb String
     */
    public static String hexToRgb(String hexStr) {
    	StringBuffer rgb = new StringBuffer();
    	// Accepts six hex digits, or seven characters whose first is skipped, as with a leading
    	// '#': "#FF8000" gives "255,128,0". Other lengths give "", and non-hex digits throw
    	// NumberFormatException.
    	if(hexStr.length() == 6){
    		rgb.append(hexToRgbColorCode(hexStr.substring(0, 2)) + ",");
    		rgb.append(hexToRgbColorCode(hexStr.substring(2, 4)) + ",");
    		rgb.append(hexToRgbColorCode(hexStr.substring(4)));
    	} else if(hexStr.length() == 7){
    		rgb.append(hexToRgbColorCode(hexStr.substring(1, 3)) + ",");
    		rgb.append(hexToRgbColorCode(hexStr.substring(3, 5)) + ",");
    		rgb.append(hexToRgbColorCode(hexStr.substring(5)));
    	} else {
    		rgb.append("");
    	}
    	return rgb.toString();
    }

    /**
     * <pre>
     * 16진수 String을 10진수 정수로.
     * @param hex 16진수 String
     * @return 10진수 정수
     */
    public static int hexToRgbColorCode(String hex) {
    	return Integer.parseInt(hex, 16);
    }

    /**
     * <pre>
     * rgb 값을 헥사 색상코드 16진수로변환.
     * @param r red 0~255
     * @param g green 0~255
     * @param b blue 0~255
     * @return 변환된 헥사 코드
     */
    public static String rgbToHex(int r, int g, int b) {
    	StringBuffer hexCode = new StringBuffer();
    	// toHexString gives lower case, so (255, 8, 0) yields "ff0800". Components above 255
    	// produce more than two digits each because zeroFill never truncates.
    	hexCode.append(zeroFill(Integer.toHexString(r), 2));
    	hexCode.append(zeroFill(Integer.toHexString(g), 2));
    	hexCode.append(zeroFill(Integer.toHexString(b), 2));
    	return hexCode.toString();
    }

    /**
     * <pre>
     * rgb 값을 헥사 색상코드 16진수로변환.
     * @param rgb rgb = (255,255,255)
     * @return 변환된 헥사 코드
     */
    public static String rgbToHex(String rgb) {
    	// Parts are not trimmed, so "255, 0, 0" makes parseInt throw. Fields after the third are
    	// ignored.
    	String rgbAry[] = rgb.split(",");
    	if(rgbAry.length < 3) {
    		return "";
    	}
    	return rgbToHex(Integer.parseInt(rgbAry[0]), Integer.parseInt(rgbAry[1]), Integer.parseInt(rgbAry[2]));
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
    /**
     * Blank input parses as zero. Any other non-numeric text still throws NumberFormatException.
     */
    public static float parseFloat(String arg) {
    	return Float.parseFloat(nullAndEmptyToZero(arg));
    }
    public static int parseInt(String arg) {
    	return Integer.parseInt(nullAndEmptyToZero(arg));
    }
    public static double parseDouble(String arg) {
    	return Double.parseDouble(nullAndEmptyToZero(arg));
    }
    public static long parseLong(String arg) {
    	return Long.parseLong(nullAndEmptyToZero(arg));
    }
    public static short parseShort(String arg) {
    	return Short.parseShort(nullAndEmptyToZero(arg));
    }
    
    public static String getTemp(double temp) {
    	// One decimal and at least one integer digit. DecimalFormat rounds half even by default,
    	// so 0.25 gives "0.2".
    	DecimalFormat df = new DecimalFormat("##0.0");
    	return df.format(temp);
    }
    public static String getTemp(int temp) {
    	return getTemp(Double.parseDouble(String.valueOf(temp)));
    }
    public static String getTemp(String temp) {
    	// An empty string yields "" rather than "0.0".
    	if("".equals(temp)) return "";
    	return getTemp(Double.parseDouble(NullChecker.fixNullStringToZero(temp)));
    }
    
    /**
     * ton 환산
     * @param weight
     * @param type(T:ton, K:kg)
     * @param unit(T:ton, K:kg) - 기본단위
     * @return
     */
    public static String getWeightByTon(double weight, String type, String unit) {
    	// type picks the output unit and unit names the unit of weight. Anything other than "T",
    	// including null, is treated as kg. For example, 12345 kg as "T" gives "12.3", and 1.5 t
    	// as "K" gives 1500 with a thousands separator.
    	if("T".equals(type)) { 
    		DecimalFormat df = new DecimalFormat("##0.0");
    		if("T".equals(unit)) {
    			return df.format(weight);
    		} else { // kg -> ton
    			return df.format(weight/1000);
    		}
    	} else {
    		DecimalFormat df = new DecimalFormat("#,##0");
    		if("T".equals(unit)) { // ton -> kg
    			return df.format(weight*1000);
    		} else {
    			return df.format(weight);
    		}
    	} 
    }
    public static String getWeightByTon(int weight, String type, String unit) {
    	return getWeightByTon(Double.parseDouble(String.valueOf(weight)), type, unit);
    }
    public static String getWeightByTon(String weight, String type, String unit) {
    	return getWeightByTon(Double.parseDouble(NullChecker.fixNullStringToZero(weight)), type, unit);
    }


    /**
	 * 날짜 형식 스트링에 대시 추가 합니다.
	 * 
	 * @param day
	 * @param delim
	 * @return
	 */
	public static String getDayType(String day, String delim)  { 
		if(day.length() != 8 ) {
            return day;	
        } else {
            return day.substring(0, 4) + delim + day.substring(4, 6) + delim + day.substring(6);
		}
	}
	
	/**
	 * 시간 형식 스트링에 구분자 추가.
	 * 
	 * @param time
	 * @param delim
	 * @return
	 */
	public static String getTimeType(String time, String delim)  { 
		if(time.length() != 6 ) {
            return time;	
        } else {
            return time.substring(0, 2) + delim + time.substring(2, 4) + delim + time.substring(4);
		}
	}
	
	/**
	 * 날짜 및 시간 포맷 변경.
	 * 
	 * @param date
	 * @param time
	 * @param delim1
	 * @param delim2
	 * @return
	 */
	public static String getDateTimeFormat(String date, String time, String delim1, String delim2)  { 
		StringBuffer sb = new StringBuffer();
		sb.append(getDayType(date, delim1));
		sb.append(" ");
		sb.append(getTimeType(time, delim2));
		return sb.toString();
	}
	
	/**
	 * 날짜 및 시간 포맷 변경.
	 * 
	 * @param date
	 * @param time
	 * @return
	 */
	public static String getDateTimeFormat(String date, String time)  { 
		return getDateTimeFormat(date, time, "-", ":");
	}
	
	/**
	 * 날짜 및 시간 포맷 변경.
	 * 
	 * @param datetime (yyyyMMddHHmmss)
	 * @return
	 */
	public static String getDateTimeFormat(String datetime)  { 
		// The first 8 characters are the date, and everything after them goes to getTimeType. That
		// method formats only exactly six characters, so a longer tail is appended raw. With 8 to
		// 13 characters the time digits are dropped.
		if(datetime.length() >= 14) {
			return getDateTimeFormat(datetime.substring(0, 8), datetime.substring(8), "-", ":");
		} else if(datetime.length() >= 8 && datetime.length() < 14) {
			return getDayType(datetime.substring(0, 8), "-");
		} else {
			return datetime;
		}
	}
	
	/**
	 * 스토우지 위치 코드에 "-" 구분자 추가.
	 * @param str
	 * @return
	 */
	public static String formatStowage(String str) {
		// Six characters split 2-2-2 and eight split 2-2-2-2. Other lengths pass through.
		if(str.length() == 6) {
			return str.substring(0, 2)+"-"+str.substring(2, 4)+"-"+str.substring(4);
		} else if(str.length() == 8) {
			return str.substring(0, 2)+"-"+str.substring(2, 4)+"-"+str.substring(4, 6)+"-"+str.substring(6);
		} else {
			return str;
		}
	}
	
	/**
	 * 왼쪽부터 문자열까지.
	 * 
	 * ex ) left("abcdef", 5) = abcde
	 * 
	 * @param str
	 * @param iLen
	 * @return
	 */
	public static String left(String str, int iLen) {
		if(str == null || iLen < 0) return "";
		if(iLen > str.length()) return str;
		return str.substring(0, iLen);
	}
	
	/**
	 * 잘라진 문자열 찾기.
	 * 
	 * ex ) MID("abcdef", 2) = cdef
	 * 
	 * @param str
	 * @param iStart
	 * @return
	 */
	public static String mid(String str, int iStart) { 
		if(str == null || iStart < 0 || iStart > str.length()) return "";
		return str.substring(iStart);
	}
	
	/**
	 * 길이지정으로 문자열 찾기.
	 * 
	 * ex ) MID("abcdef", 2, 3) = cde
	 * 
	 * @param str
	 * @param iStart
	 * @param iLen
	 * @return
	 */
	public static String mid(String str, int iStart, int iLen) { 
		// A length running past the end is clipped: mid("abcdef", 4, 5) gives "ef".
		if(str == null || iStart < 0 || iLen < 0 || iStart > str.length()) return "";
		if(iStart+iLen > str.length()) return str.substring(iStart);
		return str.substring(iStart, iStart+iLen);
	}

	/**
	 * 오른쪽부터 문자.
	 * 
	 * ex ) right("abcdef", 2) = ef
	 * 	    right("abcdef", 3) = def
	 * 
	 * @param str
	 * @param iLen
	 * @return
	 */
    public static String right(String str, int iLen) { 
    	if (str == null || iLen < 0) return "";
    	if (iLen > str.length()) return str;
    	return str.substring(str.length() - iLen);
    }
    
    /**
     * 현재 날짜(yyyyMMdd)와 시각(HHmmss)을 이어 붙인 문자열로 반환
     * @return
     */
    public static String getDayTime() {
		// The time is padded to six digits, so the result always has 14 characters.
		return String.valueOf(getDay(0))+zeroFill(getTime(), 6);
	}
    
    /**
     * 현재 시각(UTC+9 기준)을 정수(integer) 로 반환 get current time(HHmmss)
     * @return
     */
    public static int getTime() {
    	int time = 0;
		// The ID only names the zone. A SimpleTimeZone with a fixed raw offset and no DST rules
		// always yields UTC+9. ids[0] requires at least one zone with that offset.
		String[]  ids = TimeZone.getAvailableIDs(9 * 60 * 60 * 1000);
		SimpleTimeZone pdt = new SimpleTimeZone(9 * 60 * 60 * 1000, ids[0]);
		Calendar date = new GregorianCalendar(pdt);
		Date trialTime = new Date();
		date.setTime(trialTime);

		// Packs HHmmss as a number, so 7:05:09 gives 70509, only five digits.
		time = date.get(Calendar.HOUR_OF_DAY)*10000 + date.get(Calendar.MINUTE)*100 + date.get(Calendar.SECOND);
		return time;
	}
    
    /**
     * 오늘(UTC+9 기준)에서 gap 일 더한 날짜를 정수(integer) 형태로 반환 get day(yyyyMMdd)
     * @param gap
     * @return
     */
    public static int getDay(int gap) { 
    	int day = 0;
    	String[]  ids =  TimeZone.getAvailableIDs(9 * 60 * 60 * 1000);
		SimpleTimeZone pdt = new SimpleTimeZone(9 * 60 * 60 * 1000, ids[0]);
		Calendar date = new GregorianCalendar(pdt);
		Date trialTime = new Date();
		date.setTime(trialTime);
		// Relies on the lenient Calendar rolling an out-of-range day into the next or previous
		// month and year. A negative gap counts back.
		date.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH) + gap);

		// MONTH is zero-based, hence the +1.
		day = date.get(Calendar.YEAR) * 10000 + (date.get(Calendar.MONTH)+1) *100 + date.get(Calendar.DAY_OF_MONTH);
		return day;
	}
    
    /**
     * 컨테이너 코드에 따른 크기를 리턴한다.
     * @param iso
     * @return
     */
    public static String getIsoSize(String iso) {
        String size = "";
        // Null and codes shorter than four characters give "".
        if(iso == null || iso.length() < 4) return "";
        
        String firstStr = iso.substring(0, 1);
        String secondStr = iso.substring(1, 2);
        
        if("2".equals(firstStr)) {
			size = "20";
		} else if("4".equals(firstStr) && ("4".equals(secondStr) || "5".equals(secondStr) || "6".equals(secondStr))) {
			size = "HC";
		} else if("4".equals(firstStr)) {
			size = "40";
		} else {
			size = "45";
		}
        return size;
    }
}
