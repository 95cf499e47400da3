package com.evratia.client.define.util;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StringHandler {
    /**
     * ISO-8859-1 -> KSC5601
     * @param str
     * @return String ==> KSC5601 언어
     */
    public static String toKr(String str){
        String result = "";
        if(str==null)
        	return result;
        try{
            // Each char becomes one ISO-8859-1 byte and the bytes are decoded as KSC5601; chars
            // above U+00FF turn into '?' first. null input gives "".
            result = new String(str.getBytes("ISO-8859-1"),"KSC5601");
            return result;
        }catch(UnsupportedEncodingException e){
        	e.getMessage();
        }
        return "";
    }
    
    /**
     * KSC5601 -> ISO-8859-1
     * @param str
     * @return String ==> ISO-8859-1 언어
     */
    public static String toISO(String str){
        String result = "";
        if(str==null)
        	return result;
        try{
            result = new String(str.getBytes("KSC5601"),"ISO-8859-1");
            return result;
        }catch(UnsupportedEncodingException e){
            return "";
        }
    }
    
    /**
     * 지정된 CAHRSET 에 따라 KSC5601 언어로 변환
     * @param str
     * @param charSet
     * @return String ==> KSC5601 언어
     */
    public static String toKr(String str, String charSet){
        String result = "";
        boolean bConvert = false;
        
        if(str==null)
        	return result;
        
        try{            
            // The name is compared ignoring case. The Korean and UTF-8 names listed return str
            // unchanged. The Latin names and every unlisted name re-encode with charSet and decode
            // as KSC5601, and a name the JVM does not know gives "". A null charSet throws
            // NullPointerException.
            if(charSet.toUpperCase().equals("8859_1")) {
                bConvert = true;
            }else if(charSet.toUpperCase().equals("KS_C_5601-1987")) {
                bConvert = false;
            }else if(charSet.toUpperCase().equals("MS949")) {
                bConvert = false;    
            }else if(charSet.toUpperCase().equals("UNICODE")) {
                bConvert = true;
            }else if(charSet.toUpperCase().equals("KSC5601")) {
                bConvert = false;    
            }else if(charSet.toUpperCase().equals("EUC-KR")) {
                bConvert = false;    
            }else if(charSet.toUpperCase().equals("EUC_KR")) {
                bConvert = false;    
            }else if(charSet.toUpperCase().equals("UTF-8")) {
                bConvert = false;
            }else if(charSet.toUpperCase().equals("ISO-8859-1")) {
                bConvert = true;        
            }else if(charSet.toUpperCase().equals("ISO-8859-15")) {
                bConvert = true;        
            }else if(charSet.toUpperCase().equals("WINDOWS-1252")) { 
                bConvert = true;    
            }else if(charSet.toUpperCase().equals("KOR-UTF-8")) {
                bConvert = false;    
            }else if(charSet.toUpperCase().equals("ISO-2022-KR")) {
                bConvert = false;    
            }else if(charSet.toUpperCase().equals("US-ASCII")) {                
                bConvert = true;
            }else{
                bConvert = true;
            }
            
            if(!bConvert){
                return str;
            }else {
                result = new String(str.getBytes(charSet),"KSC5601");    
                return result;
                
            }            
            
        }catch(UnsupportedEncodingException e){
            return "";
        }
    }
    
    /**
     * toUtf8
     * @param str
     * @return
     */
    public static String toUtf8(String str) {
    	StringBuffer uni = new StringBuffer();
    	for(int i = 0; i < str.length(); i++) {
    	   char chr = str.charAt(i);
    	   String hex = Integer.toHexString(chr);
    	   uni.append("\\u" + "0000".substring(hex.length()) + hex);
    	}
    	return uni.toString();
    }
    
    /**
     * 입력된 문자열내 콤마(,)를 삭제
     * @param instr
     * @return String ==> 콤마(,) 가 삭제된 문자
     */
    public static String delComma(String instr){
        StringBuffer str = new StringBuffer();
        for(int i = 0 ; i < instr.length() ; i++){
            if(instr.charAt(i) != ','){
                str.append(instr.charAt(i));
            }
        }
        return str.toString();
    }
    
    /**
     * 입력된 문자열내 dot(.)를 삭제
     * @param instr
     * @return String ==> dot(.)가 삭제된 문자
     */
    public static String delDot(String instr){
        StringBuffer str = new StringBuffer();
        for(int i = 0 ; i < instr.length() ; i++){
            if(instr.charAt(i) != '.'){
                str.append(instr.charAt(i));
            }
        }
        return str.toString();
    }
    
    /**
     * 입력된 문자열의 길이를 지정된 문자열 길이로 자르기
     * @param source
     * @param index
     * @param length
     * @return String
     */
    public static String splitByteString(String source, int index, int length){
        // Whole characters are copied, as the widget part's StringHandler does.
        return com.evratia.client.widget.common.util.StringHandler.splitByteString(source, index, length);
    }

    /**
     * 입력된 문자열의 길이 반환
     * @param str
     * @return int : 문자열 길이
     */
    public static int getByte(String str){
        // The count uses the platform default charset, so it can differ from str.length().
        return str.getBytes().length;
    }

    /**
     * 첫 구분자(delim) 다음 문자 하나 반환
     * @param str
     * @param delim
     * @return String
     * 
     */
    public static String getPieceStr(String str, String delim){
        String strPiece = "";
        int start = 0;
        
        // When delim is absent, indexOf gives -1 and the first character is returned. ("abc", ",")
        // gives "a", ("a,b", ",") gives "b", and a delim at the end gives "".
        start = str.indexOf(delim)+1;
        if((start)<str.length()){
            strPiece = str.substring(start, start+1);
        }
        
        return strPiece.trim();
    }
    
    /**
     * 입력된 문자열내 순서에 따른 요소값 반환
     * @param str
     * @param delim
     * @param index
     * @return String
     */
    public static String getPieceStr(String str, String delim, int index){
        String strPiece = "";
        int start = 0;
        int end = 0;
        int check = 0;

        // Pieces count from 0: ("a,b,c", ",", 1) gives "b", index 2 gives "c", and an index above
        // the delimiter count gives "". delim is compared with single characters, so a longer
        // delim never matches.
        if(index <= getDelimCount(str, delim)){
            for(int i=0 ; i < str.length() ; i++){
                if(String.valueOf(str.charAt(i)).equals(delim)){
                    if(++check == index){
                        start = i+1;
                    }else if(check == index+1 ){
                        end = i;
                        break;
                    }
                }else {
                    end = i;
                }
            }
            if(index == getDelimCount(str, delim)){
                end = str.length();
            }
            
            return str.substring(start, end).trim();
        }
        
        
        return strPiece.trim();
    }
    
    
    /**
     * 요청된 Index의 문자열 하나 반환 
     * @param str
     * @param idx
     * @return String
     */
    public static String getIndexStr(String str, int idx){
        // idx counts from 1 and 0 is treated as 1, so ("abc", 3) gives "c".
        if(idx == 0){
            return str.substring(0, 1);
        }else{
            return str.substring(idx-1, idx);
        }
    }
    
    /**
     * 문자열에서 구분자를 Count 한다.
     * @param str
     * @param delim
     * @return int ==> 구분자(delim) 개수 
     */
    public static int getDelimCount(String str, String delim){
        int count = 0;
        for(int i = 0 ; i < str.length() ; i++){
            if(delim.equals(String.valueOf(str.charAt(i)))){
                count++;
            }
        }
        
        return count;
    }
    
    /**
     * 문자열 지정 길이만큼 공백 삽입
     * @param str
     * @param spaceSize
     * @param type
     * @return String 
     */
    public static String setStringSpace(String str, int spaceSize, String type){
        StringBuffer sb = new StringBuffer();
        // type is case-sensitive; anything but "R" or "L" returns str unpadded.
        if(type.equals("R")){
            sb.append(str);
            for(int i=0 ; i<spaceSize ; i++){
                sb.append(" ");
            }
            return sb.toString();
        }else if(type.equals("L")){
            for(int i=0 ; i<spaceSize ; i++){
                sb.append(" ");
            }
            sb.append(str);
            return sb.toString();
        }
        return str;
    }
    
    /**
     * 문자열내 문자여부 반환
     * @param str
     * @return boolean 
     */
    public static boolean isAlpha(String str){ 
        boolean isAlpha = true;
        str = str.toUpperCase();
        // An empty string passes because the loop never runs. Only ASCII letters count.
        for(int i=0 ; i < str.length() ; i++){    
            if((str.charAt(i) >= 'A') && (str.charAt(i) <= 'Z')){
                isAlpha = true;
            }else{
                isAlpha = false;
                break;
            }
        }
        return isAlpha;
    }
    
    /**
     * 문자열내 문자 또는 숫자 여부 반환
     * @param str
     * @return boolean 
     */
    public static boolean isAlphaNumeric(String str){ 
        boolean isAlphaNumeric = true;
        str = str.toUpperCase();
        for(int i=0 ; i < str.length() ; i++){    
            if(((str.charAt(i) >= 'A') && (str.charAt(i) <= 'Z'))
               || ((str.charAt(i) >= '0') && (str.charAt(i) <= '9'))){
                isAlphaNumeric = true;
            }else{
                isAlphaNumeric = false;
                break;
            }
        }
        return isAlphaNumeric;
    }
    
    /**
     * 문자열이 숫자형식의 문자열 여부 확인
     * @param str
     * @return boolean 
     */
    public static boolean isNumeric(String str){ 
        boolean isNumeric = true;
        
        // Digits only, so signs, decimal points and spaces fail.
        if( (str==null) || (str.length()==0)) {
        	return false;
        }
        
        str = str.toUpperCase();

        for(int i=0 ; i < str.length() ; i++){    
            if((str.charAt(i) >= '0' ) && (str.charAt(i) <= '9')) {
                isNumeric = true;
            }else {
            	isNumeric = false;
                break;
            }
        }
        return isNumeric;
    }
    
    /**
     * 입력된 문자열이 숫자여부
     * @param str
     * @return boolean 
     */
    public static boolean isNaturalNumeric(String str) { 
        boolean isNumeric = true;
        str = str.toUpperCase();
        // Only the allowed characters are checked, not their order, so "", "--" and "1.2.3" all
        // pass.
        for(int i=0 ; i < str.length() ; i++){    
            if( ((str.charAt(i) >= '0') && (str.charAt(i) <= '9'))
               || str.charAt(i) == '-'
               || str.charAt(i) == '.') {
                isNumeric = true;
            }else {
            	isNumeric = false;
                break;
            }
        }
        return isNumeric;
    }
   
    /**
     * List<HashMap>내 값들을 한글처리
     * @param List 
     * @return List
     */
    public static List toKrList(List list) {
    	int size = list.size();
    	if(size > 0) {
    		for(int i = 0; i < size; i++) {
    			HashMap<String, String> data = (HashMap) list.get(i);

    			Iterator keys = data.keySet().iterator();
    			while(keys.hasNext()){
    				String columnName = keys.next().toString();
    				// Only String values are converted, and each map is changed in place. The
    				// remove and add at the same index keep the list order.
    				if(data.get(columnName) instanceof String){
    					String str = new String(toKr(NullChecker.fixNullString(data.get(columnName))));
    					data.put(columnName, str);
    				}
    			}
    			list.remove(i);
    			list.add(i, data);
    		}
    		return list;
    	}
    	return list;
    }
    
    
    /**
     * HashMap내 String 값들을 null 처리하여 다시 담는다
     * @param HashMap
     * @return HashMap
     */    
    public static HashMap toISOHashMap(HashMap data){
        
        Iterator keys = data.keySet().iterator(); 
        
        while(keys.hasNext()){
            
            String columnName = keys.next().toString();
            if(data.get(columnName) instanceof String){
                
                String str = new String(NullChecker.fixNullString((String)data.get(columnName)));
                data.put(columnName, str);
                
            }
        }
        
        return data;
    }

    /**
     * 정제한 문자열을 일정 길이로 자르고 반환한다 
     * @param String
     * @return String
     */        
    public static String cutDisplay(String str, int length){
        if(str.length()<=length){
            return str;
        }
        
        // length counts chars, and "..." is added on top: ("abcdef", 3) gives "abc...".
        return new StringBuilder(str.substring(0, length)).append("...").toString();
    }

}
