package com.vellanex.video.cc3.Acivity;

import java.util.List;

import m9.a_2;

/**
 * Fixes List<String> as the subclass's type argument so it stays readable at runtime despite
 * erasure. Used when reading the cached list in AgessActivity.
 */
class StringListTypeToken extends a_2<List<String>> {
    StringListTypeToken() {
    }
}
