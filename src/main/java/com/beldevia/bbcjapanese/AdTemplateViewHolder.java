/*
 * Holds one ad row of a list; the row's view must itself be a TextView, because setUnifiedNativeAd
 * casts itemView and shows only the ad's headline.
 */
package com.beldevia.bbcjapanese;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdTemplateViewHolder extends RecyclerView.ViewHolder {

    public AdTemplateViewHolder(View itemView) {
        super(itemView);
    }

    public void setUnifiedNativeAd(UnifiedNativeAd ad) {
        ((TextView) itemView).setText(ad.getHeadline());
    }
}
