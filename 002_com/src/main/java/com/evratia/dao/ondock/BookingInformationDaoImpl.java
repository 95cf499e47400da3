/*
 * Implements BookingInformationDao on Spring's iBatis template against the BookingInformation
 * namespace. Reads pass either a HashMap of criteria or the domain itself, then cast the result to
 * ArrayList, BookingInformationDomain, String or Integer. Writes pass the domain unchanged and
 * discard the template's result. Booking, booking order and history writes are separate calls, so
 * the caller must arrange any ordering or transaction across them.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.BookingInformationDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BookingInformationDaoImpl extends SqlMapClientDaoSupport
  implements BookingInformationDao
{
  public ArrayList<BookingInformationDomain> getListEtvBooking(HashMap hm)
    throws DataAccessException
  {
    // The generic ArrayList<BookingInformationDomain> comes from an unchecked cast, so if the
    // result mapping yields another type, the error only appears when an element is read.
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingInformation.selectListEtvBooking", hm);
  }

  public ArrayList<BookingInformationDomain> getSubEtvBooking(HashMap hm)
    throws DataAccessException
  {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingInformation.selectSubEtvBooking", hm);
  }

  public ArrayList getListBookingOrder(HashMap hm) throws DataAccessException {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingInformation.selectBookingOrder", hm);
  }

  public ArrayList getListBookingHistory(HashMap hm) throws DataAccessException {
    return (ArrayList)getSqlMapClientTemplate().queryForList("BookingInformation.selectBookingHistory", hm);
  }

  public BookingInformationDomain getEtvBooking(BookingInformationDomain bookingInformationDomain)
    throws DataAccessException
  {
    // Uses the passed domain as criteria; returns null when no row matches and throws
    // DataAccessException when several do.
    return (BookingInformationDomain)getSqlMapClientTemplate().queryForObject("BookingInformation.selectKeyEtvBooking", bookingInformationDomain);
  }

  public String chkDupleBookingNo(BookingInformationDomain bookDomain)
  {
    // Declares no DataAccessException but can still throw it because it is unchecked; a null
    // result means the query found no row.
    return (String)getSqlMapClientTemplate().queryForObject("BookingInformation.chkDupleBookingNo", bookDomain);
  }

  public void insertBooking(BookingInformationDomain bookDomain) throws DataAccessException {
    getSqlMapClientTemplate().insert("BookingInformation.insertBooking", bookDomain);
  }

  public void insertBookingOrder(BookingInformationDomain bookDomain) throws DataAccessException {
    getSqlMapClientTemplate().insert("BookingInformation.insertBookingOrder", bookDomain);
  }

  public void updateBooking(BookingInformationDomain bookDomain) throws DataAccessException {
    getSqlMapClientTemplate().update("BookingInformation.updateBooking", bookDomain);
  }

  public void updateBookingOrder(BookingInformationDomain bookDomain) throws DataAccessException {
    getSqlMapClientTemplate().update("BookingInformation.updateBookingOrder", bookDomain);
  }

  public void insertBookingHistory(BookingInformationDomain bookDomain) throws DataAccessException {
    getSqlMapClientTemplate().insert("BookingInformation.insertBookingHistory", bookDomain);
  }

  public void deleteBookingOrder(BookingInformationDomain bookDomain) throws DataAccessException {
    getSqlMapClientTemplate().delete("BookingInformation.deleteBookingOrder", bookDomain);
  }

  public void deleteBooking(BookingInformationDomain bookDomain) throws DataAccessException {
    getSqlMapClientTemplate().delete("BookingInformation.deleteBooking", bookDomain);
  }

  public void updateCycContainer(BookingInformationDomain bookDomain) throws DataAccessException {
    getSqlMapClientTemplate().update("BookingInformation.updateCycContainer", bookDomain);
  }

  public int bookOrderSeq(BookingInformationDomain bookDomain) {
    // Unboxing throws NullPointerException if the query returns no row, so the statement must
    // yield a value for this call to succeed.
    return ((Integer)getSqlMapClientTemplate().queryForObject("BookingInformation.bookOrderSeq", bookDomain)).intValue();
  }
}
