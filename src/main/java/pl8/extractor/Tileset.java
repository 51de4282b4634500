/*
 * Keeps a fixed 640x480 RGBA canvas on which addTile pastes tiles at positions the caller gives;
 * writeTileset encodes the canvas as an 8-bit PNG with alpha through PNGJ.
 */
package pl8.extractor;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class Tileset implements ITileset {

	/**
	 * Indexed [row][x*4 + channel], with channel 3 the alpha, the row layout PngWriter takes.
	 */
	private int[][] tileset;

	// dimensions of the tileset PNG image
	private final int tilesetWidth = 640;
	private final int tilesetHeight = 480;
	private final int bytesPerPixel = 4;

	public Tileset() {
		tileset = new int[tilesetHeight][tilesetWidth*bytesPerPixel];
	}

	/*
	 * Copies the tile to the tileset.
	 */
	@Override
	public void addTile(int x, int y, int[][] tile) {
		// Tile rows use the same four-ints-per-pixel layout; x and y are the target's top-left
		// pixel, and the tile must fit inside the canvas.
		int width = tile[0].length/bytesPerPixel;
		int height = tile.length;

		// Zero-alpha pixels are skipped, so earlier tiles show through the transparent parts of
		// later ones.
		for (int h = 0; h < height; h++) {
			for (int w = 0; w < width; w++) {
				if (tile [h] [w*bytesPerPixel + 3] != 0) { // alpha not zero, copy the pixel
					for (int i=0; i < bytesPerPixel; i++) {
						tileset [y + h] [(x + w)*bytesPerPixel + i] = tile [h] [w*bytesPerPixel + i];
					}
				}
			}
		}
	}

	/*
	 * Saves the tileset as a PNG image.
	 */
	@Override
	public boolean writeTileset(String filename) {
		FileOutputStream fos;
		try { fos = new FileOutputStream(new File(filename)); }
		catch (FileNotFoundException ex) {
			System.out.println("\nCouldn't open " + filename + "!");
			// Only a file that cannot be opened gives false.
			return false;
		}
		BufferedOutputStream outputStream = new BufferedOutputStream(fos);
		ImageInfo imgInfo = new ImageInfo(tilesetWidth, tilesetHeight, 8, true);
		PngWriter writer = new PngWriter(outputStream, imgInfo);

		for (int h = 0; h < tilesetHeight; h++) {
			writer.writeRowInt(tileset[h]);
		}

		// Finishes the PNG after all 480 rows have been written.
		writer.end();

		return true;
	}
}
