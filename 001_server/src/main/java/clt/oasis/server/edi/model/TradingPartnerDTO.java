/*
 * Holds one EDI trading partner's settings: its id, network type, control number, send and receive
 * file extensions, date format, cntrSztpType and crlfYn values, mailbox address, FTP host, user,
 * password and port, plus its contact list. Every field is public and also has a getter and
 * setter. EDIManagerImpl reads and writes partnerId and contactList directly instead of through
 * the accessors, so both ways of access must keep working. The class extends AbstractDTO and adds
 * no logic of its own.
 */
package clt.oasis.server.edi.model;

import java.util.List;

public class TradingPartnerDTO extends AbstractDTO {
    public String      partnerId     = null;
    public String      networkType     = null;
    public String      controlNo     = null;
    public String      fileExtSend     = null;
    public String      fileExtRecv     = null;
    public String      dateFormat     = null;
    public String      cntrSztpType     = null;
    public String      crlfYn     = null;
    public String      mailboxAddr     = null;
    public String      ftpServerIp     = null;
    public String      ftpUser     = null;
    public String      ftpPassword     = null;
    /**
     * Being an int, the port defaults to 0 rather than null, so an unset port and an explicit 0
     * hold the same value.
     */
    public int         ftpPortNo     = 0;
    /**
     * Raw list of contacts, null until filled. EDIManagerImpl.selectAllTradingPartners sets it
     * from a per-partner contact query. InsertMdbList inserts its contacts only when it is
     * non-null and non-empty.
     */
    public List        contactList     = null;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getControlNo() {
        return controlNo;
    }

    public void setControlNo(String controlNo) {
        this.controlNo = controlNo;
    }

    public String getFileExtSend() {
        return fileExtSend;
    }

    public void setFileExtSend(String fileExtSend) {
        this.fileExtSend = fileExtSend;
    }

    public String getFileExtRecv() {
        return fileExtRecv;
    }

    public void setFileExtRecv(String fileExtRecv) {
        this.fileExtRecv = fileExtRecv;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getCntrSztpType() {
        return cntrSztpType;
    }

    public void setCntrSztpType(String cntrSztpType) {
        this.cntrSztpType = cntrSztpType;
    }

    public String getCrlfYn() {
        return crlfYn;
    }

    public void setCrlfYn(String crlfYn) {
        this.crlfYn = crlfYn;
    }

    public String getMailboxAddr() {
        return mailboxAddr;
    }

    /**
     * The parameter is named emailAddr, but its value is stored in mailboxAddr and is read back by
     * getMailboxAddr.
     */
    public void setMailboxAddr(String emailAddr) {
        this.mailboxAddr = emailAddr;
    }

    public String getFtpServerIp() {
        return ftpServerIp;
    }

    public void setFtpServerIp(String ftpServerIp) {
        this.ftpServerIp = ftpServerIp;
    }

    public String getFtpUser() {
        return ftpUser;
    }

    public void setFtpUser(String ftpUser) {
        this.ftpUser = ftpUser;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    public int getFtpPortNo() {
        return ftpPortNo;
    }

    public void setFtpPortNo(int ftpPortNo) {
        this.ftpPortNo = ftpPortNo;
    }

    public List getContactList() {
        return contactList;
    }

    public void setContactList(List contactList) {
        this.contactList = contactList;
    }
}
