package me.obnoto.SJEngine.physics;

/**
 * An axis-aligned box: x and y are its top-left corner.
 */
public class AABB {

	public float x, y, width, height;

	public AABB(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Boxes that only share an edge do not overlap.
	 */
	public boolean intersects(AABB other) {
		return x < other.x + other.width && other.x < x + width
				&& y < other.y + other.height && other.y < y + height;
	}
}
