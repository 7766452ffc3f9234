/*
 * Stand-in for the splash screen base of the dashboard library that the app builds on, which is absent:
 * it opens the subclass's target activity and finishes.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseSplashActivity extends Activity {

    public abstract Class getTargetActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, getTargetActivity()));
        finish();
    }

}
