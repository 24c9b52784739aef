/*
 * Checks that the app's shake detector shows the floating support button only after two gyroscope
 * twists. A gyroscope is added to the sensor manager before MyApplication.initShake. The helper's
 * stop() runs after each test, so no listener carries over. twist() sends one event with 12 on the
 * first axis to all listeners and then runs main-thread work. The button is found by its tag
 * inside the content view.
 */
package com.garsavel.merchantassistant.util.Shake;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import okhttp3.mockwebserver.MockWebServer;

/** Job 134: shaking the phone on a screen (two quick twists) brings up the floating support button. */
@RunWith(RobolectricTestRunner.class)
public class ShakeHelperTest {

    private final MockWebServer backend = new MockWebServer();
    private ShadowSensorManager sensors;
    private Sensor gyroscope;

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        // Registered before initShake is called, so the sensor is present when the helper starts.
        gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        sensors.addSensor(gyroscope);
        MyApplication.initShake();
    }

    @After
    public void stop() throws Exception {
        MyApplication.shakeHelper.stop();
        backend.shutdown();
    }

    private void twist() {
        // The timestamp comes from System.nanoTime, so the 120 ms sleep between the two twists
        // shows in the event times.
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setValues(new float[]{12f, 0f, 0f}).setTimestamp(System.nanoTime()).build();
        sensors.sendSensorEventToListeners(event);
        ShadowLooper.idleMainLooper();
    }

    private static Object shakeButton(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).findViewWithTag("shake_button");
    }

    @Test
    public void twoTwistsShowTheSupportButtonOneDoesNot() throws Exception {
        Activity screen = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        twist();
        assertNull(shakeButton(screen));

        // The second twist comes 120 ms after the first, and only then should the button appear.
        Thread.sleep(120);
        twist();
        assertNotNull(shakeButton(screen));
    }
}
