/*
 * Checks collision reports between GameObjects. Two 10x10 Boxes are moved with both overloads of
 * moveObject, and after each Game.update each overlapping Box must be told of the other once
 * through whenCollided, which Box records.
 */
package me.obnoto.SJEngine;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import me.obnoto.SJEngine.gameobj.GameObject;
import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;
import me.obnoto.SJEngine.math.Vector2;
import me.obnoto.SJEngine.renderer.Screen;

public class GameObjectTest {

	static class Box extends GameObject {
		List<GameObject> told = new ArrayList<>();

		Box(double x) {
			super(new Vector2(x, 0), new Vector2(10, 10), 0xffffff);
		}

		public void update(Game game, Mouse mouse, Keyboard keyboard) {}

		public void render(Screen screen) {}

		public void whenCollided(GameObject otherObject) {
			told.add(otherObject);
		}
	}

	@Test
	public void objectsMovedOntoEachOtherAreToldEachTick() {
		Box a = new Box(0), b = new Box(30);
		Game game = new Game();
		Keyboard keyboard = new Keyboard();
		Mouse mouse = new Mouse();
		// b goes from x 30 to 10, so the boxes span 0..10 and 10..20 and only share an edge; the
		// first update reports nothing.
		b.moveObject(-20, 0);
		game.update(keyboard, mouse);
		assertEquals(List.of(), a.told);
		// a now spans 1..11, overlapping b by one unit, so each of the next two updates adds one
		// entry to both lists.
		a.moveObject(new Vector2(1, 0));
		game.update(keyboard, mouse);
		game.update(keyboard, mouse);
		assertEquals(List.of(b, b), a.told);
		assertEquals(List.of(a, a), b.told);
	}
}
