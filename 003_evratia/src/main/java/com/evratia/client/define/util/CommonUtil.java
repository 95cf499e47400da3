package com.evratia.client.define.util;

import com.evratia.opus.cvp.util.TDecimalFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * 일반 유틸리티 클래스
 */
public class CommonUtil {

	/**
	 * 
	 * 번호 앞을 0으로 채워 size 자리 문자열을 반환한다.
	 * 
	 * @param seqno 채울 번호
	 * @param size 자리수
	 * @return String
	 */
	public static String zeroFill(int seqno, int size) { //size - 자리수
		StringBuffer convert = new StringBuffer();
		// The upper bound is 10^size, so size 3 gives 1000.
		int maxSize = (int)(Math.pow(10, size));
		// A number below the bound is left-padded with zeros, so zeroFill(42, 4) gives "0042". A
		// larger number is clamped to size nines, so zeroFill(12345, 4) gives "9999".
		if(seqno < maxSize) {
			int seqnoSize = (Integer.toString(seqno)).length(); //원래 번호의 길이
			for(int i=0; i<size-seqnoSize; i++){ //size - seqnoSize 만큼의 0을 채움
				convert.append("0");
			}
			convert.append(seqno); //번호
		} else {
			convert.append(Integer.toString(maxSize -1));
		}
		return  convert.toString();
	}
	/**
	 * 
	 * 번호 앞을 0으로 채워 size 자리 문자열을 반환한다.
	 * 
	 * @param seqno 채울 번호
	 * @param size 자리수
	 * @return String
	 */
	public static String zeroFill(long seqno, int size) { //size - 자리수
		StringBuffer convert = new StringBuffer();
		int maxSize = (int)(Math.pow(10, size));
		// Follows the same rule as the int version, comparing the long against the int bound. For
		// example, zeroFill(7L, 2) gives "07".
		if(seqno < maxSize) {
			int seqnoSize = (Long.toString(seqno)).length(); //원래 번호의 길이
			for(int i=0; i<size-seqnoSize; i++){ //size - seqnoSize 만큼의 0을 채움
				convert.append("0");
			}
			convert.append(seqno); //번호
		} else {
			convert.append(Integer.toString(maxSize -1));
		}
		return  convert.toString();
	}
	/**
	 * <pre>
	 * 0의 개수를 NODESIZE(4개)로
	 *
	 * @param seqno
	 * @return
	 * </pre>
	 */
	public static String zeroFill(long seqno) {
		// Pads to four digits, so zeroFill(123L) gives "0123".
		return zeroFill(seqno, 4);
	}
	
	/**
	 * <pre>
	 * 문자열 앞을 0으로 채워 size 자리로 만든다.
	 *
	 * @param seqno
	 * @param size
	 * @return
	 * </pre>
	 */
	public static String zeroFill(String seqno, int size) {
		StringBuffer convert = new StringBuffer();
		
		int seqnoSize = seqno.length(); //원래 번호의 길이
		// A string at or beyond size is returned unchanged and is never cut, so zeroFill("12345",
		// 4) gives "12345".
		if(seqnoSize < size) {
			for(int i=0; i<size-seqnoSize; i++){ //size - seqnoSize 만큼의 0을 채움
				convert.append("0");
			}
			convert.append(seqno); //번호
		} else { 
			convert.append(seqno);
		}
		return  convert.toString();
	}
	
	/**
	 * <pre>
	 * 0의 개수를 NODESIZE(4개)로
	 *
	 * @param seqno
	 * @return
	 * </pre>
	 */
	public static String zeroFill(String seqno) {
		return zeroFill(seqno, 4);
	}
	
	/**
	 * <pre>
	 * HTML 변환
	 *
	 * @param s
	 * @return
	 * </pre>
	 */
	 public static String toHtml(String s) {

		 // Null in gives null out. Each of the listed characters is replaced by an entity, and a
		 // newline becomes "<BR>".
		 if (s == null) return null;
		 StringBuffer buf = new StringBuffer();
		 char[] c = s.toCharArray();
		 int len = c.length;
		 
		 for(int i=0; i<len; i++) {
			 switch(c[i]) {
			 	case '<':
			 		buf.append("&lt;");
			 		break;
	
			 	case '>':
			 		buf.append("&gt;");
			 		break;
	
			 	case '&':
			 		buf.append("&amp;");
			 		break;
	
			 	case '"':
			 		buf.append("&quot;");
			 		break;
	
			 	case '\'':
			 		buf.append("&#039;");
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
		 return resultStr.replaceAll("\n","<br>");
	 }
	 
	 /**
	  * 
	  * <pre>
	  * yyyyMMdd 또는 yyyyMM 형식의 숫자를 구분자로 나눈다.
	  *
	  * @param day
	  * @param delim
	  * @return
	  * </pre>
	  */
	 public static String getDayType(int day, String delim){
		 String DAY = String.valueOf(day);
		 // Zero gives an empty string. An eight-digit value splits 4-2-2, so 12345678 with "-"
		 // gives "1234-56-78". A six-digit value splits 4-2, so 123456 gives "1234-56". Any other
		 // value comes back as plain digits.
		 if(day == 0) DAY="";
		 else if(day > 10000000){ 
			DAY = DAY.substring(0, 4) + delim + DAY.substring(4,6) + delim + DAY.substring(6,8);
		 }else if(day > 100000){ 
			DAY = DAY.substring(0, 4) + delim + DAY.substring(4,6);
		 }
		 return DAY;
	 }
	 
	 /**
	  * 
	  * <pre>
	  * 8자리 또는 6자리 문자열을 구분자로 나눈다.
	  *
	  * @param day
	  * @param delim
	  * @return
	  * </pre>
	  */
	 public static String getDayTypeStr(String day, String delim){
		 StringBuffer DAY = new StringBuffer();
		 // Eight characters split 4-2-2, and six characters split 2-2-2, so "123456" gives
		 // "12-34-56". Any other length gives "".
		 if(day.length() == 8) {
			DAY.append(day.substring(0, 4)); DAY.append(delim); DAY.append(day.substring(4,6)); DAY.append(delim); DAY.append(day.substring(6));
		 }else if(day.length() == 6){ 
			DAY.append(day.substring(0, 2)); DAY.append(delim); DAY.append(day.substring(2,4)); DAY.append(delim); DAY.append(day.substring(4));
		 }else {
			 DAY.append("");
		 }
		 return DAY.toString();
	 }
	 
	 /**
	  * 
	  * <pre>
	  * 첫 글자는 대문자, 나머지는 소문자로 변환한다.
	  *
	  * @param _str
	  * @return
	  * </pre>
	  */
	 public static String getCharConvert(String _str){
		 // An empty string is returned as is.
		 if (_str.length() > 0){
			 _str = _str.substring(0, 1).toUpperCase() + _str.substring(1).toLowerCase();
		 }
		 return _str;
	 }
	 /**
	  * 
	  * <pre>
	  * 첫 글자만 대문자로 변환한다.
	  *
	  * @param _str
	  * @return
	  * </pre>
	  */
	 public static String getFirstCharConvert(String _str){
		 if (_str.length() > 0){
			 _str = _str.substring(0, 1).toUpperCase() + _str.substring(1);
		 }
		 return _str;
	 }
	 /**
	  * 
	  * <pre>
	  * 첫 글자만 소문자로 변환한다.
	  *
	  * @param _str
	  * @return
	  * </pre>
	  */
	 public static String getFirstCharLower(String _str){
		 if (_str.length() > 0){
			 _str = _str.substring(0, 1).toLowerCase() + _str.substring(1);
		 }
		 return _str;
	 }
	 
	 /**
	  * <pre>
	  * 줄바꿈, 작은따옴표, 역슬래시를 치환한다.
	  *
	  * @param s
	  * @return
	  * </pre>
	  */
	  public static String toSeperate(String s) {
		  if(s == null) return null;
		  StringBuffer buf = new StringBuffer();
		  char[] c = s.toCharArray();
		  int len = c.length;
													 
		  for(int i=0; i<len; i++) {
			  switch(c[i])  {

			  // Only these three characters are replaced, with a backslash becoming "/".
			  // Characters such as < and & pass through unchanged.
			  case '\'':
				  buf.append("&#039;");
				  break;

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
	  
	/**
	 * 
	 * 소숫점 반올림을 위한 
	 * 
	 *
	 * @param inVal 반올림하고자 하는 값
	 * @param digit 소숫점 몇째자리
	 * @return 반올림된 값
	 */
	public static double getRound(double inVal, int digit) {

		double returnVal = 0.0;

		// Rounds by formatting to the given number of decimals and parsing back, so
		// getRound(3.14159, 2) gives 3.14.
		String fmt = "%." + digit + "f";

		returnVal = Double.parseDouble(String.format(Locale.US, fmt, inVal));

		return returnVal;
	}
	
	public static String hexToRgb(String hexStr) {
		StringBuffer rgb = new StringBuffer();
		// Accepts "RRGGBB", or a 7-character form whose first character is skipped. For example,
		// "#FF8000" gives "255,128,0". Any other length gives "".
		if(hexStr.length() == 6) {
			rgb.append(hexToRgbColorCode(hexStr.substring(0, 2)) + ",");
			rgb.append(hexToRgbColorCode(hexStr.substring(2, 4)) + ",");
			rgb.append(hexToRgbColorCode(hexStr.substring(4)));
		} else if(hexStr.length() == 7) {
			rgb.append(hexToRgbColorCode(hexStr.substring(1, 3)) + ",");
			rgb.append(hexToRgbColorCode(hexStr.substring(3, 5)) + ",");
			rgb.append(hexToRgbColorCode(hexStr.substring(5)));
		} else {
			rgb.append("");
		}
		return rgb.toString();
	}
	
	public static int hexToRgbColorCode(String hex) {
		int colorCode = 0;
		colorCode = Integer.parseInt(hex, 16);
		return colorCode;
	}
	
	public static String rgbToHex(int r, int g, int b) {
		StringBuffer hexCode = new StringBuffer();
		// Each component is written as at least two lowercase hex digits, so (255,128,0) gives
		// "ff8000".
		hexCode.append(zeroFill(Integer.toHexString(r), 2));
		hexCode.append(zeroFill(Integer.toHexString(g), 2));
		hexCode.append(zeroFill(Integer.toHexString(b), 2));
		return hexCode.toString();
	}
	
	public static String rgbToHex(String rgb) {
		// Fewer than three comma-separated parts give "". The parts are not trimmed, so " 128"
		// throws NumberFormatException.
		String rgbAry[] = rgb.split(",");
		if(rgbAry.length < 3) return "";
		return rgbToHex(Integer.parseInt(rgbAry[0]), Integer.parseInt(rgbAry[1]), Integer.parseInt(rgbAry[2]));
	}
	
	public static String nullAndEmptyToZero(String arg){
		// Input that NullChecker.fixNullString maps to "" becomes "0", so the parse helpers below
		// return zero for it.
		if("".equals(NullChecker.fixNullString(arg))){
			return "0";
		} else {
			return arg;
		}
	}
	
	public static float parseFloat(String arg){
		return Float.parseFloat(nullAndEmptyToZero(arg));
	}
	
	public static int parseInt(String arg){
		return Integer.parseInt(nullAndEmptyToZero(arg));
	}
	
	public static double parseDouble(String arg){
		return Double.parseDouble(nullAndEmptyToZero(arg));
	}
	
	public static long parseLong(String arg){
		return Long.parseLong(nullAndEmptyToZero(arg));
	}
	
	public static short parseShort(String arg){
		return Short.parseShort(nullAndEmptyToZero(arg));
	}
	
	 /***
     * <pre>
     * Temperature Double Type-기본값
     *
     * @param temp
     * @return
     * </pre>
     */
    public static String getTemp(double temp) {
        // The pattern "##0.0" keeps one decimal place and at least one integer digit.
        TDecimalFormat df = new TDecimalFormat("##0.0");
        return df.format(temp);
    }
    
    /***
     * <pre>
     * Temperature Int Type
     *
     * @param temp
     * @return
     * </pre>
     */
    public static String getTemp(int temp) {
        return getTemp(Double.parseDouble(String.valueOf(temp)));
    }
    
    /***
     * <pre>
     * Temperature String Type
     *
     * @param temp
     * @return
     * </pre>
     */
    public static String getTemp(String temp) {
    	// An empty string yields "" rather than a formatted zero.
    	if("".equals(temp)) return "";
        return getTemp(Double.parseDouble(NullChecker.fixNullStringToZero(temp)));
    }
	
	 /**
     * 
     * <pre>
     * 무게를 type, unit 에 맞게 포맷한다.
     *
     * @param weight
     * @param type
     * @param unit
     * @return
     * </pre>
     */
    public static String getWeightByTon(double weight, String type, String unit) {
        // Type "T" formats tons with one decimal, dividing by 1000 unless unit is "T", so 2500
        // with a non-"T" unit is formatted from 2.5. Any other type formats whole units with
        // grouping, multiplying by 1000 when unit is "T".
        if ("T".equals(type)) {
            // Ton type
            TDecimalFormat df = new TDecimalFormat("##0.0");
            if ("T".equals(unit)) {
                return df.format(weight);
            } else {
                return df.format(weight/1000);
            }
            
        } else {
            // 기본type
            TDecimalFormat df = new TDecimalFormat("#,##0");
            if ("T".equals(unit)) {
                return df.format(weight*1000);
            } else {
                return df.format(weight);
            }
        }
    }   

    /**
     * 
     * <pre>
     * 무게를 type, unit 에 맞게 포맷한다.
     *
     * @param weight
     * @param type
     * @param unit
     * @return
     * </pre>
     */
    public static String getWeightByTon(int weight, String type, String unit) {
        return getWeightByTon(Double.parseDouble(String.valueOf(weight)), type, unit);
    }    
     
    /**
     * 
     * <pre>
     * 무게를 type, unit 에 맞게 포맷한다.
     *
     * @param weight
     * @param type
     * @param unit
     * @return
     * </pre>
     */
    public static String getWeightByTon(String weight, String type, String unit) {
    	return getWeightByTon(Double.parseDouble(NullChecker.fixNullStringToZero(weight)), type, unit);
    }    
    
   public static String getDayType(String day, String delim){
       
       // Only an eight-character string is split 4-2-2. Anything else comes back unchanged.
       if (day.length() != 8) return day;
       
       return day.substring(0, 4) + delim + day.substring(4,6) + delim + day.substring(6);
   } 
   
   /**
    * <pre>
    * 6자리 시간 문자열을 구분자로 나눈다.
    *
    * @param time
    * @param delim
    * @return
    * </pre>
    */
   public static String getTimeType(String time, String delim){
       
       // Only a six-character string is split 2-2-2, so "123456" with ":" gives "12:34:56".
       if (time.length() != 6) return time;
       
       return time.substring(0, 2) + delim + time.substring(2,4) + delim + time.substring(4);
   } 
   
   public static String getDateTimeFormat(String date, String time, String delim1, String delim2){
	   StringBuffer sb = new StringBuffer();
	   sb.append(getDayType(date, delim1));
	   sb.append(" ");
	   sb.append(getTimeType(time, delim2));
	   return sb.toString();
   }
   
   public static String getDateTimeFormat(String date, String time) {
	   return getDateTimeFormat(date, time, "-", ":");
   }
   
   public static String getDateTimeFormat(String datetime){
	   // With 14 or more characters, the first 8 are the date and the rest are the time, which is
	   // split only when exactly 6 long. With 8 to 13 characters, only the first 8 are formatted
	   // as the date. Shorter strings come back unchanged.
	   if(datetime.length() >= 14){
		   return getDateTimeFormat(datetime.substring(0, 8), datetime.substring(8), "-", ":");
	   } else if(datetime.length() >= 8 && datetime.length() < 14){
		   return getDayType(datetime.substring(0, 8), "-");
	   } else {
		   return datetime;
	   }
   }
   
   public static String formatStowage(String str) {
	   // Six characters become 2-2-2 joined by "-", and eight characters become 2-2-2-2. For
	   // example, "010203" gives "01-02-03".
	   if(str.length() == 6) {
		   return str.substring(0, 2)+"-"+str.substring(2, 4)+"-"+str.substring(4);
	   } else if(str.length() == 8) {
		   return str.substring(0, 2)+"-"+str.substring(2, 4)+"-"+str.substring(4, 6)+"-"+str.substring(6);
	   } else {
		   return str;
	   }
   }
   
   public static String left(String str, int iLen){
       
	   // A negative length gives "". A length beyond the end returns the whole string.
	   if(str == null || iLen < 0) return "";       
	   
       return (iLen > str.length()?str:str.substring(0, iLen));
   }    
  
   public static String mid(String str, int iStart){
       if(str == null || iStart < 0 || iStart > str.length()) return "";
       
       return str.substring(iStart);
   }

   public static String mid(String str, int iStart, int iLen){
       // A negative start or length, or a start past the end, gives "". A length that runs past
       // the end is cut at the end of the string.
       if(str == null || iStart < 0 || iLen < 0 || iStart > str.length()) return "";
       
       if(iStart + iLen > str.length())
           return str.substring(iStart);
       else
           return str.substring(iStart, iStart + iLen);
   }
 
   public static String right(String str, int iLen){
       if(str == null || iLen < 0) return "";
       
       // Returns the last iLen characters, or the whole string when iLen exceeds its length.
       return (iLen > str.length()?str:str.substring(str.length()-iLen));
   }  
   
   public static String getDayTime(){
   	// Joins the yyyyMMdd and HHmmss numbers as text. The time is padded to six digits, so 9:05:03 adds
   	// "090503" after the date.
   	return String.valueOf(getDay(0)) + zeroFill(getTime(), 6);
   }
   
   /**
    * <pre>
    * 시간을 계산하여 반환한다.
    *
    * @return
    * </pre>
    */
   public static int getTime() {
     // Uses a fixed UTC+9 offset (32,400,000 ms) with no daylight saving. The first zone ID listed
     // for that offset serves only as the name.
     String[] ids = TimeZone.getAvailableIDs(9 * 60 * 60 * 1000);
     SimpleTimeZone pdt = new SimpleTimeZone(9 * 60 * 60 * 1000,ids[0]);
     Calendar date = new GregorianCalendar(pdt);
     Date trialTime = new Date();
     date.setTime(trialTime);
     // Returns HHmmss as an int, so 14:05:09 gives 140509. Hours before 10 give five digits.
     return date.get(Calendar.HOUR_OF_DAY) * 10000 + date.get(Calendar.MINUTE) * 100 + date.get(Calendar.SECOND);
   }
   
   /**
    * <pre>
    *  날짜를 계산하여 반환한다.
    *
    * @param gap
    * @return
    * </pre>
    */
   public static int getDay(int gap) {
     int day = 0;
     String[] ids = TimeZone.getAvailableIDs(9 * 60 * 60 * 1000);
     SimpleTimeZone pdt = new SimpleTimeZone(9 * 60 * 60 * 1000,ids[0]);
     Calendar date = new GregorianCalendar(pdt);
     Date trialTime = new Date();
     date.setTime(trialTime);
     // The calendar is lenient, so a gap that crosses a month end rolls into the next month. The
     // gap may also be negative.
     date.set(Calendar.DATE, date.get(Calendar.DATE) + gap);
     // Returns yyyyMMdd as an int. MONTH is zero-based, hence the +1.
     day = date.get(Calendar.YEAR) * 10000 + (date.get(Calendar.MONTH) + 1) * 100 + date.get(Calendar.DATE);
     return day;
   }
   
   /**
 	* <pre>
 	* ISO Code로 Size 구하기.
 	*
 	* @param iso
 	* @return
 	* </pre>
 	*/
 	public static String getIsoSize(String iso){
 		String size = "";
 		// Null or fewer than four characters give "". A first character of "2" gives "20", and "4"
 		// followed by 4, 5 or 6 gives "HC". Any other "4" gives "40", and every other first
 		// character gives "45".
 		if( iso == null || iso.length() < 4 ){
 			return "";
 		} else{
 			String firstStr = iso.substring(0, 1);
 			String secondStr = iso.substring(1, 2);
 			
 			if( "2".equals(firstStr) ){ /* 2로 시작하면 무조건 20Feet이다. */
 				size = "20";
 			}else if( "4".equals(firstStr) && ("4".equals(secondStr) || "5".equals(secondStr) || "6".equals(secondStr) ) ){
 				size = "HC";
 			}else if( "4".equals(firstStr) ){
 				size = "40";
 			}else{
 				size = "45";
 			}
 			return size;
 		}
 	}
}
