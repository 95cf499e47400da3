package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.ContainerFindFilterDomain;

import java.util.ArrayList;

/**
 * Contract for saved container-find filters. No method declares a checked exception. Filters are
 * listed by filter name and SQL type or by the fields set in a filter domain, and read singly by
 * filter name. deleteCdyContFilter takes a raw ArrayList, so only caller and implementation fix its
 * element type. getContFindVessel exists both with and without a filter argument, and each
 * overload may return different rows.
 */
public interface ContainerFindFilterDao {

	/*****************************************************************************
	 * return 타입(변수)    : ContainerFindFilterDomain ArrayList
	 *****************************************************************************/
	public ArrayList<ContainerFindFilterDomain> getListCdyContFilter(String cdyContFiltername, String sqlType);

	/*****************************************************************************
	 * return 타입(변수)    : ContainerFindFilterDomain ArrayList
	 *****************************************************************************/
	public ArrayList<ContainerFindFilterDomain> getListCdyContFilterBy(ContainerFindFilterDomain containerFindFilterDomain);

	/*****************************************************************************
	 * return 타입(변수)    : ContainerFindFilterDomain
	 *****************************************************************************/
	public ContainerFindFilterDomain getCdyContFilter(String containerFiltername);

	/*****************************************************************************
	 * return 타입(변수)    : void
	 *****************************************************************************/
	public void insertCdyContFilter(ContainerFindFilterDomain containerFindFilterDomain);

	/*****************************************************************************
	 * return 타입(변수)    : void
	 *****************************************************************************/
	public void updateCdyContFilter(ContainerFindFilterDomain containerFindFilterDomain);

	/*****************************************************************************
	 * return 타입(변수)    : void
	 *****************************************************************************/
	public void deleteCdyContFilter(ArrayList containerFiltList);

	/*****************************************************************************
	 * return 타입(변수)    : ContainerFindFilterDomain ArrayList
	 *****************************************************************************/
	public ArrayList<ContainerFindFilterDomain> getContFindVessel();

	/*****************************************************************************
	 * return 타입(변수)    : ContainerFindFilterDomain ArrayList
	 *****************************************************************************/
	public ArrayList<ContainerFindFilterDomain> getContFindVessel(ContainerFindFilterDomain containerFindFilterDomain);
}
