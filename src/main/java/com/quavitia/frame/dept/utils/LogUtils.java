package com.quavitia.frame.dept.utils;

import android.util.Log;

import java.util.ArrayList;

/**
 * This class splits the logging of text messages that are above 4000 characters,
 * that is the maximum of characters available to log at one time.
 */
public class LogUtils {

    /**
     * Split a portion of text onto small bits of text.
     *
     * @param text the text to be split
     * @param sliceSize: maximum size of the text chunk
     * @return
     */
    public static ArrayList<String> splitString(String text, int sliceSize) {

        // Empty text skips the loop and returns an empty list. A sliceSize of 0 or less never
        // reduces charsLeft, so the loop does not end.
        int charsLeft = text.length();

        // left and right are the start and end indexes of the current chunk. Each chunk starts
        // where the previous one ended.
        int left = 0;
        int right = 0;

        ArrayList<String> textList = new ArrayList<String>();

        while (charsLeft != 0) {

            // When the remaining text is an exact multiple of sliceSize, the last full slice
            // brings charsLeft to 0 and no empty chunk is added.
            if (charsLeft >= sliceSize) {
                // A full slice moves the end index forward by sliceSize. For example, 4000
                // characters with sliceSize 1800 give chunk ends of 1800, 3600 and then 4000.
                right += sliceSize;
                charsLeft -= sliceSize;
            } else {
                // The last, shorter chunk runs to the end of the text.
                right = text.length();
                // The returned substring is discarded; the chunk is taken below.
                text.substring(left, right);
                charsLeft = 0;
            }

            String aux = text.substring(left, right);

            textList.add(aux);
            // The next chunk starts at this end index, so no character is repeated or skipped.
            left = right;
        }

        return textList;

    }

    /**
     * Split a portion of text onto small bits of text.
     *
     * @param text the text to be split
     * @return
     */
    public static ArrayList<String> splitString(String text) {

        // Chunks are 1800 characters, well under the 4000 limit. For example, 4000 characters
        // become 1800 + 1800 + 400.
        int charsLeft = 1800;
        return splitString(text,charsLeft);

    }

    /**
     * Prints log text split in individual chunks.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies
     *             the class or activity where the log call occurs.
     * @param text The message you would like logged.
     */
    public static void splitAndLog(String tag, String text) {

        // Logs at DEBUG level, the same as d.
        d(tag, text);

    }

    /**
     * Prints log text split in individual chunks.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies
     *             the class or activity where the log call occurs.
     * @param text The message you would like logged.
     */
    public static void d(String tag, String text) {

        // Null is logged as a fixed marker instead of throwing inside splitString.
        if (text == null) {
            text = "LogUtilsAbove4KSize: input_text_null";
        }

        ArrayList<String> messageList = LogUtils.splitString(text);

        for (String message : messageList) {
            // Each chunk is a separate log entry under the same tag, in text order.
            Log.d(tag, message);
        }
    }

    /**
     * Prints log text split in individual chunks with an INFO log.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies
     *             the class or activity where the log call occurs.
     * @param text The message you would like logged.
     */
    public static void i(String tag, String text) {

        // Uses the same null marker as d, so i, w and e never pass null to splitString.
        if (text == null) {
            text = "LogUtilsAbove4KSize: input_text_null";
        }

        ArrayList<String> messageList = LogUtils.splitString(text);

        for (String message : messageList) {
            Log.i(tag, message);
        }
    }

    /**
     * Prints log text split in individual chunks with an WARN log
     *
     * @param tag  Used to identify the source of a log message. It usually identifies
     *             the class or activity where the log call occurs.
     * @param text The message you would like logged.
     */
    public static void w(String tag, String text) {

        if (text == null) {
            text = "LogUtilsAbove4KSize: input_text_null";
        }

        ArrayList<String> messageList = LogUtils.splitString(text);

        for (String message : messageList) {
            Log.w(tag, message);
        }
    }

    /**
     * Prints log text split in individual chunks with an ERROR log
     *
     * @param tag  Used to identify the source of a log message. It usually identifies
     *             the class or activity where the log call occurs.
     * @param text The message you would like logged.
     */
    public static void e(String tag, String text) {

        if (text == null) {
            text = "LogUtilsAbove4KSize: input_text_null";
        }

        ArrayList<String> messageList = LogUtils.splitString(text);

        for (String message : messageList) {
            Log.e(tag, message);
        }
    }


}
