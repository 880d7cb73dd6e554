/*
 * Builds the consent line for user agreements from init data cached as JSON through SPUtils.
 * handlerAgreementOnUserGuidance picks the keyword entries whose names mention service or privacy
 * and composes a sentence from their titles. getSpannableString then turns each title into a
 * coloured clickable span that opens TwCommonWebActivity with the matching URL. StrokeSpan draws
 * text outlined and then filled, and InnerClickableSpan drops link underlines. Exceptions in both
 * builders are printed and swallowed.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamesdk.activity.TwCommonWebActivity;
import com.eltator.gamesdk.net.model.InitBeforeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:使用指引工具类
 */
public class UserGuidanceUtils {
    /**
     * 设置 Spannable
     */
    private static SpannableString getSpannableString(Context context, String result, String[] keyword, String[] keywordUrl) {
        // keyword and keywordUrl are parallel arrays, so entry j of one pairs with entry j of the
        // other; any exception makes the whole result null.
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(result);
            //获取文本中关键字的位置
            for (int j = 0; j < keyword.length; j++) {
                //获取文本中关键字的开始位置
                int start = result.indexOf(keyword[j]);
                //获取文本中关键字的结束位置
                int end = start + keyword[j].length();
                // The listener captures finalJ because the loop variable j is not effectively
                // final.
                int finalJ = j;
                spannableString.setSpan(new InnerClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        //点击指定关键字执行对应链接
                        context.startActivity(new Intent(context, TwCommonWebActivity.class)
                                .putExtra("url", keywordUrl[finalJ]));
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour is looked up by resource name at runtime, and its string form must be
                // text that Color.parseColor accepts.
                int colorResId = TwUtils.addRInfo(context, "color", "eltator_forget_password");
                String colorStr = context.getResources().getString(colorResId);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            spannableString = null;
        }
        return spannableString;
    }

    /**
     * 处理用户同意协议文本显示
     */
    public static void handlerAgreementOnUserGuidance(Context context, TextView tvAgreement) {
        try {
            String json = (String) SPUtils.get(context, "initbeforebean数据", "");
            if (!TextUtils.isEmpty(json)) {
                InitBeforeBean initBeforeBean = (InitBeforeBean) JsonUtils.fromJson(json, InitBeforeBean.class);
                if (initBeforeBean != null && initBeforeBean.getData() != null) {
                    // A null user detail makes the next line throw; the catch logs it and leaves
                    // the TextView unchanged.
                    InitBeforeBean.DataDTO.UserOnceDetailDTO userOnceDetailDTO = initBeforeBean.getData().getUserOnceDetail();
                    if (userOnceDetailDTO.getKeyword() != null) {
                        List<InitBeforeBean.DataDTO.UserOnceDetailDTO.Keyword> keyword = userOnceDetailDTO.getKeyword();
                        List<String> keywordTitle = new ArrayList<>();
                        List<String> keywordUrl = new ArrayList<>();
                        for (int i = 0; i < keyword.size(); i++) {
                            // A name containing both words adds two titles. Titles follow the
                            // order of the keyword list, and each title carries its own entry's
                            // URL.
                            if (keyword.get(i).getName().contains("服务")) {
                                keywordTitle.add("用户服务协议");
                                keywordUrl.add(keyword.get(i).getUrl());
                            }
                            if (keyword.get(i).getName().contains("隐私")) {
                                keywordTitle.add("隐私政策");
                                keywordUrl.add(keyword.get(i).getUrl());
                            }
                        }
                        // Only the first two titles are used. For example, [用户服务协议, 隐私政策] gives
                        // "已同意用户服务协议并阅读隐私政策". Fewer than two matches throws
                        // IndexOutOfBoundsException, which the catch below absorbs.
                        tvAgreement.setText(getSpannableString(context,
                                "已同意" + keywordTitle.get(0) + "并阅读" + keywordTitle.get(1),
                                keywordTitle.toArray(new String[0]), keywordUrl.toArray(new String[0])));
                        // Without LinkMovementMethod, taps on the ClickableSpans are not
                        // dispatched.
                        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class StrokeSpan extends ReplacementSpan {
        public int strokeWidth = 0;
        public int strokeColor;
        public int contentColor;

        public StrokeSpan(Context context, int contentColor) {
            Resources res = context.getResources();
            // The stroke width comes from the dimen resource named tw_dp_2, resolved at runtime
            // through TwUtils.
            strokeWidth = (int) res.getDimension(TwUtils.addRInfo(context, "dimen", "tw_dp_2"));
            strokeColor = Color.parseColor("#2B2B2B");
            this.contentColor = contentColor;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Only the text width is reported and fm is left untouched, so the line keeps the
            // font's own height.
            return (int) paint.measureText(text, start, end);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         @NonNull Paint paint) {
            //先描边
            paint.setStyle(Paint.Style.STROKE);
            // The stroke pass draws first so that the fill drawn afterwards covers its inner half.
            // The shared paint is left in FILL style with contentColor when draw returns.
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawText(text, start, end, x, y, paint);
            //再填充
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(contentColor);
            canvas.drawText(text, start, end, x, y, paint);
        }
    }

    public static abstract class InnerClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The colour set here is the TextView's link colour; in getSpannableString a
            // ForegroundColorSpan also colours the same range.
            ds.setColor(ds.linkColor);
            //取消下划线
            ds.setUnderlineText(false);
        }
    }
}
