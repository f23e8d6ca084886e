package com.brirelin.mobile.ecodechetterie.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes an uncaught exception to the crash log file of the app, then hands it on to the
 * handler that was installed before, which ends the process as usual.
 */
public class MyCustomCrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;
    private final Context context;

    public MyCustomCrashHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("Ecodecheterie", "Exception non interceptée", throwable);
        try (PrintWriter writer = new PrintWriter(new FileWriter(
                new File(context.getFilesDir(), Parameters.log_filename + Parameters.log_filename_separateur + "crash.txt"), true))) {
            writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("Ecodecheterie", "Journal de plantage non écrit", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
