package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCodec {
	/** The character set of text codecs, ISO-8859-1 or Latin-1, which has a single-byte encoding. */
	public static final Charset charset = StandardCharsets.ISO_8859_1;

	/**
	 * Encodes a given {@code byte[]} to an output {@link StringBuilder}.
	 *
	 * @param bytes the source bytes;
	 * @param builder the destination for the encoded data;
	 * @param length bytes to encode;
	 * @param skipInitialSymbol with a {@code length} of 1, 0 selects 913 as the initial code;
	 */
	public static void encodeBytes(int length, int skipInitialSymbol, StringBuilder builder, byte[] bytes) {
		if (length == 1 && skipInitialSymbol == 0) {
			// hard coded edge-case
			builder.append((char) 913);
		} else if (length % 6 == 0) {
			// if can be divided evenly, use 924 as the initial
			builder.append((char) 924);
		} else {
			// use 901 as the initial
			builder.append((char) 901);
		}

		int i = 0;
		if (6 <= length) {

			// simply make a 5 chars buffer
			char[] base900Buf = new char[5];

			// encoding
			for (; length - i >= 6; i += 6) {
				long t = 0;

				// collecting
				for (int j = 0; j < 6; j++) {
					t <<= 8;
					t += bytes[i + j] & 0xff;
				}

				for (int j = 0; j < 5; j++) {
					base900Buf[j] = (char) (t % 900);
					t /= 900;
				}
				// reverse copying
				for (int j = 4; j >= 0; --j) {
					builder.append(base900Buf[j]);
				}
			}
		}

		// encode the remaining bytes
		for (; i < length; i++) {
			builder.append((char) (bytes[i] & 0xFF));
		}
	}

	/**
	 * Base900 encodes a string of numbers.
	 *
	 * @param builder the destination for the encoded data;
	 * @param offset inclusive;
	 * @param length the number of digits to encode;
	 */
	public static void encodeNumericString(StringBuilder builder, int offset, int length, String source) {
		StringBuilder outputBuilder = new StringBuilder(1 + length / 3);

		BigInteger a = BigInteger.valueOf(900L);
		BigInteger z = BigInteger.valueOf(0L);
		int r = 0;

		while (r < length) {
			int l = Math.min(44, length - r);
			outputBuilder.setLength(0);

			// r points to the remaining input "digits"
			// l is the number of "digits" to be processed.
			int t = offset + r;
			BigInteger value = new BigInteger('1' + source.substring(t, t + l));

			// building base 900 number
			do {
				outputBuilder.append((char) value.mod(a).intValue());
				value = value.divide(a);
			} while (!value.equals(z));

			// reversing the number
			for (int i = outputBuilder.length() - 1; i >= 0; i--) {
				builder.append(outputBuilder.charAt(i));
			}

			r += l;
		}
	}

	/**
	 * Encodes a run of text characters, packing the sub-mode values in pairs.
	 *
	 * <p>
	 * Remark: If a more suitable sub-mode is available at a particular point,
	 * the encoding switches to that sub-mode.
	 *
	 * @param text a text string;
	 * @param skipInitialSymbol the index of the first character to encode;
	 * @param length the number of characters to encode;
	 * @param sb the destination encoding text;
	 * @param skipInitialCharset the sub-mode to start in;
	 * @return the sub-mode in effect after the last character
	 */
	public static int encodeText(String text, int skipInitialSymbol, int length,
			 StringBuilder sb, int skipInitialCharset) {
		// create the temporary buffer
		StringBuilder builder = new StringBuilder(length);

		for (int i = 0, c;;) {
			c = text.charAt(i + skipInitialSymbol);
			byte[] alphaA = reverseA, alphaB = reverseB;
			switch (skipInitialCharset) {
				case 0:
					if (isUpper((char) c)) {
						if (c == ' ') {
							builder.append((char) 26);
						} else {
							builder.append((char) (c - 65));
						}

						break;
					} else if (isLower((char) c)) {
						builder.append((char) 27);
						skipInitialCharset = 1;
						continue;
					} else if (alphaA[c] != -1) {
						builder.append((char) 28);
						skipInitialCharset = 2;
						continue;
					} else {
						builder.append((char) 29);
						builder.append((char) alphaB[c]);
					}

					break;
				case 1:
					if (isLower((char) c)) {
						if (c == ' ') {
							builder.append((char) 26);
						} else {
							builder.append((char) (c - 97));
						}

						break;
					} else if (isUpper((char) c)) {
						builder.append((char) 27);
						builder.append((char) (c - 65));
						break;
					} else if (alphaA[c] != -1) {
						builder.append((char) 28);
						skipInitialCharset = 2;
						continue;
					} else {
						builder.append((char) 29);
						builder.append((char) alphaB[c]);
					}

					break;
				case 2:
					if (alphaA[c] != -1) {
						builder.append((char) alphaA[c]);
						break;
					} else if (isUpper((char) c)) {
						builder.append((char) 28);
						skipInitialCharset = 0;
						continue;
					} else if (isLower((char) c)) {
						builder.append((char) 27);
						skipInitialCharset = 1;
						continue;
					} else if (i + skipInitialSymbol + 1 < length && alphaB[text.charAt(i + skipInitialSymbol + 1)] != -1) {
						builder.append((char) 25);
						skipInitialCharset = 3;
						continue;
					} else {
						builder.append((char) 29);
						builder.append((char) alphaB[c]);
						break;
					}

				default:
					if (alphaB[c] != -1) {
						builder.append((char) alphaB[c]);
						break;
					} else {
						builder.append((char) 29);
						skipInitialCharset = 0;
						continue;
					}
			}

			if (++i >= length) {
				break;
			}
		}

		// combine the values in pairs, base 30
		final int count = builder.length();
		char prev = 0;
		for (int i = 0; i < count; i++) {
			if (i % 2 != 0) {
				prev = (char) (builder.charAt(i) + prev * 30);
				sb.append(prev);
			} else {
				prev = builder.charAt(i);
			}
		}

		if (count % 2 != 0) {
			sb.append((char) (prev * 30 + 29));
		}
		return skipInitialCharset;
	}

	/**
	 * Checks if the char is an upper case character or a space.
	 * @param c the character to be checked;
	 * @return true iff the character is a space or is an upper case character;
	 */
	public static boolean isUpper(char c) {
		return c == ' ' || ('A' <= c && c <= 'Z');
	}

	/**
	 * Checks if the char is a lower case character or a space.
	 * @param c the character to be checked;
	 * @return true iff the character is a space or is a lower case character;
	 */
	public static boolean isLower(char c) {
		return c == ' ' || ('a' <= c && c <= 'z');
	}

	/** The A alphabet. */
	public static final byte[] alphabetA = {};
	/** The B alphabet. */
	public static final byte[] alphabetB = {};

	/** The reverse mapping of A alphabet. */
	public static final byte[] reverseA = new byte[128];
	/** The reverse mapping of B alphabet. */
	public static final byte[] reverseB = new byte[128];

	/** The static initializer. */
	static {
		Arrays.fill(reverseA, (byte) -1);
		for (int i = 0; i < alphabetA.length; i++) {
			byte b = alphabetA[i];
			if (b > 0) {
				reverseA[b] = (byte) i;
			}
		}

		Arrays.fill(reverseB, (byte) -1);
		for (int i = 0; i < alphabetB.length; i++) {
			byte b = alphabetB[i];
			if (b > 0) {
				reverseB[b] = (byte) i;
			}
		}
	}
}
