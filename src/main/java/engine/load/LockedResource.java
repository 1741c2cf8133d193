/*
 * Wrappers come from a thread-safe pool of up to 20 reusable instances and go back to it once
 * their inner resource is finally recycled. A recycle that arrives while locked is only recorded,
 * and carried out when unlock runs.
 */
package engine.load;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Wraps a resource so that it can be locked; recycling a locked resource is deferred until it is
 * unlocked.
 *
 * @param <Z> The type of data returned by the wrapped {@link Resource}.
 */
public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
  public static final Pools.Pool<LockedResource<?>> POOL =
      FactoryPools.threadSafe(20, new FactoryPools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
          return new LockedResource<Object>();
        }
      });

  public final StateVerifier stateVerifier = StateVerifier.newInstance();

  public Resource<Z> resource;
  public boolean isLocked;
  public boolean isRecycled;

  @NonNull
  @SuppressWarnings("unchecked")
  public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
    // The pool builds a new wrapper through the factory when it has none to reuse; every obtained
    // wrapper starts locked and not recycled.
    LockedResource<Z> result = (LockedResource<Z>) POOL.acquire();
    Objects.requireNonNull(result, "Argument must not be null");
    result.isRecycled = false;
    result.isLocked = true;
    result.resource = resource;
    return result;
  }

  @NonNull
  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @NonNull
  @Override
  public StateVerifier getVerifier() {
    return stateVerifier;
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();
    isRecycled = true;
    // Example: obtain, then recycle, only sets isRecycled. Unlock clears isLocked, sees isRecycled
    // and calls recycle again, which now recycles the inner resource and clears the field before
    // the wrapper returns to the pool.
    if (!isLocked) {
      resource.recycle();
      resource = null;
      POOL.release(this);
    }
  }

  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();
    // A second unlock without a new obtain throws.
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    if (isRecycled) {
      recycle();
    }
  }

  @NonNull
  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }
}
