/*
 * Shows the signed-in user's profile from the APP singleton, lists the user's children as inflated
 * rows with a check mark, and lets the user switch the current child, change the nickname through
 * an edit dialog and upload a new head image. init() copies the user held by APP into the views.
 * Picking a child writes it back through APP.getInstance().setChild. Leaving through the back
 * button posts a RefreshSubscribe event only when the current child id differs from the one
 * captured in onCreate. A head image change runs from the bottom dialog to a permission request,
 * then the picker result in onActivityResult, then the multipart upload in setHead, with
 * REQUEST_CAMERA and REQUEST_PHOTO linking the steps.
 */
package grow.star.com.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.constants.Constants;
import grow.star.com.eventbus.RefreshSubscribe;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.SImagePickerManager;
import grow.star.com.utils.ToastUtil;
import grow.star.com.utils.dialog.ButtomDialog;
import grow.star.com.utils.dialog.DialogEditUtil;
import grow.star.com.utils.glide.GlideManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity implements DialogEditUtil.IEditDialog {

    @BindView(R.id.ivHeadForMyInfo)
    ImageView ivHead;
    @BindView(R.id.tvSaidUserForMyInfo)
    TextView tvSaidUser;
    @BindView(R.id.tvNameForMyInfo)
    TextView tvName;
    @BindView(R.id.tvCallForMyInfo)
    TextView tvCallName;
    @BindView(R.id.tvAgeForMyInfo)
    TextView tvAge;
    @BindView(R.id.tvPhoneForMyInfo)
    TextView tvPhone;
    @BindView(R.id.linearShowBabyForMyInfo)
    LinearLayout linearShowBaby;
    @BindView(R.id.tvBabyName1ForMyInfo)
    TextView tvBabyName1;
    @BindView(R.id.tvBabyAgeForMyInfo)
    TextView tvBabyAge;
    @BindView(R.id.tvBabyWhereForUserInfo)
    TextView tvBabyWhere;

    /**
     * Child id that was current when the screen opened; it is compared on exit to tell whether the
     * selection changed, and it is empty when no child was set.
     */
    private String now_child_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        setActionBarLeftImg(R.mipmap.iv_back, true);
        setActionBarRightImg(R.mipmap.iv_set);
        setActionBarTitle(getString(R.string.my_title));
        // Captured before any row can be tapped, so later setChild calls show up as a difference
        // in the exit check.
        now_child_id = APP.getInstance().getChild() == null ? "" : APP.getInstance().getChild().getChild_id();
        getLeftImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only when a child is now set and its id differs; e.g. opened with id "3"
                // and switched to "5", exit posts a refresh, but switching back to "3" before
                // leaving posts nothing.
                if (APP.getInstance().getChild() != null && !now_child_id.equals(APP.getInstance().getChild().getChild_id())) {
                    EventBus.getDefault().post(new RefreshSubscribe());
                }
                finish();
            }
        });
        init();
    }

    private void init() {
        // The profile text comes straight from the user held by APP, and getUser() is read without
        // a null check, so a user must be set before this screen starts.
        tvSaidUser.setText(APP.getInstance().getUser().getNickname());
        tvName.setText(APP.getInstance().getUser().getReal_name());
        tvCallName.setText(APP.getInstance().getUser().getCall_name());
        tvAge.setText(APP.getInstance().getUser().getUser_age());
        tvPhone.setText(APP.getInstance().getUser().getTel());
        GlideManager.loadCircleImage(this, APP.getInstance().getUser().getHead_img(), R.mipmap.iv_def_head, R.mipmap.iv_def_head, ivHead);
        final List<Child> children = APP.getInstance().getUser().getChildren();
        // Index of the row to mark; it stays 0 when no child is set or no id matches, and if ids
        // repeat the last match wins because the loop does not break.
        int child_check = 0;//默认选中第一个
        Child child = APP.getInstance().getChild();
        if (child != null) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).getChild_id().equals(child.getChild_id())) {
                    child_check = i;
                }
            }
        }

        // One row per child is added in list order, so row index i equals list index i;
        // setCheckChild relies on that to find a row by position.
        for (int i = 0; i < children.size(); i++) {
            View view = LayoutInflater.from(MyInfoActivity.this).inflate(R.layout.item_show_baby, null);
            ImageView ivBabyHead = view.findViewById(R.id.ivBabyHeadForMyInfo);
            TextView tvName = view.findViewById(R.id.tvBabyNameForMyInfo);
            ImageView ivCheck = view.findViewById(R.id.ivCheckChildForMyInfo);
            TextView tvLine = view.findViewById(R.id.tvLineForMyInfo);
            // The divider is hidden on the last row only.
            if (i == children.size() - 1) {
                tvLine.setVisibility(View.GONE);
            } else {
                tvLine.setVisibility(View.VISIBLE);
            }
            GlideManager.loadCircleImage(this, children.get(i).getHead(), ivBabyHead);
            tvName.setText(children.get(i).getChild_name());
            if (child_check == i) {
                ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.ic_check_baby));
            } else {
                ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.ic_uncheck_baby));
            }
            // The row index is kept as the tag and read back on click to pick the child from the
            // list.
            ivCheck.setTag(i);
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    setCheckChild(position, children.get(position));
                }
            });
            linearShowBaby.addView(view);
        }
        // The detail fields show the checked child; with an empty list they are left untouched and
        // the index is never used.
        if (children.size() > 0) {
            tvBabyName1.setText(children.get(child_check).getChild_name());
            tvBabyAge.setText(children.get(child_check).getAge());
            tvBabyWhere.setText(children.get(child_check).getSchool());
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key leaves the same way as the title bar's back button.
        getLeftImg().performClick();
    }

    /**
     * 修改选中孩子
     */
    private void setCheckChild(int position, Child child) {
        // Redraws every row's icon so only the tapped position shows as checked, then stores the
        // child globally and refreshes the detail fields; nothing is sent to the server here.
        for (int i = 0; i < linearShowBaby.getChildCount(); i++) {
            if (position == i) {
                View view = linearShowBaby.getChildAt(i);
                ImageView ivCheck = view.findViewById(R.id.ivCheckChildForMyInfo);
                ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.ic_check_baby));
            } else {
                View view = linearShowBaby.getChildAt(i);
                ImageView ivCheck = view.findViewById(R.id.ivCheckChildForMyInfo);
                ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.ic_uncheck_baby));
            }
        }
        // This global child is what the exit check in the back listener compares with
        // now_child_id.
        APP.getInstance().setChild(child);
        tvBabyName1.setText(child.getChild_name());
        tvBabyAge.setText(child.getAge());
        tvBabyWhere.setText(child.getSchool());
    }

    /**
     * One handler for the three views the generated binding wires up; the title bar image opens
     * settings.
     */
    @OnClick({R.id.ivHeadForMyInfo, R.id.actionber_img_search, R.id.info_setting_nick_name})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivHeadForMyInfo:
                creatDialogShow();
                break;
            case R.id.actionber_img_search:
                Intent intent = new Intent();
                intent.setClass(MyInfoActivity.this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.info_setting_nick_name:
                // The dialog calls onContent with the entered text because this activity is passed
                // as its listener.
                new DialogEditUtil(this, this)
                        .creatCenterDialog()
                        .setRightBtnTextColor(R.color.text_333)
                        .setLeftBtnTextColor(R.color.text_333)
                        .show();
                break;
        }
    }

    /**
     * Both sheet items only ask for permissions; the camera or gallery is opened later from
     * permissionSuccess with the matching request code.
     */
    private void creatDialogShow() {
        new ButtomDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(new SpannableString("拍照"), ButtomDialog.SheetItemColor.Black,
                        new ButtomDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
                            }
                        })
                .addSheetItem(new SpannableString("从相册选择"), ButtomDialog.SheetItemColor.Black,
                        new ButtomDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PHOTO);
                            }
                        })
                .show();
    }

    /**
     * These codes serve both as permission request codes and as picker activity request codes, so
     * onActivityResult accepts results only for these two.
     */
    private final int REQUEST_CAMERA = 120;
    private final int REQUEST_PHOTO = 121;

    @Override
    public void permissionSuccess(int requestCode) {
        if (requestCode == REQUEST_CAMERA) {
            SImagePickerManager.getManager().asCamera(this, Constants.DIR_IMAGE_CACHE, REQUEST_CAMERA);
        }
        if (requestCode == REQUEST_PHOTO) {
            SImagePickerManager.getManager().asPicture(this, Constants.DIR_IMAGE_CACHE, REQUEST_PHOTO);
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        // Defers to the base behavior; no picker is opened when permissions are refused.
        super.permissionFail(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker manager turns the result into file paths; only the first path is uploaded,
        // and a null or empty list or any other request code does nothing.
        ArrayList<String> strings = SImagePickerManager.getManager().onSelectResult(requestCode, resultCode, data);
        if (strings != null && strings.size() > 0) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_PHOTO) {
                setHead(strings.get(0));
            }
        }
    }

    @Override
    public void onContent(String content) {
        upDataUserInfo(content);
    }

    private void upDataUserInfo(final String content) {
        // A null text shows one toast and more than 10 characters shows another, so e.g. an
        // 11-character name never reaches the server.
        if (content == null) {
            ToastUtil.showToast(getString(R.string.toast_real_not_null));
        } else {
            if (content.length() > 10) {
                ToastUtil.showToast(getString(R.string.toast_long_real_name));
            } else {
                // The stored user and the label change only after the server call succeeds, so a
                // failed request leaves the old nickname shown.
                request(HttpMethods.getApi().nickNameUpdate(APP.getInstance().getUser().getUser_id(), content), new BaseObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        APP.getInstance().getUser().setNickname(content);
                        tvSaidUser.setText(content);
                    }
                });
            }
        }
    }

    /**
     * Sends token, user_id and the image file as one multipart form, with the file under the part
     * name head_img and its own file name.
     */
    private void setHead(String path) {
        File file = new File(path);
        String token = APP.getInstance().getUser().getToken();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("user_id", APP.getInstance().getUser().getUser_id());

        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("head_img", file.getName(), imageBody);
        // The builder is built only to take out its parts, which the upload API receives as a
        // list.
        List<MultipartBody.Part> parts = builder.build().parts();
        request(HttpMethods.getApi().uploadFile(parts), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object value) {
                // The reply, turned into a string, becomes the new head image address on the user
                // and is then loaded into the circular image view.
                APP.getInstance().getUser().setHead_img(value.toString());
                String head_img = APP.getInstance().getUser().getHead_img();
                GlideManager.loadCircleImage(MyInfoActivity.this, head_img, ivHead);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
