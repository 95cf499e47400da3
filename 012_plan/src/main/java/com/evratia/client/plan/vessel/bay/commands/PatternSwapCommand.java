/*
 * Swaps the plan data of two selected pattern edit parts, keeps the shared OptimizeHelper
 * simulation data in step with the swap, and restores both patterns on undo. The constructor
 * decides once whether a swap is allowed: there must be exactly two pattern parts, and none of the
 * four cargo fields may be filled on either one. canExecute() also requires the second target to
 * have a POD. execute snapshots both patterns, lets swapPatternModel choose how the simulation map
 * is updated while swapModel exchanges the fields, then repaints and rechecks special cargo and
 * pair patterns. undo copies the snapshots back into the same pattern objects and repeats the
 * refresh steps.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.editparts.PatternEditPart;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.gef.EditPartViewer;

/**
 * Pattern SWAP Command
 */
public class PatternSwapCommand extends PatternCommand
{
    /**
     * log4j
     */
    private static final Logger log = Logger.getLogger(PatternSwapCommand.class);

    /**
     * Pattern Domain Object.
     */
    private SimulationPlanDomain firstOldPattern = new SimulationPlanDomain();
    /**
     * Undo snapshot of the second target's pattern. Together with firstOldPattern it is refilled
     * by each execute and read back by undo.
     */
    private SimulationPlanDomain secondOldPattern = new SimulationPlanDomain();
    /**
     * Set only in the constructor and never recomputed, so later edits to the patterns' cargo
     * fields do not change it; it stays false unless exactly two pattern parts were selected.
     */
    private boolean canExecute = false;
    private boolean cngDomain1 = false;
    private boolean cngDomain2 = false;

    /**
     * @param EditpartViewer
     *            Viewer
     * @param editPartList
     *            selected edit parts
     */
    public PatternSwapCommand(EditPartViewer EditpartViewer,
            ArrayList editPartList)
    {
        super(EditpartViewer, editPartList);

        //Swap이 가능한지 판단한다.
        int cntPatternEditParts = 0;

        // The count covers only PatternEditPart entries in editPartList, while the patterns
        // checked below are read from getTargetList() at indices 0 and 1.
        for (int i = 0; i < editPartList.size(); i++)
        {
            if (editPartList.get(i) instanceof PatternEditPart) cntPatternEditParts++;
        }

        // With one or three pattern parts selected this block is skipped and canExecute keeps its
        // false default.
        if (cntPatternEditParts == 2)
        {
            SimulationPlanDomain firstModel = ((PatternEditPart) getTargetList()[0])
                    .getModel().getPattern();
            SimulationPlanDomain secondModel = ((PatternEditPart) getTargetList()[1])
                    .getModel().getPattern();

            //CGO중 하나가 있으면 Swap 불가능함.
            if (NullChecker.isNullOrEmpty(firstModel.getCgo45())
                    && NullChecker.isNullOrEmpty(firstModel.getCgoAk())
                    && NullChecker.isNullOrEmpty(firstModel.getCgoDg())
                    && NullChecker.isNullOrEmpty(firstModel.getCgoRf())
                    && NullChecker.isNullOrEmpty(secondModel.getCgo45())
                    && NullChecker.isNullOrEmpty(secondModel.getCgoAk())
                    && NullChecker.isNullOrEmpty(secondModel.getCgoDg())
                    && NullChecker.isNullOrEmpty(secondModel.getCgoRf()))
            {
                // Reached only when all eight cargo fields, four per pattern, are null or empty; a
                // single filled field on either side, for example cgoRf on the second pattern,
                // leads to the else branch instead.
                canExecute = true;
            }
            else
            {
                canExecute = false;
            }
        }
    }

    /**
     * The second target's POD is read on every call, so a swap allowed at construction is still
     * refused while that POD is null or empty.
     */
    @Override
    public boolean canExecute()
    {
        //두번째 Pattern에 POD가 없으면 SWAP이 되지 않도록 한다.
        if (canExecute)
        {
            PatternEditPart pt2 = (PatternEditPart) getTargetList()[1];
            if (NullChecker.isNullOrEmpty(pt2.getModel().getPattern()
                    .getPlnPodCd()))
            {
                return false;
            }

        }
        return canExecute;

    }

    /**
     * @param secodeDomain
     * @param firstDomain
     */
    private void swapPatternModel(SimulationPlanDomain secodeDomain,
            SimulationPlanDomain firstDomain)
    {
        //case 1.From Slot 정보가 모두 채워져있지 않으면 이동
        if (NullChecker.isNullOrEmpty(firstDomain.getFmHtchCd())
                || NullChecker.isNullOrEmpty(firstDomain.getFmHtchCvrCd())
                || NullChecker.isNullOrEmpty(firstDomain.getFmVpsnCd()))
        {
            // Case order matters: this first case takes a firstDomain (pt2's pattern, since
            // execute passes pt1's pattern as secodeDomain) whose from slot is incomplete, and it
            // ensures the equals calls in the next case never meet a null from slot code. Both
            // patterns are put back after the swap, so each put reads its flags from the other
            // object, which now holds the pre-swap POD and cargo of the one being put; for
            // example, if firstDomain had no POD before the swap, its put passes true.
            swapModel(secodeDomain, firstDomain);
            OptimizeHelper.getInstance().putSimulationData(firstDomain,
                    NullChecker.isNullOrEmpty(secodeDomain.getPlnPodCd()),
                    isNewCargo(secodeDomain));
            OptimizeHelper.getInstance().putSimulationData(secodeDomain,
                    NullChecker.isNullOrEmpty(firstDomain.getPlnPodCd()),
                    isNewCargo(firstDomain));

        }
        else if (firstDomain.getFmHtchCd().equals(secodeDomain.getHtchCd())
                && firstDomain.getFmHtchCvrCd().equals(
                        secodeDomain.getHtchCvrCd())
                && firstDomain.getFmVpsnCd().equals(secodeDomain.getVpsnCd()))
        {
            // Taken when firstDomain's from slot equals secodeDomain's current slot: firstDomain
            // is removed from the simulation data before the fields are exchanged, and nothing is
            // put back.
            OptimizeHelper.getInstance().getSimulationData().remove(firstDomain);
            swapModel(secodeDomain, firstDomain);

        }
        else if (NullChecker.isNullOrEmpty(secodeDomain.getPlnPodCd())
                && !NullChecker.isNullOrEmpty(firstDomain.getPlnPodCd()))
        {
            //서로가 섞여있으면 판단을 근거하여 일단 먼저 지우고 Map에 최종 결과를 담는다.
            swapModel(secodeDomain, firstDomain);
            // Reached when only firstDomain had a POD. After the swap firstDomain holds the empty
            // POD, so it is removed, and secodeDomain is put with a first flag that is true here.
            OptimizeHelper.getInstance().getSimulationData().remove(firstDomain);
            OptimizeHelper.getInstance().putSimulationData(secodeDomain,
                    NullChecker.isNullOrEmpty(firstDomain.getPlnPodCd()),
                    isNewCargo(firstDomain));
        }
        else if (!NullChecker.isNullOrEmpty(secodeDomain.getPlnPodCd())
                && NullChecker.isNullOrEmpty(firstDomain.getPlnPodCd()))
        {
            //서로가 섞여있으면 판단을 근거하여 일단 먼저 지우고 Map에 최종 결과를 담는다.
            swapModel(secodeDomain, firstDomain);
            // Mirror of the previous case: only secodeDomain had a POD, so after the swap
            // secodeDomain is removed and firstDomain is put with a first flag that is true.
            OptimizeHelper.getInstance().getSimulationData().remove(secodeDomain);
            OptimizeHelper.getInstance().putSimulationData(firstDomain,
                    NullChecker.isNullOrEmpty(secodeDomain.getPlnPodCd()),
                    isNewCargo(secodeDomain));
        }
        //둘의 pattern Data가 다시 mapping이 되는 것이므로 둘의 PlnPOD관계를 이해해서 그 상태로 다시 Map을 만들어야한다.
        else
        {
            // Remaining case: the from slot is complete but does not match, and the two PODs are
            // either both empty or both set; both patterns are put back with their flags read
            // crosswise, as in the first case.
            swapModel(secodeDomain, firstDomain);
            OptimizeHelper.getInstance().putSimulationData(firstDomain,
                    NullChecker.isNullOrEmpty(secodeDomain.getPlnPodCd()),
                    isNewCargo(secodeDomain));
            OptimizeHelper.getInstance().putSimulationData(secodeDomain,
                    NullChecker.isNullOrEmpty(firstDomain.getPlnPodCd()),
                    isNewCargo(firstDomain));

        }
    }

    /**
     * @param domain
     * @return
     */
    private boolean isNewCargo(SimulationPlanDomain domain)
    {
        // Defaults to true, so a cargo type matching none of the four literals counts every
        // pattern as new cargo. Otherwise the result is true only when the field for that type is
        // empty: type "RF" with cgoRf filled gives false, and "D7" is checked against cgo45.
        boolean bCargo = true;
        if ("D7".equals(OptimizeHelper.getInstance().getCgo_type()))
        {
            bCargo = NullChecker.isNullOrEmpty(domain.getCgo45());
        }
        else if ("RF".equals(OptimizeHelper.getInstance().getCgo_type()))
        {
            bCargo = NullChecker.isNullOrEmpty(domain.getCgoRf());
        }
        else if ("AK".equals(OptimizeHelper.getInstance().getCgo_type()))
        {
            bCargo = NullChecker.isNullOrEmpty(domain.getCgoAk());
        }
        else if ("DG".equals(OptimizeHelper.getInstance().getCgo_type()))
        {
            bCargo = NullChecker.isNullOrEmpty(domain.getCgoDg());
        }
        return bCargo;
    }

    /**
     * @param domain1
     * @param domain2
     */
    private void swapModel(SimulationPlanDomain domain1,
            SimulationPlanDomain domain2)
    {
        //source
        String pod = domain1.getPlnPodCd();
        // All of domain1's fields are snapshotted first because the setters below overwrite them;
        // POD, current slot, from slot and the four cargo fields are then exchanged in place.
        String htch = domain1.getHtchCd();
        String htchCvr = domain1.getHtchCvrCd();
        String vpsn = domain1.getVpsnCd();
        String fmHtch = domain1.getFmHtchCd();
        String fmHtchCvr = domain1.getFmHtchCvrCd();
        String fmVpsn = domain1.getFmVpsnCd();
        String cgo45 = domain1.getCgo45();
        String cgoAk = domain1.getCgoAk();
        String cgoDg = domain1.getCgoDg();
        String cgoRf = domain1.getCgoRf();

        //SWAP
        domain1.setPlnPodCd(domain2.getPlnPodCd());
        domain2.setPlnPodCd(pod);
        domain1.setFmHtchCd(domain2.getFmHtchCd());
        domain1.setFmHtchCvrCd(domain2.getFmHtchCvrCd());
        domain1.setFmVpsnCd(domain2.getFmVpsnCd());
        domain1.setHtchCd(domain2.getHtchCd());
        domain1.setHtchCvrCd(domain2.getHtchCvrCd());
        domain1.setVpsnCd(domain2.getVpsnCd());
        domain1.setCgo45(domain2.getCgo45());
        domain1.setCgoAk(domain2.getCgoAk());
        domain1.setCgoDg(domain2.getCgoDg());
        domain1.setCgoRf(domain2.getCgoRf());

        domain2.setFmHtchCd(fmHtch);
        domain2.setFmHtchCvrCd(fmHtchCvr);
        domain2.setFmVpsnCd(fmVpsn);
        domain2.setHtchCd(htch);
        domain2.setHtchCvrCd(htchCvr);
        domain2.setVpsnCd(vpsn);
        domain2.setCgo45(cgo45);
        domain2.setCgoAk(cgoAk);
        domain2.setCgoDg(cgoDg);
        domain2.setCgoRf(cgoRf);

        //*** 마지막으로 From Slot을 비교를 하면 개별적으로 시뮬레이션을 했는지 아니면 Lane으로 묶어서 시뮬레이션을 했는지를 판단해서 설정
        if (!(NullChecker.isNullOrEmpty(domain1.getFmHtchCd())
                || NullChecker.isNullOrEmpty(domain1.getFmHtchCvrCd()) || NullChecker
                .isNullOrEmpty(domain1.getFmVpsnCd())))
        {
            //첫번째 값이 세팅되었다면
            if ((!NullChecker.isNullOrEmpty(fmHtch)
                    && !NullChecker.isNullOrEmpty(fmHtchCvr) && !NullChecker
                        .isNullOrEmpty(fmVpsn)))
            {
                // Runs only when domain1's from slot after the exchange, which is domain2's old
                // from slot, is complete. domain1's current slot is then reset to its own old from
                // slot if that was complete, and otherwise to its own old current slot.
                domain1.setHtchCd(fmHtch);
                domain1.setHtchCvrCd(fmHtchCvr);
                domain1.setVpsnCd(fmVpsn);

            }
            else
            {
                domain1.setHtchCd(htch);
                domain1.setHtchCvrCd(htchCvr);
                domain1.setVpsnCd(vpsn);
            }

            if (!(NullChecker.isNullOrEmpty(domain1.getFmHtchCd())
                    || NullChecker.isNullOrEmpty(domain1.getFmHtchCvrCd()) || NullChecker
                    .isNullOrEmpty(domain1.getFmVpsnCd())))
            {
                // domain1's from slot still holds domain2's old from slot here, so domain2's
                // current slot becomes that old from slot.
                domain2.setHtchCd(domain1.getFmHtchCd());
                domain2.setHtchCvrCd(domain1.getFmHtchCvrCd());
                domain2.setVpsnCd(domain1.getFmVpsnCd());
            }
            else
            {
                domain2.setHtchCd(domain1.getHtchCd());
                domain2.setHtchCvrCd(domain1.getHtchCvrCd());
                domain2.setVpsnCd(domain1.getVpsnCd());
            }
        }
    }

    /**
     * Execute Command.
     */
    @Override
    public void execute()
    {
        // The whole body is skipped unless the constructor allowed the swap; this method does not
        // recheck the second target's POD the way canExecute() does.
        if (canExecute)
        {
            //drop된 첫번째 놈
            PatternEditPart pt1 = (PatternEditPart) getTargetList()[0];

            //drop 된 두번째 놈 
            PatternEditPart pt2 = (PatternEditPart) getTargetList()[1];

            //for undo
            copyPatternValue(pt1.getModel().getPattern(), this.firstOldPattern);
            // Snapshots are taken before swapPatternModel changes the pattern objects in place,
            // and undo later copies them back into those same objects; both snapshots are also
            // added to the inherited oldPtList.
            copyPatternValue(pt2.getModel().getPattern(), this.secondOldPattern);
            oldPtList.add(firstOldPattern);
            oldPtList.add(secondOldPattern);

            //pattern의 주요 필드를 SWAP한다.
            swapPatternModel(pt1.getModel().getPattern(), pt2.getModel()
                    .getPattern());

            //drop된 pt1,2의 model의 값을 swap한다.
            ((PatternEditPart) getTargetList()[0]).getModel().setPattern(
                    pt1.getModel().getPattern());
            ((PatternEditPart) getTargetList()[1]).getModel().setPattern(
                    pt2.getModel().getPattern());

            //repaint를 다시 해준다.
            ((PatternEditPart) getTargetList()[0]).getFigure().repaint();
            ((PatternEditPart) getTargetList()[1]).getFigure().repaint();

            // Special cargo is rechecked for pt1's bay, and for pt2's bay only when its parent
            // differs, so a swap inside one bay is checked once.
            inspectSpecialCargoInBay(pt1);

            if (!pt1.getParent().equals(pt2.getParent()))
                inspectSpecialCargoInBay(pt2);

            changePairPattern(pt1);
            changePairPattern(pt2);

            super.execute();
        }
    }

    /**
     * @param first
     * @param second
     */
    private void swapProperty(SimulationPlanDomain first,
            SimulationPlanDomain second)
    {
        //first argument
        String pod = first.getPlnPodCd();
        // Exchanges POD, cgoRf, cgo45, cgoAk and the from and current slot codes between first and
        // second in place, without touching the simulation data.
        String cgoRf = first.getCgoRf();
        String cgo45 = first.getCgo45();
        String cgoAk = first.getCgoAk();
        first.setPlnPodCd(second.getPlnPodCd());
        first.setCgoRf(second.getCgoRf());
        first.setCgo45(second.getCgo45());
        first.setCgoAk(second.getCgoAk());
        //second argument
        second.setPlnPodCd(pod);
        second.setCgoRf(cgoRf);
        second.setCgo45(cgo45);
        second.setCgoAk(cgoAk);

        String fmHtch = first.getFmHtchCd();
        String fmHtchCvr = first.getFmHtchCvrCd();
        String fmVpsn = first.getFmVpsnCd();
        String htch = first.getHtchCd();
        String htchCvr = first.getHtchCvrCd();
        String vpsn = first.getVpsnCd();
        first.setFmHtchCd(second.getFmHtchCd());
        first.setFmHtchCvrCd(second.getFmHtchCvrCd());
        first.setFmVpsnCd(second.getFmVpsnCd());
        first.setHtchCd(second.getHtchCd());
        first.setHtchCvrCd(second.getHtchCvrCd());
        first.setVpsnCd(second.getVpsnCd());
        second.setFmHtchCd(fmHtch);
        second.setFmHtchCvrCd(fmHtchCvr);
        second.setFmVpsnCd(fmVpsn);
        second.setHtchCd(htch);
        second.setHtchCvrCd(htchCvr);
        second.setVpsnCd(vpsn);
    }

    /**
     * Undo Command.
     */
    @Override
    public void undo()
    {
        // The parent's undo runs first. The snapshots from the last execute then overwrite both
        // pattern objects, followed by the same repaint, special cargo and pair refresh that
        // execute performs.
        super.undo();

        //drop된 첫번째 놈
        PatternEditPart pt1 = (PatternEditPart) getTargetList()[0];

        //drop 된 두번째 놈 
        PatternEditPart pt2 = (PatternEditPart) getTargetList()[1];

        copyPatternValue(firstOldPattern, pt1.getModel().getPattern());
        copyPatternValue(secondOldPattern, pt2.getModel().getPattern());

        pt1.getFigure().repaint();
        pt2.getFigure().repaint();

        inspectSpecialCargoInBay(pt1);

        if (!pt1.getParent().equals(pt2.getParent()))
            inspectSpecialCargoInBay(pt2);

        changePairPattern(pt1);
        changePairPattern(pt2);
    }
}
