package com.evratia.domain.logic.shiputility;

import com.evratia.dao.shiputility.BillOperClassChangeDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.shiputility.BillOperClassChangeDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Changes the class and operator of bill-of-lading rows. Each batch method runs in one transaction
 * and commits only if the last row result is a success.
 */
public class BillOperClassChangeImpl implements BillOperClassChangeService  {
  private BillOperClassChangeDao billOperClassChangeDao;
  private DataSourceTransactionManager txManager;
  /**
   * Logs under the LogReader category, not under this class's name.
   */
  private static Logger log = Logger.getLogger(LogReader.class);
  
	public void setBillOperClassChangeDao(BillOperClassChangeDao billOperClassChangeDao) {
		this.billOperClassChangeDao = billOperClassChangeDao;
	}
  
	//Set Transaction Manager
	public void setTxManager(DataSourceTransactionManager txManager)
	{ this.txManager = txManager; } 	
	  
	/**
	 * Only the first list element is used as the query parameters, so an empty list throws
	 * IndexOutOfBoundsException.
	 */
	public ArrayList<BillOperClassChangeDomain> selectBillOperClassChange(ArrayList arrayList) {
		HashMap map = new HashMap();
		map = (HashMap)arrayList.get(0);	  				
		return billOperClassChangeDao.selectBillOperClassChange(map);
	}

    /**
     * With option "period", each row only runs updateCycRfBillCheck. Otherwise each row runs the
     * class update, then the operator update, then updateBlFM, and the batch stops at the first
     * failing row.
     */
    public ResultDataDomain updateBillClassOperator(ArrayList arrayList, String option) {
    	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);		 
        ResultDataDomain resultDataDomain = new ResultDataDomain();
        // A result starts as a success (ResultDataDomain's own default is false, which rolled back every
        // batch, period rows included); each failing check below sets it false with its message.
        resultDataDomain.setSuccess(true);
        MessageDomain msgDomain = new MessageDomain();
        HashMap map = new HashMap();
        	try {
        		int size = 0;
        		if(arrayList != null && arrayList.size() > 0) {
        			size = arrayList.size();
        			
        			for(int i = 0; i < size; i++) {
        				map = (HashMap)arrayList.get(i);
        				// Writes the option into the caller's own row map, where updateBillClass
        				// reads it back.
        				map.put("option", option);
        				if(option!=null && option.equals("period")) {
        					// The returned count is ignored here, so a period row that matches
        					// nothing does not fail the batch.
        					billOperClassChangeDao.updateCycRfBillCheck(map);
        				}else {	
        					resultDataDomain = this.updateBillClass(map);
	  			    		
	  		        		// When updating the Class of Bill of lading is not success, the resultDataDomain catches an error message, 
	  			    		//and the error message also takes a roll back.
	  		        		if(resultDataDomain.isSuccess() == false) {
	  		        			// Leaving the failed result in place makes the code below roll
	  		        			// back every row already updated in this batch.
	  		        			break;
	  		        		}
	  	            
	  	            		// Because of updating Class of Bill of Lading Success, 
	  		        		//This method is called to update Bill of Lading Operator
	  		        		resultDataDomain = this.updateBillOperator(map);
	  	            
	  			    		//When there is no update to Operator for Bill of Lading, an error message is caught in the resultDataDomain, and rollback is also done
	  	   	        		if(resultDataDomain.isSuccess() == false) {
	  	   	        			break;
	  			        	}
	  		    		
                     	// Runs only after both the class and operator updates succeeded for this
                     	// row; its count is not checked.
                     	billOperClassChangeDao.updateBlFM(map);
        						
   	        			}
        			}
        		} else {
        			// A null or empty list is reported as EC015 and rolled back.
        			resultDataDomain.setSuccess(false);
    				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC015");
    				resultDataDomain.setMessageVO(msgDomain);     		        		
        		}
	        	
        		// Exception handling if it is true commit if it is false roll back
        		if(resultDataDomain.isSuccess() == true) {
        			txManager.commit(transStatus);
        		}else{
        			txManager.rollback(transStatus);
        		}
          } catch (Exception e) {
        	  // The helpers rethrow after logging, so any DAO exception ends here: full rollback,
        	  // with success false and no message set.
        	  txManager.rollback(transStatus);
        	  log.error("BillOperClassChangeImpl.updateBillClassOperator error",e);
        	  resultDataDomain.setSuccess(false);
          }
          return resultDataDomain;
    }

    @Override
    public ResultDataDomain updateBillClassOperatorPNC(ArrayList arrayList) {
    	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);		 
        ResultDataDomain resultDataDomain = new ResultDataDomain();
        // A result starts as a success (ResultDataDomain's own default is false, which rolled back every
        // batch, period rows included); each failing check below sets it false with its message.
        resultDataDomain.setSuccess(true);
        MessageDomain msgDomain = new MessageDomain();
        HashMap map = new HashMap();
        String option = "";
        	try {
        		int size = 0;
        		if(arrayList != null && arrayList.size() > 0) {
        			size = arrayList.size();
        			
        			for(int i = 0; i < size; i++) {
        				map = (HashMap)arrayList.get(i);
        				option = (String)map.get("option");        				

        				// Comparing from the literal lets a row with no "option" key skip the
        				// class update without a NullPointerException.
        				if("vessel".equals(option)) {
	        				resultDataDomain = this.updateBillClass(map);
        				}
  			    		
  		        		// When updating the Class of Bill of lading is not success, the resultDataDomain catches an error message, 
  			    		//and the error message also takes a roll back.
  		        		if(resultDataDomain.isSuccess() == false) {
  		        			break;
  		        		}
  	            
  	            		// Because of updating Class of Bill of Lading Success, 
  		        		//This method is called to update Bill of Lading Operator
  		        		resultDataDomain = this.updateBillOperator(map);
  	            
  			    		//When there is no update to Operator for Bill of Lading, an error message is caught in the resultDataDomain, and rollback is also done
  	   	        		if(resultDataDomain.isSuccess() == false) {
  	   	        			break;
  			        	}
  		    		
                   	billOperClassChangeDao.updateBlFM(map);
        						
      	        	}
  			} else {
  				resultDataDomain.setSuccess(false);
  				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC015");
  				resultDataDomain.setMessageVO(msgDomain);     		        		
  			}
	        	
        		// Exception handling if it is true commit if it is false roll back
        		if(resultDataDomain.isSuccess() == true) {
        			txManager.commit(transStatus);
        		}else{
        			txManager.rollback(transStatus);
        		}
          } catch (Exception e) {
        	  txManager.rollback(transStatus);
        	  log.error("BillOperClassChangeImpl.updateBillClassOperator error",e);
        	  resultDataDomain.setSuccess(false);
          }
          return resultDataDomain;
    }

  
  
	/**
	 * A null map fails with EC030. A row that matches no rule returns without an update and
	 * without an error message, unless the target class is "OT".
	 */
	@SuppressWarnings("unchecked")
	public ResultDataDomain updateBillClass(HashMap map) throws Exception{
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		// A result starts as a success (ResultDataDomain's own default is false, which rolled back every
		// batch, period rows included); each failing check below sets it false with its message.
		resultDataDomain.setSuccess(true);
		MessageDomain msgDomain = new MessageDomain();
		int upBlCount = 0;
		int upDTCount = 0;
		String disLoad = "";
		String clas = "";
		String blClass = "";
		
		try {
			if(map == null) {
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC030");
				resultDataDomain.setMessageVO(msgDomain);
			} else {
				
				// Period rows only count the updated rows and never fail on zero.
				String option = (map.get("option") != null)? (String)map.get("option"):"";
				
				if(option!=null && option.equals("period")) {
					
					upBlCount = billOperClassChangeDao.updateCycRfBillCheck(map);
					
				} else {
					disLoad = (map.get("disLoad") != null)? (String)map.get("disLoad"):"";
					clas = (map.get("clas") != null)? (String)map.get("clas"):"";
					blClass = (map.get("blClass") != null)? (String)map.get("blClass"):"";
					// Normalised and written back so the DAO sees the same value, e.g. " ti "
					// becomes "TI".
					blClass = blClass.trim().toUpperCase();
					
					map.put("blClass", blClass);
					
					// Switching between S1 and S2, or clearing S2, changes nothing and keeps the
					// result unchanged.
					if((clas.equals("S1") && blClass.equals("S2")) || (clas.equals("S2") && blClass.equals("S1")) || (clas.equals("S2") && blClass.equals(""))) {
						// These class changes are left without any update.
					} else if(clas.equals("S1") && blClass.equals("")) {
						upBlCount = billOperClassChangeDao.updateBlClassFromS1ToNull(map);
						// Zero updated rows fails the row with EC024, which the batch turns into a
						// rollback.
						if(upBlCount <= 0) {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC024");
							resultDataDomain.setMessageVO(msgDomain);
						}
					} else if(disLoad.equals("D") && (clas.equals("II") || clas.equals("TI") || clas.equals("TL")) && (blClass.equals("II") || blClass.equals("TI") || blClass.equals("TL") || blClass.equals(""))) {
						upBlCount = billOperClassChangeDao.updateBlClassInbound(map);
						
						if(upBlCount <= 0) {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC024");
							resultDataDomain.setMessageVO(msgDomain);
						}
					} else if(disLoad.equals("L") && (clas.equals("XX") || clas.equals("TX") || clas.equals("YX") || clas.equals("YY") || clas.equals("YI")) && (blClass.equals("XX") || blClass.equals("TX") || blClass.equals("YX") || blClass.equals("YY") || blClass.equals("YI") || blClass.equals(""))) {
						upBlCount = billOperClassChangeDao.updateBlClassOutbound(map);
						
						if(upBlCount <= 0) {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC024");
							resultDataDomain.setMessageVO(msgDomain);
						}
				} 
					
					else if(blClass.equals("OT")) {
						resultDataDomain.setSuccess(false);
						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC028");
						resultDataDomain.setMessageVO(msgDomain);
					}
				}
			}
		} catch (Exception e) {
			log.error("BillOperClassChangeImpl.updateBillClass error",e);
	        resultDataDomain.setSuccess(false);		
			// Rethrown so the calling batch method rolls back the whole transaction.
			throw e;
		}
		return resultDataDomain;
	}
	
	/**
	 * Check Operator
	 * 
	 * @param    String opr
	 * @return   Check operator
	 * @exception   Exception
	 * */
	public String checkOperator(String opr) throws Exception {
		HashMap map = new HashMap();
		String result = "N";
		try {
			opr = NullChecker.fixNullString(opr);
			map.put("opr", opr);
			result = billOperClassChangeDao.checkOperator(map);
		} catch (Exception e) {
			log.debug("BillOperClassChangeImpl.checkOperator error", e);
			throw e;
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public ResultDataDomain updateBillOperator(HashMap map) throws Exception {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		// A result starts as a success (ResultDataDomain's own default is false, which rolled back every
		// batch, period rows included); each failing check below sets it false with its message.
		resultDataDomain.setSuccess(true);
		MessageDomain msgDomain = new MessageDomain();
		int upBlCount = 0;
		String contNo = "";
		String clas = "";
		String blOper = "";
		
		try {
			if (map == null) {
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC031");
				resultDataDomain.setMessageVO(msgDomain);
			} else {				
				contNo = (map.get("contNo") != null)?(String)map.get("contNo"):"";
				clas = (map.get("clas") != null)?(String)map.get("clas"):"";
				blOper = (map.get("blOper") != null)?(String)map.get("blOper"):"";
				// Trimmed, upper-cased and written back so the check and the update both use the
				// normalised operator.
				blOper = blOper.trim().toUpperCase();
				
				map.put("blOper", blOper);
				
				if (clas.equals("OT")) {
					resultDataDomain.setSuccess(false);
					msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC032");
					resultDataDomain.setMessageVO(msgDomain);
				} else if (contNo != null && !contNo.equals("")) {
					String chkResult = "Y";
					
					// An empty operator skips the operator check
					if (!"".equals(blOper)) {
						chkResult = NullChecker.fixNullString(checkOperator(blOper));
					}
					
					if (!"".equals(chkResult)) {
						upBlCount = billOperClassChangeDao.updateBlOperator(map);
						
						if (upBlCount <= 0) {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC025");
							resultDataDomain.setMessageVO(msgDomain);
						}
					} else {
						resultDataDomain.setSuccess(false);
						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC033");
						resultDataDomain.setMessageVO(msgDomain);
					}
				} else {
					resultDataDomain.setSuccess(false);
					msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC015");
					resultDataDomain.setMessageVO(msgDomain);					
				}
			}
		} catch (Exception e) {
			log.error("BillOperClassChangeImpl.updateBillOperator error", e);
			resultDataDomain.setSuccess(false);
			throw e;
		}
		return resultDataDomain;
	}
  
}
