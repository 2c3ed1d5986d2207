package rentetra;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SteerTest extends MidletCase
{
	@Test
	public void heldRightSpeedsTheBallUpAndReleaseSlowsIt() throws Exception
	{
		openMap();
		key(action(Canvas.DOWN));	// no brick to the right of the start in "One Shots"
		play();
		Ball ball = game().Rentetra;
		int x = ball.DX();
		aCanvas.keyPressed(action(Canvas.RIGHT));
		waitFor(() -> ball.Fast() && ball.DX() > x);
		aCanvas.keyReleased(action(Canvas.RIGHT));
		int held = ball.aABallX;
		waitFor(() -> ball.aABallX < held - 20);
	}
}
