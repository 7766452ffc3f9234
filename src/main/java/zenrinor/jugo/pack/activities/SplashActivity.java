/*
 * Supplies MainActivity as the target activity for the inherited splash-screen behaviour.
 */
package zenrinor.jugo.pack.activities;

import base.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {

    @Override
    public Class getTargetActivity() {
        return MainActivity.class;
    }

}
