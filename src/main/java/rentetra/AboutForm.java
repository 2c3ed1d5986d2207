/*
 * Builds a static information screen from text items. Its single Return command goes to the
 * controller singleton, whose commandAction matches this form and the label "Return" and hands
 * control back to the canvas.
 */
package rentetra;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class AboutForm extends Form
{
	public AboutForm()
	{
		super("          About Rentetra & Me");
		// getInstance is set by the controller's constructor, which runs before startApp builds
		// this form, so the listener is not null here.
		setCommandListener(RentetraController.getInstance());
		addCommand(new Command("Return" , Command.EXIT, 1));
				
		append(new StringItem("","Rentetra:\n"));
		append(new StringItem("","Started early October 2004, Rentetra took me about a month to create."));
		append(new StringItem("","Learning J2ME technology in UBC, I decided it was time to put it to the test."));
		append(new StringItem("","This game was created because of my fondness for Dr. Rudy 2. "));
		append(new StringItem("","I put it together with that game in mind and a few pics and midi files I found. "));
		append(new StringItem("","\n"));
		append(new StringItem("","Jordan Blake is an undergraduate student at UBC ~ 2004."));
		append(new StringItem("","He lives in Vancouver, BC, Canada."));
		append(new StringItem("","One day he will lead an at least moderately successful video game development team."));
				
	}
	
	
}
