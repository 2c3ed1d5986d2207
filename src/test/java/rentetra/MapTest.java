/*
 * Drives the world map through the canvas with real key codes. Pixels of a fresh paint are sampled
 * to see the map, the cursor and the white box. Each test puts the mission choice and the box back
 * as it found them, so that the tests share one running MIDlet in any order.
 */
package rentetra;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Each test starts and ends on the world map with the first mission chosen and no box shown. */
public class MapTest extends MidletCase
{
	static final int WORLD = 0x60A060;	// levels/world1.png
	static final int CURSOR = 0xC800C8;

	@BeforeClass
	public static void start() throws Exception
	{
		openMap();
	}

	/**
	 * Menu is a private canvas field, so it is read by reflection.
	 */
	static StageSelect menu() throws Exception
	{
		return (StageSelect) field(aCanvas, "Menu");
	}

	static int cursor() throws Exception
	{
		// The cursor colour is sampled three pixels inside the menu's position.
		return pixel(screen(), menu().getX() + 3, menu().getY() + 3);
	}

	@Test
	public void startOpensTheWorldMapOnTheFirstMission() throws Exception
	{
		assertEquals(WORLD, pixel(screen(), 100, 100));
		assertEquals(CURSOR, cursor());
		assertEquals("Training Ground", menu().GetName());
	}

	@Test
	public void arrowsMoveThroughTheMissionsWrappingAtBothEnds() throws Exception
	{
		key(action(Canvas.DOWN));
		assertEquals("Colour Lab", menu().GetName());
		assertEquals(CURSOR, cursor());
		// From the second mission, right wraps round to index 0.
		key(action(Canvas.RIGHT));
		assertEquals(0, menu().GetSelect());
		// From the first mission, up wraps back to index 1.
		key(action(Canvas.UP));
		assertEquals(1, menu().GetSelect());
		key(action(Canvas.LEFT));
		assertEquals("Training Ground", menu().GetName());
	}

	@Test
	public void aKeyWithNoGameActionOpensTheBoxAndThreeOrItCloses() throws Exception
	{
		key(Canvas.KEY_STAR);
		// A white pixel at (100, 92) shows the box. After key 3 the map colour shows there again.
		assertEquals(0xFFFFFF, pixel(screen(), 100, 92));
		key(Canvas.KEY_NUM3);
		assertEquals(WORLD, pixel(screen(), 100, 92));
		// Pound toggles MinMenu, so pressing it twice restores the flag for the next test.
		key(Canvas.KEY_POUND);
		assertTrue(flag("MinMenu"));
		key(Canvas.KEY_POUND);
		assertFalse(flag("MinMenu"));
	}

	/**
	 * The box is still open after Return, so key 3 closes it before the next test.
	 */
	static void showAndReturn(int item, Class form) throws Exception
	{
		key(Canvas.KEY_STAR);
		key(item);
		waitFor(() -> form.isInstance(current()));
		command("Return");
		waitFor(() -> current() == aCanvas);
		key(Canvas.KEY_NUM3);
	}

	@Test
	public void oneInTheBoxShowsHelp() throws Exception
	{
		showAndReturn(Canvas.KEY_NUM1, HelpForm.class);
	}

	@Test
	public void twoInTheBoxShowsAbout() throws Exception
	{
		showAndReturn(Canvas.KEY_NUM2, AboutForm.class);
	}

	@Test
	public void fourInTheBoxQuitsToTheTitleAndStartShowsTheRunningMap() throws Exception
	{
		// The second mission is chosen first, so that keeping the selection across the title
		// screen can be checked.
		key(action(Canvas.DOWN));
		Object run = field(aCanvas, "RentetraThread");
		key(Canvas.KEY_STAR);
		key(Canvas.KEY_NUM4);
		waitFor(() -> current() instanceof BeginUI);
		openMap();
		// Start from the title is expected to reuse the same map thread rather than start a new
		// one.
		assertSame(run, field(aCanvas, "RentetraThread"));
		assertEquals(1, menu().GetSelect());
		// Closes the box and moves back to the first mission, so the next test starts from the
		// shared state.
		key(Canvas.KEY_NUM3);
		key(action(Canvas.UP));
	}

	@Test
	public void resumingTheMidletKeepsTheRunningMap() throws Exception
	{
		// MicroEmulator's window pauses the MIDlet when iconified and starts it again when restored.
		key(action(Canvas.DOWN));
		// Pausing and then restarting through MIDletAccess must keep the same canvas, screen and
		// selection.
		MIDletBridge.getMIDletAccess(aController).pauseApp();
		MIDletBridge.getMIDletAccess(aController).startApp();
		assertSame(aCanvas, field(aController, "aCanvas"));
		assertSame(aCanvas, current());
		assertEquals(1, menu().GetSelect());
		key(action(Canvas.UP));
	}
}
