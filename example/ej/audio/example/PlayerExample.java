package ej.audio.example;

import java.io.IOException;

import ej.audio.AudioFile;
import ej.audio.AudioPlayer;
import ej.audio.Playlist;

/**
 * Plays the files named on the command line as a playlist and prints each step's title, volume and sound state.
 */
public class PlayerExample {

	/**
	 * @param args
	 *            the sound files, MP3 for names ending in .mp3, else WAV.
	 */
	public static void main(String[] args) {
		// With no arguments the playlist is empty, so the first play throws and the run ends at
		// the catch below.
		Playlist playlist = new Playlist();
		for (String name : args) {
			// Every file is described as 16-bit stereo at 44100 Hz; only the codec follows the
			// name.
			playlist.addAudioFile(new AudioFile(name, AudioFile.AS_CHANNEL_STEREO, AudioFile.BITLENGTH_16, 44100,
					name.endsWith(".mp3") ? AudioFile.AUDIO_CODEC_MP3 : AudioFile.AUDIO_CODEC_WAV));
		}
		AudioPlayer player = AudioPlayer.getInstance();
		player.loadPlaylist(playlist);
		try {
			// Plays up to 1000 ms, then returns; next and previous also play for their given time.
			player.play(1000);
			show("play", player);
			player.setVolume(50);
			player.next(1000);
			show("next", player);
			player.mute();
			player.previous(1000);
			show("previous", player);
			player.unmute();
			player.setPlaylistByIndex(args.length - 1);
			player.play(1000);
			show("last", player);
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
	}

	private static void show(String step, AudioPlayer player) {
		System.out.println(step + ": " + player.getCurrentSoundTitle() + ", volume " + player.getVolume() + ", sound "
				+ (player.getAudioOutputState() ? "on" : "off"));
	}
}
