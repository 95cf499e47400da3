/*
 * Stores mail service records through MailServiceDao and sends mail through an injected
 * JavaMailSender. saveData flattens the recipient arrays in the request map into comma-separated
 * strings, then upserts: insert when the caller's select returns nothing, update otherwise.
 * sendMail builds a multipart UTF-8 MIME message from map fields, with the body taken from
 * cdmOprHtml, and sends it.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.MailServiceDao;

import java.util.ArrayList;
import java.util.HashMap;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

public class MailServiceImpl implements MailService {
	private MailServiceDao mailServiceDao;
	private JavaMailSender mailSender;;
	
	public void setMailServiceDao(MailServiceDao mailServiceDao) {
		this.mailServiceDao = mailServiceDao;
	}
	
	public void setMailSender(JavaMailSender mailSender) {
		this.mailSender = mailSender;
	}
	
	/** Object to Interface 리스트 데이터를 조회한다. */
	public ArrayList getListData(HashMap hm, String sqlMap) {
		return mailServiceDao.getListData(hm, sqlMap);
	}

	/** Object to Interface 리스트 데이터를 저장한다. */
	public void saveData(String selectSql, HashMap<String, Object> hm) {
		// Both keys are expected to hold Object arrays; any other type there throws
		// ClassCastException.
		Object[] cdmOprLocaluser = (Object[]) hm.get("cdmOprLocaluser");
		Object[] cdmOprInAddress = (Object[]) hm.get("cdmOprInAddress");
		String localuser = "";
		String inAddress = "";
		// Joins elements with commas and strips the trailing one, e.g. {"a","b"} becomes "a,b"; an
		// array of length zero leaves no comma, so substring(0, -1) throws.
		if(cdmOprLocaluser != null) {
			for(int i=0; i<cdmOprLocaluser.length; i++) {
				localuser += cdmOprLocaluser[i].toString()+",";
			}
			localuser = localuser.substring(0,localuser.lastIndexOf(","));
		}
		
		if(cdmOprInAddress != null) {
			for(int i=0; i<cdmOprInAddress.length; i++) {
				inAddress += cdmOprInAddress[i].toString()+",";
			}
			inAddress = inAddress.substring(0, inAddress.lastIndexOf(","));
		}
		
		// The arrays are replaced in the caller's map by strings, empty when the key was absent,
		// so the select, insert and update below receive the joined values.
		hm.put("cdmOprLocaluser", localuser);
		hm.put("cdmOprInAddress", inAddress);
		
		ArrayList arrResult	= mailServiceDao.getListData(hm, selectSql);
		
		if(arrResult == null || arrResult.size() == 0){
			mailServiceDao.insertMailService(hm);
		}else{
			mailServiceDao.updateMailService(hm);
		}
		
		arrResult = null;
	}

	@Override
	public void deleteData(HashMap hm) {
		mailServiceDao.deleteMailService(hm);
	}	
	
	public void sendMail(HashMap hm)throws Exception{
		try {
			MimeMessage message = mailSender.createMimeMessage();
			
			// true requests a multipart message; cdmOprLocaluser is then passed as the recipient
			// address string.
			MimeMessageHelper helper = new MimeMessageHelper(message,true,"utf-8");
			
			helper.setTo((String)hm.get("cdmOprLocaluser"));
			helper.setFrom(new InternetAddress((String)hm.get("cdmOprMailadr")));
			helper.setSubject((String)hm.get("cdmOprSubject"));
			helper.setText("text/html", (String)hm.get("cdmOprHtml"));
			
			mailSender.send(message);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
}
