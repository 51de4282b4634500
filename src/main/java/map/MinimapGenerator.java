/*
 * Turns a colour-coded mask bitmap into a minimap bitmap. Black mask pixels get a flat fill, white
 * ones the foreign background, and every other colour the domestic background; county borders,
 * county outlines and a drop shadow are then drawn on top. The constructor runs the whole job for
 * one file and calls the create methods in a fixed order, because they share the mask image and
 * the borders and shadow grids. The shadow must be computed before the border pass blackens mask
 * pixels, and the outline pass writes into the grid that the border pass allocates.
 */
package map;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import net.sf.image4j.codec.bmp.BMPDecoder;
import net.sf.image4j.codec.bmp.BMPEncoder;

public class MinimapGenerator {

	private static final String folder = "BMP/";

	private static final int BLACK = 0x000000;
	private static final int WHITE = 0xFFFFFF;
	private static final int OLIVE = 0x3C4424;    // map outline
	/**
	 * Fill for pixels that are black in the mask.
	 */
	private static final int BG = 0xE15F5F;

	/**
	 * Cell codes in the borders and shadow grids, where 0 means nothing is drawn; OUTLINE never
	 * replaces BORDER because outlines are only set on pixels the border pass left non-black.
	 */
	private static final int BORDER = 1;
	private static final int OUTLINE = 2;
	private static final int SHADOW = 1;

	private int width;
	private int height;
	private BufferedImage image;
	private BufferedImage imageBGDomestic;
	private BufferedImage imageBGForeign;
	/**
	 * Read separately from the same file as imageBGDomestic, so drawing into it leaves the sampled
	 * domestic background unchanged.
	 */
	private BufferedImage output;

	/**
	 * Both grids are indexed [row][column] in mask coordinates and sized to the mask.
	 */
	private byte[][] borders;
	private byte[][] shadow;

	private int getPixel(BufferedImage image, int x, int y) {
		// Drops the alpha byte so comparisons with the 24-bit constants test colour alone.
		return image.getRGB(x, y) & 0xFFFFFF;
	}

	private void setPixel(BufferedImage image, int x, int y, int rgb) {
		// Writes row y to row height-y-1, so the output rows run in the opposite order to the
		// mask's; height is the mask's, so the target must be at least that tall.
		image.setRGB(x, height-y-1, rgb);
	}

	public MinimapGenerator(String filename) throws IOException {
		File input = new File(filename);
		System.out.print(input.getName() + " - ");

		image = BMPDecoder.read(input);
		imageBGDomestic = BMPDecoder.read(new File(System.getProperty("user.dir") + "/res/bg_domestic.bmp"));
		imageBGForeign = BMPDecoder.read(new File(System.getProperty("user.dir") + "/res/bg_foreign.bmp"));
		output = BMPDecoder.read(new File(System.getProperty("user.dir") + "/res/bg_domestic.bmp"));

		width = image.getWidth();
		height = image.getHeight();

		createBackground();
		createShadow();
		createCountyBorders();
		createCountyOutline();

		// Later writes win: a shadow cell is painted black even where a border or outline was set.
		for (int h = 0; h < height; h++) {
			for (int w = 0; w < width; w++) {
				if (borders[h][w] == BORDER) {
					setPixel(output, w, h, BLACK);
				} else if (borders[h][w] == OUTLINE) {
					setPixel(output, w, h, OLIVE);
				}
				if (shadow[h][w] == SHADOW) {
					setPixel(output, w, h, BLACK);
				}
			}
		}

		// Replaces the last four characters, the extension, so BMP/a.bmp becomes BMP/a.output.bmp,
		// which main skips on later runs.
		String outFilename = filename.substring(0, filename.length()-4) + ".output.bmp";

		BMPEncoder.write(output, new File(outFilename));

		System.out.println("done!");
	}

	private void createBackground() {
		int pixel;
		for (int h = 0; h < height; h++) {
			for (int w = 0; w < width; w++) {
				pixel = getPixel(image, w, h);
				if (pixel == BLACK) {
					pixel = BG;
				} else if (pixel == WHITE) {
					// Backgrounds are sampled at the mask's coordinates, so both must be at least
					// as large as the mask.
					pixel = getPixel(imageBGForeign, w, h);
				} else {
					pixel = getPixel(imageBGDomestic, w, h);
				}
				setPixel(output, w, h, pixel);
			}
		}
	}

	private void createShadow() {
		shadow = new byte[height][width];
		int currPixel;
		// The last row is skipped since nothing lies below it.
		for (int h = 0; h < height-1; h++) {
			for (int w = 0; w < width; w++) {
				currPixel = getPixel(image, w, h);
				if (currPixel != BLACK) {
					setShadow(w, h);
				}
			}
		}
	}

	private void setShadow(int w, int h) {
		// Marks up to three black pixels straight below a non-black pixel, stopping at the bottom
		// edge or the first non-black one; e.g. land at row 10, black rows 11 and 12, land at 13
		// marks rows 11 and 12 only.
		for (int i = 1; i <= 3; i++ ) {
			if (h + i == height) {
				return;
			}
			if (getPixel(image, w, h+i) != BLACK) {
				return;
			} else {
				shadow[h+i][w] = SHADOW;
			}
		}
	}

	private void createCountyBorders() {
		borders = new byte[height][width];
		int lastPixel, currPixel;
		for (int h = 0; h < height; h++) {
			// A pixel becomes BORDER where it and its left neighbour are different non-black
			// colours, unless that neighbour is already BORDER; for a run A B C only B is marked,
			// keeping the line one pixel wide.
			for (int w = 1; w < width; w++) {
				lastPixel = getPixel(image, w-1, h);
				currPixel = getPixel(image, w, h);
				if ((lastPixel != BLACK) && (currPixel != BLACK)) {
					if ((borders[h][w-1] == 0) && (lastPixel != currPixel)) {
						borders[h][w] = BORDER;
					}
				}
			}
		}

		for (int w = 0; w < width; w++) {
			// Same test down each column, skipped when either pixel of the pair is already BORDER,
			// so a mark from the horizontal pass is not thickened.
			for (int h = 1; h < height; h++) {
				lastPixel = getPixel(image, w, h-1);
				currPixel = getPixel(image, w, h);
				if ((lastPixel != BLACK) && (currPixel != BLACK)) {
					if ((borders[h-1][w] != BORDER) && (borders[h][w] != BORDER) && (lastPixel != currPixel)) {
						borders[h][w] = BORDER;
					}
				}
			}
		}

		// Blackening border pixels in the mask makes the outline pass see them as a different
		// colour and outline each county against them.
		for (int h = 0; h < height; h++) {
			for (int w = 0; w < width; w++) {
				if (borders[h][w] == BORDER) {
					image.setRGB(w, h, BLACK);
				}
			}
		}
	}

	private void createCountyOutline() {
		int currPixel, nextPixel, lastPixel;
		for (int h = 0; h < height; h++) {
			for (int w = 0; w < width; w++) {
				// A county pixel, neither black nor white, gets OUTLINE at the left or right image
				// edge or where its left or right neighbour has another colour, black border
				// pixels included.
				currPixel = getPixel(image, w, h);
				if ((currPixel != BLACK) && (currPixel != WHITE)) {
					if ((w == 0) || (w == width-1)) {
						borders[h][w] = OUTLINE;
					} else {
						lastPixel = getPixel(image, w-1, h);
						nextPixel = getPixel(image, w+1, h);
						if (lastPixel != currPixel) {
							borders[h][w] = OUTLINE;
						}
						if (nextPixel != currPixel) {
							borders[h][w] = OUTLINE;
						}
					}
				}
			}
		}

		for (int w = 0; w < width; w++) {
			// Same test along columns, using the pixels above and below.
			for (int h = 0; h < height; h++) {
				currPixel = getPixel(image, w, h);
				if ((currPixel != BLACK) && (currPixel != WHITE)) {
					if ((h == 0) || (h == height-1)) {
						borders[h][w] = OUTLINE;
					} else {
						lastPixel = getPixel(image, w, h-1);
						nextPixel = getPixel(image, w, h+1);
						if (lastPixel != currPixel) {
							borders[h][w] = OUTLINE;
						}
						if (nextPixel != currPixel) {
							borders[h][w] = OUTLINE;
						}
					}
				}
			}
		}
	}

	public static void main(String args[]) {
		System.out.println("\nLords of the Realm 2 - Minimap Image Generator v1.0\n");

		File dir = new File(folder);
		// A missing folder is created and then lists empty, so that run ends with the instruction
		// message.
		if (!dir.exists()) {
			dir.mkdir();
		}
		String[] filenames = dir.list();
		if (filenames.length == 0)
		{
			System.out.println("Put the domain mask image(s) into the BMP folder and run the program again.\n");
			System.exit(0);
		}
		for (String s : filenames) {
			// Skips earlier outputs; any other file is passed to the decoder, and a read failure
			// prints a stack trace before moving on to the next file.
			if (!s.endsWith(".output.bmp")) {
				try {
					new MinimapGenerator(dir.getAbsolutePath() + File.separator + s);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
