/*
 * Reformats an EditText's content into groups of four characters separated by single spaces as the
 * user types, and keeps the cursor after the characters it followed. beforeTextChanged records the
 * old length and space count and clears the buffer. onTextChanged captures the new text and
 * decides whether to reformat, and afterTextChanged rewrites the field and places the cursor.
 */
package app.zalletix.a15998.presenter.order;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sylarix.module.common.LogUtil;

/**
 *描述  格式化编辑框的文字（添加空格）
 */
@SuppressWarnings("all")
public class GroupedTextWatcher implements TextWatcher {
    int llen = 0;
    int ienable = 0;
    boolean isdo = false;
    int doindex = 0;
    private StringBuffer ReString = new StringBuffer();//记录原始输入内容
    int NS = 0;//原始控件里的空格数量
    private char[] ac;
    private EditText edittext;
    /**
     * 编辑框，必须是目标编辑框
     * @param edittext
     */
    public GroupedTextWatcher(EditText edittext){
        this.edittext = edittext;
    }
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ienable = s.length();
        ReString.append(s.toString());
        // Reformatting runs only when the length changed and is above 3. afterTextChanged calls
        // setText while isdo is still true, so the nested onTextChanged takes the else branch and
        // clears isdo, and the nested afterTextChanged does not reformat again.
        if(ienable != llen && ienable>3 && !isdo){
            isdo = true;
            LogUtil.debug("TAG", "onTextChanged");
        } else{
            isdo = false;
        }
    }
    public void beforeTextChanged(CharSequence s, int start, int count,int after){
        LogUtil.debug("beforeTextChanged", "onTextChanged");
        llen = s.length();
        if(ReString.length() > 0){
            ReString.delete(0, ReString.length());
        }
        NS = 0;
        for(int i = 0; i<s.length();i++){
            if(s.charAt(i) == ' ')
                NS++;
        }
    }
    public void afterTextChanged(Editable s){
        LogUtil.debug("beforeTextChanged", "afterTextChanged");
        if(isdo){
            doindex = edittext.getSelectionEnd();
            for(int i = 0; i < ReString.length();){
                if(ReString.charAt(i) == ' ')
                    ReString.deleteCharAt(i);
                else
                    i++;
            }
            // Spaces are stripped, then one is inserted at each index where i % 5 == 4. Each
            // insertion shifts the rest right, so '12345678' becomes '1234 5678' with no trailing
            // space.
            int N = 0;
            for(int i = 0; i< ReString.length(); i++){
                if(i % 5 == 4){
                    ReString.insert(i, ' ');
                    N++;
                }
            }
            // The cursor moves right by the number of added spaces. Typing '5' after '1234' gives
            // NS 0 and N 1, so the cursor moves from 5 to 6.
            if(N>NS)
                doindex += (N - NS);
            ac = new char[ReString.length()];
            ReString.getChars(0, ReString.length(),ac,0);
            String curentreansText = ReString.toString();
            // The cursor is clamped to the new text so setSelection always gets a valid index.
            if(doindex > curentreansText.length()){
                doindex = curentreansText.length();
            } else if(doindex < 0)
                doindex = 0;
            edittext.setText(curentreansText);
            Selection.setSelection(edittext.getText(), doindex);
            isdo = false;
        }
    }
}
