/*
 * Pairs a MOVINS list with a CLL list, both fetched from WeightSimulationDao for the same filter,
 * by walking them in order and matching items whose string properties are equal.
 * executeWeightSimulation fills three instance lists (matched, unmatched MOVINS, unmatched CLL).
 * The three parameterless getters return those lists, so callers must run it first and read the
 * results from the same instance before another run replaces them. The other methods forward to
 * the DAO; updateWeightSimulation also passes a terminal code looked up through
 * TerminalCodeService. getInt keeps a running total in a field.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.domain.logic.code.TerminalCodeService;
import com.evratia.rmi.dao.ship.WeightSimulationDao;
import com.evratia.rmi.domain.ship.WeightSimulationDomain;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;

public class WeightSimulationImpl implements WeightSimulationService {
    private static final Logger log = Logger.getLogger(WeightSimulationImpl.class);
    
    private WeightSimulationDao weightSimulationDao;
    private TerminalCodeService terminalCodeService;

    /**
     * These three lists are null until executeWeightSimulation runs; each run assigns new lists,
     * so a list taken from a getter earlier is not changed by later runs.
     */
    ArrayList<WeightSimulationDomain> exceptionalMovins;
    ArrayList<WeightSimulationDomain> exceptionalCll;
    ArrayList<WeightSimulationDomain> matchedData;

    public void setWeightSimulationDao(WeightSimulationDao weightSimulationDao) {
        this.weightSimulationDao = weightSimulationDao;
    }

    public void setTerminalCodeService(TerminalCodeService terminalCodeService) {
        this.terminalCodeService = terminalCodeService;
    }

    public ArrayList<WeightSimulationDomain> getListCll_weightSimulation(WeightSimulationDomain weightSimulationDomain) throws DataAccessException{
        return weightSimulationDao.getListCll_weightSimulation(weightSimulationDomain);
    }

    public ArrayList<WeightSimulationDomain> getListMovins_weightSimulation(WeightSimulationDomain weightSimulationDomain) throws DataAccessException{
        return weightSimulationDao.getListMovins_weightSimulation(weightSimulationDomain);
    }
    
    /**
     * Returns the field itself, not a copy, so a caller that modifies it changes what later calls
     * see.
     */
    public ArrayList<WeightSimulationDomain> getMatchedData_weightSimulation(){
        return matchedData;
    }
    
    public ArrayList<WeightSimulationDomain> getExceptionalMovins_weightSimulation(){
        return exceptionalMovins;
    }
    
    public ArrayList<WeightSimulationDomain> getExceptionalCll_weightSimulation(){
        return exceptionalCll;
    }
    
    /**
     * Looks up the terminal code entry for "TML_CY" and passes its in-code to the DAO along with
     * the rows. Any exception, including one from a null lookup result, is logged and swallowed,
     * so the caller gets no sign of the failure.
     */
    public void updateWeightSimulation(ArrayList<WeightSimulationDomain> arrayList){    
        try {
            TerminalCodeDomain tcDomain = terminalCodeService.getCdsTerminalByCode("TML_CY");
            weightSimulationDao.updateWeightSimulation(arrayList, tcDomain.getCdsTmnlInCode());
        } catch (Exception e) {
            log.error("updateWeightSimulation: "+e);
        }
    }
    
    /**
     * A greedy, order-preserving match: for each MOVINS item i, the CLL list is scanned from just
     * after the last match for the first item j with equal strings, and CLL items before a match
     * are never revisited. Example: MOVINS [A,B,C] and CLL [B,X,C]. A finds nothing. B matches CLL
     * 0, gets tag "1,0" and flushes A as exceptional MOVINS. C skips X, matches CLL 2 with tag
     * "2,2" and flushes X as exceptional CLL. Nothing remains at the end.
     */
    public void executeWeightSimulation(WeightSimulationDomain weightSimulationDomain){ // matches MOVINS items against CLL items in order
        ArrayList<WeightSimulationDomain> movinsList = getListMovins_weightSimulation(weightSimulationDomain);
        ArrayList<WeightSimulationDomain> cllList = getListCll_weightSimulation(weightSimulationDomain);
        int count = 0;
        int lastMatchedCllIndex = 0;
        int lastMatchedMovinsIndex = 0;
        int exceptionalMovinsIndex = 0;
        int exceptionalCllIndex = 0;
        // Fresh lists on each run, so results from an earlier call are not carried over.
        exceptionalMovins = new ArrayList<WeightSimulationDomain>();
        exceptionalCll = new ArrayList<WeightSimulationDomain>();
        matchedData = new ArrayList<WeightSimulationDomain>();
        int movinsList_size = movinsList.size();
        // With no MOVINS items, the DAO's CLL list is used as is: its items are not cloned and get
        // no vessel, voyage or tag, unlike on every other result path.
        if(movinsList_size == 0) {
            exceptionalCll = cllList;
        }else {
            for(int i = 0;i<movinsList_size;i++) {
                // Starting at lastMatchedCllIndex keeps matches in increasing CLL order. An
                // unmatched MOVINS item leaves the index where it was, so the next item scans the
                // same CLL tail.
                for( int j = lastMatchedCllIndex;j<cllList.size();j++) {
                    boolean isCompletelyEqual = true;
                    // Only as many fields as the MOVINS item reports are compared, so extra CLL
                    // fields don't affect equality, and a MOVINS item with zero fields matches the
                    // first CLL candidate.
                    for(int p = 0; p<movinsList.get(i).getPropertyFieldSize(); p++) { 
                        if( !movinsList.get(i).getString(p).equals(cllList.get(j).getString(p)) ) {
                         isCompletelyEqual = false;;
                            break;
                        }
                    }
                    if(isCompletelyEqual){ //MATCH
                        // Works on a clone of the CLL item rather than the item itself; stowage,
                        // bridge tag and deck/hold are taken from the MOVINS item, and the tag
                        // records both source indexes as "i,j".
                        WeightSimulationDomain matchedDomain = (WeightSimulationDomain) cllList.get(j).clone();
                        matchedDomain.setVessel(weightSimulationDomain.getVessel());
                        matchedDomain.setVoyage(weightSimulationDomain.getVoyage());
                        
                        matchedDomain.setStowage(movinsList.get(i).getStowage());
                        matchedDomain.setBridgeTag(movinsList.get(i).getBridgeTag());
                        matchedDomain.setDeckHold(movinsList.get(i).getDeckHold());
                        matchedDomain.setTag(Integer.toString(i)+ "," + Integer.toString(j) );
                        matchedData.add(matchedDomain);
                        //append exceptional item 'before' the matched item
                        for(int k = lastMatchedMovinsIndex; k< i ;k++) {
                            WeightSimulationDomain movinsDomain = (WeightSimulationDomain) movinsList.get(k).clone();
                            movinsDomain.setVessel(weightSimulationDomain.getVessel());
                            movinsDomain.setVoyage(weightSimulationDomain.getVoyage());
                            movinsDomain.setTag(Integer.toString(k));
                            exceptionalMovins.add(movinsDomain); //append exceptional MOVINS
                            exceptionalMovinsIndex++;
                        }
                        // The CLL items between the previous match and j were passed over by this
                        // match and can never match later, so they become exceptional, tagged with
                        // their CLL index.
                        for(int k = lastMatchedCllIndex; k< j ;k++) {
                            WeightSimulationDomain cllDomain = (WeightSimulationDomain) cllList.get(k).clone();
                            cllDomain.setVessel(weightSimulationDomain.getVessel());
                            cllDomain.setVoyage(weightSimulationDomain.getVoyage());
                            cllDomain.setTag(Integer.toString(k));
                            exceptionalCll.add(cllDomain); //append exceptional CLL
                            exceptionalCllIndex++;
                        }
                        lastMatchedCllIndex = j+1; //CLL
                        lastMatchedMovinsIndex = i+1; //MOVINS                                    
                        // Stops at the first match, so one MOVINS item pairs with at most one CLL
                        // item.
                        break;
                    }
                } // ---for j
                if(i == movinsList.size()-1) { //last MOVINS item: append the remaining unmatched items
                    // Runs after the j-scan for the last i, so a match made by that last item has
                    // already moved both indexes before the tails are flushed.
                    for(int k = lastMatchedMovinsIndex; k< movinsList.size() ;k++) {
                        WeightSimulationDomain movinsDomain = (WeightSimulationDomain) movinsList.get(k).clone();
                        movinsDomain.setVessel(weightSimulationDomain.getVessel());
                        movinsDomain.setVoyage(weightSimulationDomain.getVoyage());
                        movinsDomain.setTag(Integer.toString(k));
                        exceptionalMovins.add(movinsDomain);
                        exceptionalMovinsIndex++;
                    }
                    // CLL items past the last match become exceptional here, including all of them
                    // when nothing matched, since lastMatchedCllIndex is then still 0.
                    for(int k = lastMatchedCllIndex; k< cllList.size() ;k++) {
                        WeightSimulationDomain cllDomain = (WeightSimulationDomain) cllList.get(k).clone();
                        cllDomain.setVessel(weightSimulationDomain.getVessel());
                        cllDomain.setVoyage(weightSimulationDomain.getVoyage());
                        cllDomain.setTag(Integer.toString(k));
                        exceptionalCll.add(cllDomain);
                        exceptionalCllIndex++;
                    }
                }
            }//---for i
        }
    }
    
    public ArrayList<WeightSimulationDomain> getResultOfWeightSimulation(WeightSimulationDomain weightSimulationDomain) {
        return weightSimulationDao.getResultOfWeightSimulation(weightSimulationDomain);
    }

    /**
     * Returns a raw ArrayList, which satisfies the interface's typed return through an unchecked
     * conversion.
     */
    public ArrayList getHCLimit(WeightSimulationDomain weightSimulationDomain) throws DataAccessException {
        return weightSimulationDao.getHCLimit(weightSimulationDomain);
    }

    public ArrayList getHCWrong(WeightSimulationDomain weightSimulationDomain) throws DataAccessException {
        return weightSimulationDao.getHCWrong(weightSimulationDomain);
    }

    public void insertHCLimit(WeightSimulationDomain weightSimulationDomain) throws DataAccessException {
        weightSimulationDao.insertHCLimit(weightSimulationDomain);
    }

    public void deleteHCLimit(WeightSimulationDomain weightSimulationDomain) throws DataAccessException {
        weightSimulationDao.deleteHCLimit(weightSimulationDomain);
    }

    public void clearWeightSimulation(WeightSimulationDomain weightSimulationDomain){
        weightSimulationDao.clearWeightSimulation(weightSimulationDomain);
    }
    
    /**
     * Running total shared by every getInt call on this instance.
     */
    int number = 0;
    /**
     * Adds input to the total and resets it to 0 once it exceeds 1000, returning the new total.
     * Example: at 990, getInt(10) returns 1000, which is not above the limit; a further getInt(1)
     * reaches 1001, resets and returns 0.
     */
    public int getInt(int input) {
        number = number + input;
        if(number > 1000) {
            number = 0;
        }
        return number;
    }
    
    
}
