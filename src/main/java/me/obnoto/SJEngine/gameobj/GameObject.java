/*
 * Base for objects that take part in collisions. Each constructor builds an axis-aligned box from
 * the starting position and size and registers the object in a static list. moveObject shifts the
 * position and moves the box with it, and checkCollisions, run from Game.update, tests every
 * registered pair and notifies both objects.
 */
package me.obnoto.SJEngine.gameobj;

import java.util.ArrayList;
import java.util.List;

import me.obnoto.SJEngine.Game;
import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;
import me.obnoto.SJEngine.math.Vector2;
import me.obnoto.SJEngine.physics.AABB;
import me.obnoto.SJEngine.renderer.Screen;
import me.obnoto.SJEngine.renderer.Sprite;

public abstract class GameObject extends me.obnoto.SJEngine.renderer.Object{
	
	public AABB collider;
	
	//All gameObjects
	private static List<GameObject> objectList = new ArrayList<GameObject>();

	public GameObject(Vector2 pos, Vector2 size, Sprite sprite) {
		super(pos, size, sprite);
		// The collider takes the position and size at construction; moveObject keeps it at pos.
		collider = new AABB((float)pos.x, (float)pos.y, (float)size.x, (float)size.y);
		// Registration happens in both constructors, so each instance is included in
		// checkCollisions.
		objectList.add(this);
	}

	public GameObject(Vector2 pos, Vector2 size, int color) {
		super(pos, size, color);
		collider = new AABB((float)pos.x, (float)pos.y, (float)size.x, (float)size.y);
		objectList.add(this);
	}
	
	@Override
	public abstract void update(Game game, Mouse mouse, Keyboard keyboard);
	
	@Override
	public abstract void render(Screen screen);
	
	public abstract void whenCollided(GameObject otherObject);
	
	public void moveObject(Vector2 vec2) {
		pos.add(vec2);
		// Only x and y are copied, so the box keeps its original size; setting pos directly leaves
		// the box behind.
		collider.x = (float)pos.x;
		collider.y = (float)pos.y;
	}
	
	public void moveObject(double x, double y) {
		moveObject(new Vector2(x, y));
	}
	
	/**
	 * Tells each pair of objects whose colliders overlap, each of the other.
	 */
	public static void checkCollisions() {
		for (int i = 0; i < objectList.size(); i++) {
			// Starting j at i + 1 visits each pair once: 4 objects give 6 tests.
			for (int j = i + 1; j < objectList.size(); j++) {
				GameObject a = objectList.get(i), b = objectList.get(j);
				if (a.collider.intersects(b.collider)) {
					a.whenCollided(b);
					b.whenCollided(a);
				}
			}
		}
	}
	
}
