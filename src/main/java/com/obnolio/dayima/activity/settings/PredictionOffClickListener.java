/*
 * Click handler that turns prediction off on the SetPrediction screen and asks the screen to
 * refresh.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class PredictionOffClickListener implements View.OnClickListener {
    final SetPrediction prediction;
    PredictionOffClickListener(SetPrediction prediction) {
        this.prediction = prediction;
    }

    @Override
    public final void onClick(View v) {
        // The flag is set before refreshState, so the refresh sees the new value.
        this.prediction.predictionOn = false;
        this.prediction.refreshState();
    }
}
