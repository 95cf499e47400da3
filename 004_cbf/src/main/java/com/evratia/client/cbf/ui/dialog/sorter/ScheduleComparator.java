/*
 * Sorts OpenScheduleDomain rows in a JFace viewer by one of nine columns. setColumn picks the
 * column and direction, and compare reads both fields on every comparison, so setColumn has to be
 * called before the viewer is refreshed for a new order to show. Choosing a new column starts in
 * descending order, and choosing the same column again flips between descending and ascending.
 */
package com.evratia.client.cbf.ui.dialog.sorter;

import com.evratia.server.cbf.domain.OpenScheduleDomain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class ScheduleComparator extends ViewerComparator
{
  private int propertyIndex;
  private static final int DESCENDING = 1;
  /**
   * Holds 1 for descending and 0 for ascending; setColumn toggles it with 1 - direction, so it
   * only ever holds these two values.
   */
  private int direction = DESCENDING;

  public ScheduleComparator() {
      this.propertyIndex = 0;
      direction = DESCENDING;
  }

  /**
   * Example: with column 0 active, setColumn(3) selects column 3 descending (1), a second
   * setColumn(3) gives ascending (0), and a third gives descending again.
   */
  public void setColumn(int column) {
      if (column == this.propertyIndex) {
          // Same column as last sort; toggle the direction
          direction = 1 - direction;
      } else {
          // New column; do a descending sort
          this.propertyIndex = column;
          direction = DESCENDING;
      }
  }

  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {
  OpenScheduleDomain p1 = (OpenScheduleDomain) e1;
  OpenScheduleDomain p2 = (OpenScheduleDomain) e2;
  int rc = 0;
    // Each case compares one property in its natural ascending order; the direction flip is
    // applied afterwards.
    switch (propertyIndex) {
    case 0:
    	 // BKG/FCAST#
        rc = p1.getBkgFcastNo().compareTo(p2.getBkgFcastNo());
        break;
    case 1:
    	// Vessel code
        rc = p1.getVslCd().compareTo(p2.getVslCd());
            break;
        case 2:
        	// VOY NO
            rc = p1.getSkdVoyNo().compareTo(p2.getSkdVoyNo());
            break;
        case 3:
        	// DIR
            rc = p1.getSkdDirCd().compareTo(p2.getSkdDirCd());
            break;
        case 4:
        	// POL
            rc = p1.getPolCd().compareTo(p2.getPolCd());
            break;
        case 5:
        	// SERVICE LANE
            rc = p1.getLaneCd().compareTo(p2.getLaneCd());
            break;
        case 6:
        	// VPS_ETA_DT
            rc = p1.getVpsEtaDt().compareTo(p2.getVpsEtaDt());
            break;
        case 7:
        	// VPS_ETD_DT
        	rc = p1.getVpsEtdDt().compareTo(p2.getVpsEtdDt());
            break;
        case 8:
        	// BKG/FCAST name
            rc = p1.getBkgFcastNm().compareTo(p2.getBkgFcastNm());
            break;
        // Indexes outside 0 to 8 make every pair compare as equal, so this comparator imposes no
        // order.
        default:
            rc = 0;
    }
    // If descending order, flip the direction
    if (direction == DESCENDING) {
        // Negating turns ascending into descending; for example, rc = -1 (p1 before p2) becomes 1.
        rc = -rc;
    }
    return rc;
  }

}
