/*
 * Serializable bean that links a category, held as a BigInteger, to a group by its long id. Its
 * creation and update timestamps have getters but no setters in this class.
 */
package com.evratia.tos.yard.ruleconfig;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

public class RuleCateLink implements Serializable
{

	private static final long serialVersionUID = 1L;
	/**
	 * BigInteger allows category ids beyond the long range. The field is null until setCategoryId
	 * is called.
	 */
	private BigInteger categoryId;
	private long groupId;
	private Date creTs;
	private Date updTs;
	public BigInteger getCategoryId()
	{
		return categoryId;
	}

	public void setCategoryId(BigInteger categoryId)
	{
		this.categoryId = categoryId;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}
	
	public Date getCreTs()
	{
		return creTs;
	}
	
	public Date getUpdTs()
	{
		return updTs;
	}

	/**
	 * Prints only the two ids and leaves the timestamps out.
	 */
	@Override
	public String toString()
	{
		return new StringBuilder().append("RuleCateLink [categoryId=").append(categoryId).append(", groupId=")
				.append(groupId).append("]").toString();
	}
}
