// Stand-in for com.jalvovex.grid.render.VistaTreeListRenderer of the jalvovex grid (served by no
// registry): its callers only hand one to TreeListView.setRenderer; the stand-in grid draws with
// SWT's own table look.
package com.jalvovex.grid.render;

public class VistaTreeListRenderer {
}
