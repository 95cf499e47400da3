package com.evratia.domain.notice;

import com.evratia.util.NullChecker;

import java.io.Serializable;

/**
 * @file NoticeDomain.java
 * @desc 공지사항 원본 도메인 
 */
public class NoticeDomain implements Serializable{

	/**
	 * seqno is a primitive int, so an unset value reads as 0, and its getter skips NullChecker.
	 */
	private int seqno;
	private String gubun;
	private String title;
    private String description;
    private String writedatetime;
    private String fromdatetime;
    private String todatetime;
    private String option;
    
    
    /**
     * The search range fields are separate from fromdatetime and todatetime, so setting one pair
     * leaves the other unchanged.
     */
    private String searchFDate;
    private String searchTDate;
    
    
    
    /**
     * @function getSeqno
     * @desc Seqno Getter 
     * @return int seqno
     */
    public int getSeqno() {
        return this.seqno;
    }

    

    /**
     * @function setSeqno
     * @desc Seqno Set 
     * @param seqno
     */
    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }

    

    /**
     * @function getGubun
     * @desc Gubun Getter 
     * @return String gubun
     */
    public String getGubun() {
        // Every String getter passes the stored value through NullChecker.fixNullString. Setters
        // store the argument as given, so any null handling happens only on read.
        return NullChecker.fixNullString(this.gubun);
    }

    

    /**
     * @function setGubun
     * @desc Gubun Set 
     * @param gubun
     */
    public void setGubun(String gubun) {
        this.gubun = gubun;
    }

    

    /**
     * @function getTitle
     * @desc Title Getter 
     * @return String title
     */
    public String getTitle() {
        return NullChecker.fixNullString(this.title);
    }

    

    /**
     * @function setTitle
     * @desc Title Set 
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    
    /**
     * @function getDescription
     * @desc Description Getter 
     * @return String description
     */
    public String getDescription() {
        return NullChecker.fixNullString(this.description);
    }

    

    /**
     * @function setDescription
     * @desc Description Set 
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    

    /**
     * @function getWritedatetime
     * @desc writeDatetime Getter 
     * @return String writeDatetime
     */
    public String getWritedatetime() {
        return NullChecker.fixNullString(this.writedatetime);
    }

    

    /**
     * @function setWritedatetime
     * @desc writeDatetime Set 
     * @param writedatetime
     */
    public void setWritedatetime(String writedatetime) {
        this.writedatetime = writedatetime;
    }



	public String getFromdatetime() {
		return NullChecker.fixNullString(this.fromdatetime);
	}



	public void setFromdatetime(String fromdatetime) {
		this.fromdatetime = fromdatetime;
	}



	public String getTodatetime() {
		return NullChecker.fixNullString(this.todatetime);
	}



	public void setTodatetime(String todatetime) {
		this.todatetime = todatetime;
	}



	public String getOption() {
		return NullChecker.fixNullString(this.option);
	}



	public void setOption(String option) {
		this.option = option;
	}



	public String getSearchFDate() {
		return NullChecker.fixNullString(this.searchFDate);
	}



	public void setSearchFDate(String searchFDate) {
		this.searchFDate = searchFDate;
	}



	public String getSearchTDate() {
		return NullChecker.fixNullString(this.searchTDate);
	}



	public void setSearchTDate(String searchTDate) {
		this.searchTDate = searchTDate;
	}
   
}
