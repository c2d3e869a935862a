package com.obnolio.dayima.extend;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.tip.TipsList;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LinkSpan extends ClickableSpan {
    public static String titleKey = "title";
    public static String keywordKey = "keyword";
    public static String titleBarKey = "titleBar";
    public static String categoryIdKey = "categoryId";

    String url;
    String text;
    int spanIndex = -1;

    boolean underlined = false;
    int colorRes = R.color.text_link;

    private LinkSpan(String url, String text, int colorRes) {
        this.url = url;
        this.text = text;
        this.underlined = false;
        this.colorRes = colorRes; 
    }

    /**
     * 将文本中的链接转换为可点击的链接
     */
    public final static Spannable linkify(CharSequence str) {        
        return buildLinkSpans(str,R.color.text_link);
    }
    
    /**
     * 将文本转换为超链接文本，并指定颜色
     */
    private final static Spannable buildLinkSpans(CharSequence str,int color) {
        String html = str.toString().replace("\n", "<br />");        
        Spannable spannable = (Spannable) Html.fromHtml(html);
        URLSpan[] spans = spannable.getSpans(0, html.length(), URLSpan.class);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannable);
        // clearSpans removes all parsed spans, including the URLSpans and any HTML styling, from
        // the copy; span positions are still read from spannable.
        builder.clearSpans();
        for (URLSpan urlSpan : spans) {
            String text = builder.subSequence(spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan)).toString();
            LinkSpan tmpSpan = new LinkSpan(urlSpan.getURL(), text,color);
            // Text inserted right after a link joins the link, but text inserted before it does
            // not.
            builder.setSpan(tmpSpan, spannable.getSpanStart(urlSpan) + 0, spannable.getSpanEnd(urlSpan) + 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;        
    }
    
    /**
     * 解析超链接
     */
    public final static void setLinkedText(TextView textView, CharSequence str) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(buildLinkSpans(str,R.color.text_primary));
    }

    /**
     * A "tips://{json}" link opens the tips list for its keywords, titled by its titleBar text.
     */
    @Override
    public void onClick(View widget) {
        if (url == null || !url.startsWith("tips://")) {
            return;
        }
        try {
            JSONObject json = new JSONObject(url.substring("tips://".length()));
            ArrayList<String> keywords = new ArrayList<String>();
            JSONArray array = json.optJSONArray(keywordKey);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    keywords.add(array.getString(i));
                }
            }
            Intent intent = new Intent(widget.getContext(), TipsList.class);
            intent.putExtra("tips_catid", -2);
            intent.putStringArrayListExtra("tip_tips_keywords", keywords);
            intent.putExtra("tag_title", json.optString(titleBarKey, json.optString(titleKey)));
            AppUtils.startIntentWithFlags(widget.getContext(), intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color is resolved through Base.currentContext() on every draw; underline follows
        // underlined, which the constructor always sets false.
        ds.setColor(Base.currentContext().getResources().getColor(colorRes));
        ds.setUnderlineText(underlined);
    }
}
