/*
 * Contract for images that collect RGBA tiles and save them to a file.
 */
package pl8.extractor;

public interface ITileset {
	void addTile(int x, int y, int[][] tile);
	
	boolean writeTileset(String filename);
}
