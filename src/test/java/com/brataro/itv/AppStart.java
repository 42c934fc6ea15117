/*
 * Polls the main looper until the video list has rows, then dumps the visible text depth-first and
 * renders the decor view into a bitmap saved as PNG.
 */
package com.brataro.itv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brataro.itv.ui.mainActivity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run: surefire's default names don't match it).
 * Starts the app in Robolectric against the YouTube stand-in and writes what the main screen
 * shows to target/main-screen.txt and target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void start() throws Exception {
    // Calling server() first sets the base URL property before the activity is built.
    System.out.println("YouTube stand-in: " + StandIn.server().baseUrl());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.lv_video_items);
    // At most 100 rounds of about 100 ms each, roughly ten seconds; if nothing loads, the test
    // goes on with an empty list.
    for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      // idle runs only queued main-looper tasks, so the sleep gives background loading time to
      // post its results.
      Thread.sleep(100);
    }
    // Runs the updates posted after the last count check.
    shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    StringBuilder text = new StringBuilder();
    collectText(root, text);
    // The path is relative to the working directory, and Files.write needs the folder to exist.
    File out = new File("target");
    Files.write(new File(out, "main-screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    System.out.println("Main screen shows:\n" + text);
    // The root must be laid out, because createBitmap rejects a zero width or height.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream png = new FileOutputStream(new File(out, "main-screen.png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
    System.out.println("Wrote " + new File(out, "main-screen.txt").getAbsolutePath() + " and main-screen.png");
  }

  /**
   * Pre-order walk that skips hidden views together with their children. A TextView with text adds
   * that text; any other view, or an empty TextView, adds its content description in brackets if
   * it has one.
   */
  private static void collectText(View view, StringBuilder text) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      text.append(((TextView) view).getText()).append('\n');
    } else if (view.getContentDescription() != null) {
      text.append('[').append(view.getContentDescription()).append("]\n");
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectText(((ViewGroup) view).getChildAt(i), text);
      }
    }
  }
}
