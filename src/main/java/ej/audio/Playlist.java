package ej.audio;

/**
 * A {@link Playlist} object defines an audio sound playlist. 
 * Every playlist can have available N audio files defined by AudioFile type.
 * 
 */
public class Playlist {
	
	public Playlist() {
		throw new RuntimeException();
	}

	/**
	 * Adds a new audio file to the list.
	 * @param audioFile
	 * 			The audio file which is to be added.
	 */
	public void addAudioFile(AudioFile audioFile) {
		throw new RuntimeException();
	}
	
	/**
	 * Removes a audio file from the list.
	 * @param audioFile
	 * 			The audio file which is to be removed.
	 */
	public void removeAudioFile(AudioFile audioFile) {
		throw new RuntimeException();
	} 
	
	/**
	 * Selects the next audio file.
	 */
	public void selectNextFile() {
		throw new RuntimeException();
	} 
	
	/**
	 * Selects the previous audio file.
	 */
	public void selectPreviousFile() {
		throw new RuntimeException();
	} 
	
	/**
	 * Selects a file by its index from the playlist.
	 */
	public void selectFileByIndex(int audioFileIndex) {
		throw new RuntimeException();
	} 
	
	/**
	 * Gets the current audio file.
	 * @return The current audio file.
	 */
	public AudioFile getCurrentFile() {
		throw new RuntimeException();
	}
	
	

}
