package ej.audio;

import java.io.IOException;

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
	
	private AudioPlayer() {
		throw new RuntimeException();
	}
	
	/**
	 * Returns the sound system instance.
	 * @return The single {@link AudioPlayer} instance of the system.
	 */
	public static AudioPlayer getInstance() {
		throw new RuntimeException();
	}

	/**
	 * Loads a playlist.
	 * @param playlist
	 * 			The playlist to load.
	 */
	public void loadPlaylist(Playlist playlist) {
		throw new RuntimeException();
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
	public void play(AudioFile audioFile, int duration) throws IOException {
		throw new RuntimeException();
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
		throw new RuntimeException();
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
		throw new RuntimeException();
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
		throw new RuntimeException();
	}
	
	/**
	 * Pauses the playback of a defined audio file.
	 * 
	 * @throws IOException
	 * 			  When the audio file is not valid.
	 */
	public void pause() throws IOException {
		throw new RuntimeException();
	}

	/**
	 * Sets the global sound volume.
	 * 
	 * @param percentage
	 *            The percentage of the maximum volume.
	 */
	public void setVolume(int percentage) {
		throw new RuntimeException();
	}  

	/**
	 * Gets the global sound volume level of the sound system.
	 * 
	 * @return An {@code int} representing a percentage of the
	 *         maximum volume.
	 */
	public int getVolume() {
		throw new RuntimeException();
	}
	
	/**
	 * Mutes the global sound system. 
	 */
	public void mute() {
		throw new RuntimeException();
	} 
	
	/**
	 * Unmutes the system. 
	 */
	public void unmute() {
		throw new RuntimeException();
	}
	
	/**
	 * Gets the state of the audio output.
	 * 
	 * @return {@link #SOUND_ON}, when sound is on. 
	 *         {@link #SOUND_OFF}, when sound is off. 
	 */
	public boolean getAudioOutputState() {
		throw new RuntimeException();
	} 
	
	/**
	 * Gets the title of the current sound.
	 * 
	 * @return The title as {@link String}.
	 */
	public String getCurrentSoundTitle() {
		throw new RuntimeException();
	}
	
	/**
	 * Restarts the loaded playlist.
	 */
	public void restartPlaylist() {
		throw new RuntimeException();
	}
	
	/**
	 * Selects a song of the loaded playlist by its index in the list.
	 */
	public void setPlaylistByIndex(int songIndex) {
		throw new RuntimeException();
	}

}
