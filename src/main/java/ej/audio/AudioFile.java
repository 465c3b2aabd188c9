package ej.audio;

/**
 * A AudioFile object represents an audio sound file.
 * 
 */
public class AudioFile {
	
	/**
	 * MP3 sound file.
	 */
	public static final int AUDIO_CODEC_MP3 = 0;

	/**
	 * WAV sound file.
	 */
	public static final int AUDIO_CODEC_WAV = 1;

	/**
	 * Channel representing mono sound file.
	 */
	public static final int AS_CHANNEL_MONO = 1;

	/**
	 * Channel representing stereo sound file.
	 */
	public static final int AS_CHANNEL_STEREO = 2;

	/**
	 * Channel representing 4 channels sound file.
	 */
	public static final int AS_CHANNEL_4CH = 4;

	/**
	 * Channel representing 6 channels sound file.
	 */
	public static final int AS_CHANNEL_6CH = 6;

	/**
	 * Channel representing 8 channels sound file.
	 */
	public static final int AS_CHANNEL_8CH = 8;
	
	/**
	 * Bit length representing sound file with 32 bit per sample.
	 */
	public static final int BITLENGTH_32 = 32;

	/**
	 * Bit length representing sound file with 16 bit per sample.
	 */
	public static final int BITLENGTH_16 = 16;
	
	/**
	 * Bit length representing sound file with 24 bit per sample.
	 */
	public static final int BITLENGTH_24 = 24;
	
	/**
	 * Read directly by AudioPlayer, which looks it up first as a classpath resource and then as a
	 * file path.
	 */
	final String source;
	/**
	 * Stored unchecked; AudioPlayer converts the decoded audio to this channel count, bit length
	 * and rate, so they must form a format the sound system can convert to.
	 */
	private final int channel, bitLength, samplingRate, codec;
	
	/**
	 * Creates an audio sound file.
	 * 
	 * @param audioFileSource
	 * 			A {@code String} which names the audio sound file.
	 * 
	 * @param channel
	 * 			Number of channels used by the audio file, choose from: 
	 * 			AS_CHANNEL_MONO, AS_CHANNEL_STEREO, AS_CHANNEL_4CH, AS_CHANNEL_6CH, AS_CHANNEL_8CH.
	 * 
	 * @param bitLength
	 * 			Number of bits per samples in audio file, choose from:
	 * 			BITLENGTH_16, BITLENGTH_24, BITLENGTH_32.
	 * 
	 * @param samplingRate
	 * 			Sampling frequency in Hz.
	 * 
	 * @param codec
	 * 			Codec used by the Sound file, choose from:
	 * 			AUDIO_CODEC_MP3, AUDIO_CODEC_WAV.
	 */
	public AudioFile(String audioFileSource, int channel, int bitLength, int samplingRate, int codec) {
		source = audioFileSource;
		this.channel = channel;
		this.bitLength = bitLength;
		this.samplingRate = samplingRate;
		this.codec = codec;
	}
	
	/**
	 * Gets the name of the file and the file extension.
	 * @return The {@link String} of the complete file name.
	 */
	public String getName() {
		// Keeps only the text after the last '/', so "music/a.wav" gives "a.wav"; a source without
		// '/' is returned whole, since lastIndexOf gives -1.
		return source.substring(source.lastIndexOf('/') + 1);
	}
	
	/**
	 * Gets the number of channels.
	 * @return The number of channels : MONO = 1, LEFT-RIGHT = 2, 4CH = 4, 6CH = 6, 8CH = 8.
	 */
	public int getChannel() {
		return channel;
	}

	/**
	 * Gets the coding and decoding information.
	 * @return The used codec of the file.
	 */
	public int getCodec() {
		return codec;
	}
	
	/**
	 * Gets the sampling rate of the sound file.
	 * @return The sampling rate in Hz of the sound file.
	 */
	public int getSamplingRate() {
		return samplingRate;
	}
	
	/**
	 * Gets the bit length of the sound file.
	 * @return The number of bits per sample of the sound file.
	 */
	public int getBitLength() {
		return bitLength;
	}

}
