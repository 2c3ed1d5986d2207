package rentetra;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class RentetraController extends MIDlet implements CommandListener
{
	private RentetraCanvas aCanvas; //The game play screen Canvas
	private BeginUI aBeginUI; //title screen
	private HelpForm Help; //the help info
	private AboutForm About;
	
	public boolean GameOn = false; // whether the game has already been started
	
	private static RentetraController aInstance;

	public RentetraController()
	{
	// Forms fetch this instance in their constructors, so it must be set before startApp builds
	// them.
	aInstance = this;
	}

	
	
	public static RentetraController getInstance()
	{
	return aInstance;
	}

	
	
	
	protected void startApp() throws MIDletStateChangeException
	{
	// The host calls startApp again when it resumes the MIDlet; the running screens are kept.
	if (aCanvas != null)
		return;
	
	aCanvas = new RentetraCanvas(this);
	Help = new HelpForm();
	About = new AboutForm();
	aBeginUI = new BeginUI();
	
	aCanvas.setMenu(aBeginUI);
	} //startApp

	
	
	
	
	public void notifyHelp()
	{
		
		aCanvas.setMenu(Help);
		
	} //notifyHelp


	public void notifyAbout()
	{
	
		aCanvas.setMenu(About);
	
	} //notifyAbout
	
	
	
	  public void notifyTitle()
	  {
		
	    	  aCanvas.setMenu(aBeginUI);	    	  
	  }
	

	protected void pauseApp()
	{
		}
	
	
	
	
	public void commandAction(Command pCommand, Displayable pDisplay)
	{
	

	// Dispatch is by screen identity plus label text, so these labels must match the ones the
	// forms add.
	if (pDisplay == aBeginUI && pCommand.getLabel().equals("Start"))
		{
		 	// A later Start shows the canvas again without calling start, so the running game is
		 	// not reset.
		 	if(! GameOn)
			{
		 		 aCanvas.start();//dont completely reset
		 		 GameOn = true;
			}
		 	else
		 		 aCanvas.returnToGame();
		} //Start

	
		else if ( pDisplay == aBeginUI && pCommand.getLabel().equals("Exit"))
	{
		
		try 
		{
			// The singleton is cleared and music stopped before the MIDlet reports itself
			// destroyed.
			aInstance = null;
			aCanvas.stopMusic();
			aCanvas = null;
			destroyApp(true);
			notifyDestroyed();
		} //try
		catch (MIDletStateChangeException e) 
		{
			e.printStackTrace();
		}
		
			
	}
		
		else if ( pDisplay == Help && pCommand.getLabel().equals("Return"))
	{
	
		// Help and About both return through the canvas.
		aCanvas.returnToGame();
		
	} //cancel
		
		
		else if ( pDisplay == About && pCommand.getLabel().equals("Return"))
	{
	
		aCanvas.returnToGame();	
		
	} //cancel
		

	} //commandAction


	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException
	{
		
	}
	
		
	}
