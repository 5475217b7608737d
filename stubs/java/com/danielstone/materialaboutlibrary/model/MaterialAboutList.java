/*
 * Stand-in for material-about-library (com.github.daniel-stoneuk:material-about-library), because
 * that library is not served here. Only the members the app calls (settings.FragmentSetting).
 */
package com.danielstone.materialaboutlibrary.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cards of an about screen, in order.
 */
public class MaterialAboutList {

    private final List<MaterialAboutCard> cards;

    public MaterialAboutList(MaterialAboutCard... cards) {
        this.cards = new ArrayList<>(Arrays.asList(cards));
    }

    public List<MaterialAboutCard> getCards() {
        return cards;
    }
}
