/*
 * Declares two callbacks that carry no data, one for success and one for failure.
 */
package app.callback;

public interface ErrorListener{
    void onSuccess();

    void onError();
}
