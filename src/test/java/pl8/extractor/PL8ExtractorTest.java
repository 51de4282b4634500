package pl8.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs in target/test-work (see pom.xml), where the programs find PL8/ and res/.
 */
public class PL8ExtractorTest {

	// Palette index 1 is stored as 3F 00 10 and index 2 as 00 20 3F; the first byte ends up in red.
	private static final int P1 = 0xFFFC0040;
	private static final int P2 = 0xFF0080FC;
	// Index 1 of the default palette.
	private static final int DEFAULT1 = 0xFF800000;

	// A 2x2 BMP tile at 10, 20 holding indexes 1 0 / 2 1, and a 4x1 RLE tile at 30, 40: skip one,
	// indexes 1 and 2, skip one.
	private static final byte[] FLAT = pl8(2, 2, 10, 20, 0, 0, 1, 0, 2, 1);
	private static final byte[] RUNS = pl8(4, 1, 30, 40, 0, 0, 0, 1, 2, 1, 2, 0, 1);

	private final PrintStream stdout = System.out;
	private final PrintStream stderr = System.err;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void emptyFolders() {
		for (String name : new String[] {"PL8", "res"}) {
			File dir = new File(name);
			dir.mkdirs();
			for (File f : dir.listFiles()) {
				f.delete();
			}
		}
		System.setOut(new PrintStream(printed, true));
		System.setErr(new PrintStream(printed, true));
	}

	@After
	public void restoreStreams() {
		System.setOut(stdout);
		System.setErr(stderr);
	}

	@Test
	public void extractAllDecodesEachTypeAtItsMapPosition() throws Exception {
		write("PL8/PAL.256", palette(768));
		write("PL8/Iso.PL8", isoArchive());
		write("PL8/Flat.PL8", FLAT);
		write("PL8/Runs.PL8", RUNS);
		write("res/pl8_palette_type.csv", "Iso,PAL,ISO\nFlat,PAL,BMP\nRuns,PAL,RLE\n".getBytes());

		PL8Extractor.main(new String[0]);

		assertIso(png("PL8/Iso.PNG"));
		BufferedImage flat = png("PL8/Flat.PNG");
		assertEquals(P1, flat.getRGB(10, 20));
		assertEquals(0, flat.getRGB(11, 20));
		assertEquals(P2, flat.getRGB(10, 21));
		BufferedImage runs = png("PL8/Runs.PNG");
		assertEquals(0, runs.getRGB(30, 40));
		assertEquals(P1, runs.getRGB(31, 40));
		assertEquals(P2, runs.getRGB(32, 40));
		assertEquals(0, runs.getRGB(33, 40));
	}

	@Test
	public void missingArchiveIsSkippedAndMissingOrShortPaletteFallsBackToDefault() throws Exception {
		write("PL8/SHORT.256", palette(10));
		write("PL8/Flat.PL8", FLAT);
		write("PL8/Runs.PL8", RUNS);
		write("res/pl8_palette_type.csv", "Gone,PAL,BMP\nFlat,NOPAL,BMP\nRuns,SHORT,RLE\n".getBytes());

		PL8Extractor.main(new String[0]);

		String out = printed.toString();
		assertTrue(out, out.contains("Skipping Gone.PL8"));
		assertEquals(out, 2, out.split("palette not found, using default\\.\\.\\.", -1).length - 1);
		assertEquals(DEFAULT1, png("PL8/Flat.PNG").getRGB(10, 20));
		assertEquals(DEFAULT1, png("PL8/Runs.PNG").getRGB(31, 40));
	}

	@Test
	public void missingListWritesNothing() throws Exception {
		write("PL8/Flat.PL8", FLAT);

		PL8Extractor.main(new String[0]);

		assertTrue(printed.toString(), printed.toString().contains("File not found: /res/pl8_palette_type.csv"));
		assertEquals(Arrays.asList("Flat.PL8"), Arrays.asList(new File("PL8").list()));
	}

	@Test
	public void extractSingleWritesCastleWithBasePalette() throws Exception {
		write("PL8/BASE01.256", palette(768));
		write("PL8/Castle1a.PL8", isoArchive());

		PL8Extractor.extractSingle();

		assertIso(png("PL8/Castle1a.ISO.BASE01.PNG"));
	}

	@Test
	public void paletteLoaderPrintsAllEntriesAsHex() throws Exception {
		write("PL8/BASE01.256", palette(768));

		PaletteLoader.main(new String[0]);

		String out = printed.toString();
		assertTrue(out.startsWith("00 00 00 00 40 00 FC 00 FC 80 00 00 "));
		assertEquals(256 * 12, out.length());
	}

	@Test
	public void tilesetsFillTheirSlotsInOrder() throws Exception {
		// 25 tiles need three rows of 64-pixel slots; each tile sits at its slot's bottom.
		TilesetFixed fixed = new TilesetFixed(25);
		TilesetSimple simple = new TilesetSimple();
		for (int i = 0; i < 11; i++) {
			fixed.addTile(0, 0, tile(1, 1));
			simple.addTile(0, 0, tile(1, 1));
		}
		fixed.writeTileset("fixed.png");
		simple.writeTileset("simple.png");
		BufferedImage image = png("fixed.png");
		assertEquals(192, image.getHeight());
		assertEquals(P1, image.getRGB(576, 63));
		assertEquals(P1, image.getRGB(0, 127));
		assertEquals(0, image.getRGB(0, 64));
		image = png("simple.png");
		assertEquals(960, image.getHeight());
		assertEquals(P1, image.getRGB(576, 0));
		assertEquals(P1, image.getRGB(0, 32));

		// Two 2x2 tiles a row, one pixel apart: 5x5 for three tiles.
		Tileset_backup spaced = new Tileset_backup(2, 2, 3, 2, 1);
		assertFalse(spaced.addTile(tile(1, 1)));
		for (int i = 0; i < 3; i++) {
			assertTrue(spaced.addTile(tile(2, 2)));
		}
		spaced.writeTileset("spaced.png");
		image = png("spaced.png");
		assertEquals(5, image.getWidth());
		assertEquals(5, image.getHeight());
		assertEquals(P1, image.getRGB(4, 1));
		assertEquals(0, image.getRGB(2, 0));
		assertEquals(P1, image.getRGB(1, 4));
		assertEquals(0, image.getRGB(3, 4));
	}

	/**
	 * A 58x30 diamond of index 1 at map position 100, 50 with one extra row of type 2, holding
	 * index 2 in column 0 only.
	 */
	private static byte[] isoArchive() {
		int[] data = new int[900 + 58];
		Arrays.fill(data, 0, 900, 1);
		data[900] = 2;
		return pl8(58, 30, 100, 50, 2, 1, data);
	}

	private static void assertIso(BufferedImage image) {
		assertEquals(640, image.getWidth());
		assertEquals(480, image.getHeight());
		assertEquals(0, image.getRGB(127, 50));
		assertEquals(P1, image.getRGB(128, 50));
		assertEquals(P1, image.getRGB(100, 64));
		assertEquals(P1, image.getRGB(157, 65));
		assertEquals(P1, image.getRGB(129, 79));
		assertEquals(0, image.getRGB(129, 80));
		// The extra row's column 0 lands right above the diamond's left corner.
		assertEquals(P2, image.getRGB(100, 63));
		assertEquals(0, image.getRGB(101, 63));
	}

	/**
	 * A PL8 archive of one tile: the header, one record and the tile's bytes.
	 */
	private static byte[] pl8(int width, int height, int x, int y, int extraType, int extraRows, int... data) {
		ByteBuffer buffer = ByteBuffer.allocate(24 + data.length).order(ByteOrder.LITTLE_ENDIAN);
		buffer.putShort((short) 0).putShort((short) 1).putInt(0);
		buffer.putShort((short) width).putShort((short) height).putInt(24);
		buffer.putShort((short) x).putShort((short) y).put((byte) extraType).put((byte) extraRows).putShort((short) 0);
		for (int value : data) {
			buffer.put((byte) value);
		}
		return buffer.array();
	}

	/**
	 * The first length bytes of a palette whose entries 1 and 2 are set and all others are 0.
	 */
	private static byte[] palette(int length) {
		byte[] palette = new byte[768];
		palette[3] = 0x3F;
		palette[5] = 0x10;
		palette[7] = 0x20;
		palette[8] = 0x3F;
		return Arrays.copyOf(palette, length);
	}

	private static int[][] tile(int width, int height) {
		int[][] tile = new int[height][width * 4];
		for (int[] row : tile) {
			for (int w = 0; w < width; w++) {
				row[w * 4] = 0xFC;
				row[w * 4 + 2] = 0x40;
				row[w * 4 + 3] = 255;
			}
		}
		return tile;
	}

	private static void write(String name, byte[] bytes) throws IOException {
		Files.write(new File(name).toPath(), bytes);
	}

	private static BufferedImage png(String name) throws IOException {
		return ImageIO.read(new File(name));
	}
}
