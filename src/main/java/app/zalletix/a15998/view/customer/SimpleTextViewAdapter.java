/*
 * Shows a list of strings as rows, each a styled dot followed by the text. Both are drawn in one
 * color resource that callers can change with setTextColor.
 */
package app.zalletix.a15998.view.customer;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

/**
 * 简单的 textView显示 adapter
 */

public class SimpleTextViewAdapter extends U1CityAdapter<String> {
    /**
     * 字体颜色
     */
    private int textColor = R.color.dark_text_color;

    public SimpleTextViewAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setTextColor(int textColor) {
        // Takes a color resource id, not a color value. It is resolved in getView on every bind,
        // so the change applies to rows bound afterwards.
        this.textColor = textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String viewBean = getItem(position);
        // A recycled convertView is reused as is, and ViewUtils.get finds the two children inside
        // it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_simple_textview, null);
        }
        //圆点
        TextView dotTv = (TextView) ViewUtils.get(convertView, R.id.item_simple_textview_dot_tv);
        //内容
        TextView contentTv = (TextView) ViewUtils.get(convertView, R.id.item_simple_textview_content_tv);

        //修改字体颜色
        int color = getContext().getResources().getColor(textColor);
        dotTv.setTextColor(color);
        contentTv.setTextColor(color);

        //设置点 样式
        SpannableStringBuilder dotStrBuilder = new SpannableStringBuilder("·  ");
        // Styles the first two characters of the three-character string: the dot and the first
        // space.
        SpannableTextUtil.applyStyle(dotStrBuilder, 0, 2);
        //设置文本
        dotTv.setText(dotStrBuilder);
        //内容
        StringUtils2.setText(contentTv, viewBean);

        return convertView;
    }
}
