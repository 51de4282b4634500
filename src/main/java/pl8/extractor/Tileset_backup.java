package pl8.extractor;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Unlike the ITileset classes, checks tile size and copies every pixel, transparent ones included.
 */
public class Tileset_backup {

	private int[][] tileset;

	// dimensions of the tileset PNG image
	private final int bytesPerPixel = 4;
	private int spacing;
	private int tilesPerRow;
	private int tileWidth;
	private int tileHeight;
	private int totalWidth;
	private int totalHeight;

	private int currentPosX = 0; // for adding new tiles to the tileset
	private int currentPosY = 0; // for adding new tiles to the tileset

	/*
	 * Creates a tileset of equally sized tiles laid out in rows of tilesPerRow,
	 * separated by tileSpacing pixels. Each row of the array holds RGBA values,
	 * four ints per pixel.
	 */
	public Tileset_backup(int width, int height, int numTiles, int tilesPerRow, int tileSpacing) {
		this.tilesPerRow = tilesPerRow;
		spacing = tileSpacing;
		tileWidth = width;
		tileHeight = height;

		// E.g. 64x64 tiles, 10 per row, spacing 2, 25 tiles: 3 rows, width 64*10 + 2*9 = 658,
		// height 64*3 + 2*2 = 196. With numTiles 0 and nonzero spacing the height is negative and
		// allocation throws.
		int numRows = (int) Math.ceil((float)numTiles / tilesPerRow);
		totalWidth = width * tilesPerRow + spacing * (tilesPerRow-1);
		totalHeight = height * numRows + spacing * (numRows-1);
		tileset = new int[totalHeight][totalWidth * bytesPerPixel];
	}

	/*
	 * Copies the tile to the tileset at the correct position.
	 */
	public boolean addTile(int[][] tile) {

		// If you experience error, maybe tileset was not initialized correctly (incorrect tileWidth, tileHeight)
		if ((tile.length != tileHeight) || (tile[0].length != tileWidth*bytesPerPixel)) {
			System.out.println("Error: tile's dimensions do not match dimensions of the tileset!");
			return false;
		}

		// Tile n lands in column n % tilesPerRow and row n / tilesPerRow, slots being tileWidth +
		// spacing and tileHeight + spacing apart.
		for (int h = 0; h < tileHeight; h++) {
			for (int w = 0; w < (tileWidth * bytesPerPixel); w++) {
					tileset[currentPosY*(tileHeight+spacing) + h][currentPosX*(tileWidth+spacing)*bytesPerPixel + w] = tile[h][w];
			}
		}

		// After numRows * tilesPerRow tiles the next add runs past the array and throws.
		currentPosX++;
		if (currentPosX % tilesPerRow == 0) { // reached end of row
			currentPosX = 0;
			currentPosY++; // continue on the next row
		}

		return true;
	}

	/*
	 * Saves the tileset as a PNG image.
	 */
	public boolean writeTileset(String filename) {
		FileOutputStream fos;
		try { fos = new FileOutputStream(new File(filename)); } 
		catch (FileNotFoundException ex) {
			System.out.println("\nCouldn't open " + filename + "!");
			return false;
		}
		BufferedOutputStream outputStream = new BufferedOutputStream(fos); 
		// Spacing gaps stay 0, fully transparent.
		ImageInfo imgInfo = new ImageInfo(totalWidth, totalHeight, 8, true);
		PngWriter writer = new PngWriter(outputStream, imgInfo);

		for (int h = 0; h < totalHeight; h++) {
			writer.writeRowInt(tileset[h]);
		}

		writer.end();

		return true;
	}
}
