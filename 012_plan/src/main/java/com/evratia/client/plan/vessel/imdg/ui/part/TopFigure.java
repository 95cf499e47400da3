/*
 * Draws a top-down map of a vessel's hatches as a draw2d figure for one tier range, either the
 * deck tiers or the hold tiers, laid out left to right for port or right to left for starboard.
 * The constructor sizes the figure and calls buildTopFigure, which adds one empty CellFigure per
 * row of each bay and then calls buildCntrCells. buildCntrCells adds a coloured CellFigure over
 * each row that holds containers with an IMDG value, and records those containers in cntrList.
 * paintFigure draws the background, the hatch cover lines and the bay numbers, stepping across the
 * hatches the same way the builders do.
 */
package com.evratia.client.plan.vessel.imdg.ui.part;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

public class TopFigure extends Figure {

    private Vessel myVessel;

    private boolean isOnDeck;

    private boolean isStarboard;

    /**
     * Origin of the layout, set in buildTopFigure. Port starts at 0; starboard starts one cell
     * width in from the right edge, so the negative horizontal steps move x leftward.
     */
    private int axisX;

    private int axisY;


    /**
     * Layout steps whose sign depends on the side. buildTopFigure resets all of them on every
     * build, and for starboard the horizontal steps are negative. Rectangle sizes are always taken
     * through Math.abs.
     */
    private int LEFT_MARGIN;
    private int TOP_MARGIN      ;
    private int CELL_W          ;
    private int CELL_H          ;
    private int HATCH_GAP       ;
    private int BRIDGE_W        ;

    /**
     * 안전관리 컨테이너 리스트(Key/VContainer)
     */
    private Hashtable cntrList = new Hashtable();

    // drawer(deck)에서 사용하는 숫자는 1~9이다.
    private final static RGB COLOR_DG[] = {
            ResourceManager.getColor(255, 196, 0).getRGB(),
            ResourceManager.getColor(0, 128, 128).getRGB(),
            ResourceManager.getColor(255, 0, 0).getRGB(),
            ResourceManager.getColor(0, 128, 255).getRGB(),
            ResourceManager.getColor(255, 255, 0).getRGB(),
            ResourceManager.getColor(192, 192, 192).getRGB(),
            ResourceManager.getColor(128, 0, 255).getRGB(),
            ResourceManager.getColor(64, 0, 64).getRGB(),
            ResourceManager.getColor(255, 128, 255).getRGB()

    };

    /**
     * CELL class
     */
    class CellFigure extends Figure {
        int     iBay;
        int     iRow;
        /**
         * Set only on cells made by buildCntrCells. While it is null, paintFigure fills nothing
         * and only the grey border shows.
         */
        VContainer cntr;

        /**
         * Distinct colours of the classed containers in this row, gathered across all tiers. Each
         * colour is drawn as one equal slice of the cell.
         */
        ArrayList<Color> colors    = new ArrayList<Color>();

        public CellFigure(int iBay, int iRow) {
            super();

            this.iBay  = iBay;
            this.iRow  = iRow;

            setForegroundColor(SharedColors.COLOR_128_128_128);

            setBorder(new LineBorder());
        }

        @Override
        protected void paintFigure(Graphics graphics) {

            Rectangle r = this.bounds;

            if(cntr != null) {


                // Slices are drawn left to right, so each later colour covers the area to its
                // right. With width 15 and two colours, the second slice starts at x+7. If the
                // list is empty (for example, an IMDG class outside 1..9), nothing is filled.
                for ( int i = 0; i < colors.size(); i++) {

                    graphics.setBackgroundColor(colors.get(i));
                    graphics.fillRectangle(r.x +   ( r.width/colors.size())* i , r.y, r.width/colors.size()*(i+1), r.height);
                    graphics.drawRectangle(r.x +   ( r.width/colors.size())* i , r.y, r.width/colors.size()*(i+1), r.height);

                }

            }
        }


        /**
         * <pre>
         * CellFigure.addColor(...)
         *  컬러를 추가한다. (중복이 되면 추가 하지 안음)
         * </pre>
         *
         * @param color
         */
        public void addColor(Color color){

            // Uses equals, so the same colour added by several containers in one row shows only
            // once.
            for ( int i = 0; i < colors.size(); i++) {

                if ( colors.get(i).equals( color))
                    return;
            }

            colors.add(color);

        }
    }// end - CellFigure

    public boolean isStarboard() {
        return isStarboard;
    }

    public void setStarboard(boolean isStarboard) {
        this.isStarboard = isStarboard;
    }

    public void reBuild() {

        // Clears the painted area and every child cell before laying them out again. cntrList is
        // kept, and because it is keyed by container key, a rebuild replaces entries that have the
        // same key.
        this.erase();
        this.removeAll();

        buildTopFigure();

    }

    public TopFigure(Vessel vessel, boolean isOnDeck, boolean isStarboard) {
        super();

        this.myVessel = vessel;
        this.isOnDeck = isOnDeck;
        this.isStarboard = isStarboard;


        // These values only feed the size calculation below, which uses their absolute values, so
        // the signs chosen here do not change the size.
        if(isStarboard) {

            LEFT_MARGIN = -5;
            TOP_MARGIN = 30 ;
            CELL_W = -15;
            CELL_H = 10;
            HATCH_GAP = -3;
            BRIDGE_W = -50;
        } else {

            LEFT_MARGIN = 5;
            TOP_MARGIN = -5 ;
            CELL_W = 15;
            CELL_H = -10;
            HATCH_GAP = 3;
            BRIDGE_W = 50;

        }

        // Each hatch takes two cell columns plus a gap, and the bridge adds one extra block. With
        // 10 hatches: 10 + 300 + 27 + 50 + 3 = 390.
        int w = Math.abs(LEFT_MARGIN) * 2 +
                vessel.getDVesselDTO().getMaxHatch() * Math.abs(CELL_W) * 2 +
                (vessel.getDVesselDTO().getMaxHatch() - 1) * Math.abs(HATCH_GAP)
                + Math.abs(BRIDGE_W) + 3;
        // Height is 30 plus one cell height per deck row plus one margin. With 12 rows: 30 + 120 +
        // 5 = 155.
        int h = 30  +  vessel.getDVesselDTO().getMaxDeckRow() * Math.abs(CELL_H)+
                Math.abs(LEFT_MARGIN);
        setBounds(new Rectangle(0,0,w,h));
        setLayoutManager(new XYLayout());
        setBorder(new LineBorder());

        buildTopFigure();
    }// end - TopFigure(...)


    /**
     * Top View CELL FIGURE을 빌드   Top View Figure Build
     */
    private void buildTopFigure() {


        if(isStarboard) {
            LEFT_MARGIN = -5;
            TOP_MARGIN = 30;
            CELL_W = -15;
            CELL_H = 10;
            HATCH_GAP = -3;
            BRIDGE_W = -50;

            // This depends on bounds, so setBounds in the constructor has to run before the first
            // build.
            axisX = getBounds().width - Math.abs(CELL_W);
            axisY = 0;
        } else {
            LEFT_MARGIN = 5;
            TOP_MARGIN = 30;
            CELL_W = 15;
            CELL_H = 10;
            HATCH_GAP = 3;
            BRIDGE_W = 50;

            axisX = 0;
            axisY = 0;
        }

        int iLeft = axisX + LEFT_MARGIN;

        for(int h=0 ; h<myVessel.getDVesselDTO().getMaxHatch() ;h++) {
            Hatch hatch= myVessel.getHatch(h);

            // Every hatch starts one gap further on. The hatch right after the bridge position
            // also gets the bridge width, so the bridge sits between hatch bridgePos and the next
            // one.
            iLeft += HATCH_GAP;

            if(h == myVessel.getDVesselDTO().getBridgePos() + 1)
                iLeft += BRIDGE_W;

            Bay bay = myVessel.getBay(hatch.getStartBay());

            // 좌현 2칸 컨테이너 셀 뒤쪽 여백 빼주기.
            if ( isStarboard
                    && !"B".equals(hatch.getType()))
            {   if ( bay.getCellSize() == 4)
                iLeft += CELL_W;  // 컨테이너 셀 사이즈 4개 : 2뱅크
            }

            // For starboard, a non-"B" hatch whose start bay has cell size 4 was first shifted one
            // more column leftward. This lets its double-width rectangle, whose x is the left
            // edge, cover the hatch's two columns.
            initCellFigureInBay(bay, iLeft);

            // A "B" hatch puts its start bay and its end bay in separate columns. Other hatches
            // use only the start bay, and the column skipped below keeps every hatch at two
            // columns.
            if ( "B".equals( hatch.getType())) {
                iLeft += CELL_W;

                bay = myVessel.getBay(hatch.getStartBay()+1);

                bay = myVessel.getBay(hatch.getEndBay());
                initCellFigureInBay(bay, iLeft);
            } else {        // 2번째 뱅크
                // 우현은 무조건, 좌현은 컨셀이 2일때만
                if ( !isStarboard || (  bay.getCellSize() == 2))
                    iLeft += CELL_W;
            }

            // 2번째 뱅크
            iLeft += CELL_W;
        }// end_for_h (hatch)

        // Runs after the empty grid is built, so the coloured cells are added later and paint
        // above it.
        buildCntrCells(); //컨테이너 셀 빌드.

    }

    private void initCellFigureInBay(Bay bay, int iLeft) {

        for ( int j = bay.getStartRow(); j <= bay.getEndRow(); j++) {
            CellFigure  cell = null;

            if(isOnDeck)    {
                cell = new CellFigure(bay.getBayIdx(), j);
            } else {

                // In the hold, a row gets a cell only when its entry at the bay's top hold tier is
                // positive. On deck, every row from startRow to endRow gets one.
                if(bay.getCells()[j][bay.getMaxHoldTier()]> 0){
                    cell = new CellFigure(bay.getBayIdx(), j);
                }
            }

            if ( cell != null) {

                int x = iLeft;
                // Rows go downward from the top margin. For port, row 3 gives y = 0 + 30 + 30 =
                // 60.
                int y = axisY + TOP_MARGIN + ( j * CELL_H);

                int  w = CELL_W;
                // Cell size 4 makes one rectangle that spans both bank columns.
                if ( bay.getCellSize() == 4)
                    w = CELL_W * 2;  // 컨테이너 셀 사이즈 4개 : 2뱅크

                Rectangle r = new Rectangle(x, y, Math.abs(w), Math.abs(CELL_H));

                this.add(cell);
                setConstraint(cell, r);
            }

        }// end_for_cells
    } // end_initCellFigureInBay


    /**
     * <pre>
     * TopFigure.buildCntrCells()
     *  컨테이너 셀을 만든다.
     * </pre>
     */
    private void buildCntrCells() {

        int startTier = 0;
        // This default is always replaced below. The loop then scans t from startTier-1 down to
        // endTier inclusive: on deck that is maxDeckTier-1..0, in the hold it is
        // maxTier-1..maxDeckTier.
        int endTier = myVessel.getDVesselDTO().getMaxHoldTier() -1;

        if(isOnDeck) {

            startTier = myVessel.getDVesselDTO().getMaxDeckTier();
            endTier = 0;
        } else {

            startTier = myVessel.getDVesselDTO().getMaxTier();
            endTier = myVessel.getDVesselDTO().getMaxDeckTier();
        }

        for(int b=0 ; b<myVessel.getDVesselDTO().getMaxBay() ; b++) {
            Bay bay = myVessel.getBay(b);

            for(int r=bay.getStartRow(); r<=bay.getEndRow(); r++) {

                // One cell per bay row, shared by every tier in that column. It is added only if
                // at least one classed container was found, which is when rt is set.
                CellFigure cell = new CellFigure(  0, 0);

                Rectangle rt = null;

                for(int t=startTier -1 ; t>=endTier ;t--) {

                    Cell slot = bay.getSlot(r, t);
                    if(slot != null) {

                        PlanSlot oSlot = OasisDataManager.getOslot(slot);

                        VContainer cntr = oSlot == null? null : oSlot.getContainer();

                        // Containers with an empty imdg are skipped. Only the first character is
                        // parsed, and a non-digit there makes Integer.valueOf throw
                        // NumberFormatException, which leaves the build.
                        if(cntr != null && !"".equals(cntr.imdg) ){


                            // Color 설정. imdg는 1~9까지의 range를 갖는다.
                            int idx =  Integer.valueOf(cntr.imdg.substring(0,1));

                            // Classes 1..9 map to COLOR_DG indexes 0..8. A 0 adds no colour but
                            // still marks the cell as occupied.
                            if ( idx>0 && idx<10){
                                idx = idx -1;
                                cell.addColor(ResourceManager.getColor(COLOR_DG[idx]));
                            }

                            // When several tiers hold containers, the last one scanned (the lowest
                            // tier) is the one kept on the cell.
                            cell.cntr = cntr;
                            cntrList.put(cntr.key, cntr);


                            // This rebuilds the column x that buildTopFigure reached for the
                            // hatch. For port, with hatch 4 and bridgePos 3: 5 + 15 = 20, +50 =
                            // 70, +120 = 190, the same value buildTopFigure reaches.
                            int x = axisX + LEFT_MARGIN + ( (bay.getHatchIdx() + 1) * HATCH_GAP);
                            int y = axisY + TOP_MARGIN  + ( r * CELL_H);

                            int  w = CELL_W;

                            if(bay.getHatchIdx() >=myVessel.getDVesselDTO().getBridgePos() +1 )
                                x += BRIDGE_W;


                            x += (bay.getHatchIdx() * CELL_W * 2);

                            Hatch hatch = myVessel.getHatch(bay.getHatchIdx());

                            // The end bay of a "B" hatch lies one column past its start bay, as in
                            // buildTopFigure.
                            if ( "B".equals( hatch.getType())
                                    && b == bay.getEndBay())

                                x += CELL_W;


                            if ( bay.getCellSize() == 4) {
                                w = CELL_W * 2;  // 컨테이너 셀 사이즈 4개 : 2뱅크

                                // 좌현에만
                                if ( isStarboard)
                                    x += CELL_W;
                            }

                            rt =  new Rectangle(x, y, Math.abs(w), Math.abs(CELL_H));

                        }//컨테이너 확인..

                    } //슬롯 확인
                }//t(tier)

                if(rt != null) {

                    this.add(cell);
                    setConstraint(cell, rt);
                }

            }//R(row)
        }//b(bay)

    }


    /**
     * <pre>
     * TopFigure.getContainers()
     *  안전관리 컨테이너 리스트를 돌려준다.
     * </pre>
     *
     * @return
     */
    public Hashtable getContainers(){
        return cntrList;

    }

    /**
     * Draw2d paints the child cells after this method, so the background, hatch lines and labels
     * drawn here lie beneath the cells.
     */
    @Override
    protected void paintFigure(Graphics graphics) {

        int lineWidth = graphics.getLineWidth();
        int gap = Math.abs(CELL_W);

        Rectangle r = this.bounds;

        graphics.setBackgroundColor(SharedColors.COLOR_WHITE);
        graphics.fillRectangle(r);

        graphics.setForegroundColor(ResourceManager.getColor(64,64,64));
        graphics.setFont(ResourceManager.getFont("Tahoma", 7, SWT.NORMAL));

        // The stepping repeats buildTopFigure's, so the labels and lines line up with the cells.
        int iLeft = axisX + LEFT_MARGIN;

        for(int h=0 ; h<myVessel.getDVesselDTO().getMaxHatch() ;h++) {
            Hatch hatch= myVessel.getHatch(h);

            iLeft += HATCH_GAP;

            if(h == myVessel.getDVesselDTO().getBridgePos() + 1)
                iLeft += BRIDGE_W;

            //hatch line
            graphics.setForegroundColor(SharedColors.COLOR_BLUE);
            graphics.setLineWidth(4);

            // A hatch with n covers has n-1 boundaries. Only the odd entries of the start bay's
            // cover position array are read.
            for (int i = 0; i < hatch.getHatchCoverCnt()-1; i++) {

                Bay bay = myVessel.getBay(hatch.getStartBay());
                // The position is divided by 4 and then increased by one to give a row. A value of
                // 8 gives row 3, drawn at y = 30 + 30 + 1 = 61.
                int hgt = ((bay.getHatchCoverPos()[(i*2)+1])/4)+1;

                if ( isStarboard) {
                    graphics.drawLine(
                            r.x + iLeft - CELL_W
                            , r.y + (hgt * CELL_H) + TOP_MARGIN +1
                            , r.x + iLeft + CELL_W * 2 - CELL_W
                            , r.y + (hgt * CELL_H) + TOP_MARGIN +1);
                } else {
                    graphics.drawLine(
                            r.x + iLeft
                            , r.y + (hgt * Math.abs(CELL_H) + 30 )
                            , r.x + iLeft + gap * 2
                            , r.y + ( hgt * Math.abs(CELL_H) ) + TOP_MARGIN +1);
                }
            }

            // Restores the line width and text colour so that the bay labels are not drawn with
            // the 4-pixel blue pen.
            graphics.setLineWidth(lineWidth);
            graphics.setForegroundColor(ResourceManager.getColor(64,64,64));

            // Bay-No 위치
            if ( "B".equals( hatch.getType())) {

                // A "B" hatch gets three labels: the start bay low in the first column, startBay+1
                // higher up and between them, and the end bay low in the next column.
                Bay bay = myVessel.getBay(hatch.getStartBay());
                String bayNo = bay.getBayNo();

                graphics.drawText(bayNo,r.x + iLeft + ( gap / 3), r.y + 20);

                bay = myVessel.getBay(hatch.getStartBay()+1);
                bayNo = bay.getBayNo();
                if ( isStarboard)
                    graphics.drawText(bayNo,r.x + iLeft + ( CELL_W / 3), r.y + 10);
                else
                    graphics.drawText(bayNo,r.x + iLeft + ( gap *2 / 3), r.y + 10);

                iLeft += CELL_W;
                bay = myVessel.getBay(hatch.getEndBay());
                bayNo = bay.getBayNo();

                graphics.drawText(bayNo,	r.x + iLeft + ( gap / 3), r.y + 20);

                // 2번째 뱅크
                iLeft += CELL_W;

            } else {
                Bay bay = myVessel.getBay(hatch.getStartBay());
                String bayNo = bay.getBayNo();

                // A double-width bay has its label placed higher and further across. Either way,
                // iLeft then advances two columns, as it does in the builders.
                if ( bay.getCellSize() == 4)
                    graphics.drawText(bayNo,	r.x + iLeft + ( CELL_W  * 2 / 3), r.y + 10);
                else
                    graphics.drawText(bayNo,	r.x + iLeft + ( gap / 3), r.y + 20);

                // 2번째 뱅크
                iLeft += CELL_W * 2;
            }
        }// end_for_h (hatch)
    }// end - paintFigure(...)
}
