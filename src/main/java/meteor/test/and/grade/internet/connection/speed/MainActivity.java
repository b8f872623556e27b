/*
 * Launches the app by placing a SpeedTestFragment over the whole content area.
 */
package meteor.test.and.grade.internet.connection.speed;

import android.app.Activity;
import android.os.Bundle;

import app.ui.SpeedTestFragment;

/** The launcher: shows the speed-test screen. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new SpeedTestFragment()).commit();
        }
    }
}
