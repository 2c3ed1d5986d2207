/*
 * Counts the songs marked as played. One test checks that each level starts one more unplayed
 * track. The other checks that a fresh ReMusic marks all five songs and then starts a new round
 * with one marked.
 */
package rentetra;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class MusicTest extends MidletCase
{
	static int played(ReMusic music)
	{
		int n = 0;
		for (int i = 0; i < music.MaxSongs; i++)
			if (music.SongMarker[i])
				n++;
		return n;
	}

	@Test
	public void eachLevelPlaysATrackNotYetPlayed() throws Exception
	{
		openMap();
		play();
		assertEquals(1, played(music()));
		waitForLevel("Steer Clear");
		assertEquals(2, played(music()));
		assertEquals(Player.STARTED, music().Now.getState());
	}

	@Test
	public void allTracksPlayedStartsTheRoundAgain()
	{
		ReMusic music = new ReMusic();
		for (int i = 0; i < music.MaxSongs; i++)
			music.PlayNextSong();
		assertEquals(5, played(music));
		// Once every song is marked, the next call clears the marks and keeps only the new song.
		music.PlayNextSong();
		assertEquals(1, played(music));
	}
}
