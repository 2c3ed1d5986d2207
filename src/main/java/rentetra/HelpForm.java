/*
 * Builds a static help screen of text items covering controls, menus, gameplay and brick kinds.
 * Like the about form, its Return command is routed through the controller singleton back to the
 * canvas.
 */
package rentetra;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class HelpForm extends Form
{
	public HelpForm()
	{
		super("          Rentetra Help");
		setCommandListener(RentetraController.getInstance());
		// The controller compares this form's identity and the label text "Return", so renaming
		// the command would leave it with no effect.
		addCommand(new Command("Return" , Command.EXIT, 1));
				
		// Each StringItem has an empty label, so only its text shows. Trailing newlines and the
		// separate newline items split the text into sections.
		append(new StringItem("","Commands:\n"));
		append(new StringItem("","Use the left/right arrow keys to move the ball.\n"));
		append(new StringItem("","Use the up/down arrow keys for the menus.\n"));
		append(new StringItem("","Press the Launch buttons at any time for the menu.\n"));
		
		append(new StringItem("","\n"));
		
		append(new StringItem("","Menu:\n"));
		append(new StringItem("","Choose a Mission from the world.  "));
		append(new StringItem("","Each mission has a certain number of levels. "));
		append(new StringItem("","You must complete all levels to complete the mission.  "));
		append(new StringItem("","While in-game, you can pause the game with the Launch button."));
		append(new StringItem("","This will bring up a menu where you can exit to the worldmap or skip the current level.  "));
		append(new StringItem("","If you ever skip a level, the mission not be marked completed as normal."));
		
		append(new StringItem("","\n"));
		
		append(new StringItem("","Gameplay:\n"));
		append(new StringItem("","You must destroy all blocks to clear each level.  "));
		// This matches Ball.SetColour, which kills the ball when a coloured brick that is not
		// negative differs in colour from the ball.
		append(new StringItem("","If you touch a block with the ball and the colours do not match, you will die. "));
		append(new StringItem("","It is also possible to fly off the screen into a bottomless pit."));
		append(new StringItem("","Each level will have up to three different colours for the blocks."));
		append(new StringItem("",""));
		
		append(new StringItem("","\n"));
		
		append(new StringItem("","Blocks:\n"));
		
		// These descriptions follow the type changes in Brick.Hit. For example, a three-point
		// brick goes from type 9 to 8, then to 1, then to empty, so it needs three matching hits;
		// an invisible one goes from 6 to 5, then to empty.
		append(new StringItem("","Regular - Hit it once and it's gone.\n" ));
		append(new StringItem("","TwoHit - Hit it twice and it's gone.\n" ));
		append(new StringItem("","ThreePoint - Hit it thrice and it's gone.  But it will change" +
				"colour each time it is hit. \n" ));
		
		append(new StringItem("","Indestructible - Cannot be destroyed.\n" ));
		append(new StringItem("","Invisible - Hit it twice and it's gone.  You gotta find it first.\n" ));
		append(new StringItem("","Invisible bricks are always grey.  Grey blocks need no right colour.\n" ));
		append(new StringItem("","Negative - This block will give you a new colour.\n" ));
		append(new StringItem("","Rotator - This block will change all the blocks on the board.\n" ));
		append(new StringItem("","OneShot - This block will give you a colour and then die.\n" ));
		
	}
	
	
	
		
}
