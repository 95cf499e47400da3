package com.evratia.util;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StringHandler {

	
	public StringHandler(){
		
	} 
	
	/**
	 * Takes each char as one ISO-8859-1 byte and decodes those bytes as KSC5601. This recovers
	 * Korean text whose bytes were read as Latin-1. A null input or an unsupported charset gives
	 * "".
	 */
	public static String toKr(String str){
		if(str == null) return "";
		
        try{ 
        	return new String(str.getBytes("ISO-8859-1"),"KSC5601"); 
        }catch(UnsupportedEncodingException e){
        	e.getMessage();
            return "";
        } 
	}

    /**
     * This is the reverse of toKr(String): it encodes as KSC5601, then maps each byte to one
     * ISO-8859-1 char, so the result has one char per byte.
     */
    public static String toISO(String str){
        if(str==null) return "";
        try{
            return new String(str.getBytes("KSC5601"),"ISO-8859-1");
		} catch(UnsupportedEncodingException e){
            return "";
        }
    }

	/**
	 * 지정된 Encoding 형식에따라 한글 변환 1.8859_1, 2.KS_C_5601-1987, 3.MS949,
	 * 4.UNICODE, 5.KSC5601, 6.EUC-KR, 7.EUC_KR, 8.UTF-8, 9.ISO-8859-1,
	 * 10.ISO-8859-15, 11.KOR-UTF-8, 12.WINDOWS-1252, 13.ISO-2022-KR,
	 * 14.US-ASCII
	 */
	public static String toKr(String str,String charSet){
		boolean bConvert=false;

        if(str == null) return "";

		try{
			// The names are compared in upper case, so the match ignores case. Names not listed
			// also set bConvert to true. charSet must not be null.
			if (charSet.toUpperCase().equals("8859_1"))				bConvert=true;
			else if (charSet.toUpperCase().equals("KS_C_5601-1987")) bConvert=false;
			else if (charSet.toUpperCase().equals("MS949")) 		bConvert=false;
			else if(charSet.toUpperCase().equals("UNICODE")) 		bConvert=true;
			else if(charSet.toUpperCase().equals("KSC5601")) 		bConvert=false;
			else if(charSet.toUpperCase().equals("EUC-KR"))			bConvert=false;
			else if(charSet.toUpperCase().equals("EUC_KR")) 		bConvert=false;
			else if(charSet.toUpperCase().equals("UTF-8")) 			bConvert=false;
			else if(charSet.toUpperCase().equals("ISO-8859-1")) 	bConvert=true;
			else if(charSet.toUpperCase().equals("ISO-8859-15"))	bConvert=true;
			else if(charSet.toUpperCase().equals("WINDOWS-1252"))	bConvert=true;
			else if(charSet.toUpperCase().equals("KOR-UTF-8"))		bConvert=false;
			else if(charSet.toUpperCase().equals("ISO-2022-KR"))	bConvert=false;
			else if(charSet.toUpperCase().equals("US-ASCII")) 		bConvert=true;
			else 													bConvert=true;

			// Korean-capable charsets such as MS949, EUC-KR and UTF-8 return the string unchanged.
			if (bConvert==false) return str;

			// An unknown charset name throws UnsupportedEncodingException here, and the method
			// then returns "".
			return new String(str.getBytes(charSet),"KSC5601");
        }catch(UnsupportedEncodingException e){
            return "";
        }
       
	}

	public static String toUtf8(String str) {
		StringBuffer uni = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char   chr = str.charAt(i);
			String hex = Integer.toHexString(chr);
			uni.append("\\u" + "0000".substring(hex.length()) + hex);
		}
		return uni.toString();
    }
	
	/**
	 * Every comma is removed. For example "1,234,567" becomes "1234567".
	 */
	public static String delComma(String instr){
		StringBuffer str = new StringBuffer();
		for(int i=0;i<instr.length();i++){
			if(instr.charAt(i) != ','){
				str.append(instr.charAt(i));
			}
		}
		return str.toString();
	}
	
	/**
	 * Every dot is removed. For example "1.2.3" becomes "123".
	 */
	public static String delDot(String instr){
		StringBuffer str = new StringBuffer();
		for(int i=0;i<instr.length();i++){
			if(instr.charAt(i) != '.'){
				str.append(instr.charAt(i));
			}
		}
		return str.toString();
	}
	
	/**
	 * This works on bytes in the platform default charset. Whole characters are copied, so none
	 * is cut in half: one that starts before index is skipped, and the last one copied can make
	 * the result longer than length.
	 */
	public static String splitByteString(String source, int index, int length) {
		return com.evratia.client.widget.common.util.StringHandler.splitByteString(source, index, length);
	}
	
	/**
	 * This counts bytes in the default charset, so a Korean character can count as 2.
	 */
	public static int getByte(String str){
		return str.getBytes().length;
	}
	
	public static String getPieceStr(String str,String delim){
		String strPiece = "";
		int start = 0;
		// If delim is missing, indexOf gives -1, so start is 0. Only the one character after the
		// first delim is returned. For example ("A,B", ",") gives "B".
		start = str.indexOf(delim)+1;
		if(start < str.length()){
			strPiece = str.substring(start,start+1);	
		}
		return strPiece.trim();
	}
	
	/**
	 * str과 delim을 구분하여 해당위치 index의 문자열을 반환한다.
	 * @param str
	 * @param delim
	 * @param index
	 * @return
	 */
	public static String getPieceStr(String str,String delim,int index){
		String strPiece = "";
		int start = 0;
		int end = 0;
		int check = 0;
		// index counts delimiters, and piece 0 is the text before the first one. An index above
		// the delimiter count gives "". Only single-character delims can match. For example
		// ("a,b,c", ",", 1) gives "b".
		if(index <= StringHandler.getDelimCount(str,delim)){
			for(int i=0;i<str.length();i++){
				if(String.valueOf(str.charAt(i)).equals(delim)){
					check ++;
					if(check == index){
						start = i + 1;
					}else if(check == index + 1){
						end = i;
						break;
					}
				}else{
					end = i;
				}
			}
			// The last piece has no closing delimiter, so it runs to the end of the string.
			if(index == StringHandler.getDelimCount(str,delim))
				end = str.length();
			return str.substring(start,end).trim();
		}
		return strPiece.trim();
	}
	
	/**
	 * idx에 해당하는 문자열을 반환한다.
	 * @param str
	 * @param idx
	 * @return
	 */
	public static String getIndexStr(String str,int idx){
		// idx is 1-based, and 0 is treated as 1. For example ("abc", 2) gives "b".
		if(idx == 0)
			return str.substring(0,1);
		else
			return str.substring(idx - 1, idx);
	}
	
	/**
	 * delim 문자수를 반환한다.
	 * @param str
	 * @param delim
	 * @return
	 */
	public static int getDelimCount(String str,String delim){
		int count = 0;
		for(int i=0;i<str.length();i++){
			// A multi-character delim never equals a single character, so the count is then 0.
			if(delim.equals(String.valueOf(str.charAt(i)))){
				count++;
			}
		}
		return count;
	}
	
	/**
	 * 
	 * @param str 
	 * @param spaceSize spaceSize만큼 스페이스 붙임.
	 * @param type "R"이면 문자열 뒤에, "L"이면 문자열 앞에 붙임
	 * @return
	 */
	public static String setStringSpace(String str,int spaceSize,String type){
		StringBuffer sb = new StringBuffer();
		
		// type is case-sensitive. Any value other than "R" or "L" returns str unchanged.
		if(type.equals("R")){ // right space
			sb.append(str);
			for(int i = 0; i < spaceSize; i++){
				sb.append(" ");
			}
			return sb.toString();
		}else if(type.equals("L")){ // left space
			for(int i = 0; i < spaceSize; i++){
				sb.append(" ");
			}
			sb.append(str);
			return sb.toString();
		}
		
		return str;
	}

	/**
	 * 문자열이 모든 문자가 문자로만 구성되었는지 체크
	 * @param str
	 * @return
	 */
	public static boolean isAlpha(String str){
		boolean isAlpha = true;
		// Only ASCII A–Z count, after upper-casing. An empty string returns true.
		str = str.toUpperCase();
		for(int i = 0 ; i < str.length() ; i++){
			if((str.charAt(i) < 'A' || str.charAt(i) > 'Z')){
				isAlpha = false;
				break;
			}
		}
		
		return isAlpha;
	}
	
	/**
	 * 문자열이 문자 또는 숫자로만 구성되었는지 체크
	 * @param str
	 * @return
	 */
    public static boolean isAlphaNumeric(String str) {    
    	boolean isAlphaNumeric = true;    	    	    	
    	str = str.toUpperCase();    	    	
    	for(int i = 0 ; i < str.length() ; i++){    		    		    		    		    		
    		// Only ASCII letters and digits pass. An empty string returns true.
    		if((str.charAt(i) < 'A' || str.charAt(i) > 'Z') && (str.charAt(i) < '0' || str.charAt(i) > '9')){    			
    			isAlphaNumeric = false;    			
    			break;
    		}
    	}

        return isAlphaNumeric;    
    }        

	/**
	 * 문자열이 숫자로만 구성되었는지 체크
	 * @param str
	 * @return
	 */
    public static boolean isNumeric(String str) {    
    	boolean isNumeric = true;    	    	    	
    	str = str.toUpperCase();    	    	
    	for(int i = 0 ; i < str.length() ; i++){    		    		    		    		    		    		
    		// An empty string returns true.
    		if(str.charAt(i) < '0' || str.charAt(i) > '9'){    			
    			isNumeric = false;    			
    			break;
    		}
    	}

        return isNumeric;    
    }        

	/**
	 * 문자열이 숫자, '-', '.'로만 구성되었는지 체크
	 * @param str
	 * @return
	 */
    public static boolean isNaturalNumeric(String str) {    
    	boolean isNumeric = true;    	    	    	
    	str = str.toUpperCase();    	    	
    	for(int i = 0 ; i < str.length() ; i++){    		    		    		    		    		    		
    		// '-' and '.' are accepted at any position and any number of times, so "1-.2-" passes.
    		if((str.charAt(i) < '0' || str.charAt(i) > '9') && str.charAt(i) != '-' && str.charAt(i) != '.'){    			
    			isNumeric = false;    			
    			break;
    		}
    	}

        return isNumeric;    
    }        
    
    /**
     * @param <code>java.util.List</code>
     * @return <code>java.util.HashMap</code>에 담겨진 
     * String 타입의 값을 KR로 변환후 리턴
     */
    public static List toKrList(List list)
	    {
	    int size = list.size();

	    if (size > 0)
			    {
				    for ( int i=0; i<size; i++)
				    {
				        // Each element must be a HashMap. Null values fail the instanceof check
				        // and stay as they are.
				        HashMap<String, String> data = (HashMap) list.get(i);
				        
				     				        
				        for (Iterator keys = data.keySet().iterator() ; keys.hasNext() ; )
				        {
				            String columnName = keys.next().toString();
				            
				            
				            if (data.get(columnName) instanceof String)
				            {
		
				                String str = new String(StringHandler.toKr(NullChecker.fixNullString(data.get(columnName))));
				                
				                	// Putting to a key that already exists is not a structural
				                	// change, so the key iterator stays valid.
				                	data.put(columnName,str);
				            }
				        }
				     
				       // Removing and re-adding at the same index keeps the list size and order.
				       // The list must support remove and add.
				       list.remove(i);
				       list.add(i,data);
				       
				    }
			    
			    	    
			    	
			   }
	    
	
	    return list;
    }
    
    public static HashMap toISOHashMap(HashMap arg)
    {
        HashMap data = arg;
        for (Iterator keys = data.keySet().iterator() ; keys.hasNext() ; )
        {
            String columnName = keys.next().toString();
   
            if (data.get(columnName) instanceof String)
            {
                // The same map is changed and returned. Each String value is replaced by a copy of
                // itself.
                String str = new String(NullChecker.fixNullString((String)data.get(columnName)));
                data.put(columnName,str);
            }
        }

        return data;
    }
    /**
     * get String to len Length. 
     * if len < String Length , return length len string to add "..." 
     * @param <code>java.util.String</code>
     * @param int
     * @return String
     */
    public static String cutDisplay(String str, int length){
    	
    	// Length is counted in chars, not bytes. For example ("abcdef", 3) gives "abc...", which
    	// is length + 3 chars long.
    	if (str.length() <= length)
    		return str;
    	
    	return str.substring(0,length) + "...";
    }
    
}
