/*
 * Plays a click at the shutter moment, but only when the notification stream volume is not zero.
 * The MediaPlayer is created once and kept on the activity, so later shots reuse it.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import logging.core.AppLogger;

class ShutterSoundCallback implements Camera.ShutterCallback {
    final SelfHelpReportActivity activity;

    ShutterSoundCallback(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShutter() {
        try {
            // play the click only when the notification stream is not muted
            if (((AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                if (this.activity.mediaPlayer == null) {
                    // MediaPlayer.create returns null when it cannot prepare the file. The field
                    // then stays null and creation is tried again on the next shutter.
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
                }
                if (this.activity.mediaPlayer != null) {
                    this.activity.mediaPlayer.start();
                }
            }
        } catch (Exception ex) {
            // Any failure only skips the sound; the capture itself goes on.
            AppLogger.d("shutterCallback " + ex.getMessage());
        }
    }
}
