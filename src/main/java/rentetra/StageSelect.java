/*
 * Builds a menu of missions from the resource /levels/rentetra.cfg, which the constructor parses
 * once into parallel lists of file names and display names. MoveUp and MoveDown wrap the selected
 * index, getX and getY give fixed coordinates for it, and GetMission makes a Mission from the
 * selected file entry.
 */
package rentetra;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class StageSelect {

	Vector MissionFiles;
	Vector MissionNames;
	int MissionSelect;
	int NumMissions;

	/**
	 * Indices 0 to 3 each have their own coordinates; any other index gets 124, 80.
	 */
	public int getX()
	{
		if (MissionSelect==0) return 66;
		if (MissionSelect==1) return 143;
		if (MissionSelect==2) return 35;
		if (MissionSelect==3) return 27;
		return 124;
	}

	public int getY()
	{
		if (MissionSelect==0) return 56;
		if (MissionSelect==1) return 21;
		if (MissionSelect==2) return 23;
		if (MissionSelect==3) return 91;
		return 80;
	}

	public Mission GetMission()
	{
		return new Mission(MissionFiles.elementAt(MissionSelect).toString());
	}

	public int GetSelect()
	{
		return MissionSelect;
	}

	public String GetName()
	{
		return MissionNames.elementAt(MissionSelect).toString();
	}

	public void MoveUp()
	{
		MissionSelect--;
		if (MissionSelect<0)
			MissionSelect = NumMissions-1;
	}

	public void MoveDown()
	{
		MissionSelect++;
		if (MissionSelect>=NumMissions)
			MissionSelect = 0;
	}

	public StageSelect()
	{
		MissionFiles = new Vector();
		MissionNames = new Vector();
		MissionSelect = 0;
		NumMissions = 0;
		try
		{
			Class c = this.getClass();
			// Get the resource (as a stream):
			InputStreamReader is = new InputStreamReader(c.getResourceAsStream("/levels/rentetra.cfg"), "UTF-8");
			char[] d = new char[1];
			String name  = "";
			String mission = "";
			boolean FinishMission = false;
			// Reads one character at a time; an entry is the file text, a tilde, the display name,
			// then a closing tilde, so "a.lvl~First~" adds file a.lvl and name First. CR and LF
			// are dropped, and any text after the last closing tilde is discarded.
			while (is.read(d)!= -1)
			{
				if (new String(d).compareTo("~")==0)
				{
  					if (!FinishMission)
  					{
						FinishMission = true;
  					}
  					else
  					{
						name = name.trim();
						mission = mission.trim();
						FinishMission = false;
						MissionNames.addElement(name);
						MissionFiles.addElement(mission);
						NumMissions++;
						mission = "";
						name = "";

  					}
				}
				else if ((new String(d).compareTo("\r")!=0) && (new String(d).compareTo("\n")!=0))
				{
  					if (FinishMission)
						name += new String(d);
  					else
						mission += new String(d);
				}
			}
			is.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
