package com.evratia.client.edi.utils;

import com.evratia.client.edi.controller.EDIClientProcess;
import com.evratia.client.edi.controller.EDIClientProcessImpl;
import com.evratia.server.edi.domain.ImportResultDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.jdom.Element;

/**
 * EDI Utility 클래스
 */
public class Utils {
	
	/**
	 * True when any of the four invalid lists has entries; all four lists must be non-null.
	 */
	public static boolean isInvalidCodeUnits(ImportResultDTO result){
		if(result.getInvalidPortList().size() > 0) return true;
		else if(result.getInvalidSztpList().size() > 0) return true;
		else if(result.getInvalidOperatorList().size() > 0) return true;
		else if(result.getInvalidPrefixList().size() > 0) return true;
		
		return false;
	}
	
	/**
	 * +{4} 와 같이 표시했던 것을 ++++ 로 바꾸어 준다.
	 */
	public static StringBuffer convertFullDelim(String elementDelim) {
		StringBuffer delim = new StringBuffer();
		// The count is a single digit: "+{4}" becomes "++++", while "+{12}" does not match and is
		// returned unchanged. "+{0}" gives an empty delimiter.
		if (Pattern.matches("[\\+:\\']\\{\\d\\}", elementDelim)) {
			// '{n}, +{n} 또는 :{n} 와 같은 형식 
			String cntStr = elementDelim.substring(2, elementDelim.lastIndexOf('}'));
			int cnt = Integer.parseInt(cntStr.trim());
			char delimChar = elementDelim.charAt(0);
			for (int j = 0; j < cnt; j++) {
				delim.append(delimChar);
			}
		} else {
			delim.append(elementDelim);
		}
		return delim;
	}
	
	/**
	 * 파일을 복사한다.
	 * @param src
	 * @param dest
	 * @return boolean true : 성공
	 */
	public static boolean copyFile(File src, File dest) {
		// The method returns true or throws; it never returns false. An existing dest is
		// overwritten.
		boolean bSuccess = false;
		byte[] buffer = new byte[4096];
		int read = 0;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(src);
			fos = new FileOutputStream(dest);
			
			while ((read = fis.read(buffer, 0, buffer.length)) > 0) {
				fos.write(buffer, 0, read);
			}
			bSuccess = true;
        } catch (FileNotFoundException e) {
        	throw new RuntimeException(e);
        } catch (IOException e) {
        	throw new RuntimeException(e);
        } finally {
            // An exception thrown while closing replaces any exception already in flight.
            try {
				if (fis != null) {
					fis.close();
				}
			} catch (Exception e2) {
				throw new RuntimeException(e2);
			}
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e3) {
				throw new RuntimeException(e3);
			}
		}
		return bSuccess;
    }
	
	/**
	 * element 별 fullDelim 배열을 만든다. delim이 없는 element 의 자리는 null 로 남는다.
	 */
	public static String[] getDelimArr(Element segment) {
		if ("group".equals(segment.getName())) {
			// Only segment elements carry delimiters.
			throw new RuntimeException("group elements have no delimeter. argument of this method must be <segment> element");
		}
		List children = segment.getChildren("element");
		Element child = null;
		StringBuffer delim = null;
		String elementDelim = null;
		int delimCnt = children.size();
		// There is one slot per element child, in document order. A child without a delim
		// attribute leaves its slot null.
		String[] delimArr = new String[delimCnt];
		
		for (int i = 0; i < delimCnt; i++) {
			child = (Element)children.get(i);
			delim = new StringBuffer();
			
			if ((elementDelim = child.getAttributeValue("delim")) != null) {
				delim.append(convertFullDelim(elementDelim));
				delimArr[i] = delim.toString();
			}
		}

		return delimArr;
	}
	
	/**
	 * EDI 파일 처리를 위한 Process 클래스를 획득한다.
	 * @return EDIClientProcess
	 */
	public static EDIClientProcess getEDIClientProcess() {
		return new EDIClientProcessImpl();
	}

	/** 
	 * date string 의 Pattern을 원하는 Pattern으로 바꾼다.
	 * @param dateStr, ex) 20071020
	 * @param yDelta - Year 에 더하는 수 (뺄 경우는 음수로 준다.)
	 * @param mDelta - Month에 더하는 수 (뺄 경우는 음수로 준다.)
	 * @param dDelta - Date 에 더하는 수 (뺄 경우는 음수로 준다.)
	 * @param applyPattern SimpleDateFormat에서 지정하는 Format
	 * @return String Pattern이 반영된 date string
	 */
	public static String getDate(String dateStr, int yDelta, int mDelta, int dDelta, String applyPattern) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			// The default parser is lenient, so an input such as "20071332" rolls over into the
			// next year instead of failing.
			Date date = dateFormat.parse(dateStr);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// Adding months clamps to the end of the month: "20070131" plus one month is
			// "20070228". For example, ("20071020", 0, 1, -1, "yyyy-MM-dd") gives "2007-11-19".
			cal.add(Calendar.YEAR, yDelta);
			cal.add(Calendar.MONTH, mDelta);
			cal.add(Calendar.DATE, dDelta);
			dateFormat.applyPattern(applyPattern);
			return dateFormat.format(cal.getTime());
		} catch (ParseException pEx) {
			throw new RuntimeException(pEx);
		}
	}
	
	/** 
	 * 현재 날짜를 정해진 format에 따라 string으로 변환하여 준다.
	 * @param pattern SimpleDateFormat에서 지정하는 Format
	 * @return String Pattern이 반영된 date string
	 */
	public static String getCurrentDate(String pattern) {
		long timemillis = System.currentTimeMillis();
		Date date = new Date(timemillis);
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(date);
	}

	/** 
	 * 현재 시간을 정해진 format에 따라 string으로 변환하여 준다.
	 * @param pattern SimpleDateFormat에서 지정하는 Format
	 * @return String Pattern이 반영된 time string
	 */
	public static String getCurrentTime(String pattern) {
		long timemillis = System.currentTimeMillis();
		// Time is a Date subclass, so the pattern can still format date fields.
		Time time = new Time(timemillis);
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(time);
	}
	
	/**
	 * value 가 map 의 값(정규식)과 매치되는 첫 key 를 반환한다. 없으면 null.
	 * @param map
	 * @param value
	 * @return
	 */
	public static String getMapKey(Map map, String value) {
		// Each value is a regex that must match the whole string. When several match, the winner
		// is the first key in the map's iteration order. A null value throws NullPointerException.
		Iterator iter = map.keySet().iterator();
		
		String key = null;
		while(iter.hasNext()) {
			key = (String)iter.next();
			if (value.matches((String)map.get(key))) {
				return key;
			}
		}
		return null;
	}
	
	public static IWorkspaceRoot getWorkspaceRoot(){
		return ResourcesPlugin.getWorkspace().getRoot();
	}
	
	public static IFile getIFileFromString(String filepath)
	{
		IFile selectedFile = null;
		
		// platform:/resource/ 접두어를 떼어낸 workspace 상대 path를 사용한다.
		String newpath = filepath;
		if (filepath!=null && filepath.startsWith("platform:/resource/") ) {
			// 19 is the length of "platform:/resource/", so "platform:/resource/proj/a.edi"
			// becomes "proj/a.edi".
			newpath = filepath.toString().substring(19);
		}

		IResource iresource = Utils.getWorkspaceRoot().findMember(newpath);
		// Folders and missing paths give null.
		if(iresource instanceof IFile) {
			selectedFile = (IFile)iresource;			
		}
		
		return selectedFile;
	}
}
