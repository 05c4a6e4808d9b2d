/*
 * Captures the generic type List<String> at runtime for Gson.
 */
package com.vellanex.video.cc3.Acivity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken extends TypeToken<List<String>> {
    StringListTypeToken() {
    }
}
