package me.obnoto.SJEngine.math;

/**
 * Mutable double pair, the twin of FVector2; every method changes this instance in place.
 */
public class Vector2 {

	public double x, y;

	public Vector2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void set(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void add(Vector2 vec2) {
		set(x + vec2.x, y + vec2.y);
	}
}
