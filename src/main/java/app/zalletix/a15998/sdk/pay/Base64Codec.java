/*
 * Converts byte arrays to and from standard Base64 text with '=' padding. It uses two lookup
 * tables built once in the static block: encodeChars maps a 6-bit value to a character, and
 * decodeTable maps a character below 128 back to its value or to -1. encode packs every 3 bytes
 * into 4 characters and pads the last group. decode strips whitespace, reverses the packing and
 * checks the final quartet's padding, returning null for malformed text instead of throwing.
 */
package app.zalletix.a15998.sdk.pay;

public class Base64Codec {

	private static final int encodeTable = 128;

	private static final int alphabetSize = 64;

	private static final int bitsPerGroup = 24;

	private static final int bitsPerByte = 8;

	private static final int bitsPerNibble = 16;

	private static final int blockSize = 4;

	private static final int signBitMask = -128;

	private static char padChar = '=';

	private static byte decodeTable[] = new byte[128];

	private static char encodeChars[] = new char[64];

	static {
		// Every slot starts at -1, so isBase64Char rejects any character not given a value below,
		// including '='.
		for (int i = 0; i < 128; i++)
			decodeTable[i] = -1;

		for (int i = 65; i <= 90; i++)
			decodeTable[i] = (byte) (i - 65);

		for (int i = 97; i <= 122; i++)
			decodeTable[i] = (byte) ((i - 97) + 26);

		for (int i = 48; i <= 57; i++)
			decodeTable[i] = (byte) ((i - 48) + 52);

		decodeTable[43] = 62;
		decodeTable[47] = 63;
		// encodeChars is the exact inverse of decodeTable: 0–25 'A'–'Z', 26–51 'a'–'z', 52–61
		// '0'–'9', 62 '+', 63 '/'.
		for (int i = 0; i <= 25; i++)
			encodeChars[i] = (char) (65 + i);

		int i = 26;
		for (int j = 0; i <= 51; j++) {
			encodeChars[i] = (char) (97 + j);
			i++;
		}

		int i1 = 52;
		for (int j = 0; i1 <= 61; j++) {
			encodeChars[i1] = (char) (48 + j);
			i1++;
		}

		encodeChars[62] = 43;
		encodeChars[63] = 47;
	}

	private static boolean isWhitespace(char c) {
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}

	private static boolean isPadChar(char c) {
		return c == padChar;
	}

	private static boolean isBase64Char(char c) {
		// The c < 128 test runs first so the index stays inside decodeTable; non-ASCII input is
		// rejected rather than throwing.
		return c < '\200' && decodeTable[c] != -1;
	}

	/**
	 * Base64编码
	 */
	public static String encode(byte[] data) {
		if (data == null)
			return null;
		int numberBits = 8 * data.length;
		if (numberBits == 0)
			return "";
		// Output is rounded up to whole quartets: 2 input bytes give 16 bits, 0 full triplets and
		// 1 quartet, so 4 characters.
		int numberTriplets = numberBits / 24;
		int numberQuartet = numberBits % 24 != 0 ? numberTriplets + 1
				: numberTriplets;
		char encodedData[] = new char[numberQuartet * 4];
		int encodedIndex = 0;
		int dataIndex = 0;
		for (int i = 0; i < numberTriplets; i++) {
			byte b1 = data[dataIndex++];
			byte b2 = data[dataIndex++];
			byte b3 = data[dataIndex++];
			byte l = (byte) (b2 & 0xf);
			byte i1 = (byte) (b1 & 0x3);
			// Java's >> copies the sign bit, and the XOR clears the copied bits for negative
			// bytes: 0x80 (-128) >> 2 is 0xFFFFFFE0, and after the XOR and byte cast it is 0x20,
			// the same as an unsigned shift.
			byte d2 = (b1 & 0xffffff80) != 0 ? (byte) ((b1 >> 2) ^ 0xc0)
					: (byte) (b1 >> 2);
			byte i2 = (b2 & 0xffffff80) != 0 ? (byte) ((b2 >> 4) ^ 0xf0)
					: (byte) (b2 >> 4);
			byte d3 = (b3 & 0xffffff80) != 0 ? (byte) ((b3 >> 6) ^ 0xfc)
					: (byte) (b3 >> 6);
			encodedData[encodedIndex++] = encodeChars[d2];
			encodedData[encodedIndex++] = encodeChars[i2 | (i1 << 4)];
			encodedData[encodedIndex++] = encodeChars[d3 | (l << 2)];
			encodedData[encodedIndex++] = encodeChars[b3 & 0x3f];
		}

		// One leftover byte gives two characters plus "==", and two give three plus "=". For
		// example, "M" encodes as "TQ==" and "Ma" as "TWE=".
		if (numberBits % 24 == 8) {
			byte b1 = data[dataIndex];
			byte b2 = 0;
			byte i1 = (byte) (b1 & 0x3);
			byte d2 = (b1 & 0xffffff80) != 0 ? (byte) ((b1 >> 2) ^ 0xc0)
					: (byte) (b1 >> 2);
			byte i2 = (b2 & 0xffffff80) != 0 ? (byte) ((b2 >> 4) ^ 0xf0)
					: (byte) (b2 >> 4);
			encodedData[encodedIndex++] = encodeChars[d2];
			encodedData[encodedIndex++] = encodeChars[i2 | (i1 << 4)];
			encodedData[encodedIndex++] = padChar;
			encodedData[encodedIndex++] = padChar;
		} else if (numberBits % 24 == 16) {
			byte b1 = data[dataIndex];
			byte b2 = data[dataIndex + 1];
			byte d3 = 0;
			byte l = (byte) (b2 & 0xf);
			byte i1 = (byte) (b1 & 0x3);
			byte d2 = (b1 & 0xffffff80) != 0 ? (byte) ((b1 >> 2) ^ 0xc0)
					: (byte) (b1 >> 2);
			byte i2 = (b2 & 0xffffff80) != 0 ? (byte) ((b2 >> 4) ^ 0xf0)
					: (byte) (b2 >> 4);
			byte i3 = (d3 & 0xffffff80) != 0 ? (byte) ((d3 >> 6) ^ 0xfc)
					: (byte) (d3 >> 6);
			encodedData[encodedIndex++] = encodeChars[d2];
			encodedData[encodedIndex++] = encodeChars[i2 | (i1 << 4)];
			encodedData[encodedIndex++] = encodeChars[i3 | (l << 2)];
			encodedData[encodedIndex++] = padChar;
		}
		return new String(encodedData);
	}

	/**
	 * Base64解码
	 */
	public static byte[] decode(String encoded) {
		if (encoded == null)
			return null;
		char base64Data[] = encoded.toCharArray();
		// Whitespace is compacted out of the copied array, and only the first len characters are
		// read after this.
		int len = stripWhitespace(base64Data);
		if (len % 4 != 0)
			return null;
		int numberQuadruple = len / 4;
		if (numberQuadruple == 0)
			return new byte[0];
		byte decodedData[] = new byte[numberQuadruple * 3];
		int encodedIndex = 0;
		int dataIndex = 0;
		// Every quartet but the last is decoded here. Only the last may carry padding, so an '='
		// anywhere earlier fails isBase64Char and yields null.
		for (int i = 0; i < numberQuadruple - 1; i++) {
			char d1 = base64Data[dataIndex++];
			char d2 = base64Data[dataIndex++];
			char d3 = base64Data[dataIndex++];
			char d4 = base64Data[dataIndex++];
			if (!isBase64Char(d1) || !isBase64Char(d2) || !isBase64Char(d3)
					|| !isBase64Char(d4))
				return null;
			byte b1 = decodeTable[d1];
			byte b2 = decodeTable[d2];
			byte b3 = decodeTable[d3];
			byte b4 = decodeTable[d4];
			decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
			decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
			decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
		}

		char d1 = base64Data[dataIndex++];
		char d2 = base64Data[dataIndex++];
		byte result[];
		if (!isBase64Char(d1) || !isBase64Char(d2))
			return null;
		byte b1 = decodeTable[d1];
		byte b2 = decodeTable[d2];
		char d3 = base64Data[dataIndex++];
		char d4 = base64Data[dataIndex++];
		// A padded last quartet must end in "==" or in one data character then "="; any other
		// non-alphabet character falls through to null.
		if (!isBase64Char(d3) || !isBase64Char(d4)) {
			if (isPadChar(d3) && isPadChar(d4)) {
				// Padding is accepted only when the unused low bits are zero. "TQ==" passes
				// because Q is 16, whose low 4 bits are 0.
				if ((b2 & 0xf) != 0)
					return null;
				result = new byte[(numberQuadruple - 1) * 3 + 1];
				System.arraycopy(decodedData, 0, result, 0, (numberQuadruple - 1) * 3);
				result[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
				return result;
			}
			if (!isPadChar(d3) && isPadChar(d4)) {
				byte b3 = decodeTable[d3];
				// With one pad the third value carries just 4 used bits, so its low 2 must be
				// zero. "TWE=" passes since E is 4, and it decodes to the bytes of "Ma".
				if ((b3 & 3) != 0)
					return null;
				result = new byte[(numberQuadruple - 1) * 3 + 2];
				System.arraycopy(decodedData, 0, result, 0, (numberQuadruple - 1) * 3);
				result[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
				result[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
				return result;
			} else {
				return null;
			}
		}
		byte b3 = decodeTable[d3];
		byte b4 = decodeTable[d4];
		decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
		decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
		decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
		return decodedData;
	}

	/**
	 * Moves non-whitespace characters to the front of data, overwriting the caller's array, and
	 * returns how many were kept; anything past that count is stale.
	 */
	private static int stripWhitespace(char data[]) {
		if (data == null)
			return 0;
		int size = data.length;
		int newSize = 0;
		for (int i = 0; i < size; i++)
			if (!isWhitespace(data[i]))
				data[newSize++] = data[i];

		return newSize;
	}
	
}
