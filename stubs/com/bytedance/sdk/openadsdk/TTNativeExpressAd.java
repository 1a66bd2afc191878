package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's express banner: a placeholder with the word "广告" that reports a tap
 * as a click and render() as shown.
 */
public class TTNativeExpressAd {

    private final TextView view;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    TTNativeExpressAd(Context context) {
        view = placeholder(context);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 1);
        });
    }

    /** The placeholder ad view: the word "广告", white on grey. */
    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * In this stub render() reports onAdShow at once, while the real SDK answers render() with
     * onRenderSuccess or onRenderFail and reports onAdShow when the ad is shown.
     */
    public void render() {
        if (listener != null) listener.onAdShow(view, 1);
    }
}
