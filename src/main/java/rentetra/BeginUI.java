/*
 * Shows a title image with Start and Exit commands, which the controller dispatches by comparing
 * this form and the label text.
 */
package rentetra;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

public class BeginUI extends Form
{
	public BeginUI()
	{
		super("                   Rentetra!");
		setCommandListener(RentetraController.getInstance());
		
		addCommand(new Command("Start" , Command.SCREEN, 1));
		addCommand(new Command("Exit" , Command.EXIT, 1));
	
	Image title;
	
	try
	{
	title = Image.createImage("/pics/title.png");
	append(title);
	} //try
	
	catch (IOException e)
	{
		// A missing image leaves the form blank but its commands still work.
		e.printStackTrace();
	} //catch
	
	
	} //Beginui
	
	
	
} //class
