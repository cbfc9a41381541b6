package app.testing;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import app.common.lib.database.DatabaseConnection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StubServer;

/** Test data: congress databases made through DatabaseConnection, and the stand-in server. */
public class Fixtures {

    /** Opens (creating from the shipped schema) the database of that name and runs the statements. */
    public static SQLiteDatabase database(String name, String... statements) {
        SQLiteDatabase db = DatabaseConnection.open(RuntimeEnvironment.getApplication(), name).getDatabase();
        for (String statement : statements)
            db.execSQL(statement);
        return db;
    }

    /** Runs the main looper until the condition holds, five seconds at most, while background work goes on. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static String json(Object value) {
        return new Gson().toJson(value);
    }

    /** Starts the stand-in server on the port that the app's server addresses name. */
    public static HttpServer server(File folder) throws IOException {
        return StubServer.start(folder, 18765);
    }

    /** Writes a file of the stand-in server's folder. */
    public static File serve(File folder, String path, byte[] content) throws IOException {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }
}
