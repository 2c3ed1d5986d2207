package rentetra;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class RentetraCanvas extends Canvas implements Runnable{
	

	private Display aDisplay;
	private RentetraController aController;

	boolean Skip = false;//Skip this level
	boolean Continue = false;

	private boolean GameOn = false;//If true, playing the game
	private boolean MenuOn = true;//If true, showing the menu
	private boolean JustStarted = true;//If true, start up screen

	private boolean MinMenu = false;//If true, a mini menu box is popped up in the middle of the screen
	private boolean Pause = false;//Is the game paused

	private RentetraGame aGame;//This contains the current game
	private StageSelect Menu = new StageSelect();//Main menu
	private ReMusic aMusic = new ReMusic();
	
	private Image Backg;
	private Image Level;
	private Image WorldMap;
	private Image MenuScreen;
	private Graphics MenuG;
	private Graphics lvlscr;
	Font aFont; 
	
	private Thread RentetraThread;
	private boolean LevelSet = false;

	int WIDTH;//The width(pixels) of the arena
	int HEIGHT;//The height(pixels) of the arena

	//Colour sets are: Blocks, Dark, Light, Border
	//The two middle ones are automatically generated
	int Blocks[][];//Colours for each class of block
	int Border[][];
	int Dark[][];
	int MidDark[][];
	int MidLight[][];
	int Light[][];


	public void stopMusic(){
		aMusic.Stop();
	}
	public void returnToGame(){
		this.aDisplay.setCurrent(this);
	}


	public RentetraCanvas(RentetraController pController){
		this.aDisplay = Display.getDisplay(pController);
		this.aController = pController;
	}

	public void initGame(){
		this.aMusic.PlayNextSong();
		Mission aMission = Menu.GetMission();//Get the selected mission

		try{
			// Must load before paintLevel, because empty and invisible bricks copy their area from
			// this image. If loading fails, Backg keeps its earlier value.
			Backg = Image.createImage("/levels/"+aMission.GetBackG());//Requires aMission
		}catch (IOException e){e.printStackTrace();}

		// The colours come from the game, so SetColours must follow this line, and paintLevel must
		// follow SetColours.
		aGame = new RentetraGame(WIDTH,HEIGHT,aMission);//Construct the game
		this.SetColours();

		this.paintLevel();
	}

	public void start(){

		// Sizes and offscreen images are set up only on the first call. Later calls come from
		// stop() and reuse them, but they still redraw the menu and start a new thread. WIDTH and
		// HEIGHT stay 0 until this runs, and initGame needs them.
		if (this.JustStarted){
			//Initialize window size
			this.WIDTH = 180;
			this.HEIGHT = 160;
			Level = Image.createImage(WIDTH,HEIGHT);
			// The menu image is 20 pixels taller than the arena to hold the text box drawn by
			// paintMenu at y 130..176.
			MenuScreen = Image.createImage(WIDTH,HEIGHT+20);

			lvlscr = this.Level.getGraphics();
			MenuG = this.MenuScreen.getGraphics();

			try{
				WorldMap = Image.createImage("/levels/world1.png");
			}catch (IOException e){
				e.printStackTrace();
			}

			this.aDisplay.setCurrent(this);
			this.JustStarted = false;

		}else{
			this.aMusic.TitleScreen();
		}
		this.paintMenu();
		this.RentetraThread = new Thread(this);
		this.RentetraThread.start();
		this.repaint();

	}
	public Image GetMenu(){
		return this.MenuScreen;
	}

	//Restart the current level
	void restartLevel(){
		this.aGame.reinitThis();

		this.paintLevel();
		this.repaint();
	}

	//Get the next level
	void nextLevel(){
		// reinitNext returns false after the last level. GameOn is then cleared, and run() returns
		// to the menu.
		if (aGame.reinitNext()){
			this.SetColours();
			this.paintLevel();

			this.aMusic.PlayNextSong();
			this.repaint();
		}else{
			this.GameOn = false;//Quit the game
		}
	}
	void setMenu(Form pMenu){
		// Title music is started here only before the first start().
		if (this.JustStarted){
			this.aMusic.TitleScreen();
		}
		this.aDisplay.setCurrent(pMenu);

	}

	private void paintBall(Graphics offscr){
		//No need to clear the screen
		//This will replace the block underneath the ball
		//Painting the level automatically paints the block

		int BallColour = this.aGame.GetBallColour();

		//Colour of the ball
		offscr.setColor(this.Blocks[BallColour][0],this.Blocks[BallColour][1],this.Blocks[BallColour][2]);
		// drawRect covers one pixel more than fillRect in each direction, so the dark outline
		// reaches one pixel past the filled square. The ball is drawn on the screen only, never
		// onto the level image.
		offscr.fillRect(this.aGame.getBallX(),this.aGame.getBallY(),this.aGame.GetBallSize(),this.aGame.GetBallSize());

		//One dark
		offscr.setColor(this.Dark[BallColour][0],this.Dark[BallColour][1],this.Dark[BallColour][2]);
		offscr.drawRect(this.aGame.getBallX(),this.aGame.getBallY(),this.aGame.GetBallSize(),this.aGame.GetBallSize());

	}

	//Method updates a single block when hit
	private void updateLevel(){
		int x = this.aGame.LastHitX();//X coord of last hit
		int y = this.aGame.LastHitY();//Y coord of last hit
		Brick newBrick = this.aGame.GetBlock(x,y);
		// GetBlock may return null for the last hit position. Nothing is painted then.
		if (newBrick != null){
			this.paintBrick(newBrick);
		}
	}

	/**
	 * Adds the same offset to every channel of all 4 colour sets and clamps the result to 0..255.
	 * RGB must have at least 4 rows of 3. For example, (200,40,100) with +150 gives (255,190,250),
	 * and with -150 gives (50,0,0).
	 */
	private int[][] ChangeColours(int RGB[][],int Change){
		//Input colours and colour change
		//Output new colours
		//Equal changes in RGB
		int newRGB[][] = new int[4][3];
		for (int i=0;i<4;i++){
			for (int j=0;j<3;j++){
				newRGB[i][j] = RGB[i][j]+Change;
				if (newRGB[i][j] > 255){
					newRGB[i][j] = 255;
				}else if (newRGB[i][j] < 0){
					newRGB[i][j] = 0;
				}
			}
		}
		return newRGB;
	}

	//Method paints a single block
	private void paintBrick(Brick pBrick){


		//ONLY PAINT ONTO LEVEL!!
		//Do not paint on the screen

		int BlockValue = pBrick.getColour();//The colour set to be used

		// Empty and invisible bricks are first wiped with the same rectangle of the background
		// image. An invisible brick that matches no earlier branch below then also gets a grey
		// outline. Backg must be loaded before this runs.
		if (pBrick.Empty() || pBrick.Invisible()){
			//Wipe the block by
			//Drawing the background over the area
			lvlscr.drawRegion(Backg,pBrick.X()*
				this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),this.aGame.BlockX(),
				this.aGame.BlockY(),0,pBrick.X()*this.aGame.BlockX(),pBrick.Y()
				*this.aGame.BlockY(),Graphics.LEFT+Graphics.TOP);
		}

		//The following displays values for different Block types


		if (pBrick.Regular()){

			lvlscr.setColor(this.Blocks[BlockValue][0],this.Blocks[BlockValue][1]
			,this.Blocks[BlockValue][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX(),this.aGame.BlockY());


			//Gives Block the 3D effect

			lvlscr.setColor(this.MidDark[BlockValue][0],this.MidDark[BlockValue][1],
			this.MidDark[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-4,this.aGame.BlockY()-4);

			lvlscr.setColor(this.MidLight[BlockValue][0],this.MidLight[BlockValue][1],
			this.MidLight[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()
			+2,this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(this.Dark[BlockValue][0],this.Dark[BlockValue][1],
			this.Dark[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(this.Light[BlockValue][0],this.Light[BlockValue][1],
			this.Light[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-2,this.aGame.BlockY()-2);

			//Aura around individual block to separate them
			lvlscr.setColor(this.Border[BlockValue][0],this.Border[BlockValue][1],
			this.Border[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX()-1,this.aGame.BlockY()-1);

		}else if (pBrick.Negative()){
			//Negative regular blocks

			lvlscr.setColor(this.Blocks[BlockValue][0],this.Blocks[BlockValue][1],
			this.Blocks[BlockValue][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX(),this.aGame.BlockY());

			lvlscr.setColor(this.MidDark[BlockValue][0],this.MidDark[BlockValue][1],
			this.MidDark[BlockValue][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-4,this.aGame.BlockY()-2);

			lvlscr.setColor(this.Dark[BlockValue][0],this.Dark[BlockValue][1],
			this.Dark[BlockValue][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()+2,
			this.aGame.BlockX()-4,this.aGame.BlockY()-4);
			if (pBrick.OneShot()){
				//Inverted regular blocks
				lvlscr.setColor(this.MidLight[BlockValue][0],this.MidLight[BlockValue][1],
							this.MidLight[BlockValue][2]);
				lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()
					+2,this.aGame.BlockX()-5,this.aGame.BlockY()-5);

			}
		}else if (pBrick.TwoHit()){

			lvlscr.setColor(this.MidDark[BlockValue][0],this.MidDark[BlockValue][1],
			this.MidDark[BlockValue][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX(),this.aGame.BlockY());

			lvlscr.setColor(this.Dark[BlockValue][0],this.Dark[BlockValue][1],
			this.Dark[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-4,this.aGame.BlockY()-4);

			lvlscr.setColor(this.Blocks[BlockValue][0],this.Blocks[BlockValue][1],
			this.Blocks[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()
			+2,this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(0,0,0);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(this.MidLight[BlockValue][0],this.MidLight[BlockValue][1],
			this.MidLight[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-2,this.aGame.BlockY()-2);

			//Aura around individual block to separate them
			lvlscr.setColor(0,0,0);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX()-1,this.aGame.BlockY()-1);

		}else if (pBrick.Indestructible()){
			//Indestructible blocks are the reverse of two hit blocks

			lvlscr.setColor(this.Dark[BlockValue][0],this.Dark[BlockValue][1]
			,this.Dark[BlockValue][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX(),this.aGame.BlockY());

			lvlscr.setColor(this.Border[BlockValue][0],this.Border[BlockValue][1],
			this.Border[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-4,this.aGame.BlockY()-4);

			lvlscr.setColor(this.Dark[BlockValue][0],this.Dark[BlockValue][1],
			this.Dark[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()
			+2,this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(0,0,0);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(this.MidDark[BlockValue][0],this.MidDark[BlockValue][1],
			this.MidDark[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-2,this.aGame.BlockY()-2);

			//Aura around individual block to separate them
			lvlscr.setColor(0,0,0);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX()-1,this.aGame.BlockY()-1);

		}else if (pBrick.WasInvisible()){
			//Non invisible blocks share similar appearance as indestructible blocks

			lvlscr.setColor(this.Dark[BlockValue][0],this.Dark[BlockValue][1]
			,this.Dark[BlockValue][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX(),this.aGame.BlockY());

			lvlscr.setColor(this.Border[BlockValue][0],this.Border[BlockValue][1],
			this.Border[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-4,this.aGame.BlockY()-4);

			lvlscr.setColor(this.MidDark[BlockValue][0],this.MidDark[BlockValue][1],
			this.MidDark[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()
			+2,this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(this.Light[BlockValue][0],this.Light[BlockValue][1],
			this.Light[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(this.Blocks[BlockValue][0],this.Blocks[BlockValue][1],
			this.Blocks[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-2,this.aGame.BlockY()-2);

			//Aura around individual block to separate them
			lvlscr.setColor(this.Blocks[BlockValue][0],this.Blocks[BlockValue][1],
			this.Blocks[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX()-1,this.aGame.BlockY()-1);

		}else if (pBrick.Rotator()){
			//Round ball like shape

			lvlscr.setColor(this.Dark[1][0],this.Dark[1][1],this.Dark[1][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX(),this.aGame.BlockY());

			lvlscr.setColor(this.Light[1][0],this.Light[1][1],this.Light[1][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX()-1,this.aGame.BlockY()-1);

			lvlscr.setColor(this.Blocks[1][0],this.Blocks[1][1],this.Blocks[1][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX()-2,this.aGame.BlockY()-1);

			lvlscr.setColor(this.Dark[2][0],this.Dark[2][1],this.Dark[2][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-4,this.aGame.BlockY()-3);

			lvlscr.setColor(this.Light[2][0],this.Light[2][1],this.Light[2][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-5,this.aGame.BlockY()-4);

			lvlscr.setColor(this.Blocks[2][0],this.Blocks[2][1],this.Blocks[2][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+3,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-6,this.aGame.BlockY()-4);

			lvlscr.setColor(this.Dark[3][0],this.Dark[3][1],this.Dark[3][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+4,pBrick.Y()*this.aGame.BlockY()+2,
			this.aGame.BlockX()-8,this.aGame.BlockY()-5);

			lvlscr.setColor(this.Light[3][0],this.Light[3][1],this.Light[3][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+4,pBrick.Y()*this.aGame.BlockY()+2,
			this.aGame.BlockX()-9,this.aGame.BlockY()-6);

			lvlscr.setColor(this.Blocks[3][0],this.Blocks[3][1],this.Blocks[3][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX()+5,pBrick.Y()*this.aGame.BlockY()+2,
			this.aGame.BlockX()-10,this.aGame.BlockY()-6);

		}else if (pBrick.Invisible()){
			//Outlines
			lvlscr.setColor(200,200,200);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX()-1,this.aGame.BlockY()-1);
		}else if (pBrick.ThreePoint() || pBrick.TwoPoint()){
			//Regular block with dividing lines

			lvlscr.setColor(this.Blocks[BlockValue][0],this.Blocks[BlockValue][1]
			,this.Blocks[BlockValue][2]);
			lvlscr.fillRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX(),this.aGame.BlockY());

			//Gives Block the 3D effect

			lvlscr.setColor(this.MidDark[BlockValue][0],this.MidDark[BlockValue][1],
			this.MidDark[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()
			+1,this.aGame.BlockX()-4,this.aGame.BlockY()-4);

			lvlscr.setColor(this.MidLight[BlockValue][0],this.MidLight[BlockValue][1],
			this.MidLight[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+2,pBrick.Y()*this.aGame.BlockY()
			+2,this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(this.Dark[BlockValue][0],this.Dark[BlockValue][1],
			this.Dark[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-3,this.aGame.BlockY()-3);

			lvlscr.setColor(this.Light[BlockValue][0],this.Light[BlockValue][1],
			this.Light[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX()+1,pBrick.Y()*this.aGame.BlockY()+1,
			this.aGame.BlockX()-2,this.aGame.BlockY()-2);

			//Aura around individual block to separate them
			lvlscr.setColor(this.Border[BlockValue][0],this.Border[BlockValue][1],
			this.Border[BlockValue][2]);
			lvlscr.drawRect(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*this.aGame.BlockY(),
			this.aGame.BlockX()-1,this.aGame.BlockY()-1);

			//Dividing line
			lvlscr.drawLine(pBrick.X()*this.aGame.BlockX()+this.aGame.BlockX()/2-1
				,pBrick.Y()*this.aGame.BlockY(),pBrick.X()*this.aGame.BlockX()+
				this.aGame.BlockX()/2-1,pBrick.Y()*this.aGame.BlockY()+
				this.aGame.BlockY()-1);
			if (pBrick.ThreePoint()){
				lvlscr.drawLine(pBrick.X()*this.aGame.BlockX(),pBrick.Y()*
					this.aGame.BlockY()+this.aGame.BlockY()/2,pBrick.X()*
					this.aGame.BlockX()+this.aGame.BlockX(),pBrick.Y()*
					this.aGame.BlockY()+this.aGame.BlockY()/2);
			}
		}
	}

	//Set the colours to the current mission's colours
	private void SetColours(){
		// Must run after aGame is built and before any paintBrick or paintBall call, because both
		// read these arrays. Every derived set has exactly 4 rows, so a colour index from a brick
		// or the ball must be 0..3.
		Blocks = new int[4][];
		Blocks[0] = this.aGame.getBlock1rgb();
		Blocks[1] = this.aGame.getBlock2rgb();
		Blocks[2] = this.aGame.getBlock3rgb();
		Blocks[3] = this.aGame.getBlock4rgb();

		Border = ChangeColours(Blocks,-150);
		//Automatically copies the current colours and fits them into the Border set

		Dark = ChangeColours(Blocks,-100);
		//Automatically copies the current colours and fits them into the Dark set

		MidDark = ChangeColours(Blocks,-50);
		//Automatically copies the current colours and fits them into the MidDark set

		MidLight = ChangeColours(Blocks,50);
		//Automatically copies the current colours and fits them into the MidLight set

		Light = ChangeColours(Blocks,150);
		//Automatically copies the current colours and fits them into the Light set

	}

	//Setup the level
	private void paintLevel(){
		Brick [][] Level = this.aGame.GetLevel();
		// The first index of the level array is the column (x) and the second is the row (y).
		for (int i=0;i<this.aGame.LevelSizeX();i++){
			for (int j=0;j<this.aGame.LevelSizeY();j++){
				//Iterate each individual brick
				this.paintBrick(Level[i][j]);
			}
		}

	}
	private void paintName(Graphics offscr){

		offscr.setColor(0,0,0);
		// The name strip is the 20 pixel band below the arena.
		offscr.fillRect(0,HEIGHT,WIDTH,20);
		offscr.setColor(255,255,255);//Always white
		offscr.drawString(this.aGame.getLevelName(),3,HEIGHT,Graphics.TOP|Graphics.LEFT);

	}

	private void paintMenu(){
		MenuG.drawImage(this.WorldMap,0,0,Graphics.TOP|Graphics.LEFT);
		MenuG.setColor(150,150,150);
		MenuG.drawRect(0,130,179,46);
		MenuG.drawRect(1,131,177,44);

	}

	private void paintCursor(Graphics offscr){
		//Paints star
		offscr.setColor(200,200,200);
		offscr.fillRect(this.Menu.getX(),this.Menu.getY(),7,7);
		offscr.setColor(255,0,255);
		offscr.fillRect(this.Menu.getX()+1,this.Menu.getY()+1,5,5);
		offscr.setColor(200,0,200);
		offscr.fillRect(this.Menu.getX()+2,this.Menu.getY()+2,3,3);
		offscr.setColor(0,0,0);
		offscr.drawString(this.Menu.GetName(),5,130,Graphics.TOP|Graphics.LEFT);
		// GetSelect counts from 0, and the area shown counts from 1.
		offscr.drawString("Area: "+(this.Menu.GetSelect()+1),5,140,Graphics.TOP|Graphics.LEFT);

		offscr.drawString("World 1: The Earth (Easy)",5,160,Graphics.TOP|Graphics.LEFT);


	}

	//Paints a menu for pausing and the menu
	private void paintMiniMenu(Graphics offscr){
		offscr.setColor(80,80,80);
		// The grey box, offset by 5 pixels, forms a shadow under the white box.
		offscr.fillRect(45,45,80,55);
		offscr.setColor(255,255,255);
		offscr.fillRect(40,40,80,55);
		offscr.setColor(0,0,0);
		offscr.drawRect(40,40,80,55);
		offscr.setColor(100,0,0);
		if (this.MenuOn){
			offscr.drawString("1. Help",45,45,Graphics.TOP|Graphics.LEFT);
			offscr.drawString("2. About",45,55,Graphics.TOP|Graphics.LEFT);
			offscr.drawString("3. Return",45,65,Graphics.TOP|Graphics.LEFT);
			offscr.drawString("4. Quit",45,75,Graphics.TOP|Graphics.LEFT);
		}else if (this.GameOn){
			offscr.drawString("   Paused",45,45,Graphics.TOP|Graphics.LEFT);
			offscr.drawString("1. Skip",45,60,Graphics.TOP|Graphics.LEFT);
			offscr.drawString("2. Return",45,70,Graphics.TOP|Graphics.LEFT);
			offscr.drawString("3. Quit",45,80,Graphics.TOP|Graphics.LEFT);
		}
	}
	protected void paint(Graphics g){
		// The whole level image is copied to the screen once after LevelSet goes false, for
		// example after a new level, a full level repaint, or closing the pause box. After that,
		// each frame copies only the small window around the ball.
		if (!this.LevelSet){
			this.LevelSet = true;
			g.drawImage(this.Level,0,0,Graphics.TOP|Graphics.LEFT);
		}

		if (this.GameOn){
			//This will show the ball
			int TopLeftX;
			int TopLeftY;

			int x;
			int y;

			// The window starts 15 pixels left of and 10 pixels above the ball, then is clamped so
			// it stays inside the 180x160 level image. For example, a ball at x=170 gives 155, and
			// 155+32 > 180, so it becomes 148. drawRegion throws IllegalArgumentException if the
			// region leaves the source image.
			TopLeftX = this.aGame.getBallX()-15;
			TopLeftY = this.aGame.getBallY()-10;
			x = 32;//Width of drawn area
			y = 23;//Height of drawn area

			if (TopLeftX < 0){
				TopLeftX = 0;
			}
			if (TopLeftY < 0){
				TopLeftY = 0;
			}
			if (TopLeftX + x>this.WIDTH){
				TopLeftX = this.WIDTH - x;
			}
			if (TopLeftY + y > this.HEIGHT){
				TopLeftY = this.HEIGHT - y;
			}

			try{

				// Redraws only a 32x23 window of the level around the ball, which also wipes the
				// ball drawn on the screen in the previous frame. The ball must not move farther
				// than this window between repaints, or a copy is left behind.
				g.drawRegion(this.Level,TopLeftX,TopLeftY,x,y,0,TopLeftX,TopLeftY,Graphics.TOP|Graphics.LEFT);
			}catch (IllegalArgumentException e){
				System.out.println(TopLeftX+" "+TopLeftY+" : "+x+" "+y);
			}

			this.paintBall(g);


			this.paintName(g);


		}else if (this.MenuOn){
			g.drawImage(this.MenuScreen,0,0,Graphics.TOP|Graphics.LEFT);
			this.paintCursor(g);

		}

		if (this.MinMenu){
			this.paintMiniMenu(g);
		}

	}

	/**
	 * Releasing left or right calls the same move as pressing it, so one keystroke reaches Left or
	 * Right twice.
	 */
	protected void keyReleased(int keyCode){
		if (this.GameOn){

			if (this.getGameAction(keyCode)== Canvas.LEFT){
				this.aGame.Left();
			}else if (this.getGameAction(keyCode)== Canvas.RIGHT){
				this.aGame.Right();
			}

		}
	}
	protected void keyPressed(int keyCode){

		// getGameAction returns 0 for keys with no game action. Such keys open this box and also
		// close it. The numbered keys act only while the box is shown.
		if (this.MinMenu){//Menu is shown, key is for menu
			if (this.GameOn){//The game is on
				// Ending the inner loop with Skip set makes run() advance to the next level.
				if (keyCode == Canvas.KEY_NUM1){
					this.Continue = false;
					this.Skip = true;
					this.Pause = false;

					this.MinMenu  = false;
				}else if (keyCode == Canvas.KEY_NUM2 ||
				this.getGameAction(keyCode)==0){
					//Return
					//Also taken by keys without a game action
					this.MinMenu = false;
					// Forces a full level redraw on the next paint, which covers the pause box
					// drawn over the level.
					this.LevelSet = false;
					this.Pause = false;
				}else if (keyCode == Canvas.KEY_NUM3){
					// Clearing Continue and GameOn ends both game loops once the current 1 second
					// wait is over.
					this.MinMenu = false;
					this.GameOn = false;
					this.Pause = false;
					this.Continue = false;
					this.MenuOn = true;
				}
			}else if (this.MenuOn){
				if (keyCode == Canvas.KEY_NUM1){
					this.aController.notifyHelp();
				}else if (keyCode == Canvas.KEY_NUM2){
					this.aController.notifyAbout();
				}else if (keyCode == Canvas.KEY_NUM4){
					this.aController.notifyTitle();
				}else if (keyCode == Canvas.KEY_NUM3 ||
				this.getGameAction(keyCode) == 0){
					this.MinMenu = false;
				}
			}
		}else{

			if (this.GameOn){
				if (this.getGameAction(keyCode) == Canvas.LEFT){
					this.aGame.Left();
				}else if (this.getGameAction(keyCode) == Canvas.RIGHT){
					this.aGame.Right();
				}else if (this.getGameAction(keyCode) == 0){
					//Pause
					this.MinMenu = true;
					this.Pause = true;
				}
			}else if (this.MenuOn){
				if (this.getGameAction(keyCode)== Canvas.UP ||
				this.getGameAction(keyCode)== Canvas.LEFT){

					Menu.MoveUp();

				}else if (this.getGameAction(keyCode)== Canvas.DOWN ||
				this.getGameAction(keyCode)== Canvas.RIGHT){

					Menu.MoveDown();
				}else if (this.getGameAction(keyCode)== Canvas.FIRE){
					//Play selected level
					this.MenuOn = false;
				}else if (this.getGameAction(keyCode)== 0){
					this.MinMenu = true;
				}
			}
		}

	}
	//Stops playing the game
	public void stop(){
		//Show the title screen
		this.RentetraThread = null;

		this.aMusic.Stop();
		this.MenuOn = true;
		this.start();
	}
	public void run(){

		int Time = 0;

		// Polls every millisecond until FIRE on the menu clears MenuOn. The game is then set up on
		// this thread, not the UI thread.
		while (this.MenuOn){
			//Repaint the menu
			try{
				Thread.sleep(1);
			}catch (InterruptedException e){e.printStackTrace();}
			this.repaint();
		}

		//MenuOn == false, set the game
		this.initGame();
		//Game starts on the first level now
		this.GameOn = true;
		this.LevelSet = false;
		this.repaint();

		while (this.GameOn){
			this.Continue = true;
			this.LevelSet = false;
			//Sleep for 1 second between levels
			try{
				Thread.sleep(1000);
			}catch (InterruptedException e){		e.printStackTrace();
			}


			//Cycle through the level
			while (this.Continue){

				//Cycle through the level once
				if (!this.Pause && this.aGame.UpdateBall()){


					// When Cycle returns true, the whole level image is repainted and then shown
					// in full on the next paint. Otherwise, only the block last hit is redrawn.
					if (this.aGame.Cycle()){
						this.paintLevel();
						this.LevelSet = false;
					}else{
						this.updateLevel();
					}
				}

				if (aGame.DoneLevel()){
					this.Continue = false;
				}

				if (this.Continue){
					//Update screen

					this.repaint();
					// Sleeps 1 ms once every 21 frames to give other threads time. The rest of the
					// time, the game loop runs as fast as the device allows.
					Time ++;
					if (Time > 20){
						Time = 0;
						try{
							Thread.sleep(1);
						}catch (InterruptedException e){
						}
					}
				}
			}
			try{
				Thread.sleep(1000);
			}catch (InterruptedException e){
				e.printStackTrace();
			}


			this.LevelSet = false;
			// Skip moves on even after a death and is cleared so the next level plays normally. A
			// death without Skip replays the same level.
			if (!aGame.Dead() || this.Skip){
				this.nextLevel();
				this.Skip = false;
			}else{
				this.restartLevel();
			}
		}
		// Reached when GameOn is false, either from quitting or after the last level. stop()
		// starts a new menu thread, and this thread then ends.
		this.stop();
	}



}
