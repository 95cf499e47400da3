/*
 * Data access for billing: it runs named iBATIS statements (lists, single rows, inserts, updates,
 * deletes and stored procedures) and mails invoice files. doMail attaches every file in a
 * per-invoice upload folder, sends the message, then deletes those files. If anything fails, it
 * writes the exception message into the invoice's row through ErrorDB. exeFileUPLOAD saves each
 * uploaded "FileData" part, mails it through sendMail, and runs the given query only after a send
 * reports success. ftpSend streams a file to the HTTP response, copies it with putCommand, and
 * always removes the source through dataDel.
 */
package com.evratia.dao.billing;

import com.evratia.domain.logic.ondock.EDIFileStatusImpl;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogWriter;
import com.ibatis.sqlmap.client.SqlMapExecutor;
import com.sun.mail.util.BASE64DecoderStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.core.io.FileSystemResource;
import org.springframework.dao.DataAccessException;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * The SqlMapClientDaoSupport parent supplies both getSqlMapClientTemplate, used by the statement
 * methods, and getDataSource, which ErrorDB uses for its direct JDBC update.
 */
public class BILLFileStatusDaoImpl extends SqlMapClientDaoSupport implements BILLFileStatusDao {

	//  Local Buffer Size
	final static int LOCAL_SIZE = 100000 ;

	private static final String DEFAULT_MAIL_FROM = "sender@mail.example";
	private static final String DEFAULT_SUBJECT = "This is Mail Test from A.B.Sample";

	/**
	 * The mail settings below are filled by their setters; the send paths in this class build
	 * their own mail sessions and senders rather than reading these fields.
	 */
	private JavaMailSenderImpl mailSender;
	private String mailFrom = DEFAULT_MAIL_FROM;
	private String subject = DEFAULT_SUBJECT;
	private SimpleMailMessage message;

	public void setMailSender(JavaMailSenderImpl mailSender) {
		this.mailSender = mailSender;
	}

	public void setMailFrom(String mailFrom) {
		this.mailFrom = mailFrom;
	}


	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setMessage(SimpleMailMessage message) {
		this.message = message;
	}


	/**
	 * Runs the named statement `map` with hm as its parameter object and casts the row list to
	 * ArrayList, so each row comes back as a HashMap when the statement's result type is a map.
	 */
	public Collection getMail(HashMap hm,String map) throws DataAccessException{
		ArrayList<HashMap> arrResult = null;
		arrResult = (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList(map, hm);
		return arrResult;
	}



	/**
	 * Same call path as getMail: one queryForList on the named statement, with hm as its
	 * parameters, returning the rows unchanged.
	 */
	public Collection getListData(HashMap hm,String map) throws DataAccessException{
		ArrayList<HashMap> arrResult = null;
		arrResult = (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList(map, hm);
		return arrResult;
	}

	/**
	 * Runs the list query, then rewrites every Clob value in each row map to a String in place, so
	 * callers never see a live LOB handle. For example, a row {NO=1, BODY=<Clob "abc">} comes back
	 * as {NO=1, BODY="abc"}. The hm parameter is reused as the loop's row variable once the query
	 * has run.
	 */
	public Collection getListClob(HashMap hm, String map) throws DataAccessException{
		ArrayList<HashMap> arrResult = null;
		arrResult = (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList(map, hm);
		Map.Entry entry = null;
		int size = arrResult.size();

		for(int i=0;i<size;i++){
			hm = arrResult.get(i);
			Iterator iter = hm.entrySet().iterator();

			while(iter.hasNext()){
				entry = (Map.Entry) iter.next();
				// Only Clob values are converted; nulls and other types keep their original
				// objects, and setValue on the entry changes the row map without breaking the
				// iteration.
				if(null!=entry.getValue() && entry.getValue() instanceof Clob){
					entry.setValue(getStringForClob((Clob)entry.getValue()));
				}
			}
		}
		return arrResult;
	}

	/**
	 * Returns the value the insert statement yields (a generated key when the mapping has one).
	 * When it yields null, the insert is counted as 1, so batch totals still count rows that have
	 * no key.
	 */
	public int insertData(final HashMap hm, final String map) throws DataAccessException{
		Integer intObj = null;
		int resultNum = 0;

		intObj = (Integer)getSqlMapClientTemplate().insert(map, hm);

		// A statement with no key selection returns null from insert; this maps that case to a
		// count of 1.
		if(intObj == null){
			resultNum = 1;
		}else{
			resultNum = intObj.intValue();
		}
		
		return resultNum;
	}

	/**
	 * Wraps the per-row inserts between startBatch and executeBatch inside one template callback
	 * and returns the sum of insertData's results. For example, three rows whose statement returns
	 * no key give 3. An empty list returns 0.
	 */
	public int insertBatchData(final ArrayList<HashMap> commAry, final String map) throws DataAccessException{
		int resultNum = 0;

		resultNum = (Integer)getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {
					public Object doInSqlMapClient(SqlMapExecutor executor)
					throws SQLException {
						executor.startBatch();
						int num = 0;
						for(HashMap hm : commAry){
							// Each row goes through insertData, and therefore through the
							// template, instead of the callback's executor, so the total is built
							// from insertData's per-row values.
							num += insertData(hm, map);
						}
						executor.executeBatch();
						return Integer.valueOf(num);
					}
				}
		);
		return resultNum;
	}

	/**
	 * Returns the affected row count reported for the named update statement.
	 */
	public int updateData(HashMap hm, String map) throws DataAccessException{
		return getSqlMapClientTemplate().update(map, hm);
	}

	/**
	 * Same batch shape as insertBatchData, summing updateData's per-row counts. Two rows that each
	 * match 2 records give 4, and an empty list gives 0.
	 */
	public int updateBatchData(final ArrayList<HashMap> commAry, final String map) throws DataAccessException{
		int resultNum = 0 ;

		resultNum = (Integer)getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {
					public Object doInSqlMapClient(SqlMapExecutor executor) 
					throws SQLException {
						executor.startBatch();
						int num = 0;
						for(HashMap hm : commAry){
							num += updateData(hm, map);
						}
						executor.executeBatch();
						return Integer.valueOf(num);
					}
				}
		);
		return resultNum;
	}

	/**
	 * Returns the affected row count reported for the named delete statement.
	 */
	public int deleteData(HashMap hm, String map) throws DataAccessException{
		return getSqlMapClientTemplate().delete(map, hm);
	}


	/**
	 * Batched form of deleteData that returns the total number of rows deleted across all
	 * parameter maps in commAry.
	 */
	public int deleteBatchData(final ArrayList<HashMap> commAry, final String map) throws DataAccessException{
		int resultNum = 0 ;

		resultNum = (Integer)getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {
					public Object doInSqlMapClient(SqlMapExecutor executor) 
					throws SQLException {
						executor.startBatch();
						int num = 0;
						for(HashMap hm : commAry){
							num += deleteData(hm, map);
						}
						executor.executeBatch();
						return Integer.valueOf(num);
					}
				}
		);
		return resultNum;
	}

	/**
	 * Calls a procedure-style statement and copies the status keys out of hm afterwards. The
	 * statement's output mappings must therefore write their results back into the same parameter
	 * map. A key the procedure does not set is copied as null.
	 */
	public HashMap setProcedure(HashMap hm, String map) throws DataAccessException{
		HashMap hmResult = new HashMap();
		// The query's return value is discarded; only the values the call leaves in hm matter.
		getSqlMapClientTemplate().queryForObject(map, hm);
		hmResult.put("p_rowcount",hm.get("p_rowcount"));
		hmResult.put("p_tempmsg",hm.get("p_tempmsg"));
		hmResult.put("p_errcode",hm.get("p_errcode"));
		hmResult.put("p_errmsg",hm.get("p_errmsg"));
		// 支持打包存储过程的返回
		hmResult.put("as_errocde",hm.get("as_errocde"));
		hmResult.put("as_message",hm.get("as_message"));
		return hmResult;

	}


	/**
	 * Reads the Clob's character stream in 1024-char chunks until read returns -1. On a read error
	 * it logs and returns whatever text was gathered so far, which may be empty, instead of
	 * throwing.
	 */
	public String getStringForClob(Clob clob){
		StringBuffer sbf = new StringBuffer();
		Reader br = null;
		char[] buf = new char[1024];
		try{
			br = clob.getCharacterStream();
			// A read of 0 chars does not end the loop; only -1 does, so every chunk, including the
			// last partial one, is appended.
			int readcnt = br.read(buf,0,1024);
			while(readcnt!=-1){
				sbf.append(buf, 0, readcnt);
				readcnt = br.read(buf,0,1024);
			}
		}catch(Exception e){
			// Errors are only logged here, so a failing Clob still yields a String (possibly
			// partial) in getListClob's row.
			LogWriter.errorTracking(getClass(), "CommonDaoImpl.getStringForClob error", e);
		}finally{
			if(br!=null){
				try {
					br.close();
				} catch (IOException e) {
					LogWriter.errorTracking(getClass(), "CommonDaoImpl.getStringForClob error", e);
				}
			}
		}
		return sbf.toString();
	}


	/**
	 * Builds and sends one SMTP message: a text part from bicBodyName, plus one attachment per
	 * file in the invoice folder. Recipients come from hm's bicEmail and the subject from hm's
	 * bicSubject. After a successful send it deletes every listed file. Any exception is printed
	 * and recorded against hm's bicInvoiceNo through ErrorDB. The returned collection is null on
	 * every path.
	 */
	public Collection doMail(HttpServletRequest request, HashMap hm, String map,
			HttpServletResponse response) {

		System.out.println("======== doMail ========365 =====");
		
		ArrayList<HashMap> arrResult = null;        
		File file = null;
		File f2 = null;
		FileDataSource fds = null;
		
		String fileName1 = "";
		String fileName2 = "";
		String fileName3 = "";
		String fileName4 = "";
		String fileName5 = "";
		String fileName6 = "";
		String fileName7 = "";
		String fileName8 = "";
		String fileName9 = "";
		String fileName10 = "";
		String fileName11 = "";
		String fileName12 = "";
		String fileName13 = "";
		String fileName14 = "";
		
		
		String fileName = "";        
		// The folder is keyed by the bicInvoiceNo request parameter, while the error path later
		// uses bicInvoiceNo from hm. Both must name the same invoice for the error to land on the
		// right row.
		String realFold = request.getRealPath("/billing/attach/BillingUpload/"+request.getParameter("bicInvoiceNo")+"/");

		System.out.println("======== doMail ========387  =====");

		try{


			// Sets the request body charset before anything reads parameters through it; the call
			// must stay ahead of any later getParameter reads.
			request.setCharacterEncoding("euc-kr");
			Properties props = new Properties();
			
			System.out.println("======== doMail ======== 392  =====");
			
		    props.setProperty("mail.transport.protocol", "smtp");   // 프로토콜 설정 
		
		    //메일 발송 서버  
	      	props.setProperty("mail.smtp.host", System.getProperty("tos.mail.host", "127.0.0.1"));
		      
			//Mail 서버 접속 인증 사용
			props.put("mail.smtp.auth", "true");
			
			// Port 25 is used both for the transport and for the socket factory port, and fallback
			// is disabled, so the connection attempt is not retried on another socket type.
			props.put("mail.smtp.port", "25"); //메일 발송 포트
		    props.put("mail.smtp.socketFactory.port", "25");
		    props.put("mail.smtp.socketFactory.fallback", "false");
		    props.setProperty("mail.smtp.quitwait", "false");
		    
		    
		    System.out.println("======== doMail ======== 400  =====");

			// SMTP authentication is switched on above, so this authenticator supplies the login
			// each time the session connects.
			Session mailSession = Session.getInstance(props, new Authenticator() {
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication("MAIL_USER","MAIL_PASSWORD");
				}
			});
			
			Message msg = new MimeMessage(mailSession);
			
			System.out.println("======== doMail ======== 408  =====");

			msg.setFrom(new InternetAddress("info@billing.example"));
			// InternetAddress.parse accepts a comma-separated list, so bicEmail can hold several
			// recipients. A null bicEmail fails here and is handled by the catch below.
			msg.setRecipients(Message.RecipientType.TO,
					InternetAddress.parse((String) hm.get("bicEmail")));

			msg.setSentDate(new Date());

			// The subject is re-decoded by taking its ISO-8859-1 bytes and reading them as UTF-8.
			// This turns a UTF-8 value that arrived decoded as Latin-1 back into proper
			// characters. A missing bicSubject throws here.
			msg.setSubject(new String(((String) hm.get("bicSubject")).getBytes("8859_1"), "utf-8"));
			
			System.out.println("======== doMail ======== 415  =====");
			
			// Create the message body part
			BodyPart messageBodyPart = new MimeBodyPart();
			// One holder per attachment slot; each branch below uses the first N holders for a
			// folder with N files.
			BodyPart messageBodyPart1 = new MimeBodyPart();
			BodyPart messageBodyPart2 = new MimeBodyPart();
			BodyPart messageBodyPart3 = new MimeBodyPart();
			BodyPart messageBodyPart4 = new MimeBodyPart();
			BodyPart messageBodyPart5 = new MimeBodyPart();
			BodyPart messageBodyPart6 = new MimeBodyPart();
			BodyPart messageBodyPart7 = new MimeBodyPart();
			BodyPart messageBodyPart8 = new MimeBodyPart();
			BodyPart messageBodyPart9 = new MimeBodyPart();
			BodyPart messageBodyPart10 = new MimeBodyPart();
			BodyPart messageBodyPart11 = new MimeBodyPart();
			BodyPart messageBodyPart12 = new MimeBodyPart();
			BodyPart messageBodyPart13 = new MimeBodyPart();
			BodyPart messageBodyPart14 = new MimeBodyPart();
			
			// Now set the actual message
			messageBodyPart.setText((String) hm.get("bicBodyName"));

			// Create a multipart message
			Multipart multipart = new MimeMultipart();

			// Set text message part
			multipart.addBodyPart(messageBodyPart);

			// After the text part has been added to the multipart, the variable gets a fresh part
			// that is not used afterwards.
			messageBodyPart = new MimeBodyPart();

			file = new File(realFold);
			String[] list = null;
			String[] fList = null;
			
			int i = 0;
			// file.list returns the folder's entry names (subfolders included) in no guaranteed
			// order, so attachment order follows whatever the filesystem returns.
			list = file.list();
			
			i = list.length;
			
			DiskFileItemFactory factory = new DiskFileItemFactory();
			factory.setSizeThreshold(1024*1024*10); //업로드사이즈
			factory.setRepository(new File(realFold));
			
		
			 
				System.out.println("======== doMail ======== 455  =====");
				System.out.println("======== i =============" + i);
				
			
			// The attachment count selects a branch by exact number. A folder with 4 files takes
			// the i == 4 branch and attaches list[0] through list[3]. Counts above 9 match no
			// branch, and the message then carries only the text part.
			if  (i == 0) {
				
				System.out.println("======== doMail ======== 459  =====");
				
				fds = new FileDataSource(new File(realFold, list[0]));
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				messageBodyPart1.setFileName(fds.getName());
				multipart.addBodyPart(messageBodyPart1);				
			
			} else if  (i == 1)  {
				
				System.out.println("======== doMail ======== 465  =====");
				
				// The single-file case uses the raw file name, while the branches for 2 to 9 files
				// re-encode the name.
				fds = new FileDataSource(new File(realFold, list[0]));
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				messageBodyPart1.setFileName(fds.getName());
				multipart.addBodyPart(messageBodyPart1);				
			
			} else if  (i == 2)  {
				
				System.out.println("======== doMail ======== 472  =====");
				
				fds = new FileDataSource(new File(realFold, list[0]));
				fileName1 =fds.getName();
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				// The name's EUC-KR bytes are wrapped as an ISO-8859-1 string, so each byte passes
				// to the header unchanged. For example, a two-byte Korean character becomes two
				// Latin-1 chars.
				messageBodyPart1.setFileName(new String(fileName1.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart1);
				
				fds = new FileDataSource(new File(realFold, list[1]));
				
				messageBodyPart2.setDataHandler(new DataHandler(fds));
				fileName2 =fds.getName();
				messageBodyPart2.setFileName(new String(fileName2.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart2);
				
				
			} else if  (i == 3)  {
				
				System.out.println("======== doMail ======== 487  =====");
				
				fds = new FileDataSource(new File(realFold, list[0]));
				
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				fileName1 =fds.getName();
				messageBodyPart1.setFileName(new String(fileName1.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart1);
				
				fds = new FileDataSource(new File(realFold, list[1]));
				
				messageBodyPart2.setDataHandler(new DataHandler(fds));
				fileName2 =fds.getName();
				messageBodyPart2.setFileName(new String(fileName2.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart2);
				
				
				fds = new FileDataSource(new File(realFold, list[2]));
				
				messageBodyPart3.setDataHandler(new DataHandler(fds));
				fileName3 =fds.getName();
				messageBodyPart3.setFileName(new String(fileName3.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart3);				
	
			} else if  (i == 4)  {
				
				System.out.println("======== doMail ======== 507  =====");
				
				fds = new FileDataSource(new File(realFold, list[0]));
				
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				fileName1 =fds.getName();
				messageBodyPart1.setFileName(new String(fileName1.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart1);
				
				
				
				fds = new FileDataSource(new File(realFold, list[1]));
			
				
				messageBodyPart2.setDataHandler(new DataHandler(fds));
				fileName2 =fds.getName();
				messageBodyPart2.setFileName(new String(fileName2.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart2);
				
				
				
				fds = new FileDataSource(new File(realFold, list[2]));
				
				
				messageBodyPart3.setDataHandler(new DataHandler(fds));
				fileName3 =fds.getName();
				messageBodyPart3.setFileName(new String(fileName3.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart3);				
				
				fds = new FileDataSource(new File(realFold, list[3]));
				
				messageBodyPart4.setDataHandler(new DataHandler(fds));
				fileName4 =fds.getName();
				messageBodyPart4.setFileName(new String(fileName4.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart4);				
				
	
			} else if  (i == 5)  {
				
				System.out.println("======== doMail ======== 533  =====");
				
				fds = new FileDataSource(new File(realFold, list[0]));
				
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				fileName1 =fds.getName();
				messageBodyPart1.setFileName(new String(fileName1.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart1);
				
				
				
				fds = new FileDataSource(new File(realFold, list[1]));
				fileName2 =fds.getName();
				
				messageBodyPart2.setDataHandler(new DataHandler(fds));
				messageBodyPart2.setFileName(new String(fileName2.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart2);
				
				
				
				fds = new FileDataSource(new File(realFold, list[2]));
				fileName3 =fds.getName();
				
				messageBodyPart3.setDataHandler(new DataHandler(fds));
				messageBodyPart3.setFileName(new String(fileName3.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart3);				
				
				
				fds = new FileDataSource(new File(realFold, list[3]));
				fileName4 =fds.getName();
				
				messageBodyPart4.setDataHandler(new DataHandler(fds));
				messageBodyPart4.setFileName(new String(fileName4.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart4);
				
				
				fds = new FileDataSource(new File(realFold, list[4]));
				fileName5 =fds.getName();
				messageBodyPart5.setDataHandler(new DataHandler(fds));
				messageBodyPart5.setFileName(new String(fileName5.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart5);				
				
				
				
	
			} else if  (i == 6)  {
				
				System.out.println("======== doMail ======== 566  =====");
				
				fds = new FileDataSource(new File(realFold, list[0]));
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				fileName1 =fds.getName();
				messageBodyPart1.setFileName(new String(fileName1.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart1);
				
				fds = new FileDataSource(new File(realFold, list[1]));
				fileName2 =fds.getName();
				messageBodyPart2.setDataHandler(new DataHandler(fds));
				messageBodyPart2.setFileName(new String(fileName2.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart2);
				
				fds = new FileDataSource(new File(realFold, list[2]));
				fileName3 =fds.getName();
				messageBodyPart3.setDataHandler(new DataHandler(fds));
				messageBodyPart3.setFileName(new String(fileName3.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart3);		
				
				fds = new FileDataSource(new File(realFold, list[3]));
				fileName4 =fds.getName();
				messageBodyPart4.setDataHandler(new DataHandler(fds));
				messageBodyPart4.setFileName(new String(fileName4.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart4);
				
				fds = new FileDataSource(new File(realFold, list[4]));
				fileName5 =fds.getName();
				messageBodyPart5.setDataHandler(new DataHandler(fds));
				messageBodyPart5.setFileName(new String(fileName5.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart5);				
				
				fds = new FileDataSource(new File(realFold, list[5]));
				fileName6 =fds.getName();
				messageBodyPart6.setDataHandler(new DataHandler(fds));
				messageBodyPart6.setFileName(new String(fileName6.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart6);
				
			} else if  (i == 7)  {
				
				System.out.println("======== doMail ======== 605  =====");
				
				fds = new FileDataSource(new File(realFold, list[0]));
				System.out.println("======== realFold =============" + realFold);
				System.out.println("======== list[0] =============" + list[0]);
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				fileName1 =fds.getName();
				messageBodyPart1.setFileName(new String(fileName1.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart1);
				
				fds = new FileDataSource(new File(realFold, list[1]));
				fileName2 =fds.getName();
				messageBodyPart2.setDataHandler(new DataHandler(fds));
				messageBodyPart2.setFileName(new String(fileName2.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart2);
				
				fds = new FileDataSource(new File(realFold, list[2]));
				fileName3 =fds.getName();
				messageBodyPart3.setDataHandler(new DataHandler(fds));
				messageBodyPart3.setFileName(new String(fileName3.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart3);		
				
				fds = new FileDataSource(new File(realFold, list[3]));
				fileName4 =fds.getName();
				messageBodyPart4.setDataHandler(new DataHandler(fds));
				messageBodyPart4.setFileName(new String(fileName4.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart4);
				
				fds = new FileDataSource(new File(realFold, list[4]));
				fileName5 =fds.getName();
				messageBodyPart5.setDataHandler(new DataHandler(fds));
				messageBodyPart5.setFileName(new String(fileName5.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart5);				
				
				fds = new FileDataSource(new File(realFold, list[5]));
				fileName6 =fds.getName();
				messageBodyPart6.setDataHandler(new DataHandler(fds));
				messageBodyPart6.setFileName(new String(fileName6.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart6);
				
				fds = new FileDataSource(new File(realFold, list[6]));
				fileName7 =fds.getName();
				messageBodyPart7.setDataHandler(new DataHandler(fds));
				messageBodyPart7.setFileName(new String(fileName7.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart7);				
						
	
			} else if  (i == 8)  {
				
				fds = new FileDataSource(new File(realFold, list[0]));
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				fileName1 =fds.getName();
				messageBodyPart1.setFileName(new String(fileName1.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart1);
				
				fds = new FileDataSource(new File(realFold, list[1]));
				fileName2 =fds.getName();
				messageBodyPart2.setDataHandler(new DataHandler(fds));
				messageBodyPart2.setFileName(new String(fileName2.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart2);
				
				fds = new FileDataSource(new File(realFold, list[2]));
				fileName3 =fds.getName();
				messageBodyPart3.setDataHandler(new DataHandler(fds));
				messageBodyPart3.setFileName(new String(fileName3.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart3);		
				
				fds = new FileDataSource(new File(realFold, list[3]));
				fileName4 =fds.getName();
				messageBodyPart4.setDataHandler(new DataHandler(fds));
				messageBodyPart4.setFileName(new String(fileName4.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart4);
				
				fds = new FileDataSource(new File(realFold, list[4]));
				fileName5 =fds.getName();
				messageBodyPart5.setDataHandler(new DataHandler(fds));
				messageBodyPart5.setFileName(new String(fileName5.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart5);				
					
				fds = new FileDataSource(new File(realFold, list[5]));
				fileName6 =fds.getName();
				messageBodyPart6.setDataHandler(new DataHandler(fds));
				messageBodyPart6.setFileName(new String(fileName6.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart6);
				
				fds = new FileDataSource(new File(realFold, list[6]));
				fileName7 =fds.getName();
				messageBodyPart7.setDataHandler(new DataHandler(fds));
				messageBodyPart7.setFileName(new String(fileName7.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart7);				
					
				fds = new FileDataSource(new File(realFold, list[7]));
				fileName8 =fds.getName();
				messageBodyPart8.setDataHandler(new DataHandler(fds));
				messageBodyPart8.setFileName(new String(fileName8.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart8);				
					
	
			} else if  (i == 9)  {
				
				fds = new FileDataSource(new File(realFold, list[0]));
				messageBodyPart1.setDataHandler(new DataHandler(fds));
				fileName1 =fds.getName();
				messageBodyPart1.setFileName(new String(fileName1.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart1);
				
				fds = new FileDataSource(new File(realFold, list[1]));
				fileName2 =fds.getName();
				messageBodyPart2.setDataHandler(new DataHandler(fds));
				messageBodyPart2.setFileName(new String(fileName2.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart2);
				
				fds = new FileDataSource(new File(realFold, list[2]));
				fileName3 =fds.getName();
				messageBodyPart3.setDataHandler(new DataHandler(fds));
				messageBodyPart3.setFileName(new String(fileName3.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart3);		
				
				fds = new FileDataSource(new File(realFold, list[3]));
				fileName4 =fds.getName();
				messageBodyPart4.setDataHandler(new DataHandler(fds));
				messageBodyPart4.setFileName(new String(fileName4.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart4);
				
				fds = new FileDataSource(new File(realFold, list[4]));
				fileName5 =fds.getName();
				messageBodyPart5.setDataHandler(new DataHandler(fds));
				messageBodyPart5.setFileName(new String(fileName5.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart5);				
					
				fds = new FileDataSource(new File(realFold, list[5]));
				fileName6 =fds.getName();
				messageBodyPart6.setDataHandler(new DataHandler(fds));
				messageBodyPart6.setFileName(new String(fileName6.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart6);
				
				fds = new FileDataSource(new File(realFold, list[6]));
				fileName7 =fds.getName();
				messageBodyPart7.setDataHandler(new DataHandler(fds));
				messageBodyPart7.setFileName(new String(fileName7.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart7);				
					
				fds = new FileDataSource(new File(realFold, list[7]));
				fileName8 =fds.getName();
				messageBodyPart8.setDataHandler(new DataHandler(fds));
				messageBodyPart8.setFileName(new String(fileName8.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart8);					
				
				fds = new FileDataSource(new File(realFold, list[8]));
				fileName9 =fds.getName();
				messageBodyPart9.setDataHandler(new DataHandler(fds));
				messageBodyPart9.setFileName(new String(fileName9.getBytes("euc-kr"), "8859_1"));
				multipart.addBodyPart(messageBodyPart9);
				
	
			} 
	
	
			// Send the complete message parts
			System.out.println("======== multipart =============" + multipart);
			 
			// The multipart must be set as the content before sending; without it the message
			// would go out with no body or attachments.
			msg.setContent(multipart);
	
			// Send message
			Transport.send(msg);
			
			System.out.println("======== 762 =============" );
			
			// The folder is listed again after the send, so files that appeared during the send
			// are deleted too.
			fList = file.list();
	
			System.out.println("======== fList =============" + fList);

			
			// Each name is resolved against the same folder and deleted if it still exists. The
			// delete result is not checked, and the folder itself is left in place.
			for(int ii=0; ii < fList.length; ii++){ 
				
				file = new File(realFold ,  fList [ii] );
				System.out.println("======== file.exists() ============="  + file.exists());
				if (file.exists()){
					
					file.delete();
				} 	
			} 
		
		} catch (Exception e) {
			
			e.printStackTrace();
			// The exception message, which may be null, is written to the invoice row named by
			// hm's bicInvoiceNo.
			ErrorDB((String) hm.get("bicInvoiceNo"),e.getMessage());
		}

		// arrResult is never assigned, so callers receive null whether or not the mail was sent.
		return arrResult;
	}


	/**
	 * Writes errorContent into the email error column of every BIL_SHIPPER_CLIENT row whose
	 * invoice matches invoiceNo, using a plain JDBC connection from the DAO's data source. Any
	 * failure is printed and then swallowed, so the caller never learns whether the write
	 * happened.
	 */
	public void ErrorDB(String invoiceNo,String errorContent){

		PreparedStatement pStmt = null;
		Connection conn = null;
		try {
            
			conn = getDataSource().getConnection();
			// Auto-commit is turned off so that the update takes effect only at the explicit
			// commit below; restoring it afterwards returns the connection to its default mode.
			conn.setAutoCommit(false);

			String sql = "UPDATE BIL_SHIPPER_CLIENT SET " +
			" BIL_CSPR_EMAIL_ERRORMESSAGE = ? "+
			"  WHERE BIL_CSPR_INVOICE = ? " +
			"  ";

			pStmt = conn.prepareStatement(sql);
			
			int j=1;
			pStmt.setString(j++, errorContent);
			pStmt.setString(j++, invoiceNo);

			pStmt.executeUpdate();

			// If executeUpdate throws, this commit is skipped and the connection is closed in the
			// finally block without committing.
			conn.commit();
			conn.setAutoCommit(true);

			pStmt.close();
			conn.close();

		}
		catch (Exception e) {
			
			e.printStackTrace();
			e.getMessage();
		}
		finally {
			// Each close runs in its own try, so a failure closing the statement still lets the
			// connection close. Closing again after the normal-path close is tolerated by these
			// guards.
			try {if(pStmt != null) pStmt.close();} catch(Exception ex) {}
			try {if(conn != null) conn.close();} catch(Exception ex) {}
		}
	}


	/**
	 * Sends the uploaded file to the address in the bicEmail request parameter, using a new Spring
	 * JavaMailSenderImpl. It returns false only when the folder or file name guard fails. A send
	 * exception is printed but leaves retVal at true.
	 */
	public boolean sendMail(HttpServletRequest request, HashMap hm,
			String realFold, String fileName) {
		
		boolean retVal = true;
		try {
			
			// Both realFold and fileName must be non-null and non-empty; the attachment path is
			// built by plain concatenation, so realFold has to end with a separator.
			if( realFold != null && realFold != "" && fileName != null && fileName != "" ){
				
				request.setCharacterEncoding("UTF-8");
				
				JavaMailSenderImpl sender = new JavaMailSenderImpl();
				
				MimeMessage message = sender.createMimeMessage();
				// The true flag makes the helper build a multipart message, which addAttachment
				// requires.
				MimeMessageHelper helper = new MimeMessageHelper(message,true,"utf-8");

				helper.setTo(request.getParameter("bicEmail"));
				helper.setFrom( new InternetAddress("info@billing.example")  );
				helper.setSubject(request.getParameter("bicSubject"));
				helper.setText("text/html", request.getParameter("bicSubject"));

				FileSystemResource attfile1 =new FileSystemResource(new File(realFold + fileName));
				FileSystemResource attfile2 =new FileSystemResource(new File(realFold + fileName));

				helper.addAttachment(fileName,attfile1);
				helper.addAttachment(fileName,attfile2);

				sender.send(message);

			    // retVal is already true; reaching this line means the send call returned without
			    // throwing.
			    retVal = true;
			    
			}else{
				
				retVal = false;
				
			}
						
		}catch (Exception e) {	
			
			e.printStackTrace();
            
		}
		
		return retVal;
		
	}


	/** 파일 업로드 메일 보내기
	 *
	 * @param request
	 * @param hm
	 * @param map
	 * @param response
	 * @return
	 */
	public Collection exeFileUPLOAD(HttpServletRequest request, HashMap hm, String map, HttpServletResponse response){
		
		// Returns the rows of the `map` query when the last processed "FileData" upload was mailed
		// successfully. It returns null if that send failed, if no file part was processed, or if
		// any exception was thrown.
		String realFold = "";
		String fileName = "";
		String xDXFileName = "";
		
		ArrayList<HashMap> arrResult = null;
		
		try{
			

			request.setCharacterEncoding("UTF-8");
			
			DiskFileItemFactory factory = new DiskFileItemFactory();

            // Uploads are stored in a fixed subfolder of the web application's root; the canonical
            // check below relies on this being the base folder.
            realFold = request.getRealPath("/") + "/billnew/mail/fileup/";
            
            ServletFileUpload upload = new ServletFileUpload(factory);
//          업로드 파일 크기 제한 없음
            upload.setSizeMax(-1);
//          업로드한 파일들에 대한 정보를 가지고 있다.
            List list = upload.parseRequest(request);


//          현재시간을 기준으로한 문자열을 구한다.
            DateTimeUtil.getDayMilliSeqTime();

            // Every matching file part is saved and mailed in turn, and arrResult is overwritten
            // each time, so only the last file's outcome is returned.
            for(int i=0, ii=list.size();i<ii;i++)
            {
                FileItem fileItem = (FileItem)list.get(i);
                
             
                // Ordinary form fields and file parts under other names are skipped; only the
                // "FileData" field is saved.
                if("FileData".equals(fileItem.getFieldName()))
                {
                    //업로드된 파일 이름 가져오기
                    fileName = fileItem.getName().toString();
                    // Keeps the text after the last '/' or '\', so client-side folders are
                    // dropped. For example, "C:\docs\bill.pdf" has its last '\' at index 7,
                    // leaving "bill.pdf". A name with neither separator gives max(-1, -1) + 1 = 0
                    // and stays whole.
                    fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
                    File file = new File(realFold + fileName);
                    File baseDir = new File(realFold).getCanonicalFile();
                    File parentDir = file.getCanonicalFile().getParentFile();
                    // The saved file's canonical parent must equal the canonical upload folder. A
                    // name such as ".." resolves to the folder's parent, and an empty name
                    // resolves to the folder itself, whose parent is one level up. Both are
                    // skipped.
                    if(parentDir == null || !parentDir.equals(baseDir))
                    {
                        continue;
                    }
                    
                    File upDir = file.getParentFile();
                    // Creates the upload folder on first use. If mkdirs fails, the write below
                    // throws and the catch ends the loop.
                    if(!upDir.isFile() && !upDir.isDirectory())
                    {
                        upDir.mkdirs();
                    }
                    
                    fileItem.write(file);
                	
                	// The query runs only after sendMail returns true, so a successful send is the
                	// condition for returning data.
                	if( sendMail( request,  hm,  realFold , fileName ) ) {
                	
                		arrResult = (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList(map, hm);
                		
                	}else{
                		
                		arrResult = null;
                		
                	}

                }
            }
	            


		}catch (Exception e) {
			
			e.printStackTrace();
			
		}


		// Null when no "FileData" part was handled, when the last send returned false, or when an
		// exception interrupted the loop.
		return arrResult;
	}

	
	/**
	 * 파일 삭제 
	 * 
	 * @param realFold
	 * @param fileName
	 */
	public static void dataDel(String realFold, String fileName) {

		// Deletes realFold + fileName only when it is an existing regular file; directories and
		// missing paths are left alone. Errors are printed, not thrown.
		try {

			// Plain concatenation, so realFold must end with a separator for the path to point
			// inside the folder.
			File ff = new File(realFold + fileName);

			if (ff.isFile()) {
				ff.delete();
			}

		}catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Copies `file` to the HTTP response in 4096-byte chunks, copies the upload with putCommand,
	 * and returns true only when both finish without an exception. The finally block always calls
	 * dataDel on realFold + fileName, so the source is removed even after a failure.
	 */
	public boolean ftpSend(HttpServletResponse response, String realFold, String fileName, File file){

		boolean flag = false;
		boolean fileFlag = false;
		InputStream in = null;
		OutputStream os = null;

		String xDXFileName = "";

		try {

			Properties props = System.getProperties();

			// The value is read and discarded. If the cltop_web.root system property is absent,
			// toString throws, and the catch returns false before any bytes are written.
			props.get("cltop_web.root").toString();
			
			in = new FileInputStream(file);

			os = response.getOutputStream();

			byte[] b = new byte[4096]; 
			int leng  = 0; 

			// A read returning 0 or -1 ends the copy; FileInputStream returns -1 at end of file.
			while ( (leng = in.read(b)) > 0){
				os.write(b,0,leng); 
			}

			// The copy runs after the response has been written; its returned name is stored but
			// not used for the result.
			xDXFileName = putCommand(realFold, fileName, file);
			flag = true;

		}catch (Exception e) {

			flag = false;

			e.printStackTrace();

		}finally {

			try { if (in != null) in.close(); } catch (IOException ioe2) {}
			
			// The delete runs on success and on failure alike, so after this call the uploaded
			// copy in realFold is gone either way.
			dataDel( realFold , fileName );
			
		}

		return flag;
	}

	/**
	 * file copy
	 * 
	 * @param realFold
	 * @param fileName
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public static String putCommand (String realFold, String fileName, File file) throws Exception {

		// Copies realFold + fileName into a fixed target folder under the same name, reading
		// LOCAL_SIZE bytes at a time. It returns fileName after a successful copy and null for a
		// null fileName. If the copy throws, the exception is printed and the initial empty string
		// is returned.
		String xDXFileName = "";
		
		FileInputStream from = null;
		FileOutputStream fos = null;
		
		String LOG_STRING = "";
		FileWriter fw = null;
		BASE64DecoderStream newObj = null;


		try {
			
			// With a null fileName nothing is copied, and the null name itself is returned.
			if(fileName != null) {

				File myFile = new File("C:/PNC/cltop_web/cltop_web/billnew/mail/fileup/"+ fileName );

				// The source path is built by concatenation, so realFold needs a trailing
				// separator, as in dataDel.
				from = new FileInputStream(realFold + fileName);// original file
				byte[] buffer = new byte[LOCAL_SIZE];// transfer size of chunk

				fos = new FileOutputStream(myFile);

				int readcnt;
				// Each pass writes only the readcnt bytes actually read. A 250000-byte file, for
				// example, is written as 100000, 100000, then 50000.
				while ((readcnt = from.read(buffer)) > 0) { 
					fos.write(buffer, 0, readcnt);
				}
				if (newObj != null) {
					newObj.close();
				}
				fos.close();
				
				xDXFileName = fileName;

			} else {
				
				xDXFileName = fileName;
				
			}

		} catch (Exception e) {

			e.printStackTrace();
		} finally {

			try {if (from != null) from.close();} catch (IOException ioe2) {} 

			try {if (fw != null) fw.close();}  catch (IOException ioe2) {} 
			
		}



		// The file parameter is not read; only realFold and fileName decide the source.
		return xDXFileName;
	}
	
	/**
	 * Derives the upload folder from where this code's classes are loaded. It takes the path
	 * segments before a "WEB-INF" segment and appends "/billnew/mail/fileup/". If no segment is
	 * "WEB-INF", it returns an empty string.
	 */
	public String getRealPath(){

		Properties pro = null;

		pro = System.getProperties();

		// getResource("") resolves to the package folder of EDIFileStatusImpl, so its path
		// contains WEB-INF when the classes sit under WEB-INF/classes.
		String pathtest  = new EDIFileStatusImpl().getClass().getResource("").getPath();

		String rootTemp = "";
		String rootTempSub = "";

		String rootRealPath = "";


		// A leading '/' gives an empty first segment. For example, "/srv/app/WEB-INF/classes/..."
		// splits into "", "srv", "app", "WEB-INF", and so on.
		String[] pathData = pathtest.split("/"); 

		for(int i=0; i<pathData.length; i++){
			
			
			if( i<= 0){
				
				rootTemp = pathData[i].replaceAll("\\/", "");
				
			}else{
				
				rootTemp += "/" + pathData[i].replaceAll("\\/", "");
				
			}



			// path of the segments before WEB-INF
			if(pathData[i].equals("WEB-INF")){

				// rootTempSub is extended only after this check, so at "WEB-INF" it still holds
				// the earlier segments. In the example above that is "/srv/app", giving
				// "/srv/app/billnew/mail/fileup/". A later "WEB-INF" segment would overwrite the
				// result.
				rootRealPath = rootTempSub + "/billnew/mail/fileup/";

			}
			
			// Segment 0 starts the prefix, and later segments are joined with '/'. An empty first
			// segment therefore makes the prefix begin with '/'.
			if( i<= 0){
				
				rootTempSub = pathData[i].replaceAll("\\/", "");
				
			}else{
				
				rootTempSub += "/" + pathData[i].replaceAll("\\/", "");
				
			}


		}


		// An empty return means no "WEB-INF" segment was found in the class path.
		return rootRealPath;
	}
	
	/**
	 * Runs the named statement for a single row and returns it cast to HashMap. The statement's
	 * result type must be a map for the cast to succeed.
	 */
	public HashMap getObjectData(HashMap hm, String map) throws DataAccessException{
		
		return (HashMap) getSqlMapClientTemplate().queryForObject(map, hm);
		
	}

}
