package map;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.sf.image4j.codec.bmp.BMPDecoder;
import net.sf.image4j.codec.bmp.BMPEncoder;

import org.junit.Test;

/**
 * Runs in target/test-work (see pom.xml), where the program finds BMP/ and res/.
 */
public class MinimapGeneratorTest {

	private static final int DOMESTIC = 0x4C8C3C;
	private static final int FOREIGN = 0xC8B478;

	@Test
	public void maskBecomesMirroredMinimap() throws Exception {
		File res = new File("res");
		res.mkdirs();
		for (String name : new String[] {"bg_domestic.bmp", "bg_foreign.bmp"}) {
			Files.copy(new File(System.getProperty("basedir"), "res/" + name).toPath(), new File(res, name).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		File dir = new File("BMP");
		dir.mkdirs();
		for (File f : dir.listFiles()) {
			f.delete();
		}

		// Rows 0-4 are land: foreign columns 0-1, one county in 2-5 and another in 6-9. Rows 5-9 are
		// sea.
		BufferedImage mask = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		for (int h = 0; h < 5; h++) {
			for (int w = 0; w < 10; w++) {
				mask.setRGB(w, h, w < 2 ? 0xFFFFFF : w < 6 ? 0xFF0000 : 0x00FF00);
			}
		}
		BMPEncoder.write(mask, new File(dir, "mask.bmp"));

		MinimapGenerator.main(new String[0]);

		BufferedImage output = BMPDecoder.read(new File(dir, "mask.output.bmp"));
		// Mask row h is output row 9 - h.
		assertEquals(FOREIGN, pixel(output, 0, 7));
		assertEquals(0x000000, pixel(output, 2, 7)); // border between foreign land and county
		assertEquals(0x000000, pixel(output, 6, 7)); // border between the two counties
		assertEquals(0x3C4424, pixel(output, 3, 7)); // outline beside a border
		assertEquals(DOMESTIC, pixel(output, 4, 7));
		assertEquals(0x3C4424, pixel(output, 4, 9)); // outline along the top edge
		assertEquals(0x3C4424, pixel(output, 4, 5)); // outline along the coast
		assertEquals(0x000000, pixel(output, 4, 2)); // third shadow row below land
		assertEquals(0xE15F5F, pixel(output, 4, 1));
	}

	private static int pixel(BufferedImage image, int x, int y) {
		return image.getRGB(x, y) & 0xFFFFFF;
	}
}
