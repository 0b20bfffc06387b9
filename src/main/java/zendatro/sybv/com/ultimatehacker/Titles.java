package zendatro.sybv.com.ultimatehacker;

import android.app.Activity;

// The screen that GO leads on to once the hack script has ended.
public class Titles extends Activity {
}
