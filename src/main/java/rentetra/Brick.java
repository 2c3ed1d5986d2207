/*
 * Represents one grid cell: a colour (0 for none, 1 to 3 for the level's colours) and a type code
 * that Level sets from image pixels and that Hit and Cycle change as the ball strikes it.
 * Ball.SetColour reads Negative, HasColour and getColour to recolour or kill the ball.
 */
package rentetra;

public class Brick
{   
	int aColour, aType;
	int x,y;
	
	
	//Advances the brick to the next colour
	public void Cycle() //changes colour only if not rotator, negative or one shot.
	{
		if(!Rotator() && ! Negative() && !OneShot() )
		{
		//if colour is 0 it remains 0
		if(aColour > 0)
			aColour++;
	
		// Wraps the colour round: for example, colour 3 becomes 4 and is reset to 1, so colours
		// cycle 1, 2, 3, 1.
		if(aColour > 3)
			aColour = 1;
		
			
			
		}	
	}
	
		
	public boolean OneShot()
	{
		if(aType == 10)
			return true;
		
		return false;
	}
	
	public boolean ThreePoint()
	{
		if(aType == 9)
			return true;
		
		return false;
	}
	
	
	public boolean TwoPoint()
	{
		if(aType == 8)
			return true;
		
		return false;
	}
	
	
	public boolean Rotator()
	{
		if(aType == 7)
		return true;
		
		return false;
	}
	
	
	public boolean WasInvisible()
	{
		if(aType == 5)
		return true;
		
		return false;
	}
	
	
	public boolean Invisible()
	{
		if(aType == 6)
		return true;
		
		return false;
	}
	
	
	public boolean Empty()
	{
		if(aType == 0)
		return true;
		
		return false;
	}
	
	
	
	public boolean HasColour()
	{
		if(aColour >0)
		return true;
		
		return false;
	}
	
	
	public boolean Negative()
	{
		if(aType == 3 || aType == 10 )
		return true;
	
		return false;
	}
	
	
	
	public boolean TwoHit()
	{
		if(aType == 4)
		return true;
		
		return false;
	}
	
	
	
	//regular or invisible get hidden.
	//two hit get turned regular
	//invisible get turned not invisible
	public boolean Hit(int pColour)
	{
		// A colourless brick accepts any ball colour; otherwise the colours must match. Types not
		// listed, such as 0, 2, 3 and 7, fall through to false and stay unchanged.
		if(aColour == 0 || aColour == pColour)	
		{
			if(aType == 1 || aType == 5) //regular
			{	aType = 0;
				return true; }
			if(aType == 4) //two hit
			{	aType = 1;
				return true;}
			if(aType == 6) //invisible
			{ aType = 5;
			  return true;}
			if(aType == 9) //threehit
			{	aType = 8;
				// Types 9 and 8 lose one hit at a time and also change colour, so the next hit
				// needs the new colour; for example, colour 1 type 9 becomes colour 2 type 8.
				Cycle();
				return true;}
			if(aType == 8) //twohit
			{	aType = 1;
				Cycle();
				return true;}
			
			if(aType == 10)	  //one shot
			{ aType = 0;
			  return true;}
			  
		}
		
			  
		return false;
	}
	
	
	public boolean Indestructible()
	{
		if(aType == 2)
		return true;
		
		return false;
	}
	
	
	public boolean Regular()
	{
		if(aType == 1)
		return true;
		
		return false;
	}
	
	
	public boolean Destructible()
	{
		// These are the types Level counts toward its remaining-block total.
		if(aType == 10
		||aType == 1 
		|| aType == 5 
		|| aType == 6 
		|| aType == 4
		|| aType == 8
		|| aType == 9)
		return true;
		
		
		return false;
	}
	
	

	public int getColour()
	{
		return aColour;
	}
	
	public int getType()
	{
		
		return aType;
	}
	
	
	public int X()
	{
		return x;
	}
	
	public int Y()
	{
		return y;
	}
	
	
	
	
	public Brick(int pColour, int pType, int px, int py)
	{
		aColour = pColour;
		aType = pType;
		
		x = px;
		y = py;	
	}
	
}
