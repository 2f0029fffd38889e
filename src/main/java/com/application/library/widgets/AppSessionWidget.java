/*
 * Counts a session down in a text view drawn over other apps at the top end of the screen,
 * updating it every second. onStartCommand adds the view and starts the timer. The timer's finish
 * and onDestroy both go through finishSession, which removes the view and broadcasts; clearing the
 * view there makes it act at most once per session.
 */
package com.application.library.widgets;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Shows the time left in a session in a small floating view over the other app. When the time is
 * up, or when the service is destroyed before that, it sends the session's finish broadcast.
 */
public class AppSessionWidget extends Service {

  /**
   * The target package name is appended, so each finish action belongs to one package, e.g. one
   * ending in com.example.game.
   */
  private static final String FINISH_ACTION = "com.application.library.intent.session_finish.";

  private WindowManager windowManager;
  private TextView view;
  private CountDownTimer timer;
  private String packageName;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    packageName = intent.getStringExtra("EXTRA_PACKAGE");
    long seconds = intent.getIntExtra("EXTRA_SESSION_LENGTH", 0);

    view = new TextView(this);
    view.setText(DateUtils.formatElapsedTime(seconds));
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    params.gravity = Gravity.TOP | Gravity.END;
    windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    windowManager.addView(view, params);

    timer = new CountDownTimer(seconds * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 2500 ms left shows 00:03, and any remaining fraction of a
        // second still shows at least 00:01.
        view.setText(DateUtils.formatElapsedTime((millisUntilFinished + 999) / 1000));
      }

      @Override
      public void onFinish() {
        finishSession(false);
        // stopSelf leads to onDestroy, whose finishSession(true) then returns early because the
        // view is already null, so a session that ran out is not also reported as interrupted.
        stopSelf();
      }
    }.start();
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    // Destroyed before the time was up: the session was interrupted.
    finishSession(true);
    super.onDestroy();
  }

  private void finishSession(boolean interrupted) {
    if (view == null) {
      return;
    }
    timer.cancel();
    windowManager.removeView(view);
    view = null;
    LocalBroadcastManager.getInstance(this).sendBroadcast(
        new Intent(FINISH_ACTION + packageName).putExtra("interrupted", interrupted));
  }
}
