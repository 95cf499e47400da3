/*
 * Receives EDI files posted as multipart "FileData" items, stores each under the folder returned
 * by EDIFileStatusImpl.getRealPath(), and sends it to the FTP server configured in
 * fileupload.property with every CR and LF byte removed. ftpSend opens the static FtpClient under
 * a class lock. putCommand streams the filtered bytes under a generated ".edi" name, ftpSend
 * renames the server file with a "D" prefix, and dataDel deletes the local file in every case. The
 * transfer result is not returned to the client.
 */
package com.evratia.servlet.ondock;

import com.evratia.domain.logic.ondock.EDIFileStatusImpl;
import com.evratia.domain.logic.ondock.EDIFileStatusService;
import com.evratia.util.DateTimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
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

/**
 * 업로드된 EDI 파일의 개행문자를 제거해 FTP 로 전송하는 컨트롤러
 */
public class EDIFileUploadControllerPNC implements Controller {

	/**
	 * One client for all instances; valid only between connect and disconnect inside ftpSend's
	 * synchronized block.
	 */
	static FTPClient FtpClient = null;
	final static int	LOCAL_SIZE	= 100000;

	@SuppressWarnings("unused")
	private EDIFileStatusService ediFileStatusService;
	 
	public void setEDIFileStatusService(EDIFileStatusService ediFileStatusService) {
		this.ediFileStatusService = ediFileStatusService;
	}
	
	@SuppressWarnings("deprecation")
	public ModelAndView handleRequest(HttpServletRequest request,	HttpServletResponse response) throws Exception {
		// 기본 파라메터 선언
		
		String realFold = "";

		String fileName = "";
		String xDXFileName = "";

		try {
			
			// Lets the upload library decode file names in item headers as UTF-8.
			request.setCharacterEncoding("UTF-8");
			
			// 파일 업로드 로직 THINI 경로로 전체 FTP 전송
			FileItem fileItem = null;

			// Fold 설정
			DiskFileItemFactory factory = new DiskFileItemFactory();
			
			// 파일이 업로드 되어 있는 실제 위치 가져오기 위해서 getRealPath 불러옴
			EDIFileStatusImpl rootRealPath = new EDIFileStatusImpl();
			
			// File names are appended to this path without a separator, so it must end with one.
			realFold = rootRealPath.getRealPath();

			// 파일 업로드 셋팅
			ServletFileUpload upload = new ServletFileUpload(factory);
			upload.setSizeMax(-1);

			// 파일 업로드
			List list = upload.parseRequest(request);
			
			File file = null;
			
			String newData = DateTimeUtil.getDayMilliSeqTime();

			for (int i = 0, ii = list.size();i < ii;i++){
				fileItem = (FileItem) list.get(i);

				if ("FileData".equals(fileItem.getFieldName())){
					
					fileName = fileItem.getName().toString();
					file = new File(realFold+fileName);
					// Names that resolve outside realFold, such as "../a.edi", are skipped.
					if (!isWithin(new File(realFold), file)) {
						continue;
					}
					
					// 파일을 생성할 디렉토리가 존재하지 않으면 
					File upDir =  file.getParentFile();
					if(!upDir.isFile() && !upDir.isDirectory()) {
						upDir.mkdirs(); // 디렉토리 생성
					}
					fileItem.write(file);

					// The boolean result is ignored, so a failed transfer still ends the request
					// normally; the local file is deleted either way.
					ftpSend(realFold, fileName, "");
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();	
			// Only exceptions from parsing or writing reach here and produce a 500 response.
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}

	// 대상 경로가 기준 폴더 안에 있는지 확인
	private static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// Compares canonical forms; the separator suffix keeps "/up2/x" from matching base "/up".
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	// 업로드 된 파일 삭제
	public static void dataDel(String realFold,String fileName) {
		try {
			// realFold and fileName are joined as given; only a regular file is deleted, and
			// errors are swallowed.
			File ff = new File(realFold+fileName); 
			
			if(ff.isFile()){ 
				ff.delete();
			}

		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 업로드 된 파일을 THINI 로 ftp 전송하고 삭제하는 로직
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

		// The whole session runs under the class lock, because putCommand uses the static client.
		synchronized (EDIFileUploadControllerPNC.class) {
		try {
			// Properties 파일에서 FTP 와 관련된 정보를 가져오고
			Properties props = System.getProperties();

			// props is the JVM-wide system property set, so loading the file adds its keys for the
			// whole process.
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
			// A name "X.edi" becomes "DX.edi" on the server.
			FtpClient.rename(xDXFileName, "D" + xDXFileName);

			// 종료
			FtpClient.disconnect();
			flag = true;

		} catch (Exception e) {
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
			if (ChkTr.equals("TR")) { // 넘겨 받은 상태가 TR이면
				xDXFileName = fileName;
			} else {
				// handleRequest passes "", so the server name is always the first 14 characters of
				// getDayMilliSeqTime() plus ".edi".
				xDXFileName = newData.substring(0, 14) + ".edi";
			}
			
			FileInputStream from = new FileInputStream(realFold + fileName);
			OutputStream to = FtpClient.storeFileStream(xDXFileName);

			// Now, loop reading the contents of file,
			// writing out to telnet stream
			byte[] buffer = new byte[LOCAL_SIZE];
			// Same size as buffer, which is enough because at most bytes_read bytes are kept per
			// pass.
			byte[] newBuffer = new byte[LOCAL_SIZE];
			int bytes_read, i, j, k;
			while ((bytes_read = from.read(buffer)) != -1) {
				// 데이터파일의 개행문자(CR, LF)를 제거한다.
				j = 0;
				k = 0;
				for (i = 0; i < bytes_read; i++) {
					// Bytes 13 (CR) and 10 (LF) are counted in k and dropped; all other bytes are
					// packed to the front of newBuffer in order.
					if (buffer[i] == 13 || buffer[i] == 10)	{
						// 개행문자
						k++;
					} else {
						newBuffer[j++] = buffer[i];
					}
				}
				
				// bytes_read - k equals j, the kept count; for example, a 5-byte chunk "AB\r\nC"
				// gives k = 2 and writes "ABC". A CR/LF pair split across two reads is still
				// removed, since each byte is tested on its own.
				to.write(newBuffer,0, bytes_read - k);
			} // writes out the telnet stream.
			from.close();
			to.close();
			// Reads the server's reply for the finished transfer, so that the rename in ftpSend
			// can follow.
			FtpClient.completePendingCommand();
			

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return xDXFileName;
	}
	
}
