/*
 * Adds an immutable phrase flag to the base entry; it is fixed at construction and, unlike the
 * inherited fields, has no setter.
 */
package com.dorbeno.learn.model;

public class VAppContentEx extends VAppContentBase {
    private final boolean isPhrase;

    public VAppContentEx(long id, String nativeContent, String targetContent, long idCategory,
                         boolean isPhrase) {
        super(id, nativeContent, targetContent, idCategory);
        this.isPhrase = isPhrase;
    }

    public boolean isPhrase() {
        return isPhrase;
    }
}
