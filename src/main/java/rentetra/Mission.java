package rentetra;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class Mission
{
	Vector Names = new Vector();
	Vector Files = new Vector();
	
	String BackgFile;
	
    int CurrentLevel =0;
    int NumLevels = 0;
   
   

	public Level getThisLevel()
	{
	// This builds a fresh Level from the resource on each call, so replaying a level restores its
	// bricks.
	return new Level(Files.elementAt(CurrentLevel).toString(), Names.elementAt(CurrentLevel).toString());
	}
	
	
	
	public String GetBackG()
	{
		return BackgFile;
	} 
	   
	
    
    public Level getNextLevel()
    {
    	CurrentLevel++;
    	
    	// null marks the end of the mission. CurrentLevel still advances past the last index.
    	if(CurrentLevel < NumLevels)
    	return getThisLevel();
    	
    	else
    		return null;
    }
    
    
    public Mission(String MissionFile)
    {
		
    	try
    	{
    		Class c = this.getClass();
    		InputStreamReader is = new InputStreamReader(c.getResourceAsStream("/levels/"+MissionFile), "UTF-8");
    		
    		    char []d = new char[1];
    		    String name = "";   //of the level
    		    String level = "";  //of the level
    		    BackgFile = "";
    		    boolean FinishLevel = false;
    		    boolean FinishBG = false;
    		    
    		    // format: background~file~name~file~name~...
    		    while (is.read(d) != -1)
    			{		
    		    	
    		    	
    		    	
    			// Input is read one character at a time. The first tilde ends the background name, and
    			// after that tildes alternate between ending a file and ending a name. A pair is
    			// stored only when its name is followed by a tilde.
    			if(new String(d).compareTo("~") == 0)
    			{
    				if(!FinishBG)
    				{	FinishBG = true;
    					continue; }
    				
    				if(!FinishLevel)
    				{	FinishLevel = true;
    					continue; }	
    				else{
    				name = name.trim();
    				level = level.trim();
    				FinishLevel = false;
    				Names.addElement(name);
    				Files.addElement(level);
    				NumLevels++;
    				level = ""; //clear the buffer
					name = "";
    				continue;
    					}
    			} //==
    			
    			// Line breaks are dropped anywhere. File and level names are trimmed, but the
    			// background name is not.
    			if(new String(d).compareTo("\r") == 0
    				|| new String(d).compareTo("\n") == 0)
    				continue;  
    			
    			if(!FinishBG)
    				{
    				BackgFile += new String(d);
    				continue; } 
    				
    				
    				
    		    if(FinishLevel)
    			name += new String(d);
    		   	 else
     			level += new String(d);
    			
    			}//while
    		
    		is.close();
    		
     } //try
    	
    	 catch (IOException e)
 		{
    		 	e.printStackTrace();
 		} //catch
    			 	
    } //Mission

    
    
} //class
