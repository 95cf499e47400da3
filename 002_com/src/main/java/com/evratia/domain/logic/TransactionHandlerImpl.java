/*
 * Starts or joins a transaction on the given manager and returns its status, which the caller must
 * later commit or roll back through the same manager.
 */
package com.evratia.domain.logic;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * 
 * @desc : 트렌젝션을 처리하기 위한 객체를 하나 생성하는 Static class
 *
 */
public class TransactionHandlerImpl{
	public static  TransactionStatus getStatus(DataSourceTransactionManager txManager){
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		// REQUIRED joins a transaction already bound to the current thread, or starts a new one if
		// none exists.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		
		return txManager.getTransaction(def);
	}
}
