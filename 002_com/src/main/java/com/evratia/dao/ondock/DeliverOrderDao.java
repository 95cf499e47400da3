package com.evratia.dao.ondock;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Delivery orders and their containers. Most parameters travel in a HashMap whose keys the mapped
 * statements read.
 */
public interface DeliverOrderDao {
	public ArrayList getListDeliverOrder(HashMap DeliverOrderHash);//DO 리스트 가져오기
	public ArrayList getSubListDOcontainer(HashMap DeliverOrderHash);//컨테이너 리스트 가져오기
	public void insertDeliverOrder(HashMap DeliverOrderHash); //DO 입력
	public void updateDeliverOrder(HashMap DeliverOrderHash); //DO 수정
	public void delDeliverOrder(HashMap DeliverOrderHash); //DO 삭제

	public void insertCoreorCont(HashMap DeliverOrderHash); // 컨테이너 입력
	public String getDoNo(HashMap DeliverOrderHash); // key do
	public String selectContISO(HashMap DeliverOrderHash); // container ISO
	public void updateCoreorCont(HashMap DeliverOrderHash); // 컨테이너 업데이트
	public void delCoreorCont(HashMap DeliverOrderHash); // 컨테이너 삭제
	public ArrayList getListBillNo(HashMap DeliverOrderHash);// 빌링넘버 리스트 가져오기
	/**
	 * Takes a bare bill number instead of a map.
	 */
	public String getMRNCode(String billno);	// MRN코드 체크하기
	/**
	 * Builds its own map from these two strings.
	 */
	public void delBillNo(String dono , String contno);  	// delete BILLNO
	/**
	 * Builds its own map from these four strings.
	 */
	public void insBillNo(String sizetype,String demtodate,String dono , String contno); // ins BILLNO

}
