/*
 * Runs one level of a bouncing-ball game. It takes a level from the Mission pack and places a Ball
 * near that level's start cell. Each UpdateBall call steers the ball, moves it, clamps it to the
 * play area and tests it against the brick grid. A hit flips one velocity axis, hands the brick to
 * the ball and may empty the brick; either step, or the ball's death, can end the level. Callers
 * poll DoneLevel and Dead, then call reinitThis to retry or reinitNext to advance.
 */
package rentetra;

public class RentetraGame {
	int aWidth;
	int aHeight;
	private boolean Left = false;
	private boolean Right = false;
	private boolean LevelDone = false;
	int FinalMotionX;

    int HorizMotion = 16;
    int VertMotion = 10;
	/**
	 * Counters that climb on each update until they reach FinalMotionX or FinalMotionY; at that
	 * point the ball takes one step on that axis and the counter resets to 0.
	 */
	int CurrentMotionX;
	int FinalMotionY;
	/**
	 * Set after a bounce so that the next movement skips the collision test, giving the ball one
	 * step before hits are checked again.
	 */
	boolean JustHit = false;
	int CurrentMotionY;
	Ball Rentetra;
	Level aLevel;

	Mission Pack;

    public boolean Dead()
    {
        return Rentetra.Death();
    }

    public int GetBallColour()
    {
        return Rentetra.GetColour();
    }

	public int[] getBlock1rgb()
	{
		return aLevel.getBlockrgb(0);
	}

	public int[] getBlock2rgb()
	{
		return aLevel.getBlockrgb(1);
	}

	public int[] getBlock3rgb()
	{
		return aLevel.getBlockrgb(2);
	}

	public int[] getBlock4rgb()
	{
		return aLevel.getBlockrgb(3);
	}

	public int BlockX()
	{
		return aLevel.BlockX();
	}

	public int BlockY()
	{
		return aLevel.BlockY();
	}

	public int LevelSizeX()
	{
		return aLevel.LevelSizeX();
	}

	public int LevelSizeY()
	{
		return aLevel.LevelSizeY();
	}
    
    public Brick GetBlock(int x, int y)
    {
        return aLevel.GetBrick(x,y);
    }

	public boolean Cycle()
	{
		return aLevel.Cycle();
	}

    public int LastHitX()
    {
        return aLevel.LastHitX();
    }

    public int LastHitY()
    {
        return aLevel.LastHitY();
    }
    
	/**
	 * Maps each corner of the ball's square to a grid cell by integer division; for example, DX 23
	 * with BlockX 10 gives column 2. It then picks the first corner, in the order top-left,
	 * top-right, bottom-left, bottom-right, whose cell is filled while the cell offset back by VX
	 * or VY is empty. Returns true only when such a corner exists.
	 */
	private boolean CheckHits()
	{
		int[][] Corners = new int[4][2];
		Corners[0][0] = Rentetra.DX()/aLevel.BlockX();
		Corners[0][1] = Rentetra.DY()/aLevel.BlockY();
		Corners[1][0] = (Rentetra.DX()+Rentetra.GetBallSize())/aLevel.BlockX();
		Corners[1][1] = Rentetra.DY()/aLevel.BlockY();
		Corners[2][0] = Rentetra.DX()/aLevel.BlockX();
		Corners[2][1] = (Rentetra.DY()+Rentetra.GetBallSize())/aLevel.BlockY();
		Corners[3][0] = (Rentetra.DX()+Rentetra.GetBallSize())/aLevel.BlockX();
		Corners[3][1] = (Rentetra.DY()+Rentetra.GetBallSize())/aLevel.BlockY();
		int HitYes = 4;
		boolean clear = false;
		
		for (int i=0; i<4; i++)
		{
			if ((!aLevel.CheckEmpty(Corners[i][0],Corners[i][1])) && ((aLevel.CheckEmpty(Corners[i][0]-Rentetra.VX(),Corners[i][1])) || (aLevel.CheckEmpty(Corners[i][0],Corners[i][1]-Rentetra.VY()))))
			{
				clear = true;
				HitYes = i;
			}
			if (clear)
				break;
		}
		//grr, so that should work out which blocks.
		boolean ReverseX = false;
		boolean ReverseY = false;
		if (HitYes<4)
		{
			//check up or down;
			int TBOverlap = 0;
			int LROverlap = 0;
			int PosY, PosX;
			// Counts filled cells along the leading horizontal edge: the top row when the ball
			// rises, otherwise the bottom row, with one sample per unit of ball size, taken from
			// the hit corner's side.
			if (Rentetra.VY()<0) //if moving up
				PosY = Rentetra.DY();
			else //if moving down
				PosY = Rentetra.DY()+Rentetra.GetBallSize();
			PosY /= aLevel.BlockY();
			for (int i=0; i<Rentetra.GetBallSize(); i++)
			{
				//check top/bottom
				if ((HitYes==0) || (HitYes==2))
					PosX = Rentetra.DX()+i;
				else
					PosX = Rentetra.DX()+Rentetra.GetBallSize()-i;
				if (!aLevel.CheckEmpty(PosX/aLevel.BlockX(), PosY))
					TBOverlap++;
			}
			// Does the same count along the leading vertical edge: the left side when moving left,
			// otherwise the right.
			if (Rentetra.VX()<0) //if moving left
				PosX = Rentetra.DX();
			else //if moving right
				PosX = Rentetra.DX()+Rentetra.GetBallSize();
			PosX /= aLevel.BlockX();
			for (int i=0; i<Rentetra.GetBallSize(); i++)				
			{
				//check left/right
				if (HitYes<2)
					PosY = Rentetra.DY()+i;
				else
					PosY = Rentetra.DY()+Rentetra.GetBallSize()-i;
				if (!aLevel.CheckEmpty(PosX,PosY/aLevel.BlockY()))
					LROverlap++;
			}
			// When fewer filled cells lie along the top or bottom edge than along the side, the
			// contact is mostly on the side, so X reverses; a tie reverses Y.
			if (TBOverlap<LROverlap)
				ReverseX = true;
			else
				ReverseY = true;
			JustHit = true;
			if (ReverseY)
				ReverseVectorY();
			else if (ReverseX)
				ReverseVectorX();
				
            // The brick goes to SetColour first, and a true result ends the level without calling
            // SetEmpty; otherwise SetEmpty runs with the ball's colour, and a true result from it
            // also ends the level.
            Brick thisBrick = aLevel.GetBrick(Corners[HitYes][0],Corners[HitYes][1]);
            if (Rentetra.SetColour(thisBrick))
                LevelDone = true;
            else if (aLevel.SetEmpty(Corners[HitYes][0],Corners[HitYes][1],Rentetra.GetColour()))
                LevelDone = true;
			
			return true;
		}
		return false;
	}

    public Brick[][] GetLevel()
    {
        return aLevel.getLevel();
    }

	public void ReverseVectorX()
	{
		Rentetra.ReverseX();
	}

	public void ReverseVectorY()
	{
		Rentetra.ReverseY();
	}

	/**
	 * Moves X one step once the counter reaches FinalMotionX. Slow adds 1, giving one step every
	 * 16 updates; Fast adds AX+1, 2 or 3, giving one every 8 or 6. Otherwise nothing is added.
	 */
	private boolean MotionX()
	{
		boolean Movement = false;
		if (Rentetra.Slow())
			CurrentMotionX++;
		else if (Rentetra.Fast())
			CurrentMotionX +=Rentetra.AX()+1;
		if (CurrentMotionX>=FinalMotionX)
		{
			CurrentMotionX = 0;
			Rentetra.MoveX();
			Movement = true;
		}
		return Movement;
	}
	private boolean MotionY()
	{
		boolean Movement = false;
		// AY is 1 and FinalMotionY is 10, so Y steps once every 10 updates.
		CurrentMotionY += Rentetra.AY();
		if (CurrentMotionY>=FinalMotionY)
		{
			CurrentMotionY = 0;
			Rentetra.MoveY();
			Movement = true;
		}
		return Movement;
	}

	public boolean DoneLevel()
	{
		return LevelDone;
	}
	
	/**
	 * Returns true only when the ball moved on some axis and CheckHits found a hit. Before the
	 * test, moves are clamped to 0..aWidth-1 horizontally and 0..aHeight vertically.
	 */
	public boolean UpdateBall()
	{
		boolean Move = false;
		Rentetra.MoveBall(Left, Right);
		if (MotionX())
		{
			Rentetra.CheckMinX(0);
			Rentetra.CheckMaxX(aWidth-1);
			Move = true;
		}

		if (MotionY())
		{
			Rentetra.CheckMinY(0);
			Rentetra.CheckMaxY(aHeight);
			if (Rentetra.Death()) //if rentetra has hit the bottom, end level.
				LevelDone = true;
			Move = true;
		}

		// After a bounce, one moving update passes without a check and clears JustHit.
		if (Move)
		{
			if (!JustHit)
				return CheckHits();
			else
				JustHit = false;
		}
		return false;
	}

	public int getBallX()
	{
		return Rentetra.DX();
	}

	public int getBallY()
	{
		return Rentetra.DY();
	}

	/**
	 * Each call flips the steering flag, so two calls cancel each other.
	 */
	public void Left()
	{
		Left = !Left;
	}

	public void Right()
	{
		Right = !Right;
	}

    public int GetBallSize()
    {
        return Rentetra.GetBallSize();
    }

	public String getLevelName()
	{
		return aLevel.getName();
	}

	/**
	 * Restarts the current level with a new ball and cleared flags; unlike in the constructor, the
	 * motion counters keep their values.
	 */
	public void reinitThis()
	{
		aLevel = Pack.getThisLevel();
		int x = aLevel.GetBallStartX();
		int y = aLevel.GetBallStartY();
		Rentetra = new Ball(x+3,y+2);
		FinalMotionY = VertMotion;
		FinalMotionX = HorizMotion;
		LevelDone = false;
		Left = false;
		Right = false;
	}

	/**
	 * Returns false when the pack gives no next level, and in that case aLevel is left null.
	 */
	public boolean reinitNext()
	{
		aLevel = Pack.getNextLevel();
		if (aLevel!=null)
		{
			int x = aLevel.GetBallStartX();
			int y = aLevel.GetBallStartY();
			Rentetra = new Ball(x+3,y+2);
			FinalMotionY = VertMotion;
			FinalMotionX = HorizMotion;
			LevelDone = false;
			Left = false;
			Right = false;
			return true;
		}
		return false;
	}

	public RentetraGame(int pWidth, int pHeight, Mission theLevels)
	{
		Pack = theLevels;
		aLevel = Pack.getThisLevel();
		int x = aLevel.GetBallStartX();
		int y = aLevel.GetBallStartY();
		Rentetra = new Ball(x+3,y+2);
		CurrentMotionX = 0;
		CurrentMotionY = 0;
		FinalMotionY = VertMotion;
		FinalMotionX = HorizMotion;
		Left = false;
		Right = false;
		aWidth = pWidth;
		aHeight = pHeight;
	}
}
