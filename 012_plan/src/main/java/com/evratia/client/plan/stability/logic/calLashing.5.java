package com.evratia.client.plan.stability.logic;

import com.evratia.opus.cvp.model.lashing.Lashing;

/**
 * Lashing calculation. Works out rack, shear, compression and tension forces
 * for the fore and aft lashing patterns of each cell.
 */
public class calLashing
{

    /**
     * maxCellcnt sets how many indexes each loop visits, from maxCellcnt - 1 down to 0. Only
     * indexes 0 to 8 produce output for rack, and only 0 to 7 for shear, compression and tension.
     */
    private int maxCellcnt;
    /**
     * sumDkforce1 to sumDkforce9 feed rack indexes 0 to 8. sumDkforce1, sumDkforce2 and
     * sumDkforce3 also enter the lashing force formulas.
     */
    private float sumDkforce1;
    private float sumDkforce2;
    private float sumDkforce3;
    private float sumDkforce4;
    private float sumDkforce5;
    private float sumDkforce6;
    private float sumDkforce7;
    private float sumDkforce8;
    private float sumDkforce9;

    /**
     * These arrays are indexed [pi][pj][index], with pi from 0 to 199 and pj from 0 to 30. The
     * third dimension holds 10 entries, but this method reads only 0 to 8. A pi or pj outside
     * those ranges throws ArrayIndexOutOfBoundsException.
     */
    private float[][][] CellHeight = new float[200][31][10];
    private float[][][] WindForce = new float[200][31][10];
    private float[][][] DeckPForce = new float[200][31][10];
    private float[][][] DeckHForce = new float[200][31][10];

    /**
     * DeckForce[pi][pj][0] enters the lashing forces. Every DeckForce entry is multiplied by a
     * CellHeight sum in compression and tension.
     */
    private float[][][] DeckForce = new float[200][31][10];

    /**
     * ForeKc and AfterKc start at 0. With ForeKc = 0, the short first stage is 0 / Kl1, which is 0
     * for a nonzero Kl1 and NaN when Kl1 is also 0.
     */
    private float ForeKc = 0;
    private float AfterKc = 0;
    /**
     * For Kl1, Kl2, AlphaAngle and BetaAngle, last index 0 is the fore side and 1 is the aft side.
     * Alpha goes with the short lashing and Beta with the long one, and both angles are in
     * degrees.
     */
    private float[][][] Kl1 = new float[200][31][2];
    private float[][][] Kl2 = new float[200][31][2];
    private float[][][] AlphaAngle = new float[200][31][2];
    private float[][][] BetaAngle = new float[200][31][2];

    /**
     * Computes the lashing, rack, shear, compression and tension forces of cell
     * (pi, pj): the fore side when pMode is 0, otherwise the aft side.
     */
    private void OnBridgeCalc(int pMode, int pBridge, int pi, int pj)
    {
        // A flag value of 1 means the lashing is counted and 0 means it is not. The flags are
        // multiplied into the lashing terms below rather than tested. A zero flag clears a term
        // only while the force is finite, because 0 times Infinity or NaN is NaN. Fore flags are
        // used only when pMode is 0, and aft flags only otherwise.
        int inForeShortFixValue = 1;
        int inAftShortFixValue = 1;
        int inForeLongFixValue = 1;
        int inAftLongFixValue = 1;

        //fore lashing calc

        if (Lashing.LPatternFore[pi][pj] == null)
        {
            // A null fore pattern returns before any output array is touched, so the cell keeps
            // its earlier results. The test reads the fore pattern in both modes, so it also ends
            // a call made in aft mode.
            return;
        }
        // A fore pattern shorter than three characters also returns without writing anything. This
        // check, like the null check, reads only the fore pattern, whatever pMode is.
        if (Lashing.LPatternFore[pi][pj].length() < 3)
        {
            return;
        }

        // pMode 0 selects the fore side. Every other value, not only 1, selects the aft side.
        if (pMode == 0)
        {
            // The long flag depends on pattern characters 2 and 3. It becomes 0 only when both
            // characters are one of 0, 4, 5 or 8; any other character in either position keeps the
            // long lashing. Each substring(k, k + 1) is a one-character String compared with
            // equals. For the pattern "1000", the long pair '0','0' clears the long flag, while
            // the short pair '1','0' keeps the short flag at 1.
            if (("0".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))
                    || "4".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))
                    || "5".equals(Lashing.LPatternFore[pi][pj].substring(2, 3))
                    || "8".equals(Lashing.LPatternFore[pi][pj].substring(2, 3)))

                    && ("0".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))
                    || "4".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))
                    || "5".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))
                    || "8".equals(Lashing.LPatternFore[pi][pj].substring(3, 4))))
            {
                inForeLongFixValue = 0;
            }

            // The short flag uses the same rule on pattern characters 0 and 1. With "0400" both
            // pairs consist of listed characters, so both flags become 0 and neither lashing is
            // counted.
            if (("0".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))
                    || "4".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))
                    || "5".equals(Lashing.LPatternFore[pi][pj].substring(0, 1))
                    || "8".equals(Lashing.LPatternFore[pi][pj].substring(0, 1)))

                    && ("0".equals(Lashing.LPatternFore[pi][pj].substring(1, 2))
                    || "4".equals(Lashing.LPatternFore[pi][pj].substring(1, 2))
                    || "5".equals(Lashing.LPatternFore[pi][pj].substring(1, 2))
                    || "8".equals(Lashing.LPatternFore[pi][pj].substring(1, 2))))
            {
                inForeShortFixValue = 0;
            }

            // Both slots are cleared before any branch runs. When both pairs are absent, no branch
            // below matches and both slots stay 0. When only one lashing exists, only slot 0 is
            // written, and slot 1 must not carry a value from an earlier call on this cell,
            // because the rack, shear, compression and tension steps all read it.
            Lashing.ForeLashingForce[pi][pj][0] = 0;
            Lashing.ForeLashingForce[pi][pj][1] = 0;

            //short and long
            if (inForeShortFixValue == 1 && inForeLongFixValue == 1)
            {
                // In this branch both lashings exist. Slot 0 holds the short lashing, built from
                // Alpha and Kl1. Slot 1 holds the long lashing, built from Beta with Kl2 in the
                // denominator.
                Lashing.ForeLashingForce[pi][pj][0] = ((2 * ForeKc) * (sumDkforce2) + (ForeKc) * DeckForce[pi][pj][0]);
                // The first stage is divided by Kl1 + 2*ForeKc and by cos(Alpha). Alpha is held in
                // degrees, hence the * PI / 180. With Kl1 = 1, ForeKc = 1, sumDkforce2 = 6,
                // DeckForce[0] = 3 and Alpha = 0, the result is (2*6 + 3) / 3 = 5. If Kl1 +
                // 2*ForeKc is zero, the floating division yields Infinity or NaN and raises no
                // exception. An angle near 90 degrees makes 1/cos very large, because cos(PI/2) in
                // double is about 6e-17 rather than zero. The math runs in double because Math.cos
                // returns double, and the (float) cast narrows the result.
                Lashing.ForeLashingForce[pi][pj][0] = (float) ((1 / Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180)) * (Lashing.ForeLashingForce[pi][pj][0] / (Kl1[pi][pj][0] + (2 * ForeKc))));

                // With both lashings present, a coupling term is taken off the short lashing
                // force. The term is (2*ForeKc / (Kl1 + 2*ForeKc)) times 2*ForeKc*Kl1*(sumDkforce1
                // + DeckForce[0]*Kl1*ForeKc + ForeKc*(Kl1 + 2*ForeKc)*sumDkforce3), divided by the
                // same denominator that slot 1 uses. Take Kl1 = Kl2 = ForeKc = 1, sumDkforce1 = 4,
                // DeckForce[0] = 3 and sumDkforce3 = 2. The bracket is 4 + 3 + 6 = 13, the
                // denominator is 8, and the term is (2/3) * 26 / 8 = 2.17, so a first-stage value
                // of 5 drops to 2.83. The subtraction comes after the 1/cos(Alpha) scaling above,
                // so the term itself is not divided by cos(Alpha).
                Lashing.ForeLashingForce[pi][pj][0] = (float) (Lashing.ForeLashingForce[pi][pj][0] - (((2 * ForeKc) / (Kl1[pi][pj][0] + (2 * ForeKc))) * ((2 * ForeKc) * (Kl1[pi][pj][0])
                        * (sumDkforce1 + DeckForce[pi][pj][0] * Kl1[pi][pj][0] * ForeKc
                                + ForeKc * (Kl1[pi][pj][0] + (2 * ForeKc)) * sumDkforce3) / (Kl2[pi][pj][0] * (Kl1[pi][pj][0] + (2 * ForeKc))
                                + (3 * Kl1[pi][pj][0]) * ForeKc + (2 * (ForeKc * ForeKc))))));

                // This is the numerator of the long lashing force: 2*Kl1*ForeKc times (sumDkforce2
                // + DeckForce[0]*Kl1*ForeKc + ForeKc*(Kl1 + 2*ForeKc)*sumDkforce3). With the
                // sample values Kl1 = ForeKc = 1, sumDkforce2 = 6, DeckForce[0] = 3 and
                // sumDkforce3 = 2, it is 2 * (6 + 3 + 6) = 30.
                Lashing.ForeLashingForce[pi][pj][1] = (2 * Kl1[pi][pj][0]) * ForeKc * (sumDkforce2 + DeckForce[pi][pj][0] * Kl1[pi][pj][0] * ForeKc
                        + ForeKc * (Kl1[pi][pj][0] + (2 * ForeKc)) * sumDkforce3);

                // The denominator is Kl2*(Kl1 + 2*ForeKc) + 3*Kl1*ForeKc + 2*ForeKc^2, the same
                // expression the coupling term on the short force divides by. With Kl1 = Kl2 =
                // ForeKc = 1 it is 3 + 3 + 2 = 8, so slot 1 becomes 30 / 8 = 3.75. When Kl2, Kl1
                // and ForeKc are all zero, this is 0/0 and the slot holds NaN.
                Lashing.ForeLashingForce[pi][pj][1] = (Lashing.ForeLashingForce[pi][pj][1]
                        / (Kl2[pi][pj][0] * (Kl1[pi][pj][0] + (2 * ForeKc)) + (3 * Kl1[pi][pj][0]) * ForeKc + (2 * (ForeKc * ForeKc))));

                // The 1/cos(Beta) scaling is applied last. The rack, shear and tension steps
                // multiply slot 1 by cos(Beta) again, which gives back the value before this
                // scaling. At Beta = 0 the sample stays 3.75.
                Lashing.ForeLashingForce[pi][pj][1] = (float) ((1 / Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * Lashing.ForeLashingForce[pi][pj][1]);

            }
            //short
            else if (inForeShortFixValue == 1 && inForeLongFixValue == 0)
            {
                // Only the short lashing exists. Slot 0 gets the first stage without the coupling
                // correction, and slot 1 stays 0 from the clearing above.
                Lashing.ForeLashingForce[pi][pj][0] = ((2 * ForeKc) * (sumDkforce2) + (ForeKc) * DeckForce[pi][pj][0]);
                Lashing.ForeLashingForce[pi][pj][0] = (float) ((1 / Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180)) * (Lashing.ForeLashingForce[pi][pj][0] / (Kl1[pi][pj][0] + (2 * ForeKc))));
            }
            //long
            else if (inForeShortFixValue == 0 && inForeLongFixValue == 1)
            {
                // Only the long lashing exists. The result is stored in slot 0 and is computed
                // with Beta and Kl2 + 2*ForeKc; slot 1 stays 0.
                Lashing.ForeLashingForce[pi][pj][0] = ((2 * ForeKc) * (sumDkforce2) + (ForeKc) * DeckForce[pi][pj][0]);
                Lashing.ForeLashingForce[pi][pj][0] = (float) ((1 / Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * (Lashing.ForeLashingForce[pi][pj][0] / (Kl2[pi][pj][0] + (2 * ForeKc))));
            }

            // rack force calc
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {

                // The loop visits indexes maxCellcnt - 1 down to 0, and the cases cover 0 to 8.
                // Indexes above 8 match nothing. Slots at or above maxCellcnt keep their old
                // values, and a maxCellcnt of 0 or less writes nothing. Each case writes only its
                // own slot and reads no rack value, so the descending order does not change any
                // result.
                switch (x)
                {
                    case 0:
                        // Index 0 is sumDkforce1 minus force * cos(angle) of both lashings, each
                        // term multiplied by its flag. With sumDkforce1 = 4, slot 1 = 3.75 at Beta
                        // = 0 and slot 0 = 2.83 at Alpha = 0, the result is 4 - 3.75 - 2.83 =
                        // -2.58. Negative values are stored as they are.
                        Lashing.RackForce[pi][pj][0][0] = (float) (sumDkforce1 - (Lashing.ForeLashingForce[pi][pj][1]
                                * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue
                                - (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue));
                        break;

                    case 1:
                        // Index 1 follows the same rule as index 0 but starts from sumDkforce2.
                        Lashing.RackForce[pi][pj][1][0] = (float) ((float) (sumDkforce2) - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue - (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue));
                        break;

                    case 2:
                        // From index 2 on, the short lashing is no longer subtracted, and only the
                        // long lashing term remains.
                        Lashing.RackForce[pi][pj][2][0] = (float) ((float) (sumDkforce3) - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue);

                        break;

                    case 3:
                        // Indexes 3 to 8 copy sumDkforce4 to sumDkforce9 without any lashing term.
                        // Field sumDkforceN always feeds index N - 1.
                        Lashing.RackForce[pi][pj][3][0] = (float) (sumDkforce4);
                        break;
                    case 4:
                        Lashing.RackForce[pi][pj][4][0] = (float) (sumDkforce5);
                        break;
                    case 5:
                        Lashing.RackForce[pi][pj][5][0] = (float) (sumDkforce6);
                        break;
                    case 6:
                        Lashing.RackForce[pi][pj][6][0] = (float) (sumDkforce7);
                        break;
                    case 7:
                        Lashing.RackForce[pi][pj][7][0] = (float) (sumDkforce8);
                        break;
                    case 8:
                        Lashing.RackForce[pi][pj][8][0] = (float) (sumDkforce9);
                        break;

                }

            }
            //shear force calc
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {
                // Shear has cases 0 to 7 only, so this method never writes shear index 8.
                switch (x)
                {
                    case 0:
                        // Shear at index x is 0.55 times the sum of DeckHForce and WindForce over
                        // indexes x to 8, less the force * cos(angle) lashing terms. Indexes 0 and
                        // 1 subtract both lashings, index 2 subtracts only the long one, and
                        // indexes 3 and up subtract none. The 0.55 factor applies to the whole
                        // bracket, lashing terms included.
                        Lashing.ShearForce[pi][pj][0][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + DeckHForce[pi][pj][1]
                                + DeckHForce[pi][pj][0]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                + WindForce[pi][pj][1]
                                + WindForce[pi][pj][0]
                                - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue
                                - (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue)));
                        break;

                    case 1:
                        Lashing.ShearForce[pi][pj][1][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + DeckHForce[pi][pj][1]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                + WindForce[pi][pj][1]
                                - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue
                                - (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue)));
                        break;

                    case 2:
                        // Index 2 drops the short lashing term, matching rack index 2.
                        Lashing.ShearForce[pi][pj][2][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                - (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180)) * inForeLongFixValue));

                        break;

                    case 3:
                        // From index 3 up, shear is 0.55 times the summed DeckHForce and WindForce
                        // alone.
                        Lashing.ShearForce[pi][pj][3][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]));
                        break;
                    case 4:
                        Lashing.ShearForce[pi][pj][4][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]));
                        break;
                    case 5:
                        Lashing.ShearForce[pi][pj][5][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]));
                        break;
                    case 6:
                        Lashing.ShearForce[pi][pj][6][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]));
                        break;
                    case 7:
                        // With DeckHForce[7] = 2, DeckHForce[8] = 3 and WindForce[7] =
                        // WindForce[8] = 1, shear at index 7 is 0.55 * 7 = 3.85.
                        Lashing.ShearForce[pi][pj][7][0] = (float) (0.55F * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7]));
                        break;

                }

            }

            //comp force
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {

                // Compression uses the same loop bounds as rack and shear. Cases 0 to 7 only, so
                // index 8 is never written.
                switch (x)
                {
                    case 0:
                        // Compression at index x is the sum of DeckPForce over indexes x to 8. To
                        // that it adds, for each k from x to 8, DeckForce[k] times the summed
                        // CellHeight from x to k, divided by 2.438. Lashing terms then add force *
                        // cos(90 - angle), which equals force * sin(angle): Beta = 30 gives cos 60
                        // = 0.5 = sin 30. They subtract force * cos(angle) times a height sum
                        // divided by 2.438.
                        Lashing.CompForce[pi][pj][0][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                + DeckPForce[pi][pj][0]
                                //Deck force calc by using cell height
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                + DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
                                + DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
                                + Lashing.ForeLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][0]) * Math.PI / 180)
                                + Lashing.ForeLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue
                                - Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * Math.PI / 180)
                                * (CellHeight[pi][pj][2] + CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F
                                - Lashing.ForeLashingForce[pi][pj][0] * Math.cos(AlphaAngle[pi][pj][0] * Math.PI / 180) * inForeShortFixValue
                                * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F);
                        break;

                    case 1:
                        Lashing.CompForce[pi][pj][1][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                //Deck force calc by using cell height
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                + DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
                                + Lashing.ForeLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue
                                + Lashing.ForeLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue
                                - Lashing.ForeLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][0] * Math.PI / 180) * inForeLongFixValue
                                * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
                                - Lashing.ForeLashingForce[pi][pj][0] * Math.cos(AlphaAngle[pi][pj][0] * Math.PI / 180) * inForeLongFixValue
                                * CellHeight[pi][pj][1] / 2.438F);
                        break;

                    case 2:
                        // At index 2, both lashings still add their sin component.
                        Lashing.CompForce[pi][pj][2][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                //Deck force calc by using cell height
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F
                                + Lashing.ForeLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue
                                + Lashing.ForeLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue);
                        break;

                    case 3:
                        // Index 3 adds only the long lashing's sin component. From index 4 up,
                        // compression has no lashing term.
                        Lashing.CompForce[pi][pj][3][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F
                                + Lashing.ForeLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue);
                        break;

                    case 4:
                        // Indexes 4 to 7 hold deck and height terms only. Each DeckForce[k] is
                        // weighted by the CellHeight sum from the current index up to k.
                        Lashing.CompForce[pi][pj][4][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
                        break;

                    case 5:
                        Lashing.CompForce[pi][pj][5][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
                        break;

                    case 6:
                        Lashing.CompForce[pi][pj][6][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
                        break;

                    case 7:
                        // With DeckPForce[7] = DeckPForce[8] = 10, DeckForce[8] = 2, DeckForce[7]
                        // = 1 and CellHeight[7] = CellHeight[8] = 2.591, the result is 20 + 2 *
                        // 5.182 / 2.438 + 1 * 2.591 / 2.438 = 20 + 4.25 + 1.06 = 25.31.
                        Lashing.CompForce[pi][pj][7][0] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
                        break;

                }

            }

            //tension force calc 
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {

                // Tension uses the same loop bounds and cases 0 to 7. It takes the same DeckPForce
                // sums as compression, but subtracts the DeckForce height terms instead of adding
                // them. The two therefore share the 2.438 divisor and the height sums.
                switch (x)
                {
                    case 0:
                        // At index 0, tension adds back each lashing's force * cos(angle) times a
                        // height sum divided by 2.438, gated by its flag. Unlike compression, no
                        // cos(90 - angle) term appears here.
                        Lashing.TensionForce[pi][pj][0][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                + DeckPForce[pi][pj][0]
                                - DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                - DeckForce[pi][pj][7] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                - DeckForce[pi][pj][6] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                - DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F
                                - DeckForce[pi][pj][4] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F
                                - DeckForce[pi][pj][3] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]) / 2.438F
                                - DeckForce[pi][pj][2] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                - DeckForce[pi][pj][1] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1]) / 2.438F
                                - DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
                                + (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue * (CellHeight[pi][pj][2] + CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F
                                + (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F);
                        break;

                    case 1:
                        Lashing.TensionForce[pi][pj][1][0] = (float) ((DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F)
                                - (DeckForce[pi][pj][2] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2]) / 2.438F)
                                - (DeckForce[pi][pj][1] * (CellHeight[pi][pj][1]) / 2.438F))
                                + (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F
                                + (Lashing.ForeLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][0]) * Math.PI / 180) * inForeShortFixValue * (CellHeight[pi][pj][0])) / 2.438F);
                        break;

                    case 2:

                        Lashing.TensionForce[pi][pj][2][0] = (float) ((DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]) / 2.438F)
                                - (DeckForce[pi][pj][2] * (CellHeight[pi][pj][2]) / 2.438F))
                                + (Lashing.ForeLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][0]) * Math.PI / 180) * inForeLongFixValue * (CellHeight[pi][pj][1])) / 2.438F);
                        break;

                    case 3:
                        // From index 3 up, tension has no lashing term.
                        Lashing.TensionForce[pi][pj][3][0] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][3]) / 2.438F));
                        break;

                    case 4:
                        Lashing.TensionForce[pi][pj][4][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][4]) / 2.438F));
                        break;

                    case 5:
                        Lashing.TensionForce[pi][pj][5][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][5]) / 2.438F));
                        break;

                    case 6:
                        Lashing.TensionForce[pi][pj][6][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][6]) / 2.438F));
                        break;

                    case 7:
                        // With the numbers from compression index 7, tension is 20 - 4.25 - 1.06 =
                        // 14.69. Larger DeckForce or CellHeight values can drive it below zero,
                        // and the value is stored unchanged.
                        Lashing.TensionForce[pi][pj][7][0] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][7]) / 2.438F));
                        break;
                }

            }

            //aft lashing calc
        } else
        {
            // The aft side repeats the fore steps. It reads LPatternAfter, AfterKc, and Kl1, Kl2,
            // AlphaAngle and BetaAngle at last index 1. It writes AftLashingForce and last index 1
            // of RackForce, ShearForce, CompForce and TensionForce, so the fore results at index 0
            // are left as they are.
            if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))
                    || "4".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))
                    || "5".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3))
                    || "8".equals(Lashing.LPatternAfter[pi][pj].substring(2, 3)))

                    && ("0".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))
                    || "4".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))
                    || "5".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))
                    || "8".equals(Lashing.LPatternAfter[pi][pj].substring(3, 4))))
            {
                inAftLongFixValue = 0;
            }

            // The short pair is characters 0 and 1, and the aft short flag is cleared only when
            // both are one of 0, 4, 5 or 8.
            if (("0".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))
                    || "4".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))
                    || "5".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1))
                    || "8".equals(Lashing.LPatternAfter[pi][pj].substring(0, 1)))

                    && ("0".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2))
                    || "4".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2))
                    || "5".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2))
                    || "8".equals(Lashing.LPatternAfter[pi][pj].substring(1, 2))))
            {
                inAftShortFixValue = 0;
            }

            // Both aft slots are cleared first, for the same reason as on the fore side: with a
            // single lashing only slot 0 is written, and with none no branch runs.
            Lashing.AftLashingForce[pi][pj][0] = 0;
            Lashing.AftLashingForce[pi][pj][1] = 0;
            if (inAftShortFixValue == 1 && inAftLongFixValue == 1)
            {
                // Both aft lashings exist. Slot 0 is short, from Alpha and Kl1 at index 1, and
                // gets the same coupling correction as the fore short force.
                Lashing.AftLashingForce[pi][pj][0] = ((2 * AfterKc) * (sumDkforce2) + (AfterKc) * DeckForce[pi][pj][0]);
                Lashing.AftLashingForce[pi][pj][0] = (float) ((1 / Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180)) * (Lashing.AftLashingForce[pi][pj][0] / (Kl1[pi][pj][1] + (2 * AfterKc))));

                Lashing.AftLashingForce[pi][pj][0] = (float) (Lashing.AftLashingForce[pi][pj][0] - (((2 * AfterKc) / (Kl1[pi][pj][1] + (2 * AfterKc))) * ((2 * AfterKc) * (Kl1[pi][pj][1])
                        * (sumDkforce1 + DeckForce[pi][pj][0] * Kl1[pi][pj][1] * AfterKc
                                + AfterKc * (Kl1[pi][pj][1] + (2 * AfterKc)) * sumDkforce3) / (Kl2[pi][pj][1] * (Kl1[pi][pj][1] + (2 * AfterKc))
                                + (3 * Kl1[pi][pj][1]) * AfterKc + (2 * (AfterKc * AfterKc))))));

                Lashing.AftLashingForce[pi][pj][1] = (2 * Kl1[pi][pj][1]) * AfterKc * (sumDkforce2) + DeckForce[pi][pj][0] * Kl1[pi][pj][1] * AfterKc
                        + AfterKc * (Kl1[pi][pj][1] + (2 * AfterKc)) * sumDkforce3;

                Lashing.AftLashingForce[pi][pj][1] = (Lashing.AftLashingForce[pi][pj][1]
                        / (Kl2[pi][pj][1] * (Kl1[pi][pj][1] + (2 * AfterKc)) + (3 * Kl1[pi][pj][1]) * AfterKc + (2 * (AfterKc * AfterKc))));

                Lashing.AftLashingForce[pi][pj][1] = (float) ((1 / Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * Lashing.AftLashingForce[pi][pj][1]);

            } else if (inAftShortFixValue == 1 && inAftLongFixValue == 0)
            {
                // Only the aft short lashing exists. Slot 0 gets the first stage, and slot 1 stays
                // 0.
                Lashing.AftLashingForce[pi][pj][0] = ((2 * AfterKc) * (sumDkforce2) + (AfterKc) * DeckForce[pi][pj][0]);
                Lashing.AftLashingForce[pi][pj][0] = (float) ((1 / Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180)) * (Lashing.AftLashingForce[pi][pj][0] / (Kl1[pi][pj][1] + (2 * AfterKc))));
            } //aft lashing calc- long
            else if (inAftShortFixValue == 0 && inAftLongFixValue == 1)
            {
                // Only the aft long lashing exists. Slot 0 is computed with Beta and Kl2 +
                // 2*AfterKc, and slot 1 stays 0.
                Lashing.AftLashingForce[pi][pj][0] = ((2 * AfterKc) * (sumDkforce2) + (AfterKc) * DeckForce[pi][pj][0]);
                Lashing.AftLashingForce[pi][pj][0] = (float) ((1 / Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * ((Lashing.AftLashingForce[pi][pj][0]) / (Kl2[pi][pj][1] + (2 * AfterKc))));
            }

            // rack force calc
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {

                // This is the aft rack loop. Cases 0 to 8 write only last index 1, and slots at or
                // above maxCellcnt are left unchanged.
                switch (x)
                {
                    case 0:
                        Lashing.RackForce[pi][pj][0][1] = (float) (sumDkforce1 - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue
                                - (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue));

                        break;

                    case 1:
                        Lashing.RackForce[pi][pj][1][1] = (float) ((float) (sumDkforce2) - (Lashing.AftLashingForce[pi][pj][1]
                                * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue
                                - (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue));
                        break;

                    case 2:
                        Lashing.RackForce[pi][pj][2][1] = (float) ((float) (sumDkforce3) - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue);
                        break;

                    case 3:
                        Lashing.RackForce[pi][pj][3][1] = sumDkforce4;
                        break;
                    case 4:
                        Lashing.RackForce[pi][pj][4][1] = sumDkforce5;
                        break;
                    case 5:
                        Lashing.RackForce[pi][pj][5][1] = sumDkforce6;
                        break;
                    case 6:
                        Lashing.RackForce[pi][pj][6][1] = sumDkforce7;
                        break;
                    case 7:
                        Lashing.RackForce[pi][pj][7][1] = sumDkforce8;
                        break;
                    case 8:
                        Lashing.RackForce[pi][pj][8][1] = sumDkforce9;
                        break;

                }

            }
            //shear force calc

            for (int x = maxCellcnt - 1; x >= 0; x--)
            {
                // This is the aft shear loop. It uses the 0.55 factor and the same per-index
                // lashing terms as the fore side, and index 8 is never written.
                switch (x)
                {
                    case 0:
                        Lashing.ShearForce[pi][pj][0][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7]
                                + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + DeckHForce[pi][pj][1]
                                + DeckHForce[pi][pj][0]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                + WindForce[pi][pj][1]
                                + WindForce[pi][pj][0]
                                - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue
                                - (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue)));
                        break;

                    case 1:
                        Lashing.ShearForce[pi][pj][1][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + DeckHForce[pi][pj][1]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                + WindForce[pi][pj][1]
                                - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue
                                - (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue)));
                        break;

                    case 2:
                        Lashing.ShearForce[pi][pj][2][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7]
                                + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + DeckHForce[pi][pj][2]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]
                                + WindForce[pi][pj][2]
                                - (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180)) * inAftLongFixValue));
                        break;

                    case 3:
                        Lashing.ShearForce[pi][pj][3][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + DeckHForce[pi][pj][3]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]
                                + WindForce[pi][pj][3]));
                        break;
                    case 4:
                        Lashing.ShearForce[pi][pj][4][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + DeckHForce[pi][pj][4]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]
                                + WindForce[pi][pj][4]));
                        break;
                    case 5:
                        Lashing.ShearForce[pi][pj][5][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + DeckHForce[pi][pj][5]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]
                                + WindForce[pi][pj][5]));
                        break;
                    case 6:
                        Lashing.ShearForce[pi][pj][6][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7] + DeckHForce[pi][pj][6]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7] + WindForce[pi][pj][6]));
                        break;
                    case 7:
                        Lashing.ShearForce[pi][pj][7][1] = (float) (0.55F
                                * (DeckHForce[pi][pj][8] + DeckHForce[pi][pj][7]
                                + WindForce[pi][pj][8] + WindForce[pi][pj][7]));
                        break;

                }

            }

            //comp force
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {
                // This is the aft compression loop. Its deck, height and sin terms have the same
                // layout as the fore side, with all angle and force values taken from index 1.
                switch (x)
                {
                    case 0:
                        Lashing.CompForce[pi][pj][0][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                + DeckPForce[pi][pj][6]
                                + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                + DeckPForce[pi][pj][0]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                + DeckForce[pi][pj][1] * (CellHeight[pi][pj][0] + CellHeight[pi][pj][1]) / 2.438F
                                + DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
                                + Lashing.AftLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue
                                + Lashing.AftLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue
                                - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * Math.PI / 180) * inAftLongFixValue
                                * (CellHeight[pi][pj][2] + CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F
                                - Lashing.AftLashingForce[pi][pj][0] * Math.cos(AlphaAngle[pi][pj][1] * Math.PI / 180) * inAftShortFixValue
                                * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F);
                        break;

                    case 1:
                        Lashing.CompForce[pi][pj][1][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * (CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                + DeckForce[pi][pj][1] * CellHeight[pi][pj][1] / 2.438F
                                + Lashing.AftLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue
                                + Lashing.AftLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue
                                - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * Math.PI / 180) * inAftLongFixValue
                                * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0]) / 2.438F
                                - Lashing.AftLashingForce[pi][pj][0] * Math.cos(AlphaAngle[pi][pj][1] * Math.PI / 180) * inAftShortFixValue
                                * CellHeight[pi][pj][0] / 2.438F);
                        break;

                    case 2:
                        Lashing.CompForce[pi][pj][2][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * (CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F
                                + DeckForce[pi][pj][2] * CellHeight[pi][pj][2] / 2.438F
                                + Lashing.AftLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue
                                + Lashing.AftLashingForce[pi][pj][0] * Math.cos((90.0 - AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue
                                - Lashing.AftLashingForce[pi][pj][1] * Math.cos(BetaAngle[pi][pj][1] * Math.PI / 180) * inAftLongFixValue
                                * CellHeight[pi][pj][1] / 2.438F);

                        break;

                    case 3:
                        Lashing.CompForce[pi][pj][3][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * (CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F
                                + DeckForce[pi][pj][3] * CellHeight[pi][pj][3] / 2.438F
                                + Lashing.AftLashingForce[pi][pj][1] * Math.cos((90.0 - BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue);
                        break;

                    case 4:
                        Lashing.CompForce[pi][pj][4][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5] + DeckPForce[pi][pj][4]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * (CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F
                                + DeckForce[pi][pj][4] * CellHeight[pi][pj][4] / 2.438F;
                        break;

                    case 5:
                        Lashing.CompForce[pi][pj][5][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * (CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F
                                + DeckForce[pi][pj][5] * CellHeight[pi][pj][5] / 2.438F;
                        break;

                    case 6:
                        Lashing.CompForce[pi][pj][6][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * (CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F
                                + DeckForce[pi][pj][6] * CellHeight[pi][pj][6] / 2.438F;
                        break;

                    case 7:
                        Lashing.CompForce[pi][pj][7][1] = DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                + DeckForce[pi][pj][8] * (CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F
                                + DeckForce[pi][pj][7] * CellHeight[pi][pj][7] / 2.438F;
                        break;
                }

            }

            //tension force calc
            for (int x = maxCellcnt - 1; x >= 0; x--)
            {
                // This is the aft tension loop. It uses the same DeckPForce sums as aft
                // compression, subtracts the height terms, and adds lashing terms only at indexes
                // 0 to 2.
                switch (x)
                {
                    case 0:
                        Lashing.TensionForce[pi][pj][0][1]
                                = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                        + DeckPForce[pi][pj][5]
                                        + DeckPForce[pi][pj][4]
                                        + DeckPForce[pi][pj][3]
                                        + DeckPForce[pi][pj][2]
                                        + DeckPForce[pi][pj][1]
                                        + DeckPForce[pi][pj][0]
                                        - DeckForce[pi][pj][8] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F
                                        - DeckForce[pi][pj][7] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F
                                        - DeckForce[pi][pj][6] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F
                                        - DeckForce[pi][pj][5] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F
                                        - DeckForce[pi][pj][4] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F
                                        - DeckForce[pi][pj][3] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]) / 2.438F
                                        - DeckForce[pi][pj][2] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1] + CellHeight[pi][pj][2]) / 2.438F
                                        - DeckForce[pi][pj][1] * (CellHeight[pi][pj][0]
                                        + CellHeight[pi][pj][1]) / 2.438F
                                        - DeckForce[pi][pj][0] * CellHeight[pi][pj][0] / 2.438F
                                        + (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue * (CellHeight[pi][pj][2] + CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F
                                        + (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F);
                        break;

                    case 1:
                        Lashing.TensionForce[pi][pj][1][1] = (float) ((DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                + DeckPForce[pi][pj][1]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2] + CellHeight[pi][pj][3]) / 2.438F)
                                - (DeckForce[pi][pj][2] * (CellHeight[pi][pj][1]
                                        + CellHeight[pi][pj][2]) / 2.438F)
                                - (DeckForce[pi][pj][1] * (CellHeight[pi][pj][1]) / 2.438F))
                                + (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue * (CellHeight[pi][pj][1] + CellHeight[pi][pj][0])) / 2.438F
                                + (Lashing.AftLashingForce[pi][pj][0] * Math.cos((AlphaAngle[pi][pj][1]) * Math.PI / 180) * inAftShortFixValue * (CellHeight[pi][pj][0])) / 2.438F);
                        break;

                    case 2:
                        Lashing.TensionForce[pi][pj][2][1]
                                = (float) (((DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                + DeckPForce[pi][pj][2]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3] + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][2]
                                        + CellHeight[pi][pj][3]) / 2.438F)
                                - (DeckForce[pi][pj][2] * (CellHeight[pi][pj][2]) / 2.438F))
                                + (Lashing.AftLashingForce[pi][pj][1] * Math.cos((BetaAngle[pi][pj][1]) * Math.PI / 180) * inAftLongFixValue * (CellHeight[pi][pj][1])) / 2.438F));

                        break;

                    case 3:
                        Lashing.TensionForce[pi][pj][3][1] = (float) (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                + DeckPForce[pi][pj][3]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4] + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][3]
                                        + CellHeight[pi][pj][4]) / 2.438F)
                                - (DeckForce[pi][pj][3] * (CellHeight[pi][pj][3]) / 2.438F));
                        break;

                    case 4:
                        Lashing.TensionForce[pi][pj][4][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                + DeckPForce[pi][pj][4]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5] + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][4]
                                        + CellHeight[pi][pj][5]) / 2.438F)
                                - (DeckForce[pi][pj][4] * (CellHeight[pi][pj][4]) / 2.438F));
                        break;

                    case 5:
                        Lashing.TensionForce[pi][pj][5][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6] + DeckPForce[pi][pj][5]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6] + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][5]
                                        + CellHeight[pi][pj][6]) / 2.438F)
                                - (DeckForce[pi][pj][5] * (CellHeight[pi][pj][5]) / 2.438F));
                        break;

                    case 6:
                        Lashing.TensionForce[pi][pj][6][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7] + DeckPForce[pi][pj][6]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7] + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][6]
                                        + CellHeight[pi][pj][7]) / 2.438F)
                                - (DeckForce[pi][pj][6] * (CellHeight[pi][pj][6]) / 2.438F));
                        break;

                    case 7:
                        Lashing.TensionForce[pi][pj][7][1] = (DeckPForce[pi][pj][8] + DeckPForce[pi][pj][7]
                                - (DeckForce[pi][pj][8] * (CellHeight[pi][pj][7]
                                        + CellHeight[pi][pj][8]) / 2.438F)
                                - (DeckForce[pi][pj][7] * (CellHeight[pi][pj][7])
                                / 2.438F));
                        break;
                }

            }

        }

    }

}
