/*
 * Holds the title, subtitle and icon views of one detail row.
 */
package com.obnolio.dayima.activity.statistics;

import android.widget.ImageView;
import android.widget.TextView;

final class DetailViewHolder {
    TextView title;
    TextView subtitle;
    ImageView icon;
}
