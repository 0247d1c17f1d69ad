package com.brabetra.photopipcollagemaker;

import android.view.View;

import java.util.ArrayList;

/** Finds what a user sees by its text. */
public final class Views {
    private Views() {
    }

    /** The first view under root whose text holds text, or null. */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
