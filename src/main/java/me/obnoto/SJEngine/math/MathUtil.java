/*
 * Static double helpers; point arguments come as both x values, then both y values.
 */
package me.obnoto.SJEngine.math;

public class MathUtil {

	public static double clamp(double val, double min, double max) {
		return Math.max(Math.min(val, max), min);
	}

	public static double lerp(double a0, double a1, double w) {
		return a0 + w * (a1 - a0);
	}

	public static double calculateAngle(double X0, double X1, double Y0, double Y1) {
		// From (0,0), point (0,1) gives 0 and point (1,0) gives -270, so results span more than
		// one turn.
		return Math.toDegrees(-Math.atan2(Y0 - Y1, X0 - X1)) - 90;
	}

	public static double calculateDistance(double X0, double X1, double Y0, double Y1) {
		return Math.sqrt(Math.pow(X0 - X1, 2) + Math.pow(Y0 - Y1, 2));
	}

}
