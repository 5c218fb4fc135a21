package unnamed;

import java.io.DataInput;
import java.io.IOException;

/**
 * Record read from a data stream in two parts, a header and a body
 */
public final class SerializedRecord
		extends BaseEntry {

	/**
	 * Type codes are read as unsigned shorts, so each stays between 0 and 65535.
	 */
	public int typeCode;

	String note;

	public int size;
	
	public String title;

	// Set once the body has been read
	boolean bodyRead;

	/**
	 * The header and body must be read in this exact field order to match the stream layout.
	 */
	byte flag;

	public long timestamp;
	
	public String author;

	int noteType;
	int noteSize;

	String extra;

	int extraType;
	int extraSize;
	
	String tag;

	int tagType;
	int tagSize;

	/**
	 * Read right after the timestamp, with the same eight-byte long layout.
	 */
	long baseTime;

	public String target;

	public int targetType;
	public int targetSize;

	public String source;

	public int sourceType;
	public int sourceSize;
	
	// Counters read from the body, in read order
	int counter01;
	int counter02;
	public int counter03;
	public int counter04;

	public int counter05;
	public int counter06;
	int counter07;
	int counter08;
	int counter09;
	int counter10;
	int counter11;
	int counter12;
	int counter13;
	int counter14;
	public int counter15;
	int counter16;
	int counter17;
	int counter18;
	int counter19;
	int counter20;
	int counter21;
	int counter22;
	int counter23;
	int counter24;
	int counter25;
	int counter26;
	int counter27;
	int counter28;
	int counter29;
	int counter30;
	int counter31;
	int counter32;
	int counter33;
	int counter34;
	int counter35;
	int counter36;

	/**
	 * Only the header is read here; readBody must be called next on the same stream, at its
	 * current position.
	 */
	SerializedRecord(DataInput dataInput)
			throws IOException {

		// Read header
		readHeader(dataInput);
	}

	/**
	 * Leaves every field unset, for callers that fill the record themselves.
	 */
	SerializedRecord() {

	}

	/**
	 * Reads one byte, four strings, two longs, three unsigned shorts and three ints, in that
	 * order.
	 */
	final void readHeader(DataInput dataInput)
			throws IOException {
		// Read flag
		flag = dataInput.readByte();

		// Read title
		title = dataInput.readUTF();

		// Read timestamp
		timestamp = dataInput.readLong();

		// Read base time
		baseTime = dataInput.readLong();

		// Read author
		author = dataInput.readUTF();

		// Read type code
		typeCode = dataInput.readUnsignedShort();

		// Read size
		size = dataInput.readInt();

		// Read source
		source = dataInput.readUTF();

		// Read source type
		sourceType = dataInput.readUnsignedShort();

		// Read source size
		sourceSize = dataInput.readInt();

		// Read target
		target = dataInput.readUTF();

		// Read target type
		targetType = dataInput.readUnsignedShort();

		// Read target size
		targetSize = dataInput.readInt();
	}

	/**
	 * Must follow readHeader on the same stream, or every field after the first lands at the wrong
	 * offset.
	 */
	final void readBody(DataInput dataInput)
			throws IOException {
		// Read note
		note = dataInput.readUTF();

		// Read note type
		noteType = dataInput.readUnsignedShort();

		// Read note size
		noteSize = dataInput.readInt();
		
		// Read extra
		extra = dataInput.readUTF();

		// Read extra type
		extraType = dataInput.readUnsignedShort();

		// Read extra size
		extraSize = dataInput.readInt();
		
		// Read tag
		tag = dataInput.readUTF();
		// Tag type and size follow the tag string, the same layout as note and extra.
		tagType = dataInput.readUnsignedShort();
		tagSize = dataInput.readInt();
		// Any short stream throws partway through, leaving earlier counters set and bodyRead still
		// false.
		counter01 = dataInput.readInt();
		counter02 = dataInput.readInt();
		counter03 = dataInput.readInt();
		counter04 = dataInput.readInt();
		counter05 = dataInput.readInt();
		counter06 = dataInput.readInt();
		counter07 = dataInput.readInt();
		counter08 = dataInput.readInt();
		counter09 = dataInput.readInt();
		counter10 = dataInput.readInt();
		counter11 = dataInput.readInt();
		counter12 = dataInput.readInt();
		counter13 = dataInput.readInt();
		counter14 = dataInput.readInt();
		counter15 = dataInput.readInt();
		counter16 = dataInput.readInt();
		counter17 = dataInput.readInt();
		counter18 = dataInput.readInt();
		counter19 = dataInput.readInt();
		counter20 = dataInput.readInt();
		counter21 = dataInput.readInt();
		counter22 = dataInput.readInt();
		counter23 = dataInput.readInt();
		counter24 = dataInput.readInt();
		counter25 = dataInput.readInt();
		counter26 = dataInput.readInt();
		counter27 = dataInput.readInt();
		counter28 = dataInput.readInt();
		counter29 = dataInput.readInt();
		counter30 = dataInput.readInt();
		counter31 = dataInput.readInt();
		counter32 = dataInput.readInt();
		counter33 = dataInput.readInt();
		counter34 = dataInput.readInt();
		counter35 = dataInput.readInt();
		counter36 = dataInput.readInt();

		// Mark the body as read
		bodyRead = true;
	}

}
