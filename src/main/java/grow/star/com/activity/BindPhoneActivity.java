/*
 * Screen with two word fields, a phone field, a code field and a get-code label bound by
 * ButterKnife. onCreate only loads the layout and sets an empty title with a back icon, and adds
 * no input handling.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.find_word_word1)
    EditText mWord1;
    @BindView(R.id.find_word_word2)
    EditText mWord2;
    @BindView(R.id.find_word_phone)
    EditText mPhone;
    @BindView(R.id.find_word_code)
    EditText mCode;
    @BindView(R.id.find_word_get_code)
    TextView mFetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_word);
        setActionBarTitle("");
        setActionBarLeftImg(R.mipmap.iv_back);

    }
}
