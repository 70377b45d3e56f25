/*
 * Checks the overlap rules shared by Rectangle and MathHelper, that rotation turns the same way as
 * the angle helpers, and that a rotated CVertices2D box hits only where its corners lie.
 */
package com.prilanor.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the collisions and the aiming rest on. */
public class GeometryTest {
	@Test
	public void rectanglesOverlapOnlyInsideTheirEdges() {
		Rectangle a = new Rectangle(0, 0, 100, 50);
		// Overlaps by one unit at the far corner.
		assertTrue(a.Intersects(new Rectangle(99, 49, 10, 10)));
		// Sharing the edge x = 100 alone is not a hit.
		assertFalse(a.Intersects(new Rectangle(100, 0, 10, 10)));
		assertFalse(a.Intersects(new Rectangle(0, 50, 10, 10)));
		assertTrue(MathHelper.collision2D(5, 5, 1, 1, 0, 0, 10, 10));
		assertFalse(MathHelper.collision2D(10, 5, 1, 1, 0, 0, 10, 10));
	}

	@Test
	public void rotationTurnsTheSameWayAsSinCos() {
		Vector2 dir = new Vector2();
		// -30 degrees gives (700 cos, 700 sin) = (606.2, -350), which points up and to the right
		// on the y-down screen.
		MathHelper.getSinCos(MathHelper.toRadians(-30), 700, dir);
		assertEquals(606.2f, dir.X, 0.1f);
		assertEquals(-350f, dir.Y, 0.1f);
		Vector2 muzzle = new Vector2();
		// Rotating (700, 0) by the same angle lands on the same point, so a muzzle offset agrees
		// with the aim.
		MathHelper.rotateVector2(MathHelper.toRadians(-30), new Vector2(700, 0), muzzle);
		assertEquals(dir.X, muzzle.X, 0.01f);
		assertEquals(dir.Y, muzzle.Y, 0.01f);
	}

	@Test
	public void rotatedBoxHitsOnlyWhereItLies() {
		CVertices2D box = new CVertices2D(4);
		box.setPos(0, 0, 0);
		box.setPos(1, 200, 0);
		box.setPos(2, 200, 20);
		box.setPos(3, 0, 20);
		CVertices2D out = new CVertices2D(4);
		// A quarter turn about (0,0) makes the long side point down, then it is moved to (1000, 500).
		box.getRotatedVertices((float) (Math.PI / 2), Vector2.Zero, out);
		out.translate(new Vector2(1000, 500));
		assertTrue(out.Intersects(new Rectangle(985, 680, 10, 10)));
		assertFalse(out.Intersects(new Rectangle(1100, 510, 10, 10)));
		// Its bounding box would still hit here, a diagonal does not.
		box.getRotatedVertices((float) (Math.PI / 4), Vector2.Zero, out);
		assertFalse(out.Intersects(new Rectangle(100, 0, 40, 30)));
	}
}
