/*
 * Turns each proximity reading into CallManager's shared dimScreen flag, then asks CallManager to
 * apply that flag to every call screen.
 */
package com.elroza.carapp.call;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** Dims the call screens while the phone is held to the ear. */
class ProximitySensorListener implements SensorEventListener {

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The flag is set before dimAllActivities is called, so that call sees this reading.
		CallManager.dimScreen = CallManager.isProximityNear(event);
		CallManager.dimAllActivities();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
