/*
 * Holds one container record as a flat set of private fields, each read and written only through
 * its own getter and setter. There is no logic, validation or conversion between the fields. Most
 * fields are Strings, including every date and time, which are kept as separate date and time
 * pairs. The point, the three weights and the two move sequences are doubles. Three extra fields
 * sit apart from the cycCont group and carry a second container number, a point held as a String,
 * and an in/out flag. Implementing Serializable lets an instance go through Java serialization,
 * since every field is a String or a primitive double.
 */
package com.evratia.domain.container;

import java.io.Serializable;

/**
 * 
 * @File Name : ContainerMasterDomain.java
 */

public class ContainerMasterDomain implements Serializable{
	/**
	 * Like every String field in this class, it starts as null until its setter runs. The setter
	 * stores whatever it receives, including null or an empty string, without trimming or checking
	 * length.
	 */
	private String cycContContno                  ;
	/**
	 * Kept as a double, unlike newPoint, which holds a String. A fresh instance reports 0.0 here,
	 * so an unset value and an explicit zero look the same to a caller of getCycContPoint.
	 */
	private double cycContPoint                    ;
	private String cycContClass                   ;
	private String cycContIso                     ;
	private String cycContOperator                ;
	/**
	 * A plain String with no fixed set of values enforced here. Any text, including null, is
	 * accepted by setCycContStatus and returned unchanged by its getter.
	 */
	private String cycContStatus                  ;
	private String cycContCommodity               ;
	private String cycContConttype                ;
	/**
	 * Held as a String even though other numeric-looking values in the class use double. A caller
	 * that needs it as a number must parse it, and the parse fails on non-numeric text.
	 */
	private String cycContOvervalue               ;
	private String cycContSpecialtype             ;
	private String cycContShipper                 ;
	private String cycContBookingno               ;
	private String cycContDono                    ;
	/**
	 * The three seal fields and the two custseal fields are independent slots. Nothing keeps them
	 * in order or requires seal1 to be filled before seal2 or seal3.
	 */
	private String cycContSeal1                   ;
	private String cycContSeal2                   ;
	private String cycContSeal3                   ;
	private String cycContCustseal1               ;
	private String cycContCustseal2               ;
	private String cycContMrn                     ;
	private String cycContMsn                     ;
	private String cycContBillno                  ;
	private String cycContBondarea                ;
	private String cycContHoldcode                ;
	/**
	 * The three weight fields are doubles that default to 0.0. The setters enforce no unit, sign
	 * or upper bound, so a negative or NaN value is stored exactly as given.
	 */
	private double cycContEweight                  ;
	private double cycContCllweight                ;
	private double cycContPweight                  ;
	/**
	 * The in and out fields come in matching pairs: location, situation, mode, rego, sender,
	 * vessel, voyage, stowage and move sequence. The class never copies one side to the other or
	 * compares them, so each side must be set on its own.
	 */
	private String cycContInlocation              ;
	private String cycContInsituation             ;
	private String cycContOutlocation             ;
	private String cycContOutsituation            ;
	private String cycContInmode                  ;
	private String cycContOutmode                 ;
	private String cycContInrego                  ;
	private String cycContOutrego                 ;
	private String cycContInsender                ;
	private String cycContOutsender               ;
	private String cycContInvessel                ;
	private String cycContInvoyage                ;
	private String cycContInstowage               ;
	/**
	 * The move sequences are doubles, so a whole-number sequence such as 3 is held as 3.0. The
	 * field reads as 0.0 when it was never set.
	 */
	private double cycContInmoveseq                ;
	private String cycContOutvessel               ;
	private String cycContOutvoyage               ;
	private String cycContOutstowage              ;
	private double cycContOutmoveseq               ;
	private String cycContDischport               ;
	private String cycContFinalport               ;
	/**
	 * The spelling Orgin is part of the getter and setter names, so any caller, or any mapping
	 * that works through bean property names, must use it as written.
	 */
	private String cycContOrginport               ;
	private String cycContOrgincity               ;
	private String cycContLaneid                  ;
	/**
	 * Nestchk and Nestcont are separate fields. The class neither requires Nestcont to be set when
	 * Nestchk is, nor clears it when Nestchk changes.
	 */
	private String cycContNestchk                 ;
	private String cycContNestcont                ;
	private String cycContEditemp                 ;
	private String cycContImdg                    ;
	/**
	 * Dates and times are held as separate Strings: in, instk, outreq, oncha, out and job. No
	 * format is parsed or checked. A caller that combines a date with its time must pair the
	 * matching fields itself. Sorting these values as Strings only matches time order when every
	 * value uses the same fixed-width format.
	 */
	private String cycContIndate                  ;
	private String cycContIntime                  ;
	private String cycContInstkdate               ;
	private String cycContInstktime               ;
	private String cycContOutreqdate              ;
	private String cycContOutreqtime              ;
	private String cycContOnchadate               ;
	private String cycContOnchatime               ;
	private String cycContOutdate                 ;
	private String cycContOuttime                 ;
	private String cycContHandle                  ;
	private String cycContInvoice                 ;
	/**
	 * Fields ending in chk are Strings, not booleans, so their allowed values are whatever callers
	 * agree on. This class accepts any text, and it returns null for a flag that was never set,
	 * not false.
	 */
	private String cycContRfbillchk               ;
	private String cycContForeafter               ;
	private String cycContContgrade               ;
	private String cycContDamage                  ;
	private String cycContLease                   ;
	/**
	 * Retsell and Retselldesc are independent, so a description can remain after Retsell is
	 * cleared, unless the caller also clears it.
	 */
	private String cycContRetsell                 ;
	private String cycContRetselldesc             ;
	private String cycContRetbill                 ;
	private String cycContXraychk                 ;
	private String cycContMtychk                  ;
	private String cycContDispatch                ;
	private String cycContBloperator              ;
	private String cycContJobdate                 ;
	private String cycContJobtime                 ;
	private String cycContCrchk                   ;
	private String cycContDirect                  ;
	private String cycContIosituation             ;
	private String cycContTmlid                   ;
	/**
	 * Free text. This class imposes no length limit and keeps line breaks or surrounding spaces as
	 * given.
	 */
	private String cycContRemark                  ;
	private String cycContRffa                    ;
	private String cycContHandyphone              ;
	/**
	 * The spelling Hztagmismathch is carried into its getter and setter names, so callers and any
	 * name-based property mapping must match it exactly.
	 */
	private String cycContHztagmismathch          ;
	private String cycContFrstand                 ;
	private String cycContRfmgsetno               ;
	/**
	 * Unlike the other cycCont fields, its getter and setter come after the setter block at the
	 * end of the class, outside the aligned accessor blocks.
	 */
	private String cycContEdigubun; //EDI수기구분
	
 	/**
 	 * newContNo, newPoint and inOutGubun fall outside the cycCont naming and have their own
 	 * accessors above the cycCont blocks. Nothing in this class links newContNo to cycContContno
 	 * or newPoint to cycContPoint, so keeping them consistent is left to the caller.
 	 */
 	private String newContNo;
 	/**
 	 * Held as a String while cycContPoint is a double. Moving a value between the two needs the
 	 * caller to parse or format it. For example, the String "12" must become 12.0, and non-numeric
 	 * text throws when parsed.
 	 */
 	private String newPoint;
 	/**
 	 * The class declares no serialVersionUID, so Java serialization derives one from the class's
 	 * structure. Adding, removing or retyping a field such as this one changes that value, and
 	 * previously serialized instances then fail to deserialize.
 	 */
 	private String inOutGubun;

 	/**
 	 * Returns the stored reference as is, or null when setNewContNo was never called.
 	 */
 	public String getNewContNo() {
		return newContNo;
	}

	/**
	 * Overwrites any earlier value with no check, so a later call silently replaces the first one.
	 */
	public void setNewContNo(String newContNo) {
		this.newContNo = newContNo;
	}

	public String getNewPoint() {
		return newPoint;
	}

	/**
	 * Takes a String, so a numeric point must be formatted by the caller first. For example, a
	 * double 12.0 passed through String.valueOf arrives as "12.0", not "12".
	 */
	public void setNewPoint(String newPoint) {
		this.newPoint = newPoint;
	}

	public String getInOutGubun() {
		return inOutGubun;
	}

	/**
	 * Stores the flag as any String, because nothing limits it to an in or out value.
	 */
	public void setInOutGubun(String inOutGubun) {
		this.inOutGubun = inOutGubun;
	}

	/**
	 * Each getter in this block returns its field directly. String getters return null, and double
	 * getters return 0.0, for fields never set, because Java gives those defaults to fields with
	 * no initialiser. No equals or hashCode is defined, so two instances with identical field
	 * values are still unequal under equals and act as different keys in a hash map.
	 */
	public String getCycContContno                  (){    return cycContContno         ; }
	/**
	 * Returns a primitive double, so it never returns null. A missing point and a zero point
	 * cannot be told apart from this value alone.
	 */
	public double getCycContPoint                    (){    return cycContPoint          ; }
	public String getCycContClass                   (){    return cycContClass          ; }
	public String getCycContIso                     (){    return cycContIso            ; }
	public String getCycContOperator                (){    return cycContOperator       ; }
	public String getCycContStatus                  (){    return cycContStatus         ; }
	public String getCycContCommodity               (){    return cycContCommodity      ; }
	public String getCycContConttype                (){    return cycContConttype       ; }
	public String getCycContOvervalue               (){    return cycContOvervalue      ; }
	public String getCycContSpecialtype             (){    return cycContSpecialtype    ; }
	public String getCycContShipper                 (){    return cycContShipper        ; }
	public String getCycContBookingno               (){    return cycContBookingno      ; }
	public String getCycContDono                    (){    return cycContDono           ; }
	public String getCycContSeal1                   (){    return cycContSeal1          ; }
	public String getCycContSeal2                   (){    return cycContSeal2          ; }
	public String getCycContSeal3                   (){    return cycContSeal3          ; }
	public String getCycContCustseal1               (){    return cycContCustseal1      ; }
	public String getCycContCustseal2               (){    return cycContCustseal2      ; }
	public String getCycContMrn                     (){    return cycContMrn            ; }
	public String getCycContMsn                     (){    return cycContMsn            ; }
	public String getCycContBillno                  (){    return cycContBillno         ; }
	public String getCycContBondarea                (){    return cycContBondarea       ; }
	public String getCycContHoldcode                (){    return cycContHoldcode       ; }
	/**
	 * Returns 0.0 both when the weight was never set and when it was set to zero.
	 */
	public double getCycContEweight                  (){    return cycContEweight        ; }
	public double getCycContCllweight                (){    return cycContCllweight      ; }
	public double getCycContPweight                  (){    return cycContPweight        ; }
	public String getCycContInlocation              (){    return cycContInlocation     ; }
	public String getCycContInsituation             (){    return cycContInsituation    ; }
	public String getCycContOutlocation             (){    return cycContOutlocation    ; }
	public String getCycContOutsituation            (){    return cycContOutsituation   ; }
	public String getCycContInmode                  (){    return cycContInmode         ; }
	public String getCycContOutmode                 (){    return cycContOutmode        ; }
	public String getCycContInrego                  (){    return cycContInrego         ; }
	public String getCycContOutrego                 (){    return cycContOutrego        ; }
	public String getCycContInsender                (){    return cycContInsender       ; }
	public String getCycContOutsender               (){    return cycContOutsender      ; }
	public String getCycContInvessel                (){    return cycContInvessel       ; }
	public String getCycContInvoyage                (){    return cycContInvoyage       ; }
	public String getCycContInstowage               (){    return cycContInstowage      ; }
	/**
	 * Returns a double, so a caller that needs an integer sequence must cast, which drops any
	 * fraction. For example, 4.9 becomes 4.
	 */
	public double getCycContInmoveseq                (){    return cycContInmoveseq      ; }
	public String getCycContOutvessel               (){    return cycContOutvessel      ; }
	public String getCycContOutvoyage               (){    return cycContOutvoyage      ; }
	public String getCycContOutstowage              (){    return cycContOutstowage     ; }
	public double getCycContOutmoveseq               (){    return cycContOutmoveseq     ; }
	public String getCycContDischport               (){    return cycContDischport      ; }
	public String getCycContFinalport               (){    return cycContFinalport      ; }
	public String getCycContOrginport               (){    return cycContOrginport      ; }
	public String getCycContOrgincity               (){    return cycContOrgincity      ; }
	public String getCycContLaneid                  (){    return cycContLaneid         ; }
	public String getCycContNestchk                 (){    return cycContNestchk        ; }
	public String getCycContNestcont                (){    return cycContNestcont       ; }
	public String getCycContEditemp                 (){    return cycContEditemp        ; }
	public String getCycContImdg                    (){    return cycContImdg           ; }
	public String getCycContIndate                  (){    return cycContIndate         ; }
	public String getCycContIntime                  (){    return cycContIntime         ; }
	public String getCycContInstkdate               (){    return cycContInstkdate      ; }
	public String getCycContInstktime               (){    return cycContInstktime      ; }
	public String getCycContOutreqdate              (){    return cycContOutreqdate     ; }
	public String getCycContOutreqtime              (){    return cycContOutreqtime     ; }
	public String getCycContOnchadate               (){    return cycContOnchadate      ; }
	public String getCycContOnchatime               (){    return cycContOnchatime      ; }
	public String getCycContOutdate                 (){    return cycContOutdate        ; }
	public String getCycContOuttime                 (){    return cycContOuttime        ; }
	public String getCycContHandle                  (){    return cycContHandle         ; }
	public String getCycContInvoice                 (){    return cycContInvoice        ; }
	public String getCycContRfbillchk               (){    return cycContRfbillchk      ; }
	public String getCycContForeafter               (){    return cycContForeafter      ; }
	public String getCycContContgrade               (){    return cycContContgrade      ; }
	public String getCycContDamage                  (){    return cycContDamage         ; }
	public String getCycContLease                   (){    return cycContLease          ; }
	public String getCycContRetsell                 (){    return cycContRetsell        ; }
	public String getCycContRetselldesc             (){    return cycContRetselldesc    ; }
	public String getCycContRetbill                 (){    return cycContRetbill        ; }
	public String getCycContXraychk                 (){    return cycContXraychk        ; }
	public String getCycContMtychk                  (){    return cycContMtychk         ; }
	public String getCycContDispatch                (){    return cycContDispatch       ; }
	public String getCycContBloperator              (){    return cycContBloperator     ; }
	public String getCycContJobdate                 (){    return cycContJobdate        ; }
	public String getCycContJobtime                 (){    return cycContJobtime        ; }
	public String getCycContCrchk                   (){    return cycContCrchk          ; }
	public String getCycContDirect                  (){    return cycContDirect         ; }
	public String getCycContIosituation             (){    return cycContIosituation    ; }
	public String getCycContTmlid                   (){    return cycContTmlid          ; }
	public String getCycContRemark                  (){    return cycContRemark         ; }
	public String getCycContRffa                    (){    return cycContRffa           ; }
	public String getCycContHandyphone              (){    return cycContHandyphone     ; }
	/**
	 * Name spelled to match its field. Renaming either one alone breaks the pairing that
	 * bean-style access relies on.
	 */
	public String getCycContHztagmismathch          (){    return cycContHztagmismathch ; }
	public String getCycContFrstand                 (){    return cycContFrstand        ; }
	public String getCycContRfmgsetno               (){    return cycContRfmgsetno      ; }

	/**
	 * Each setter in this block overwrites its own field with the argument and does nothing else.
	 * Setting the in-date does not change the in-time, for example, and calling a setter twice
	 * keeps only the last value.
	 */
	public void setCycContContno                    (String cycContContno)                                        {       this.cycContContno   = cycContContno;          }
	/**
	 * Takes a primitive double, so a caller holding a null Double fails with a
	 * NullPointerException when it is unboxed, before this setter runs.
	 */
	public void setCycContPoint                     (double cycContPoint)                                          {       this.cycContPoint    = cycContPoint;           }
	public void setCycContClass                     (String cycContClass)                                         {       this.cycContClass    = cycContClass;           }
	public void setCycContIso                       (String cycContIso)                                           {       this.cycContIso      = cycContIso;             }
	public void setCycContOperator                  (String cycContOperator)                                      {       this.cycContOperator = cycContOperator;        }
	public void setCycContStatus                    (String cycContStatus)                                        {       this.cycContStatus   = cycContStatus;          }
	public void setCycContCommodity                 (String cycContCommodity)                                     {       this.cycContCommodity= cycContCommodity;       }
	public void setCycContConttype                  (String cycContConttype)                                      {       this.cycContConttype = cycContConttype;        }
	public void setCycContOvervalue                 (String cycContOvervalue)                                     {       this.cycContOvervalue       =cycContOvervalue;        }
	public void setCycContSpecialtype               (String cycContSpecialtype)                                   {       this.cycContSpecialtype     =cycContSpecialtype;      }
	public void setCycContShipper                   (String cycContShipper)                                       {       this.cycContShipper         =cycContShipper;          }
	public void setCycContBookingno                 (String cycContBookingno)                                     {       this.cycContBookingno       =cycContBookingno;        }
	public void setCycContDono                      (String cycContDono)                                          {       this.cycContDono            =cycContDono;             }
	public void setCycContSeal1                     (String cycContSeal1)                                         {       this.cycContSeal1           =cycContSeal1;            }
	public void setCycContSeal2                     (String cycContSeal2)                                         {       this.cycContSeal2           =cycContSeal2;            }
	public void setCycContSeal3                     (String cycContSeal3)                                         {       this.cycContSeal3           =cycContSeal3;            }
	public void setCycContCustseal1                 (String cycContCustseal1)                                     {       this.cycContCustseal1       =cycContCustseal1;        }
	public void setCycContCustseal2                 (String cycContCustseal2)                                     {       this.cycContCustseal2       =cycContCustseal2;        }
	public void setCycContMrn                       (String cycContMrn)                                           {       this.cycContMrn             =cycContMrn;              }
	public void setCycContMsn                       (String cycContMsn)                                           {       this.cycContMsn             =cycContMsn;              }
	public void setCycContBillno                    (String cycContBillno)                                        {       this.cycContBillno          =cycContBillno;           }
	public void setCycContBondarea                  (String cycContBondarea)                                      {       this.cycContBondarea        =cycContBondarea;         }
	public void setCycContHoldcode                  (String cycContHoldcode)                                      {       this.cycContHoldcode        =cycContHoldcode;         }
	/**
	 * Accepts any double, including negative values, NaN and infinity, and stores it unchanged.
	 */
	public void setCycContEweight                   (double cycContEweight)                                        {       this.cycContEweight         =cycContEweight;          }
	public void setCycContCllweight                 (double cycContCllweight)                                      {       this.cycContCllweight       =cycContCllweight;        }
	public void setCycContPweight                   (double cycContPweight)                                        {       this.cycContPweight         =cycContPweight;          }
	public void setCycContInlocation                (String cycContInlocation)                                    {       this.cycContInlocation      =cycContInlocation;       }
	public void setCycContInsituation               (String cycContInsituation)                                   {       this.cycContInsituation     =cycContInsituation;      }
	public void setCycContOutlocation               (String cycContOutlocation)                                   {       this.cycContOutlocation     =cycContOutlocation;      }
	public void setCycContOutsituation              (String cycContOutsituation)                                  {       this.cycContOutsituation    =cycContOutsituation;     }
	public void setCycContInmode                    (String cycContInmode)                                        {       this.cycContInmode          =cycContInmode;           }
	public void setCycContOutmode                   (String cycContOutmode)                                       {       this.cycContOutmode         =cycContOutmode;          }
	public void setCycContInrego                    (String cycContInrego)                                        {       this.cycContInrego          =cycContInrego;           }
	public void setCycContOutrego                   (String cycContOutrego)                                       {       this.cycContOutrego         =cycContOutrego;          }
	public void setCycContInsender                  (String cycContInsender)                                      {       this.cycContInsender        =cycContInsender;         }
	public void setCycContOutsender                 (String cycContOutsender)                                     {       this.cycContOutsender       =cycContOutsender;        }
	public void setCycContInvessel                  (String cycContInvessel)                                      {       this.cycContInvessel        =cycContInvessel;         }
	public void setCycContInvoyage                  (String cycContInvoyage)                                      {       this.cycContInvoyage        =cycContInvoyage;         }
	public void setCycContInstowage                 (String cycContInstowage)                                     {       this.cycContInstowage       =cycContInstowage;        }
	/**
	 * An int argument widens to double, so passing 7 stores 7.0. A long larger than 2^53 may lose
	 * precision in that conversion.
	 */
	public void setCycContInmoveseq                 (double cycContInmoveseq)                                      {       this.cycContInmoveseq       =cycContInmoveseq;        }
	public void setCycContOutvessel                 (String cycContOutvessel)                                     {       this.cycContOutvessel       =cycContOutvessel;        }
	public void setCycContOutvoyage                 (String cycContOutvoyage)                                     {       this.cycContOutvoyage       =cycContOutvoyage;        }
	public void setCycContOutstowage                (String cycContOutstowage)                                    {       this.cycContOutstowage      =cycContOutstowage;       }
	public void setCycContOutmoveseq                (double cycContOutmoveseq)                                     {       this.cycContOutmoveseq      =cycContOutmoveseq;       }
	public void setCycContDischport                 (String cycContDischport)                                     {       this.cycContDischport       =cycContDischport;        }
	public void setCycContFinalport                 (String cycContFinalport)                                     {       this.cycContFinalport       =cycContFinalport;        }
	public void setCycContOrginport                 (String cycContOrginport)                                     {       this.cycContOrginport       =cycContOrginport;        }
	public void setCycContOrgincity                 (String cycContOrgincity)                                     {       this.cycContOrgincity       =cycContOrgincity;        }
	public void setCycContLaneid                    (String cycContLaneid)                                        {       this.cycContLaneid          =cycContLaneid;           }
	public void setCycContNestchk                   (String cycContNestchk)                                       {       this.cycContNestchk         =cycContNestchk;          }
	public void setCycContNestcont                  (String cycContNestcont)                                      {       this.cycContNestcont        =cycContNestcont;         }
	public void setCycContEditemp                   (String cycContEditemp)                                       {       this.cycContEditemp         =cycContEditemp;          }
	public void setCycContImdg                      (String cycContImdg)                                          {       this.cycContImdg            =cycContImdg;             }
	/**
	 * Stores the date text verbatim. No parsing happens, so an invalid date such as a thirteenth
	 * month is kept as given.
	 */
	public void setCycContIndate                    (String cycContIndate)                                        {       this.cycContIndate          =cycContIndate;           }
	public void setCycContIntime                    (String cycContIntime)                                        {       this.cycContIntime          =cycContIntime;           }
	public void setCycContInstkdate                 (String cycContInstkdate)                                     {       this.cycContInstkdate       =cycContInstkdate;        }
	public void setCycContInstktime                 (String cycContInstktime)                                     {       this.cycContInstktime       =cycContInstktime;        }
	public void setCycContOutreqdate                (String cycContOutreqdate)                                    {       this.cycContOutreqdate      =cycContOutreqdate;       }
	public void setCycContOutreqtime                (String cycContOutreqtime)                                    {       this.cycContOutreqtime      =cycContOutreqtime;       }
	public void setCycContOnchadate                 (String cycContOnchadate)                                     {       this.cycContOnchadate       =cycContOnchadate;        }
	public void setCycContOnchatime                 (String cycContOnchatime)                                     {       this.cycContOnchatime       =cycContOnchatime;        }
	public void setCycContOutdate                   (String cycContOutdate)                                       {       this.cycContOutdate         =cycContOutdate;          }
	public void setCycContOuttime                   (String cycContOuttime)                                       {       this.cycContOuttime         =cycContOuttime;          }
	public void setCycContHandle                    (String cycContHandle)                                        {       this.cycContHandle          =cycContHandle;           }
	public void setCycContInvoice                   (String cycContInvoice)                                       {       this.cycContInvoice         =cycContInvoice;          }
	public void setCycContRfbillchk                 (String cycContRfbillchk)                                     {       this.cycContRfbillchk       =cycContRfbillchk;        }
	public void setCycContForeafter                 (String cycContForeafter)                                     {       this.cycContForeafter       =cycContForeafter;        }
	public void setCycContContgrade                 (String cycContContgrade)                                     {       this.cycContContgrade       =cycContContgrade;        }
	public void setCycContDamage                    (String cycContDamage)                                        {       this.cycContDamage          =cycContDamage;           }
	public void setCycContLease                     (String cycContLease)                                         {       this.cycContLease           =cycContLease;            }
	public void setCycContRetsell                   (String cycContRetsell)                                       {       this.cycContRetsell         =cycContRetsell;          }
	public void setCycContRetselldesc               (String cycContRetselldesc)                                   {       this.cycContRetselldesc     =cycContRetselldesc;      }
	public void setCycContRetbill                   (String cycContRetbill)                                       {       this.cycContRetbill         =cycContRetbill;          }
	public void setCycContXraychk                   (String cycContXraychk)                                       {       this.cycContXraychk         =cycContXraychk;          }
	public void setCycContMtychk                    (String cycContMtychk)                                        {       this.cycContMtychk          =cycContMtychk;           }
	public void setCycContDispatch                  (String cycContDispatch)                                      {       this.cycContDispatch        =cycContDispatch;         }
	public void setCycContBloperator                (String cycContBloperator)                                    {       this.cycContBloperator      =cycContBloperator;       }
	public void setCycContJobdate                   (String cycContJobdate)                                       {       this.cycContJobdate         =cycContJobdate;          }
	public void setCycContJobtime                   (String cycContJobtime)                                       {       this.cycContJobtime         =cycContJobtime;          }
	public void setCycContCrchk                     (String cycContCrchk)                                         {       this.cycContCrchk           =cycContCrchk;            }
	public void setCycContDirect                    (String cycContDirect)                                        {       this.cycContDirect          =cycContDirect;           }
	public void setCycContIosituation               (String cycContIosituation)                                   {       this.cycContIosituation     =cycContIosituation;      }
	public void setCycContTmlid                     (String cycContTmlid)                                         {       this.cycContTmlid           =cycContTmlid;            }
	public void setCycContRemark                    (String cycContRemark)                                        {       this.cycContRemark          =cycContRemark;           }
	public void setCycContRffa                      (String cycContRffa)                                          {       this.cycContRffa            =cycContRffa;             }
	public void setCycContHandyphone                (String cycContHandyphone)                                    {       this.cycContHandyphone      =cycContHandyphone;       }
	/**
	 * Stores into the field spelled Hztagmismathch, matching its getter.
	 */
	public void setCycContHztagmismathch            (String cycContHztagmismathch)                                {       this.cycContHztagmismathch  =cycContHztagmismathch;   }
	public void setCycContFrstand                   (String cycContFrstand)                                       {       this.cycContFrstand         =cycContFrstand;          }
	public void setCycContRfmgsetno                 (String cycContRfmgsetno)                                     {       this.cycContRfmgsetno       =cycContRfmgsetno;        }
	/**
	 * Returns null until setCycContEdigubun has been called, like every other String getter here.
	 */
	public String getCycContEdigubun() {
		return cycContEdigubun;
	}

	/**
	 * Overwrites the value with no check, so null or any text is accepted.
	 */
	public void setCycContEdigubun(String cycContEdigubun) {
		this.cycContEdigubun = cycContEdigubun;
	}



}
