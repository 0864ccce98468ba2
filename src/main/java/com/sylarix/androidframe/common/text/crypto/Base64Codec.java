package com.sylarix.androidframe.common.text.crypto;

/**
 * Base64 decoding and encoding implementation.
 * 
 */
public class Base64Codec {

	/**
	 * The number of bits per byte.
	 */
	private static final int BYTE_BITS = 8;

	private static final int SHORT_BLOCK_BITS = 16;

	/**
	 * The block size.
	 */
	private static final int BITS_PER_GROUP = 24;

	/**
	 * The number of characters per encoded group.
	 */
	private static final int QUAD_SIZE = 4;

	/**
	 * The size of the decoding lookup table.
	 */
	private static final int ASCII_SIZE = 128;

	/**
	 * The length of the alphabet.
	 */
	private static final int ALPHABET_LENGTH = 64;

	/**
	 * The sign bit of a byte.
	 */
	private static final int NEGATIVE_BYTE_FLAG = -128;

	/**
	 * The padding character with ASCII encoding 0x3d.
	 */
	private static char PAD_CHAR = '=';

	private static byte[] DECODE_TABLE = new byte[ASCII_SIZE];

	private static char[] ENCODE_TABLE = new char[ALPHABET_LENGTH];

	static {

		for (int i = 0; i < ASCII_SIZE; i++) {
			DECODE_TABLE[i] = -1;
		}
		for (int i = 'Z'; i >= 'A'; i--) { // ASCII range for capital letters
			DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) { // ASCII range for small letters
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--) { // ASCII range for digits
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = 62; // value of '+'
		DECODE_TABLE['/'] = 63; // value of '/'
		for (int i = 0, j = 'A'; i <= 25; i++, j++) { // ASCII range for capital
														// letters
			ENCODE_TABLE[i] = (char) j;
		}
		for (int i = 26, j = 'a'; i <= 51; i++, j++) { // ASCII range for small
														// letters
			ENCODE_TABLE[i] = (char) j;
		}
		for (int i = 52, j = '0'; i <= 61; i++, j++) { // ASCII range for digits
			ENCODE_TABLE[i] = (char) j;
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/**
	 * Checks whether the given character is in white space.
	 * 
	 * @param c
	 *            The character to check for.
	 * @return Whether the given character is in white space.
	 */
	private static boolean isWhitespace(char c) {
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}

	/**
	 * Checks whether the given character is the padding.
	 * 
	 * @param c
	 *            The character to check for.
	 * @return Whether the given character is the padding.
	 */
	private static boolean isPadding(char c) {
		return c == PAD_CHAR;
	}

	/**
	 * Checks whether the given character is a base64 character.
	 * 
	 * @param c
	 *            The character to check for.
	 * @return Whether the given character is a base64 character.
	 */
	private static boolean isBase64Char(char c) {
		return (c < ASCII_SIZE) && (DECODE_TABLE[c] != -1);
	}

	/**
	 * Encodes the given bytes into a BASE-64 representation.
	 * 
	 * @param bytes
	 *            The bytes to encode.
	 * @return The base64 String for the given bytes, or null if bytes is null.
	 */
	public static String encode(byte[] bytes) {
		String encoded = null;
		if (bytes == null) {

		} else {

			int numberBits = bytes.length * BYTE_BITS;
			if (numberBits == 0) {
				return "";
			}

			// the fragment of less than 24 bits, not multiple of 4
			int numberTripletBits = numberBits % BITS_PER_GROUP;
			// the number of quadruplets we'll return
			int numberQuadruplet = (numberBits / BITS_PER_GROUP)
					+ ((numberTripletBits == 0) ? 0 : 1);

			char[] result = new char[numberQuadruplet * QUAD_SIZE];

			int inWriteCursor; // Write to this index.
			int inReadCursor; // read from this index.
			inReadCursor = inWriteCursor = 0;

			// prepare the section of input for encoding, avoiding the section of
			// padding
			for (int i = 0; i < numberBits / BITS_PER_GROUP; i++) {
				byte b0 = bytes[inReadCursor++];
				byte b1 = bytes[inReadCursor++];
				byte b2 = bytes[inReadCursor++];

				// The lower 4 bits
				byte lowerFourBits = (byte) (b1 & 0x0F);

				// The lower 2 bits
				byte lowerTwoBits = (byte) (b0 & 0x03);

				// The higher 6 bits
				byte higherSixBits = (b0 & 0x80) == 0 ? (byte) (b0 >> 2)
						: (byte) ((b0 >> 2) ^ 0xC0);

				// The higher 4 bits
				byte higherFourBits = (b1 & 0x80) == 0 ? (byte) (b1 >> 4)
						: (byte) ((b1 >> 4) ^ 0xF0);

				// The higher 2 bits
				byte higherTwoBits = (b2 & 0x80) == 0 ? (byte) (b2 >> 6)
						: (byte) ((b2 >> 6) ^ 0xFC);

				result[inWriteCursor++] = ENCODE_TABLE[higherSixBits];
				result[inWriteCursor++] = ENCODE_TABLE[higherFourBits
						| (lowerTwoBits << 4)];
				result[inWriteCursor++] = ENCODE_TABLE[higherTwoBits
						| (lowerFourBits << 2)];
				result[inWriteCursor++] = ENCODE_TABLE[b2 & 0x3F];
			}

			byte b0; // read from input array
			byte b1; // read from input array

			// prepare the padding section
			if (numberTripletBits == BYTE_BITS) {
				b0 = bytes[inReadCursor];

				// The lower 2 bits
				byte lowerTwoBits = (byte) (b0 & 0x03);
				// The higher 6 bits
				byte higherSixBits = (b0 & 0x80) == 0 ? (byte) (b0 >> 2)
						: (byte) ((b0 >> 2) ^ 0xC0);

				result[inWriteCursor++] = ENCODE_TABLE[higherSixBits];
				result[inWriteCursor++] = ENCODE_TABLE[(lowerTwoBits << 4)];
				result[inWriteCursor++] = PAD_CHAR;
				result[inWriteCursor++] = PAD_CHAR;
			} else if (numberTripletBits == SHORT_BLOCK_BITS) {
				b0 = bytes[inReadCursor];
				b1 = bytes[inReadCursor + 1];
				// The lower 4 bits
				byte lowerFourBits = (byte) (b1 & 0x0F);

				// The lower 2 bits
				byte lowerTwoBits = (byte) (b0 & 0x03);

				// The higher 6 bits
				byte higherSixBits = (b0 & 0x80) == 0 ? (byte) (b0 >> 2)
						: (byte) ((b0 >> 2) ^ 0xC0);

				// The higher 4 bits
				byte higherFourBits = (b1 & 0x80) == 0 ? (byte) (b1 >> 4)
						: (byte) ((b1 >> 4) ^ 0xF0);

				result[inWriteCursor++] = ENCODE_TABLE[higherSixBits];
				result[inWriteCursor++] = ENCODE_TABLE[higherFourBits
						| (lowerTwoBits << 4)];
				result[inWriteCursor++] = ENCODE_TABLE[(lowerFourBits << 2)];
				result[inWriteCursor++] = PAD_CHAR;
			}
			encoded = new String(result);
		}
		return encoded;

	}

	public static byte[] decode(String base64Codes) {
		byte[] decoded = null;
		if (base64Codes == null) {

		} else {

			char[] encodedData = base64Codes.toCharArray();
			int encodedCharCount = stripWhitespace(encodedData);
			if (encodedCharCount % QUAD_SIZE != 0) {
				return decoded;
			}
			int numberQuadruple = (encodedCharCount / QUAD_SIZE);
			if (numberQuadruple == 0) {
				return new byte[0];
			}

			byte[] decodedData = new byte[numberQuadruple * 3];

			char quadruple2;
			char quadruple3;

			char quadruple0;
			char quadruple1;

			char examining;
			int inputCursor = 0;
			int i = 0;

			for (i = 0; i < numberQuadruple - 1; i++) {
				examining = encodedData[inputCursor++];
				if (!isBase64Char(examining)) {
					return decoded;
				}
				quadruple0 = examining;
				examining = encodedData[inputCursor++];
				if (!isBase64Char(examining)) {
					return decoded;
				}
				quadruple1 = examining;
				examining = encodedData[inputCursor++];
				if (!isBase64Char(examining)) {
					return decoded;
				}
				quadruple2 = examining;
				examining = encodedData[inputCursor++];
				if (!isBase64Char(examining)) {
					return decoded;
				}
				quadruple3 = examining;

				byte b0 = DECODE_TABLE[quadruple0];
				byte b1 = DECODE_TABLE[quadruple1];
				byte b2 = DECODE_TABLE[quadruple2];
				byte b3 = DECODE_TABLE[quadruple3];

				decodedData[3 * i] = (byte) ((b0 << 2) | (b1 >> 4));
				// give the back the 2 bits of the one byte and bit operation
				// again.
				decodedData[3 * i + 1] = (byte) (((b1 & 0x0F) << 4) | ((b2 >> 2) & 0x0F));
				decodedData[3 * i + 2] = (byte) ((b2 << 6) | b3);
			}

			quadruple0 = encodedData[inputCursor++];
			if (!isBase64Char(quadruple0)) {
				return decoded;
			}
			quadruple1 = encodedData[inputCursor++];
			if (!isBase64Char(quadruple1)) {
				return decoded;
			}

			byte d0 = DECODE_TABLE[quadruple0];
			byte d1 = DECODE_TABLE[quadruple1];

			quadruple2 = encodedData[inputCursor++];
			quadruple3 = encodedData[inputCursor++];

			// Check the block's padding.
			if (isBase64Char(quadruple2) && isBase64Char(quadruple3)) {
				// All four are valid therefore data is valid.

				byte d2 = DECODE_TABLE[quadruple2];
				byte d3 = DECODE_TABLE[quadruple3];
				decodedData[3 * i] = (byte) ((d0 << 2) | (d1 >> 4));
				decodedData[3 * i + 1] = (byte) (((d1 & 0x0F) << 4) | ((d2 >> 2) & 0x0F));
				decodedData[3 * i + 2] = (byte) ((d2 << 6) | d3);
				decoded = decodedData;
			} else if (isPadding(quadruple2) && isPadding(quadruple3)) {
				// Exactly two equal signs.
				if ((d1 & 0x0F) == 0) { // The unused bits must be zero.
					byte[] b4 = new byte[3 * i + 1]; // Only eight bit should be
												// decoded.
					System.arraycopy(decodedData, 0, b4, 0, 3 * i);
					b4[3 * i] = (byte) ((d0 << 2) | (d1 >> 4));
					decoded = b4;
				}
				// else reject.
			} else if (!isPadding(quadruple2) && isPadding(quadruple3)) {
				// One equal sign only. Size validity must comply.

				byte d2 = DECODE_TABLE[quadruple2];
				if ((d2 & 0x03) == 0) { // Check whether they're only zeros.
					byte[] b4 = new byte[3 * i + 2]; // Only sixteen bit should be
												// decoded.
					System.arraycopy(decodedData, 0, b4, 0, 3 * i);
					b4[3 * i] = (byte) ((d0 << 2) | (d1 >> 4));
					b4[3 * i + 1] = (byte) (((d1 & 0x0F) << 4) | ((d2 >> 2) & 0x0F));
					decoded = b4;
				}
				// else reject.
			}
		}
		return decoded;

	}

	private static int stripWhitespace(char[] b) {

		if (b == null) {
			return 0;
		}
		int newSize = 0;
		// Strip all support whitespace.

		for (int i = 0, len = b.length; i < len; i++) {
			char c = b[i];
			if (!isWhitespace(c)) {

				b[newSize++] = b[i];
			}

		}
		return newSize;
	}
}
