package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * Groups players under one vsl, voy and dir and keeps running totals. Both setValue methods add to
 * what is already held rather than replacing it.
 */
public class StatOptGroup extends BaseObject {

    private String vsl;
    private String voy;
    private String dir;
    private int s1, s2, s3, s4;
    private float w1, w2, w3, w4;
    private Hashtable ht;
    private List players;

    public StatOptGroup(final String vsl, final String voy, final String dir) {
        this.vsl = vsl;
        this.voy = voy;
        this.dir = dir;
        players = new LinkedList();
        ht=new Hashtable();
    }

    public String getVsl() {
        return vsl;
    }

    public String getVoy() {
        return voy;
    }

    public String getDir() {
        return dir;
    }

    /**
     * Accumulates: calling with s1 3 and then with s1 4 leaves getS1 at 7.
     */
    public void setValue(int s1, int s2, int s3, int s4,
                         float w1, float w2, float w3, float w4) {

        this.s1 += s1;
        this.s2 += s2;
        this.s3 += s3;
        this.s4 += s4;
        this.w1 += w1;
        this.w2 += w2;
        this.w3 += w3;
        this.w4 += w4;
    }

    /**
     * Each element must be a String holding an int, or parseInt throws NumberFormatException.
     * Position i is totalled under the key String.valueOf(i), such as "0" or "1".
     */
    public void setValue(ArrayList al){
        for(int i=0; i<al.size(); i++) {

            // a missing running total counts as zero
            String current=(String)ht.get(Integer.toString(i));
            ht.put(String.valueOf(i),
                   String.valueOf(
                       (current==null ? 0 : Integer.parseInt(current))+
                       Integer.parseInt((String)al.get(i)))
            );

        }
    }

    public int getS1() { return s1;}
    public int getS2() { return s2;}
    public int getS3() { return s3;}
    public int getS4() { return s4;}

    public float getW1() { return w1;}
   public float getW2() { return w2;}
    public float getW3() { return w3;}
   public float getW4() { return w4;}



    /**
     * Add a player to the team and set the team of the player to
     * <code>this</code>.
     *
     * @param player the player to add
     * @return <code>true</code> if the player was added
     */
    public boolean add(StatPattern player) {
        // LinkedList.add always returns true, so the player's team is always set.
        boolean added = players.add(player);
        if (added) {
            player.setTeam(this);
        }
        return added;
    }

    public boolean add(StatOpt player){
        boolean added = players.add(player);
        if (added) {
            player.setTeam(this);
        }
        return added;
    }
    /**
     * Get a list of players on the team. The list is unmodifiable via
     * the public interface of this class. Changing the team composition
     * should be done through the <code>add</code> methods in this class.
     *
     * @return read-only list of the players on the team
     */
    public List getPlayers() {
        return Collections.unmodifiableList(players);
    }
    /**
     * Get whether this player has the highest value in the given column
     * among the players of the team.
     *
     * @param player the player to check
     * @param column the column to compare (1 to 4)
     * @return <code>true</code> if no other player has a higher value,
     *         <code>false</code> otherwise.
     */
    public boolean led(StatOpt player, int column) {
        // Ties count as leading, since only a strictly higher value clears the flag. A column
        // outside 1 to 4 matches no case and returns true. The loop stops at the first higher
        // value.
        boolean led = true;
        int n = players.size();
        for (int i = 0; i < n && led; i++) {
            // Every player must be a StatOpt here. A StatPattern added to the same list fails this
            // cast.
            StatOpt test = (StatOpt) players.get(i);
            // Reference comparison skips only the player itself, so a player not on the team is
            // checked against every member.
            if (player != test) {
                switch (column) {
                case 1:
                    if (player.getW1() < test.getW1())
                        led = false;
                    break;
                case 2:
                    if (player.getW2() < test.getW2())
                        led = false;
                    break;
                case 3:
                    if (player.getW3() < test.getW3())
                        led = false;
                    break;
                case 4:
                    if (player.getW4() < test.getW4())
                        led = false;
                    break;
                }
            }
        }
        return led;
    }

}
