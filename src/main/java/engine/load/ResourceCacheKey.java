/*
 * Identifies one decoded, transformed resource, both for in-memory key comparisons and for disk
 * cache naming. equals and hashCode cover every field but the array pool. updateDiskCacheKey feeds
 * the same fields into a digest, borrowing a scratch array from the pool for the dimensions.
 */
package engine.load;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

/**
 * A cache key that uniquely identifies a request for a processed resource instance based on the
 * size of the target and ID of the original source image data, any
 * {@link Transformation}s
 * applied to the original source image data, and the options applied to the original image.
 */
public final class ResourceCacheKey implements Key {

  /**
   * Shared by all keys; it holds each resource class's encoded name so repeated digests skip
   * re-encoding.
   */
  public static final LruCache<Class<?>, byte[]> resourceClassBytesCache =
      new LruCache<>(50L);
  public final ArrayPool arrayPool;
  public final Key sourceKey;
  public final int width;
  public final int height;
  public final Class<?> decodedResourceClass;
  public final Options options;
  public final Key signature;
  public final Transformation<?> transformation;

  public ResourceCacheKey(
      ArrayPool arrayPool,
      Key sourceKey,
      Key signature,
      int width,
      int height,
      Transformation<?> appliedTransformation,
      Class<?> decodedResourceClass,
      Options options) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.transformation = appliedTransformation;
    this.decodedResourceClass = decodedResourceClass;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ResourceCacheKey) {
      ResourceCacheKey other = (ResourceCacheKey) o;
      // Transformation may be null on both sides and still match; every other field is compared
      // with equals and must be non-null on this key.
      return height == other.height
          && width == other.width
          && Util.bothNullOrEqual(transformation, other.transformation)
          && decodedResourceClass.equals(other.decodedResourceClass)
          && sourceKey.equals(other.sourceKey)
          && signature.equals(other.signature)
          && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    // A null transformation is skipped rather than contributing 0. This still agrees with equals,
    // since both keys then skip it.
    if (transformation != null) {
      result = 31 * result + transformation.hashCode();
    }
    result = 31 * result + decodedResourceClass.hashCode();
    result = 31 * result + options.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ResourceCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + ", width="
        + width + ", height=" + height + ", decodedResourceClass=" + decodedResourceClass
        + ", transformation='" + transformation + '\'' + ", options=" + options + '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    byte[] dimensions = (byte[]) arrayPool.get(8, byte[].class);
    // ByteBuffer writes big-endian, so width 100 and height 200 fill the eight bytes as 00 00 00
    // 64 00 00 00 C8.
    ByteBuffer.wrap(dimensions).putInt(width).putInt(height).array();
    // The order of updates fixes the digest. Reordering or adding fields changes every key, so
    // files already on disk under old names would no longer be found.
    signature.updateDiskCacheKey(messageDigest);
    sourceKey.updateDiskCacheKey(messageDigest);
    messageDigest.update(dimensions, 0, 8);
    if (transformation != null) {
      transformation.updateDiskCacheKey(messageDigest);
    }
    options.updateDiskCacheKey(messageDigest);

    byte[] resourceClassBytes = resourceClassBytesCache.get(decodedResourceClass);
    if (resourceClassBytes == null) {
      resourceClassBytes = decodedResourceClass.getName().getBytes(CHARSET);
      resourceClassBytesCache.put(decodedResourceClass, resourceClassBytes);
    }
    messageDigest.update(resourceClassBytes);

    // The scratch array goes back to the pool only after its last use above; touching it after
    // this could see another key's bytes.
    arrayPool.put(dimensions);
  }
}
