package com.evratia.domain.edi;

import java.io.Serializable;

/**
 * EDI - CLL会话历史查询
 * */
@SuppressWarnings("serial")
public class ContainerLoadingListDomain implements Serializable{
	
	/*序号*/
	private String seq;
	/*船名*/
	private String vessel;
	/*航次*/
	private String voyage;
	/*Vessel Operator*/
	private String vslOper;
	/*单证名称*/
	private String docName;
	/*单证号*/
	private String docNo;
	/*发送者码*/
	private String docSend;
	/*接受者码*/
	private String docRecv;
	/*版本*/
	private String version;
	/*单证代码*/
	private String docCode;
	/*文件编号*/
	private String docNumb;
	/*单证消息代码*/
	private String msgCode;
	/*文件生成日期*/
	private String msgLogDate;
	/*离港时间*/
	private String vessSail;
	/*船名*/
	private String vessName;
	/*预配状态*/
	private String planConfirm;
	/*码头航次*/
	private String tmlVoy;
	/*船公司用船舶航次*/
	private String slVoy;
	/*承运人*/
	private String carrierCode;
	/*文件最大最后修改日期*/
	private String lastDate;
	/*报文传送最大日期*/
	private String envelopeDate;
	/*成功 = 'S'错误 = 'E'数据错误 = 'D' 待处理,无错误文件检索完成 = 'R'*/
	private String status;
	/*业务结果信息*/
	private String statusmsg;
	/*码头船舶访问*/
	private String vslVisit;
	/*船舶代码*/
	private String vslCode;
	/*船名*/
	private String vslName;
	/*FILE NAME*/
	private String fileName;
	/*移动标志*/
	private String moveflag;
	
	/*码箱性质代码,service type*/
	private String contQulf;
	/*集装箱号containet no*/
	private String contNo;
	/*ISO代码*/
	private String contIso;
	/*空满标志*/
	private String fullEmpt;
	/*卸货港,装港code*/
	private String dchgPort;
	/*目的地*/
	private String destPort;
	/*积载位置*/
	private String contStwg;
	/*船上状态*/
	private String groswqal;
	/*重量*/
	private String groswght;
	/*温度单位*/
	private String tmprqulf;
	/*温度*/
	private String tmprcont;
	/*集装箱装封条号码*/
	private String sealNo;
	/*封条代码*/
	private String sealQulf;
	/*危险品等级guide 代码1*/
	private String dngrImdg;
	/*危险品等级guide NO1*/
	private String dngrUnno;
	/*冷藏箱代码*/
	private String refnNumb;
	/*超尺寸*/
	private String overSize;
	/*电子封条号*/
	private String contComm;
	/*直接装载*/
	private String directLoad;
	/*其他*/
	private String reserved;
	/*截止时间*/
	private String cutOff;
	/*取消/返回*/
	private String cancelreturn;
	/*换船*/
	private String chgVessel;
	/*换航次*/
	private String chgVoyage;
	/*备注*/
	private String contRmks;
	/*箱尺寸类型code*/
	private String contType;
	/*TRUCK NO*/
	private String trckCode;
	/*直接去码头*/
	private String directYard;
	/*接收时间*/
	private String recvDate;
	/*设备类型*/
	private String eqpClass;
	/*返回信息*/
	private String remark;
	/*错误信息*/
	private String errInfo;
	
	/*vvd航次时,时间查询条件*/
	/*时间查询FROM的时间*/
	private String	frmUpdateTime;
	/*时间查询TO的时间*/
	private String toUpdateTime;
	/*tmnl_vvd,TML航次*/
	private String tmVoy;
	/*单据序号*/
	private String refSeq;
	/*集装箱cntr人员*/
	private String cntr;
	/*超长*/
	private String overLeng;
	/*超宽*/
	private String overWidh;
	/*超高*/
	private String overHigh;
	/*FILE名称更新日*/
	private String upDateDate;
	/*更新时间*/
	private String upDateTime;
	/*ID*/
	private String docId;
	
	/*Booking No*/
	private String bookingNo;
	
	/**
	 * Every property in this class is a plain String that stays null until its setter runs.
	 * Nothing is parsed, trimmed or checked on the way in or out. The class is Serializable with
	 * no declared serialVersionUID, so the runtime derives one from the class shape. Adding,
	 * removing or retyping a field changes that value, and instances serialized earlier will then
	 * fail to deserialize.
	 */
	public String getBookingNo() {
		return bookingNo;
	}
	/**
	 * Keeps the reference it is given, null included. A later call replaces it, so the last write
	 * wins.
	 */
	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}
	/**
	 * Under JavaBeans naming this pair exposes the property "upDateDate". Renaming the methods
	 * changes the name that reflective binders and expression languages look up.
	 */
	public String getUpDateDate() {
		return upDateDate;
	}
	public void setUpDateDate(String upDateDate) {
		this.upDateDate = upDateDate;
	}
	/**
	 * upDateTime and upDateDate are separate properties, and nothing here keeps the two in step.
	 */
	public String getUpDateTime() {
		return upDateTime;
	}
	public void setUpDateTime(String upDateTime) {
		this.upDateTime = upDateTime;
	}
	public String getCntr() {
		return cntr;
	}
	public void setCntr(String cntr) {
		this.cntr = cntr;
	}
	/**
	 * frmUpdateTime and toUpdateTime are the FROM and TO bounds of a time query, both held as
	 * text. Nothing here checks that FROM comes before TO or that either bound is present, so the
	 * code building the query must handle a null or empty bound.
	 */
	public String getFrmUpdateTime() {
		return frmUpdateTime;
	}
	public void setFrmUpdateTime(String frmUpdateTime) {
		this.frmUpdateTime = frmUpdateTime;
	}
	public String getToUpdateTime() {
		return toUpdateTime;
	}
	public void setToUpdateTime(String toUpdateTime) {
		this.toUpdateTime = toUpdateTime;
	}
	/**
	 * tmVoy and tmlVoy are two distinct properties despite the close spelling. Setting one leaves
	 * the other null.
	 */
	public String getTmVoy() {
		return tmVoy;
	}
	public void setTmVoy(String tmVoy) {
		this.tmVoy = tmVoy;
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
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * @return the contQulf
	 */
	public String getContQulf() {
		return contQulf;
	}
	/**
	 * @param contQulf the contQulf to set
	 */
	public void setContQulf(String contQulf) {
		this.contQulf = contQulf;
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
	 * @return the contIso
	 */
	public String getContIso() {
		return contIso;
	}
	/**
	 * @param contIso the contIso to set
	 */
	public void setContIso(String contIso) {
		this.contIso = contIso;
	}
	/**
	 * @return the fullEmpt
	 */
	public String getFullEmpt() {
		return fullEmpt;
	}
	/**
	 * @param fullEmpt the fullEmpt to set
	 */
	public void setFullEmpt(String fullEmpt) {
		this.fullEmpt = fullEmpt;
	}
	/**
	 * @return the dchgPort
	 */
	public String getDchgPort() {
		return dchgPort;
	}
	/**
	 * @param dchgPort the dchgPort to set
	 */
	public void setDchgPort(String dchgPort) {
		this.dchgPort = dchgPort;
	}
	/**
	 * @return the destPort
	 */
	public String getDestPort() {
		return destPort;
	}
	/**
	 * @param destPort the destPort to set
	 */
	public void setDestPort(String destPort) {
		this.destPort = destPort;
	}
	/**
	 * @return the contStwg
	 */
	public String getContStwg() {
		return contStwg;
	}
	/**
	 * @param contStwg the contStwg to set
	 */
	public void setContStwg(String contStwg) {
		this.contStwg = contStwg;
	}
	/**
	 * @return the groswqal
	 */
	public String getGroswqal() {
		return groswqal;
	}
	/**
	 * @param groswqal the groswqal to set
	 */
	public void setGroswqal(String groswqal) {
		this.groswqal = groswqal;
	}
	/**
	 * @return the groswght
	 */
	public String getGroswght() {
		// Weight is kept as text. Arithmetic needs the caller to parse it, and Double.parseDouble
		// throws NumberFormatException on "" or non-numeric text.
		return groswght;
	}
	/**
	 * @param groswght the groswght to set
	 */
	public void setGroswght(String groswght) {
		this.groswght = groswght;
	}
	/**
	 * @return the tmprqulf
	 */
	public String getTmprqulf() {
		return tmprqulf;
	}
	/**
	 * @param tmprqulf the tmprqulf to set
	 */
	public void setTmprqulf(String tmprqulf) {
		this.tmprqulf = tmprqulf;
	}
	/**
	 * @return the tmprcont
	 */
	public String getTmprcont() {
		// The temperature value and its unit (tmprqulf) are separate fields with no conversion
		// here, so read the two together.
		return tmprcont;
	}
	/**
	 * @param tmprcont the tmprcont to set
	 */
	public void setTmprcont(String tmprcont) {
		this.tmprcont = tmprcont;
	}
	/**
	 * @return the dngrImdg
	 */
	public String getDngrImdg() {
		return dngrImdg;
	}
	/**
	 * @param dngrImdg the dngrImdg to set
	 */
	public void setDngrImdg(String dngrImdg) {
		this.dngrImdg = dngrImdg;
	}
	/**
	 * @return the dngrUnno
	 */
	public String getDngrUnno() {
		return dngrUnno;
	}
	/**
	 * @param dngrUnno the dngrUnno to set
	 */
	public void setDngrUnno(String dngrUnno) {
		this.dngrUnno = dngrUnno;
	}
	/**
	 * @return the refnNumb
	 */
	public String getRefnNumb() {
		return refnNumb;
	}
	/**
	 * @param refnNumb the refnNumb to set
	 */
	public void setRefnNumb(String refnNumb) {
		this.refnNumb = refnNumb;
	}
	/**
	 * @return the overSize
	 */
	public String getOverSize() {
		return overSize;
	}
	/**
	 * @param overSize the overSize to set
	 */
	public void setOverSize(String overSize) {
		this.overSize = overSize;
	}
	/**
	 * @return the contComm
	 */
	public String getContComm() {
		return contComm;
	}
	/**
	 * @param contComm the contComm to set
	 */
	public void setContComm(String contComm) {
		this.contComm = contComm;
	}
	/**
	 * @return the directLoad
	 */
	public String getDirectLoad() {
		return directLoad;
	}
	/**
	 * @param directLoad the directLoad to set
	 */
	public void setDirectLoad(String directLoad) {
		this.directLoad = directLoad;
	}
	/**
	 * @return the reserved
	 */
	public String getReserved() {
		return reserved;
	}
	/**
	 * @param reserved the reserved to set
	 */
	public void setReserved(String reserved) {
		this.reserved = reserved;
	}
	/**
	 * @return the cutOff
	 */
	public String getCutOff() {
		return cutOff;
	}
	/**
	 * @param cutOff the cutOff to set
	 */
	public void setCutOff(String cutOff) {
		this.cutOff = cutOff;
	}
	/**
	 * @return the cancelreturn
	 */
	public String getCancelreturn() {
		return cancelreturn;
	}
	/**
	 * @param cancelreturn the cancelreturn to set
	 */
	public void setCancelreturn(String cancelreturn) {
		this.cancelreturn = cancelreturn;
	}
	/**
	 * @return the chgVessel
	 */
	public String getChgVessel() {
		return chgVessel;
	}
	/**
	 * @param chgVessel the chgVessel to set
	 */
	public void setChgVessel(String chgVessel) {
		this.chgVessel = chgVessel;
	}
	/**
	 * @return the chgVoyage
	 */
	public String getChgVoyage() {
		return chgVoyage;
	}
	/**
	 * @param chgVoyage the chgVoyage to set
	 */
	public void setChgVoyage(String chgVoyage) {
		this.chgVoyage = chgVoyage;
	}
	/**
	 * @return the contRmks
	 */
	public String getContRmks() {
		return contRmks;
	}
	/**
	 * @param contRmks the contRmks to set
	 */
	public void setContRmks(String contRmks) {
		this.contRmks = contRmks;
	}
	/**
	 * @return the contType
	 */
	public String getContType() {
		return contType;
	}
	/**
	 * @param contType the contType to set
	 */
	public void setContType(String contType) {
		this.contType = contType;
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
	 * @return the directYard
	 */
	public String getDirectYard() {
		return directYard;
	}
	/**
	 * @param directYard the directYard to set
	 */
	public void setDirectYard(String directYard) {
		this.directYard = directYard;
	}
	/**
	 * @return the recvDate
	 */
	public String getRecvDate() {
		return recvDate;
	}
	/**
	 * @param recvDate the recvDate to set
	 */
	public void setRecvDate(String recvDate) {
		this.recvDate = recvDate;
	}
	/**
	 * @return the seq
	 */
	public String getSeq() {
		return seq;
	}
	/**
	 * @param seq the seq to set
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}
	/**
	 * @return the vessel
	 */
	public String getVessel() {
		return vessel;
	}
	/**
	 * @param vessel the vessel to set
	 */
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	/**
	 * @return the voyage
	 */
	public String getVoyage() {
		return voyage;
	}
	/**
	 * @param voyage the voyage to set
	 */
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	/**
	 * @return the vslOper
	 */
	public String getVslOper() {
		return vslOper;
	}
	/**
	 * @param vslOper the vslOper to set
	 */
	public void setVslOper(String vslOper) {
		this.vslOper = vslOper;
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
	 * @return the docNo
	 */
	public String getDocNo() {
		return docNo;
	}
	/**
	 * @param docNo the docNo to set
	 */
	public void setDocNo(String docNo) {
		this.docNo = docNo;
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
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * @return the docCode
	 */
	public String getDocCode() {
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
	 * @return the msgLogDate
	 */
	public String getMsgLogDate() {
		return msgLogDate;
	}
	/**
	 * @param msgLogDate the msgLogDate to set
	 */
	public void setMsgLogDate(String msgLogDate) {
		this.msgLogDate = msgLogDate;
	}
	/**
	 * @return the vessSail
	 */
	public String getVessSail() {
		return vessSail;
	}
	/**
	 * @param vessSail the vessSail to set
	 */
	public void setVessSail(String vessSail) {
		this.vessSail = vessSail;
	}
	/**
	 * @return the vessName
	 */
	public String getVessName() {
		return vessName;
	}
	/**
	 * @param vessName the vessName to set
	 */
	public void setVessName(String vessName) {
		this.vessName = vessName;
	}
	/**
	 * @return the planConfirm
	 */
	public String getPlanConfirm() {
		return planConfirm;
	}
	/**
	 * @param planConfirm the planConfirm to set
	 */
	public void setPlanConfirm(String planConfirm) {
		this.planConfirm = planConfirm;
	}
	/**
	 * @return the tmlVoy
	 */
	public String getTmlVoy() {
		return tmlVoy;
	}
	/**
	 * @param tmlVoy the tmlVoy to set
	 */
	public void setTmlVoy(String tmlVoy) {
		this.tmlVoy = tmlVoy;
	}
	/**
	 * @return the slVoy
	 */
	public String getSlVoy() {
		return slVoy;
	}
	/**
	 * @param slVoy the slVoy to set
	 */
	public void setSlVoy(String slVoy) {
		this.slVoy = slVoy;
	}
	/**
	 * @return the carrierCode
	 */
	public String getCarrierCode() {
		return carrierCode;
	}
	/**
	 * @param carrierCode the carrierCode to set
	 */
	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}
	/**
	 * @return the lastDate
	 */
	public String getLastDate() {
		return lastDate;
	}
	/**
	 * @param lastDate the lastDate to set
	 */
	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
	/**
	 * @return the envelopeDate
	 */
	public String getEnvelopeDate() {
		return envelopeDate;
	}
	/**
	 * @param envelopeDate the envelopeDate to set
	 */
	public void setEnvelopeDate(String envelopeDate) {
		this.envelopeDate = envelopeDate;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		// The field comment lists S, E, D and R, but the setter accepts any string. Compare with
		// the constant first, as in "S".equals(getStatus()), so an unset status yields false
		// rather than a NullPointerException.
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the statusmsg
	 */
	public String getStatusmsg() {
		// The bean property is "statusmsg", all lower case after the first letter, because the
		// getter is getStatusmsg.
		return statusmsg;
	}
	/**
	 * @param statusmsg the statusmsg to set
	 */
	public void setStatusmsg(String statusmsg) {
		this.statusmsg = statusmsg;
	}
	/**
	 * @return the vslVisit
	 */
	public String getVslVisit() {
		return vslVisit;
	}
	/**
	 * @param vslVisit the vslVisit to set
	 */
	public void setVslVisit(String vslVisit) {
		this.vslVisit = vslVisit;
	}
	/**
	 * @return the vslCode
	 */
	public String getVslCode() {
		return vslCode;
	}
	/**
	 * @param vslCode the vslCode to set
	 */
	public void setVslCode(String vslCode) {
		this.vslCode = vslCode;
	}
	/**
	 * @return the sealNo
	 */
	public String getSealNo() {
		return sealNo;
	}
	/**
	 * @param sealNo the sealNo to set
	 */
	public void setSealNo(String sealNo) {
		this.sealNo = sealNo;
	}
	/**
	 * @return the sealQulf
	 */
	public String getSealQulf() {
		return sealQulf;
	}
	/**
	 * @param sealQulf the sealQulf to set
	 */
	public void setSealQulf(String sealQulf) {
		this.sealQulf = sealQulf;
	}
	/**
	 * @return the eqpClass
	 */
	public String getEqpClass() {
		return eqpClass;
	}
	/**
	 * @param eqpClass the eqpClass to set
	 */
	public void setEqpClass(String eqpClass) {
		this.eqpClass = eqpClass;
	}
	/**
	 * @return the vslName
	 */
	public String getVslName() {
		// vslName, vessName and vessel are three independent name properties. Each is set on its
		// own, and filling one does not fill the others.
		return vslName;
	}
	/**
	 * @param vslName the vslName to set
	 */
	public void setVslName(String vslName) {
		this.vslName = vslName;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getRefSeq() {
		return refSeq;
	}
	public void setRefSeq(String refSeq) {
		this.refSeq = refSeq;
	}
	/**
	 * overLeng, overWidh and overHigh are bound by these exact spellings. They are independent of
	 * overSize and of each other.
	 */
	public String getOverLeng() {
		return overLeng;
	}
	public void setOverLeng(String overLeng) {
		this.overLeng = overLeng;
	}
	public String getOverWidh() {
		return overWidh;
	}
	public void setOverWidh(String overWidh) {
		this.overWidh = overWidh;
	}
	public String getOverHigh() {
		return overHigh;
	}
	public void setOverHigh(String overHigh) {
		this.overHigh = overHigh;
	}
	/**
	 * @return the docId
	 */
	public String getDocId() {
		// docId, docNo and docNumb are three separate identifiers. None is derived from another.
		return docId;
	}
	/**
	 * @param docId the docId to set
	 */
	public void setDocId(String docId) {
		this.docId = docId;
	}
	/**
	 * @return the moveflag
	 */
	public String getMoveflag() {
		// The property name is "moveflag" with a lower-case f, taken from getMoveflag.
		return moveflag;
	}
	/**
	 * @param moveflag the moveflag to set
	 */
	public void setMoveflag(String moveflag) {
		this.moveflag = moveflag;
	}

	
}
