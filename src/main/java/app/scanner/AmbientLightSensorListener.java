/*
 * Reads the first value of each sensor event as a light level in lux and tells the listener
 * whether it counts as dark or bright. Nothing is reported while no listener is set.
 */
package app.scanner;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import n8.ScannerCallback;

public final class AmbientLightSensorListener implements SensorEventListener {
    public final Context context;
    public ScannerCallback listener;
    public Sensor sensor;
    /**
     * At 45 lux or less the listener gets true; at 100 or more it gets false.
     */
    public float nearThreshold = 45.0f;
    public float farThreshold = 100.0f;

    public AmbientLightSensorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float ambientLightLux = event.values[0];
        if (listener != null) {
            // Levels strictly between the two thresholds, for example 60 lux, trigger no callback.
            // The gap acts as hysteresis, so the state does not flip back and forth near a single
            // value.
            if (ambientLightLux <= nearThreshold) {
                listener.onLightChanged(true, ambientLightLux);
            } else if (ambientLightLux >= farThreshold) {
                listener.onLightChanged(false, ambientLightLux);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }
}
