/*
 * Passes each list, single-row, insert, update and delete call for container data-change records
 * straight to an injected DAO, with no logic of its own. The DAO must be set through the setter
 * before any other method runs, because each method uses the field without a null check. The class
 * also publishes string labels that name kinds of field change and of cancellation, as public
 * constants that other code can refer to.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.domain.container.ContainerDataChangeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class ContainerDataChangeImpl implements ContainerDataChangeService{
	/**
	 * Injected DAO shared by every method. It stays null until the setter is called, so a data
	 * call made before that throws NullPointerException.
	 */
	private ContainerDataChangeDao containerDataChangeDao;
	/**
	 * Human-readable labels, one for each changeable container field. Because the values are
	 * display text, editing one changes whatever text is stored or shown with it.
	 */
	public static final String CHANGE_CNTR_NO = "Container No";
	public static final String CHANGE_CNTR_CLASS = "Class";
	public static final String CHANGE_STATUS = "Status";
	public static final String CHANGE_ISO_CODE = "ISO Code";
	public static final String CHANGE_NEW_ISO_CODE = "New ISO Code";
	public static final String CHANGE_COMMODITY = "Commodity";
	public static final String CHANGE_CNTR_TYPE = "CNTR Type";
	public static final String CHANGE_WEIGHT = "Weight";
	public static final String CHANGE_SEAL_NO1 = "Seal No1";
	public static final String CHANGE_SEAL_NO2 = "Seal No2";
	public static final String CHANGE_SEAL_NO3 = "Seal No3";
	public static final String CHANGE_CUST_SEAL_NO1 = "Customs Seal No1";
	public static final String CHANGE_CUST_SEAL_NO2 = "Customs Seal No2";
	public static final String CHANGE_IN_MODE = "In Mode";
	public static final String CHANGE_OUT_MODE = "Out Mode";
	public static final String CHANGE_IN_TRUCKNO = "In TruckNo";
	public static final String CHANGE_OUT_TRUCKNO = "Out TruckNo";
	public static final String CHANGE_IN_VVD ="In Vessel/Voyage";
	public static final String CHANGE_IN_SEQUENCE = "In Sequence";
	public static final String CHANGE_OUT_SEQUENCE = "Out Sequence";
	public static final String CHANGE_OUT_VVD = "Out Vessel/Voyage";
	public static final String CHANGE_OPERATOR = "Operator";
	public static final String CHANGE_POD = "POD";
	public static final String CHANGE_FPOD = "FPOD";
	public static final String CHANGE_POL = "POL";
	public static final String CHANGE_REMARK = "Remark";
	public static final String CHANGE_REMARK2 = "Remark2";
	public static final String CHANGE_REMARK3= "Remark3";
	public static final String CHANGE_OOG = "OOG";
	public static final String CHANGE_CUR_LOCATION = "Current Location";
	public static final String CHANGE_TEMPERATURE = "Temperature";
	public static final String CHANGE_IMDG = "IMDG";
	public static final String CHANGE_NEST = "Nest";
	public static final String CHANGE_BOOKING_NO = "Booking No";
	public static final String CHANGE_MRN = "MRN";
	public static final String CHANGE_MSN = "MSN";
	public static final String CHANGE_SPECIAL_TYPE = "Special Type";
	public static final String CHANGE_RETURN_CANCEL = "Return Cancel";
	/**
	 * Labels with the "Cancel:" prefix name the reversal of a container event such as gate in,
	 * gate out, discharge or loading, as opposed to the field edits above.
	 */
	public static final String CANCEL_GATE_IN_FOR_DELIVERY = "Cancel:Gate In For Delivery";
	public static final String CANCEL_GATE_IN_AFTER_XRAY = "Cancel:Gate In Ater X-Ray";
	public static final String CANCEL_GATE_IN = "Cancel:Gate In";
	public static final String CANCEL_DISCHARGE = "Cancel:Discharge";
	public static final String CANCEL_GATE_OUT ="Cancel:Gate-Out";
	public static final String CANCEL_GATE_OUT_FOR_XRAY ="Cancel:Gate-Out For X-Ray";
	public static final String CANCEL_LOADING = "Cancel:Loading";
	
	/**
	 * Labels for X-Ray, its cancellation, grade and damage. CHANGE_XRAY_CANCEL holds the bare word
	 * Cancel, without the prefix the cancellation constants above use.
	 */
	public static final String CHANGE_XRAY = "X-Ray";
	public static final String CHANGE_XRAY_CANCEL = "Cancel";
	public static final String CHANGE_GRADE = "Grade";
	public static final String CHANGE_DAMAGE = "Damage";
	
	
	/**
	 * datachange dao bean set
	 */
	public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao)
		throws DataAccessException {
		
		// Stores the reference as given. A null argument is accepted here and only fails later,
		// when a data method dereferences it.
		this.containerDataChangeDao = containerDataChangeDao;
		
	}

	/**
	 * List select
	 */
	public ArrayList getListCycDatachange() throws DataAccessException {
		// Returns the DAO's list unchanged, so a null or empty result reaches the caller as is.
		return containerDataChangeDao.getListCycDatachange();
	}

	/**
	 * select one
	 */
	public ContainerDataChangeDomain getCycDatachange(ContainerDataChangeDomain containerDataChangeDomain)
		throws DataAccessException {
		// The domain object serves as the lookup key. The DAO decides which of its fields it
		// matches on and what comes back when no row matches.
		return containerDataChangeDao.getCycDatachange(containerDataChangeDomain);
	}

	/**
	 * insert
	 */
	public void insertCycDatachange(ContainerDataChangeDomain containerDataChangeDomain)
		throws DataAccessException {
	
		// A DataAccessException from the DAO in this method, or in update and delete below,
		// propagates to the caller without being caught or wrapped.
		this.containerDataChangeDao.insertCycDatachange(containerDataChangeDomain);
	
	}

	/**
	 * update
	 */
	public void updateCycDatachange(ContainerDataChangeDomain containerDataChangeDomain)
		throws DataAccessException {
		
		this.containerDataChangeDao.updateCycDatachange(containerDataChangeDomain);
		
	}

	/**
	 * delete
	 */
	public void deleteCycDatachange(ContainerDataChangeDomain containerDataChangeDomain)
		throws DataAccessException {
	
		this.containerDataChangeDao.deleteCycDatachange(containerDataChangeDomain);
		
	}

}
