/*
 * Reads a comma-separated list into PL8Entry objects, one per line, and maps the third column to
 * an extractor type.
 */
package pl8.extractor;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CSVParser {
	
	static List<PL8Entry> parseCSV(String filename) {		
		
		List<PL8Entry> entries = new ArrayList<PL8Entry>();
		
		// The name is appended to the working directory with no separator, so it must begin with
		// one, e.g. "/list.csv".
		try (BufferedReader br = new BufferedReader(new FileReader(System.getProperty("user.dir") + filename))) {
			String line;

			while ((line = br.readLine()) != null) {
				// Each line needs at least three fields: file name, palette and type code.
				String[] values = line.split(",");
				
				PL8Entry entry = new PL8Entry();
				entry.filename = values[0];
				entry.palette = values[1];
				String t = values[2];
				if (t.equals("RLE")) {
					entry.type = PL8Extractor.Type.RLE_ENCODED;
				} else if (t.equals("BMP")) {
					entry.type = PL8Extractor.Type.ORTHOGONAL;
				} else if (t.equals("ISO")) {
					entry.type = PL8Extractor.Type.ISOMETRIC;
				} else {
					// Any code other than exactly RLE, BMP or ISO, including a different case,
					// becomes UNKNOWN.
					entry.type = PL8Extractor.Type.UNKNOWN;
				}
				
				entries.add(entry);
			}
		} catch (FileNotFoundException e) {
			System.err.println("File not found: " + filename);
		} catch (IOException e) {
			System.err.println("An IO error occured: " + e.getMessage());
		}

		return entries;
	}
}
