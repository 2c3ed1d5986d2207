/*
 * Presses Exit on the title screen. It checks that the music player is dropped, that the
 * controller instance is cleared, and that the emulator returns to its launcher.
 */
package rentetra;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class ExitTest extends MidletCase
{
	@Test
	public void exitStopsTheMusicAndHandsBackToTheLauncher() throws Exception
	{
		ReMusic music = music();
		command("Exit");
		assertNull(music.Now);
		assertNull(RentetraController.getInstance());
		waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
