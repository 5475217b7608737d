package loopback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the loopback stand-in for the translation services: translates word by word (phrases of up to
 * three words first) from the word list of {@link LoopbackData}, detects the language by which list the
 * words belong to, and looks up synonyms and verb roots. Unknown words come back unchanged.
 */
final class LoopbackDictionary {

    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}']+");
    private static final int LONGEST_PHRASE = 3;

    /** language -> word or phrase (lower case) -> concept row */
    private final Map<String, Map<String, Integer>> conceptByWord = new HashMap<>();
    /** concept row -> language -> word */
    private final List<Map<String, String>> concepts = new ArrayList<>();
    /** language -> verb form -> root */
    private final Map<String, Map<String, String>> rootByVerbForm = new HashMap<>();
    private final Map<String, List<String>> englishSynonyms = readSynonyms(LoopbackData.SYNONYMS_EN);
    private final Map<String, List<String>> spanishSynonyms = readSynonyms(LoopbackData.SYNONYMS_ES);

    LoopbackDictionary() {
        for (String language : LoopbackData.LANGUAGES) {
            conceptByWord.put(language, new HashMap<>());
            rootByVerbForm.put(language, new HashMap<>());
        }
        for (String line : LoopbackData.WORDS.split("\n")) {
            String[] columns = line.split("\\|");
            Map<String, String> concept = new HashMap<>();
            for (int i = 0; i < LoopbackData.LANGUAGES.length; i++) {
                String language = LoopbackData.LANGUAGES[i];
                concept.put(language, columns[i]);
                conceptByWord.get(language).putIfAbsent(columns[i].toLowerCase(Locale.ROOT), concepts.size());
            }
            concepts.add(concept);
        }
        for (String line : LoopbackData.VERBS.split("\n")) {
            String[] columns = line.split("\\|");
            for (String form : columns[2].split(" ")) {
                rootByVerbForm.get(columns[0]).put(form, columns[1]);
            }
        }
    }

    private static Map<String, List<String>> readSynonyms(String data) {
        Map<String, List<String>> synonyms = new LinkedHashMap<>();
        for (String line : data.split("\n")) {
            String[] columns = line.split("\\|");
            synonyms.put(columns[0], List.of(columns[1].split(" ")));
        }
        return synonyms;
    }

    /**
     * "pt_BR", "zh-CN" and "DE" become "pt", "zh" and "de".
     */
    static String baseLanguage(String code) {
        if (code == null) {
            return "";
        }
        return code.toLowerCase(Locale.ROOT).split("[-_]")[0];
    }

    boolean knowsLanguage(String code) {
        return conceptByWord.containsKey(baseLanguage(code));
    }

    /**
     * Translates each word or known phrase of the text; separators, line breaks and unknown words are kept.
     * A capitalised source word gives a capitalised translation.
     */
    String translate(String text, String fromCode, String toCode) {
        String from = baseLanguage(fromCode);
        String to = baseLanguage(toCode);
        if (from.equals(to) || !conceptByWord.containsKey(from) || !conceptByWord.containsKey(to)) {
            return text;
        }
        List<int[]> words = new ArrayList<>();
        Matcher matcher = WORD.matcher(text);
        while (matcher.find()) {
            words.add(new int[]{matcher.start(), matcher.end()});
        }
        StringBuilder result = new StringBuilder();
        int copied = 0;
        int index = 0;
        while (index < words.size()) {
            int length = Math.min(LONGEST_PHRASE, words.size() - index);
            Integer concept = null;
            for (; length > 0; length--) {
                int[] first = words.get(index);
                int[] last = words.get(index + length - 1);
                String phrase = text.substring(first[0], last[1]);
                // A phrase of two or three words counts only when nothing but spaces separates its
                // words. For example, "por favor" is looked up as a phrase, but "por, favor" falls
                // back to single words. Apostrophes belong to words, so "s'il vous plaît" is three
                // words.
                if (length > 1 && !phrase.replaceAll("[\\p{L}\\p{M}']+", "").matches(" *")) {
                    continue;
                }
                concept = conceptByWord.get(from).get(phrase.toLowerCase(Locale.ROOT));
                if (concept != null) {
                    break;
                }
            }
            int[] first = words.get(index);
            result.append(text, copied, first[0]);
            if (concept == null) {
                int[] word = words.get(index);
                result.append(text, word[0], word[1]);
                copied = word[1];
                index++;
            } else {
                int[] last = words.get(index + length - 1);
                String translated = concepts.get(concept).get(to);
                // Only the first letter of a capitalised word is raised. Korean is skipped because
                // Hangul has no case.
                if (Character.isUpperCase(text.charAt(first[0])) && !to.equals("ko")) {
                    translated = translated.substring(0, 1).toUpperCase(Locale.ROOT) + translated.substring(1);
                }
                result.append(translated);
                copied = last[1];
                index += length;
            }
        }
        result.append(text.substring(copied));
        return result.toString();
    }

    /**
     * The language most of the words belong to; text in Hangul with no known word is Korean; otherwise
     * English with a score of 0.
     */
    Detection detect(String text) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        Matcher matcher = WORD.matcher(text);
        while (matcher.find()) {
            total++;
            String word = matcher.group().toLowerCase(Locale.ROOT);
            for (String language : LoopbackData.LANGUAGES) {
                if (conceptByWord.get(language).containsKey(word)) {
                    counts.merge(language, 1, Integer::sum);
                }
            }
        }
        String best = null;
        int bestCount = 0;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > bestCount) {
                best = entry.getKey();
                bestCount = entry.getValue();
            }
        }
        if (best == null) {
            boolean hangul = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HANGUL);
            return new Detection(hangul ? "ko" : "en", hangul ? 1f : 0f);
        }
        // The score is the share of all words found in the winning list. For example, "hola amigo"
        // gives es with 2/2 = 1.0. A word in several lists counts for each of them. On a tie, the
        // language first added to counts wins, because the comparison is strict. So "no" alone
        // gives en with 1.0.
        return new Detection(best, total == 0 ? 0f : (float) bestCount / total);
    }

    /** Synonyms the WordsAPI stand-in knows (English), or null. */
    List<String> englishSynonyms(String word) {
        return englishSynonyms.get(word.toLowerCase(Locale.ROOT));
    }

    /** Synonyms the Priridex API stand-in knows (Spanish), or null. */
    List<String> ownApiSynonyms(String languageCode, String word) {
        if (!baseLanguage(languageCode).equals("es")) {
            return null;
        }
        return spanishSynonyms.get(word.toLowerCase(Locale.ROOT));
    }

    /**
     * The verbs of the text as pairs of form and root.
     */
    List<String[]> verbs(String languageCode, String text) {
        Map<String, String> roots = rootByVerbForm.getOrDefault(baseLanguage(languageCode), Map.of());
        List<String[]> verbs = new ArrayList<>();
        Matcher matcher = WORD.matcher(text);
        while (matcher.find()) {
            String root = roots.get(matcher.group().toLowerCase(Locale.ROOT));
            if (root != null) {
                verbs.add(new String[]{matcher.group(), root});
            }
        }
        return verbs;
    }

    static final class Detection {
        final String language;
        final float score;

        Detection(String language, float score) {
            this.language = language;
            this.score = score;
        }
    }
}
