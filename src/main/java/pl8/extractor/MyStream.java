package pl8.extractor;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Random-access reading of one file, little-endian as the game's files are. Reading past the end
 * throws EOFException.
 */
public class MyStream implements Closeable {

	private RandomAccessFile file;

	public MyStream(String filename) throws FileNotFoundException {
		file = new RandomAccessFile(filename, "r");
	}

	/**
	 * Returns the next byte, unsigned 0..255.
	 */
	public int readByte() throws IOException {
		return file.readUnsignedByte();
	}

	/**
	 * Returns the next 16 bits, unsigned.
	 */
	public int readShort() throws IOException {
		int low = readByte();
		return low | (readByte() << 8);
	}

	public int readInt() throws IOException {
		int low = readShort();
		return low | (readShort() << 16);
	}

	/**
	 * Moves to an absolute position from the start of the file.
	 */
	public void seek(long offset) throws IOException {
		file.seek(offset);
	}

	/**
	 * Fills the whole array from the current position.
	 */
	public void read(byte[] buffer) throws IOException {
		file.readFully(buffer);
	}

	public void close() throws IOException {
		file.close();
	}
}
