package app.util;

import android.graphics.Bitmap;

import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

  BitmapLruCache(int i) {
    super(i);
  }

  @Override
  protected int sizeOf(String str, Bitmap bitmap) {
    return bitmap.getRowBytes() * bitmap.getHeight();
  }
}
