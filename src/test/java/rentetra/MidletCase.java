package rentetra;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.microemu.app.Headless;
import org.microemu.device.ui.EventDispatcher;

/**
 * Starts the MIDlet headless in MicroEmulator, as its host does, and drives it as a user's keys
 * and soft keys would. Surefire gives each test class a JVM of its own.
 */
public abstract class MidletCase
{
	static RentetraController aController;
	static RentetraCanvas aCanvas;

	@BeforeClass
	public static void startMidlet() throws Exception
	{
		// MicroEmulator's EventDispatcher can throw a NullPointerException out of a repaint that
		// meets the dispatch of the paint before it, and that ends the game's thread. Fewer
		// dispatches make that rare; on a phone, repaint is safe from any thread.
		EventDispatcher.maxFps = 25;
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "rentetra.RentetraController"});
		aController = RentetraController.getInstance();
		aCanvas = (RentetraCanvas) field(aController, "aCanvas");
		waitFor(() -> current() instanceof BeginUI);
	}

	static Displayable current()
	{
		return Display.getDisplay(aController).getCurrent();
	}

	/** The command with this label on the current screen. */
	static Command find(String label) throws Exception
	{
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object c : (Vector) commands.invoke(current()))
			if (((Command) c).getLabel().equals(label))
				return (Command) c;
		throw new AssertionError("no command " + label + " on " + current());
	}

	/** Presses the soft key that carries the label on the current screen. */
	static void command(String label) throws Exception
	{
		aController.commandAction(find(label), current());
	}

	static void key(int keyCode)
	{
		aCanvas.keyPressed(keyCode);
		aCanvas.keyReleased(keyCode);
	}

	static int action(int gameAction)
	{
		return aCanvas.getKeyCode(gameAction);
	}

	static Object field(Object owner, String name) throws Exception
	{
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	static boolean flag(String name) throws Exception
	{
		return ((Boolean) field(aCanvas, name)).booleanValue();
	}

	static RentetraGame game() throws Exception
	{
		return (RentetraGame) field(aCanvas, "aGame");
	}

	static ReMusic music() throws Exception
	{
		return (ReMusic) field(aCanvas, "aMusic");
	}

	/** A pixel of the image as 0xRRGGBB. */
	static int pixel(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** The canvas as one paint shows it. */
	static Image screen()
	{
		Image shot = Image.createImage(180, 180);
		aCanvas.paint(shot.getGraphics());
		return shot;
	}

	/** The level image that a game paints, bricks and background, under the ball. */
	static Image level() throws Exception
	{
		return (Image) field(aCanvas, "Level");
	}

	static void openMap() throws Exception
	{
		command("Start");
		waitFor(() -> current() == aCanvas);
	}

	static void play() throws Exception
	{
		key(action(Canvas.FIRE));
		waitFor(() -> flag("GameOn"));
	}

	/** Waits until the level is on and its loop has begun, past the end of the level before. */
	static void waitForLevel(String name) throws Exception
	{
		waitFor(() -> name.equals(game().getLevelName()) && aCanvas.Continue);
	}

	/** Chooses the item in the pause box and waits until the map runs again. */
	static void leaveLevel(int item) throws Exception
	{
		Object run = field(aCanvas, "RentetraThread");
		key(Canvas.KEY_STAR);
		key(item);
		waitFor(() -> field(aCanvas, "RentetraThread") != run && flag("MenuOn"));
		Assert.assertEquals(MapTest.WORLD, pixel(screen(), 100, 100));
	}

	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		for (int i = 0; i < 1000 && !condition.call().booleanValue(); i++)
			Thread.sleep(10);
		Assert.assertTrue(condition.call().booleanValue());
	}
}
