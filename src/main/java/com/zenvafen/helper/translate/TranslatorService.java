/*
 * Translates text through Naver, Google, Microsoft or the Priridex API. On the callback path it
 * can first detect the source language with Microsoft; RecursiveTranslatorHelper then splits the
 * text on newlines, sends the lines one at a time to the provider chosen for the pair, and joins
 * the results into one Translation. Korean pairs that isNaverPair rejects are pivoted through
 * English in two legs, with Microsoft or Google on the non-Korean leg. The Priridex path is an
 * RxJava Single chain instead of callbacks. The Google and Naver service objects are shared and
 * are reconfigured with package name, signature or credentials before each call.
 */
package com.zenvafen.helper.translate;

import android.content.Context;

import com.zenvafen.helper.Helper;
import com.zenvafen.helper.R;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.Languages;
import com.zenvafen.talkaoapi.entities.TranslationResultV2;
import com.zenvafen.talkaoapi.entities.VerbResult;
import com.zenvafen.talkaoapi.rx.PriridexApiClientRx;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Routes a translation to Naver, Google, Microsoft or the Priridex API by language pair. Most paths
 * fall back to another provider once when the first one fails.
 */
public class TranslatorService implements Translator {

	private Context context;
	private LanguageHelper languageHelper;
	/**
	 * The Naver, Google and Microsoft services are tested for null in
	 * RecursiveTranslatorHelper.translate before a route is chosen.
	 */
	private GoogleTranslateService googleTranslateService;
	private NaverTranslateService naverTranslateService;
	private MicrosoftTranslatorServiceV3 microsoftTranslatorService;
	private final PriridexApiClientRx mPriridexApiClient;

	public TranslatorService(Context context,
							 LanguageHelper languageHelper,
							 MicrosoftTranslatorServiceV3 microsoftTranslatorService,
							 GoogleTranslateService googleTranslateService,
							 NaverTranslateService naverTranslateService, PriridexApiClientRx priridexApiClient) {
		this.context = context;
		this.languageHelper = languageHelper;
		this.microsoftTranslatorService = microsoftTranslatorService;
		this.googleTranslateService = googleTranslateService;
		this.naverTranslateService = naverTranslateService;
		this.mPriridexApiClient = priridexApiClient;
	}

	@Override
	public void translate(Map<String, String> apisKeys,
						  boolean detectLanguage,
						  boolean usePriridexTranslations,
						  String fromLanguageCode,
						  final String toLanguageCode,
						  final String textToTranslate,
						  final TranslatorListener listener) {
		// Detection re-enters this method with detectLanguage false, so it runs at most once per
		// request. A detection failure goes straight to onFailure without trying any provider.
		if (detectLanguage) {
			microsoftTranslatorService
					.detectLanguage(apisKeys.get("microsoft"), textToTranslate, new MicrosoftTranslatorServiceV3.DetectLanguageCallback() {
						@Override
						public void onSuccess(String detectedLanguageCode) {
							translate(apisKeys, false, usePriridexTranslations, detectedLanguageCode, toLanguageCode,
									textToTranslate, listener);
						}

						@Override
						public void onFailed() {
							listener.onFailure();
						}
					});
		} else {
			// A new helper per request keeps the line buffers apart, because each route creates
			// its own StringBuilders.
			new RecursiveTranslatorHelper(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener)
					.translate();
		}
	}

	/**
	 * Delegates to the extended overload with verbs and synonyms both turned off.
	 */
	@Override
	public Single<TranslationPriridex> translateWithPriridex(final String apiKey,
														final String microsoftApiKey,
														final boolean detectLanguage,
														final String fromLanguageCode,
														final String toLanguageCode,
														final String textToTranslate) {
		// The identity map only widens the element type, because Single<TranslationPriridexExtra> is
		// not a Single<TranslationPriridex> in Java.
		return translateWithPriridex(apiKey, microsoftApiKey, detectLanguage, fromLanguageCode, toLanguageCode,
				textToTranslate, false, false)
				.map((TranslationPriridexExtra translation) -> translation);//casting
	}

	@Override
	public Single<TranslationPriridexExtra> translateWithPriridex(final String apiKey,
															final String microsoftApiKey,
															final boolean detectLanguage,
															final String fromLanguageCode,
															final String toLanguageCode,
															final String textToTranslate,
															final boolean withVerbs,
															final boolean withSynonyms) {
		// The choice happens inside flatMap, so detection and translation start only when the
		// Single is subscribed, not when this method returns. A detection error ends the chain as
		// an error and no Priridex call is made.
		return Single.just(detectLanguage)
				.flatMap((Boolean detectLang) -> {
					if (detectLang) {
						return microsoftTranslatorService.detectLanguageRx(microsoftApiKey, textToTranslate)
								.flatMap((String detectedFromCode) -> translateWithPriridexProvider(detectedFromCode,
										toLanguageCode, textToTranslate, withVerbs, withSynonyms));
					} else {
						return translateWithPriridexProvider(fromLanguageCode, toLanguageCode, textToTranslate,
								withVerbs, withSynonyms);
					}
				});
	}

	/**
	 * Same as the newer overload with usePriridexTranslations set to false.
	 */
	@Deprecated
	@Override
	public void translate(Map<String, String> apisKeys,
						  boolean detectLanguage,
						  String fromLanguageCode,
						  String toLanguageCode,
						  String textToTranslate,
						  TranslatorListener listener) {
		this.translate(apisKeys, detectLanguage, false, fromLanguageCode, toLanguageCode, textToTranslate, listener);
	}

	/**
	 * Translates with the Priridex API once both languages are resolved.
	 *
	 * @param fromLanguageCode the source code language
	 * @param toLanguageCode the target code language
	 * @param textToTranslate the text we want to translate
	 * @return the translation with its verbs and synonyms
	 */
	private Single<TranslationPriridexExtra> translateWithPriridexProvider(String fromLanguageCode, String toLanguageCode,
																	  final String textToTranslate,
																	  boolean withVerbs, boolean withSynonyms) {
		// zipWith resolves both language codes and emits only when both lookups succeed; an error
		// in either fails the whole Single. The pair is packed into a list with the source at
		// index 0 and the target at index 1.
		return mPriridexApiClient.getLanguage(fromLanguageCode)
				.zipWith(mPriridexApiClient.getLanguage(toLanguageCode),
						(Languages from, Languages to) -> Arrays.asList(from, to))
				.flatMap((List<Languages> languagesList) ->
						mPriridexApiClient.translateExtra(languagesList.get(0), languagesList.get(1),
								textToTranslate, withSynonyms, withVerbs))
				.map((TranslationResultV2 result) -> {
					// Null verb lists become empty LinkedLists, so TranslationPriridexExtra always
					// receives non-null verb lists; the synonym lists are passed through without
					// this check.
					LinkedList<VerbResult> verbsSrc = new LinkedList<>();
					LinkedList<VerbResult> verbsDst = new LinkedList<>();
					if (result.getVerbsSrc() != null) {
						verbsSrc.addAll(result.getVerbsSrc());
					}
					if (result.getVerbsDst() != null) {
						verbsDst.addAll(result.getVerbsDst());
					}
					return new TranslationPriridexExtra(result.getLanguageSrc(),
							result.getLanguageDst(), result.getText(), result.getTranslation(),
							result.getTransliteration(), result.getRateToken(), verbsSrc, verbsDst,
							result.getSynonymsSrc(), result.getSynonymsDst());
				});
	}

	/**
	 * With retryWithOtherProvider true, a Microsoft failure makes one Google attempt with retry
	 * false, so the two providers cannot call each other in a loop: at most two requests, then
	 * onFailure.
	 */
	private void translateMicrosoft(final Map<String, String> apisKeys,
									final String fromLanguageCode,
									final String toLanguageCode,
									final String textToTranslate,
									final TranslatorListener listener,
									final boolean retryWithOtherProvider) {
		microsoftTranslatorService.translate(apisKeys.get("microsoft"), textToTranslate, fromLanguageCode, toLanguageCode,
				new MicrosoftTranslatorServiceV3.TranslationCallback() {
					@Override
					public void onSuccess(String sourceCode, String sourceText, String targetCode, String translatedText,
										  String transliteration) {
						// Keeps the caller's text as the source text but takes the language codes
						// Microsoft reports, so a detected source code replaces the requested one.
						Translation translation = finishTranslate(sourceCode, targetCode, textToTranslate, translatedText, transliteration);
						listener.onSuccess(translation);
					}

					@Override
					public void onFailed() {
						if (retryWithOtherProvider) {
							translateGoogle(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener, false);
						} else {
							listener.onFailure();
						}
					}
				});
	}

	private void translateGoogle(final Map<String, String> apisKeys,
								 final String fromLanguageCode,
								 final String toLanguageCode,
								 final String textToTranslate,
								 final TranslatorListener listener,
								 final boolean retryWithOtherProvider) {
		// The shared Google service is given the package name and signing signature before every
		// request.
		googleTranslateService.setPackageName(context.getPackageName());
		googleTranslateService.setSignature(Helper.getSignature(context));
		googleTranslateService.translate(apisKeys.get("google"), fromLanguageCode, toLanguageCode, textToTranslate,
				new GoogleTranslateService.GoogleTranslateListener() {
					@Override
					public void onSuccess(String sourceCode, String translatedText) {
						// Google reports only the source code, so the target is the requested
						// code. The four-argument finishTranslate stores an empty transliteration.
						Translation translation = finishTranslate(sourceCode, toLanguageCode, textToTranslate, translatedText);
						listener.onSuccess(translation);
					}

					@Override
					public void onFailure() {
						// Falls back to Microsoft only when retry is allowed and a Microsoft
						// service exists; that attempt runs with retry false, so it ends in
						// onFailure if it fails too.
						if (retryWithOtherProvider && microsoftTranslatorService != null) {
							translateMicrosoft(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener, false);
						} else {
							listener.onFailure();
						}
					}
				});
	}

	/**
	 * Runs when translateNaver finds the pair is not a direct Naver pair. A Korean source goes
	 * Korean to English by Naver, then English to target; any other source goes to English first,
	 * then English to Korean by Naver.
	 */
	private void translateNaverFirstStep(final Map<String, String> apisKeys,
										 final String fromLanguageCode,
										 final String toLanguageCode,
										 final String textToTranslate,
										 final TranslatorListener listener) {
		if (languageHelper.isKorean(fromLanguageCode)) {
			translateNaverFirstStepFromKorean(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener);
		} else {
			translateNaverFirstStepToKorean(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener);
		}
	}

	private void translateNaverFirstStepFromKorean(final Map<String, String> apisKeys,
												   final String fromLanguageCode,
												   final String toLanguageCode,
												   final String textToTranslate,
												   final TranslatorListener listener) {

		// Passing a NaverTranslateServiceListener selects the second translateNaver overload,
		// which calls Naver without the isNaverPair check and falls back to Google for this same
		// leg.
		translateNaver(apisKeys, fromLanguageCode, context.getString(R.string.language_code_english_default),
				textToTranslate, new NaverTranslateService.NaverTranslateServiceListener() {
					@Override
					public void onSuccess(String sourceCode, String targetCode, String intermediateText) {
						Timber.d("firstStep %s", intermediateText);
						translateNaverSecondStepFromKorean(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, intermediateText, listener);
					}

					@Override
					public void onFailure() {
						listener.onFailure();
					}
				});
	}

	private void translateNaverSecondStepFromKorean(final Map<String, String> apisKeys,
													final String fromLanguageCode,
													final String toLanguageCode,
													final String originalText,
													final String intermediateText,
													final TranslatorListener listener) {
		// The English text from the first leg goes to Microsoft if it supports the target,
		// otherwise to Google.
		if (languageHelper.isMicrosoftLanguage(toLanguageCode)) {
			translateNaverSecondStepFromKoreanWithMicrosoft(apisKeys, fromLanguageCode, toLanguageCode,
					originalText, intermediateText, listener);
		} else {
			translateNaverSecondStepFromKoreanWithGoogle(apisKeys, fromLanguageCode, toLanguageCode,
					originalText, intermediateText, listener);
		}
	}

	private void translateNaverSecondStepFromKoreanWithMicrosoft(Map<String, String> apisKeys,
																 String fromLanguageCode,
																 String toLanguageCode,
																 final String originalText,
																 final String intermediateText,
																 final TranslatorListener listener) {
		microsoftTranslatorService.translate(apisKeys.get("microsoft"),
				intermediateText,
				context.getString(R.string.language_code_english_default),
				toLanguageCode,
				new MicrosoftTranslatorServiceV3.TranslationCallback() {
					@Override
					public void onSuccess(String sourceCode, String sourceText, String targetCode,
										  String translatedText, String transliteration) {
						// The caller's original text is stored, not the English intermediate, so
						// the result reads as a direct translation of the user's input.
						Translation translation = finishTranslate(sourceCode, targetCode, originalText, translatedText, transliteration);
						listener.onSuccess(translation);
					}

					@Override
					public void onFailed() {
						// A Microsoft failure on the English leg retries that leg with Google; a
						// Google failure there ends in onFailure.
						translateNaverSecondStepFromKoreanWithGoogle(apisKeys, fromLanguageCode,
								toLanguageCode, originalText, intermediateText, listener);
					}
				});
	}

	private void translateNaverSecondStepFromKoreanWithGoogle(final Map<String, String> apisKeys,
															  final String fromLanguageCode,
															  final String toLanguageCode,
															  final String originalText,
															  final String intermediateText,
															  final TranslatorListener listener) {
		googleTranslateService.setPackageName(context.getPackageName());
		googleTranslateService.setSignature(Helper.getSignature(context));
		googleTranslateService.translate(apisKeys.get("google"),
				context.getString(R.string.language_code_english_default),
				toLanguageCode, intermediateText,
				new GoogleTranslateService.GoogleTranslateListener() {
					@Override
					public void onSuccess(String sourceCode, String translatedText) {
						// Uses the caller's source code and original text, so the Translation
						// covers the whole trip, for example Korean to French, not just English to
						// French.
						Translation translation = finishTranslate(fromLanguageCode, toLanguageCode,
								originalText, translatedText);
						listener.onSuccess(translation);
					}

					@Override
					public void onFailure() {
						listener.onFailure();
					}
				});
	}

	private void translateNaverFirstStepToKorean(final Map<String, String> apisKeys,
												 final String fromLanguageCode,
												 final String toLanguageCode,
												 final String textToTranslate,
												 final TranslatorListener listener) {
		// The first leg turns the source into English with Microsoft when it supports the source,
		// otherwise with Google.
		if (languageHelper.isMicrosoftLanguage(fromLanguageCode)) {
			translateNaverFirstStepToKoreanWithMicrosoft(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener);
		} else {
			translateNaverFirstStepToKoreanWithGoogle(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener);
		}
	}

	private void translateNaverFirstStepToKoreanWithMicrosoft(final Map<String, String> apisKeys,
															  final String fromLanguageCode,
															  final String toLanguageCode,
															  final String textToTranslate,
															  final TranslatorListener listener) {
		// Retry is off here, so translateMicrosoft's own Google fallback is skipped. This
		// listener's onFailure runs the Google first step instead, giving the same two attempts
		// with control kept at this level.
		translateMicrosoft(apisKeys, fromLanguageCode, context.getString(R.string.language_code_english_default),
				textToTranslate, new TranslatorListener() {
					@Override
					public void onSuccess(Translation translation) {
						/**
						 * We have to work with the original text to get the translations in the end.
						 *
						 * The translator first english of one language and then second
						 * english to other language, that means that we have to get the english
						 * in the middle but then to work with the main language
						 */
						translateNaverSecondStepToKorean(apisKeys, fromLanguageCode, toLanguageCode,
								textToTranslate, translation.getToText(), listener);//translation.getToText() is in ENGLISH!!!
					}

					@Override
					public void onFailure() {
						translateNaverFirstStepToKoreanWithGoogle(apisKeys, fromLanguageCode,
								toLanguageCode, textToTranslate, listener);
					}
				}, false);
	}

	private void translateNaverFirstStepToKoreanWithGoogle(final Map<String, String> apisKeys,
														   final String fromLanguageCode,
														   final String toLanguageCode,
														   final String textToTranslate,
														   final TranslatorListener listener) {
		// Retry is off, so a Google failure on this leg reaches onFailure directly with no
		// Microsoft attempt.
		translateGoogle(apisKeys, fromLanguageCode, context.getString(R.string.language_code_english_default),
				textToTranslate, new TranslatorListener() {
					@Override
					public void onSuccess(Translation translation) {
						translateNaverSecondStepToKorean(apisKeys, fromLanguageCode, toLanguageCode,
								textToTranslate, translation.getToText(), listener);//translation.getToText() is in ENGLISH!!!
					}

					@Override
					public void onFailure() {
						listener.onFailure();
					}
				}, false);
	}

	private void translateNaverSecondStepToKorean(final Map<String, String> apisKeys,
												  final String fromLanguageCode,
												  final String toLanguageCode,
												  final String originalText,
												  final String intermediateText,
												  final TranslatorListener listener) {
		// Passing a TranslatorListener selects the first translateNaver overload, which checks
		// isNaverPair for English and the target before calling Naver.
		translateNaver(apisKeys, context.getString(R.string.language_code_english_default), toLanguageCode,
				intermediateText, new TranslatorListener() {
					@Override
					public void onSuccess(Translation translation) {
						// Rebuilds the result with the caller's source code and original text,
						// dropping the English intermediate. Any transliteration from the Naver
						// leg is replaced by an empty one.
						listener.onSuccess(finishTranslate(fromLanguageCode, toLanguageCode,
								originalText, translation.getToText()));
					}

					@Override
					public void onFailure() {
						listener.onFailure();
					}
				});
	}

	private void translateNaver(Map<String, String> apisKeys, final String fromLanguageCode, final String toLanguageCode,
								final String textToTranslate, final TranslatorListener listener) {
		// A pair Naver can't translate directly is sent into the two-step English pivot; otherwise
		// Naver is called directly with credentials read from the key map on every call.
		if (!languageHelper.isNaverPair(fromLanguageCode, toLanguageCode)) {
			translateNaverFirstStep(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener);
		} else {
			naverTranslateService.setClientId(apisKeys.get("naver_client_id"));
			naverTranslateService.setClientSecret(apisKeys.get("naver_secret_key"));
			naverTranslateService.translate(fromLanguageCode, toLanguageCode, textToTranslate, new NaverTranslateService.NaverTranslateServiceListener() {
				@Override
				public void onSuccess(String sourceCode, String targetCode, String translatedText) {
					// Success reports the requested codes, not the ones Naver returns.
					listener.onSuccess(finishTranslate(fromLanguageCode, toLanguageCode, textToTranslate, translatedText));
				}

				@Override
				public void onFailure() {
					// A Naver failure retries the same pair with Google, with retry off, so a
					// second failure reaches onFailure.
					translateGoogle(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate, listener, false);
				}
			});
		}
	}

	/**
	 * Unlike the other overload, this one skips the isNaverPair check, and it reports through
	 * Naver's own listener shape. It is used for the Korean-to-English leg.
	 */
	private void translateNaver(Map<String, String> apisKeys, final String fromLanguageCode, final String toLanguageCode,
								final String textToTranslate, final NaverTranslateService.NaverTranslateServiceListener listener) {
		String naverClientId = apisKeys.get("naver_client_id");
		String naverSecretKey = apisKeys.get("naver_secret_key");
		naverTranslateService.setClientId(naverClientId);
		naverTranslateService.setClientSecret(naverSecretKey);
		naverTranslateService.translate(fromLanguageCode, toLanguageCode, textToTranslate,
				new NaverTranslateService.NaverTranslateServiceListener() {
					@Override
					public void onSuccess(String sourceCode, String targetCode, String translatedText) {
						listener.onSuccess(sourceCode, targetCode, translatedText);
					}

					@Override
					public void onFailure() {
						translateGoogle(apisKeys, fromLanguageCode, toLanguageCode, textToTranslate,
								new TranslatorListener() {
									@Override
									public void onSuccess(Translation translation) {
										// The Google fallback's text is reported with the
										// requested codes, so the caller can't tell which provider
										// answered.
										listener.onSuccess(fromLanguageCode, toLanguageCode, translation.getToText());
									}

									@Override
									public void onFailure() {
										listener.onFailure();
									}
								}, false);
					}
				});
	}

	/**
	 * Paths with no transliteration store an empty string. RecursiveTranslatorListener then
	 * appends an empty line, where a null String would have been written by StringBuilder.append
	 * as the text null.
	 */
	private Translation finishTranslate(final String fromLanguageCode, final String toLanguageCode,
										final String fromText, final String toText) {
		return finishTranslate(fromLanguageCode, toLanguageCode, fromText, toText, "");
	}

	private Translation finishTranslate(final String fromLanguageCode, final String toLanguageCode, final String fromText,
										final String toText, String transliteration) {
		return new Translation(fromLanguageCode, toLanguageCode, fromText, toText, transliteration);
	}

	/**
	 * Each success appends that line's translation and transliteration, each followed by "\n",
	 * then asks the subclass to start the next line. Any failure goes straight to the final
	 * listener, discarding the lines already translated. The class is static, so it holds only the
	 * two buffers and the final listener.
	 */
	private abstract static class RecursiveTranslatorListener implements TranslatorListener {
		private final StringBuilder sbResult;
		private final StringBuilder sbTransliteration;
		private final TranslatorListener finalListener;

		RecursiveTranslatorListener(StringBuilder sbResult, StringBuilder sbTransliteration, TranslatorListener finalListener) {
			this.sbResult = sbResult;
			this.sbTransliteration = sbTransliteration;
			this.finalListener = finalListener;
		}

		@Override
		public void onSuccess(Translation translation) {
			sbResult.append(translation.getToText()).append("\n");
			sbTransliteration.append(translation.getTransliteration()).append("\n");
			makeRecursiveCall(sbResult, sbTransliteration);
		}

		abstract void makeRecursiveCall(StringBuilder sbResult, StringBuilder sbTransliteration);

		@Override
		public void onFailure() {
			finalListener.onFailure();
		}
	}

	/**
	 * Lines are handled strictly one after another: the next request starts only inside the
	 * previous line's success callback, so the output lines keep the input order.
	 */
	private class RecursiveTranslatorHelper {

		private final Map<String, String> apisKeys;
		private final String fromLanguageCode;
		private final String toLanguageCode;
		private final String textToTranslate;
		private final TranslatorListener listener;

		RecursiveTranslatorHelper(Map<String, String> apisKeys, String fromLanguageCode, String toLanguageCode,
								  String textToTranslate, TranslatorListener listener) {
			this.apisKeys = apisKeys;
			this.fromLanguageCode = fromLanguageCode;
			this.toLanguageCode = toLanguageCode;
			this.textToTranslate = textToTranslate;
			this.listener = listener;
		}

		void translate() {
			// String.split drops trailing empty strings, so "a\n\nb\n" becomes three lines, "a",
			// "" and "b", and the final newline is lost. An empty text still gives one empty line,
			// so one request is sent.
			String[] lines = textToTranslate.split("\n");
			// The tests run in order, so Korean on either side wins first: a Spanish to Korean
			// request goes the Naver route, not the Spanish to English Google branch. Only the
			// Google and Microsoft routes ask for a cross-provider retry on each line.
			if (naverTranslateService != null
					&& (languageHelper.isKorean(fromLanguageCode) || languageHelper.isKorean(toLanguageCode))) {
				translateNextNaver(0, lines, new StringBuilder(), new StringBuilder());
			} else if (googleTranslateService != null
					&& languageHelper.isSpanish(fromLanguageCode) && languageHelper.isEnglish(toLanguageCode)) {
				translateNextGoogle(0, lines, new StringBuilder(), new StringBuilder());
			} else if (microsoftTranslatorService != null
					&& languageHelper.isMicrosoftPair(fromLanguageCode, toLanguageCode)) {
				translateNextMicrosoft(0, lines, new StringBuilder(), new StringBuilder());
			} else {
				translateNextGoogle(0, lines, new StringBuilder(), new StringBuilder());
			}
		}

		/**
		 * Each line left a trailing "\n" in both buffers; removing the last one joins them. For
		 * example "Hello\nGoodbye\n" becomes "Hello\nGoodbye".
		 */
		private void allLinesTranslated(final StringBuilder sbResult,
										final StringBuilder sbTransliteration) {
			if (sbResult.length() > 0) {
				sbResult.setLength(sbResult.length() - 1);
			}
			if (sbTransliteration.length() > 0) {
				sbTransliteration.setLength(sbTransliteration.length() - 1);
			}
			// The final Translation uses this helper's codes and the full original text, not the
			// codes any provider reported for a single line.
			listener.onSuccess(new Translation(fromLanguageCode,
					toLanguageCode,
					textToTranslate,
					sbResult.toString(),
					sbTransliteration.toString()));
		}

		private void translateNextNaver(final int index,
										final String lines[],
										final StringBuilder sbResult,
										final StringBuilder sbTransliteration) {
			if (index < lines.length) {
				translateNaver(apisKeys, fromLanguageCode, toLanguageCode, lines[index],
						new RecursiveTranslatorListener(sbResult, sbTransliteration, listener) {
							@Override
							void makeRecursiveCall(StringBuilder sbResult, StringBuilder sbTransliteration) {
								translateNextNaver(index + 1, lines, sbResult, sbTransliteration);
							}
						});
			} else {
				allLinesTranslated(sbResult, sbTransliteration);
			}
		}

		private void translateNextGoogle(final int index,
										 final String lines[],
										 final StringBuilder sbResult,
										 final StringBuilder sbTransliteration) {
			if (index < lines.length) {
				translateGoogle(apisKeys, fromLanguageCode, toLanguageCode, lines[index],
						new RecursiveTranslatorListener(sbResult, sbTransliteration, listener) {
							@Override
							void makeRecursiveCall(StringBuilder sbResult, StringBuilder sbTransliteration) {
								// Every line gets its own retry, so one line may come from Google
								// and the next from Microsoft after a fallback.
								translateNextGoogle(index + 1, lines, sbResult, sbTransliteration);
							}
						}, true);
			} else {
				allLinesTranslated(sbResult, sbTransliteration);
			}
		}

		private void translateNextMicrosoft(final int index,
											final String lines[],
											final StringBuilder sbResult,
											final StringBuilder sbTransliteration) {

			if (index < lines.length) {
				translateMicrosoft(apisKeys, fromLanguageCode, toLanguageCode, lines[index],
						new RecursiveTranslatorListener(sbResult, sbTransliteration, listener) {
							@Override
							void makeRecursiveCall(StringBuilder sbResult, StringBuilder sbTransliteration) {
								// Same per-line pattern as the Google route; a line whose
								// Microsoft call fails is retried once with Google.
								translateNextMicrosoft(index + 1, lines, sbResult, sbTransliteration);
							}
						}, true);
			} else {
				allLinesTranslated(sbResult, sbTransliteration);
			}
		}

	}
}
