/*
 * Stand-in for material-about-library (com.github.daniel-stoneuk:material-about-library), because
 * that library is not served here. Only the members the app calls (settings.FragmentSetting).
 */
package com.danielstone.materialaboutlibrary.items;

/**
 * What a tap on an item does.
 */
public interface MaterialAboutItemOnClickAction {
    void onClick();
}
