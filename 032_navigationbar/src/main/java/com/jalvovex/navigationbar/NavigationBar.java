/*
 * Lays out and paints a vertical navigation panel on a canvas: a header and content pane for the
 * selected item, a draggable splitter, full-width bars for the first visibleItemsCount items, and
 * a footer holding small slots for the rest. Selection, resizing and changes to the visible count
 * all call onResize, which recomputes the footer, then the splitter, then the item rectangles,
 * because the later ones depend on footer height. Painting only reads these cached rectangles and
 * the hoveredItem and selectedItem fields, and the renderer does the drawing. The mouse listeners
 * share the resizing flag: a press on the splitter starts a drag, and a release or exit ends it.
 */
package com.jalvovex.navigationbar;

import com.jalvovex.common.utils.LicenseMgr;
import com.jalvovex.navigationbar.render.NavigationBarRendererBase;
import com.jalvovex.navigationbar.render.XPNavigationBarRenderer;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * NavigationBar component: a canvas showing selectable item bars, a splitter
 * to resize the number of maximized items and a footer holding the
 * minimized items. Painting is delegated to a renderer.
 */
public class NavigationBar extends Canvas {

	public static final int HEADER_HEIGHT = 25;
	public static final int SPLITTER_HEIGHT = 6;
	public static final int ITEM_HEIGHT = 34;
	public static final int FOOTER_HEIGHT = 32;
	public static final int FOOTER_ITEM_WIDTH=22;
	/**
	 * Cached layout rectangles that onResize refreshes; hit testing and painting read them, so
	 * they must be computed before the first mouse or paint event.
	 */
	private Rectangle splitterBounds;
    private Rectangle footerBounds;
	
	private boolean showFooter = true;
	private boolean showSplitter = true;
	private boolean showItemBars = true;
	
	private ArrayList<NavigationBarItem> items;
    private NavigationBarItem selectedItem;
    
	private NavigationBarRendererBase renderer;
	/**
	 * Items with index below this count are drawn as full bars; the others go into the footer.
	 * showOrHideItems keeps it within 0..items.size().
	 */
	private int visibleItemsCount=0;
	private boolean resizing = false;
	private NavigationBarItem hoveredItem;
	
	public NavigationBar(Composite parent, int style) {
		super(parent, checkStyle(style));
		renderer = new XPNavigationBarRenderer();
		renderer.initialize(this);
		items = new ArrayList<NavigationBarItem>();
		// The footer is computed before the splitter because computeSplitterRect reads the footer
		// height; mouseDown also needs splitterBounds to be non-null.
		computeFooterRect();
		computeSplitterRect();
    	LicenseMgr.check(getDisplay());
		addPaintListener(new PaintListener(){
			public void paintControl(PaintEvent e) {
				onPaint(e.gc);
			}});

		
		addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event event) {
				onResize();
			}
		});
		addMouseListener(new MouseListener() {
			// The item under the last press; mouseUp selects an item only if the release lands on
			// this same item.
			private Object mouseDownItem;

			public void mouseUp(MouseEvent e) {
				if (!resizing) {
					NavigationBarItem item = getItem(new Point(e.x, e.y));
					if (item == null)
						return;
					if (item == mouseDownItem) {
						if (item != selectedItem)
							selectItem(item);
					}
				}
				// Every release ends a splitter drag; onMouseMove then recomputes the hover state
				// and cursor for the current position.
				setCursor(null);
				resizing = false;
				onMouseMove(e);
			}

			public void mouseDown(MouseEvent e) {
				if (splitterBounds.contains(e.x, e.y)) {
					resizing = true;
				} else {
					mouseDownItem = getItem(new Point(e.x, e.y));
				}

			}

			public void mouseDoubleClick(MouseEvent e) {
			}

		});

		addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				onDispose();
			}

		});
		addMouseTrackListener(new MouseTrackListener() {

			public void mouseHover(MouseEvent e) {
			}

			// Leaving the canvas clears the hover highlight and ends any drag, because no further
			// move events will arrive to finish it.
			public void mouseExit(MouseEvent e) {
				hoveredItem = null;
				setCursor(null);
				resizing = false;
				redraw();
			}

			public void mouseEnter(MouseEvent e) {
			}

		});
		addMouseMoveListener(new MouseMoveListener() {

			public void mouseMove(MouseEvent e) {
				onMouseMove(e);
			}
			
		});
	}
	
	protected void selectItem(NavigationBarItem item) {
		selectedItem=item;
		// Only the selected item's pane stays visible. onResize then gives that pane its size
		// under the header.
		item.getContentPane().setVisible(true);
		for (NavigationBarItem ni : items)
		{
			if (ni!=item)
				ni.getContentPane().setVisible(false);
		}
		onResize();
		redraw();
	}
	
	protected NavigationBarItem getItem(Point e) {
		for (NavigationBarItem item: items)
		{
			// Returns the first item whose cached bounds hold the point, or null when the point is
			// over no bar or footer slot.
			if (item.getBounds().contains(e.x,e.y))
			{
				return item;
			}
		}
		
		return null;
	}

	protected void onMouseMove(MouseEvent e) {
		if(resizing) {
			// dragging the splitter by more than half an item height shows or hides one item bar
			if (e.y>splitterBounds.y+splitterBounds.height + 17) {
				
				showOrHideItems(visibleItemsCount - 1) ;
			}else if (e.y < splitterBounds.y - 17) {
	             showOrHideItems(visibleItemsCount + 1);
			}
		} else {
			
			hoveredItem=null;
			if(e.y>splitterBounds.y) {
				if(splitterBounds.contains(e.x,e.y)) {
					setCursor(getDisplay().getSystemCursor(SWT.CURSOR_SIZENS));
					return;
				}
				for (NavigationBarItem item: items)
				{
					
					if (item.getBounds().contains(e.x,e.y))
					{
						if (item == hoveredItem)
							return;
						hoveredItem=item;
						break;
					}
				}
				if (hoveredItem!=null)
				{
					setCursor(getDisplay().getSystemCursor(SWT.CURSOR_HAND));
				}
				else
				setCursor(null);
				redraw();
			
			}else
			{
				setCursor(null);
			}
		}
	}

	private void showOrHideItems(int count) {
		// Counts below zero or above the number of items are ignored, so dragging past either end
		// does nothing.
		if (count < 0 || count > items.size())
			return;
		visibleItemsCount = count;
		setVisibleItemsCount(visibleItemsCount);
	    onResize();
		
		redraw();
	}
	
	private static int checkStyle(int style) {
		int mask = 100665408;
		// Keeps only the style bits in the mask and always adds SWT.DOUBLE_BUFFERED, which cuts
		// flicker on the frequent redraws.
		return (style & mask) | SWT.DOUBLE_BUFFERED;
	}

	protected void onDispose() {
		renderer.dispose();
	}

	protected void onResize() {
		computeFooterRect();
		computeSplitterRect();
		computeItemBounds();
		
		// The content pane fills the space from just below the header down to the splitter, or to
		// the bottom edge if the splitter is hidden. With the splitter at y 261 the pane starts at
		// y 26 and is 235 pixels high.
		int yBounds = showSplitter ? splitterBounds.y : 
			getClientArea().y + getClientArea().height - 1;
		
		if (items.size() > 0 && selectedItem != null) {
			NavigationBarItem item = selectedItem;
		    item.getContentPane().setBounds( 2, HEADER_HEIGHT + 1,
		                getClientArea().width - 4, yBounds - HEADER_HEIGHT - 1);
		}
	}
	

	protected void onPaint(GC gc) {
		gc.setAdvanced(true);
		if(gc.getAdvanced())
			gc.setTextAntialias(SWT.ON);
		
	    
		// Painting goes from back to front: first the selected item's header and body, then the
		// bars, splitter, footer and footer slots. The border comes last so it is drawn over
		// everything.
		paintSelectedItem(gc);
		paintMaximizedItems( gc);
		
		if (showSplitter)
		{
			renderer.paintSplitter(gc,splitterBounds);
		}
		
		if (showFooter)
		{
			renderer.paintFooter(gc,footerBounds);
		}
		
		paintMinimizedItems(gc);
		
		Rectangle border = new Rectangle(0, 0, getClientArea().width - 1, getClientArea().height - 1);
		
		renderer.paintBorder(gc, border);
		
		
	}

	
	private void paintMinimizedItems(GC gc) {
		if (showFooter && showItemBars && items.size() != visibleItemsCount) {


			// Paints footer slots from the last item down to index visibleItemsCount. Nothing is
			// painted when every item is already shown as a bar.
			for (int i = items.size() - 1; i >= visibleItemsCount; --i) {
				NavigationBarItem item = items.get(i);
				boolean hovered = item == hoveredItem;
				boolean selected =  item == selectedItem;
				renderer.paintItemBar( gc, item.getBounds(), item, hovered, selected,false);
			}
		}
	}
	
	private void paintMaximizedItems(GC gc) {
		if (!showItemBars)
			return;
		
		// Bars are stacked upward from the footer, so item 0 is the lowest bar.
		for (int i = visibleItemsCount-1; i >=0; --i) {
			NavigationBarItem item = items.get(i);
			boolean hovered = item == hoveredItem;
			boolean selected = item == selectedItem;
			renderer.paintItemBar(gc, item.getBounds(),item,hovered,selected,true);
		}
		
	}

	private void computeSplitterRect() {
		if (!showSplitter)
			splitterBounds = new Rectangle(0,0,0,0);
		else
		{
			// Worked example: a client height of 400, 3 visible bars and a 32-pixel footer give
			// 400 - 102 - 32 - 6 = 260, so the splitter sits at y 261, just above the top bar.
			int posY = getClientArea().height - visibleItemsCount * ITEM_HEIGHT -getFooterHeight()- SPLITTER_HEIGHT;
			splitterBounds = new Rectangle(0, posY+1, getClientArea().width,SPLITTER_HEIGHT);
		}
		
	}

	private void computeFooterRect() {
		if(!showFooter)
			footerBounds = new Rectangle(0,0,0,0);
		else
			footerBounds=new Rectangle(1,getClientArea().height - FOOTER_HEIGHT,getClientArea().width,FOOTER_HEIGHT);
	}
	
	private void paintSelectedItem(GC gc) {
		NavigationBarItem item = getSelectedItem();
		if (item != null) {
			Rectangle header = new Rectangle(0, 0, getClientArea().width, HEADER_HEIGHT);
			Rectangle bounds = new Rectangle(0, 0, getClientArea().width, getClientArea().height - getFooterHeight());
		    renderer.paintSelectedItem(gc, header, bounds, item);
		}
	}
	
	public void setSelectedItem(NavigationBarItem selectedItem) {
		// Unlike selectItem, this only shows the given item's pane and repaints; it does not
		// relayout.
		this.selectedItem = selectedItem;
		this.selectedItem.getContentPane().setVisible(true);
		redraw();
	}

    private int getFooterHeight() {
    	return footerBounds.height;
    }
	
	public NavigationBarItem getSelectedItem() {
		return selectedItem;
	}
	
	public ArrayList<NavigationBarItem> getItems() {
		return items;
	}
	
	public void addItem(NavigationBarItem item)
	{
		items.add(item);
		// A newly added item starts as a full bar. onResize then assigns its bounds so getItem and
		// painting can use them.
		visibleItemsCount++;
		
		setVisibleItemsCount(visibleItemsCount);
		
		
		onResize();
			
	}



	public void setRenderer(NavigationBarRendererBase renderer) {
		this.renderer = renderer;
		// The new renderer is initialized with this bar; the previous renderer is not disposed
		// here.
		this.renderer.initialize(this);
	}

	public NavigationBarRendererBase getRenderer() {
		return renderer;
	}

	public void setVisibleItemsCount(int visibleItemsCount) {
		// Stores the count without relayout or redraw; callers such as showOrHideItems and addItem
		// call onResize themselves.
		this.visibleItemsCount = visibleItemsCount;
	}
	
	private void computeItemBounds() {
		int xMinimized = 0;

		for (int i = 0; i < items.size(); i++) {
			// Bar i sits (i + 1) item heights above the footer. With a height of 400 and a
			// 32-pixel footer, item 0 is at y 334, item 1 at 300 and item 2 at 266. When item bars
			// are hidden, every bar gets y 0.
			int height = showItemBars ? getClientArea().height - (i + 1) * ITEM_HEIGHT - getFooterHeight() : 0;
			
	        Rectangle r= new Rectangle(0, 0, 0, 0);
			if (i < visibleItemsCount)
			    r=new Rectangle(1, height, getClientArea().width - 2, ITEM_HEIGHT);
			else {
				// minimized items are laid out right to left inside the footer
				xMinimized += FOOTER_ITEM_WIDTH;
				// For a width of 200, the first footer slot starts at x 178 and the next at 156.
				r=new Rectangle(getClientArea().width - xMinimized,footerBounds.y, FOOTER_ITEM_WIDTH, footerBounds.height);
			}
			items.get(i).setBounds(r);
		}
	}

	public int getVisibleItemsCount() {
		return visibleItemsCount;
	}

	public void setShowFooter(boolean showFooter) {
		this.showFooter = showFooter;
	}

	public boolean isShowFooter() {
		return showFooter;
	}

	public void setShowSplitter(boolean showSplitter) {
		this.showSplitter = showSplitter;
	}

	public boolean isShowSplitter() {
		return showSplitter;
	}

	public void setShowItemBars(boolean showItemBars) {
		this.showItemBars = showItemBars;
	}

	public boolean isShowItemBars() {
		return showItemBars;
	}

}
