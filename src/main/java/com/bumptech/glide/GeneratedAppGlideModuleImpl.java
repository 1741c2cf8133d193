/*
 * Forwards Glide's app-module hooks to one EncryptGlideModule that lives as long as this object.
 * That module supplies the builder options, the component registrations and the manifest-parsing
 * answer. The override of getExcludedModuleClasses excludes no module classes.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bravarex.chat.core.glide.EncryptGlideModule;
import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor generates for the app's @GlideModule (EncryptGlideModule); Glide finds it by this name. */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final EncryptGlideModule appGlideModule = new EncryptGlideModule();

    /**
     * The context is ignored because the delegate is already built when the field is initialized.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means Glide skips none of the library modules it finds.
        return Collections.emptySet();
    }
}
