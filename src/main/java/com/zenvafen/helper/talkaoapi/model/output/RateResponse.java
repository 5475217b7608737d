/*
 * Gson fills status from the reply's "status" key; with no getter, nothing reads it.
 */
package com.zenvafen.helper.talkaoapi.model.output;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the rate_translation endpoint; the caller only checks the HTTP status.
 */
public class RateResponse {

    @SerializedName("status")
    private String status;
}
