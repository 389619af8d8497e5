/*
 * Runs the app's entry screen and saves a picture of the screen it routes to. WelcomeActivity is
 * set up, the intent it started is taken from the shadow and that activity is built from the same
 * intent. Its decor view is then drawn into a bitmap and written out as a PNG.
 */
package vip.uptime.b.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import vip.uptime.b.app.modules.welcome.ui.activity.WelcomeActivity;

/**
 * The start command (README): starts the backend stand-in, runs WelcomeActivity, lets it route
 * (with -Dstart.login=true after logging in as the seed user) and saves the screen it lands on as
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property, so if it is absent or anything other than
        // "true", login is skipped.
        if (Boolean.getBoolean("start.login")) login();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted();
        // The started intent only names a class, so getIntentClass resolves it. asSubclass throws
        // ClassCastException if that class is not an Activity. Passing the intent along keeps its
        // extras.
        Activity screen = Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next).setup().get();
        // The condition holds at once, so this call is used only for waitFor's own check cycle
        // before drawing.
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        // The size follows the configured qualifiers: 360dp by 640dp at xhdpi (2x) is 720 by 1280
        // pixels when the window fills the screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("landed on " + next.getComponent().getClassName() + ", screen saved to " + png.getAbsolutePath());
    }
}
