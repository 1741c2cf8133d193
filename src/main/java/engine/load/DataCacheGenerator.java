/*
 * Finds a decoded, transformed resource in the disk cache and starts fetching it. startNext lists
 * the resource classes that can serve the request, then walks source key and resource class pairs
 * until the disk cache holds a file for one. It then offers that file to file model loaders until
 * one yields a fetcher with a load path. The fetch answers through onDataReady or onLoadFailed,
 * which forward to the callback. Index fields survive between calls, so a later startNext resumes
 * where the last stopped.
 */
package engine.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.Key;
import base.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import model.LoaderRegistry;
import com.bumptech.glide.load.model.ModelLoader;
import provider.ModelToResourceClassCache;
import util.MultiClassKey;

/**
 * Generates data fetchers from cached resource data written to disk.
 */
public class DataCacheGenerator implements DataFetcherGenerator,
    DataFetcher.DataCallback<Object> {

  public final DecodeHelper<?> helper;
  public final DataFetcherGenerator.FetcherReadyCallback cb;

  /**
   * resourceClassIndex starts at -1 so the first increment in startNext lands on 0.
   */
  public int sourceIdIndex;
  public int resourceClassIndex = -1;
  public Key sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  public int modelLoaderIndex;
  /**
   * Volatile so cancel, which copies it into a local before use, sees the latest value written by
   * startNext.
   */
  public volatile ModelLoader.LoadData<?> loadData;
  public File cacheFile;
  public ResourceCacheKey cacheKey;

  public DataCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
    this.helper = helper;
    this.cb = cb;
  }

  @Override
  public boolean startNext() {
    List<Key> sourceIds = helper.getCacheKeys();
    if (sourceIds.isEmpty()) {
      return false;
    }

    // Look up the resource classes registered for this model, filling the cache on a miss.
    Registry registry = helper.glideContext.registry;
    Class<?> modelClass = helper.model.getClass();
    Class<?> decodeResourceClass = helper.resourceClass;
    Class<?> transcodeClass = helper.transcodeClass;
    ModelToResourceClassCache classCache = registry.h;
    // One key object is borrowed from the cache and reused, so a hit allocates nothing. It is put
    // back afterwards, and the map gets a fresh key because the borrowed one is mutated by later
    // lookups.
    MultiClassKey classKey = classCache.resourceClassKeyRef.getAndSet(null);
    if (classKey == null) {
      classKey = new MultiClassKey(modelClass, decodeResourceClass, transcodeClass);
    } else {
      classKey.first = modelClass;
      classKey.second = decodeResourceClass;
      classKey.third = transcodeClass;
    }
    List<Class<?>> resourceClasses;
    synchronized (classCache.registeredResourceClasses) {
      resourceClasses = classCache.registeredResourceClasses.get(classKey);
    }
    classCache.resourceClassKeyRef.set(classKey);
    if (resourceClasses == null) {
      List<Class<?>> found = new ArrayList<>();
      resourceClasses = found;
      LoaderRegistry loaderRegistry = registry.a;
      List<Class<?>> dataClasses;
      synchronized (loaderRegistry) {
        dataClasses = loaderRegistry.loaderFactory.getDataClasses(modelClass);
      }
      for (Class<?> dataClass : dataClasses) {
        for (Class<?> registeredResourceClass : registry.c.getResourceClasses(dataClass, decodeResourceClass)) {
          if (!registry.f.getTranscodeClasses(registeredResourceClass, transcodeClass).isEmpty()
              && !found.contains(registeredResourceClass)) {
            found.add(registeredResourceClass);
          }
        }
      }
      ModelToResourceClassCache cacheToFill = registry.h;
      // The cached list is unmodifiable, so code sharing it cannot change what later lookups see.
      List<Class<?>> unmodifiable = Collections.unmodifiableList(resourceClasses);
      synchronized (cacheToFill.registeredResourceClasses) {
        cacheToFill.registeredResourceClasses.put(
            new MultiClassKey(modelClass, decodeResourceClass, transcodeClass), unmodifiable);
      }
    }
    if (resourceClasses.isEmpty()) {
      // An empty list is accepted only when a File is requested, which returns false; any other
      // target has no load path and throws.
      if (!File.class.equals(helper.transcodeClass)) {
        throw new IllegalStateException("Failed to find any load path from "
            + helper.model.getClass() + " to " + helper.transcodeClass);
      }
      return false;
    }

    // With two source keys and three resource classes, pairs are tried as (0,0), (0,1), (0,2),
    // (1,0), (1,1), (1,2), then false once source keys run out.
    while (modelLoaders == null || modelLoaderIndex >= modelLoaders.size()) {
      resourceClassIndex++;
      if (resourceClassIndex >= resourceClasses.size()) {
        sourceIdIndex++;
        if (sourceIdIndex >= sourceIds.size()) {
          return false;
        }
        resourceClassIndex = 0;
      }

      Key sourceId = sourceIds.get(sourceIdIndex);
      Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
      Transformation<?> transformation = helper.getTransformation(resourceClass);
      cacheKey = new ResourceCacheKey(
          helper.glideContext.arrayPool,
          sourceId,
          helper.signature,
          helper.width,
          helper.height,
          transformation,
          resourceClass,
          helper.options);
      cacheFile = helper.getDiskCache().get(cacheKey);
      // On a miss, modelLoaders keeps its exhausted or null value, so the loop goes on to the next
      // pair.
      if (cacheFile != null) {
        this.sourceKey = sourceId;
        modelLoaders = helper.glideContext.registry.f(cacheFile);
        modelLoaderIndex = 0;
      }
    }

    loadData = null;
    boolean started = false;
    // The first loader whose load data has a load path for its data class starts loading
    // asynchronously, with this generator as the callback.
    while (!started && modelLoaderIndex < modelLoaders.size()) {
      ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
      loadData =
          modelLoader.buildLoadData(
              cacheFile, helper.width, helper.height, helper.options);
      if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
        started = true;
        loadData.fetcher.loadData(helper.priority, this);
      }
    }
    return started;
  }

  @Override
  public void cancel() {
    // Read once into a local so a concurrent reset to null between check and call cannot cause a
    // null dereference.
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    // Reports the source key whose cache entry matched, with cacheKey as the key the data came
    // from.
    cb.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);
  }

  @Override
  public void onLoadFailed(@NonNull Exception e) {
    cb.onDataFetcherFailed(cacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
  }
}
