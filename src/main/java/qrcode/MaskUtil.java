/*
 * Scores a QR matrix for mask selection and tests whether the cell at (x, y) matches a given mask
 * pattern. calculatePenalty adds only the row and column run penalties; penaltyBlocks,
 * penaltyFinderPatterns and penaltyDarkRatio are separate and not called by it. Each scorer reads
 * the matrix's backing array and never writes it.
 */
package qrcode;

import com.google.zxing.qrcode.encoder.QRCode;

final class MaskUtil
{
	private static final int N1 = 3;

	private MaskUtil()
	{
	}

	static int calculatePenalty(ByteMatrix matrix)
	{
		int penalty = 0;
		penalty += countRunPenalty(matrix, true);
		penalty += countRunPenalty(matrix, false);
		return penalty;
	}

	// Penalizes runs of five or more equal cells along rows (horizontal) or columns.
	private static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal)
	{
		int penalty = 0;
		// endValue is not reset between lines but numSameBitCells is, so a line's first cell
		// counts 1 either way and runs never span lines; -1 matches neither 0 nor 1.
		byte endValue = -1;

		int subjectSize = isHorizontal ? matrix.getHeight() : matrix.getWidth();
		int currentSize = isHorizontal ? matrix.getWidth() : matrix.getHeight();
		byte[][] subjectArray = matrix.getArray();
		for (int i = 0; i < subjectSize; i++)
		{
			int numSameBitCells = 0;
			for (int j = 0; j < currentSize; j++)
			{
				byte value = isHorizontal ? subjectArray[i][j] : subjectArray[j][i];
				if (value == endValue)
				{
					numSameBitCells++;
					// A run of 7 equal cells scores N1 = 3 at its fifth cell plus 1 each for the
					// sixth and seventh, 5 in all; runs of 4 or fewer score nothing.
					if (numSameBitCells == 5)
						penalty += N1;
					else if (numSameBitCells > 5)
						penalty++;
				}
				else
				{
					numSameBitCells = 1;
					endValue = value;
				}
			}
		}
		return penalty;
	}

	// Penalizes every 2x2 block of equal cells.
	static int penaltyBlocks(ByteMatrix matrix)
	{
		int penalty = 0;

		byte[][] subjectArray = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// Loops stop one short of each edge so i + 1 and j + 1 stay in range; overlapping blocks
		// each count, so a 3x3 equal area scores 4 x 3 = 12.
		for (int i = 0; i < height - 1; i++)
		{
			for (int j = 0; j < width - 1; j++)
			{
				byte currentBit = subjectArray[i][j];
				if (currentBit == subjectArray[i][(j + 1)] && currentBit == subjectArray[(i + 1)][j] && currentBit == subjectArray[(i + 1)][(j + 1)])
				{
					penalty += 3;
				}
			}
		}
		return penalty;
	}

	// Penalizes 1:1:3:1:1 patterns with four light cells on either side, horizontally and vertically.
	static int penaltyFinderPatterns(ByteMatrix matrix)
	{
		int penalty = 0;

		byte[][] subjectArray = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		for (int i = 0; i < height; i++)
		{
			for (int j = 0; j < width; j++)
			{
				// Each && chain tests the bound before reading those cells, so no index leaves the
				// matrix; the || means a match with four 0 cells on both sides still adds 40 once.
				if ((j + 6 < width) && (subjectArray[i][j] == 1) && (subjectArray[i][(j + 1)] == 0) && (subjectArray[i][(j + 2)] == 1) && (subjectArray[i][(j + 3)] == 1) && (subjectArray[i][(j + 4)] == 1) && (subjectArray[i][(j + 5)] == 0) && (subjectArray[i][(j + 6)] == 1) && (((j + 10 < width) && (subjectArray[i][(j + 7)] == 0) && (subjectArray[i][(j + 8)] == 0) && (subjectArray[i][(j + 9)] == 0) && (subjectArray[i][(j + 10)] == 0)) || ((j - 4 >= 0) && (subjectArray[i][(j - 1)] == 0) && (subjectArray[i][(j - 2)] == 0) && (subjectArray[i][(j - 3)] == 0) && (subjectArray[i][(j - 4)] == 0))))
					penalty += 40;
				if ((i + 6 < height) && (subjectArray[i][j] == 1) && (subjectArray[(i + 1)][j] == 0) && (subjectArray[(i + 2)][j] == 1) && (subjectArray[(i + 3)][j] == 1) && (subjectArray[(i + 4)][j] == 1) && (subjectArray[(i + 5)][j] == 0) && (subjectArray[(i + 6)][j] == 1) && (((i + 10 < height) && (subjectArray[(i + 7)][j] == 0) && (subjectArray[(i + 8)][j] == 0) && (subjectArray[(i + 9)][j] == 0) && (subjectArray[(i + 10)][j] == 0)) || ((i - 4 >= 0) && (subjectArray[(i - 1)][j] == 0) && (subjectArray[(i - 2)][j] == 0) && (subjectArray[(i - 3)][j] == 0) && (subjectArray[(i - 4)][j] == 0))))
					penalty += 40;
			}
		}
		return penalty;
	}

	// Penalizes deviation of the dark cell ratio from 50%, 10 points per 5% step.
	static int penaltyDarkRatio(ByteMatrix matrix)
	{
		byte[][] subjectArray = matrix.getArray();

		int k = 0;
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		for (int i = 0; i < height; i++)
			for (int j = 0; j < width; j++)
				if (subjectArray[i][j] == 1)
					k++;
		// An empty matrix gives 0.0 / 0 = NaN, which (int) turns into 0. Example: 243 of 441 cells
		// set gives 55.10 - 50 = 5.10, truncated to 5, then 5 / 5 * 10 = 10.
		int totalCells = matrix.getHeight() * matrix.getWidth();
		double d = (double) k / totalCells;
		return Math.abs((int) (d * 100.0D - 50.0D)) / 5 * 10;
	}

	static boolean isMaskCell(int maskPattern, int x, int y)
	{
		if (!QRCode.isValidMaskPattern(maskPattern))
		{
			throw new IllegalArgumentException("Invalid mask pattern");
		}
		int intermediate;
		switch (maskPattern)
		{
			case 0:
				// + binds tighter than &, so this is (y + x) & 1: (1, 1) gives 0 and returns true,
				// (1, 0) gives 1.
				intermediate = y + x & 1;
				break;
			case 1:
				intermediate = y & 1;
				break;
			case 2:
				intermediate = x % 3;
				break;
			case 3:
				intermediate = (y + x) % 3;
				break;
			case 4:
				intermediate = (y >>> 1) + x / 3 & 1;
				break;
			case 5:
				// Zero only when the product is a multiple of both 3 and 2; x = 2, y = 3 gives 6
				// and returns true.
				intermediate = y * x % 3 + (y * x & 1);
				break;
			case 6:
				intermediate = ((y * x & 1) + y * x % 3 & 1);
				break;
			case 7:
				intermediate = (y + x & 1) + y * x % 3 & 1;
				break;
			default:
				throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
		}
		return intermediate == 0;
	}
}
