/*
 * Mutable holder for one content entry: an id, a native text, a target text and the id of the
 * category the entry belongs to.
 */
package com.dorbeno.learn.model;

public class VAppContentBase {

    private long id;

    private String nativeContent;

    private String targetContent;

    private long idCategory;

    /**
     * Stores the arguments as given, with no null or range checks; every field can later be
     * replaced through its setter.
     */
    public VAppContentBase(long id, String nativeContent, String targetContent, long idCategory) {
        this.id = id;
        this.nativeContent = nativeContent;
        this.targetContent = targetContent;
        this.idCategory = idCategory;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNativeContent() {
        return nativeContent;
    }

    public void setNativeContent(String nativeContent) {
        this.nativeContent = nativeContent;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public void setTargetContent(String targetContent) {
        this.targetContent = targetContent;
    }

    public long getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(long idCategory) {
        this.idCategory = idCategory;
    }
}
