/*
 * Shows a splash screen that either opens the main web page after a three-second delay or, on
 * first launch, asks the user to accept the privacy agreement. The acceptance flag is kept in MMKV
 * under "agreement". Accepting stores true and opens the page, while declining closes the
 * activity. The delayed task is held in pending so that onStop can cancel it and onRestart can
 * post it again. MMKV must be initialized in onCreate before the flag is read.
 */
package com.example.webapp;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.webapp.base.BaseDialog;
import com.example.webapp.base.TextRichUtil;
import com.example.webapp.function.StatusBarFull;
import com.tencent.mmkv.MMKV;

/**
 * 启动页
 */
public class StartupScreenActivity extends AppCompatActivity {

    private final Handler handler = new Handler();
    /**
     * Null until the delayed launch is posted, and it stays null while the agreement dialog is
     * showing, so onRestart then posts nothing.
     */
    private Runnable pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明且显示内容到状态栏（全面屏效果）
        new StatusBarFull().setStatusBarFullTransparent(getWindow());
        setContentView(R.layout.activity_startup_screen);
        MMKV.initialize(this);
        // A missing key reads as false, so a fresh install shows the agreement.
        boolean hasAgreement = MMKV.defaultMMKV().decodeBool("agreement");
        if (hasAgreement){
            handler.postDelayed(pending = new Runnable() {
                @Override
                public void run() {
                    goMain();
                }
            },3000);
            // Returning here skips the dialog, so the page opens only through the posted task.
            return;
        }
        showAgreement();
    }

    /**
     * 跳转到主页
     */
    private void goMain(){
        WebActivity.start(this,"http://market.example");
        // Finishing removes the splash, so Back from the web page does not return here.
        finish();
    }

    /**
     * 展示隐私协议
     */
    private void showAgreement(){
        BaseDialog dialog = new BaseDialog.Builder<>(this)
                // 设置动画样式为缩放动画
                .setAnimStyle(R.style.ScaleAnimStyle)
                // 设置点击外部是否能够取消
                .setCanceledOnTouchOutside(false)
                // 设置 Dialog 的内容布局
                .setContentView(R.layout.agreement_dialog)
                // 设置相关点击监听
                .setOnClickListener(R.id.btn_dialog_custom_ok, (baseDialog, button) -> {
                    baseDialog.dismiss();
                    // The flag is saved before navigating, so the next launch skips the dialog.
                    MMKV.defaultMMKV().encode("agreement",true);
                    goMain();
                }).setOnClickListener(R.id.btn_dialog_cancel,(baseDialog, button) -> {
                    baseDialog.dismiss();
                    finish();
                })
                // 设置监听生命周期
                .setOnCreateListener(baseDialog -> Log.i("呃呃呃", "Dialog 创建了"))
                .addOnShowListener(baseDialog -> Log.i("呃呃呃", "Dialog 显示了"))
                .addOnCancelListener(baseDialog -> Log.i("呃呃呃", "Dialog 取消了"))
                .addOnDismissListener(baseDialog -> Log.i("呃呃呃", "Dialog 销毁了"))
                .setOnKeyListener((baseDialog, event) -> {
                    // Consuming every key, including Back, keeps the dialog from closing without a
                    // choice.
                    return true;
                })
                .create();
        //富文本
        TextView tvAgreement = dialog.getContentView().findViewById(R.id.tv_agreement);
        // Makes the two bracketed titles in the dialog text clickable in the confirm color, and
        // each title opens its own protocol page.
        TextRichUtil.setRichText(tvAgreement,tvAgreement.getText().toString(),"《隐私政策》","《用户服务协议》",getResources().getColor(R.color.common_confirm_text_color),new TextRichUtil.RichClickListener(){
            @Override
            public void onClick() {
                WebActivity.start(StartupScreenActivity.this, "https://protocols.example/protocols/appYsxy.html?type=汉语大冲关");
            }
        }, new TextRichUtil.RichClickListener(){
            @Override
            public void onClick() {
                WebActivity.start(StartupScreenActivity.this,"https://protocols.example/protocols/appYhxy.html?type=汉语大冲关");
            }
        });
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending launch so the page is not opened while the app is in the background.
        handler.removeCallbacks(pending);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (pending != null) {
            // Restarts the full three-second wait rather than the time that was left.
            handler.postDelayed(pending, 3000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here, so Back cannot close the splash during the
        // wait.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
