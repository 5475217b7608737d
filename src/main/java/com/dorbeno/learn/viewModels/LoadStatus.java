/*
 * Abstract load state whose only stored data is an optional error; subclasses say whether it is
 * loaded.
 */
package com.dorbeno.learn.viewModels;

import androidx.annotation.Nullable;

/**
 * Base of the load states: loaded is decided by the subclass, a status with an error is failed,
 * and one that is neither is still loading.
 */
public abstract class LoadStatus {

    @Nullable
    private final Throwable error;

    public LoadStatus(@Nullable Throwable error) {
        this.error = error;
    }

    public abstract boolean isLoaded();

    public boolean isLoading() {
        // Example: not loaded and no error gives true; not loaded with an error gives false.
        return !isLoaded() && error == null;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }
}
