package meteor.test.and.grade.internet.connection.speed;

/** The app; its one instance is reachable from anywhere. */
public class Application extends android.app.Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Application getInstance() {
        return instance;
    }
}
