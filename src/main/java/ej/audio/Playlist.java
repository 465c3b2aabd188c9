package ej.audio;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A {@link Playlist} object defines an audio sound playlist. 
 * Every playlist can have available N audio files defined by AudioFile type.
 * 
 */
public class Playlist {
	
	private final List<AudioFile> files = new ArrayList<>();
	private int current;

	public Playlist() {
	}

	/**
	 * Adds a new audio file to the list.
	 * @param audioFile
	 * 			The audio file which is to be added.
	 */
	public void addAudioFile(AudioFile audioFile) {
		files.add(audioFile);
	}
	
	/**
	 * Removes a audio file from the list.
	 * @param audioFile
	 * 			The audio file which is to be removed.
	 */
	public void removeAudioFile(AudioFile audioFile) {
		int i = files.indexOf(audioFile);
		if (i < 0) {
			return;
		}
		files.remove(i);
		// Keeps current on the same file. Removing the current file when it is last wraps to 0;
		// removing it elsewhere selects the file after it.
		if (i < current) {
			current--;
		} else if (current == files.size()) {
			current = 0;
		}
	} 
	
	/**
	 * Selects the next audio file.
	 */
	public void selectNextFile() {
		if (!files.isEmpty()) {
			current = (current + 1) % files.size();
		}
	} 
	
	/**
	 * Selects the previous audio file.
	 */
	public void selectPreviousFile() {
		if (!files.isEmpty()) {
			// Adding size avoids a negative remainder: current 0 of 3 gives 2.
			current = (current + files.size() - 1) % files.size();
		}
	} 
	
	/**
	 * Selects a file by its index from the playlist.
	 */
	public void selectFileByIndex(int audioFileIndex) {
		// An out-of-range index, or any index on an empty list, throws and leaves current
		// unchanged.
		current = Objects.checkIndex(audioFileIndex, files.size());
	} 
	
	/**
	 * Gets the current audio file.
	 * @return The current audio file.
	 */
	public AudioFile getCurrentFile() {
		return files.isEmpty() ? null : files.get(current);
	}
	
	

}
