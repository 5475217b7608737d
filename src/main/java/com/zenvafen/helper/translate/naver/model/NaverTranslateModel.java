/*
 * Gson maps message and then result, and a missing key leaves that level null, so check getMessage
 * before calling getResult. @Expose only takes effect if Gson is set to exclude unannotated
 * fields.
 */
package com.zenvafen.helper.translate.naver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of the Naver reply: {"message": {"result": {...}}}.
 */
public class NaverTranslateModel {

    @SerializedName("message")
    @Expose
    private Message message;

    public Message getMessage() {
        return message;
    }

    public static class Message {

        @SerializedName("result")
        @Expose
        private Result result;

        public Result getResult() {
            return result;
        }
    }
}
