/*
 * Static logging entry points; the helpers here send caught exceptions through logError.
 */
package com.dorratia.textart.designapps.textcreator.common;

public abstract class AppLog {

    public static void logInfo(String title, String message) {}

    public static void logDebug(String title, String message) {}

    public static void logError(Exception e) {}
}
