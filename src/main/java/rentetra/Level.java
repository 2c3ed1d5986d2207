/*
 * Builds a brick grid from a small image resource. The top pixel row gives three block colours,
 * and each later pixel is matched against fixed ARGB values to choose a brick's colour and type,
 * or the ball's start cell. During play, SetEmpty applies a hit to one cell, counts down
 * destructible bricks and triggers rotator cycling, while CheckEmpty and GetBrick answer collision
 * queries. Grid indices are [x][y] in cells, and BlockX and BlockY convert cells to pixels.
 */
package rentetra;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Level
{
	/**
	 * Indexed by colour number, each entry holds red, green and blue in that order.
	 */
	int[][] rgbBlocks = new int[4][3];			//block colours
	String LevelName;
	int BallStartX; //like a checkpoint
	int BallStartY;
	
	boolean Complete = false;
	int Blocks ;
	int BlockX = 12;
	int BlockY= 8;
	int SizeX = 15;
	int SizeY = 20;
	int LastHitX = -1;
	int LastHitY = -1;
	
	
	Brick[][] Level = new Brick[SizeX][SizeY];
	
	
	/**
	 * Reset at the start of every SetEmpty call, so it reports only whether the latest hit
	 * triggered a rotator.
	 */
	boolean Cycle = false;  //if cycle was called
	
	
	
	public String getName()
	{
		return LevelName;
	}
	
	
	public boolean Cycle()
	{
		return Cycle;
	}
	
	
	public int [] getBlockrgb(int Block)
	{
		// Index 0 is the fixed grey for colourless bricks, and indexes 4 and up also fall back to
		// it.
		if(Block < 4)
		return rgbBlocks[Block];
		else
		return rgbBlocks[0];
	}	
	
	public int BlockX()
	{
		return BlockX;
	}
	
	public int BlockY()
	{
		return BlockY;
	}
	
	public int LevelSizeX()
	{
		return SizeX;
	}
	
	
	public int LevelSizeY()
	{
		return SizeY;
	}
	
	
	public int LastHitX()
	{
		return LastHitX;
	}
	
	
	public int LastHitY()
	{
		return LastHitY;
	}
	
	
	
	
	private void CycleColours()	
	{
		Cycle = true;	
		
		for(int i=0; i<SizeX; i++)
		for(int j=0; j<SizeY; j++)
			Level[i][j].Cycle();
	}
	
	
	public boolean SetEmpty(int x, int y, int pColour)
	{
		Cycle = false;
		
		if( x < SizeX && y < SizeY && x>=0 && y>=0 )
		{
			if(Level[x][y].Hit(pColour))
			{
				LastHitX = x;
				LastHitY = y;

			// A brick is counted only when the hit leaves its cell empty, so a two-hit brick
			// lowers the count once, on its second hit.
			if(Level[x][y].Empty())
				Blocks--;
			}
		
			// This is checked even when Hit returned false, which it always does for rotators, so
			// touching one cycles the colours of every cyclable brick.
			if(Level[x][y].Rotator()) //is a rotator
			{
				CycleColours();		
			}
		
		
			if(Blocks <= 0)
				Complete = true;
		
		
		}
			
			// Out-of-range cells change nothing and return the current Complete, which stays true
			// once set.
			return Complete;
	}
	
	
	
	
	
	/**
	 * Positions outside the grid count as empty, so only an occupied in-grid cell gives false.
	 */
	public boolean CheckEmpty(int x, int y)
	{		
		if( x < SizeX && y < SizeY && x>=0 && y>=0 )
		{
			if(Level[x][y].Empty())
				return true;
		}	
		else
		if(x >= SizeX || y >= SizeY || x < 0 || y < 0)
		return true;	//out of bounds
	
		return false;
	}
	
	
	
	public Brick[][] getLevel()
	{
		return Level;
	}
	
	
	public int GetBallStartX()
	{
		return BallStartX;
	}
	
	public int GetBallStartY()
	{
		return BallStartY;
	}	
		
		
	public Brick GetBrick(int x, int y)
	{		
		if( x < SizeX && y < SizeY && x>=0 && y>=0 )
			return Level[x][y];
		else
			return null;
	}
		
		
	
	
	public Level(String File, String Name)
	{
		LevelName = Name;
		
		  // The image is one pixel row taller than the grid so it can hold the colour row. If the
		  // resource fails to load, this blank image is read instead.
		  Image Copy = Image.createImage( SizeX,SizeY +1);
		  Graphics copyscr = Copy.getGraphics();
 		  
		
		try
		{
			
			Image anImage = Image.createImage("/levels/"+File);
			copyscr.drawImage(anImage, 0,0, Graphics.TOP|Graphics.LEFT);
													
			} //try	
				
		
		catch( IOException e )
		{//if the level doesn't exist!!
			System.err.println("Unable to load Image: "+File);
		} //catch
	
		
		
		
		
		  	int [] data = new int[SizeX*(SizeY+1)];
		  	Blocks = 0;
		  	
		  
		  // A scan length of SizeX stores pixels row by row, so index = row * SizeX + column.
		  Copy.getRGB(data, 0, SizeX, 0,0,SizeX, SizeY+1);
		  
		  rgbBlocks[0][2] = 160;
		  rgbBlocks[0][1] = 160;
		  rgbBlocks[0][0] = 160;
		  
		  // Masks and shifts split each packed pixel into blue, green and red. Top-row pixels 0, 1
		  // and 2 give colours 1, 2 and 3.
		  rgbBlocks[1][2] = data[0]&0x0FF;
		  rgbBlocks[1][1] = (data[0]&0x00FF00) >> 8;
		  rgbBlocks[1][0] = (data[0]&0x0FF0000) >> 16;
		  
		  rgbBlocks[2][2] = data[1]&0x0FF;
		  rgbBlocks[2][1] = (data[1]&0x00FF00) >> 8;
		  rgbBlocks[2][0] = (data[1]&0x0FF0000) >> 16;
		  
		  rgbBlocks[3][2] = data[2]&0x0FF;
		  rgbBlocks[3][1] = (data[2]&0x00FF00) >> 8;
		  rgbBlocks[3][0] = (data[2]&0x0FF0000) >> 16; 
		  		  		  
		  // Image row r+1, column c fills cell [c][r]; for example, k = 49 is image row 3, column
		  // 4, and fills Level[4][2].
		  int k = SizeX; // dont use first row (holds the block colours)
		  
		  for (int i=0; i<SizeY; i++)
		for(int j=0; j<SizeX; j++)
		{
			// Matches are exact, alpha included, and any unmatched pixel becomes an empty brick.
			if(data[k] == 0xFF000000)
			Level[j][i] = new Brick(0,2,j,i); //indestructible
			
			
			else if ( data[k] ==0xFFFC0000) 
			Level[j][i] = new Brick(1,1,j,i); //regular
			
			
			else if ( data[k] ==  0xFF00FC00)
			Level[j][i] = new Brick(2,1,j,i);
			
			
			
			else if ( data[k] ==  0xFF0000FF)
			Level[j][i] = new Brick(3,1,j,i);
			
			
			else if ( data[k] ==  0xFF00FCFF)
			{
			// The start marker converts its cell to pixel coordinates and leaves the cell empty.
			// The last marker in scan order wins, and without one the start stays at 0, 0.
			BallStartX = j*BlockX;
			BallStartY = i*BlockY;
			Level[j][i] = new Brick(0,0,j,i);
			}
			
			
			
			//NEGATIVE
			
			
			else if ( data[k] ==  0xFF6C0000)
			Level[j][i] = new Brick(1,3,j,i);
			
			
			else if ( data[k] ==  0xFF006C00)
			Level[j][i] = new Brick(2,3,j,i);
			
			
			else if ( data[k] ==  0xFF000055)
			Level[j][i] = new Brick(3,3,j,i);
			
			
			//Two hit
			else if ( data[k] ==  0xFFFC6C55)
			Level[j][i] = new Brick(1,4,j,i);
			
			
			else if ( data[k] ==  0xFF6CFC55)
			Level[j][i] = new Brick(2,4,j,i);
			
			
			else if ( data[k] ==  0xFF6C6CFF)
			Level[j][i] = new Brick(3,4,j,i);
			
			
			//Indestructible
			else if ( data[k] ==  0xFFFC2455)
			Level[j][i] = new Brick(1,2,j,i);
			
			
			else if ( data[k] ==  0xFF24FC55)
			Level[j][i] = new Brick(2,2,j,i);
			
			
			else if ( data[k] ==  0xFF2424FF)
			Level[j][i] = new Brick(3,2,j,i);
			
			
			//grey blocks
			
			else if ( data[k] ==  0xFF6C6C55)
			Level[j][i] = new Brick(0,1,j,i);
			
			
			else if ( data[k] ==  0xFFD8D8AA)
			Level[j][i] = new Brick(0,4,j,i);
			
			
			else if ( data[k] ==  0xFF242455)
			Level[j][i] = new Brick(0,6,j,i);
			
			
			else if ( data[k] ==  0xFFFCFC00)
			Level[j][i] = new Brick(0,7,j,i);
			
			
			    //  THREE POINT
			   else if ( data[k] ==  0xFFFC90AA)
			Level[j][i] = new Brick(1,9,j,i);
			
			
			else if ( data[k] ==  0xFF90FCAA)
			Level[j][i] = new Brick(2,9,j,i);
			
			
			else if ( data[k] ==  0xFF9090FF)
			Level[j][i] = new Brick(3,9,j,i);
			
			
			//ONESHOT
			   else if ( data[k] ==  0xFF900000)
			Level[j][i] = new Brick(1,10,j,i);
			
			
			else if ( data[k] ==  0xFF009000)
			Level[j][i] = new Brick(2,10,j,i);
			
			
			else if ( data[k] ==  0xFF0000AA)
			Level[j][i] = new Brick(3,10,j,i);
			
			
			else//empty
			Level[j][i] = new Brick(0,0,j,i);
	
	if(Level[j][i].Destructible())		//check if block is destructible
		Blocks++;						//if not destrucutble, block doesn't count
			
	k++;
		} //for wow :)
		
		
	} //level(file)
}
