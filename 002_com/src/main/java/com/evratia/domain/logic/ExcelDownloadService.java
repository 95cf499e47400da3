package com.evratia.domain.logic;

import java.util.ArrayList;

/**
 * @File : ExcelDownloadService.java
 *
 * @Desc : Excel다운로드 Interface
 *
 */
public interface ExcelDownloadService {

	
	//적응형 엑셀
	public Object excelDownload(ArrayList param) throws Exception;
	
	//적응형 엑셀
	public Object excelDownloadArr(ArrayList param) throws Exception;

}
