package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Serializable holder for one bay-row stacking policy. The Strings are null and the weight value
 * is 0 until set.
 */
public class YardBayRowPolicyDomain implements Serializable {

	/**
	 * @param cypSbayrType The cypSbayrType to set.
	 */
	public void setCypSbayrType( String cypSbayrType ){
		this.cypSbayrType = cypSbayrType;
	}

	/**
	 * @param cypSbayrDischport The cypSbayrDischport to set.
	 */
	public void setCypSbayrDischport( String cypSbayrDischport ){
		this.cypSbayrDischport = cypSbayrDischport;
	}

	/**
	 * @param cypSbayrConttype The cypSbayrConttype to set.
	 */
	public void setCypSbayrConttype( String cypSbayrConttype ){
		this.cypSbayrConttype = cypSbayrConttype;
	}

	/**
	 * @param cypSbayrHicue The cypSbayrHicue to set.
	 */
	public void setCypSbayrHicue( String cypSbayrHicue ){
		this.cypSbayrHicue = cypSbayrHicue;
	}

	/**
	 * @param cypSbayrImdg The cypSbayrImdg to set.
	 */
	public void setCypSbayrImdg( String cypSbayrImdg ){
		this.cypSbayrImdg = cypSbayrImdg;
	}

	/**
	 * @param cypSbayrStatus The cypSbayrStatus to set.
	 */
	public void setCypSbayrStatus( String cypSbayrStatus ){
		this.cypSbayrStatus = cypSbayrStatus;
	}

	/**
	 * @param cypSbayrVvd The cypSbayrVvd to set.
	 */
	public void setCypSbayrVvd( String cypSbayrVvd ){
		this.cypSbayrVvd = cypSbayrVvd;
	}

	/**
	 * @param cypSbayrWgttlrn The cypSbayrWgttlrn to set.
	 */
	public void setCypSbayrWgttlrn( int cypSbayrWgttlrn ){
		this.cypSbayrWgttlrn = cypSbayrWgttlrn;
	}

	/**
	 * @return Returns the cypSbayrType.
	 */
	public String getCypSbayrType(){
		return cypSbayrType;
	}

	/**
	 * @return Returns the cypSbayrDischport.
	 */
	public String getCypSbayrDischport(){
		return cypSbayrDischport;
	}

	/**
	 * @return Returns the cypSbayrConttype.
	 */
	public String getCypSbayrConttype(){
		return cypSbayrConttype;
	}

	/**
	 * @return Returns the cypSbayrHicue.
	 */
	public String getCypSbayrHicue(){
		return cypSbayrHicue;
	}

	/**
	 * @return Returns the cypSbayrImdg.
	 */
	public String getCypSbayrImdg(){
		return cypSbayrImdg;
	}

	/**
	 * @return Returns the cypSbayrStatus.
	 */
	public String getCypSbayrStatus(){
		return cypSbayrStatus;
	}

	/**
	 * @return Returns the cypSbayrVvd.
	 */
	public String getCypSbayrVvd(){
		return cypSbayrVvd;
	}

	/**
	 * @return Returns the cypSbayrWgttlrn.
	 */
	public int getCypSbayrWgttlrn(){
		return cypSbayrWgttlrn;
	}

	/**
	 * @param cypSbayrClass The cypSbayrClass to set.
	 */
	public void setCypSbayrClass( String cypSbayrClass ){
		this.cypSbayrClass = cypSbayrClass;
	}

	/**
	 * @return Returns the cypSbayrClass.
	 */
	public String getCypSbayrClass(){
		return cypSbayrClass;
	}

	/**
	 * The fields are declared after the methods. Java allows this, and moving them changes
	 * nothing.
	 */
	private String cypSbayrType;

	private String cypSbayrDischport;

	private String cypSbayrConttype;

	private String cypSbayrHicue;

	private String cypSbayrImdg;

	private String cypSbayrStatus;

	private String cypSbayrVvd;

	/**
	 * The only primitive field here, so it reads 0 rather than null until set.
	 */
	private int cypSbayrWgttlrn;

	private String cypSbayrClass;

}
