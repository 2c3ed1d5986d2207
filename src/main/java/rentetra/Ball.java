package rentetra;

public class Ball 
{   
  /**
   * aABallX counts ticks the sideways key is held. AX divides it by ThreadCorrection, so 0 to 99
   * reads as 0 and 100 to 200 as 1 or 2.
   */
  int aRBallX, aRBallY, aVBallX, aABallX, aVBallY;  //position,Velocity,Acceleration
  int MaxSpeed = 1;
  int aABallY = 1;
  int BallSize = 2;
  int ThreadCorrection = 100;
  int BallColour = 1;
  boolean Dead = false; 
  
  
	public boolean Death()
 	{
 		return Dead;
 	}
 	
 	
 	public int GetColour()
 	{
 		return BallColour;
 	}
 	
 	public boolean SetColour(Brick theBrick)
 	{
 		if(theBrick.Negative())
 		{
 			BallColour = theBrick.getColour();
 		}
 		
 		
 		else
 		if(!theBrick.HasColour())	//only kills ball if the brick has colour
 		return false;
 		
 		if(theBrick.getColour() != BallColour)	
 		{
 			Dead = true;
 			return true;
 		}
 		
 		return false;
 	}
 	
 	
 	public int GetBallSize()
 	{
 		return BallSize;
 	}
  
 
    public void ReverseX()
    { 
      aVBallX = -aVBallX;
      // After reversing, the ball is pushed three steps along the new velocity so it leaves the
      // wall before the next check. For example, velocity 1 becomes -1 and x moves by -3.
      aRBallX = aRBallX + 3*aVBallX;
      // Each bounce adds 30 to the counter, capped at 100, so bounces alone can turn Fast() on.
      aABallX = aABallX + 30;
      if(aABallX > 100)
      aABallX = 100;
    }

    //No acceleration on y axis.
    public void ReverseY()
    {
      aVBallY = -aVBallY;
      aRBallY = aRBallY + 3*aVBallY;
    }
 
 
    public int VX(){
                   // Sideways velocity only counts while the counter is above zero.
                   if (aABallX > 0 )
                   return aVBallX;
                   else
                   return 0;
                  }
 
    
    public int VY()
    { return aVBallY; }

    public int AX()
    { return aABallX/ThreadCorrection; }


    public int AY()
    { return aABallY; }


    public void MoveY(){ aRBallY += aVBallY; }


    public void MoveX(){ aRBallX += aVBallX; }
    
    
    public boolean Fast()
    {
      if(aABallX >= 100)
      return true;
      else
    return false;
    }
 
 
     public boolean Slow()
    {
      // Values 0 and 1 are neither slow nor fast.
      if(aABallX < 100 && aABallX > 1)
      return true;
      else
    return false;
    } 
       
   

    public int DX (){ return aRBallX; }


    public int DY (){ return aRBallY; }

    public void CheckMinX(int PosX) //collide with left of screen
    {
      if(aVBallX < 0 && aRBallX < PosX)
      {
          aRBallX = PosX ;
          ReverseX();
      }
    }


    public void CheckMaxX(int PosX) //collide with right side of screen
    {
      if(aVBallX > 0 && aRBallX + BallSize > PosX)
      {
          aRBallX =PosX - BallSize ;
          ReverseX();
      }
    }

    //FOR CHECKING TOP SIDE OF SCREEN lose a ball.
    public void CheckMinY(int PosY)
    {
      // Lost only when moving that way and more than BallSize + 5 past the edge. For example, edge
      // 0 and size 2 means below -7.
      if(aVBallY < 0 && aRBallY < (PosY - BallSize - 5))
      {
          Dead = true;
      }
    }
   
   
    //FOR CHECKING BOTTOM SIDE OF SCREEN lose a ball
    public void CheckMaxY(int PosY)
    {
      if(aVBallY > 0 && aRBallY > PosY + BallSize + 5)
      {
         Dead = true;
      }
    }





    
	/**
	 * Holding a key in the direction of motion, or from rest, adds 1 to the counter and 1 to the
	 * speed, capped at MaxSpeed. Holding against the motion drains the counter, and once it would
	 * go negative the velocity flips to the key's direction.
	 */
	public void MoveBall(boolean Left,boolean Right)
    {
      if(Right)
      {
       //makes the ball accelerate
       if(aVBallX >= 0)
       { 
       aABallX = aABallX+1;
       aVBallX = aVBallX+1;
       
       if(aVBallX > MaxSpeed )
       aVBallX = MaxSpeed;
       }
       
       //makes the ball not accelerate..
       else
       {
        aABallX = aABallX-1;
        if(aABallX < 0)
         {aVBallX = 1; aABallX = 0;}
       }
      }
        
      //player stops pressing the button
      else  if(aVBallX > 0)
      {
        aABallX = aABallX - 1;
        if(aABallX < 0)
        { aABallX = 0; }
      }
      
      
      //Left Arrow key
      if(Left)
       {
       //makes the ball accelerate
       if(aVBallX <= 0)
       { 
       aABallX = aABallX+1;
       aVBallX = aVBallX-1;
       
       if(aVBallX < -MaxSpeed )
       aVBallX = -MaxSpeed;
       }
       
       //makes the ball not accelerate..
       else
       {
        aABallX = aABallX-1;
        if(aABallX < 0)
         {aVBallX = -1; aABallX = 0;}
       }
      }
        
      //player stops pressing the button
      else  if(aVBallX < 0)
      {
        aABallX = aABallX - 1;
        if(aABallX < 0)
        { aABallX = 0; }
      }
    
    
      
      //cannot accelerate beyond 200 
      if(aABallX > 200)
      aABallX = 200;
  
      
  }



    public Ball( int pRBallX, int pRBallY )
    {
      aRBallX = pRBallX;
      aRBallY = pRBallY;
      aVBallX = 0;
      // The ball starts falling at 1 with no sideways speed.
      aVBallY = 1;
      aABallX = 0;

    }	
}
