/*
 * Loads small level images and mission files and checks how Level reads them: the palette, the
 * bricks, the ball start and the count of bricks to break. It also checks how touches lower that
 * count, and how a rotator recolours the board. RentetraGame is run update by update until each
 * level ends, to check clearing, death and the replay and advance between levels.
 */
package rentetra;

import static org.junit.Assert.*;

import org.junit.Test;

/** Level, RentetraGame and Mission; the MIDlet runs so that Level can load its image. */
public class RulesTest extends MidletCase
{
	// levels/codes.png: its first brick row and the start of its second, colour and type.
	static final int[][] CODES = {{0, 2}, {1, 1}, {2, 1}, {3, 1}, {1, 3}, {2, 3}, {3, 3}, {1, 4},
		{2, 4}, {3, 4}, {1, 2}, {2, 2}, {3, 2}, {0, 1}, {0, 4}, {0, 6}, {0, 7}, {1, 9}, {2, 9},
		{3, 9}, {1, 10}, {2, 10}, {3, 10}, {0, 0}, {0, 0}};

	@Test
	public void theImageGivesThePaletteTheBricksAndTheStart()
	{
		Level level = new Level("codes.png", "Codes");
		assertArrayEquals(new int[] {160, 160, 160}, level.getBlockrgb(0));
		assertArrayEquals(new int[] {0x10, 0x20, 0x30}, level.getBlockrgb(1));
		assertArrayEquals(new int[] {0x70, 0x80, 0x90}, level.getBlockrgb(3));
		for (int i = 0; i < CODES.length; i++)
		{
			// Rows are 15 bricks wide, so entry 15 is the first brick of row 1.
			Brick brick = level.GetBrick(i % 15, i / 15);
			assertEquals("colour " + i, CODES[i][0], brick.getColour());
			assertEquals("type " + i, CODES[i][1], brick.getType());
		}
		assertTrue(level.CheckEmpty(0, 2));
		// The start is given in pixels, at 12 per column and 8 per row, so column 8 and row 1 give
		// 96 and 8.
		assertEquals(8 * 12, level.GetBallStartX());
		assertEquals(8, level.GetBallStartY());
		// Types 1, 4, 6, 9 and 10 count toward Blocks: 3, 3, 1, 1, 3, 3 and 1 entries of CODES, 15
		// in all.
		assertEquals(15, level.Blocks);
	}

	@Test
	public void touchesLowerTheCountOnlyWhenABrickEmptiesAndARotatorRecoloursTheBoard()
	{
		Level level = new Level("codes.png", "Codes");
		// Cell (7,0) is a colour 1 type 4 brick. One hit leaves it type 1, so the count stays at
		// 15 until the second hit.
		level.SetEmpty(7, 0, 1);
		assertEquals(15, level.Blocks);
		level.SetEmpty(7, 0, 1);
		// Cell (2,0) is colour 2, so a colour 1 touch changes nothing and the count ends at 14.
		level.SetEmpty(2, 0, 1);
		assertEquals(14, level.Blocks);
		assertFalse(level.Cycle());

		// Cell (1,1) is entry 16, the rotator, and touching it makes the next Cycle return true.
		level.SetEmpty(1, 1, 1);
		assertTrue(level.Cycle());
		// The colour 2 brick steps to 3, while the negative brick at (4,0) and the grey brick at
		// (13,0) keep their colours.
		assertEquals(3, level.GetBrick(2, 0).getColour());
		assertEquals(1, level.GetBrick(4, 0).getColour());
		assertEquals(0, level.GetBrick(13, 0).getColour());

		// Cells outside the 15-column board count as empty, and touching one is refused.
		assertTrue(level.CheckEmpty(-1, 0) && level.CheckEmpty(15, 0) && level.CheckEmpty(0, 20));
		assertFalse(level.CheckEmpty(0, 0));
		assertFalse(level.SetEmpty(15, 0, 1));
		for (int x = 0; x < 15; x++)
			for (int y = 0; y < 2; y++)
				while (level.GetBrick(x, y).Destructible())
					level.SetEmpty(x, y, Math.max(1, level.GetBrick(x, y).getColour()));
		assertEquals(0, level.Blocks);
		assertTrue(level.Complete);
	}

	static void runLevel(RentetraGame game)
	{
		// The cap of 100000 updates makes a level that never ends fail instead of hanging.
		for (int i = 0; i < 100000 && !game.DoneLevel(); i++)
			game.UpdateBall();
		assertTrue(game.DoneLevel());
	}

	@Test
	public void aFallOntoABrickBouncesBreaksItAndClearsTheLevelWhichReplaysWhole()
	{
		// In the first level of rules.txt the ball falls onto the brick at (7,6), breaks it and
		// leaves moving upward.
		RentetraGame game = new RentetraGame(180, 160, new Mission("rules.txt"));
		runLevel(game);
		assertFalse(game.Dead());
		assertTrue(game.Rentetra.VY() < 0);
		assertTrue(game.GetBlock(7, 6).Empty());
		// Replaying the level restores its bricks, so the same cell is a regular brick again.
		game.reinitThis();
		assertFalse(game.DoneLevel());
		assertTrue(game.GetBlock(7, 6).Regular());
	}

	@Test
	public void aBrickOfAnotherColourOrTheBottomEndsTheLevelAndThenTheMissionEnds()
	{
		RentetraGame game = new RentetraGame(180, 160, new Mission("rules.txt"));
		// The second level ends in death from a brick of another colour, which stays unbroken.
		assertTrue(game.reinitNext());
		runLevel(game);
		assertTrue(game.Dead());
		assertTrue(game.GetBlock(7, 6).Regular());
		assertTrue(game.reinitNext());
		runLevel(game);
		assertTrue(game.Dead());
		// The third level is lost past the bottom of the 160-pixel field, and no level follows it.
		assertTrue(game.getBallY() > 160);
		assertFalse(game.reinitNext());
	}

	@Test
	public void aMissionFileTrimsNamesDropsLineBreaksAndDiscardsAnOpenRecord()
	{
		Mission mission = new Mission("format.txt");
		assertEquals("backg1.png", mission.GetBackG());
		assertEquals(2, mission.NumLevels);
		assertEquals("fall.png", mission.Files.elementAt(0));
		assertEquals("First Level", mission.getThisLevel().getName());
		assertEquals("Second", mission.getNextLevel().getName());
		assertNull(mission.getNextLevel());
	}
}
