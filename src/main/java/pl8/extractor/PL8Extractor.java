/*
 * Converts indexed-colour tile archives into PNG tilesets. extractAll takes its file list, palette
 * names and decoder types from a bundled CSV, and extractSingle takes them from values set in its
 * own code. For each file, a MyStream reads a header table of Tile records, then seeks to each
 * tile's offset and decodes it with the decoder picked by Type. The decoded pixels go through a
 * 256-entry palette, built by loadPalette or taken from getDefaultPalette, into rows of four ints
 * per pixel. Each tile is passed to an ITileset with its map position, and the tileset is written
 * out as a single PNG.
 */
package pl8.extractor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PL8Extractor {
	
	/**
	 * Picks which pixel decoder runs for a file; UNKNOWN matches no decoder, so its tiles are
	 * added fully transparent.
	 */
	enum Type {
		ORTHOGONAL, ISOMETRIC, RLE_ENCODED, UNKNOWN
	};
	
	private static final boolean writeSingleTiles = false;
	private static final boolean writeTileset = true;
	private static final boolean allPalettes = false;
	
	private static final String folder = "PL8/";
	
	public static void main(String args[]) {
		
		try {
			extractAll();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public static void extractAll() throws Exception {
		
		// Each entry supplies a file name, a palette name and a Type.
		List<PL8Entry> entries = CSVParser.parseCSV("/res/pl8_palette_type.csv");
		// Caches palettes by name so each .256 file is read at most once across all entries.
		Map<String, Integer[]> palettes = new HashMap<String, Integer[]>();
		
		int counter = 1;
		for(PL8Entry entry : entries) {
			boolean isPl8 = true;
			String pl8filename = folder + entry.filename;
			
			// Progress prefix, e.g. "3/40: ", printed before the file is even checked.
			System.out.print(counter++ + "/" + entries.size() + ": ");
			
			File pl8file = new File(pl8filename);
			// Tries the name as given first, then with ".PL8" appended; if neither exists, the
			// entry is skipped and the counter still advances.
			if(!pl8file.exists()) {
			
				pl8file = new File(pl8filename + ".PL8");
				if(!pl8file.exists()) {
					System.out.println("Skipping " + (entry.filename) + ".PL8");
					continue;
				}
				else {
					System.out.print("Extracting " + (entry.filename) + ".PL8...");

				}
				pl8filename += ".PL8";
			}
			
			//LOAD PALETTE
			if(!palettes.containsKey(entry.palette)) {
				// A failed load is not stored, so the same missing palette is tried again for
				// every later entry that names it, and each of those falls back to the default
				// palette.
				Integer[] pal = loadPalette(folder + entry.palette + ".256");
				if(pal!=null)
					palettes.put(entry.palette, pal);
			}
			
			pl8filename = pl8file.getAbsolutePath();
			// The absolute path is kept in pl8filename because the output name is later derived
			// from it.
			MyStream stream = new MyStream(pl8filename);
			
			//PARSE HEADER
			int numTiles = 0;
			Tile[] tiles;
			
			if(isPl8) {
				// The 8-byte header holds a short, the tile count and an int; only the count is
				// used.
				stream.readShort();
				numTiles = stream.readShort();		//number of tiles
				stream.readInt();
				
				tiles = new Tile[numTiles];
				
				//PL8 read tile data
				for(int i=0;i<tiles.length;i++) {
					// Each tile record is 16 bytes: 2+2+4+2+2 bytes, then four single bytes, the
					// last two of which are discarded.
					int width = stream.readShort();			//width
					int height = stream.readShort();		//height
					int offset = stream.readInt();			//position of tile relative to start of tile data
					int x = stream.readShort();				//x pos of pixel in map
					int y = stream.readShort();				//y pos of pixel in map.. top of diamond
					int extraType = stream.readByte();		//type
					int extraRows = stream.readByte();		//height
					stream.readByte();						//unused
					stream.readByte();						//fill up bytes
					
					tiles[i] = new Tile(width, height, offset, x, y, extraType, extraRows);
					
				}
			}
			else {
				tiles = new Tile[168];
				int[] width = new int[tiles.length];
				int[] height = new int[tiles.length];
				int[] offset = new int[tiles.length];
				
				for(int i=0;i<tiles.length;i++) {
					width[i] = 64;
					height[i] = 64;
					offset[i] = (i/7)*32961 + (i%7)*4096;
				}
				
				for(int i=6;i<tiles.length;i+=7) {
					width[i] = 65;
					height[i] = 129;
				}
				
				for(int i=0;i<tiles.length;i++) {
					tiles[i] = new Tile(width[i], height[i], offset[i]);
				}
			}
			
			ITileset tileset = new Tileset();
			
			// Falls back to the built-in palette when the .256 file could not be loaded, so
			// decoding never runs without a palette.
			Integer[] palette = palettes.get(entry.palette);
			if(palette == null) {
				System.out.print("palette not found, using default...");
				palette = getDefaultPalette();
			}
			
			
			//PARSE BODY
			for(int i=0;i<tiles.length;i++) {
				
				int width = tiles[i].getWidth();
				int height = tiles[i].getHeight();
				int offset = tiles[i].getOffset();
				int x = tiles[i].getX();
				int y = tiles[i].getY();
				int extraType = tiles[i].getExtraType();
				int extraRows = tiles[i].getExtraRows();
				
				// Zero-sized records are skipped without calling addTile, so they leave no trace
				// in the output.
				if(width==0 || height==0) continue;
				
				byte[] bmp = new byte[height * width];
				
				// Four ints per pixel, all starting at zero, so any pixel a decoder never writes
				// stays transparent with alpha 0.
				int[][] tile = new int[height][width*4];
				int[][] extra = null;
				
				// Seeking per tile means the pixel data does not have to follow the order of the
				// header records.
				stream.seek(offset);
				
				//ORTHOGONAL
				if(entry.type == Type.ORTHOGONAL) {
					
					// Raw layout: width*height palette indices, row by row, with no per-row
					// padding.
					stream.read(bmp);
					
					for(int h=0;h<height;h++) {
						for(int w=0;w<width;w++) {
							int index = (bmp[h * width + w]&0xFF) * 3;
							
							// In PL8 files index 0 is treated as transparent and left at zero;
							// other data paints it as an opaque colour.
							if(index != 0 || !isPl8) {
								tile[h][w*4+0] = palette[index+2];
								tile[h][w*4+1] = palette[index+1];
								tile[h][w*4+2] = palette[index+0];
								tile[h][w*4+3] = 255;
							}
						}
					}
					
				}
				//ISOMETRIC
				else if(entry.type == Type.ISOMETRIC){
					// Top half of a 58-pixel-wide diamond: row h has h*4+2 pixels starting at
					// column (14-h)*2, so row 0 covers columns 28-29 and row 14 covers columns
					// 0-57. This assumes the tile is at least 30 rows by 58 columns.
					for(int h=0;h<15;h++) {
						for(int w=0;w<h*4+2;w++) {
							int pixel = stream.readByte();
							int col = (14-h)*2+w;
							bmp[h*58 + col] = (byte)pixel;
							col *= 4;
							int index = pixel * 3;
							tile[h][col+0] = palette[index+2];
							tile[h][col+1] = palette[index+1];
							tile[h][col+2] = palette[index];
							tile[h][col+3] = 255;
						}
					}
					
	
					// Bottom half mirrors the top half into rows 15-29: row 15 is 58 pixels from
					// column 0 and row 29 is 2 pixels at columns 28-29. Both halves together
					// consume 450+450=900 bytes.
					for(int h=0;h<15;h++) {
						for(int w=0;w<(14-h)*4+2;w++) {
							int pixel = stream.readByte();
							int col = h*2+w;
							int dstRow = h+15;
							int index = pixel * 3;
							
							bmp[dstRow*58 + col] = (byte)pixel;
							col *= 4;
							tile[dstRow][col+0] = palette[index+2];
							tile[dstRow][col+1] = palette[index+1];
							tile[dstRow][col+2] = palette[index+0];
							tile[dstRow][col+3] = 255;
						}
					}
					
					// Extra rows rise above the diamond. Type 3 reads only columns 0..width/2 and
					// type 4 only width/2-1..width-1. Type 0 is read here too, which keeps the
					// stream position consistent, but the composition step below never draws it.
					if(extraType != 1) {
						int leftOffset = 0;
						int rightOffset = width;
						if(extraType == 3) {
							rightOffset = width/2 + 1;
						}
						else if(extraType == 4) {
							leftOffset = width/2 - 1;
						}
						
						// The extra buffer needs halfHeight more rows than extraRows, because each
						// column is pushed down to follow the diamond's sloping top edge.
						int halfHeight = height >> 1;
						int halfWidth = width >> 1;
						extra = new int[extraRows + halfHeight][width*4];
						for(int h=0;h<extraRows;h++) {
							byte[] row = new byte[width];
							for(int z=leftOffset;z<rightOffset;z++) {
								row[z] = (byte)stream.readByte();
							}
							for(int w=leftOffset;w<rightOffset;w++) {
								
								// Rows are read top first, so h=0 lands lowest. With width 58 and
								// height 30 at h=0: column 0 goes to extraRows+14, column 28 to
								// extraRows, and column 57 to extraRows+14. The rows therefore
								// form a roof shape, one row per two columns.
								int yPos = extraRows-h;
								
								if(w <= halfWidth) {
									yPos += halfHeight-1 - w/2;
								}
								else {
									yPos += w/2 - (halfHeight-1);
								}
								
								int index = (row[w]&0xFF)*3;
								
								// Index 0 stays transparent, which lets the overlay below skip it
								// by testing alpha.
								if(index != 0) {
									int col = w*4;
									extra[yPos][col+0] = palette[index+2];
									extra[yPos][col+1] = palette[index+1];
									extra[yPos][col+2] = palette[index+0];
									extra[yPos][col+3] = 255;
								}
							}
						}
					}
				}
				//RLE_ENCODED
				else if(entry.type == Type.RLE_ENCODED) {
					// RLE rows: a count byte of 0 is followed by a skip length, and any other
					// count is followed by that many literal indices. For example, bytes
					// 0,5,3,a,b,c leave pixels 0-4 transparent and paint a, b and c at columns
					// 5-7. A row ends once w reaches width.
					for(int h=0;h<height;h++) {
						int w=0;
						while(w<width) {
							int numOpaquePixels = stream.readByte();
							if(numOpaquePixels == 0) {
								int numTransparentPixels = stream.readByte();
								w+=numTransparentPixels;
							}
							else {
								for(int z=0;z<numOpaquePixels;z++) {
									int index = stream.readByte() * 3;
									tile[h][w*4+0] = palette[index+2];
									tile[h][w*4+1] = palette[index+1];
									tile[h][w*4+2] = palette[index+0];
									tile[h][w*4+3] = 255;
									w++;
								}
							}
						}
					}
				}
				else {
					// The tile stays all zeros but is still added below.
					System.out.println("Unknown type!");
				}
				
				
				//Remove borders for L&L2 Isometric
				if(entry.type == Type.ISOMETRIC) {
					// Builds a 64x64-pixel canvas and copies the 30 diamond rows (58 pixels, 232
					// ints each) into rows 34-63.
					int[][] newTile = new int[64][256];
					
					for(int j=0;j<30;j++) {
						for(int k=0;k<29*8;k++) {
							newTile[j+34][k] = tile[j][k];
						}
					}
					
					// Extra row j lands at canvas row j+33-extraRows, so yPos extraRows+14 at
					// column 0 becomes row 47, just above the diamond edge at row 48. This only
					// fits while extraRows is at most 33. Only pixels with non-zero alpha
					// overwrite the canvas.
					if(extraType != 1 && extraType != 0) {
						for(int j=0;j<extra.length;j++) {
							for(int k=0;k<29*8;k+=4) {
								if(extra[j][k+3]!=0)
									for(int m=0;m<4;m++)
										newTile[j+33-extraRows][k+m] = extra[j][k+m];
							}
						}
					}
					
					// Subtracting 34 cancels the canvas offset, so the diamond's top row stays at
					// the y given in the header.
					tileset.addTile(x, y-34, newTile);
				}
				else
					tileset.addTile(x, y, tile);
				
				
			}
			
			// Drops the last four characters, the ".PL8" or another 4-character extension, before
			// adding ".PNG".
			pl8filename = pl8filename.substring(0, pl8filename.length()-4);
			tileset.writeTileset(pl8filename + ".PNG");
			
			System.out.println("done!");
			
			stream.close();
			
		}
		
	}

	/**
	 * Extracts the files listed below. Palette and type are configured below.
	 */
	public static void extractSingle() {
		
		//PALETTE
		String palName = "BASE01";
		
		//TYPE
		Type type = Type.ISOMETRIC;

		// Names are resolved against the PL8 folder, with ".PL8" appended if needed, just as in
		// extractAll.
		String[] filenames = {
				"Castle1a"
		};
		
		String[] palNames = {"ARMITEMS", "ARMOURY", "BACKGRND", "BASE01", "CASTLE1", "CAS_BACK",
				"CUSTOM", "GATEWAY", "GRTNOBLE", "LORDS2", "MERCHANT", "SPRITE01", "SPRITE1A",
				"T32_BAT1", "T32_STN1", "TREASURY", "SKIRMISH"};
		
		List<Integer[]> palettes = new ArrayList<>();
		
		for(String pl8filename : filenames) {
			pl8filename = folder + pl8filename;
			MyStream stream = null;
			
			// Any failure is printed and only the current file is abandoned; the loop moves on to
			// the next name.
			try {
				File pl8file = new File(pl8filename);
				if(!pl8file.exists()) {
				
					pl8file = new File(pl8filename + ".PL8");
					if(!pl8file.exists()) {
						System.out.println("File " + pl8filename + " does not exist!");
						// A missing file ends the whole process instead of skipping it.
						System.exit(1);
					}
					pl8filename += ".PL8";
				}
				
				boolean isPl8;
				// Only this exact path selects the fixed-grid layout, because it is compared
				// before the path is made absolute.
				if(pl8filename.equals("PL8/L2_MAPS.DAT"))
					isPl8 = false;
				else
					isPl8 = true;
				
				// The list holds one palette per output image. It is refilled for every file and
				// always ends with exactly one entry, the loaded palette or the default.
				palettes.clear();
				
				// An empty palette name falls back to the file name without its folder and its
				// four-character extension.
				if(palName.length() == 0)
					palName = pl8filename.substring(folder.length(), pl8filename.length()-4);
				Integer[] pal = loadPalette(folder + palName + ".256");
				if(pal!=null)
					palettes.add(pal);
				if(palettes.isEmpty()) palettes.add(getDefaultPalette());

	
				//LOAD FILE
				pl8filename = pl8file.getAbsolutePath();
				stream = new MyStream(pl8filename);
				
				
				//PARSE HEADER
				int numTiles = 0;
				Tile[] tiles;
				
				if(isPl8) {
					stream.readShort();
					numTiles = stream.readShort();		//number of tiles
					stream.readInt();
					
					tiles = new Tile[numTiles];
					
					//PL8 read tile data
					for(int i=0;i<tiles.length;i++) {
						int width = stream.readShort();			//width
						int height = stream.readShort();		//height
						int offset = stream.readInt();			//position of tile relative to start of tile data
						int x = stream.readShort();				//x pos of pixel in map
						int y = stream.readShort();				//y pos of pixel in map.. top of diamond
						int extraType = stream.readByte();		//type
						int extraRows = stream.readByte();		//height
						stream.readByte();						//unused
						stream.readByte();						//fill up bytes
						
						tiles[i] = new Tile(width, height, offset, x, y, extraType, extraRows);
						
					}
				}
				else {
					// Fixed layout with no header: 168 tiles in 24 groups of 7, where six 64x64
					// tiles are followed by one 65x129 tile.
					tiles = new Tile[168];
					int[] width = new int[tiles.length];
					int[] height = new int[tiles.length];
					int[] offset = new int[tiles.length];
					
					for(int i=0;i<tiles.length;i++) {
						width[i] = 64;
						height[i] = 64;
						// The group stride 32961 equals 6*4096 + 65*129. For example, tile 9 is
						// group 1, position 2: 32961 + 2*4096 = 41153.
						offset[i] = (i/7)*32961 + (i%7)*4096;
					}
					
					for(int i=6;i<tiles.length;i+=7) {
						width[i] = 65;
						height[i] = 129;
					}
					
					for(int i=0;i<tiles.length;i++) {
						tiles[i] = new Tile(width[i], height[i], offset[i]);
					}
				}
				
				ITileset tileset = new Tileset();
				
				//PALETTE OFFSET FOR WRITING OUT MULTIPLE TILE SETS
				for(int palCounter=0;palCounter<palettes.size();palCounter++) {
				
					//PARSE BODY
					Integer[] palette = palettes.get(palCounter);
					for(int i=0;i<tiles.length;i++) {
						
						int width = tiles[i].getWidth();
						int height = tiles[i].getHeight();
						int offset = tiles[i].getOffset();
						int x = tiles[i].getX();
						int y = tiles[i].getY();
						int extraType = tiles[i].getExtraType();
						int extraRows = tiles[i].getExtraRows();
						
						if(width==0 || height==0) continue;
						
						byte[] bmp = new byte[height * width];
						
						int[][] tile = new int[height][width*4];
						int[][] extra = null;
						
						stream.seek(offset);
						
						//ORTHOGONAL
						if(type == Type.ORTHOGONAL) {
							
							stream.read(bmp);
							
							for(int h=0;h<height;h++) {
								for(int w=0;w<width;w++) {
									int index = (bmp[h * width + w]&0xFF) * 3;
									
									// In the headerless grid format index 0 is painted opaque like
									// any other colour.
									if(index != 0 || !isPl8) {
										tile[h][w*4+0] = palette[index+2];
										tile[h][w*4+1] = palette[index+1];
										tile[h][w*4+2] = palette[index+0];
										tile[h][w*4+3] = 255;
									}
								}
							}
							
						}
						//ISOMETRIC
						else if(type == Type.ISOMETRIC){
							for(int h=0;h<15;h++) {
								for(int w=0;w<h*4+2;w++) {
									int pixel = stream.readByte();
									int col = (14-h)*2+w;
									bmp[h*58 + col] = (byte)pixel;
									col *= 4;
									int index = pixel * 3;
									tile[h][col+0] = palette[index+2];
									tile[h][col+1] = palette[index+1];
									tile[h][col+2] = palette[index];
									tile[h][col+3] = 255;
								}
							}
							
			
							for(int h=0;h<15;h++) {
								for(int w=0;w<(14-h)*4+2;w++) {
									int pixel = stream.readByte();
									int col = h*2+w;
									int dstRow = h+15;
									int index = pixel * 3;
									
									bmp[dstRow*58 + col] = (byte)pixel;
									col *= 4;
									tile[dstRow][col+0] = palette[index+2];
									tile[dstRow][col+1] = palette[index+1];
									tile[dstRow][col+2] = palette[index+0];
									tile[dstRow][col+3] = 255;
								}
							}
							
							if(extraType != 1) {
								int leftOffset = 0;
								int rightOffset = width;
								if(extraType == 3) {
									rightOffset = width/2 + 1;
								}
								else if(extraType == 4) {
									leftOffset = width/2 - 1;
								}
								
								int halfHeight = height >> 1;
								int halfWidth = width >> 1;
								extra = new int[extraRows + halfHeight][width*4];
								for(int h=0;h<extraRows;h++) {
									byte[] row = new byte[width];
									for(int z=leftOffset;z<rightOffset;z++) {
										row[z] = (byte)stream.readByte();
									}
									for(int w=leftOffset;w<rightOffset;w++) {
										
										int yPos = extraRows-h;
										
										if(w <= halfWidth) {
											yPos += halfHeight-1 - w/2;
										}
										else {
											yPos += w/2 - (halfHeight-1);
										}
										
										int index = (row[w]&0xFF)*3;
										
										if(index != 0) {
											int col = w*4;
											extra[yPos][col+0] = palette[index+2];
											extra[yPos][col+1] = palette[index+1];
											extra[yPos][col+2] = palette[index+0];
											extra[yPos][col+3] = 255;
										}
									}
								}
							}
						}
						//RLE_ENCODED
						else if(type == Type.RLE_ENCODED) {
							for(int h=0;h<height;h++) {
								int w=0;
								while(w<width) {
									int numOpaquePixels = stream.readByte();
									if(numOpaquePixels == 0) {
										int numTransparentPixels = stream.readByte();
										w+=numTransparentPixels;
									}
									else {
										for(int z=0;z<numOpaquePixels;z++) {
											int index = stream.readByte() * 3;
											tile[h][w*4+0] = palette[index+2];
											tile[h][w*4+1] = palette[index+1];
											tile[h][w*4+2] = palette[index+0];
											tile[h][w*4+3] = 255;
											w++;
										}
									}
								}
							}
						}
						else {
							System.out.println("Unknown type!");
						}
						
						
						if(type == Type.ISOMETRIC) {
							int[][] newTile = new int[64][256];
							
							for(int j=0;j<30;j++) {
								for(int k=0;k<29*8;k++) {
									newTile[j+34][k] = tile[j][k];
								}
							}
							
							if(extraType != 1 && extraType != 0) {
								for(int j=0;j<extra.length;j++) {
									for(int k=0;k<29*8;k+=4) {
										if(extra[j][k+3]!=0)
											for(int m=0;m<4;m++)
												newTile[j+33-extraRows][k+m] = extra[j][k+m];
									}
								}
							}
							
							tileset.addTile(x, y-34, newTile);
						}
						else
							tileset.addTile(x, y, tile);
						
						
					}
					
					// The output name gets the decoder as a suffix, such as "Castle1a.ISO", then
					// the palette name, giving "Castle1a.ISO.BASE01.PNG".
					pl8filename = pl8filename.substring(0, pl8filename.length()-4);
					
					switch(type) {
					case ORTHOGONAL:
						pl8filename+=".BMP";
						break;
					case ISOMETRIC:
						pl8filename+=".ISO";
						break;
					case RLE_ENCODED:
						pl8filename+=".RLE";
						break;
					default:
						break;
					}
					
					if(palName.length() > 0)
						tileset.writeTileset(pl8filename + "." + palName + ".PNG");
					else
						tileset.writeTileset(pl8filename + ".PNG");
				}
				
				System.out.println("Done!");
				
				stream.close();
			}
			catch(Exception e) {
				e.printStackTrace();
				// Closes the stream on failure too, and ignores any error from the close so the
				// next file can still be tried.
				if(stream != null) try { stream.close(); } catch(IOException closeFailed) {}
			}
		}
	}
	
	/**
	 * Reads 256 three-byte entries and stores each one reversed, so the decoders' reads at
	 * index+2, +1, +0 put the bytes back in file order. Returns null when the file cannot be
	 * opened or read.
	 */
	private static Integer[] loadPalette(String palName) throws Exception {
		
		try (MyStream dis = new MyStream(palName)) {
			
			Integer[] palette = new Integer[256 * 3];
			for(int i=0;i<256;i++) {
				// Shifting left by 2 scales 6-bit components to 0-252. For example, 63 becomes
				// 252.
				palette[i*3+2] = (dis.readByte() << 2);
				palette[i*3+1] = (dis.readByte() << 2);
				palette[i*3+0] = (dis.readByte() << 2);
			}
			return palette;
		}
		catch(IOException e) {
			// missing or unreadable palette file
		}
		
		// Reached only after an IOException, and callers treat the null as a missing palette.
		return null;
		
	}
	
	private static Integer[] getDefaultPalette() {
		// Builds a new array on each call, so callers get their own copy. Its triples are read
		// with the same index+2, +1, +0 pattern as loaded palettes.
		Integer[] palette = {
			0, 0, 0, //black
			0, 0, 128, 
			0, 128, 0, 
			0, 128, 128, 
			128, 0, 0, 
			128, 0, 128, 
			128, 128, 0, //yellow
			192, 192, 192, 
			192, 220, 192, 
			200, 208, 212, 
			0, 32, 64, 
			0, 32, 96, 
			0, 32, 128, 
			0, 32, 160, 
			0, 32, 192, 
			0, 32, 224, 
			0, 64, 0, 
			0, 64, 32, 
			0, 64, 64, 
			0, 64, 96, 
			0, 64, 128, 
			0, 64, 160, 
			0, 64, 192, 
			0, 64, 224, 
			0, 96, 0, 
			0, 96, 32, 
			0, 96, 64,
			0, 96, 96, 
			0, 96, 128, 
			0, 96, 160,
			0, 96, 192, 
			0, 96, 224, 
			0, 128, 0, 
			0, 128, 32, 
			0, 128, 64, 
			0, 128, 96, 
			0, 128, 128, 
			0, 128, 160, 
			0, 128, 192, 
			0, 128, 224, 
			0, 160, 0, 
			0, 160, 32, 
			0, 160, 64, 
			0, 160, 96, 
			0, 160, 128, 
			0, 160, 160, 
			0, 160, 192, 
			0, 160, 224, 
			0, 192, 0, 
			0, 192, 32, 
			0, 192, 64, 
			0, 192, 96, 
			0, 192, 128, 
			0, 192, 160, 
			0, 192, 192, 
			0, 192, 224, 
			0, 224, 0, 
			0, 224, 32, 
			0, 224, 64, 
			0, 224, 96, 
			0, 224, 128, 
			0, 224, 160, 
			0, 224, 192, 
			0, 224, 224, 
			64, 0, 0, 
			64, 0, 32, 
			64, 0, 64, 
			64, 0, 96, 
			64, 0, 128, 
			64, 0, 160, 
			64, 0, 192, 
			64, 0, 224, 
			64, 32, 0, 
			64, 32, 32,
			64, 32, 64,
			64, 32, 96, 
			64, 32, 128,
			64, 32, 160,
			64, 32, 192,
			64, 32, 224,
			64, 64, 0,
			64, 64, 32,
			64, 64, 64,
			64, 64, 96,
			64, 64, 128,
			64, 64, 160,
			64, 64, 192,
			64, 64, 224,
			64, 96, 0,
			64, 96, 32,
			64, 96, 64,
			64, 96, 96,
			64, 96, 128,
			64, 96, 160,
			64, 96, 192,
			64, 96, 224,
			64, 128, 0,
			64, 128, 32,
			64, 128, 64,
			64, 128, 96,
			64, 128, 128,
			64, 128, 160,
			64, 128, 192,
			64, 128, 224,
			64, 160, 0,
			64, 160, 32,
			64, 160, 64,
			64, 160, 96,
			64, 160, 128,
			64, 160, 160,
			64, 160, 192,
			64, 160, 224,
			64, 192, 0,
			64, 192, 32,
			64, 192, 64,
			64, 192, 96,
			64, 192, 128,
			64, 192, 160,
			64, 192, 192,
			64, 192, 224,
			64, 224, 0,
			64, 224, 32,
			64, 224, 64,
			64, 224, 96,
			64, 224, 128,
			64, 224, 160,
			64, 224, 192,
			64, 224, 224,
			128, 0, 0, 
			128, 0, 32,
			128, 0, 64,
			128, 0, 96,
			128, 0, 128,
			128, 0, 160,
			128, 0, 192,
			128, 0, 224,
			128, 32, 0,
			128, 32, 32,
			128, 32, 64,
			128, 32, 96,
			128, 32, 128,
			128, 32, 160,
			128, 32, 192,
			128, 32, 224,
			128, 64, 0,
			128, 64, 32,
			128, 64, 64,
			128, 64, 96,
			128, 64, 128,
			128, 64, 160,
			128, 64, 192,
			128, 64, 224,
			128, 96, 0,
			128, 96, 32,
			128, 96, 64,
			128, 96, 96,
			128, 96, 128,
			128, 96, 160,
			128, 96, 192,
			128, 96, 224,
			128, 128, 0,
			128, 128, 32,
			128, 128, 64,
			128, 128, 96,
			128, 128, 128,
			128, 128, 160,
			128, 128, 192,
			128, 128, 224,
			128, 160, 0,
			128, 160, 32,
			128, 160, 64,
			128, 160, 96,
			128, 160, 128,
			128, 160, 160,
			128, 160, 192,
			128, 160, 224,
			128, 192, 0,
			128, 192, 32,
			128, 192, 64,
			128, 192, 96,
			128, 192, 128,
			128, 192, 160,
			128, 192, 192,
			128, 192, 224,
			128, 224, 0,
			128, 224, 32,
			128, 224, 64,
			128, 224, 96,
			128, 224, 128,
			128, 224, 160,
			128, 224, 192,
			128, 224, 224,
			192, 0, 0, 
			192, 0, 32,
			192, 0, 64,
			192, 0, 96,
			192, 0, 128,
			192, 0, 160,
			192, 0, 192,
			192, 0, 224,
			192, 32, 0,
			192, 32, 32,
			192, 32, 64,
			192, 32, 96,
			192, 32, 128,
			192, 32, 160,
			192, 32, 192,
			192, 32, 224,
			192, 64, 0,
			192, 64, 32,
			192, 64, 64,
			192, 64, 96,
			192, 64, 128,
			192, 64, 160,
			192, 64, 192,
			192, 64, 224,
			192, 96, 0,
			192, 96, 32,
			192, 96, 64,
			192, 96, 96,
			192, 96, 128,
			192, 96, 160,
			192, 96, 192,
			192, 96, 224,
			192, 128, 0,
			192, 128, 32,
			192, 128, 64,
			192, 128, 96,
			192, 128, 128,
			192, 128, 160,
			192, 128, 192,
			192, 128, 224,
			192, 160, 0,
			192, 160, 32,
			192, 160, 64,
			192, 160, 96,
			192, 160, 128,
			192, 160, 160,
			192, 160, 192,
			192, 160, 224,
			192, 192, 0,
			192, 192, 32,
			192, 192, 64,
			192, 192, 96,
			192, 192, 128,
			192, 192, 160,
			240, 251, 255, 
			164, 160, 160, 
			128, 128, 128,
			0, 0, 255,
			0, 255, 0,
			0, 255, 255,
			255, 0, 0,
			255, 0, 255,
			255, 255, 0,
			255, 255, 255,
		};
		
		return palette;
	}

}
