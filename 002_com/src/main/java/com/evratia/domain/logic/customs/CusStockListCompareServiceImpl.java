package com.evratia.domain.logic.customs;

import com.evratia.dao.customs.CusStockListCompareDao;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class CusStockListCompareServiceImpl implements CusStockListCompareService {
	

	private CusStockListCompareDao cusStockListCompareDao;
	private DataSourceTransactionManager txManager;
	
	public CusStockListCompareServiceImpl(){
		
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setCusStockListCompareDao(CusStockListCompareDao cusStockListCompareDao) {
		this.cusStockListCompareDao = cusStockListCompareDao;
	}
	
	public String execStockListCustoms(String path, String fileName, String userID) {
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);	
		
		GregorianCalendar today = new GregorianCalendar();    
		String curr_year = String.valueOf(today.get(Calendar.YEAR));
		String curr_mon = String.valueOf(today.get(Calendar.MONTH) + 1); //1월이 0으로 시작된다
		String curr_date = String.valueOf(today.get(Calendar.DATE));
		// HOUR is the 12-hour field (0 to 11), so 3 pm gives "03".
		String curr_hour = String.valueOf(today.get(Calendar.HOUR));
		String curr_minute = String.valueOf(today.get(Calendar.MINUTE));
		String curr_second = String.valueOf(today.get(Calendar.SECOND));

		if (curr_mon.length() < 2) {
			curr_mon = "0" + curr_mon;				
		}

		if (curr_date.length() < 2) {
			curr_date = "0" + curr_date;				
		}

		if (curr_hour.length() < 2) {
			curr_hour = "0" + curr_hour;				
		}

		if (curr_minute.length() < 2) {
			curr_minute = "0" + curr_minute;				
		}

		if (curr_second.length() < 2) {
			curr_second = "0" + curr_second;				
		}

		String yyyymmddhhmiss = curr_year + curr_mon + curr_date + curr_hour + curr_minute + curr_second;
		
		ArrayList excelList = null;
		
		if (fileName != null) {
			try {
				// exeExcelProcess throws on any read error, so nothing is committed and the
				// result is "Excel False".
				excelList = exeExcelProcess(path, fileName);
			
				int upCnt = 0;			
				
				if (excelList != null && excelList.size() > 0 ) {					
					HashMap param = null;
					
					for(int i=0;i<excelList.size();i++) {						
						try {							
							param = (HashMap)excelList.get(i);							
							if(upCnt == 0) {
								cusStockListCompareDao.insertStockListCustoms(param);
							}
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
					}
				}
				txManager.commit(tranStatus);
			} catch (Exception e) {
				e.printStackTrace();					
				txManager.rollback(tranStatus);
				return "Excel False";
			}
		} else {
			txManager.commit(tranStatus);
		}
		return "Excel True";
	}
	
	/**
	 * Reads every sheet of a binary .xls file at excelPath + "/" + fileName, starting at the
	 * seventh row (index 6). Cell c is stored under fieldName[c]; cells after the 14th are not
	 * read.
	 */
	public ArrayList exeExcelProcess(String excelPath, String fileName) {

		ArrayList excelList = new ArrayList();
		
		//각 열의 값을 이 필드명으로 맵에 담는다.		    
		String fieldName[] = {"refno","blno","cusName","cusAddress","cusTel","goods","indate","pkg","wgt","stockpkg","stockwgt","notName","notAddress","notTel"};
		// Declared outside the loops, so a cell type not handled by the switch, such as boolean,
		// stores the previous cell's value.
		String value = null;
		try {

			//해당경로에 파일이 존재할 경우 엑셀파일을 변수에 담는다.			
			POIFSFileSystem fs =new POIFSFileSystem(new FileInputStream(excelPath+"/"+fileName));
			HSSFWorkbook wb = new HSSFWorkbook(fs);				
			//WorkBook 안의 sheet 개수를 구한다.
			int sheetnum = wb.getNumberOfSheets();				
			//for문을 이용하여 sheet 수 만큼 데이터를 저장한다.
			for(int i=0 ; i<sheetnum ; i++)
			{	
				HSSFSheet sheet = wb.getSheetAt(i);
				// One past the last row index, so rows after a missing row are still read.
				int rowNum = sheet.getLastRowNum() + 1;

				for(int j=6; j<rowNum; j++)
				{
					HSSFRow row = sheet.getRow(j);
					if(row != null) {												
						int count = 0;
						// One past the last cell index, so cells after a missing cell are still read.
						int cells = row.getLastCellNum();
						HashMap excelRow = new HashMap();
						
						for(int c=0;c<cells && c<fieldName.length;c++)
						{
							HSSFCell cell = row.getCell(c);
							if(cell != null)
							{						
								switch(cell.getCellType())
								{
									case HSSFCell.CELL_TYPE_FORMULA :
										// Stores the cached result of the formula.
										if (cell.getCachedFormulaResultType() == HSSFCell.CELL_TYPE_NUMERIC) {
											value = numberText(cell.getNumericCellValue());
										} else if (cell.getCachedFormulaResultType() == HSSFCell.CELL_TYPE_STRING) {
											value = ""+cell.getStringCellValue()+"" ;
										} else {
											value = cell.getCellFormula() ;
										}
										break ;
									case HSSFCell.CELL_TYPE_NUMERIC :		
										double d = cell.getNumericCellValue();

										if (HSSFDateUtil.isCellDateFormatted(cell)) {
											// Date cells come out as 8 digits, yyyyMMdd.
											SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",Locale.KOREA );
											value = formatter.format( HSSFDateUtil.getJavaDate(d) );
										} else {
											// Whole numbers come out without a decimal part: 15
											// becomes "15".
											value = numberText(cell.getNumericCellValue());
										}															
										break ;
									case HSSFCell.CELL_TYPE_STRING :
										value = ""+cell.getStringCellValue()+"" ;
										break ;
									case HSSFCell.CELL_TYPE_BLANK	:
										value = ""+cell.getStringCellValue()+"" ;
										break ;
									case HSSFCell.CELL_TYPE_ERROR	:
										value = ""+cell.getErrorCellValue()+"" ;
										break ;
								}
								
								if(c == 0) {
									// refno drops hyphens: "AB-12-3" becomes "AB123".
									value = value.replace("-", "");
								}
								if(c == 1 && value.length() > 0) {
									// blno drops its first character. A blank cell gives "", which
									// is kept as it is.
									value = value.substring(1);
								}
								
								excelRow.put(fieldName[c], value);
							}
						}					
						// Added even when no cell was read, as an empty map.
						excelList.add(excelRow);
					}
				}
			}
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			throw new RuntimeException(fe);
		} catch (IOException ie) {
			ie.printStackTrace();
			throw new RuntimeException(ie);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}		
		
		return excelList;
	}

	private static String numberText(double d) {
		if ((long) d == d) {
			return String.valueOf((long) d);
		}
		return String.valueOf(d);
	}
}
