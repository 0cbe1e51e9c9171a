package app.codec;

public final class ByteBuffer2 {
	/** The buffer data. */
	public final byte[] bytes;

	/** The buffer position. */
	public int position;

	/** Constructs a ByteBuffer2 using a supplied byte storage and a position. */
	public ByteBuffer2(int position, byte[] bytes) {
		this.bytes = bytes;
		this.position = position;
	}

	/** Constructs a ByteBuffer2 with the specified size of the internal storage. */
	public ByteBuffer2(int bufferSize) {
		this.bytes = new byte[bufferSize];
		this.position = 0;
	}
}
