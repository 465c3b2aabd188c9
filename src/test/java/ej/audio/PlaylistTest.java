package ej.audio;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlaylistTest {

	private final AudioFile a = file("/s/a.wav"), b = file("b.mp3"), c = file("c.wav");
	private final Playlist p = new Playlist();

	static AudioFile file(String s) {
		return new AudioFile(s, 2, 16, 44100, AudioFile.AUDIO_CODEC_WAV);
	}

	private void add() {
		p.addAudioFile(a);
		p.addAudioFile(b);
		p.addAudioFile(c);
	}

	@Test
	public void wrapsBothWays() {
		add();
		assertSame(a, p.getCurrentFile());
		p.selectPreviousFile();
		assertSame(c, p.getCurrentFile());
		p.selectNextFile();
		assertSame(a, p.getCurrentFile());
	}

	@Test
	public void removeKeepsSelection() {
		add();
		p.selectFileByIndex(1);
		p.removeAudioFile(c);
		assertSame(b, p.getCurrentFile());
		p.removeAudioFile(a);
		assertSame(b, p.getCurrentFile());
		p.addAudioFile(c);
		p.removeAudioFile(b);
		assertSame(c, p.getCurrentFile());
		p.removeAudioFile(c);
		assertNull(p.getCurrentFile());
		p.selectNextFile();
		p.removeAudioFile(a);
		assertNull(p.getCurrentFile());
	}

	@Test
	public void removeLastCurrentSelectsFirst() {
		add();
		p.selectFileByIndex(2);
		p.removeAudioFile(c);
		assertSame(a, p.getCurrentFile());
	}

	@Test
	public void badIndexKeepsSelection() {
		add();
		p.selectNextFile();
		assertThrows(IndexOutOfBoundsException.class, () -> p.selectFileByIndex(3));
		assertSame(b, p.getCurrentFile());
	}

	@Test
	public void nameIsLastPart() {
		assertEquals("a.wav", a.getName());
		assertEquals("b.mp3", b.getName());
	}
}
