package rentetra;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayMissionTest extends MidletCase
{
	@Test
	public void fireDrawsTheFirstLevelWhichClearsIntoTheNextUntilTheMapReturns() throws Exception
	{
		openMap();
		play();
		Level first = game().aLevel;
		assertEquals("Falling Start", first.getName());
		assertEquals(0x000028, pixel(level(), 30, 60));	// levels/backg1.png
		assertEquals(0xFC0000, pixel(level(), 7 * 12 + 5, 6 * 8 + 4));	// the red brick below the ball
		waitForLevel("Steer Clear");
		assertTrue(first.Complete);
		assertEquals(0x000028, pixel(level(), 7 * 12 + 5, 6 * 8 + 4));
		assertEquals(0xFC0000, pixel(level(), 2 * 12 + 5, 8 * 8 + 4));
		// Past the last level: Skip in the pause box takes the same way as a cleared level.
		leaveLevel(Canvas.KEY_NUM1);
	}
}
