/*
 * Login screen that starts a WxMain login once the agreement box is ticked, then exchanges the
 * returned code for a user on the server. A click on the login row shows mDialog and calls
 * WxMain.login. The code arrives later as a WechatLoginEvent over EventBus, and login() passes it
 * to bindWechat. Success ends the screen. A failed bind, or a resume while WxMain reports a
 * started but unsuccessful login, only dismisses mDialog. EventBus registration spans onCreate to
 * onDestroy, so events reach the screen only within that window.
 */
package com.syvavel.tnwz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aleck.microtalk.utils.LogUtils;
import com.aleck.microtalk.utils.SystemUtils;
import com.aleck.microtalk.utils.ToastUtils;
import com.aleck.microtalk.view.dialog.ProgressDialog;
import com.alibaba.fastjson.JSONObject;
import com.syvavel.tnwz.R;
import com.syvavel.tnwz.config.Config;
import com.syvavel.tnwz.database.DbManager;
import com.syvavel.tnwz.event.RefreshUserEvent;
import com.syvavel.tnwz.event.WechatLoginEvent;
import com.syvavel.tnwz.http.RetrofitManager;
import com.syvavel.tnwz.http.resp.BindWechatResp;
import com.syvavel.tnwz.http.service.UserService;
import com.syvavel.tnwz.view.custom.CommonTitleView;
import com.syvavel.tnwz.wxapi.WxMain;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these through LoginActivity_ViewBinding, so they are null
     * until that call and must not be read earlier in onCreate.
     */
    @BindView(R.id.titlebar)
    CommonTitleView mTitleBar;
    @BindView(R.id.wechat_layout)
    View mWechatLogin;
    @BindView(R.id.user_protocol)
    View mUserProtocol;
    @BindView(R.id.privacy_btn)
    View mPrivacyBtn;
    @BindView(R.id.tips2)
    TextView mAppName;
    @BindView(R.id.agree)
    SmoothCheckBox mAgree;
    @BindView(R.id.tips1)
    ImageView icon;
    @BindView(R.id.agree_layout)
    View mAgreeLayout;
    /**
     * Created along with the activity on the main thread, so Runnables posted by closeDialog run
     * on the main looper whichever thread calls it.
     */
    Handler mHandler = new Handler();

    /**
     * Assigned in onCreate after the login listener is set; that listener reads it only when a
     * click arrives, which is after onCreate has returned.
     */
    ProgressDialog mDialog;
    private View mBack;
    private RecyclerView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        mPrivacyBtn.setOnClickListener((v)->{
            Intent intent = new Intent(this, PrivacyHWActivity.class);
            startActivity(intent);
        });
        mUserProtocol.setOnClickListener((v)->{
            Intent intent = new Intent(this, UserProtocolActivity.class);
            startActivity(intent);
        });
        mWechatLogin.setOnClickListener((v)-> {
            // Ticking is required before any login starts; otherwise a toast asks the user to
            // accept the user agreement and privacy policy first.
            if (mAgree.isChecked()) {
                mDialog.show();
                WxMain.login(this);
            } else {
                ToastUtils.showToast(this, "请先同意用户协议和隐私政策");
            }
        });
        mAppName.setText(SystemUtils.INSTANCE.getMetaData(this,"app_name"));
        mAgreeLayout.setOnClickListener(this);

        mDialog = ProgressDialog.Companion.createDialog(this);
        // The box ignores its own touches, so its state changes only through onClick on
        // mAgreeLayout, which makes the whole row one target.
        mAgree.setClickable(false);

        // A false showProduct picks the oppo_check drawable and a true one picks the icon
        // drawable; LogoActivity sets this flag from the server's showProduct field.
        if(!Config.INSTANCE.getShowProduct()){
            icon.setImageResource(R.drawable.oppo_check);
        }else{
            icon.setImageResource(R.drawable.icon);
        }

        mTitleBar.setCLickListener(this::finish, null);

        EventBus.getDefault().register(this);
    }

    /**
     * Priority 1 puts this handler ahead of lower-priority subscribers to WechatLoginEvent.
     * POSTING runs it on the posting thread, which works because bindWechat moves the request to
     * the io scheduler and its results to the main thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void login(WechatLoginEvent event){
        bindWechat(event.getCode(), SystemUtils.INSTANCE.getMarket(this));
    }

    /**
     * Sends "1", the WeChat code, the market and the cached user id. Only an OK status stores the
     * returned user, broadcasts RefreshUserEvent and closes the screen. Any other status, or no
     * answer, closes the progress dialog and leaves the screen open.
     */
    private void bindWechat(String codeID, String market) {
        UserService retService =  RetrofitManager.INSTANCE.getInstance().create(UserService.class);
        LogUtils.INSTANCE.d("bindWechat start ");

        // The cached user must exist here, since its user_id is read without a check; observeOn
        // delivers both callbacks on the main thread.
        retService.bind("1", codeID, market, DbManager.Companion.getINSTANCE().getCacheUser().user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)-> {
                    BindWechatResp resp =  JSONObject.parseObject(result, BindWechatResp.class);
                    if(resp.status == Config.RESP.INSTANCE.getOK()){
                        ToastUtils.showToast(this, "登录成功");
                        DbManager.Companion.getINSTANCE().insertUser(resp.data);
                        EventBus.getDefault().post(new RefreshUserEvent());
                        finish();
                    }else{
                        closeDialog();
                    }
                }, throwable -> closeDialog());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A login that was started but has not succeeded by resume time leaves nothing to wait
        // for, so the dialog is removed; the flags are reset on every resume regardless.
        if(WxMain.isLoginStart && !WxMain.isLoginSuccess){
            closeDialog();
        }
        WxMain.resetLoginState();
    }

    void closeDialog(){
        // Posting lets the error callback and onResume share one path, with the dismiss run on the
        // main looper; mDialog is null only before onCreate assigns it.
        mHandler.post(()-> {
            if(mDialog!=null){
                mDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if(v == mBack) {
            finish();
        }else if(v == mAgreeLayout){
            // Clicks on the agreement row flip the checkbox.
            mAgree.setChecked(!mAgree.isChecked());
        }
    }
}
