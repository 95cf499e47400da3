/*
 * Declares booking information access: list reads filtered by HashMap, keyed reads, inserts,
 * updates and deletes on bookings and booking orders, a history insert, a duplicate booking number
 * check that returns a string, and an int order sequence.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.BookingInformationDomain;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface BookingInformationDao
{
  public abstract ArrayList<BookingInformationDomain> getListEtvBooking(HashMap hm);

  public abstract ArrayList<BookingInformationDomain> getSubEtvBooking(HashMap hm);

  public abstract ArrayList getListBookingOrder(HashMap hm);

  public abstract ArrayList getListBookingHistory(HashMap hm);

  public abstract BookingInformationDomain getEtvBooking(BookingInformationDomain bookingInformationDomain);

  /**
   * Answers with a String, which is null in BookingInformationDaoImpl when the query finds
   * nothing.
   */
  public abstract String chkDupleBookingNo(BookingInformationDomain bookDomain);

  public abstract void insertBooking(BookingInformationDomain bookDomain);

  public abstract void insertBookingOrder(BookingInformationDomain bookDomain);

  public abstract void updateBooking(BookingInformationDomain bookDomain);

  public abstract void updateBookingOrder(BookingInformationDomain bookDomain);

  public abstract void insertBookingHistory(BookingInformationDomain bookDomain);

  public abstract void deleteBookingOrder(BookingInformationDomain bookDomain);

  public abstract void deleteBooking(BookingInformationDomain bookDomain);

  public abstract void updateCycContainer(BookingInformationDomain bookDomain);

  /**
   * The int return leaves no room for null; BookingInformationDaoImpl unboxes the query result
   * directly.
   */
  public abstract int bookOrderSeq(BookingInformationDomain bookDomain);
}
