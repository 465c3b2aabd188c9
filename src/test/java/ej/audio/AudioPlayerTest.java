/*
 * Plays sweep.wav and tone.mp3 through the single shared AudioPlayer and compares, byte for byte,
 * what reached SoundCard, whose take() returns and clears the bytes written since the last call.
 * Each expected block is cut from the decoded sweep.wav and scaled by the volume, so one assertion
 * checks both where playback resumed and the gain applied. Two tests play on another thread and
 * stop it from this one with pause or next.
 */
package ej.audio;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.sound.sampled.AudioSystem;

import org.junit.After;
import org.junit.Test;

import soundcard.SoundCard;

public class AudioPlayerTest {

	static final AudioPlayer player = AudioPlayer.getInstance();

	/** 0.5 s, 1600 bytes a 100 ms. */
	static AudioFile wav() {
		// Mono 16-bit at 8000 Hz is 2 × 8000 = 16000 bytes a second, which gives the 1600 bytes
		// per 100 ms and 8000 bytes in all.
		return new AudioFile("/sounds/sweep.wav", 1, 16, 8000, AudioFile.AUDIO_CODEC_WAV);
	}

	/** Asserts that the card played bytes from to to of sweep.wav at the volume. */
	static void played(int from, int to, int volume) throws Exception {
		byte[] b = Arrays.copyOfRange(AudioSystem.getAudioInputStream(AudioPlayerTest.class.getResource("/sounds/sweep.wav"))
				.readAllBytes(), from, to);
		ShortBuffer s = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
		for (int i = 0; i < s.limit(); i++) {
			// Integer division truncates toward zero, so an expected sample of -3 at volume 50 is
			// -150 / 100 = -1; volume 0 expects all zeros.
			s.put(i, (short) (s.get(i) * volume / 100));
		}
		assertArrayEquals(b, SoundCard.take());
	}

	@After
	public void reset() {
		player.setVolume(100);
		player.unmute();
		// Drains the card so the next test's first take() sees only its own bytes.
		SoundCard.take();
	}

	@Test
	public void playContinuesAndRestartsAfterEnd() throws Exception {
		AudioFile f = wav();
		player.play(f, 200);
		played(0, 3200, 100);
		player.play(f, 1000);
		// Only 8000 - 3200 = 4800 bytes remain, so this play stops at the file's end and the next
		// play starts again at 0.
		played(3200, 8000, 100);
		player.play(f, 100);
		played(0, 1600, 100);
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
		// Stereo 16-bit at 44100 Hz is 4 × 44100 = 176400 bytes a second, so 100 ms is 17640
		// bytes; the next line rules out silence.
		assertEquals(17640, b.length);
		assertFalse(Arrays.equals(b, new byte[b.length]));
		player.setPlaylistByIndex(1);
		player.play(100);
		// Selecting index 1 again replays the tone from its start, not from where next left it.
		assertArrayEquals(b, SoundCard.take());
		player.previous(100);
		assertEquals("sweep", player.getCurrentSoundTitle());
		played(0, 1600, 100);
		player.restartPlaylist();
		player.play(100);
		played(0, 1600, 100);
	}

	@Test
	public void pauseStopsAndKeepsPosition() throws Exception {
		AudioFile f = wav();
		Future<?> done = Executors.newSingleThreadExecutor().submit(() -> {
			player.play(f, 1000);
			return null;
		});
		byte[] b;
		// Waits until the other thread has written bytes, so pause lands on a play in progress.
		while ((b = SoundCard.take()).length == 0) {
			Thread.sleep(10);
		}
		player.pause();
		done.get();
		// Bytes from the polling loop plus those written before pause took effect give the stop
		// position; under 8000 shows the play was cut short.
		int at = b.length + SoundCard.take().length;
		assertTrue(at < 8000);
		player.play(f, 100);
		played(at, at + 1600, 100);
	}

	@Test
	public void nextFromOtherThreadStopsPlay() throws Exception {
		Playlist p = new Playlist();
		p.addAudioFile(wav());
		player.loadPlaylist(p);
		Future<?> done = Executors.newSingleThreadExecutor().submit(() -> {
			player.play(1000);
			return null;
		});
		while (SoundCard.take().length == 0) {
			Thread.sleep(10);
		}
		player.next(100);
		done.get();
		assertTrue(SoundCard.take().length < 8000);
		player.play(100);
		played(1600, 3200, 100);
	}

	@Test
	public void badFilesGiveIOException() throws Exception {
		assertThrows(IOException.class, () -> player.play(new AudioFile("/none.wav", 1, 16, 8000, AudioFile.AUDIO_CODEC_WAV), 100));
		IOException e = assertThrows(IOException.class,
				() -> player.play(new AudioFile("pom.xml", 1, 16, 8000, AudioFile.AUDIO_CODEC_WAV), 100));
		// The message must name the source that failed.
		assertTrue(e.getMessage().contains("pom.xml"));
		player.loadPlaylist(new Playlist());
		assertThrows(IOException.class, () -> player.play(100));
		// Failed plays leave the player usable, starting this file at byte 0.
		player.play(wav(), 100);
		played(0, 1600, 100);
	}

	@Test
	public void volumeAndMuteActOnSamples() throws Exception {
		AudioFile f = wav();
		player.setVolume(50);
		player.play(f, 100);
		played(0, 1600, 50);
		player.mute();
		player.play(f, 100);
		assertFalse(player.getAudioOutputState());
		// Muting still writes 100 ms of zero bytes and advances the position, as the next block
		// starting at 3200 shows.
		played(1600, 3200, 0);
		player.unmute();
		assertTrue(player.getAudioOutputState());
		player.play(f, 100);
		played(3200, 4800, 50);
	}
}
