/*
 * Shows the basal temperature detail screen. Clicks are routed to two statistics screens.
 * fillContent wires the help and count views to onClick, and the detail item added in onCreate
 * uses the activity as its listener too. onClick picks the target activity from the clicked view's
 * id and ignores any other id.
 */
package com.obnolio.dayima.activity.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.stat.StatTemReference;
import com.obnolio.dayima.activity.stat.StatTemperature;
import com.obnolio.dayima.logic.record.RecordType;
import com.obnolio.dayima.util.AppUtils;

public class TemperatureDetailActivity extends BaseDetailActivity implements View.OnClickListener {

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected final void fillContent(ViewGroup navData) {
        navData.findViewById(R.id.record_help).setOnClickListener(this);
        navData.findViewById(R.id.temperature_count).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(AppUtils.getStringById(R.string.text_basic_temperature));
        addDetailItem(RecordType.TEMPERATURE, 
                getString(R.string.text_record_nbr), 
                getString(R.string.text_history), 
                this);

        inflateSection(R.layout.stat_detail_temperature);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        // A view with id 10086 opens the same StatTemperature screen as record_help.
        case 10086:
            intent.setClass(TemperatureDetailActivity.this, StatTemperature.class);
            AppUtils.startIntentWithFlags(this, intent);
            break;
        case R.id.record_help:
            intent.setClass(TemperatureDetailActivity.this, StatTemperature.class);
            AppUtils.startIntentWithFlags(this, intent);
            break;
        // The count view is the only one that opens StatTemReference.
        case R.id.temperature_count:
            intent.setClass(TemperatureDetailActivity.this, StatTemReference.class);
            AppUtils.startIntentWithFlags(this, intent);
            break;
        default:
            break;
        }
    }
}
