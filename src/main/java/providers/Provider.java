/*
 * Interface exposing a shared DEFAULT instance built from DefaultProvider.
 */
package providers;

public interface Provider {

    Provider DEFAULT = new DefaultProvider();

}
