/*
 * Checks the title screen shown at start: a 160-pixel-wide image, music playing, a Start command
 * of type SCREEN and an Exit command of type EXIT.
 */
package rentetra;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.media.Player;

import org.junit.Test;

public class TitleTest extends MidletCase
{
	@Test
	public void startShowsTheTitleWithItsCommandsAndMusic() throws Exception
	{
		BeginUI title = (BeginUI) current();
		assertEquals(160, ((ImageItem) title.get(0)).getImage().getWidth());
		assertEquals(Player.STARTED, music().Now.getState());
		assertEquals(Command.SCREEN, find("Start").getCommandType());
		assertEquals(Command.EXIT, find("Exit").getCommandType());
	}
}
