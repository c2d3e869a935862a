/*
 * Click handler that turns prediction on on the SetPrediction screen and asks the screen to
 * refresh.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class PredictionOnClickListener implements View.OnClickListener {
    final SetPrediction prediction;
    PredictionOnClickListener(SetPrediction setPrediction) {
        this.prediction = setPrediction;
    }

    @Override
    public final void onClick(View v) {
        // The flag is set before refreshState, so the refresh sees the new value.
        this.prediction.predictionOn = true;
        this.prediction.refreshState();
    }
}
