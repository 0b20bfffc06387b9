/*
 * Robolectric tests drive HackActivity through the HackLauncher helpers. start builds the activity
 * with a mode extra, and wait advances the main looper's clock so that delayed main-thread work
 * runs without real time passing. Each test starts a mode and lets some simulated seconds pass. It
 * then checks the console TextView, the scroll view, the GO button and what the activity started
 * or finished, so every check must come after the wait it depends on.
 */
package zendatro.sybv.com.ultimatehacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ScrollView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HackActivityTest {

    @Test
    public void eachModePlaysItsOwnScriptAndTurnsGoGreen() {
        // Each row is a mode id followed by text that mode's console must contain; the loop below
        // starts at index 1 to skip the id.
        String[][] lines = {
            {"1", "Connecting to [Device_00:A4:1E:22:D4]...[OK]", "{NYTRAE} - [OK]", "| PASS:3782 |"},
            {"2", "Connecting to detected hotspot[3A:2D:1C:53]...[OK]", "{GTAURI} - [OK]", "<<Ard45Dgah61bcL>>"},
            {"3", "Connecting to AndroidDevice[1A:D2:D4:53]...[OK]", "{IJOAYT} - [OK]", "| PASS:as24qw12 |"},
        };
        for (String[] mode : lines) {
            HackActivity activity = HackLauncher.start(mode[0]).get();
            // The checks below expect the script to have ended within these 120 looper seconds.
            HackLauncher.wait(120);
            String console = ((TextView) activity.findViewById(R.id.textView4)).getText().toString();
            for (int i = 1; i < mode.length; i++) {
                assertTrue(mode[0] + ": " + mode[i], console.contains(mode[i]));
            }
            assertTrue(console.contains("-> Finished!\n"));
            ScrollView scroll = activity.findViewById(R.id.scroll);
            // Able to scroll up but not down means the content overflows and the view sits at its
            // bottom.
            assertTrue(scroll.canScrollVertically(-1));
            assertFalse(mode[0] + ": newest lines shown", scroll.canScrollVertically(1));
            ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.button).getBackground();
            assertEquals(Color.GREEN, background.getColor());
        }
    }

    @Test
    public void destroyedScreenStopsItsScript() {
        ActivityController<HackActivity> controller = HackLauncher.start("2");
        HackLauncher.wait(10);
        TextView console = controller.get().findViewById(R.id.textView4);
        String shown = console.getText().toString();
        // The text snapshot taken at 10 seconds must survive 120 more seconds, so nothing may
        // write to the console after destroy.
        controller.pause().stop().destroy();
        HackLauncher.wait(120);
        assertEquals(shown, console.getText().toString());
    }

    @Test
    public void backKeyDoesNotLeaveMidScript() {
        HackActivity activity = HackLauncher.start("1").get();
        HackLauncher.wait(10);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goLeadsOnToTitlesOnlyAfterTheScript() {
        HackActivity activity = HackLauncher.start("3").get();
        HackLauncher.wait(10);
        activity.findViewById(R.id.button).performClick();
        // At 10 seconds GO must start nothing and leave the screen open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        HackLauncher.wait(120);
        activity.findViewById(R.id.button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Titles.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Resolving only succeeds if Titles is declared in the manifest.
        assertNotNull(activity.getPackageManager().resolveActivity(next, 0));
        assertFalse(Robolectric.buildActivity(Titles.class, next).setup().get().isFinishing());
    }
}
