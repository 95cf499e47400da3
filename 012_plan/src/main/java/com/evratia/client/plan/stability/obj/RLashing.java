package com.evratia.client.plan.stability.obj;

/**
 * Static holders for lashing inputs and results, shared by every caller in the process. A new
 * calculation overwrites the previous values.
 */
public class RLashing {


    /*' Database Related --------------------------------------------------------*/
    // Globally used array for storing apLashing rlashing data
    //    Rig Parameters -------------------------------------
    public static double RigEMLong;
    public static double RigEMShort;
    public static double RigDiaLong;
    public static double RigDiaShort;
    public static double RigLenLong;
    public static double RigLenShort;
    public static double RigSWLLong;
    public static double RigSWLShort;
    //    Container RF,HF Permissible Stacking Weight Parameters ------
    public static double PermRF20;
    public static double PermRF40;
    public static double PermHF20;
    public static double PermHF40;
    //    Container TF Permissible Stacking Weight Parameters ----------
    public static double PermTF20;
    public static double PermTF40;
    //    Container CF Permissible Stacking Weight Parameters ------
    public static double PermCF20;
    public static double PermCF40;
    //    Container Permissible Stacking Weight Parameters ----------
    public static double PermComp20;
    public static double PermComp40;
    //	Container	SF	Permissible	Stacking	Weight	Parameters	----------
    public static double PermSF20;
    public static double PermSF40;
    //    Ship & Weather Parameters ---------------------------
    public static double STShipSpeed;
    public static double STWindSpeed;
    public static double STTwistLock;
    //    Result Forces calns storing ----------------------------
    public static double[][][] ForeLashingForce = new double[200][31][10];
    public static double[][][] AftLashingForce = new double[200][31][10];
    /**
     * The last dimension of 2 holds two values for each position.
     */
    public static double[][][][] RackForce = new double[200][31][10][2];
    public static double[][][][] ShearForce = new double[200][31][10][2];
    public static double[][][][] CompForce = new double[200][31][10][2];
    public static double[][][][] TensionForce = new double[200][31][10][2];
    //    Result Patterns storing ----------------------------
    public static String[][] LPatternFore = new String[200][31];
    public static String[][] LPatternAfter = new String[200][31];
    /**
     * One int for each first index, defaulting to 0.
     */
    public static int[] LBridgeFore = new int[200];
    public static int[] LBridgeAfter = new int[200];
    /*' Screen Related ----------------------------------------------------------*/
    public static String TMPCVPPath;

}
