/*
 * A fixed-size grid of bytes addressed by x (column) and y (row), stored row by row as
 * cells[y][x]. Cells start at 0, clear fills every cell, and toString prints each cell as two
 * characters.
 */
package qrcode;

public final class ByteMatrix
{
	private final byte[][] cells;
	private final int width;
	private final int height;

	public ByteMatrix(int width, int height)
	{
		this.cells = new byte[height][width];
		this.width = width;
		this.height = height;
	}

	public int getHeight()
	{
		return this.height;
	}

	public int getWidth()
	{
		return this.width;
	}

	public byte get(int x, int y)
	{
		return this.cells[y][x];
	}

	public byte[][] getArray()
	{
		// Returns the live backing array, not a copy; writes through it change this matrix, and it
		// is indexed [y][x].
		return this.cells;
	}

	public void set(int x, int y, byte value)
	{
		this.cells[y][x] = value;
	}

	public void set(int x, int y, int value)
	{
		// The int is narrowed to its low eight bits, so 256 is stored as 0 and 255 as -1.
		this.cells[y][x] = (byte) value;
	}

	public void set(int x, int y, boolean value)
	{
		this.cells[y][x] = (byte) (value ? 1 : 0);
	}

	public void clear(byte value)
	{
		for (int y = 0; y < this.height; y++)
		{
			for (int x = 0; x < this.width; x++)
			{
				this.cells[y][x] = value;
			}
		}
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);
		for (int y = 0; y < this.height; y++)
		{
			for (int x = 0; x < this.width; x++)
			{
				switch (this.cells[y][x])
				{
					case 0:
						result.append(" 0");
						break;
					case 1:
						result.append(" 1");
						break;
					default:
						// Any value other than 0 or 1, such as -1 after clear(-1), prints as two
						// spaces, so every cell stays two characters wide.
						result.append("  ");
				}
			}
			result.append('\n');
		}
		return result.toString();
	}
}
