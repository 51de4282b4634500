package pl8.extractor;

/**
 * One tile record of a PL8 header: size, data offset, map position and the extra rows above an
 * isometric diamond.
 */
public class Tile {

	private int width;
	private int height;
	private int offset;
	private int x;
	private int y;
	private int extraType;
	private int extraRows;

	public Tile(int width, int height, int offset, int x, int y, int extraType, int extraRows) {
		this.width = width;
		this.height = height;
		this.offset = offset;
		this.x = x;
		this.y = y;
		this.extraType = extraType;
		this.extraRows = extraRows;
	}

	public Tile(int width, int height, int offset) {
		this(width, height, offset, 0, 0, 0, 0);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getOffset() {
		return offset;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getExtraType() {
		return extraType;
	}

	public int getExtraRows() {
		return extraRows;
	}
}
