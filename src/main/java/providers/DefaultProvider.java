package providers;

/** The shared Provider instance ({@link Provider#DEFAULT}). */
final class DefaultProvider implements Provider {
}
