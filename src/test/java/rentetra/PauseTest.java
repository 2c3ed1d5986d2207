/*
 * Plays the first level and checks the pause box: item 1 skips to the next level, item 2 resumes
 * the ball, and item 3 quits back to the map.
 */
package rentetra;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PauseTest extends MidletCase
{
	@Test
	public void thePauseBoxSkipsReturnsAndQuits() throws Exception
	{
		openMap();
		play();
		key(Canvas.KEY_STAR);
		assertEquals(0xFFFFFF, pixel(screen(), 100, 92));
		Level first = game().aLevel;
		key(Canvas.KEY_NUM1);
		waitForLevel("Steer Clear");
		// Blocks still reads 4, which shows the level was skipped and not cleared.
		assertEquals(4, first.Blocks);	// skipped, not cleared
		key(Canvas.KEY_STAR);
		key(Canvas.KEY_NUM2);
		int y = game().getBallY();
		// A changing ball y shows that the game loop runs again after Return.
		waitFor(() -> game().getBallY() != y);
		leaveLevel(Canvas.KEY_NUM3);
	}
}
