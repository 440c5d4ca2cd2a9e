/*
 * Formats each message with its arguments and writes the result to Logcat at error level under the
 * tag carapp.
 */
package com.elroza.carapp.app;

import android.util.Log;

import logging.core.LogPrinter;

class LogcatLogger extends LogPrinter {
    @Override
    public void print(String msg, Object... args) {
        String prefixedMessage = String.format(msg, args);
        Log.e("carapp", prefixedMessage);
    }
}
