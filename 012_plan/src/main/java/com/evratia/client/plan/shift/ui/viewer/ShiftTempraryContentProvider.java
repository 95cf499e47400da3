package com.evratia.client.plan.shift.ui.viewer;

import com.evratia.client.common.viewer.TableContentProvider;

/**
 * Table content provider of the temporary shift list (shift option dialog): the rows of its
 * group model, with no quantity listener (the list is not the ship's shifting list).
 */
public class ShiftTempraryContentProvider extends TableContentProvider {
}
