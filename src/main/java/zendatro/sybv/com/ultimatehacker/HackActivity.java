/*
 * Plays a timed, scripted console animation that prints fake hacking steps into a scrolling text
 * view, then lets the user go on to the Titles screen. onCreate reads the mode from the intent and
 * calls advance(1). Each step of advance appends to or rebuilds the log string, shows it, scrolls
 * down and calls next, whose CountDownTimer calls advance again with the following step, so steps
 * 1 to 39 run one at a time. The fields log and last hold the console text and a snapshot used to
 * redraw progress frames, and mode picks one of three text variants. After step 39 trip is set and
 * the GO button turns green, and only then does goBut open Titles.
 */
package zendatro.sybv.com.ultimatehacker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public class HackActivity extends Activity {

    /**
     * Full text shown in the console; each step either appends to it or rebuilds it from last.
     */
    String log = "";
    String pre = "-> ";
    /**
     * Snapshot of log taken at steps 5, 16 and 29, so the frames that follow can replace their
     * last line instead of stacking new ones.
     */
    String last = "";
    /**
     * Picks variant 1, 2 or 3. The starting value is overwritten in onCreate; any other value
     * makes the mode-specific lines add nothing, while the shared steps still run.
     */
    int mode = 2;
    /**
     * Toggled between 0 and 1 on every timer finish to alternate the status image.
     */
    int stat = 0;
    String username = "&&&&&";

    ScrollView scroll;
    TextView console;
    ImageView statusImage;
    Button actionButton;
    /**
     * Stays 0 until step 39 sets it to 1; goBut ignores clicks while it is 0.
     */
    int trip = 0;
    /**
     * Holds the most recent timer; each call to next replaces it, and onDestroy cancels this one.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hack_ac);
        // The extra must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on null or other text, so the launching screen has to supply
        // "mode".
        mode = Integer.parseInt(getIntent().getStringExtra("mode"));
        statusImage = findViewById(R.id.imageView5);
        scroll = findViewById(R.id.scroll);
        console = findViewById(R.id.textView4);
        log = "Starting Hack process...\n";
        console.setText(log);
        actionButton = findViewById(R.id.button);
        actionButton.setText("GO");
        actionButton.setBackgroundColor(Color.BLACK);
        // Text is the same color as the background, so the label stays invisible and still reads
        // black after setBut turns the background green.
        actionButton.setTextColor(Color.BLACK);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                goBut();
            }
        });
        // The only direct call into the chain; every later step is scheduled by the step before
        // it.
        advance(1);
    }

    // Runs the given step after a delay of ticks tenths of a second.
    void next(final int nextStep, int ticks) {
        // Converts tenths to milliseconds: next(2, 20) waits 2000 ms and next(30, 3) waits 300 ms.
        ticks *= 100;
        // The 1000 ms interval only affects the empty onTick; onFinish still fires after the full
        // delay, even when it is shorter than one second.
        timer = new CountDownTimer(ticks, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Example: after step 1 finishes, stat goes from 0 to 1 and inprogress2 is shown;
                // the next finish sets 0 and shows inporgress1.
                if (stat == 0) {
                    stat = 1;
                    statusImage.setImageDrawable(getResources().getDrawable(R.drawable.inprogress2));
                } else {
                    stat = 0;
                    statusImage.setImageDrawable(getResources().getDrawable(R.drawable.inporgress1));
                }
                // Continues the chain; step 39 never calls next, so the chain stops there.
                advance(nextStep);
            }
        };
        timer.start();
    }

    void down() {
        // Posted so the scroll runs after the TextView is laid out with the new text; scrolling at
        // once would use the old bottom.
        scroll.post(new Runnable() {
            public void run() {
                scroll.scrollTo(0, console.getBottom());
            }
        });
    }

    /**
     * Each if block matches one step number, updates the console and schedules exactly one
     * successor, except step 39. The delays from step 1 through step 38 add up to 500 tenths,
     * about 50 seconds before "Finished!" appears.
     */
    void advance(final int step) {
        if (step == 1) {
            if (mode == 1) log += pre + "Starting Iphone number password hack...";
            if (mode == 2) log += pre + "Starting WIFI password hack...";
            if (mode == 3) log += pre + "Starting Android number password hack...";
            console.setText(log);
            down();
            next(2, 20);
        }
        if (step == 2) {
            log += "[OK]\n";
            console.setText(log);
            down();
            next(3, 10);
        }
        if (step == 3) {
            log += pre + "Turning on |bluetooth| |NFC| |WI-FI|...";
            console.setText(log);
            down();
            next(4, 10);
        }
        if (step == 4) {
            log += "[OK]\n";
            console.setText(log);
            down();
            next(5, 10);
        }
        if (step == 5) {
            log += pre + "Searching for devices/hotspots...\n";
            // Example: last ends with "Searching for devices/hotspots...\n". Step 5 shows last +
            // "[.....]\n", and step 6 rebuilds it as last + "[x....]\n", so the bar line is
            // replaced rather than added below.
            last = log;
            log += "[.....]\n";
            console.setText(log);
            down();
            next(6, 10);
        }
        if (step == 6) {
            log = last + "[x....]\n";
            console.setText(log);
            down();
            next(7, 10);
        }
        if (step == 7) {
            log = last + "[xx...]\n";
            console.setText(log);
            down();
            next(8, 10);
        }
        if (step == 8) {
            log = last + "[xxx..]\n";
            console.setText(log);
            down();
            next(9, 10);
        }
        if (step == 9) {
            log = last + "[xxxx.]\n";
            console.setText(log);
            down();
            next(10, 10);
        }
        if (step == 10) {
            // No newline here, so the " - [OK]" added in step 11 lands on the same line as the
            // full bar.
            log = last + "[xxxxx] ";
            console.setText(log);
            down();
            next(11, 10);
        }
        if (step == 11) {
            log += " - [OK]\n";
            console.setText(log);
            down();
            next(12, 10);
        }
        if (step == 12) {
            // Lines for modes 1 to 3 are exclusive; the log gets at most one of them.
            if (mode == 1) log += pre + "Connecting to [Device_00:A4:1E:22:D4]...";
            if (mode == 2) log += pre + "Connecting to detected hotspot[3A:2D:1C:53]...";
            if (mode == 3) log += pre + "Connecting to AndroidDevice[1A:D2:D4:53]...";
            console.setText(log);
            down();
            next(13, 30);
        }
        if (step == 13) {
            log += "[OK]\n";
            console.setText(log);
            down();
            next(14, 10);
        }
        if (step == 14) {
            if (mode == 1) {
                log += pre + "[Device_00:A4:1E:22:D4]-info:\n";
                log += "Dist: 3m\nCharge level: 43%\nUsername:" + username + "\nColor: White\ninUse: ~1year\n";
            }
            if (mode == 2) {
                log += pre + "hotspot[3A:2D:1C:53]-info:\n";
                log += "Dist: 15m\nNa^ Linksys\nType WPA-2 Personal\nColor: Gray\ninUse: ~2.5year\n";
            }
            if (mode == 3) {
                log += pre + "AndroidDevice[1A:D2:D4:53]-info:\n";
                log += "Dist: 5.5m\nCharge level: 17%[LOW]\nUsername:" + username + "\nAndroid ver.: 5.0.1\ninUse: ~0.5year\n";
            }
            console.setText(log);
            down();
            next(15, 30);
        }
        if (step == 15) {
            log += pre + "Generating key to break...\n";
            console.setText(log);
            down();
            next(16, 20);
        }
        if (step == 16) {
            // New snapshot for the key frames of steps 16 to 21, each shown for 400 ms.
            last = log;
            log += "{AAAAAAA}\n";
            console.setText(log);
            down();
            next(17, 4);
        }
        if (step == 17) {
            log = last + "{ABADFFA}\n";
            console.setText(log);
            down();
            next(18, 4);
        }
        if (step == 18) {
            log = last + "{HUAFANG}\n";
            console.setText(log);
            down();
            next(19, 4);
        }
        if (step == 19) {
            log = last + "{IOYNKAG}\n";
            console.setText(log);
            down();
            next(20, 4);
        }
        if (step == 20) {
            log = last + "{LOIBNAT}\n";
            console.setText(log);
            down();
            next(21, 4);
        }
        if (step == 21) {
            // The final key has no newline, so the " - [OK] " added in step 22 completes this
            // line.
            if (mode == 1) log = last + "{NYTRAE}";
            if (mode == 2) log = last + "{GTAURI}";
            if (mode == 3) log = last + "{IJOAYT}";
            console.setText(log);
            down();
            next(22, 20);
        }
        if (step == 22) {
            log += " - [OK] \n";
            console.setText(log);
            down();
            next(23, 10);
        }
        if (step == 23) {
            log += pre + "Pushing data to device...\n";
            console.setText(log);
            down();
            next(24, 10);
        }
        if (step == 24) {
            log += pre + "Receiving data...\n";
            console.setText(log);
            down();
            next(25, 20);
        }
        if (step == 25) {
            if (mode == 1) {
                log += pre + "Data received:\n";
                log += "---------------------\n";
                log += "access denied\n";
                log += "---------------------\n";
            }
            if (mode == 2) {
                log += pre + "Data received:\n";
                log += "----------------------\n";
                log += "Got admin acces\n";
                log += "----------------------\n";
            }
            if (mode == 3) {
                log += pre + "Data received:\n";
                log += "----------------------\n";
                log += "now superuser\n";
                log += "----------------------\n";
            }
            console.setText(log);
            down();
            next(26, 30);
        }
        if (step == 26) {
            if (mode == 1) log += pre + "Trying to access using other protocol...";
            if (mode == 2) log += pre + "Connecting 192.168.0.1...";
            if (mode == 3) log += pre + "Building dependency tree...";
            console.setText(log);
            down();
            next(27, 10);
        }
        if (step == 27) {
            log += "[OK]\n";
            console.setText(log);
            down();
            next(28, 15);
        }
        if (step == 28) {
            log += pre + "Collecting system info...\n";
            console.setText(log);
            down();
            next(29, 10);
        }
        if (step == 29) {
            last = log;
            // "\\\n" is a backslash and a newline; steps 29 to 34 show \ | / - \ | over the same
            // snapshot as a spinner, 300 ms per frame.
            log += "\\\n";
            console.setText(log);
            down();
            next(30, 3);
        }
        if (step == 30) {
            log = last;
            log += "|\n";
            console.setText(log);
            down();
            next(31, 3);
        }
        if (step == 31) {
            log = last;
            log += "/\n";
            console.setText(log);
            down();
            next(32, 3);
        }
        if (step == 32) {
            log = last;
            log += "-\n";
            console.setText(log);
            down();
            next(33, 3);
        }
        if (step == 33) {
            log = last;
            log += "\\\n";
            console.setText(log);
            down();
            next(34, 3);
        }
        if (step == 34) {
            log = last;
            // The last spinner frame has no newline, so " - [OK]" from step 35 follows it on the
            // same line.
            log += "|";
            console.setText(log);
            down();
            next(35, 10);
        }
        if (step == 35) {
            log += " - [OK]\n";
            console.setText(log);
            down();
            next(36, 20);
        }
        if (step == 36) {
            log += pre + "Pushing getPassword() request...\n";
            console.setText(log);
            down();
            next(37, 30);
        }
        if (step == 37) {
            log += pre + "Receiving data...\n";
            console.setText(log);
            down();
            next(38, 30);
        }
        if (step == 38) {
            log += pre + "Data received:\n";
            if (mode == 1) {
                log += "+++++++++++\n";
                log += "| PASS:3782 |\n";
                log += "+++++++++++\n";
            }
            if (mode == 2) {
                log += "<<PASSWORD>>\n";
                log += "<<Ard45Dgah61bcL>>\n";
            }
            if (mode == 3) {
                log += "+++++++++++++++\n";
                log += "| PASS:as24qw12 |\n";
                log += "+++++++++++++++\n";
            }
            console.setText(log);
            down();
            next(39, 40);
        }
        if (step == 39) {
            log += pre + "Finished!\n";
            log += "Scroll up/down for details.\n";
            log += "Now press GO to continue.\n";
            log += "---------------------------\n";
            console.setText(log);
            // Set before the button turns green, so GO becomes active at the same step the prompt
            // appears.
            trip = 1;
            down();
            setBut();
        }
    }

    public void setBut() {
        actionButton.setBackgroundColor(Color.GREEN);
    }

    /**
     * Does nothing until step 39 has run; finish then removes this activity so the animation is
     * not shown again when leaving Titles.
     */
    public void goBut() {
        if (trip != 0) {
            startActivity(new Intent(this, Titles.class));
            finish();
        }
    }

    // Stops the pending step, so a destroyed screen's chain does not run on.
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * The back key is ignored here, so back cannot leave mid-animation; GO after step 39 is the
     * in-app way onward.
     */
    @Override
    public void onBackPressed() {
        //DISABLED
    }
}
