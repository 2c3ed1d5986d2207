/*
 * Checks Ball directly, with no emulator running. The first test covers how bricks recolour the
 * ball and when a colour mismatch kills it. The second covers how a held key speeds the ball up
 * and how pushing against its motion turns it round. The third covers the side walls, which bounce
 * the ball, and the top and bottom, which lose it.
 */
package rentetra;

import static org.junit.Assert.*;

import org.junit.Test;

public class BallTest
{
	@Test
	public void negativeAndOneShotColourTheBallAndOnlyAnotherColourKills()
	{
		Ball ball = new Ball(0, 0);
		// A type 3 brick of colour 2 and a type 10 brick of colour 3 each recolour the ball, and
		// neither hit is fatal.
		assertFalse(ball.SetColour(new Brick(2, 3, 0, 0)));
		assertEquals(2, ball.GetColour());
		assertFalse(ball.SetColour(new Brick(3, 10, 0, 0)));
		assertEquals(3, ball.GetColour());
		// A grey brick, or a brick matching the ball's colour 3, leaves the ball alive.
		assertFalse(ball.SetColour(new Brick(0, 2, 0, 0)));
		assertFalse(ball.SetColour(new Brick(3, 1, 0, 0)));
		assertFalse(ball.Death());
		// A colour 1 brick against the colour 3 ball is the only fatal hit here.
		assertTrue(ball.SetColour(new Brick(1, 1, 0, 0)));
		assertTrue(ball.Death());
	}

	@Test
	public void aHeldKeySpeedsTheBallUpAndAgainstTheMotionTurnsIt()
	{
		Ball ball = new Ball(50, 50);
		// After 300 held steps, aABallX is expected to sit at 200, so it stops growing before the
		// loop ends.
		for (int i = 0; i < 300; i++)
			ball.MoveBall(false, true);
		assertEquals(1, ball.VX());
		assertEquals(200, ball.aABallX);
		assertTrue(ball.Fast());
		assertEquals(2, ball.AX());
		ball.MoveBall(false, false);
		assertEquals(199, ball.aABallX);
		int calls = 0;
		// The call counter caps the loop at 200 steps, so a ball that never turns fails the test
		// instead of hanging it.
		while (ball.aVBallX > 0 && calls++ < 200)
			ball.MoveBall(true, false);
		assertEquals(-1, ball.aVBallX);
		assertEquals(0, ball.aABallX);
	}

	@Test
	public void theSidesBounceAndPastTheTopOrBottomTheBallIsLost()
	{
		Ball ball = new Ball(-1, 50);
		ball.aVBallX = -1;
		// A leftward ball past the left edge is expected to turn right, with DX 3 and aABallX 30.
		ball.CheckMinX(0);
		assertEquals(1, ball.aVBallX);
		assertEquals(3, ball.DX());
		assertEquals(30, ball.aABallX);
		ball.aRBallX = 178;
		// With aRBallX at 178 against a limit of 179, the ball reflects left and DX becomes 174.
		ball.CheckMaxX(179);
		assertEquals(-1, ball.aVBallX);
		assertEquals(174, ball.DX());

		ball.aRBallY = 167;
		// Below a limit of 160, the ball survives at 167 and is lost at 168.
		ball.CheckMaxY(160);
		assertFalse(ball.Death());
		ball.aRBallY = 168;
		ball.CheckMaxY(160);
		assertTrue(ball.Death());

		ball = new Ball(0, -8);
		// A ball at y -8 is lost at the top only once its vertical velocity is negative.
		ball.CheckMinY(0);
		assertFalse(ball.Death());
		ball.aVBallY = -1;
		ball.CheckMinY(0);
		assertTrue(ball.Death());
	}
}
