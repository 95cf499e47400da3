package com.evratia.client.plan.stability.logic;

/**
 * <pre>
 * Unit Convert Class
 *    1. Meter <-> Feet
 *    2. Centigrade <-> F
 *    3. Cubic meter <-> Barrel
 *    4. Metric Ton <-> Long Ton
 * 
 * 1 metric ton = 2,204.6 lbs. or 1.1 short tons or 0.98 British ton (longtons)
 * 
 * </pre>
 */
public class calUnit {
	/**
	 * With a flag true (the default), both directions of that conversion return the input
	 * unchanged.
	 */
	private boolean isUsedMeter			 	= true;
	private boolean isUsedCubicMeter 		= true;
	private boolean isUsedMetricTon 		= true;
	private boolean isUsedCentigrade 		= true;
	/**
	 * The factors are static, so a setter changes the conversions of every instance.
	 */
	private static float lengthFactor		= 3.28084f;		// 1 meter == 3.28084 feet
	private static float volumeFactor		= 6.28982f;		// 1cubic meter == 6.28982 barrel
	private static float weightFactor		= 0.98421f;		// 1 metric ton == 0.98421 long(british) ton
	
	/**
	 * <pre>
	 *    - Meter -> Foot
	 *    1. 1 foot --> 12 Inches == 0.3048 meter
	 *    2. 1 yard --> 3 Feet
	 * </pre>
	 * @param	meters
	 */
	public float convertLengthToInch(float meters) {
		// Returns meters times lengthFactor: 10 gives 32.8084.
		if(this.isUsedMeter) {
			return meters;
		}

		return meters * lengthFactor;
	}
	
	/**
	 * <pre>
	 * Centigrade calc to 화씨
	 *    - 섭씨 C[°C]일 때 화씨 F[°F]: F[°F] = 9/5*C[°C]+32
	 *    - 섭씨 C[°C]일 때 화씨 F[°F]: F[°F] = 1.8*C[°C]+32
	 * </pre>
	 */
	public float convertTemperatureToFarenheit(float temperature) {
		if(this.isUsedCentigrade) {
			return temperature;
		}

		// 100 gives 212.
		return 32f + 1.8f * temperature;
	}
	
	/**
	 * <pre>
	 * 배럴(Barrel)과 세제곱 미터(m3, cbm) Unit Conversion
	 * <b>1cbm = 6.28982 barrel</b>
	 * </pre>
	 */
	public float convertVolumeToBarrel(float cubicMeter) {
		if(this.isUsedCubicMeter) {
			return cubicMeter;
		}

		return cubicMeter * volumeFactor;
	}
	
	/**
	 * <pre>
	 * Conversion between Long(British) tonnage and Metric tonnage
	 * 
	 * <b>1 metric ton == 0.98421 long(british) ton</b>
	 * </pre>
	 * @param longTon
	 */
	public float convertWeightToMetricTon(float longTon) {
		if(this.isUsedMetricTon) {
			return longTon;
		}		
		
		// 100 gives 101.604.
		return longTon / weightFactor;
	}
	
	
	/**
	 * <pre>
	 *    - Foot -> Meter
	 * </pre>
	 * @param	inches
	 */
	public float convertLengthToMeter(float inches) {
		if(this.isUsedMeter) {
			return inches;
		}
		
		return inches / lengthFactor;
	}
	
	/**
	 * <pre>
	 * 화씨 --> (5/9f) * (화씨 - 32)
	 *    - 화씨온도 F[°F]일 때 섭씨 C[°C]: C[°C] = 5/9*(F[°F]-32)
	 * </pre>
	 */
	public float convertTemperatureToCentigrade(float temperature) {
		if(this.isUsedCentigrade) {
			return temperature;
		}

		// 5/9f is a float division; 5/9 in int would be 0 and every result would be 0.
		return 5/9f * (temperature -32);
	}
	
	public float convertVolumeToCubicMeter(float value) {
		if(this.isUsedCubicMeter) {
			return value;
		}

		return value / volumeFactor;			// 1cbm = 6.28982 barrel, 1 barrel = 0.1589885 cbm
	}
	
	public float convertWeightToLongTon(float value) {
		if(this.isUsedMetricTon) {
			return value;
		}		
		
		return value * weightFactor;
	}
	
	public boolean isUsedMeter() {
		return isUsedMeter;
	}
	public void setUsedMeter(boolean isUsedMeter) {
		this.isUsedMeter = isUsedMeter;
	}
	public boolean isUsedCubicMeter() {
		return isUsedCubicMeter;
	}
	public void setUsedCubicMeter(boolean isUsedCubicMeter) {
		this.isUsedCubicMeter = isUsedCubicMeter;
	}
	public boolean isUsedMetricTon() {
		return isUsedMetricTon;
	}
	public void setUsedMetricTon(boolean isUsedMetricTon) {
		this.isUsedMetricTon = isUsedMetricTon;
	}
	public boolean isUsedCentigrade() {
		return isUsedCentigrade;
	}
	public void setUsedCentigrade(boolean isUsedCentigrade) {
		this.isUsedCentigrade = isUsedCentigrade;
	}
	public static float getLengthFactor() {
		return lengthFactor;
	}
	public static void setLengthFactor(float lengthFactor) {
		calUnit.lengthFactor = lengthFactor;
	}
	public static float getVolumeFactor() {
		return volumeFactor;
	}
	public static void setVolumeFactor(float volumeFactor) {
		calUnit.volumeFactor = volumeFactor;
	}
	public static float getWeightFactor() {
		return weightFactor;
	}
	public static void setWeightFactor(float weightFactor) {
		calUnit.weightFactor = weightFactor;
	}
}
