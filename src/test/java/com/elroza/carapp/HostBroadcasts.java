/*
 * Makes receivers drop broadcasts that arrive after they were unregistered. Before each delivery
 * it scans the application's current registered receivers for this exact receiver object. Only if
 * that object is found does it let the default shadow deliver. A broadcast queued while a screen
 * was open is therefore ignored once that screen has unregistered.
 */
package com.elroza.carapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * Broadcasts under Robolectric (robolectric.properties) as on Android: a receiver gets a queued
 * broadcast only if it is still registered when its turn comes.
 */
@Implements(BroadcastReceiver.class)
public class HostBroadcasts extends ShadowBroadcastReceiver {

    @RealObject
    private BroadcastReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Compares by identity, so another registered receiver of the same class does not
            // count.
            if (registered.getBroadcastReceiver() == receiver) {
                super.onReceive(context, intent, abort);
                return;
            }
        }
    }
}
