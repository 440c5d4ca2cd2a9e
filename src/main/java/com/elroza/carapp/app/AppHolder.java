/*
 * Declares an empty package-private class that holds no state or behaviour.
 */
package com.elroza.carapp.app;

class AppHolder {
}
