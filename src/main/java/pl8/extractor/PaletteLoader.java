/*
 * Reads 256 palette entries of three bytes each into a 768-element array. It prints every entry as
 * hex in R, G, B order, followed by a zero byte.
 */
package pl8.extractor;

import java.io.IOException;

public class PaletteLoader {

	private static Integer[] loadPalette(String palName) throws Exception {

		try (MyStream dis = new MyStream(palName)) {

			Integer[] palette = new Integer[768];

			for (int i=0; i < 256; i++) {
				// Each value is shifted left two bits, e.g. 63 becomes 252; the first byte of each
				// triple goes to index i*3+2.
				palette[i*3 + 2] = dis.readByte() << 2; // B
				palette[i*3 + 1] = dis.readByte() << 2; // G
				palette[i*3 + 0] = dis.readByte() << 2; // R

				System.out.print (String.format ("%02X ", palette[i*3 + 0]));
				System.out.print (String.format ("%02X ", palette[i*3 + 1]));
				System.out.print (String.format ("%02X ", palette[i*3 + 2]));

				System.out.print (String.format ("%02X ", 0));
			}
			
			return palette;

		} catch (IOException e) {
			// A read error gives null instead of an exception.
			return null;
		}
	}
	
	public PaletteLoader() {
		String filename = "PL8/BASE01.256";
		
		try {
			loadPalette(filename);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public static void main(String args[]) {
		new PaletteLoader();
	}

}
