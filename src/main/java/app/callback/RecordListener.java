/*
 * Declares six recording callbacks; two carry a time and one carries a zoom factor.
 */
package app.callback;

public interface RecordListener{
    void recordStart();

    void recordShort(long time);

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();

    void takePictures();
}
