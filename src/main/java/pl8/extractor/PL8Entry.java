/*
 * Plain holder for one CSV row: file name, palette name and type.
 */
package pl8.extractor;

public class PL8Entry {
	String filename;
	String palette;
	PL8Extractor.Type type;
}
