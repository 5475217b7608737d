/*
 * Retrofit builds both calls from these annotations. @FormUrlEncoded with @Field sends each
 * argument as a form field under the given name, and the paths resolve against the Retrofit base
 * URL.
 */
package com.zenvafen.helper.translate.priridex;

import com.zenvafen.helper.translate.priridex.entities.TranslationResult;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The first version of the Priridex API under {domain}/api/auth/; values are sent as a form.
 */
public interface PriridexApiV1Endpoints {

    /**
     * Returns the raw body, since nothing in the reply is mapped.
     */
    @FormUrlEncoded
    @POST("rate_translation")
    Call<ResponseBody> rateTranslation(@Field("rate_token") String rateToken, @Field("rate") int rate);

    @FormUrlEncoded
    @POST("translate")
    Call<TranslationResult> translate(@Field("lang_src") String languageSource,
                                      @Field("lang_dst") String languageTarget,
                                      @Field("text") String text);
}
