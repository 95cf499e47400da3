package com.evratia.domain.edi;

import java.io.Serializable;

/**
 * EDI - DISLOADREPORT/LOADDISREPORT会话历史查询
 * */
@SuppressWarnings("serial")
public class DisLoadReportDomain implements Serializable{
	
	/*序号*/
	private String seq;
	
	/*所属班*/
	private String partCode;
	
	/*行业自定义区*/
	private String eqpOpr;
	
	/*码头船舶访问*/
	private String vslVisit;
	
	/*文件最终改定日期*/
	private String lastDate;
	
	/*移动类型*/
	private String moveType;
	
	/*船舶代码*/
	private String vslCode;
	
	/*码头航次*/
	private String tmlVoy;
	
	/*船公司使用船舶航次*/
	private String vslVoy;
	
	/*船舶名*/
	private String vslName;
	
	/*卸货日期*/
	private String opl;
	
	/*装货口其时间*/
	private String opd;
	
	/*地址*/
	private String dst;
	
	/*集装箱号*/
	private String contNo;
	
	/*集装箱大小类型代码*/
	private String contType;
	
	/*集装箱性质代码*/
	private String contStatus;
	
	/*FE状态*/
	private String feStatus;
	
	/*集装箱移动日期*/
	private String moveDate;
	
	/*重量*/
	private String weigth;
	
	/*多长正反方向*/
	private String overFornt;
	
	/*多长正反方向*/
	private String overBack;
	
	/*多宽左右方向*/
	private String overRight;
	
	/*多宽左右方向*/
	private String overLeft;
	
	/*多高上下方向*/
	private String overTop;
	
	/*温度*/
	private String temp;
	
	/*管理代码集装箱封条号码*/
	private String oprSeal1;
	
	/*管理代码集装箱封条号码*/
	private String oprSeal2;
	
	/*管理代码集装箱封条号码*/
	private String oprSeal3;
	
	/*客户集装箱封条号码*/
	private String cusSeal1;
	
	/*客户集装箱封条号码*/
	private String cusSeal2;
	
	/*危险品等级*/
	private String imdg;
	
	/*集装箱移动类型*/
	private String moveCode;
	
	/*TRUCK NO*/
	private String truck;
	
	/*BL NO*/
	private String billNo;
	
	/*Booking No*/
	private String booking;
	
	/*TML-EDI码头EDI进港口数据接收状态 R, S(Success), E(Error)*/
	private String status;
	
	/*TML-EDI码头EDI进港口数据接收状态消息*/
	private String stsMsg;
	
}
