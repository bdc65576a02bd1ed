/*
 * Checks DataUtils' AES and hex helpers, its little-endian int reader, its block reader and its
 * partial bubble sort, then DrawableUtils' choice between a skin file on storage and the app's own
 * drawable. Expected values are literal, so each rule can be read straight off the asserts.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.TvTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Jobs 27 and 28: DataUtils and the skin images of DrawableUtils. */
public class UtilsTest extends TvTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aesAndHexRoundTrip() {
		// A 16-character key; the five-character "short" below is refused.
		String key = "0123456789abcdef";
		byte[] secret = DataUtils.encrypt("课程 lesson 1", key);
		String hex = DataUtils.parseByte2HexStr(secret);
		// Hex comes out in capitals, but parsing accepts lower case too.
		assertEquals(hex.toUpperCase(), hex);
		assertArrayEquals(secret, DataUtils.parseHexStr2Byte(hex.toLowerCase()));
		assertEquals("课程 lesson 1", new String(DataUtils.decrypt(DataUtils.parseHexStr2Byte(hex), key), StandardCharsets.UTF_8));
		// Each byte gives two digits: 0 gives "00", -1 gives "FF", 10 gives "0A".
		assertEquals("00FF0A", DataUtils.parseByte2HexStr(new byte[] {0, -1, 10}));
		// wrong keys and an empty hex give null
		assertNull(DataUtils.encrypt("x", "short"));
		assertNull(DataUtils.decrypt(secret, "fedcba9876543210"));
		assertNull(DataUtils.parseHexStr2Byte(""));
	}

	@Test
	public void byte4ToIntReadsLittleEndian() {
		// Reading starts at offset 1, skipping the 9; bytes 78 56 34 12 are taken lowest first,
		// giving 0x12345678.
		assertEquals(0x12345678, DataUtils.byte4ToInt(new byte[] {9, 0x78, 0x56, 0x34, 0x12}, 1));
		// Four 0xFF bytes fill all 32 bits, so the signed result is -1.
		assertEquals(-1, DataUtils.byte4ToInt(new byte[] {-1, -1, -1, -1}, 0));
	}

	@Test
	public void getBytesReadsBlockAtOffset() throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), "0123456789".getBytes(StandardCharsets.US_ASCII));
		try (RandomAccessFile in = new RandomAccessFile(file, "r"); RandomAccessFile out = new RandomAccessFile(folder.newFile(), "rw")) {
			assertEquals("3456", new String(DataUtils.getBytes(out, in, 3, 4), StandardCharsets.US_ASCII));
			// Offset 10 is the end of the ten-byte file; it, a negative offset and a null output
			// file all give null.
			assertNull(DataUtils.getBytes(out, in, 10, 4));
			assertNull(DataUtils.getBytes(out, in, -1, 4));
			assertNull(DataUtils.getBytes(null, in, 0, 4));
		}
	}

	@Test
	public void bubbleSortOrdersEntriesOneToSizeByPosition() {
		String[] codes = {"head", "3,c,x", "10,a,x", "2,b,x", "tail"};
		// Only entries 1 to 3 move, ordered by their leading number as an integer, so 10 comes
		// after 2 and 3 rather than before them.
		DataUtils.bubbleSort(codes, 3);
		assertArrayEquals(new String[] {"head", "2,b,x", "3,c,x", "10,a,x", "tail"}, codes);
		// an entry that is not "position,x,y" stops the sort
		String[] bad = {"head", "3,c,x", "bad", "1,a,x", "tail"};
		DataUtils.bubbleSort(bad, 3);
		assertArrayEquals(new String[] {"head", "3,c,x", "bad", "1,a,x", "tail"}, bad);
	}

	@Test
	public void skinImageReplacesDrawableOfThatName() throws Exception {
		Drawable own = DrawableUtils.getDrawable(host.app, "wawag.png");
		// Without a skin file, "wawag.png" resolves to the app's own R.drawable.wawag.
		assertEquals(host.app.getResources().getDrawable(R.drawable.wawag).getIntrinsicWidth(), own.getIntrinsicWidth());
		// The skin file sits at SdcardStorage.skinPath plus the same name, and once present it
		// wins over the built-in drawable.
		ImageIO.write(new BufferedImage(3, 5, BufferedImage.TYPE_INT_RGB), "png", new File(SdcardStorage.skinPath + "wawag.png"));
		BitmapDrawable skin = (BitmapDrawable) DrawableUtils.getDrawable(host.app, "wawag.png");
		assertEquals("3x5", skin.getBitmap().getWidth() + "x" + skin.getBitmap().getHeight());
		// A name with neither a skin file nor a drawable gives null.
		assertNull(DrawableUtils.getDrawable(host.app, "no_such_image.png"));
	}
}
