/*
 * Reads an EDI file segment by segment through a RandomAccessFile, where a segment ends at a
 * delimiter character not preceded by the release character '?'. Each read stores its start offset
 * in prePos, so previous() can rewind exactly one read. begin() rewinds to the start of the file,
 * and seekBySegmentName uses both.
 */
package com.evratia.client.edi.controller;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Pattern;

/**
 * EDI 파일 라인 단위 처리 <br>
 */
public class EDIReader {
	private File ediFile = null;
	private RandomAccessFile fp = null;
	/**
	 * Offset where the most recent readLine started; previous() seeks back to it.
	 */
	private long prePos = 0;
	/**
	 * @param ediFileName
	 */
	public EDIReader(String ediFileName) {
		try {
			ediFile = new File(ediFileName);
			fp = new RandomAccessFile(ediFile, "r");
		} catch(FileNotFoundException fnfEx) {
			throw new RuntimeException(fnfEx);
		} catch(IOException fnfEx) {
			throw new RuntimeException(fnfEx);
		}
	}
	
	public String readLine(char delim) {
		String[] array = this.readLine(delim, 1);
		String line = "";
			if (array == null)
				return null;
			// The split also cut at released delimiters, so a piece ending in '?' gets the
			// delimiter back before the pieces are joined: "A?'B'" splits into "A?", "B", "" and
			// is rejoined as "A?'B".
			for(int i=0; i<array.length; i++) {
				// 해제 문자('?')로 끝나면 구분자를 다시 붙인다.
				if (array[i].length() > 0) {
					if (String.valueOf('?').equals(array[i].substring((array[i].length()-1), array[i].length())))
						array[i] += '\'';
				}
				    array[i] = array[i].replace("BAPLIE_F", "BAPLIE");
					line += array[i];
			}
		return line;
	}
	
	public String[] readLine(char delim, int lineCount) {
		String[] contentArr = null;
		String contentStr = null;
		byte[] content = null;
		try {
			int ch = 0;
			int length = 0;
			int delimCount = 0;
			long startLoc = fp.getFilePointer();
			prePos = startLoc;
			boolean bRelease = false;
			// read() runs before the count check, so one byte past the last delimiter can be
			// consumed. The later seek and re-read leave the pointer just after the delimiter
			// again.
			while((ch = fp.read()) != -1 && delimCount < lineCount) {
				length++;
				if(!bRelease && (char)ch == delim) {
					delimCount++;
				} else if((char)ch == '?') {
					bRelease = true;
				} else {
					if(bRelease) {
						bRelease = false;
					}
				}
			}
			if(ch == -1 && length == 0) {
				return null;
			}
			content = new byte[length];
			fp.seek(startLoc);
			fp.read(content, 0, length);
			contentStr = new String(content);
			String delimStr = String.valueOf(delim);
			// Limit -1 keeps trailing empty strings, so a complete segment always ends with an
			// empty element.
			contentArr = Pattern.compile(delimStr).split(contentStr, -1);
		} catch(IOException ioEx) {
			throw new RuntimeException(ioEx);
		}
		return trim(contentArr);
	}
	
	public String[] trim(String[] array) {
		for(int i=0; i<array.length; i++) {
			array[i] = array[i].trim();
		}
		return array;
	}
	
	public void previous() {
		try {
			fp.seek(prePos);
		} catch(IOException ioEx) {
			throw new RuntimeException(ioEx);
		}
	}
	
	public void begin() {
		try {
			fp.seek(0L);
		} catch(IOException ioEx) {
			throw new RuntimeException(ioEx);
		}
	}
	
	/**
	 * 세그먼트 이름으로 시작하는 줄을 찾아 그 줄의 시작 위치로 이동한다.
	 * @param segmentName
	 * @return 찾은 위치, 없으면 -1
	 */
	public long seekBySegmentName(String segmentName) {
		String line = null;
		try {
			do {
				line = this.readLine('\'');
				if(line == null) {
					return -1L;
				}
			} while(!line.startsWith(segmentName));
			// Rewinds to the start of the matching segment, so the next read returns that segment
			// again.
			this.previous();
			return fp.getFilePointer();
		} catch(IOException ioEx) {
			throw new RuntimeException(ioEx);
		}
	}
	
	public void close() {
		try {
			fp.close();
		} catch(IOException ioEx) {
			throw new RuntimeException(ioEx);
		}
	}
}
