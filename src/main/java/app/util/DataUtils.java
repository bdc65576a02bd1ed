/*
 * Static helpers for reading a block from a file, sorting comma-separated records, little-endian
 * integer decoding, AES encryption and hex conversion. parseByte2HexStr turns encrypt's bytes into
 * text, and parseHexStr2Byte turns that text back into bytes for decrypt with the same password.
 * bubbleSort relies on getPosition for each record's key.
 */
package app.util;

import android.util.Log;

import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DataUtils {
	/**
	 * Reads packsize bytes of inStream from offset flashAdress. Returns null when either stream is
	 * null, a number is negative, or the read hits end of file; outStream is only null-checked.
	 */
	public static byte[] getBytes(RandomAccessFile outStream,
			RandomAccessFile inStream, int flashAdress, int packsize)
			throws Exception {
		byte[] byteArr = null;
		if (inStream == null) {
			LogUtil.info("tag", "输入流为空指针");
		} else {
			if (outStream == null) {
				LogUtil.info("tag", "输入流为空指针");
			} else {
				if (flashAdress < 0) {
					LogUtil.info("tag", "offset < 0");
				} else {
					if (packsize < 0) {
						LogUtil.info("tag", "blockSize < 0");
					} else {
						inStream.seek(flashAdress);
						byte[] preByteArr = new byte[packsize];
						if (inStream.read(preByteArr) == -1) {
							LogUtil.d("tag", "已读到文件末尾");
							byteArray2Null(preByteArr);
						} else {
							byteArr = preByteArr;
						}
					}
				}
			}
		}
		return byteArr;
	}

	public static void calculteTime(long old, int packIndex) {
		long newT = System.currentTimeMillis();
		LogUtil.info("tag", packIndex + "---new time =" + newT);
		long deta = newT - old;
		LogUtil.info("tag", packIndex + "---new deta=" + deta);
	}

	public static void byteArray2Null(byte[] byteArr) {
	}

	/**
	 * Sorts numbers[1] to numbers[size] by the integer first field of each record, leaving
	 * numbers[0] alone, and only when the array is longer than size. A record that getPosition
	 * rejects stops the sort partway. For size 3 the passes compare 1-2, 2-3, then 1-2.
	 */
	public static void bubbleSort(String[] numbers, int size) {
		if (numbers.length > size) {
			int i = 1;
			while (i < size) {
				int j = 1;
				while (j <= size - i) {
					String preStr = getPosition(numbers[j]);
					String aftStr = getPosition(numbers[j + 1]);
					if (preStr == null || aftStr == null) {
						Log.d("tag", "解密出错");
						return;
					}
					int preNo = Integer.parseInt(preStr);
					int aftNo = Integer.parseInt(aftStr);
					if (preNo > aftNo) {
						String temp = numbers[j];
						numbers[j] = numbers[j + 1];
						numbers[j + 1] = temp;
					}
					j++;
				}
				i++;
			}
		}
	}

	/**
	 * Returns the first field only when there are exactly three comma-separated fields. "7,a,b"
	 * gives "7", while "7,a," gives null because split drops trailing empty fields.
	 */
	public static String getPosition(String str) {
		String[] infos = str.split(",");
		if (infos != null && infos.length == 3) {
			return infos[0];
		}
		return null;
	}

	public static boolean valid(String[] codes) {
		if (codes != null && codes.length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Reads four bytes from byteIndex as a little-endian int. {0x01, 0x02, 0x00, 0x00} gives 513,
	 * and a top byte of 0x80 or more gives a negative value.
	 */
	public static int byte4ToInt(byte[] br, int byteIndex) {
		int result = 0;

		result += br[byteIndex] & 0xFF;
		result += (br[byteIndex + 1] & 0xFF) << (8);
		result += (br[byteIndex + 2] & 0xFF) << (16);
		result += (br[byteIndex + 3] & 0xFF) << (24);

		return result;
	}

	public static byte[] encrypt(String content, String password) {
		try {
			// The key is the password's bytes in the platform charset, so AES accepts only 16, 24
			// or 32 bytes. Any other length throws InvalidKeyException, and null is returned.
			SecretKeySpec key = new SecretKeySpec(password.getBytes(), "AES");

			Cipher cipher = Cipher.getInstance("AES");
			byte[] byteContent = content.getBytes("utf-8");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] result = cipher.doFinal(byteContent);
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] decrypt(byte[] content, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(password.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] result = cipher.doFinal(content);
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String parseByte2HexStr(byte buf[]) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// Masking with 0xFF stops sign extension, so (byte) 0xFF gives "ff" rather than
			// "ffffffff". {0x0A, 0xFF} ends as "0AFF".
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	public static byte[] parseHexStr2Byte(String hexStr) {
		if (hexStr == null || hexStr.equals("")) {
			return null;
		}
		hexStr = hexStr.toUpperCase();
		// An odd-length string drops its last character. "0aff" becomes {0x0A, 0xFF}.
		int t = hexStr.length() / 2;
		byte[] result = new byte[t];
		char[] hexChars = hexStr.toCharArray();
		int i = 0;
		while (i < t) {
			int highBit = charToByte(hexChars[i * 2]) << 4;
			int lowBit = charToByte(hexChars[i * 2 + 1]);
			result[i] = (byte) (highBit | lowBit);
			i++;
		}
		return result;
	}

	public static byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}
}
