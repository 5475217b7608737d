/*
 * Keeps a most-recently-used list of language codes for one spinner. The list is loaded at
 * construction from AppSettings under key, as a comma-separated string, and written back by
 * saveData. addNewHistory moves a code to the front without leaving duplicates. getHistoryCount
 * and getFirstFiveHistories expose at most five entries, but saveData writes the whole list.
 */
package com.zenvafen.translateeasy;

import android.util.Log;

import com.zenvafen.translateeasy.application.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class LanguageSpinnerHistory {
    private List<String> languageCodeHistories;
    private String key;
    private AppSettings appSettings;

    public LanguageSpinnerHistory(String key, AppSettings appSettings)
    {
        languageCodeHistories = new ArrayList<String>();
        this.key = key;
        this.appSettings = appSettings;
        String storedHistory = appSettings.getSpinnerHistoryData(key);
        Log.d("read data", storedHistory);
        readData(storedHistory);
    }

    public String getHistoryKey()
    {
        return key;
    }

    public int getHistoryCount()
    {
        // Capped at 5 to match getFirstFiveHistories, even when more codes are stored.
        if(languageCodeHistories.size() >= 5)
            return 5;
        else
            return languageCodeHistories.size();
    }

    public void log()
    {
        for(int i = 0 ; i != languageCodeHistories.size(); i++)
        {
            Log.d("spinner history index", "" + languageCodeHistories.get(i));
        }
    }

    public void readData(String storedHistory)
    {
        if(storedHistory.equals(""))
            return;

        // For example, "en,,fr," splits into ["en", "", "fr"] because split drops trailing empty
        // strings. The inner empty string is skipped below, leaving [en, fr].
        String[] codes = storedHistory.split(",");
        for(int i = 0 ; i != codes.length; i++)
        {
            if(!codes[i].isEmpty())
            {
                Log.d(key, codes[i].toString());
                languageCodeHistories.add(codes[i]);
            }
        }
    }

    public List<String> getFirstFiveHistories()
    {
        List<String> firstFive = new ArrayList<String>();
        for(int i = 0 ; i != languageCodeHistories.size(); i++)
        {
            firstFive.add(languageCodeHistories.get(i));
            // Stops after five entries, so a list of three returns all three.
            if(firstFive.size() == 5)
                break;
        }

        return firstFive;
    }

    public void addNewHistory(String newHistory)
    {
        // For example, with [fr, en, de], adding "en" removes index 1 and inserts it at 0, giving
        // [en, fr, de]. A new code just goes to the front.
        int index = languageCodeHistories.indexOf(newHistory);
        if (index != -1) {
            languageCodeHistories.remove(index);
        }
        languageCodeHistories.add(0, newHistory);
    }

    public void saveData()
    {
        Log.d(key, "save: " + languageCodeHistories);
        // The full list is saved, so entries past the fifth are kept across runs even though
        // readers here never show them.
        appSettings.saveSpinnerHistoryData(key, languageCodeHistories);
    }
}
