/*
 * Records seal receipts ("I") and issues ("O") and keeps a per-place running quantity summary in
 * step with them. Each write method gets a transaction status from txManager, runs its DAO reads
 * and writes, and commits; on any exception it rolls back, logs and rethrows. An issue from a
 * place whose code is flagged "Y" as a middle place also creates a receipt row in that place, and
 * the two rows point at each other through their reference ids. Update and delete follow that
 * reference id, so the summaries of both rows move together. The DAOs and txManager come in
 * through setters and must be set before any write method runs.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.SealInOutDao;
import com.evratia.dao.ondock.SealPlaceCodeDao;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.ondock.CdySealInoutDomain;
import com.evratia.domain.ondock.CdySealSummaryDomain;
import com.evratia.domain.ondock.SealPlaceCodeDomain;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * @desc : SEAL 출입//납
 *
 */
public class SealInOutImpl implements SealInOutService {

    /**
     * Messages go to the logger category of LogReader, not of this class.
     */
    private static Logger log = Logger.getLogger(LogReader.class);

    /**
     * Seal 출입 납 dao
     */
    private SealInOutDao sealInOutDao ;

    /**
     * Seal 추입 위치 dao
     */
    private SealPlaceCodeDao sealPlaceCodeDao;

    /**
     * Supplies the transaction that each of insert, update and delete runs in and ends.
     */
    private DataSourceTransactionManager txManager;

    /**
     * @desc : Seal 출입 납 dao setter
     * @param   sealInOutDao
     */
    public void setSealInOutDao(SealInOutDao sealInOutDao) {
        this.sealInOutDao = sealInOutDao;
    }

    /**
     * @desc : Seal 추입 위치 dao setter
     * @param   sealPlaceCodeDao
     */
    public void setSealPlaceCodeDao(SealPlaceCodeDao sealPlaceCodeDao) {
        this.sealPlaceCodeDao = sealPlaceCodeDao;
    }

    /**
     * @param txManager the txManager to set
     */
    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

    /**
     * @desc : Seal 출입//납 현황 조회
     * @param   paramHashMap
     */
    public ArrayList getListSealInOut(HashMap paramHashMap){
        return sealInOutDao.getListSealInOut(paramHashMap);
    }

    /**
     * @desc : Seal 출입//납 등록
     * @param   paramDomain
     */
    public void insertSealInOut(CdySealInoutDomain paramDomain) throws Exception{
        // The status is taken before the try block so the catch block can roll back the same
        // transaction.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try {

            //해당 Seal ID 발번
            Long cdySealId = sealInOutDao.getSealInOutSeq();
            // The id is drawn from the sequence first so that a linked receipt row created below
            // can store it as its reference id.
            paramDomain.setCdySealId(cdySealId);
            CdySealSummaryDomain sumDomain = null;
            //출//납이 출일 경우 중계위치는 출+입 저장
            if("O".equals(paramDomain.getCdySealIo())) {
                // The out place's code row decides whether a linked receipt is needed; a missing
                // code row or any flag other than "Y" skips it.
                SealPlaceCodeDomain sealPlaceDomain = sealPlaceCodeDao.getSealPlaceCode(paramDomain.getCdySealOutplace());

                //입력된 출위치의 중계 위치 설정 여부 확인
                if(sealPlaceDomain != null && "Y".equals(sealPlaceDomain.getCdyMiddleplaceFlag())) {
                    //해당 Seal ID 발번
                    Long cdyReferenceId = sealInOutDao.getSealInOutSeq();
                    // A second sequence value becomes the linked receipt's id and is stored on the
                    // issue, so update and delete can find the pair.
                    paramDomain.setCdyReferenceId(cdyReferenceId);
                    CdySealInoutDomain outInoutDomain = new CdySealInoutDomain();
                    outInoutDomain.setCdySealId(cdyReferenceId);
                    outInoutDomain.setCdySealIo("I");
                    outInoutDomain.setCdySealOperator(paramDomain.getCdySealOperator());
                    // The receipt is booked into the issue's out place, and the issue's out user
                    // becomes its in user; date, number range, quantity, company, contact and
                    // remarks are copied over.
                    outInoutDomain.setCdySealInplace(paramDomain.getCdySealOutplace());
                    outInoutDomain.setCdySealInoutdate(paramDomain.getCdySealInoutdate());
                    outInoutDomain.setCdySealInuser(paramDomain.getCdySealOutuser());
                    outInoutDomain.setCdySealFromno(paramDomain.getCdySealFromno());
                    outInoutDomain.setCdySealTono(paramDomain.getCdySealTono());
                    outInoutDomain.setCdySealQty(paramDomain.getCdySealQty());
                    // The reason is the place name followed by a fixed suffix.
                    outInoutDomain.setCdySealIoreason(sealPlaceDomain.getCdySealplaceName()+" \ufffd\u0530\ufffd");
                    outInoutDomain.setCdySealCorp(paramDomain.getCdySealCorp());
                    outInoutDomain.setCdySealContact(paramDomain.getCdySealContact());
                    outInoutDomain.setCdySealRemarks(paramDomain.getCdySealRemarks());

                    //출입위치로 저장
                    outInoutDomain.setCdyReferenceId(cdySealId);
                    sealInOutDao.insertSealInOut(outInoutDomain);

                    // The out place's summary rises by the issued quantity, or a new summary row
                    // is created holding it; for example, 50 on hand plus 10 gives 60.
                    sumDomain = sealInOutDao.getSealInOutSummary(paramDomain.getCdySealOutplace());

                    //기존 입력내역 존재여부 체크
                    if(sumDomain != null) {
                        sumDomain.setCdySealQty(sumDomain.getCdySealQty() + paramDomain.getCdySealQty());
                        sealInOutDao.updateSealSummary(sumDomain);
                    } else {
                        sumDomain = new CdySealSummaryDomain();
                        sumDomain.setCdySealPlace(paramDomain.getCdySealOutplace());
                        sumDomain.setCdySealQty(paramDomain.getCdySealQty());
                        sealInOutDao.insertSealSummary(sumDomain);
                    }
                }
                //출이 발생할 경우 감소작업 진행
                sumDomain = sealInOutDao.getSealInOutSummary(paramDomain.getCdySealInplace());

                //기존 입력내역 존재여부 체크
                if(sumDomain != null) {
                    sumDomain.setCdySealQty(sumDomain.getCdySealQty() - paramDomain.getCdySealQty());
                    sealInOutDao.updateSealSummary(sumDomain);
                }

            } else {
                //입의 경우 입위치 수량 증가
                sumDomain = sealInOutDao.getSealInOutSummary(paramDomain.getCdySealInplace());

                //기존 입력내역 존재여부 체크
                if(sumDomain != null) {
                    // A receipt adds to its in place's summary, or starts a new summary row
                    // holding the received quantity; for example, 20 on hand plus 5 gives 25.
                    sumDomain.setCdySealQty(sumDomain.getCdySealQty() + paramDomain.getCdySealQty());
                    sealInOutDao.updateSealSummary(sumDomain);
                } else {
                    sumDomain = new CdySealSummaryDomain();
                    sumDomain.setCdySealPlace(paramDomain.getCdySealInplace());
                    sumDomain.setCdySealQty(paramDomain.getCdySealQty().longValue());
                    sealInOutDao.insertSealSummary(sumDomain);
                }
            }

            //출위치가 누락될 경우 입위치를 출위치로 자동 복사
            if("".equals(paramDomain.getCdySealOutplace()))
                paramDomain.setCdySealOutplace(paramDomain.getCdySealInplace());

            //데이터 등록
            sealInOutDao.insertSealInOut(paramDomain);
            // The commit follows the main row's insert. An out place given as "" has already been
            // replaced by the in place, but only after the summaries were adjusted with the value
            // as given; a null out place is not replaced.
            txManager.commit(transStatus);

           }
        catch(Exception e) {
            // Rolling back before rethrowing undoes the sequence-based rows and summary changes
            // together, and the caller still receives the original exception.
            txManager.rollback(transStatus);
            log.error("SealInOutImpl.insertSealInOut error", e);
            throw e;
        }
    }

    /**
     * @desc : Seal 출입//납 현황 수정
     * @param   paramDomain
     */
    public void updateSealInOut(CdySealInoutDomain paramDomain) throws Exception {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {

            // The stored row must exist; its quantity is the baseline and its reference id decides
            // whether a linked row is adjusted.
            CdySealInoutDomain temp=sealInOutDao.getSealInOut(paramDomain.getCdySealId());
            int oldQty = temp.getCdySealQty();
            //기존 수량과 변경 수량을 비교하여 일치 하지 않을 경우 수정 작업을 실행
            if(oldQty != paramDomain.getCdySealQty()){

                CdySealSummaryDomain sumDomain = null;

                //출일 경우 기존 수량을 복구 후 변경된 수량을 재계산
                if("O".equals(paramDomain.getCdySealIo())) {
                    sumDomain = sealInOutDao.getSealInOutSummary(paramDomain.getCdySealInplace());

                    //기존 입력내역 존재여부 체크
                    if(sumDomain != null) {
                        // For an issue, the old quantity goes back to the in place and the new one
                        // is taken out; for example, 40 + 10 − 15 gives 35.
                        sumDomain.setCdySealQty(sumDomain.getCdySealQty() + oldQty -paramDomain.getCdySealQty());
                        sealInOutDao.updateSealSummary(sumDomain);
                    }

                    //입력 내역 조회
                    if(temp.getCdyReferenceId() != null && temp.getCdyReferenceId() > 0) {
						CdySealInoutDomain inoutDomain = sealInOutDao.getSealInOut(paramDomain.getCdyReferenceId());

						if(inoutDomain != null ) {
							// The linked receipt row takes the new quantity, and its place's
							// summary moves the opposite way: 60 − 10 + 15 gives 65.
							inoutDomain.setCdySealQty(paramDomain.getCdySealQty());
							sealInOutDao.updateSealInOut(inoutDomain);
							sumDomain = sealInOutDao.getSealInOutSummary(inoutDomain.getCdySealInplace());
							//기존 입력내역 존재여부 체크
							if(sumDomain != null) {
								sumDomain.setCdySealQty(sumDomain.getCdySealQty() - oldQty + paramDomain.getCdySealQty());
								sealInOutDao.updateSealSummary(sumDomain);
							}

						}
                    }
                } else {
                    sumDomain = sealInOutDao.getSealInOutSummary(paramDomain.getCdySealInplace());

                    //기존 입력내역 존재여부 체크
                    if(sumDomain != null) {
                        // For a receipt, the in place's summary swaps the old quantity for the new
                        // one: 50 − 10 + 15 gives 55.
                        sumDomain.setCdySealQty(sumDomain.getCdySealQty() - oldQty + paramDomain.getCdySealQty());
                        sealInOutDao.updateSealSummary(sumDomain);
                    }

                    if(temp.getCdyReferenceId() != null && temp.getCdyReferenceId() > 0){
                        //연계 데이터가 존재할 경우 출 수량 변경
                        CdySealInoutDomain outInoutDomain= sealInOutDao.getSealInOut(paramDomain.getCdyReferenceId());
                        if(outInoutDomain != null) {
                        	// The linked issue row takes the new quantity, and the summary of its
                        	// in place gets the difference back: 30 + 10 − 15 gives 25.
                        	outInoutDomain.setCdySealQty(paramDomain.getCdySealQty());
                            sealInOutDao.updateSealInOut(outInoutDomain);

                            CdySealSummaryDomain outSumDomain = sealInOutDao.getSealInOutSummary(outInoutDomain.getCdySealInplace());

                            if(outSumDomain != null) {
                                outSumDomain.setCdySealQty(outSumDomain.getCdySealQty() + oldQty - paramDomain.getCdySealQty());
                                sealInOutDao.updateSealSummary(outSumDomain);
                            }
                        }
                    }
                }
            }
            // The submitted row is written whether or not the quantity changed, so its other
            // fields are always updated.
            sealInOutDao.updateSealInOut(paramDomain);

            txManager.commit(transStatus);
        } catch(Exception e) {
            // Any failure undoes both rows and summary changes made so far before the exception is
            // logged and passed on.
            txManager.rollback(transStatus);
            log.error("SealInOutImpl.insertSealInOut error", e);
            throw e;
        }
    }

    /**
     * @desc : Seal 출입//납 현황 삭제
     * @param   paramDomain
     */
    public void delSealInOut(CdySealInoutDomain paramDomain) throws Exception{
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try {

            if("O".equals(paramDomain.getCdySealIo())) {
                // Deleting an issue returns its quantity to its in place's summary; for example,
                // 20 + 10 gives 30.
                CdySealSummaryDomain sumDomain = sealInOutDao.getSealInOutSummary(paramDomain.getCdySealInplace());

                //기존 입력내역 존재여부 체크
                if(sumDomain != null) {
                    sumDomain.setCdySealQty(sumDomain.getCdySealQty() + paramDomain.getCdySealQty());
                    sealInOutDao.updateSealSummary(sumDomain);
                }

                // If the issue was paired with a receipt, that receipt row is deleted and its
                // place's summary loses the quantity it had added.
                if(paramDomain.getCdyReferenceId() != null && paramDomain.getCdyReferenceId() > 0) {
                    //입력 내역 조회
                    CdySealInoutDomain inoutDomain = sealInOutDao.getSealInOut(paramDomain.getCdyReferenceId());

                    sealInOutDao.delSealInOut(inoutDomain.getCdySealId());
                    sumDomain = sealInOutDao.getSealInOutSummary(inoutDomain.getCdySealInplace());
                    //기존 입력내역 존재여부 체크
                    if(sumDomain != null) {
                        sumDomain.setCdySealQty(sumDomain.getCdySealQty() - paramDomain.getCdySealQty());
                        sealInOutDao.updateSealSummary(sumDomain);
                    }
                }
            } else {
                // Deleting a receipt takes its quantity back out of its in place's summary; for
                // example, 25 − 5 gives 20.
                CdySealSummaryDomain sumDomain = sealInOutDao.getSealInOutSummary(paramDomain.getCdySealInplace());

                //기존 입력내역 존재여부 체크
                if(sumDomain != null) {
                    sumDomain.setCdySealQty(sumDomain.getCdySealQty() - paramDomain.getCdySealQty());
                    sealInOutDao.updateSealSummary(sumDomain);
                }
                if(paramDomain.getCdyReferenceId() != null && paramDomain.getCdyReferenceId() > 0) {

                    //연계 데이터가 존재할 경우 출 수량 변경
                    CdySealInoutDomain outInoutDomainTemp = sealInOutDao.getSealInOut(paramDomain.getCdyReferenceId());

    				 //연계 데이터가 존재할 경우 출 수량 변경
                    if(outInoutDomainTemp != null ){
                    	// The paired issue row is deleted, and the summary of its in place gets
                    	// back the quantity that issue had removed.
                    	sealInOutDao.delSealInOut(outInoutDomainTemp.getCdySealId());
                        CdySealSummaryDomain outSumDomain = sealInOutDao.getSealInOutSummary(outInoutDomainTemp.getCdySealInplace());

                        if(outSumDomain != null) {
                            outSumDomain.setCdySealQty(outSumDomain.getCdySealQty() + paramDomain.getCdySealQty());
                            sealInOutDao.updateSealSummary(outSumDomain);
                        }
                    }
                }
            }
            // The requested row is deleted last, after its linked row and the summaries, all
            // within the same transaction.
            sealInOutDao.delSealInOut(paramDomain.getCdySealId());
            txManager.commit(transStatus);

        } catch(Exception e) {
            txManager.rollback(transStatus);
            log.error("SealInOutImpl.delSealInOut error", e);
            throw e;
        }

    }

    /**
     * @desc : SEAL 현재 수량
     */
    public ArrayList getSealInOutSummary() {
        // Returns the current quantity summary rows as the DAO supplies them, with no filter.
        return sealInOutDao.getSealInOutSummary();
    }
}
