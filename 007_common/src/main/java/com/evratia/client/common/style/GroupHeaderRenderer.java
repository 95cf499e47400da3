package com.evratia.client.common.style;

/**
 * Header of a grid column group: the group's title over its columns, in the same face as the
 * column headers.
 */
public class GroupHeaderRenderer extends ColumnHeaderRenderer {
}
