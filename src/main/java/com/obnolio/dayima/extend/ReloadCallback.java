package com.obnolio.dayima.extend;

import com.obnolio.dayima.model.quiz.Option;

import java.util.ArrayList;

/**
 * Told when a list has reloaded, or when a question's options are chosen.
 */
public interface ReloadCallback {

    void onReload();

    void onOptionClick();

    void onAnswersChanged(ArrayList<Option> answers);
}
