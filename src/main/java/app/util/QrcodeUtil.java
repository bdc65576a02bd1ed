/*
 * Renders text as a black-and-white QR code bitmap sized to an ImageView's current width and
 * height, then sets it on that view. Nothing is drawn when the text is empty or the view has not
 * been laid out yet, because getWidth and getHeight are then 0. The ZXing bit matrix is copied
 * into a row-major pixel array and then into an ARGB bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrcodeUtil {

	public static void setQrcodeImage(String text, ImageView qrImg) {

		BitMatrix matrix = null;

		try {
			QRCodeWriter writer = new QRCodeWriter();

			LogUtil.i("tag", "生成的文本：" + text);
			if (!TextUtils.isEmpty(text)) {
				int w = qrImg.getWidth();
				int h = qrImg.getHeight();
				LogUtil.i("tag", "QR_WIDTH=" + w + ",QR_HEIGHT=" + h);
				if (w > 0 && h > 0) {
					// 生成二维码
					matrix = writer.encode(text, BarcodeFormat.QR_CODE, w, h);
					LogUtil.i("tag", "w:" + matrix.getWidth() + "h:" + matrix.getHeight());

					Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
					// The UTF-8 character set lets non-ASCII text, such as Chinese, encode
					// correctly.
					hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

					BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);

					// 二维矩阵转为一维像素数组,也就是一直横着排了
					int[] pixels = new int[w * h];
					// Row-major layout: pixel (x, y) goes to index y * w + x, so x 3, y 2 in a
					// 100-wide view lands at index 203.
					for (int y = 0; y < h; y++) {
						for (int x = 0; x < w; x++) {
							if (bitMatrix.get(x, y))
								pixels[y * w + x] = Color.BLACK;
							else
								pixels[y * w + x] = Color.WHITE;
						}
					}

					Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

					// 通过像素数组生成bitmap,具体参考api
					bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

					qrImg.setImageBitmap(bitmap);

				}
			}
		} catch (WriterException e) {
			// Encoding failures are only printed, and the view keeps its previous image.
			e.printStackTrace();
		}

	}

}
