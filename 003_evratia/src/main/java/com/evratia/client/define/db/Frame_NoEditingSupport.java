/*
 * JFace editing support for the frame number column of a Frame table: a text editor, the number
 * shown as text and parsed back into a double, with canEdit returning false so the viewer does not
 * start editing through it.
 */
package com.evratia.client.define.db;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

public class Frame_NoEditingSupport extends EditingSupport {
         
         private final TableViewer viewer;
         public Frame_NoEditingSupport(TableViewer viewer) {
                 super(viewer);
                 this.viewer = viewer;
         }
         @Override
         protected CellEditor getCellEditor(Object element) {
                 return new TextCellEditor(viewer.getTable());
         }
         @Override
         protected boolean canEdit(Object element) {
                 return false;
         }
         @Override
         
         protected Object getValue(Object element) {
                 return Double.toString(((Frame) element).getFrame_no());
         }
         /**
          * Text that is not a number makes Double.valueOf throw NumberFormatException; the refresh
          * redraws the row with the new frame number.
          */
         @Override
         protected void setValue(Object element, Object value) {
                 ((Frame) element).setFrame_no(Double.valueOf(String.valueOf(value)));
                 viewer.refresh();
         }
 }
