package com.solnonia.catcourier.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Device heading from the accelerometer and the magnetic field sensor: degrees clockwise from
 * magnetic north, 0 to 360. Until both sensors have reported, the heading is 0.
 */
public class OrientaionSensorUtil implements SensorEventListener {

    private SensorManager mSensorManager;

    private float[] mGravity;
    private float[] mGeomagnetic;

    private float mCurrentAngles = 0;

    public OrientaionSensorUtil(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // A device without one of the sensors keeps the last heading.
        if (accelerometer != null && magnetic != null) {
            mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            mSensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Safe to call more than once.
     */
    public void stop() {
        mSensorManager.unregisterListener(this);
    }

    public float getCurrentAngles() {
        return mCurrentAngles;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mGravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic = event.values.clone();
        }
        if (mGravity == null || mGeomagnetic == null) {
            return;
        }
        float[] rotation = new float[9];
        // False while the device is in free fall or the readings are unusable.
        if (SensorManager.getRotationMatrix(rotation, null, mGravity, mGeomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is the azimuth in radians, -PI to PI.
            mCurrentAngles = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
