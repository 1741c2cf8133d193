/*
 * Generic contract with a single operation, release, for holders of a value.
 */
package resource;

public interface Resource<T> {

    void release();
}
