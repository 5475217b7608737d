/*
 * Holds one translation result read from JSON with Gson. The @SerializedName keys, not the Java
 * field names, must match the response, so renaming a field leaves parsing unchanged but editing a
 * key does not.
 */
package com.zenvafen.helper.talkaoapi.model.output;

import com.google.gson.annotations.SerializedName;

public class TranslateResponse {

	@SerializedName("text")
	private String textToTranslate;
	@SerializedName("translate")
	private String translatedText;
	@SerializedName("lang_src")
	private String languageCodeFrom;
	@SerializedName("lang_dst")
	private String languageCodeTo;
	@SerializedName("transliterate")
	private String transliteratation;

	/**
	 * Gson can call this no-argument constructor and then fill the fields by reflection, so any
	 * key missing from the JSON leaves its field null.
	 */
	public TranslateResponse() {

	}

	public String getLanguageCodeFrom() {
		return languageCodeFrom;
	}

	public void setLanguageCodeFrom(String languageCodeFrom) {
		this.languageCodeFrom = languageCodeFrom;
	}

	public String getLanguageCodeTo() {
		return languageCodeTo;
	}

	public void setLanguageCodeTo(String languageCodeTo) {
		this.languageCodeTo = languageCodeTo;
	}

	public String getTextToTranslate() {
		return textToTranslate;
	}

	public void setTextToTranslate(String textToTranslate) {
		this.textToTranslate = textToTranslate;
	}

	public String getTranslatedText() {
		return translatedText;
	}

	public void setTranslatedText(String translatedText) {
		this.translatedText = translatedText;
	}

	public String getTransliteratation() {
		return transliteratation;
	}

	public void setTransliteratation(String transliteratation) {
		this.transliteratation = transliteratation;
	}
}
