/*
 * Gives service subclasses short wrappers that run a named iBATIS statement through the template
 * the Dao base provides. Each wrapper returns the statement's result as it comes, or cast to the
 * expected type. The Spring context arrives through setApplicationContext after construction, so
 * ctx is null until the container has made that call.
 */
package com.sytarix;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Base of the services that run iBATIS statements by id themselves (written from its subclasses'
 * calls): the statement helpers on the SqlMapClient that Spring injects, the context for beans
 * looked up by name, and small string checks. logger comes from Spring's DaoSupport.
 */
public abstract class AbstractServiceImpl extends Dao implements ApplicationContextAware {

	protected ApplicationContext ctx;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.ctx = applicationContext;
	}

	protected List getList(String id, Object param) {
		return getSqlMapClientTemplate().queryForList(id, param);
	}

	protected Object getObject(String id) {
		return getSqlMapClientTemplate().queryForObject(id);
	}

	protected Object getObject(String id, Object param) {
		return getSqlMapClientTemplate().queryForObject(id, param);
	}

	protected HashMap getMap(String id, Object param) {
		// The statement must return a HashMap, or no row, which gives null; any other result type
		// makes this cast throw ClassCastException.
		return (HashMap) getSqlMapClientTemplate().queryForObject(id, param);
	}

	/** The statement's Integer result, 0 when it returns no row. */
	protected int getInt(String id, Object param) {
		// The statement must yield an Integer; a Long or BigDecimal result makes this cast fail
		// instead of being converted.
		Integer value = (Integer) getSqlMapClientTemplate().queryForObject(id, param);
		return value == null ? 0 : value.intValue();
	}

	protected Object insert(String id, Object param) {
		return getSqlMapClientTemplate().insert(id, param);
	}

	protected int update(String id, Object param) {
		return getSqlMapClientTemplate().update(id, param);
	}

	protected int delete(String id, Object param) {
		return getSqlMapClientTemplate().delete(id, param);
	}

	protected boolean isBlank(String value) {
		return value == null || value.trim().length() == 0;
	}

	protected String trim(String value) {
		return value == null ? "" : value.trim();
	}

	/**
	 * This overloads Object.equals rather than overriding it: two nulls count as equal, and
	 * exactly one null counts as unequal.
	 */
	protected boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** True when value is one of the comma-separated items of list. */
	protected boolean inStr(String list, String value) {
		if (list == null || value == null) {
			return false;
		}
		// Items are trimmed but value is not. So inStr("A, B", "B") is true and inStr("A, B", "
		// B") is false. An empty list "" splits into one empty item, so it matches the value "".
		for (String item : list.split(",")) {
			if (item.trim().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
