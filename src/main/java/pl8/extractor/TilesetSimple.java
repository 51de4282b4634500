/*
 * Packs tiles in the order they arrive into 64x32 slots, ten to a row, on a fixed 640x960 RGBA
 * canvas, and saves it as a PNG with alpha. The canvas holds 30 rows, or 300 slots.
 */
package pl8.extractor;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class TilesetSimple implements ITileset {

	private int[][] tileset;

	// dimensions of the tileset PNG image
	private final int tilesetWidth = 640;
	private final int tilesetHeight = 960;
	private final int bytesPerPixel = 4;
	private int posX = 0;
	private int posY = 0;

	public TilesetSimple() {
		tileset = new int[tilesetHeight][tilesetWidth*bytesPerPixel];
	}

	/*
	 * Copies the tile to the next free 64x32 slot of the tileset.
	 */
	@Override
	public void addTile(int x, int y, int[][] tile) {
		// The x and y arguments are replaced by the slot's top-left corner, e.g. the 23rd tile has
		// posX 2 and posY 2, so x = 128 and y = 64.
		x = posX*64;
		y = posY*32;

		// Tiles start at the slot's top rather than its bottom; a tile taller than 32 rows or
		// wider than 64 columns reaches into neighbouring slots, where later opaque pixels
		// overwrite it.
		int width = tile[0].length/bytesPerPixel;
		int height = tile.length;

		for (int h = 0; h < height; h++) {
			for (int w = 0; w < width; w++) {
				if (tile [h] [w*bytesPerPixel + 3] != 0) { // alpha not zero, copy the pixel
					for (int i=0; i < bytesPerPixel; i++) {
						tileset [y + h] [(x + w)*bytesPerPixel + i] = tile [h] [w*bytesPerPixel + i];
					}
				}
			}
		}

		posX++;
		// Ten 64-pixel slots fill the 640-pixel width exactly.
		if (posX % 10 == 0) {
			posX = 0;
			posY++;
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

		writer.end();

		return true;
	}
}
