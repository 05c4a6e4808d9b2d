// Stand-in for the push SDK's log levels.
package com.onesignal;

public enum y3_2 {
    NONE,
    VERBOSE
}
