/*
 * Group node whose children live in a TreeMap keyed by each child's key. TableContentProvider
 * therefore lists them in key sort order. Adding or removing through the event-firing methods
 * notifies the group's own listener, which refreshes the viewer.
 */
package com.evratia.client.common.viewer;

import java.util.TreeMap;

/**
 * <p>Title: the Group model class.. </p>
 * <p>Description: This class is command element model for tree/table viewer </p>
 */
public class GroupModel extends AbstractTableModel {

    protected TreeMap   children;
    
    public GroupModel() {
        children = new TreeMap();
    }
    
    public GroupModel(String sKey) {
    	this();
        setKey(sKey);
    }

    public TreeMap getChild() { return children; }
    
    public int getSize() {
    	return children.size();
    }

    /**
     * The child is fetched before removal so the event can carry it. A key that is not present
     * fires a remove event with null.
     */
    public void removeChild(String key) {
    	AbstractTableModel child = (AbstractTableModel)children.get(key);
        children.remove(key);
        fireRemoveEvent(child);
    }
    
    /**
     * Removes without firing an event, and the child's parent link is left pointing at this group.
     */
    public void removeChild( AbstractTableModel child ) {
    	children.remove(child.getKey());
    }

    public void addChild(AbstractTableModel child) {
        // A child with the same key replaces the earlier one. A null key makes the TreeMap throw
        // NullPointerException.
        children.put(child.sKey, child);
        child.parent = this;
        fireAddEvent(child);
    }
    
    public void addChildNoEvent(AbstractTableModel child) {
        children.put(child.sKey, child);
        child.parent = this;
    }

    /**
     * Keys the object by toString() and sets no parent, because a plain object has none.
     */
    public void addChild(Object obj) {
        children.put(obj.toString(), obj );
        fireAddEvent(obj);
    }
    
    public void refreshViewer() {
    	fireRefreshEvent(this);
    }
    
    public int size() {
    	return getChild().size();
    }
}
