/*
 * JFace content provider that turns a GroupModel input into table rows and refreshes the
 * TableViewer when the models fire events. inputChanged stores the viewer and root and registers
 * this provider on the root and its current children. addEvent registers it on each newly added
 * child, and dispose removes it again. Models hold one listener, so registering here replaces any
 * other listener on those models.
 */
package com.evratia.client.common.viewer;

import com.evratia.client.common.viewer.dnd.ITableListener;
import com.evratia.client.common.viewer.dnd.TableEvent;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * <p>Title: the TableContentProvider class..</p>
 * <p>Description: The table content provider class.</p>
 */
public class TableContentProvider implements IStructuredContentProvider, ITableListener {
    
	protected TableViewer viewer;
	protected GroupModel root;
	
    /**
     * The element must be a GroupModel, or the cast throws ClassCastException; the values come
     * back in the TreeMap's key order.
     */
    public Object[] getChildren(Object element) {
        TreeMap group = ((GroupModel)element).getChild();
        Set set = group.keySet();
        Object[] obj = new Object[group.size()]; 
        int i = 0;
        for( Iterator ir = set.iterator(); ir.hasNext();) { 
    		String key = ir.next().toString();
        	obj[i++] = group.get(key);            
        }
        return obj;
    }

    public Object getParent( Object element ) {
    	if ( element instanceof AbstractTableModel ) 
    		return (Object)((AbstractTableModel)element).getParent();
        return null;
    }

    public boolean hasChildren( Object element ) {
    	if ( getChildren(element).length > 0 ) return true;
        return false;
    }

    public Object[] getElements( Object inputElement ) {
    	return getChildren(inputElement);
    }

    public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {
        this.viewer = (TableViewer)viewer;
        // A null input keeps the previous root and its listeners, and only the viewer reference is
        // updated.
        if ( newInput != null ) {
        	root = (GroupModel)newInput;
        	addListenerToGroup(root);
        }
    }

    public void dispose() {
    	// Needs a non-null input to have been set earlier, since root is used directly.
    	removeListnerToGroup(root);
    }
    
    /**
     * 이 ContentProvider가 그룹모델의 하부 셀을 관찰하지 
     * 않도록 하기위해 listener을 제거한다.
     * @param group 제거할 그룹 model
     */
    protected void removeListnerToGroup( GroupModel group ) {
        group.removeListener();
    	
        // Only direct children are covered, not groups nested deeper. Every child must be an
        // AbstractTableModel for the cast to succeed.
        for ( Iterator ir = group.getChild().keySet().iterator(); ir.hasNext(); ) {
        	String key = ir.next().toString();
        	AbstractTableModel child = (AbstractTableModel)group.getChild().get(key);
        	child.removeListener();
        }
    }
    
    /**
     * 이 ContentProvider가 그룹모델의 하부 셀을 관찰하도록
     * 그룹과 하부 셀에 listener을 추가한다.
     * @param group 리스너를 추가할 그룹 model
     */
    protected void addListenerToGroup( GroupModel group ) {
        group.addListener(this);
    	
        for ( Iterator ir = group.getChild().keySet().iterator(); ir.hasNext(); ) {
        	String key = ir.next().toString();
        	AbstractTableModel child = (AbstractTableModel)group.getChild().get(key);
        	addListenerToChild(child);
        }
    }
    
    /**
     * 그룹의 하부 셀에 리스너를 추가한다.
     * @param child 리스너를 추가할 그룹 모델의 셀
     */
    protected void addListenerToChild(AbstractTableModel child) {
    	child.addListener(this);
    }

    @Override
    public void addEvent(TableEvent event) {
    	// For a child added to a group, this is that group, so only its rows are refreshed.
    	Object group = getParent(event.receiver());
    	// 새로 추가되는 모델에 listener를 등록한다.
    	if ( event.receiver() instanceof AbstractTableModel )
    		addListenerToChild((AbstractTableModel)event.receiver());
        // false tells JFace to refresh the structure without updating labels of the elements
        // already shown.
        viewer.refresh(group, false);        
    }
    
    @Override
    public void removeEvent(TableEvent event) {
    	// removeChild leaves the removed child's parent link intact, so the owning group is still
    	// found here.
    	Object group = getParent(event.receiver());
        viewer.refresh(group, false);
    }

    @Override
    public void updateEvent(TableEvent event) {
    	try {
    		// A null property list updates all labels of the element. Any exception is printed and
    		// swallowed.
    		viewer.update(event.receiver(), null );
    	} catch (Exception e ) {
    		System.out.println(e.getMessage());
    	}
    }

    @Override
    public void refreshEvent(TableEvent event) {
    	// The receiver must be a GroupModel; GroupModel.refreshViewer passes itself.
    	Object group = (Object)((GroupModel)event.receiver());
        viewer.refresh(group, false);
    }

}
