package ej.audio;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * An AudioPlayer object represents the sound system
 * Class is instantiated to control for example the playback of audio files.
 * 
 */
public class AudioPlayer {
	
	/**
	 * Defines the audio output to off state.
	 */
	public static final boolean SOUND_OFF = false; 

	/**
	 * Defines the audio output to on state.
	 */
	public static final boolean SOUND_ON = true; 
	
	private static final AudioPlayer INSTANCE = new AudioPlayer();
	private Playlist playlist;
	/** The file whose position stream keeps; null to start anew. */
	private AudioFile file;
	private AudioInputStream stream;
	private String title;
	/**
	 * Volatile because pause, mute and volume changes come from other threads while play holds the
	 * lock and reads them once per chunk.
	 */
	private volatile boolean paused, output = SOUND_ON;
	private volatile int volume = 100;

	private AudioPlayer() {
	}
	
	/**
	 * Returns the sound system instance.
	 * @return The single {@link AudioPlayer} instance of the system.
	 */
	public static AudioPlayer getInstance() {
		return INSTANCE;
	}

	/**
	 * Loads a playlist.
	 * @param playlist
	 * 			The playlist to load.
	 */
	public void loadPlaylist(Playlist playlist) {
		this.playlist = playlist;
	} 
	
	/**
	 * Starts the playback of a defined audio file.
	 * 
	 * @param audioFile
	 *            The AudioFile to be played.
	 * 
	 * @param duration
	 *            The playback duration.
	 * 
	 * @throws IOException
	 * 			  When the audioFile it is not valid.
	 */
	public synchronized void play(AudioFile audioFile, int duration) throws IOException {
		if (audioFile == null) {
			throw new IOException("No audio file");
		}
		// The same object resumes where its stream stopped. The new stream is opened before the
		// old one is closed, so a failed open leaves the old state in place.
		if (audioFile != file) {
			AudioInputStream s = open(audioFile);
			if (stream != null) {
				stream.close();
			}
			stream = s;
			file = audioFile;
		}
		// Drops only the last extension: "a.b.wav" gives "a.b".
		title = audioFile.getName().replaceFirst("\\.[^.]*$", "");
		AudioFormat format = stream.getFormat();
		int frame = format.getFrameSize();
		// About 0.1 s per chunk, e.g. 44100 / 10 * 4 = 17640 bytes for 16-bit stereo, which bounds
		// how soon a pause takes effect.
		byte[] b = new byte[audioFile.getSamplingRate() / 10 * frame];
		// Bytes still to play. The long cast keeps large durations from overflowing, since 60000
		// ms * 44100 exceeds int range; 1000 ms at 44100 Hz with 4-byte frames gives 176400.
		long left = (long) duration * audioFile.getSamplingRate() / 1000 * frame;
		paused = false;
		try (SourceDataLine line = AudioSystem.getSourceDataLine(format)) {
			line.open(format);
			line.start();
			for (int n; left > 0 && !paused; left -= n) {
				n = stream.read(b, 0, (int) Math.min(b.length, left));
				// At end of stream the file is forgotten, so the next play reopens it from the
				// start.
				if (n < 0) {
					file = null;
					break;
				}
				scale(b, n, audioFile.getBitLength() / 8);
				line.write(b, 0, n);
			}
			// Waits until queued audio has played before the line is closed.
			line.drain();
		} catch (LineUnavailableException | IllegalArgumentException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Starts the playback of the selected song in a created playlist.
	 * 
	 * @param duration
	 *            The playback duration.
	 * 
	 * @throws IOException
	 * 			  When the audio file it is not valid.
	 */
	public void play(int duration) throws IOException {
		play(playlist == null ? null : playlist.getCurrentFile(), duration);
	} 
	
	/**
	 * Jumps to the next track specified in the play list.
	 * 
	 * @param duration
	 *            The playback duration.
	 * 
	 * @throws IOException
	 * 			  When the audio file it is not valid.
	 */
	public void next(int duration) throws IOException {
		// Stops a running play so its lock is released. Clearing file makes the new selection
		// start from its beginning even when it is the same object.
		pause();
		playlist.selectNextFile();
		file = null;
		play(duration);
	} 
	
	/**
	 * Jumps to the previous track specified in the play list.
	 * 
	 * 
	 * @param duration
	 *            The playback duration.
	 * 
	 * @throws IOException
	 * 			  When the audio file it is not valid.
	 */
	public void previous(int duration) throws IOException {
		pause();
		playlist.selectPreviousFile();
		file = null;
		play(duration);
	}
	
	/**
	 * Pauses the playback of a defined audio file.
	 * 
	 * @throws IOException
	 * 			  When the audio file is not valid.
	 */
	public void pause() throws IOException {
		paused = true;
	}

	/**
	 * Sets the global sound volume.
	 * 
	 * @param percentage
	 *            The percentage of the maximum volume.
	 */
	public void setVolume(int percentage) {
		volume = percentage;
	}  

	/**
	 * Gets the global sound volume level of the sound system.
	 * 
	 * @return An {@code int} representing a percentage of the
	 *         maximum volume.
	 */
	public int getVolume() {
		return volume;
	}
	
	/**
	 * Mutes the global sound system. 
	 */
	public void mute() {
		output = SOUND_OFF;
	} 
	
	/**
	 * Unmutes the system. 
	 */
	public void unmute() {
		output = SOUND_ON;
	}
	
	/**
	 * Gets the state of the audio output.
	 * 
	 * @return {@link #SOUND_ON}, when sound is on. 
	 *         {@link #SOUND_OFF}, when sound is off. 
	 */
	public boolean getAudioOutputState() {
		return output;
	} 
	
	/**
	 * Gets the title of the current sound.
	 * 
	 * @return The title as {@link String}.
	 */
	public String getCurrentSoundTitle() {
		return title;
	}
	
	/**
	 * Restarts the loaded playlist.
	 */
	public void restartPlaylist() {
		setPlaylistByIndex(0);
	}
	
	/**
	 * Selects a song of the loaded playlist by its index in the list.
	 */
	public void setPlaylistByIndex(int songIndex) {
		playlist.selectFileByIndex(songIndex);
		file = null;
	}

	/**
	 * Scales the signed little-endian samples by the volume, or to silence when muted.
	 */
	private void scale(byte[] b, int n, int size) {
		long v = output ? volume : 0;
		for (int i = 0; i < n; i += size) {
			// The top byte keeps its sign and the lower bytes are masked, e.g. bytes 0x00, 0x80
			// read as -32768 and at volume 50 become 0x00, 0xC0.
			long s = b[i + size - 1];
			for (int k = size - 2; k >= 0; k--) {
				s = s << 8 | b[i + k] & 0xFF;
			}
			s = s * v / 100;
			for (int k = 0; k < size; k++, s >>= 8) {
				b[i + k] = (byte) s;
			}
		}
	}

	/**
	 * Opens a classpath resource or file as PCM in the format that the audio file declares.
	 */
	private static AudioInputStream open(AudioFile audioFile) throws IOException {
		InputStream in = AudioPlayer.class.getResourceAsStream(audioFile.source);
		if (in == null) {
			in = new FileInputStream(audioFile.source);
		}
		try {
			AudioInputStream s = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
			AudioFormat f = s.getFormat();
			// Input that is not PCM is first decoded to 16-bit signed little-endian PCM at its own
			// rate and channels, then converted to the format the audio file declares.
			if (!f.getEncoding().toString().startsWith("PCM")) {
				s = AudioSystem.getAudioInputStream(new AudioFormat(f.getSampleRate(), 16, f.getChannels(), true, false), s);
			}
			return AudioSystem.getAudioInputStream(new AudioFormat(audioFile.getSamplingRate(), audioFile.getBitLength(),
					audioFile.getChannel(), true, false), s);
		} catch (UnsupportedAudioFileException | IllegalArgumentException e) {
			in.close();
			throw new IOException(audioFile.source + ": " + e.getMessage(), e);
		}
	}

}
