package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Cds_con : 용기코드 변환 테이블<br>
 * <B>CdsContainerDomain Desc</B><br>
 */
public class CdsContainerDomain implements Serializable {
  
  /*  cds_con.contno                  현재용기코드
    cds_con.newiso                  변경후용기코드
    cds_con.sysiso
    cds_con.weight                  용기자체중량
    cds_con.conttype                구분(S:시스템, U:사용자 업데이트 데이터)
    cds_con.chkpos                  사용여부(현재는 Pos만체크) */

    private String contno; /* 현재용기코드 */
    private String newiso; /* 변경후용기코드 */
    private String sysiso; /* sysiso */
    /**
     * Weight is held as text, so any arithmetic on it needs parsing by the caller.
     */
    private String weight; /* 용기자체중량 */
    /**
     * Only S and U are described, but the setter stores any string, including null.
     */
    private String conttype; /* S:시스템, U:사용자 업데이트 데이터 */
    private String chkpos; /* 사용여부(현재는 Pos만체크) */
    
    /* getter method */
    public String getContno()      { return contno; }
    public String getNewiso()      { return newiso; }
    public String getSysiso()      { return sysiso; }
    public String getWeight()      { return weight; }
    public String getConttype()    { return conttype; }
    public String getChkpos()      { return chkpos; }

    /* setter method */
    public void setContno(String str)    { this.contno = str; }
    public void setNewiso(String str)    { this.newiso = str; }
    public void setSysiso(String str)    { this.sysiso = str; }
    public void setWeight(String str)    { this.weight = str; }
    public void setConttype(String str)  { this.conttype = str; }
    public void setChkpos(String str)    { this.chkpos = str; }
}
