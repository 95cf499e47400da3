/*
 * JFace editing support for the idx column of a Frame table: a text editor, idx shown as decimal
 * text and parsed back as an integer, with canEdit returning false so the viewer does not start
 * editing through it.
 */
package com.evratia.client.define.db;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

public class IDXEditingSupport extends EditingSupport {
         
         private final TableViewer viewer;
         public IDXEditingSupport(TableViewer viewer) {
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
                 return Integer.toString(((Frame) element).getIdx());
         }
         /**
          * Integer.valueOf rejects text such as "2.0" with NumberFormatException; the refresh
          * redraws the row with the new idx.
          */
         @Override
         protected void setValue(Object element, Object value) {
                 ((Frame) element).setIdx(Integer.valueOf(String.valueOf(value)));
                 viewer.refresh();
         }
 }
