/*
 * Checks how a Brick answers a hit: whether it accepts the ball's colour, and what type it steps
 * to. Cycle is checked to step colours 2 to 3 to 1 and to leave grey, rotator, negative and
 * one-shot bricks as they are.
 */
package rentetra;

import static org.junit.Assert.*;

import org.junit.Test;

public class BrickTest
{
	/** Hits the brick with the ball colour given and answers its type after the hit. */
	static int hit(Brick brick, int pColour)
	{
		// Only accepted hits go through this helper, so a refused hit fails here instead of
		// returning a type.
		assertTrue(brick.Hit(pColour));
		return brick.getType();
	}

	@Test
	public void eachHitStepsTheBrickTowardsEmpty()
	{
		assertEquals(0, hit(new Brick(1, 1, 0, 0), 1));
		assertEquals(0, hit(new Brick(3, 10, 0, 0), 3));

		// A type 4 brick takes two hits: it drops to type 1, then to 0.
		Brick twoHit = new Brick(2, 4, 0, 0);
		assertEquals(1, hit(twoHit, 2));
		assertEquals(0, hit(twoHit, 2));

		// A grey type 6 brick takes any colour and drops to type 5, then to 0.
		Brick invisible = new Brick(0, 6, 0, 0);
		assertEquals(5, hit(invisible, 3));
		assertEquals(0, hit(invisible, 1));

		// Three point goes to two point, then regular, and takes the next colour each time.
		Brick threePoint = new Brick(3, 9, 0, 0);
		assertEquals(8, hit(threePoint, 3));
		// After the first hit the brick has moved on from colour 3, so the same ball colour is now
		// refused.
		assertFalse(threePoint.Hit(3));
		assertEquals(1, hit(threePoint, 1));
		assertEquals(0, hit(threePoint, 2));
	}

	@Test
	public void indestructibleNegativeAndRotatorNeverBreakAndOnlyGreyTakesAnyColour()
	{
		// Types 2, 3 and 7 refuse even their own colour and keep their type.
		for (int type : new int[] {2, 3, 7})
		{
			Brick brick = new Brick(1, type, 0, 0);
			assertFalse(brick.Hit(1));
			assertEquals(type, brick.getType());
		}
		assertFalse(new Brick(1, 1, 0, 0).Hit(2));
		// A grey brick accepts ball colour 2 and empties in one hit.
		assertEquals(0, hit(new Brick(0, 1, 0, 0), 2));
	}

	@Test
	public void cycleWrapsThreeToOneAndPassesOverGreyRotatorNegativeAndOneShot()
	{
		Brick brick = new Brick(2, 4, 0, 0);
		brick.Cycle();
		assertEquals(3, brick.getColour());
		brick.Cycle();
		assertEquals(1, brick.getColour());
		// Each pair is colour then type, and Cycle is expected to leave the colour unchanged.
		int[][] unchanged = {{0, 1}, {2, 7}, {2, 3}, {2, 10}};
		for (int[] kind : unchanged)
		{
			brick = new Brick(kind[0], kind[1], 0, 0);
			brick.Cycle();
			assertEquals(kind[0], brick.getColour());
		}
	}
}
