package com.zenvafen.helper.translate

import com.zenvafen.talkaoapi.entities.SynonymResult
import com.zenvafen.talkaoapi.entities.VerbResult

/**
 * Adds verb and synonym results for both sides to a Priridex translation; verb lists are never null,
 * synonyms may be absent.
 */
class TranslationPriridexExtra(
    fromLanguage: String,
    toLanguage: String,
    fromText: String,
    toText: String,
    transliteration: String?,
    rateToken: String?,
    val fromVerbs: List<VerbResult>,
    val toVerbs: List<VerbResult>,
    val fromSynonyms: SynonymResult?,
    val toSynonyms: SynonymResult?
) : TranslationPriridex(fromLanguage, toLanguage, fromText, toText, transliteration, rateToken)
