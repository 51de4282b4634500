/*
 * Packs tiles in the order they arrive into a grid of equal slots on a 640-pixel-wide RGBA canvas,
 * ignoring the position passed to addTile, and saves the canvas as a PNG with alpha. The slot
 * width sets how many tiles fit in a row. Only the numTiles constructor sizes the height to fit;
 * the others keep 480 rows. posX and posY name the next free slot and advance with each addTile
 * call.
 */
package pl8.extractor;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class TilesetFixed implements ITileset {

	private int[][] tileset;

	// tile layout and dimensions of the tileset PNG image
	private int tileWidth;
	private int tileHeight;
	private int tilesPerRow;
	private final int tilesetWidth = 640;
	private int tilesetHeight = 480;
	private final int bytesPerPixel = 4;
	/**
	 * Column and row of the next free slot.
	 */
	private int posX = 0;
	private int posY = 0;

	public TilesetFixed(int numTiles) {
		tileHeight = 64;
		tileWidth = 64;
		// Integer division, so 640 / 64 gives 10 slots; leftover width stays unused, e.g. 100-wide
		// slots give 6 per row and 40 spare pixels.
		tilesPerRow = tilesetWidth / tileWidth;
		// Whole rows of slots, e.g. 25 tiles give (25 + 9) / 10 = 3 rows, 192 pixels.
		tilesetHeight = ((numTiles+tilesPerRow-1) / tilesPerRow) * tileHeight;
		tileset = new int[tilesetHeight][tilesetWidth*bytesPerPixel];
	}

	public TilesetFixed(int tileWidth, int tileHeight) {
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		tilesPerRow = tilesetWidth / tileWidth;
		// Height stays 480, so only 480 / tileHeight full rows of slots fit, e.g. 7 rows of
		// 64-pixel slots.
		tileset = new int[tilesetHeight][tilesetWidth*bytesPerPixel];
	}

	public TilesetFixed() {
		tileHeight = 64;
		tileWidth = 64;
		tilesPerRow = tilesetWidth / tileWidth;
		tileset = new int[tilesetHeight][tilesetWidth*bytesPerPixel];
	}
	
	/*
	 * Copies the tile to the next free slot of the tileset, aligned to the slot's bottom.
	 */
	@Override
	public void addTile(int x, int y, int[][] tile) {
		// The slot position replaces the arguments, e.g. the 12th tile in 64x64 slots has posX 1
		// and posY 1, so x = 64 and y = 64.
		x = posX*tileWidth;
		y = posY*tileHeight;
		// Bottom-aligns shorter tiles, e.g. a 40-row tile in a 64-row slot starts 24 rows down.
		y += tileHeight-tile.length;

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
		// Wraps to the next row after tilesPerRow tiles; because posX is reset at each wrap, the
		// modulo test is the same as posX == tilesPerRow.
		if (posX % tilesPerRow == 0) {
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

		// Writes every row, including empty trailing slots, which stay zero and so fully
		// transparent.
		for (int h = 0; h < tilesetHeight; h++) {
			writer.writeRowInt(tileset[h]);
		}

		writer.end();

		return true;
	}
}
