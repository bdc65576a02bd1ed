/*
 * Pairs a block's data bytes with its error correction bytes; the constructor stores both arrays
 * as given and the getters return them without copying.
 */
package qrcode;

final class BlockPair
{
	private final byte[] dataBytes;
	private final byte[] errorCorrectionBytes;

	BlockPair(byte[] data, byte[] errorCorrection)
	{
		this.dataBytes = data;
		this.errorCorrectionBytes = errorCorrection;
	}

	public byte[] getDataBytes()
	{
		return this.dataBytes;
	}

	public byte[] getErrorCorrectionBytes()
	{
		return this.errorCorrectionBytes;
	}
}
