/*
 * Plays looping MIDI from resources: either a title track, or a shuffled game track chosen so that
 * songs already marked played are skipped until all MaxSongs are used. Only one Player is held,
 * and PlayNextSong stops it before choosing the next track.
 */
package rentetra;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class ReMusic {
	int Current;
	int MaxSongs = 5; //set manually for now.
	/**
	 * Sized from MaxSongs, which is initialised first because it is declared above. Current names
	 * /sound/musicN.mid for N from 0 to MaxSongs - 1.
	 */
	boolean SongMarker[] = new boolean[MaxSongs];
	int SongsPlayed;
	
	
	
	Player Now;

	public void Stop()
	{
		if(Now != null)	
			{ 
			if(Now.getState() == Player.STARTED)
			try {
				Now.stop();
			} catch (MediaException e1) {
				e1.printStackTrace();
			}

			// The checks run in sequence, so a started player is stopped, then deallocated, then
			// closed as its state drops.
			if(Now.getState() == Player.PREFETCHED)
				Now.deallocate();

			if(Now.getState() == Player.UNREALIZED || Now.getState()==Player.REALIZED)
				Now.close();
			}

			Now = null;
	}

	private void EmptyMarker()
	{
		for(int i=0; i<MaxSongs; i++)
		SongMarker[i] = false;
		
		SongsPlayed = 0; 	//all available songs played
	}
	
	private void SetRandom() //set a random int between 0 and the Max to Current
	{
		Random r = new Random(System.currentTimeMillis() );
		// Picks a random start, then steps forward to the next unplayed song; for example, with
		// songs 1 and 2 played and a start of 1, Current becomes 3.
		Current = (Math.abs(r.nextInt())% MaxSongs);  
		
		
		if(SongsPlayed >=MaxSongs)
			EmptyMarker();
		
		while(SongMarker[Current])
			Current = (Current + 1) % MaxSongs;
		
	}
	
	
	
	
	
	public void PlayNextSong()
	{
		Stop();
		SetRandom();
		
		InputStream is = getClass().getResourceAsStream("/sound/music"+Current+".mid");
				
		try {
			Now = Manager.createPlayer(is, "audio/midi");
			// A loop count of -1 repeats the track until it is stopped.
			Now.setLoopCount(-1);
			SongsPlayed++;
			Now.prefetch();
			
			Now.start();
			
			SongMarker[Current] = true;
			
			}	catch (MediaException e) {
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch ( OutOfMemoryError e)
			{
				System.out.println("Reload Music...");
			}
			
					
			try{		
			is.close();
			}
			
			catch (IOException e2)
			{e2.printStackTrace();}
	}
	
	
	
	public void TitleScreen()
	{
		
		InputStream is = getClass().getResourceAsStream("/sound/title.mid");
		
		try {
			Now = Manager.createPlayer(is, "audio/midi");
			Now.setLoopCount(-1);
			Now.prefetch();
			
			Now.start();
			
			}	catch (MediaException e) {
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try{		
			is.close();
			}
			
			catch (IOException e1)
			{e1.printStackTrace();}
		
	}
	
	
	
	public ReMusic()
	{
		Current = 0;
		SongsPlayed = 0;
		
		for(int i=0; i<MaxSongs; i++)
		SongMarker[i] = false;
		
	}
	
}
