/*
 * LRU cache of bitmaps whose capacity is counted in bytes, charging row bytes times height per
 * entry.
 */
package app.util;

import android.graphics.Bitmap;

import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

  BitmapLruCache(int maxSize) {
    super(maxSize);
  }

  @Override
  protected int sizeOf(String key, Bitmap bitmap) {
    return bitmap.getRowBytes() * bitmap.getHeight();
  }
}
