/*
 * Stand-in sound card, test classpath only: its one mixer's SourceDataLine takes bytes at their format's pace and
 * keeps them; closing it writes all kept bytes as WAV to the file named by the property soundcard.out, if set.
 */
package soundcard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public class SoundCard extends MixerProvider {

	private static final ByteArrayOutputStream played = new ByteArrayOutputStream(), kept = new ByteArrayOutputStream();
	private static AudioFormat format;

	@Override
	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { new Mixer.Info("SoundCard", "", "stand-in", "") {
		} };
	}

	@Override
	public Mixer getMixer(Mixer.Info info) {
		return (Mixer) Proxy.newProxyInstance(SoundCard.class.getClassLoader(),
				new Class<?>[] { Mixer.class, SourceDataLine.class }, SoundCard::call);
	}

	/**
	 * Returns the bytes played since the last call and forgets them.
	 */
	public static synchronized byte[] take() {
		byte[] b = played.toByteArray();
		played.reset();
		return b;
	}

	private static Object call(Object proxy, Method m, Object[] a) throws Exception {
		switch (m.getName()) {
		case "isLineSupported":
			return ((Line.Info) a[0]).getLineClass() == SourceDataLine.class;
		case "getMaxLines":
			return AudioSystem.NOT_SPECIFIED;
		case "getLine":
			// Returns this proxy for any requested line, even unsupported ones, where a real Java
			// Sound Mixer throws IllegalArgumentException.
			return proxy;
		case "open":
			format = (AudioFormat) a[0];
			return null;
		case "write":
			synchronized (SoundCard.class) {
				played.write((byte[]) a[0], (int) a[1], (int) a[2]);
				kept.write((byte[]) a[0], (int) a[1], (int) a[2]);
			}
			Thread.sleep((int) a[2] * 1000L / format.getFrameSize() / (long) format.getFrameRate());
			return a[2];
		case "close":
			String out = System.getProperty("soundcard.out");
			if (out != null) {
				AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(kept.toByteArray()), format,
						kept.size() / format.getFrameSize()), AudioFileFormat.Type.WAVE, new File(out));
			}
		}
		return null;
	}
}
