/*
 * Inserts a result through the DAO on AsyncTask's background thread, then passes the returned row
 * id to the listener on the main thread.
 */
package app.save;

import android.os.AsyncTask;

import app.data.SpeedTestResult;
import app.ui.SpeedTestListener;
import meteor.test.and.grade.internet.connection.speed.database.ResultDao;

/** Saves a finished result in the background, then tells the listener its row id. */
public class SaveResultTask extends AsyncTask<Void, Void, Long> {
    private final SpeedTestResult result;
    private final SpeedTestListener listener;
    private final ResultDao dao;

    public SaveResultTask(SpeedTestResult result, SpeedTestListener listener, ResultDao dao) {
        this.result = result;
        this.listener = listener;
        this.dao = dao;
    }

    @Override
    protected Long doInBackground(Void... voids) {
        // Runs off the main thread; its return value is handed to onPostExecute.
        return dao.insert(result);
    }

    @Override
    protected void onPostExecute(Long id) {
        // AsyncTask calls this on the main thread, after the insert finishes.
        listener.onResultSaved(id);
    }
}
