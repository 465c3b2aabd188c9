package ej.audio;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.sound.sampled.AudioSystem;

import org.junit.Test;

import soundcard.SoundCard;

public class AudioPlayerTest {

	static final AudioPlayer player = AudioPlayer.getInstance();

	/** 0.5 s, 1600 bytes a 100 ms. */
	static AudioFile wav() {
		return new AudioFile("/sounds/sweep.wav", 1, 16, 8000, AudioFile.AUDIO_CODEC_WAV);
	}

	static byte[] pcm(int from, int to) throws Exception {
		return Arrays.copyOfRange(AudioSystem.getAudioInputStream(AudioPlayerTest.class.getResource("/sounds/sweep.wav"))
				.readAllBytes(), from, to);
	}

	@Test
	public void playContinuesAndRestartsAfterEnd() throws Exception {
		AudioFile f = wav();
		SoundCard.take();
		player.play(f, 200);
		assertArrayEquals(pcm(0, 3200), SoundCard.take());
		player.play(f, 1000);
		assertArrayEquals(pcm(3200, 8000), SoundCard.take());
		player.play(f, 100);
		assertArrayEquals(pcm(0, 1600), SoundCard.take());
	}

	@Test
	public void playlistSteps() throws Exception {
		Playlist p = new Playlist();
		p.addAudioFile(wav());
		p.addAudioFile(new AudioFile("/sounds/tone.mp3", 2, 16, 44100, AudioFile.AUDIO_CODEC_MP3));
		player.loadPlaylist(p);
		player.play(100);
		assertEquals("sweep", player.getCurrentSoundTitle());
		SoundCard.take();
		player.next(100);
		assertEquals("tone", player.getCurrentSoundTitle());
		byte[] b = SoundCard.take();
		assertEquals(17640, b.length);
		assertFalse(Arrays.equals(b, new byte[b.length]));
		player.setPlaylistByIndex(1);
		player.play(100);
		assertArrayEquals(b, SoundCard.take());
		player.previous(100);
		assertEquals("sweep", player.getCurrentSoundTitle());
		player.restartPlaylist();
		SoundCard.take();
		player.play(100);
		assertArrayEquals(pcm(0, 1600), SoundCard.take());
	}

	@Test
	public void pauseStopsAndKeepsPosition() throws Exception {
		AudioFile f = wav();
		SoundCard.take();
		Future<?> done = Executors.newSingleThreadExecutor().submit(() -> {
			player.play(f, 1000);
			return null;
		});
		byte[] b;
		while ((b = SoundCard.take()).length == 0) {
			Thread.sleep(10);
		}
		player.pause();
		done.get();
		int at = b.length + SoundCard.take().length;
		assertTrue(at < 8000);
		player.play(f, 100);
		assertArrayEquals(pcm(at, at + 1600), SoundCard.take());
	}

	@Test
	public void badFilesGiveIOException() throws Exception {
		assertThrows(IOException.class, () -> player.play(new AudioFile("/none.wav", 1, 16, 8000, 1), 100));
		IOException e = assertThrows(IOException.class, () -> player.play(new AudioFile("pom.xml", 1, 16, 8000, 1), 100));
		assertTrue(e.getMessage().contains("pom.xml"));
		player.loadPlaylist(new Playlist());
		assertThrows(IOException.class, () -> player.play(100));
		SoundCard.take();
		player.play(wav(), 100);
		assertEquals(1600, SoundCard.take().length);
	}
}
