/*
 * Drives a countdown on a TextView used as a resend button. Each tick makes the view unclickable
 * and shows the seconds left, and onFinish restores a clickable label and color. isClick mirrors
 * that state so callers can tell whether a new countdown may begin. The countdown starts only when
 * CountDownTimer.start is called.
 */
package cn.garbevel.bxtapp.bindPhone.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.common.CommonHelpers;

/**
 * Countdown that disables the TextView and shows the remaining seconds until it can be clicked again.
 */

public class CountDownTimerUtils extends CountDownTimer {
  private TextView mTextView;
  /**
   * True before the first tick and after onFinish, false while counting down.
   */
  private boolean isClick = true;

  public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.mTextView = textView;
  }

  public boolean isClick() {
    return isClick;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    mTextView.setClickable(false);
    mTextView.setText(CommonHelpers.newBuilderOf("重新发送(")
        .append(millisUntilFinished / 1000).append(")").toString());
    mTextView.setTextColor(Color.parseColor("#ACACC6"));
    SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
    mTextView.setText(spannableString);
    isClick = false;
  }

  @Override
  public void onFinish() {
    mTextView.setText("重新获取");
    mTextView.setClickable(true);
    mTextView.setTextColor(Color.parseColor("#02E77F"));
    // Reset last, so isClick turns true only after the view is clickable again.
    isClick = true;
  }
}
