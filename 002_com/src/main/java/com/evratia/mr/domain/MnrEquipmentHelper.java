package com.evratia.mr.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Query helper for MNR equipment rows (written from EquipmentImpl): the conditions of each
 * Criteria are joined by AND, the Criteria by OR. Each condition is a column test and its value,
 * for the statement that selects by helper.
 */
public class MnrEquipmentHelper {

	/**
	 * Each createCriteria call appends one group here; the list starts empty.
	 */
	protected List<Criteria> oredCriteria = new ArrayList<Criteria>();

	public List<Criteria> getOredCriteria() {
		return oredCriteria;
	}

	public Criteria createCriteria() {
		Criteria criteria = new Criteria();
		// The group is added before being returned, so a Criteria with no conditions still counts
		// as one OR group.
		oredCriteria.add(criteria);
		return criteria;
	}

	public static class Criteria {

		protected List<String> criteriaWithSingleValue = new ArrayList<String>();
		/**
		 * Parallel to criteriaWithSingleValue: entry n here is the value of condition n there, so
		 * both lists must always grow together.
		 */
		protected List<Object> values = new ArrayList<Object>();

		public List<String> getCriteriaWithSingleValue() {
			return criteriaWithSingleValue;
		}

		public List<Object> getValues() {
			return values;
		}

		public Criteria andEqidEqualTo(String value) {
			// Adds the column test and its value in the same call to keep the two lists aligned;
			// calling it twice adds two EQID conditions.
			criteriaWithSingleValue.add("EQID =");
			values.add(value);
			return this;
		}
	}
}
