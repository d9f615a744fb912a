// Stand-in for the library server's file storage: generated audio (WAV), cover images (PNG) and the app package (APK).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Media {
    static final int RATE = 8000;

    /** Seconds of sound actually generated for a chapter (a short tone keeps the files small). */
    static int seconds(int duration) { return Math.max(1, Math.min(duration, 2)); }

    static int wavSize(int duration) { return 44 + RATE * seconds(duration); }

    /** 8 kHz, 8-bit, mono PCM WAV with a tone whose pitch depends on the seed. */
    static byte[] wav(int duration, long seed) {
        int n = RATE * seconds(duration);
        byte[] b = new byte[44 + n];
        put(b, 0, "RIFF"); le(b, 4, 36 + n, 4); put(b, 8, "WAVEfmt "); le(b, 16, 16, 4); le(b, 20, 1, 2); le(b, 22, 1, 2);
        le(b, 24, RATE, 4); le(b, 28, RATE, 4); le(b, 32, 1, 2); le(b, 34, 8, 2); put(b, 36, "data"); le(b, 40, n, 4);
        double hz = 330 + (seed % 8) * 55;
        for (int i = 0; i < n; i++) b[44 + i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / RATE));
        return b;
    }

    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The package holds only two plain-text entries: a one-line manifest and a jar-style manifest.
     * It has no binary manifest, no code and no signature, so unlike a real Android APK it can't
     * be installed; it only carries the version and name of the package record.
     */
    static byte[] apk(Store.Pkg pkg) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.pribenix.yuntulibrary\" android:versionName=\"" + pkg.version + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nName: " + pkg.name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void put(byte[] b, int at, String s) { System.arraycopy(s.getBytes(StandardCharsets.US_ASCII), 0, b, at, 4); }

    private static void le(byte[] b, int at, int v, int len) { for (int i = 0; i < len; i++) b[at + i] = (byte) (v >> (8 * i)); }
}
