/*
 * Callback pair through which a load reports its outcome; ResourceFuture implements it so that its
 * blocking get ends with either the resource or the GlideException.
 */
package request;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

/**
 * 资源加载监听者
 */
public interface ResourceListener<R> {
    boolean onLoadFailed(
            @Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(
            R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);


}
