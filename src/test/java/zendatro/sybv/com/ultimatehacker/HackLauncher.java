package zendatro.sybv.com.ultimatehacker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part: starts HackActivity with the mode extra, lets the script run out, prints
 * the console, presses GO and prints what GO started. Run it alone:
 * {@code mvn -B -q test -Dtest=HackLauncher -Dmode=2}.
 */
@RunWith(RobolectricTestRunner.class)
public class HackLauncher {

    static ActivityController<HackActivity> start(String mode) {
        Intent intent = new Intent().putExtra("mode", mode);
        return Robolectric.buildActivity(HackActivity.class, intent).setup();
    }

    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void run() {
        HackActivity activity = start(System.getProperty("mode", "1")).get();
        wait(120);
        System.out.println(((TextView) activity.findViewById(R.id.textView4)).getText());
        activity.findViewById(R.id.button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("GO started: " + (started == null ? "nothing" : started.getComponent().getClassName()));
    }
}
