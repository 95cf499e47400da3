package com.evratia.dao.customs;

import java.util.HashMap;

/**
 * Each attachment flow pairs an insert with a matching send call. The four Point lookups return a
 * single selected number as text.
 */
public interface CusInOutRevisionDao {
	/*화물정보첨부파일 Customs에 입력, 관세청전송*/
	public void insertCus5lfCar(HashMap<?, ?> paramObj);
	public void cusCallProCar5lfSend(HashMap<?, ?> paramObj);
	/*작업통보정보첨부파일 Customs에 입력, 관세청전송*/
	public void insertCusEcs5lcdmr(HashMap<?, ?> paramObj);
	public void cusCallProDmr5lcSend(HashMap<?, ?> paramObj);
	
	/*화물정보첨부파일 Customs에 삭제, 관세청전송 (5ll)*/
	public void insertCusEcs5llCar(HashMap<?, ?> paramObj);
	public void cusCallProCar5llSend(HashMap<?, ?> paramObj);
	
	/*작업통보정보첨부파일 Customs에 삭제, 관세청전송 (5ld)*/
	public void insertCusEcs5lddmr(HashMap<?, ?> paramObj);
	public void cusCallProDmr5ldSend(HashMap<?, ?> paramObj);

	public String getCus5lfCarPoint(HashMap<?, ?> paramObj);
	public String getCus5lcdmrPoint(HashMap<?, ?> paramObj);
	
	public String getCus5llCarPoint(HashMap<?, ?> paramObj);
	public String getCus5lddmrPoint(HashMap<?, ?> paramObj);
	
}
