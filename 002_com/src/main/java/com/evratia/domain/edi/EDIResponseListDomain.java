package com.evratia.domain.edi;

import java.io.Serializable;

/**
 * EDI - 集装箱动态和应答会话历史查询
 * */
@SuppressWarnings("serial")
public class EDIResponseListDomain implements Serializable{
	/*单证代码*/
	private String docCode;
	/*文件编号*/
	private String docNumb;
	/*单证消息代码*/
	private String msgCode;
	/*单证名称*/
	private String docName;
	/*创建日期*/
	private String createDate;
	/*文件错误代码*/
	private String errDocCode;
	/*发送者码*/
	private String docSend;
	/*发送者码名*/
	private String sendName;
	/*收信者码*/
	private String docRecv;
	/*收信者码名*/
	private String recvName;
	/*错误代码*/
	private String errCode;
	/*错误信息*/
	private String errInfo;
	/*箱号*/
	private String contNo;
	/*车牌号*/
	private String trckCode;
	/*TRUCK，单号*/
	private String blNumber;
	/*序号*/
	private String seq;
	
	/**
	 * @return the docCode
	 */
	public String getDocCode() {
		// As in the other EDI domain classes, every field here is a String that is null until set.
		// No value is validated, and each setter keeps the reference it receives.
		return docCode;
	}
	/**
	 * @param docCode the docCode to set
	 */
	public void setDocCode(String docCode) {
		this.docCode = docCode;
	}
	/**
	 * @return the docNumb
	 */
	public String getDocNumb() {
		return docNumb;
	}
	/**
	 * @param docNumb the docNumb to set
	 */
	public void setDocNumb(String docNumb) {
		this.docNumb = docNumb;
	}
	/**
	 * @return the msgCode
	 */
	public String getMsgCode() {
		return msgCode;
	}
	/**
	 * @param msgCode the msgCode to set
	 */
	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}
	/**
	 * @return the docName
	 */
	public String getDocName() {
		return docName;
	}
	/**
	 * @param docName the docName to set
	 */
	public void setDocName(String docName) {
		this.docName = docName;
	}
	/**
	 * @return the createDate
	 */
	public String getCreateDate() {
		return createDate;
	}
	/**
	 * @param createDate the createDate to set
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	/**
	 * @return the errDocCode
	 */
	public String getErrDocCode() {
		return errDocCode;
	}
	/**
	 * @param errDocCode the errDocCode to set
	 */
	public void setErrDocCode(String errDocCode) {
		this.errDocCode = errDocCode;
	}
	/**
	 * @return the docSend
	 */
	public String getDocSend() {
		return docSend;
	}
	/**
	 * @param docSend the docSend to set
	 */
	public void setDocSend(String docSend) {
		this.docSend = docSend;
	}
	/**
	 * @return the sendName
	 */
	public String getSendName() {
		return sendName;
	}
	/**
	 * @param sendName the sendName to set
	 */
	public void setSendName(String sendName) {
		this.sendName = sendName;
	}
	/**
	 * @return the docRecv
	 */
	public String getDocRecv() {
		return docRecv;
	}
	/**
	 * @param docRecv the docRecv to set
	 */
	public void setDocRecv(String docRecv) {
		this.docRecv = docRecv;
	}
	/**
	 * @return the recvName
	 */
	public String getRecvName() {
		return recvName;
	}
	/**
	 * @param recvName the recvName to set
	 */
	public void setRecvName(String recvName) {
		this.recvName = recvName;
	}
	/**
	 * @return the errCode
	 */
	public String getErrCode() {
		// errCode, errDocCode and errInfo are filled independently. Setting the code does not set
		// the message.
		return errCode;
	}
	/**
	 * @param errCode the errCode to set
	 */
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	/**
	 * @return the errInfo
	 */
	public String getErrInfo() {
		return errInfo;
	}
	/**
	 * @param errInfo the errInfo to set
	 */
	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}
	
	/**
	 * @return the contNo
	 */
	public String getContNo() {
		return contNo;
	}
	/**
	 * @param contNo the contNo to set
	 */
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	/**
	 * @return the trckCode
	 */
	public String getTrckCode() {
		return trckCode;
	}
	/**
	 * @param trckCode the trckCode to set
	 */
	public void setTrckCode(String trckCode) {
		this.trckCode = trckCode;
	}
	/**
	 * @return the blNumber
	 */
	public String getBlNumber() {
		// The property name is "blNumber". It is stored as given and is separate from trckCode.
		return blNumber;
	}
	/**
	 * @param blNumber the blNumber to set
	 */
	public void setBlNumber(String blNumber) {
		this.blNumber = blNumber;
	}
	/**
	 * @return the seq
	 */
	public String getSeq() {
		// seq is text, so String ordering applies: "10" comes before "9" when compared as strings.
		return seq;
	}
	/**
	 * @param seq the seq to set
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}
	
}
