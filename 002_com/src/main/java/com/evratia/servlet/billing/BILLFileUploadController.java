/*
 * Stores a billing attachment posted as multipart data under a per-invoice folder, or passes the
 * request parameters to BILLFileStatusService.doMail, depending on the GubunFlag parameter.
 * handleRequest only writes the file locally. ftpSend, putCommand and dataDel form a separate
 * path: they connect to the FTP server named in fileupload.property, stream a local file up,
 * rename it on the server and delete the local copy. putCommand uses the static FtpClient that
 * ftpSend opens, so it must run inside ftpSend's class lock, after the client is logged in.
 */
package com.evratia.servlet.billing;

import com.evratia.domain.logic.billing.BILLFileStatusService;
import com.evratia.util.DateTimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.Controller;

import java.io.OutputStream;
import org.apache.commons.net.ftp.FTPClient;

public class BILLFileUploadController implements Controller {

	/**
	 * Shared by all instances and threads; ftpSend assigns a fresh client and putCommand reads it,
	 * so it is consistent only while ftpSend holds the class lock.
	 */
	static FTPClient FtpClient = null;
	/**
	 * Size in bytes of the chunk putCommand reads from the local file on each pass.
	 */
	final static int	LOCAL_SIZE	= 100000;

	// 파라미터 및 객체
	private BILLFileStatusService billFileStatusService;
	 
	public void setBILLFileStatusService(BILLFileStatusService billFileStatusService) {
		this.billFileStatusService = billFileStatusService;
	}
	
	// 메일 발송(GubunFlag 2) 또는 파일 업로드(GubunFlag 1) 수행
	@SuppressWarnings("unchecked")
	public ModelAndView handleRequest(HttpServletRequest request,	HttpServletResponse response) throws Exception {

		String fileName = "";
		String xDXFileName = "";
		ArrayList acList = null;
		boolean rslt = false;
		try {
			
			//request 값 저장
			HashMap paramData = new HashMap();
			String key = null;
			// Copies every request parameter into a map by name; for a multi-valued parameter only
			// the first value is kept.
			Enumeration e = request.getParameterNames();
			while(e.hasMoreElements()){
				key = (String)e.nextElement();
				paramData.put(key, request.getParameter(key));
			}
			
			// A missing GubunFlag throws NullPointerException here, which the catch prints and
			// rethrows; any value other than "1" or "2" does nothing and returns null.
			if(request.getParameter("GubunFlag").equals("2")) {
				ArrayList arr = new ArrayList();
				// doMail receives the parameter map as the only element of a list, together with
				// the query id "BillShipper.selectBizInfo".
				arr.add(paramData);
				billFileStatusService.doMail(request, arr,"BillShipper.selectBizInfo",response);
			}else if(request.getParameter("GubunFlag").equals("1")) {

				// Fold 설정
				DiskFileItemFactory factory = new DiskFileItemFactory();
				String realFold = request.getRealPath("/billing/attach");

				String userID = request.getParameter("userID");
				
				String maskname ="" +System.currentTimeMillis();
				// 업로드 임시 저장소 설정
				factory.setSizeThreshold(10*1024*1024);
				// Items up to 10 MiB stay in memory; larger ones spill to temporary files in the
				// attach folder, which must already exist.
				factory.setRepository(new File(realFold));

				// 파일 업로드 셋팅
				ServletFileUpload upload = new ServletFileUpload(factory);
				// -1 removes the limit on total request size.
				upload.setSizeMax(-1);

				// 파일 업로드
				List list = upload.parseRequest(request);

				FileItem fileItem = null;
				
				
				File file = null;

				for (int i = 0, ii = list.size();i < ii;i++){
					fileItem = (FileItem) list.get(i);

					if ("FileData".equals(fileItem.getFieldName())){
						File uploadBase = new File(realFold+"/BillingUpload");
						File invoiceDir = new File(realFold+"/BillingUpload/"+request.getParameter("bicInvoiceNo"));
						file = new File(realFold+"/BillingUpload/"+request.getParameter("bicInvoiceNo")+"/" + fileItem.getName());
						// The item is skipped if the invoice folder resolves outside BillingUpload
						// or the file outside its invoice folder, e.g. a bicInvoiceNo of "../x" or
						// a file name containing "../".
						if (!isWithin(uploadBase, invoiceDir) || !isWithin(invoiceDir, file)) {
							continue;
						}
						
						
						
						
						
						long filesize =0;
						if (file != null){
							filesize = file.length();	
							// A non-empty existing file of the same name is first moved to
							// maskname plus that name, so "a.pdf" becomes "<millis>a.pdf"; the
							// upload is written only if that rename returns true.
							if(filesize>0) {
							
								// 같은 이름의 기존 파일은 시간값을 붙인 이름으로 옮겨 둔다
								if (filesize > 0 || file.exists()){
									File file2 = new File(realFold+"/BillingUpload/"+request.getParameter("bicInvoiceNo") + "/"+maskname+fileItem.getName());
									if (isWithin(invoiceDir, file2)) {
										rslt = file.renameTo(file2);
									}
								}
	
								if (rslt) {
									File upDir =  file.getParentFile();
									if(!upDir.isFile() && !upDir.isDirectory())
										upDir.mkdirs();
									
									fileName = fileItem.getName().toString();
									fileItem.write(file);
								}
							}else {
								 // A missing or empty existing file is overwritten directly, after
								 // creating the invoice folder if needed.
								 File upDir = file.getParentFile();
								// 파일을 생성할 디렉토리가 존재하지 않으면 
								if(!upDir.isFile() && !upDir.isDirectory()) {
									upDir.mkdirs(); // 디렉토리 생성
								}
								// 파일 생성
								fileName = fileItem.getName().toString();
								fileItem.write(file); // 응용프로그램의 요구에 따라 파일을 기록할 때 사용하는 메소드
							}
						}else {
							 File upDir = file.getParentFile();
							// 파일을 생성할 디렉토리가 존재하지 않으면 
							if(!upDir.isFile() && !upDir.isDirectory()) {
								upDir.mkdirs(); // 디렉토리 생성
							}
							// 파일 생성
							fileName = fileItem.getName().toString();
							fileItem.write(file); // 응용프로그램의 요구에 따라 파일을 기록할 때 사용하는 메소드
						}
					}
				}				
			}
		}catch(Exception e){
			e.printStackTrace();	
			throw e;
		}
		// Returning null means no view is rendered.
		return null;
	}

	// 대상 경로가 기준 폴더 안에 있는지 확인
	private static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// Canonical paths resolve "..", "." and links first; the appended separator stops a
		// sibling such as "/x/BillingUploadOld" from counting as inside "/x/BillingUpload", while
		// the base itself counts as inside.
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	// 업로드 된 파일 삭제
	public static void dataDel(String realFold,String fileName) {
		try {
			// The strings are joined with no separator, so realFold must end with one; only a
			// regular file is deleted, and errors are printed and swallowed.
			File ff = new File(realFold+fileName); 
			
			if(ff.isFile()){ 
				ff.delete();
			}

		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 업로드 된 파일을 ftp 전송하고 삭제하는 로직
	 * 
	 * @param realFold 		파일이 업로드 되어 있는 위치
	 * @param fileName 		
	 * @param ChkTr			발신과 수신 구분 값 (TR 면 수신)
	 * @return 				파일업로드 성공 여부
	 */ 
	public boolean ftpSend(String realFold,String fileName, String ChkTr) {
		
		boolean flag = false;
		boolean fileFlag = false;
		String xDXFileName = "";

		synchronized (BILLFileUploadController.class) {
		try {
			// Properties 파일에서 FTP 와 관련된 정보를 가져오고
			Properties props = System.getProperties();

			// Loading into System.getProperties() merges the file's keys into the JVM-wide
			// properties; a missing cltop_web.root throws, and the method then returns false.
			String root = props.get("cltop_web.root").toString();

			FileInputStream in = new FileInputStream(root + "/WEB-INF/properties/fileupload.property");

			props.load(in);

			in.close();

			String ftpIp = props.getProperty("fileupload.ftpIp");
			String ftpPort = props.getProperty("fileupload.ftpPort");
			String userId = props.getProperty("fileupload.userId");
			String userPw = props.getProperty("fileupload.userPw");
			String filePath = props.getProperty("fileupload.path");
			
			int port = 0;
			if (ftpPort != null) {
				port = Integer.parseInt(ftpPort);
			}
			String server = ftpIp;
			String path = filePath;
			String user = userId;
			String password = userPw;
			
			// a Telnet Stream 을 생성해서 각각 지정해 주고
			FtpClient = new FTPClient(); FtpClient.connect(server, port);
			user = userId;
			password = userPw;

			FtpClient.login(user, password);
			
			// 디렉토리를 변경 한다
			if (path.length() != 0) {
				FtpClient.changeWorkingDirectory(path);
			}
			
			// 명령어를 전송한다.
			xDXFileName = putCommand(realFold, fileName, ChkTr);
			// The server copy gets a "D" prefix, so "X.edi" becomes "DX.edi"; flag does not depend
			// on the rename's return value.
			FtpClient.rename(xDXFileName, "D" + xDXFileName);

			// 종료
			FtpClient.disconnect();
			flag = true;

		} catch (Exception e) {
			// Success or failure, the finally block deletes the local file, so no local copy
			// remains after the call.
			flag = false;
			e.printStackTrace();
		}finally {
			// UPLOAD 된 파일 삭제
			dataDel(realFold, fileName);

		}
		}
		return flag;
	}
	
	/**
	 * 폴더내에 있는 데이터를 읽어서 thinq 폴더로 
	 * fileName: 파일명
	 * ChkTr : 수신인지 송신인지 뷴
	 * String : 파일명 가져오기
	 */
	public static String putCommand(String realFold, String fileName, String ChkTr) throws Exception {
		String xDXFileName = "";
		
		try {
			// 파일 확인
			if (fileName == null) {
				return xDXFileName;
			}
			
			// "\" 이나 "/" 가 있다면 파일명만 추출해 내야 하는데...
			String newData = DateTimeUtil.getDayMilliSeqTime();
			StringBuffer temp = new StringBuffer();
			// With ChkTr "TR" the server name is the local name; otherwise it is the first 14
			// characters of getDayMilliSeqTime() plus ".edi".
			if (ChkTr.equals("TR")) { // 넘겨 받은 상태가 TR이면
				xDXFileName = fileName;
			} else {
				xDXFileName = newData.substring(0, 14) + ".edi";
			}
			
			FileInputStream from = new FileInputStream(realFold + fileName);
			OutputStream to = FtpClient.storeFileStream(xDXFileName);

			// Now, loop reading the contents of file,
			// writing out to telnet stream
			byte[] buffer = new byte[LOCAL_SIZE];
			int bytes_read;
			
			// Copies in chunks of up to LOCAL_SIZE bytes and writes exactly the count read each
			// time.
			while ((bytes_read = from.read(buffer)) != -1) {
				
				to.write(buffer,0, bytes_read);
			} 
			from.close();
			to.close();
			// This call comes after the stream is closed so that the server's transfer reply is
			// read before ftpSend issues the rename.
			FtpClient.completePendingCommand();
			

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return xDXFileName;
	}
	
}
