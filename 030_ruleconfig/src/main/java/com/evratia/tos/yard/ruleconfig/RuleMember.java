/*
 * Serializable bean that ties a service id string to a group id, with an apply flag and creation
 * and update timestamps that are readable but not settable here.
 */
package com.evratia.tos.yard.ruleconfig;

import java.io.Serializable;
import java.util.Date;

public class RuleMember implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long groupId;
	private String serviceId;
	/**
	 * Defaults to true, so a new member reports isApply() true until setApply(false) is called.
	 */
	private boolean isApply = true;
	private Date creTs;
	private Date updTs;
	public long getGroupId()
	{
		return groupId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public String getServiceId()
	{
		return serviceId;
	}

	public void setServiceId(String serviceId)
	{
		this.serviceId = serviceId;
	}

	public boolean isApply()
	{
		return isApply;
	}

	public void setApply(boolean isApply)
	{
		this.isApply = isApply;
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
	 * Unlike RuleCateLink, prints the flag and both timestamps, which show as null when unset.
	 */
	@Override
	public String toString()
	{
		return new StringBuilder().append("RuleMember [groupId=").append(groupId).append(", serviceId=")
				.append(serviceId).append(", isApply=").append(isApply).append(", creTs=").append(creTs)
				.append(", updTs=").append(updTs).append("]").toString();
	}

}
