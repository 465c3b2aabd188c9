/*
 * Checks Playlist selection on an empty list, wrap-around both ways, index checks and removal, and
 * how AudioFile names a source.
 */
package ej.audio;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlaylistTest {

	private final AudioFile a = file("/s/a.wav"), b = file("b.mp3"), c = file("c.wav");
	private final Playlist p = new Playlist();

	private static AudioFile file(String source) {
		return new AudioFile(source, 2, 16, 44100, AudioFile.AUDIO_CODEC_WAV);
	}

	@Test
	public void selectionWrapsAndChecksIndex() {
		p.selectNextFile();
		assertNull(p.getCurrentFile());
		p.addAudioFile(a);
		p.addAudioFile(b);
		p.addAudioFile(c);
		p.selectPreviousFile();
		// From the first file, previous wraps to the last.
		assertSame(c, p.getCurrentFile());
		p.selectNextFile();
		assertSame(a, p.getCurrentFile());
		assertThrows(IndexOutOfBoundsException.class, () -> p.selectFileByIndex(3));
		assertSame(a, p.getCurrentFile());
	}

	@Test
	public void removalKeepsSelection() {
		p.addAudioFile(a);
		p.addAudioFile(b);
		p.addAudioFile(c);
		p.selectFileByIndex(1);
		// Removing a file before the selection shifts indices yet keeps b selected.
		p.removeAudioFile(a);
		assertSame(b, p.getCurrentFile());
		p.removeAudioFile(c);
		assertSame(b, p.getCurrentFile());
		p.addAudioFile(a);
		p.addAudioFile(c);
		p.removeAudioFile(b);
		// The list is b, a, c; removing the selected b selects a, which moved into its index.
		assertSame(a, p.getCurrentFile());
		p.selectFileByIndex(1);
		p.removeAudioFile(c);
		assertSame(a, p.getCurrentFile());
	}

	@Test
	public void nameIsLastPartOfSource() {
		// The name is the text after the last '/', or the whole source without one.
		assertEquals("a.wav", a.getName());
		assertEquals("b.mp3", b.getName());
	}
}
