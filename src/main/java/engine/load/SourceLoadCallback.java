/*
 * Receives the outcome of one source fetch started by a SourceGenerator. It forwards the outcome
 * only if that fetch is still the generator's active one, compared by identity, so results from a
 * superseded load are dropped.
 */
package engine.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class SourceLoadCallback implements DataFetcher.DataCallback<Object> {

    public final SourceGenerator generator;
    public final ModelLoader.LoadData loadData;

    public SourceLoadCallback(SourceGenerator generator, ModelLoader.LoadData loadData) {
        this.generator = generator;
        this.loadData = loadData;
    }

    @Override
    public void onDataReady(@Nullable Object data) {
        boolean isCurrentRequest = false;
        SourceGenerator source = generator;
        ModelLoader.LoadData expected = loadData;
        ModelLoader.LoadData active = source.loadData;
        if (active != null && active == expected) {
            isCurrentRequest = true;
        }
        if (isCurrentRequest) {
            SourceGenerator target = generator;
            ModelLoader.LoadData current = loadData;
            DiskCacheStrategy diskCacheStrategy = target.helper.diskCacheStrategy;
            // Null data, or data from a source the disk cache strategy will not store, is
            // delivered at once under the generator's original key.
            if (data == null || !diskCacheStrategy.isDataCacheable(current.fetcher.getDataSource())) {
                DataFetcherGenerator.FetcherReadyCallback callback = target.cb;
                Key sourceKey = current.sourceKey;
                DataFetcher<?> fetcher = current.fetcher;
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.getDataSource(), target.originalKey);
                return;
            }
            // Cacheable data is kept on the generator and the callback is asked to reschedule, so
            // it is handled on a later run rather than inside this callback.
            target.dataToCache = data;
            target.cb.reschedule();
        }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        boolean isCurrentRequest = false;
        SourceGenerator source = generator;
        ModelLoader.LoadData expected = loadData;
        ModelLoader.LoadData active = source.loadData;
        if (active != null && active == expected) {
            isCurrentRequest = true;
        }
        // Failures are reported with the original key and the fetcher's own data source.
        if (isCurrentRequest) {
            SourceGenerator target = generator;
            ModelLoader.LoadData current = loadData;
            DataFetcherGenerator.FetcherReadyCallback callback = target.cb;
            DataCacheKey originalKey = target.originalKey;
            DataFetcher<?> fetcher = current.fetcher;
            callback.onDataFetcherFailed(originalKey, e, fetcher, fetcher.getDataSource());
        }
    }
}
