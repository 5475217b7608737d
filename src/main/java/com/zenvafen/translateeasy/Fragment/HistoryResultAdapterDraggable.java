/*
 * Holds only an injected LanguageHelper and has no other state or behaviour.
 */
package com.zenvafen.translateeasy.Fragment;

import com.zenvafen.helper.translate.LanguageHelper;

import javax.inject.Inject;

/**
 * History adapter whose rows could be reordered by dragging. The application graph injects its
 * language helper (ApplicationComponent.inject); no screen builds it.
 */
public class HistoryResultAdapterDraggable {

    /**
     * Set by the members injector, not by a constructor.
     */
    @Inject
    LanguageHelper languageHelper;
}
