/*
 * Reports success with the written File, and failure with the Throwable.
 */
package com.zenvafen.helper.callback;

import java.io.File;

/**
 * Result of a task that writes a file.
 */
public interface FileCallBack {

    void onSuccess(File file);

    void onError(Throwable throwable);
}
