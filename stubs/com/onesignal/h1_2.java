// Stand-in for a shrunk string helper: a StringBuilder that starts with the given text.
package com.onesignal;

public class h1_2 {
    public static StringBuilder o(String text) {
        return new StringBuilder(text);
    }
}
